/*
 * Custom view that paints an enlarged key preview: an optional frame and inner bitmap, a scaled
 * background with a key image, and a second "fake" image set drawn at its own position. Callers
 * set positions, sizes and resource ids through the setters. dispatchDraw then decodes, scales,
 * paints and recycles the bitmaps on every pass, and a resource id of zero or less turns that set
 * off. Measurement ignores the bitmap sizes and uses the spec size or fixed fallbacks.
 */
package com.melvivio.nfilter.command.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import com.melvivio.nfilter.util.SecurityHelper;
import com.melvivio.nfilter.StringDecoder;
import com.cyvinix.const_;

public class NFilterToolTipView extends View{
	private Bitmap frameBitmap;
	private Bitmap innerBitmap;
	private int bitmapWidth;
	private int bitmapHeight;

	private int defaultWidth;
	private int defaultHeight;
	private int x;
	private int y;

	private int resourceId;
	private int bgResourceId;
	private int fakeResourceId;
	private int fakeBgResourceId;
	private int fakeBitmapWidth;
	private int fakeBitmapHeight;
	private int fakeX;
	private int fakeY;

	/**
	 * Stays null for views built in code; the three-argument constructor reads it from the XML
	 * attribute set.
	 */
	private String attributeValue = null;

	// 1 draws only the upper part of the keypad image
	private int resourceType = 0;
	private int fakeResourceType = 0;

	public NFilterToolTipView(Context context) {
		super(context);
		loadDefaultSize(context);
	}
	
	public NFilterToolTipView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		loadDefaultSize(context);

		attributeValue = attrs.getAttributeValue(null,StringDecoder.unscramble(const_.S1(2274)));
	}

	
	/**
	 * Delegates to the three-argument constructor, which has already measured the default image,
	 * so the size is loaded a second time here.
	 */
	public NFilterToolTipView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		loadDefaultSize(context);
	}
	
	/**
	 * Decodes a drawable looked up by name in the app's own package only to record its width and
	 * height, then recycles it at once.
	 */
	private void loadDefaultSize(Context context)
	{		
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
				getResources().getIdentifier(StringDecoder.unscramble(const_.S1(2275)), SecurityHelper.unscramble(const_.S1(2276)), context.getPackageName()));
		
		defaultWidth = bitmap.getWidth();
		defaultHeight = bitmap.getHeight();			
		bitmap.recycle();
	}
	
	  
	   @Override
	   public void dispatchDraw(Canvas canvas)
	   {
		   // The frame fills the bitmapWidth by bitmapHeight box at (x, y), and the inner image is
		   // inset by 10 pixels on each side. frameBitmap must be set whenever innerBitmap is.
		   if(innerBitmap != null)
		   {
		      canvas.drawBitmap(frameBitmap, null, new Rect(x, y, x+bitmapWidth, y+bitmapHeight), null);
		      canvas.drawBitmap(innerBitmap, null, new Rect(x+10, y+10, x+bitmapWidth-10, y+bitmapHeight-10), null);
		   }
		   if(resourceId > 0 && bgResourceId > 0)
			{
				Bitmap icon = BitmapFactory.decodeResource(getResources(), resourceId);
				Bitmap bgicon = BitmapFactory.decodeResource(getResources(), bgResourceId);
				
				// The key image is scaled to the full width and a quarter of the height, and the
				// background to the height less 24. For bitmapWidth 200 and bitmapHeight 240, the
				// key image becomes 200 by 60 and the background 200 by 216.
				int keyPadWidth = bitmapWidth;
				int keyPadHeight = (int)(bitmapHeight*0.25);
				Bitmap resizeToolTip = Bitmap.createScaledBitmap(bgicon, keyPadWidth, bitmapHeight-24, true);			 
				Bitmap resizeKeyPad = Bitmap.createScaledBitmap(icon, keyPadWidth, keyPadHeight, true);
				// The destination bottom is bitmapHeight-24 as an absolute coordinate, not y plus
				// that height, so the background ends at the same place whatever y is.
				canvas.drawBitmap(resizeToolTip, null, new Rect(x, y, x+bitmapWidth, bitmapHeight-24), null);
				if(resourceType == 1) {
					// Type 1 keeps the top 65 percent of the scaled key image. With a key height
					// of 60, drawypos is 39, so rows 0 to 38 are drawn, starting 5 pixels above y.
					int drawypos = (int)(keyPadHeight*0.65);
					Bitmap cropBitmap = Bitmap.createBitmap(resizeKeyPad, 0, 0, keyPadWidth, drawypos, null, true);
					canvas.drawBitmap(cropBitmap, null, new Rect(x, y-5, x+keyPadWidth, y-5+drawypos), null);
					cropBitmap.recycle();
				}
				else {
					canvas.drawBitmap(resizeKeyPad, null, new Rect(x, y-5, x+keyPadWidth, y-5+keyPadHeight), null);
				}
				
				// Every bitmap decoded or scaled in this pass is recycled here, because the next
				// draw rebuilds them all.
				icon.recycle();
				bgicon.recycle();
				resizeToolTip.recycle();
				resizeKeyPad.recycle();
			}
			
			// Only fakeResourceId is checked, so fakeBgResourceId must also be set when it is
			// positive. The key image still takes bitmapWidth and a quarter of bitmapHeight, while
			// the background uses the fake sizes, with fakeBitmapHeight as an absolute bottom
			// edge. Unlike the first set, the key image starts exactly at fakeY.
			if(fakeResourceId > 0)
			{
				Bitmap fake_icon = BitmapFactory.decodeResource(getResources(), fakeResourceId);
				Bitmap fake_bgicon = BitmapFactory.decodeResource(getResources(), fakeBgResourceId);

				int keyPadWidth = bitmapWidth;
				int keyPadHeight = (int)(bitmapHeight*0.25);
				Bitmap resizeToolTip = Bitmap.createScaledBitmap(fake_bgicon, fakeBitmapWidth, fakeBitmapHeight, true);
				Bitmap resizeKeyPad = Bitmap.createScaledBitmap(fake_icon, keyPadWidth, keyPadHeight, true);
				canvas.drawBitmap(resizeToolTip, null, new Rect(fakeX, fakeY, fakeX+fakeBitmapWidth, fakeBitmapHeight), null);
				
				if(fakeResourceType == 1) {
					int drawypos = (int)(keyPadHeight*0.65);
					Bitmap cropBitmap = Bitmap.createBitmap(resizeKeyPad, 0, 0, keyPadWidth, drawypos, null, true);
					canvas.drawBitmap(cropBitmap, null, new Rect(fakeX, fakeY, fakeX+keyPadWidth, fakeY+drawypos), null);
					cropBitmap.recycle();
				}
				else {
					canvas.drawBitmap(resizeKeyPad, null, new Rect(fakeX, fakeY, fakeX+keyPadWidth, fakeY+keyPadHeight), null);
				}

				fake_icon.recycle();
				fake_bgicon.recycle();
				resizeToolTip.recycle();
				resizeKeyPad.recycle();
			}

		   // Requesting another draw from inside the draw call keeps the view redrawing on every
		   // frame, so setter changes appear without the caller invalidating.
		   invalidate();
		   super.dispatchDraw(canvas);		   
	   }
	   
	   public int getBitmapHeight() {
		   return bitmapHeight;
	   }
	   
	   public int getBitmapWidth() {
		   return bitmapWidth;
	   }
	   
	   /**
	    * Left empty because all painting happens in dispatchDraw.
	    */
	   @Override
	   public void onDraw(Canvas canvas)
	   {
	   }
	   
	   @Override
	   public void onFinishInflate()
	   {
		   this.setClickable(true);   
	   }
	   
	   @Override
	   public boolean onKeyDown(int keyCode, KeyEvent event)
	   {		   
		   return super.onKeyDown(keyCode, event);
	   }
	   
	   @Override
	   public void onLayout(boolean changed, int left, int top, int right, int bottom)
	   {
	   }
	   
	   @Override
	   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	   {
	   	// an unspecified spec is passed on unchanged
	   	int heightMode = MeasureSpec.getMode(heightMeasureSpec);
	   	// Each mode becomes a plain pixel count. EXACTLY keeps the spec's size, and AT_MOST falls
	   	// back to 20 for height, so an AT_MOST spec of 300 measures 20, not 300.
	   	switch(heightMode)
	   	{
	   	case MeasureSpec.EXACTLY:
	   		heightMeasureSpec = MeasureSpec.getSize(heightMeasureSpec);
	   		break;
	   	case MeasureSpec.AT_MOST:
	   		heightMeasureSpec = 20;
	   		break;
	   	case MeasureSpec.UNSPECIFIED:
	   		break;
	   	default:
	   		heightMeasureSpec = 0;
	   		break;
	   	}
		int mode = MeasureSpec.getMode(widthMeasureSpec);
		// Width follows the same rule, with 100 as the AT_MOST fallback.
		switch(mode)
		{
		case MeasureSpec.EXACTLY:
			widthMeasureSpec = MeasureSpec.getSize(widthMeasureSpec);
			break;
		case MeasureSpec.AT_MOST:
			widthMeasureSpec = 100;
			break;
		case MeasureSpec.UNSPECIFIED:
			break;
		default:
			widthMeasureSpec = 0;
			break;
		}
		   
		setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
	   }
	   
	   @Override
	   public void onSizeChanged(int w, int h, int oldw, int oldh)
	   {
	   }
	   
	   /**
	    * An int overload beside View.setX(float) that only stores the offset dispatchDraw uses; it
	    * does not move the view itself.
	    */
	   public void setX(int x)
	   {
		   this.x = x;
	   }
	   
	   public void setY(int y)
	   {
		   this.y = y;
	   }
	   
	   public void setBgResourceID(final int backgroundResouceID) {
		   this.bgResourceId = backgroundResouceID;
	   }

	   public void setResourceID(final int resourceID) {
		   resourceId = resourceID;
	   }

	   public void setFakeResourceID(final int fakeResourceID)
	   {
		   fakeResourceId = fakeResourceID;
	   }

	   public void setFakeBgResourceID(final int fakeBackgroundResourceID) {
		   this.fakeBgResourceId = fakeBackgroundResourceID;
	   }

	   /**
	    * Sets the box used by the frame, the key images and the main background; it takes effect
	    * on the next draw.
	    */
	   public void setBitmapHeight(final int value)
	   {
		   bitmapHeight = value;
	   }
   
	   public void setBitmapWidth(final int value)
	   {
		   bitmapWidth = value;
	   }
	   
	   public void setFakeBitmapHeight(final int value)
	   {
		   fakeBitmapHeight = value;
	   }
   
	   public void setFakeBitmapWidth(final int value)
	   {
		   fakeBitmapWidth = value;
	   }

	   public void setFakeX(final int value) {
		   fakeX = value;
	   }

	   public void setFakeY(final int value)
	   {
		   fakeY = value;
	   }

   @Override
   public void setLayoutParams(android.view.ViewGroup.LayoutParams params)
   {
   	super.setLayoutParams(params);
   }

   public void setResourceType(final int resourceType) {
	   this.resourceType = resourceType;
   }

   /**
    * Applies to the fake image set only; value 1 crops its key image the same way as the first
    * set.
    */
   public void setFakeResourceType(final int resourceType) {
	   this.fakeResourceType = resourceType;
   }
}

/*
 * Drives a ten-key numeric PIN pad. initialize checks the license, finds the keypad container,
 * schedules the header and container to appear, binds the cancel, done and delete buttons, then
 * draws a random key order from licenseChecker and gives each key its image, tag and listener.
 * Each press stores one encrypted byte in pinBytes and a decoy digit string in pinStrings, then
 * advances pinLength. It writes the joined decoy strings to settings and notifies listeners.
 * onDelete undoes the last press the same way. The static accessors let other classes in the
 * package reach private state and methods.
 */
package com.melvivio.nfilter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvivio.nfilter.command.view.NFilterOnClickListener;
import com.melvivio.nfilter.command.view.NFilterTO;
import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.NFilterUtils;
import com.cyvinix.const_;

public class NFilterKeypad extends NFilterBaseView {

	/**
	 * Parallel per-digit arrays sized maxPinLength by both constructors and by reset; only indices
	 * below pinLength hold entered keys.
	 */
	public char[] pinChars = null;
	public String[] pinStrings = null;
	public byte[] pinBytes = null;
	
	/**
	 * Count of entered digits and index of the next free slot, kept between 0 and maxPinLength.
	 */
	public int pinLength = 0;
	
	private final int buttonCount = 10;

	/**
	 * The 18 is only an initial value; both constructors replace it with config.getMaxLength()
	 * before sizing the PIN arrays.
	 */
	public int maxPinLength = 18;
	public LinearLayout.LayoutParams keypadParams = null;
	public ViewGroup.LayoutParams rootParams = null;
	public RelativeLayout.LayoutParams rowParams = null;
	public int keypadRows;
	public String[] keyLabels;
	public boolean plainNormalEnabled = false;
	private ImageView[] keyImages = null;
	private ViewGroup keypadContainer = null;
	private LinearLayout topLayout = null;
	private LinearLayout headerLayout = null;
	private LinearLayout keyLayout = null;
	
	/**
	 * Base64 of a fixed string; onNotify puts it between the prefix and the encoded value when
	 * settings are not busy.
	 */
	private String encodedTag;

	/**
	 * Raised by onDelete when the row count is non-zero, cleared by every key press, and passed to
	 * listeners through setDeleting.
	 */
	private boolean deleting = false;
	/**
	 * When true, onNotify also sends the stored pinBytes, base64-encoded, as plain data.
	 */
	private boolean sendPlainData = false;
	private int screenHeight = 0;
	private int statusBarHeight = 0;
	private View parentView = null;
	/**
	 * Starts at -1 and is read or written only through the static accessors below.
	 */
	private int selectedIndex = -1;

	/**
	 * The status bar height is measured only for activity layouts and is 0 otherwise. The PIN
	 * arrays must be sized after maxPinLength is read from config.
	 */
	public NFilterKeypad(Context context, NFilterSettings config) {
		super(context, config);
		keyLabels = new String[] { 
				ActivityHelper.unscramble(const_.S1(2712)),
				ActivityHelper.unscramble(const_.S1(2713)),
				ActivityHelper.unscramble(const_.S1(2714)),
				ActivityHelper.unscramble(const_.S1(2715)),
				ActivityHelper.unscramble(const_.S1(2716)),
				ActivityHelper.unscramble(const_.S1(2717)),
				ActivityHelper.unscramble(const_.S1(2718)),
				ActivityHelper.unscramble(const_.S1(2719)),
				ActivityHelper.unscramble(const_.S1(2720)),
				ActivityHelper.unscramble(const_.S1(2721)) 
			};
		encodedTag = NFilterUtils.base64Encode(ActivityHelper
				.unscramble(const_.S1(2722)).getBytes());
		maxPinLength = config.getMaxLength();
		
		buttons = new ImageButton[buttonCount];
		pinStrings = new String[maxPinLength];
		pinBytes = new byte[maxPinLength];
		pinChars = new char[maxPinLength];
		
		plainNormalEnabled = config.isPlainNormalDataEnabled();
		sendPlainData = config.isPlainDataEnabled();
		
		parentView = config.getKeypadView();

		if (config.isActivityLayout()) {
			statusBarHeight = NFilterUtils.getStatusBarHeight(this.activity);
		} else {
			statusBarHeight = 0;
		}		
	}

	/**
	 * Same setup as the other constructor, but passes packageName to the base view.
	 */
	public NFilterKeypad(Context context, String packageName,
			NFilterSettings config) {
		super(context, packageName, config);
		keyLabels = new String[] { 
				ActivityHelper.unscramble(const_.S1(2723)),
				ActivityHelper.unscramble(const_.S1(2724)),
				ActivityHelper.unscramble(const_.S1(2725)),
				ActivityHelper.unscramble(const_.S1(2726)),
				ActivityHelper.unscramble(const_.S1(2727)),
				ActivityHelper.unscramble(const_.S1(2728)),
				ActivityHelper.unscramble(const_.S1(2729)),
				ActivityHelper.unscramble(const_.S1(2730)),
				ActivityHelper.unscramble(const_.S1(2731)),
				ActivityHelper.unscramble(const_.S1(2732)) 
			};
		encodedTag = NFilterUtils.base64Encode(ActivityHelper
				.unscramble(const_.S1(2733)).getBytes());
		maxPinLength = config.getMaxLength();
		
		buttons = new ImageButton[buttonCount];
		pinStrings = new String[maxPinLength];
		pinBytes = new byte[maxPinLength];
		pinChars = new char[maxPinLength];
		
		plainNormalEnabled = config.isPlainNormalDataEnabled();
		sendPlainData = config.isPlainDataEnabled();

		parentView = config.getKeypadView();

		if (config.isActivityLayout()) {
			statusBarHeight = NFilterUtils.getStatusBarHeight(activity);
		} else {
			statusBarHeight = 0;
		}
	}

	/**
	 * setSelectedIndex returns the value it stored, so callers can assign and use it in one
	 * expression.
	 */
	public static int getSelectedIndex(NFilterKeypad keypad) {
		return keypad.selectedIndex;
	}

	public static int setSelectedIndex(NFilterKeypad keypad, int position) {
		keypad.selectedIndex = position;
		return position;
	}

	public static int getScreenHeight(NFilterKeypad keypad) {
		return keypad.screenHeight;
	}

	public static int getStatusBarHeight(NFilterKeypad keypad) {
		return keypad.statusBarHeight;
	}

	public static LinearLayout getHeaderLayout(NFilterKeypad keypad) {
		return keypad.headerLayout;
	}

	public static ViewGroup getKeypadContainer(NFilterKeypad keypad) {
		return keypad.keypadContainer;
	}

	public static LinearLayout getTopLayout(NFilterKeypad keypad) {
		return keypad.topLayout;
	}

	public static void notifyListenersOf(NFilterKeypad keypad, long focus) {
		keypad.notifyListeners(focus);
	}

	public static void handleKeyPressOf(NFilterKeypad keypad, View view, int[] order) {
		keypad.handleKeyPress(view, order);
	}

	public static void applyKeys(NFilterKeypad keypad, int[] order, boolean init) {
		keypad.applyKeys(order, init);
	}

	public static int[] loadKeyOrder(NFilterKeypad keypad) {
		return keypad.loadKeyOrder();
	}

	@Override
    public void onDelete()
    {
		// With no digits entered there is nothing to remove, so it returns without notifying
		// listeners.
		if((pinLength - 1) == -1) {
			return;
		}

		// -1 marks an empty pinBytes slot, the same marker applyKeys writes when it clears
		// entries.
		pinStrings[pinLength - 1] = null;
        pinChars[pinLength - 1] = '\000';
        pinBytes[pinLength - 1] = -1;
        if(pinLength > 0) {
            pinLength--;
        }
        
        if(settings.getRowCount() != 0)
        	deleting = true;
        
        // Rebuilds the encoded value from the remaining decoy strings; for example "4071" and
        // "938" join to "4071938".
        String plainStr = "";
        for(int i = 0; i < pinLength; i++) {
        	if(!pinStrings[i].equals(null)) {
        		plainStr += pinStrings[i];
        	}else{        		
        		NFilterLOG.i(ActivityHelper.unscramble(const_.S1(2771)), 
        				ActivityHelper.unscramble(const_.S1(2772))
				);
        	}
        }
        
        // licenseChecker drops its last entry before the new encoded value is stored and listeners
        // get focus 0.
        licenseChecker.removeLast();
		this.settings.setEncodedValue(plainStr.getBytes());
		
        this.notifyListeners(0);
    }

	/*
	 * Outside activity mode, views are looked up inside the keypad container.
	 */
	@Override
    public View findViewByName(String idName){
    	// Outside activity mode keypadContainer must already be set by initialize, or this lookup
    	// fails.
    	if(!settings.isActivityLayout()){
			return keypadContainer.findViewById(getIdentifierId(idName, NFilterResIds.id));
    	}else{
    		return super.findViewByName(idName);
    	}
    }
    
	@Override
	public void onPrepare(ScreenLayout layout) {
		this.refreshLayout();
	}
	
	@Override
	public boolean initialize(ScreenLayout layout) {
		if (!this.checkLicense()) {
			return false;
		}
		String rName = ActivityHelper.unscramble(const_.S1(2773));
		final int keypadLayoutId = resources.getIdentifier(rName, 
				ActivityHelper.unscramble(const_.S1(2774)), 
				this.packageName
		);
		
		NFilterLOG.i(
                ActivityHelper.unscramble(const_.S1(2775)),
				ActivityHelper.unscramble(const_.S1(2776))
						+ keypadLayoutId
                        + ActivityHelper
                        .unscramble(const_.S1(2777))
                        + settings.isActivityLayout()
        );
		// A non-activity layout searches the configured parent view; an activity layout searches
		// the activity's whole view tree.
		if (!settings.isActivityLayout()) {
			this.keypadContainer = (ViewGroup) this.parentView
					.findViewById(keypadLayoutId);
		} else {
			this.keypadContainer = (ViewGroup) this.activity
					.findViewById(keypadLayoutId);
		}
		if (this.keypadContainer != null) {
			// The container stays hidden until the ShowViewRunnable that scheduleLayout posts 200
			// ms later runs.
			this.keypadContainer.setVisibility(View.INVISIBLE);
		}
		// Element 1 of the real display size is the height.
		this.screenHeight = NFilterUtils.getRealDisplaySize(this.context)[1];

		this.refreshLayout();
		this.bindButtons();
		final int[] keyOrder = this.loadKeyOrder();
		this.applyKeys(keyOrder, true);
		return true;
	}
	
	/**
	 * Expects all ten buttons to have been found already; a null entry would throw.
	 */
	public void clearKeyImages() {
		for (int i = 0; i < buttons.length; i++) {
			buttons[i].setImageDrawable(null);
			buttons[i].setBackgroundResource(0);
		}
	}

	/**
	 * Retries with a new KeyRandomizer up to five times when no order is returned; if every try
	 * fails, the result is all zeros. Each byte is masked with 0xff so values read as 0 to 255.
	 */
	public int[] loadShuffledKeys() {
		int[] keys = new int[10];
		byte[] bs = licenseChecker.randomKeyOrder(10);

		if (bs == null) {
			for (int n = 0; n < 5; ++n) {
				licenseChecker = new KeyRandomizer(this.activity);
				bs = licenseChecker.randomKeyOrder(10);

				if (bs != null) {
					for (int i = 0; i < bs.length; i++) {
						keys[i] = bs[i] & 0xff;
					}

					return keys;
				}
			}
		} else {
			for (int i = 0; i < bs.length; i++) {
				keys[i] = bs[i] & 0xff;
			}
		}

		return keys;
	}

	@Override
	public void reset() {
		pinStrings = new String[maxPinLength];
		pinBytes = new byte[maxPinLength];
		pinChars = new char[maxPinLength];
		pinLength = 0;
	}

	/**
	 * Linear search returning the first position holding n, or -1; n is unboxed for the
	 * comparison, so it must not be null.
	 */
	private int indexOf(Integer n, int[] array) {
		String tag = const_.S1(2738);
		NFilterLOG.i(
				ActivityHelper.unscramble(tag),
				ActivityHelper.unscramble(const_.S1(2739)) + n);
		int index = -1;
		for (int i = 0; i < array.length; ++i) {
			if (n == array[i]) {
				index = i;
				break;
			}
		}
		NFilterLOG.i(
				ActivityHelper.unscramble(tag),
				ActivityHelper.unscramble(const_.S1(2740)) + index);
		return index;
	}

	/**
	 * Same retry rule as loadShuffledKeys: up to five new KeyRandomizer attempts, then an all-zero
	 * order.
	 */
	private int[] loadKeyOrder() {
		int[] keys = new int[10];
		byte[] bs = licenseChecker.randomKeyOrder(10);
		if (bs == null) {
			for (int n = 0; n < 5; ++n) {
				licenseChecker = new KeyRandomizer(this.activity);
				bs = licenseChecker.randomKeyOrder(10);
				if (bs != null) {
					for (int i = 0; i < bs.length; i++) {
						keys[i] = bs[i] & 0xff;
					}
					return keys;
				}
			}
			return keys;
		}
		for (int i = 0; i < bs.length; i++) {
			keys[i] = bs[i] & 0xff;
		}
		return keys;
	}

	/**
	 * The drawable must be a BitmapDrawable or the cast throws; scaling is unfiltered, and the
	 * result is sized to the given width and height.
	 */
	private Drawable scaleDrawable(Drawable drawable, int w, int h) {
		Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
		bitmap = Bitmap.createScaledBitmap(bitmap, w, h, false);
		return new BitmapDrawable(resources, bitmap);
	}
	
	/**
	 * A null order returns early without notifying listeners. With init true, entered digits are
	 * discarded after the images are reloaded.
	 */
	private void applyKeys(int[] order, boolean init) {
		if (order == null) {
			return;
		}

		loadKeyImages(order);

		if (init) {
			for (int i = 0; i < pinLength; i++) {
				pinStrings[i] = null;
				pinBytes[i] = -1;
			}
			pinLength = 0;
		}

		this.notifyListeners(0);

	}

	/**
	 * Sets the newest slot of pinChars to the character at index 1 of str, then joins every
	 * non-zero char. For example, with pinLength 3 and str "a7…", pinChars[2] becomes '7'.
	 * pinLength must be at least 1; onNotify ensures this.
	 */
	private String collectChars(String str, int state) {
		StringBuffer buffer = new StringBuffer();
		NFilterUtils.getInstance().permutation(maxPinLength);
		int keyInt = pinLength;
		pinChars[keyInt - 1] = str.charAt(1);
		for (char ch : pinChars) {
			if (ch != 0) {
				buffer.append(ch);
			}
		}
		return buffer.toString();
	}

	/**
	 * In mode L, position i shows digit i+1 and position 9 shows 0, giving a fixed 1–9,0 layout;
	 * other modes show order[i]. A key whose image resource is missing is skipped entirely.
	 */
	private void loadKeyImages(int[] order) {
		String logTag = const_.S1( 2751 );
		NFilterLOG.i(
				ActivityHelper.unscramble(logTag),
				ActivityHelper.unscramble(const_.S1(2752)));
		String resourceName = ActivityHelper.unscramble(const_.S1(2753));

		for (int i = 0; i < buttonCount; i++) {
			int resIndex = 0;

			if (KeypadType.L.name().equals(
					settings.getKeypadMode())) {
				if (i == 9) {
					resIndex = 0;
				} else {
					resIndex = i + 1;
				}
			} else {
				resIndex = order[i];
			}

			int resId = this.resources.getIdentifier(
					resourceName + resIndex
							+ ActivityHelper.unscramble(const_.S1(2755)),
					ActivityHelper.unscramble(const_.S1(2754)),
					this.packageName);

			if (resId <= 0) {
				NFilterLOG.i(
						ActivityHelper.unscramble(logTag),
						ActivityHelper
								.unscramble(const_.S1(2756))
								+ resourceName
								+ resIndex);
				continue;
			}

			if (buttons[i] == null) {
				buttons[i] = (ImageButton) findViewByName(
                    ActivityHelper.unscramble(const_.S1(2757))
						+ (i + 1)
				);
			}

			if (buttons[i] == null) {
				NFilterLOG.i(
						ActivityHelper.unscramble(logTag),
						ActivityHelper
								.unscramble(const_.S1(2758)));
			}
			
			// In mode L the tag is the digit itself; otherwise it is the position, which
			// handleKeyPress maps through order.
			if (KeypadType.L.name().equals(
					settings.getKeypadMode())) {
				buttons[i].setTag(resIndex);
				NFilterLOG.i(
						ActivityHelper.unscramble(logTag),
						ActivityHelper
								.unscramble(const_.S1(2759))
								+ order[i]);
			} else {
				buttons[i].setTag(i);
				NFilterLOG.i(
						ActivityHelper.unscramble(logTag),
						ActivityHelper
								.unscramble(const_.S1(2760))  + i);
			}
			
			buttons[i].setContentDescription(String.valueOf(order[i]));

			// Press images need touch handling, so touch and click listeners are alternatives
			// here; both receive the same order.
			if (settings.isPressImageEnabled()) {
				buttons[i].setOnTouchListener(new KeyPressTouchListener(this,
						order));
			} else {
				buttons[i]
						.setOnClickListener(new NFilterKeypadIndexClickListener(this, order));
			}

			// A failed image load is logged, but the button keeps its tag and listener.
			try {
				buttons[i]
						.setImageDrawable(resources.getDrawable(resId));
			} catch (Exception e) {
				Log.i(ActivityHelper
						.unscramble(const_.S1(2761)),
                      ActivityHelper
							.unscramble(const_.S1(2762)) + e);
				NFilterLOG.i(
						ActivityHelper.unscramble(logTag),
						ActivityHelper
								.unscramble(const_.S1(2756))
								+ i);
			}
		}
	}
	
	private void handleKeyPress(View view, int[] order) {		
		deleting = false;
		
		/** prevent buffer overflow once the maximum length is reached */
		if (maxPinLength == pinLength) {
			return;
		}

		// Byte 0 gives the decoy length and byte 1 the slot the real value goes into, inside a
		// string of random digits.
		byte[] randomKeyPosition = licenseChecker.nextRandomBytes(1, 10);

		int decoyLength = randomKeyPosition[0] & 0xff;

		int keyPosition = randomKeyPosition[1] & 0xff;

		int[] keyOrderRandom = licenseChecker.randomDigits(decoyLength);

		if (KeypadType.L.name().equals(settings.getKeypadMode())) {	
			// In mode L the slot holds the pressed digit's index in order. In other modes it holds
			// the button position.
			keyOrderRandom[keyPosition] = indexOf((Integer) view.getTag(), order);
			
			NFilterLOG.i(
					ActivityHelper.unscramble(const_.S1( 2745 )),
					ActivityHelper.unscramble(const_.S1( 2746 )) + ((Integer) view.getTag()));
			
			NFilterLOG.i(
					ActivityHelper.unscramble(const_.S1( 2745 )),
					ActivityHelper.unscramble(const_.S1( 2747 )) + view.getTag().toString());
		
		} else {
			keyOrderRandom[keyPosition] = (Integer) view.getTag();
		}		

		String dummyKey = "";

		// Digits are joined without separators; {3, 8, 1} becomes "381".
		for (int i = 0; i < keyOrderRandom.length; i++) {
			dummyKey = dummyKey + keyOrderRandom[i] + "";
		}

		// The filler is repeated pinLength times so the new digit sits at index pinLength, and
		// only that byte of the encrypted result is kept. For example, with two digits entered and
		// 7 pressed, the input is the filler twice followed by "7", and byte 2 is stored.
		String plainStr = "";
		for (int i = 0; i < pinLength; i++) {
            plainStr += ActivityHelper
					.unscramble(const_.S1( 2748 ));
		}

		if (KeypadType.L.name().equals(settings.getKeypadMode())) {
			pinBytes[pinLength] = NFilterUtils.getInstance().nSaferEncryptIntenal(
					(plainStr + ((Integer) view.getTag())).getBytes())[pinLength];
		} else {
			// Outside mode L the tag is a position and order gives the digit; tag 4 with order[4]
			// = 9 encrypts "9".
			pinBytes[pinLength] = NFilterUtils.getInstance().nSaferEncryptIntenal(
					(plainStr + order[((Integer) view.getTag())]).getBytes())[pinLength];
		}

		// pinLength grows only after both arrays are written at the old index.
		pinStrings[pinLength] = dummyKey;
		pinLength += 1;

		String plainStr1 = "";
		for (int i = 0; i < pinLength; i++) {
			if(!pinStrings[i].equals(null)) {
				plainStr1 = plainStr1 + pinStrings[i];
			}else{
				NFilterLOG.i(
						ActivityHelper.unscramble(const_.S1(2749)),
                        ActivityHelper
								.unscramble(const_.S1(2750))
				);
			}
		}

		// Settings hold the concatenation of every decoy string so far.
		this.settings.setEncodedValue(plainStr1.getBytes());

		notifyListeners(0);
	}

	private void showHeaderLayout() {
		this.headerLayout = (LinearLayout) findViewByName(
                ActivityHelper.unscramble(const_.S1(2763))
		);

		if (this.headerLayout != null) {
			// Hidden at first so the header does not appear before the rest of the layout.
			this.headerLayout.setVisibility(View.INVISIBLE);
			// The header stays invisible until LayoutTopTask runs 100 ms later.
			this.headerLayout.postDelayed(new LayoutTopTask(this), 100L);
		}
	}

	private void applyTitles() {
		// Each text field is filled from settings or hidden when its value is null or empty. Any
		// exception is logged and swallowed, which skips the second field if the first one fails.
		try {
			if (settings.getTitle() != null && !settings.getTitle().equals("")) {
				((TextView) findViewByName(
						ActivityHelper.unscramble(const_.S1(2734))
				)).setText(settings.getTitle());
			} else {
				findViewByName(
						ActivityHelper.unscramble(const_.S1(2734))
				).setVisibility(View.INVISIBLE);
			}

			if (settings.getTextValue() != null && !settings.getTextValue().equals("")) {
				((TextView) findViewByName(
						ActivityHelper.unscramble(const_.S1(2735))
				)).setText(settings.getTextValue());
			} else {
				findViewByName(
						ActivityHelper.unscramble(const_.S1(2735))
				).setVisibility(View.INVISIBLE);
			}
		} catch (Exception e) {
			NFilterLOG.i(ActivityHelper.unscramble(const_.S1(2736)),
					ActivityHelper.unscramble(const_.S1(2737)) + e);
		}
	}

	private void refreshLayout() {
		// The header shows after 100 ms and the container after 200 ms.
		this.showHeaderLayout();
		this.scheduleLayout();
	}

	/**
	 * The view whose id name equals the keypad mode string becomes the indicator row. keyImages
	 * gets one disabled, blank ImageView per child, and updateKeyState fills them in later.
	 */
	private void initLayouts() {
		
		this.topLayout = (LinearLayout) findViewByName(
                ActivityHelper.unscramble(const_.S1(2764))
		);
		
		if (this.topLayout != null) {
			this.topLayout.setVisibility(View.INVISIBLE);
			// Like the header, the top layout is shown by a runnable 100 ms later.
			this.topLayout.postDelayed(new TopShowRunnable(this), 100L);
		}
		
		ViewGroup keyGroup = (ViewGroup) findViewByName(
                ActivityHelper.unscramble(const_.S1(2765))
		);
		
		/** 일단 모든 베이스 키 이미지를 안보여주고 */
		for (int i = 0; i < keyGroup.getChildCount(); i++) {
			keyGroup.getChildAt(i).setVisibility(View.GONE);
		}

		keyGroup.setVisibility(View.VISIBLE);
		
		/** 모드로 해당 키값을 설정해준다 */
		keyLayout = (LinearLayout) findViewByName(
                settings.getKeypadMode()
		);
		
		keyLayout.setVisibility(View.VISIBLE);
		keyImages = new ImageView[keyLayout.getChildCount()];
		for (int i = 0; i < keyImages.length; i++) {
			keyImages[i] = (ImageView) keyLayout.getChildAt(i);
			keyImages[i].setEnabled(false);
			keyImages[i].setImageDrawable(null);
		}
	}
	
	/**
	 * Only rows of 4 or 6 indicators are handled. With 4, the first pinLength indicators are
	 * enabled. With 6, the stored bytes are decrypted and each entered slot gets an image named
	 * from the prefix and the decrypted char, scaled to the view's current size. For example,
	 * pinLength 2 draws slots 0 and 1 and clears slots 2 to 5.
	 */
	private void updateKeyState() {
		if (keyImages.length == 4) {
			for (int i = 0; i < keyImages.length; i++) {
				if (i < pinLength) {
					keyImages[i].setEnabled(true);
				} else {
					keyImages[i].setEnabled(false);
				}
			}
		} else if (keyImages.length == 6) {
			byte[] key = new byte[pinLength];
			for (int i = 0; i < pinLength; i++) {
				key[i] = pinBytes[i];
			}

			byte[] ret = NFilterUtils.getInstance().nSaferDecrypt(key);

			for (int i = 0; i < keyImages.length; i++) {
				if (i < pinLength) {
					keyImages[i].setImageDrawable(scaleDrawable(resources
                                    .getDrawable(getIdentifierId(
                                                    new StringBuilder()
                                                    .insert(0, ActivityHelper.unscramble(const_.S1(2766)))
                                                    .append((char) ret[i]).toString(), NFilterResIds.drawable
                                    )),
                            keyImages[i].getWidth(),
                            keyImages[i].getHeight()
					));
					keyImages[i].setEnabled(true);

				} else {
					keyImages[i].setImageDrawable(null);
					keyImages[i].setEnabled(false);
				}
			}

			/** clear the decrypted key bytes */
			try {
				// If ret is null, the NullPointerException ends the method quietly.
				for (int i = 0; i < pinLength; i++) {
					key[i] = 0;
				}

				for (int i = 0; i < ret.length; i++) {
					ret[i] = 0;
				}
			} catch (NullPointerException e) {
				return;
			}
		}
	}

	private void bindButtons() {

		// Cancel and done are bound only if present in the layout.
		final ImageButton cancelButton = (ImageButton) findViewByName(
                ActivityHelper.unscramble(const_.S1(2767))
		);

		if (cancelButton != null) {
			cancelButton.setOnClickListener(new BackClickListener(this));
		}

		final ImageButton doneButton = (ImageButton) findViewByName(
                ActivityHelper.unscramble(const_.S1(2768))
		);

		if (doneButton != null) {
			doneButton.setOnClickListener(new NFilterKeypadActionClickListener(this));
			// When bottonDeleteButtonChange is set, done is hidden and delete shown; otherwise delete is
			// hidden.
			if (bottonDeleteButtonChange) {
				doneButton.setVisibility(View.GONE);
			}
		}

		final ImageButton deleteButton = (ImageButton) findViewByName(
                ActivityHelper.unscramble(const_.S1(2769))
		);

		if (deleteButton != null) {

			deleteButton.setContentDescription(
                    ActivityHelper.unscramble(const_.S1(2770))
			);

			deleteButton.setSoundEffectsEnabled(!settings.isSoundDisabled());

			// Element 0 of the delete drawables is the image and element 1 the background; each is
			// applied only when the resource id resolves above 0.
			int identifierId =
                    this.getIdentifierId(
					this.settings.getDeleteButtonDrawables()[0], NFilterResIds.drawable
			);

			if (identifierId > 0) {
				deleteButton.setImageResource(identifierId);
			}

			identifierId =
                    this.getIdentifierId(
					this.settings.getDeleteButtonDrawables()[1], NFilterResIds.drawable
			);

			if (identifierId > 0) {
				deleteButton.setBackgroundResource(identifierId);
			}

			// Setting the layout params back on the button asks the view to lay out again.
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) deleteButton
					.getLayoutParams();
			deleteButton.setLayoutParams(lp);
			// Delete takes click, long-click and touch listeners together.
			deleteButton.setOnClickListener(new PanelClickListener(this));
			deleteButton.setOnLongClickListener(new LongClickRestartListener(this));
			deleteButton.setOnTouchListener(new TouchUpListener(this));
			if (bottonDeleteButtonChange) {
				deleteButton.setVisibility(View.VISIBLE);
			} else {
				deleteButton.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * A null listener list is a no-op. The size is read once before the loop.
	 */
	private void notifyListeners(long focus) {
		if (this.listeners == null) {
			return;
		}

		final int size = this.listeners.size();
		
		for (int i = 0; i < size; i++) {
			this.onNotify(this.listeners.elementAt(i), focus);
		}
	}

	/**
	 * Field name, type and focus are always set. PIN data is added only when digits exist and
	 * focus is 0, so a non-zero focus with digits sends no PIN fields at all.
	 */
	private void onNotify(NFilterOnClickListener onClickListener, long focus) {
		final NFilterTO to = new NFilterTO();
		to.setFieldName(this.settings.getKeyData());
		to.setKeyPadType(NFilter.KEYPADPINNUM);
		to.setFocus(focus);
		
		if(pinLength > 0) {
			
			if(focus == 0){
				// Only the first pinLength stored bytes are decrypted.
				byte[] key = new byte[pinLength];
				for (int i = 0; i < pinLength; i++) {
					key[i] = pinBytes[i];
				}

				final byte[] ret = NFilterUtils.getInstance().decrypt(key);

				final String base64Pin = NFilterUtils.getInstance()
						.encryptBase64(ret);

				// The AES key comes from the session key. On failure the trace is printed and AES
				// data stays unset, but the other fields are still sent.
				try {
					final NFilterCipher cipher = NFilterCipher.getInstance();

					final byte[] pmk = getSecureBytes(
							licenseChecker.getSessionKey());

					final String aesBase64Pin = cipher.encrypt(pmk, ret);
					to.setAESEncData(aesBase64Pin);
				} catch (Exception e) {
					e.printStackTrace();
				}

				/** 플래그에 따라 플레인테스트 기능 */
				if(sendPlainData) {
					to.setPlainData(NFilterUtils.base64Encode(key));
				}
				
				to.setPlainLength(pinLength);
				
				if(plainNormalEnabled){
					to.setPlainNormalData(base64Pin);
				}
				
				to.setDeleting(deleting);

				// Encoded data is the prefix, then encodedTag unless settings are busy, then the
				// encoded settings value.
				String endTag = licenseChecker
						.encode(settings.getEncodedValue());
				if (settings.isBusy()){
					to.setEncData(licenseChecker.getPrefix() + endTag);
					
					NFilterLOG.i(ActivityHelper.unscramble(const_.S1(2743)), ActivityHelper.unscramble(const_.S1(2742)) + licenseChecker.getPrefix());
					
					NFilterLOG.i(ActivityHelper.unscramble(const_.S1(2743)), ActivityHelper.unscramble(const_.S1(2741)) + endTag);
				} else {
					to.setEncData(licenseChecker.getPrefix()+encodedTag+endTag);
					
					NFilterLOG.i(ActivityHelper.unscramble(const_.S1(2743)), ActivityHelper.unscramble(const_.S1(2742)) + licenseChecker.getPrefix());
				
					NFilterLOG.i(ActivityHelper.unscramble(const_.S1(2743)), ActivityHelper.unscramble(const_.S1(2744)) +new String(NFilterUtils.base64Decode(encodedTag)));
				
					NFilterLOG.i(ActivityHelper.unscramble(const_.S1(2743)), ActivityHelper.unscramble(const_.S1(2741)) + endTag);
				}
				
				
				// Dummy data comes from the SHA-256 of the stored bytes, run through collectChars.
				String sha256 = NFilterUtils.getInstance().getSHA256(new String(key));
				to.setDummyData(collectChars(sha256, pinLength));
				
			    /** clear the decrypted bytes */
			    for (int i = 0; i < ret.length; i++) {
			      ret[i] = 0;
			    }
			}
			
		}else{
			// With no digits the fields are set to empty values so listeners see a cleared entry.
			to.setPlainData(null);
			to.setEncData("");
			to.setDummyData("");
			to.setPlainLength(0);
		}
		
		// The listener is called in every case, including the empty one.
		onClickListener.onNFilterClick(to);


	}

	private void scheduleLayout() {
		// Requires keypadContainer to be non-null; initialize must have found it.
		this.keypadContainer.postDelayed(new ShowViewRunnable(this), 200L);
	}


	
}

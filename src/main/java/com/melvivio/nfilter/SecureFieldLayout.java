/*
 * Binds and sizes the views of an on-screen secure text-entry panel that lives in a host Activity,
 * finding every view by resource name in the package given to the constructor. Callers set the
 * public configuration fields first and then call bindViews. bindViews locates the root, row,
 * input and button views, picks one of three input forms (a single field, a row of per-character
 * fields, or a field with a masked twin) and applies colours, images and footer text. After
 * binding, a layout method rewrites orientation, margins and heights for the current screen shape,
 * mostly through small helpers that treat -1 as "keep the current value". Button and field sizes
 * come from dp size-spec strings that either the caller supplies or the layout methods derive from
 * a size argument or from measured view sizes.
 */
package com.melvivio.nfilter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.NFilterUtils;
import com.melvivio.nfilter.util.SecurityHelper;
import com.cyvinix.const_;

import java.lang.reflect.Method;

/**
 * Each instance is tied to the one Activity passed to the constructor. Every layout method
 * dereferences views that only bindViews assigns, so bindViews must run before any of them.
 */
public class SecureFieldLayout {
   /**
    * Set by casting the constructor's Context, so the constructor fails with ClassCastException
    * for a non-Activity context; every view lookup and dp conversion goes through it.
    */
   private Activity activity;
   /**
    * Package searched by every getIdentifier call except the one in getSystemDimensionSize, which
    * names its own package.
    */
   private String packageName = "";
   public EditText inputField = null;
   public EditText maskedField = null;
   public ImageButton leftButton = null;
   public ImageButton rightButton = null;
   public TextView titleView;
   /**
    * Parsed with Color.parseColor in bindViews; a string that does not parse throws
    * IllegalArgumentException there, while null or empty leaves the title colour unchanged.
    */
   public String titleColor = null;
   public int titleSize = 0;
   /**
    * Unit argument passed with titleSize to setTextSize; it is only used when titleSize is
    * non-zero.
    */
   public int titleSizeUnit = 0;
   public TextView labelView = null;
   public String labelText = null;
   public String labelColor = null;
   /**
    * Applied in pixels (COMPLEX_UNIT_PX), and only when labelText is non-empty so that the label
    * view is bound at all.
    */
   public int labelSize = 0;
   public TextView subtitleView = null;
   public String footerText = null;
   private RelativeLayout rootLayout = null;
   private LinearLayout contentLayout = null;
   private LinearLayout typeLayout = null;
   private LinearLayout frameLayout = null;
   private LinearLayout rowLayout = null;
   private LinearLayout innerLayout = null;
   private LinearLayout bottomLayout = null;
   private LinearLayout spacerLayout = null;
   /**
    * Read by bindViews to decide whether maskedField and iconView are bound and shown; the layout
    * methods then pass those views to the helpers, so turning this on after binding leaves them
    * null.
    */
   public boolean dualMode = false;
   private ImageView iconView = null;
   /**
    * When true, every layout method skips its margin and size work and changes only orientation,
    * visibility and gravity.
    */
   public boolean disabled = false;
   public String backgroundColor = null;
   /**
    * Split in bindViews into up to five parts: image name, shared top/bottom margin, divider
    * colour, left button image name, right button image name.
    */
   public String imageSpec = null;
   public boolean showImage = false;
   /**
    * Swaps which side of each arrow button gets the large outer margin, e.g. applyVerticalLayout
    * gives the left button (5, 40) instead of (40, 5).
    */
   public boolean mirrored = false;
   public boolean useBitmap = false;
   public Bitmap bitmap = null;
   /**
    * Filled by bindViews only in the per-character or grouped branches; it stays null when the
    * single input field is used.
    */
   public EditText[] charFields = null;
   public int inputTextSize = 0;
   /**
    * Pixel height that setFieldLayout applies when inputSizeSpec is null, overriding the height
    * argument of every caller.
    */
   public int fixedHeight = 0;
   /**
    * Gravity.LEFT acts as "not set": only another value is pushed onto inputField and maskedField.
    */
   public int gravity = Gravity.LEFT;
   public String fieldIdPrefix = "";
   public int fieldCount = 0;
   public String groupName = "";
   public int groupCount = 0;
   /**
    * One-based positions: an entry k selects the field whose id ends with k-1, and it must hold at
    * least groupCount entries or bindViews throws ArrayIndexOutOfBoundsException.
    */
   public int[] fieldIndexes = null;
   /**
    * Chooses between a non-focusable field with no input type and a focusable field with the
    * keyboard-hiding task, touch listener and selection callback.
    */
   public boolean editable = false;
   /**
    * Taken from the tag of typeLayout in bindViews, with null turned into "", so the equals checks
    * in the layout methods never see null.
    */
   private String layoutType = "";
   /**
    * Created on the constructing thread, so the constructor must run on a thread that has a
    * Looper; bindViews posts the keyboard-hiding tasks to it.
    */
   private Handler handler = new Handler();
   /**
    * Read by setLeftButtonMargins as width then height in dp, split on a separator; several layout
    * methods fill it only when it is null or empty.
    */
   public String leftSizeSpec = null;
   public String rightSizeSpec = null;
   /**
    * Read by setFieldLayout as width, height and bottom margin in dp; when non-null it replaces
    * both fixedHeight and the caller's height.
    */
   public String inputSizeSpec = null;
   /**
    * Filled in the constructor from the display metrics; layout code compares it with
    * DENSITY_MEDIUM to halve or double sizes.
    */
   public int densityDpi = 0;
   /**
    * Fixed root width in pixels, applied by bindViews only when it is positive and isLargeScreen
    * is true, together with gravityAlign and the two margins.
    */
   public int widthPx = 0;
   public int leftMargin = 0;
   public int rightMargin = 0;
   public int gravityAlign = Gravity.CENTER_HORIZONTAL;
   /**
    * True only when the screen layout size bits equal SCREENLAYOUT_SIZE_XLARGE, so large but not
    * extra-large screens keep the root's own width.
    */
   private boolean isLargeScreen = false;
   /**
    * wideLayout and narrowLayout select the asymmetric margin cases in applyLargeLayout and
    * applyStackedLayout; wideLayout is tested first when both are set.
    */
   public boolean wideLayout = false;
   public boolean narrowLayout = false;

   /**
    * Overwrites both margins outright with no -1 sentinel; titleView must already be bound and sit
    * in a LinearLayout, or the cast fails.
    */
   private void setTitleMargins(int top, int bottom) {
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.titleView.getLayoutParams();
      params.topMargin = top;
      params.bottomMargin = bottom;
      this.titleView.setLayoutParams(params);
   }

   /**
    * Static accessors here and below hand the private fields to other classes in the package; each
    * returns null until bindViews has run.
    */
   public static LinearLayout getTypeLayout(SecureFieldLayout layout) {
      return layout.typeLayout;
   }

   /**
    * Fills missing button size specs from the size argument: the value is size / 1.5 in pixels,
    * converted to dp and appended to a fixed prefix. For example size 90 gives 60.0, truncated to
    * 60 px before conversion. Specs already set by the caller are kept.
    */
   private void initDefaultSizes(int size) {
      if(this.leftSizeSpec == null || this.leftSizeSpec.equals("")) {
         StringBuilder builder = new StringBuilder();
         double scaled = size / 1.5D;
         this.leftSizeSpec = builder.insert(0, SecurityHelper.unscramble(const_.S2(3014))).append((int)NFilterUtils.convertPixelsToDp((int)scaled, this.activity.getApplicationContext())).toString();
      }

      if(this.rightSizeSpec == null || this.rightSizeSpec.equals("")) {
         StringBuilder builder = new StringBuilder();
         double scaled = size / 1.5D;
         this.rightSizeSpec = builder.insert(0, KeypadController.unscramble(const_.S2(3015))).append((int)NFilterUtils.convertPixelsToDp((int)scaled, this.activity.getApplicationContext())).toString();
      }

   }

   /**
    * Sets the horizontal margins, then, if a spec exists, replaces width and height with its dp
    * values converted to pixels; all changes take effect in the single setLayoutParams call at the
    * end.
    */
   private void setLeftButtonMargins(int left, int right) {
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.leftButton.getLayoutParams();
      params.leftMargin = left;
      params.rightMargin = right;
      if(this.leftSizeSpec != null) {
         NFilterLOG.i(SecurityHelper.unscramble(const_.S2(3016)), (new StringBuilder()).insert(0, KeypadController.unscramble(const_.S2(3017))).append(this.leftSizeSpec).toString());
         // The separator comes from the helper string, so the spec must use that same separator
         // for the width and height parts to split apart.
         String[] parts = this.leftSizeSpec.split(SecurityHelper.unscramble(const_.S2(3018)));
         // An empty first part keeps the current width; a non-numeric part makes Integer.parseInt
         // throw NumberFormatException out of this method.
         if(parts[0] != null && !parts[0].equals("")) {
            params.width = (int)NFilterUtils.convertDpToPixel(Integer.parseInt(parts[0]), this.activity.getApplicationContext());
         }

         // Height is optional: a spec with one part changes only the width.
         if(parts.length > 1 && parts[1] != null && !parts[1].equals("")) {
            params.height = (int)NFilterUtils.convertDpToPixel(Integer.parseInt(parts[1]), this.activity.getApplicationContext());
         }
      }

      this.leftButton.setLayoutParams(params);
   }

   /**
    * Skipped when showImage is set, because bindViews hides bottomLayout and shows the image
    * layout instead in that case.
    */
   private void setBottomHeight(int height) {
      if(!this.showImage) {
         LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.bottomLayout.getLayoutParams();
         params.height = height;
         this.bottomLayout.setLayoutParams(params);
      }
   }

   /**
    * getIdentifier returns 0 when no resource matches, so 0 is returned instead of calling
    * getDimensionPixelSize with an invalid id.
    */
   private int getSystemDimensionSize() {
      int identifier = this.activity.getResources().getIdentifier(KeypadController.unscramble(const_.S2(3019)), SecurityHelper.unscramble(const_.S2(3020)), KeypadController.unscramble(const_.S2(3021)));
      return identifier > 0?this.activity.getResources().getDimensionPixelSize(identifier):0;
   }

   public static Activity getActivity(SecureFieldLayout layout) {
      return layout.activity;
   }

   public static Handler getHandler(SecureFieldLayout layout) {
      return layout.handler;
   }

   public static LinearLayout getContentLayout(SecureFieldLayout layout) {
      return layout.contentLayout;
   }

   public static RelativeLayout getRootLayout(SecureFieldLayout layout) {
      return layout.rootLayout;
   }

   /**
    * Mirror of setLeftButtonMargins for the right button, driven by rightSizeSpec with the same
    * width-then-height parsing rules.
    */
   private void setRightButtonMargins(int left, int right) {
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.rightButton.getLayoutParams();
      params.leftMargin = left;
      params.rightMargin = right;
      if(this.rightSizeSpec != null) {
         NFilterLOG.i(KeypadController.unscramble(const_.S2(3022)), (new StringBuilder()).insert(0, SecurityHelper.unscramble(const_.S2(3023))).append(this.rightSizeSpec).toString());
         String[] parts = this.rightSizeSpec.split(KeypadController.unscramble(const_.S2(3024)));
         if(parts[0] != null && !parts[0].equals("")) {
            params.width = (int)NFilterUtils.convertDpToPixel(Integer.parseInt(parts[0]), this.activity.getApplicationContext());
         }

         if(parts.length > 1 && parts[1] != null && !parts[1].equals("")) {
            params.height = (int)NFilterUtils.convertDpToPixel(Integer.parseInt(parts[1]), this.activity.getApplicationContext());
         }
      }

      this.rightButton.setLayoutParams(params);
   }

   /**
    * Each argument of -1 keeps that margin as it is; for example setRowMargins(15, -1, -1) changes
    * only the top margin to 15 px.
    */
   private void setRowMargins(int top, int left, int right) {
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.rowLayout.getLayoutParams();
      int topValue;
      if(top == -1) {
         topValue = params.topMargin;
      } else {
         topValue = top;
      }

      params.topMargin = topValue;
      int leftValue;
      if(left == -1) {
         leftValue = params.leftMargin;
      } else {
         leftValue = left;
      }

      params.leftMargin = leftValue;
      int rightValue;
      if(right == -1) {
         rightValue = params.rightMargin;
      } else {
         rightValue = right;
      }

      params.rightMargin = rightValue;
      this.rowLayout.setLayoutParams(params);
   }

   /**
    * Applies the three margins with the -1 sentinel, then decides the height by precedence:
    * inputSizeSpec first, then a non-zero fixedHeight, then the height argument (-1 keeps the
    * current height).
    */
   private void setFieldLayout(EditText field, int height, int top, int left, int right) {
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)field.getLayoutParams();
      int topValue;
      if(top == -1) {
         topValue = params.topMargin;
      } else {
         topValue = top;
      }

      params.topMargin = topValue;
      int leftValue;
      if(left == -1) {
         leftValue = params.leftMargin;
      } else {
         leftValue = left;
      }

      params.leftMargin = leftValue;
      int rightValue;
      if(right == -1) {
         rightValue = params.rightMargin;
      } else {
         rightValue = right;
      }

      params.rightMargin = rightValue;
      // With a spec present, the height argument and fixedHeight are both ignored; the optional
      // third part sets the bottom margin, which no other path here touches.
      if(this.inputSizeSpec != null) {
         NFilterLOG.i(KeypadController.unscramble(const_.S2(3025)), (new StringBuilder()).insert(0, SecurityHelper.unscramble(const_.S2(3026))).append(this.inputSizeSpec).toString());
         String[] parts = this.inputSizeSpec.split(KeypadController.unscramble(const_.S2(3027)));
         if(parts[0] != null && !parts[0].equals("")) {
            params.width = (int)NFilterUtils.convertDpToPixel(Integer.parseInt(parts[0]), this.activity.getApplicationContext());
         }

         if(parts.length > 1 && parts[1] != null && !parts[1].equals("")) {
            params.height = (int)NFilterUtils.convertDpToPixel(Integer.parseInt(parts[1]), this.activity.getApplicationContext());
         }

         if(parts.length > 2 && parts[2] != null && !parts[2].equals("")) {
            params.bottomMargin = (int)NFilterUtils.convertDpToPixel(Integer.parseInt(parts[2]), this.activity.getApplicationContext());
         }
      } else if(this.fixedHeight != 0) {
         // fixedHeight is in pixels and applied as is, unlike the spec values, which are dp
         // converted to pixels.
         params.height = this.fixedHeight;
      } else {
         int heightValue;
         if(height == -1) {
            heightValue = params.height;
         } else {
            heightValue = height;
         }

         params.height = heightValue;
      }

      field.setLayoutParams(params);
   }

   /**
    * Only the top margin changes; passing -1 leaves the icon untouched apart from re-setting its
    * params.
    */
   private void setIconTopMargin(ImageView view, int top) {
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)view.getLayoutParams();
      int topValue;
      if(top == -1) {
         topValue = params.topMargin;
      } else {
         topValue = top;
      }

      params.topMargin = topValue;
      view.setLayoutParams(params);
   }

   /**
    * Finds a LinearLayout by resource name, updates its horizontal margins with the -1 sentinel
    * and makes it visible; when no view matches, it only logs the name.
    */
   private void showLayoutByName(String name, int left, int right) {
      int identifier = this.activity.getResources().getIdentifier(name, KeypadController.unscramble(const_.S2(3028)), this.packageName);
      LinearLayout layout = (LinearLayout)this.activity.findViewById(identifier);
      if(layout != null) {
         // The margins are written into the view's current params object directly, without a
         // setLayoutParams call.
         LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)layout.getLayoutParams();
         int leftValue;
         if(left == -1) {
            leftValue = params.leftMargin;
         } else {
            leftValue = left;
         }

         params.leftMargin = leftValue;
         int rightValue;
         if(right == -1) {
            rightValue = params.rightMargin;
         } else {
            rightValue = right;
         }

         params.rightMargin = rightValue;
         layout.setVisibility(View.VISIBLE);
      } else {
         NFilterLOG.i(SecurityHelper.unscramble(const_.S2(3029)), (new StringBuilder()).insert(0, name).append(KeypadController.unscramble(const_.S2(3030))).toString());
      }
   }

   /**
    * Top margin of the spacer row with the -1 sentinel; the layout methods use it to separate the
    * input row from what follows.
    */
   private void setSpacerTopMargin(int top) {
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.spacerLayout.getLayoutParams();
      int topValue;
      if(top == -1) {
         topValue = params.topMargin;
      } else {
         topValue = top;
      }

      params.topMargin = topValue;
      this.spacerLayout.setLayoutParams(params);
   }

   /**
    * Returns the panel to its compact form: frame and label hidden, row and inner layouts
    * horizontal and centred vertically, then small fixed margins unless disabled.
    */
   public void resetLayout() {
      this.frameLayout.setVisibility(View.GONE);
      if(this.labelView != null) {
         this.labelView.setVisibility(View.GONE);
      }

      this.rowLayout.setOrientation(LinearLayout.HORIZONTAL);
      this.rowLayout.setGravity(Gravity.CENTER_VERTICAL);
      this.innerLayout.setOrientation(LinearLayout.HORIZONTAL);
      this.innerLayout.setGravity(Gravity.CENTER_VERTICAL);
      if(!this.disabled) {
         this.setRowMargins(15, -1, -1);
         this.setSpacerTopMargin(0);
         // The single-field case writes the input margins directly instead of through
         // setFieldLayout, so neither inputSizeSpec nor fixedHeight is applied here.
         if(!this.dualMode) {
            LinearLayout.LayoutParams rowParams = (LinearLayout.LayoutParams)this.rowLayout.getLayoutParams();
            rowParams.topMargin = 15;
            this.rowLayout.setLayoutParams(rowParams);
            LinearLayout.LayoutParams inputParams = (LinearLayout.LayoutParams)this.inputField.getLayoutParams();
            inputParams.leftMargin = 10;
            inputParams.rightMargin = 0;
            inputParams.topMargin = 0;
            this.inputField.setLayoutParams(inputParams);
            LinearLayout.LayoutParams spacerParams = (LinearLayout.LayoutParams)this.spacerLayout.getLayoutParams();
            spacerParams.topMargin = 0;
            this.spacerLayout.setLayoutParams(spacerParams);
         } else {
            // The dual case goes through setFieldLayout with height -1, so any inputSizeSpec or
            // fixedHeight is applied here; it leaves a 5 px gap between the two fields.
            this.setFieldLayout(this.inputField, -1, 0, 0, 5);
            this.setFieldLayout(this.maskedField, -1, 0, 5, 0);
            this.setIconTopMargin(this.iconView, 0);
         }

         // Button sizes still follow the size specs, since these helpers re-read them.
         this.setLeftButtonMargins(5, 5);
         this.setRightButtonMargins(5, 5);
      }

   }

   /**
    * Stacks the row vertically and hides the bottom layout. The inner layout stays horizontal in
    * dual mode so the two fields sit side by side.
    */
   public void applyVerticalLayout(int size) {
      this.bottomLayout.setVisibility(View.GONE);
      if(this.labelView != null) {
         this.labelView.setGravity(Gravity.NO_GRAVITY);
      }

      this.rowLayout.setOrientation(LinearLayout.VERTICAL);
      if(!this.dualMode) {
         this.innerLayout.setOrientation(LinearLayout.VERTICAL);
      } else {
         this.innerLayout.setOrientation(LinearLayout.HORIZONTAL);
      }

      if(!this.disabled) {
         // Outer margins of 40 px go on the outside edge of each button, and mirroring swaps the
         // sides.
         if(this.mirrored) {
            this.setLeftButtonMargins(5, 40);
            this.setRightButtonMargins(40, 5);
         } else {
            this.setLeftButtonMargins(40, 5);
            this.setRightButtonMargins(5, 40);
         }

         // Runs after the two button calls above, so defaults it fills take effect on the next
         // button-margin call, not this one.
         this.initDefaultSizes(size);
         // The field and spacer sizing below only runs when the type tag read in bindViews matches
         // this value.
         if(this.layoutType.equals(KeypadController.unscramble(const_.S2(3031)))) {
            LinearLayout.LayoutParams inputParams = (LinearLayout.LayoutParams)this.inputField.getLayoutParams();
            inputParams.topMargin = 5;
            this.inputField.setLayoutParams(inputParams);
            LinearLayout.LayoutParams spacerParams = (LinearLayout.LayoutParams)this.spacerLayout.getLayoutParams();
            spacerParams.topMargin = 5;
            this.spacerLayout.setLayoutParams(spacerParams);
            // Replaces the 5 px set just above; for size 100 the spacer ends at a 20 px top
            // margin.
            this.setSpacerTopMargin(size / 5);
            EditText field;
            int fieldHeight;
            // For size 100 the height argument is 100 / 1.5 = 66.67, truncated to 66 px, unless
            // inputSizeSpec or fixedHeight takes precedence inside setFieldLayout.
            if(!this.dualMode) {
               field = this.inputField;
               double scaled = size / 1.5D;
               this.setFieldLayout(field, (int)scaled, 15, 40, 40);
            } else {
               field = this.inputField;
               double scaled = size / 1.5D;
               fieldHeight = (int)scaled;
               this.setFieldLayout(field, fieldHeight, 15, 30, 5);
               this.setFieldLayout(this.maskedField, fieldHeight, 15, 5, 30);
               this.setIconTopMargin(this.iconView, 10);
            }
         }
      }

   }

   /**
    * Changes only label gravity and orientations, keeping every margin except the row's top margin
    * for one type tag.
    */
   public void applyVerticalMode() {
      if(this.labelView != null) {
         this.labelView.setGravity(8);
      }

      this.rowLayout.setOrientation(LinearLayout.VERTICAL);
      if(!this.dualMode) {
         this.innerLayout.setOrientation(LinearLayout.VERTICAL);
      } else {
         this.innerLayout.setOrientation(LinearLayout.HORIZONTAL);
      }

      // A 2 px row top margin is applied only for the matching type tag and only when not
      // disabled.
      if(!this.disabled && this.layoutType.equals(SecurityHelper.unscramble(const_.S2(3032)))) {
         LinearLayout.LayoutParams rowParams = (LinearLayout.LayoutParams)this.rowLayout.getLayoutParams();
         rowParams.topMargin = 2;
         this.rowLayout.setLayoutParams(rowParams);
      }

   }

   /**
    * Lays the row out horizontally on white backgrounds. The input field and spacer share the
    * row's width by weight, and a task posted with locationY runs once the views have been laid
    * out.
    */
   public void layoutWithGroup(String type, int size, int locationY) {
      if(this.labelView != null) {
         this.labelView.setGravity(8);
      }

      if(!this.disabled) {
         new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
         LinearLayout.LayoutParams inputParams = (LinearLayout.LayoutParams)this.inputField.getLayoutParams();
         inputParams.topMargin = 10;
         byte inputBottom;
         // The type argument picks a 20 px instead of 10 px bottom margin for both the input field
         // and the spacer.
         if(type.equals(KeypadController.unscramble(const_.S2(3033)))) {
            inputBottom = 20;
         } else {
            inputBottom = 10;
         }

         inputParams.bottomMargin = inputBottom;
         // With weights 1 and 2 in a horizontal row, the spacer receives twice the input field's
         // share of the leftover width.
         inputParams.weight = 1.0F;
         this.inputField.setLayoutParams(inputParams);
         LinearLayout.LayoutParams spacerParams = (LinearLayout.LayoutParams)this.spacerLayout.getLayoutParams();
         spacerParams.topMargin = 10;
         byte spacerBottom;
         if(type.equals(SecurityHelper.unscramble(const_.S2(3034)))) {
            spacerBottom = 20;
         } else {
            spacerBottom = 10;
         }

         spacerParams.bottomMargin = spacerBottom;
         spacerParams.weight = 2.0F;
         this.spacerLayout.setLayoutParams(spacerParams);
         // measure(0, 0) is an unspecified measure spec, so the field reports its natural height
         // even before the first layout pass.
         this.inputField.measure(0, 0);
         if(this.leftSizeSpec == null || this.leftSizeSpec.equals("")) {
            this.leftSizeSpec = KeypadController.unscramble(const_.S2(3035));
            StringBuilder builder = (new StringBuilder()).append(this.leftSizeSpec);
            int measured;
            // At medium density the full measured height is appended to the spec, otherwise half;
            // for example a measured 96 px becomes 48, which the button helpers then read as dp.
            if(this.densityDpi == DisplayMetrics.DENSITY_MEDIUM) {
               measured = this.inputField.getMeasuredHeight();
            } else {
               measured = this.inputField.getMeasuredHeight() / 2;
            }

            this.leftSizeSpec = builder.append(measured).toString();
         }

         if(this.rightSizeSpec == null || this.rightSizeSpec.equals("")) {
            this.rightSizeSpec = SecurityHelper.unscramble(const_.S2(3036));
            StringBuilder builder = (new StringBuilder()).append(this.rightSizeSpec);
            int measured;
            if(this.densityDpi == DisplayMetrics.DENSITY_MEDIUM) {
               measured = this.inputField.getMeasuredHeight();
            } else {
               measured = this.inputField.getMeasuredHeight() / 2;
            }

            this.rightSizeSpec = builder.append(measured).toString();
         }

         this.setLeftButtonMargins(10, 10);
         this.setRightButtonMargins(10, 10);
         // The task is queued on contentLayout instead of run now, so it sees the margins and
         // sizes set above once they have been applied.
         this.contentLayout.post(new LayoutPositionTask(this, locationY));
      }

      // The frame background comes from a drawable looked up by name; getIdentifier returns 0 if
      // that name is not found.
      LinearLayout frame = this.frameLayout;
      int backgroundId = this.activity.getResources().getIdentifier(KeypadController.unscramble(const_.S2(3037)), SecurityHelper.unscramble(const_.S2(3038)), this.packageName);
      frame.setBackgroundResource(backgroundId);
      // Clears the colour bindViews painted on the root, so only the frame and the white rows
      // show.
      if(this.backgroundColor != null) {
         this.rootLayout.setBackgroundColor(Color.TRANSPARENT);
      }

      this.bottomLayout.setVisibility(View.GONE);
      this.rowLayout.setOrientation(LinearLayout.HORIZONTAL);
      this.rowLayout.setBackgroundColor(Color.WHITE);
      this.innerLayout.setOrientation(LinearLayout.HORIZONTAL);
      this.innerLayout.setBackgroundColor(Color.WHITE);
   }

   /**
    * Binds every view and applies the caller's configuration. The frameLayout null check makes
    * later calls do nothing once the frame view has been found. Ordering matters: inputField must
    * be bound before the branch that hides or configures it, and specParts from the image spec is
    * read later for the button images.
    */
   public void bindViews() {
      String logTag = const_.S2(3039);
      NFilterLOG.i(SecurityHelper.unscramble(logTag), KeypadController.unscramble(const_.S2(3040)));
      if(this.frameLayout == null) {
         String idType = const_.S2(3042);
         int rootId = this.activity.getResources().getIdentifier(SecurityHelper.unscramble(const_.S2(3041)), KeypadController.unscramble(idType), this.packageName);
         this.rootLayout = (RelativeLayout)this.activity.findViewById(rootId);
         // A non-empty colour also zeroes the top margin of a container, so the coloured root
         // fills from the top.
         if(this.backgroundColor != null && !this.backgroundColor.equals("")) {
            int containerId = this.activity.getResources().getIdentifier(SecurityHelper.unscramble(const_.S2(3043)), KeypadController.unscramble(idType), this.packageName);
            LinearLayout container = (LinearLayout)this.activity.findViewById(containerId);
            LinearLayout.LayoutParams containerParams = (LinearLayout.LayoutParams)container.getLayoutParams();
            containerParams.topMargin = 0;
            container.setLayoutParams(containerParams);
            this.rootLayout.setBackgroundColor(Color.parseColor(this.backgroundColor));
         }

         // The root gets new FrameLayout params, so the width, gravity and margins set here
         // replace whatever the layout file declared.
         if(this.widthPx > 0 && this.isLargeScreen) {
            FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(this.widthPx, FrameLayout.LayoutParams.MATCH_PARENT);
            rootParams.gravity = this.gravityAlign;
            rootParams.leftMargin = this.leftMargin;
            rootParams.rightMargin = this.rightMargin;
            this.rootLayout.setLayoutParams(rootParams);
         }

         int typeId = this.activity.getResources().getIdentifier(SecurityHelper.unscramble(const_.S2(3044)), KeypadController.unscramble(idType), this.packageName);
         this.typeLayout = (LinearLayout)this.activity.findViewById(typeId);
         // The type tag read here drives the branches of applyVerticalLayout and
         // applyVerticalMode.
         this.layoutType = StringUtils.nullToEmpty((String)this.typeLayout.getTag());
         NFilterLOG.i(SecurityHelper.unscramble(const_.S2(3045)), (new StringBuilder()).insert(0, KeypadController.unscramble(const_.S2(3046))).append(this.layoutType).toString());
         int contentId = this.activity.getResources().getIdentifier(SecurityHelper.unscramble(const_.S2(3047)), KeypadController.unscramble(idType), this.packageName);
         this.contentLayout = (LinearLayout)this.activity.findViewById(contentId);
         int frameId = this.activity.getResources().getIdentifier(SecurityHelper.unscramble(const_.S2(3048)), KeypadController.unscramble(idType), this.packageName);
         this.frameLayout = (LinearLayout)this.activity.findViewById(frameId);
         int rowId = this.activity.getResources().getIdentifier(SecurityHelper.unscramble(const_.S2(3049)), KeypadController.unscramble(idType), this.packageName);
         this.rowLayout = (LinearLayout)this.activity.findViewById(rowId);
         int innerId = this.activity.getResources().getIdentifier(SecurityHelper.unscramble(const_.S2(3050)), KeypadController.unscramble(idType), this.packageName);
         this.innerLayout = (LinearLayout)this.activity.findViewById(innerId);
         int spacerId = this.activity.getResources().getIdentifier(SecurityHelper.unscramble(const_.S2(3051)), KeypadController.unscramble(idType), this.packageName);
         this.spacerLayout = (LinearLayout)this.activity.findViewById(spacerId);
         int titleId = this.activity.getResources().getIdentifier(SecurityHelper.unscramble(const_.S2(3052)), KeypadController.unscramble(idType), this.packageName);
         this.titleView = (TextView)this.activity.findViewById(titleId);
         if(this.titleColor != null && !this.titleColor.equals("")) {
            this.titleView.setTextColor(Color.parseColor(this.titleColor));
         }

         if(this.titleSize != 0) {
            NFilterLOG.i(SecurityHelper.unscramble(const_.S2(3053)), (new StringBuilder()).insert(0, KeypadController.unscramble(const_.S2(3054))).append(this.titleSize).toString());
            this.titleView.setTextSize(this.titleSizeUnit, this.titleSize);
         }

         // labelView stays null unless labelText is non-empty, which is why every layout method
         // checks it for null.
         if(this.labelText != null && !this.labelText.equals("")) {
            int labelId = this.activity.getResources().getIdentifier(SecurityHelper.unscramble(const_.S2(3055)), KeypadController.unscramble(idType), this.packageName);
            this.labelView = (TextView)this.activity.findViewById(labelId);
            this.labelView.setText(this.labelText);
            this.labelView.setGravity(Gravity.CENTER);
            this.labelView.setVisibility(View.VISIBLE);
            if(this.labelColor != null && !this.labelColor.equals("")) {
               this.labelView.setTextColor(Color.parseColor(this.labelColor));
            }

            if(this.labelSize != 0) {
               this.labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.labelSize);
            }
         }

         int inputId = this.activity.getResources().getIdentifier(SecurityHelper.unscramble(const_.S2(3056)), KeypadController.unscramble(idType), this.packageName);
         this.inputField = (EditText)this.activity.findViewById(inputId);
         NFilterLOG.i(SecurityHelper.unscramble(logTag), (new StringBuilder()).insert(0, KeypadController.unscramble(const_.S2(3057))).append(this.fieldIdPrefix).toString());
         NFilterLOG.i(SecurityHelper.unscramble(logTag), (new StringBuilder()).insert(0, KeypadController.unscramble(const_.S2(3058))).append(this.fieldCount).toString());
         // The per-character layout is optional: a failed lookup leaves fieldsLayout null and the
         // single input field is used.
         LinearLayout fieldsLayout = null;

         try {
            int fieldsId = this.activity.getResources().getIdentifier(SecurityHelper.unscramble(""), KeypadController.unscramble(idType), this.packageName);
            fieldsLayout = (LinearLayout)this.activity.findViewById(fieldsId);
         } catch (Exception e) {
            // the per-character layout is optional
         }

         String foundMessage = const_.S2(3059);
         String foundTag = const_.S2(3060);
         String methodName = const_.S2(3061);
         String callbackTag = const_.S2(3062);
         String idSeparator = const_.S2(3063);
         String className = const_.S2(3064);
         String callbackMessage = const_.S2(3065);
         // First branch: a row of per-character fields whose ids are the prefix, a separator and
         // an index; the single input field is hidden.
         if(fieldsLayout != null && this.fieldIdPrefix != null && !this.fieldIdPrefix.equals("")) {
            NFilterLOG.i(SecurityHelper.unscramble(logTag), KeypadController.unscramble(""));
            this.inputField.setVisibility(View.GONE);
            fieldsLayout.setVisibility(View.VISIBLE);
            int prefixId = this.activity.getResources().getIdentifier(this.fieldIdPrefix, SecurityHelper.unscramble(""), this.packageName);
            ((LinearLayout)this.activity.findViewById(prefixId)).setVisibility(View.VISIBLE);
            this.charFields = new EditText[this.fieldCount];

            // For fieldCount 4 the ids end in 0, 1, 2 and 3; a name that does not resolve leaves
            // that slot null.
            for(int index = 0; index < this.fieldCount; ++index) {
               int fieldId = this.activity.getResources().getIdentifier((new StringBuilder()).insert(0, this.fieldIdPrefix).append(KeypadController.unscramble(idSeparator)).append(index).toString(), SecurityHelper.unscramble(""), this.packageName);
               this.charFields[index] = (EditText)this.activity.findViewById(fieldId);
            }
         } else if(fieldsLayout != null && this.groupName != null && !this.groupName.equals("")) {
            NFilterLOG.i(KeypadController.unscramble(""), (new StringBuilder()).insert(0, SecurityHelper.unscramble(const_.S2(3066))).append(this.groupName).toString());
            this.inputField.setVisibility(View.GONE);
            fieldsLayout.setVisibility(View.VISIBLE);
            int groupId = this.activity.getResources().getIdentifier(this.groupName, KeypadController.unscramble(idType), this.packageName);
            ((LinearLayout)this.activity.findViewById(groupId)).setVisibility(View.VISIBLE);
            this.charFields = new EditText[this.groupCount];

            for(int index = 0; index < this.groupCount; ++index) {
               NFilterLOG.i(SecurityHelper.unscramble(logTag), (new StringBuilder()).insert(0, KeypadController.unscramble(const_.S2(3067))).append(this.groupName).append(SecurityHelper.unscramble(const_.S2(3068))).append(this.fieldIndexes[index] - 1).toString());
               // For fieldIndexes {1, 3} and groupCount 2, the looked-up ids end in 0 and 2,
               // stored in charFields[0] and charFields[1].
               int fieldId = this.activity.getResources().getIdentifier((new StringBuilder()).insert(0, this.groupName).append(KeypadController.unscramble(idSeparator)).append(this.fieldIndexes[index] - 1).toString(), SecurityHelper.unscramble(""), this.packageName);
               this.charFields[index] = (EditText)this.activity.findViewById(fieldId);
               EditText field = this.charFields[index];
               Resources resources = this.activity.getResources();
               String backgroundName = KeypadController.unscramble(const_.S2(3069));
               String backgroundType = SecurityHelper.unscramble("");
               field.setBackgroundResource(resources.getIdentifier(backgroundName, backgroundType, this.packageName));
            }
         } else {
            NFilterLOG.i(KeypadController.unscramble(""), SecurityHelper.unscramble(const_.S2(3070)));
            if(fieldsLayout != null) {
               fieldsLayout.setVisibility(View.GONE);
            }

            this.inputField.setVisibility(View.VISIBLE);
            if(!this.editable) {
               NFilterLOG.i(KeypadController.unscramble(""), (new StringBuilder()).insert(0, SecurityHelper.unscramble(const_.S2(3071))).append(this.editable).toString());
               // A non-focusable field with TYPE_NULL accepts no system keyboard input; text only
               // arrives if set programmatically.
               this.inputField.setFocusable(false);
               this.inputField.setInputType(InputType.TYPE_NULL);
            } else {
               NFilterLOG.i(KeypadController.unscramble(""), (new StringBuilder()).insert(0, SecurityHelper.unscramble(const_.S2(3072))).append(this.editable).toString());
               this.inputField.setFocusable(true);
               // The field can take focus but is not clickable; keyboard hiding runs at the front
               // of the handler queue, ahead of any tasks already posted.
               this.inputField.setClickable(false);
               this.handler.postAtFrontOfQueue(new HideKeyboardRunnable3(this));
               this.inputField.setOnTouchListener(new TouchDelayListener2(this));

               // the selection callback is installed only if the reflected class exposes the named method
               try {
                  // The selection callback is installed only if the named class exists and exposes
                  // a public method of the given name; ClassNotFoundException leaves the field
                  // without a callback.
                  Method[] methods = Class.forName(KeypadController.unscramble(className)).getMethods();
                  int count = methods.length;
                  Method found = null;

                  // The loop does not stop at a match, so found ends as the last method with that
                  // name; only whether it is non-null matters.
                  for(int index = 0; index < count; ++index) {
                     Method candidate = methods[index];
                     if(candidate.getName().equals(SecurityHelper.unscramble(methodName))) {
                        NFilterLOG.i(KeypadController.unscramble(foundTag), SecurityHelper.unscramble(foundMessage));
                        found = candidate;
                     }
                  }

                  if(found != null) {
                     NFilterLOG.i(KeypadController.unscramble(callbackTag), SecurityHelper.unscramble(callbackMessage));
                     this.inputField.setCustomSelectionActionModeCallback(new SelectionCallback());
                  } else {
                     Log.w(KeypadController.unscramble(callbackTag), SecurityHelper.unscramble(callbackMessage));
                  }
               } catch (ClassNotFoundException e) {
               }
            }

            if(this.gravity != Gravity.LEFT) {
               this.inputField.setGravity(this.gravity);
            }

            if(this.inputTextSize != 0) {
               // setTextSize with one argument uses scaled pixels (sp), unlike the pixel unit used
               // for labelSize.
               this.inputField.setTextSize(this.inputTextSize);
            }
         }

         int bottomId = this.activity.getResources().getIdentifier(KeypadController.unscramble(const_.S2(3073)), SecurityHelper.unscramble(""), this.packageName);
         this.bottomLayout = (LinearLayout)this.activity.findViewById(bottomId);
         String[] specParts;
         // With an image spec the bottom image is shown, the bottom background cleared, and the
         // later parts set margins, a divider and button images.
         if(this.imageSpec != null && !this.imageSpec.equals("")) {
            NFilterLOG.i(KeypadController.unscramble(""), (new StringBuilder()).insert(0, SecurityHelper.unscramble(const_.S2(3074))).append(this.imageSpec).toString());
            specParts = this.imageSpec.split(KeypadController.unscramble(const_.S2(3075)));
            NFilterLOG.i(SecurityHelper.unscramble(logTag), (new StringBuilder()).insert(0, KeypadController.unscramble(const_.S2(3076))).append(specParts[0]).toString());
            int imageId = this.activity.getResources().getIdentifier(SecurityHelper.unscramble(const_.S2(3077)), KeypadController.unscramble(idType), this.packageName);
            ImageView imageView = (ImageView)this.activity.findViewById(imageId);
            imageView.setVisibility(View.VISIBLE);
            this.bottomLayout.setBackgroundDrawable(null);
            imageView.setImageResource(this.activity.getResources().getIdentifier(specParts[0], SecurityHelper.unscramble(""), this.packageName));
            if(specParts.length > 1) {
               NFilterLOG.i(KeypadController.unscramble(""), (new StringBuilder()).insert(0, SecurityHelper.unscramble(const_.S2(3078))).append(specParts[1]).toString());
               NFilterLOG.i(KeypadController.unscramble(""), (new StringBuilder()).insert(0, SecurityHelper.unscramble(const_.S2(3079))).append(specParts.length > 2 ? specParts[2] : "").toString());
               LinearLayout.LayoutParams bottomParams = (LinearLayout.LayoutParams)this.bottomLayout.getLayoutParams();

               try {
                  // One parsed value sets both margins; a non-numeric part is logged and the
                  // margins stay as they were.
                  bottomParams.topMargin = bottomParams.bottomMargin = Integer.parseInt(specParts[1]);
               } catch (NumberFormatException e) {
                  Log.e(KeypadController.unscramble(const_.S2(3080)), SecurityHelper.unscramble(const_.S2(3081)));
               }

               this.bottomLayout.setLayoutParams(bottomParams);
               // The divider is shown only when a third part exists and is non-empty;
               // Color.parseColor throws on a string it cannot parse.
               if(specParts.length > 2 && !specParts[2].equals("")) {
                  int dividerId = this.activity.getResources().getIdentifier(KeypadController.unscramble(const_.S2(3082)), SecurityHelper.unscramble(""), this.packageName);
                  LinearLayout divider = (LinearLayout)this.activity.findViewById(dividerId);
                  divider.setVisibility(View.VISIBLE);
                  divider.setBackgroundColor(Color.parseColor(specParts[2]));
               }
            }
         } else {
            // Without an image spec, showImage swaps the bottom layout for the image layout, using
            // the caller's bitmap only when useBitmap is set and the bitmap is non-null.
            if(this.showImage) {
               int imageLayoutId = this.activity.getResources().getIdentifier(KeypadController.unscramble(const_.S2(3083)), SecurityHelper.unscramble(""), this.packageName);
               LinearLayout imageLayout = (LinearLayout)this.activity.findViewById(imageLayoutId);
               if(this.useBitmap && this.bitmap != null) {
                  int bitmapViewId = this.activity.getResources().getIdentifier(KeypadController.unscramble(const_.S2(3084)), SecurityHelper.unscramble(""), this.packageName);
                  ((ImageView)this.activity.findViewById(bitmapViewId)).setImageBitmap(this.bitmap);
               }

               imageLayout.setVisibility(View.VISIBLE);
               this.bottomLayout.setVisibility(View.GONE);
            }

            // Null specParts makes the button image checks below skip, so the buttons keep their
            // default images.
            specParts = null;
         }

         if(this.footerText != null && !this.footerText.equals("")) {
            int footerId = this.activity.getResources().getIdentifier(KeypadController.unscramble(const_.S2(3085)), SecurityHelper.unscramble(""), this.packageName);
            TextView footerView = (TextView)this.activity.findViewById(footerId);
            footerView.setVisibility(View.VISIBLE);
            footerView.setText(this.footerText);
            // Footer text centres the whole bottom layout, not only the footer view.
            this.bottomLayout.setGravity(Gravity.CENTER);
         }

         int leftId = this.activity.getResources().getIdentifier(KeypadController.unscramble(const_.S2(3086)), SecurityHelper.unscramble(""), this.packageName);
         this.leftButton = (ImageButton)this.activity.findViewById(leftId);
         this.leftButton.setContentDescription(KeypadController.unscramble(const_.S2(3087)));
         String backgroundSuffix = const_.S2(3088);
         // A fourth part names the left button image; its background is that name with a fixed
         // suffix appended, and any exception from either lookup is swallowed.
         if(specParts != null && specParts.length > 3 && !specParts[3].equals("")) {
            try {
               this.leftButton.setImageResource(this.activity.getResources().getIdentifier(specParts[3], SecurityHelper.unscramble(""), this.packageName));
               this.leftButton.setBackgroundResource(this.activity.getResources().getIdentifier((new StringBuilder()).insert(0, specParts[3]).append(KeypadController.unscramble(backgroundSuffix)).toString(), SecurityHelper.unscramble(""), this.packageName));
            } catch (Exception e) {
            }
         }

         int rightId = this.activity.getResources().getIdentifier(KeypadController.unscramble(const_.S2(3089)), SecurityHelper.unscramble(""), this.packageName);
         this.rightButton = (ImageButton)this.activity.findViewById(rightId);
         this.rightButton.setContentDescription(KeypadController.unscramble(const_.S2(3090)));
         // A fifth part does the same for the right button, so a spec with four parts customises
         // only the left button.
         if(specParts != null && specParts.length > 4 && !specParts[4].equals("")) {
            try {
               this.rightButton.setImageResource(this.activity.getResources().getIdentifier(specParts[4], SecurityHelper.unscramble(""), this.packageName));
               this.rightButton.setBackgroundResource(this.activity.getResources().getIdentifier((new StringBuilder()).insert(0, specParts[4]).append(KeypadController.unscramble(backgroundSuffix)).toString(), SecurityHelper.unscramble(""), this.packageName));
            } catch (Exception e) {
            }
         }

         // Dual mode binds the masked field with the same gravity, text size and editability rules
         // as the input field, then shows the icon between them.
         if(this.dualMode) {
            int maskedId = this.activity.getResources().getIdentifier(KeypadController.unscramble(const_.S2(3091)), SecurityHelper.unscramble(""), this.packageName);
            this.maskedField = (EditText)this.activity.findViewById(maskedId);
            if(this.gravity != Gravity.LEFT) {
               this.maskedField.setGravity(this.gravity);
            }

            if(this.inputTextSize != 0) {
               this.maskedField.setTextSize(this.inputTextSize);
            }

            this.maskedField.setVisibility(View.VISIBLE);
            if(!this.editable) {
               this.maskedField.setFocusable(false);
               this.maskedField.setInputType(InputType.TYPE_NULL);
            } else {
               this.maskedField.setFocusable(true);
               this.maskedField.setClickable(false);
               // The masked field gets its own keyboard-hiding task and touch listener, separate
               // from those of the input field.
               this.handler.postAtFrontOfQueue(new HideKeyboardRunnable(this));
               this.maskedField.setOnTouchListener(new DelayedTouchListener(this));
               Method found = null;

               try {
                  for(Method candidate : Class.forName(KeypadController.unscramble(className)).getMethods()) {
                     if(candidate.getName().equals(SecurityHelper.unscramble(methodName))) {
                        NFilterLOG.i(KeypadController.unscramble(foundTag), SecurityHelper.unscramble(foundMessage));
                        found = candidate;
                     }
                  }

                  if(found != null) {
                     NFilterLOG.i(KeypadController.unscramble(callbackTag), SecurityHelper.unscramble(callbackMessage));
                     this.inputField.setCustomSelectionActionModeCallback(new SelectionCallback());
                  } else {
                     Log.w(KeypadController.unscramble(callbackTag), SecurityHelper.unscramble(callbackMessage));
                  }
               } catch (ClassNotFoundException e) {
               }
            }

            int iconId = this.activity.getResources().getIdentifier(KeypadController.unscramble(const_.S2(3092)), SecurityHelper.unscramble(""), this.packageName);
            this.iconView = (ImageView)this.activity.findViewById(iconId);
            this.iconView.setVisibility(View.VISIBLE);
         } else {
            // Outside dual mode, views bound earlier are hidden; the null checks cover a first
            // bind where they were never looked up.
            EditText masked = this.maskedField;
            if(masked != null) {
               masked.setVisibility(View.GONE);
            }

            ImageView icon = this.iconView;
            if(icon != null) {
               icon.setVisibility(View.GONE);
            }
         }

      }
   }

   /**
    * Shows the frame and label and stacks the row vertically, then sizes the field from size and
    * moves the buttons apart with wide outer margins.
    */
   public void applyHorizontalLayout(int size) {
      this.frameLayout.setVisibility(View.VISIBLE);
      if(this.labelView != null) {
         this.labelView.setVisibility(View.VISIBLE);
      }

      this.rowLayout.setOrientation(LinearLayout.VERTICAL);
      if(!this.dualMode) {
         this.innerLayout.setOrientation(LinearLayout.VERTICAL);
      } else {
         this.innerLayout.setOrientation(LinearLayout.HORIZONTAL);
      }

      if(!this.disabled) {
         // For size 100 the spacer top margin becomes 20 px and the field height 66 px.
         this.setSpacerTopMargin(size / 5);
         EditText field;
         if(!this.dualMode) {
            field = this.inputField;
            double scaled = size / 1.5D;
            this.setFieldLayout(field, (int)scaled, 15, 40, 40);
         } else {
            field = this.inputField;
            double scaled = size / 1.5D;
            int fieldHeight = (int)scaled;
            this.setFieldLayout(field, fieldHeight, 15, 30, 5);
            this.setFieldLayout(this.maskedField, fieldHeight, 15, 5, 30);
            this.setIconTopMargin(this.iconView, 10);
         }

         // Outer margins here are 80 px, twice those of applyVerticalLayout.
         if(this.mirrored) {
            this.setLeftButtonMargins(5, 80);
            this.setRightButtonMargins(80, 5);
         } else {
            this.setLeftButtonMargins(80, 5);
            this.setRightButtonMargins(5, 80);
         }

         // Called after the button margins, so defaults it fills are used on the next
         // button-margin call.
         this.initDefaultSizes(size);
      }

   }

   /**
    * Layout for large screens: fixed 65 px bottom height unless showImage, big side margins,
    * larger title margins, and extra scaling above medium density.
    */
   public void applyLargeLayout(int size) {
      if(this.labelView != null) {
         this.labelView.setVisibility(View.VISIBLE);
      }

      if(!this.disabled) {
         this.setBottomHeight(65);
         // For size 100, dual fields get 70 px while a single field gets size * 0.5 = 50 px and
         // keeps its top margin.
         int fieldHeight = (int)(size * 0.7F);
         this.rowLayout.setOrientation(LinearLayout.VERTICAL);
         if(!this.dualMode) {
            this.innerLayout.setOrientation(LinearLayout.VERTICAL);
         } else {
            this.innerLayout.setOrientation(LinearLayout.HORIZONTAL);
         }

         // When neither wide nor narrow is set the fields are centred with 100 px side margins;
         // otherwise a named layout is shown and the field is pushed left.
         if(!this.wideLayout && !this.narrowLayout) {
            if(this.dualMode) {
               this.setFieldLayout(this.inputField, fieldHeight, 0, 100, 10);
               this.setFieldLayout(this.maskedField, fieldHeight, 0, 10, 100);
               this.setIconTopMargin(this.iconView, 0);
            } else {
               EditText field = this.inputField;
               double scaled = size * 0.5D;
               this.setFieldLayout(field, (int)scaled, -1, 100, 100);
            }
         } else {
            short layoutLeft;
            // The named layout's left margin is 150 px at medium density and 300 px at any other
            // density.
            if(this.densityDpi == DisplayMetrics.DENSITY_MEDIUM) {
               layoutLeft = 150;
            } else {
               layoutLeft = 300;
            }

            this.showLayoutByName(SecurityHelper.unscramble(const_.S2(3093)), layoutLeft, 20);
            this.setFieldLayout(this.inputField, -1, 0, 30, 290);
         }

         this.setTitleMargins(50, 50);
         // At any density other than medium, the title text and spacer margin grow and missing
         // button specs are derived from measured sizes.
         if(this.densityDpi != DisplayMetrics.DENSITY_MEDIUM) {
            TextView title = this.titleView;
            // getTextSize returns pixels, so a 32 px title becomes 48 px, set back with the pixel
            // unit to avoid a second scaling.
            double scaledText = title.getTextSize() * 1.5D;
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)scaledText);
            // Doubles the spacer's current top margin, so repeated calls keep doubling it.
            this.setSpacerTopMargin(((LinearLayout.LayoutParams)this.spacerLayout.getLayoutParams()).topMargin * 2);
            // Measured with unspecified specs so the buttons report natural sizes before layout.
            this.leftButton.measure(0, 0);
            this.rightButton.measure(0, 0);
            // The spec becomes width, separator, then half the height; for a 96 by 96 px button
            // the parts are 96 and 48, read as dp by the next button call.
            if(this.leftSizeSpec == null || this.leftSizeSpec.equals("")) {
               this.leftSizeSpec = this.leftButton.getMeasuredWidth() + KeypadController.unscramble(const_.S2(3094)) + this.leftButton.getMeasuredHeight() / 2;
            }

            if(this.rightSizeSpec == null || this.rightSizeSpec.equals("")) {
               this.rightSizeSpec = this.rightButton.getMeasuredWidth() + SecurityHelper.unscramble(const_.S2(3095)) + this.rightButton.getMeasuredHeight() / 2;
            }
         }

         // These button calls come after the specs above, so they already use any derived sizes.
         if(this.mirrored) {
            this.setLeftButtonMargins(10, 100);
            this.setRightButtonMargins(100, 10);
         } else {
            this.setLeftButtonMargins(100, 10);
            this.setRightButtonMargins(10, 100);
         }

      }
   }

   /**
    * Stacked layout for large screens: field height size * 0.7, margins chosen by the wide, narrow
    * and dual flags, title margins of 25 px and 300 px outer button margins.
    */
   public void applyStackedLayout(int size) {
      if(this.labelView != null) {
         this.labelView.setGravity(8);
      }

      if(!this.disabled) {
         this.setBottomHeight(65);
         this.rowLayout.setOrientation(LinearLayout.VERTICAL);
         if(!this.dualMode) {
            this.innerLayout.setOrientation(LinearLayout.VERTICAL);
         } else {
            this.innerLayout.setOrientation(LinearLayout.HORIZONTAL);
         }

         // The checks run in this order, so wideLayout wins over narrowLayout, and either wins
         // over dualMode; in those two cases maskedField is left unsized.
         if(this.wideLayout) {
            EditText field = this.inputField;
            // For size 100 the field height is 70 px, with 40 px on the left and 500 px on the
            // right.
            double scaled = size * 0.7D;
            this.setFieldLayout(field, (int)scaled, 0, 40, 500);
         } else if(this.narrowLayout) {
            EditText field = this.inputField;
            double scaled = size * 0.7D;
            this.setFieldLayout(field, (int)scaled, 0, 500, 40);
         } else if(this.dualMode) {
            EditText field = this.inputField;
            double scaled = size * 0.7D;
            int fieldHeight = (int)scaled;
            this.setFieldLayout(field, fieldHeight, 0, 200, 10);
            this.setFieldLayout(this.maskedField, fieldHeight, 0, 10, 200);
            this.setIconTopMargin(this.iconView, 0);
         } else {
            EditText field = this.inputField;
            double scaled = size * 0.7D;
            this.setFieldLayout(field, (int)scaled, 0, 200, 200);
         }

         this.setTitleMargins(25, 25);
         if(this.mirrored) {
            this.setLeftButtonMargins(10, 300);
            this.setRightButtonMargins(300, 10);
         } else {
            this.setLeftButtonMargins(300, 10);
            this.setRightButtonMargins(10, 300);
         }

      }
   }

   /**
    * Records the activity, package and display density and checks for an extra-large screen; no
    * views are touched until bindViews.
    */
   public SecureFieldLayout(Context context, String packageName) {
      this.titleView = null;
      this.activity = (Activity)context;
      this.packageName = packageName;
      DisplayMetrics metrics = new DisplayMetrics();
      // Reads the default display's metrics through the activity's window manager, so the activity
      // must already have a window manager when this runs.
      this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
      this.densityDpi = metrics.densityDpi;
      // Masks out the screen-size bits of screenLayout and compares them with XLARGE, which
      // bindViews uses to gate the fixed root width.
      this.isLargeScreen = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE;
   }
}

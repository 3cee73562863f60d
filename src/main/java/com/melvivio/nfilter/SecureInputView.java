/*
 * Builds and restyles the screen around a secure keypad inside the host Activity. It finds views
 * by resource name, applies colours, text sizes, icons and button images from its public option
 * fields, then changes margins and sizes for each keypad state. Work runs through the handler:
 * scheduleFindViews sends code 6, onMessage runs findViews, which sends 7 so onMessage runs
 * applyStyle, which sends 5 to the activity's uiHandler; code 8 makes the root visible. Options
 * such as backgroundColor, borderColor, title, iconSpec, hasIcon, hasBitmap and hintText must be
 * set before findViews runs, because it only looks up the views those options need. Each layout
 * method skips its margin and size changes while isLocked is true.
 */
package com.melvivio.nfilter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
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
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.NFilterUtils;
import com.melvivio.nfilter.util.SecurityHelper;
import com.cyvinix.const_;

import java.lang.reflect.Method;

/**
 * Represents layout elements of secure input module. Apply style, layout
 * elements, etc.
 */
public class SecureInputView implements MessageObserver {

    /**
     * Host whose view tree is searched by resource name; the constructor casts the given context,
     * so a non-Activity context throws ClassCastException there.
     */
    private Activity activity = null;
    /**
     * Package passed to every getIdentifier lookup, so view, drawable and layout names resolve
     * against this package's resources.
     */
    private String packageName = "";

    /**
     * Root of the input screen; applyStyle hides it and only showRoot makes it visible again.
     */
    private RelativeLayout rootLayout; // root layout
    public EditText inputField = null;

    /**
     * Found in findViews; its image and background come from the fourth part of iconSpec, and its
     * size from firstSizeSpec.
     */
    public ImageButton firstButton = null; // ImageButton; 뷰 아래 버튼
    public ImageButton secondButton = null; // ImageButton; 뷰 아래 버튼
    public TextView labelView = null;

    /**
     * Pixel text size of labelView captured in findViews before any restyling, so adjustLayout can
     * scale from the original size rather than from an already scaled one.
     */
    private float defaultTextSize = 0;
    public ImageView iconView = null;

    /**
     * When non-empty, findViews looks up messageView and applyStyle shows it with this text and
     * centres the input layout.
     */
    public String hintText = null; // message text shown in the input layout

    private LinearLayout contentLayout = null;
    /**
     * Its tag string is read into tagValue, which collapseInput and shrinkLayout compare against
     * fixed values to pick a layout variant.
     */
    private RelativeLayout tagLayout = null; // RelativeLayout; tag selects the layout variant
    private LinearLayout keypadContainer = null;
    private LinearLayout bottomLayout = null;
    private LinearLayout spacerLayout = null;
    /**
     * Spacer top margin as found in the layout, read once in findViews; adjustLayout doubles it on
     * non-medium densities.
     */
    private int topMarginDefault = 0;
    private LinearLayout inputLayout = null;

    public String title = null;
    public TextView titleView = null;
    public String titleColor = null;
    public int titleTextSize = 0;

    /**
     * When true, the layout methods leave margins and sizes unchanged and only toggle visibility
     * and orientation.
     */
    public boolean isLocked = false;
    public String textColor = null;
    public String backgroundColor = null;
    public String borderColor = null;
    /**
     * Split into parts: part 0 names the icon drawable, part 1 is the top and bottom margin in
     * pixels, part 2 a colour for the icon background, parts 3 and 4 name drawables for the first
     * and second buttons. Empty parts are skipped.
     */
    public String iconSpec = null;
    /**
     * Used only when iconSpec is empty; then bitmapLayout is shown and inputLayout is hidden.
     */
    public boolean hasIcon = false;
    /**
     * Swaps the left and right margins given to the two buttons, so the wide margin falls on the
     * opposite side.
     */
    public boolean mirrored = false;

    /**
     * With hasIcon, selects showing an image in bitmapImage: the bitmap field if set, otherwise a
     * drawable looked up by name.
     */
    public boolean hasBitmap = false;
    public Bitmap bitmap = null;
    private LinearLayout backgroundLayout = null; // 테두리를 표현할 레이아웃
    private ImageView backgroundImage = null;
    private ImageView iconImage = null;
    private LinearLayout iconLayout = null; // background color layout of the icon
    private LinearLayout bitmapLayout = null;
    private ImageView bitmapImage = null;

    /**
     * Label text size, applied with the unit in textUnit through setTextSize(unit, size); 0 keeps
     * the layout's size.
     */
    public int textSize = 0;
    public int textUnit = 0;

    /**
     * Passed to setTextSize(float), which reads the value as scaled pixels; 0 keeps the layout's
     * size.
     */
    public int inputTextSize = 0;
    /**
     * When non-zero and inputSizeSpec is null, layoutInput uses this pixel height in place of the
     * height its caller asks for.
     */
    public int inputHeight = 0;
    /**
     * Left is treated as the default, so the field's own gravity is only replaced for other
     * values.
     */
    public int gravity = Gravity.LEFT;

    /**
     * Chooses between a focusable field with a visible cursor and a field that cannot take focus
     * and has no input type.
     */
    public boolean cursorEnabled = false;

    /**
     * Copy of the tag of tagLayout, refreshed by findViews and applyStyle.
     */
    private String tagValue = "";

    private TextView messageView = null;

    /**
     * Receives codes 6, 7 and 8, which onMessage maps to findViews, applyStyle and showRoot.
     */
    public Handler handler = null;

    /**
     * Size specs are a width part and an optional height part in dp, split on a separator; an
     * empty part keeps the current value. When empty they are filled by computeButtonSizes,
     * adjustLayout or prepareInput.
     */
    public String firstSizeSpec = null;
    public String secondSizeSpec = null;
    /**
     * Like the button specs but with an optional third part, the bottom margin in dp; when null,
     * layoutInput falls back to inputHeight or the height argument.
     */
    public String inputSizeSpec = null;

    private int padding = 0;
    private int keypadHeight = 0;
    private int densityDpi = 0;

    /**
     * Id of a layout found by name; findViews also uses it to find the layout that draws the
     * border colour.
     */
    public int layoutId = 0;
    /**
     * Root width in pixels; together with the margins and gravity below it applies only on
     * extra-large screens and only when greater than 0.
     */
    public int widthPx = 0;
    public int leftMarginPx = 0;
    public int rightMarginPx = 0;
    public int gravityValue = Gravity.CENTER_HORIZONTAL;
    private boolean isTablet = false;

    /**
     * SecureInputView constructor.
     * 
     * @param context
     *            activity context
     * @param packageName
     *            package name
     */
    public SecureInputView(Context context, String packageName) {
        // Context must be an Activity; the cast fails otherwise.
        activity = (Activity) context;
        this.packageName = packageName;

        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay()
                .getMetrics(metrics);
        // Density bucket kept for later checks against medium density, 160 dpi, where several
        // sizes are computed differently.
        densityDpi = metrics.densityDpi;

        int statusBarHeight = 0;
        // On medium density the status bar height is not subtracted and stays 0.
        if (densityDpi != DisplayMetrics.DENSITY_MEDIUM) {
            statusBarHeight = getStatusBarHeight();
        }
        // Display height in pixels minus the status bar height.
        keypadHeight = activity.getWindowManager().getDefaultDisplay()
                .getHeight()
                - statusBarHeight;

        // Only the extra-large screen size class counts as a tablet; large screens do not.
        isTablet = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE;

        // Created with this view as its target, so the codes sent to it reach onMessage.
        handler = new WeakMessageHandler(SecureInputView.this);
    }

    /**
     * style window.
     */
    private void applyStyle() {

        NFilterLOG.i(SecurityHelper.unscramble(const_.S1(2531)),
                KeypadController.unscramble(const_.S1(2532)));

        // The root stays hidden while styling; only showRoot shows it again.
        rootLayout.setVisibility(View.INVISIBLE);

        // backgroundImage is only found when backgroundColor is non-empty, so the colour is set
        // here. Color.parseColor throws IllegalArgumentException on a malformed string, which
        // onMessage catches, and the rest of the styling is then skipped.
        if (backgroundImage != null) {
            backgroundImage.setVisibility(View.GONE);
            rootLayout.setBackgroundColor(Color.parseColor(backgroundColor));
        }

        // backgroundLayout only exists when borderColor is non-empty; its colour shows around the
        // inner content as the border.
        if (backgroundLayout != null) {
            backgroundLayout.setBackgroundColor(Color.parseColor(borderColor));

        }

        // The tag is read again here so tagValue matches the current tagLayout.
        this.tagValue = StringUtils.nullToEmpty((String) this.tagLayout
                .getTag());
        NFilterLOG.i(
                SecurityHelper.unscramble(const_.S1(2533)),
                KeypadController.unscramble(const_.S1(2534)) + this.tagValue);
        // On tablets the root gets new FrameLayout params of widthPx by full height, with the
        // gravity and margins from the public fields; on other screens its params are left alone.
        if (widthPx > 0 && isTablet) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(widthPx, FrameLayout.LayoutParams.MATCH_PARENT);
            lp.gravity = gravityValue;
            lp.leftMargin = leftMarginPx;
            lp.rightMargin = rightMarginPx;
            rootLayout.setLayoutParams(lp);
        }
        // A null or empty colour keeps the label's colour from the layout.
        if (textColor != null && !textColor.equals("")) {
            labelView.setTextColor(Color.parseColor(textColor));
        }
        if (textSize != 0) {
            NFilterLOG.i(
                    SecurityHelper.unscramble(const_.S1(2535)),
                    KeypadController.unscramble(const_.S1(2536)) + textSize
                            + SecurityHelper.unscramble(const_.S1(2537))
                            + textUnit);
            labelView.setTextSize(textUnit, textSize);
        }

        // titleView is only found when title is non-empty, so a missing title means this block is
        // skipped.
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
            if (titleColor != null && !titleColor.equals("")) {
                titleView.setTextColor(Color.parseColor(titleColor));
            }
            if (titleTextSize != 0) {
                // Title size is applied in raw pixels, unlike the label, which uses textUnit.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
            }

        }

        // Cursor mode: the field shows a cursor and takes focus but is not clickable;
        // HideInputTask is put at the front of the handler queue and TouchPostListener2 takes the
        // field's touches.
        if (cursorEnabled) {
            NFilterLOG.i(KeypadController.unscramble(const_.S1(2538)),
                    SecurityHelper.unscramble(const_.S1(2539)) + cursorEnabled);
            this.inputField.setCursorVisible(true);
            this.inputField.setFocusable(true);
            this.inputField.requestFocus();
            this.inputField.setClickable(false);
            handler.postAtFrontOfQueue(new HideInputTask(SecureInputView.this));
            this.inputField.setOnTouchListener(new TouchPostListener2(
                    SecureInputView.this));
            try {
                Class<?> t = Class.forName(KeypadController
                        .unscramble(""));
                Method[] methods = t.getMethods();
                int leng = methods.length;
                Method method = null;
                for (int k = 0; k < leng; k++) {
                    if (methods[k].getName().equals(
                            SecurityHelper.unscramble(""))) {
                        method = methods[k];
                        NFilterLOG.i(KeypadController
                                .unscramble(""),
                                SecurityHelper.unscramble(""));
                    }
                }

                if (method != null) {
                    NFilterLOG
                            .i(KeypadController.unscramble(const_.S1(2538)),
                                    SecurityHelper
                                            .unscramble(const_.S1(2540)));
                    inputField
                            .setCustomSelectionActionModeCallback(new SelectionCallback(
                                    ));
                } else {
                    Log.w(KeypadController.unscramble(const_.S1(2538)),
                            SecurityHelper.unscramble(const_.S1(2540)));
                }
            } catch (ClassNotFoundException e) {
            }
        } else {
            // No focus and TYPE_NULL, so the field offers no text input type to input methods.
            this.inputField.setFocusable(false);
            this.inputField.setInputType(InputType.TYPE_NULL);
        }
        if (gravity != Gravity.LEFT) {
            this.inputField.setGravity(gravity);
        }
        if (inputTextSize != 0) {
            // inputTextSize is read as scaled pixels because the one-argument setTextSize is used.
            this.inputField.setTextSize(inputTextSize);
        }

        inputField.invalidate();

        // icon setup: icon, vertical margin, background color, first and
        // second button images
        String[] iconSpecs = null;
        // Example: parts icon_a, 12, a colour, btn_a, btn_b give the icon drawable icon_a, 12 px
        // top and bottom margins, the icon background in that colour, and button images btn_a and
        // btn_b.
        if (iconSpec != null && !iconSpec.equals("")) {
            NFilterLOG.i(KeypadController.unscramble(const_.S1(2542)),
                    SecurityHelper.unscramble(const_.S1(2543)) + iconSpec);

            iconSpecs = iconSpec.split(KeypadController.unscramble(const_.S1(2544)));

            NFilterLOG.i(SecurityHelper.unscramble(const_.S1(2531)),
                    KeypadController.unscramble(const_.S1(2545)) + iconSpecs[0]);
            iconImage.setVisibility(View.VISIBLE);

            // The input layout's own background is cleared so the icon setup replaces it.
            this.inputLayout.setBackgroundResource(0);
            // getIdentifier returns 0 when no drawable has that name.
            iconImage.setImageResource(activity.getResources().getIdentifier(
                    iconSpecs[0], SecurityHelper.unscramble(const_.S1(2541)),
                    this.packageName));

            if (iconSpecs.length > 1) {
                NFilterLOG.i(KeypadController.unscramble(const_.S1(2542)),
                        SecurityHelper.unscramble(const_.S1(2546)) + iconSpecs[1]);
                NFilterLOG.i(KeypadController.unscramble(const_.S1(2542)),
                        SecurityHelper.unscramble(const_.S1(2547)) + (iconSpecs.length > 2 ? iconSpecs[2] : ""));

                // The cast requires the input layout to sit in a LinearLayout.
                LayoutParams lp = (LayoutParams) this.inputLayout
                        .getLayoutParams();
                try {
                    // Both margins get the same pixel value; a non-numeric part logs an error and
                    // the margins stay as they were.
                    lp.topMargin = lp.bottomMargin = Integer
                            .parseInt(iconSpecs[1]);
                } catch (NumberFormatException e) {
                    Log.e(KeypadController.unscramble(const_.S1(2548)),
                            SecurityHelper.unscramble(const_.S1(2549)));
                }

                this.inputLayout.setLayoutParams(lp);

                // iconLayout is only looked up when this part is non-empty, so the same check
                // guards its use.
                if (iconSpecs.length > 2 && !iconSpecs[2].equals("")) {
                    iconLayout.setVisibility(View.VISIBLE);
                    iconLayout.setBackgroundColor(Color.parseColor(iconSpecs[2]));
                }
            }

        } else if (this.hasIcon == true) {
            // A supplied bitmap wins over the drawable looked up by name; failures in either path
            // are swallowed, leaving the image unset.
            if (this.hasBitmap == true) {
                if (this.bitmap != null) {
                    try {
                        this.bitmapImage.setImageBitmap(this.bitmap);
                    } catch (Exception e) {

                    }
                } else {
                    try {
                        this.bitmapImage.setBackgroundResource(activity
                                .getResources().getIdentifier(
                                        KeypadController.unscramble(""),
                                        SecurityHelper.unscramble(const_.S1(2541)),
                                        this.packageName));
                    } catch (Exception e) {

                    }
                }
            }
            // In the icon-only mode the bitmap area replaces the input area entirely.
            this.bitmapLayout.setVisibility(View.VISIBLE);
            this.inputLayout.setVisibility(View.GONE);
        }

        if (hintText != null && !hintText.equals("")) {
            this.messageView.setVisibility(View.VISIBLE);
            this.messageView.setText(hintText);
            this.inputLayout.setGravity(Gravity.CENTER);
        }

        // Content descriptions are set even when no button images are configured.
        this.firstButton.setContentDescription(KeypadController
                .unscramble(const_.S1(2550)));

        // The named drawable becomes the button image, and the same name with a fixed suffix
        // becomes its background; either lookup failing leaves that part unchanged.
        if (iconSpecs != null && iconSpecs.length > 3
                && !iconSpecs[3].equals("")) {
            try {
                this.firstButton.setImageResource(activity.getResources()
                        .getIdentifier(iconSpecs[3],
                                SecurityHelper.unscramble(const_.S1(2541)),
                                this.packageName));
            } catch (Exception e) {

            }
            try {
                this.firstButton.setBackgroundResource(activity
                        .getResources()
                        .getIdentifier(iconSpecs[3]+""+KeypadController.unscramble(const_.S1(2551)),
                     SecurityHelper.unscramble(const_.S1(2541)),
                                                                    packageName));
            } catch (Exception e) {

            }
        }

        this.secondButton.setContentDescription(KeypadController
                .unscramble(const_.S1(2552)));
        // Same as the first button, using part 4 of iconSpec.
        if (iconSpecs != null && iconSpecs.length > 4
                && !iconSpecs[4].equals("")) {
            try {
                this.secondButton.setImageResource(activity.getResources()
                        .getIdentifier(iconSpecs[4],
                                SecurityHelper.unscramble(const_.S1(2541)),
                                this.packageName));
            } catch (Exception e) {

            }
            try {
                secondButton.setBackgroundResource(activity.getResources()
                        .getIdentifier(iconSpecs[4]+""+KeypadController.unscramble(const_.S1(2551)),
                    SecurityHelper.unscramble(const_.S1(2541)),
                                                                    packageName));
            } catch (Exception e) {

            }
        }

        // Tells the host activity, through its uiHandler, that styling is done; if the activity is
        // not an NFilterChar the ClassCastException is printed and ignored.
        try {
            ((NFilterChar) activity).uiHandler.sendEmptyMessage(5);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return;

    }

    /**
     * set layout for spacer linear layout of input layout.
     * 
     * @param topMargin
     *            top margin
     */
    private void setSpacerTopMargin(int topMargin) {
        // The cast requires the spacer to sit in a LinearLayout.
        LinearLayout.LayoutParams vParams = (LinearLayout.LayoutParams) spacerLayout
                .getLayoutParams();

        // -1 keeps the current top margin.
        vParams.topMargin = topMargin == -1 ? vParams.topMargin : topMargin;

        spacerLayout.setLayoutParams(vParams);

    }

    /**
     * set margin for first button.
     * 
     * @param leftMargin
     *            left margin
     * @param rightMargin
     *            right margin
     */
    private void setFirstButtonMargins(int leftMargin, int rightMargin) {
        // Margins are raw pixels, while the width and height parts of firstSizeSpec are dp
        // converted to pixels; example: a spec with width part 40 and empty height part sets only
        // the width.
        LinearLayout.LayoutParams vParams = (LinearLayout.LayoutParams) firstButton
                .getLayoutParams();
        vParams.leftMargin = leftMargin;
        vParams.rightMargin = rightMargin;
        NFilterLOG
                .i(KeypadController.unscramble(const_.S1(2553)),
                        SecurityHelper.unscramble(const_.S1(2554)) + vParams.leftMargin
                                + KeypadController.unscramble(const_.S1(2555))
                                + vParams.rightMargin);

        if (firstSizeSpec != null) {
            NFilterLOG.i(SecurityHelper.unscramble(const_.S1(2556)),
                    KeypadController.unscramble(const_.S1(2557)) + firstSizeSpec);
            // Only two parts are read; a non-numeric part throws NumberFormatException to the
            // caller, after the margins are set but before the params are applied.
            String[] firstSizeSpecs = firstSizeSpec.split(SecurityHelper
                    .unscramble(const_.S1(2558)));
            if (firstSizeSpecs[0] != null && !firstSizeSpecs[0].equals("")) {
                vParams.width = (int) NFilterUtils.convertDpToPixel(
                        Integer.parseInt(firstSizeSpecs[0]),
                        activity.getApplicationContext());
            }
            if (firstSizeSpecs.length > 1 && firstSizeSpecs[1] != null && !firstSizeSpecs[1].equals("")) {
                vParams.height = (int) NFilterUtils.convertDpToPixel(
                        Integer.parseInt(firstSizeSpecs[1]),
                        activity.getApplicationContext());
            }
        }

        firstButton.setLayoutParams(vParams);
    }

    /**
     * compute size specs of the buttons if they are not set.
     * 
     * @param size
     *            the keypad's button size
     */
    private void computeButtonSizes(int size) {

        // Only empty specs are filled, so sizes set by the caller or earlier calls are kept.
        // Example: size 96 px gives (int)(96 / 1.2) = 80 px, converted to dp and appended after a
        // fixed prefix.
        if (firstSizeSpec == null || firstSizeSpec.equals("")) {

            firstSizeSpec = KeypadController.unscramble(const_.S1(2559))
                    + (int) NFilterUtils
                            .convertPixelsToDp((int) (size / 1.2),
                                    this.activity.getApplicationContext());
        }

        if (secondSizeSpec == null || secondSizeSpec.equals("")) {
            secondSizeSpec = SecurityHelper.unscramble(const_.S1(2560))
                    + (int) NFilterUtils
                            .convertPixelsToDp((int) (size / 1.2),
                                    this.activity.getApplicationContext());
        }
    }

    /**
     * get status bar height.
     * 
     * @return status bar height
     */
    private int getStatusBarHeight() {

        int result = 0;
        // Looks up a dimension resource by name; a result of 0 means none exists, and the height
        // then stays 0.
        int resourceId = activity.getResources().getIdentifier(
                KeypadController.unscramble(const_.S1(2561)),
                SecurityHelper.unscramble(const_.S1(2562)),
                KeypadController.unscramble(const_.S1(2563)));
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }

        return result;

    }

    /**
     * get activity.
     * 
     * @param secureInputView
     *            input view
     * @return activity activity
     */
    public static Activity getActivity(SecureInputView secureInputView) {
        // Static accessors give other classes access to private fields of a given instance.
        return secureInputView.activity;
    }

    /**
     * get layout.
     * 
     * @param secureInputView
     *            input view
     * @return content layout
     */
    public static LinearLayout getContentLayout(SecureInputView secureInputView) {
        return secureInputView.contentLayout;
    }

    /**
     * get layout.
     * 
     * @param secureInputView
     *            input view
     * @return root layout
     */
    public static RelativeLayout getRootLayout(SecureInputView secureInputView) {
        return secureInputView.rootLayout;
    }

    /**
     * set margin for second button.
     * 
     * @param leftMargin
     *            left margin
     * @param rightMargin
     *            right margin
     */
    private void setSecondButtonMargins(int leftMargin, int rightMargin) {
        // Mirror of setFirstButtonMargins using secondSizeSpec.
        LinearLayout.LayoutParams vParams = (LinearLayout.LayoutParams) secondButton
                .getLayoutParams();
        vParams.leftMargin = leftMargin;
        vParams.rightMargin = rightMargin;
        NFilterLOG
                .i(KeypadController.unscramble(const_.S1(2564)),
                        SecurityHelper.unscramble(const_.S1(2565)) + vParams.leftMargin
                                + KeypadController.unscramble(const_.S1(2566))
                                + vParams.rightMargin);
        // 레이아웃을 조정해주고,

        if (secondSizeSpec != null) {
            NFilterLOG.i(SecurityHelper.unscramble(const_.S1(2567)),
                    KeypadController.unscramble(const_.S1(2568)) + secondSizeSpec);
            String[] secondSizeSpecs = secondSizeSpec.split(SecurityHelper
                    .unscramble(const_.S1(2569)));
            if (secondSizeSpecs[0] != null && !secondSizeSpecs[0].equals("")) {
                vParams.width = (int) NFilterUtils.convertDpToPixel(
                        Integer.parseInt(secondSizeSpecs[0]),
                        activity.getApplicationContext());
            }
            if (secondSizeSpecs.length > 1 && secondSizeSpecs[1] != null && !secondSizeSpecs[1].equals("")) {
                vParams.height = (int) NFilterUtils.convertDpToPixel(
                        Integer.parseInt(secondSizeSpecs[1]),
                        activity.getApplicationContext());
            }
        }

        secondButton.setLayoutParams(vParams);

    }

    /**
     * set layout style for input field.
     * 
     * @param inputView
     *            input views's component
     * @param height
     *            height of the input field
     * @param topMargin
     *            top margin
     * @param leftMargin
     *            left margin
     * @param rightMargin
     *            right margin
     */
    private void layoutInput(EditText inputView, int height,
            int topMargin, int leftMargin, int rightMargin) {
        // The cast requires the given view to sit in a LinearLayout.
        LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) inputView
                .getLayoutParams();

        // -1 in any margin argument keeps the current value, so callers change only what they
        // pass.
        lParams.topMargin = topMargin == -1 ? lParams.topMargin : topMargin;

        lParams.leftMargin = leftMargin == -1 ? lParams.leftMargin : leftMargin;

        lParams.rightMargin = rightMargin == -1 ? lParams.rightMargin
                : rightMargin;
        // A spec overrides width, height and bottom margin, each converted from dp; empty parts
        // keep their values. Example: parts 200, empty, 8 set width and bottom margin only.
        if (inputSizeSpec != null) {
            NFilterLOG.i(
                    SecurityHelper.unscramble(const_.S1(2570)),
                    KeypadController.unscramble(const_.S1(2571)) + inputSizeSpec);
            String[] inputSizeSpecs = inputSizeSpec.split(SecurityHelper
                    .unscramble(const_.S1(2572)));
            if (inputSizeSpecs[0] != null && !inputSizeSpecs[0].equals("")) {
                lParams.width = (int) NFilterUtils.convertDpToPixel(
                        Integer.parseInt(inputSizeSpecs[0]),
                        activity.getApplicationContext());
            }
            if (inputSizeSpecs.length > 1 && inputSizeSpecs[1] != null
                    && !inputSizeSpecs[1].equals("")) {
                lParams.height = (int) NFilterUtils.convertDpToPixel(
                        Integer.parseInt(inputSizeSpecs[1]),
                        activity.getApplicationContext());
            }
            if (inputSizeSpecs.length > 2 && inputSizeSpecs[2] != null
                    && !inputSizeSpecs[2].equals("")) {
                lParams.bottomMargin = (int) NFilterUtils.convertDpToPixel(
                        Integer.parseInt(inputSizeSpecs[2]),
                        activity.getApplicationContext());
            }
        } else {
            // Without a spec, a non-zero inputHeight beats the height argument, and -1 keeps the
            // current height.
            if (inputHeight != 0) {
                lParams.height = inputHeight;
            } else {
                lParams.height = height == -1 ? lParams.height
                        : height;
            }
        }
        inputView.setLayoutParams(lParams);
    }

    /**
     * find all layout components. things such as rootview, tagLayout,
     * contentLayout, keypadContainer, bottomLayout, spacerLayout, labelView,
     * inputField, titleView, etc.
     */
    private void findViews() {
        // The keypad container being found marks the lookup as done, so repeated code 6 messages
        // do not search again.
        if (this.keypadContainer != null) {
            return;
        }
        // Each view is found by a resource name resolved in packageName; a missing view leaves
        // null, and later use throws NullPointerException, which onMessage catches.
        this.rootLayout = (RelativeLayout) activity
                .findViewById(activity.getResources().getIdentifier(KeypadController.unscramble(const_.S1(2573)), SecurityHelper.unscramble(const_.S1(2574)), this.packageName));
        this.layoutId = activity.getResources().getIdentifier(KeypadController.unscramble(const_.S1(2575)), SecurityHelper.unscramble(const_.S1(2574)),  this.packageName);
        // The background image is only looked up when a background colour is configured, and
        // applyStyle relies on that pairing.
        if (this.backgroundColor != null && !this.backgroundColor.equals("")) {
            this.backgroundImage = (ImageView) activity.findViewById(activity
                    .getResources().getIdentifier(KeypadController.unscramble(const_.S1(2576)), SecurityHelper.unscramble(const_.S1(2574)), packageName));
        }
        if (borderColor != null && !borderColor.equals("")) {
            // The border layout is the view with layoutId, found only when a border colour is
            // given.
            backgroundLayout = (LinearLayout) activity.findViewById(layoutId);
        }
        this.tagLayout = (RelativeLayout) activity
                .findViewById(activity.getResources().getIdentifier(KeypadController.unscramble(const_.S1(2577)), SecurityHelper.unscramble(const_.S1(2574)), this.packageName));
        // tagValue is set here so the layout methods can compare it before applyStyle runs.
        this.tagValue = StringUtils.nullToEmpty((String) this.tagLayout
                .getTag());
        this.contentLayout = (LinearLayout) activity
                .findViewById(activity.getResources().getIdentifier(KeypadController.unscramble(const_.S1(2578)), SecurityHelper.unscramble(const_.S1(2574)), this.packageName));
        this.keypadContainer = (LinearLayout) activity
                .findViewById(activity.getResources().getIdentifier(KeypadController.unscramble(const_.S1(2579)), SecurityHelper.unscramble(const_.S1(2574)), this.packageName));
        this.bottomLayout = (LinearLayout) activity
                .findViewById(activity.getResources().getIdentifier(KeypadController.unscramble(const_.S1(2580)), SecurityHelper.unscramble(const_.S1(2574)), this.packageName));
        this.spacerLayout = (LinearLayout) activity
                .findViewById(activity.getResources().getIdentifier(KeypadController.unscramble(const_.S1(2581)), SecurityHelper.unscramble(const_.S1(2574)), this.packageName));
        // Captured before any method changes the spacer margins.
        this.topMarginDefault = ((LinearLayout.LayoutParams) this.spacerLayout
                .getLayoutParams()).topMargin;
        this.labelView = (TextView) activity.findViewById(activity
                .getResources().getIdentifier(KeypadController.unscramble(const_.S1(2582)), SecurityHelper.unscramble(const_.S1(2574)), this.packageName));
        // getTextSize returns pixels, which is why adjustLayout sets the scaled size with the
        // pixel unit.
        this.defaultTextSize = this.labelView.getTextSize();

        if (this.title != null && !this.title.equals("")) {
            this.titleView = (TextView) activity.findViewById(activity
                    .getResources().getIdentifier(KeypadController.unscramble(const_.S1(2583)), SecurityHelper.unscramble(const_.S1(2574)), packageName));
        }
        this.inputField = (EditText) activity.findViewById(activity
                .getResources().getIdentifier(KeypadController.unscramble(const_.S1(2584)), SecurityHelper.unscramble(const_.S1(2574)), this.packageName));

        this.inputLayout = (LinearLayout) activity.findViewById(activity
                .getResources().getIdentifier(KeypadController.unscramble(const_.S1(2585)), SecurityHelper.unscramble(const_.S1(2574)), this.packageName));

        String[] iSpecs = null;
        // With an icon spec the icon view is found and its drawable set right away; applyStyle
        // sets it again and adds margins and colours.
        if (this.iconSpec != null && !this.iconSpec.equals("")) {
            iSpecs = this.iconSpec.split(KeypadController.unscramble(const_.S1(2586)));

            this.iconImage = (ImageView) activity.findViewById(activity
                    .getResources().getIdentifier(SecurityHelper.unscramble(const_.S1(2587)), KeypadController.unscramble(const_.S1(2588)), this.packageName));

            this.iconImage.setImageResource(activity.getResources()
                    .getIdentifier(iSpecs[0],
                            SecurityHelper.unscramble(const_.S1(2589)),
                            this.packageName));

            if (iSpecs.length > 2 && !iSpecs[2].equals("")) {
                this.iconLayout = (LinearLayout) activity
                        .findViewById(activity.getResources().getIdentifier(KeypadController.unscramble(const_.S1(2590)), SecurityHelper.unscramble(const_.S1(2574)), packageName));

            }

        } else if (this.hasIcon == true) {
            this.bitmapLayout = (LinearLayout) activity
                    .findViewById(activity.getResources().getIdentifier(KeypadController.unscramble(const_.S1(2591)), SecurityHelper.unscramble(const_.S1(2574)), this.packageName));

            if (this.hasBitmap == true) {
                if (this.bitmap != null) {
                    this.bitmapImage = (ImageView) activity.findViewById(activity.getResources().getIdentifier(KeypadController.unscramble(const_.S1(2592)), SecurityHelper.unscramble(const_.S1(2574)), this.packageName));

                } else {
                    this.bitmapImage = (ImageView) activity.findViewById(activity.getResources().getIdentifier(KeypadController.unscramble(const_.S1(2592)), SecurityHelper.unscramble(const_.S1(2574)), this.packageName));
                }
            }
        }

        if (hintText != null && !hintText.equals("")) {
            this.messageView = (TextView) activity.findViewById(activity.getResources().getIdentifier(KeypadController.unscramble(const_.S1(2593)), SecurityHelper.unscramble(const_.S1(2574)), this.packageName));
        }

        // Both buttons are always looked up; applyStyle and the margin methods use them
        // unconditionally.
        this.firstButton = (ImageButton) activity
                .findViewById(activity
                        .getResources()
                        .getIdentifier(
                                KeypadController.unscramble(const_.S1(2594)),
                                SecurityHelper.unscramble(const_.S1(2574)), this.packageName));
        this.secondButton = (ImageButton) activity
                .findViewById(activity
                        .getResources()
                        .getIdentifier(
                                KeypadController.unscramble(const_.S1(2595)),
                                SecurityHelper.unscramble(const_.S1(2574)), this.packageName));

        // Styling is queued as a separate message instead of called directly, so it runs after
        // this lookup finishes.
        handler.sendEmptyMessage(7);
    }

    /**
     * show root layout.
     */
    private void showRoot() {
        rootLayout.setVisibility(View.VISIBLE);
    }

    /**
     * adjust layout.
     * 
     * @param size
     *            the keypad's button size
     */
    public void adjustLayout(int size) {
        // A locked layout keeps all its current sizes.
        if (isLocked) {
            return;
        }

        // With no icon, the input layout gets a fixed 65 px height.
        if (!hasIcon) {
            LayoutParams inputParams = (LayoutParams) inputLayout
                    .getLayoutParams();
            inputParams.height = 65;
            inputLayout.setLayoutParams(inputParams);
        }
        // Example: size 100 gives a 70 px field height with 100 px side margins and the top margin
        // kept.
        layoutInput(inputField, (int) (size * 0.7), -1, 100, 100);

        LinearLayout.LayoutParams labelParams = (LayoutParams) labelView
                .getLayoutParams();

        labelParams.topMargin = labelParams.bottomMargin = 50;
        labelView.setLayoutParams(labelParams);
        // Off medium density the label grows by half, e.g. 20 px to 30 px, and the spacer's
        // original top margin is doubled.
        if (densityDpi != DisplayMetrics.DENSITY_MEDIUM) {
            this.labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    (int) (defaultTextSize * 1.5));
            this.setSpacerTopMargin(topMarginDefault * 2);
            // measure(0, 0) passes unspecified specs, so the buttons report their natural size.
            // Example: 80 by 60 fills an empty spec with width part 80 and height part 30.
            this.firstButton.measure(0, 0);
            this.secondButton.measure(0, 0);
            if (firstSizeSpec == null || firstSizeSpec.equals("")) {
                firstSizeSpec = this.firstButton.getMeasuredWidth()
                        + KeypadController.unscramble(const_.S1(2596))
                        + this.firstButton.getMeasuredHeight() / 2;
            }

            if (secondSizeSpec == null || secondSizeSpec.equals("")) {
                secondSizeSpec = this.secondButton.getMeasuredWidth()
                        + SecurityHelper.unscramble(const_.S1(2597))
                        + this.secondButton.getMeasuredHeight() / 2;
            }

        }

        // The wide 100 px margins go on the outer sides of the buttons, swapped when mirrored.
        if (mirrored) {
            setFirstButtonMargins(10, 100);
            setSecondButtonMargins(100, 10);
        } else {
            setFirstButtonMargins(100, 10);
            setSecondButtonMargins(10, 100);
        }
    }

    /**
     * reset layout to default layout.
     */
    public void resetLayout() {
        // Hiding the container and title and making the bottom row horizontal happens even when
        // locked; only the margin changes below are skipped.
        keypadContainer.setVisibility(View.GONE);

        if (this.titleView != null) {
            this.titleView.setVisibility(View.GONE);
        }

        bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
        bottomLayout.setGravity(Gravity.CENTER_VERTICAL);

        if (!isLocked) {
            LinearLayout.LayoutParams labelParams = (LayoutParams) bottomLayout
                    .getLayoutParams();
            labelParams.topMargin = 15;
            bottomLayout.setLayoutParams(labelParams);

            LinearLayout.LayoutParams inputParams = (LayoutParams) inputField
                    .getLayoutParams();
            inputParams.leftMargin = 10;
            inputParams.rightMargin = 0;
            inputParams.topMargin = 0;
            inputField.setLayoutParams(inputParams);

            LinearLayout.LayoutParams spacerParams = (LayoutParams) spacerLayout
                    .getLayoutParams();

            spacerParams.topMargin = 0;

            spacerLayout.setLayoutParams(spacerParams);
        }
    }

    /**
     * request findViews through the handler.
     */
    public void scheduleFindViews() {
        // Lookup runs later from the handler rather than inline.
        handler.sendEmptyMessage(6);
    }

    /**
     * hide title view.
     */
    public void collapseInput() {

        if (this.titleView != null) {
            this.titleView.setVisibility(View.GONE);
        }
        // The bottom row's top margin is reduced to 2 px only for one tag value and only when
        // unlocked.
        if (!this.isLocked && this.tagValue.equals(KeypadController.unscramble(const_.S1(2598)))) {
            LinearLayout.LayoutParams labelParams = (LayoutParams) bottomLayout
                    .getLayoutParams();

            labelParams.topMargin = 2;
            bottomLayout.setLayoutParams(labelParams);
        }
    }

    /**
     * expand layout.
     * 
     * @param size
     *            the keypad's button size
     */
    public void expandLayout(int size) {

        // Container, title and vertical bottom row change even when locked.
        keypadContainer.setVisibility(View.VISIBLE);
        if (titleView != null) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setGravity(Gravity.CENTER);
        }
        bottomLayout.setOrientation(LinearLayout.VERTICAL);

        if (isLocked) {

            return;
        }

        // Example: size 100 gives a 20 px spacer top margin and an 83 px field height, (int)(100 /
        // 1.2).
        setSpacerTopMargin(size / 5);

        layoutInput(inputField, (int) (size / 1.2), 15, 40, 40);
        if (mirrored) {
            setFirstButtonMargins(5, 80);
            setSecondButtonMargins(80, 5);
        } else {

            setFirstButtonMargins(80, 5);
            setSecondButtonMargins(5, 80);
        }

        // Fills any still empty size specs from the keypad button size.
        computeButtonSizes(size);

        return;

    }

    @Override
    public void onMessage(Message msg) {

        switch (msg.what) {

        case 6:
            try {
                findViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        case 7:
            try {
                applyStyle();
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        case 8:
            try {
                showRoot();
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        }
    }

    /**
     * prepare input layout.
     * 
     * @param option
     *            layout option
     * @param size
     *            the keypad's button size
     * @param locationY
     *            screen y position the content's bottom edge is placed at
     */
    public void prepareInput(String option, int size, int locationY) {

        if (titleView != null) {
            titleView.setVisibility(View.GONE);
        }

        // This image view is looked up by name on every call and hidden; a missing view throws
        // NullPointerException to the caller.
        ImageView topView = (ImageView) activity.findViewById(activity
                .getResources().getIdentifier(KeypadController.unscramble(const_.S1(2599)), SecurityHelper.unscramble(const_.S1(2600)), this.packageName));
        topView.setVisibility(View.GONE);

        // The root becomes transparent whenever backgroundColor is non-null, even if empty.
        if (backgroundColor != null) {
            rootLayout.setBackgroundColor(Color.TRANSPARENT);
        }

        if (!this.isLocked) {
            LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

            // The params created just above are replaced by the field's current params, which are
            // then changed in place.
            inputParams = (LayoutParams) inputField.getLayoutParams();
            inputParams.topMargin = 10;

            // One option value gives 20 px bottom margins to the field and the spacer; any other
            // gives 10 px.
            if (option.equals(KeypadController.unscramble(const_.S1(2601)))) {
                inputParams.bottomMargin = 20;
            } else {
                inputParams.bottomMargin = 10;
            }
            // Weights 1 and 2 split the free width between the field and the spacer.
            inputParams.weight = 1;
            inputField.setLayoutParams(inputParams);

            LinearLayout.LayoutParams spacerParams = (LayoutParams) spacerLayout
                    .getLayoutParams();

            spacerParams.topMargin = 10;

            if (option.equals(SecurityHelper.unscramble(const_.S1(2602)))) {
                spacerParams.bottomMargin = 20;
            } else {
                spacerParams.bottomMargin = 10;
            }
            spacerParams.weight = 2;

            spacerLayout.setLayoutParams(spacerParams);

            // The field is measured at its natural size so its height can size the buttons.
            // Example: height 60 fills an empty spec with 60 on medium density, otherwise 30.
            this.inputField.measure(0, 0);
            if (firstSizeSpec == null || firstSizeSpec.equals("")) {
                firstSizeSpec = KeypadController.unscramble(const_.S1(2603));
                firstSizeSpec += densityDpi == DisplayMetrics.DENSITY_MEDIUM ? inputField
                        .getMeasuredHeight() : inputField.getMeasuredHeight() / 2 + "";
            }
            if (secondSizeSpec == null || secondSizeSpec.equals("")) {
                secondSizeSpec = SecurityHelper.unscramble(const_.S1(2604));
                secondSizeSpec += densityDpi == DisplayMetrics.DENSITY_MEDIUM ? inputField
                        .getMeasuredHeight() : (inputField.getMeasuredHeight() / 2) + "";
            }
            setFirstButtonMargins(10, 10);
            setSecondButtonMargins(10, 10);
            // ViewLayoutTask is posted to run after the content layout's pending work, with the
            // target bottom position.
            contentLayout.post(new ViewLayoutTask(this, locationY));
        }

        // These changes happen even when locked.
        bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
        bottomLayout.setBackgroundColor(Color.WHITE);
        bottomLayout.setGravity(Gravity.CENTER_VERTICAL);

        keypadContainer.setBackgroundResource(activity.getResources()
                .getIdentifier(KeypadController.unscramble(const_.S1(2605)),
                        SecurityHelper.unscramble(const_.S1(2606)),
                        this.packageName)
                        );

        this.inputLayout.setVisibility(View.GONE); // 입력 + 라벨 기본 숨김처리
    }

    /**
     * shrink layout.
     * 
     * @param size
     *            the keypad's button size
     */
    public void shrinkLayout(int size) {

        // Input area and title are hidden even when locked.
        inputLayout.setVisibility(View.GONE);

        if (titleView != null) {
            titleView.setVisibility(View.GONE);
        }

        if (isLocked) {
            return;
        }

        // Button margins here are 40 and 5 px, narrower than in expandLayout.
        if (mirrored) {
            setFirstButtonMargins(5, 40);
            setSecondButtonMargins(40, 5);
        } else {
            setFirstButtonMargins(40, 5);
            setSecondButtonMargins(5, 40);
        }

        computeButtonSizes(size);

        // For one tag value the field and spacer also get the expanded sizes: with size 100, a 20
        // px spacer top margin and an 83 px field height with 15 px top and 40 px side margins.
        if (tagValue.equals(KeypadController.unscramble(const_.S1(2607)))) {

            LinearLayout.LayoutParams inputParams = (LayoutParams) inputField
                    .getLayoutParams();
            inputParams.topMargin = 5;

            inputField.setLayoutParams(inputParams);

            LinearLayout.LayoutParams spacerParams = (LayoutParams) spacerLayout
                    .getLayoutParams();

            spacerParams.topMargin = 5;

            spacerLayout.setLayoutParams(spacerParams);

            setSpacerTopMargin(size / 5);
            layoutInput(inputField, (int) (size / 1.2), 15, 40, 40);
        }
    }

    /**
     * set input layout in compact mode.
     * 
     * @param size
     *            the keypad's button size
     */
    public void setCompactLayout(int size) {

        if (isLocked) {

            return;
        }
        // Same fixed 65 px input layout height as adjustLayout when there is no icon.
        if (!hasIcon) {
            LayoutParams inputParams = (LayoutParams) inputLayout
                    .getLayoutParams();
            inputParams.height = 65;
            inputLayout.setLayoutParams(inputParams);
        }

        // Example: size 100 gives a 70 px field with 200 px side margins.
        layoutInput(inputField, (int) (size * 0.7), -1, 200, 200);

        LinearLayout.LayoutParams lParams = (LayoutParams) labelView
                .getLayoutParams();

        lParams.topMargin = lParams.bottomMargin = 25;
        labelView.setLayoutParams(lParams);

        // The 300 px margins are on the outer sides of the buttons and swap when mirrored.
        if (!mirrored) {

            setFirstButtonMargins(300, 10);
            setSecondButtonMargins(10, 300);
        } else {
            setFirstButtonMargins(10, 300);
            setSecondButtonMargins(300, 10);
        }
    }
}

/*
 * Computes keypad geometry for the current screen. It reads the display size, orientation, size
 * class and density, then turns a grid of rows and columns into a cell size and a button size in
 * pixels. Every constructor runs initConfig, and so do refresh, setKeyboardType and
 * setKeyboardTypeAndMode. initConfig re-reads the orientation, reloads the display size unless
 * full-width mode is on, and re-detects the size class and density. Cell and button sizes stay 0
 * until setGrid supplies nonzero rows and columns; after that, each of those calls also recomputes
 * them through recalculate. Either activity or context may be null, and every screen query uses
 * whichever one is set.
 */
package com.melvivio.nfilter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.NFilterUtils;
import com.cyvinix.const_;

public class ScreenLayout {

    /**
     * The percent constructor's useRealSize=false path sets only context and leaves activity null;
     * its true path sets only activity. Every other constructor sets both from the same cast.
     */
    private Activity activity = null;
    private Context context = null;
    /**
     * Pixel dimensions. initConfig overwrites them from the display unless fullWidthMode is set,
     * and applyMode reorders them for an orientation.
     */
    private int width = 0;
    private int height = 0;
    /**
     * Fixed value scaled by density in getPercentPixels. It is separate from the float percent
     * parameter of the third constructor, which shadows it there.
     */
    private int percent = 50;
    /**
     * density and densityDpi are filled from display metrics by detectScreenLayout during every
     * initConfig.
     */
    private float density = 1.0f;
    private int densityDpi = 0;
    private int cellSize = 0; // 셀 사이즈
    /**
     * Like cellSize, buttonSize and halfCell are written only by recalculate, so they stay 0 until
     * rows and columns are both nonzero.
     */
    private int buttonSize = 0;
    private int halfCell = 0;

    /**
     * initConfig resets layoutVersion to 1 and landscapeOrientation to the landscape constant each
     * time, and stores the configuration's orientation in orientation.
     */
    public int layoutVersion;
    public int orientation;
    public int landscapeOrientation;
    /**
     * When true, initConfig keeps the width and height set by the constructor instead of
     * re-reading the display.
     */
    private boolean fullWidthMode = false;
    /**
     * Set by detectScreenLayout for small, normal, large and xlarge screens; any other size class
     * leaves the previous value.
     */
    private String layoutName = "";
    /**
     * setPortrait and setLandscape pass this back through setKeyboardTypeAndMode, so changing
     * orientation keeps the current type.
     */
    private String keyboardType;
    /**
     * Nonzero only through the two-argument constructor; readDisplaySize then uses it instead of
     * the display width.
     */
    private int fixedWidth = 0;
    /**
     * Set only by setGrid. recalculate returns early while either of these is 0, which also keeps
     * the divisions below from dividing by zero.
     */
    private int rows = 0;
    private int columns = 0;
    private int selectedKey = 0;
    /**
     * Converted to pixels and subtracted from the landscape button size.
     */
    private int marginDp = 10;

    /**
     * Each constructor assigns its own default keyboardType first, then sets the context fields,
     * and calls initConfig last so that setup sees them.
     */
    public ScreenLayout(Context paramContext) {
        keyboardType = StringDecoder.unscramble(const_.S1(2399));
        NFilterLOG.i(NFilterSettings.decode(const_.S1(2400)),
                StringDecoder.unscramble(const_.S1(2401)));
        // paramContext must be an Activity; otherwise this cast throws ClassCastException.
        activity = (Activity) paramContext;
        context = paramContext;
        initConfig();
    }

    /**
     * prefWidth replaces the display width whenever it is nonzero, because readDisplaySize checks
     * fixedWidth; 0 means the display width is used.
     */
    public ScreenLayout(Context paramContext, int prefWidth) {
        keyboardType = NFilterSettings.decode(const_.S1(2402));
        NFilterLOG
                .i(StringDecoder.unscramble(const_.S1(2403)),
                NFilterSettings.decode(const_.S1(2404)));

        activity = (Activity) paramContext;
        context = paramContext;
        fixedWidth = prefWidth;
        initConfig();
    }

    /**
     * With useRealSize, the size comes from the real display size, with the height scaled by
     * percent and then doubled. Otherwise it comes from the resource display metrics. Unless
     * fullWidth is true, initConfig then replaces both values with the display size.
     */
    public ScreenLayout(Context paramContext, boolean fullWidth,
            float percent, boolean useRealSize) {
        keyboardType = StringDecoder.unscramble(const_.S1(2405));

        NFilterLOG.i(NFilterSettings.decode(const_.S1(2406)),
                StringDecoder.unscramble(const_.S1(2407)) + height
                + (NFilterSettings.decode(const_.S1(2408)))
                + width + (StringDecoder.unscramble(const_.S1(2409)))
                + useRealSize);

        if (useRealSize) {
            activity = (Activity) paramContext;
            fullWidthMode = fullWidth;
            // For example, a 1080 x 2340 display with percent 0.5 gives {1080, 1170}, so height
            // becomes 2340 and width 1080.
            int[] displaySizes = getRealSizeScaled(percent);
            height = displaySizes[1] * 2;
            width = displaySizes[0];
        } else {
            Resources resource = paramContext.getResources();
            DisplayMetrics displayMetrics = resource.getDisplayMetrics();
            // Stored crosswise: widthPixels goes into height and heightPixels into width.
            height = displayMetrics.widthPixels;
            width = displayMetrics.heightPixels;
            context = paramContext;
            fullWidthMode = fullWidth;
        }
        initConfig();
    }

    /**
     * The explicit dimensions are stored crosswise: paramWidth goes into height and paramHeight
     * into width. They survive initConfig only when fullWidth is true, since otherwise
     * readDisplaySize overwrites them.
     */
    public ScreenLayout(Context paramContext, boolean fullWidth,
            int paramWidth, int paramHeight) {
        keyboardType = NFilterSettings.decode(const_.S1(2410));
        NFilterLOG.i(StringDecoder.unscramble(const_.S1(2411)),
                NFilterSettings.decode(const_.S1(2412)));

        activity = (Activity) paramContext;
        context = paramContext;
        fullWidthMode = fullWidth;
        width = paramHeight;
        height = paramWidth;

        initConfig();
    }

    /**
     * Returns the landscape button size. On release version 3 or on a tablet, it is half the
     * height split over the rows. On other devices, it is the height minus three status-bar
     * heights, split over the rows. The margin in pixels is subtracted last. For example, height
     * 1080, a 72 px status bar, 4 rows and a 30 px margin give (1080 - 216) / 4 = 216, minus 30 =
     * 186.
     */
    private int computeLandscapeButtonSize() {
        String tag = const_.S1(2413);
        NFilterLOG.i(StringDecoder.unscramble(tag),
                NFilterSettings.decode(const_.S1(2414)) + width
                + (StringDecoder.unscramble(const_.S1(2415))) + height);

        NFilterLOG.i(NFilterSettings.decode(const_.S1(2416)),
                StringDecoder.unscramble(const_.S1(2417)) + rows
                + (NFilterSettings.decode(const_.S1(2418))) + height);
        int buttonSize = 0;

        // The tablet check below uses the activity when present, else the context; both branches
        // use the same formulas.
        if (NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT) == 3) {
            buttonSize = height / 2 / rows;
        } else {
            if (activity == null) {

                if (NFilterUtils.isTablet(context)) {
                    buttonSize = height / 2 / rows;
                } else {
                    // When getStatusBarHeight returns 0, no offset is taken and the full height is
                    // divided.
                    int heightOff = 3 * getStatusBarHeight();
                    buttonSize = (height - heightOff) / rows;
                }
            } else {
                if (NFilterUtils.isTablet(activity)) {
                    buttonSize = height / 2 / rows;
                } else {
                    int heightOff = 3 * getStatusBarHeight();
                    buttonSize = (height - heightOff) / rows;
                }
            }
        }

        NFilterLOG.i(StringDecoder.unscramble(tag),
                NFilterSettings.decode(const_.S1(2419)) + buttonSize);

        // The margin conversion also uses the activity when present, else the context.
        int margin = 0;
        if (activity != null) {
            margin = (int) NFilterUtils.convertDpToPixel(marginDp, activity);
        } else {
            margin = (int) NFilterUtils.convertDpToPixel(marginDp, context);
        }
        return buttonSize - margin;
    }

    /**
     * 그리드 기준으로 셀 크기와 버튼 크기를 계산한다.
     */
    private void recalculate() {

        // If either grid dimension is 0, every size keeps its old value.
        if (columns == 0) {
            return;
        }

        if (rows == 0) {
            return;
        }

        // The cell size depends only on width and columns; the button size depends on height, rows
        // and orientation.
        cellSize = computeCellSize();

        // Both release branches choose the same way. The formula follows the orientation that
        // initConfig read from the configuration, not the mode passed to applyMode, so
        // setLandscape on a device in portrait still gets the portrait formula.
        if (NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT) == 3) {

            if (orientation == landscapeOrientation) {
                buttonSize = computeLandscapeButtonSize();
            } else {
                buttonSize = computePortraitButtonSize();
            }
        } else {
            if (orientation == landscapeOrientation) {
                buttonSize = computeLandscapeButtonSize();
            } else {
                buttonSize = computePortraitButtonSize();
            }

        }

        NFilterLOG.i(StringDecoder.unscramble(const_.S1(2420)),
                NFilterSettings.decode(const_.S1(2421)) + buttonSize);

        // For example, a cell size of 108 gives 54; odd sizes round down.
        halfCell = cellSize / 2;

    }

    /**
     * Splits the width into equal cells and drops the leftover pixels, which equals width /
     * columns in integer division. recalculate guarantees columns is nonzero.
     */
    private int computeCellSize() {
        // For example, width 1085 with 10 columns gives extra 5, domain 1080 and a cell of 108.
        int extra = width % columns;
        int domain = width - extra;
        int retVal = domain / columns;

        String tag = const_.S1(2487);
        NFilterLOG.i(StringDecoder.unscramble(tag),
                NFilterSettings.decode(const_.S1(2488)) + width);
        NFilterLOG.i(StringDecoder.unscramble(tag),
                NFilterSettings.decode(const_.S1(2489)) + domain);
        NFilterLOG.i(StringDecoder.unscramble(tag),
                NFilterSettings.decode(const_.S1(2490)) + extra);
        NFilterLOG.i(StringDecoder.unscramble(tag),
                NFilterSettings.decode(const_.S1(2491)) + retVal);

        return retVal;
    }

    public int getHeight() {
        return height;
    }

    public int getCellSize() {
        return cellSize;
    }

    /**
     * Scales the fixed value 50 by density and truncates, so density 2.75 gives 137.
     */
    public int getPercentPixels() {
        return (int) (percent * density);
    }

    public int getWidth() {
        return width;
    }

    public String getLayoutName() {
        return layoutName;
    }

    /**
     * Re-reads orientation, size and density, then recomputes the sizes against the grid already
     * set.
     */
    public void refresh() {
        NFilterLOG.i(StringDecoder.unscramble(const_.S1(2492)),
                NFilterSettings.decode(const_.S1(2493)));
        initConfig();
        recalculate();
    }

    public void setSelectedKey(int key) {
        selectedKey = key;
    }

    // width 그리드 수, Height 그리드 수
    public void setGrid(int width, int height) {
        // The parameters shadow the width and height fields, so only rows and columns change here;
        // the pixel size stays the same.
        rows = height;
        columns = width;
        recalculate();
    }

    /**
     * Keeps the current keyboardType and reorders width and height for portrait through
     * setKeyboardTypeAndMode.
     */
    public void setPortrait() {
        setKeyboardTypeAndMode(keyboardType, Configuration.ORIENTATION_PORTRAIT);
    }

    public void setLandscape() {
        setKeyboardTypeAndMode(keyboardType, Configuration.ORIENTATION_LANDSCAPE);
    }

    /**
     * No applyMode step runs here, so width and height keep the order that initConfig leaves.
     */
    public void setKeyboardType(String type) {
        NFilterLOG.i(StringDecoder.unscramble(const_.S1(2494)),
                NFilterSettings.decode(const_.S1(2495)));
        NFilterLOG.i(StringDecoder.unscramble(const_.S1(2496)),
                NFilterSettings.decode(const_.S1(2497)));

        keyboardType = type;

        initConfig();
        recalculate();
    }

    /**
     * The order matters. initConfig first reloads the display size, applyMode then orders it for
     * the requested orientation, and recalculate last derives sizes from the ordered values.
     */
    public void setKeyboardTypeAndMode(String type, int mode) {
        NFilterLOG.i(NFilterSettings.decode(const_.S1(2498)),
                StringDecoder.unscramble(const_.S1(2499)));
        NFilterLOG.i(NFilterSettings.decode(const_.S1(2500)),
                StringDecoder.unscramble(const_.S1(2501)));

        keyboardType = type;
        initConfig();
        // A mode other than portrait or landscape skips applyMode, so the dimensions stay as
        // initConfig left them.
        switch (mode) {
        case Configuration.ORIENTATION_PORTRAIT:
            applyMode(Configuration.ORIENTATION_PORTRAIT);
            break;
        case Configuration.ORIENTATION_LANDSCAPE:
            applyMode(Configuration.ORIENTATION_LANDSCAPE);
            break;
        }

        recalculate();
    }

    public int getButtonSize() {
        return buttonSize;
    }

    public int getHalfCell() {
        return halfCell;
    }

    /**
     * Both release branches return half the height split over the rows, with no margin. rows is
     * nonzero because recalculate checks it.
     */
    private int computePortraitButtonSize() {

        int buttonSize = 0;
        if (NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT) == 3) {
            // For example, height 2340 with 5 rows gives 2340 / 2 / 5 = 234.
            buttonSize = height / 2 / rows;

        } else {
            buttonSize = height / 2 / rows;

        }

        NFilterLOG.i(StringDecoder.unscramble(const_.S1(2479)),
                (NFilterSettings.decode(const_.S1(2480)))
                + buttonSize);

        return buttonSize;

    }

    public int getDensityDpi() {
        return densityDpi;
    }

    /**
     * Classifies the screen by the size bits of the configuration's screenLayout, sets layoutName
     * for four of the classes, and stores densityDpi and density from display metrics. With an
     * activity, the metrics come from its window manager's default display; otherwise they come
     * from the context's resources.
     */
    private void detectScreenLayout() {
        String configDensitySep = const_.S1(2422);
        String densitySep = const_.S1(2423);
        String configSizeSep = const_.S1(2424);
        String sizeSep = const_.S1(2425);
        String tag = const_.S1(2426);
        String configTag = const_.S1(2427);
        if (activity != null) {

            // This switch only logs; the if chain below chooses layoutName.
            switch (activity.getResources().getConfiguration().screenLayout
                    & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_UNDEFINED:
                NFilterLOG.i(StringDecoder.unscramble(tag),
                        NFilterSettings.decode(const_.S1(2432)) + width + StringDecoder.unscramble(sizeSep) + height);
                break;
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                NFilterLOG.i(NFilterSettings.decode(configTag),
                        StringDecoder.unscramble(const_.S1(2431)) + width + NFilterSettings.decode(configSizeSep) + height);
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                NFilterLOG.i(StringDecoder.unscramble(tag),
                        NFilterSettings.decode(const_.S1(2430)) + width + StringDecoder.unscramble("") + height);
                break;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                NFilterLOG.i(NFilterSettings.decode(configTag),
                        StringDecoder.unscramble(const_.S1(2429)) + width + NFilterSettings.decode(configSizeSep) + height);
                break;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                NFilterLOG.i(StringDecoder.unscramble(tag),
                        NFilterSettings.decode(const_.S1(2428)) + width + StringDecoder.unscramble(sizeSep) + height);
                break;
            default:
                NFilterLOG.i(NFilterSettings.decode(configTag),
                        StringDecoder.unscramble("") + width + NFilterSettings.decode(configSizeSep) + height);
                break;

            }

            // The mask keeps only the size-class bits of screenLayout and ignores the other flags
            // packed into it.
            if ((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                NFilterLOG.i(StringDecoder.unscramble(tag),
                        NFilterSettings.decode(const_.S1(2433)) + width + StringDecoder.unscramble(sizeSep) + height);
                layoutName = NFilterSettings.decode(const_.S1(2434));

            } else if ((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                NFilterLOG.i(StringDecoder.unscramble(tag),
                        NFilterSettings.decode(const_.S1(2435)) + width + StringDecoder.unscramble(sizeSep) + height);
                layoutName = NFilterSettings.decode(const_.S1(2436));
            } else if ((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                NFilterLOG.i(StringDecoder.unscramble(tag),
                        NFilterSettings.decode(const_.S1(2437)) + width + StringDecoder.unscramble("") + height);
                layoutName = NFilterSettings.decode(const_.S1(2438));
            } else if ((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
                NFilterLOG.i(StringDecoder.unscramble(tag),
                        NFilterSettings.decode(const_.S1(2439)) + width + StringDecoder.unscramble(sizeSep) + height);
                layoutName = NFilterSettings.decode(const_.S1(2440));
            } else {
                // An undefined or unknown size class only logs and keeps layoutName unchanged.
                NFilterLOG.i(StringDecoder.unscramble(tag),
                        NFilterSettings.decode(const_.S1(2441)) + width + StringDecoder.unscramble(sizeSep) + height);
            }

            // Filled from the default display of the activity's window manager.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay()
                    .getMetrics(displayMetrics);

            // These two assignments are the only lasting effect of the density section; the checks
            // below only log.
            densityDpi = displayMetrics.densityDpi;
            density = displayMetrics.density;

            if (densityDpi == DisplayMetrics.DENSITY_HIGH) {
                NFilterLOG.i(
                        NFilterSettings.decode(configTag),
                        StringDecoder.unscramble(const_.S1(2442))
                        + densityDpi
                        + NFilterSettings.decode(configDensitySep) + density);
            } else if (densityDpi == DisplayMetrics.DENSITY_MEDIUM) {
                NFilterLOG
                .i(
                        StringDecoder.unscramble(tag),
                        NFilterSettings.decode(const_.S1(2443))
                        + densityDpi
                        + StringDecoder.unscramble(densitySep) + density);
            } else if (densityDpi == DisplayMetrics.DENSITY_LOW) {
                NFilterLOG.i(
                        NFilterSettings.decode(configTag),
                        StringDecoder.unscramble(const_.S1(2444))
                        + densityDpi
                        + NFilterSettings.decode(configDensitySep) + density);
            } else {
                NFilterLOG.i(
                        StringDecoder.unscramble(tag),
                        NFilterSettings.decode(const_.S1(2445))
                        + densityDpi
                        + StringDecoder.unscramble(densitySep) + density);
            }

        } // activity != null
        else {
            // Same classification as the activity branch, read through the context's resources.
            String contextSizeSep = const_.S1(2446);

            switch (context.getResources().getConfiguration().screenLayout
                    & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_UNDEFINED:
                NFilterLOG.i(
                        NFilterSettings.decode(configTag),
                        StringDecoder.unscramble(const_.S1(2451)) + width + NFilterSettings.decode(configSizeSep) + height);
                break;
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                NFilterLOG.i(
                        StringDecoder.unscramble(tag),
                        NFilterSettings.decode(const_.S1(2450)) + width + StringDecoder.unscramble(sizeSep) + height);
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                NFilterLOG.i(
                        NFilterSettings.decode(configTag),
                        StringDecoder.unscramble(const_.S1(2449)) + width + NFilterSettings.decode(contextSizeSep) + height);
                break;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                NFilterLOG.i(
                        StringDecoder.unscramble(tag),
                        NFilterSettings.decode(const_.S1(2448)) + width + StringDecoder.unscramble(sizeSep) + height);
                break;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                NFilterLOG.i(
                        NFilterSettings.decode(configTag),
                        StringDecoder.unscramble(const_.S1(2447)) + width + NFilterSettings.decode(configSizeSep) + height);
                break;
            default:
                NFilterLOG.i(
                        StringDecoder.unscramble(tag),
                        NFilterSettings.decode("") + width + StringDecoder.unscramble(sizeSep) + height);
                break;
            }

            if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                NFilterLOG.i(
                        NFilterSettings.decode(configTag),
                        StringDecoder.unscramble(const_.S1(2452)) + width + NFilterSettings.decode(configSizeSep) + height);

                layoutName = StringDecoder.unscramble(const_.S1(2453));
            } else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                NFilterLOG.i(
                        NFilterSettings.decode(configTag),
                        StringDecoder.unscramble(const_.S1(2454)) + width + NFilterSettings.decode(configSizeSep) + height);
                layoutName = StringDecoder.unscramble(const_.S1(2455));
            } else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                NFilterLOG.i(
                        NFilterSettings.decode(configTag),
                        StringDecoder.unscramble(const_.S1(2456)) + width + NFilterSettings.decode(contextSizeSep) + height);
                layoutName = StringDecoder.unscramble(const_.S1(2457));
            } else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
                NFilterLOG.i(
                        NFilterSettings.decode(configTag),
                        StringDecoder.unscramble(const_.S1(2458)) + width + NFilterSettings.decode(configSizeSep) + height);
                layoutName = StringDecoder.unscramble(const_.S1(2459));
            } else {
                NFilterLOG.i(
                        NFilterSettings.decode(configTag),
                        StringDecoder.unscramble(const_.S1(2460)) + width + NFilterSettings.decode(configSizeSep) + height);
            }

            // Display metrics from resources, used when no activity is set.
            Resources resource = context.getResources();

            DisplayMetrics displayMetrics = resource.getDisplayMetrics();

            densityDpi = displayMetrics.densityDpi;
            density = displayMetrics.density;

            if (densityDpi == DisplayMetrics.DENSITY_HIGH) {
                NFilterLOG.i(
                        StringDecoder.unscramble(tag),
                        NFilterSettings.decode(const_.S1(2461))
                        + densityDpi
                        + StringDecoder.unscramble(densitySep) + density);
            } else if (densityDpi == DisplayMetrics.DENSITY_MEDIUM) {
                NFilterLOG
                .i(
                        NFilterSettings.decode(configTag),
                        StringDecoder.unscramble(const_.S1(2462))
                        + densityDpi
                        + NFilterSettings.decode(configDensitySep) + density);
            } else if (densityDpi == DisplayMetrics.DENSITY_LOW) {
                NFilterLOG.i(
                        StringDecoder.unscramble(tag),
                        NFilterSettings.decode(const_.S1(2463))
                        + densityDpi
                        + StringDecoder.unscramble(densitySep) + density);
            } else {
                NFilterLOG.i(
                        NFilterSettings.decode(configTag),
                        StringDecoder.unscramble(const_.S1(2464))
                        + densityDpi
                        + NFilterSettings.decode(configDensitySep) + density);
            }

        }

    }

    /**
     * Reorders width and height for an orientation: landscape makes height the smaller value and
     * width the larger, and portrait does the reverse. The old values are read crosswise, so
     * tempWidth comes from height. Equal sides leave both values unchanged, and any other mode
     * changes nothing.
     */
    private void applyMode(int mode) {
        String heightLabel = const_.S1(2466);
        String widthLabel = const_.S1(2467);
        NFilterLOG.i(StringDecoder.unscramble(const_.S1(2465)),
                NFilterSettings.decode(heightLabel) + this.height + StringDecoder.unscramble(widthLabel) + this.width);
        int tempWidth = this.height;
        int tempHeight = this.width;
        String widthPrefix = const_.S1(2468);
        String heightPrefix = const_.S1(2469);
        switch (mode) {
        case Configuration.ORIENTATION_LANDSCAPE:
            // Height takes the smaller of the two old values.
            if (tempWidth > tempHeight) {
                this.height = tempHeight;
            } else {
                this.height = tempWidth;
            }
            // Compares against the old width, still in this.width; either way width ends up as the
            // larger value. For example, width 1080 and height 2340 give height 1080, the test
            // 1080 < 1080 fails, and width becomes tempWidth = 2340.
            if (this.height < this.width) {
                this.width = tempHeight;
            } else {
                this.width = tempWidth;
            }

            NFilterLOG.i(
                    StringDecoder.unscramble(const_.S1(2470)),
                    NFilterSettings.decode(heightLabel) + this.height + StringDecoder.unscramble(widthLabel) + this.width);
            break;
        // Height takes the larger of the two old values.
        case Configuration.ORIENTATION_PORTRAIT:
            if (tempWidth > tempHeight) {
                this.height = tempWidth;
            } else {
                this.height = tempHeight;
            }

            // Width ends up as the smaller value. For example, width 2340 and height 1080 give
            // height 2340, the test 2340 > 2340 fails, and width becomes tempWidth = 1080.
            if (this.height > this.width) {
                this.width = tempHeight;
            } else {
                this.width = tempWidth;
            }

            NFilterLOG.i(
                    NFilterSettings.decode(const_.S1(2471)),
                    StringDecoder.unscramble(heightPrefix) + this.height + NFilterSettings.decode(widthPrefix) + this.width);
            break;
        }

        NFilterLOG.i(NFilterSettings.decode(const_.S1(2472)),
                StringDecoder.unscramble(heightPrefix) + this.height + NFilterSettings.decode(widthPrefix) + this.width);
    }

    /**
     * Returns {real width, real height times percent}; only the height is scaled.
     */
    private int[] getRealSizeScaled(float percent) {
        int[] realDisplaySize;
        if (activity != null) {
            realDisplaySize = NFilterUtils.getRealDisplaySize(activity);
        } else {
            realDisplaySize = NFilterUtils.getRealDisplaySize(context);
        }

        int width = realDisplaySize[0];
        // The int cast truncates, so 2341 x 0.5 = 1170.5 becomes 1170.
        int height = (int) (realDisplaySize[1] * percent);
        return new int[] { width, height };
    }

    /**
     * Looks up a dimension resource by name and returns its size in pixels. getIdentifier returns
     * 0 when nothing matches, so the result stays 0.
     */
    private int getStatusBarHeight() {
        int result = 0;

        if (activity != null) {
            int resourceId = activity
                    .getResources()
                    .getIdentifier(StringDecoder.unscramble(const_.S1(2473)), NFilterSettings.decode(const_.S1(2474)), StringDecoder.unscramble(const_.S1(2475)));
            // Only a found resource is read; a result of 0 removes the status-bar offset from the
            // landscape formula.
            if (resourceId > 0) {
                result = activity.getResources().getDimensionPixelSize(
                        resourceId);
            }
        } else {
            int resourceId = context.getResources().getIdentifier(NFilterSettings.decode(const_.S1(2476)), StringDecoder.unscramble(const_.S1(2477)), NFilterSettings.decode(const_.S1(2478)));
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(
                        resourceId);
            }
        }

        return result;
    }

    /**
     * Loads the real display size into width and height, using the activity when present, else the
     * context.
     */
    private void readDisplaySize() {
        int[] displaySizes;
        if (activity != null) {
            displaySizes = NFilterUtils.getRealDisplaySize(activity);
        } else {
            displaySizes = NFilterUtils.getRealDisplaySize(context);
        }

        // fixedWidth replaces only the width; the height always comes from the display.
        this.width = (this.fixedWidth == 0) ? displaySizes[0] : this.fixedWidth;
        this.height = displaySizes[1];
    }

    /**
     * Shared setup for every constructor and each re-layout call. It resets the orientation
     * constants, reads the current orientation, reloads the display size unless fullWidthMode is
     * set, and then detects the size class and density. Because the size is read before detection,
     * detectScreenLayout's logs show the new size.
     */
    private void initConfig() {
        NFilterLOG.i(StringDecoder.unscramble(const_.S1(2481)),
                NFilterSettings.decode(const_.S1(2482)));

        // Reassigned on each call, so the orientation comparison in recalculate always uses the
        // landscape constant.
        landscapeOrientation = Configuration.ORIENTATION_LANDSCAPE;
        layoutVersion = 1;

        if (activity != null) {

            this.orientation = activity.getResources().getConfiguration().orientation;
        } else {
            this.orientation = context.getResources().getConfiguration().orientation;
        }

        NFilterLOG
                .i(
                        StringDecoder.unscramble(const_.S1(2483)),
                        NFilterSettings.decode(const_.S1(2484))
                        + (this.orientation == landscapeOrientation ? StringDecoder.unscramble(const_.S1(2485))
                                : NFilterSettings.decode(const_.S1(2486))));

        // Full-width mode keeps the constructor's width and height, which readDisplaySize would
        // otherwise overwrite.
        if (!this.fullWidthMode) {
            readDisplaySize(); // get size
        }
        detectScreenLayout();
    }

}

/*
 * Holds the options for a secure on-screen keypad and opens that keypad in one of two ways. The
 * first way starts a separate keypad Activity: startKeyPadActivity and openFromWebViewUrl copy
 * nearly every option field into Intent extras. The second way builds the keypad inside the
 * current layout: onViewNFilter and openFromUrl copy the options into a fresh NFilterSettings and
 * hand it to a KeyPadLayout (when dynamicView is set) or to a KeypadController. The WebView entry
 * points read their parameters from the query of a URL whose last path segment starts with a
 * decoded prefix. nFilterView, legacyPad and keyPadLayout are shared by the open, close and clear
 * methods. encryptData builds a KeyRandomizer from xmlUrl or publicKey and encodes data with it.
 */
package com.melvivio.nfilter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Debug;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.melvivio.nfilter.command.view.NFilterExceptionListener;
import com.melvivio.nfilter.command.view.NFilterOnClickListener;
import com.melvivio.nfilter.util.HeadSetIntentReceiver;
import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.NFilterUtils;
import com.cyvinix.const_;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

/**
 * NFilter 키패드를 화면에 LayoutView로 띄움<br>
 * 키보드보안을 적용시키기 위한 interface
 */
public class NFilter {
	/**
	 * Digit key constants whose values equal the digit they name, from 0 to 9.
	 */
	public static final int KEY_0 = 0;
	public static final int KEY_1 = 1;
	public static final int KEY_2 = 2;
	public static final int KEY_3 = 3;
	public static final int KEY_4 = 4;
	public static final int KEY_5 = 5;
	public static final int KEY_6 = 6;
	public static final int KEY_7 = 7;
	public static final int KEY_8 = 8;
	public static final int KEY_9 = 9;

	/** NFilterKeypad TYPE */
	public static final long KEYPADCHAR = 6868156910171058480L;
	/**
	 * Keypad type identifiers. startKeyPadActivity and onViewNFilter compare them with ==.
	 * startKeyPadActivity handles the first three. Only onViewNFilter also handles KEYPADPINNUM,
	 * so any other long value opens no keypad.
	 */
	public static final long KEYPADNUM = -2516352365369848050L;
	public static final long KEYPADSERIALNUM = -2515736638855147762L;
    public static final long KEYPADPINNUM = -5966904678378991858L;

	/**
	 * Screen class values. Among the methods shown, only onNFilter(View, int, ...) reads one:
	 * SCREEN_CLASS_100 maps to the numeric keypad, and every other value maps to the character
	 * keypad.
	 */
	public static final int SCREEN_CLASS_1 = 1;
	public static final int SCREEN_CLASS_2 = 2;
	public static final int SCREEN_CLASS_3 = 3;
	public static final int SCREEN_CLASS_4 = 4;
	public static final int SCREEN_CLASS_5 = 5;
	public static final int SCREEN_CLASS_6 = 6;
	public static final int SCREEN_CLASS_6B = 6;
	public static final int SCREEN_CLASS_7 = 7;
	public static final int SCREEN_CLASS_8 = 8;
	public static final int SCREEN_CLASS_100 = 100;
	public static final int SCREEN_CLASS_200 = 200;

	public static final int ALPHA_ALL = 0;
	public static final int ALPHA_LOWER = 1;
	public static final int ALPHA_UPPER = 2;

	/**
	 * MASKING 없음
	 */
	public static final int MASKING_NON = 0;
	/**
	 * MASKING_DEFAULT is the starting value of the masking field. Masking values are sent to the
	 * keypad activities as decimal strings, not as ints.
	 */
	public static final int MASKING_DEFAULT = 1;
	/**
	 * 모든 입력문자 마스킹
	 */
	public static final int MASKING_ALL = 2;
    public static final int MASKING_ID = 4;
    public static final int MASKING_ONE_FIELD_ID = 5;

	/**
	 * Function bar selectors, stored by setFunctionBar and passed on as long values.
	 * FUNCTIONBAR_TOGGLE is the default of functionBar.
	 */
	public static final long FUNCTIONBAR_A = 2986451623921606016L;
	public static final long FUNCTIONBAR_TOGGLE = 4634733121445232331L;

	public static final long DONEFOCUS = -5743565934200411539L;
	public static final long CLOSEFOCUS = 203009789166367937L;
	public static final long PREFOCUS = 7265331176354107495L;
	public static final long NEXTFOCUS = 660169175562888022L;

	/**
	 * Integer result codes, in a separate numeric range from the key and screen constants above.
	 */
	public static final int CANCELED = 110;
	public static final int NOT_MATCHED_SIZE = 980;
	public static final int VIEW_NOT_FOUND = 950;
	public static final int REPLACE_CLICK = 1000;
	/** PUBLICKEY is invalid */
	public static final int PUBLIC_KEY_IS_INVALID = 990;
	public static final int INTERNET_PERMISSION_DENIED = 985;

	/**
	 * Pad layout options. PAD_OPTION_1 is the default of padOption, which is forwarded unchanged
	 * to both keypad paths.
	 */
	public static final int PAD_OPTION_1 = 1;
	public static final int PAD_OPTION_2 = 2;

    /**
     * These constants are decoded once, when the class is initialized, alternating between two
     * decoders. If either decoder throws here, initialization of NFilter fails with an
     * ExceptionInInitializerError, and every later use of the class fails too.
     */
    public static final String ENCODED_KEY_1 = StringCodec.decode(const_.S1(388));
    public static final String ENCODED_KEY_2 = KeyRandomizer.decode(const_.S1(389));
    public static final String ENCODED_KEY_3 = StringCodec.decode(const_.S1(390));
    public static final String ENCODED_KEY_4 = KeyRandomizer.decode(const_.S1(391));
    public static final String ENCODED_KEY_5 = StringCodec.decode(const_.S1(392));
    public static final String ENCODED_KEY_6 = KeyRandomizer.decode(const_.S1(393));
    public static final String ENCODED_KEY_7 = StringCodec.decode(const_.S1(394));
    public static final String ENCODED_KEY_8 = KeyRandomizer.decode(const_.S1(395));
    public static final String ENCODED_KEY_9 = StringCodec.decode(const_.S1(396));
    public static final String ENCODED_KEY_10 = KeyRandomizer.decode(const_.S1(397));
    public static final String ENCODED_KEY_11 = StringCodec.decode(const_.S1(398));
    public static final String ENCODED_KEY_12 = KeyRandomizer.decode(const_.S1(399));
    public static final String ENCODED_KEY_13 = StringCodec.decode(const_.S1(400));
    public static final String ENCODED_KEY_14 = KeyRandomizer.decode(const_.S1(401));
    public static final String ENCODED_KEY_15 = StringCodec.decode(const_.S1(402));
    public static final String ENCODED_KEY_16 = KeyRandomizer.decode(const_.S1(403));
    public static final String COWORKER_CODE = StringCodec.decode(const_.S1(404));

    public static final String NFILTER_ACTIVITY_RUN_FAILED_INFO = KeyRandomizer.decode(const_.S1(405));

    public static final String ENCODED_KEY_17 = StringCodec.decode(const_.S1(406));

    /**
     * Lazily created by getInstance. It keeps the context of its first caller for as long as the
     * class is loaded.
     */
    private static NFilter INSTANCE = null;
	/**
	 * Decoded at class initialization. getVersion returns it, and the constructor logs it.
	 */
	private static String VERSION = KeyRandomizer.decode(const_.S1(407));

	public static boolean debugMode = false;

	/**
	 * These four fields are static, so they are shared by every NFilter instance. They outlive any
	 * one keypad until resetStaticOptions clears them. Both activity launch paths read them, and
	 * the PIN keypad reads descSecond.
	 */
	private static String descSecond = "";
	private static String descSecondColor = null;
	private static int descSecondSize = 0;
	/**
	 * Static, yet set through the instance method setIDCardNum, so one instance's setting applies
	 * to all instances.
	 */
	private static boolean idCardNum = false;

	/**
	 * new Handler() binds to the Looper of the constructing thread, so NFilter must be created on
	 * a thread that has one, normally the main thread. The WebView paths post their hide-keyboard
	 * runnables to this handler.
	 */
	private Handler handler = new Handler();
	/**
	 * Cast to Activity by every path that opens a keypad, so it must be an Activity there.
	 * nFilterClear sets it to null, and setCurrActivity sets it again.
	 */
	private Context context = null;
	/**
	 * Field name bytes in the platform default charset. onViewNFilter passes them as the keypad's
	 * key data. A null argument to startKeyPadActivity leaves the previous value in place.
	 */
	private byte[] fieldName = null;
	/**
	 * Set by setPublicKey, which requires 72 characters, or overwritten by getLocalEncdata(key,
	 * ...). Every path uses it only when xmlUrl is null or empty.
	 */
	private byte[] publicKey = null;
	/**
	 * When non-null and non-empty, this takes precedence over publicKey in every open path and in
	 * encryptData.
	 */
	private String xmlUrl = null;
	private boolean plainNormalDataEnable = false;
	private boolean plainDataEnable = false;
    /**
     * The view that hosts the in-layout keypad. It is either found by a resource id in the
     * activity or inflated from a layout resource. nFilterClose hides it but keeps the reference;
     * only nFilterClear sets it to null.
     */
    private View nFilterView = null;
    /**
     * Created by onViewNFilter or openFromUrl when dynamicView is false. nFilterClose(GONE) and
     * nFilterClear release it and set it to null.
     */
    private KeypadController legacyPad = null;
    /**
     * The dynamic counterpart of legacyPad, created when dynamicView is true. configurationChanged
     * resets it instead of refreshing a legacyPad.
     */
    private KeyPadLayout keyPadLayout = null;
	/**
	 * Upper bound on input length. Every setter path caps it at 64 with Math.min, but lower and
	 * negative values pass through unchanged.
	 */
	private int maxLength = 64;
	private String desc = "";
	private String descColor = null;
	private int descSize = 0;
	/**
	 * Kept in 0..4 by setDescSize(int, int), which maps any other mode to 0.
	 */
	private int descSizeMode = 0;

	/**
	 * Charset name used for every URLDecoder.decode call in the WebView paths. An unsupported name
	 * raises UnsupportedEncodingException, which those paths catch and skip.
	 */
	private String charEnc = StringCodec.decode(const_.S1(408));

	/**
	 * From here on, most flags and strings are only stored by their setters and forwarded, as
	 * Intent extras or NFilterSettings values. This class does not interpret them.
	 */
	private boolean rightField = false;
	private boolean leftField = false;
	private boolean honeycombFullscreen = true;
	private boolean shiftDoubleTap = false;
	private boolean noPadding = false;

	private boolean wifi = false;
	private boolean wifiEnabled = false;

	private boolean supportsScreenSmallScreens = true;
	private boolean supportsScreenLargeScreens = true;
	private boolean supportsAnyDensity = true;

	private boolean customDisplay = false;
	private boolean customLogoLayout = false;
	public String customEditViewLayout = "";

	/**
	 * Stays 0 unless set. startKeyPadActivity overwrites it only for arguments greater than 0, so
	 * 0 and -1 both keep the last value.
	 */
	private int charKeyMode = 0;

	/**
	 * Persists across opens. startKeyPadActivity overwrites it for any maskingType above -1, and
	 * openFromWebViewUrl overwrites it from a URL parameter, so one call's masking carries over to
	 * later calls.
	 */
	private int masking = MASKING_DEFAULT;

	private boolean localeEnable = false;
	private boolean droidx = false;

	private String customLogo = null;
	/**
	 * The default of 10 is stored as is, while setButtonHeight stores a dp value converted to
	 * pixels.
	 */
	private int buttonHeight = 10;

	private String fontName = "";
	private int padOption = PAD_OPTION_1;
	/**
	 * Defaults to true. It is read and written only through the static isInitialized and
	 * setInitialized.
	 */
	private boolean setupDone = true;

	private String backgroundColor = null;
	private String backgroundKeyPadColor = null;
	/**
	 * setEditViewSize stores its value unchanged. setEditViewHeight stores its argument converted
	 * from pixels to dp.
	 */
	private int editViewSize = 0;
	private int editViewHeight = 0;
	private int gravity = Gravity.LEFT;

	/**
	 * A value of 0 means unset. The in-layout paths pass these two to NFilterSettings only when
	 * they are non-zero, but the activity paths always put them in the Intent.
	 */
	private int maxKeyPadHeight = 0;
	private int marginHeight = 0;
	private boolean dynamicCustomLogo = false;
	/**
	 * A logo bitmap already scaled by setNfLogo through scaleLogo. It is sent to the keypad
	 * activity as a Parcelable extra.
	 */
	private Bitmap nfLogo = null;

	private long functionBar = FUNCTIONBAR_TOGGLE;
	private boolean focusable = false;

	private boolean shiftNumber = false;
	private boolean asciiMode = false;
	/**
	 * Built by setSerialNumber8EditView as one string that joins the three sizes with decoded
	 * separators.
	 */
	private String serialNumber8Layout = "";

	private boolean parentViewClickable = false;
	private boolean viewTopLayoutable = true;
	private boolean okCancelChange = false;

	private boolean bottomDoneButtonVisible = true;
	private boolean bottomReplaceButtonVisible = true;
	private boolean bottomDeleteButtonVisible = true;
	private boolean bottonDeleteButtonChange = false;
	private boolean backgroundClickClose = false;
	private String locale = null;
    private boolean customDisplaySize = false;
    private int customDisplayWidth = 0;
    private int customDisplayHeight = 0;
    private String rootLayoutName = "";
    private int addToolTipYPos = 0;
    private boolean originalKeyPad = false;

    /**
     * The OK and cancel button parameters and the edit-text parameters are "value, separator,
     * value" strings built by their setters. They are forwarded without being parsed here.
     */
    private String okButtnParam = null;
    private String cancelButtnParam = null;
    private String editTextParam = null;
    private String numPadBackground = null;
    private int numKeyPadButtonHeight = 0;

    private String numPadSrc = null;
    private boolean usingRootLinearLayout = false;
    private boolean customTopToolbar = false;
    private int topToolbarHeight = 0;

    private String preButtonLayout = null;
    private String nextButtonLayout = null;
    private String doneButtonLayout = null;
    /**
     * Chooses between an inflated layout with a KeyPadLayout and a view found by id with a
     * KeypadController. Only the two deprecated dynamic entry points set it, always to true, and
     * nothing in this class sets it back to false.
     */
    private boolean dynamicView = false;

    private int charKeyPadButtonHeight = 0;
    private int keypadWidth = 0;
    /**
     * Width ratio from 1 to 100, stored unchanged by setCustomKeypadWidthWithPosition. Unlike
     * keypadWidth, it is not converted to pixels.
     */
    private int keypadPosition = 0;
    private int keypadLeft = 0;
    private int keypadRight = 0;
    private int keypadBottom = 0;
    /**
     * Positions array taken as given by setCustomKeypadWidthWithPosition. It stays null unless a
     * non-null array is passed.
     */
    private int[] keypadPositions = null;
    private int keypadWidthOption = 1;
    private boolean anyDensity = true;
    private boolean showPopup = true;
    private boolean supportCertKeypad= false;
    private String emptyClipDataMessage = null;
    private boolean fakeButtonPress = false;
    /**
     * Numeric keypad height ratio. setNumPadHeight replaces it only with values from 0.25 to 0.5
     * inclusive.
     */
    private float numPadHeightRatio = 0.4f;

    /**
     * Bezel size in pixels, converted from dp by setBezelSizeWithColor. The default bezel and
     * background colors are parsed from decoded strings when each instance is built, so a parse
     * failure would throw from the constructor.
     */
    private int bezelSize = 0;
    private int bezelColor = Color.parseColor(KeyRandomizer.decode(const_.S1(409)));
    private int numKeyPadBgColor = Color.parseColor(StringCodec.decode(const_.S1(410)));
    private String emptyButtonRes = null;

    /**
     * A HashMap is Serializable, so the activity paths can put it in the Intent directly. It is
     * null unless setForegroundDrawableNameSet is called.
     */
    private HashMap<Integer, String> foregroundDrawableNames = null;
    private String backgroundDrawableName = null;
    /**
     * Two-element arrays holding the normal drawable name, then the pressed one. Both start as
     * {null, null} until their setter replaces them.
     */
    private String[] replaceButtonDrawables = new String[2];
    private String[] deleteButtonDrawables = new String[2];
    private boolean noSound = false;
    private boolean toolTipVisible = true;
    private boolean useTalkbackViaSpeaker = false;

    /**
     * When true, non-dynamic keypads look up an existing view in the activity by resource id. When
     * false, they inflate the layout and give it that id, and the PIN keypad searches parentView
     * instead.
     */
    private boolean activityForXml = true;
    private boolean useSerialNumBottomSpecialKey = false;
    private boolean useLastSpaceMarking = false;
    private boolean useResetInit = true;

    private String doneButtonDescription = null;
    private boolean unusedFlag = false;
    private String noHeadsetDescription = null;
    private boolean reactionless = false;
    /**
     * Must be set through setParentView before onViewNFilter(KEYPADPINNUM) runs with
     * activityForXml false, because that branch calls parentView.findViewById.
     */
    private View parentView = null;
    /**
     * Decoded once per instance and passed only to the PIN keypad settings.
     */
    private String defaultValue = KeyRandomizer.decode(const_.S1(411));

	/**
	 * Public, so callers may also assign these listeners directly. cipher is replaced by a new
	 * KeyRandomizer on each encryptData call, and encryptIndex relies on that instance.
	 */
	public NFilterOnClickListener onClickListener = null;
	public KeyRandomizer cipher = null;
	public NFilterExceptionListener exceptionListener = null;

    /**
     * Logs the version and the native heap size, free size and allocated size in bytes from
     * android.os.Debug. It then fills locale, which is still null here, from the device's display
     * language.
     */
    public NFilter(Context context) {
		this.context = context;
        String logTag = const_.S1(412);
        NFilterLOG.i(StringCodec.decode(logTag), KeyRandomizer.decode(const_.S1(413)));
        NFilterLOG.i(StringCodec.decode(logTag), new StringBuilder().insert(0, KeyRandomizer.decode(const_.S1(414))).append(VERSION).toString());

        NFilterLOG.i(StringCodec.decode(logTag), new StringBuilder().insert(0, KeyRandomizer.decode(const_.S1(415))).append(Debug.getNativeHeapSize()).toString());
        NFilterLOG.i(StringCodec.decode(logTag), new StringBuilder().insert(0, KeyRandomizer.decode(const_.S1(416))).append(Debug.getNativeHeapFreeSize()).toString());
        NFilterLOG.i(StringCodec.decode(logTag), new StringBuilder().insert(0, KeyRandomizer.decode(const_.S1(417))).append(Debug.getNativeHeapAllocatedSize()).toString());

        // The locale field is always null at this point, because its initializer runs before the
        // constructor body, so this branch always runs.
        if (locale == null || locale.trim().equals("")) {
            this.locale = context.getResources().getConfiguration().locale.getDisplayLanguage();
        }
	}

    /* builds the in-view keypad from the parameters of a WebView request url */
    private boolean openFromUrl(WebView view, String url, int requestCode) {
		// Returns true only when the URL's last path segment starts with the decoded prefix. In
		// that case a new KeyPadLayout or KeypadController always replaces the previous one, even
		// when keyType or keyMode matches nothing. Without the prefix, nothing is built and the
		// method returns false.
		boolean result = false;

		// Any keypad still visible is hidden and its controller released first, so two controllers
		// never drive one view. nFilterClose acts only when the view is VISIBLE.
		if(nFilterView != null) {
			nFilterClose(View.GONE);
		}

        // The context must be an Activity here, otherwise this cast throws ClassCastException
        // before any parsing.
        LayoutInflater inflater = (LayoutInflater) ((Activity) context).getSystemService(StringCodec.decode(const_.S1(418)));
        int slashIndex = -1;
        String fileName;

        String data = "";
        String length = "";
        String keyType = "";
        String keyMode = "";
        String width = "";
        String height = "";
        String keypadType = "";

        // The last '/' anywhere in the URL marks the segment, so parameter values must not contain
        // a raw '/'. For example, "a/b/name?k=v" yields "name?k=v".
        slashIndex = url.lastIndexOf('/');
        fileName = url.substring(slashIndex + 1);
        if (fileName.startsWith(KeyRandomizer.decode(const_.S1(419))))
        {
            // With no '?', pos is -1 and args becomes the whole segment. For example, "name?k=v"
            // gives "k=v".
            int pos = fileName.lastIndexOf('?');
            String args = fileName.substring(pos + 1);
            String[] argsArray = args.split(StringCodec.decode(const_.S1(420)));

            // Each entry is matched against the prefixes in order, and only the first match is
            // used. The value is the text after the entry's last '=', so "k=a=b" yields "b".
            // Repeated keys overwrite earlier ones, and entries matching no prefix are ignored.
            for (int i = 0; i < argsArray.length; i++) {
                String parseData = null;

                if (argsArray[i].startsWith(KeyRandomizer.decode(const_.S1(421)))) {
                    keyType = argsArray[i].substring(argsArray[i].lastIndexOf('=') + 1);
                } else if (argsArray[i].startsWith(StringCodec.decode(const_.S1(422)))) {
                    keyMode = argsArray[i].substring(argsArray[i].lastIndexOf('=') + 1);
                } else if (argsArray[i].startsWith(KeyRandomizer.decode(const_.S1(423)))) {
                    // URLDecoder turns "%xx" escapes into characters and '+' into a space. If
                    // charEnc is unsupported, the raw text is kept.
                    data = argsArray[i].substring(argsArray[i].lastIndexOf('=') + 1);
                    try {
                        data = URLDecoder.decode(data, charEnc);
                    } catch (UnsupportedEncodingException e) {
                        // the undecoded value is kept
                    }
                } else if (argsArray[i].startsWith(StringCodec.decode(const_.S1(424)))) {
                    length = argsArray[i].substring(argsArray[i].lastIndexOf('=') + 1);
                } else if (argsArray[i].startsWith(KeyRandomizer.decode(const_.S1(425)))) {
                    width = argsArray[i].substring(argsArray[i].lastIndexOf('=') + 1);
                    try {
                        parseData = URLDecoder.decode(width, charEnc);
                    } catch (UnsupportedEncodingException e) {
                        // decoding failures are ignored
                    }
                } else if (argsArray[i].startsWith(StringCodec.decode(const_.S1(426)))) {
                    height = argsArray[i].substring(argsArray[i].lastIndexOf('=') + 1);
                    try {
                        parseData = URLDecoder.decode(height, charEnc);
                    } catch (UnsupportedEncodingException e) {
                        // decoding failures are ignored
                    }
                } else if (argsArray[i].startsWith(KeyRandomizer.decode(const_.S1(427)))) {
                    keypadType = argsArray[i].substring(argsArray[i].lastIndexOf('=') + 1);
                    try {
                        parseData = URLDecoder.decode(keypadType, charEnc);
                    } catch (UnsupportedEncodingException e) {
                        // decoding failures are ignored
                    }
                } else if (argsArray[i].startsWith(StringCodec.decode(const_.S1(428)))) {
                    String selectedKeyPadName = argsArray[i].substring(argsArray[i].lastIndexOf('=') + 1);
                    try {
                        parseData = URLDecoder.decode(selectedKeyPadName, charEnc);
                    } catch (UnsupportedEncodingException e) {
                        // decoding failures are ignored
                    }
                }
            }
            // A fresh settings object is built on every call. The data bytes use the platform
            // default charset.
            NFilterSettings nFilterOptions = new NFilterSettings();
            nFilterOptions.setKeyData(data.getBytes());
            nFilterOptions.setPlainNormalDataEnable(plainNormalDataEnable);
            nFilterOptions.setPlainDataEnable(plainDataEnable);

            if ((xmlUrl != null) && (!xmlUrl.equals(""))) {
                nFilterOptions.setEncryptedText(xmlUrl);
            } else {
                nFilterOptions.setEncryptedValue(publicKey);
            }

            nFilterOptions.setButtonHeight(buttonHeight);
            // Integer.parseInt throws NumberFormatException out of this method for non-numeric
            // text. Values are capped at 64, so "100" gives 64 and "12" gives 12. An empty length
            // leaves the settings default.
            if (!length.equals("")) {
                nFilterOptions.setMaxLength(Math.min(Integer.parseInt(length), 64));
            }

            // Only a matching keyType sets the keypad type and view. With any other keyType, the
            // shared options below are still applied, and a controller is still created around the
            // current nFilterView.
            if (keyType.equals(KeyRandomizer.decode(const_.S1(429))))
            {
                // Posting at the front of the queue makes the hide-keyboard runnable run before
                // other pending messages on this handler, ahead of the keypad setup that follows.
                handler.postAtFrontOfQueue(new HideWebKeyboardRunnable(this, view));

                boolean isNumKeyMode = keyMode.equals(StringCodec.decode(const_.S1(430)));
                String layoutType = const_.S1(431);
                String idType = const_.S1(432);
                // Numeric mode. A dynamic view is inflated with a null root, so it has no layout
                // params until the caller attaches it. Otherwise the view is looked up in the
                // activity through an id resolved at run time with getIdentifier.
                if (isNumKeyMode)
                {
                    nFilterOptions.setKeypadType(KEYPADNUM);
                    nFilterOptions.setNumPadBackground(numPadBackground);
                    nFilterOptions.setKeyHeight(numKeyPadButtonHeight);
                    nFilterOptions.setNumPadSrc(numPadSrc);
                    nFilterOptions.setScale(numPadHeightRatio);
                    nFilterOptions.setBezel(bezelSize, bezelColor);
                    if(dynamicView) {
                        nFilterView = inflater.inflate(context.getResources().getIdentifier(KeyRandomizer.decode(const_.S1(433)), StringCodec.decode(layoutType), context.getPackageName()), null);
                    } else {
                        nFilterView = ((Activity) context).findViewById(context.getResources().getIdentifier(KeyRandomizer.decode(const_.S1(434)), StringCodec.decode(idType), context.getPackageName()));
                    }
                } else if (keyMode.equals(KeyRandomizer.decode(const_.S1(435))))
                {
                    nFilterOptions.setKeypadType(KEYPADSERIALNUM);
                    nFilterOptions.setNumPadBackground(numPadBackground);
                    nFilterOptions.setKeyHeight(numKeyPadButtonHeight);
                    nFilterOptions.setNumPadSrc(numPadSrc);
                    nFilterOptions.setScale(numPadHeightRatio);
                    nFilterOptions.setBezel(bezelSize, bezelColor);
                    nFilterOptions.setNumKeyPadBgColor(numKeyPadBgColor);
                    nFilterOptions.setEmptyButtonRes(emptyButtonRes);
                    nFilterOptions.setExceptionListener(exceptionListener);
                    if(dynamicView) {
                        nFilterView = inflater.inflate(context.getResources().getIdentifier(StringCodec.decode(const_.S1(436)), KeyRandomizer.decode(const_.S1(437)), context.getPackageName()), null);
                    } else {
                        nFilterView = ((Activity) context).findViewById(context.getResources().getIdentifier(StringCodec.decode(const_.S1(438)), KeyRandomizer.decode(const_.S1(439)), context.getPackageName()));
                    }
                } else if (keyMode.equals(StringCodec.decode(const_.S1(440))))
                {
                    nFilterOptions.setInputType(charKeyMode);
                    nFilterOptions.setKeypadType(KEYPADCHAR);
                    nFilterOptions.setPadOption(padOption);
                    nFilterOptions.setShiftDoubleTap(shiftDoubleTap);
                    nFilterOptions.setFunctionBar(functionBar);
                    nFilterOptions.setShiftNumber(shiftNumber);
                    nFilterOptions.setSupportCertKeypad(supportCertKeypad);
                    nFilterOptions.setAsciiMode(asciiMode);
                    nFilterOptions.setAddToolTipYPos(addToolTipYPos);
                    nFilterOptions.setKeyHeight(charKeyPadButtonHeight);
                    nFilterOptions.setNumKeyPadBgColor(numKeyPadBgColor);
                    if(dynamicView) {
                        nFilterView = inflater.inflate(context.getResources().getIdentifier(KeyRandomizer.decode(const_.S1(441)), StringCodec.decode(layoutType), context.getPackageName()), null);
                    } else {
                        nFilterView = ((Activity) context).findViewById(context.getResources().getIdentifier(KeyRandomizer.decode(const_.S1(442)), StringCodec.decode(idType), context.getPackageName()));
                    }
                }
            }

            // These shared options apply whatever the mode, including when no mode branch ran.
            nFilterOptions.setUseTalkbackViaSpeaker(useTalkbackViaSpeaker);
            nFilterOptions.setNoHeadsetDescription(noHeadsetDescription);
            nFilterOptions.setNoPadding(noPadding);
            nFilterOptions.setParentViewClickable(parentViewClickable);
            nFilterOptions.setViewTopLayoutable(viewTopLayoutable);
            nFilterOptions.setBottomDoneButtonVisible(bottomDoneButtonVisible);
            nFilterOptions.setBottomDeleteButtonVisible(bottomDeleteButtonVisible);
            nFilterOptions.setBottonDeleteButtonChange(bottonDeleteButtonChange);
            nFilterOptions.setBottomReplaceButtonVisible(bottomReplaceButtonVisible);
            nFilterOptions.setOkCancelChange(okCancelChange);
            nFilterOptions.setBackgroundClickClose(backgroundClickClose);
            nFilterOptions.setLocale(locale);
            nFilterOptions.setCustomDisplaySize(customDisplaySize);
            nFilterOptions.setCustomDisplayWidth(customDisplayWidth);
            nFilterOptions.setCustomDisplayHeight(customDisplayHeight);
            nFilterOptions.setRootLayoutName(rootLayoutName);
            nFilterOptions.setOriginalKeyPad(originalKeyPad);
            nFilterOptions.setUsingRootLinearLayout(usingRootLinearLayout);
            nFilterOptions.setCustomTopToolbar(customTopToolbar);
            nFilterOptions.setDoneButtonLayout(doneButtonLayout);
            nFilterOptions.setPreButtonLayout(preButtonLayout);
            nFilterOptions.setNextButtonLayout(nextButtonLayout);
            nFilterOptions.setTopToolbarHeight(topToolbarHeight);
            nFilterOptions.setAnyDensity(anyDensity);
            nFilterOptions.setShowPopup(showPopup);
            nFilterOptions.setKeypadPosition(keypadPosition);
            nFilterOptions.setKeypadLeft(keypadLeft);
            nFilterOptions.setKeypadRight(keypadRight);
            nFilterOptions.setBottomMargin(keypadBottom);
            nFilterOptions.setKeypadPositions(keypadPositions);
            nFilterOptions.setEmptyClipDataMessage(emptyClipDataMessage);
            nFilterOptions.setFakeButtonPress(fakeButtonPress);
            // Here the same view serves as both anchor and keypad view. onViewNFilter differs only
            // for the PIN keypad.
            nFilterOptions.setAnchorView(nFilterView);
            nFilterOptions.setKeypadView(nFilterView);
            nFilterOptions.setOnClickListener(onClickListener);
            // A value of 0 means unset, so the settings keep their own defaults.
            if(this.maxKeyPadHeight != 0) {
                nFilterOptions.setMaxKeyPadHeight(maxKeyPadHeight);
            }
            if(this.marginHeight != 0) {
                nFilterOptions.setMarginHeight(marginHeight);
            }
            nFilterOptions.setForegroundDrawableNames(foregroundDrawableNames);
            nFilterOptions.setBackgroundDrawableName(backgroundDrawableName);
            nFilterOptions.setReplaceButtonDrawables(replaceButtonDrawables);
            nFilterOptions.setDeleteButtonDrawables(deleteButtonDrawables);
            nFilterOptions.setNoSound(noSound);
            nFilterOptions.setToolTipVisible(toolTipVisible);
            nFilterOptions.setUseResetInit(useResetInit);

            nFilterOptions.setDoneButtonDescription(doneButtonDescription);
            nFilterOptions.setReactionless(reactionless);
            nFilterOptions.setFakeButtonPress(fakeButtonPress);

            // The controller type follows dynamicView as it is at this moment.
            // setOnDynamicViewNFilter relies on keyPadLayout being non-null after a true return.
            if(dynamicView) {
                keyPadLayout = new KeyPadLayout(context, nFilterOptions);
            } else {
                legacyPad = new KeypadController(context, nFilterOptions);
            }

            // True means the URL was recognized. It does not mean a view was found, since
            // nFilterView may still be null.
            result = true;
        }

        return result;
	}

	private boolean hasResource(String name) {
		// getIdentifier returns 0 when no resource with this name and the decoded type exists in
		// the app package, so any positive id counts as present.
		return context.getResources().getIdentifier(name, KeyRandomizer.decode(const_.S1(443)), context.getPackageName()) > 0 ? true : false;
	}

	/* 디바이스 해상도(가로 + 세로) 기준 화면 타입 */
	private int getDisplayType() {
        // Classifies the screen by the sum of width and height, using height to break ties, and
        // returns 1 to 15. For example, 320x480 gives 1, 480x320 gives 2, 480x800 gives 3,
        // 720x1280 gives 9 and 1080x1920 gives 13. Any sum not listed gives 15.
        int screenType = 0;
        int[] displaySize = NFilterUtils.getRealDisplaySize(context);
        int displayWidth = 0;
        int displayHeight = 0;
        displayWidth = displaySize[0];
        displayHeight = displaySize[1];

        // Two sizes with the same sum but a different height share the else case. For example,
        // 1024x600 sums to 1624 and becomes type 6.
        switch (displayWidth + displayHeight) {
            case 800:
                if (displayHeight == 480) {
                    screenType =  1;
                }
                else
                {
                    screenType = 2;
                }
                break;
            case 1280:
                if (displayHeight == 800) {
                    screenType = 3;
                }
                else
                {
                    screenType = 4;
                }
                break;
            case 1624:
                if (displayHeight == 1024) {
                    screenType = 5;
                }
                else
                {
                    screenType = 6;
                }
                break;
            case 1792:
                if (displayHeight == 1024) {
                    screenType = 7;
                }
                else
                {
                    screenType = 8;
                }
                break;
            case 2000:
                if (displayHeight == 1280) {
                    screenType =  9;
                }
                else
                {
                    screenType = 10;
                }
                break;
            case 2080:
                if (displayHeight == 1280){
                    screenType =  11;
                }
                else
                {
                    screenType = 12;
                }
                break;
            case 3000:
                if (displayHeight == 1920){
                    screenType = 13;
                }
                else
                {
                    screenType = 14;
                }
                break;
            default:
                screenType = 15;
                break;
        }
        return screenType;
	}

	/**
	 * Linear search that returns the first index holding the value, or -1 when the value is
	 * absent. encryptData uses it to map a digit to its position.
	 */
	private int indexOfValue(int[] array, int valueToFind) {
		for (int i = 0; i < array.length; i++) {
			if (array[i] == valueToFind) {
				return i;
			}
		}
		// 배열에 해당 값이 없으면 -1 반환
		return -1;
	}

    /**
     * Static accessor for another class's use. It returns null after nFilterClear.
     */
    public static Context getContext(NFilter nf) {
        return nf.context;
    }

	/**
	 * Maps each display type to a target size for scaleBitmap. Type 15 keeps the logo unscaled.
	 */
	private Bitmap scaleLogo(Bitmap logo) {
		switch (getDisplayType()) {
		case 1:
		  return scaleBitmap(logo, 30);
		case 2:
		  return scaleBitmap(logo, 25);
		case 3:
		  return scaleBitmap(logo, 44);
		case 4:
		  return scaleBitmap(logo, 36);
		case 5:
		  return scaleBitmap(logo, 60);
		case 6:
		  return scaleBitmap(logo, 48);
		case 7:
		  return scaleBitmap(logo, 60);
		case 8:
		  return scaleBitmap(logo, 54);
		case 9:
		  return scaleBitmap(logo, 66);
		case 10:
		  return scaleBitmap(logo, 55);
		case 11:
		  return scaleBitmap(logo, 66);
		case 12:
		  return scaleBitmap(logo, 66);
		case 13:
		  return scaleBitmap(logo, 98);
		case 14:
		  return scaleBitmap(logo, 72);
		case 15:
		  return logo;
		default:
			return null;
		}
	}

	/**
	 * Although the parameter is named percent, ratio equals percent / height, so the result's
	 * height is percent pixels and the width keeps the aspect ratio. For example, a 200x100 logo
	 * with 30 becomes 60x30.
	 */
	private Bitmap scaleBitmap(Bitmap bm, int percent) {
		Bitmap bitmap = null;

		try {
			float width = bm.getWidth();
			float height = bm.getHeight();

			float ratio = percent / (height / 100.0F) / 100.0F;

			bitmap = Bitmap.createScaledBitmap(bm, (int) (width * ratio), (int) (height * ratio), true);
		} catch(NullPointerException nullPointerException) {
			bitmap = Bitmap.createBitmap(60, 100, Bitmap.Config.ARGB_8888);
		}

		return bitmap;
	}

	/**
	 * Uses cipher, so encryptData must have created it first. Two random bytes, masked to 0..255,
	 * pick a digit array and one slot in it. That slot is overwritten with idx, and the array is
	 * concatenated as decimal text. For example, {3,1,4} gives "314". padding must be a valid
	 * index of that array, or ArrayIndexOutOfBoundsException is thrown.
	 */
	private String encryptIndex(int idx) {
		String result = "";

		byte[] encSeed = cipher.nextRandomBytes(1, 10);
		int seed = encSeed[0] & 0xff;
		int padding = encSeed[1] & 0xff;

		int[] perm = cipher.randomDigits(seed);
		perm[padding] = idx;

		for (int i = 0; i < perm.length; i++) {
			result += perm[i] + "";
		}

		return result;
	}

	/**
	 * Creates a new cipher on each call. With xmlUrl set, a failed verify returns "". Otherwise
	 * publicKey must be non-null, because new String(null) throws NullPointerException. Mode
	 * strings other than the two decoded ones also return "".
	 */
	private String encryptData(String mode, byte[] data) {
		String result = "";
        cipher = new KeyRandomizer(null);

		if ((xmlUrl != null) && (!xmlUrl.equals(""))) {
			if (!cipher.verify(xmlUrl)) {
				return result;
			}

			cipher.finish();
		}else {
            cipher.load(new String(publicKey));
            cipher.finish();
        }
		// The random order bytes are masked to 0..255 and fill a 10-element array. More than 10
		// bytes would overflow it.
		byte[] encIndices = cipher.randomKeyOrder(10);
		int encIdx = 0;
		int[] indices = new int[10];

		for (int i = 0; i < encIndices.length; i++) {
			indices[encIdx++] = encIndices[i] & 0xff;
		}

		// In digit mode, each byte must be an ASCII digit, or parseInt throws
		// NumberFormatException. Each digit is replaced by its position in indices and then hidden
		// by encryptIndex. For example, with indices {7,2,9,...}, the digit 9 becomes
		// encryptIndex(2).
		if (mode.equals(KeyRandomizer.decode(const_.S1(444)))) {
			for (int i = 0, length = data.length; i < length; i++) {
				String chr = new String(data, i, 1);

				result += encryptIndex(indexOfValue(indices, Integer.parseInt(chr)));
			}

			return (cipher.getPrefix() + cipher.encode(result.getBytes()));
		} else if (mode.equals(StringCodec.decode(const_.S1(445)))) {
			return (cipher.getPrefix() + cipher.encode(data));
		}

		return result;
	}

    /**
     * Clears the static options shared by all instances. Without this call, the descSecond values
     * and idCardNum carry over to the next keypad, even one from another instance.
     */
    public static void resetStaticOptions() {
        idCardNum = false;
        descSecond = "";
        descSecondColor = null;
        descSecondSize = 0;
    }

	/**
	 * open NFilter, with paramters
	 */
    private void startKeyPadActivity(View nfEdt, long keypadType, String getEditTextFieldName, String getEditTextMaxLength, String desc, String formData, int charKeyMode, boolean isKeypadType, boolean isKeypadClose, int maskingType, int requestCode)
    {
        // Null strings, a charKeyMode of 0 or less and a maskingType of -1 keep the stored fields,
        // so later calls reuse earlier values. Fields are updated before the Intent is built,
        // because the extras read the fields and not the arguments. nfEdt, isKeypadType and
        // isKeypadClose do not affect the result.
        String logTag = const_.S1(446);
        NFilterLOG.i(StringCodec.decode(logTag), KeyRandomizer.decode(const_.S1(447)));

        if (getEditTextFieldName != null) {
            this.fieldName = getEditTextFieldName.getBytes();
        }

        // parseInt throws NumberFormatException for non-numeric text. The value is then capped at
        // 64.
        if (getEditTextMaxLength != null) {
            this.maxLength = Math.min(Integer.parseInt(getEditTextMaxLength), 64);
        }

        if (desc != null) {
            this.desc = desc;
        }

        if (charKeyMode > 0) {
            this.charKeyMode = charKeyMode;
        }

        if (maskingType > -1) {
            this.masking = maskingType;
        }

        Intent intent = null;
        String modeKey = const_.S1(448);
        // The keypad type selects the activity class. KEYPADPINNUM and unknown types leave intent
        // null, which logs and returns without starting anything.
        if (keypadType == KEYPADCHAR) {
            intent = new Intent(context, NFilterChar.class);
            NFilterLOG.i(StringCodec.decode(logTag), KeyRandomizer.decode(const_.S1(449)));

            intent.putExtra(StringCodec.decode(modeKey), KeyRandomizer.decode(const_.S1(450)));
            intent.putExtra(StringCodec.decode(const_.S1(451)), shiftNumber);
            intent.putExtra(KeyRandomizer.decode(const_.S1(452)), asciiMode);

            intent.putExtra(StringCodec.decode(const_.S1(453)), supportCertKeypad);
        } else if (keypadType == KEYPADNUM) {
            intent = new Intent(context, NFilterNum.class);
            intent.putExtra(KeyRandomizer.decode(const_.S1(454)), StringCodec.decode(const_.S1(455)));
            intent.putExtra(KeyRandomizer.decode(const_.S1(456)), originalKeyPad);
        } else if (keypadType == KEYPADSERIALNUM) {
            intent = new Intent(context, NFilterSerialNum.class);
            intent.putExtra(StringCodec.decode(modeKey), KeyRandomizer.decode(const_.S1(457)));
            intent.putExtra(StringCodec.decode(const_.S1(458)), emptyButtonRes);
        }

        if (intent == null) {
            NFilterLOG.i(KeyRandomizer.decode(const_.S1(459)), StringCodec.decode(const_.S1(460)));
            return;
        }

        // The key material goes in under one of two extras. publicKey may be a null byte array if
        // neither xmlUrl nor publicKey was set.
        if ((xmlUrl != null) && (!xmlUrl.equals(""))) {
            intent.putExtra(StringCodec.decode(const_.S1(461)), xmlUrl);
        } else {
            intent.putExtra(KeyRandomizer.decode(const_.S1(462)), publicKey);
        }

        // Every extra key is a decoded constant, and each must match the key the receiving
        // activity reads. Renaming one on only one side silently drops that option.
        intent.putExtra(KeyRandomizer.decode(const_.S1(463)), formData);
        intent.putExtra(StringCodec.decode(const_.S1(464)), this.desc);
        if (fieldName != null) {
            intent.putExtra(KeyRandomizer.decode(const_.S1(465)), new String(fieldName));
        }
        intent.putExtra(StringCodec.decode(const_.S1(466)), this.padOption);
        // maxLength and masking are sent as strings, while the other numbers go as ints, floats or
        // longs.
        intent.putExtra(KeyRandomizer.decode(const_.S1(467)), "" + maxLength);
        intent.putExtra(StringCodec.decode(const_.S1(468)), "");
        intent.putExtra(KeyRandomizer.decode(const_.S1(469)), leftField);
        intent.putExtra(StringCodec.decode(const_.S1(470)), rightField);
        intent.putExtra(KeyRandomizer.decode(const_.S1(471)), honeycombFullscreen);
        intent.putExtra(StringCodec.decode(const_.S1(472)), shiftDoubleTap);
        intent.putExtra(KeyRandomizer.decode(const_.S1(473)), idCardNum);
        intent.putExtra(StringCodec.decode(const_.S1(474)), this.charKeyMode);
        intent.putExtra(KeyRandomizer.decode(const_.S1(475)), plainNormalDataEnable);
        intent.putExtra(StringCodec.decode(const_.S1(476)), plainDataEnable);
        intent.putExtra(KeyRandomizer.decode(const_.S1(477)), supportsAnyDensity);
        intent.putExtra(StringCodec.decode(const_.S1(478)), supportsScreenLargeScreens);
        intent.putExtra(KeyRandomizer.decode(const_.S1(479)), supportsScreenSmallScreens);
        intent.putExtra(StringCodec.decode(const_.S1(480)), customDisplay);
        intent.putExtra(KeyRandomizer.decode(const_.S1(481)), wifi);
        intent.putExtra(StringCodec.decode(const_.S1(482)), wifiEnabled);
        intent.putExtra(KeyRandomizer.decode(const_.S1(483)), droidx);
        intent.putExtra(StringCodec.decode(const_.S1(484)), focusable);
        NFilterLOG.i(KeyRandomizer.decode(const_.S1(485)), new StringBuilder().insert(0, StringCodec.decode(const_.S1(486))).append(focusable).toString());
        intent.putExtra(KeyRandomizer.decode(const_.S1(487)), "" + masking);
        intent.putExtra(StringCodec.decode(const_.S1(488)), backgroundColor);
        intent.putExtra(KeyRandomizer.decode(const_.S1(489)), descColor);
        intent.putExtra(StringCodec.decode(const_.S1(490)), backgroundKeyPadColor);
        intent.putExtra(KeyRandomizer.decode(const_.S1(491)), customLogo);
        intent.putExtra(StringCodec.decode(const_.S1(492)), customLogoLayout);
        intent.putExtra(KeyRandomizer.decode(const_.S1(493)), functionBar);
        intent.putExtra(StringCodec.decode(const_.S1(494)), descSize);
        intent.putExtra(KeyRandomizer.decode(const_.S1(495)), descSizeMode);
        intent.putExtra(StringCodec.decode(const_.S1(496)), editViewSize);
        intent.putExtra(KeyRandomizer.decode(const_.S1(497)), editViewHeight);
        intent.putExtra(StringCodec.decode(const_.S1(498)), gravity);
        intent.putExtra(KeyRandomizer.decode(const_.S1(499)), descSecond);
        intent.putExtra(StringCodec.decode(const_.S1(500)), descSecondColor);
        intent.putExtra(KeyRandomizer.decode(const_.S1(501)), descSecondSize);
        intent.putExtra(StringCodec.decode(const_.S1(502)), customEditViewLayout);
        intent.putExtra(KeyRandomizer.decode(const_.S1(503)), serialNumber8Layout);
        intent.putExtra(StringCodec.decode(const_.S1(504)), okCancelChange);
        intent.putExtra(KeyRandomizer.decode(const_.S1(505)), dynamicCustomLogo);
        intent.putExtra(StringCodec.decode(const_.S1(506)), nfLogo);
        intent.putExtra(KeyRandomizer.decode(const_.S1(507)), locale);
        intent.putExtra(StringCodec.decode(const_.S1(508)), customDisplaySize);
        intent.putExtra(KeyRandomizer.decode(const_.S1(509)), customDisplayWidth);
        intent.putExtra(StringCodec.decode(const_.S1(510)), customDisplayHeight);
        intent.putExtra(KeyRandomizer.decode(const_.S1(511)), localeEnable);
        intent.putExtra(StringCodec.decode(const_.S1(512)), noSound);
        intent.putExtra(KeyRandomizer.decode(const_.S1(513)), okButtnParam);
        intent.putExtra(StringCodec.decode(const_.S1(514)), cancelButtnParam);
        intent.putExtra(KeyRandomizer.decode(const_.S1(515)), editTextParam);
        intent.putExtra(StringCodec.decode(const_.S1(516)), maxKeyPadHeight);
        intent.putExtra(KeyRandomizer.decode(const_.S1(517)), marginHeight);
        intent.putExtra(StringCodec.decode(const_.S1(518)), numPadBackground);
        intent.putExtra(KeyRandomizer.decode(const_.S1(519)), numKeyPadButtonHeight);
        intent.putExtra(StringCodec.decode(const_.S1(520)), charKeyPadButtonHeight);
        intent.putExtra(KeyRandomizer.decode(const_.S1(521)), numPadSrc);
        intent.putExtra(StringCodec.decode(const_.S1(522)), numPadHeightRatio);
        intent.putExtra(KeyRandomizer.decode(const_.S1(523)), noPadding);
        intent.putExtra(StringCodec.decode(const_.S1(524)), fontName);
        intent.putExtra(KeyRandomizer.decode(const_.S1(525)), keypadWidth);
        intent.putExtra(StringCodec.decode(const_.S1(526)), keypadLeft);
        intent.putExtra(KeyRandomizer.decode(const_.S1(527)), keypadRight);
        intent.putExtra(StringCodec.decode(const_.S1(528)), keypadWidthOption);
        intent.putExtra(KeyRandomizer.decode(const_.S1(529)), anyDensity);
        intent.putExtra(StringCodec.decode(const_.S1(530)), showPopup);
        intent.putExtra(KeyRandomizer.decode(const_.S1(531)), foregroundDrawableNames);
        intent.putExtra(StringCodec.decode(const_.S1(532)), backgroundDrawableName);
        intent.putExtra(KeyRandomizer.decode(const_.S1(533)), replaceButtonDrawables);
        intent.putExtra(StringCodec.decode(const_.S1(534)), deleteButtonDrawables);
        intent.putExtra(KeyRandomizer.decode(const_.S1(535)), toolTipVisible);
        intent.putExtra(StringCodec.decode(const_.S1(536)), useTalkbackViaSpeaker);
        intent.putExtra(KeyRandomizer.decode(const_.S1(537)), useSerialNumBottomSpecialKey);
        intent.putExtra(StringCodec.decode(const_.S1(538)), useLastSpaceMarking);
        intent.putExtra(KeyRandomizer.decode(const_.S1(539)), useResetInit);
        intent.putExtra(StringCodec.decode(const_.S1(540)), doneButtonDescription);
        intent.putExtra(KeyRandomizer.decode(const_.S1(541)), noHeadsetDescription);
        intent.putExtra(StringCodec.decode(const_.S1(542)), reactionless);
        intent.putExtra(KeyRandomizer.decode(const_.S1(543)), fakeButtonPress);

        NFilterLOG.i(StringCodec.decode(logTag), KeyRandomizer.decode(const_.S1(544)));
        // The context must be an Activity to get a result back. The keypad activity's result is
        // delivered to that activity's onActivityResult with requestCode.
        Activity activity = (Activity) context;
        NFilterLOG.i(StringCodec.decode(logTag), KeyRandomizer.decode(const_.S1(545)));

        if (intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
	}

    /**
     * Static bridge that lets other classes in the package open the activity keypad through the
     * private method.
     */
    public static void startKeyPadActivityFor(NFilter nf, View nfEdt, long keypadType, String getEditTextFieldName, String getEditTextMaxLength, String desc, String formData, int charKeyMode, boolean isKeypadType, boolean isKeypadClose, int maskingType, int requestCode)
     {
         nf.startKeyPadActivity(nfEdt, keypadType, getEditTextFieldName, getEditTextMaxLength, desc, formData, charKeyMode, isKeypadType, isKeypadClose, maskingType, requestCode);
    }

    /* starts the keypad activity from the parameters of a WebView request url */
    private boolean openFromWebViewUrl(WebView view, String url, int requestCode) {
		// Recognizes the same kind of URL as openFromUrl but starts a keypad activity. It returns
		// false when the prefix or keyMode does not match. Parsing may already have changed
		// masking, and a hide-keyboard task may already have been posted, before a keyMode
		// mismatch returns false.
		boolean result = false;
		int slashIndex = -1;
        String fileName;
        String data = "";
		String dataEnc = "";
		String keyType = "";
		String keyMode = "";
		String keyCount = "";
		String edittype = "";
		String decodedParam = "";
		String extraParam = "";

		slashIndex = url.lastIndexOf('/');
		fileName = url.substring(slashIndex + 1);

        String logTag = const_.S1(546);
        NFilterLOG.i(KeyRandomizer.decode(logTag), new StringBuilder().insert(0, StringCodec.decode(const_.S1(547))).append(fileName).toString());

        if (fileName.startsWith(KeyRandomizer.decode(const_.S1(548)))) {
			int pos = fileName.lastIndexOf('?');
			String args = fileName.substring(pos + 1);
			String[] argsArray = args.split(StringCodec.decode(const_.S1(549)));

			// Each entry goes to the first prefix it matches, and its value is the text after its
			// last '='. Later duplicates overwrite earlier ones.
			for (int i = 0; i < argsArray.length; i++) {
				if (argsArray[i].startsWith(KeyRandomizer.decode(const_.S1(550)))) {
					keyType = argsArray[i].substring(argsArray[i].lastIndexOf('=') + 1);
				} else if (argsArray[i].startsWith(StringCodec.decode(""))) {
					keyMode = argsArray[i].substring(argsArray[i].lastIndexOf('=') + 1);
				} else if (argsArray[i].startsWith(KeyRandomizer.decode(const_.S1(551)))) {
					data = argsArray[i].substring(argsArray[i].lastIndexOf('=') + 1);
					try {
						data = URLDecoder.decode(data, charEnc);
					} catch (UnsupportedEncodingException e) {
						// the undecoded value is kept
					}
                } else if (argsArray[i].startsWith(StringCodec.decode(const_.S1(552)))) {
                    // keyCount is kept as raw text without URL decoding and passed on as a string.
                    keyCount = argsArray[i].substring(argsArray[i].lastIndexOf('=') + 1);
				} else if (argsArray[i].startsWith(KeyRandomizer.decode(const_.S1(553)))) {
					dataEnc = argsArray[i].substring(argsArray[i].lastIndexOf('=') + 1);
					try {
						dataEnc = URLDecoder.decode(dataEnc, charEnc);
					} catch (UnsupportedEncodingException e) {
						// the undecoded value is kept
					}
                } else if (argsArray[i].startsWith(StringCodec.decode(const_.S1(554)))) {
                    // The decoded value must be an integer, or NumberFormatException propagates
                    // out of this method. The parsed value stays in masking for later opens.
                    edittype = argsArray[i].substring(argsArray[i].lastIndexOf('=') + 1);
                    try {
                        masking = Integer.parseInt(URLDecoder.decode(edittype, charEnc));
                    } catch (UnsupportedEncodingException e) {
                        // the masking stays unchanged
                    }
                } else if (argsArray[i].startsWith(KeyRandomizer.decode(const_.S1(555)))) {
                    decodedParam = argsArray[i].substring(argsArray[i].lastIndexOf('=') + 1);
                    try {
                        decodedParam = URLDecoder.decode(decodedParam, charEnc);
                    } catch (UnsupportedEncodingException e) {
                        // the undecoded value is kept
                    }
                } else if (argsArray[i].startsWith(StringCodec.decode(const_.S1(556)))) {
                    extraParam = argsArray[i].substring(argsArray[i].lastIndexOf('=') + 1);
                    try {
                        extraParam = URLDecoder.decode(extraParam, charEnc);
                    } catch (UnsupportedEncodingException e) {
                        // the undecoded value is kept
                    }
                }
			}

			// The keyboard is hidden only for the matching keyType. The activity is still started
			// for any keyType as long as keyMode matches.
			if (keyType.equals(KeyRandomizer.decode(const_.S1(557))))
            {
                handler.postAtFrontOfQueue(new HideKeyboardTask(this, view));
			}

			Intent intent = null;
            // keyMode picks the activity class, and only the three decoded values are recognized.
            if (keyMode.equals(StringCodec.decode(const_.S1(558)))) {
				intent = new Intent(context, NFilterNum.class);
				intent.putExtra(KeyRandomizer.decode(const_.S1(559)), originalKeyPad);
            } else if (keyMode.equals(StringCodec.decode(const_.S1(560)))) {
				intent = new Intent(context, NFilterSerialNum.class);
				intent.putExtra(KeyRandomizer.decode(const_.S1(561)), emptyButtonRes);
            } else if (keyMode.equals(StringCodec.decode(const_.S1(562)))) {
				intent = new Intent(context, NFilterChar.class);
				intent.putExtra(KeyRandomizer.decode(const_.S1(563)), shiftNumber);
				intent.putExtra(StringCodec.decode(const_.S1(564)), asciiMode);
				intent.putExtra(KeyRandomizer.decode(const_.S1(565)), supportCertKeypad);
            }

			if (intent == null) {
				return result;
			}

			if ((xmlUrl != null) && (!xmlUrl.equals(""))) {
				intent.putExtra(KeyRandomizer.decode(const_.S1(566)), xmlUrl);
			} else {
				intent.putExtra(StringCodec.decode(const_.S1(567)), publicKey);
			}

            NFilterLOG.i(StringCodec.decode(const_.S1(568)), new StringBuilder().insert(0, KeyRandomizer.decode(const_.S1(569))).append(decodedParam).toString());
			intent.putExtra(StringCodec.decode(const_.S1(570)), decodedParam);
            NFilterLOG.i(KeyRandomizer.decode(logTag), new StringBuilder().insert(0, StringCodec.decode(const_.S1(571))).append(dataEnc).toString());
			intent.putExtra(KeyRandomizer.decode(const_.S1(572)), dataEnc);
			intent.putExtra(StringCodec.decode(const_.S1(573)), descColor);
			intent.putExtra(KeyRandomizer.decode(const_.S1(574)), descSize);
			intent.putExtra(StringCodec.decode(const_.S1(575)), descSizeMode);
			intent.putExtra(KeyRandomizer.decode(const_.S1(576)), descSecond);
			intent.putExtra(StringCodec.decode(const_.S1(577)), descSecondColor);
			intent.putExtra(KeyRandomizer.decode(const_.S1(578)), descSecondSize);

			if (data != null) {
				intent.putExtra(StringCodec.decode(const_.S1(579)), new String(data));
			}

			intent.putExtra(KeyRandomizer.decode(const_.S1(580)), focusable);
            NFilterLOG.i(StringCodec.decode(const_.S1(581)), new StringBuilder().insert(0, KeyRandomizer.decode(const_.S1(582))).append(focusable).toString());
            // The raw keyMode string is forwarded as well, so the activity can tell the modes
            // apart.
            intent.putExtra(StringCodec.decode(const_.S1(583)), keyMode);
            intent.putExtra(KeyRandomizer.decode(const_.S1(584)), padOption);
			intent.putExtra(StringCodec.decode(const_.S1(585)), keyCount + "");
			intent.putExtra(KeyRandomizer.decode(const_.S1(586)), "");
			intent.putExtra(StringCodec.decode(const_.S1(587)), leftField);
			intent.putExtra(KeyRandomizer.decode(const_.S1(588)), rightField);
			intent.putExtra(StringCodec.decode(const_.S1(589)), honeycombFullscreen);
			intent.putExtra(KeyRandomizer.decode(const_.S1(590)), shiftDoubleTap);
			intent.putExtra(StringCodec.decode(const_.S1(591)), idCardNum);
			intent.putExtra(KeyRandomizer.decode(const_.S1(592)), charKeyMode);
			intent.putExtra(StringCodec.decode(const_.S1(593)), plainNormalDataEnable);
			intent.putExtra(KeyRandomizer.decode(const_.S1(594)), plainDataEnable);
			intent.putExtra(StringCodec.decode(const_.S1(595)), supportsAnyDensity);
			intent.putExtra(KeyRandomizer.decode(const_.S1(596)), supportsScreenLargeScreens);
			intent.putExtra(StringCodec.decode(const_.S1(597)), supportsScreenSmallScreens);
			intent.putExtra(KeyRandomizer.decode(const_.S1(598)), customDisplay);
			intent.putExtra(StringCodec.decode(const_.S1(599)), wifi);
			intent.putExtra(KeyRandomizer.decode(const_.S1(600)), wifiEnabled);
			intent.putExtra(StringCodec.decode(const_.S1(601)), droidx);
			intent.putExtra(KeyRandomizer.decode(const_.S1(602)), "" + masking);
			intent.putExtra(StringCodec.decode(const_.S1(603)), backgroundColor);
			intent.putExtra(KeyRandomizer.decode(const_.S1(604)), backgroundKeyPadColor);
			intent.putExtra(StringCodec.decode(const_.S1(605)), customLogo);
			intent.putExtra(KeyRandomizer.decode(const_.S1(606)), customLogoLayout);
			intent.putExtra(StringCodec.decode(const_.S1(607)), functionBar);
			intent.putExtra(KeyRandomizer.decode(const_.S1(608)), editViewSize);
			intent.putExtra(StringCodec.decode(const_.S1(609)), editViewHeight);
			intent.putExtra(KeyRandomizer.decode(const_.S1(610)), gravity);
			intent.putExtra(StringCodec.decode(const_.S1(611)), extraParam);
			intent.putExtra(KeyRandomizer.decode(const_.S1(612)), customEditViewLayout);
			intent.putExtra(StringCodec.decode(const_.S1(613)), serialNumber8Layout);
			intent.putExtra(KeyRandomizer.decode(const_.S1(614)), okCancelChange);
			intent.putExtra(StringCodec.decode(const_.S1(615)), dynamicCustomLogo);
			intent.putExtra(KeyRandomizer.decode(const_.S1(616)), nfLogo);
			intent.putExtra(StringCodec.decode(const_.S1(617)), locale);
			intent.putExtra(KeyRandomizer.decode(const_.S1(618)), customDisplaySize);
			intent.putExtra(StringCodec.decode(const_.S1(619)), customDisplayWidth);
			intent.putExtra(KeyRandomizer.decode(const_.S1(620)), customDisplayHeight);
			intent.putExtra(StringCodec.decode(const_.S1(621)), localeEnable);
			intent.putExtra(KeyRandomizer.decode(const_.S1(622)), noSound);
            intent.putExtra(StringCodec.decode(const_.S1(623)), okButtnParam);
            intent.putExtra(KeyRandomizer.decode(const_.S1(624)), cancelButtnParam);
            intent.putExtra(StringCodec.decode(const_.S1(625)), editTextParam);
            intent.putExtra(KeyRandomizer.decode(const_.S1(626)), maxKeyPadHeight);
            intent.putExtra(StringCodec.decode(const_.S1(627)), marginHeight);
            intent.putExtra(KeyRandomizer.decode(const_.S1(628)), numPadBackground);
            intent.putExtra(StringCodec.decode(const_.S1(629)), numKeyPadButtonHeight);
            intent.putExtra(KeyRandomizer.decode(const_.S1(630)), charKeyPadButtonHeight);
            intent.putExtra(StringCodec.decode(const_.S1(631)), numPadSrc);
            intent.putExtra(KeyRandomizer.decode(const_.S1(632)), numPadHeightRatio);
            intent.putExtra(StringCodec.decode(const_.S1(633)), noPadding);
            intent.putExtra(KeyRandomizer.decode(const_.S1(634)), fontName);
            intent.putExtra(StringCodec.decode(const_.S1(635)), keypadWidth);
            intent.putExtra(KeyRandomizer.decode(const_.S1(636)), keypadLeft);
            intent.putExtra(StringCodec.decode(const_.S1(637)), keypadRight);
            intent.putExtra(KeyRandomizer.decode(const_.S1(638)), keypadWidthOption);
            intent.putExtra(StringCodec.decode(const_.S1(639)), anyDensity);
            intent.putExtra(KeyRandomizer.decode(const_.S1(640)), showPopup);
            intent.putExtra(StringCodec.decode(const_.S1(641)), foregroundDrawableNames);
            intent.putExtra(KeyRandomizer.decode(const_.S1(642)), backgroundDrawableName);
            intent.putExtra(StringCodec.decode(const_.S1(643)), replaceButtonDrawables);
            intent.putExtra(KeyRandomizer.decode(const_.S1(644)), deleteButtonDrawables);
            intent.putExtra(StringCodec.decode(const_.S1(645)), toolTipVisible);
            intent.putExtra(KeyRandomizer.decode(const_.S1(646)), useTalkbackViaSpeaker);
            intent.putExtra(StringCodec.decode(const_.S1(647)), useResetInit);
            intent.putExtra(KeyRandomizer.decode(const_.S1(648)), doneButtonDescription);
            intent.putExtra(StringCodec.decode(const_.S1(649)), noHeadsetDescription);
            intent.putExtra(KeyRandomizer.decode(const_.S1(650)), reactionless);
            intent.putExtra(StringCodec.decode(const_.S1(651)), fakeButtonPress);

			Activity activity = (Activity) context;
			if(intent != null) {
				// Delivers the result to the activity's onActivityResult with requestCode.
				activity.startActivityForResult(intent, requestCode);
			}

			result = true;
		}

		return result;
	}

    /**
     * Static accessors for the setupDone flag. setInitialized returns the value it stored.
     */
    public static boolean isInitialized(NFilter nf) {
        return nf.setupDone;
	}

    public static boolean setInitialized(NFilter nf, boolean isSet) {
        nf.setupDone = isSet;
        return isSet;
    }

    /**
     * Splits the text, skips the first entry and parses the rest as integers. The next three must
     * satisfy 1 <= a < b < c <= 8, so entries p, 2, 5, 7 pass and p, 3, 3, 7 fail. Fewer than four
     * entries throw ArrayIndexOutOfBoundsException, and non-numeric entries throw
     * NumberFormatException.
     */
    private boolean validateKeypadRange(String range) {
        String[] ranges = range.split(StringCodec.decode(const_.S1(652)));
        int[] validationRanges = new int[ranges.length - 1];
        for (int i = 0; i < validationRanges.length; i++) {
            validationRanges[i] = Integer.parseInt(ranges[i + 1]);
        }

        return (1 <= validationRanges[0]
                  && validationRanges[0] < validationRanges[1]
                  && validationRanges[1] < validationRanges[2]
                  && validationRanges[2] <= 8);
    }

    /**
     * Synchronized lazy singleton. Later calls ignore mContext and return the instance built with
     * the first one, so setCurrActivity is needed to point it at a new activity. The constructor
     * is public, so other instances can still exist.
     */
    public static synchronized NFilter getInstance(Context mContext) {
        if (INSTANCE == null) {
            INSTANCE = new NFilter(mContext);
        }
        return INSTANCE;
    }

    /**
     * Rebuilds whichever in-layout keypad is active after a configuration change, such as
     * rotation. Nothing happens when no keypad has been created.
     */
    public void configurationChanged() {
        if(this.dynamicView) {
            if(this.keyPadLayout != null) {
                this.keyPadLayout.reset();
            }
        }
        else {
            if(this.legacyPad != null) {
                this.legacyPad.refresh();
            }
        }
    }

    /**
     * Acts only on the legacy controller. A dynamic keypad is unaffected.
     */
    public void deleteOption() {
        if(this.legacyPad != null) {
            this.legacyPad.deleteOption();
        }
    }

    /**
     * Sends a broadcast with a decoded action through the stored context, so any component
     * registered for that action can close itself. Calling this after nFilterClear throws
     * NullPointerException, because context is null by then.
     */
    public void finish() {
        Intent intent = new Intent(KeyRandomizer.decode(const_.S1(653)));
        context.sendBroadcast(intent);
    }

    public String getDoneButtonDescription() {
        return doneButtonDescription;
    }

    /**
     * Stores the key bytes as publicKey for this call and for later ones, without the 72-character
     * check of setPublicKey. A null key throws NullPointerException. When xmlUrl is set,
     * encryptData ignores the key.
     */
    public String getLocalEncdata(String key, String mode, byte[] data) {
        if(mode != null && data != null) {
            publicKey = key.getBytes();
            return encryptData(mode, data);
        }
        else {
            return "";
        }
    }

    /**
     * Encrypts with whatever xmlUrl or publicKey is already stored. A null type or null data
     * returns an empty string.
     */
    public String getLocalEncdata(String type, byte[] indata) {
        if(type != null && indata != null) {
            return encryptData(type, indata);
        }
        else {
            return  "";
        }
    }

    public String getNoHeadsetDescription() {
        return noHeadsetDescription;
    }

    public View getParentView() {
        return parentView;
    }

    /**
     * @return 현재 사용중인 API 버전 리턴
     */
    public String getVersion() {
        return VERSION;
    }

    public boolean isActivityForXml() {
        return activityForXml;
    }

    public boolean isBottonDeleteButtonChange() {
        return bottonDeleteButtonChange;
    }

    /**
     * NFilterView의 visibility 리턴, NFilterView가 없으면 View.GONE
     */
    public int isNFilterViewVisibility() {
        if(nFilterView == null) return View.GONE;
        return nFilterView.getVisibility();
    }
	public boolean isReactionless() {
        return reactionless;
    }

	public boolean isUseLastSpaceMarking() {
		return useLastSpaceMarking;
	}

	public boolean isUseResetInit() {
        return useResetInit;
    }

	public boolean isUseSerialNumBottomSepcialKey() {
		return useSerialNumBottomSpecialKey;
	}

    /**
     * Returns false when the view was visible and the request was handled, and true when there was
     * nothing visible to close. GONE hides the view and releases and drops both controllers.
     * INVISIBLE only hides it and keeps the controllers. Any other value changes nothing but still
     * returns false.
     */
    public boolean nFilterClose(int visibility) {
        if(nFilterView != null) {
            if(nFilterView.getVisibility() == View.VISIBLE) {
                switch (visibility) {
                    case View.GONE:
                        nFilterView.setVisibility(View.GONE);

                        if(legacyPad != null) {
                            legacyPad.release();
                            legacyPad.stop();
                            legacyPad = null;
                        }

                        if(keyPadLayout != null) {
                            keyPadLayout.release();
                            keyPadLayout = null;
                        }

                        break;
                    case View.INVISIBLE:
                        nFilterView.setVisibility(visibility);
                        break;
                    default:
                        break;
                }

                return false;
            }
        }

        return true;
    }

    /**
     * NFilterView의 visibility 변경, GONE이면 dynamic keypad를 release
     */
    @Deprecated
    public void nFilterVisibility(int visibility) {
        // Unlike nFilterClose, this never touches legacyPad. It also keeps the released
        // keyPadLayout reference, and sets any visibility even when the view is not visible.
        if(nFilterView != null) {
            switch (visibility) {
                case View.GONE:
                    if(keyPadLayout != null) {
                        keyPadLayout.release();
                    }

                    break;
                case View.VISIBLE:
                    break;
                case View.INVISIBLE:
                    break;
                default:
                    break;
            }

            nFilterView.setVisibility(visibility);
        }
    }

    /**
     * 키패드와 NFilterView를 해제하고 context를 비움
     */
    public void nFilterClear() {
        // Order matters. The controllers are released before the view is recycled and detached
        // from its parent, and context is set to null last. Afterwards, every method that uses
        // context fails until setCurrActivity is called. Without a view, nothing is cleared,
        // including context.
        if(nFilterView != null) {
            if(legacyPad != null) {
                legacyPad.release();
                legacyPad.destroy();
                legacyPad = null;
            }

            if(keyPadLayout != null) {
                keyPadLayout.release();
                keyPadLayout = null;
            }

            if(nFilterView.getDrawingCache() != null) {
                nFilterView.destroyDrawingCache();
            }

            ViewUtils.recycleView(nFilterView);

            ViewGroup parentView = (ViewGroup) nFilterView.getParent();
            if(parentView != null) {
                parentView.removeView(nFilterView);
            }

            nFilterView = null;
            context = null;
        }
    }

    @Deprecated
    public View onDynamicViewNFilter(long keyPadType) {
        // Sets dynamicView permanently, then relies on onViewNFilter having created keyPadLayout.
        // MATCH_PARENT params let the returned view fill the parent it is added to.
        dynamicView = true;
        onViewNFilter(keyPadType);

        ViewGroup.LayoutParams customParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        keyPadLayout.getView().setLayoutParams(customParams);

        return keyPadLayout.getView();
    }

    @Deprecated
    public void onNFilter(View nfEdt, int keyPadScreen, int maxLength, String desc, String formData, int requestCode) {
		// Only SCREEN_CLASS_100 selects the numeric keypad. SCREEN_CLASS_200 and every other value
		// select the character keypad.
		long keypadType = KEYPADCHAR;
		if (keyPadScreen == SCREEN_CLASS_200) {
		    keypadType = KEYPADCHAR;
		} else if (keyPadScreen == SCREEN_CLASS_100) {
		    keypadType = KEYPADNUM;
		} else {
            keypadType = KEYPADCHAR;
		}
        NFilterLOG.i(KeyRandomizer.decode(const_.S1(654)), new StringBuilder().insert(0, StringCodec.decode(const_.S1(655))).append(keypadType).append(KeyRandomizer.decode(const_.S1(656))).append(keyPadScreen).toString());

		onNFilter(nfEdt, keypadType, maxLength, desc, formData, requestCode);
	}

    @Deprecated
	public void onNFilter(View nfEdt, long keypadType, int maxLength, String desc, String formData, int requestCode) {
		// Passes a charKeyMode of 0, which startKeyPadActivity treats as "keep the stored mode".
		onNFilter(nfEdt, keypadType, null, maxLength, desc, formData, 0, requestCode);
	}

    @Deprecated
	public void onNFilter(View nfEdt, long keypadType, int maxLength, String desc, String formData, int maskingType, int requestCode) {
		onNFilter(nfEdt, keypadType, null, maxLength, desc, formData, 0, maskingType, requestCode);
	}

    public void onNFilter(View nfEdt, long keypadType, int requestCode) {
	    // Nulls and -1 make startKeyPadActivity reuse every stored option, so the setters must be
	    // called before this.
	    startKeyPadActivity(nfEdt, keypadType, null, null, null, null, -1, false, false, -1, requestCode);
    }

    @Deprecated
	public void onNFilter(View nfEdt, long keypadType, String fieldName, int maxLength, String desc, String formData, int charKeyMode, int requestCode) {
		// maxLength is turned into a string here and parsed back and capped at 64 in
		// startKeyPadActivity.
		startKeyPadActivity(nfEdt, keypadType, fieldName, "" + maxLength, desc, formData, charKeyMode, true, false, -1, requestCode);
    }

    @Deprecated
	public void onNFilter(View nfEdt, long keypadType, String fieldName, int maxLength, String desc, String formData, int charKeyMode, int maskingType, int requestCode) {
		startKeyPadActivity(nfEdt, keypadType, fieldName, "" + maxLength, desc, formData, charKeyMode, true, false, maskingType, requestCode);
	}

    @Deprecated
	public void onNFilter(View nfEdt, long keypadType, String fieldName, int maxLength, String desc, String formData, int charKeyMode, boolean isKeypadType, int requestCode) {
		startKeyPadActivity(nfEdt, keypadType, fieldName, "" + maxLength, desc, formData, charKeyMode, isKeypadType, false, -1, requestCode);
	}

    @Deprecated
	public void onNFilter(View nfEdt, long keypadType, String fieldName, int maxLength, String desc, String formData, int charKeyMode, boolean isKeypadType, int maskingType, int requestCode) {
		startKeyPadActivity(nfEdt, keypadType, fieldName, "" + maxLength, desc, formData, charKeyMode, isKeypadType, false, maskingType, requestCode);
	}

    @Deprecated
	public void onNFilter(View nfEdt, long keypadType, String fieldName, int maxLength, String desc, String formData, int charKeyMode, boolean isKeypadType, boolean isKeypadClose, int requestCode) {
		startKeyPadActivity(nfEdt, keypadType, fieldName, "" + maxLength, desc, formData, charKeyMode, isKeypadType, isKeypadClose, -1, requestCode);
	}

    /**
     * NFilterView 메인 함수
     * @param keyPadType
     * @return View
     */
    public View onViewNFilter(long keyPadType, boolean isAsyncView) {
        // Builds the in-layout keypad for the given type and returns its host view, which may be
        // null when the resource id is not found. A type matching no branch leaves nFilterView as
        // it was, but the settings and a new controller are still created. isAsyncView does not
        // affect the result.
        NFilterSettings nOptions = new NFilterSettings();
        LayoutInflater inflate = (LayoutInflater) context.getSystemService(KeyRandomizer.decode(const_.S1(657)));

        // fieldName may be null here when setFieldName has not been called.
        nOptions.setKeyData(fieldName);

		if(xmlUrl != null && !xmlUrl.equals("")) {
		    nOptions.setEncryptedText(xmlUrl);
        } else {
		    nOptions.setEncryptedValue(publicKey);
        }

		nOptions.setMaxLength(maxLength);
		nOptions.setPlainNormalDataEnable(plainNormalDataEnable);
		nOptions.setPlainDataEnable(plainDataEnable);
		nOptions.setUseTalkbackViaSpeaker(useTalkbackViaSpeaker);

        String layoutType = const_.S1(658);
        String idType = const_.S1(659);
		// For the character, numeric and serial types, a dynamic view is always inflated.
		// Otherwise, activityForXml chooses between finding an existing view and inflating a fresh
		// one.
		if(keyPadType == KEYPADCHAR) {
			nOptions.setPadOption(padOption);
			nOptions.setShiftDoubleTap(shiftDoubleTap);
			nOptions.setInputType(charKeyMode);
			nOptions.setFunctionBar(functionBar);
			nOptions.setShiftNumber(shiftNumber);
			nOptions.setSupportCertKeypad(supportCertKeypad);
			nOptions.setAddToolTipYPos(addToolTipYPos);
			nOptions.setKeyHeight(charKeyPadButtonHeight);

            String layoutName = const_.S1(660);
			if(dynamicView) {
                nFilterView = inflate.inflate(context.getResources().getIdentifier(StringCodec.decode(layoutName), KeyRandomizer.decode(layoutType), context.getPackageName()), null);
            }
			else {
                String viewIdName = const_.S1(661);
			    if(!activityForXml) {
                    nFilterView = inflate.inflate(context.getResources().getIdentifier(StringCodec.decode(layoutName), KeyRandomizer.decode(layoutType), context.getPackageName()), null);
                    // The inflated view gets the same id the activity lookup would use, so code
                    // that later finds it by id still works once it is attached.
                    nFilterView.setId(context.getResources().getIdentifier(StringCodec.decode(viewIdName), KeyRandomizer.decode(idType), context.getPackageName()));
                }
			    else
			        nFilterView = ((Activity) context).findViewById(context.getResources().getIdentifier(StringCodec.decode(viewIdName), KeyRandomizer.decode(idType), context.getPackageName()));
            }
		}
		else if(keyPadType == KEYPADNUM) {
			nOptions.setNumPadBackground(numPadBackground);
			nOptions.setKeyHeight(numKeyPadButtonHeight);
			nOptions.setNumPadSrc(numPadSrc);
			nOptions.setScale(numPadHeightRatio);
            nOptions.setBezel(bezelSize, bezelColor);
            nOptions.setNumKeyPadBgColor(numKeyPadBgColor);

            String layoutName = const_.S1(662);
            if(dynamicView) {
                nFilterView = inflate.inflate(context.getResources().getIdentifier(StringCodec.decode(layoutName), KeyRandomizer.decode(layoutType), context.getPackageName()), null);
            }
            else {
                String viewIdName = const_.S1(663);
                if(!activityForXml) {
                    nFilterView = inflate.inflate(context.getResources().getIdentifier(StringCodec.decode(layoutName), KeyRandomizer.decode(layoutType), context.getPackageName()), null);
                    nFilterView.setId(context.getResources().getIdentifier(StringCodec.decode(viewIdName), KeyRandomizer.decode(idType), context.getPackageName()));
                }
                else
                    nFilterView = ((Activity) context).findViewById(context.getResources().getIdentifier(StringCodec.decode(viewIdName), KeyRandomizer.decode(idType), context.getPackageName()));
            }
        }
		else if(keyPadType == KEYPADSERIALNUM) {
			nOptions.setNumPadBackground(numPadBackground);
            nOptions.setKeyHeight(numKeyPadButtonHeight);
            nOptions.setNumPadSrc(numPadSrc);
            nOptions.setScale(numPadHeightRatio);
            nOptions.setBezel(bezelSize, bezelColor);
            nOptions.setNumKeyPadBgColor(numKeyPadBgColor);
            nOptions.setEmptyButtonRes(emptyButtonRes);
            nOptions.setExceptionListener(exceptionListener);

            String layoutName = const_.S1(664);
            if(dynamicView) {
                nFilterView = inflate.inflate(context.getResources().getIdentifier(StringCodec.decode(layoutName), KeyRandomizer.decode(layoutType), context.getPackageName()), null);
            }
            else {
                String viewIdName = const_.S1(665);
                if(!activityForXml) {
                    nFilterView = inflate.inflate(context.getResources().getIdentifier(StringCodec.decode(layoutName), KeyRandomizer.decode(layoutType), context.getPackageName()), null);
                    nFilterView.setId(context.getResources().getIdentifier(StringCodec.decode(viewIdName), KeyRandomizer.decode(idType), context.getPackageName()));
                }
                else
                    nFilterView = ((Activity) context).findViewById(context.getResources().getIdentifier(StringCodec.decode(viewIdName), KeyRandomizer.decode(idType), context.getPackageName()));
            }
        } else if(keyPadType == KEYPADPINNUM) {
            nOptions.setNumPadBackground(numPadBackground);
            nOptions.setKeyHeight(numKeyPadButtonHeight);
            nOptions.setNumPadSrc(numPadSrc);
            nOptions.setScale(numPadHeightRatio);
            nOptions.setBezel(bezelSize, bezelColor);
            nOptions.setNumKeyPadBgColor(numKeyPadBgColor);
            // The PIN keypad also takes the description, the shared static second description and
            // the decoded default value.
            nOptions.setTextValue(desc);
            nOptions.setDescSecond(descSecond);
            nOptions.setDefaultValue(defaultValue);

            String viewIdName = const_.S1(666);
            // The PIN keypad never inflates a layout. With activityForXml false, parentView must
            // be set, and it becomes the keypad view, while the found child serves only as the
            // anchor.
            if(!activityForXml) {
                nFilterView = parentView.findViewById(context.getResources().getIdentifier(StringCodec.decode(viewIdName), KeyRandomizer.decode(idType), context.getPackageName()));
                nOptions.setKeypadView(parentView);
            } else {
                nFilterView = ((Activity) context).findViewById(context.getResources().getIdentifier(StringCodec.decode(viewIdName), KeyRandomizer.decode(idType), context.getPackageName()));
            }
        }

		nOptions.setNoPadding(noPadding);
		nOptions.setButtonHeight(buttonHeight);

		nOptions.setParentViewClickable(parentViewClickable);
		nOptions.setViewTopLayoutable(viewTopLayoutable);

		nOptions.setBottomDoneButtonVisible(bottomDoneButtonVisible);
		nOptions.setBottomDeleteButtonVisible(bottomDeleteButtonVisible);
		nOptions.setBottomReplaceButtonVisible(bottomReplaceButtonVisible);
		nOptions.setBottonDeleteButtonChange(bottonDeleteButtonChange);
		nOptions.setOkCancelChange(okCancelChange);
		nOptions.setBackgroundClickClose(backgroundClickClose);
		nOptions.setLocale(locale);
		nOptions.setCustomDisplaySize(customDisplaySize);
		nOptions.setCustomDisplayWidth(customDisplayWidth);
        nOptions.setCustomDisplayHeight(customDisplayHeight);
        // The type is recorded even when no branch above matched it.
        nOptions.setKeypadType(keyPadType);
        nOptions.setCustomDisplaySize(customDisplaySize);
        nOptions.setCustomDisplayWidth(customDisplayWidth);
        nOptions.setCustomDisplayHeight(customDisplayHeight);
        nOptions.setRootLayoutName(rootLayoutName);
        nOptions.setOriginalKeyPad(originalKeyPad);
        nOptions.setAnchorView(nFilterView);
        nOptions.setActivityForXml(activityForXml);
        nOptions.setUseSerialNumBottomSpecialKey(useSerialNumBottomSpecialKey);
        nOptions.setCustomTopToolbar(customTopToolbar);
        nOptions.setDoneButtonLayout(doneButtonLayout);
        nOptions.setPreButtonLayout(preButtonLayout);
        nOptions.setNextButtonLayout(nextButtonLayout);
        nOptions.setTopToolbarHeight(topToolbarHeight);
        nOptions.setAnyDensity(anyDensity);
        nOptions.setShowPopup(showPopup);
        nOptions.setKeypadPosition(keypadPosition);
        nOptions.setKeypadLeft(keypadLeft);
        nOptions.setKeypadRight(keypadRight);
        nOptions.setBottomMargin(keypadBottom);
        nOptions.setKeypadPositions(keypadPositions);
        nOptions.setUsingRootLinearLayout(usingRootLinearLayout);
        nOptions.setEmptyClipDataMessage(emptyClipDataMessage);
        nOptions.setFakeButtonPress(fakeButtonPress);
        nOptions.setAnchorView(nFilterView);
        // Skipped for the PIN type, so the parentView set as keypad view in that branch is not
        // overwritten.
        if(keyPadType != KEYPADPINNUM) nOptions.setKeypadView(nFilterView);
        nOptions.setOnClickListener(onClickListener);
        if(this.maxKeyPadHeight != 0) {
            nOptions.setMaxKeyPadHeight(maxKeyPadHeight);
        }

        if(this.marginHeight != 0) {
            nOptions.setMarginHeight(marginHeight);
        }

        nOptions.setForegroundDrawableNames(foregroundDrawableNames);
        nOptions.setBackgroundDrawableName(backgroundDrawableName);

        nOptions.setReplaceButtonDrawables(replaceButtonDrawables);
        nOptions.setDeleteButtonDrawables(deleteButtonDrawables);
        nOptions.setNoSound(noSound);
        nOptions.setToolTipVisible(toolTipVisible);
        nOptions.setUseResetInit(useResetInit);

        nOptions.setDoneButtonDescription(doneButtonDescription);
        nOptions.setNoHeadsetDescription(noHeadsetDescription);
        nOptions.setReactionless(reactionless);

        // The controller type follows dynamicView at call time. The previous controller is
        // replaced without being released here.
        if(dynamicView) {
            keyPadLayout = new KeyPadLayout(context, nOptions);
        }
        else {
            legacyPad = new KeypadController(context, nOptions);
        }

        return nFilterView;
    }

    /**
     * Convenience overload that passes false for the unused flag and discards the returned view.
     */
    public void onViewNFilter(long keyPadType) {
        onViewNFilter(keyPadType, false);
    }

    @Deprecated
    public void registerReceiver() {
        // The registered flag is set before register() runs, so a second call while registered
        // does nothing.
        if(!HeadSetIntentReceiver.getInstance(context).isRegistered()) {
            HeadSetIntentReceiver.getInstance(context).setRegistered(true);
            HeadSetIntentReceiver.getInstance(context).register();
        }
    }

	/**
	 * Finds a button in nFilterView by resource name and simulates a tap on it. A null nFilterView
	 * or any failure in the lookup or the click is caught and only printed.
	 */
	public void replacePincode() {
		try {
            View button = nFilterView.findViewById(nFilterView.getResources().getIdentifier(KeyRandomizer.decode(""), StringCodec.decode(""), context.getPackageName()));

		    if(button != null) {
				button.performClick();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only the legacy controller supports a data reset. A dynamic keypad is left untouched.
	 */
	public void resetData() {
        if(legacyPad != null) {
            legacyPad.resetData();
        }
	}

	@Deprecated
	public void setASCII(boolean asciiMode) {
		this.asciiMode = asciiMode;
	}

	/**
	 * default : true
	 * @param activityForXml
	 */
	public void setActivityForXml(boolean activityForXml) {
		this.activityForXml = activityForXml;
	}

	@Deprecated
	public void setAddToolTipYPos(int x) {
		addToolTipYPos = x;
	}

	public void setAnyDensity(boolean anyDensity) {
		this.anyDensity = anyDensity;
	}

	/**
	 * 백그라운드 Drawable 리소스명 지정
	 * @param backgroundDrawableName
	 */
	public void setBackGroundDrawableName(String backgroundDrawableName) {
        this.backgroundDrawableName = backgroundDrawableName;
	}

	/**
	 * nfilter view 바깥쪽 배경을 누르면, 창이 닫히게 함
	 * */
	public void setBackgroundClickClose(boolean backgroundClickClose) {
		this.backgroundClickClose = backgroundClickClose;
	}

	@Deprecated
	public void setBackgroundColor(String backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	@Deprecated
	public void setBackgroundKeyPadColor(String backgroundKeypadColor) {
		this.backgroundKeyPadColor = backgroundKeypadColor;
	}

	/**
	 * 차광판 사이즈 및 컬러 설정
	 * @param size - dp
	 * */
	public void setBezelSizeWithColor(float size, String colorString) {
		// The dp size is converted to pixels and truncated to int. Color.parseColor throws
		// IllegalArgumentException for a string it cannot parse, and in that case the bezel size
		// has already changed.
		this.bezelSize = (int) NFilterUtils.convertDpToPixel(size, context);
		this.bezelColor = Color.parseColor(colorString);
	}

	/**
	 * func키 중 delete버튼 비활성화 - default = true
	 * */
	public void setBottomDeleteButtonVisible(boolean bottomDeleteButtonVisible) {
		this.bottomDeleteButtonVisible = bottomDeleteButtonVisible;
	}

	public void setBottomDoneButtonVisible(boolean bottomDoneButtonVisible) {
		this.bottomDoneButtonVisible = bottomDoneButtonVisible;
	}

	/**
	 * func키 중 replace버튼 비활성화 - default = true
	 * */
	public void setBottomReplaceButtonVisible(boolean bottomReplaceButtonVisible) {
		this.bottomReplaceButtonVisible = bottomReplaceButtonVisible;
	}

	/**
	 * default : false
	 */
	public void setBottonDeleteButtonChange(boolean bottonDeleteButtonChange) {
		this.bottonDeleteButtonChange = bottonDeleteButtonChange;
	}

	@Deprecated
	public void setButtonHeight(int buttonHeight) {
		// Converts dp to pixels with the current context, so this must be called before
		// nFilterClear or after setCurrActivity.
		this.buttonHeight = (int) NFilterUtils.convertDpToPixel(buttonHeight, context);
	}

	public void setCancelButtnParam(int absolutePos, int justify) {
		// Joins the position and the justification with a decoded separator. The keypad activity
		// parses the resulting string.
		this.cancelButtnParam = absolutePos + KeyRandomizer.decode(const_.S1(667)) + justify;
	}

	@Deprecated
	public void setCharEnc(String encode) {
		// Writes the same field as setEnc. It controls how WebView URL parameters are decoded.
		this.charEnc = encode;
	}

	public void setCharKeyMode(int charKeyMode) {
		this.charKeyMode = charKeyMode;
	}

	public void setCharKeyPadButtonHeight(int charKeyPadButtonHeight) {
		// Converts dp to pixels, truncated. The result is used only by the character keypad.
		this.charKeyPadButtonHeight = (int) NFilterUtils.convertDpToPixel(charKeyPadButtonHeight, context);
	}

	public void setCurrActivity(Context mContext) {
		// Replaces the context every open path uses. It is needed after nFilterClear, and for the
		// singleton when the activity changes.
		this.context = mContext;
	}

	public void setCustomDisplay(boolean customDisplay) {
		this.customDisplay = customDisplay;
	}

	@Deprecated
	public void setCustomDisplaySize(boolean customDisplaySize, int width, int height) {
		this.customDisplaySize = customDisplaySize;
        this.customDisplayWidth = width;
        this.customDisplayHeight = height;
	}

	public void setCustomEditViewLayout(String customEditTextLayoutName) {
		this.customEditViewLayout = customEditTextLayoutName;
	}

	public void setCustomKeypadWidth(int xRatio, int customLeft, int customRight, int customKeyPadWidth) throws IllegalArgumentException {
        // The ratio must be 1 to 100, otherwise IllegalArgumentException is thrown before any
        // field changes. The width is that share of the real display width in pixels, so 50 on a
        // 1080-pixel display gives 540. Zero for the other arguments keeps their stored values.
        if(xRatio > 0 && xRatio < 101) {
            this.keypadWidth = (int) (((float) NFilterUtils.getRealDisplaySize(context)[0]) * xRatio / 100.0F);
        }
        else {
            throw new IllegalArgumentException(StringCodec.decode(const_.S1(668)));
        }
        if(customLeft != 0) {
            this.keypadLeft = customLeft;
        }

        if(customRight != 0) {
            this.keypadRight = customRight;
        }

        if(customKeyPadWidth != 0) {
            this.keypadWidthOption = customKeyPadWidth;
        }
	}

	public void setCustomKeypadWidthWithPosition(int xRatio, int xPositionFromLeft, int xPositionFromRight, int yPositionFromBottom, int[] validationRanges) throws IllegalArgumentException {
        // The ratio is checked as in setCustomKeypadWidth but stored as the raw ratio. Zero
        // offsets and a null array keep their stored values.
        if(xRatio > 0 && xRatio < 101) {
            this.keypadPosition = xRatio;
        }
        else {
            throw new IllegalArgumentException(StringCodec.decode(const_.S1(669)));
        }

        if(xPositionFromLeft != 0) {
            this.keypadLeft = xPositionFromLeft;
        }

        if(xPositionFromRight != 0) {
            this.keypadRight = xPositionFromRight;
        }

        if(yPositionFromBottom != 0) {
            this.keypadBottom = yPositionFromBottom;
        }

        if(validationRanges != null) {
            this.keypadPositions = validationRanges;
        }
	}

	public void setCustomLogo(String customLogo) {
		this.customLogo = customLogo;
	}

	public void setCustomLogo(String customLogoString, int scaleSize, String colorRed, String colorGreen, String colorBlue) {
		String firstSeparator = const_.S1(670);
		String secondSeparator = const_.S1(671);
		// Packs the logo text, the scale and the three color parts into one string with two
		// decoded separators.
		this.customLogo = customLogoString + StringCodec.decode(firstSeparator) + scaleSize + KeyRandomizer.decode(secondSeparator) + colorRed + StringCodec.decode(firstSeparator) + colorGreen + KeyRandomizer.decode(secondSeparator) + colorBlue;
	}

	@Deprecated
	public void setCustomLogoLayout(boolean customLogoLayout) {
		this.customLogoLayout = customLogoLayout;
	}

	public void setCustomOkCancel(String okLabel, String cancelLabel) {
		this.customLogo = StringCodec.decode(const_.S1(672)) + okLabel + KeyRandomizer.decode(const_.S1(673)) + cancelLabel;
	}

	/**
	 * top toolbar settings
	 */
	public void setCustomTopToolbar(boolean customTopToolbar) {
		this.customTopToolbar = customTopToolbar;
	}

	/**
	 * custom delete button drawable set
	 */
	public void setDeleteButtonDrawableSet(String normal, String pressed) {
		this.deleteButtonDrawables = new String[]{normal, pressed};
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

    public void setDesc(String desc, String color, int size) {
        this.desc = desc;
        this.descColor = color;
        this.descSize = size;
    }

	public void setDescColor(String color) {
		this.descColor = color;
	}

	@Deprecated
	public void setDescSecond(String desc) {
		descSecond = desc;
	}

	@Deprecated
	public void setDescSecond(String desc, String color, int size) {
		descSecond = desc;
		descSecondColor = color;
		descSecondSize = size;
	}

	/**
	 * 설명글 크기
	 */
	public void setDescSize(int size) {
		this.descSize = size;
	}

	/**
	 * 설명글 크기 및 mode (0 ~ 4, 범위를 벗어나면 0)
	 */
	public void setDescSize(int size, int mode) {
		this.descSize = size;
		if (mode < 0 || mode > 4) {
			mode = 0;
		}
		this.descSizeMode = mode;
	}

	public void setDoneButtonDescription(String description) {
		this.doneButtonDescription = description;
	}

	public void setDoneButtonLayout(int xPosition, int yPosition) {
		// Both coordinates are converted from dp to pixels, truncated and joined with a decoded
		// separator. The next and previous button setters build their strings the same way.
		this.doneButtonLayout = (int) NFilterUtils.convertDpToPixel(xPosition, context) + StringCodec.decode(const_.S1(674)) +
				(int) NFilterUtils.convertDpToPixel(yPosition, context);
	}

	@Deprecated
	public void setDroidx(boolean droidx) {
		this.droidx = droidx;
	}

	@Deprecated
	public void setDynamicCustomLogoLayout(boolean dynamicCustomLogo) {
        // Also turns on customLogoLayout, so a dynamic logo always implies the custom logo layout.
        setCustomLogoLayout(true);
		this.dynamicCustomLogo = dynamicCustomLogo;
	}

	public void setEditTextParam(int padding, int textSize, int maxTextSize) {
		// Joins padding, text size and maximum text size into one string with decoded separators.
		this.editTextParam = padding + StringCodec.decode(const_.S1(675)) + textSize + KeyRandomizer.decode(const_.S1(676)) + maxTextSize;
	}

	/**
	 * keypad edit view 높이 지정
	 */
	public void setEditViewHeight(int height) {
		// The argument is treated as pixels and stored in dp, which is the reverse of the height
		// setters that convert dp to pixels.
		this.editViewHeight = (int) NFilterUtils.convertPixelsToDp(height, context);
	}

	public void setEditViewSize(int size) {
		this.editViewSize = size;
	}

	public void setEmptyButtonRes(String soundRes) {
		emptyButtonRes = soundRes;
	}

	public void setEmptyClipDataMessage(String msg) {
		this.emptyClipDataMessage = msg;
	}

	public void setEnc(String charEnc) {
		this.charEnc = charEnc;
	}

	public void setFakeButtonPress(boolean fakeButtonPress) {
		this.fakeButtonPress = fakeButtonPress;
	}

	public void setFieldName(String fieldName) {
		// A null name throws NullPointerException. The bytes use the platform default charset.
		this.fieldName = fieldName.getBytes();
	}

	public void setFocusable(boolean enabled) {
		this.focusable = enabled;
	}

	public void setFontName(String fontName) {
		this.fontName = fontName;
	}

	public void setForegroundDrawableNameSet(HashMap<Integer, String> foregroundDrawableNames) {
        this.foregroundDrawableNames = foregroundDrawableNames;
	}

	public void setFunctionBar(long type) {
		this.functionBar = type;
	}

	/**
	 * keypad edit view 위치 지정
	 */
	public void setGravity(int gravity) {
		this.gravity = gravity;
	}

	public void setHoneycombFullscreen(boolean honeycombFullscreen) {
		this.honeycombFullscreen = honeycombFullscreen;
	}

	public void setIDCardNum(boolean idCardNum) {
		// Writes the static field, so the setting applies to every instance until
		// resetStaticOptions runs.
		NFilter.idCardNum = idCardNum;
	}

	@Deprecated
	public void setLeftField(boolean leftField) {
		this.leftField = leftField;
	}

	public void setLocale(String locale) {
		// A null or blank locale falls back to the device's display language, which needs a
		// non-null context.
		if (locale == null || locale.trim().equals("")) {
			this.locale = context.getResources().getConfiguration().locale.getDisplayLanguage();
		} else {
			this.locale = locale;
		}
	}

	public void setLocaleEnable(boolean localeEnable) {
		this.localeEnable = localeEnable;
	}

	@Deprecated
	public void setMarginHeight(int marginHeight) {
		this.marginHeight = (int) NFilterUtils.convertDpToPixel(marginHeight, context);
	}

	public void setMasking(int maskingType) {
		this.masking = maskingType;
	}

	@Deprecated
	public void setMaxKeyPadHeight(int maxKeyPadHeight) {
		this.maxKeyPadHeight = (int) NFilterUtils.convertDpToPixel(maxKeyPadHeight, context);
	}

	/**
	 * Max length setting (max = 64)
	 * */
	public void setMaxLength(int maxLength) {
		// Values above 64 are capped. Zero and negative values are stored unchanged.
		this.maxLength = Math.min(maxLength, 64);
	}

	public void setNFilterExceptionListener(NFilterExceptionListener exceptionListener) {
        this.exceptionListener = exceptionListener;
    }

	public void setNextButtonLayout(int xPosition, int yPosition) {
		this.nextButtonLayout = (int) NFilterUtils.convertDpToPixel(xPosition, context) + KeyRandomizer.decode(const_.S1(677)) +
				(int) NFilterUtils.convertDpToPixel(yPosition, context);
	}

	@Deprecated
	public void setNfLogo(Bitmap nfLogo) {
		// Scales the logo to the target height for this display type before storing it. A null
		// bitmap becomes a blank 60x100 bitmap.
		this.nfLogo = scaleLogo(nfLogo);
	}

	public void setNoHeadsetDescription(String description) {
		this.noHeadsetDescription = description;
	}

	public void setNoPadding(boolean noPadding) {
		this.noPadding = noPadding;
	}

	/**
	 * sound 사용 안하게 되었음을 의미
	 */
	public void setNoSound(boolean noSound) {
		this.noSound = noSound;
	}

	public void setNumKeyPadBackGroundColor(String numKeyPadBackGroundColor) {
		// Parsed immediately, so an unparsable color throws IllegalArgumentException here rather
		// than when the keypad opens.
		this.numKeyPadBgColor = Color.parseColor(numKeyPadBackGroundColor);
	}

	/**
	 * num keypad 버튼 높이
	 * @param height - dp
	 * */
	public void setNumKeyPadButtonHeight(int height) {
		this.numKeyPadButtonHeight = (int) NFilterUtils.convertDpToPixel(height, context);
	}

	/**
	 * num keypad background 지정하기
	 */
	@Deprecated
	public void setNumPadBackground(String backgroundUrl) {
		this.numPadBackground = backgroundUrl;
	}

	/**
	 * height ratio setting
	 */
	public void setNumPadHeight(float ratio) {
        // Only ratios from 0.25 to 0.5 inclusive are stored. For example, 0.6 or 0.2 leaves the
        // previous ratio in place.
        if (!(ratio > 0.5f) && !(ratio < 0.25f)) {
            this.numPadHeightRatio = ratio;
        }
	}

	/**
	 * num keypad src 지정하기
	 */
	@Deprecated
	public void setNumPadSrc(String numPadSrc) {
	    this.numPadSrc = numPadSrc;
    }

	public void setOkButtnParam(int absolutePos, int justify) {
		// Joins the position and the justification with a decoded separator, in the same way as
		// setCancelButtnParam.
		this.okButtnParam = absolutePos + StringCodec.decode(const_.S1(678)) + justify;
	}

	public void setOkCancelChange(boolean okCancelChange) {
		this.okCancelChange = okCancelChange;
	}

    @Deprecated
	public void setOnClick(final View nfView, final long keypadType, final int requestCode, final String fieldName, final String desc, int padOption) {
		// Delegates with null formData and a backKey of 0.
		setOnClick(nfView, keypadType, null, requestCode, fieldName, desc, 0, padOption);
	}

    @Deprecated
	public void setOnClick(final View nfView, final long keypadType, final String formData, final int requestCode, final String fieldName, final String desc, final int backKey, final int padOption) {
		// Replaces any click listener already on the view. Each tap goes through the listener,
		// which holds this NFilter.
		nfView.setOnClickListener(new RetryClickListener(this, nfView, keypadType, formData, requestCode, fieldName, desc, backKey, padOption));
	}

	/**
	 * nfilter가 보내주는 신호를 onClickListener Interface로 받고 구현할 때
	 */
	public void setOnClickListener(NFilterOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

	@Deprecated
	public View setOnDynamicViewNFilter(WebView view, String url, int requestCode) {
        // Sets dynamicView permanently. A URL that is not recognized returns null. Otherwise
        // openFromUrl has created keyPadLayout, and its view is returned.
        dynamicView = true;
        if (!openFromUrl(view, url, requestCode)) {
            return null;
        }
        return keyPadLayout.getView();
    }

    @Deprecated
	public void setOnNFilter(final View xEdit, final int keyPadScreen, final int requestCode, final String getEditTextFieldName, final String getEditTextMaxLength, int maskingType) {
        // Passes the stored charKeyMode, so that mode stays in effect for this view.
        setOnNFilter(xEdit, keyPadScreen, null, requestCode, getEditTextFieldName, getEditTextMaxLength, charKeyMode, true, false, maskingType);
	}

    @Deprecated
	public void setOnNFilter(final View xEdit, final int keyPadScreen, final int requestCode, final String getEditTextFieldName, final String getEditTextMaxLength, int charKeyMode, int maskingType) {
		setOnNFilter(xEdit, keyPadScreen, null, requestCode, getEditTextFieldName, getEditTextMaxLength, charKeyMode, true, false, maskingType);
	}

    @Deprecated
	public void setOnNFilter(final View xEdit, final int keyPadScreen, final String formData, final int requestCode, final String getEditTextFieldName, final String getEditTextMaxLength, final int charKeyMode, final boolean idFlag, final boolean ignore, final int maskingType) {
        // Both the click listener and the focus listener are replaced, so a keypad opens on a tap
        // and also on a focus change.
        xEdit.setOnClickListener(new FilterButtonClickListener(this, keyPadScreen, formData, requestCode, getEditTextFieldName, getEditTextMaxLength, charKeyMode, maskingType));
		xEdit.setOnFocusChangeListener(new ScreenFocusChangeListener(this, keyPadScreen, formData, requestCode, getEditTextFieldName, getEditTextMaxLength, charKeyMode, maskingType));
	}

	public boolean setOnNFilter(WebView xWebView, String url, int requestCode) {
		// Returns whether the URL was recognized and a keypad activity was started.
		return openFromWebViewUrl(xWebView, url, requestCode);
	}

	@Deprecated
	public void setOriginalKeyPad(boolean originalKeyPad) {
		this.originalKeyPad = originalKeyPad;
	}

    public boolean setOnViewNFilter(WebView inputview, String url, int requestCode) {
        // Returns whether the URL was recognized, in which case the in-layout keypad was built.
        return openFromUrl(inputview, url, requestCode);
    }

	public void setPadOption(int option) {
		this.padOption = option;
	}

	public void setParentView(View parentView) {
		this.parentView = parentView;
	}

	public void setParentViewClickable(boolean parentViewClickable) {
		this.parentViewClickable = parentViewClickable;
	}

	public void setPlainDataEnable(boolean plainDataEnable) {
		this.plainDataEnable = plainDataEnable;
	}

	@Deprecated
	public void setPlainNormalDataEnable(boolean plainNormalDataEnable) {
		this.plainNormalDataEnable = plainNormalDataEnable;
	}

	public void setPreButtonLayout(int xPosition, int yPosition) {
		this.preButtonLayout = (int) NFilterUtils.convertDpToPixel(xPosition, context) + KeyRandomizer.decode(const_.S1(679)) +
				(int) NFilterUtils.convertDpToPixel(yPosition, context);
	}

	public void setPublicKey(String publicKey) throws IllegalArgumentException, NullPointerException, StringIndexOutOfBoundsException  {
		// The checks run in order: null, then empty, then a length other than 72 characters. Each
		// throws a different exception type, and a failed check leaves the stored key unchanged.
		if(publicKey == null) {
			throw new NullPointerException(KeyRandomizer.decode(const_.S1(682)));
		} else if(publicKey.equals("")) {
            throw new IllegalArgumentException(StringCodec.decode(const_.S1(681)));
		} else if(publicKey.length() != 72) {
			throw new StringIndexOutOfBoundsException(KeyRandomizer.decode(const_.S1(680)));
		}
		this.publicKey = publicKey.getBytes();
	}

	public void setReactionless(boolean reactionless) {
		this.reactionless = reactionless;
	}

	/**
	 * custom replace button drawable set
	 */
	public void setReplaceButtonDrawableSet(String normal, String pressed) {
		this.replaceButtonDrawables = new String[] {normal, pressed};
	}

	@Deprecated
	public void setRightField(boolean rightField) {
		this.rightField = rightField;
	}

	@Deprecated
	public void setRootLayoutName(String rootLayoutName) {
		this.rootLayoutName = rootLayoutName;
	}

	/**
	 * serial number 8 edittext layout setting
	 */
	public void setSerialNumber8EditView(int btnHeight, int height, int btnWidth) {
		// Joins the three sizes, each behind its own decoded separator, into one layout string.
		this.serialNumber8Layout = StringCodec.decode(const_.S1(683)) + btnHeight + KeyRandomizer.decode(const_.S1(684)) + height + StringCodec.decode(const_.S1(685)) + btnWidth;
	}

	public void setShiftDoubleTap(boolean shiftDoubleTap) {
		this.shiftDoubleTap = shiftDoubleTap;
	}

	public void setShiftNumber(boolean shiftNumber) {
		this.shiftNumber = shiftNumber;
	}

	public void setShowPopup(boolean showPopup) {
		this.showPopup = showPopup;
	}

	/**
	 * 인증서 키패드 적용
	 */
	public void setSupportCertKeypad(boolean supportCertKeypad) {
		this.supportCertKeypad = supportCertKeypad;
	}

	public void setSupportsAnyDensity(boolean enable) {
		this.supportsAnyDensity = enable;
	}

	public void setSupportsScreenLargeScreens(boolean enable) {
		this.supportsScreenLargeScreens = enable;
	}

	public void setSupportsScreenSmallScreens (boolean enable) {
		this.supportsScreenSmallScreens = enable;
	}

	public void setToolTipVisible(boolean toolTipVisible) {
		this.toolTipVisible = toolTipVisible;
	}

	public void setTopToolbarHeight(int topToolbarHeight) {
		// Converts dp to pixels with the current context and truncates the result.
		this.topToolbarHeight = (int) NFilterUtils.convertDpToPixel(topToolbarHeight, context);
	}

	public void setUseLastSpaceMarking(boolean useLastSpaceMarking) {
		this.useLastSpaceMarking = useLastSpaceMarking;
	}

	public void setUseResetInit(boolean useResetInit) {
		this.useResetInit = useResetInit;
	}

	public void setUseSerialNumBottomSepcialKey(boolean useSerialNumBottomSpecialKey) {
		this.useSerialNumBottomSpecialKey = useSerialNumBottomSpecialKey;
	}

	public void setUseTalkbackViaSpeaker(boolean useTalkbackViaSpeaker) {
		this.useTalkbackViaSpeaker = useTalkbackViaSpeaker;
	}

	@Deprecated
	public void setUseVoiceOverInSpeaker(boolean useVoiceOverInSpeaker) {
		// Writes the same field as setUseTalkbackViaSpeaker, so whichever setter runs last wins.
		this.useTalkbackViaSpeaker = useVoiceOverInSpeaker;
	}

	public void setUsingRootLinearLayout(boolean usingRootLinearLayout) {
		this.usingRootLinearLayout = usingRootLinearLayout;
	}

	public void setViewTopLayoutable(boolean viewTopLayoutable) {
		this.viewTopLayoutable = viewTopLayoutable;
	}

	public void setWifi(boolean wifi) {
		this.wifi = wifi;
	}

	public void setWifiEnabled(boolean wifiEnabled) {
		this.wifiEnabled = wifiEnabled;
	}

	public void setXmlURL(String url) {
		// A null URL is ignored. An empty string is stored, but the open paths treat empty like
		// null and fall back to publicKey.
		if (url != null) {
			xmlUrl = url;
		}
	}

    @Deprecated
    public void unregisterReceiver() {
        // The flag is cleared before release() runs, so a second call while unregistered does
        // nothing.
        if(HeadSetIntentReceiver.getInstance(context).isRegistered()) {
            HeadSetIntentReceiver.getInstance(context).setRegistered(false);
            HeadSetIntentReceiver.getInstance(context).release();
        }
    }
}

/*
 * Renders a 36-key keypad in four rows of 10, 10, 9 and 7 keys, keeps each tapped key as one
 * encrypted byte, and reports what was typed to registered NFilterOnClickListener objects as
 * NFilterTO values. onPrepare and initialize find the keypad container, size the keys, wire the
 * function buttons and then call changeMode. changeMode picks one of four label tables and redraws
 * every key with random side margins. Public static bridges expose the private steps, so input,
 * mode changes and popups all share inputIndex, keyBuffer, keyLabels, currentMode and pageCode.
 * onBackKey, reset, release and destroy wind that state back down.
 */
package com.melvivio.nfilter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Debug;
import android.os.SystemClock;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.melvivio.nfilter.command.view.NFilterOnClickListener;
import com.melvivio.nfilter.command.view.NFilterTO;
import com.melvivio.nfilter.command.view.NFilterToolTipView;
import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.NFilterUtils;
import com.cyvinix.const_;

import java.util.Arrays;

/**
 * 보안 키패드 뷰.
 */
public class SecureKeypad extends NFilterBaseView {

    private static LinearLayout.LayoutParams defaultLayoutParams;
    private static int instanceCount;

    private ImageButton doneButton;
    private GestureDetector gestureDetector;
    private ImageButton alphaButton;
    private ImageButton backspaceButton;
    private ImageButton symbolButton;
    private ImageButton refreshButton;
    /**
     * Holds the popup opened by a long press, and tipPopup holds the one opened by a normal press.
     * showKeyPopup stores into one or the other, and dismissPopups dismisses both and sets them to
     * null, so a later normal press never dismisses a popup twice.
     */
    private PopupWindow keyPopup;
    private PopupWindow tipPopup;
    private ImageButton enterButton;

    /**
     * Sets the length of buttons and the number of positions asked of
     * licenseChecker.randomKeyOrder in readRandomBytes. It must equal 10 + 10 + 9 + 7, the number
     * of keys that setKeyImage walks, because that loop indexes buttons up to 35.
     */
    private final int keyCount = 36 ;
    
    /**
     * modeAlpha, modeShifted and modeSymbol are the states stored in currentMode. changeMode also
     * accepts modeSymbol as a request, together with keyAlpha, keyToggle and keyRefresh, and turns
     * each request into a state plus a label table. Only equality is ever tested, so the numeric
     * values carry no order.
     */
    private final long modeShifted = -6247240307665525874L;
    private final long modeAlpha = -4249568308525616876L;
    private final long modeSymbol = -7938207085153043026L;
    private final long keyToggle = 854218771530054135L;
    private final long keyAlpha = -8357371130264045198L;
    private final long keyRefresh = -339311549335331991L;

    /**
     * Copied from changeMode's permutable argument just before the keys are redrawn. setKeyImage
     * reads it after the redraw and, when autoModeEnabled is also true, wipes the typed input and
     * notifies listeners with empty data.
     */
    private boolean isPageChanging = false;
    
    /**
     * Starts with the same value as modeAlpha, so the first keyRefresh in initialize draws
     * digitPages with pageCode numericBase, unless settings.getInputType() changes the state
     * first.
     */
    private long currentMode = -4249568308525616876L;
    
    private final long functionBarA = NFilter.FUNCTIONBAR_A;
    private final long functionBarToggle = NFilter.FUNCTIONBAR_TOGGLE;
    /**
     * Replaced by config.getFunctionBar() in both constructors. In setupButtons, functionBarToggle
     * hides alphaButton and picks the symbolButton image from currentMode.
     */
    private long functionBar = functionBarToggle;
    
    /**
     * These page codes are stored in pageCode, and they choose the arithmetic in mapKeyCode. They
     * are also appended as the last field of every key tag that setKeyImage writes.
     */
    private final int numericBase = 1001  ;
    private final int letterBase = 2001  ;
    private final int upperAltBase = 2002  ;
    private final int symbolBase = 3001  ;
    /**
     * Number of permutation entries that readPermutation requests. getKeyChar searches that array,
     * so a key's character is its index in it plus '!'.
     */
    private final int symbolCount = 95 ;
    
    /** 키패드 선택 구분을 위한 관리번호 */
    private int pageCode = numericBase ;
    
    /**
     * Each table has four rows of 10, 10, 9 and 7 entries, addressed [row][column] by the first
     * two fields of a key tag. digitPages is used in modeAlpha, letterPages in modeShifted,
     * shiftLetterPages in modeShifted with talkback on, and symbolPages in modeSymbol.
     */
    private final String[][] digitPages;
    private final String[][] letterPages;
    private final String[][] shiftLetterPages;
    private final String[][] symbolPages;
    /**
     * Holds 28 entries in both constructors and is read only by generateRandomText.
     */
    private final String[] randomCharset;
    
    /**
     * buttonHeight, buttonWidth and buttonSpacing are set in initialize and again at the end of
     * setupKeypadLayout. setButtonSize and applyButtonLayout read them while the keys are drawn.
     */
    private int buttonHeight = 0 ;
    private int buttonWidth = 0 ;
    private int buttonSpacing = 0 ;
    private int padding = 0 ;
    
    /**
     * The default is always replaced by config.getMaxLength() in the constructor. That value sets
     * the length of keyBuffer, keyLabels and charBuffer, and hasRoom stops input once that many
     * keys are typed.
     */
    private int keyLength = 64 ;
    
    /**
     * Both are Base64 strings built in the constructor. notifyListeners puts encodedSuffix and
     * then encodedPrefix between licenseChecker.getPrefix() and the encoded value, but only when
     * settings.isBusy() is false. release sets encodedSuffix to null.
     */
    private String encodedPrefix;
    private String encodedSuffix;
        
    /**
     * Only the static isShiftLocked and setShiftLocked read or write this flag.
     */
    private boolean shiftLocked = false;

    /**
     * keyBuffer holds one encrypted byte per typed key. keyLabels holds the random string built
     * for each key when not busy. charBuffer is only zeroed on delete. All three have keyLength
     * slots and are reallocated by reset.
     */
    private byte[] keyBuffer = null ;
    private String[] keyLabels = null ;
    private char[] charBuffer = null ;
    
    /**
     * Index of the last filled slot, so the number of keys typed is always inputIndex + 1.
     * onKeyInput raises it before writing, and onBackKey lowers it after clearing.
     */
    private int inputIndex = -1 ; // 키를 누르지 않은 초기 상태

    private String inputText = "" ;
    
    /**
     * When true, notifyListeners also sets the Base64 of the encrypted bytes as plain normal data.
     */
    private boolean isPlainEnabled = false ;
    /**
     * onBackKey sets this when settings.getRowCount() is not zero. The next onKeyInput clears it,
     * and notifyListeners copies it into each NFilterTO through setDeleting.
     */
    private boolean isDeleting = false ;
    private ImageButton shiftButton = null ;
    
    /**
     * Filled in showKeypadTip from the container's tag, with null mapped to empty, and used only
     * in a log line.
     */
    private String tagText = "" ;
    /**
     * When true, shifted mode draws shiftLetterPages with pageCode upperAltBase instead of
     * letterPages with letterBase. getKeyResource and the image fallback also branch on it.
     */
    private boolean isTalkbackMode = false ;
    /**
     * Taken from config.isPlainDataEnabled(). It chooses which byte stands for the key inside the
     * random string in onKeyInput, adds AES data in notifyListeners, and picks the source of
     * encodedPrefix in the constructor.
     */
    private boolean isAesMode = false;
    /**
     * Taken from config.isSupportCertKeypad(). In symbol mode setKeyImage shows five fixed key
     * positions without an image and disabled.
     */
    private boolean isSecureInput = false;
    /**
     * True below API level 11. It routes onPrepare and initialize through showKeypadTip when
     * tooltips are enabled, makes onKeyInput redraw the tooltip view, and makes showKeyPopup only
     * remove the tooltip view instead of dismissing every popup.
     */
    private boolean isLegacyApi = false;    
    
    /**
     * Stays -1 until initialize copies layout.orientation. applyButtonLayout changes margins only
     * for the portrait and landscape values, and setButtonSize checks for portrait.
     */
    private int orientation = -1 ;  
    
    /**
     * Filled with symbolCount values by readPermutation in onPrepare and again in initialize.
     * onKeyInput passes it to getKeyChar to turn a key code into a character.
     */
    private int[] permutationMap = null ;
    
    private boolean useTalkback = false;

    /**
     * Taken from config.isRandomized(). When true, initialize redraws with page-change clearing,
     * setKeyImage wipes input after a page change, and notifyListeners forwards
     * NFilter.REPLACE_CLICK events. When false, those events are dropped.
     */
    private boolean autoModeEnabled = true;
    
    private String customDescription = null ;
    private String noHeadsetText = null ;

    /**
     * Every key and function button is looked up in this group unless settings.isActivityLayout()
     * is true. setupKeypadView or showKeypadTip assigns it, and the tooltip view is added to and
     * removed from it.
     */
    private ViewGroup keypadContainer = null ;
    private NFilterToolTipView toolTipView = null ;
    /**
     * Makes applyButtonLayout log the first key's right margin only once for the life of the
     * object.
     */
    private boolean hasLoggedMargin = false ;
    /**
     * Read and written only through the static getSelectedIndex and setSelectedIndex.
     */
    private int selectedIndex = -1 ;

    /**
     * Both are created in the constructor but used only when settings.isShiftDoubleTap() is true.
     * setupButtons then builds gestureDetector from them, and otherwise getGestureDetector returns
     * null.
     */
    private GestureDetector.OnGestureListener gestureListener;
    private GestureDetector.OnDoubleTapListener doubleTapListener;

    /**
     * 키패드 생성자
     * @param context 컨텍스트
     * @param config 키패드 설정
     */
    public SecureKeypad(Context context, NFilterSettings config) {
        // The base constructor runs first, and every other setting below is read from config. The
        // two constructors fill the same fields in the same order.
        super(context, config);
        // Each table entry is the result of KeypadController.unscramble or NFilterTO.xorDecode on
        // a const_.S1 value, and the two alternate along each row. Some inputs, such as digitKey1,
        // are held in locals and fed again into later tables.
        String[][] digits = new String[4][];
        String[] digitRow0 = new String[10];
        digitRow0[0] = KeypadController.unscramble(const_.S1(1901));
        String digitKey1 = const_.S1(1902);
        digitRow0[1] = NFilterTO.xorDecode(digitKey1);
        String digitKey2 = const_.S1(1903);
        digitRow0[2] = KeypadController.unscramble(digitKey2);
        String digitKey3 = const_.S1(1904);
        digitRow0[3] = NFilterTO.xorDecode(digitKey3);
        String digitKey4 = const_.S1(1905);
        digitRow0[4] = KeypadController.unscramble(digitKey4);
        digitRow0[5] = NFilterTO.xorDecode(const_.S1(1906));
        String digitKey6 = const_.S1(1907);
        digitRow0[6] = KeypadController.unscramble(digitKey6);
        digitRow0[7] = NFilterTO.xorDecode(const_.S1(1908));
        digitRow0[8] = KeypadController.unscramble(const_.S1(1909));
        String digitKey9 = const_.S1(1910);
        digitRow0[9] = NFilterTO.xorDecode(digitKey9);
        digits[0] = digitRow0;
        digits[1] = new String[]{KeypadController.unscramble(""), NFilterTO.xorDecode(""), KeypadController.unscramble(""),
                NFilterTO.xorDecode(""), KeypadController.unscramble(""), NFilterTO.xorDecode(""),
                KeypadController.unscramble(""), NFilterTO.xorDecode(""), KeypadController.unscramble(""),
                NFilterTO.xorDecode("")};
        digits[2] = new String[]{KeypadController.unscramble(""), NFilterTO.xorDecode(""), KeypadController.unscramble(""),
                NFilterTO.xorDecode(""), KeypadController.unscramble(""), NFilterTO.xorDecode(""),
                KeypadController.unscramble(""), NFilterTO.xorDecode(""), KeypadController.unscramble("")};
        // Row 3 has seven entries. That matches the 7 keys of the last row in setKeyImage, and
        // getKeyBytes reads [3][0..6].
        digits[3] = new String[]{NFilterTO.xorDecode(const_.S1(1911)), KeypadController.unscramble(const_.S1(1912)),
                NFilterTO.xorDecode(const_.S1(1913)), KeypadController.unscramble(const_.S1(1914)),
                NFilterTO.xorDecode(const_.S1(1915)), KeypadController.unscramble(const_.S1(1916)),
                NFilterTO.xorDecode(const_.S1(1917))};
        digitPages = digits;
        // Same 10/10/9/7 shape as digitPages. changeMode chooses it for modeShifted when talkback
        // is off.
        String[][] letters = new String[4][];
        String[] letterRow0 = new String[10];
        letterRow0[0] = KeypadController.unscramble(const_.S1(1918));
        letterRow0[1] = NFilterTO.xorDecode(digitKey4);
        letterRow0[2] = KeypadController.unscramble(const_.S1(1919));
        String letterKey3 = const_.S1(1920);
        letterRow0[3] = NFilterTO.xorDecode(letterKey3);
        letterRow0[4] = KeypadController.unscramble("");
        letterRow0[5] = NFilterTO.xorDecode("");
        letterRow0[6] = KeypadController.unscramble("");
        letterRow0[7] = NFilterTO.xorDecode("");
        letterRow0[8] = KeypadController.unscramble("");
        letterRow0[9] = NFilterTO.xorDecode("");
        letters[0] = letterRow0;
        letters[1] = new String[]{KeypadController.unscramble(letterKey3), NFilterTO.xorDecode(""),
                KeypadController.unscramble(digitKey9), NFilterTO.xorDecode(""), KeypadController.unscramble(""),
                NFilterTO.xorDecode(""), KeypadController.unscramble(""), NFilterTO.xorDecode(""),
                KeypadController.unscramble(""), NFilterTO.xorDecode("")};
        letters[2] = new String[]{KeypadController.unscramble(digitKey3), NFilterTO.xorDecode(""),
                KeypadController.unscramble(const_.S1(1921)), NFilterTO.xorDecode(digitKey2),
                KeypadController.unscramble(digitKey1), NFilterTO.xorDecode(const_.S1(1922)),
                KeypadController.unscramble(const_.S1(1923)), NFilterTO.xorDecode(const_.S1(1924)),
                KeypadController.unscramble(const_.S1(1925))};
        letters[3] = new String[]{NFilterTO.xorDecode(const_.S1(1926)), KeypadController.unscramble(const_.S1(1927)),
                NFilterTO.xorDecode(const_.S1(1928)), KeypadController.unscramble(const_.S1(1929)),
                NFilterTO.xorDecode(digitKey6), KeypadController.unscramble(const_.S1(1930)),
                NFilterTO.xorDecode(const_.S1(1931))};
        letterPages = letters;
        // Used instead of letterPages when isTalkbackMode is true. getKeyBytes and setKeyImage
        // index both the same way, so the shapes must match.
        shiftLetterPages = new String[][]{
                {KeypadController.unscramble(const_.S1(1932)), NFilterTO.xorDecode(digitKey1),
                        KeypadController.unscramble(digitKey2), NFilterTO.xorDecode(digitKey3),
                        KeypadController.unscramble(digitKey4), NFilterTO.xorDecode(const_.S1(1933)),
                        KeypadController.unscramble(digitKey6), NFilterTO.xorDecode(const_.S1(1934)),
                        KeypadController.unscramble(const_.S1(1935)), NFilterTO.xorDecode(digitKey9)},
                {KeypadController.unscramble(letterKey3), NFilterTO.xorDecode(const_.S1(1936)),
                        KeypadController.unscramble(digitKey9), NFilterTO.xorDecode(const_.S1(1937)),
                        KeypadController.unscramble(const_.S1(1938)), NFilterTO.xorDecode(const_.S1(1939)),
                        KeypadController.unscramble(const_.S1(1940)), NFilterTO.xorDecode(""),
                        KeypadController.unscramble(const_.S1(1941)), NFilterTO.xorDecode("")},
                {KeypadController.unscramble(digitKey3), NFilterTO.xorDecode(""),
                        KeypadController.unscramble(const_.S1(1942)), NFilterTO.xorDecode(digitKey2),
                        KeypadController.unscramble(digitKey1), NFilterTO.xorDecode(const_.S1(1943)),
                        KeypadController.unscramble(const_.S1(1944)), NFilterTO.xorDecode(const_.S1(1945)),
                        KeypadController.unscramble(const_.S1(1946))},
                {NFilterTO.xorDecode(const_.S1(1947)), KeypadController.unscramble(const_.S1(1948)),
                        NFilterTO.xorDecode(const_.S1(1949)), KeypadController.unscramble(const_.S1(1950)),
                        NFilterTO.xorDecode(digitKey6), KeypadController.unscramble(const_.S1(1951)),
                        NFilterTO.xorDecode(const_.S1(1952))}};
        // The table for modeSymbol. In that mode setKeyImage builds image names from the key index
        // instead of a table entry, but getKeyBytes still reads the input byte from here.
        symbolPages = new String[][]{
                {KeypadController.unscramble(const_.S1(1953)), NFilterTO.xorDecode(digitKey4),
                        KeypadController.unscramble(const_.S1(1954)), NFilterTO.xorDecode(letterKey3),
                        KeypadController.unscramble(""), NFilterTO.xorDecode(const_.S1(1955)),
                        KeypadController.unscramble(""), NFilterTO.xorDecode(const_.S1(1956)),
                        KeypadController.unscramble(const_.S1(1957)), NFilterTO.xorDecode(const_.S1(1958))},
                {KeypadController.unscramble(const_.S1(1959)), NFilterTO.xorDecode(const_.S1(1960)),
                        KeypadController.unscramble(const_.S1(1961)), NFilterTO.xorDecode(const_.S1(1962)),
                        KeypadController.unscramble(const_.S1(1963)), NFilterTO.xorDecode(const_.S1(1964)),
                        KeypadController.unscramble(const_.S1(1965)), NFilterTO.xorDecode(const_.S1(1966)),
                        KeypadController.unscramble(const_.S1(1967)), NFilterTO.xorDecode(const_.S1(1968))},
                {KeypadController.unscramble(const_.S1(1969)), NFilterTO.xorDecode(const_.S1(1970)),
                        KeypadController.unscramble(""), NFilterTO.xorDecode(const_.S1(1971)),
                        KeypadController.unscramble(const_.S1(1972)), NFilterTO.xorDecode(const_.S1(1973)),
                        KeypadController.unscramble(const_.S1(1974)), NFilterTO.xorDecode(const_.S1(1975)),
                        KeypadController.unscramble(const_.S1(1976))},
                {NFilterTO.xorDecode(const_.S1(1977)), KeypadController.unscramble(const_.S1(1978)),
                        NFilterTO.xorDecode(const_.S1(1979)), KeypadController.unscramble(const_.S1(1980)),
                        NFilterTO.xorDecode(const_.S1(1981)), KeypadController.unscramble(const_.S1(1982)),
                        NFilterTO.xorDecode(const_.S1(1983))}};
        this.randomCharset = new String[]{KeypadController.unscramble(const_.S1(1984)), NFilterTO.xorDecode(const_.S1(1985)),
                KeypadController.unscramble(const_.S1(1986)), NFilterTO.xorDecode(const_.S1(1987)),
                KeypadController.unscramble(const_.S1(1988)), NFilterTO.xorDecode(const_.S1(1989)),
                KeypadController.unscramble(const_.S1(1990)), NFilterTO.xorDecode(const_.S1(1991)),
                KeypadController.unscramble(const_.S1(1992)), NFilterTO.xorDecode(const_.S1(1993)),
                KeypadController.unscramble(digitKey3), NFilterTO.xorDecode(""),
                KeypadController.unscramble(const_.S1(1994)), NFilterTO.xorDecode(digitKey2),
                KeypadController.unscramble(digitKey1), NFilterTO.xorDecode(const_.S1(1995)),
                KeypadController.unscramble(const_.S1(1996)), NFilterTO.xorDecode(const_.S1(1997)),
                KeypadController.unscramble(const_.S1(1998)), NFilterTO.xorDecode(const_.S1(1999)),
                KeypadController.unscramble(const_.S1(2000)), NFilterTO.xorDecode(const_.S1(2001)),
                KeypadController.unscramble(const_.S1(2002)), NFilterTO.xorDecode(const_.S1(2003)),
                KeypadController.unscramble(const_.S1(2004)), NFilterTO.xorDecode(const_.S1(2005)),
                KeypadController.unscramble(""), NFilterTO.xorDecode(const_.S1(2006))};
        this.encodedPrefix = NFilterUtils.base64Encode(KeypadController.unscramble(const_.S1(2007)).getBytes());
        this.encodedSuffix = NFilterUtils.base64Encode(NFilterTO.xorDecode(const_.S1(2008)).getBytes());
        this.gestureListener = new KeypadGestureListener(this);
        this.doubleTapListener = new DoubleTapListener(this);
        // Entries stay null until the first setKeyImage pass looks each key up by resource name.
        // clearButtonImages sets them back to null, which makes the next pass look them up again.
        this.buttons = new ImageButton[keyCount];
        // All three buffers take this length. With a max length of 6, the sixth key makes
        // inputIndex 5, and hasRoom then sees 6 == 6 and refuses more input. With 0 the buffers
        // are empty and hasRoom is false at once.
        this.keyLength = config.getMaxLength();
        this.isPlainEnabled = config.isPlainNormalDataEnabled() ;
        this.functionBar = config.getFunctionBar();
        this.isTalkbackMode = config.isTalkbackEnabled();
        this.keyBuffer = new byte[keyLength];
        this.keyLabels = new String[keyLength];
        this.charBuffer = new char[keyLength];
        this.isAesMode = config.isPlainDataEnabled();
        // Build.VERSION_CODES.HONEYCOMB is API level 11, so isLegacyApi is true only on older
        // platforms.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) isLegacyApi = true;
        // encodedPrefix is assigned again here in both branches, so the value that notifyListeners
        // uses depends only on isAesMode.
        if (this.isAesMode) {
            this.encodedPrefix = NFilterUtils.base64Encode(KeypadController.unscramble(const_.S1(2009)).getBytes());
        } else {
            this.encodedPrefix = NFilterUtils.base64Encode(NFilterTO.xorDecode(const_.S1(2010)).getBytes());
        }
        this.isSecureInput = config.isSupportCertKeypad();
        this.useTalkback = config.isTalkbackViaSpeaker();
        this.autoModeEnabled = config.isRandomized();
        // Both descriptions may be null. setupButtons checks customDescription for null, and
        // noHeadsetText goes to each NFilterButton in setupButton.
        this.customDescription = config.getDoneButtonDescription();
        this.noHeadsetText = config.getNoHeadsetDescription();
    }

    /**
     * 키패드 생성자
     * @param context 컨텍스트
     * @param packageName 리소스를 찾을 패키지 이름 (빈 문자열이면 context 의 패키지)
     * @param config 키패드 설정
     */
    public SecureKeypad(Context context, String packageName, NFilterSettings config) {
        // Builds the same fields in the same order as the first constructor. The differences are
        // that the base constructor also gets packageName, each slot uses the other of the two
        // helpers, and each slot reads another const_.S1 number. Any change to a table's shape
        // must be made in both constructors.
        super(context, packageName, config);
        String[][] digits = new String[4][];
        String[] digitRow0 = new String[10];
        digitRow0[0] = NFilterTO.xorDecode(const_.S1(2011));
        String digitKey1 = const_.S1(2012);
        digitRow0[1] = KeypadController.unscramble(digitKey1);
        String digitKey2 = const_.S1(2013);
        digitRow0[2] = NFilterTO.xorDecode(digitKey2);
        String digitKey3 = const_.S1(2014);
        digitRow0[3] = KeypadController.unscramble(digitKey3);
        String digitKey4 = const_.S1(2015);
        digitRow0[4] = NFilterTO.xorDecode(digitKey4);
        digitRow0[5] = KeypadController.unscramble(const_.S1(2016));
        String digitKey6 = const_.S1(2017);
        digitRow0[6] = NFilterTO.xorDecode(digitKey6);
        digitRow0[7] = KeypadController.unscramble(const_.S1(2018));
        digitRow0[8] = NFilterTO.xorDecode(const_.S1(2019));
        String digitKey9 = const_.S1(2020);
        digitRow0[9] = KeypadController.unscramble(digitKey9);
        digits[0] = digitRow0;
        digits[1] = new String[]{NFilterTO.xorDecode(""), KeypadController.unscramble(""), NFilterTO.xorDecode(""),
                KeypadController.unscramble(""), NFilterTO.xorDecode(""), KeypadController.unscramble(""),
                NFilterTO.xorDecode(""), KeypadController.unscramble(""), NFilterTO.xorDecode(""),
                KeypadController.unscramble("")};
        digits[2] = new String[]{NFilterTO.xorDecode(""), KeypadController.unscramble(""), NFilterTO.xorDecode(""),
                KeypadController.unscramble(""), NFilterTO.xorDecode(""), KeypadController.unscramble(""),
                NFilterTO.xorDecode(""), KeypadController.unscramble(""), NFilterTO.xorDecode("")};
        // Row 3 again has seven entries, as getKeyBytes and the seven-key last row in setKeyImage
        // expect.
        digits[3] = new String[]{KeypadController.unscramble(const_.S1(2021)), NFilterTO.xorDecode(const_.S1(2022)),
                KeypadController.unscramble(const_.S1(2023)), NFilterTO.xorDecode(const_.S1(2024)),
                KeypadController.unscramble(const_.S1(2025)), NFilterTO.xorDecode(const_.S1(2026)),
                KeypadController.unscramble(const_.S1(2027))};
        digitPages = digits;
        String[][] letters = new String[4][];
        String[] letterRow0 = new String[10];
        letterRow0[0] = NFilterTO.xorDecode(const_.S1(2028));
        letterRow0[1] = KeypadController.unscramble(digitKey4);
        letterRow0[2] = NFilterTO.xorDecode(const_.S1(2029));
        String letterKey3 = const_.S1(2030);
        letterRow0[3] = KeypadController.unscramble(letterKey3);
        letterRow0[4] = NFilterTO.xorDecode("");
        letterRow0[5] = KeypadController.unscramble("");
        letterRow0[6] = NFilterTO.xorDecode("");
        letterRow0[7] = KeypadController.unscramble("");
        letterRow0[8] = NFilterTO.xorDecode("");
        letterRow0[9] = KeypadController.unscramble("");
        letters[0] = letterRow0;
        letters[1] = new String[]{NFilterTO.xorDecode(letterKey3), KeypadController.unscramble(""),
                NFilterTO.xorDecode(digitKey9), KeypadController.unscramble(""), NFilterTO.xorDecode(""),
                KeypadController.unscramble(""), NFilterTO.xorDecode(""), KeypadController.unscramble(""),
                NFilterTO.xorDecode(""), KeypadController.unscramble("")};
        letters[2] = new String[]{NFilterTO.xorDecode(digitKey3), KeypadController.unscramble(""),
                NFilterTO.xorDecode(const_.S1(2031)), KeypadController.unscramble(digitKey2),
                NFilterTO.xorDecode(digitKey1), KeypadController.unscramble(const_.S1(2032)),
                NFilterTO.xorDecode(const_.S1(2033)), KeypadController.unscramble(const_.S1(2034)),
                NFilterTO.xorDecode(const_.S1(2035))};
        letters[3] = new String[]{KeypadController.unscramble(const_.S1(2036)), NFilterTO.xorDecode(const_.S1(2037)),
                KeypadController.unscramble(const_.S1(2038)), NFilterTO.xorDecode(const_.S1(2039)),
                KeypadController.unscramble(digitKey6), NFilterTO.xorDecode(const_.S1(2040)),
                KeypadController.unscramble(const_.S1(2041))};
        letterPages = letters;
        shiftLetterPages = new String[][]{
                {NFilterTO.xorDecode(const_.S1(2042)), KeypadController.unscramble(digitKey1),
                        NFilterTO.xorDecode(digitKey2), KeypadController.unscramble(digitKey3),
                        NFilterTO.xorDecode(digitKey4), KeypadController.unscramble(const_.S1(2043)),
                        NFilterTO.xorDecode(digitKey6), KeypadController.unscramble(const_.S1(2044)),
                        NFilterTO.xorDecode(const_.S1(2045)), KeypadController.unscramble(digitKey9)},
                {NFilterTO.xorDecode(letterKey3), KeypadController.unscramble(const_.S1(2046)),
                        NFilterTO.xorDecode(digitKey9), KeypadController.unscramble(const_.S1(2047)),
                        NFilterTO.xorDecode(const_.S1(2048)), KeypadController.unscramble(const_.S1(2049)),
                        NFilterTO.xorDecode(const_.S1(2050)), KeypadController.unscramble(""),
                        NFilterTO.xorDecode(const_.S1(2051)), KeypadController.unscramble("")},
                {NFilterTO.xorDecode(digitKey3), KeypadController.unscramble(""),
                        NFilterTO.xorDecode(const_.S1(2052)), KeypadController.unscramble(digitKey2),
                        NFilterTO.xorDecode(digitKey1), KeypadController.unscramble(const_.S1(2053)),
                        NFilterTO.xorDecode(const_.S1(2054)), KeypadController.unscramble(const_.S1(2055)),
                        NFilterTO.xorDecode(const_.S1(2056))},
                {KeypadController.unscramble(const_.S1(2057)), NFilterTO.xorDecode(const_.S1(2058)),
                        KeypadController.unscramble(const_.S1(2059)), NFilterTO.xorDecode(const_.S1(2060)),
                        KeypadController.unscramble(digitKey6), NFilterTO.xorDecode(const_.S1(2061)),
                        KeypadController.unscramble(const_.S1(2062))}};
        symbolPages = new String[][]{
                {NFilterTO.xorDecode(const_.S1(2063)), KeypadController.unscramble(digitKey4),
                        NFilterTO.xorDecode(const_.S1(2064)), KeypadController.unscramble(letterKey3),
                        NFilterTO.xorDecode(""), KeypadController.unscramble(const_.S1(2065)),
                        NFilterTO.xorDecode(""), KeypadController.unscramble(const_.S1(2066)),
                        NFilterTO.xorDecode(const_.S1(2067)), KeypadController.unscramble(const_.S1(2068))},
                {NFilterTO.xorDecode(const_.S1(2069)), KeypadController.unscramble(const_.S1(2070)),
                        NFilterTO.xorDecode(const_.S1(2071)), KeypadController.unscramble(const_.S1(2072)),
                        NFilterTO.xorDecode(const_.S1(2073)), KeypadController.unscramble(const_.S1(2074)),
                        NFilterTO.xorDecode(const_.S1(2075)), KeypadController.unscramble(const_.S1(2076)),
                        NFilterTO.xorDecode(const_.S1(2077)), KeypadController.unscramble(const_.S1(2078))},
                {NFilterTO.xorDecode(const_.S1(2079)), KeypadController.unscramble(const_.S1(2080)),
                        NFilterTO.xorDecode(""), KeypadController.unscramble(const_.S1(2081)),
                        NFilterTO.xorDecode(const_.S1(2082)), KeypadController.unscramble(const_.S1(2083)),
                        NFilterTO.xorDecode(const_.S1(2084)), KeypadController.unscramble(const_.S1(2085)),
                        NFilterTO.xorDecode(const_.S1(2086))},
                {KeypadController.unscramble(const_.S1(2087)), NFilterTO.xorDecode(const_.S1(2088)),
                        KeypadController.unscramble(const_.S1(2089)), NFilterTO.xorDecode(const_.S1(2090)),
                        KeypadController.unscramble(const_.S1(2091)), NFilterTO.xorDecode(const_.S1(2092)),
                        KeypadController.unscramble(const_.S1(2093))}};
        this.randomCharset = new String[]{NFilterTO.xorDecode(const_.S1(2094)), KeypadController.unscramble(const_.S1(2095)),
                NFilterTO.xorDecode(const_.S1(2096)), KeypadController.unscramble(const_.S1(2097)),
                NFilterTO.xorDecode(const_.S1(2098)), KeypadController.unscramble(const_.S1(2099)),
                NFilterTO.xorDecode(const_.S1(2100)), KeypadController.unscramble(const_.S1(2101)),
                NFilterTO.xorDecode(const_.S1(2102)), KeypadController.unscramble(const_.S1(2103)),
                NFilterTO.xorDecode(digitKey3), KeypadController.unscramble(""),
                NFilterTO.xorDecode(const_.S1(2104)), KeypadController.unscramble(digitKey2),
                NFilterTO.xorDecode(digitKey1), KeypadController.unscramble(const_.S1(2105)),
                NFilterTO.xorDecode(const_.S1(2106)), KeypadController.unscramble(const_.S1(2107)),
                NFilterTO.xorDecode(const_.S1(2108)), KeypadController.unscramble(const_.S1(2109)),
                NFilterTO.xorDecode(const_.S1(2110)), KeypadController.unscramble(const_.S1(2111)),
                NFilterTO.xorDecode(const_.S1(2112)), KeypadController.unscramble(const_.S1(2113)),
                NFilterTO.xorDecode(const_.S1(2114)), KeypadController.unscramble(const_.S1(2115)),
                NFilterTO.xorDecode(""), KeypadController.unscramble(const_.S1(2116))};
        this.encodedPrefix = NFilterUtils.base64Encode(NFilterTO.xorDecode(const_.S1(2117)).getBytes());
        this.encodedSuffix = NFilterUtils.base64Encode(KeypadController.unscramble(const_.S1(2118)).getBytes());
        this.gestureListener = new KeypadGestureListener(this);
        this.doubleTapListener = new DoubleTapListener(this);
        // The 36 buttons are found later by setKeyImage, and keyLength and the buffers follow
        // config just as in the first constructor.
        this.buttons = new ImageButton[keyCount];
        this.keyLength = config.getMaxLength();
        this.isPlainEnabled = config.isPlainNormalDataEnabled() ;
        this.functionBar = config.getFunctionBar();
        this.isTalkbackMode = config.isTalkbackEnabled();
        this.keyBuffer = new byte[keyLength];
        this.keyLabels = new String[keyLength];
        this.charBuffer = new char[keyLength];
        this.isAesMode = config.isPlainDataEnabled();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) isLegacyApi = true;
        // As in the first constructor, isAesMode alone decides the final encodedPrefix, and the
        // assignment a few steps above is replaced.
        if (this.isAesMode) {
            this.encodedPrefix = NFilterUtils.base64Encode(NFilterTO.xorDecode(const_.S1(2119)).getBytes());
        } else {
            this.encodedPrefix = NFilterUtils.base64Encode(KeypadController.unscramble(const_.S1(2120)).getBytes());
        }
        this.isSecureInput = config.isSupportCertKeypad();
        this.useTalkback = config.isTalkbackViaSpeaker();
        this.autoModeEnabled = config.isRandomized();
        this.customDescription = config.getDoneButtonDescription();
        this.noHeadsetText = config.getNoHeadsetDescription();
    }

    /**
     * 키패드 팝업 크기 적용
     * @param view 현재 뷰
     */
    private void updatePopupPosition(View view) {
        if (tipPopup != null) {               
            int width = view.getWidth() * 2;
            int height = (int) (((double)view.getHeight()) * 2.5);
            tipPopup.update(view, -(width / 4), -height, width, height);
        }
    }

    /**
     * 입력 가능한 자리가 남아 있는지 확인한다.
     */
    private boolean hasRoom() {
        // With keyLength 4 and three keys typed, inputIndex is 2, so 4 != 3 and one more key fits.
        // After the fourth key inputIndex is 3 and the test fails.
        return keyLength != inputIndex + 1;
    }

    /**
     * This and the other public static methods here just forward to private state or methods. They
     * let code that holds a SecureKeypad reference drive input, modes and popups.
     */
    public static boolean canAcceptInput(SecureKeypad keypad) {
        return keypad.hasRoom();
    }

    public static long getCurrentMode(SecureKeypad keypad) {
        return keypad.currentMode;
    }

    /**
     * Passes permutable false, so isPageChanging is cleared and the redraw keeps whatever has been
     * typed.
     */
    private void switchMode(long mode) {
        changeMode(mode, false);
    }
    
    /**
     * Turns a key tap into one stored key. It raises inputIndex, reads the key's bytes from its
     * tag, and when not busy also builds a random string that carries the key. It then encrypts
     * and stores one byte and notifies listeners with the data.
     */
    private void onKeyInput(View view) {
        // A full buffer ignores the tap silently, and listeners are not notified.
        if (!hasRoom()) {
            return;
        }

        isDeleting = false ;

        // Raised before anything is written, so the first key lands in slot 0.
        inputIndex ++ ;
        
        // Splits the tag into row and column and returns the bytes of that entry in the table for
        // currentMode.
        byte[] targetKey = getKeyBytes(view.getTag());
        
        if (!settings.isBusy()) {
            // Builds a random printable string with the real key hidden at one position.
            // nextRandomBytes(1, 10) yields the string length in its first byte and the key's
            // position in its second.
            NFilterLOG.i(KeypadController.unscramble(const_.S1(2121)), NFilterTO.xorDecode(const_.S1(2122)));
            char keyLetter = getKeyChar(view.getTag(), permutationMap);
            byte[] randomPair = licenseChecker.nextRandomBytes(1, 10);
            int decoyCount = randomPair[0] & 0xFF;
            int keyPos = randomPair[1] & 0xFF;
            byte[] decoys = licenseChecker.createRandomBytes(decoyCount);
            // In AES mode the label byte goes into the key slot. Otherwise the slot gets the
            // character that getKeyChar finds through permutationMap.
            decoys[keyPos] = isAesMode ? targetKey[0] : (byte) keyLetter;
            StringBuffer keyText = new StringBuffer();
            for (int i = 0; i < decoys.length; i++) {
                // Every other byte is folded into '!'..'~', which is 94 characters. A byte of 200
                // becomes 200 % 94 = 12, then '!' + 12, which is '-'. The key slot is written
                // unchanged as 0–255.
                int tc = i == keyPos ? decoys[i] & 0xFF : ((decoys[i] & 0xFF) % ('~' - '!' + 1)) + '!';
                keyText.append((char) tc);
            }
            keyLabels[inputIndex] = keyText.toString();
        }

        // Only the last slot of this buffer is filled. The encrypted result is read at the same
        // slot, so keyBuffer gets one encrypted byte per key and never a plain one.
        byte[] src = new byte[inputIndex + 1];
        src[inputIndex] = targetKey[0];
        byte[] encrypted = NFilterUtils.getInstance().nSaferEncryptIntenal(src);
        keyBuffer[inputIndex] = encrypted[inputIndex];
        // Zeroes the plain byte in the temporary buffer as soon as it has been used.
        src[inputIndex] = 0;
        if (toolTipView != null) {
            // Before API level 11 the tooltip view is redrawn here by hand after each key.
            if (isLegacyApi) {
                toolTipView.invalidate();
            }
        }
            
        // Joins the random strings of all typed keys in order and stores the result in settings.
        // The non-busy branch of notifyListeners encodes it into the encrypted data.
        if (!settings.isBusy()) {
            String inputStr = "";
            for (int i = 0; i < inputIndex + 1; i++) {
                if (!keyLabels[i].equals(null)) {
                    inputStr = inputStr + keyLabels[i];
                } else {
                    NFilterLOG.i(KeypadController.unscramble(const_.S1(2123)), NFilterTO.xorDecode(const_.S1(2124)));
                }
            }
            settings.setEncodedValue(inputStr.getBytes());
        }
        // Focus 0 makes notifyListeners attach the encrypted data and length.
        notifyListeners(0L);
    }

    /**
     * Leaves the button unchanged when the app supplies its own top toolbar. Otherwise it writes
     * width and height into the existing layout params, which must not be null.
     */
    private void setTitleButtonSize(ImageButton button, int w, int h) {
        if (settings.isCustomTopToolbar()) {
            return;
        }
        ViewGroup.LayoutParams lp = button.getLayoutParams();
        lp.width = w;
        lp.height = h;
        button.setLayoutParams(lp);
    }

    public static void removeToolTip(SecureKeypad keypad) {
        keypad.hideToolTipManually();
    }

    public static void callNotifyListeners(SecureKeypad keypad, long focus) {
        keypad.notifyListeners(focus);
    }

    /**
     * Sizes the top toolbar and its three focus buttons, wires their click listeners, and finally
     * recomputes the key sizes that setupButtons and setKeyImage use.
     */
    private void setupKeypadLayout(ScreenLayout layout) {
        layout.getCellSize();

        int height = layout.getButtonSize();
        // Removes a seventh of the button size, rounding down. A button size of 70 gives 70 - 10 =
        // 60.
        int defaultHeight = height - (height / 7);
        
        // In activity mode this is twice the status bar height, and otherwise 0. It becomes the
        // width of each focus button that has no layout string.
        final int statusPad = activityMode ? (NFilterUtils.getStatusBarHeight(activity) * 2) : 0;

        boolean customView = settings.isActivityLayout();
        String idType = const_.S1(2125);
        String titleBarName = const_.S1(2126);
        RelativeLayout titleBar ;
        
        // Outside activity layout the bar is found by resource id inside keypadContainer. In
        // activity layout it is found through findViewByName. Either way it may be null, and then
        // the whole block is skipped.
        if (!customView) {
            titleBar = (RelativeLayout)keypadContainer.findViewById(resources.getIdentifier(KeypadController.unscramble(titleBarName), NFilterTO.xorDecode(idType), packageName));  
        } else {
            titleBar = (RelativeLayout)findViewByName(KeypadController.unscramble(titleBarName));
        }
        
        if (titleBar != null) {
            // When the top area is not allowed, the bar is hidden and none of its buttons are
            // wired.
            if (!viewTopLayoutable) {
                titleBar.setVisibility(View.GONE);
            } else {
                if (!settings.isCustomTopToolbar()) {
                    if (activityMode) {
                        LinearLayout.LayoutParams titleBarParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
                        // A configured height of 0 means twice the status bar height. The cast
                        // expects the bar to sit in a LinearLayout.
                        titleBarParams.height = settings.getTopToolbarHeight() == 0 ? NFilterUtils.getStatusBarHeight(activity) * 2 : settings.getTopToolbarHeight();
                        titleBar.setLayoutParams(titleBarParams);
                    }
                }
                boolean preFocusCustom = settings.isActivityLayout();
                String idTypeAlt = const_.S1(2127);
                String preFocusName = const_.S1(2128);
                ImageButton preFocusButton ;
                if (!preFocusCustom) {
                    preFocusButton = (ImageButton)keypadContainer.findViewById(resources.getIdentifier(NFilterTO.xorDecode(preFocusName), KeypadController.unscramble(idTypeAlt), packageName));
                } else {
                    preFocusButton = (ImageButton)findViewByName(NFilterTO.xorDecode(preFocusName));
                }
                String sizeSeparator = const_.S1(2129);
                if (preFocusButton != null) {
                    preFocusButton.setOnClickListener(new SecureKeypadPreFocusClickListener(this));
                    // Without a layout string the button gets statusPad by defaultHeight.
                    // Otherwise the string is split on a separator from const_.S1 into width then
                    // height. Both are read with Integer.parseInt, which throws
                    // NumberFormatException on text that is not a number.
                    if (settings.getPreButtonLayout() == null) {
                        setTitleButtonSize(preFocusButton, statusPad, defaultHeight);
                    } else {
                        String[] preFocusSize = settings.getPreButtonLayout().split(KeypadController.unscramble(sizeSeparator));
                        setTitleButtonSize(preFocusButton, Integer.parseInt(preFocusSize[0]), Integer.parseInt(preFocusSize[1]));
                    }
                    if (settings.isDefaultImageMode()) {
                        preFocusButton.setImageResource(getIdentifierId(NFilterTO.xorDecode(const_.S1(2130)), NFilterResIds.drawable));
                    }
                }
                
                boolean nextFocusCustom = settings.isActivityLayout();
                String nextFocusName = const_.S1(2131);
                ImageButton nextFocusButton ;
                if (!nextFocusCustom) {
                    nextFocusButton = (ImageButton)keypadContainer.findViewById(resources.getIdentifier(KeypadController.unscramble(nextFocusName), NFilterTO.xorDecode(idType), packageName));
                } else {
                    nextFocusButton = (ImageButton)findViewByName(KeypadController.unscramble(nextFocusName));
                }
                if (nextFocusButton != null) {
                    nextFocusButton.setOnClickListener(new SecureKeypadNextFocusClickListener(this));
                    if (settings.getNextButtonLayout() == null) {
                        setTitleButtonSize(nextFocusButton, statusPad, defaultHeight);
                    } else {
                        String[] nextFocusSize = settings.getNextButtonLayout().split(NFilterTO.xorDecode(const_.S1(2132)));
                        setTitleButtonSize(nextFocusButton, Integer.parseInt(nextFocusSize[0]), Integer.parseInt(nextFocusSize[1]));
                    }
                    if (settings.isDefaultImageMode()) {
                        nextFocusButton.setImageResource(getIdentifierId(KeypadController.unscramble(const_.S1(2133)), NFilterResIds.drawable));
                    }
                }
                
                boolean doneFocusCustom = settings.isActivityLayout();
                String doneFocusName = const_.S1(2134);
                ImageButton doneFocusButton ;
                if (!doneFocusCustom) {
                    doneFocusButton = (ImageButton)keypadContainer.findViewById(resources.getIdentifier(NFilterTO.xorDecode(doneFocusName), KeypadController.unscramble(idTypeAlt), packageName));
                } else {
                    doneFocusButton = (ImageButton)findViewByName(NFilterTO.xorDecode(doneFocusName));
                }
                if (doneFocusButton != null) {
                    doneFocusButton.setOnClickListener(new SecureKeypadDoneFocusClickListener(this));
                    if (settings.getDoneButtonLayout() == null) {
                        setTitleButtonSize(doneFocusButton, statusPad, defaultHeight);
                    } else {
                        String[] doneFocusSize = settings.getDoneButtonLayout().split(KeypadController.unscramble(sizeSeparator));
                        setTitleButtonSize(doneFocusButton, Integer.parseInt(doneFocusSize[0]), Integer.parseInt(doneFocusSize[1]));
                    }
                    if (settings.isDefaultImageMode()) {
                        doneFocusButton.setImageResource(getIdentifierId(NFilterTO.xorDecode(const_.S1(2135)), NFilterResIds.drawable));
                    }
                }
            }
        }
        
        // A configured key height overrides the layout value. These three values replace the ones
        // initialize set just before it called this method.
        buttonHeight = settings.getKeyHeight() == 0 ? layout.getButtonSize() : settings.getKeyHeight();
        buttonWidth = layout.getCellSize();
        buttonSpacing = layout.getHalfCell();
    }

    public static boolean usesLegacyApi(SecureKeypad keypad) {
        return keypad.isLegacyApi;
    }

    /**
     * 버튼 별 난수 파트를 읽어온다.
     *
     * @return 개별버튼 난수그룹
     */
    private int[] readRandomBytes() {
        
        int[] retInt = new int[keyCount] ;
        byte[] retByte = licenseChecker.randomKeyOrder(keyCount) ;

        if ( retByte == null ) {
            for (int i=0; i<5; i++) {
                licenseChecker = new KeyRandomizer(activity);
                retByte = licenseChecker.randomKeyOrder(keyCount) ;
                if (retByte != null) break ;
            }
        }
        
        if ( retByte != null ) {
            for ( int i=0; i<retByte.length; i++) {
                retInt[i] = retByte[i] & 0xFF ;
            }
        }
        return retInt ;
    }
    
    /**
     * Picks the container. When the tag matches the fixed value it looks up a fixed id, and
     * otherwise it uses the layout name or a default. It then sets the top margin and
     * clickability, and attaches the close-on-background listener.
     */
    private void setupKeypadView() {
        String viewType = settings.getTag();
        String matchType = const_.S1(2136);
        int resourceId;
        if (viewType.equals(NFilterTO.xorDecode(matchType))) {
            resourceId = getIdentifierId(KeypadController.unscramble(const_.S1(2137)), NFilterResIds.id);
            if (resourceId == 0) {
                NFilterLOG.i(NFilterTO.xorDecode(const_.S1(2138)), KeypadController.unscramble(const_.S1(2139)));
            }
        } else {
            // An empty layout name means the default name. A missing resource is only logged, and
            // resourceId stays 0.
            resourceId = getIdentifierId(settings.getLayoutName().equals("") ? NFilterTO.xorDecode(const_.S1(2140)) : settings.getLayoutName(), NFilterResIds.id);
            if (resourceId == 0) {
                NFilterLOG.i(KeypadController.unscramble(const_.S1(2141)), NFilterTO.xorDecode(const_.S1(2142)));
            }
        }
        NFilterLOG.i(KeypadController.unscramble(const_.S1(2143)), new StringBuilder().insert(0,NFilterTO.xorDecode(const_.S1(2144))).append(resourceId).toString());
        
        // The resource id matters only in activity layout. Otherwise the container comes from
        // settings.getKeypadView().
        if (!settings.isActivityLayout()) {
            keypadContainer = (ViewGroup) settings.getKeypadView();
        } else {            
            keypadContainer = (ViewGroup) findViewById(resourceId);
        }

        String currentType = settings.getTag();
        String otherType = const_.S1(2145);
        // Moves the container up by the full decor view height. With a decor height of 1920 the
        // top margin becomes -1920. This happens only when settings.isReady() is true and the tag
        // is not the other fixed value.
        if (!currentType.equals(KeypadController.unscramble(otherType)) && settings.isReady()) {
            ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) keypadContainer.getLayoutParams();
            mp.topMargin = -activity.getWindow().getDecorView().getHeight();
            keypadContainer.setLayoutParams(mp);
        }
        NFilterLOG.i(NFilterTO.xorDecode(const_.S1(2146)), new StringBuilder().insert(0, KeypadController.unscramble(const_.S1(2147))).append(!parentViewClickable).toString());
        
        // When the parent must not take clicks, the container is made not clickable and
        // transparent. A tag that matches matchType skips this.
        if (!settings.getTag().equals(NFilterTO.xorDecode(matchType)) && !parentViewClickable) {
            keypadContainer.setClickable(parentViewClickable);
            keypadContainer.setBackgroundColor(Color.TRANSPARENT);
        } else
            if (!settings.getTag().equals(KeypadController.unscramble(otherType)) && parentViewClickable) {
                keypadContainer.setClickable(parentViewClickable);
            }

        // A background tap can close the keypad only when the parent is clickable and
        // closeOnBackground is set.
        if ((parentViewClickable) && closeOnBackground) {
            keypadContainer.setOnClickListener(new HideClickListener3(this));
        }
    }

    /**
     * 태그의 키 코드에 해당하는 순열 위치를 문자로 변환한다.
     *
     * @param viewTag 버튼 태그
     * @param perm 순열
     * @return 변환된 문자
     */
    private char getKeyChar(Object viewTag, int[] perm) {
        // Reads the second-to-last field when there are more than two fields, and the last field
        // otherwise. The value is parsed as an int and lowered by one.
        String[] tags = ((String) viewTag).split(NFilterTO.xorDecode(const_.S1(2148)));
        int targetBit;

        if (tags.length > 2) {
            targetBit = Integer.parseInt(tags[tags.length - 2]);
        } else {
            targetBit = Integer.parseInt(tags[tags.length - 1]);
        }

        targetBit -= 1;
        
        int result = -1;
        
        // Finds the first index of that value in perm. A value of 5 gives 4, and if perm[17] is 4
        // the result is 17 + 33 = 50, which is '2'. When no entry matches, the result is -1 + 33,
        // a space.
        for (int i = 0; i < perm.length; i++) {
            if (perm[i] == targetBit) {
                result = i;
                break;
            }
        }
        result += '!';
        return (char) result;
    }
    
    /**
     * 현재 페이지에 따라 고유번호 변경
     * @param code 고유번호
     */
    private int mapKeyCode(int code) {
        // Each page code shifts the key index into its own band. With letterBase, index 3 gives 66
        // and index 15 gives 42. With numericBase, index 3 gives 4. With symbolBase, index 33 is
        // first mirrored to 35 - 33 = 2 and gives 65. Any other page code gives 0.
        switch (pageCode) {
        case letterBase:
            return code < 10 ? code + 63 : code + 27 ;
        case upperAltBase:
            return code < 10 ? code + 1 : code + 27 ;
        case numericBase:
            return code + 1 ;
        case symbolBase:
            code = code > 31 ? 35 - code : code ;
            return code + 63 ;
        default:
            return 0 ;
        }
    }

    /**
     * 팝업 위치 확인
     *
     * @param view 현재 뷰
     * @return 팝업 위치 (0: 중앙, 1: 왼쪽, 2: 오른쪽)
     */
    private int getPopupSide(View view) {
        // Compares the key's left edge on screen with the real display width. On a 1080-pixel
        // screen with 100-pixel keys, x > 930 gives 2 and x < 50 gives 1. The right edge is tested
        // first.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int width = view.getWidth();
        int screenSize[] = NFilterUtils.getRealDisplaySize(context);
        if (location[0] + width > (screenSize[0] - (width / 2))) {
            return 2;
        } else if (location[0] < (width / 2)) {
            return 1;
        }
        return 0;
    }

    /**
     * Both selectedIndex accessors just pass the value through, and the setter returns the index
     * it stored.
     */
    public static int getSelectedIndex(SecureKeypad keypad) {
        return keypad.selectedIndex;
    }

    public static int setSelectedIndex(SecureKeypad keypad, int index) {
        keypad.selectedIndex = index;
        return index;
    }

    /**
     * 마지막 원소를 제외하고 대상 값이 몇 번 등장하는지 센다.
     *
     * @param source 검사할 배열
     * @param target 대상 값
     * @return 등장 횟수
     */
    private int countOccurrences(int[] source, int target) {
        // applyButtonLayout passes a row's sorted gap values and a key's column. The count is how
        // many half-cell spacings that key gets, so two equal gap values give a double margin.
        int count = 0 ;
        for (int i=0; i<(source.length - 1); i++) {
            if (source[i] == target) count++ ;
        }
        return count ;
    }

    public static long getFunctionBar(SecureKeypad keypad) {
        return keypad.functionBar;
    }

    /**
     * Rendering Image options
     *
     * @return Bitmap Drawing Options
     */
    private BitmapFactory.Options createBitmapOptions(){
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 2;
        options.inPurgeable = true;
        options.inDither = true;
        return options;
    }

    public static GestureDetector getGestureDetector(SecureKeypad keypad) {
        return keypad.gestureDetector;
    }

    public static ViewGroup getKeypadContainer(SecureKeypad keypad) {
        return keypad.keypadContainer;
    }

    public static NFilterToolTipView getToolTipView(SecureKeypad keypad) {
        return keypad.toolTipView;
    }

    /**
     * 랜덤 문자열을 지정 개수만큼 이어 붙인다.
     */
    private String generateRandomText(int len) {
        
        int rand ;
        String result = "";
        
        for (int i=0; i<len; i++) {
            rand = (int) (Math.random() * ( randomCharset.length -1 ));
            result = result.equals("") ? randomCharset[rand] : result + randomCharset[rand] ;
        }

        return result ;
    }

    /**
     * 팝업 배경 Image resource 명칭을 리턴한다.
     *
     * @param arrowSide 화살표 위치 (1: 왼쪽, 2: 오른쪽, 그 외: 중앙)
     * @param resourceType 리소스 종류
     * @return Image resource 명칭
     */
    private String getResourceName(int arrowSide, int resourceType) {
        // Type 2 and all other types each have their own image name for each arrow side. Both
        // showKeyPopup and showToolTipWithFake resolve the chosen name as a drawable.
        String imageFileName ;
        switch ( arrowSide ) {
        case 1:
            imageFileName = (resourceType == 2) ? KeypadController.unscramble(const_.S1(2153)) : NFilterTO.xorDecode(const_.S1(2154));
            break ;
        case 2:
            imageFileName = (resourceType == 2) ? KeypadController.unscramble(const_.S1(2151)) : NFilterTO.xorDecode(const_.S1(2152));
            break ;
        default:
            imageFileName = (resourceType == 2) ? KeypadController.unscramble(const_.S1(2149)) : NFilterTO.xorDecode(const_.S1(2150));
        }
        
        return imageFileName ;
    }

    /**
     * 무작위 순열로 문자를 골라 결과 문자열을 만든다.
     *
     * @param input 입력 문자열
     * @param length 결과 문자열의 길이
     * @return 섞어서 나온 결과 문자열
     */
    private String permuteText(String input, int length) {
        // notifyListeners passes the SHA-256 string and the number of keys typed. The dummy string
        // therefore has as many characters as there are keys, picked at the first length positions
        // of a fresh permutation of keyLength.
        char[] encrypted = new char[length];
        int[] p = NFilterUtils.getInstance().permutation(keyLength);
        for (int i = 0; i < length; i++) {
            encrypted[i] = input.charAt(p[i]);
        }
        return new String(encrypted);
    }

    /**
     * 키패드의 개별 버튼 세팅을 한다.
     *
     * @param id 버튼 index
     * @param scrambled 배열 정보
     * @param position 위치
     */
    private void setupButton(int id, int[] scrambled, int position) {
        // Sets the random margins first. Clicks get a listener object of the NoOpClickListener
        // class, and taps are handled by the KeyTouchListener given this key's index.
        ImageButton button = buttons[id];
        applyButtonLayout(button, scrambled, position);
        button.setSoundEffectsEnabled(!settings.isSoundDisabled());
        button.setOnClickListener(new NoOpClickListener(this));

        // An exact class match, so subclasses of NFilterButton do not get the talkback and headset
        // settings.
        if (buttons[id].getClass() == NFilterButton.class) {
            ((NFilterButton)buttons[id]).setUseTalkbackViaSpeaker(useTalkback);
            ((NFilterButton)buttons[id]).setNoHeadsetDescription(noHeadsetText);
        }
        
        button.setOnTouchListener(new KeyTouchListener(this, id));
    }

    /**
     * 등록된 리스너에게 입력 결과를 전달한다.
     *
     * @param focus 포커스 정보 (0 이면 입력 데이터 포함)
     */
    private void notifyListeners(long focus) {
        // Sends one new NFilterTO to every registered listener. Focus 0 adds the encrypted data,
        // its length and dummy data, and any other focus sends only the field name, keypad type
        // and focus.
        String logTag = const_.S1(2155);
        NFilterLOG.i(KeypadController.unscramble(logTag), NFilterTO.xorDecode(const_.S1(2156)));
        // A null listener list returns after a log line, so taps still update the buffers but
        // nobody is told.
        if (this.listeners == null) {
            NFilterLOG.i(KeypadController.unscramble(const_.S1(2157)), NFilterTO.xorDecode(const_.S1(2158)));
            return;
        }
        int size = this.listeners.size();
        // When not randomized, NFilter.REPLACE_CLICK events are dropped before any listener sees
        // them.
        if (!autoModeEnabled && focus == NFilter.REPLACE_CLICK) {
            NFilterLOG.i(KeypadController.unscramble(logTag), NFilterTO.xorDecode(const_.S1(2159)));
            return;
        }
        for (int i = 0; i < size; i++) {
            NFilterOnClickListener listener = this.listeners.elementAt(i);
            NFilterTO to = new NFilterTO();
            to.setFieldName(settings.getKeyData());
            to.setKeyPadType(NFilter.KEYPADCHAR);
            to.setFocus(focus);
            if (focus == 0L) {
                // With nothing typed, every listener gets empty encrypted and dummy data, length 0
                // and null plain data.
                if (inputIndex == -1) {
                    NFilterLOG.i(KeypadController.unscramble(const_.S1(2160)), NFilterTO.xorDecode(const_.S1(2161)));
                    to.setEncData("");
                    to.setPlainLength(0);
                    to.setDummyData("");
                    to.setPlainData(null);
                } else {
                    // Copies only the used part of keyBuffer. Three keys give a three-byte array,
                    // and its Base64 text is reused for plain normal data and for the SHA-256
                    // digest.
                    byte[] data = new byte[inputIndex + 1];
                    System.arraycopy(keyBuffer, 0, data, 0, inputIndex + 1);
                    String encoded = NFilterUtils.base64Encode(data);
                    // When busy, the bytes are decrypted and the plain form is encoded after
                    // licenseChecker.getPrefix(). If isAesMode, it is also AES-encrypted with the
                    // session key. The plain array is zeroed afterwards, and an AES failure is
                    // only printed, which leaves the AES field unset.
                    if (settings.isBusy()) {
                        byte[] plain = NFilterUtils.getInstance().decrypt(data);
                        to.setEncData(new StringBuilder().insert(0, licenseChecker.getPrefix()).append(licenseChecker.encode(plain)).toString());
                        if (isAesMode) {
                            to.setPlainData(NFilterUtils.base64Encode(data));
                            try {
                                to.setAESEncData(NFilterCipher.getInstance().encrypt(getSecureBytes(licenseChecker.getSessionKey()), plain));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        for (int j = 0; j < plain.length; j++) {
                            plain[j] = 0;
                        }
                    } else {
                        to.setEncData(new StringBuilder().insert(0, licenseChecker.getPrefix()).append(encodedSuffix)
                                .append(encodedPrefix).append(licenseChecker.encode(settings.getEncodedValue())).toString());
                        if (isAesMode) {
                            to.setPlainData(NFilterUtils.base64Encode(data));
                            try {
                                byte[] plain = NFilterUtils.getInstance().decrypt(data);
                                to.setAESEncData(NFilterCipher.getInstance().encrypt(getSecureBytes(licenseChecker.getSessionKey()), plain));
                                for (int j = 0; j < plain.length; j++) {
                                    plain[j] = 0;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // The reported length is always the number of keys typed.
                    to.setPlainLength(inputIndex + 1);
                    // Hashes the Base64 text of the encrypted bytes with SHA-256, and permuteText
                    // keeps one character per key.
                    to.setDummyData(permuteText(NFilterUtils.getInstance().getSHA256(encoded), inputIndex + 1));
                    if (isPlainEnabled) {
                        to.setPlainNormalData(encoded);
                    }
                    to.setDeleting(this.isDeleting);
                }
            }
            listener.onNFilterClick(to);
        }
    }

    /**
     * 변경모드를 설정한다.
     *
     * @param mode 설정할 변경 모드
     * @param permutable 페이지 변경 시 입력값 초기화 여부
     */
    private void changeMode(long mode, boolean permutable) {
        // Turns the request according to settings.getInputType(). For example, with input type 2
        // and currentMode modeAlpha, keyRefresh becomes a refresh in modeShifted, so a letter
        // table is drawn. With input type 1 and modeAlpha, the request becomes keyAlpha.
        if (mode != modeSymbol) {
            if ((settings.getInputType() == 2) && (currentMode == modeSymbol) && (mode == keyAlpha)) {
                currentMode = modeShifted;
                mode = keyRefresh;
            } else if ((settings.getInputType() == 2) && (mode == keyAlpha)) {
                currentMode = modeShifted;
                mode = keyRefresh;
            } else if ((settings.getInputType() == 2) && (currentMode == modeAlpha)) {
                currentMode = modeShifted;
            } else if ((settings.getInputType() == 1) && (currentMode == modeSymbol) && (mode == keyAlpha)) {
                currentMode = modeAlpha;
                mode = keyAlpha;
            } else if ((settings.getInputType() == 1) && (currentMode == modeAlpha)) {
                currentMode = modeAlpha;
                mode = keyAlpha;
            }
        }

        String resourceTag = "";
        String[][] buttonMatrix = null;
        // With pad option 2 a symbol request is handled as a plain refresh by calling
        // switchMode(keyRefresh). buttonMatrix stays null in this call, so the setKeyImage at the
        // end only logs and returns.
        final int maxDepth = settings.getPadOption();
        boolean clearState;

        if (mode == modeSymbol) {
            if (maxDepth != 2) {            
                currentMode = modeSymbol;
                buttonMatrix = symbolPages;
                resourceTag = KeypadController.unscramble(const_.S1(2162));
                pageCode = symbolBase;
            } else {
                switchMode(keyRefresh);
            }
            clearState = true;
        } else {
            String digitTag = const_.S1(2163);
            // Both branches land on digitPages with pageCode numericBase and differ only in the
            // resource tag. Any other currentMode leaves buttonMatrix null.
            if (mode == keyAlpha) {
                if ((currentMode == modeAlpha) || (currentMode == modeShifted)) {
                    currentMode = modeAlpha;
                    buttonMatrix = digitPages;
                    resourceTag = NFilterTO.xorDecode(digitTag);
                    pageCode = numericBase;
                } else if (currentMode == modeSymbol) {
                    currentMode = modeAlpha;
                    buttonMatrix = digitPages;
                    resourceTag = KeypadController.unscramble(const_.S1(2164));
                    pageCode = numericBase;
                }
                clearState = true;
            } else {
                String letterTag = const_.S1(2165);
                // Flips between modeAlpha and modeShifted. clearState false makes setKeyImage keep
                // the current margins and listeners. A toggle from modeSymbol changes nothing and
                // draws nothing.
                if (mode == keyToggle) {
                    if ((currentMode == modeAlpha) || (currentMode == modeShifted)) {
                        currentMode = (currentMode == modeAlpha) ? modeShifted : modeAlpha ;
                        buttonMatrix = (currentMode == modeAlpha) ? digitPages : (isTalkbackMode) ? shiftLetterPages : letterPages ;
                        pageCode = (currentMode != modeAlpha) ? (isTalkbackMode) ? upperAltBase : letterBase  : numericBase ;
                        resourceTag = (currentMode == modeAlpha) ? NFilterTO.xorDecode(digitTag) : KeypadController.unscramble(letterTag);
                    }
                    clearState = false;
                } else if (mode == keyRefresh) {
                    if ((currentMode == modeAlpha) || (currentMode == modeShifted)) {
                        buttonMatrix = (currentMode == modeAlpha) ? digitPages : (isTalkbackMode) ? shiftLetterPages : letterPages ;
                        pageCode = (currentMode != modeAlpha) ? (isTalkbackMode) ? upperAltBase : letterBase  : numericBase ;
                        resourceTag = (currentMode == modeAlpha) ? NFilterTO.xorDecode(digitTag) : KeypadController.unscramble(letterTag);
                    } else if (currentMode == modeSymbol) {
                        buttonMatrix = symbolPages;
                        resourceTag = NFilterTO.xorDecode(const_.S1(2166));
                        pageCode = symbolBase;                    
                    }
                    clearState = true;
                } else {
                    // Any other request sets no table, so setKeyImage logs currentMode and
                    // returns.
                    clearState = true;
                }
            }
        }

        // The shift image follows the state after the switch. The catch also absorbs the exception
        // thrown when shiftButton is null.
        if(currentMode == modeShifted)
        {
            if(shiftButton != null)
                shiftButton.setImageResource(getIdentifierId(KeypadController.unscramble(const_.S1(2167)), NFilterResIds.drawable));
        }
        else
        {        
            try
            {
                shiftButton.setImageResource(getIdentifierId(NFilterTO.xorDecode(""), NFilterResIds.drawable));
            }
            catch(Exception e)
            {
            }
        }            
        
        // Set before the draw because setKeyImage reads it once all keys are drawn.
        isPageChanging = permutable;
        setKeyImage(buttonMatrix, resourceTag, clearState);
    }
    
    /**
     * 눌린 키의 확대 팝업을 표시한다.
     *
     * @param v 키 버튼 View
     * @param keyCode 버튼 index
     * @param longPress true 이면 keyPopup 으로 저장
     */
    private void showKeyPopup(View v, int keyCode, boolean longPress) {
        // A normal press first clears the previous popup. From API level 11 up every popup is
        // dismissed, and below that only the tooltip view is removed. Long presses keep what is
        // already shown.
        if ((tipPopup != null) && (!longPress)) {
            if (!isLegacyApi) {
                dismissPopups();
            } else {
                hideToolTipManually();
            }
        }
        View view = ((LayoutInflater) context.getSystemService(NFilterTO.xorDecode(const_.S1(2168)))).inflate(
                getIdentifierId(KeypadController.unscramble(const_.S1(2169)), NFilterResIds.layout), null);   
        ImageView img1 = (ImageView) view.findViewById(getIdentifierId(NFilterTO.xorDecode(const_.S1(2170)), NFilterResIds.id));
        ImageView img2 = (ImageView)view.findViewById(getIdentifierId(KeypadController.unscramble(const_.S1(2171)), NFilterResIds.id));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)img2.getLayoutParams();

        // 0 means centred, 1 means left edge and 2 means right edge, as decided by getPopupSide.
        int side = getPopupSide(v);

        int[] params = getKeyResource(v, keyCode);
        
        // A 100 by 80 key gives a 200 by 200 popup.
        int w = v.getWidth() * 2;
        int h = (int) (((double)v.getHeight()) * 2.5);
        
        CustomPopupWindow popupWindow = new CustomPopupWindow(view, w, h);
        popupWindow.setAnimationStyle(0);

        // showAsDropDown puts the popup's top-left at the key's bottom-left plus the offsets. With
        // a y offset of -h the popup's bottom lines up with the key's bottom.
        if (side == 1) {
            img1.setBackgroundResource(getIdentifierId(getResourceName(1, params[1]), NFilterResIds.drawable));
            layoutParams.rightMargin = layoutParams.rightMargin + 20;
            popupWindow.showAsDropDown(v, 0, -h);
        } else if (side == 2) {
            img1.setBackgroundResource(getIdentifierId(getResourceName(2, params[1]), NFilterResIds.drawable));
            layoutParams.leftMargin = layoutParams.leftMargin + 20;
            popupWindow.showAsDropDown(v, -(w / 2), -h);
        } else {
            // -(w / 4) is half a key width, which centres the double-width popup over the key.
            popupWindow.showAsDropDown(v, -(w / 4), -h);
        }
        img2.setImageDrawable(resources.getDrawable(params[0]));
        img2.setLayoutParams(layoutParams);
        // Where the popup is stored decides which dismissal reaches it later, though dismissPopups
        // clears both.
        if(longPress)
            keyPopup = popupWindow;
        else
            tipPopup = popupWindow;
    }

    /**
     * BitmapDrawable 리사이클
     *
     * @param image 대상 버튼
     */
    private void recycleButtonImage(ImageButton image) {
        Drawable drawable = image.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().recycle();
        }
        drawable.setCallback(null);
    }

    /**
     * 버튼 크기 설정
     *
     * @param button 대상 버튼
     * @param width 너비 (0 이면 유지)
     * @param height 높이 (0 이면 유지)
     */
    private void setButtonSize(ImageButton button, int width, int height) {
        // On phones in portrait, with no configured key height, the layout keeps its own size. A
        // width or height of 0 leaves that dimension unchanged.
        if(!NFilterUtils.isTablet(context)){
            if (orientation == Configuration.ORIENTATION_PORTRAIT && settings.getKeyHeight() == 0)
                return;
        }
        ViewGroup.MarginLayoutParams layoutParms = (ViewGroup.MarginLayoutParams) button.getLayoutParams();

        if (width != 0) {
            layoutParms.width = width;
        }

        if (height != 0) {
            layoutParms.height = height;
        }
        
        button.setLayoutParams(layoutParms);
    }

    /**
     * 버튼 크기 및 여백을 조정한다.
     *
     * @param button 대상 버튼
     * @param scrambled 배열 정보
     * @param position 위치
     */
    private void applyButtonLayout(ImageButton button, int[] scrambled, int position) {
        // Gives a key random side margins. padCount is the number of sorted gap values equal to
        // the key's column, and each one adds a half cell (buttonSpacing) to one side.
        button.invalidate();
        int padCount = countOccurrences(scrambled, position);
        String marginPrefix = const_.S1(2172);
        String marginTag = const_.S1(2173);
        // Portrait uses 0.5 dp base margins and adds the padding on top. On tablets the height is
        // also forced to buttonHeight.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) button.getLayoutParams();
            if (NFilterUtils.isTablet(context)) {
                params.height = buttonHeight;
            }
            if (!hasLoggedMargin) {
                int margin = params.rightMargin;
                hasLoggedMargin = true;
                NFilterLOG.i(KeypadController.unscramble(marginTag),
                        new StringBuilder()
                        .insert(0, NFilterTO.xorDecode(marginPrefix)).append(margin)
                        .toString());
            }
            params.leftMargin = (int) NFilterUtils.convertDpToPixel(0.5f, context);
            params.rightMargin = (int) NFilterUtils.convertDpToPixel(0.5f, context);

            if (padCount != 0) {
                // (int)(Math.random() * 3) is 0, 1 or 2, and dividing by 2 gives 0, 0 or 1. About
                // two thirds of padded keys get the padding on the right. With spacing 20 and
                // padCount 2 that side grows by 40 pixels.
                if ((int) (Math.random() * 3.0) / 2 == 0) {
                    params.rightMargin = params.rightMargin + (buttonSpacing * padCount);
                } else {
                    params.leftMargin = params.leftMargin + (buttonSpacing * padCount);
                }
            } else {
                params.rightMargin = (int) NFilterUtils.convertDpToPixel(0.5f, context);
            }
            // A configured key height always wins over the height worked out above.
            params.height = settings.getKeyHeight() == 0 ? params.height : settings.getKeyHeight() ;
            button.setLayoutParams(params);

        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) button.getLayoutParams();
            params.height = buttonHeight;            
            if (!hasLoggedMargin) {
                int margin = params.rightMargin;
                hasLoggedMargin = true;
                NFilterLOG.i(KeypadController.unscramble(marginTag),
                        new StringBuilder()
                        .insert(0, NFilterTO.xorDecode(marginPrefix)).append(margin)
                        .toString());
            }
            params.leftMargin = (int) NFilterUtils.convertDpToPixel(1.0f, context);
            params.rightMargin = (int) NFilterUtils.convertDpToPixel(1.0f, context);

            if (padCount != 0) {
                if ((int) (Math.random() * 3.0) / 2 == 0) {
                    params.rightMargin = buttonSpacing * padCount + (int) NFilterUtils.convertDpToPixel(1.0f, context);
                } else {
                    params.leftMargin = buttonSpacing * padCount + (int) NFilterUtils.convertDpToPixel(1.0f, context);
                }
            } else {
                params.rightMargin = (int) NFilterUtils.convertDpToPixel(1.0f, context);
            }
            button.setLayoutParams(params);
        }
    }

    public static void closePopups(SecureKeypad keypad) {
        keypad.dismissPopups();
    }

    public static void selectMode(SecureKeypad keypad, long mode) {
        keypad.switchMode(mode);
    }

    public static void applyMode(SecureKeypad keypad, long mode, boolean permutable) {
        keypad.changeMode(mode, permutable);
    }

    public static void inputKey(SecureKeypad keypad, View view) {
        keypad.onKeyInput(view);
    }

    public static void popupKey(SecureKeypad keypad, View view, int keyCode, boolean longPress) {
        keypad.showKeyPopup(view, keyCode, longPress);
    }

    public static void openToolTip(SecureKeypad keypad, int[] keyImage, int[] rect) {
        keypad.showToolTip(keyImage, rect);
    }

    public static void openToolTipWithFake(SecureKeypad keypad, int[] keyImage, int[] fakeImage, int[] rect) {
        keypad.showToolTipWithFake(keyImage, fakeImage, rect);
    }

    /**
     * Same as showToolTipWithFake with no second key, so slots 5 to 9 of rect are not read.
     */
    private void showToolTip(int[] keyImage, int[] rect) {
        showToolTipWithFake(keyImage, null, rect);
    }

    /**
     * 툴팁 뷰에 키 이미지와 위치를 설정한다.
     *
     * @param keyImage 키 리소스 정보 (id, type)
     * @param fakeImage 가짜 키 리소스 정보 (없으면 null)
     * @param rect computeToolTipRect 결과
     */
    private void showToolTipWithFake(int[] keyImage, int[] fakeImage, int[] rect) {
        // addView throws IllegalStateException when the view already has a parent. The catch
        // removes the view and adds it again, so the tooltip ends up as the container's last
        // child.
        try {
            toolTipView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            keypadContainer.addView(toolTipView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } catch (Exception e) {
            keypadContainer.removeView(toolTipView);
            toolTipView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            keypadContainer.addView(toolTipView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        toolTipView.invalidate();
        int resourceId = keyImage[0];
        int resourceType = keyImage[1];
        toolTipView.setVisibility(View.VISIBLE);
        toolTipView.setResourceID(resourceId);
        toolTipView.setResourceType(resourceType);
        // Slots 0 to 3 of rect from computeToolTipRect give the left, top, width and bottom value
        // for the key image. Slot 4 chooses the background by arrow side.
        toolTipView.setX(rect[0]);
        toolTipView.setY(rect[1]);
        toolTipView.setBitmapWidth(rect[2]);
        toolTipView.setBitmapHeight(rect[3]);
        // With a second key, slots 5 to 9 place its image in the same way and slot 7 picks its
        // background. Without one, the second image's id and position are set to 0.
        if (fakeImage != null) {
            int fakeResourceId = fakeImage[0];
            int fakeResourceType = fakeImage[1];
            toolTipView.setFakeResourceID(fakeResourceId);
            toolTipView.setFakeResourceType(fakeResourceType);
            toolTipView.setFakeX(rect[5]);
            toolTipView.setFakeY(rect[6]);
            String fakeBgName = getResourceName(rect[7], fakeResourceType);
            int fakeBgId = resources.getIdentifier(fakeBgName, KeypadController.unscramble(const_.S1(2174)), packageName);
            toolTipView.setFakeBgResourceID(fakeBgId);
            toolTipView.setFakeBitmapWidth(rect[8]);
            toolTipView.setFakeBitmapHeight(rect[9]);
        } else {
            toolTipView.setFakeResourceID(0);
            toolTipView.setFakeX(0);
            toolTipView.setFakeY(0);
            toolTipView.setFakeBgResourceID(0);
        }
        String bgName = getResourceName(rect[4], resourceType);
        int bgId = resources.getIdentifier(bgName, NFilterTO.xorDecode(const_.S1(2175)), packageName);
        toolTipView.setBgResourceID(bgId);
    }

    /**
     * 키패드 아이템 리소스 설정
     *
     * @param buttonMatrix 버튼 리소스 정보
     * @param resourceTag 리소스 정보 명칭
     * @param index 버튼 index
     * @param row 버튼 행
     * @param column 버튼 열
     */
    private void setKeyImage(String[][] buttonMatrix, String resourceTag, int index, int row, int column) {
        // Sets the image of one key. The name is the resource tag plus either the key index or a
        // table entry. If the lookup fails, a fallback name is tried for indexes 0 to 9 in
        // modeAlpha and modeShifted.
        String errorTag = const_.S1(2176);
        String notFoundPrefix = const_.S1(2177);
        String logTag = const_.S1(2178);
        if (buttonMatrix == null) {
            NFilterLOG.i(KeypadController.unscramble(logTag), new StringBuilder().insert(0, NFilterTO.xorDecode(const_.S1(2179))).append(resourceTag).toString());
            return;
        }

        // In symbol mode the index is appended, so index 12 gives tag + "12". In other modes the
        // suffix always comes from digitPages[row][column], whichever table was passed in.
        StringBuilder nameBuilder = new StringBuilder().insert(0, resourceTag);
        if (currentMode == modeSymbol) {
            nameBuilder.append(index);
        } else {
            nameBuilder.append(digitPages[row][column]);
        }
        String resName = nameBuilder.toString();
        int resourceId = getIdentifierId(resName, NFilterResIds.drawable);

        if (resourceId <= 0) {
            try {
                // The fallback is tried only for the first row, indexes 0 to 9, in modeAlpha or
                // modeShifted. Every other miss sets the image id to 0.
                if ((currentMode != modeAlpha && currentMode != modeShifted) || index >= 10) {
                    resourceId = 0;
                } else {
                    resName = (currentMode != modeAlpha && (currentMode != modeShifted || !isTalkbackMode))
                            ? NFilterTO.xorDecode("") : KeypadController.unscramble("");
                    int fallbackId;
                    // Shifted mode without talkback appends the index. The other cases append
                    // buttonMatrix[row][index], which equals [row][column] in the first row.
                    if (currentMode == modeShifted && !isTalkbackMode) {
                        fallbackId = getIdentifierId(resName + index, NFilterResIds.drawable);
                    } else {
                        fallbackId = getIdentifierId(resName + buttonMatrix[row][index], NFilterResIds.drawable);
                    }
                    if (fallbackId <= 0) {
                        NFilterLOG.i(KeypadController.unscramble(logTag),
                                new StringBuilder()
                                .insert(0, NFilterTO.xorDecode(notFoundPrefix)).append(resName).append(buttonMatrix[row][column])
                                .toString());
                        Log.e(KeypadController.unscramble(errorTag), new StringBuilder()
                                .insert(0, NFilterTO.xorDecode(notFoundPrefix)).append(resName).append(buttonMatrix[row][column])
                                .toString());
                    }
                    resourceId = fallbackId;
                }
            } catch (Exception e_2) {
                Log.e(KeypadController.unscramble(errorTag),
                        new StringBuilder().insert(0, NFilterTO.xorDecode(notFoundPrefix)).append(resName).append(buttonMatrix[row][column])
                        .append(KeypadController.unscramble(const_.S1(2180))).append(e_2.getMessage()).toString());
            }
        }

        // In default-image mode the background is chosen by whether the index is above 9, and the
        // method returns at once.
        try {
            buttons[index].setImageResource(resourceId);
            if (settings.isDefaultImageMode()) {
                String nd = index > 9 ? NFilterTO.xorDecode("") : KeypadController.unscramble("");
                buttons[index].setBackgroundResource(getIdentifierId(nd, NFilterResIds.drawable)); 
                return;
            }
        } catch (OutOfMemoryError e_3) {
            // Out of memory is answered with a garbage collection request and a log of heap and
            // runtime sizes. Dividing by 1024 * 1024 turns bytes into megabytes. The key is left
            // without its new image.
            System.gc();
            String ei = const_.S1(2184);            
            Log.e(NFilterTO.xorDecode(ei), new StringBuilder()
                    .insert(0, KeypadController.unscramble(const_.S1(2185))).append(e_3.getMessage())
                    .toString());
            Log.d(NFilterTO.xorDecode(ei), new StringBuilder()
                    .insert(0, KeypadController.unscramble(const_.S1(2186))).append(Debug.getNativeHeapSize())
                    .toString());
            Log.d(NFilterTO.xorDecode(ei), new StringBuilder()
                    .insert(0, KeypadController.unscramble(const_.S1(2187))).append(Debug.getNativeHeapFreeSize())
                    .toString());
            Log.d(NFilterTO.xorDecode(ei), new StringBuilder()
                    .insert(0, KeypadController.unscramble(const_.S1(2188))).append(Debug.getNativeHeapAllocatedSize())
                    .toString());
            String totalTag = NFilterTO.xorDecode(ei);
            StringBuilder totalInfo = new StringBuilder()
                    .insert(0, KeypadController.unscramble(const_.S1(2189))).append(Runtime.getRuntime().totalMemory() / (1024 * 1024));
            String megaUnit = const_.S1(2190);
            Log.d(totalTag, totalInfo.append(NFilterTO.xorDecode(megaUnit)).toString());

            String runtimeTag = const_.S1(2191);
            String runtimeTagText = KeypadController.unscramble(runtimeTag);
            StringBuilder memInfo = new StringBuilder()
                    .insert(0, NFilterTO.xorDecode(const_.S1(2192))).append(Runtime.getRuntime().maxMemory() / (1024 * 1024));
            String megaUnitAlt = const_.S1(2193);
            Log.d(runtimeTagText, memInfo.append(KeypadController.unscramble(megaUnitAlt)).toString());

            Log.d(NFilterTO.xorDecode(ei), new StringBuilder()
                    .insert(0, KeypadController.unscramble(const_.S1(2194))).append(Runtime.getRuntime().freeMemory() / (1024 * 1024))
                    .append(NFilterTO.xorDecode(megaUnit)).toString());
            Log.d(KeypadController.unscramble(runtimeTag), new StringBuilder()
                    .insert(0, NFilterTO.xorDecode(const_.S1(2195))).append(Runtime.getRuntime().freeMemory()).toString());
            Log.d(KeypadController.unscramble(runtimeTag), new StringBuilder()
                    .insert(0, NFilterTO.xorDecode(const_.S1(2196)))
                    .append((Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / (1024 * 1024))
                    .append(KeypadController.unscramble(megaUnitAlt)).toString());
            return;
        } catch (Exception e_4) {
            Log.e(NFilterTO.xorDecode(const_.S1(2181)), new StringBuilder()
                    .insert(0, KeypadController.unscramble(const_.S1(2182))).append(resName).append(buttonMatrix[row][column])
                    .append(NFilterTO.xorDecode(const_.S1(2183))).append(e_4.getMessage()).toString());
        }
    }

    /**
     * 키패드 각각의 아이템에 대해 이미지 리소스 설정
     *
     * @param buttonMatrix 버튼 리소스 정보
     * @param resourceTag 리소스 정보 명칭
     * @param permutable 버튼 배치 및 리스너 재설정 여부
     */
    private void setKeyImage(String[][] buttonMatrix, String resourceTag, boolean permutable) {
        // Draws all 36 keys from one label table. It writes each key's tag and image, lays the
        // keys out again when permutable, and blanks fixed symbol keys when needed. After a page
        // change it can also wipe the typed input.
        if (buttonMatrix == null) {
            NFilterLOG.i(KeypadController.unscramble(const_.S1(2197)), new StringBuilder()
            .insert(0,NFilterTO.xorDecode(const_.S1(2198))).append(currentMode)
            .toString());
            return;
        }
        
        int[] rowSizes = {10, 10, 9, 7}; // keys per row of the label tables
        int[] permute = {2, 2, 4, 8}; // gap positions per row: the half cells an 11-column row leaves free
        int index = 0;
        
        for (int i = 0; i < 4; i++) {
            // Row 3 asks licenseChecker for positions with arguments 7 and 13, one less than the
            // gap count and one less than twice the row length. The sorted result feeds
            // countOccurrences for every key in that row.
            int[] perm = readSortedValues(permute[i], rowSizes[i] * 2);
            for (int k = 0; k < rowSizes[i]; k++) {
                // The first pass looks each key up by a fixed name plus index + 1, so index 0 uses
                // suffix 1. It searches keypadContainer or, in activity layout, the whole view.
                if (buttons[index] == null) {
                    int resourceId = getIdentifierId(new StringBuilder().insert(0, KeypadController.unscramble(const_.S1(2199))).append(index + 1).toString(), NFilterResIds.id);
                    if (!settings.isActivityLayout()) {
                        buttons[index] = (ImageButton) keypadContainer.findViewById(resourceId);
                    } else {
                        buttons[index] = (ImageButton) findViewById(resourceId);
                    }                    
                }
                
                ImageButton button = buttons[index];
                String separator = const_.S1(2200);
                // Tag fields, in order, are row, column, mapKeyCode(index) and pageCode.
                // getKeyBytes reads the first two as table indexes, and getKeyChar reads the code
                // field.
                button.setTag(i + NFilterTO.xorDecode(separator) + k + KeypadController.unscramble(const_.S1(2201)) + mapKeyCode(index) + NFilterTO.xorDecode(separator) + pageCode);
                setKeyImage(buttonMatrix, resourceTag, index, i, k);                
                
                // Only redraws with permutable true get new margins and listeners, so a toggle
                // keeps the same key positions.
                if (permutable) this.setupButton(index, perm, k);

                // In symbol mode with isSecureInput, keys (1,7), (2,0), (2,1), (2,8) and (3,3)
                // stay visible but are disabled and have no image, so the grid keeps its shape.
                // Every key is shown and enabled again in other modes.
                if (currentMode == modeSymbol && isSecureInput) {                    
                    if (i == 1 && k == 7) {
                        buttons[index].setVisibility(View.VISIBLE);
                        buttons[index].setEnabled(false);
                        buttons[index].setImageResource(0);
                    }

                    if (i == 2 && (k == 0 || k == 1 || k == 8)) {
                        buttons[index].setVisibility(View.VISIBLE);
                        buttons[index].setEnabled(false);
                        buttons[index].setImageResource(0);
                    }

                    if (i == 3 && k == 3) {
                        buttons[index].setVisibility(View.VISIBLE);
                        buttons[index].setEnabled(false);
                        buttons[index].setImageResource(0);
                    } 
                } else {
                    buttons[index].setVisibility(View.VISIBLE);
                    buttons[index].setEnabled(true);
                }
                index++;
            }
        }
        
        // A page change in randomized mode resets licenseChecker and zeroes the used part of
        // keyBuffer. inputIndex goes back to -1, and listeners get the empty data from focus 0.
        if(isPageChanging && autoModeEnabled)
        {
            licenseChecker.reset();
            for(int i = 0; i < inputIndex + 1; i++)
                keyBuffer[i] = 0;
            inputIndex = -1;
            notifyListeners(0L);
        }
    }

    public static boolean isShiftLocked(SecureKeypad keypad) {
        return keypad.shiftLocked;
    }

    public static boolean setShiftLocked(SecureKeypad keypad, boolean locked) {
        keypad.shiftLocked = locked;
        return locked;
    }

    /**
     * Splits a key tag. A tag whose last field equals a fixed value returns fixed bytes. Any other
     * tag returns the entry at [row][column] of the current mode's table, and null for an unknown
     * mode.
     */
    private byte[] getKeyBytes(Object tagObj) {

        String[] arrs = ((String) tagObj).split(NFilterTO.xorDecode(const_.S1(2202)));

        if (arrs[arrs.length - 1].equals(KeypadController.unscramble(const_.S1(2203)))) 
            return NFilterTO.xorDecode(const_.S1(2204)).getBytes();

        if (currentMode == modeAlpha) {
            return digitPages[Integer.parseInt(arrs[0])][Integer.parseInt(arrs[1])].getBytes();
        } else if (currentMode == modeShifted) {
            return isTalkbackMode ? shiftLetterPages[Integer.parseInt(arrs[0])][Integer.parseInt(arrs[1])].getBytes() : letterPages[Integer.parseInt(arrs[0])][Integer.parseInt(arrs[1])].getBytes();            
        } else if (currentMode == modeSymbol) {
            return symbolPages[Integer.parseInt(arrs[0])][Integer.parseInt(arrs[1])].getBytes();
        }

        return null;
    }

    /**
     * Turns each returned byte into 0–255. If fewer than symbolCount bytes come back, the
     * remaining entries stay 0.
     */
    private int[] readPermutation() {

        byte[] permutationBytes = null;
        int[] perm = new int[(symbolCount)];

        permutationBytes = licenseChecker.randomKeyOrder(symbolCount);

        for (int i = 0; i < permutationBytes.length; i++) {

            perm[i] = permutationBytes[i] & 0xFF;

        }

        return perm;
    }

    /**
     * The returned bytes are read as 0–255 and sorted ascending. The array has as many entries as
     * randomPositions returns, and countOccurrences then counts repeats among them.
     */
    private int[] readSortedValues(int count, int size) {

        int[] permValues = null;

        byte[] sortByte = licenseChecker.randomPositions(count - 1, size - 1);
        permValues = new int[sortByte.length];
        for (int i = 0; i < sortByte.length; i++) {
            permValues[i] = sortByte[i] & 0xFF;
        }
        Arrays.sort(permValues);

        return permValues;
    }

    /**
     * Used for a single key, so slots 5 to 9 of the result stay 0.
     */
    private int[] computeViewRect(View v)
    {
        return computeToolTipRect(v, null);
    }
    
    /**
     * 키 버튼의 확대 이미지 리소스를 구한다.
     *
     * @param view 키 버튼 View
     * @param id 버튼 index
     * @return {리소스 id, 리소스 종류}
     */
    private int[] getKeyResource(View view, int id) {
        // Picks the enlarged image for a key. Each state and key range has its own name prefix.
        // The prefix is followed by the lower-cased key label or, for one prefix, the key index.
        // The result is {drawable id, type}, with type 1 or 2 for three of the prefixes and 0
        // otherwise.
        String mode = const_.S1(2205);
        final String alphabetMode = const_.S1(2206);
        final String dualView = const_.S1(2207);
        String resourceTag;
        
        if (currentMode == modeAlpha) {
            // Indexes 0 to 9 are the first row. In modeAlpha an index above 9 uses another prefix,
            // and index 4 uses dualView, which gives type 2.
            resourceTag = (id > 9) ? NFilterTO.xorDecode(const_.S1(2208)) : KeypadController.unscramble(dualView);
        } else if (currentMode == modeShifted) {
            if (isTalkbackMode) {
                resourceTag = (id <= 9) ? KeypadController.unscramble(dualView) : NFilterTO.xorDecode(alphabetMode);
            } else {
                resourceTag = (id <= 9) ? KeypadController.unscramble(mode) : NFilterTO.xorDecode(alphabetMode);
            }            
        } else if (currentMode == modeSymbol) {
            resourceTag = NFilterTO.xorDecode(const_.S1(2209));
        } else {
            resourceTag = "";
        }

        // Only the mode prefix builds the name from the index digits, so index 7 adds "7". Every
        // other prefix uses the label bytes taken from the key's tag.
        byte[] keyBytes = resourceTag.equals(KeypadController.unscramble(mode)) ? ("" + id).getBytes() : getKeyBytes(view.getTag());
        
        Resources res = this.resources;
        int resourceType = 0;
        int resourceId = res.getIdentifier(new StringBuilder().insert(0, resourceTag).append(new String(keyBytes).toLowerCase()).toString(),
                NFilterTO.xorDecode(const_.S1(2210)), packageName);
        
        if (resourceTag.equals(KeypadController.unscramble(const_.S1(2211))) || resourceTag.equals(NFilterTO.xorDecode(alphabetMode)))
            resourceType = 1;
        else if (resourceTag.equals(KeypadController.unscramble(dualView)))
            resourceType = 2;
        
        return new int[]{resourceId, resourceType};
    }
    
    /**
     * 툴팁 위치와 크기를 구한다.
     * 
     * @param v1 실제 키
     * @param v2 추가로 표시할 키 (없으면 null)
     * @return 필요한 정보를 int[] 에 담아 리턴한다. 
     */    
    private int[] computeToolTipRect(View v1, View v2) {
        // Works out where the tooltip goes for one or two keys and returns ten ints. Slots 0 to 4
        // are x, top, width, bottom value and arrow side for the first key, and slots 5 to 9 are
        // the same values for the second key.
        int[] location = new int[2];        
        v1.getLocationOnScreen(location);        
        keypadContainer.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        
        int keyWidth = v1.getWidth();
        int keyHeight = v1.getHeight();
        
        int screenSize[] = NFilterUtils.getRealDisplaySize(context);

        // 화살표 위치를 계산한다. 0 : 정중앙, 1 : 왼쪽, 2: 오른쪽
        int x;
        int arrowSide;
        // The same edge tests as getPopupSide. A right-edge key starts one width to the left, a
        // left-edge key starts at its own x, and a centred key starts half a width to the left.
        if (location[0] + keyWidth > (screenSize[0] - (keyWidth / 2))) {
            x = location[0] - keyWidth;
            arrowSide = 2;
        } else if (location[0] < (keyWidth / 2)) {
            x = location[0];
            arrowSide = 1;
        } else {
            x = location[0] - keyWidth / 2;
            arrowSide = 0;
        }
        
        int start = NFilterUtils.getStatusBarHeight(activity);
        int keypadMargin = settings.getToolTipOffset();

        // Measured from the key's bottom, going up three and a half key heights and the configured
        // offset. A key at y 1500 and 100 high with offset 0 gives 1500 + 100 - 350 = 1250.
        int y = location[1] + keyHeight - (int)(((double)keyHeight) * 3.5) - keypadMargin;

        Rect screenRect = new Rect();
        Window window = ((Activity)context).getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(screenRect);
        // The content view's top minus the status bar height. When it is not zero, both the top
        // and the bottom values are shifted by it into content coordinates.
        int contentTop = window.findViewById(android.R.id.content).getTop() - start;
        
        int[] params = new int[10] ;
        params[0] = x ;
        params[1] = (contentTop != 0) ? y - contentTop : y ;     
        params[2] = keyWidth * 2 ;
        // The key's bottom edge minus the status bar height and the offset. With y 1500, height
        // 100, a 60-pixel status bar and zero content offset, this is 1540.
        params[3] = ((contentTop != 0) ? location[1] + keyHeight - start - contentTop : location[1] + keyHeight - start) - keypadMargin ;
        params[4] = arrowSide ;
        
        // The second key gets the same placement rules. Its slots are written only when v2 is not
        // null.
        if (v2 != null) {
            int[] location2 = new int[2];
            v2.getLocationOnScreen(location2);
            
            int keyWidth2 = v2.getWidth();
            int keyHeight2 = v2.getHeight();

            int y2 = location2[1] + keyHeight2 - (int)(((double)keyHeight2) * 3.5) - keypadMargin;

            int x2;
            int side = 0;

            if (location2[0] + keyWidth2 > (screenSize[0] - (keyWidth2 / 2))) {
                x2 = location2[0] - keyWidth2;
                side = 2;
            } else if (location2[0] < (keyWidth2 / 2)) {
                x2 = location2[0];
                side = 1;
            } else {
                x2 = location2[0] - keyWidth2 / 2;
            }
        
            params[5] = x2 ;
            params[6] = (contentTop != 0) ? y2 - contentTop : y2 ;
            params[7] = side ;
            params[8] = keyWidth2 * 2 ; 
            params[9] = (contentTop != 0) ? location2[1] + keyHeight2 - start - contentTop - keypadMargin : location2[1] + keyHeight2 - start - keypadMargin ;
        }
            
        return params ;
    }

    public static int[] getViewRect(SecureKeypad keypad, View view) {
        return keypad.computeViewRect(view);
    }

    public static int[] getKeyImage(SecureKeypad keypad, View view, int id) {
        return keypad.getKeyResource(view, id);
    }

    public static int[] getToolTipRect(SecureKeypad keypad, View v1, View v2) {
        return keypad.computeToolTipRect(v1, v2);
    }

    /**
     * 기능 버튼 생성 및 설정
     */
    private void setupButtons() {
        
        // The gesture detector exists only with shift double-tap enabled. Otherwise shiftButton
        // gets a plain click listener.
        if(settings.isShiftDoubleTap())
        {
            gestureDetector = new GestureDetector(context, gestureListener);
            gestureDetector.setOnDoubleTapListener(doubleTapListener);
        }

        new LinearLayout.LayoutParams(buttonWidth + buttonSpacing, buttonHeight);

        boolean backspaceCustom = settings.isActivityLayout();
        String backspaceName = const_.S1(2212);
        String idType = const_.S1(2213);
        // Every function button is found this same way, by resource id in keypadContainer or by
        // name in activity layout. Any of them may be missing, so each block checks for null.
        if (!backspaceCustom) {
            backspaceButton = (ImageButton) keypadContainer.findViewById(resources.getIdentifier(KeypadController.unscramble(backspaceName), NFilterTO.xorDecode(idType), packageName));
        } else {            
            backspaceButton = (ImageButton) findViewByName(KeypadController.unscramble(backspaceName));
        }
        String keyBackground = const_.S1(2214);
        String languageCode = const_.S1(2215);
        
        if (backspaceButton != null) {
            setButtonSize(backspaceButton, 0, buttonHeight);
            backspaceButton.setSoundEffectsEnabled(!settings.isSoundDisabled());
                                    
            // The content description depends on whether the system language equals a fixed code.
            // Other function buttons follow the same rule.
            if(NFilterUtils.getInstance().getSystemLanguage(context).equals(NFilterTO.xorDecode(languageCode)))
                backspaceButton.setContentDescription(KeypadController.unscramble(const_.S1(2216)));
            else
                backspaceButton.setContentDescription(NFilterTO.xorDecode(const_.S1(2217)));
                
            // Backspace has a click listener, a long-click listener and a touch-release listener.
            // clearListeners removes all three.
            backspaceButton.setOnClickListener(new SecureKeypadBackspaceClickListener(this));
            backspaceButton.setOnLongClickListener(new LongClickListener(this));
            backspaceButton.setOnTouchListener(new TouchReleaseListener2(this));
    
            if (settings.isDefaultImageMode()) {
                backspaceButton.setBackgroundResource(getIdentifierId(KeypadController.unscramble(keyBackground), NFilterResIds.drawable));
            }
        }
            
        boolean refreshCustom = settings.isActivityLayout();
        String refreshName = const_.S1(2218);
        String idTypeAlt = const_.S1(2219);
        if (!refreshCustom) {
            refreshButton = (ImageButton) keypadContainer.findViewById(resources.getIdentifier(NFilterTO.xorDecode(refreshName), KeypadController.unscramble(idTypeAlt), packageName));
        } else {            
            refreshButton = (ImageButton) findViewByName(NFilterTO.xorDecode(refreshName));
        }
        String altBackground = const_.S1(2220);
        String languageCodeAlt = const_.S1(2221);
            
        if (refreshButton != null) {
            setButtonSize(refreshButton, 0, buttonHeight);
            if(NFilterUtils.getInstance().getSystemLanguage(context).equals(KeypadController.unscramble(languageCodeAlt)))
                refreshButton.setContentDescription(NFilterTO.xorDecode(const_.S1(2222)));
            else
                refreshButton.setContentDescription(KeypadController.unscramble(const_.S1(2223)));
                
            refreshButton.setSoundEffectsEnabled(!settings.isSoundDisabled());
            refreshButton.setOnClickListener(new RefreshClickListener3(this));
                
            if (settings.isDefaultImageMode()) {
                refreshButton.setBackgroundResource(getIdentifierId(NFilterTO.xorDecode(altBackground), NFilterResIds.drawable));
            }
        }
            
        boolean doneCustom = settings.isActivityLayout();
        String doneName = const_.S1(2224);
        if (!doneCustom) {
            doneButton = (ImageButton) keypadContainer.findViewById(resources.getIdentifier(KeypadController.unscramble(doneName), NFilterTO.xorDecode(idType), packageName));
        } else {            
            doneButton = (ImageButton) findViewByName(KeypadController.unscramble(doneName));
        }
        if (doneButton != null) {
            // The done button shows only when bottomDoneButtonVisible is true and the tag is not a
            // fixed value. Otherwise it is hidden and gets no listener.
            if (bottomDoneButtonVisible && !settings.getTag().equals(NFilterTO.xorDecode(const_.S1(2225)))) {
                doneButton.setVisibility(View.VISIBLE);
                setButtonSize(doneButton, 0, buttonHeight);
                    
                // A custom description replaces the default one only for the matching system
                // language.
                if(customDescription != null)
                {
                    if(NFilterUtils.getInstance().getSystemLanguage(context).equals(KeypadController.unscramble(languageCodeAlt)))
                        doneButton.setContentDescription(customDescription);
                    else
                        doneButton.setContentDescription(NFilterTO.xorDecode(const_.S1(2226)));
                }
                else 
                {
                    if(NFilterUtils.getInstance().getSystemLanguage(context).equals(KeypadController.unscramble(languageCodeAlt)))
                        doneButton.setContentDescription(NFilterTO.xorDecode(const_.S1(2227)));
                    else
                        doneButton.setContentDescription(KeypadController.unscramble(const_.S1(2228)));
                }
                        
                doneButton.setSoundEffectsEnabled(!settings.isSoundDisabled());
                doneButton.setOnClickListener(new SecureKeypadDoneFocusClickListener(this));
            } else {
                doneButton.setVisibility(View.GONE);
            }
                
            if (settings.isDefaultImageMode()) {
                doneButton.setBackgroundResource(getIdentifierId(NFilterTO.xorDecode(const_.S1(2229)), NFilterResIds.drawable));
            }
        }

        boolean shiftCustom = settings.isActivityLayout();
        String shiftName = const_.S1(2230);
        if (!shiftCustom) {
            shiftButton = (ImageButton) keypadContainer.findViewById(resources.getIdentifier(KeypadController.unscramble(shiftName), NFilterTO.xorDecode(idType), packageName));
        } else {            
            shiftButton = (ImageButton) findViewByName(KeypadController.unscramble(shiftName));
        }
    
        if (shiftButton != null) {
            setButtonSize(shiftButton, 0, buttonHeight);
            shiftButton.setContentDescription(NFilterTO.xorDecode(const_.S1(2231)));
            shiftButton.setSoundEffectsEnabled(!settings.isSoundDisabled());
    
            if(!settings.isShiftDoubleTap()) {   
                shiftButton.setOnClickListener(new SecureKeypadClickListener(this));
            } else {
                shiftButton.setOnTouchListener(new TouchForwardListener(this));
            }
    
            if (settings.isDefaultImageMode()) {
                shiftButton.setBackgroundResource(getIdentifierId(KeypadController.unscramble(keyBackground), NFilterResIds.drawable));
            }
        }
    
        boolean symbolCustom = settings.isActivityLayout();
        String symbolName = const_.S1(2232);
        if (!symbolCustom) {
            symbolButton = (ImageButton) keypadContainer.findViewById(resources.getIdentifier(NFilterTO.xorDecode(symbolName), KeypadController.unscramble(idTypeAlt), packageName));
        } else {            
            symbolButton = (ImageButton) findViewByName(NFilterTO.xorDecode(symbolName));
        }
        if (symbolButton != null) {
            setButtonSize(symbolButton, 0, buttonHeight);
            if(NFilterUtils.getInstance().getSystemLanguage(context).equals(KeypadController.unscramble(languageCodeAlt)))
                symbolButton.setContentDescription(NFilterTO.xorDecode(const_.S1(2233)));
            else
                symbolButton.setContentDescription(KeypadController.unscramble(const_.S1(2234)));
                    
            symbolButton.setSoundEffectsEnabled(!settings.isSoundDisabled());
              
            final int maxDepth = settings.getPadOption() ;
            // With the toggle function bar, the symbol button image shows whether currentMode is
            // modeSymbol. This runs before initialize calls changeMode, so it reflects the state
            // left from earlier.
            if (functionBar == functionBarToggle) {
                if (currentMode == modeSymbol) {
                    symbolButton.setImageResource(getIdentifierId(NFilterTO.xorDecode(const_.S1(2235)), NFilterResIds.drawable));
                }
                else
                    symbolButton.setImageResource(getIdentifierId(KeypadController.unscramble(const_.S1(2236)), NFilterResIds.drawable));
            }
                
            // Pad option 2 hides the symbol button. changeMode also turns symbol requests into a
            // refresh in that case.
            if (maxDepth != 2) {
                symbolButton.setOnClickListener(new ToggleButtonClickListener(this));
            } else {
                symbolButton.setVisibility(View.GONE);
            } 

            if (settings.isDefaultImageMode()) {
                symbolButton.setBackgroundResource(getIdentifierId(NFilterTO.xorDecode(altBackground), NFilterResIds.drawable));
            }
        }

        boolean alphaCustom = settings.isActivityLayout();
        String alphaName = const_.S1(2237);
        if (!alphaCustom) {
            alphaButton = (ImageButton) keypadContainer.findViewById(resources.getIdentifier(KeypadController.unscramble(alphaName), NFilterTO.xorDecode(idType), packageName));
        } else {            
            alphaButton = (ImageButton) findViewByName(KeypadController.unscramble(alphaName));
        }
            
        if (alphaButton != null) {
            final int maxDepth = settings.getPadOption() ;
            setButtonSize(alphaButton, 0, buttonHeight);
            if(NFilterUtils.getInstance().getSystemLanguage(context).equals(NFilterTO.xorDecode(languageCode)))
                alphaButton.setContentDescription(KeypadController.unscramble(const_.S1(2238)));
            else
                alphaButton.setContentDescription(NFilterTO.xorDecode(const_.S1(2239)));
                    
            alphaButton.setSoundEffectsEnabled(!settings.isSoundDisabled());
            // alphaButton hides with the toggle function bar, or with pad option 2 and an input
            // type other than 0. Otherwise it gets a click listener.
            if (((maxDepth == 2 && settings.getInputType() != 0) || functionBar == functionBarToggle)) {
                alphaButton.setVisibility(View.GONE);
            } else {
                alphaButton.setOnClickListener(new ActionClickListener(this));
            }
    
            if (settings.isDefaultImageMode()) {
                alphaButton.setBackgroundResource(getIdentifierId(KeypadController.unscramble(const_.S1(2240)), NFilterResIds.drawable));
            }
        }

        boolean enterCustom = settings.isActivityLayout();
        String enterName = const_.S1(2241);
        if (!enterCustom) {
            enterButton = (ImageButton) keypadContainer.findViewById(resources.getIdentifier(NFilterTO.xorDecode(enterName), KeypadController.unscramble(idTypeAlt), packageName));
        } else {            
            enterButton = (ImageButton) findViewByName(NFilterTO.xorDecode(enterName));
        }
        if (enterButton != null) {
            final int maxDepth = settings.getPadOption();
            setButtonSize(enterButton, 0, buttonHeight);

            if(NFilterUtils.getInstance().getSystemLanguage(context).equals(KeypadController.unscramble(languageCodeAlt)))
                enterButton.setContentDescription(NFilterTO.xorDecode(const_.S1(2242)));
            else
                enterButton.setContentDescription(KeypadController.unscramble(const_.S1(2243)));
                    
            enterButton.setSoundEffectsEnabled(!settings.isSoundDisabled());

            // The enter button's tag is a fixed string, not a row and column tag. Pad option 2
            // hides the button.
            if (maxDepth != 2) {
                enterButton.setTag(NFilterTO.xorDecode(const_.S1(2244)));   
                enterButton.setOnClickListener(new ActionClickListener2(this));
            } else {
                enterButton.setVisibility(View.GONE);
            }

            if (settings.isDefaultImageMode()) {
                enterButton.setBackgroundResource(getIdentifierId(KeypadController.unscramble(const_.S1(2245)), NFilterResIds.drawable));
            }
        }
    }

    /**
     * 팝업 ToolTip 숨김
     */
    private void hideToolTipManually() {        
        // Removes the tooltip view from keypadContainer. Nothing here clears toolTipView, so
        // showToolTipWithFake can add it again.
        keypadContainer.removeView(toolTipView);
    }

    private void dismissPopups()
    {
        // Sets both fields to null after dismissing, so showKeyPopup and later calls see no stale
        // popup. The tooltip view is always removed too.
        if(tipPopup != null)
        {
            tipPopup.dismiss();
            tipPopup = null;
        }
        
        if(keyPopup != null)
        {
            keyPopup.dismiss();
            keyPopup = null;
        }
        hideToolTipManually();
    }

    /**
     * 툴팁 뷰를 생성하고 키패드 컨테이너에 붙인다.
     */
    private void showKeypadTip() {

        // Used instead of setupKeypadView when tooltips are on and isLegacyApi is true. It finds
        // the container the same way, adds a new NFilterToolTipView to it and applies the same
        // margin and click setup.
        final ViewGroup.LayoutParams toolTipParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT); 

        toolTipView = new NFilterToolTipView(context);
        toolTipView.setLayoutParams(toolTipParams);
        String viewType = settings.getTag();
        String matchType = const_.S1(2246);
        int resourceId;
        if (viewType.equals(KeypadController.unscramble(matchType))) {
            resourceId = getIdentifierId(NFilterTO.xorDecode(const_.S1(2247)), NFilterResIds.id);
            if (resourceId == 0) NFilterLOG.i(KeypadController.unscramble(const_.S1(2248)), NFilterTO.xorDecode(const_.S1(2249)));            
        } else {
            resourceId = getIdentifierId(settings.getLayoutName().equals("") ? KeypadController.unscramble(const_.S1(2250)) : settings.getLayoutName(), NFilterResIds.id);
            if (resourceId == 0) NFilterLOG.i(NFilterTO.xorDecode(const_.S1(2251)), KeypadController.unscramble(const_.S1(2252)));
        }
        String s = const_.S1(2253);
        // A missing container id ends the keypad with NFilter.VIEW_NOT_FOUND through
        // finishWithResult. The method then returns before keypadContainer is set.
        if (resourceId == 0) {
            NFilterLOG.i(NFilterTO.xorDecode(s), new StringBuilder()
            .insert(0, KeypadController.unscramble(const_.S1(2254))).append(resourceId)
            .toString());
            Log.e(NFilterTO.xorDecode(const_.S1(2255)), KeypadController.unscramble(const_.S1(2256)));
            finishWithResult(NFilter.VIEW_NOT_FOUND);
            return ;
        }

        if (!settings.isActivityLayout()) {
            keypadContainer = (ViewGroup) settings.getKeypadView();
        } else {            
            keypadContainer = (ViewGroup) findViewById(resourceId);
        }

        // Removes tooltip views left from an earlier call, so the new one is added to the
        // container without duplicates.
        for(int i = 0; i < keypadContainer.getChildCount(); i++) {
            if(keypadContainer.getChildAt(i).getClass().equals(NFilterToolTipView.class)) {
                keypadContainer.removeView(keypadContainer.getChildAt(i));
            }
        }

        keypadContainer.addView(toolTipView, toolTipParams);

        // The same upward shift by the decor view height that setupKeypadView applies.
        if(!settings.getTag().equals(NFilterTO.xorDecode(const_.S1(2257))) && settings.isReady()) {
            ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) keypadContainer.getLayoutParams();
            mp.topMargin = -activity.getWindow().getDecorView().getHeight();
            keypadContainer.setLayoutParams(mp);
        }

        if (!settings.getTag().equals(KeypadController.unscramble(matchType)) && !parentViewClickable) {
            keypadContainer.setClickable(parentViewClickable);
            keypadContainer.setBackgroundColor(Color.TRANSPARENT);
        }

        if ((parentViewClickable) && closeOnBackground) {
            keypadContainer.setOnClickListener(new PanelDismissClickListener(this));
        }

        tagText = StringUtils.nullToEmpty((String)keypadContainer.getTag());
        NFilterLOG.i(NFilterTO.xorDecode(s), new StringBuilder()
        .insert(0, KeypadController.unscramble(const_.S1(2258))).append(tagText)
        .toString());
    }

    /**
     * 뒤로가기 키처리
     */
    public void onBackKey() {
        // Deletes the last typed key. It zeroes that slot in keyBuffer and charBuffer, lowers
        // inputIndex, and when not busy rebuilds the joined random string and calls
        // licenseChecker.removeLast. Listeners are notified in every case, and any exception is
        // swallowed.
        try {
            if (inputIndex > -1) {
                if (settings.getRowCount() != 0) {
                    isDeleting = true;
                }
                keyBuffer[inputIndex] = 0;
                charBuffer[inputIndex] = 0;
                inputIndex--;

                if (!settings.isBusy()) {
                    String inputStr = "";
                    // Joins only the remaining keys. With inputIndex 2 before the delete, it
                    // becomes 1 and the labels of slots 0 and 1 are joined.
                    for (int i = 0; i < inputIndex + 1; i++) {
                        if (keyLabels[i] != null) {
                            inputStr = inputStr + keyLabels[i];
                        } else {
                            NFilterLOG.i(KeypadController.unscramble(""),
                                    NFilterTO.xorDecode(""));
                        }
                    }
                    licenseChecker.removeLast();
                    settings.setEncodedValue(inputStr.getBytes());
                }
                notifyListeners(0L);
                return;
            }
            // With nothing typed, listeners still get a focus 0 event carrying empty data.
            notifyListeners(0L);
        } catch (Exception e) {
        }
    }

    /**
     * Clear button images
     */
    public void clearButtonImages(){
        // Drops every key's image and reference. setKeyImage finds each null entry again by name
        // on its next pass.
        int length = buttons.length;
        for (int i=0; i<length; i++) {
            buttons[i].destroyDrawingCache();
            buttons[i].setImageBitmap(null);
            buttons[i] = null;
        }
    }
    
    /**
     * 자원을 해제한다.
     */
    @Override
    public void release() {
        // Closes popups, then, if settings.cancelTouchOnRelease(), sends ACTION_CANCEL to every
        // key so no press stays active. It zeroes the label and byte buffers before dropping them.
        // reset allocates new buffers.
        dismissPopups();

        if (buttons != null && settings != null && settings.cancelTouchOnRelease()) {
            for (int i = 0; i < buttons.length; i++) {
                MotionEvent releaseMotionEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                buttons[i].dispatchTouchEvent(releaseMotionEvent);
            }
        }

        for (int i=0, j=keyLabels.length; i<j; i++) {
            keyLabels[i] = null;
        }
        
        for (int i=0, j=keyBuffer.length; i<j; i++) {
            keyBuffer[i] = 0 ;
        }
        keyLabels = null ;
        this.keyBuffer = null ;
        this.buttons = null ;
        this.encodedSuffix = null ;
        super.release() ;
    }

    @Override
    public void onDelete() {
        onBackKey();
    }

    @Override
    public View findViewByName(String name) {
        // Outside activity layout the name is resolved as a resource identifier of a fixed type in
        // packageName and searched within keypadContainer. Activity layout defers to the base
        // class.
        if (!settings.isActivityLayout()) {
            return keypadContainer.findViewById(resources.getIdentifier(name, KeypadController.unscramble(const_.S1(2259)), packageName));
        }
        return super.findViewByName(name);
    }

    /**
     * Clear button listeners 
     */
    @Override
    public void clearListeners() {
        // Removes listeners from every key and from each function button that exists, then lets
        // the base class clear its own.
        for (int i=0; i<buttons.length; i++) {
            buttons[i].setOnClickListener(null);
            buttons[i].setOnTouchListener(null);
        }
        if (backspaceButton != null) {
            backspaceButton.setOnClickListener(null);
            backspaceButton.setOnTouchListener(null);
            backspaceButton.setOnLongClickListener(null);
        }
        if (refreshButton != null) refreshButton.setOnClickListener(null);
        if (doneButton != null) doneButton.setOnClickListener(null);
        if (alphaButton != null) alphaButton.setOnClickListener(null);
        if (symbolButton != null) symbolButton.setOnClickListener(null);
        if (enterButton != null) enterButton.setOnClickListener(null);
        if (shiftButton != null) shiftButton.setOnClickListener(null);
        if (enterButton != null) enterButton.setOnLongClickListener(null);
        super.clearListeners();
    }

    /**
     * Keypad view 생성 전에 호출되며, 뷰를 준비한 뒤 initialize 를 호출한다.
     * @param layout 현재 화면 상태 관련 정보가 담긴 object
     */
    @Override
    public void onPrepare(ScreenLayout layout) {
        // Popups are closed and the container is set up before initialize, which then reads the
        // permutation again and repeats the container setup. The map from initialize is the one
        // used for input.
        dismissPopups();
        permutationMap = readPermutation();

        if(settings.isToolTipEnabled() && isLegacyApi) {
            showKeypadTip();
        }
        else {
            setupKeypadView();            
        }
        initialize(layout);
    }

    /**
     * 키패드 뷰 설정 작업을 수행한다.
     * @param layout 현재 화면 상태 관련 정보가 담긴 object
     * @return Keypad 초기화 성공 여부
     */
    @Override
    public boolean initialize(ScreenLayout layout) {
        // A failed license check returns false before any view work, and the keypad is then not
        // drawn.
        if (!checkLicense()) {
            return false;
        }

        permutationMap = readPermutation();
        if (settings.isToolTipEnabled() && isLegacyApi) {
            showKeypadTip();
        }
        else {
            setupKeypadView();                    
        }       
        
        // The sizes and orientation must be set before setupButtons and changeMode, because
        // setButtonSize and applyButtonLayout read them while drawing.
        buttonHeight = settings.getKeyHeight() == 0 ? layout.getButtonSize() : settings.getKeyHeight();
        buttonWidth = layout.getCellSize();
        buttonSpacing = layout.getHalfCell();
        orientation = layout.orientation;

        setupKeypadLayout(layout);
        setupButtons();
        
        // In randomized mode the first draw counts as a page change, so any typed input is wiped
        // and listeners get empty data. Otherwise switchMode redraws and keeps the input.
        if (autoModeEnabled) {
            changeMode(keyRefresh, true);
        }
        else {
            switchMode(keyRefresh);
        }    
        
        // Runs the container setup again after the keys are drawn, and replaces keypadContainer in
        // every case, including the tooltip path.
        setupKeypadView();        
        
        return true;
    }

    /**
     * 자원을 해제한다.
     */
    @Override
    public void destroy() {
        // Recycles every key and function button, then detaches the container's listeners. An
        // exception ends the loop early, but finally still runs release.
        try {
            for (int i=0, j=buttons.length; i<j; i++) {
                ViewUtils.recycleView(buttons[i]);
                buttons[i] = null ;
            }
            buttons = null ;
            ViewUtils.recycleView(backspaceButton);
            ViewUtils.recycleView(refreshButton);
            ViewUtils.recycleView(doneButton);
            ViewUtils.recycleView(alphaButton);
            ViewUtils.recycleView(enterButton);
            ViewUtils.recycleView(shiftButton);
            ViewUtils.recycleView(enterButton);
            
            keypadContainer.setOnClickListener(null);
            keypadContainer.setOnTouchListener(null);
            keypadContainer.setOnLongClickListener(null);
            keypadContainer.setAnimation(null);
        } catch (Exception e) {
            return;
        } finally {
            release();
        }
    }

    /**
     * 입력 버퍼를 새로 만들고 입력 상태를 초기화한다.
     */
    @Override
    public void reset() {
        // New buffers sized by keyLength replace the old ones, and inputIndex goes back to -1, so
        // the next key lands in slot 0.
        this.keyBuffer = new byte[keyLength] ;
        this.keyLabels = new String[keyLength];
        this.charBuffer = new char[keyLength];
        this.inputIndex = -1 ;
        // licenseChecker is reset only when not busy, the same condition under which onBackKey
        // calls removeLast.
        if (!settings.isBusy()) {
            licenseChecker.reset();
        }
    }
}

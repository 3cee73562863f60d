/*
 * Runs a secure text-entry screen: it reads its options from the launching intent, builds a keypad
 * layout and an input controller, and shows the entered value masked in an input field. Setup is a
 * chain of handler messages. onCreate queues 2 (read extras), which queues 1 (content view), then
 * 4 (settings and controller), then 3 (keypad view). Message 5 wires the label and buttons and
 * queues 6, which reapplies the current orientation. The controller reports each keystroke through
 * onNFilterClick, which rebuilds the masked text and queues message 100 to hide the last visible
 * character two seconds later.
 */
package com.melvivio.nfilter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.method.KeyListener;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.melvivio.nfilter.command.view.NFilterOnClickListener;
import com.melvivio.nfilter.command.view.NFilterTO;
import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.NFilterUtils;
import com.melvivio.nfilter.util.SecurityHelper;
import com.cyvinix.const_;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * KeyListener is implemented so that every key callback returns true and getInputType returns 0,
 * so key events never edit the input field directly and text changes arrive through
 * onNFilterClick.
 */
public class NFilterChar extends Activity implements NFilterOnClickListener, KeyListener, MessageObserver {
    private ScreenLayout keypad = null;
    private String startText = "";
    private String displayText = "";
    private Intent intent = null;
    private String pkgName = "";
    public NFilterBaseView inputController = null;
    private boolean fastMode = true;
    private boolean secureFlag = false;
    private boolean needsConfirm = false;
    private boolean showImageButton = false;
    private boolean licenseCheck = false;
    private boolean deleting = false;
    private String layoutName = null;
    private String hintText = null;
    private String subtitle = null;
    private String prefix = "";
    private String inputFilter = null;
    private int themeId = 0;
    private String iconSpec = null;
    private boolean allowCopy = false;
    /**
     * Display mode read from the intent: 0 shows the plain text, 2 shows only bullets, and any
     * other value shows bullets with the last character briefly visible.
     */
    private int maskMode = 1;
    private int maxLength = 0;
    private int minLength = 0;
    private int timeout = 0;
    private int retryCount = 0;
    private int keyCount = 3;
    private String hashSalt = "";
    private boolean useNumberPad = false;
    private boolean replaceDots = false;
    private boolean vibrate = false;
    private boolean shuffle = false;
    private Bitmap keyImage = null;
    private String languageTag = null;
    private boolean useCustomKeypad = false;
    private int keypadRows = 0;
    private int keypadCols = 0;
    private boolean needsLocale = false;
    private boolean encrypted = false;
    private String authKey = null;
    private String userId = null;
    private String sessionId = null;
    private int retryLimit = 0;
    private int errorCode = 0;
    private boolean fullScreen = false;
    private boolean useBioAuth = false;
    private String fontAsset = "";
    private int keyboardLayout = 0;
    private int buttonStyle = 0;
    private int bgColor = 0;
    private int textSize = 1;
    private boolean showKeyboardHint = true;
    private boolean encryptKeys = true;
    private int orientationLock = 0;
    private boolean showBorder = false;
    private byte[] cipherData = null;
    private String cipherKey = null;
    private int maxInput = 0;
    private int minInput = 0;
    private String seed = null;
    private boolean needsConfirmFlag = true;
    private boolean shuffleKeys = true;
    private boolean plainNormalDataEnable = false;
    private boolean showClearButton = false;
    /**
     * readIntentExtras always overwrites this initial value, using NFilter.FUNCTIONBAR_A when the
     * extra is absent.
     */
    private long functionBar = NFilter.FUNCTIONBAR_TOGGLE;
    private boolean useAlphabet = false;
    /**
     * Passed to the settings as the maximum length; readIntentExtras sets it back to 64 whenever
     * its extra is blank or missing.
     */
    private int maxDigits = 64;
    private HashMap<Integer, String> foregroundDrawableNames = null;
    private String backgroundDrawableName = null;
    private String[] replaceButtonDrawables = new String[2];
    private String[] deleteButtonDrawables = new String[2];
    private boolean maskInput = false;
    private boolean allowSpecialChars = true;
    private boolean readOnly = false;
    private boolean singleEntry = true;
    private String hintMessage = null;
    private String preButtonLayout = null;
    private boolean logEnabled = false;
    private boolean debugMode = false;
    /**
     * Queue that drives the setup steps and the delayed masking; onDestroy sets it to null.
     */
    public Handler uiHandler = null;
    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired,
     * because unregistering a receiver that is not registered throws IllegalArgumentException.
     */
    private BroadcastReceiver screenReceiver = new FinishReceiver(this);
    private SecureInputView keypadView = null;
    /**
     * This field and plainLength, fieldNameBytes, plainNormalData, dummyData, encData and
     * aesEncData are overwritten from each NFilterTO in onNFilterClick, so they always hold the
     * latest keystroke's state.
     */
    private String plainData = null;
    private String dummyData = null;
    private String encData = "";
    private int plainLength = 0;
    private byte[] fieldNameBytes = null;
    private String plainNormalData = null;
    private String aesEncData = null;
    /**
     * Set only when fastMode is off on the version-specific layouts, where it is hidden and given
     * a posted runnable; exposed through getPendingView.
     */
    private View pendingView = null;

    /**
     * The handler is built here, before onCreate, because onCreate queues the first setup message
     * through it.
     */
    public NFilterChar() {
        uiHandler = new WeakMessageHandler(this);
    }

    /**
     * This and the other static accessors each return one private field of the given instance, so
     * classes that hold the activity can read its state.
     */
    public static String getDummyData(NFilterChar nFilterChar) {
        return nFilterChar.dummyData;
    }

    /**
     * A non-empty fontAsset either selects Typeface.DEFAULT, when it equals a decoded name
     * ignoring case, or is loaded from the app assets by that path. A null or empty value leaves
     * the label's typeface unchanged.
     */
    private void initViews() {
        String font = fontAsset;
        if (font != null && !font.equals("")) {
            String defaultFontName = StringDecoder.decode(const_.S1(1417));
            if (defaultFontName.equalsIgnoreCase(fontAsset)) {
                keypadView.labelView.setTypeface(Typeface.DEFAULT);
            } else {
                Typeface typeface = Typeface.createFromAsset(getAssets(), fontAsset);
                keypadView.labelView.setTypeface(typeface);
            }
        }
        keypadView.labelView.setText(displayText);
        // Both buttons get listeners constructed with this activity; the label text was copied
        // from the intent's display-text extra.
        keypadView.firstButton.setOnClickListener(new ResultReturnClickListener(this));
        keypadView.secondButton.setOnClickListener(new CancelClickListener(this));
        if (showImageButton) {
            // Three ids are resolved by name in this app's package. The first two are only handed
            // to the image button's listener, and the third finds the button itself.
            int layoutId = getResources().getIdentifier(FlagStorage.decodeString(const_.S1(1418)), StringDecoder.decode(const_.S1(1419)), pkgName);
            int titleId = getResources().getIdentifier(FlagStorage.decodeString(const_.S1(1420)), StringDecoder.decode(const_.S1(1421)), pkgName);
            ImageView imageButton = findViewById(getResources().getIdentifier(FlagStorage.decodeString(const_.S1(1422)), StringDecoder.decode(const_.S1(1421)), pkgName));
            imageButton.setVisibility(View.VISIBLE);
            imageButton.setOnClickListener(new KeyCountClickListener(this, layoutId, titleId));
        }
        // Queues message 6, which applies the current configuration and then runs the masking step
        // in onMessage.
        uiHandler.sendEmptyMessage(6);
    }

    public static String getPlainData(NFilterChar nFilterChar) {
        return nFilterChar.plainData;
    }

    private void setupContentView() {
        // The locale must be changed before setContentView so that the inflated layout resolves
        // strings for that language.
        if (needsLocale) {
            setLocale(languageTag);
        }
        // pkgName feeds every getIdentifier call below, so it has to be loaded before any lookup.
        loadPackageName();
        int resourceId = getResourceId(FlagStorage.decodeString(const_.S1(1423)), NFilterResIds.layout);
        String tag = const_.S1(1424);
        // getIdentifier returns 0 when the layout is not found. This branch only logs.
        // setContentView(0) then throws, which onMessage catches, so message 4 is never queued and
        // setup stops.
        if (resourceId == 0) {
            NFilterLOG.i(StringDecoder.decode(tag), FlagStorage.decodeString(const_.S1(1425)));
        }
        NFilterLOG.i(StringDecoder.decode(tag), new StringBuilder().insert(0, FlagStorage.decodeString(const_.S1(1426))).append(resourceId).toString());
        setContentView(resourceId);
        StringBuilder sb = new StringBuilder();
        String decodedTag = StringDecoder.decode(tag);
        sb.insert(0, FlagStorage.decodeString(const_.S1(1427)));
        sb.append(resourceId);
        sb.append(StringDecoder.decode(const_.S1(1428)));
        NFilterLOG.i(decodedTag, sb.toString());
        // The container is shown with a transparent background and made non-clickable, and one
        // named child inside it is hidden.
        View container = findViewById(getResources().getIdentifier(FlagStorage.decodeString(const_.S1(1429)), StringDecoder.decode(const_.S1(1430)), pkgName));
        container.setVisibility(View.VISIBLE);
        container.setBackgroundColor(Color.TRANSPARENT);
        container.setClickable(false);
        container.findViewById(getResources().getIdentifier(FlagStorage.decodeString(const_.S1(1431)), StringDecoder.decode(const_.S1(1430)), pkgName)).setVisibility(View.GONE);
        // Next step: message 4 builds the settings object and the input controller.
        uiHandler.sendEmptyMessage(4);
    }

    public static boolean isLicenseCheck(NFilterChar nFilterChar) {
        return nFilterChar.licenseCheck;
    }

    private void readIntentExtras() {
        // Copies every option from the launching intent into fields. initSession, createKeypad and
        // initViews read these fields later, so this must be the first step of the chain.
        intent = getIntent();
        languageTag = intent.getStringExtra(StringDecoder.decode(const_.S1(1432)));
        needsLocale = intent.getBooleanExtra(FlagStorage.decodeString(const_.S1(1433)), false);
        cipherData = intent.getByteArrayExtra(StringDecoder.decode(const_.S1(1434)));
        // nullToEmpty turns an absent key string into "", while cipherData stays null when its
        // extra is missing.
        cipherKey = StringUtils.nullToEmpty(intent.getStringExtra(FlagStorage.decodeString(const_.S1(1435))));
        if (intent.getByteArrayExtra(StringDecoder.decode(const_.S1(1434))) == null) {
            NFilterLOG.i(FlagStorage.decodeString(const_.S1(1436)), new StringBuilder().insert(0, StringDecoder.decode(const_.S1(1437))).append(intent.getByteArrayExtra(FlagStorage.decodeString(const_.S1(1438)))).toString());
        }
        if (intent.getStringExtra(StringDecoder.decode(const_.S1(1439))) == null) {
            NFilterLOG.i(FlagStorage.decodeString(const_.S1(1436)), new StringBuilder().insert(0, StringDecoder.decode(const_.S1(1440))).append(intent.getStringExtra(FlagStorage.decodeString(const_.S1(1435)))).toString());
        }
        maxInput = intent.getIntExtra(StringDecoder.decode(const_.S1(1441)), 0);
        minInput = intent.getIntExtra(FlagStorage.decodeString(const_.S1(1442)), 0);
        seed = intent.getStringExtra(StringDecoder.decode(const_.S1(1443)));
        needsConfirmFlag = intent.getBooleanExtra(FlagStorage.decodeString(const_.S1(1444)), true);
        shuffleKeys = intent.getBooleanExtra(StringDecoder.decode(const_.S1(1445)), true);
        plainNormalDataEnable = intent.getBooleanExtra(FlagStorage.decodeString(const_.S1(1446)), false);
        useCustomKeypad = intent.getBooleanExtra(StringDecoder.decode(const_.S1(1447)), false);
        keypadRows = intent.getIntExtra(FlagStorage.decodeString(const_.S1(1448)), 0);
        keypadCols = intent.getIntExtra(StringDecoder.decode(const_.S1(1449)), 0);
        needsConfirm = intent.getBooleanExtra(FlagStorage.decodeString(const_.S1(1450)), false);
        allowCopy = intent.getBooleanExtra(StringDecoder.decode(const_.S1(1451)), false);
        secureFlag = intent.getBooleanExtra(FlagStorage.decodeString(const_.S1(1452)), false);
        startText = StringUtils.nullToEmpty(intent.getStringExtra(StringDecoder.decode(const_.S1(1453))));
        displayText = StringUtils.nullToEmpty(intent.getStringExtra(FlagStorage.decodeString(const_.S1(1454))));
        licenseCheck = intent.getBooleanExtra(StringDecoder.decode(const_.S1(1455)), false);
        // With the license flag set, ActivityHelper.verifyAndLaunch is called right here, before
        // the remaining extras are read.
        if (licenseCheck) {
            new ActivityHelper(this).verifyAndLaunch(true);
        }
        useBioAuth = intent.getBooleanExtra(FlagStorage.decodeString(const_.S1(1456)), false);
        prefix = StringUtils.nullToEmpty(intent.getStringExtra(StringDecoder.decode(const_.S1(1457))));
        inputFilter = StringUtils.nullToEmpty(intent.getStringExtra(FlagStorage.decodeString(const_.S1(1458))));
        themeId = intent.getIntExtra(StringDecoder.decode(const_.S1(1459)), 0);
        // The digit limit arrives as a string. A blank or absent value gives 64, and "12" gives
        // 12. A non-numeric value makes parseInt throw NumberFormatException, which onMessage
        // catches, so message 1 is never queued and setup stops.
        String digits = StringUtils.nullToEmpty(intent.getStringExtra(FlagStorage.decodeString(const_.S1(1460)))).trim();
        if (!digits.equals("")) {
            maxDigits = Integer.parseInt(digits);
        } else {
            maxDigits = 64;
        }
        fastMode = intent.getBooleanExtra(StringDecoder.decode(const_.S1(1461)), true);
        showClearButton = intent.getBooleanExtra(FlagStorage.decodeString(const_.S1(1462)), false);
        useNumberPad = intent.getBooleanExtra(StringDecoder.decode(const_.S1(1463)), false);
        showImageButton = intent.getBooleanExtra(FlagStorage.decodeString(const_.S1(1464)), false);
        // useNumberPad is passed as the fallback for checkDeviceAndReport, so it must be read
        // before this check.
        if (showImageButton) {
            checkDeviceAndReport(useNumberPad);
        }
        String maskValue = StringUtils.nullToEmpty(intent.getStringExtra(StringDecoder.decode(const_.S1(1465))));
        String logPrefix = StringDecoder.decode(const_.S1(1466));
        StringBuilder sb = new StringBuilder();
        sb.insert(0, logPrefix);
        sb.append(maskValue);
        NFilterLOG.i(FlagStorage.decodeString(const_.S1(1436)), sb.toString());
        // An empty mask extra keeps the default maskMode of 1; a non-numeric one fails in the same
        // way as the digit limit.
        if (!maskValue.equals("")) {
            maskMode = Integer.parseInt(maskValue);
        }
        layoutName = StringUtils.nullToEmpty(intent.getStringExtra(FlagStorage.decodeString(const_.S1(1467))));
        StringBuilder sb2 = new StringBuilder();
        String tag = StringDecoder.decode(const_.S1(1468));
        sb2.insert(0, FlagStorage.decodeString(const_.S1(1469)));
        sb2.append(layoutName);
        NFilterLOG.i(tag, sb2.toString());
        subtitle = StringUtils.nullToEmpty(intent.getStringExtra(StringDecoder.decode(const_.S1(1470))));
        NFilterLOG.i(FlagStorage.decodeString(const_.S1(1436)), new StringBuilder().insert(0, StringDecoder.decode(const_.S1(1471))).append(subtitle).toString());
        hintText = StringUtils.nullToEmpty(intent.getStringExtra(FlagStorage.decodeString(const_.S1(1472))));
        NFilterLOG.i(StringDecoder.decode(const_.S1(1468)), new StringBuilder().insert(0, FlagStorage.decodeString(const_.S1(1473))).append(hintText).toString());
        iconSpec = StringUtils.nullToEmpty(intent.getStringExtra(StringDecoder.decode(const_.S1(1474))));
        NFilterLOG.i(FlagStorage.decodeString(const_.S1(1436)), new StringBuilder().insert(0, StringDecoder.decode(const_.S1(1475))).append(iconSpec).toString());
        maxLength = intent.getIntExtra(FlagStorage.decodeString(const_.S1(1476)), 0);
        minLength = intent.getIntExtra(StringDecoder.decode(const_.S1(1477)), 0);
        timeout = intent.getIntExtra(FlagStorage.decodeString(const_.S1(1478)), 0);
        retryCount = intent.getIntExtra(StringDecoder.decode(const_.S1(1479)), 0);
        // Several defaults are not zero: keyCount is 3 and textSize is 16, and some booleans such
        // as fastMode, shuffleKeys and encryptKeys default to true. As a result, absent extras do
        // not switch these off.
        keyCount = intent.getIntExtra(FlagStorage.decodeString(const_.S1(1480)), 3);
        vibrate = intent.getBooleanExtra(StringDecoder.decode(const_.S1(1481)), false);
        shuffle = intent.getBooleanExtra(FlagStorage.decodeString(const_.S1(1482)), false);
        keyImage = intent.getParcelableExtra(StringDecoder.decode(const_.S1(1483)));
        hashSalt = StringUtils.nullToEmpty(intent.getStringExtra(FlagStorage.decodeString(const_.S1(1484))));
        NFilterLOG.i(StringDecoder.decode(const_.S1(1468)), new StringBuilder().insert(0, FlagStorage.decodeString(const_.S1(1485))).append(hashSalt).toString());
        functionBar = intent.getLongExtra(StringDecoder.decode(const_.S1(1486)), NFilter.FUNCTIONBAR_A);
        useAlphabet = intent.getBooleanExtra(FlagStorage.decodeString(const_.S1(1487)), false);
        replaceDots = intent.getBooleanExtra(StringDecoder.decode(const_.S1(1488)), false);
        encrypted = intent.getBooleanExtra(FlagStorage.decodeString(const_.S1(1489)), false);
        authKey = intent.getStringExtra(StringDecoder.decode(const_.S1(1490)));
        userId = intent.getStringExtra(FlagStorage.decodeString(const_.S1(1491)));
        sessionId = intent.getStringExtra(StringDecoder.decode(const_.S1(1492)));
        retryLimit = intent.getIntExtra(FlagStorage.decodeString(const_.S1(1493)), 0);
        errorCode = intent.getIntExtra(StringDecoder.decode(const_.S1(1494)), 0);
        NFilterLOG.i(FlagStorage.decodeString(const_.S1(1495)), new StringBuilder().insert(0, StringDecoder.decode(const_.S1(1496))).append(authKey).toString());
        NFilterLOG.i(FlagStorage.decodeString(const_.S1(1495)), new StringBuilder().insert(0, StringDecoder.decode(const_.S1(1497))).append(userId).toString());
        NFilterLOG.i(FlagStorage.decodeString(const_.S1(1495)), new StringBuilder().insert(0, StringDecoder.decode(const_.S1(1498))).append(sessionId).toString());
        fullScreen = intent.getBooleanExtra(FlagStorage.decodeString(const_.S1(1499)), false);
        fontAsset = intent.getStringExtra(StringDecoder.decode(const_.S1(1500)));
        keyboardLayout = intent.getIntExtra(FlagStorage.decodeString(const_.S1(1501)), 0);
        buttonStyle = intent.getIntExtra(StringDecoder.decode(const_.S1(1502)), 0);
        bgColor = intent.getIntExtra(FlagStorage.decodeString(const_.S1(1503)), 0);
        textSize = intent.getIntExtra(StringDecoder.decode(const_.S1(1504)), 16);
        orientationLock = intent.getIntExtra(FlagStorage.decodeString(const_.S1(1505)), 0);
        showKeyboardHint = intent.getBooleanExtra(StringDecoder.decode(const_.S1(1506)), true);
        encryptKeys = intent.getBooleanExtra(FlagStorage.decodeString(const_.S1(1507)), true);
        showBorder = intent.getBooleanExtra(StringDecoder.decode(const_.S1(1508)), false);
        // When this extra or the two string-array extras below are absent, the fields become null,
        // replacing the two-element arrays they started with.
        foregroundDrawableNames = (HashMap) intent.getSerializableExtra(FlagStorage.decodeString(const_.S1(1509)));
        backgroundDrawableName = intent.getStringExtra(StringDecoder.decode(const_.S1(1510)));
        replaceButtonDrawables = intent.getStringArrayExtra(FlagStorage.decodeString(const_.S1(1511)));
        deleteButtonDrawables = intent.getStringArrayExtra(StringDecoder.decode(const_.S1(1512)));
        allowSpecialChars = intent.getBooleanExtra(FlagStorage.decodeString(const_.S1(1513)), true);
        readOnly = intent.getBooleanExtra(StringDecoder.decode(const_.S1(1514)), false);
        maskInput = intent.getBooleanExtra(FlagStorage.decodeString(const_.S1(1515)), false);
        singleEntry = intent.getBooleanExtra(StringDecoder.decode(const_.S1(1516)), true);
        hintMessage = StringUtils.nullToEmpty(intent.getStringExtra(FlagStorage.decodeString(const_.S1(1517))));
        preButtonLayout = StringUtils.nullToEmpty(intent.getStringExtra(StringDecoder.decode(const_.S1(1518))));
        logEnabled = intent.getBooleanExtra(FlagStorage.decodeString(const_.S1(1519)), false);
        debugMode = intent.getBooleanExtra(StringDecoder.decode(const_.S1(1520)), false);
        // Next step: message 1 inflates the layout.
        uiHandler.sendEmptyMessage(1);
    }

    public static String getPkgName(NFilterChar nFilterChar) {
        return nFilterChar.pkgName;
    }

    private void createKeypad() {
        // Guard so that a repeated message 3 does not replace a view that already exists.
        if (keypadView != null) return;
        keypadView = new SecureInputView(this, pkgName);
        keypadView.hintText = startText;
        NFilterLOG.i(FlagStorage.decodeString(const_.S1(1521)), new StringBuilder().insert(0, StringDecoder.decode(const_.S1(1522))).append(maxLength).append(FlagStorage.decodeString(const_.S1(1523))).append(retryCount).append(StringDecoder.decode(const_.S1(1524))).append(keyCount).toString());
        // Each option is written to the view property shown, and several pairs have unrelated
        // names (maxLength goes to textSize, for example), so check both sides before changing
        // either.
        keypadView.textSize = maxLength;
        keypadView.textUnit = minLength;
        keypadView.inputTextSize = timeout;
        keypadView.inputHeight = retryCount;
        keypadView.gravity = keyCount;
        keypadView.mirrored = vibrate;
        keypadView.hasBitmap = shuffle;
        keypadView.bitmap = keyImage;
        keypadView.cursorEnabled = useBioAuth;
        keypadView.title = prefix;
        keypadView.titleColor = inputFilter;
        // Options that are zero, null or empty are skipped in this block, so the view keeps its
        // own values; for example, keyboardLayout 0 leaves widthPx as it was.
        if (themeId != 0) {
            keypadView.titleTextSize = themeId;
        }
        keypadView.isLocked = needsConfirm;
        keypadView.hasIcon = allowCopy;
        if (layoutName != null) {
            keypadView.backgroundColor = layoutName;
        }
        if (subtitle != null) {
            keypadView.borderColor = subtitle;
        }
        if (hintText != null) {
            keypadView.textColor = hintText;
        }
        if (!iconSpec.equals("")) {
            keypadView.iconSpec = iconSpec;
        }
        if (authKey != null) {
            keypadView.firstSizeSpec = authKey;
        }
        if (userId != null) {
            keypadView.secondSizeSpec = userId;
        }
        if (sessionId != null) {
            keypadView.inputSizeSpec = sessionId;
        }
        if (keyboardLayout > 0) {
            keypadView.widthPx = keyboardLayout;
        }
        if (buttonStyle > 0) {
            keypadView.leftMarginPx = buttonStyle;
        }
        if (bgColor > 0) {
            keypadView.rightMarginPx = bgColor;
        }
        if (textSize > 0) {
            keypadView.gravityValue = textSize;
        }
        // Called last, after every property above has been assigned.
        keypadView.scheduleFindViews();
    }

    public static int getPlainLength(NFilterChar nFilterChar) {
        return nFilterChar.plainLength;
    }

    private int getResourceId(String name, NFilterResIds type) {
        // The enum constant's name is used as the resource type, so NFilterResIds.layout looks up
        // type "layout"; the result is 0 when nothing matches.
        return getResources().getIdentifier(name, type.name(), pkgName);
    }

    public static Intent getLaunchIntent(NFilterChar nFilterChar) {
        return nFilterChar.intent;
    }

    public static View getPendingView(NFilterChar nFilterChar) {
        return nFilterChar.pendingView;
    }

    private View findViewByName(String name) {
        // Looks up an id resource by name in pkgName and searches the current content view; an
        // unknown name gives id 0 and a null view.
        return findViewById(getResourceId(name, NFilterResIds.id));
    }

    public static ScreenLayout getKeypad(NFilterChar nFilterChar) {
        return nFilterChar.keypad;
    }

    public static SecureInputView getKeypadView(NFilterChar nFilterChar) {
        return nFilterChar.keypadView;
    }

    public static String getEncData(NFilterChar nFilterChar) {
        return nFilterChar.encData;
    }

    private void updateLayout() {
        // Portrait adjustment. releaseVersion comes from NFilterUtils for the running SDK, and
        // only the values 3, 4 and 5 together with two specific layout names take the first
        // branch.
        int releaseVersion = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
        StringBuilder sb = new StringBuilder();
        sb.insert(0, StringDecoder.decode(const_.S1(1526)));
        sb.append(releaseVersion);
        NFilterLOG.i(FlagStorage.decodeString(const_.S1(1525)), sb.toString());
        if ((releaseVersion == 3 || releaseVersion == 4 || releaseVersion == 5) && (keypad.getLayoutName().equals(FlagStorage.decodeString(const_.S1(1527))) || keypad.getLayoutName().equals(StringDecoder.decode(const_.S1(1528))))) {
            // With fastMode the view is adjusted at once. Otherwise two views are hidden and a
            // runnable is posted to pendingView, so it runs later on the UI thread queue rather
            // than inside this call.
            if (fastMode) {
                keypadView.adjustLayout(keypad.getButtonSize());
            } else {
                findViewById(getResources().getIdentifier(FlagStorage.decodeString(const_.S1(1530)), StringDecoder.decode(const_.S1(1531)), pkgName)).setVisibility(View.INVISIBLE);
                pendingView = findViewById(getResources().getIdentifier(FlagStorage.decodeString(const_.S1(1532)), StringDecoder.decode(const_.S1(1531)), pkgName));
                pendingView.setVisibility(View.INVISIBLE);
                pendingView.post(new NFilterCharWindowRunnable(this));
            }
        } else if (keypad.getLayoutName().equals(FlagStorage.decodeString(const_.S1(1529))) && keypad.getDensityDpi() == DisplayMetrics.DENSITY_MEDIUM) {
            keypadView.shrinkLayout(keypad.getButtonSize());
        } else {
            keypadView.expandLayout(keypad.getButtonSize());
        }
        // This check runs whatever branch was taken above, so for this layout name shrinkLayout
        // can follow an expandLayout call.
        if (keypad.getLayoutName().equals(StringDecoder.decode(const_.S1(1533)))) {
            keypadView.shrinkLayout(keypad.getButtonSize());
        }
        // Re-initializes the controller with the updated keypad; the boolean result is not checked
        // here, unlike in initSession.
        inputController.initialize(keypad);
    }

    public static boolean isSecureFlag(NFilterChar nFilterChar) {
        return nFilterChar.secureFlag;
    }

    public static byte[] getFieldNameBytes(NFilterChar nFilterChar) {
        return nFilterChar.fieldNameBytes;
    }

    public static String getHashSalt(NFilterChar nFilterChar) {
        return nFilterChar.hashSalt;
    }

    private void registerScreenReceiver() {
        // Listens for one decoded action with a FinishReceiver that holds this activity.
        IntentFilter intentFilter = new IntentFilter(FlagStorage.decodeString(const_.S1(1534)));
        registerReceiver(screenReceiver, intentFilter);
    }

    private void initSession() {
        // Collects the extras into an NFilterSettings object. The try blocks around cipherData and
        // cipherKey swallow any exception, which leaves the corresponding setting unset.
        NFilterSettings sessionDataTO = new NFilterSettings();
        try {
            if (cipherData.length != 0 || cipherData != null) {
                sessionDataTO.setEncryptedValue(cipherData);
            }
        } catch (Exception ignored) {
        }
        try {
            if (!cipherKey.equals("") || cipherKey != null) {
                sessionDataTO.setEncryptedText(cipherKey);
            }
        } catch (Exception ignored) {
        }
        // A null seed becomes an empty key byte array; getBytes uses the platform default charset.
        String seedText = seed;
        if (seedText != null) {
            sessionDataTO.setKeyData(seedText.getBytes());
        } else {
            sessionDataTO.setKeyData("".getBytes());
        }
        sessionDataTO.setPlainNormalDataEnable(plainNormalDataEnable);
        sessionDataTO.setPlainDataEnable(secureFlag);
        sessionDataTO.setMaxLength(maxDigits);
        sessionDataTO.setMaxInput(maxInput);
        sessionDataTO.setShowClearButton(showClearButton);
        sessionDataTO.setMinLength(minInput);
        sessionDataTO.setUseAlphabet(useAlphabet);
        sessionDataTO.setTag(FlagStorage.decodeString(const_.S1(1535)));
        sessionDataTO.setFunctionBar(functionBar);
        NFilterLOG.i(StringDecoder.decode(const_.S1(1536)), new StringBuilder().insert(0, FlagStorage.decodeString(const_.S1(1537))).append(maskMode).toString());
        sessionDataTO.setInputType(maskMode);
        sessionDataTO.setTitle(authKey);
        sessionDataTO.setTextValue(userId);
        sessionDataTO.setInputText(sessionId);
        sessionDataTO.setReady(fullScreen);
        sessionDataTO.setSecure(encryptKeys);
        sessionDataTO.setShowBorder(showBorder);
        if (orientationLock != 0) {
            sessionDataTO.setOrientationLock(orientationLock);
        }
        if (retryLimit != 0) {
            sessionDataTO.setRetryLimit(retryLimit);
        }
        if (errorCode != 0) {
            sessionDataTO.setErrorCode(errorCode);
        }
        sessionDataTO.setForegroundDrawableNames(foregroundDrawableNames);
        sessionDataTO.setBackgroundDrawableName(backgroundDrawableName);
        sessionDataTO.setReplaceButtonDrawables(replaceButtonDrawables);
        sessionDataTO.setDeleteButtonDrawables(deleteButtonDrawables);
        sessionDataTO.setBusy(encrypted);
        sessionDataTO.setAllowSpecialChars(allowSpecialChars);
        sessionDataTO.setReadOnly(readOnly);
        sessionDataTO.setPreButtonLayout(preButtonLayout);
        sessionDataTO.setSingleEntry(singleEntry);
        sessionDataTO.setHintMessage(hintMessage);
        sessionDataTO.setLogEnabled(logEnabled);
        sessionDataTO.setDebugMode(debugMode);
        // The ScreenLayout constructor is chosen in this order: custom rows and columns first,
        // then a non-zero keyboardLayout, then the default.
        if (useCustomKeypad) {
            keypad = new ScreenLayout(this, useCustomKeypad, keypadRows, keypadCols);
        } else if (keyboardLayout != 0) {
            keypad = new ScreenLayout(this, keyboardLayout);
        } else {
            keypad = new ScreenLayout(this);
        }
        int releaseVersion = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
        // This value is the keypad height plus its width. For 1080 by 1920 it is 3000, which is
        // above 2080, so when showKeyboardHint is false the grid doubles to 22 by 16.
        int statusBarHeight = keypad.getHeight() + keypad.getWidth();
        if ((releaseVersion == 3 || releaseVersion == 4 || releaseVersion == 5) && (keypad.getLayoutName().equals(StringDecoder.decode(const_.S1(1538))) || keypad.getLayoutName().equals(FlagStorage.decodeString(const_.S1(1539))))) {
            // The grid depends on the case. Versions 3 to 5 on the two named layouts get 11 by 8
            // and special characters are switched off. A third layout name gets 11 by 4. When
            // needsConfirmFlag is false the grid is also 11 by 4 and maxInput is forced to 15.
            // Everything else gets 11 by 5.
            keypad.setGrid(11, 8);
            if (!showKeyboardHint && statusBarHeight > 2080) {
                keypad.setGrid(22, 16);
            }
            sessionDataTO.setAllowSpecialChars(false);
        } else if (keypad.getLayoutName().equals(StringDecoder.decode(const_.S1(1540)))) {
            keypad.setGrid(11, 4);
        } else if (!needsConfirmFlag) {
            sessionDataTO.setMaxInput(15);
            keypad.setGrid(11, 4);
        } else {
            keypad.setGrid(11, 5);
        }

        // A new SecureKeypad is built when singleEntry is true or there is no controller yet;
        // otherwise the existing controller is prepared again with the new keypad.
        if (singleEntry || inputController == null) {
            inputController = new SecureKeypad(this, pkgName, sessionDataTO);
        } else {
            inputController.onPrepare(keypad);
        }
        // When initialize returns false, the click listener is not registered and message 3 is
        // never queued, so the keypad view is never created.
        if (!inputController.initialize(keypad)) {
            return;
        }
        inputController.registerClickListener();
        uiHandler.sendEmptyMessage(3);
    }

    private void createKeypadView() {
        createKeypad();
    }

    public static String getPlainNormalData(NFilterChar nFilterChar) {
        return nFilterChar.plainNormalData;
    }

    private void unregisterScreenReceiver() {
        // Pairs with registerScreenReceiver; onDestroy is the only caller.
        unregisterReceiver(screenReceiver);
    }

    public static String getAesEncData(NFilterChar nFilterChar) {
        return nFilterChar.aesEncData;
    }

    private void updateLandscape() {
        // Landscape counterpart of updateLayout. On versions 3 to 5 with the two named layouts it
        // also resets the grid: 11 by 5 in fastMode, otherwise 11 by 11. Each grid doubles under
        // the same height-plus-width rule that initSession uses.
        int releaseVersion = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
        int statusBarHeight = keypad.getHeight() + keypad.getWidth();
        StringBuilder sb = new StringBuilder();
        sb.insert(0, StringDecoder.decode(const_.S1(1542)));
        sb.append(releaseVersion);
        NFilterLOG.i(FlagStorage.decodeString(const_.S1(1541)), sb.toString());
        if ((releaseVersion == 3 || releaseVersion == 4 || releaseVersion == 5) && (keypad.getLayoutName().equals(FlagStorage.decodeString(const_.S1(1543))) || keypad.getLayoutName().equals(StringDecoder.decode(const_.S1(1544))))) {
            if (fastMode) {
                keypad.setGrid(11, 5);
                if (!showKeyboardHint && statusBarHeight > 2080) {
                    keypad.setGrid(22, 16);
                }
                keypadView.setCompactLayout(keypad.getButtonSize());
            } else {
                keypad.setGrid(11, 11);
                if (!showKeyboardHint && statusBarHeight > 2080) {
                    keypad.setGrid(22, 22);
                }
                findViewById(getResources().getIdentifier(FlagStorage.decodeString(const_.S1(1546)), StringDecoder.decode(const_.S1(1547)), pkgName)).setVisibility(View.INVISIBLE);
                pendingView = findViewById(getResources().getIdentifier(FlagStorage.decodeString(const_.S1(1548)), StringDecoder.decode(const_.S1(1547)), pkgName));
                pendingView.setVisibility(View.INVISIBLE);
                pendingView.post(new NFilterCharPopupRunnable(this));
            }
        } else if (keypad.getLayoutName().equals(FlagStorage.decodeString(const_.S1(1545)))) {
            // For this layout name the view is reset and its input collapsed; every other layout
            // is only reset.
            keypadView.resetLayout();
            keypadView.collapseInput();
        } else {
            keypadView.resetLayout();
        }
        inputController.initialize(keypad);
    }

    private void loadPackageName() {
        String tag = const_.S1(1549);
        try {
            // On NameNotFoundException only a log line is written, and pkgName keeps its previous
            // value, which is "" on the first call.
            pkgName = getPackageManager().getPackageInfo(getPackageName(), 0).packageName;
            if (pkgName.equals("") && pkgName.equals(null)) {
                NFilterLOG.i(FlagStorage.decodeString(tag), StringDecoder.decode(""));
                return;
            }
        } catch (PackageManager.NameNotFoundException e) {
            NFilterLOG.i(FlagStorage.decodeString(tag), new StringBuilder().insert(0, StringDecoder.decode(const_.S1(1550))).append(e).toString());
        }
    }

    // Shifts each code point up by an offset that grows with its position.
    public String shiftCodePoints(int length, byte[] bytes) {
        // On every pass the bytes are decoded with the platform charset, and the code point at
        // index is raised by index + 134. For the bytes "AB" with length 2, 'A' (65) becomes 199
        // and 'B' (66) becomes 201.
        String result = "";
        for (int index = 0; index < length; index++) {
            StringBuilder sb = new StringBuilder();
            sb.insert(0, result);
            sb.append(Character.toChars(new String(bytes, 0, length).codePointAt(index) + (index + 5 + 129))[0]);
            result = sb.toString();
        }
        return result;
    }

    // Reverses shiftCodePoints for the first plainLength characters.
    public String unshiftCodePoints(byte[] bytes) {
        String result = "";
        // Walks from plainLength - 1 down to 0, subtracting index + 134 and appending, so the text
        // is built back to front and reversed at the end. If the decoded code points are 199 and
        // 201, it builds "BA" and returns "AB".
        for (int index = this.plainLength - 1; index >= 0; index--) {
            StringBuilder sb = new StringBuilder();
            sb.insert(0, result);
            sb.append(Character.toChars(new String(bytes).codePointAt(index) - (index + 5 + 129))[0]);
            result = sb.toString();
        }
        StringBuffer stringBuffer = new StringBuffer(result);
        return new String(stringBuffer.reverse());
    }

    @Override
    public void onMessage(Message message) {
        // Each setup step catches and prints its own exceptions, so a failing step ends the chain
        // without crashing the activity. Case 5 catches only NullPointerException, so any other
        // exception from initViews propagates. Message 100 skips the switch and goes straight to
        // the masking step.
        int what = message.what;
        if (what != 100) {
            switch (what) {
                case 1:
                    try {
                        setupContentView();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                case 2:
                    try {
                        readIntentExtras();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                case 3:
                    try {
                        createKeypadView();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                case 4:
                    try {
                        initSession();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                case 5:
                    try {
                        initViews();
                        return;
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        return;
                    }
                case 6:
                    // Continues with the masking step below.
                    try {
                        onConfigurationChanged(getResources().getConfiguration());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    return;
            }
        }
        // Replaces the last visible character with a bullet.
        try {
            // Message 100 normally arrives two seconds after onNFilterClick showed the last typed
            // character, turning "••c" into "•••" with the cursor at the end. It replaces the last
            // character whatever it is, so text that is already all bullets stays the same.
            if (keypadView.inputField.getText().length() != 0) {
                String text = keypadView.inputField.getText().toString();
                String trimmed = text.substring(0, text.length() - 1);
                String masked = trimmed + Character.toString((char) 8226);
                keypadView.inputField.setText(masked);
                keypadView.inputField.setSelection(masked.length());
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public void setLocale(String languageTag) {
        // Sets the JVM default locale and updates the base context's resources so that later
        // resource lookups use this language; views that are already inflated are not changed.
        Locale locale = new Locale(languageTag);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
    }

    public void checkDeviceAndReport(boolean fallback) {
        // The stored flag decides whether a report is shown. If loading the flag throws, a true
        // fallback is saved and used, and a false fallback gives false. When the flag is on and
        // WifiHeaderBuilder returns a map, that map is shown in a dialog.
        String tag = const_.S1(1551);
        boolean enabled;
        try {
            FlagStorage flagStorage = null;
            try {
                flagStorage = new FlagStorage(this);
                enabled = flagStorage.loadFlag();
                NFilterLOG.i(StringDecoder.decode(tag), new StringBuilder().insert(0, FlagStorage.decodeString("")).append(enabled).toString());
            } catch (Exception e) {
                NFilterLOG.i(StringDecoder.decode(tag), FlagStorage.decodeString(""));
                if (fallback) {
                    flagStorage.saveFlag(true);
                    NFilterLOG.i(StringDecoder.decode(tag), new StringBuilder().insert(0, FlagStorage.decodeString("")).append(true).toString());
                    enabled = true;
                } else {
                    NFilterLOG.i(StringDecoder.decode(tag), new StringBuilder().insert(0, FlagStorage.decodeString("")).append(false).toString());
                    enabled = false;
                }
            }
        } catch (Throwable th) {
            throw th;
        }
        NFilterLOG.i(StringDecoder.decode(tag), new StringBuilder().insert(0, FlagStorage.decodeString(const_.S1(1552))).append(enabled).toString());
        if (enabled) {
            Map<String, String> headers = new WifiHeaderBuilder().buildHeaders(this);
            if (headers != null) {
                new NFilterDialog(this, "").showMessageDialog(headers);
            }
        }
    }

    @Override
    public void clearMetaKeyState(View view, Editable editable, int states) {
    }

    /**
     * Removes any pending mask message so it cannot run after finishing, and resets NFilter's
     * static options before the activity closes.
     */
    @Override
    public void finish() {
        uiHandler.removeMessages(100);
        NFilter.resetStaticOptions();
        super.finish();
    }

    /**
     * 0 is InputType.TYPE_NULL, the KeyListener value meaning there is no editable text type.
     */
    @Override
    public int getInputType() {
        return 0;
    }

    /**
     * On Lollipop and later, outside dex mode, each system service is returned wrapped by
     * SecurityHelper; older releases and dex mode get the service unwrapped.
     */
    @Override
    public Object getSystemService(String name) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || NFilterUtils.getInstance().isDexMode(this)) {
            return super.getSystemService(name);
        }
        return SecurityHelper.getWrappedSystemService(super.getSystemService(name), name);
    }

    /**
     * NFilter.CANCELED is put into the launch intent under a decoded key, and RESULT_CANCELED is
     * set before super, because super.onBackPressed finishes the activity and the result has to be
     * in place first.
     */
    @Override
    public void onBackPressed() {
        Intent intent = getIntent();
        intent.putExtra(StringDecoder.decode(const_.S1(1553)), NFilter.CANCELED);
        setResult(RESULT_CANCELED, intent);
        super.onBackPressed();
    }

    /**
     * Called by the system and directly by message 6; it needs keypad and keypadView, which exist
     * only after messages 4 and 3. The keyboard type is reapplied for the new orientation, then
     * the portrait or landscape layout runs. Any other orientation value gets only the
     * keyboard-type step, followed by message 8 to keypadView's handler.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        NFilterLOG.i(FlagStorage.decodeString(const_.S1(1554)), StringDecoder.decode(const_.S1(1555)));
        if (useCustomKeypad) {
            keypad.setKeyboardTypeAndMode("", newConfig.orientation);
        } else {
            keypad.setKeyboardType(FlagStorage.decodeString(const_.S1(1556)));
        }
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                updateLayout();
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                updateLandscape();
                break;
        }
        super.onConfigurationChanged(newConfig);
        NFilterLOG.i(StringDecoder.decode(const_.S1(1557)), FlagStorage.decodeString(const_.S1(1558)));
        keypadView.handler.sendEmptyMessage(8);
    }

    /**
     * On API 11 and later, FLAG_SECURE keeps the window out of screenshots and non-secure
     * displays. Message 2 is only queued here, so readIntentExtras and the later setContentView
     * run after onCreate returns, which keeps requestWindowFeature ahead of setContentView as
     * Android requires.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        uiHandler.sendEmptyMessage(2);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        registerScreenReceiver();
    }

    /**
     * Recycles the view tree, drops the keypad, view, controller and handler references, and
     * unregisters the receiver before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        ViewUtils.recycleView(getWindow().getDecorView());
        keypad = null;
        keypadView = null;
        inputController = null;
        uiHandler = null;
        unregisterScreenReceiver();
        super.onDestroy();
    }

    /**
     * Like onKeyOther and onKeyUp, this reports every key as handled, so the framework applies no
     * default editing.
     */
    @Override
    public boolean onKeyDown(View view, Editable editable, int keyCode, KeyEvent keyEvent) {
        return true;
    }

    @Override
    public boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return true;
    }

    @Override
    public boolean onKeyUp(View view, Editable editable, int keyCode, KeyEvent keyEvent) {
        return true;
    }

    /**
     * Called for each keypad event with the controller's current state. plainData is decrypted
     * from Base64 into bytes only to build the display string. With maskMode 1, maskInput false
     * and "abc" (plainLength 3), the field shows "••c"; mode 2 or a delete shows "•••"; mode 0
     * shows "abc".
     */
    @Override
    public void onNFilterClick(NFilterTO nFilterTO) {
        byte[] plainBytes;
        String masked = "";
        plainLength = nFilterTO.getPlainLength();
        plainData = nFilterTO.getPlainData();
        plainNormalData = nFilterTO.getPlainNormalData();
        deleting = nFilterTO.isDeleting();
        fieldNameBytes = nFilterTO.getFieldName();
        if (plainData != null) {
            // Cancels the mask queued by the previous keystroke so that it cannot hide the newly
            // shown character early.
            uiHandler.removeMessages(100);
            plainBytes = NFilterUtils.getInstance().nSaferDecryptWithBase64(plainData);
            if (maskMode == 2 || deleting) {
                masked = "";
                for (int i = 0; i < plainLength; i++) {
                    masked = masked + Character.toString((char) 8226);
                }
            } else if (maskMode == 0) {
                masked = "" + new String(plainBytes);
            } else if (plainLength == 1) {
                // A single character is shown as it is, unless maskInput is set and the character
                // equals a decoded value, in which case a bullet is shown instead.
                if (maskInput) {
                    masked = !new String(plainBytes).contentEquals(FlagStorage.decodeString(const_.S1(1559))) ? masked + new String(plainBytes) : masked + Character.toString((char) 8226);
                } else {
                    masked = masked + new String(plainBytes);
                }
            } else if (maskMode == 0) {
                masked = masked + new String(plainBytes, plainLength - 1, 1);
            } else {
                for (int i = 0; i < plainLength; i++) {
                    if (maskInput) {
                        // With maskInput, if the last character equals a decoded value, every
                        // position becomes a bullet; otherwise only the last position shows its
                        // character.
                        masked = new String(plainBytes, plainLength - 1, 1).contentEquals(StringDecoder.decode(const_.S1(1560))) ? masked + Character.toString((char) 8226) : masked + (i == plainLength - 1 ? new String(plainBytes, plainLength - 1, 1) : Character.toString((char) 8226));
                    } else {
                        masked = masked + (i == plainLength - 1 ? new String(plainBytes, plainLength - 1, 1) : Character.toString((char) 8226));
                    }
                }
            }
        } else {
            // With no plainData, the field shows plainLength bullets and nothing is decrypted.
            for (int i = 0; i < plainLength; i++) {
                masked = masked + Character.toString((char) 8226);
            }
            plainBytes = null;
        }
        dummyData = nFilterTO.getDummyData();
        encData = nFilterTO.getEncData();
        aesEncData = nFilterTO.getAESEncData();
        // replaceDots swaps one decoded substring for another in the displayed string only; the
        // stored fields are not affected.
        String displayed = replaceDots ? masked.replace(FlagStorage.decodeString(const_.S1(1561)), StringDecoder.decode(const_.S1(1562))) : masked;
        keypadView.inputField.setText(displayed);
        keypadView.inputField.setSelection(plainLength);
        // The delayed message 100 is queued only when something is typed and the mode is not
        // plain, which gives the last character a 2000 ms window before it turns into a bullet.
        if (plainLength != 0 && maskMode != 0) {
            uiHandler.sendEmptyMessageDelayed(100, 2000L);
        }
        // The decrypted bytes are zeroed once the display string is built, so this array no longer
        // holds the plain value.
        if (plainBytes != null) {
            for (int i = 0; i < plainBytes.length; i++) {
                plainBytes[i] = 0;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing 0 and 0 after super.onPause disables the transition animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onResume() {
        // The decor view is invalidated before super.onResume so that the window is redrawn on
        // return.
        getWindow().getDecorView().invalidate();
        super.onResume();
    }
}

/*
 * Hosts an on-screen keypad screen for entering a serial number or PIN. onCreate reads many
 * launch-intent extras, builds an NFilterSettings object and a ScreenLayout, creates the keypad
 * controller, and then calls onConfigurationChanged once, so startup and rotation share one layout
 * path. That path builds the SecureEditLayout display once through bindViewState and then sizes
 * the keypad grid with applyVersionLayout in portrait or applyLandscapeLayout in landscape. Each
 * keypad event arrives in onNFilterClick, which turns the Base64 input into a display string
 * masked according to keyCount, writes it into the input fields and schedules delayed messages 100
 * and 200 on timeoutHandler. finish and onDestroy remove those pending messages, and onDestroy
 * also unregisters the receiver that onCreate registers first.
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
import com.cyvinix.const_;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Implements KeyListener only to absorb hardware key events, and NFilterOnClickListener so that
 * the keypad controller can report each input change to onNFilterClick.
 */
public class NFilterSerialNum extends Activity implements NFilterOnClickListener, KeyListener{

	private boolean autoSubmit;
	/**
	 * Keypad geometry chosen in onCreate; every layout method reads its layout name, size and
	 * density, so it must be set before onConfigurationChanged first runs.
	 */
	private ScreenLayout keypad = null;
	private String title = "";
	private String displayText = "";
	/**
	 * Read with nullToEmpty in onCreate, so it is non-null by the time bindViewState copies it to
	 * labelColor.
	 */
	private String memo = null;
	private int inputMode = 0;
	private int layoutType = 0;
	private String secret = "";
	private String hashAlgo = null;
	private int lockoutCount = 0;
	private Intent launchIntent = null;

	private String packageName = "";
	private boolean tabletMode = false;
	private boolean useLegacyLayout = true;
	private boolean isNumericPin = false;
	/**
	 * Public and null until onCreate, so on a fresh instance the check before construction always
	 * builds a new NFilterKeypadView.
	 */
	public NFilterBaseView controller = null;
	private boolean secure = false;
	private boolean useSoftKeys = false;
	private boolean showIcon = false;
	private boolean allowRotate = true;
	private boolean isDeleting = false;
	private boolean checkIntegrity = false;
	private String subtitle = null;
	private String footer = null;
	private boolean dimmed = false;
	/**
	 * Selects the masking mode in onNFilterClick (0, 1, 2, 4 and 5 are handled) and is also passed
	 * to config.setInputType; it stays 1 unless the extra holds a number.
	 */
	private int keyCount = 1;
	private int minLength = 0;
	private int colorIndex = 0;
	private int inputType = 3;
	/**
	 * Filled from an intent extra in onCreate and exposed only through getPlainPin.
	 */
	private String plainPin = "";
	private String previousValue = "";
	private String keyLayout = "";
	/**
	 * Length limit for the display and for splitPin: 13 for a numeric PIN, the parsed extra when
	 * one is given, otherwise 64.
	 */
	private int maxDigits = 0;
	private boolean focusOnShow = false;
	private boolean alwaysShow = false;
	private boolean showCursor = false;
	private Bitmap icon = null;

	private String languageTag = null;

	private boolean isCustom = false;
	private int offsetX = 0;
	private int offsetY = 0;

	private boolean useLocale = false;
	private boolean isReadOnly = false;
	private String prompt = null;
	private String hintText = null;
	private String description = null;
	private int gravity = 0;
	private int padding = 0;
	private float fontSize = 0;
	private int minLen = 0;
	private boolean hasShadow = false;
	private String fontPath = "";
	private int styleId = 0;
	private int textColor = 0;
	private int borderWidth = 0;
	/**
	 * The field starts at 1, but onCreate overwrites it with a default of 16 whenever the extra is
	 * absent.
	 */
	private int cellCount = 1;
	private boolean autoDetect = true;
	private boolean showHelp = true;
	private HashMap<Integer, String> foregroundDrawableNames = null;
	private String backgroundDrawableName = null;
	/**
	 * Both arrays are replaced by getStringArrayExtra in onCreate and can become null when their
	 * extras are missing.
	 */
	private String[] defaultValues = new String[2];
	private String[] labels = new String[2];
	private boolean wrapContent = false;
	private boolean forceSize = false;
	private boolean reuseController = true;
	private String hintLabel = null;
	private String preButtonLayout = null;
	private String accessCode = null;
	private boolean isTablet = false;
	private boolean logged = false;

	/**
	 * Carries the delayed messages 100 and 200; it is set to null in finish and onDestroy, which
	 * is why those methods check it before use.
	 */
	public Handler timeoutHandler = new MaskedInputHandler(this);
	/**
	 * Registered at the very start of onCreate, before any early return, so the unregister call in
	 * onDestroy always has a matching registration.
	 */
	private BroadcastReceiver screenReceiver = new SerialNumCloseReceiver(this);
	private SecureEditLayout pinView = null;

	/**
	 * Public results of the last keypad event, all overwritten on every onNFilterClick call.
	 */
	public String plainData = null;
	public String encData = "";
	public String dummyData = null;
	public int plainLength = 0;
	private byte[] fieldName = null;
	private String plainNormalData = null;

	private String aesEncData = null;
	private View pinViewRoot = null;



	/**
	 * These static getters give other classes that hold a reference to this activity read access
	 * to its private fields; each returns the field directly, with no copy or check.
	 */
	public static String getPlainPin(NFilterSerialNum aClass) {
		return aClass.plainPin;
	}


	public static String getPackageNameOf(NFilterSerialNum aClass) {
		return aClass.packageName;
	}


	public static boolean isCheckIntegrity(NFilterSerialNum aClass) {
		return aClass.checkIntegrity;
	}




	public static Intent getIntentOf(NFilterSerialNum aClass) {
		return aClass.launchIntent;
	}

	public static View getPinViewOf(NFilterSerialNum aClass) {
		return aClass.pinViewRoot;
	}

	public static ScreenLayout getKeypadOf(NFilterSerialNum aClass) {
		return aClass.keypad;
	}

	public static SecureEditLayout getViewOf(NFilterSerialNum aClass) {
		return aClass.pinView;
	}



	public static String getAesEncDataOf(NFilterSerialNum aClass) {
		return aClass.aesEncData;
	}

	public static boolean isSecureOf(NFilterSerialNum aClass) {
		return aClass.secure;
	}

	public static byte[] getFieldNameOf(NFilterSerialNum aClass) {
		return aClass.fieldName;
	}

	public static String getPlainNormalDataOf(NFilterSerialNum aClass) {
		return aClass.plainNormalData;
	}

	private void registerScreenReceiver() {
		// The filter matches a single action whose name comes from StringDecoder; the receiver is
		// an instance of SerialNumCloseReceiver built with this activity.
		String actionStr = StringDecoder.decode(const_.S1(1741));
		IntentFilter filter = new IntentFilter(actionStr);
		registerReceiver(screenReceiver, filter);
	}

	private void unregisterScreenReceiver() {
		unregisterReceiver(screenReceiver);
	}

	/**
	 * Landscape counterpart of applyVersionLayout. It uses a different button grid and
	 * SecureEditLayout calls, and it finishes by re-initializing the controller with the adjusted
	 * keypad.
	 */
	private void applyLandscapeLayout() {
		int releaseVersion = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
		// This is the sum of the keypad's height and width, not its width; for example, 720 + 1280
		// = 2000 stays under the 2080 threshold, while 1080 + 1920 = 3000 exceeds it.
		int screenWidth = this.keypad.getHeight() + this.keypad.getWidth();

		NFilterLOG.i(StringDecoder.decode(const_.S1(1743)),
				StringDecoder.decode(const_.S1(1744)) + releaseVersion);

		// Only release versions 3, 4 and 5 from NFilterUtils.getReleaseVersion, combined with one
		// of two layout names, take the grid-resizing branch; every other case only compacts the
		// edit layout.
		if ((releaseVersion == 3
				|| releaseVersion == 4
				|| releaseVersion == 5)
				&& (this.keypad.getLayoutName().equals(StringDecoder.decode(const_.S1(1745)))
				|| this.keypad.getLayoutName().equals(StringDecoder.decode(const_.S1(1746))))) {
			if (this.useLegacyLayout) {
				this.keypad.setGrid(3, 6);

				// The doubled grid is applied only when auto-detection is off and the size sum is
				// over 2080; otherwise the smaller grid set just above stays in effect.
				if (!this.autoDetect && screenWidth > 2080) {
					this.keypad.setGrid(6, 12);
				}

				// Sizes the edit layout from the button size, which setGrid has just changed, so
				// this call must follow the grid choice.
				this.pinView.layoutForWidth(this.keypad.getButtonSize());
			} else {
				this.keypad.setGrid(3, 8);

				if (!this.autoDetect && screenWidth > 2080) {
					this.keypad.setGrid(6, 16);
				}

				String idType = const_.S1(1749);

				// Resource IDs are looked up by name at run time through getIdentifier in this
				// app's package, so the layout must contain views with these names or findViewById
				// returns null.
				this.pinViewRoot = findViewById(getResources().getIdentifier(
						StringDecoder.decode(const_.S1(1748)), StringDecoder.decode(idType), this.packageName));

				findViewById(getResources().getIdentifier(StringDecoder.decode(const_.S1(1750)), StringDecoder.decode(idType), this.packageName)).
						setVisibility(View.INVISIBLE);

				findViewById(getResources().getIdentifier(StringDecoder.decode(const_.S1(1751)), StringDecoder.decode(idType), this.packageName)).
						setVisibility(View.INVISIBLE);

				// Queues the runnable on the view's message queue so that it runs later on the UI
				// thread, after the two views above have been hidden and the current layout work
				// is done.
				this.pinViewRoot.post(new ReleaseLayoutRunnable(this));
			}
		} else if (this.keypad.getLayoutName().equals(StringDecoder.decode(const_.S1(1747)))) {
			this.pinView.layoutCompact();
			this.pinView.configureLayout();
		} else {
			this.pinView.layoutCompact();
		}

		// The return value is ignored here, unlike in onCreate, where a false result stops setup.
		this.controller.initialize(this.keypad);
	}

	/**
	 * Builds the SecureEditLayout and copies the launch options onto it only once; the null guard
	 * makes later rotations reuse the existing display and its typed content.
	 */
	private void bindViewState() {
		if (this.pinView != null) {
			return;
		}

		this.pinView = new SecureEditLayout(this, this.packageName);
		// All of these assignments come before initViews() so that the layout is built from the
		// configured values; labelView and the two buttons are used only after initViews.
		this.pinView.footerText = this.title;

		NFilterLOG.i(StringDecoder.decode(const_.S1(1727)), StringDecoder.decode(const_.S1(1728))
				+ this.inputMode + StringDecoder.decode(const_.S1(1729)) + this.colorIndex
				+ StringDecoder.decode(const_.S1(1730)) + this.inputType);

		this.pinView.labelTextSize = this.inputMode;
		this.pinView.labelTextSizeUnit = this.layoutType;
		this.pinView.messageText = this.secret;
		this.pinView.messageColor = this.hashAlgo;

		// A zero extra leaves messageTextSize at whatever value SecureEditLayout sets itself.
		if (this.lockoutCount != 0) {
			this.pinView.messageTextSize = this.lockoutCount;
		}

		this.pinView.inputTextSize = this.minLength;
		this.pinView.fixedHeight = this.colorIndex;
		this.pinView.inputGravity = this.inputType;
		this.pinView.mirrored = this.alwaysShow;
		this.pinView.useBitmap = this.showCursor;
		this.pinView.bitmap = this.icon;

		String logTag = const_.S1(1731);
		NFilterLOG.i(StringDecoder.decode(logTag), StringDecoder.decode(const_.S1(1732)) + this.previousValue);
		NFilterLOG.i(StringDecoder.decode(logTag), StringDecoder.decode(const_.S1(1733)) + this.keyLayout);

		// A non-empty keyLayout takes priority over previousValue; only one of the two split-field
		// setups is applied.
		if (this.keyLayout != null && !this.keyLayout.equals("")) {
			// The first token becomes indexedPrefix and the rest must be integers; for example,
			// four tokens yield a three-element indexes array, and a non-numeric token makes
			// Integer.parseInt throw NumberFormatException.
			String[] keys = this.keyLayout.split(StringDecoder.decode(const_.S1(1734)));
			this.pinView.indexedPrefix = keys[0];
			this.pinView.indexCount = this.maxDigits;

			int len = keys.length;
			int[] tempArr = new int[len - 1];

			// the remaining tokens are the indexes
			for (int i = 0; i < tempArr.length; i++) {
				tempArr[i] = Integer.parseInt(keys[i + 1]);
			}

			this.pinView.indexes = tempArr;
		} else if (this.previousValue != null && !this.previousValue.equals("")) {
			this.pinView.fieldPrefix = this.previousValue;
			this.pinView.fieldCount = this.maxDigits;
		}

		this.pinView.disabled = this.useSoftKeys;
		this.pinView.compact = this.dimmed;
		this.pinView.dualInput = this.isNumericPin;

		if (this.subtitle != null) {
			this.pinView.backgroundColor = this.subtitle;
		}

		if (this.memo != null) {
			this.pinView.labelColor = this.memo;
		}

		// footer is read with nullToEmpty in onCreate, so equals is safe to call here; an empty
		// footer leaves iconSpec untouched.
		if (!this.footer.equals("")) {
			this.pinView.iconSpec = this.footer;
		}

		if (this.prompt != null) {
			this.pinView.leftSizeSpec = this.prompt;
		}

		if (this.hintText != null) {
			this.pinView.rightSizeSpec = this.hintText;
		}

		if (this.description != null) {
			this.pinView.inputSizeSpec = this.description;
		}

		// Zero or negative values for these size options leave the SecureEditLayout defaults
		// unchanged.
		if (this.styleId > 0) {
			this.pinView.panelWidth = this.styleId;
		}

		if (this.textColor > 0) {
			this.pinView.leftPadding = this.textColor;
		}

		if (this.borderWidth > 0) {
			this.pinView.rightPadding = this.borderWidth;
		}

		if (this.cellCount > 0) {
			this.pinView.gravity = this.cellCount;
		}

		this.pinView.interactive = this.focusOnShow;
		this.pinView.initViews();

		if (this.fontPath != null && !this.fontPath.equals("")) {
			// A font value matching the decoded constant, compared without case, selects
			// Typeface.DEFAULT; any other non-empty value is treated as an asset path.
			if (StringDecoder.decode(const_.S1(1735)).equalsIgnoreCase(this.fontPath)) {
				this.pinView.labelView.setTypeface(Typeface.DEFAULT);
			} else {
				Typeface face = Typeface.createFromAsset(getAssets(), this.fontPath);
				this.pinView.labelView.setTypeface(face);
			}
		}

		this.pinView.labelView.setText(this.displayText);
		this.pinView.leftButton.setOnClickListener(new SerialNumConfirmListener(this));
		this.pinView.rightButton.setOnClickListener(new SerialNumCancelClickListener(this));

		if (this.showIcon) {
			// The layout and title resource IDs are resolved up front and handed to
			// ImageClickListener; only the image view itself is shown and made clickable here.
			int layoutId = getResources().getIdentifier(
					StringDecoder.decode(const_.S1(1736)), StringDecoder.decode(const_.S1(1737)), this.packageName
			);
			String resType = const_.S1(1739);
			int titleId = getResources().getIdentifier(
					StringDecoder.decode(const_.S1(1738)), StringDecoder.decode(resType), this.packageName
			);
			ImageView icon = findViewById(getResources().getIdentifier(
					StringDecoder.decode(const_.S1(1740)), StringDecoder.decode(resType), this.packageName
			));

			icon.setVisibility(View.VISIBLE);
			icon.setOnClickListener(
					new ImageClickListener(this, layoutId, titleId)
			);
		}

		// When both flags are set, autoSubmit wins; when neither is set, both layout flags keep
		// their SecureEditLayout defaults.
		if (this.autoSubmit) {
			this.pinView.wideLayout = true;
			this.pinView.narrowLayout = false;
		} else if (this.tabletMode) {
			this.pinView.wideLayout = false;
			this.pinView.narrowLayout = true;
		}
	}

	/**
	 * Portrait counterpart of applyLandscapeLayout, with the same version and layout-name test but
	 * a 3x4 legacy grid and density-based sizing.
	 */
	private void applyVersionLayout() {
		int releaseVersion = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
		int screenWidth = this.keypad.getHeight() + this.keypad.getWidth();

		NFilterLOG.i(StringDecoder.decode(const_.S1(1717)),
				StringDecoder.decode(const_.S1(1718)) + releaseVersion);

		if ((releaseVersion == 3
				|| releaseVersion == 4
				|| releaseVersion == 5)
				&& (this.keypad.getLayoutName().equals(StringDecoder.decode(const_.S1(1719)))
				|| this.keypad.getLayoutName().equals(StringDecoder.decode(const_.S1(1720))))) {
			if (this.useLegacyLayout) {
				this.keypad.setGrid(3, 4);

				if (!this.autoDetect && screenWidth > 2080) {
					this.keypad.setGrid(6, 12);
				}

				this.pinView.layoutWithDensity(this.keypad.getButtonSize());
			} else {
				this.keypad.setGrid(3, 8);

				if (!this.autoDetect && screenWidth > 2080) {
					this.keypad.setGrid(6, 16);
				}

				String idType = const_.S1(1723);

				this.pinViewRoot = findViewById(getResources().getIdentifier(
						StringDecoder.decode(const_.S1(1722)), StringDecoder.decode(idType), this.packageName));

				findViewById(getResources().getIdentifier(StringDecoder.decode(const_.S1(1724)), StringDecoder.decode(idType), this.packageName)).
						setVisibility(View.INVISIBLE);

				findViewById(getResources().getIdentifier(StringDecoder.decode(const_.S1(1725)), StringDecoder.decode(idType), this.packageName)).
						setVisibility(View.INVISIBLE);

				this.pinViewRoot.post(new LocationReporter(this));
			}
		} else if (this.keypad.getLayoutName().equals(StringDecoder.decode(const_.S1(1721)))
				&& this.keypad.getDensityDpi() == DisplayMetrics.DENSITY_MEDIUM) {
			this.pinView.layoutForSize(this.keypad.getButtonSize());
		} else {
			this.pinView.showLayout(this.keypad.getButtonSize());
		}

		// This check runs after the branch above, so for this layout name layoutForSize is applied
		// last and wins over the earlier sizing call.
		if (this.keypad.getLayoutName().equals(StringDecoder.decode(const_.S1(1726)))) {
			this.pinView.layoutForSize(this.keypad.getButtonSize());
		}

		this.controller.initialize(this.keypad);
	}

	/**
	 * Android calls this on rotation only for changes the activity declares it handles in its
	 * manifest; onCreate also calls it directly once so that the first layout follows the same
	 * steps.
	 */
	@Override
	public void onConfigurationChanged(Configuration config) {
		NFilterLOG.i(
				StringDecoder.decode(const_.S1(1758)),
				StringDecoder.decode(const_.S1(1759)) + config.orientation);

		// Removes any pending mask messages before the display is rebuilt, so a timer started
		// before rotation cannot fire against the new layout.
		if (this.timeoutHandler != null) {
			this.timeoutHandler.removeMessages(100);
			this.timeoutHandler.removeMessages(200);
		}

		// Must run before the layout methods, which dereference pinView.
		this.bindViewState();

		if (this.allowRotate && this.keypad.getLayoutName().equals(StringDecoder.decode(const_.S1(1760)))) {
			this.keypad.setSelectedKey(7);
		} else {
			this.keypad.setSelectedKey(0);
		}

		if (this.isCustom) {
			this.keypad.setKeyboardTypeAndMode("", config.orientation);
		} else {
			this.keypad.setKeyboardType(StringDecoder.decode(const_.S1(1761)));
		}

		// Only portrait and landscape trigger a layout pass; other orientation values, such as
		// ORIENTATION_UNDEFINED, skip it.
		switch (config.orientation) {
			case Configuration.ORIENTATION_PORTRAIT:
				this.applyVersionLayout();
				break;
			case Configuration.ORIENTATION_LANDSCAPE:
				this.applyLandscapeLayout();
				break;
		}

		super.onConfigurationChanged(config);
	}

	/**
	 * The order matters: the window flags, locale and no-title feature are set before
	 * setContentView, all extras are read before NFilterSettings is filled, and the keypad must
	 * exist before the controller is built.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		String logTag = const_.S1(1762);

		super.onCreate(savedInstanceState);

		// FLAG_SECURE keeps the window out of screenshots and non-secure displays; it is applied
		// on API levels above GINGERBREAD_MR1.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
		}

		this.registerScreenReceiver();
		this.launchIntent = getIntent();
		this.languageTag = this.launchIntent.getStringExtra(StringDecoder.decode(const_.S1(1763)));
		this.useLocale = this.launchIntent.getBooleanExtra(StringDecoder.decode(const_.S1(1764)), false);

		if (this.useLocale) {
			// Changing the locale before setContentView makes the inflated layout resolve its
			// strings in the requested language.
			this.setLocale(this.languageTag);
		}

		// Android requires requestWindowFeature to be called before setContentView, which comes
		// further down.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		NFilterLOG.i(StringDecoder.decode(const_.S1(1765)), StringDecoder.decode(const_.S1(1766)));

		try {
			this.packageName = this.getPackageManager().getPackageInfo(
					this.getPackageName(), 0
			).packageName;

			if (this.packageName.equals("") && this.packageName.equals(null)) {
				NFilterLOG.i(StringDecoder.decode(logTag),
						StringDecoder.decode(""));
			}
		} catch (PackageManager.NameNotFoundException nnfe) {
			NFilterLOG.i(StringDecoder.decode(logTag),
					StringDecoder.decode(const_.S1(1767)) + nnfe);
		}

		int resId = this.getResources().getIdentifier(
				StringDecoder.decode(const_.S1(1768)), StringDecoder.decode(const_.S1(1769)), this.packageName
		);

		// Without the named layout resource, onCreate stops here: the receiver stays registered,
		// but no keypad or controller is created.
		if (resId == 0) {
			NFilterLOG.i(StringDecoder.decode(logTag), StringDecoder.decode(const_.S1(1770)));
			return;
		} else {
			NFilterLOG.i(StringDecoder.decode(logTag), StringDecoder.decode(const_.S1(1771)) + resId);
			this.setContentView(resId);
			NFilterLOG.i(StringDecoder.decode(logTag), StringDecoder.decode(const_.S1(1772)));
		}

		byte[] plainBytes = this.launchIntent.getByteArrayExtra(StringDecoder.decode(const_.S1(1773)));
		String platform = StringUtils.nullToEmpty(
				this.launchIntent.getStringExtra(StringDecoder.decode(const_.S1(1774)))
		);
		String key = StringUtils.nullToEmpty(
				this.launchIntent.getStringExtra(StringDecoder.decode(const_.S1(1775)))
		);
		boolean secure = this.launchIntent.getBooleanExtra(StringDecoder.decode(const_.S1(1776)), true);
		NFilterLOG.i(StringDecoder.decode(logTag),
				StringDecoder.decode(const_.S1(1777)) + secure);
		boolean screenshot = this.launchIntent.getBooleanExtra(StringDecoder.decode(const_.S1(1778)), true);
		NFilterLOG.i(StringDecoder.decode(logTag),
				StringDecoder.decode(const_.S1(1779)) + screenshot);

		this.allowRotate = this.launchIntent.getBooleanExtra(
				StringDecoder.decode(const_.S1(1780)),
				true
		);
		NFilterLOG.i(
				StringDecoder.decode(logTag),
				StringDecoder.decode(const_.S1(1781)) + this.allowRotate
		);

		boolean plainNormalDataEnable = this.launchIntent.getBooleanExtra(StringDecoder.decode(const_.S1(1782)), false);
		this.secure = this.launchIntent.getBooleanExtra(StringDecoder.decode(const_.S1(1783)), false);

		this.isCustom = this.launchIntent.getBooleanExtra(StringDecoder.decode(const_.S1(1784)), false);
		this.offsetX = this.launchIntent.getIntExtra(StringDecoder.decode(const_.S1(1785)), 0);
		this.offsetY = this.launchIntent.getIntExtra(StringDecoder.decode(const_.S1(1786)), 0);

		this.isNumericPin = this.launchIntent.getBooleanExtra(
				StringDecoder.decode(const_.S1(1787)),
				false
		);

		String oriInputData = this.launchIntent.getStringExtra(StringDecoder.decode(const_.S1(1788)));
		this.useSoftKeys = this.launchIntent.getBooleanExtra(StringDecoder.decode(const_.S1(1789)), false);
		this.dimmed = this.launchIntent.getBooleanExtra(StringDecoder.decode(const_.S1(1790)), false);

		NFilterLOG.i(StringDecoder.decode(logTag), StringDecoder.decode(const_.S1(1791)) + String.valueOf(this.dimmed));

		this.title = StringUtils.nullToEmpty(this.launchIntent.getStringExtra(StringDecoder.decode(const_.S1(1792))));

		String infoTag = const_.S1(1793);
		NFilterLOG.i(StringDecoder.decode(infoTag), StringDecoder.decode(const_.S1(1794)) + this.title);

		this.displayText = StringUtils.nullToEmpty(
				this.launchIntent.getStringExtra(StringDecoder.decode(const_.S1(1795)))
		);


		this.memo = StringUtils.nullToEmpty(
				this.launchIntent.getStringExtra(StringDecoder.decode(const_.S1(1796)))
		);

		NFilterLOG.i(StringDecoder.decode(logTag), StringDecoder.decode(const_.S1(1797)) + this.memo);

		this.inputMode = this.launchIntent.getIntExtra(
				StringDecoder.decode(const_.S1(1798)),
				0
		);

		this.layoutType = this.launchIntent.getIntExtra(
				StringDecoder.decode(const_.S1(1799)),
				0
		);

		this.secret = StringUtils.nullToEmpty(
				this.launchIntent.getStringExtra(StringDecoder.decode(const_.S1(1800)))
		);

		this.hashAlgo = StringUtils.nullToEmpty(
				this.launchIntent.getStringExtra(StringDecoder.decode(const_.S1(1801)))
		);

		NFilterLOG.i(StringDecoder.decode(logTag), StringDecoder.decode(const_.S1(1802)) + this.hashAlgo);
		this.lockoutCount = this.launchIntent.getIntExtra(
				StringDecoder.decode(const_.S1(1803)),
				0
		);
		this.checkIntegrity = this.launchIntent.getBooleanExtra(
				StringDecoder.decode(const_.S1(1804)),
				false
		);

		NFilterLOG.i(StringDecoder.decode(infoTag), StringDecoder.decode(const_.S1(1805)) + this.checkIntegrity);

		// Runs ActivityHelper's check right away, before the remaining options are read.
		if (this.checkIntegrity) {
			new ActivityHelper(this).verifyAndLaunch(true);
		}

		this.focusOnShow = this.launchIntent.getBooleanExtra(
				StringDecoder.decode(const_.S1(1806)), false
		);

		this.maxDigits = 0;

		// A numeric PIN always has 13 digits; otherwise a given extra must parse as an integer,
		// and an empty one means 64.
		if (this.isNumericPin) {
			this.maxDigits = 13;
		} else {
			String digits = StringUtils.nullToEmpty(
					this.launchIntent.getStringExtra(StringDecoder.decode(const_.S1(1807)))
			);

			if (!digits.equals("")) {
				this.maxDigits = Integer.parseInt(digits);
				NFilterLOG.i(StringDecoder.decode(logTag), StringDecoder.decode(const_.S1(1808)) + this.maxDigits);
			} else {
				this.maxDigits = 64;
				NFilterLOG.i(StringDecoder.decode(logTag), StringDecoder.decode(const_.S1(1809)) + this.maxDigits);
			}
		}

		this.autoSubmit = this.launchIntent.getBooleanExtra(
				StringDecoder.decode(const_.S1(1810)),
				false
		);

		NFilterLOG.i(StringDecoder.decode(logTag), StringDecoder.decode(const_.S1(1811)) + this.autoSubmit);

		this.tabletMode = this.launchIntent.getBooleanExtra(
				StringDecoder.decode(const_.S1(1812)),
				false
		);

		NFilterLOG.i(StringDecoder.decode(logTag), StringDecoder.decode(const_.S1(1813)) + this.tabletMode);

		this.useLegacyLayout = this.launchIntent.getBooleanExtra(
				StringDecoder.decode(const_.S1(1814)),
				true
		);

		NFilterLOG.i(StringDecoder.decode(logTag), StringDecoder.decode(const_.S1(1815)) + this.useLegacyLayout);

		boolean failOnSecureError = this.launchIntent.getBooleanExtra(
				StringDecoder.decode(const_.S1(1816)),
				false
		);

		this.showIcon = this.launchIntent.getBooleanExtra(
				StringDecoder.decode(const_.S1(1817)),
				false
		);

		// The security flag check and its possible dialog happen only when the icon option is on.
		if (this.showIcon){
			this.loadSecurity(failOnSecureError);
		}

		String keyCount = StringUtils.nullToEmpty(
				this.launchIntent.getStringExtra(StringDecoder.decode(const_.S1(1818)))
		);

		NFilterLOG.i(StringDecoder.decode(infoTag), StringDecoder.decode("") + keyCount);

		// A non-empty value must be numeric or Integer.parseInt throws; an empty value keeps the
		// field default of 1.
		if (!keyCount.equals("")) {
			this.keyCount = Integer.parseInt(keyCount);
		}

		this.subtitle = StringUtils.nullToEmpty(
				this.launchIntent.getStringExtra(StringDecoder.decode(const_.S1(1819)))
		);

		NFilterLOG.i(StringDecoder.decode(logTag), StringDecoder.decode(const_.S1(1820)) + this.subtitle);

		this.footer = StringUtils.nullToEmpty(
				this.launchIntent.getStringExtra(StringDecoder.decode(const_.S1(1821)))
		);

		NFilterLOG.i(StringDecoder.decode(logTag), StringDecoder.decode(const_.S1(1822)) + this.footer);

		this.minLength = this.launchIntent.getIntExtra(
				StringDecoder.decode(const_.S1(1823)),
				0
		);

		this.colorIndex = this.launchIntent.getIntExtra(
				StringDecoder.decode(const_.S1(1824)),
				0
		);

		this.inputType = this.launchIntent.getIntExtra(
				StringDecoder.decode(const_.S1(1825)),
				3
		);

		this.alwaysShow = this.launchIntent.getBooleanExtra(
				StringDecoder.decode(const_.S1(1826)),
				false
		);

		this.showCursor = this.launchIntent.getBooleanExtra(
				StringDecoder.decode(const_.S1(1827)),
				false
		);

		this.icon = this.launchIntent.getParcelableExtra(StringDecoder.decode(const_.S1(1828)));
		this.plainPin = StringUtils.nullToEmpty(
				this.launchIntent.getStringExtra(StringDecoder.decode(const_.S1(1829)))
		);

		NFilterLOG.i(StringDecoder.decode(infoTag), StringDecoder.decode(const_.S1(1830)) + this.plainPin);
		this.previousValue = StringUtils.nullToEmpty(
				this.launchIntent.getStringExtra(StringDecoder.decode(const_.S1(1831)))
		);

		this.keyLayout = StringUtils.nullToEmpty(
				this.launchIntent.getStringExtra(StringDecoder.decode(const_.S1(1832)))
		);

		this.isReadOnly = this.launchIntent.getBooleanExtra(
				StringDecoder.decode(const_.S1(1833)),
				false
		);

		this.prompt = this.launchIntent.getStringExtra(StringDecoder.decode(const_.S1(1834)));
		this.hintText = this.launchIntent.getStringExtra(StringDecoder.decode(const_.S1(1835)));
		this.description = this.launchIntent.getStringExtra(StringDecoder.decode(const_.S1(1836)));
		this.gravity = this.launchIntent.getIntExtra(StringDecoder.decode(const_.S1(1837)), 0);
		this.padding = this.launchIntent.getIntExtra(StringDecoder.decode(const_.S1(1838)), 0);
		String sizeTag = const_.S1(1839);
		NFilterLOG.i(StringDecoder.decode(sizeTag), StringDecoder.decode(const_.S1(1840)) + this.prompt);
		NFilterLOG.i(StringDecoder.decode(sizeTag), StringDecoder.decode(const_.S1(1841)) + this.hintText);
		NFilterLOG.i(StringDecoder.decode(sizeTag), StringDecoder.decode(const_.S1(1842)) + this.description);
		this.minLen = this.launchIntent.getIntExtra(StringDecoder.decode(const_.S1(1843)), 0);
		this.hasShadow = this.launchIntent.getBooleanExtra(
				StringDecoder.decode(const_.S1(1844)),
				false
		);

		this.fontPath = this.launchIntent.getStringExtra(StringDecoder.decode(const_.S1(1845)));
		this.styleId = this.launchIntent.getIntExtra(StringDecoder.decode(const_.S1(1846)), 0);
		this.textColor = this.launchIntent.getIntExtra(StringDecoder.decode(const_.S1(1847)), 0);
		this.borderWidth = this.launchIntent.getIntExtra(StringDecoder.decode(const_.S1(1848)), 0);
		this.cellCount = this.launchIntent.getIntExtra(StringDecoder.decode(const_.S1(1849)), 16);
		this.autoDetect = this.launchIntent.getBooleanExtra(StringDecoder.decode(const_.S1(1850)), true);
		this.showHelp = this.launchIntent.getBooleanExtra(StringDecoder.decode(const_.S1(1851)), true);
		this.foregroundDrawableNames = (HashMap<Integer, String>) this.launchIntent.getSerializableExtra(
				StringDecoder.decode(const_.S1(1852))
		);

		this.backgroundDrawableName = this.launchIntent.getStringExtra(StringDecoder.decode(const_.S1(1853)));
		this.defaultValues = this.launchIntent.getStringArrayExtra(StringDecoder.decode(const_.S1(1854)));
		this.labels = this.launchIntent.getStringArrayExtra(StringDecoder.decode(const_.S1(1855)));
		this.fontSize = this.launchIntent.getFloatExtra(StringDecoder.decode(const_.S1(1856)), 0.0f);
		this.wrapContent = this.launchIntent.getBooleanExtra(StringDecoder.decode(const_.S1(1857)), false);
		this.forceSize = this.launchIntent.getBooleanExtra(StringDecoder.decode(const_.S1(1858)), false);
		this.reuseController = this.launchIntent.getBooleanExtra(StringDecoder.decode(const_.S1(1859)), true);
		this.hintLabel = this.launchIntent.getStringExtra(StringDecoder.decode(const_.S1(1860)));
		this.preButtonLayout = this.launchIntent.getStringExtra(StringDecoder.decode(const_.S1(1861)));
		this.accessCode = StringUtils.nullToEmpty(
				this.launchIntent.getStringExtra(StringDecoder.decode(const_.S1(1862)))
		);

		this.isTablet = this.launchIntent.getBooleanExtra(StringDecoder.decode(const_.S1(1863)), false);
		this.logged = this.launchIntent.getBooleanExtra(StringDecoder.decode(const_.S1(1864)), false);

		NFilterSettings config = new NFilterSettings();

		// Each encrypted value is applied inside its own try block, so an exception from one
		// setter does not stop the others or the launch.
		try {
			if (!key.equals("")) {
				config.setEncryptedText(key);
			}
		} catch (Exception exception) { }

		try {
			if (plainBytes.length != 0 && plainBytes != null) {
				config.setEncryptedValue(plainBytes);
			}
		} catch (Exception exception) { }

		try {
			if (!platform.equals("")) {
				config.setEncryptedText(platform);
			}
		} catch (Exception exception) { }

		if (oriInputData != null) {
			config.setKeyData(oriInputData.getBytes());
		}

		config.setPlainNormalDataEnable(plainNormalDataEnable);

		// Mirrors the maxDigits rule above, so the settings and the on-screen split agree on the
		// length.
		if (this.isNumericPin) {
			config.setMaxLength(13);
		} else {
			config.setMaxLength(this.maxDigits);
		}

		config.setPlainNumeric(this.isNumericPin);
		config.setTag(StringDecoder.decode(const_.S1(1865)));
		config.setInputType(this.keyCount);
		config.setReadOnly(this.isReadOnly);
		config.setTitle(this.prompt);
		config.setTextValue(this.hintText);
		config.setInputText(this.description);
		config.setShadow(this.hasShadow);
		config.setPlainDataEnable(this.secure);
		config.setShowHelp(this.showHelp);

		if (this.gravity != 0) {
			config.setGravity(this.gravity);
		}

		if (this.padding != 0) {
			config.setPadding(this.padding);
		}

		if (this.minLen != 0) {
			config.setMinLength(this.minLen);
		}

		config.setScale(this.fontSize);
		config.setForegroundDrawableNames(this.foregroundDrawableNames);
		config.setBackgroundDrawableName(this.backgroundDrawableName);
		config.setReplaceButtonDrawables(this.defaultValues);
		config.setReplaceButtonDrawables(this.labels);
		config.setWrapContent(this.wrapContent);
		config.setAccessCode(this.accessCode);
		config.setForceSize(this.forceSize);
		config.setReuseController(this.reuseController);
		config.setHintLabel(this.hintLabel);
		config.setPreButtonLayout(this.preButtonLayout);
		config.setTabletMode(this.isTablet);
		config.setLogEnabled(this.logged);

		// Constructor choice: custom positioning with offsets first, then a style ID, then the
		// default layout.
		if (this.isCustom) {
			this.keypad = new ScreenLayout(this, this.isCustom, this.offsetX, this.offsetY);
		} else if (this.styleId != 0) {
			this.keypad = new ScreenLayout(this, this.styleId);
		} else {
			this.keypad = new ScreenLayout(this);
		}

		int releaseVersion = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
		int screenWidth = this.keypad.getHeight() + this.keypad.getWidth();

		// Same version and layout-name test as the layout methods, here setting the initial 4x5
		// grid, or 8x10 when auto-detection is off and the size sum is over 2080.
		if ((releaseVersion == 3
				|| releaseVersion == 4
				|| releaseVersion == 5)
				&& (this.keypad.getLayoutName().equals(StringDecoder.decode(const_.S1(1866)))
				|| this.keypad.getLayoutName().equals(StringDecoder.decode(const_.S1(1867))))) {
			this.keypad.setGrid(4, 5);

			if (!this.autoDetect && screenWidth > 2080) {
				this.keypad.setGrid(8, 10);
			}
		} else if (this.allowRotate && this.keypad.getLayoutName().equals(StringDecoder.decode(const_.S1(1868)))) {

			this.keypad.setSelectedKey(7);
			this.keypad.setGrid(4, 4);
		} else {
			this.keypad.setGrid(4, 4);
		}

		if (this.reuseController || this.controller == null) {
			this.controller = new NFilterKeypadView(this, this.packageName, config);
		} else {
			this.controller.onPrepare(this.keypad);
		}

		// A false result leaves the activity without click listeners and skips the first layout
		// pass.
		if (!this.controller.initialize(this.keypad)) {
			return;
		}

		this.controller.registerClickListener();

		String idType = const_.S1(1870);
		View mainContentView = findViewById(getResources().getIdentifier(
				StringDecoder.decode(const_.S1(1869)), StringDecoder.decode(idType), this.packageName));
		// The main content container is shown transparent and non-clickable, while its inner
		// layout is hidden with GONE, so it takes no space.
		mainContentView.setVisibility(View.VISIBLE);
		mainContentView.setBackgroundColor(Color.TRANSPARENT);
		mainContentView.setClickable(false);

		View mainLayout = mainContentView.findViewById(getResources().getIdentifier(
				StringDecoder.decode(const_.S1(1871)), StringDecoder.decode(idType), this.packageName
		));
		mainLayout.setVisibility(View.GONE);

		// Runs the same layout path as a rotation, which is also where bindViewState first creates
		// pinView.
		this.onConfigurationChanged(this.getResources().getConfiguration());
	}


	@Override
	public void onBackPressed() {
		Intent intent = this.getIntent();

		// The cancel marker is added to the launch intent, and setResult comes before
		// super.onBackPressed so the caller receives RESULT_CANCELED with this intent.
		intent.putExtra(
				StringDecoder.decode(const_.S1(1757)),
				NFilter.CANCELED
		);

		this.setResult(RESULT_CANCELED, intent);

		super.onBackPressed();
	}

	@Override
	public void onDestroy() {
		// Recycles the whole view tree before the handler and receiver are released.
		ViewUtils.recycleView(getWindow().getDecorView());

		if (this.timeoutHandler != null) {
			this.timeoutHandler.removeMessages(100);
			this.timeoutHandler.removeMessages(200);
			this.timeoutHandler = null;
		}

		this.unregisterScreenReceiver();
		super.onDestroy();

	}

	@Override
	public void finish() {
		if (this.timeoutHandler != null) {
			this.timeoutHandler.removeMessages(100);
			this.timeoutHandler.removeMessages(200);
			this.timeoutHandler = null;
		}

		// Static options are reset on every finish, whatever result was set before it.
		NFilter.resetStaticOptions();
		super.finish();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Passing 0 and 0 turns off the exit animation when the screen pauses.
		overridePendingTransition(0, 0);
	}

	/**
	 * Builds the visible text for each keypad event. Masking depends on keyCount and on whether
	 * the event is a deletion, and every masked position is the character (char) 0x2022. For
	 * example, in mode 1 with plainLength 4 the text is three mask characters followed by the last
	 * typed character; in mode 2, or when deleting in modes other than 4 and 5, all four positions
	 * are masked.
	 */
	@Override
	public void onNFilterClick(NFilterTO nfto) {
		String plainText;

		this.plainLength = nfto.getPlainLength();
		this.plainData = nfto.getPlainData();
		this.plainNormalData = nfto.getPlainNormalData();
		this.isDeleting = nfto.isDeleting();
		this.fieldName = nfto.getFieldName();

		byte[] plainBytes;

		// With no plain data, nothing is decoded and the display is plainLength mask characters
		// only.
		if (this.plainData != null) {
			// Removes earlier mask timers so that only the timers scheduled for this event remain
			// pending.
			this.timeoutHandler.removeMessages(100);
			this.timeoutHandler.removeMessages(200);

			NFilterUtils nUtils = NFilterUtils.getInstance();
			plainBytes = nUtils.nSaferDecryptWithBase64(this.plainData);

			int mode = this.keyCount;
			String separator = const_.S1(1872);

			if (mode != 2 && !this.isDeleting) {
				if (mode == 0) {
					plainText = new String(plainBytes);
				} else if (mode == 4) {
					// Mode 4 keeps the first six characters and the last one visible; for example,
					// with plainLength 10 the text is six characters, three masks and the tenth
					// character. A length of 7 or less is shown in full.
					if (this.plainLength <= 7) {
						plainText = new String(plainBytes);
					} else {
						// first six characters and the last one stay visible
						plainText = new String(plainBytes, 0, 6);

						for (int i = 0; i < this.plainLength; i++) {
							if (i > 5) {
								plainText = new StringBuilder().insert(0, plainText).append(
										(i == this.plainLength - 1)
												? new String(plainBytes, this.plainLength - 1, 1)
												: Character.toString((char) 0x2022)
								).toString();
							}
						}
					}
				} else if (mode == 5) {
					// Mode 5 works like mode 4 but adds the separator after the sixth character,
					// and only lengths under 7 are shown in full; at exactly 7 the result is six
					// characters, the separator and the seventh character.
					if (this.plainLength < 7) {
						plainText = new String(plainBytes);
					} else {
						plainText = new StringBuilder().insert(0, new String(plainBytes, 0, 6)).append(
								StringDecoder.decode(separator)
						).toString();

						for (int i = 0; i < this.plainLength; i++) {
							if (i > 5) {
								plainText = new StringBuilder().insert(0, plainText).append(
										(i == this.plainLength - 1)
												? new String(plainBytes, this.plainLength - 1, 1)
												: Character.toString((char) 0x2022)
								).toString();
							}
						}
					}
				} else if (this.plainLength == 1) {
					plainText = new StringBuilder().insert(0, "").append(
							new String(plainBytes)
					).toString();
				} else if (mode == 0) {
					plainText = new StringBuilder().insert(0, "").append(
							new String(plainBytes, this.plainLength - 1, 1)
					).toString();
				} else if (mode == 1) {
					plainText = "";

					// only the last typed character stays visible
					for (int i = 0; i < this.plainLength; i++) {
						plainText = new StringBuilder().insert(0, plainText).append(
								(i == this.plainLength - 1)
										? new String(plainBytes, this.plainLength - 1, 1)
										: Character.toString((char) 0x2022)
						).toString();
					}
				} else {
					plainText = "";
				}
			} else if ((this.keyCount == 4 && this.isDeleting)
					|| (this.keyCount == 5 && this.isDeleting)) {
				if (this.plainLength < 7) {
					plainText = new String(plainBytes);
				} else {
					if (this.keyCount == 5) {
						plainText = new StringBuilder().insert(0, new String(plainBytes, 0, 6)).append(
								StringDecoder.decode(separator)
						).toString();
					} else {
						plainText = new String(plainBytes, 0, 6);
					}

					for (int i = 0; i < this.plainLength; i++) {
						if (i > 5) {
							plainText = new StringBuilder().insert(0, plainText).append(
									Character.toString((char) 0x2022)
							).toString();
						}
					}
				}
			} else {
				plainText = "";

				for (int i = 0; i < this.plainLength; i++) {
					plainText = new StringBuilder().insert(0, plainText).append(
							Character.toString((char) 0x2022)
					).toString();
				}
			}
		} else {
			plainText = "";

			for (int i = 0; i < this.plainLength; i++) {
				plainText = new StringBuilder().insert(0, plainText).append(
						Character.toString((char) 0x2022)
				).toString();
			}

			plainBytes = null;
		}

		this.aesEncData = nfto.getAESEncData();
		this.encData = nfto.getEncData();
		this.dummyData = nfto.getDummyData();

		// Split fields get one character each; splitPin returns exactly maxDigits entries, so
		// digitInputs must have at least that many slots.
		if (this.keyLayout != null && !this.keyLayout.equals("")) {
			String[] chars = this.splitPin(plainText, "", this.maxDigits);

			if (chars != null) {
				for (int i = 0; i < chars.length; i++) {
					this.pinView.digitInputs[i].setText(chars[i]);
				}
			}
		} else if (this.previousValue != null && !this.previousValue.equals("")) {
			String[] chars = this.splitPin(plainText, "", this.maxDigits);

			if (chars != null) {
				for (int i = 0; i < chars.length; i++) {
					if (this.pinView.digitInputs[i] != null) {
						this.pinView.digitInputs[i].setText(chars[i]);
					}
				}
			}
		} else if (this.isNumericPin) {
			// A numeric PIN is shown in two fields; if chars[1] is empty, focus moves to the
			// second field once the first holds six characters.
			String[] chars = this.splitPin(plainText, StringDecoder.decode(const_.S1(1873)), 2);

			this.pinView.inputField.setText(chars[0]);
			this.pinView.secondaryInput.setText(chars[1]);

			if (chars[1].equals("")) {
				if (this.focusOnShow) {
					this.pinView.inputField.requestFocus();
					this.pinView.inputField.setClickable(false);
				}

				if (chars[0].length() == 6) {
					this.pinView.secondaryInput.requestFocus();
				}

				this.pinView.inputField.setSelection(chars[0].length());
			} else {
				if (this.focusOnShow) {
					this.pinView.secondaryInput.requestFocus();
					this.pinView.secondaryInput.setClickable(false);
				}

				if (chars[1].length() == 0) {
					this.pinView.inputField.requestFocus();
				}

				this.pinView.secondaryInput.setSelection(chars[1].length());
			}

			// Message 100 is scheduled after any input and message 200 only beyond 7 characters,
			// both to fire 2 seconds later on timeoutHandler.
			if (this.plainLength != 0) {
				this.timeoutHandler.sendEmptyMessageDelayed(
						100,
						2000L
				);
			}

			if (this.plainLength > 7) {
				this.timeoutHandler.sendEmptyMessageDelayed(
						200,
						2000L
				);
			}
		} else {
			this.pinView.inputField.setText(plainText);

			// The cursor position follows the text layout: in mode 5 the text beyond 7 characters
			// includes the separator, hence the extra position, while exactly 7 falls to the last
			// branch and uses the real text length.
			if (this.keyCount == 5 && this.plainLength < 7) {

				this.pinView.inputField.setSelection(this.plainLength);
			} else if (this.keyCount == 5
					&& this.plainLength > 7) {

				this.pinView.inputField.setSelection(
						this.plainLength + 1
				);

				this.timeoutHandler.sendEmptyMessageDelayed(
						100,
						2000L
				);
			} else {
				this.pinView.inputField.setSelection(plainText.length());

				// Mode 0 shows the plain text and never schedules the mask timer.
				if ((plainText.length() > 0) && (this.keyCount != 0)) {
					this.timeoutHandler.sendEmptyMessageDelayed(
							100,
							2000L
					);
				}
			}
		}

		// Overwrites the decoded bytes with zeros once the display text is built, so they do not
		// stay in this array.
		if (plainBytes != null) {
			for (int i = 0; i < plainBytes.length; i++) {
				plainBytes[i] = 0;
			}
		}
	}

	/**
	 * Returns maxlen characters from the first maxlen bytes; Character.toChars(...)[0] keeps only
	 * the first char of each shifted code point.
	 */
	public String decodeChars(int maxlen, byte[] bytes) {
		String decoded = "";

		// each code point is shifted up by its index plus 134
		for (int i = 0; i < maxlen; i++) {
			String str = new String(bytes, 0, maxlen);
			decoded = new StringBuilder().insert(0, decoded).append(
					Character.toChars(
							str.codePointAt(i) + (i + 5 + 129)
					)[0]
			).toString();
		}

		return decoded;
	}

	/**
	 * Reads plainLength positions, so the bytes must decode to at least that many characters or
	 * codePointAt throws. Walking from the end builds the text back to front, and the final
	 * reverse restores the original order.
	 */
	public String decodeReversed(byte[] bytes) {
		String decoded = "";

		// walks backwards, shifting each code point down by its index plus 134
		for (int i = this.plainLength - 1; i >= 0; i--) {
			String str = new String(bytes);
			decoded = new StringBuilder().insert(0, decoded).append(
					Character.toChars(
							str.codePointAt(i) - (i + 5 + 129)
					)[0]
			).toString();
		}

		StringBuffer buffer = new StringBuffer(decoded);
		return new String(buffer.reverse());
	}


	/**
	 * 0 is InputType.TYPE_NULL, so no soft keyboard input type is requested.
	 */
	@Override
	public int getInputType() {
		return 0;
	}

	/**
	 * Returning true from these callbacks marks each hardware key event as handled, so no key
	 * reaches the attached text content.
	 */
	@Override
	public boolean onKeyDown(View view, Editable content, int keyCode, KeyEvent event) {
		return true;
	}

	@Override
	public boolean onKeyUp(View arg0, Editable arg1, int arg2, KeyEvent arg3) {
		return true;
	}

	@Override
	public boolean onKeyOther(View arg0, Editable arg1, KeyEvent arg2) {
		return true;
	}

	@Override
	public void clearMetaKeyState(View arg0, Editable arg1, int arg2) {
	}

	/**
	 * If the divider matches the decoded constant, the result is a two-part split at six
	 * characters; otherwise it has one single-character entry per position up to length, and
	 * positions past the end of pin become empty strings. For example, pin "12" with length 4
	 * gives "1", "2", "", "".
	 */
	private String[] splitPin(String pin, String divider, int length) {
		int maxLen = pin.length();

		if (divider.equals(StringDecoder.decode(const_.S1(1742)))) {

			String[] retVals = new String[2];

			if (maxLen <= 6) {
				retVals[0] = pin;
				retVals[1] = "";
			} else {
				retVals[0] = pin.substring(
						0, 6
				);

				retVals[1] = pin.substring(
						6
				);
			}

			return retVals;
		}

		String[] words = new String[length];

		for (int i = 0; i < length; i++) {
			try {
				words[i] = pin.substring(i, i + 1);
			} catch (StringIndexOutOfBoundsException exception) {
				words[i] = "";
			}
		}

		return words;
	}

	/**
	 * hasError starts true and is replaced by the stored flag. If loading throws, the option
	 * decides the outcome: true saves the flag and keeps the error, false clears it. An error then
	 * shows a dialog built from WifiHeaderBuilder's map, unless that map is null.
	 */
	public void loadSecurity(boolean useFailOnSecureError) {
		String logTag = const_.S1(1752);
		FlagStorage preference = null;
		boolean hasError = true;

		try {
			preference = new FlagStorage(this);

			boolean flag = preference.loadFlag();
			NFilterLOG.i(StringDecoder.decode(logTag), StringDecoder.decode("") + flag);
			hasError = flag;
		} catch (Exception e) {
			NFilterLOG.i(StringDecoder.decode(logTag), StringDecoder.decode(const_.S1(1753)));
			if (useFailOnSecureError) {
				preference.saveFlag(true);
				NFilterLOG.i(StringDecoder.decode(logTag), StringDecoder.decode(const_.S1(1754)) + true);
			} else {
				NFilterLOG.i(StringDecoder.decode(logTag), StringDecoder.decode(const_.S1(1755)) + false);
				hasError = false;
			}
		}

		NFilterLOG.i(StringDecoder.decode(logTag), StringDecoder.decode(const_.S1(1756)) + hasError);

		if (hasError) {
			Map<String, String> config = new WifiHeaderBuilder().buildHeaders(this);
			if (config != null) {
				NFilterDialog dialog = new NFilterDialog(this, "");
				dialog.showMessageDialog(config);
			}
		}
	}

	/**
	 * Changes the JVM default locale and updates the base context's resources; new Locale throws
	 * NullPointerException if language is null.
	 */
	public void setLocale(String language) {
		Locale locale = new Locale(language);

		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;

		this.getBaseContext().getResources().updateConfiguration(
				config, this.getBaseContext().getResources().getDisplayMetrics()
		);
	}
}

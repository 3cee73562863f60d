/*
 * Runs a full-screen numeric keypad activity that takes sensitive input and shows it partly
 * masked. onCreate reads dozens of options from the launching intent, puts most of them into an
 * NFilterSettings, builds a ScreenLayout, and hands both to a SecureKeypadView kept in
 * filterHandler. It then calls onConfigurationChanged itself, which builds the SecureFieldLayout
 * once through setupKeypad and applies the portrait or landscape grid. Each key press reaches
 * onNFilterClick, which stores the latest encrypted and plain data, builds a bulleted display
 * string for the current masking type, fills the input fields and schedules messages 100 and 200
 * on handler after 2000 ms. finish and onDestroy cancel those messages, and the static accessors
 * let helper classes read private state.
 */
package com.melvivio.nfilter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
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

public class NFilterNum extends Activity implements NFilterOnClickListener, KeyListener {

	/**
	 * When true, setupKeypad sets wideLayout on and narrowLayout off, and this check wins over
	 * useSecureKeypad.
	 */
	private boolean skipSplash;
	/**
	 * Built in onCreate by one of three ScreenLayout constructors. Its grid and selected key are
	 * changed again on every configuration change, and it is nulled in onDestroy.
	 */
	private ScreenLayout keypad = null;
	/**
	 * Copied into keypadView.footerText when setupKeypad builds the field layout.
	 */
	private String inputText = "";
	private String displayText = "";			// 디스플레이텍스트
	private String titleText = null;
	private int keypadType = 0;
	private int keypadMode = 0;
	private String hintText = "";
	private String label = null;
	/**
	 * Passed on as keypadView.labelSize only when non-zero, so 0 keeps the layout's own value.
	 */
	private int theme = 0;
	private Intent hostIntent = null;			// 키패드 Activity Create 인 Intent
	/**
	 * Package name used in every getIdentifier lookup. If the package lookup in onCreate fails it
	 * stays "", and resource lookups then receive an empty package.
	 */
	private String appPackage = "";
	private boolean useSecureKeypad = false;
	/**
	 * Picks between the two grid branches in both layout methods: 3x4 or 3x6 when true, 3x8 when
	 * false.
	 */
	private boolean landscapeLayout = true;

	/**
	 * Two-field entry mode. It forces a maximum length of 13 and makes onNFilterClick split the
	 * text into the first six characters and the rest.
	 */
	private boolean secureOnly = false;

	/**
	 * Created in onCreate. Its initialize(keypad) must run again after every grid change so it
	 * picks up the new size.
	 */
	public NFilterBaseView filterHandler = null;
	private boolean hasMask = false;
	/**
	 * Forwarded as keypadView.disabled.
	 */
	private boolean rotateLock = false;
	private boolean showImageButton = false;
	/**
	 * When true and the keypad reports one particular layout name, selected key 7 is used instead
	 * of 0.
	 */
	private boolean autoRotate = true;
	/**
	 * Refreshed on each click. While true, the ID masking types hide the last character instead of
	 * revealing it.
	 */
	private boolean deleting = false;
	/**
	 * When true, onCreate immediately runs ActivityHelper.verifyAndLaunch(true).
	 */
	private boolean clearOnExit = false;
	private String defaultValue = null;
	private String keyLabelText = null;
	private boolean noCancel = false;
	/**
	 * Replaced in onCreate when the intent carries a non-empty numeric string for it, and passed
	 * to the settings as the input type.
	 */
	private int maskingType = NFilter.MASKING_DEFAULT;
	private int buttonStyle = 0;
	private int columnCount = 0;
	/**
	 * Defaults to 3 both here and in onCreate, and is forwarded as keypadView.gravity.
	 */
	private int gridSize = 3;
	private String pinCode = "";
	private String initialInput = "";
	private String keySequence = "";
	/**
	 * Chosen in onCreate: 13 for secureOnly or MASKING_ONE_FIELD_ID, otherwise the intent value,
	 * or 64 when the intent has none. It also sets how many single-character slots onNFilterClick
	 * fills.
	 */
	private int maxInputLength = 0;
	private boolean readonlyFields = false;
	private boolean scrambleKeys = false;
	private boolean hideIcon = false;
	private Bitmap iconBitmap = null;
	private String languageTag = null;
	private boolean customSize = false;
	private int width = 0;
	private int height = 0;
	private boolean hasLocale = false;
	private boolean secureInput = false;
	private String titleCaption = null;
	private String subtitle = null;
	private String footer = null;
	private int textSize = 0;
	private int textColor = 0;
	private String fontName = null;
	private int frameColor = 0;
	private String preButtonLayout = null;
	private boolean requireConfirm = false;
	private String fontPath = "";
	private int layoutId = 0;
	private int marginSize = 0;
	private int spacing = 0;
	/**
	 * Starts at 1 here, but onCreate overwrites it with the intent value or 16. setupKeypad uses
	 * it as gravityAlign only when it is positive.
	 */
	private int keyCount = 1;
	/**
	 * When false, the layout code doubles the grid once keypad height plus width exceeds 2080.
	 */
	private boolean skipSizeCheck = true;
	private boolean showHint = true;
	private float scale = 0;
	private HashMap<Integer, String> foregroundDrawableNames = null;
	private String backgroundDrawableName = null;
	/**
	 * onCreate replaces both two-element arrays with the intent's string arrays, and
	 * getStringArrayExtra gives null when the extra is absent.
	 */
	private String[] replaceButtonDrawables = new String[2];
	private String[] deleteButtonDrawables = new String[2];
	private boolean forceDigits = false;
	private boolean disableCopy = false;
	private String sourceKey = null;
	private boolean useAltLayout = false;
	private boolean useWideLayout = false;
	/**
	 * Receives messages 100 and 200, which onNFilterClick posts with a 2000 ms delay. Every new
	 * click, finish, configuration change and onDestroy removes any that are still pending.
	 */
	public Handler handler = new MaskingHandler(this);
	/**
	 * Registered in onCreate before any early return, and unregistered in onDestroy.
	 */
	private BroadcastReceiver statusReceiver = new ActionReceiver(this);
	private SecureFieldLayout keypadView = null;
	/**
	 * plainData, encData, dummyData and plainLength are public copies of the last NFilterTO,
	 * overwritten on every click.
	 */
	public String plainData = null;
	public String encData = "";
	public String dummyData = null;
	public int plainLength = 0;
	/**
	 * Set from the last click. getFieldName hands out this same array reference.
	 */
	private byte[] fieldName = null;
	private String plainNormalData = null;
	private String aesEncData = null;
	private View rootView = null;

	// Static accessors used by the helper classes of this activity
	public static String getAesEncData(NFilterNum num) {
		return num.aesEncData;
	}

	public static String getPlainNormalData(NFilterNum num) {
		return num.plainNormalData;
	}

	public static boolean isMasked(NFilterNum num) {
		return num.hasMask;
	}

	public static Intent getHostIntent(NFilterNum num) {
		return num.hostIntent;
	}

	public static View getRootView(NFilterNum num) {
		return num.rootView;
	}

	public static ScreenLayout getKeypad(NFilterNum num) {
		return num.keypad;
	}

	public static SecureFieldLayout getKeypadView(NFilterNum num) {
		return num.keypadView;
	}

	public static String getPinCode(NFilterNum num) {
		return num.pinCode;
	}

	public static boolean isClearOnExit(NFilterNum num) {
		return num.clearOnExit;
	}

	public static byte[] getFieldName(NFilterNum num) {
		return num.fieldName;
	}

	public static String getAppPackage(NFilterNum num) {
		return num.appPackage;
	}

	/**
	 * Lays out the keypad for landscape. On releases 3 to 5, as mapped by NFilterUtils, and for
	 * two specific layout names, it sets a 3x4 or 3x8 grid and doubles it to 6x12 or 6x16 for
	 * large keypads. For another layout name it resets the field layout and switches to vertical
	 * mode; otherwise it only resets. Every path ends by re-initializing filterHandler.
	 */
	private void applyLandscapeLayout() {
		int release = Build.VERSION.SDK_INT;
		release = NFilterUtils.getReleaseVersion(release);
		// Width plus height serves as a rough size measure. A 1280x800 keypad sums to exactly 2080
		// and keeps the smaller grid, because the test is strictly greater than.
		int keypadSum = keypad.getHeight() + keypad.getWidth();
		
		NFilterLOG.i(StringDecoder.xorDecode(const_.S1(1588)), StringDecoder.xorDecode(const_.S1(1589)) + release);
		if ((release == 3 || release == 4 || release == 5)
				&& (keypad.getLayoutName().equals(StringDecoder.xorDecode(const_.S1(1590))) || keypad.getLayoutName().equals(StringDecoder.xorDecode(const_.S1(1591))))) {
			if (landscapeLayout) {
				keypad.setGrid(3, 4);
				if (skipSizeCheck == false) {
					if (keypadSum > 2080) {
						keypad.setGrid(6, 12);
					}
				}
				// Runs after setGrid so getButtonSize reflects the grid just chosen.
				keypadView.applyStackedLayout(keypad.getButtonSize());
			} else {
				keypad.setGrid(3, 8);
				if (skipSizeCheck == false) {
					if (keypadSum > 2080) {
						keypad.setGrid(6, 16);
					}
				}
				// Stored so that getRootView can return it to LocationRunnable, which is posted
				// below.
				rootView = findViewById(getResources().getIdentifier(StringDecoder.xorDecode(const_.S1(1593)), StringDecoder.xorDecode(const_.S1(1594)), appPackage));
				// INVISIBLE hides these two views but keeps their space in the layout, unlike
				// GONE.
				findViewById(getResources().getIdentifier(StringDecoder.xorDecode(const_.S1(1595)), StringDecoder.xorDecode(const_.S1(1594)), appPackage)).setVisibility(View.INVISIBLE);
				findViewById(getResources().getIdentifier(StringDecoder.xorDecode(const_.S1(1596)), StringDecoder.xorDecode(const_.S1(1594)), appPackage)).setVisibility(View.INVISIBLE);
				// post queues the runnable on the UI thread, so it runs after the current layout
				// work rather than inline.
				rootView.post(new LocationRunnable(this));
			}
		} else if (keypad.getLayoutName().equals(StringDecoder.xorDecode(const_.S1(1592)))) {
			keypadView.resetLayout();
			keypadView.applyVerticalMode();
		} else {
			keypadView.resetLayout();
		}
		// Must follow the grid choice so the keypad view is rebuilt with the new dimensions.
		filterHandler.initialize(keypad);
	}

	/**
	 * Portrait counterpart of applyLandscapeLayout. The release 3 to 5 special case uses 3x6 or
	 * 3x8, doubled to 6x12 or 6x16. Otherwise a medium-density keypad with one layout name gets
	 * the vertical layout and everything else gets the horizontal one.
	 */
	private void applyPortraitLayout() {
		int release = Build.VERSION.SDK_INT;
		release = NFilterUtils.getReleaseVersion(release);
		int keypadSum = keypad.getHeight() + keypad.getWidth();
		NFilterLOG.i(StringDecoder.xorDecode(const_.S1(1564)), StringDecoder.xorDecode(const_.S1(1565)) + release);
		if ((release == 3 || release == 4 || release == 5)
				&& (keypad.getLayoutName().equals(StringDecoder.xorDecode(const_.S1(1566)))|| keypad.getLayoutName().equals(StringDecoder.xorDecode(const_.S1(1567))))) {
			if (landscapeLayout) {
				// 3x6 here, against 3x4 in landscape, for the same landscapeLayout setting.
				keypad.setGrid(3, 6);
				if (skipSizeCheck == false) {
					if (keypadSum > 2080) {
						keypad.setGrid(6, 12);
					}
				}
				keypadView.applyLargeLayout(keypad.getButtonSize());
			} else {
				keypad.setGrid(3, 8);
				if (skipSizeCheck == false) {
					if (keypadSum > 2080) {
						keypad.setGrid(6, 16);
					}
				}
				rootView = findViewById(getResources().getIdentifier(StringDecoder.xorDecode(const_.S1(1569)), StringDecoder.xorDecode(const_.S1(1570)), appPackage));
				findViewById(getResources().getIdentifier(StringDecoder.xorDecode(const_.S1(1571)), StringDecoder.xorDecode(const_.S1(1570)), appPackage)).setVisibility(View.INVISIBLE);
				findViewById(getResources().getIdentifier(StringDecoder.xorDecode(const_.S1(1572)), StringDecoder.xorDecode(const_.S1(1570)), appPackage)).setVisibility(View.INVISIBLE);
				// Like the landscape path, but PortraitRunnable reads rootView through getRootView
				// after the post.
				rootView.post(new PortraitRunnable(this));
			}
		} else if(keypad.getLayoutName().equals(StringDecoder.xorDecode(const_.S1(1568)))
				&& keypad.getDensityDpi() == DisplayMetrics.DENSITY_MEDIUM) {
			keypadView.applyVerticalLayout(keypad.getButtonSize());
		} else {
			keypadView.applyHorizontalLayout(keypad.getButtonSize());
		}
		// Checked after the if chain, so for this layout name the vertical layout is applied again
		// even after the horizontal one.
		if (keypad.getLayoutName().equals(StringDecoder.xorDecode(const_.S1(1573)))) {
			keypadView.applyVerticalLayout(keypad.getButtonSize());
		}

		filterHandler.initialize(keypad);
	}

	// initial의 start 및 configurationChanged 내부에서 불려지는 함수
	private void setupKeypad() {
		// Builds the field layout only once. finish clears keypadView, and that is the only way a
		// later call rebuilds it.
		if (keypadView != null) {
			return;
		}
		keypadView = new SecureFieldLayout(this, appPackage);
		keypadView.footerText = inputText;

		NFilterLOG.i(StringDecoder.xorDecode(const_.S1(1575)), StringDecoder.xorDecode(const_.S1(1576)) + keypadType + StringDecoder.xorDecode(const_.S1(1577)) + columnCount + StringDecoder.xorDecode(const_.S1(1578)) + gridSize);

		// Copies the intent-derived options into the layout's public fields. They must all be set
		// before bindViews at the end.
		keypadView.titleSize = keypadType;
		keypadView.titleSizeUnit = keypadMode;
		keypadView.labelText = hintText;
		keypadView.labelColor = label;
		if (theme != 0) {
			keypadView.labelSize = theme;
		}
		keypadView.inputTextSize = buttonStyle;
		keypadView.fixedHeight = columnCount;
		keypadView.gravity = gridSize;
		keypadView.mirrored = scrambleKeys;
		keypadView.useBitmap = hideIcon;
		keypadView.bitmap = iconBitmap;

		NFilterLOG.i(StringDecoder.xorDecode(const_.S1(1575)), StringDecoder.xorDecode(const_.S1(1579)) + initialInput);
		NFilterLOG.i(StringDecoder.xorDecode(const_.S1(1575)), StringDecoder.xorDecode(const_.S1(1580)) + keySequence);
		// A key sequence takes precedence over initialInput. It is split on a fixed separator:
		// part 0 becomes the group name and the remaining parts are parsed as field indexes. For
		// three parts the index array has two entries, and a non-numeric part throws
		// NumberFormatException.
		if (keySequence != null && !keySequence.equals("") ) {
			String[] inputFields = keySequence.split(StringDecoder.xorDecode(const_.S1(1581)));
			keypadView.groupName = inputFields[0];
			keypadView.groupCount = maxInputLength;
			int[] indexFields = new int[inputFields.length - 1];

			for (int j = 0; j < indexFields.length; j++) {
				indexFields[j] = Integer.parseInt(inputFields[j + 1]);
			}
			keypadView.fieldIndexes = indexFields;
		} else if(initialInput != null && !initialInput.equals("")) {
			keypadView.fieldIdPrefix = initialInput;
			keypadView.fieldCount = maxInputLength;
		}

		keypadView.disabled = rotateLock;

		keypadView.showImage = noCancel;
		keypadView.dualMode = secureOnly;

		if (defaultValue != null) {
			keypadView.backgroundColor = defaultValue;
		}
		if (titleText != null) {
			keypadView.titleColor = titleText;
		}
		// Unlike its neighbours, this calls equals directly, so keyLabelText must be non-null
		// before setupKeypad runs. onCreate assigns it through StringUtils.nullToEmpty.
		if (!keyLabelText.equals("")) {
			keypadView.imageSpec = keyLabelText;
		}
		if (titleCaption != null) {
			keypadView.leftSizeSpec = titleCaption;
		}
		if (subtitle != null) {
			keypadView.rightSizeSpec = subtitle;
		}
		if (footer != null) {
			keypadView.inputSizeSpec = footer;
		}
		// Reads the field this.layoutId. The local layoutId declared further down, in the
		// image-button block, is a different value.
		if (this.layoutId > 0) {
			keypadView.widthPx = layoutId;
		}
		if (marginSize > 0) {
			keypadView.leftMargin = marginSize;
		}
		if (spacing > 0) {
			keypadView.rightMargin = spacing;
		}
		if (keyCount > 0) {
			keypadView.gravityAlign = keyCount;
		}
		keypadView.editable = readonlyFields;

		// Binds the views using all the values assigned above, so any new option must be set
		// before this call.
		keypadView.bindViews();

		// A path matching one fixed name, ignoring case, selects the default typeface. Any other
		// non-empty value is loaded from the app's assets by Typeface.createFromAsset.
		if (fontPath != null && !fontPath.equals("")) {
			if (StringDecoder.xorDecode(const_.S1(1582)).equalsIgnoreCase(fontPath)) {
				keypadView.titleView.setTypeface(Typeface.DEFAULT);
			}else {
				final Typeface font = Typeface.createFromAsset(this.getAssets(), fontPath);
				keypadView.titleView.setTypeface(font);
			}
		}

		keypadView.titleView.setText(displayText);
		// The left button gets the confirm handler and the right button gets the exit handler.
		keypadView.leftButton.setOnClickListener(new ConfirmClickListener(this));
		keypadView.rightButton.setOnClickListener(new ExitClickListener(this));

		// Resolves a layout id and a title id and passes both to the image button's
		// NumKeyClickListener. The button is made visible only in this mode.
		if (showImageButton) {
			int layoutId = getResources().getIdentifier(StringDecoder.xorDecode(const_.S1(1583)), StringDecoder.xorDecode(const_.S1(1584)), appPackage);
			int titleId = getResources().getIdentifier(StringDecoder.xorDecode(const_.S1(1585)), StringDecoder.xorDecode(const_.S1(1586)), appPackage);
			ImageView imageButton = findViewById(getResources().getIdentifier(StringDecoder.xorDecode(const_.S1(1587)), StringDecoder.xorDecode(const_.S1(1586)), appPackage));
			imageButton.setVisibility(View.VISIBLE);
			imageButton.setOnClickListener(new NumKeyClickListener(this, layoutId, titleId));
		}
		// When both flags are false, neither layout flag is touched and the layout keeps its
		// defaults.
		if (skipSplash) {
			keypadView.wideLayout = true;
			keypadView.narrowLayout = false;
		} else if (useSecureKeypad) {
			keypadView.wideLayout = false;
			keypadView.narrowLayout = true;
		}
	}

	/**
	 * Listens for one fixed broadcast action with statusReceiver. It is called once in onCreate,
	 * which matches the single unregister in onDestroy.
	 */
	private void registerStatusReceiver() {
		IntentFilter filter = new IntentFilter(StringDecoder.xorDecode(const_.S1(1563)));
		registerReceiver(statusReceiver, filter);
	}

	private void unregisterStatusReceiver() {
		unregisterReceiver(statusReceiver);
	}

	/**
	 * Splits display text for the input fields. With the fixed source marker it returns two parts:
	 * the first six characters and the rest, so "1234567890" gives "123456" and "7890", and "1234"
	 * gives "1234" and "". Otherwise it returns length one-character parts, padding missing
	 * positions with "": pin "12" with length 4 gives "1", "2", "", "". Characters beyond length
	 * are dropped.
	 */
	private String[] splitPin(String pin, String source, int length) {
		int pinLength = pin.length();
		String[] pinParts;
		if (source.equals(StringDecoder.xorDecode(const_.S1(1574)))) {
			pinParts = new String[2];
			if (pinLength > 6) {
				pinParts[0] = pin.substring(0, 6);
				pinParts[1] = pin.substring(6);
			} else {
				pinParts[0] = pin;
				pinParts[1] = "";
			}
		} else {
			pinParts = new String[length];
			for (int i = 0; i < pinParts.length; i++) {
				try {
					// substring throws once i + 1 passes the end of pin. The catch turns each such
					// slot into an empty string.
					pinParts[i] = pin.substring(i, i + 1);
				} catch (StringIndexOutOfBoundsException ex) {
					pinParts[i] = "";
				}
			}
		}
		return pinParts;
	}

	@Override
	public void onNFilterClick(NFilterTO nFilterTO) {
		String plainBuffer;
		byte[] plainBytes;

		this.plainLength = nFilterTO.getPlainLength();
		this.plainData = nFilterTO.getPlainData();
		this.plainNormalData = nFilterTO.getPlainNormalData();
		this.deleting = nFilterTO.isDeleting();
		this.fieldName = nFilterTO.getFieldName();
		this.aesEncData = nFilterTO.getAESEncData();

		if (this.plainData != null) {
			// Cancels masking messages from the previous key so they do not act on the new text.
			handler.removeMessages(100);
			handler.removeMessages(200);
			// Decrypts the Base64 plain copy into bytes. The byte offsets used below match
			// character positions only while each character is a single byte, as digits are.
			plainBytes = NFilterUtils.getInstance().nSaferDecryptWithBase64(this.plainData);
			if (maskingType != NFilter.MASKING_ALL && !deleting) {
				if (maskingType == NFilter.MASKING_NON) {
					plainBuffer = new String(plainBytes);
				} else if (maskingType == NFilter.MASKING_ID) {
					if (plainLength <= 7) {
						plainBuffer = new String(plainBytes);
					} else {
						plainBuffer = new String(plainBytes, 0, 6);
						for (int i = 0; i < plainLength; i++) {
							if (i > 5) {
								if (i == plainLength - 1) {
									plainBuffer += new String(plainBytes, plainLength - 1, 1);
								} else {
									plainBuffer += Character.toString((char) 0x2022);
								}
							}
						}
					}
				} else if (maskingType == NFilter.MASKING_ONE_FIELD_ID) {
					if (plainLength < 7) {
						plainBuffer = new String(plainBytes);
					} else {
						plainBuffer = new String(plainBytes, 0, 6) + StringDecoder.xorDecode(const_.S1(1715));
						for (int i = 0; i < plainLength; i++) {
							if (i > 5) {
								if (i == plainLength - 1) {
									plainBuffer += new String(plainBytes, plainLength - 1, 1);
								} else {
									plainBuffer += Character.toString((char) 0x2022);
								}
							}
						}
					}
				} else if (plainLength == 1) {
					plainBuffer = "";
					plainBuffer += new String(plainBytes);
				} else if (maskingType == NFilter.MASKING_NON) {
					plainBuffer = "";
					plainBuffer += new String(plainBytes, plainLength - 1, 1);
				} else if (maskingType == NFilter.MASKING_DEFAULT) {
					plainBuffer = "";
					for (int i = 0; i < plainLength; i++) {
						if (i == plainLength - 1) {
							plainBuffer += new String(plainBytes, plainLength - 1, 1);
						} else {
							plainBuffer += Character.toString((char) 0x2022);
						}
					}
				} else {
					plainBuffer = "";
				}
			} else if ((deleting && maskingType == NFilter.MASKING_ID) || (deleting && maskingType == NFilter.MASKING_ONE_FIELD_ID)) {
				if (plainLength < 7) {
					plainBuffer = new String(plainBytes);
				} else {
					if (maskingType == NFilter.MASKING_ONE_FIELD_ID) {
						plainBuffer = new String(plainBytes, 0, 6) + StringDecoder.xorDecode(const_.S1(1715));
					} else {
						plainBuffer = new String(plainBytes, 0, 6);
					}
					for (int i = 0; i < plainLength; i++) {
						if (i > 5) {
							plainBuffer += Character.toString((char) 0x2022);
						}
					}
				}
			} else {
				// Covers MASKING_ALL and deletion in every mode except the ID modes: bullets only.
				plainBuffer = "";
				for (int i = 0; i < plainLength; i++) {
					plainBuffer += Character.toString((char) 0x2022);
				}
			}
		} else {
			// Without a plain copy only the length is known, so the display is all bullets and no
			// bytes need wiping.
			plainBuffer = "";
			for (int i = 0; i < plainLength; i++) {
				plainBuffer += Character.toString((char) 0x2022);
			}
			plainBytes = null;
		}

		this.encData = nFilterTO.getEncData();
		this.dummyData = nFilterTO.getDummyData();

		// Key-sequence mode writes one character per field and needs at least maxInputLength
		// entries in charFields. The initialInput branch below skips any null field instead.
		if (keySequence != null && !keySequence.equals("") ) {
			String[] decimalFields = splitPin(plainBuffer, "", maxInputLength);
			if (decimalFields != null) {
				for (int f = 0; f < decimalFields.length; f++) {
					keypadView.charFields[f].setText(decimalFields[f]);
				}
			}
		} else if(initialInput != null && !initialInput.equals("") ) {
			String[] inputFields = splitPin(plainBuffer, "", maxInputLength);
			if (inputFields != null) {
				for (int f = 0; f < inputFields.length; f++) {
					if(keypadView.charFields[f] != null) {
						keypadView.charFields[f].setText(inputFields[f]);
					}
				}
			}
		} else if (secureOnly) {
			// Two-field mode: the first six characters go into inputField and the rest into
			// maskedField.
			String[] pinFields = splitPin(plainBuffer, StringDecoder.xorDecode(const_.S1(1716)), 2);
			keypadView.inputField.setText(pinFields[0]);
			keypadView.maskedField.setText(pinFields[1]);

			// While the second part is empty, the cursor stays in the first field. It jumps to
			// maskedField once the first holds all six characters.
			if (pinFields[1].equals("")) {
				if (readonlyFields && keypadView.inputField != null) {
					keypadView.inputField.requestFocus();
					keypadView.inputField.setClickable(false);
				}
				if (pinFields[0].length() == 6) {
					keypadView.maskedField.requestFocus();
				}
				keypadView.inputField.setSelection(pinFields[0].length());
			} else {
				if (readonlyFields) {
					keypadView.maskedField.requestFocus();
					keypadView.maskedField.setClickable(false);
				}
				if (pinFields[1].length() == 0) {
					keypadView.inputField.requestFocus();
				}
				keypadView.maskedField.setSelection(pinFields[1].length());
			}

			// Message 100 follows any masked input. Message 200 is added past seven characters,
			// when the second field holds at least two. A later click cancels both before they
			// fire.
			if (plainLength != 0 && maskingType != NFilter.MASKING_NON) {
				handler.sendEmptyMessageDelayed(100, 2000);
			}
			if (plainLength > 7 && maskingType != NFilter.MASKING_NON) {
				handler.sendEmptyMessageDelayed(200, 2000);
			}
		} else {
			// Single-field mode. Exactly seven characters in one-field ID mode falls to the last
			// branch and places the cursor at plainBuffer.length(). Past seven, it is placed at
			// plainLength + 1.
			keypadView.inputField.setText(plainBuffer);
			if (maskingType == NFilter.MASKING_ONE_FIELD_ID && plainLength < 7) {
				keypadView.inputField.setSelection(plainLength);
			} else if (maskingType == NFilter.MASKING_ONE_FIELD_ID && plainLength > 7) {
				keypadView.inputField.setSelection(plainLength + 1);
				handler.sendEmptyMessageDelayed(100, 2000);
			} else {
				keypadView.inputField.setSelection(plainBuffer.length());
				if ((plainBuffer.length() > 0 && maskingType != NFilter.MASKING_NON)) {
					handler.sendEmptyMessageDelayed(100, 2000);
				}
			}
		}

		// Wipe the decrypted bytes
		if (plainBytes != null) {
			// Runs after every branch has finished reading plainBytes for display.
			for (int j = 0; j < plainBytes.length; j++) {
				plainBytes[j] = 0;
			}
		}
	}

	/**
	 * Sets the JVM default locale and updates the base context's resources. onCreate calls it
	 * before setContentView so the layout inflates with the new language.
	 */
	public void changeLanguage(String languageCode) {
		Locale locale = new Locale(languageCode);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
	}

	/**
	 * Loads a stored flag from FlagStorage. If loading throws, it falls back to reportToServer,
	 * saving true when that is set. When the resulting flag is true, it builds headers with
	 * WifiHeaderBuilder and shows them in an NFilterDialog unless they are null. onCreate calls it
	 * only when showImageButton is on.
	 */
	public void reportDeviceState(boolean reportToServer) {
		boolean storedFlag;
		FlagStorage storage = null;
		try {
			storage = new FlagStorage(this);
			storedFlag = storage.loadFlag();
			NFilterLOG.i(StringDecoder.xorDecode(const_.S1(1597)), StringDecoder.xorDecode("") + storedFlag);
		} catch (Exception e) {
			NFilterLOG.i(StringDecoder.xorDecode(const_.S1(1597)), StringDecoder.xorDecode(""));
			if (reportToServer) {
				storage.saveFlag(true);
				NFilterLOG.i(StringDecoder.xorDecode(const_.S1(1597)), StringDecoder.xorDecode("") + true);
				storedFlag = true;
			} else {
				NFilterLOG.i(StringDecoder.xorDecode(const_.S1(1597)), StringDecoder.xorDecode("") + false);
				storedFlag = false;
			}
		}
		NFilterLOG.i(StringDecoder.xorDecode(const_.S1(1597)), StringDecoder.xorDecode(const_.S1(1598)) + storedFlag);
		if (storedFlag) {
			WifiHeaderBuilder builder = new WifiHeaderBuilder();
			Map<String, String> headers = builder.buildHeaders(this);
			if (headers != null) {
				new NFilterDialog(this, "").showMessageDialog(headers);
			}
		}
	}
	
	@Override
	public void finish() {
		if (handler != null) {
			handler.removeMessages(100);
			handler.removeMessages(200);
		}
		NFilter.resetStaticOptions();
		keypadView = null;
		super.finish();
	}

	@Override
	public int getInputType() {
		return 0;
	}

	@Override
	public void onBackPressed() {
		// Writes NFilter.CANCELED into the launching intent and returns it with RESULT_CANCELED
		// before super finishes the activity.
		Intent intent = getIntent();
		intent.putExtra(StringDecoder.xorDecode(const_.S1(1599)), NFilter.CANCELED);
		setResult(RESULT_CANCELED, intent);
		super.onBackPressed();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		NFilterLOG.i(StringDecoder.xorDecode(const_.S1(1600)), StringDecoder.xorDecode(const_.S1(1601)) + newConfig.orientation);
		if (handler != null) {
			handler.removeMessages(100);
			handler.removeMessages(200);
		}
		setupKeypad();
		if (autoRotate && keypad.getLayoutName().equals(StringDecoder.xorDecode(const_.S1(1602)))) {
			keypad.setSelectedKey(7);
		} else {
			keypad.setSelectedKey(0);
		}
		if (customSize) {
			// A custom-size keypad receives the new orientation with its type. Otherwise a fixed
			// keyboard type name is used.
			keypad.setKeyboardTypeAndMode("", newConfig.orientation);
		} else {
			keypad.setKeyboardType(StringDecoder.xorDecode(const_.S1(1603)));
		}

		switch (newConfig.orientation) {
			case Configuration.ORIENTATION_PORTRAIT:
				applyPortraitLayout();
				break;
			case Configuration.ORIENTATION_LANDSCAPE:
				applyLandscapeLayout();
				break;
		}

		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FLAG_SECURE keeps the window out of screenshots and non-secure displays. It is applied
		// from API 11 onward.
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1){
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
		}
		registerStatusReceiver();
		hostIntent = getIntent();

		languageTag = hostIntent.getStringExtra(StringDecoder.xorDecode(const_.S1(1604)));
		hasLocale = hostIntent.getBooleanExtra(StringDecoder.xorDecode(const_.S1(1605)), false);
		// The language is switched before any content view is set, so the inflated layout uses it.
		if (hasLocale) {
			changeLanguage(languageTag);
		}

		// requestWindowFeature has to come before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 

		NFilterLOG.i(StringDecoder.xorDecode(const_.S1(1606)), StringDecoder.xorDecode(const_.S1(1607)));

		PackageManager packageManager = null;
		PackageInfo packageInfo = null;
		try {
			packageManager = getPackageManager();
			packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
			appPackage = packageInfo.packageName;
			if (appPackage.equals("") && (appPackage.equals(null))) {
				NFilterLOG.i(StringDecoder.xorDecode(const_.S1(1606)), StringDecoder.xorDecode(""));
			}
		} catch (PackageManager.NameNotFoundException e) {
			 NFilterLOG.i(StringDecoder.xorDecode(const_.S1(1606)), StringDecoder.xorDecode(const_.S1(1608)) + e);
		}
		// Looks the layout up by name in appPackage. A result of 0 means it was not found, and
		// onCreate returns with statusReceiver still registered, to be released in onDestroy.
		final int LAYOUT_RESOURCE_ID = getResources().getIdentifier(StringDecoder.xorDecode(const_.S1(1609)), StringDecoder.xorDecode(const_.S1(1610)), appPackage);
		if (LAYOUT_RESOURCE_ID == 0) {
			NFilterLOG.i(StringDecoder.xorDecode(const_.S1(1606)), StringDecoder.xorDecode(const_.S1(1611)));
			return;
		}
		NFilterLOG.i(StringDecoder.xorDecode(const_.S1(1606)), StringDecoder.xorDecode(const_.S1(1612)) + LAYOUT_RESOURCE_ID);
		setContentView(LAYOUT_RESOURCE_ID);
		NFilterLOG.i(StringDecoder.xorDecode(const_.S1(1606)), StringDecoder.xorDecode(const_.S1(1613)));

		byte[] qwerty = hostIntent.getByteArrayExtra(StringDecoder.xorDecode(const_.S1(1614)));
		String asdf = StringUtils.nullToEmpty(hostIntent.getStringExtra(StringDecoder.xorDecode(const_.S1(1615))));

		// Intent extra를 통해 데이터를 받아옴
		boolean avoidBuffer = hostIntent.getBooleanExtra(StringDecoder.xorDecode(const_.S1(1616)), true);
		NFilterLOG.i(StringDecoder.xorDecode(const_.S1(1606)), StringDecoder.xorDecode(const_.S1(1617)) + avoidBuffer);
		boolean returnSourceKey = hostIntent.getBooleanExtra(StringDecoder.xorDecode(const_.S1(1618)), true);
		NFilterLOG.i(StringDecoder.xorDecode(const_.S1(1606)), StringDecoder.xorDecode(const_.S1(1619)) + returnSourceKey);
		autoRotate = hostIntent.getBooleanExtra(StringDecoder.xorDecode(const_.S1(1620)), true);
		NFilterLOG.i(StringDecoder.xorDecode(const_.S1(1606)), StringDecoder.xorDecode(const_.S1(1621)) + autoRotate);

		boolean plainNormalDataEnable = hostIntent.getBooleanExtra(StringDecoder.xorDecode(const_.S1(1622)), false);
		hasMask = hostIntent.getBooleanExtra(StringDecoder.xorDecode(const_.S1(1623)), false);
		customSize = hostIntent.getBooleanExtra(StringDecoder.xorDecode(const_.S1(1624)), false);
		width = hostIntent.getIntExtra(StringDecoder.xorDecode(const_.S1(1625)), 0);
		height = hostIntent.getIntExtra(StringDecoder.xorDecode(const_.S1(1626)), 0);

		secureOnly = hostIntent.getBooleanExtra(StringDecoder.xorDecode(const_.S1(1627)), false);

		String inputKey = hostIntent.getStringExtra(StringDecoder.xorDecode(const_.S1(1628)));

		rotateLock = hostIntent.getBooleanExtra(StringDecoder.xorDecode(const_.S1(1629)), false);
		noCancel = hostIntent.getBooleanExtra(StringDecoder.xorDecode(const_.S1(1630)), false);
		NFilterLOG.i(StringDecoder.xorDecode(const_.S1(1606)), StringDecoder.xorDecode(const_.S1(1631)) + noCancel);
		inputText = StringUtils.nullToEmpty(hostIntent.getStringExtra(StringDecoder.xorDecode(const_.S1(1632))));
		NFilterLOG.i(StringDecoder.xorDecode(const_.S1(1633)), StringDecoder.xorDecode(const_.S1(1634)) + inputText);
		displayText = StringUtils.nullToEmpty(hostIntent.getStringExtra(StringDecoder.xorDecode(const_.S1(1635))));
		titleText = StringUtils.nullToEmpty(hostIntent.getStringExtra(StringDecoder.xorDecode(const_.S1(1636))));
		NFilterLOG.i(StringDecoder.xorDecode(const_.S1(1606)), StringDecoder.xorDecode(const_.S1(1637)) + titleText);
		keypadType = hostIntent.getIntExtra(StringDecoder.xorDecode(const_.S1(1638)), 0);
		keypadMode = hostIntent.getIntExtra(StringDecoder.xorDecode(const_.S1(1639)), 0);
		hintText = StringUtils.nullToEmpty(hostIntent.getStringExtra(StringDecoder.xorDecode(const_.S1(1640))));
		label = StringUtils.nullToEmpty(hostIntent.getStringExtra(StringDecoder.xorDecode(const_.S1(1641))));
		NFilterLOG.i(StringDecoder.xorDecode(const_.S1(1606)), StringDecoder.xorDecode(const_.S1(1642)) + label);
		theme = hostIntent.getIntExtra(StringDecoder.xorDecode(const_.S1(1643)), 0);
		clearOnExit = hostIntent.getBooleanExtra(StringDecoder.xorDecode(const_.S1(1644)), false);
		NFilterLOG.i(StringDecoder.xorDecode(const_.S1(1633)), StringDecoder.xorDecode(const_.S1(1645)) + clearOnExit);
		// Runs at creation time, before the remaining options are read.
		if (clearOnExit) {
			ActivityHelper helper = new ActivityHelper(this);
			helper.verifyAndLaunch(true);
		}
		readonlyFields = hostIntent.getBooleanExtra(StringDecoder.xorDecode(const_.S1(1646)), false);
		skipSplash = hostIntent.getBooleanExtra(StringDecoder.xorDecode(const_.S1(1647)), false);
		NFilterLOG.i(StringDecoder.xorDecode(const_.S1(1606)), StringDecoder.xorDecode(const_.S1(1648)) + skipSplash);
		useSecureKeypad = hostIntent.getBooleanExtra(StringDecoder.xorDecode(const_.S1(1649)), false);
		NFilterLOG.i(StringDecoder.xorDecode(const_.S1(1606)), StringDecoder.xorDecode(const_.S1(1650)) + useSecureKeypad);
		landscapeLayout = hostIntent.getBooleanExtra(StringDecoder.xorDecode(const_.S1(1651)), true);
		NFilterLOG.i(StringDecoder.xorDecode(const_.S1(1606)), StringDecoder.xorDecode(const_.S1(1652)) + landscapeLayout);
		boolean reportToServer = hostIntent.getBooleanExtra(StringDecoder.xorDecode(const_.S1(1653)), false);
		showImageButton = hostIntent.getBooleanExtra(StringDecoder.xorDecode(const_.S1(1654)), false);

		if (showImageButton) {
			reportDeviceState(reportToServer);
		}

		String inDecKeyType = StringUtils.nullToEmpty(hostIntent.getStringExtra(StringDecoder.xorDecode(const_.S1(1655))));
		NFilterLOG.i(StringDecoder.xorDecode(const_.S1(1606)), StringDecoder.xorDecode(const_.S1(1656)) + inDecKeyType);
		// A non-numeric value here throws NumberFormatException out of onCreate.
		if (!inDecKeyType.equals("")) {
			maskingType = Integer.parseInt(inDecKeyType);
		}

		// For example, when the intent gives no length and the mode is neither secureOnly nor
		// MASKING_ONE_FIELD_ID, the limit becomes 64.
		maxInputLength = 0;
		if(secureOnly) {
			maxInputLength = 13;
		} else if (maskingType == NFilter.MASKING_ONE_FIELD_ID) {
			maxInputLength = 13;
		} else {
			String inMaxInputLength = StringUtils.nullToEmpty(hostIntent.getStringExtra(StringDecoder.xorDecode(const_.S1(1657))));
			if (!inMaxInputLength.equals("")) {
				maxInputLength = Integer.parseInt(inMaxInputLength);
				NFilterLOG.i(StringDecoder.xorDecode(const_.S1(1606)), StringDecoder.xorDecode(const_.S1(1658)) + maxInputLength);
			} else {
				// 넘어 오지 않았을 경우
				maxInputLength = 64;
				NFilterLOG.i(StringDecoder.xorDecode(const_.S1(1606)), StringDecoder.xorDecode(const_.S1(1659)) + maxInputLength);
			}
		}

		defaultValue = StringUtils.nullToEmpty(hostIntent.getStringExtra(StringDecoder.xorDecode(const_.S1(1660))));
		NFilterLOG.i(StringDecoder.xorDecode(const_.S1(1606)), StringDecoder.xorDecode(const_.S1(1661)) + defaultValue);
		keyLabelText = StringUtils.nullToEmpty(hostIntent.getStringExtra(StringDecoder.xorDecode(const_.S1(1662))));
		NFilterLOG.i(StringDecoder.xorDecode(const_.S1(1606)), StringDecoder.xorDecode(const_.S1(1663)) + keyLabelText);
		buttonStyle = hostIntent.getIntExtra(StringDecoder.xorDecode(const_.S1(1664)), 0);
		columnCount = hostIntent.getIntExtra(StringDecoder.xorDecode(const_.S1(1665)), 0);
		gridSize = hostIntent.getIntExtra(StringDecoder.xorDecode(const_.S1(1666)), 3);
		scrambleKeys = hostIntent.getBooleanExtra(StringDecoder.xorDecode(const_.S1(1667)), false);
		hideIcon = hostIntent.getBooleanExtra(StringDecoder.xorDecode(const_.S1(1668)), false);
		iconBitmap = hostIntent.getParcelableExtra(StringDecoder.xorDecode(const_.S1(1669)));

		secureInput = hostIntent.getBooleanExtra(StringDecoder.xorDecode(const_.S1(1670)), false);
		NFilterLOG.i(StringDecoder.xorDecode(const_.S1(1671)), StringDecoder.xorDecode(const_.S1(1672)) + secureInput);
		pinCode = StringUtils.nullToEmpty(hostIntent.getStringExtra(StringDecoder.xorDecode(const_.S1(1673))));
		NFilterLOG.i(StringDecoder.xorDecode(const_.S1(1633)), StringDecoder.xorDecode(const_.S1(1674)) + pinCode);
		initialInput = StringUtils.nullToEmpty(hostIntent.getStringExtra(StringDecoder.xorDecode(const_.S1(1675))));

		keySequence = StringUtils.nullToEmpty(hostIntent.getStringExtra(StringDecoder.xorDecode(const_.S1(1676))));
		forceDigits = hostIntent.getBooleanExtra(StringDecoder.xorDecode(const_.S1(1677)), false);
		titleCaption = hostIntent.getStringExtra(StringDecoder.xorDecode(const_.S1(1678)));
		subtitle = hostIntent.getStringExtra(StringDecoder.xorDecode(const_.S1(1679)));
		footer = hostIntent.getStringExtra(StringDecoder.xorDecode(const_.S1(1680)));
		textSize = hostIntent.getIntExtra(StringDecoder.xorDecode(const_.S1(1681)), 0);
		textColor = hostIntent.getIntExtra(StringDecoder.xorDecode(const_.S1(1682)), 0);
		fontName = hostIntent.getStringExtra(StringDecoder.xorDecode(const_.S1(1683)));
		frameColor = hostIntent.getIntExtra(StringDecoder.xorDecode(const_.S1(1684)), 0);
		preButtonLayout = hostIntent.getStringExtra(StringDecoder.xorDecode(const_.S1(1685)));
		scale = hostIntent.getFloatExtra(StringDecoder.xorDecode(const_.S1(1686)), 0);

		NFilterLOG.i(StringDecoder.xorDecode(const_.S1(1671)), StringDecoder.xorDecode(const_.S1(1687)) + titleCaption);
		NFilterLOG.i(StringDecoder.xorDecode(const_.S1(1671)), StringDecoder.xorDecode(const_.S1(1688)) + subtitle);
		NFilterLOG.i(StringDecoder.xorDecode(const_.S1(1671)), StringDecoder.xorDecode(const_.S1(1689)) + footer);
		NFilterLOG.i(StringDecoder.xorDecode(const_.S1(1671)), StringDecoder.xorDecode(const_.S1(1690)) + fontName);
		NFilterLOG.i(StringDecoder.xorDecode(const_.S1(1671)), StringDecoder.xorDecode(const_.S1(1691)) + preButtonLayout);

		requireConfirm = hostIntent.getBooleanExtra(StringDecoder.xorDecode(const_.S1(1692)), false);
		fontPath = hostIntent.getStringExtra(StringDecoder.xorDecode(const_.S1(1693)));
		layoutId = hostIntent.getIntExtra(StringDecoder.xorDecode(const_.S1(1694)), 0);
		marginSize = hostIntent.getIntExtra(StringDecoder.xorDecode(const_.S1(1695)), 0);
		spacing = hostIntent.getIntExtra(StringDecoder.xorDecode(const_.S1(1696)), 0);
		keyCount = hostIntent.getIntExtra(StringDecoder.xorDecode(const_.S1(1697)), 16);
		skipSizeCheck = hostIntent.getBooleanExtra(StringDecoder.xorDecode(const_.S1(1698)), true);
		showHint = hostIntent.getBooleanExtra(StringDecoder.xorDecode(const_.S1(1699)), true);
		// An unchecked cast: an extra of another Serializable type causes a ClassCastException
		// here.
		foregroundDrawableNames = (HashMap<Integer, String>) hostIntent.getSerializableExtra(StringDecoder.xorDecode(const_.S1(1700)));
		backgroundDrawableName = hostIntent.getStringExtra(StringDecoder.xorDecode(const_.S1(1701)));
		replaceButtonDrawables = hostIntent.getStringArrayExtra(StringDecoder.xorDecode(const_.S1(1702)));
		deleteButtonDrawables = hostIntent.getStringArrayExtra(StringDecoder.xorDecode(const_.S1(1703)));
		disableCopy = hostIntent.getBooleanExtra(StringDecoder.xorDecode(const_.S1(1704)), false);
		sourceKey = StringUtils.nullToEmpty(hostIntent.getStringExtra(StringDecoder.xorDecode(const_.S1(1705))));
		useAltLayout = hostIntent.getBooleanExtra(StringDecoder.xorDecode(const_.S1(1706)), false);
		useWideLayout = hostIntent.getBooleanExtra(StringDecoder.xorDecode(const_.S1(1707)), false);

		NFilterSettings nFilterSettings = new NFilterSettings();
		try {
			if (qwerty.length != 0) {
				if(qwerty != null) {
					nFilterSettings.setEncryptedValue(qwerty);
				}
			}
		} catch (Exception e) {
		}
		try {
			if(asdf.equals("") && asdf == null) {
			} else {
				nFilterSettings.setEncryptedText(asdf);
			}
		} catch (Exception e) {
		}
		if (inputKey != null) {
			nFilterSettings.setKeyData(inputKey.getBytes());
		}
		nFilterSettings.setPlainNormalDataEnable(plainNormalDataEnable);
		// Repeats the 13-character rule for two-field mode. Every other mode passes the value
		// chosen earlier.
		if(secureOnly) {
			nFilterSettings.setMaxLength(13);
		} else {
			nFilterSettings.setMaxLength(maxInputLength);
		}
		nFilterSettings.setPlainNumeric(secureOnly);
		nFilterSettings.setTag(StringDecoder.xorDecode(const_.S1(1708)));
		nFilterSettings.setInputType(maskingType);
		nFilterSettings.setReadOnly(secureInput);
		nFilterSettings.setTitle(titleCaption);
		nFilterSettings.setTextValue(subtitle);
		nFilterSettings.setInputText(footer);
		nFilterSettings.setPreButtonLayout(preButtonLayout);
		nFilterSettings.setScale(scale);
		nFilterSettings.setRequireConfirm(requireConfirm);
		nFilterSettings.setPlainDataEnable(hasMask);
		nFilterSettings.setShowHint(showHint);
		if (textSize != 0) {
			nFilterSettings.setTextSize(textSize);
		}
		if (textColor != 0) {
			nFilterSettings.setTextColor(textColor);
		}
		if (fontName != null) {
			nFilterSettings.setFontName(fontName);
		}
		if (frameColor != 0) {
			nFilterSettings.setFrameColor(frameColor);
		}
		nFilterSettings.setForegroundDrawableNames(foregroundDrawableNames);
		nFilterSettings.setBackgroundDrawableName(backgroundDrawableName);
		nFilterSettings.setReplaceButtonDrawables(replaceButtonDrawables);
		nFilterSettings.setDeleteButtonDrawables(deleteButtonDrawables);
		nFilterSettings.setForceDigits(forceDigits);
		nFilterSettings.setDisableCopy(disableCopy);
		nFilterSettings.setSourceKey(sourceKey);
		nFilterSettings.setUseAltLayout(useAltLayout);
		nFilterSettings.setUseWideLayout(useWideLayout);

		// 개체생성은 settings 받아온 다음에~
		if (customSize) {
			// A custom size wins over a layout id, and both win over the default constructor.
			this.keypad = new ScreenLayout(this, customSize, width, height);
		} else if (layoutId != 0) {
			this.keypad = new ScreenLayout(this, layoutId);
		} else {
			this.keypad = new ScreenLayout(this);
		}

		int release = Build.VERSION.SDK_INT;
		release = NFilterUtils.getReleaseVersion(release);
		int keypadSum = keypad.getHeight() + keypad.getWidth();

		// Sets the initial grid, always 3x4 unless the size check doubles it to 6x8.
		// onConfigurationChanged at the end of onCreate recomputes the grid for the actual
		// orientation.
		if ((release == 3 || release == 4 || release == 5)
				&& (keypad.getLayoutName().equals(StringDecoder.xorDecode(const_.S1(1709))) || keypad.getLayoutName().equals(StringDecoder.xorDecode(const_.S1(1710))))) {
			keypad.setGrid(3, 4);
			if (skipSizeCheck == false) {
				if (keypadSum > 2080) {
					keypad.setGrid(6, 8);
				}
			}
		} else if (autoRotate && keypad.getLayoutName().equals(StringDecoder.xorDecode(const_.S1(1711)))) {
			keypad.setSelectedKey(7);
			keypad.setGrid(3, 4);
		} else {
			keypad.setGrid(3, 4);
		}

		// The keypad view gets the finished settings. A false result from initialize ends setup
		// before listeners are registered.
		filterHandler = new SecureKeypadView(this, appPackage, nFilterSettings);
		boolean hookResult = filterHandler.initialize(keypad);
		if (hookResult == false) {
			return;
		}
		filterHandler.registerClickListener();
		// The main view is raised above its siblings and made transparent and non-clickable. One
		// child inside it is removed from the layout with GONE.
		final View tmoMainView = findViewById(getResources().getIdentifier(StringDecoder.xorDecode(const_.S1(1712)), StringDecoder.xorDecode(const_.S1(1713)), appPackage));
		tmoMainView.bringToFront();
		tmoMainView.setVisibility(View.VISIBLE);
		tmoMainView.setBackgroundColor(Color.TRANSPARENT);
		tmoMainView.setClickable(false);
		tmoMainView.findViewById(getResources().getIdentifier(StringDecoder.xorDecode(const_.S1(1714)), StringDecoder.xorDecode(const_.S1(1713)), appPackage)).setVisibility(View.GONE);
		onConfigurationChanged(getResources().getConfiguration());
	}

	@Override
	public void onDestroy() {
		
		// Recycles the view tree before the references are dropped. handler is set to null
		// afterwards, which is why finish checks it.
		ViewUtils.recycleView(getWindow().getDecorView());
		keypad = null;
		keypadView = null;
		filterHandler = null;
		if (handler != null) {
			handler.removeMessages(100);
			handler.removeMessages(200);
			handler = null;
		}
		unregisterStatusReceiver();
		super.onDestroy();
	}


	@Override
	public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
		return true;
	}

	@Override
	public boolean onKeyOther(View view, Editable text, KeyEvent event) {
		return true;
	}

	@Override
	public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
		return true;
	}

	@Override
	public void clearMetaKeyState(View view, Editable content, int states) {
	}

	@Override
	public void onPause() {
		super.onPause();
		// Turns off the transition animation for this pause.
		overridePendingTransition(0, 0);
	}

	@Override
	public void onResume() {
		// Forces the whole window to redraw as the activity returns to the foreground.
		getWindow().getDecorView().invalidate();
		super.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	/**
	 * Shifts each character up by 134 + i at its index: character 0 gains 134 and character 2
	 * gains 136. The string is rebuilt from the first _size bytes on every pass, so _size must not
	 * exceed its character count.
	 */
	public String decodeForward(int _size, byte[] _returnData) {
		String backupData = "";
		for(int i=0; i<_size; i++) {
			int backup = new String(_returnData, 0, _size).codePointAt(i);
			backup += (129+i+5);
			backupData += Character.toChars(backup)[0];
		}
		return backupData;
	}

	/**
	 * Walks from plainLength - 1 down to 0, subtracting the same per-index offset that
	 * decodeForward adds, then reverses the result back into index order. With plainLength 2,
	 * index 1 loses 135, index 0 loses 134, and the reversed string puts index 0 first. It depends
	 * on plainLength from the last click.
	 */
	public String decodeReversed(byte[] _returnData) {
		String backupData = "";
		for (int i = plainLength-1; i >= 0; i--) {
				int backup = new String(_returnData).codePointAt(i);
				backup -= (129+i+5);
				backupData += Character.toChars(backup)[0];
		}
		StringBuffer str = new StringBuffer(backupData);
		return new String(str.reverse());
	}
}

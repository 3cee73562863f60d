/*
 * Draws and runs an on-screen character keypad of 36 image keys in four rows of 10, 10, 9 and 7,
 * switching among alpha, shifted and symbol label tables and keeping typed input as bytes in a
 * fixed-size buffer. initialize checks the license, may add a tooltip overlay, then layoutKeys
 * sizes the top toolbar, bindButtons wires the function keys and switchMode(keyRefresh) fills the
 * letter keys through changeMode, refreshKeys, setButtonImage and setupButton. Listener objects
 * are built with this instance, and the static accessor methods expose its private state and
 * methods to code outside the class. Each change of input ends in dispatchKey, which builds one
 * NFilterTO per registered listener with encoded text, length and random filler. bufferPos indexes
 * the last filled slot and is -1 when the buffer is empty.
 */
package com.melvivio.nfilter;

import static com.melvivio.nfilter.StringDecoder.reverseXor;
import static com.cyvinix.const_.S1;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Debug;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melvivio.nfilter.command.view.NFilterOnClickListener;
import com.melvivio.nfilter.command.view.NFilterTO;
import com.melvivio.nfilter.command.view.NFilterToolTipView;
import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.NFilterUtils;

import java.util.Arrays;

public class SecureKeypadView2 extends NFilterBaseView {

	/**
	 * Static, so shared by every instance: setupButton overwrites it with the params of the most
	 * recently laid-out key.
	 */
	private static LinearLayout.LayoutParams sharedLayoutParams;
	/**
	 * Captured once per process, on the first setupButton call while it is still zero; later
	 * instances keep that first value.
	 */
	private static int savedRightMargin;
	private Bitmap keyBitmap;
	/**
	 * Typed input bytes; slots 0 to bufferPos hold the current entry, and the array is sized from
	 * the settings' max length in the constructor and in reset.
	 */
	private byte[] inputBuffer;
	/**
	 * Pool that randomString draws from uniformly; it has 28 entries.
	 */
	private final String[] randomCharset;
	/**
	 * All label tables share a 4-row shape of 10, 10, 9 and 7 entries, matching rowCounts in
	 * refreshKeys and the 36 buttons, and a key's label is found from the row and column stored in
	 * its tag.
	 */
	private final String[][] alphaLabels;
	private final String[][] shiftedLabels;
	private final String[][] maskedLabels;
	private final String[][] symbolLabels;
	/**
	 * Mode and key ids are long constants compared only by equality; currentMode holds one of the
	 * three mode values, while changeMode receives either a mode or a key id.
	 */
	private final long modeShifted;
	private final long modeAlpha;
	private final long modeSymbol;
	private final long keyToggle;
	private final long keyAlpha;
	private final long keyRefresh;
	private final long functionBarToggle;
	/**
	 * Index of the last filled slot of inputBuffer; -1 means empty, so the entered length is
	 * always bufferPos + 1.
	 */
	private int bufferPos;
	private int buttonHeight;
	private int buttonWidth;
	private int buttonGap;
	/**
	 * Copied from changeMode's push argument; when true, refreshKeys clears the input after
	 * redrawing and dispatches an empty payload.
	 */
	private boolean clearOnFinish;
	private String lastKey;
	private ViewGroup rootView;
	private String viewTag;
	/**
	 * Per instance, unlike savedRightMargin, so the margin log in setupButton runs once for each
	 * instance.
	 */
	private boolean marginsSet;
	private boolean useMaskedLabels;
	private NFilterToolTipView tooltipView;
	private final long functionBarA;
	private long currentMode;
	private long functionBar;
	/**
	 * Parallel to inputBuffer with one string piece per slot; onDelete joins the live pieces into
	 * the settings' encoded value.
	 */
	private String[] charBuffer;
	private int maxLength;
	private int startOffset;
	/**
	 * Taken from settings.isPlainNormalDataEnabled(); when true, dispatchKey also copies the
	 * base64 text into the plain-normal field.
	 */
	private boolean shuffleEnabled;
	private ImageButton toggleButton;
	private String encodedPrefix;
	private String encodedSuffix;
	/**
	 * Sent with every non-empty payload; onDelete sets it when the row count setting is nonzero,
	 * and setDeleting changes it from outside.
	 */
	private boolean deleting;
	private boolean shiftLocked;
	/**
	 * Created only when shift double-tap is enabled, so it stays null otherwise.
	 */
	private GestureDetector gestureDetector;
	private GestureDetector.OnGestureListener gestureListener;
	private GestureDetector.OnDoubleTapListener doubleTapListener;

	/**
	 * The default of 64 for maxLength is replaced by settings.getMaxLength() at the end, and both
	 * buffers are allocated with that value; a setting of 0 gives empty buffers, so hasMoreInput
	 * is false from the start.
	 */
	public SecureKeypadView2(Context context, NFilterSettings settings) {
		super(context, settings);

		modeShifted  = -6247240307665525874L;
		modeAlpha    = -4249568308525616876L;
		modeSymbol   = -7938207085153043026L;
		keyToggle    = 854218771530054135L;
		keyAlpha     = -8357371130264045198L;
		keyRefresh   = -339311549335331991L;
		functionBarToggle = NFilter.FUNCTIONBAR_TOGGLE;

		clearOnFinish   = false;
		currentMode     = modeAlpha;
		functionBarA    = NFilter.FUNCTIONBAR_A;
		functionBar     = functionBarA;

		alphaLabels = new String[][] {
			{
				reverseXor(S1(2797)),
				reverseXor(S1(2798)),
				reverseXor(S1(2799)),
				reverseXor(S1(2800)),
				reverseXor(S1(2801)),
				reverseXor(S1(2802)),
				reverseXor(S1(2803)),
				reverseXor(S1(2804)),
				reverseXor(S1(2805)),
				reverseXor(S1(2806))
			},
			{
				reverseXor(S1(2807)),
				reverseXor(S1(2808)),
				reverseXor(S1(2809)),
				reverseXor(S1(2810)),
				reverseXor(S1(2811)),
				reverseXor(S1(2812)),
				reverseXor(S1(2813)),
				reverseXor(S1(2814)),
				reverseXor(S1(2815)),
				reverseXor(S1(2816))
			},
			{
				reverseXor(S1(2817)),
				reverseXor(S1(2818)),
				reverseXor(S1(2819)),
				reverseXor(S1(2820)),
				reverseXor(S1(2821)),
				reverseXor(S1(2822)),
				reverseXor(S1(2823)),
				reverseXor(S1(2824)),
				reverseXor(S1(2825))
			},
			{
				reverseXor(S1(2826)),
				reverseXor(S1(2827)),
				reverseXor(S1(2828)),
				reverseXor(S1(2829)),
				reverseXor(S1(2830)),
				reverseXor(S1(2831)),
				reverseXor(S1(2832))
			}
		};
		String firstLabel = S1(2833);
		String secondLabel = S1(2834);
		shiftedLabels = new String[][] {
			{
				reverseXor(firstLabel),
				reverseXor(secondLabel),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor("")
			},
			{
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor("")
			},
			{
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor("")
			},
			{
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor("")
			}
		};
		maskedLabels = new String[][] {
			{
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor("")
			},
			{
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor("")
			},
			{
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor("")
			},
			{
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor("")
			}
		};
		symbolLabels = new String[][] {
			{
				reverseXor(firstLabel),
				reverseXor(secondLabel),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor("")
			},
			{
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor("")
			},
			{
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor("")
			},
			{
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(secondLabel),
				reverseXor(firstLabel)
			}
		};
		randomCharset = new String[] {
				reverseXor(S1(2835)),
				reverseXor(S1(2836)),
				reverseXor(S1(2837)),
				reverseXor(S1(2838)),
				reverseXor(S1(2839)),
				reverseXor(S1(2840)),
				reverseXor(S1(2841)),
				reverseXor(S1(2842)),
				reverseXor(S1(2843)),
				reverseXor(S1(2844)),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(S1(2845)),
				reverseXor(S1(2846)),
				reverseXor(S1(2847)),
				reverseXor(S1(2848)),
				reverseXor(S1(2849)),
				reverseXor(S1(2850)),
				reverseXor(S1(2851)),
				reverseXor(S1(2852)),
				reverseXor(S1(2853)),
				reverseXor(S1(2854)),
				reverseXor(S1(2855)),
				reverseXor(S1(2856))
		};

		buttonHeight  = 0;
		buttonWidth   = 0;
		buttonGap     = 0;
		maxLength     = 64;
		startOffset   = 0;
		encodedPrefix = NFilterUtils.getInstance().base64Encode(reverseXor(S1(2857)).getBytes());
		encodedSuffix = NFilterUtils.getInstance().base64Encode(reverseXor(S1(2858)).getBytes());
		shiftLocked   = false;
		inputBuffer   = null;
		charBuffer    = null;
		bufferPos     = -1;
		lastKey       = "";
		shuffleEnabled = false;
		deleting       = false;
		toggleButton   = null;
		viewTag        = "";
		useMaskedLabels = false;
		tooltipView = null;
		rootView = null;
		keyBitmap = null;
		marginsSet = false;
		gestureListener = new KeypadGestureListener(this);
		doubleTapListener = new DoubleTapHandler2(this);
		buttons = new NFilterButton[36];

		// These assignments run last, so the settings values replace the defaults set just above,
		// and the buffers take the settings length.
		this.maxLength      = settings.getMaxLength();
		this.shuffleEnabled = settings.isPlainNormalDataEnabled();
		this.functionBar    = settings.getFunctionBar();
		this.useMaskedLabels = settings.isTalkbackEnabled();
		this.inputBuffer    = new byte[this.maxLength];
		this.charBuffer     = new String[this.maxLength];
	}

	/**
	 * Same initialization as the first constructor, with a package name passed to the base class
	 * and its own label strings.
	 */
	public SecureKeypadView2(
		Context context,
		String packageName,
		NFilterSettings settings) {

		super(context, packageName, settings);

		modeShifted  = -6247240307665525874L;
		modeAlpha    = -4249568308525616876L;
		modeSymbol   = -7938207085153043026L;
		keyToggle    = 854218771530054135L;
		keyAlpha     = -8357371130264045198L;
		keyRefresh   = -339311549335331991L;
		functionBarToggle = NFilter.FUNCTIONBAR_TOGGLE;

		clearOnFinish   = false;
		currentMode     = modeAlpha;
		functionBarA    = NFilter.FUNCTIONBAR_A;
		functionBar     = functionBarA;

		alphaLabels = new String[][] {
			{
				reverseXor(S1(2859)),
				reverseXor(S1(2860)),
				reverseXor(S1(2861)),
				reverseXor(S1(2862)),
				reverseXor(S1(2863)),
				reverseXor(S1(2864)),
				reverseXor(S1(2865)),
				reverseXor(S1(2866)),
				reverseXor(S1(2867)),
				reverseXor(S1(2868))
			},
			{
				reverseXor(S1(2869)),
				reverseXor(S1(2870)),
				reverseXor(S1(2871)),
				reverseXor(S1(2872)),
				reverseXor(S1(2873)),
				reverseXor(S1(2874)),
				reverseXor(S1(2875)),
				reverseXor(S1(2876)),
				reverseXor(S1(2877)),
				reverseXor(S1(2878))
			},
			{
				reverseXor(S1(2879)),
				reverseXor(S1(2880)),
				reverseXor(S1(2881)),
				reverseXor(S1(2882)),
				reverseXor(S1(2883)),
				reverseXor(S1(2884)),
				reverseXor(S1(2885)),
				reverseXor(S1(2886)),
				reverseXor(S1(2887))
			},
			{
				reverseXor(S1(2888)),
				reverseXor(S1(2889)),
				reverseXor(S1(2890)),
				reverseXor(S1(2891)),
				reverseXor(S1(2892)),
				reverseXor(S1(2893)),
				reverseXor(S1(2894))
			}
		};
		String firstLabel = S1(2895);
		String secondLabel = S1(2896);
		shiftedLabels = new String[][] {
			{
				reverseXor(firstLabel),
				reverseXor(secondLabel),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor("")
			},
			{
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor("")
			},
			{
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor("")
			},
			{
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor("")
			}
		};
		maskedLabels = new String[][] {
			{
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor("")
			},
			{
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor("")
			},
			{
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor("")
			},
			{
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor("")
			}
		};
		symbolLabels = new String[][] {
			{
				reverseXor(firstLabel),
				reverseXor(secondLabel),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor("")
			},
			{
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor("")
			},
			{
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor("")
			},
			{
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(secondLabel),
				reverseXor(firstLabel)
			}
		};
		randomCharset = new String[] {
				reverseXor(S1(2897)),
				reverseXor(S1(2898)),
				reverseXor(S1(2899)),
				reverseXor(S1(2900)),
				reverseXor(S1(2901)),
				reverseXor(S1(2902)),
				reverseXor(S1(2903)),
				reverseXor(S1(2904)),
				reverseXor(S1(2905)),
				reverseXor(S1(2906)),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(""),
				reverseXor(S1(2907)),
				reverseXor(S1(2908)),
				reverseXor(S1(2909)),
				reverseXor(S1(2910)),
				reverseXor(S1(2911)),
				reverseXor(S1(2912)),
				reverseXor(S1(2913)),
				reverseXor(S1(2914)),
				reverseXor(S1(2915)),
				reverseXor(S1(2916)),
				reverseXor(S1(2917)),
				reverseXor(S1(2918))
		};

		buttonHeight  = 0;
		buttonWidth   = 0;
		buttonGap     = 0;
		maxLength     = 64;
		startOffset   = 0;
		encodedPrefix = NFilterUtils.getInstance().base64Encode(reverseXor(S1(2919)).getBytes());
		encodedSuffix = NFilterUtils.getInstance().base64Encode(reverseXor(S1(2920)).getBytes());
		shiftLocked   = false;
		inputBuffer   = null;
		charBuffer    = null;
		bufferPos     = -1;
		lastKey       = "";
		shuffleEnabled = false;
		deleting       = false;
		toggleButton   = null;
		viewTag        = "";
		useMaskedLabels = false;
		tooltipView = null;
		rootView = null;
		keyBitmap = null;
		marginsSet = false;
		gestureListener = new KeypadGestureListener(this);
		doubleTapListener = new DoubleTapHandler2(this);
		buttons = new NFilterButton[36];

		this.maxLength      = settings.getMaxLength();
		this.shuffleEnabled = settings.isPlainNormalDataEnabled();
		this.functionBar    = settings.getFunctionBar();
		this.useMaskedLabels = settings.isTalkbackEnabled();
		this.inputBuffer    = new byte[this.maxLength];
		this.charBuffer     = new String[this.maxLength];
	}

	/**
	 * True while the buffer has room: with maxLength 8, bufferPos 7 means 8 bytes are stored and
	 * it returns false, while bufferPos -1 returns true unless maxLength is 0.
	 */
	private boolean hasMoreInput() {
		return maxLength != bufferPos + 1;
	}

	public static boolean hasMoreInputOf(SecureKeypadView2 keypad) {
		return keypad.hasMoreInput();
	}

	/**
	 * Always passes push false, so a plain mode switch never clears the input.
	 */
	private void switchMode(long modeId) {
		changeMode(modeId, false);
	}

	public static void switchModeOf(SecureKeypadView2 keypad, long modeId) {
		keypad.switchMode(modeId);
	}

	/**
	 * Sizes the top toolbar and its three focus buttons, then stores the key dimensions from the
	 * screen; rootView has to be set first because every view is looked up in it.
	 */
	private void layoutKeys(ScreenLayout screen) {
		int buttonSize = screen.getCellSize();
		int rawHeight = computeSize(screen, 6, startOffset);
		int doubleSize = buttonSize * 2;
		// Removes one seventh: a computed size of 140 gives 140 - 20 = 120 as the focus button
		// height, and a toolbar of 130 when no explicit height is set.
		int rowHeightBase = rawHeight - rawHeight / 7;
		String idType = S1(2922);
		ViewGroup titleBar = ((ViewGroup)
				rootView.findViewById(
						resources.getIdentifier(
								reverseXor(S1(2921)),
								reverseXor(idType),
								packageName)));
		String logTag = S1(2923);
		if (titleBar == null) {
			NFilterLOG.i(reverseXor(logTag), reverseXor(S1(2924)));
		} else {
			NFilterLOG.i(reverseXor(logTag), reverseXor(S1(2925)) + titleBar.getId());
		}
		// When the top area may not be laid out, the toolbar is hidden and the focus buttons get
		// no listeners or sizes.
		if (!viewTopLayoutable) {
			titleBar.setVisibility(View.GONE);
		} else {
			if (!settings.isCustomTopToolbar()) {
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)
						titleBar.getLayoutParams();
				// A top toolbar height of 0 in settings means the height is derived as
				// rowHeightBase plus 10.
				params.height = settings.getTopToolbarHeight() == 0 ? rowHeightBase
						+ 10 : settings.getTopToolbarHeight();
				titleBar.setLayoutParams(params);
			}

			int viewId = resources.getIdentifier(
					reverseXor(S1(2926)),
					reverseXor(idType),
					packageName);
			ImageButton preFocusBtn = (ImageButton) rootView.findViewById(viewId);
			preFocusBtn.setOnClickListener(new SecureKeypadView2PreFocusClickListener(this));
			// size strings hold "width<separator>height"
			String separator = S1(2927);
			// Without a custom layout string each focus button is two cells wide and rowHeightBase
			// tall; a custom string is split into two parts parsed as width and height, so it
			// needs both parts and both must be integers or parsing throws.
			if (settings.getPreButtonLayout() == null) {
				setButtonSize(preFocusBtn, doubleSize, rowHeightBase);
			} else {
				String[] parts = settings.getPreButtonLayout().split(reverseXor(separator));
				setButtonSize(
						preFocusBtn,
						Integer.parseInt(parts[0]),
						Integer.parseInt(parts[1]));
			}

			int viewId2 = resources.getIdentifier(
					reverseXor(S1(2928)),
					reverseXor(idType),
					packageName);
			ImageButton nextFocusBtn = (ImageButton) rootView.findViewById(viewId2);
			nextFocusBtn.setOnClickListener(new SecureKeypadView2NextFocusClickListener(this));
			if (settings.getNextButtonLayout() == null) {
				setButtonSize(nextFocusBtn, doubleSize, rowHeightBase);
			} else {
				String[] parts = settings.getNextButtonLayout().split(reverseXor(separator));
				setButtonSize(
						nextFocusBtn,
						Integer.parseInt(parts[0]),
						Integer.parseInt(parts[1]));
			}

			int viewId3 = resources.getIdentifier(
					reverseXor(S1(2929)),
					reverseXor(idType),
					packageName);
			ImageButton doneFocusBtn = (ImageButton) rootView.findViewById(viewId3);
			doneFocusBtn.setOnClickListener(new SecureKeypadView2DoneFocusClickListener(this));
			if (settings.getDoneButtonLayout() == null) {
				setButtonSize(doneFocusBtn, doubleSize, rowHeightBase);
			} else {
				String[] parts = settings.getDoneButtonLayout().split(reverseXor(separator));
				setButtonSize(
						doneFocusBtn,
						Integer.parseInt(parts[0]),
						Integer.parseInt(parts[1]));
			}
		}

		// Repeats what initialize sets, so onPrepare also picks up a new screen's dimensions
		// before bindButtons uses them.
		buttonHeight = screen.getButtonSize();
		buttonWidth  = screen.getCellSize();
		buttonGap    = screen.getHalfCell();
	}

	/**
	 * Returns the value it stored so the call can be used inside an expression.
	 */
	public static boolean setDeleting(SecureKeypadView2 keypad, boolean flag) {
		keypad.deleting = flag;
		return flag;
	}

	/**
	 * Wires the backspace, refresh, done, toggle, symbol, alpha and tag keys and sizes them from
	 * buttonWidth, buttonHeight and buttonGap; it must run after layoutKeys and before any
	 * changeMode call, which sets images on toggleButton.
	 */
	private void bindButtons() {
		// The detector exists only in double-tap mode, matching the touch listener given to the
		// toggle key below.
		if (settings.isShiftDoubleTap()) {
			gestureDetector = new GestureDetector(
					context, gestureListener);
			gestureDetector.setOnDoubleTapListener(doubleTapListener);
		}

		// Backspace is one cell plus a half-cell gap wide, e.g. 90 + 45 = 135 px, and keeps the
		// right margin it had in the layout.
		LinearLayout.LayoutParams baseParams = new LinearLayout.LayoutParams(
				buttonWidth + buttonGap,
				buttonHeight);

		String idType = S1(2931);
		int viewId = resources.getIdentifier(
				reverseXor(S1(2930)),
				reverseXor(idType),
				packageName);
		ImageButton backspaceBtn = (ImageButton)
				rootView.findViewById(viewId);
		baseParams.rightMargin =
				((LinearLayout.LayoutParams)
						backspaceBtn.getLayoutParams()).rightMargin;
		backspaceBtn.setLayoutParams(baseParams);
		backspaceBtn.setContentDescription(reverseXor(S1(2932)));
		backspaceBtn.setOnClickListener(new SecureKeypadView2BackspaceClickListener(this));
		backspaceBtn.setOnLongClickListener(new SecureKeypadView2LongClickListener(this));
		backspaceBtn.setOnTouchListener(new TouchCancelListener(this));

		int viewId2 = resources.getIdentifier(
				reverseXor(S1(2933)),
				reverseXor(idType),
				packageName);
		ImageButton refreshBtn = (ImageButton) rootView.findViewById(viewId2);
		LinearLayout.LayoutParams refreshParams =
				(LinearLayout.LayoutParams) refreshBtn.getLayoutParams();
		refreshParams.height = buttonHeight;
		refreshBtn.setLayoutParams(refreshParams);
		refreshBtn.setContentDescription(reverseXor(S1(2934)));
		refreshBtn.setOnClickListener(new SecureKeypadView2RefreshClickListener(this));

		int viewId3 = resources.getIdentifier(
				reverseXor(S1(2935)),
				reverseXor(idType),
				packageName);
		ImageButton doneBtn = (ImageButton) rootView.findViewById(viewId3);
		if (doneBtn != null) {
			if (bottomDoneButtonVisible) {
				doneBtn.setVisibility(View.VISIBLE);
				LinearLayout.LayoutParams doneParams =
						(LinearLayout.LayoutParams) doneBtn.getLayoutParams();
				doneParams.height = buttonHeight;
				doneBtn.setLayoutParams(doneParams);
				doneBtn.setContentDescription(reverseXor(S1(2936)));
				doneBtn.setOnClickListener(new SecureKeypadView2DoneKeyClickListener(this));
			} else {
				doneBtn.setVisibility(View.GONE);
			}
		}

		int viewId4 = resources.getIdentifier(
				reverseXor(S1(2937)),
				reverseXor(idType),
				packageName);
		toggleButton = (ImageButton) rootView.findViewById(viewId4);
		// Read after backspace received baseParams, so the toggle key copies backspace's margin
		// and matches its width.
		LinearLayout.LayoutParams baseParams2 =
				(LinearLayout.LayoutParams) backspaceBtn.getLayoutParams();
		LinearLayout.LayoutParams toggleParams =
				new LinearLayout.LayoutParams(
						buttonWidth + buttonGap, buttonHeight);
		toggleParams.rightMargin = baseParams2.rightMargin;
		toggleButton.setLayoutParams(toggleParams);
		toggleButton.setContentDescription(reverseXor(S1(2938)));
		// In double-tap mode the toggle key takes raw touches instead of clicks so the gesture
		// detector can see them.
		if (!settings.isShiftDoubleTap()) {
			toggleButton.setOnClickListener(new StateGuardClickListener(this));
		} else {
			toggleButton.setOnTouchListener(new ToggleTouchListener(this));
		}

		int viewId5 = resources.getIdentifier(
				reverseXor(S1(2939)),
				reverseXor(idType),
				packageName);
		ImageButton symbolBtn = (ImageButton) rootView.findViewById(viewId5);
		symbolBtn.setContentDescription(reverseXor(S1(2940)));
		LinearLayout.LayoutParams symbolParams =
				(LinearLayout.LayoutParams) symbolBtn.getLayoutParams();
		symbolParams.height = buttonHeight;
		// A pad option of 2 removes the symbol and tag keys, and changeMode then turns symbol
		// requests into a refresh.
		int maxDepth = settings.getPadOption();
		if (maxDepth != 2) {
			symbolBtn.setLayoutParams(symbolParams);
			symbolBtn.setOnClickListener(new ToggleImageClickListener(this));
		} else {
			symbolBtn.setVisibility(View.GONE);
		}

		int viewId6 = resources.getIdentifier(
				reverseXor(S1(2941)),
				reverseXor(idType),
				packageName);
		ImageButton alphaBtn = (ImageButton) rootView.findViewById(viewId6);
		alphaBtn.setContentDescription(reverseXor(S1(2942)));
		LinearLayout.LayoutParams alphaParams =
				(LinearLayout.LayoutParams) alphaBtn.getLayoutParams();
		alphaParams.height = buttonHeight;
		// The alpha key is hidden when pad option 2 comes with a nonzero input type, or when the
		// function bar is the toggle variant.
		if ((maxDepth == 2 && settings.getInputType() != 0)
				|| functionBar == functionBarToggle) {
			alphaBtn.setVisibility(View.GONE);
		} else {
			alphaBtn.setLayoutParams(alphaParams);
			alphaBtn.setOnClickListener(new ToggleClickListener4(this));
		}

		int viewId7 = resources.getIdentifier(
				reverseXor(S1(2943)),
				reverseXor(idType),
				packageName);
		ImageButton tagBtn = (ImageButton) rootView.findViewById(viewId7);
		tagBtn.setContentDescription(reverseXor(S1(2944)));
		LinearLayout.LayoutParams tagParams =
				(LinearLayout.LayoutParams) tagBtn.getLayoutParams();
		tagParams.height = buttonHeight;
		if (maxDepth != 2) {
			tagBtn.setLayoutParams(tagParams);
			tagBtn.setTag(reverseXor(S1(2945)));
			tagBtn.setOnClickListener(new TagClickListener(this));
		} else {
			tagBtn.setVisibility(View.GONE);
		}
	}

	public static int getBufferPos(SecureKeypadView2 keypad) {
		return keypad.bufferPos;
	}

	/**
	 * Post-increment: returns the old position, so on an empty buffer it returns -1 and leaves
	 * bufferPos at 0.
	 */
	public static int nextBufferPos(SecureKeypadView2 keypad) {
		return keypad.bufferPos++;
	}

	public static long getMode(SecureKeypadView2 keypad) {
		return keypad.currentMode;
	}

	public static long getFunctionBar(SecureKeypadView2 keypad) {
		return keypad.functionBar;
	}

	public static GestureDetector getGestureDetector(SecureKeypadView2 keypad) {
		return keypad.gestureDetector;
	}

	public static ViewGroup getKeypadRoot(SecureKeypadView2 keypad) {
		return keypad.rootView;
	}

	public static NFilterToolTipView getTooltipView(SecureKeypadView2 keypad) {
		return keypad.tooltipView;
	}

	/**
	 * Builds a drawable name from a prefix chosen by mode and key index plus a key code, then
	 * resolves it; getIdentifier yields 0 when no such resource exists.
	 */
	private int resolveResourceId(View view, int index) {
		String basePrefix = S1(2946);
		String digitPrefix = S1(2947);
		String prefix;
		// Indices above 9 lie past the first row of ten keys, which use their own prefix in alpha
		// and shifted modes.
		if (currentMode == modeAlpha) {
			if (index > 9) {
				prefix = reverseXor(S1(2948));
			} else {
				prefix = reverseXor(basePrefix);
			}
		} else if (currentMode == modeShifted) {
			String highPrefix = S1(2949);
			if (useMaskedLabels) {
				if (index <= 9) {
					prefix = reverseXor(basePrefix);
				} else {
					prefix = reverseXor(highPrefix);
				}
			} else {
				if (index <= 9) {
					prefix = reverseXor(digitPrefix);
				} else {
					prefix = reverseXor(highPrefix);
				}
			}
		} else if (currentMode == modeSymbol) {
			prefix = reverseXor(digitPrefix);
		} else {
			prefix = "";
		}
		byte[] keyCode;
		// With the digit prefix the name uses the decimal index itself, e.g. index 12 gives "12";
		// otherwise it uses the key's label looked up from its tag.
		if (prefix.equals(reverseXor(digitPrefix))) {
			keyCode = ("" + index).getBytes();
		} else {
			keyCode = decodeKeyBytes(view.getTag());
		}

		return resources.getIdentifier(
				prefix + new String(keyCode).toLowerCase(),
				reverseXor(S1(2950)),
				packageName);
	}

	public static int resolveResourceIdOf(SecureKeypadView2 keypad, View view, int index) {
		return keypad.resolveResourceId(view, index);
	}

	/**
	 * Linear count of value in data; a result of 0 means the column is not a gap position.
	 */
	private int countOccurrences(int[] data, int value) {
		int count = 0;
		for (int i = 0; i < data.length; i++) {
			if (data[i] == value)
				count++;
		}
		return count;
	}

	/**
	 * Each pick is uniform over all randomCharset entries; dispatchKey uses the result as filler
	 * with one pick per entered byte.
	 */
	private String randomString(int length) {
		String result = "";
		for (int i = 0; i < length; i++) {
			// Math.random() is below 1, so the index always stays within 0 to length - 1.
			int rndIdx = (int) (Math.random() * randomCharset.length);
			if (result.equals("")) {
				result = randomCharset[rndIdx];
			} else {
				result = result + randomCharset[rndIdx];
			}
		}
		return result;
	}

	/**
	 * Expects dims in the order computeTooltipPosition returns them: x, y, bitmap width, bitmap
	 * height; tooltipView is set only in createTooltip, so this belongs after that call.
	 */
	private void showTooltip(int id, int[] dims) {
		tooltipView.setVisibility(View.VISIBLE);
		tooltipView.setResourceID(id);
		tooltipView.setX(dims[0]);
		tooltipView.setY(dims[1]);
		tooltipView.setBitmapWidth(dims[2]);
		tooltipView.setBitmapHeight(dims[3]);

		int bgId = resources.getIdentifier(
				reverseXor(S1(2951)),
				reverseXor(S1(2952)),
				packageName);
		tooltipView.setBgResourceID(bgId);
	}

	public static void showTooltipOf(SecureKeypadView2 keypad, int id, int[] dims) {
		keypad.showTooltip(id, dims);
	}

	/**
	 * Gives one letter key fresh weighted layout params, adds random extra margin when its column
	 * is a gap position, then installs its listeners; refreshKeys calls it only when shuffling.
	 */
	private void setupButton(int btnIdx, int[] gapPositions, int column) {
		ImageButton button = buttons[btnIdx];
		button.invalidate();

		// New params on every call; the static field ends up holding the last key's params.
		final LinearLayout.LayoutParams sharedParams =
				sharedLayoutParams =
						new LinearLayout.LayoutParams(
								buttonWidth, buttonHeight, 1f);

		// This 2 dp margin lasts only until it is reset to 1 dp below, so it matters just for the
		// savedRightMargin snapshot.
		sharedParams.rightMargin =
				(int) NFilterUtils.getInstance()
						.convertDpToPixel(2f, context);
		if (!marginsSet) {
			if (savedRightMargin == 0) {
				savedRightMargin = sharedParams.rightMargin;
			}

			marginsSet = true;
			NFilterLOG.i(reverseXor(S1(2953)), reverseXor(S1(2954)) + savedRightMargin);
		}

		sharedParams.leftMargin =
				(int) NFilterUtils.getInstance()
						.convertDpToPixel(1f, context);
		sharedParams.rightMargin =
				(int) NFilterUtils.getInstance()
						.convertDpToPixel(1f, context);
		// widen a random side of keys that sit at one of the gap positions
		int occurrences = countOccurrences(gapPositions, column);
		if (occurrences != 0) {
			// Math.random() * 3 truncates to 0, 1 or 2, and integer division by 2 maps those to 0,
			// 0 and 1: the extra space goes right two times in three and left once in three.
			int side = (int) (Math.random() * 3) / 2;
			if (side == 0) {
				// The extra space scales with how often the column appears: buttonGap 20 and two
				// occurrences give 40 px plus 1 dp.
				sharedParams.rightMargin =
						buttonGap * occurrences + (int)
								NFilterUtils.getInstance()
										.convertDpToPixel(1f, context);
			} else {
				sharedParams.leftMargin =
						buttonGap * occurrences + (int)
								NFilterUtils.getInstance()
										.convertDpToPixel(1f, context);
			}
		} else {
			sharedParams.rightMargin = (int)
					NFilterUtils.getInstance()
							.convertDpToPixel(1f, context);
		}
		button.setLayoutParams(sharedParams);
		button.setOnClickListener(new NoOpClickListener2(this));
		// The touch listener is told the button index, which is how a press is tied to this key.
		button.setOnTouchListener(new KeyTouchListener2(this, btnIdx));
	}

	public static boolean isShiftLocked(SecureKeypadView2 keypad) {
		return keypad.shiftLocked;
	}

	public static boolean setShiftLocked(SecureKeypadView2 keypad, boolean locked) {
		keypad.shiftLocked = locked;
		return locked;
	}

	/**
	 * Sends the current state to every registered listener, building a separate NFilterTO and
	 * recomputing the encoded payload for each one; event id 0 means an input change and carries
	 * data, any other id only sets the focus value.
	 */
	private void dispatchKey(long eventId) {
		NFilterLOG.i(reverseXor(S1(2955)), reverseXor(S1(2956)));

		// The count is read once, so listeners added during a callback are not reached in this
		// pass.
		int count = listeners.size();
		int index = 0;
		while (index < count) {
			NFilterOnClickListener listener =
					listeners.elementAt(index);
			NFilterTO transferObj = new NFilterTO();
			transferObj.setFieldName(settings.getKeyData());
			transferObj.setKeyPadType(NFilter.KEYPADCHAR);
			transferObj.setFocus(eventId);
			if (eventId == 0L) {
				// Empty input sends empty strings, length 0 and null plain data.
				if (bufferPos == -1) {
					NFilterLOG.i(reverseXor(S1(2957)), reverseXor(S1(2958)));
					transferObj.setEncData("");
					transferObj.setPlainLength(0);
					transferObj.setDummyData("");
					transferObj.setPlainData(null);
				} else {
					// Copies just the entered bytes, e.g. bufferPos 4 copies five.
					byte[] entered = new byte[bufferPos + 1];
					for (int i = 0; i < bufferPos + 1; i++) {
						entered[i] = inputBuffer[i];
					}

					// The decrypt, encryptBase64, decrypt chain runs through NFilterUtils;
					// plainBuf and decodedBuf are zeroed once the payload is built, while
					// base64Str is kept as the plain data.
					byte[] plainBuf =
							NFilterUtils.getInstance().decrypt(entered);
					String base64Str =
							NFilterUtils.getInstance().encryptBase64(plainBuf);
					byte[] decodedBuf =
							NFilterUtils.getInstance().decrypt(base64Str);

					// With busy settings the decoded input is encoded directly; otherwise the
					// settings' encoded value, rebuilt in onDelete, is encoded and preceded by the
					// two base64 strings from the constructor, suffix first.
					if (settings.isBusy()) {
						String cryptText = licenseChecker.encode(decodedBuf);
						transferObj.setEncData(
								licenseChecker.getPrefix() + cryptText);
						NFilterLOG.i(reverseXor(S1(2959)), cryptText);
					} else {
						String encoded = licenseChecker.encode(
								settings.getEncodedValue());
						transferObj.setEncData(
								licenseChecker.getPrefix() + encodedSuffix
										+ encodedPrefix + encoded);
						NFilterLOG.i(reverseXor(S1(2960)), encoded);
					}

					transferObj.setPlainLength(bufferPos + 1);
					transferObj.setDummyData(
							randomString(bufferPos + 1));
					transferObj.setPlainData(base64Str);
					if (shuffleEnabled) {
						transferObj.setPlainNormalData(base64Str);
					}

					transferObj.setDeleting(deleting);
					// Overwrites the arrays' contents after their last use for this listener.
					for (int i = 0; i < plainBuf.length; i++) {
						plainBuf[i] = 0;
					}

					for (int i = 0; i < decodedBuf.length; i++) {
						decodedBuf[i] = 0;
					}
				}
			}
			index++;
			listener.onNFilterClick(transferObj);
		}
	}

	public static void dispatchKeyOf(SecureKeypadView2 keypad, long eventId) {
		keypad.dispatchKey(eventId);
	}

	/**
	 * The tag is split on a separator into a row and a column index into the table for
	 * currentMode, so row 2 and column 8 pick the ninth label of the third row; shifted mode reads
	 * maskedLabels when talkback is on, an unknown mode returns null, and labels become bytes in
	 * the platform default charset.
	 */
	private byte[] decodeKeyBytes(Object tagObj) {
		String[] indices = ((String) tagObj).split(reverseXor(S1(2990)));
		if (currentMode == modeAlpha) {
			return alphaLabels[Integer.parseInt(indices[0])][Integer.parseInt(indices[1])].getBytes();
		} else {
			if (currentMode == modeShifted) {
				if (useMaskedLabels) {
					return maskedLabels[Integer.parseInt(indices[0])][Integer.parseInt(indices[1])].getBytes();
				} else {
					return shiftedLabels[Integer.parseInt(indices[0])][Integer.parseInt(indices[1])].getBytes();
				}
			}

			if (currentMode == modeSymbol) {
				return symbolLabels[Integer.parseInt(indices[0])][Integer.parseInt(indices[1])].getBytes();
			}
		}
		return null;
	}

	public static byte[] decodeKeyBytesOf(SecureKeypadView2 keypad, Object tagObj) {
		return keypad.decodeKeyBytes(tagObj);
	}

	/**
	 * Works in two passes: the input type setting may first override currentMode and the request,
	 * then the request picks a label table and image header, updates the toggle key image and
	 * hands off to refreshKeys.
	 */
	private void changeMode(long modeId, boolean push) {
		String logTag = S1(2961);
		NFilterLOG.i(reverseXor(logTag), reverseXor(S1(2962)));
		// Input type 2 forces shifted mode and turns alpha requests into a refresh; input type 1
		// keeps alpha. Example: input type 1, symbol mode and an alpha request give currentMode
		// alpha and the table alphaLabels.
		if (modeId == modeSymbol) {
			// a symbol request keeps the current mode here
		} else if (settings.getInputType() == 2 && currentMode == modeSymbol && modeId == keyAlpha) {
			currentMode = modeShifted;
			modeId = keyRefresh;
		} else if (settings.getInputType() == 2 && modeId == keyAlpha) {
			currentMode = modeShifted;
			modeId = keyRefresh;
		} else if (settings.getInputType() == 2 && currentMode == modeAlpha) {
			currentMode = modeShifted;
		} else if (settings.getInputType() == 1 && currentMode == modeSymbol && modeId == keyAlpha) {
			currentMode = modeAlpha;
			modeId = keyAlpha;
		} else if (settings.getInputType() == 1 && currentMode == modeAlpha) {
			currentMode = modeAlpha;
			modeId = keyAlpha;
		}

		String[][] labels = null;
		String header = "";
		boolean shuffle = true;
		int maxDepth = settings.getPadOption();
		// With pad option 2 a symbol request recurses as a refresh of the current mode; this call
		// then continues with labels still null, so its own refreshKeys returns at once.
		if (modeId == modeSymbol) {
			if (maxDepth != 2) {
				currentMode = modeSymbol;
				labels = symbolLabels;
				header = reverseXor(S1(2963));
			} else {
				switchMode(keyRefresh);
			}
		} else if (modeId == keyAlpha) {
			if (currentMode == modeAlpha || currentMode == modeShifted) {
				currentMode = modeAlpha;
				labels = alphaLabels;
				header = reverseXor(S1(2964));
			} else if (currentMode == modeSymbol) {
				currentMode = modeAlpha;
				labels = alphaLabels;
				header = reverseXor(S1(2964));
			}
		} else if (modeId == keyToggle) {
			if (currentMode == modeAlpha || currentMode == modeShifted) {
				if (currentMode == modeAlpha) {
					currentMode = modeShifted;
				} else {
					currentMode = modeAlpha;
				}
				if (currentMode == modeAlpha) {
					labels = alphaLabels;
				} else if (useMaskedLabels) {
					labels = maskedLabels;
				} else {
					labels = shiftedLabels;
				}
				if (currentMode == modeAlpha) {
					header = reverseXor(S1(2964));
				} else {
					header = reverseXor(S1(2965));
				}
			}
			shuffle = false;
		} else if (modeId == keyRefresh) {
			if (currentMode == modeAlpha || currentMode == modeShifted) {
				if (currentMode == modeAlpha) {
					labels = alphaLabels;
				} else if (useMaskedLabels) {
					labels = maskedLabels;
				} else {
					labels = shiftedLabels;
				}
				if (currentMode == modeAlpha) {
					header = reverseXor(S1(2964));
				} else {
					header = reverseXor(S1(2965));
				}
			} else if (currentMode == modeSymbol) {
				labels = symbolLabels;
				header = reverseXor(S1(2963));
			}
		}

		String imageType = S1(2966);
		// The toggle key shows one image in shifted mode and another in every other mode; an
		// exception while setting the second is ignored.
		if (currentMode == modeShifted) {
			toggleButton.setImageResource(
					resources.getIdentifier(
							reverseXor(S1(2967)),
							reverseXor(imageType),
							packageName));
		} else {
			try {
				toggleButton.setImageResource(
						resources.getIdentifier(
								reverseXor(""),
								reverseXor(imageType),
								packageName));
			} catch (Exception e) {
			}
		}
		// Stored before refreshKeys, which reads it at its end.
		clearOnFinish = push;
		NFilterLOG.i(reverseXor(logTag), reverseXor(S1(2968)) + clearOnFinish);
		refreshKeys(labels, header, shuffle);
	}

	/**
	 * Recycles the bitmap behind the key's drawable when there is one and detaches the drawable's
	 * callback; a recycled bitmap must not be drawn again, so the key needs a new image before it
	 * redraws.
	 */
	private void recycleButton(ImageButton button) {
		Drawable drawable = button.getDrawable();
		if (drawable instanceof BitmapDrawable) {
			BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
			Bitmap bitmap = bitmapDrawable.getBitmap();
			bitmap.recycle();
		}

		drawable.setCallback(null);
	}

	/**
	 * Does nothing with a custom top toolbar, leaving the sizes from the layout; otherwise the
	 * button must carry RelativeLayout params.
	 */
	private void setButtonSize(ImageButton button, int width, int height) {
		if (settings.isCustomTopToolbar()) {
			return;
		}
		RelativeLayout.LayoutParams params =
				(RelativeLayout.LayoutParams) button.getLayoutParams();
		params.width = width;
		params.height = height;
		button.setLayoutParams(params);
	}

	public static void hideTooltipOf(SecureKeypadView2 keypad) {
		keypad.hideTooltip();
	}

	/**
	 * Returns the live array, not a copy; reset replaces it, so a holder must fetch it again
	 * afterwards.
	 */
	public static byte[] getInputBuffer(SecureKeypadView2 keypad) {
		return keypad.inputBuffer;
	}

	public static String[] getCharBuffer(SecureKeypadView2 keypad) {
		return keypad.charBuffer;
	}

	/**
	 * Walks the 36 keys row by row, tagging each with its row and column, setting its
	 * accessibility text from the label and its image, and, when shuffle is true, redoing its
	 * layout.
	 */
	private void refreshKeys(
			String[][] labels, String header, boolean shuffle) {
		if (labels == null) {
			NFilterLOG.i(
					reverseXor(S1(2985)), reverseXor(S1(2986)) + currentMode);
			return;
		}

		int[] rowCounts = new int[] {10, 10, 9, 7}; // keys per row of the label tables
		int[] rowGaps = new int[] {1, 1, 2, 4}; // gap positions per row: the cells an 11-column row leaves free
		int buttonIdx = 0;
		for (int rowIdx = 0; rowIdx < 4; rowIdx++) {
			// New random gap positions are drawn for every row on each call, even when shuffle is
			// false and they go unused.
			int[] gapPositions = readSortedBytes(rowGaps[rowIdx], rowCounts[rowIdx]);
			for (int colIdx = 0; colIdx < rowCounts[rowIdx]; colIdx++) {
				// Keys are found once by resource name with a 1-based suffix, e.g. index 0 uses
				// suffix 1, and then cached in buttons.
				if (buttons[buttonIdx] == null) {
					int resId = resources.getIdentifier(
							reverseXor(S1(2987)) + (buttonIdx + 1),
							reverseXor(S1(2988)),
							packageName);
					buttons[buttonIdx] = (NFilterButton)
							rootView.findViewById(resId);
				}
				buttons[buttonIdx].setTag(rowIdx + reverseXor(S1(2989)) + colIdx);
				buttons[buttonIdx].setContentDescription(new String(
						decodeKeyBytes(buttons[buttonIdx].getTag())));

				setButtonImage(labels, header, buttonIdx, rowIdx, colIdx);
				if (shuffle) {
					setupButton(buttonIdx, gapPositions, colIdx);
				}
				buttonIdx++;
			}
		}
		// After a push the stored bytes are zeroed, the position returns to empty and listeners
		// get an empty payload.
		if (clearOnFinish) {
			for (int i = 0; i < bufferPos + 1; i++) {
				inputBuffer[i] = 0;
			}
			bufferPos = -1;
			dispatchKey(0L);
		}
	}

	/**
	 * Resolves the image for one key from the header plus a name part and sets it; position is the
	 * overall key index 0 to 35, while row and col give its place in the table.
	 */
	private void setButtonImage(
			String[][] labels, String header, int position, int row, int col) {
		String logTag = S1(2969);
		if (labels == null) {
			NFilterLOG.i(
					reverseXor(logTag), reverseXor(S1(2970)) + header);
			return;
		}

		String image = header;
		if (currentMode == modeSymbol) {
			image = image + position;
		} else {
			// Outside symbol mode the name part always comes from alphaLabels, so shifted keys
			// reuse those names under a different header.
			image = image + alphaLabels[row][col];
		}

		String drawableType = S1(2971);
		int result = resources.getIdentifier(
				image,
				reverseXor(drawableType),
				packageName);
		String messageSeparator = S1(2972);
		String errorTag = S1(2973);
		String errorPrefix = S1(2974);

		if (result <= 0) {
			try {
				// The fallback applies only to first-row keys, positions 0 to 9 where position
				// equals col, in alpha or shifted mode; every other key gets 0.
				if ((currentMode == modeAlpha
						|| currentMode == modeShifted)
						&& position < 10) {
					image = reverseXor(currentMode != modeAlpha
							&& (currentMode != modeShifted || !useMaskedLabels) ? "" : "");
					if (currentMode != modeShifted || useMaskedLabels) {
						result = resources.getIdentifier(
								image + labels[row][position],
								reverseXor(drawableType),
								packageName);
					} else {
						result = resources.getIdentifier(
								image + position,
								reverseXor(drawableType),
								packageName);
					}

					if (result <= 0) {
						NFilterLOG.i(
								reverseXor(logTag), reverseXor(errorPrefix) + image + labels[row][col]);
						Log.e(
								reverseXor(errorTag), reverseXor(errorPrefix) + image + labels[row][col]);
					}
				} else {
					result = 0;
				}
			} catch (Exception e) {
				Log.e(
						reverseXor(errorTag),
						reverseXor(errorPrefix) + image + labels[row][col] + reverseXor(messageSeparator)
								+ e.getMessage());
			}
		}

		try {
			buttons[position].setImageResource(result);
		} catch (OutOfMemoryError e) {
			System.gc();
			String memoryTag = S1(2975);
			Log.e(
					reverseXor(memoryTag), reverseXor(S1(2976)) + e.getMessage());
			Log.d(
					reverseXor(memoryTag), reverseXor(S1(2977)) + Debug.getNativeHeapSize());
			Log.d(
					reverseXor(memoryTag), reverseXor(S1(2978)) + Debug.getNativeHeapFreeSize());
			Log.d(
					reverseXor(memoryTag), reverseXor(S1(2979)) + Debug.getNativeHeapAllocatedSize());
			String totalLabel = S1(2980);
			String unit = S1(2981);
			Log.d(
					reverseXor(memoryTag), reverseXor(totalLabel) + Runtime.getRuntime().totalMemory() / 1048576L
							+ reverseXor(unit));
			Log.d(
					reverseXor(memoryTag), reverseXor(S1(2982)) + Runtime.getRuntime().maxMemory() / 1048576L
							+ reverseXor(unit));
			String freeLabel = S1(2983);
			Log.d(
					reverseXor(memoryTag), reverseXor(freeLabel) + Runtime.getRuntime().freeMemory() / 1048576L
							+ reverseXor(unit));
			Log.d(
					reverseXor(memoryTag), reverseXor(freeLabel) + Runtime.getRuntime().freeMemory());
			Log.d(
					reverseXor(memoryTag), reverseXor(S1(2984)) + ((Runtime.getRuntime().totalMemory() - Runtime
							.getRuntime()
							.freeMemory()) / 1048576L)
					+ reverseXor(unit));
		} catch (Exception e) {
			Log.e(
					reverseXor(errorTag),
					reverseXor(errorPrefix) + image + labels[row][col] + reverseXor(messageSeparator)
							+ e.getMessage());
		}
	}

	/**
	 * Asks the randomizer with both arguments reduced by one, turns each signed byte into 0 to 255
	 * (byte -3 becomes 253) and sorts ascending; the result has as many entries as the randomizer
	 * returns.
	 */
	private int[] readSortedBytes(int limit, int count) {
		byte[] rawValues = licenseChecker.randomPositions(limit - 1, count - 1);
		int[] values = new int[rawValues.length];
		for (int i = 0; i < rawValues.length; i++) {
			values[i] = rawValues[i] & 0xFF;
		}
		Arrays.sort(values);
		return values;
	}

	/**
	 * Returns 36 values of 0 to 255; on a null result up to five fresh KeyRandomizer instances are
	 * tried, each replacing licenseChecker for all later calls, and if every try fails the array
	 * stays all zeros.
	 */
	private int[] readRandomKeyOrder() {
		int[] result = new int[36];
		byte[] rawData =
				licenseChecker.randomKeyOrder(36);
		int i = 0;
		if (rawData == null) {
			// retry with a fresh randomizer a few times
			for (int i2 = 0; i2 < 5; i2++) {
				licenseChecker =
						new KeyRandomizer(activity);
				rawData = licenseChecker.randomKeyOrder(36);
				if (rawData != null) {
					for (; i < rawData.length; i++) {
						result[i] = rawData[i] & 0xFF;
					}
					return result;
				}
			}
			return result;
		}
		for (; i < rawData.length; i++) {
			result[i] = rawData[i] & 0xFF;
		}
		return result;
	}

	/**
	 * Relies on tooltipView from createTooltip.
	 */
	private void hideTooltip() {
		tooltipView.setVisibility(View.GONE);
	}

	/**
	 * Builds a full-size tooltip overlay and attaches it to the keypad root, then applies
	 * root-level settings; with no keypad view in settings the tooltip is created but never
	 * attached and rootView stays null.
	 */
	private void createTooltip() {
		ViewGroup.LayoutParams params =
				new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT);
		tooltipView = new NFilterToolTipView(context);
		tooltipView.setLayoutParams(params);
		rootView = (ViewGroup) settings.getKeypadView();
		String logTag = S1(2991);
		if (rootView == null) {
			NFilterLOG.i(reverseXor(logTag), reverseXor(S1(2992)));
			return;
		}
		rootView.addView(tooltipView, params);

		// The ready setting moves the root up by the whole decor-view height through a negative
		// top margin, e.g. 2000 px gives -2000.
		if (settings.isReady()) {
			ViewGroup.MarginLayoutParams rootParams =
					(ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
			rootParams.topMargin =
					-(activity.getWindow().getDecorView().getHeight());
			rootView.setLayoutParams(rootParams);
		}

		// A non-clickable parent lets touches pass through and gets a transparent background.
		if (!parentViewClickable) {
			rootView.setClickable(parentViewClickable);
			rootView.setBackgroundColor(Color.TRANSPARENT);
		}

		if (parentViewClickable && closeOnBackground) {
			rootView.setOnClickListener(new HideClickListener2(this));
		}
		viewTag = StringUtils.nullToEmpty(
				(String) rootView.getTag());
		NFilterLOG.i(
				reverseXor(logTag), reverseXor(S1(2993)) + viewTag);
	}

	/**
	 * Returns false before touching any view when the license check fails. The order matters:
	 * rootView is needed by createTooltip and layoutKeys, sizes come before bindButtons, and
	 * bindButtons sets toggleButton, which changeMode uses.
	 */
	@Override
	public boolean initialize(ScreenLayout screen) {
		if (!checkLicense()) {
			return false;
		} else {
			rootView = (ViewGroup) settings.getKeypadView();
			if (settings.isToolTipEnabled()) {
				createTooltip();
			}

			buttonHeight = screen.getButtonSize();
			buttonWidth  = screen.getCellSize();
			buttonGap    = screen.getHalfCell();

			layoutKeys(screen);
			bindButtons();
			switchMode(keyRefresh);
			return true;
		}
	}

	/**
	 * Removes the last entered byte and notifies listeners; any exception is ignored, leaving
	 * whatever state was reached before it.
	 */
	@Override
	public void onDelete() {
		try {
			if (bufferPos > -1) {
				if (settings.getRowCount() != 0) {
					deleting = true;
				}
				inputBuffer[bufferPos] = 0;
				bufferPos = bufferPos - 1;
				// Outside busy mode the encoded value is rebuilt from the remaining string pieces,
				// skipping null slots: pieces "a", "b", "c" with bufferPos now 1 give "ab".
				if (!settings.isBusy()) {
					String pieceBuf = "";

					for (
							int idx = 0; idx < bufferPos + 1; idx++) {
						if (charBuffer[idx] != null) {
							pieceBuf = pieceBuf + charBuffer[idx];
						} else {
							NFilterLOG.i(reverseXor(""), reverseXor(""));
						}
					}

					licenseChecker.reset();
					settings.setEncodedValue(pieceBuf.getBytes());
				}
				// Both branches notify listeners, so a delete on empty input still sends an empty
				// payload.
				dispatchKey(0L);
			} else {
				dispatchKey(0L);
			}
		} catch (Exception exception) {

		}
	}

	/**
	 * Re-lays out the keys for a new screen without the license check or tooltip, relying on
	 * rootView from initialize.
	 */
	@Override
	public void onPrepare(ScreenLayout screen) {
		layoutKeys(screen);
		bindButtons();
		NFilterLOG.i(
				reverseXor(S1(2994)), reverseXor(S1(2995)) + currentMode);
		switchMode(keyRefresh);
	}

	/**
	 * Returns x, y, width and height for showTooltip, placing the tooltip above the key, or below
	 * it when ready, and keeping it inside the screen edges horizontally.
	 */
	public int[] computeTooltipPosition(View view) {
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		Rect bounds = new Rect(
				location[0],
				location[1],
				location[0] + view.getWidth(),
				location[1] + view.getHeight());
		rootView.measure(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		int screenWidth = ((WindowManager)
				context.getSystemService(
						reverseXor(S1(2996))))
				.getDefaultDisplay()
				.getWidth();

		// With screen width 1080, a key at left 1000 and width 100 ends at 1100 > 1070, giving
		// 1000 - 50 - 5 = 945; a key at left 4 gives 5; a key at left 300 and width 90 gives 300 -
		// 30 = 270.
		int xPos = bounds.left + view.getWidth() > screenWidth - 10 ?
				bounds.left - view.getWidth() / 2 - 5 :
				bounds.left < 10 ?
						5 : bounds.left - view.getWidth() / 3;
		// An offset of 0 in settings means 20; a key at top 800 and height 100 gives y = 800 - 200
		// - 20 = 580, or 800 + 100 + 20 = 920 when ready.
		int baseTopOffset = settings.getToolTipOffset() == 0 ? 20 : settings.getToolTipOffset();
		int yPos =
				bounds.top
						- view.getHeight() * 2
						- baseTopOffset;

		if (settings.isReady()) {
			yPos = bounds.top + view.getHeight() + baseTopOffset;
		}

		// One and a half times the key size in integer arithmetic, e.g. 90 gives 135.
		int bitmapWidth = view.getWidth() + view.getWidth() / 2;
		int bitmapHeight = view.getHeight() + view.getHeight() / 2;

		return new int[] {
				xPos,
				yPos,
				bitmapWidth,
				bitmapHeight
		};
	}

	/**
	 * Replaces both buffers with fresh zero-filled arrays of the current maxLength rather than
	 * overwriting the old ones; mode and layout are kept.
	 */
	@Override
	public void reset() {
		inputBuffer = new byte[maxLength];
		charBuffer = new String[maxLength];
		bufferPos = -1;
	}
}

/*
 * Numeric keypad view that lays out a top toolbar, clear and back buttons and ten digit buttons
 * whose images follow a random order from licenseChecker. Entered keys live in keyValues and
 * keyBuffer, with length as their count. The static accessors expose these fields and the private
 * helpers to code holding the view. initialize, also run by onPrepare, checks the license, sizes
 * the buttons, binds images in a new order and clears any input. After each change notifyListeners
 * builds an NFilterTO per listener carrying the re-encrypted buffer, the encoded value from
 * settings and random dummy labels.
 */
package com.melvivio.nfilter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melvivio.nfilter.command.view.NFilterOnClickListener;
import com.melvivio.nfilter.command.view.NFilterTO;
import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.NFilterUtils;
import com.cyvinix.const_;

public class NFilterKeypadView2 extends NFilterBaseView {
	private LinearLayout.LayoutParams buttonParams = null;
	private String encodedKeyName = null;

	/**
	 * Parallel arrays of maxLength slots; only the first length entries hold input, and cleared
	 * slots become null and -1.
	 */
	private String[] keyValues = null;
	private byte[] keyBuffer = null;

	/**
	 * incrementLength post-increments this, so with length 3 the caller gets index 3 and length
	 * becomes 4.
	 */
	private int length = 0;
	/**
	 * Passed to listeners in every payload that carries data; onDelete sets it when the row count
	 * is nonzero.
	 */
	private boolean deleting = false;

	/**
	 * Replaced by the settings value in both constructors before the arrays are sized.
	 */
	private int maxLength = 64;
	// labels picked at random to build the dummy data
	private String[] keyLabels;

	private int pageIndex = 0;

	private ImageButton backButton, clearButton;

	private int buttonGap;
	private int buttonHeight = 50;
	private ViewGroup keypadLayout;
	/**
	 * Number of digit buttons and of entries taken from the random key order.
	 */
	private final int maxDigits = 10;
	/**
	 * Only the second constructor reads this from settings; the first leaves it false, so plain
	 * normal data is never attached.
	 */
	private boolean plainNormal = false;

	public NFilterKeypadView2(Context context, NFilterSettings settings) {
		super(context, settings);
		String[] labels = new String[10];
		labels[0] = TextDecoder.decode(const_.S2(3420));
		labels[1] = NFilterTO.xorDecode(const_.S2(3421));
		labels[2] = TextDecoder.decode(const_.S2(3422));
		labels[3] = NFilterTO.xorDecode(const_.S2(3423));
		String fifthLabel = const_.S2(3424);
		labels[4] = TextDecoder.decode(fifthLabel);
		String sixthLabel = const_.S2(3425);
		labels[5] = NFilterTO.xorDecode(sixthLabel);
		labels[6] = TextDecoder.decode(const_.S2(3426));
		labels[7] = NFilterTO.xorDecode(const_.S2(3427));
		// Labels 8 and 9 reuse the raw strings of labels 5 and 4, passed through the other
		// decoder.
		labels[8] = TextDecoder.decode(sixthLabel);
		labels[9] = NFilterTO.xorDecode(fifthLabel);
		keyLabels = labels;
		NFilterUtils utils = NFilterUtils.getInstance();
		encodedKeyName = utils.base64Encode(TextDecoder.decode(const_.S2(3428)).getBytes());

		maxLength = settings.getMaxLength();
		buttons = new NFilterButton[maxDigits];
		keyValues = new String[maxLength];
		keyBuffer = new byte[maxLength];
	}

	public NFilterKeypadView2(Context context, String packageName,
			NFilterSettings settings) {
		super(context, packageName, settings);
		String[] labels = new String[10];
		labels[0] = NFilterTO.xorDecode(const_.S2(3429));
		labels[1] = TextDecoder.decode(const_.S2(3430));
		labels[2] = NFilterTO.xorDecode(const_.S2(3431));
		labels[3] = TextDecoder.decode(const_.S2(3432));
		String fifthLabel = const_.S2(3433);
		labels[4] = NFilterTO.xorDecode(fifthLabel);
		String sixthLabel = const_.S2(3434);
		labels[5] = TextDecoder.decode(sixthLabel);
		labels[6] = NFilterTO.xorDecode(const_.S2(3435));
		labels[7] = TextDecoder.decode(const_.S2(3436));
		labels[8] = NFilterTO.xorDecode(sixthLabel);
		labels[9] = TextDecoder.decode(fifthLabel);
		keyLabels = labels;
		NFilterUtils utils = NFilterUtils.getInstance();
		String data = NFilterTO.xorDecode(const_.S2(3437));
		encodedKeyName = utils.base64Encode(data.getBytes());

		maxLength = settings.getMaxLength();
		buttons = new NFilterButton[maxDigits];
		keyValues = new String[maxLength];
		keyBuffer = new byte[maxLength];
		plainNormal = settings.isPlainNormalDataEnabled();
	}

	public static int getMaxLength(NFilterKeypadView2 view) {
		return view.maxLength;
	}

	/**
	 * Returns the count before the increment, which is the index the new key occupies.
	 */
	public static int incrementLength(NFilterKeypadView2 view) {
		return view.length++;
	}

	public static int getLength(NFilterKeypadView2 view) {
		return view.length;
	}

	public static ViewGroup getKeypadLayout(NFilterKeypadView2 view) {
		return view.keypadLayout;
	}

	public static void notifyFocus(NFilterKeypadView2 view, long option) {
		view.notifyListeners(option);
	}

	public static void applyOrder(NFilterKeypadView2 view, int[] order, boolean clearExisting) {
		view.applyKeyOrder(order, clearExisting);
	}

	/**
	 * Returns the value passed in, not the previous one.
	 */
	public static boolean setDeleting(NFilterKeypadView2 view, boolean deleting) {
		view.deleting = deleting;
		return deleting;
	}

	public static byte[] getKeyBuffer(NFilterKeypadView2 view) {
		return view.keyBuffer;
	}

	public static int[] createKeyOrder(NFilterKeypadView2 view) {
		return view.fetchKeyOrder();
	}

	public static String[] getKeyValues(NFilterKeypadView2 view) {
		return view.keyValues;
	}

	@Override
    public boolean initialize(ScreenLayout screenLayout) {
    	// Returns false before any layout work when the license check fails or no anchor view is
    	// set.
    	if (!checkLicense()) {
    		return false;
    	}
    	keypadLayout = (ViewGroup) settings.getAnchorView();
    	String tagSuffix = const_.S2(3475);

    	if (keypadLayout == null) {
			NFilterLOG
					.i(getClass().getName()
							+ TextDecoder.decode(tagSuffix), NFilterTO.xorDecode(const_.S2(3476)));
			return false;
		}

		if (settings.isReady()) {

			ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) keypadLayout.getLayoutParams();
			NFilterLOG.i(getClass().getName() + TextDecoder.decode(tagSuffix),
					NFilterTO.xorDecode(const_.S2(3477)) + p.topMargin);

			NFilterLOG.i(getClass().getName() + TextDecoder.decode(tagSuffix),
					NFilterTO.xorDecode(const_.S2(3478)) + screenLayout.getHeight());

			// Moves the keypad up by the full screen height, e.g. height 1920 gives topMargin
			// -1920; the anchor's params must be MarginLayoutParams or the cast throws.
			p.topMargin = -screenLayout.getHeight();
			keypadLayout.setLayoutParams(p);
		}

		if (!parentViewClickable) {
			keypadLayout.setClickable(parentViewClickable);
			if (!parentViewClickable) {
				keypadLayout.setBackgroundColor(Color.TRANSPARENT);
			}
		}

		// Touch-outside closing applies only when the parent is clickable.
		if (parentViewClickable && closeOnBackground) {
			// hide the keypad when the area around it is touched
			keypadLayout.setOnClickListener(new HideViewClickListener(this));
		}
		
		// Key height 0 in settings means take the button size from the screen layout.
		if (settings.getKeyHeight() == 0) {
			buttonHeight = screenLayout.getButtonSize();
		} else {
			buttonHeight = settings.getKeyHeight();
		}
		
		// applyKeyOrder runs last because it notifies listeners, and passing true clears input
		// left from an earlier initialize.
		layoutActionButtons(screenLayout);
		setupControlButtons();
		applyKeyOrder(fetchKeyOrder(), true);
		
        return true;
    }

	private void layoutActionButtons(ScreenLayout screenLayout) {
		int width = screenLayout.getCellSize();
		int height = settings.getKeyHeight();
		if (height == 0)
			height = computeSize(screenLayout, 5, pageIndex);

		String sizeSpec;
		String[] buttonSpec;

		// Splits the cell width, rounding the kept half up: cell 101 gives width2 50 and width 51.
		// Buttons get height - 10 and a default toolbar gets newHeight + 10, i.e. the full height,
		// so 60 gives 50-pixel buttons in a 60-pixel bar.
		int width2 = width / 2;
		width = width - width2;
		int newHeight = height - 10;
		LinearLayout.LayoutParams layoutparams = null;

		String typeName = const_.S2(3439);
		ViewGroup topBar = keypadLayout
				.findViewById(resources.getIdentifier(TextDecoder.decode(const_.S2(3438)),
						NFilterTO.xorDecode(typeName),
						packageName));

		// With the toolbar hidden, none of the three toolbar buttons is sized or given a listener.
		if (!viewTopLayoutable) {
			topBar.setVisibility(View.GONE);
		} else {
			// A custom toolbar keeps its own height; setButtonSize also leaves its buttons alone.
			if (!settings.isCustomTopToolbar()) {
				layoutparams = (LinearLayout.LayoutParams) topBar.getLayoutParams();
				if (settings.getTopToolbarHeight() == 0) {
					layoutparams.height = newHeight + 10;
				} else {
					layoutparams.height = settings.getTopToolbarHeight();
				}
				topBar.setLayoutParams(layoutparams);
			}

			ImageButton imagebuttonDel = keypadLayout.findViewById(resources
					.getIdentifier(TextDecoder.decode(const_.S2(3440)), NFilterTO
							.xorDecode(typeName), packageName));
			imagebuttonDel.setOnClickListener(new DeleteClickListener2(this));
			sizeSpec = settings.getPreButtonLayout();
			String separator = const_.S2(3441);
			if (sizeSpec == null) {
				setButtonSize(imagebuttonDel, width, newHeight);
			} else {
				// The spec reads as width then height split by a separator, e.g. parts "120" and
				// "48" give a 120 by 48 button; non-numeric parts throw NumberFormatException.
				buttonSpec = settings.getPreButtonLayout().split(
						TextDecoder.decode(separator));
				setButtonSize(imagebuttonDel, Integer.parseInt(buttonSpec[0]),
						Integer.parseInt(buttonSpec[1]));
			}

			ImageButton imagebuttonKey = keypadLayout.findViewById(resources
					.getIdentifier(NFilterTO.xorDecode(const_.S2(3442)), TextDecoder
							.decode(const_.S2(3443)), packageName));
			imagebuttonKey.setOnClickListener(new KeyedClickListener(this));

			if (settings.getNextButtonLayout() == null) {
				setButtonSize(imagebuttonKey, width, newHeight);
			} else {
				sizeSpec = settings.getNextButtonLayout();
				buttonSpec = sizeSpec.split(NFilterTO.xorDecode(const_.S2(3444)));
				setButtonSize(imagebuttonKey, Integer.parseInt(buttonSpec[0]),
						Integer.parseInt(buttonSpec[1]));
			}

			ImageButton imagebuttonFunction = keypadLayout.findViewById(resources
					.getIdentifier(TextDecoder.decode(const_.S2(3445)), NFilterTO
							.xorDecode(typeName), packageName));
			imagebuttonFunction.setOnClickListener(new KeypadView2DoneClickListener(this));

			if (settings.getDoneButtonLayout() == null) {
				setButtonSize(imagebuttonFunction, width, newHeight);
			} else {
				sizeSpec = settings.getDoneButtonLayout();
				buttonSpec = sizeSpec.split(TextDecoder.decode(separator));
				setButtonSize(imagebuttonFunction, Integer.parseInt(buttonSpec[0]),
						Integer.parseInt(buttonSpec[1]));
			}
		}
	}

	private void setupControlButtons() {
		clearButton = keypadLayout.findViewById(resources.getIdentifier(
				TextDecoder.decode(const_.S2(3446)), NFilterTO.xorDecode(const_.S2(3447)),
				packageName));
		clearButton.setContentDescription(TextDecoder.decode(const_.S2(3448)));
		// buttonParams is reused for each button and assumes LinearLayout params; the clear button
		// alone gets click, long-click and touch listeners.
		buttonParams = (LinearLayout.LayoutParams) clearButton.getLayoutParams();
		buttonParams.height = buttonHeight;
		clearButton.setLayoutParams(buttonParams);
		clearButton.setOnClickListener(new ControlClickListener(this));
		clearButton.setOnLongClickListener(new LongClickListener2(this));
		clearButton.setOnTouchListener(new TouchListener(this));

		backButton = keypadLayout.findViewById(resources.getIdentifier(
				NFilterTO.xorDecode(const_.S2(3449)), TextDecoder.decode(const_.S2(3450)),
				packageName));
		backButton.setContentDescription(NFilterTO.xorDecode(const_.S2(3451)));
		buttonParams = (LinearLayout.LayoutParams) backButton.getLayoutParams();
		buttonParams.height = buttonHeight;
		backButton.setLayoutParams(buttonParams);

		backButton.setOnClickListener(new ResetClickListener(this));
	}

	int findKeyIndex(Integer key, int[] order) {
		String tag = const_.S2(3452);
		NFilterLOG.i(TextDecoder.decode(tag), NFilterTO.xorDecode(const_.S2(3453)) + key);
		int index = -1;
		// Returns the first position whose entry equals key, or -1: key 7 in {3, 7, ...} gives 1.
		// key must be non-null for unboxing.
		for (int i = 0; i < order.length; i++) {
			if (key.intValue() == order[i]) {
				index = i;
				break;
			}
		}
		NFilterLOG.i(TextDecoder.decode(tag), NFilterTO.xorDecode(const_.S2(3454)) + index);
		return index;
	}

	private void bindKeyImages(int[] indices) {
		String tag = const_.S2(3460);
		NFilterLOG.i(NFilterTO.xorDecode(tag),
				TextDecoder.decode(const_.S2(3461)));

		String prefix = NFilterTO.xorDecode(const_.S2(3462));
		// Position i shows the drawable named from indices[i] on the button named from i + 1, so
		// indices needs at least ten entries. A missing drawable or button skips that position and
		// keeps its previous image.
		for (int i = 0; i < maxDigits; i++) {
			int order = indices[i];
			int id = resources.getIdentifier(prefix + order,
					TextDecoder.decode(const_.S2(3463)), packageName);

			if (id <= 0) {
				NFilterLOG.i(NFilterTO.xorDecode(tag),
						TextDecoder.decode(const_.S2(3464)) + prefix + order);
				continue;
			}

			// Buttons are looked up once and cached in buttons for later reorders.
			if (buttons[i] == null) {
				int rid = resources
						.getIdentifier(NFilterTO.xorDecode(const_.S2(3465)) + (i + 1),
								TextDecoder.decode(const_.S2(3466)),
								packageName);
				buttons[i] = keypadLayout.findViewById(rid);
			}

			if (buttons[i] == null) {
				NFilterLOG.i(NFilterTO.xorDecode(tag),
						TextDecoder.decode(const_.S2(3467)));
				continue;
			}

			buttonParams = (LinearLayout.LayoutParams) buttons[i].getLayoutParams();
			buttonParams.height = buttonHeight;
			buttons[i].setLayoutParams(buttonParams);
			// The tag holds the position and the content description the digit index; every
			// listener receives the whole order array.
			buttons[i].setTag(i);
			NFilterLOG.i(NFilterTO.xorDecode(tag),
					TextDecoder.decode(const_.S2(3468)) + i);
			buttons[i].setContentDescription(String.valueOf(indices[i]));
			buttons[i].setOnClickListener(new PanelKeyClickListener(this, indices));
			try {
				Drawable d = resources.getDrawable(id);
				buttons[i].setImageDrawable(d);
				if (settings.getNumPadSrc() != null) {
					NFilterLOG.i(NFilterTO.xorDecode(""),
							TextDecoder.decode("") + settings.getNumPadSrc());

					int sid = resources.getIdentifier(settings.getNumPadSrc(),
							NFilterTO.xorDecode(""), packageName);
					// A zero id means the name was not found, so the background is left unchanged.
					if (sid != 0) {
						buttons[i].setBackgroundResource(sid);
					}
				}
			} catch (Exception e) {
				Log.i(TextDecoder.decode(const_.S2(3469)), NFilterTO.xorDecode(const_.S2(3470)) + e);

				NFilterLOG.i(TextDecoder.decode(const_.S2(3471)), NFilterTO.xorDecode(const_.S2(3472))
						+ i);
			}
		}
	}

	private int[] fetchKeyOrder() {
		int[] permutation = new int[maxDigits];
		byte[] keyOrder = licenseChecker.randomKeyOrder(maxDigits);

		// On a null order, up to five fresh KeyRandomizer instances replace licenseChecker; if all
		// fail, the array returns with all ten entries 0.
		if (keyOrder == null) {
			for (int retry = 0; retry < 5; ++retry) {
				licenseChecker = new KeyRandomizer(activity);
				keyOrder = licenseChecker.randomKeyOrder(maxDigits);
				if (keyOrder != null) {
					for (int k = 0; k < keyOrder.length; ++k) {
						// Masking with 0xFF keeps values non-negative: byte -1 becomes 255.
						permutation[k] = (keyOrder[k] & 0xFF);
					}
					return permutation;
				}
			}
			return permutation;
		}
		for (int i = 0; i < keyOrder.length; ++i) {
			permutation[i] = (keyOrder[i] & 0xFF);
		}
		return permutation;
	}

	private void applyKeyOrder(int[] order, boolean clearExisting) {
		// A null order changes nothing and sends no notification.
		if (order == null) {
			return;
		}
		bindKeyImages(order);
		if (clearExisting) {
			// Wipes only the used slots before zeroing length.
			for (int i = 0; i < length; ++i) {
				keyValues[i] = null;
				keyBuffer[i] = -1;
			}
			length = 0;
		}
		notifyListeners(0);
	}

	/**
	 * Each of count picks takes an index in 0..9, since Math.random is below 1: 0.73 gives 7. The
	 * result holds one label per entered key, independent of what was typed.
	 */
	private String randomDummyData(int count) {
		String result = "";
		for (int i = 0; i < count; ++i) {
			double rnd = Math.random();
			int lo = 0;
			int hi = keyLabels.length;
			int idx = lo + (int) (rnd * (hi - lo));
			if (result.equals("")) {
				result = keyLabels[idx];
			}
			else {
				result = result + keyLabels[idx];
			}
		}
		return result;
	}

	private void notifyListeners(long option) {
		int count = listeners.size();
		for (int i = 0; i < count; ++i) {
			NFilterOnClickListener listener = listeners.elementAt(i);
			NFilterTO data = new NFilterTO();
			data.setFieldName(settings.getKeyData());
			data.setKeyPadType(NFilter.KEYPADNUM);
			data.setFocus(option);
			// A nonzero option with input present sends only field name, keypad type and focus.
			if (length > 0) {
				if (option == 0) {
					// Copies just the first length bytes, since the tail of keyBuffer holds -1 or
					// 0.
					byte[] rawData = new byte[length];
					for (int i1 = 0; i1 < length; ++i1) {
						rawData[i1] = keyBuffer[i1];
					}
					final NFilterUtils util = NFilterUtils.getInstance();
					String plain = util.encryptBase64(util.decrypt(rawData));
					data.setPlainData(plain);
					data.setPlainLength(length);
					if (plainNormal) {
						data.setPlainNormalData(plain);
					}
					data.setDeleting(deleting);
					// When settings report busy, keyName is left out and nothing is logged;
					// otherwise the prefix, decoded key name and encoded value are each logged.
					String encData = licenseChecker.encode(settings.getEncodedValue());
					String keyName = NFilterUtils.getInstance().base64Encode(
							TextDecoder.decode(const_.S2(3455)).getBytes());
					if (settings.isBusy()) {
						data.setEncData(licenseChecker.getPrefix() + encData);
					} else {
						data.setEncData(licenseChecker.getPrefix() + keyName
								+ encData);
						String tag = const_.S2(3456);
						NFilterLOG.i(NFilterTO
								.xorDecode(tag),
								TextDecoder.decode(const_.S2(3457))
										+ licenseChecker.getPrefix());
						NFilterLOG.i(NFilterTO
								.xorDecode(tag),
								TextDecoder.decode(const_.S2(3458))
										+ new String(NFilterUtils.base64Decode(keyName)));
						NFilterLOG.i(NFilterTO
								.xorDecode(tag),
								TextDecoder.decode(const_.S2(3459)) + encData);
					}
					data.setDummyData(randomDummyData(length));
				}
			} else // 길이가 0이면
			{
				// Empty input still gets explicit empty values, so listeners see cleared fields.
				data.setPlainData(null);
				data.setEncData("");
				data.setDummyData("");
				data.setPlainLength(0);
			}
			listener.onNFilterClick(data);
		}
	}

	private void setButtonSize(ImageButton button, int buttonWidth, int buttonHeight) {
		// Custom toolbar buttons keep their own size; other buttons need RelativeLayout params.
		if (settings.isCustomTopToolbar()) {
			return;
		}
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) button.getLayoutParams();
		params.width = buttonWidth;
		params.height = buttonHeight;
		button.setLayoutParams(params);
	}

	@Override
	public void destroy() {
		if (backButton != null) {
			backButton.setImageDrawable(null);
			backButton.setBackgroundDrawable(null);
		}
		
		if (clearButton != null) {
			clearButton.setImageDrawable(null);
			clearButton.setBackgroundDrawable(null);
		}
		
		int k = buttons.length;
		for (int i = 0; i < k; i++) {
			// Positions whose button was never found stay null and are skipped.
			if (buttons[i] == null) continue;
			buttons[i].setImageDrawable(null);
            buttons[i].setBackgroundDrawable(null);
		}
	}

	private void releaseButtonImage(ImageButton imageButton) {
		// Recycles the bitmap when the drawable holds one, then detaches the callback; the button
		// must have a drawable.
		Drawable d = imageButton.getDrawable();
		if (d instanceof BitmapDrawable) {
			BitmapDrawable bd = (BitmapDrawable) d;
			Bitmap b = bd.getBitmap();
			b.recycle();
		}
		d.setCallback(null);
	}

	@Override
	public void onPrepare(ScreenLayout screenLayout) {
		// Each prepare reruns the whole setup, giving a new key order and clearing input.
		initialize(screenLayout);
	}

	@Override
	public void onDelete() {
		int index = length - 1;

		// With nothing entered, listeners are only told the empty state.
		if (index == -1) {
			notifyListeners(0);
			return;
		}

		// With length 3, slot 2 is cleared, length becomes 2, and the stored value is rebuilt from
		// keyValues[0] and keyValues[1].
		keyValues[length - 1] = null;
		keyBuffer[length - 1] = -1;

		if (length > 0) {
			length--;
		}

		if (settings.getRowCount() != 0) {
			deleting = true;
		}

		String encoded = "";
		for (int i = 0; i < length; i++) {
			if (!keyValues[i].equals(null)) {
				encoded += keyValues[i];
			} else {
				NFilterLOG.i(TextDecoder.decode(const_.S2(3473)), NFilterTO.xorDecode(const_.S2(3474)));
			}
		}

		// removeLast is called once per deleted key, before the rebuilt value is stored and
		// listeners are notified.
		licenseChecker.removeLast();
		settings.setEncodedValue(encoded.getBytes());
		notifyListeners(0);
	}

	@Override
	public void reset() {
		// Replaces both arrays and zeroes length without notifying listeners, drawing a new order
		// or clearing deleting.
		keyValues = new String[maxLength];
		keyBuffer = new byte[maxLength];
		length = 0;
	}

}

/*
 * Builds and rearranges an input panel inside an Activity's already inflated layout, finding every
 * view by resource name through Resources.getIdentifier against packageName instead of by compiled
 * ids. Callers set the public option fields first, then call initViews, which finds the views,
 * stores them in the private layout fields and picks a variant: one text field, a row of
 * per-position fields, two fields side by side, an icon strip or a compact bar. The layout methods
 * then reshape the same views for a given size by changing orientation, margins and heights
 * through shared private helpers. These helpers read the width/height spec strings and the flags.
 * initViews must run before any layout method, because those methods dereference the layout fields
 * it fills. The static accessors hand the activity, handler and main containers to other code that
 * holds an instance.
 */
package com.melvivio.nfilter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.NFilterUtils;
import com.cyvinix.const_;

import java.lang.reflect.Method;

/**
 * Holds caller-set options in public fields and the found views in private ones; a single instance
 * is tied to the one Activity given to the constructor.
 */
public class SecureEditLayout {
	/**
	 * Main text field, found in initViews; it is hidden when per-position fields replace it.
	 */
	public EditText inputField;
	/**
	 * Second field, looked up only when dualInput is true; otherwise it stays null unless a caller
	 * assigns it.
	 */
	public EditText   secondaryInput   = null;
	public ImageButton leftButton = null;
	public ImageButton rightButton = null;
	public TextView labelView = null;
	/**
	 * Parsed with Color.parseColor, so it must be a form that method accepts, such as "#RRGGBB";
	 * null or empty keeps the inflated color.
	 */
	public String labelColor = null;
	/**
	 * Applied only when nonzero, together with labelTextSizeUnit, which takes a TypedValue
	 * COMPLEX_UNIT_* constant.
	 */
	public int labelTextSize = 0;
	public int labelTextSizeUnit = 0;
	/**
	 * Assigned only when messageText is non-empty, which is why every layout method checks it for
	 * null.
	 */
	public TextView messageView = null;
	public String messageText = null;
	public String messageColor = null;
	/**
	 * Pixel size for the message, applied only when nonzero.
	 */
	public int messageTextSize = 0;
	public TextView extraView = null;
	public String footerText;
	/**
	 * These layout references are null until initViews runs; every layout method assumes they are
	 * set.
	 */
	private RelativeLayout rootLayout = null;
	private LinearLayout contentLayout = null;
	private LinearLayout titleLayout = null;
	private LinearLayout backgroundLayout = null;
	private LinearLayout topLayout = null;
	private LinearLayout bottomLayout = null;
	private LinearLayout buttonLayout = null;
	private LinearLayout sideLayout = null;
	/**
	 * Turns on the second field and its icon, and makes bottomLayout horizontal in each layout
	 * method that sets orientations.
	 */
	public boolean dualInput = false;
	private ImageView secondaryIcon = null;
	/**
	 * When true, the layout methods still set orientations but skip all margin and size changes.
	 */
	public boolean disabled = false;
	public String backgroundColor = null;
	/**
	 * Separated string read in initViews: part 0 is a drawable name, part 1 an integer top and
	 * bottom margin, part 2 a color, part 3 the left button drawable and part 4 the right button
	 * drawable.
	 */
	public String iconSpec    = null;
	/**
	 * Used only when iconSpec is empty; it swaps the button row for a secondary bar and makes
	 * setButtonLayoutHeight do nothing.
	 */
	public boolean compact = false;
	/**
	 * Swaps the left and right margin pairs of both buttons in the layout methods that honour it.
	 */
	public boolean mirrored = false;
	public boolean useBitmap = false;
	public Bitmap bitmap = null;
	/**
	 * Filled by initViews only in the per-position branches; it stays null when the single field
	 * is used.
	 */
	public EditText[] digitInputs = null;
	/**
	 * Passed to TextView.setTextSize(float), which reads the value in scaled pixels; zero keeps
	 * the inflated size.
	 */
	public int inputTextSize = 0;
	/**
	 * Pixel height used by setInputLayout when no inputSizeSpec is set; it overrides the height
	 * each layout method computes.
	 */
	public int fixedHeight = 0;
	public int inputGravity = Gravity.LEFT;
	/**
	 * Together with fieldCount, this names fields fieldPrefix + separator + 0 up to fieldCount -
	 * 1.
	 */
	public String fieldPrefix = "";
	public int fieldCount = 0;
	/**
	 * Together with indexCount and indexes, this names fields by 1-based positions; indexes must
	 * hold at least indexCount entries.
	 */
	public String indexedPrefix = "";
	public int indexCount = 0;
	public int[] indexes = null;
	/**
	 * Chooses between a non-focusable field with no input type and a focusable field with custom
	 * touch handling.
	 */
	public boolean interactive = false;
	private Activity activity = null;
	private String packageName = "";
	/**
	 * Tag of the title layout, read in initViews; it stays empty before that, so the tag checks in
	 * configureLayout and layoutForSize fail until then.
	 */
	private String tagValue = "";
	/**
	 * Created with the no-argument constructor, so it is bound to the Looper of the thread that
	 * builds this object, which must therefore have one.
	 */
	private Handler handler = new Handler();
	/**
	 * Each spec is split into width dp, then height dp, and for inputSizeSpec also a bottom margin
	 * in dp; several layout methods fill them when they are null or empty.
	 */
	public String leftSizeSpec = null;
	public String rightSizeSpec = null;
	public String inputSizeSpec = null;
	/**
	 * Screen density from DisplayMetrics; DENSITY_MEDIUM selects the unscaled branches in the
	 * layout methods.
	 */
	public int densityDpi = 0;
	/**
	 * The panel width, gravity and padding are applied in initViews only on extra-large screens
	 * and only when panelWidth is positive.
	 */
	public int panelWidth = 0;
	public int leftPadding = 0;
	public int rightPadding = 0;
	public int gravity = Gravity.CENTER_HORIZONTAL;
	/**
	 * True only for SCREENLAYOUT_SIZE_XLARGE; large and smaller classes count as false.
	 */
	private boolean largeScreen = false;

	/**
	 * wideLayout and narrowLayout select icon-beside-field arrangements in layoutForWidth and
	 * layoutWithDensity; wideLayout is checked first.
	 */
	public boolean wideLayout;
	public boolean narrowLayout;

	/**
	 * The context is cast to Activity, so any other Context throws ClassCastException; density and
	 * screen size are read once here and never refreshed.
	 */
	public SecureEditLayout(Context context, String package_name) {
		this.activity = (Activity) context;
		this.packageName = package_name;
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		densityDpi = dm.densityDpi;

		if((context.getResources().getConfiguration().screenLayout & Configuration
			.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			largeScreen = true;
		} else {
			largeScreen = false;
		}


	}

	/**
	 * Sets orientations and, for one tag value, a 2-pixel top margin on topLayout; it dereferences
	 * topLayout, so initViews must run first.
	 */
	public void configureLayout() {
		if(messageView != null) {
			messageView.setGravity(View.GONE);
		}
		topLayout.setOrientation(LinearLayout.VERTICAL);
		if(!dualInput) {
			bottomLayout.setOrientation(LinearLayout.VERTICAL);
		} else {
			bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
		}
		if(!disabled) {
			if (tagValue.equals(TextDecoder.decode(const_.S2(3198)))) {
				LinearLayout.LayoutParams topLayoutParams = (LinearLayout.LayoutParams) topLayout.getLayoutParams();
				topLayoutParams.topMargin = 2;
				topLayout.setLayoutParams(topLayoutParams);
			}
		}

	}

	/**
	 * Finds all views and applies the caller options in one pass; the option fields must be set
	 * before this call, because later changes to them are not replayed.
	 */
	public void initViews() {
		String logTag = const_.S2(3199);
		NFilterLOG.i(StringDecoder.decode(logTag), TextDecoder.decode(const_.S2(3200)));

		// backgroundLayout is assigned only here, so a second call does nothing, even if options
		// have changed since.
		if(backgroundLayout != null) {
			//view's already initiated
			return;
		}

		String idType = const_.S2(3202);
		rootLayout = (RelativeLayout) this.activity.findViewById(
			this.activity.getResources().getIdentifier(StringDecoder.decode(const_.S2(3201)), TextDecoder.decode(idType), this.packageName));

		// Zeroes the top margin of one container and colors the root; Color.parseColor throws
		// IllegalArgumentException for an unknown color string.
		if(this.backgroundColor != null && !this.backgroundColor.equals("")) {
			LinearLayout tempLayout = (LinearLayout) this.activity.findViewById(
				this.activity.getResources().getIdentifier(StringDecoder.decode(const_.S2(3203)), TextDecoder.decode(idType), this.packageName));
			LinearLayout.LayoutParams tempLayoutParams = (LinearLayout.LayoutParams) tempLayout.getLayoutParams();
			tempLayoutParams.topMargin = 0;
			tempLayout.setLayoutParams(tempLayoutParams);

			rootLayout.setBackgroundColor(Color.parseColor(this.backgroundColor));
		}

		// Replaces the root's params with FrameLayout.LayoutParams of fixed width and full height,
		// so the root's parent must accept that params type.
		if (panelWidth > 0 && largeScreen) {
			FrameLayout.LayoutParams ll = new FrameLayout.LayoutParams(panelWidth, ViewGroup.LayoutParams.MATCH_PARENT);
			ll.gravity = gravity;
			ll.leftMargin = leftPadding;
			ll.rightMargin = rightPadding;
			rootLayout.setLayoutParams(ll);
		}

		//the title layout's tag selects the layout variant
		titleLayout = (LinearLayout) this.activity.findViewById(
			this.activity.getResources().getIdentifier(StringDecoder.decode(const_.S2(3204)), TextDecoder.decode(idType), packageName));
		// The tag is cast to String, so a tag of any other type throws ClassCastException here.
		tagValue = StringUtils.nullToEmpty((String) titleLayout.getTag());

		NFilterLOG.i(StringDecoder.decode(const_.S2(3205)), TextDecoder.decode(const_.S2(3206)) + tagValue);

		contentLayout = (LinearLayout) activity.findViewById(activity.getResources()
			.getIdentifier(StringDecoder.decode(const_.S2(3207)), TextDecoder.decode(idType), packageName));
		backgroundLayout = (LinearLayout) activity.findViewById(activity.getResources()
			.getIdentifier(StringDecoder.decode(const_.S2(3208)), TextDecoder.decode(idType), packageName));
		topLayout = (LinearLayout) activity.findViewById(activity.getResources()
			.getIdentifier(StringDecoder.decode(const_.S2(3209)), TextDecoder.decode(idType), packageName));
		bottomLayout = (LinearLayout) activity.findViewById(activity.getResources()
			.getIdentifier(StringDecoder.decode(const_.S2(3210)), TextDecoder.decode(idType), packageName));
		sideLayout = (LinearLayout) activity.findViewById(activity.getResources()
			.getIdentifier(StringDecoder.decode(const_.S2(3211)), TextDecoder.decode(idType), packageName));
		labelView = (TextView) activity.findViewById(activity.getResources()
			.getIdentifier(StringDecoder.decode(const_.S2(3212)), TextDecoder.decode(idType), packageName));
		// An empty or null color keeps the inflated label color.
		if(this.labelColor != null && !this.labelColor.equals("")) {
			labelView.setTextColor(Color.parseColor(this.labelColor));
		}
		if(this.labelTextSize != 0) {
			NFilterLOG.i(StringDecoder.decode(const_.S2(3213)),
				TextDecoder.decode(const_.S2(3214)) + this.labelTextSize);
			labelView.setTextSize(this.labelTextSizeUnit, this.labelTextSize);
		}

		// The message view is found and shown only when there is text; otherwise messageView stays
		// null.
		if(this.messageText != null && !this.messageText.equals("")) {
			messageView = (TextView) activity.findViewById(activity.getResources()
				.getIdentifier(StringDecoder.decode(const_.S2(3215)), TextDecoder.decode(idType), this.packageName));
			messageView.setText(this.messageText);
			messageView.setGravity(Gravity.CENTER);
			messageView.setVisibility(View.VISIBLE);
			if(this.messageColor != null && !this.messageColor.equals("")) {
				messageView.setTextColor(Color.parseColor(this.messageColor));
			}
			if(this.messageTextSize != 0) {
				messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.messageTextSize);
			}
		}

		this.inputField = (EditText) activity.findViewById(activity.getResources()
			.getIdentifier(StringDecoder.decode(const_.S2(3216)), TextDecoder.decode(idType), packageName));
		NFilterLOG.i(StringDecoder.decode(logTag), TextDecoder.decode(const_.S2(3217)) + this.fieldPrefix);
		NFilterLOG.i(StringDecoder.decode(logTag), TextDecoder.decode(const_.S2(3218)) + this.fieldCount);
		LinearLayout digitFieldsContainer = null;
		// A failed lookup leaves the container null, which sends control to the single-field
		// branch below.
		try {
			digitFieldsContainer = (LinearLayout) activity.findViewById(activity.getResources()
				.getIdentifier(StringDecoder.decode(""), TextDecoder.decode(idType), packageName));
		} catch (Exception ignored) {}
		String separator = const_.S2(3219);
		String secondaryTag = const_.S2(3220);
		String imageResourceType = const_.S2(3221);
		String viewIdType = const_.S2(3222);
		// Three exclusive branches: prefix-numbered fields, index-numbered fields, or the single
		// main field; the prefix form wins when both prefixes are set.
		if (digitFieldsContainer != null && this.fieldPrefix != null && !this.fieldPrefix.equals("")) {
			NFilterLOG.i(StringDecoder.decode(logTag), TextDecoder.decode(""));
			this.inputField.setVisibility(View.GONE);
			digitFieldsContainer.setVisibility(View.VISIBLE);
			((LinearLayout)activity.findViewById(activity.getResources()
				.getIdentifier(this.fieldPrefix, StringDecoder.decode(viewIdType), packageName))).setVisibility(View.VISIBLE);
			// An example with fieldCount 4 finds ids with suffixes 0, 1, 2 and 3; any id that does
			// not resolve leaves a null entry.
			this.digitInputs = new EditText[this.fieldCount];
			for(int i = 0; i < this.fieldCount; i++) {
				this.digitInputs[i] = (EditText) activity.findViewById(activity.getResources()
					.getIdentifier(this.fieldPrefix + TextDecoder.decode(separator) + i, StringDecoder.decode(viewIdType), packageName));
			}
		} else if(digitFieldsContainer != null && this.indexedPrefix != null && !this.indexedPrefix.equals("")) {
			NFilterLOG.i(TextDecoder.decode(secondaryTag),
				StringDecoder.decode(const_.S2(3223)) + this.indexedPrefix);
			this.inputField.setVisibility(View.GONE);
			digitFieldsContainer.setVisibility(View.VISIBLE);
			((LinearLayout)activity.findViewById(activity.getResources()
				.getIdentifier(this.indexedPrefix, TextDecoder.decode(idType), packageName))).setVisibility(View.VISIBLE);
			// Positions in indexes are 1-based; for example, indexes {2, 5} with indexCount 2 find
			// suffixes 1 and 4, and each found field gets the same background drawable.
			this.digitInputs = new EditText[this.indexCount];
			for(int i = 0; i < this.indexCount; i++) {
				NFilterLOG.i(StringDecoder.decode(logTag),
					TextDecoder.decode(const_.S2(3224)) + this.indexedPrefix + StringDecoder.decode(const_.S2(3225)) + (this.indexes[i]-1));
				this.digitInputs[i] = (EditText) activity.findViewById(activity.getResources()
					.getIdentifier(this.indexedPrefix + TextDecoder.decode(separator) + (this.indexes[i]-1), StringDecoder.decode(viewIdType), packageName));
				this.digitInputs[i].setBackgroundResource(activity.getResources()
					.getIdentifier(TextDecoder.decode(const_.S2(3226)), StringDecoder.decode(imageResourceType), packageName));
			}
		} else {
			NFilterLOG.i(TextDecoder.decode(secondaryTag), StringDecoder.decode(const_.S2(3227)));
			if(digitFieldsContainer != null) {
				digitFieldsContainer.setVisibility(View.GONE);
			}
			this.inputField.setVisibility(View.VISIBLE);
			// Without interaction the field cannot take focus, and TYPE_NULL keeps the soft
			// keyboard from opening for it.
			if(!interactive) {
				NFilterLOG.i(TextDecoder.decode(secondaryTag), StringDecoder.decode(const_.S2(3228)) + interactive);
				inputField.setFocusable(false);
				//hide keyboard
				inputField.setInputType(InputType.TYPE_NULL);
			} else {
				NFilterLOG.i(TextDecoder.decode(secondaryTag), StringDecoder.decode(const_.S2(3229)) + interactive);
				// The field is focusable but not clickable; the task posted at the front of the
				// queue runs before the messages already waiting, and the touch listener replaces
				// the default touch handling.
				inputField.setFocusable(true);
				inputField.setClickable(false);
				handler.postAtFrontOfQueue(new EditLayoutHideKeyboardTask(this));
				inputField.setOnTouchListener(new TouchPostListener(this));
				//install the selection callback only when the method looked up by name exists
				try {
					Method[] methods = Class.forName(TextDecoder.decode("")).getMethods();
					Method matchedMethod = null;
					// When several public methods share the name, the last one in getMethods order
					// is kept; only whether one was found matters below.
					for(Method m : methods) {
						if(m.getName().equals(StringDecoder.decode(""))) {
							NFilterLOG.i(TextDecoder.decode(""), StringDecoder.decode(""));
							matchedMethod = m;
						}
					}
					String callbackMessage = const_.S2(3230);
					if(matchedMethod != null) {
						NFilterLOG.i(TextDecoder.decode(""), StringDecoder.decode(callbackMessage));
						this.inputField.setCustomSelectionActionModeCallback(new SelectionCallback());
					} else {
						Log.w(TextDecoder.decode(""), StringDecoder.decode(callbackMessage));
					}
				} catch(ClassNotFoundException e) {}
			}
			// Left gravity and a zero size are the defaults, so those values leave the inflated
			// settings alone.
			if(this.inputGravity != Gravity.LEFT) {
				inputField.setGravity(this.inputGravity);
			}
			if(this.inputTextSize != 0) {
				inputField.setTextSize(this.inputTextSize);
			}
		}
		// The button row is found on every path, because the footer, compact and layout methods
		// all use it.
		this.buttonLayout = (LinearLayout) activity.findViewById(activity.getResources()
			.getIdentifier(TextDecoder.decode(const_.S2(3231)), StringDecoder.decode(viewIdType), this.packageName));
		String[] layout_settings = null;
		if(this.iconSpec != null && !this.iconSpec.equals("")) {
			NFilterLOG.i(TextDecoder.decode(secondaryTag), StringDecoder.decode(const_.S2(3232)) + this.iconSpec);
			// String.split takes a regular expression and drops trailing empty parts, so a spec
			// whose last parts are empty yields a shorter array, and the length checks below skip
			// those parts.
			layout_settings = this.iconSpec.split(TextDecoder.decode(const_.S2(3233)));
			NFilterLOG.i(StringDecoder.decode(logTag), TextDecoder.decode(const_.S2(3234)) + layout_settings[0]);
			NFilterLOG.i(StringDecoder.decode(logTag), TextDecoder.decode(const_.S2(3235)) + layout_settings.length);
			ImageView imageView = (ImageView) activity.findViewById(activity.getResources()
				.getIdentifier(StringDecoder.decode(const_.S2(3236)), TextDecoder.decode(idType), packageName));
			imageView.setVisibility(View.VISIBLE);
			// Clears the row's own background so that only the image set below shows.
			this.buttonLayout.setBackgroundDrawable(null);
			imageView.setImageResource(activity.getResources()
				.getIdentifier(layout_settings[0], StringDecoder.decode(imageResourceType), packageName));
			if(layout_settings.length > 1) {
				String marginTag = const_.S2(3237);
				NFilterLOG.i(TextDecoder.decode(marginTag), StringDecoder.decode(const_.S2(3238)) + layout_settings[1]);
				NFilterLOG.i(TextDecoder.decode(marginTag), StringDecoder.decode(const_.S2(3239)) + (layout_settings.length > 2 ? layout_settings[2] : ""));
				LinearLayout.LayoutParams linearLayoutParam = (LinearLayout.LayoutParams) this.buttonLayout.getLayoutParams();
				try {
					// Part 1 sets top and bottom margins alike; a non-numeric value is logged, and
					// the unchanged params are still written back.
					linearLayoutParam.topMargin = linearLayoutParam.bottomMargin = Integer.parseInt(layout_settings[1]);
				} catch (NumberFormatException e) {
					Log.e(TextDecoder.decode(const_.S2(3240)), StringDecoder.decode(const_.S2(3241)));
				}
				this.buttonLayout.setLayoutParams(linearLayoutParam);
				if(layout_settings.length > 2 && !layout_settings[2].equals("")) {
					LinearLayout secondaryLayoutBg = (LinearLayout) this.activity.findViewById(this.activity.getResources()
						.getIdentifier(TextDecoder.decode(const_.S2(3242)), StringDecoder.decode(viewIdType), this.packageName));
					secondaryLayoutBg.setVisibility(View.VISIBLE);
					secondaryLayoutBg.setBackgroundColor(Color.parseColor(layout_settings[2]));
				}
			}
		} else if(this.compact) {
			LinearLayout secondaryLayoutBg = (LinearLayout)this.activity.findViewById(this.activity.getResources()
					.getIdentifier(TextDecoder.decode(const_.S2(3243)), StringDecoder.decode(viewIdType), this.packageName));
			if(this.useBitmap && this.bitmap != null) {
				((ImageView) this.activity.findViewById(this.activity.getResources()
					.getIdentifier(TextDecoder.decode(const_.S2(3244)), StringDecoder.decode(viewIdType), this.packageName)))
						.setImageBitmap(this.bitmap);
			}
			secondaryLayoutBg.setVisibility(View.VISIBLE);
			this.buttonLayout.setVisibility(View.GONE);
		}
		if(this.footerText != null && !this.footerText.equals("")) {
			TextView footerTextView = (TextView) activity.findViewById(activity.getResources()
				.getIdentifier(TextDecoder.decode(const_.S2(3245)), StringDecoder.decode(viewIdType), packageName));
			footerTextView.setVisibility(View.VISIBLE);
			footerTextView.setText(this.footerText);
			// With a footer, the row's children are centered in both directions.
			buttonLayout.setGravity(Gravity.CENTER);
		}
		this.leftButton = (ImageButton) this.activity.findViewById(this.activity.getResources()
			.getIdentifier(TextDecoder.decode(const_.S2(3246)), StringDecoder.decode(viewIdType), this.packageName));
		// Gives the icon-only button text that accessibility services can read.
		this.leftButton.setContentDescription(TextDecoder.decode(const_.S2(3247)));
		String backgroundSuffix = const_.S2(3248);
		// Part 3 names both the image and, with a suffix added, the background; any exception from
		// either lookup is swallowed, so a bad name does not stop setup.
		if(layout_settings != null && layout_settings.length > 3 ) {
			if (!layout_settings[3].equals("")) {
				try {
					this.leftButton.setImageResource(this.activity.getResources()
							.getIdentifier(layout_settings[3], StringDecoder.decode(imageResourceType), this.packageName));
				} catch (Exception e) {}
				try {
					this.leftButton.setBackgroundResource(this.activity.getResources()
							.getIdentifier(layout_settings[3] + TextDecoder.decode(backgroundSuffix), StringDecoder.decode(imageResourceType), this.packageName));
				} catch (Exception e) {}
			}
		}

		this.rightButton = (ImageButton) this.activity.findViewById(this.activity.getResources()
			.getIdentifier(TextDecoder.decode(const_.S2(3249)), StringDecoder.decode(viewIdType), this.packageName));
		this.rightButton.setContentDescription(TextDecoder.decode(const_.S2(3250)));
		// Part 4 does the same for the right button, with the same suffix and the same exception
		// handling.
		if(layout_settings != null && layout_settings.length > 4 ) {
			if (!layout_settings[4].equals("")) {
				try {
					this.rightButton.setImageResource(this.activity.getResources()
							.getIdentifier(layout_settings[4], StringDecoder.decode(imageResourceType), this.packageName));
				} catch (Exception e) {}
				try {
					this.rightButton.setBackgroundResource(this.activity.getResources()
							.getIdentifier(layout_settings[4] + TextDecoder.decode(backgroundSuffix), StringDecoder.decode(imageResourceType), this.packageName));
				} catch (Exception e) {}
			}
		}
		// The second field gets the same gravity, size and interaction setup as the main field,
		// with its own hide-keyboard task and touch listener.
		if(this.dualInput) {
			this.secondaryInput = (EditText) this.activity.findViewById(this.activity.getResources()
				.getIdentifier(TextDecoder.decode(const_.S2(3251)), StringDecoder.decode(viewIdType), this.packageName));
			if(this.inputGravity != Gravity.LEFT) {
				this.secondaryInput.setGravity(this.inputGravity);
			}
			if(this.inputTextSize != 0) {
				this.secondaryInput.setTextSize(this.inputTextSize);
			}
			secondaryInput.setVisibility(View.VISIBLE);
			if(!this.interactive) {
				this.secondaryInput.setFocusable(false);
				this.secondaryInput.setInputType(InputType.TYPE_NULL);
			} else {
				this.secondaryInput.setFocusable(true);
				this.secondaryInput.setClickable(false);
				this.handler.postAtFrontOfQueue(new HideKeyboardRunnable2(this));
				this.secondaryInput.setOnTouchListener(new TouchDelayListener(this));
			}
			this.secondaryIcon = (ImageView)activity.findViewById(activity.getResources()
				.getIdentifier(TextDecoder.decode(const_.S2(3252)), StringDecoder.decode(viewIdType), packageName));
			secondaryIcon.setVisibility(View.VISIBLE);
		} else {
			// Outside dual mode, any second field or icon already held is hidden rather than left
			// visible.
			if(this.secondaryInput != null) {
				this.secondaryInput.setVisibility(View.GONE);
			}
			if(this.secondaryIcon != null) {
				this.secondaryIcon.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Layout for a given size: the button row becomes 65 px tall unless compact, and the field
	 * height is 70% of size, for example 300 gives 210, unless inputSizeSpec or fixedHeight
	 * overrides it.
	 */
	public void layoutForWidth(int size) {
		if(messageView != null) {
			messageView.setGravity(View.GONE);
		}
		if(!disabled) {
			setButtonLayoutHeight(65);
			this.topLayout.setOrientation(LinearLayout.VERTICAL);
			if(!this.dualInput) {
				this.bottomLayout.setOrientation(LinearLayout.VERTICAL);
			} else {
				this.bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
			}
			if(wideLayout) {
				// In wide mode the icon has a 500 px left margin and the field a 500 px right
				// margin; narrow mode mirrors these values.
				showIcon(StringDecoder.decode(const_.S2(3253)), 500, 1);
				setInputLayout(inputField, (int) (size * 0.7), 0, 40, 500);
			} else if(narrowLayout) {
				showIcon(TextDecoder.decode(const_.S2(3254)), 1, 500);
				setInputLayout(inputField, (int) (size * 0.7), 0, 500, 40);
			} else if(this.dualInput) {
				setInputLayout(inputField, (int) (size * 0.7), 0, 200, 10);
				setInputLayout(this.secondaryInput, (int) (size * 0.7), 0, 10, 200);
				setImageTopMargin(this.secondaryIcon, 0);
			} else {
				setInputLayout(inputField, (int) (size * 0.7), 0, 200, 200);
			}
			// The buttons are laid out last, so they use whatever size specs exist at this point.
			setLabelMargins(25, 25);
			if(mirrored) {
				setLeftButtonLayout(10, 300);
				setRightButtonLayout(300, 10);
			} else {
				setLeftButtonLayout(300, 10);
				setRightButtonLayout(10, 300);
			}
		}
	}

	/**
	 * Switches to a weighted horizontal arrangement: the field gets weight 1 and the side layout
	 * weight 2, and the bottom margins depend on the orientation string.
	 */
	public void setWeightedLayout(String orientation, int size, int locationY) {
		if(messageView != null) {
			messageView.setGravity(View.GONE);
		}
		if(!disabled) {
			LinearLayout.LayoutParams labelLP = (LinearLayout.LayoutParams) this.labelView.getLayoutParams();
			labelLP.topMargin = 0;
			labelLP.bottomMargin = 10;
			labelView.setLayoutParams(labelLP);
			LinearLayout.LayoutParams topLayoutParams = (LinearLayout.LayoutParams) this.inputField.getLayoutParams();
			topLayoutParams.topMargin = 10;
			topLayoutParams.bottomMargin = (orientation.equals(StringDecoder.decode(const_.S2(3255))) ? 20 : 10);
			topLayoutParams.weight = 1;
			inputField.setLayoutParams(topLayoutParams);
			LinearLayout.LayoutParams bottomLayoutParams = (LinearLayout.LayoutParams) this.sideLayout.getLayoutParams();
			bottomLayoutParams.topMargin = 10;
			bottomLayoutParams.bottomMargin = ((!orientation.equals(TextDecoder.decode(const_.S2(3256)))) ? 10 : 20);
			bottomLayoutParams.weight = 2;
			sideLayout.setLayoutParams(bottomLayoutParams);
			// measure(0, 0) measures with UNSPECIFIED specs, so getMeasuredHeight gives the
			// natural height before layout.
			this.inputField.measure(0,0);
			if(this.leftSizeSpec == null || this.leftSizeSpec.equals("")) {
				// Missing specs are built from a prefix and the measured height, halved above
				// medium density; for example, a measured height of 80 at another density gives
				// 40.
				this.leftSizeSpec = StringDecoder.decode(const_.S2(3257));
				this.leftSizeSpec += (this.densityDpi == DisplayMetrics.DENSITY_MEDIUM) ? inputField.getMeasuredHeight() : inputField.getMeasuredHeight() / 2;
			}
			if(this.rightSizeSpec == null || this.rightSizeSpec.equals("")) {
				this.rightSizeSpec = TextDecoder.decode(const_.S2(3258));
				this.rightSizeSpec += (this.densityDpi == DisplayMetrics.DENSITY_MEDIUM) ? inputField.getMeasuredHeight() : inputField.getMeasuredHeight() / 2;
			}
			setLeftButtonLayout(10, 10);
			setRightButtonLayout(10, 10);
			// The runnable is posted to the content layout's queue, so it runs later on the UI
			// thread with locationY, not at once.
			this.contentLayout.post(new LayoutRunnable(this, locationY));
		}
		// These background, color and orientation changes run even when disabled, unlike the
		// margin changes above.
		this.backgroundLayout.setBackgroundResource(activity.getResources()
			.getIdentifier(StringDecoder.decode(const_.S2(3259)), TextDecoder.decode(const_.S2(3260)), this.packageName));
		if(backgroundColor != null) {
			rootLayout.setBackgroundColor(Color.TRANSPARENT);
		}
		this.buttonLayout.setVisibility(View.GONE);
		this.topLayout.setOrientation(LinearLayout.HORIZONTAL);
		this.topLayout.setBackgroundColor(Color.WHITE);
		this.bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
		this.bottomLayout.setBackgroundColor(Color.WHITE);
	}

	/**
	 * Hides the button row and applies small button margins; the extra field and side changes
	 * happen only when the title tag matches one value.
	 */
	public void layoutForSize(int size) {
		this.buttonLayout.setVisibility(View.GONE);
		if(this.messageView != null) {
			this.messageView.setGravity(Gravity.NO_GRAVITY);
		}
		this.topLayout.setOrientation(LinearLayout.VERTICAL);
		if(!this.dualInput) {
			this.bottomLayout.setOrientation(LinearLayout.VERTICAL);
		} else {
			this.bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
		}
		if(!this.disabled) {
			if(this.mirrored) {
				setLeftButtonLayout(5, 40);
				setRightButtonLayout(40, 5);
			} else {
				setLeftButtonLayout(40, 5);
				setRightButtonLayout(5, 40);
			}
			// The specs are filled after the buttons are laid out, so newly built specs take
			// effect only on the next layout call.
			setInitSizeSpecsPlaceholder(size);
			if(this.tagValue.equals(StringDecoder.decode(const_.S2(3261)))) {
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.inputField.getLayoutParams();
				layoutParams.topMargin = 5;
				this.inputField.setLayoutParams(layoutParams);
				layoutParams = (LinearLayout.LayoutParams) this.sideLayout.getLayoutParams();
				layoutParams.topMargin = 5;
				this.sideLayout.setLayoutParams(layoutParams);
				// This runs after the 5-pixel side margin set above and overrides it; for example,
				// size 300 gives a top margin of 60 and a field height of 200.
				setSideLayoutMargin(size / 5);
				if(!this.dualInput) {
					setInputLayout(this.inputField, (int) (size / 1.5), 15, 40, 40);
				} else {
					setInputLayout(this.inputField, (int) (size / 1.5), 15, 30, 5);
					setInputLayout(this.secondaryInput, (int) (size / 1.5), 15, 5, 30);
					setImageTopMargin(this.secondaryIcon, 10);
				}
			}
		}
	}

	/**
	 * Compact arrangement: the background and message are hidden, both rows become horizontal and
	 * centered vertically, and showLayout makes them visible again.
	 */
	public void layoutCompact() {
		this.backgroundLayout.setVisibility(View.GONE);
		if(this.messageView != null) {
			this.messageView.setVisibility(View.GONE);
		}
		this.topLayout.setOrientation(LinearLayout.HORIZONTAL);
		this.topLayout.setGravity(Gravity.CENTER_VERTICAL);
		this.bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
		this.bottomLayout.setGravity(Gravity.CENTER_VERTICAL);
		if(!disabled) {
			setTopLayoutMargin(15);
			setSideLayoutMargin(0);
			if(!this.dualInput) {
				LinearLayout.LayoutParams topLayoutParams = (LinearLayout.LayoutParams) this.topLayout.getLayoutParams();
				topLayoutParams.topMargin = 15;
				this.topLayout.setLayoutParams(topLayoutParams);
				LinearLayout.LayoutParams inputFieldParams = (LinearLayout.LayoutParams) this.inputField.getLayoutParams();
				inputFieldParams.leftMargin = 10;
				inputFieldParams.rightMargin = 0;
				inputFieldParams.topMargin = 0;
				this.inputField.setLayoutParams(inputFieldParams);
				LinearLayout.LayoutParams sideLayoutParams = (LinearLayout.LayoutParams) this.sideLayout.getLayoutParams();
				sideLayoutParams.topMargin = 0;
				this.sideLayout.setLayoutParams(sideLayoutParams);
			} else {
				// A height of -1 keeps each field's current height while only the margins change.
				setInputLayout(this.inputField, -1, 0, 0, 5);
				setInputLayout(this.secondaryInput, -1, 0, 5, 0);
				setImageTopMargin(this.secondaryIcon, 0);
			}
			setLeftButtonLayout(5, 5);
			setRightButtonLayout(5, 5);
		}
	}

	/**
	 * Density-aware layout: the field height is derived from size, and above medium density the
	 * label, side margin and missing button specs are scaled.
	 */
	public void layoutWithDensity(int size) {
		if(this.messageView != null) {
			this.messageView.setGravity(Gravity.NO_GRAVITY);
		}
		if(!disabled) {
			this.setButtonLayoutHeight(65);
			// For example, size 400 gives a fieldHeight of 280; on a tablet the single field uses
			// half of that, 140, and elsewhere it uses size * 0.5, which is 200.
			int fieldHeight = (int) (size * 0.7f);
			this.topLayout.setOrientation(LinearLayout.VERTICAL);
			if(!this.dualInput) {
				this.bottomLayout.setOrientation(LinearLayout.VERTICAL);
			} else {
				this.bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
			}
			if(wideLayout || narrowLayout){
				// The icon's left margin is 150 px at medium density and 300 px otherwise.
				showIcon(TextDecoder.decode(const_.S2(3262)), densityDpi == DisplayMetrics.DENSITY_MEDIUM ? 150 : 300, 20);
				setInputLayout(this.inputField, -1, 0, 30, 290);
			} else if(this.dualInput) {
				setInputLayout(this.inputField, fieldHeight, 0, 100, 10);
				setInputLayout(this.secondaryInput, fieldHeight, 0, 10, 100);
				setImageTopMargin(this.secondaryIcon, 0);
			} else {
				if(NFilterUtils.isTablet(activity.getApplicationContext())) {
					setInputLayout(this.inputField, fieldHeight / 2, -1, 100, 100);
				} else {
					setInputLayout(this.inputField, (int) (size * 0.5), -1, 100, 100);
				}
			}
			setLabelMargins(50,50);
			if(this.densityDpi != DisplayMetrics.DENSITY_MEDIUM) {
				// getTextSize returns pixels, and each call multiplies it again, so repeated calls
				// grow the label, for example 20 to 30 to 45 px; the side margin doubles on each
				// call too.
				this.labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (this.labelView.getTextSize() * 1.5));
				LinearLayout.LayoutParams sideLayoutParams = (LinearLayout.LayoutParams) this.sideLayout.getLayoutParams();
				setSideLayoutMargin(sideLayoutParams.topMargin * 2);
				this.leftButton.measure(0,0);
				this.rightButton.measure(0,0);
				if(this.leftSizeSpec == null || this.leftSizeSpec.equals("")) {
					// A missing spec becomes the measured width, a separator and half the measured
					// height, so it is filled before the buttons are laid out below.
					this.leftSizeSpec = this.leftButton.getMeasuredWidth() + StringDecoder.decode(const_.S2(3263)) + this.leftButton.getMeasuredHeight() / 2;
				}
				if(this.rightSizeSpec == null || this.rightSizeSpec.equals("")) {
					this.rightSizeSpec = this.rightButton.getMeasuredWidth() + TextDecoder.decode(const_.S2(3264)) + this.rightButton.getMeasuredHeight() / 2;
				}
			}
			if(this.mirrored) {
				setLeftButtonLayout(10, 100);
				setRightButtonLayout(100, 10);
			} else {
				setLeftButtonLayout(100, 10);
				setRightButtonLayout(10, 100);
			}
		}
	}


	/**
	 * Restores the background and message that layoutCompact hid; for example, size 300 gives a
	 * side top margin of 60 and a field height of 200.
	 */
	public void showLayout(int size) {
		this.backgroundLayout.setVisibility(View.VISIBLE);
		if(this.messageView != null) {
			this.messageView.setVisibility(View.VISIBLE);
		}
		this.topLayout.setOrientation(LinearLayout.VERTICAL);
		if(!this.dualInput) {
			this.bottomLayout.setOrientation(LinearLayout.VERTICAL);
		} else {
			this.bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
		}
		if(!disabled) {
			setSideLayoutMargin(size / 5);
			if(!this.dualInput) {
				setInputLayout(this.inputField, (int) (size / 1.5), 15, 40, 40);
			} else {
				setInputLayout(this.inputField, (int) (size / 1.5), 15, 30, 5);
				setInputLayout(this.secondaryInput, (int) (size / 1.5), 15, 5, 30);
				setImageTopMargin(this.secondaryIcon, 10);
			}
			if(this.mirrored) {
				setLeftButtonLayout(5, 80);
				setRightButtonLayout(80, 5);
			} else {
				setLeftButtonLayout(80, 5);
				setRightButtonLayout(5, 80);
			}
			setInitSizeSpecsPlaceholder(size);
		}
	}

	/**
	 * Fills only empty or null specs, with a prefix and size / 1.5 converted by
	 * NFilterUtils.convertPixelsToDp and truncated to int, so specs that are already set win.
	 */
	private void setInitSizeSpecsPlaceholder(int size) {
		if(this.leftSizeSpec == null || this.leftSizeSpec.equals("")) {
			this.leftSizeSpec = StringDecoder.decode(const_.S2(3187));
			this.leftSizeSpec += (int) NFilterUtils.convertPixelsToDp(((int) (size / 1.5)), activity.getApplicationContext());
		}
		if(this.rightSizeSpec == null || this.rightSizeSpec.equals("")) {
			this.rightSizeSpec = TextDecoder.decode(const_.S2(3188));
			this.rightSizeSpec += (int) NFilterUtils.convertPixelsToDp(((int) (size / 1.5)), activity.getApplicationContext());
		}
	}

	/**
	 * Walks from the last character backwards and XORs each one with 'b' and '?' in turn, so the
	 * key depends on the distance from the end; for length 3, indexes 2, 1 and 0 use 'b', '?' and
	 * 'b'. An empty input returns an empty string, and applying the method twice gives back the
	 * input.
	 */
	public static String xorDecode(String string) {
		int len = string.length();
		char[] cArr = new char[len];
		while(len > 0) {
			len--;
			cArr[len] = (char) (string.charAt(len) ^ 'b');
			len--;
			if (len < 0) {
				break;
			} else {
				cArr[len] = (char) (string.charAt(len) ^ '?');
			}
		}
		return new String(cArr);
	}

	private int getSystemDimensionPixelSize() {
		int identifier = this.activity.getResources()
			.getIdentifier(StringDecoder.decode(const_.S2(3184)), TextDecoder.decode(const_.S2(3185)), StringDecoder.decode(const_.S2(3186)));
		// getIdentifier returns 0 when the name is not found, so the method then returns 0 instead
		// of throwing.
		return identifier > 0 ? this.activity.getResources().getDimensionPixelSize(identifier) : 0;
	}

	/**
	 * The -1 value keeps the current top margin; the other margins are never touched.
	 */
	private void setSideLayoutMargin(int topMargin) {
		LinearLayout.LayoutParams sideLayoutParams = (LinearLayout.LayoutParams) this.sideLayout.getLayoutParams();
		sideLayoutParams.topMargin = topMargin == -1 ? sideLayoutParams.topMargin : topMargin;
		this.sideLayout.setLayoutParams(sideLayoutParams);
	}

	private void setButtonLayoutHeight(int height) {
		// In compact mode the button row is hidden, so its inflated height is kept.
		if(this.compact) {
			return;
		}
		LinearLayout.LayoutParams buttonLayoutParams = (LinearLayout.LayoutParams) buttonLayout.getLayoutParams();
		buttonLayoutParams.height = height;
		this.buttonLayout.setLayoutParams(buttonLayoutParams);
	}

	private void setTopLayoutMargin(int topMargin) {
		LinearLayout.LayoutParams topLayoutParams = (LinearLayout.LayoutParams) topLayout.getLayoutParams();
		topLayoutParams.topMargin = topMargin == -1 ? topLayoutParams.topMargin : topMargin;
		this.topLayout.setLayoutParams(topLayoutParams);
	}

	/**
	 * Margins given as -1 are kept; the height comes from inputSizeSpec first, then fixedHeight,
	 * then the argument, where -1 again keeps the current value.
	 */
	private void setInputLayout(EditText field, int height, int topMargin, int leftMargin, int rightMargin) {
		LinearLayout.LayoutParams inputParams = (LinearLayout.LayoutParams) field.getLayoutParams();
		inputParams.topMargin = topMargin == -1 ? inputParams.topMargin : topMargin;
		inputParams.leftMargin = leftMargin == -1 ? inputParams.leftMargin : leftMargin;
		inputParams.rightMargin = rightMargin == -1 ? inputParams.rightMargin : rightMargin;
		if(this.inputSizeSpec != null) {
			NFilterLOG.i(StringDecoder.decode(const_.S2(3192)), TextDecoder.decode(const_.S2(3193)) + this.inputSizeSpec);
			// Spec parts are dp values converted to pixels; an empty part keeps that dimension,
			// and a non-numeric part throws NumberFormatException to the caller.
			String[] split = this.inputSizeSpec.split(StringDecoder.decode(const_.S2(3194)));
			if(split[0] != null && !split[0].equals("")) {
				inputParams.width = (int) NFilterUtils.convertDpToPixel(Integer.parseInt(split[0]), activity.getApplicationContext());
			}
			if(split.length > 1 && split[1] != null && !split[1].equals("")) {
				inputParams.height = (int) NFilterUtils.convertDpToPixel(Integer.parseInt(split[1]), activity.getApplicationContext());
			}
			if (split.length > 2 && split[2] != null && !split[2].equals("")) {
				inputParams.bottomMargin = (int) NFilterUtils.convertDpToPixel(Integer.parseInt(split[2]), activity.getApplicationContext());
			}
		} else if(this.fixedHeight != 0) {
			inputParams.height = this.fixedHeight;
		} else {
			inputParams.height = height == -1 ? inputParams.height : height;
		}
		field.setLayoutParams(inputParams);
	}

	/**
	 * Margins are raw pixels; the spec's width and height parts are dp, and a spec that is empty
	 * but not null splits to one empty part, so it changes nothing.
	 */
	private void setLeftButtonLayout(int leftMargin, int rightMargin) {
		LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams) this.leftButton.getLayoutParams();
		leftParams.leftMargin = leftMargin;
		leftParams.rightMargin = rightMargin;
		if(this.leftSizeSpec != null) {
			NFilterLOG.i(TextDecoder.decode(const_.S2(3181)), StringDecoder.decode(const_.S2(3182)) + this.leftSizeSpec);
			String[] sizeSpecSplit = this.leftSizeSpec.split(TextDecoder.decode(const_.S2(3183)));
			if(sizeSpecSplit[0] != null && !sizeSpecSplit[0].equals("")) {
				leftParams.width = (int) NFilterUtils.convertDpToPixel(Integer.parseInt(sizeSpecSplit[0]), activity.getApplicationContext());
			}
			if(sizeSpecSplit.length > 1 && sizeSpecSplit[1] != null && !sizeSpecSplit[1].equals("")) {
				leftParams.height = (int) NFilterUtils.convertDpToPixel(Integer.parseInt(sizeSpecSplit[1]), activity.getApplicationContext());
			}
		}
		this.leftButton.setLayoutParams(leftParams);
	}

	/**
	 * Mirrors setLeftButtonLayout for the right button, using rightSizeSpec and the same
	 * empty-part and parse rules.
	 */
	private void setRightButtonLayout(int leftMargin, int rightMargin) {
		LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) this.rightButton.getLayoutParams();
		rightParams.leftMargin = leftMargin;
		rightParams.rightMargin = rightMargin;
		if(this.rightSizeSpec != null) {
			NFilterLOG.i(TextDecoder.decode(const_.S2(3189)), StringDecoder.decode(const_.S2(3190)) + this.rightSizeSpec);
			String[] sizeSpecSplit = this.rightSizeSpec.split(TextDecoder.decode(const_.S2(3191)));
			if(sizeSpecSplit[0] != null && !sizeSpecSplit[0].equals("")) {
				rightParams.width = (int) NFilterUtils.convertDpToPixel(Integer.parseInt(sizeSpecSplit[0]), activity.getApplicationContext());
			}
			if(sizeSpecSplit.length > 1 && sizeSpecSplit[1] != null && !sizeSpecSplit[1].equals("")) {
				rightParams.height = (int) NFilterUtils.convertDpToPixel(Integer.parseInt(sizeSpecSplit[1]), activity.getApplicationContext());
			}
		}
		this.rightButton.setLayoutParams(rightParams);
	}

	/**
	 * The -1 value keeps the current top margin; the image's parent must use LinearLayout params,
	 * or the cast fails.
	 */
	private void setImageTopMargin(ImageView image, int topMargin) {
		LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) image.getLayoutParams();
		imageParams.topMargin = topMargin == -1 ? imageParams.topMargin : topMargin;
		image.setLayoutParams(imageParams);
	}

	/**
	 * Both label margins are always overwritten; this helper has no -1 keep value.
	 */
	private void setLabelMargins(int topMargin, int bottomMargin) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.labelView.getLayoutParams();
		params.topMargin = topMargin;
		params.bottomMargin = bottomMargin;
		this.labelView.setLayoutParams(params);
	}

	/**
	 * Changes the icon's margins on the params object it already has, without calling
	 * setLayoutParams, and makes the icon visible; a missing view is only logged.
	 */
	private void showIcon(String iconId, int leftMargin, int rightMargin) {
		int imageId = this.activity.getResources().getIdentifier(iconId, StringDecoder.decode(const_.S2(3195)), this.packageName);
		ImageView iconView = (ImageView) this.activity.findViewById(imageId);
		if(iconView != null) {
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iconView.getLayoutParams();
			layoutParams.leftMargin = leftMargin == -1 ? layoutParams.leftMargin : leftMargin;
			layoutParams.rightMargin = rightMargin == -1 ? layoutParams.rightMargin : rightMargin;
			iconView.setVisibility(View.VISIBLE);
		} else {
			NFilterLOG.i(TextDecoder.decode(const_.S2(3196)), iconId + StringDecoder.decode(const_.S2(3197)));
		}
	}

	/**
	 * The layout accessors return null until initViews has run on the given instance.
	 */
	public static LinearLayout getContentLayout(SecureEditLayout layout) {
		return layout.contentLayout;
	}

	public static Activity getActivity(SecureEditLayout layout) {
		return layout.activity;
	}

	/**
	 * Gives other code the same handler, so their posts share the Looper that was current when
	 * this instance was built.
	 */
	public static Handler getHandler(SecureEditLayout layout) {
		return layout.handler;
	}

	public static LinearLayout getTitleLayout(SecureEditLayout layout) {
		return layout.titleLayout;
	}

	public static RelativeLayout getRootLayout(SecureEditLayout layout) {
		return layout.rootLayout;
	}
}

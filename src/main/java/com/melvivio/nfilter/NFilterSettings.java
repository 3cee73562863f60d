/*
 * Holds each option and runtime value for a keypad in plain fields, each with a getter or setter,
 * plus a few static string helpers. The object is shared. KeyPadLayout reads the keypad type and
 * the anchor view and writes the tag, and tasks such as HideViewTask read the anchor view later.
 * Several readers have names unlike the field they return, and one group of readers returns fixed
 * values. recycle clears the views and listeners and leaves every other field as it was.
 */
package com.melvivio.nfilter;

import android.view.View;

import com.melvivio.nfilter.command.view.NFilterExceptionListener;
import com.melvivio.nfilter.command.view.NFilterOnClickListener;
import com.melvivio.nfilter.util.SecurityHelper;
import com.cyvinix.const_;

import java.util.HashMap;

public class NFilterSettings {

	/**
	 * Null until setExceptionListener runs; clearListeners, and so recycle, set it back to null.
	 */
	private NFilterExceptionListener exceptionListener;
	/**
	 * Null until set; setKeyData stores the caller's array itself, so later writes to that array
	 * show through getKeyData.
	 */
	private byte[] keyData;
	/**
	 * This value picks the keypad kind in KeyPadLayout. It defaults to 0, which
	 * matches no branch there, so it must be set first.
	 */
	private long keypadType;
	private boolean stopped;
	/**
	 * KeyPadLayout's constructor calls setVisibility on this view, so it must be set before that
	 * constructor runs; recycle nulls it, and getAnchorView then returns null.
	 */
	private View anchorView;
	/**
	 * Cleared together with exceptionListener by clearListeners.
	 */
	private NFilterOnClickListener onClickListener;
	private boolean debug;
	/**
	 * Starts as a zero-length array rather than null, like encodedValue; the setters still accept
	 * null, and the getters then return it.
	 */
	private byte[] encryptedValue = "".getBytes();
	private String encryptedText = "";
	private byte[] encodedValue = "".getBytes();
	private String encodedText = "";
	/**
	 * Default 64; setMaxLength stores any int without a range check, so zero or negative values
	 * pass through.
	 */
	private int maxLength = 64;
	/**
	 * rowCount and columnCount both start at 1 and change only through their own setters.
	 */
	private int rowCount = 1;
	private int columnCount = 1;
	/**
	 * Defaults to 10, while maxKeyPadHeight below defaults to 0.
	 */
	private int marginHeight = 10;
	private int delayMs = 0;
	/**
	 * Changed only through setPressCount; no method here counts presses itself.
	 */
	private int pressCount = 0;
	private boolean secure = false;
	private boolean padded = true;
	private boolean busy = false;
	private boolean focused = false;
	private boolean cancelled = false;
	private int index = 0;
	/**
	 * Starts as NFilter.FUNCTIONBAR_A until setFunctionBar replaces it.
	 */
	private long functionBar = NFilter.FUNCTIONBAR_A;
	private String hintText = "";
	private boolean plainNormalDataEnable = false;
	private boolean visible = true;
	private boolean randomized = true;
	private boolean showKeypad = true;
	private boolean multiline = true;
	private boolean autoClose = true;
	private boolean fullscreen = false;
	private boolean locked = false;
	private boolean reversed = false;
	private String doneButtonLayout = null;
	private boolean hidden = false;
	private int offset = 0;
	private int pageIndex = 0;
	private String title = "";
	private int keypadMode = 0;
	private boolean prompted = false;
	private String message = null;
	private String label = null;
	private String caption = null;
	private String prefix = null;
	private int inputType = 0;
	private String numPadSrc = null;
	private boolean running = false;
	private boolean ready = false;
	private boolean landscape = false;
	/**
	 * height and width start at 0 and are separate from screenWidth and screenHeight, which only
	 * setScreenSize writes.
	 */
	private int height = 0;
	private String preButtonLayout = null;
	private String inputText = null;
	private String textValue = null;
	private int width = 0;
	private boolean vibrating = true;
	private boolean checked = true;
	private boolean alphaOnly = false;
	private int maxKeyPadHeight = 0;
	private int keyWidth = 0;
	private int keyHeight = 0;
	private int topMargin = 0;
	/**
	 * Null until set. Callers of getKeypadPositions must handle null.
	 */
	private int[] keypadPositions = null;
	/**
	 * Written by KeyPadLayout on each construction, replacing any earlier value.
	 */
	private String tag = null;
	private boolean pair = false;
	/**
	 * 0.0 until setScale runs; nothing here derives it from the screen size.
	 */
	private float scale = 0.0F;
	private int screenWidth = 0;
	private int screenHeight = 0;
	private int bottomMargin = 0;
	private String detail = null;
	/**
	 * Null until setForegroundDrawableNames is called. The map stored is the caller's own instance.
	 */
	private HashMap<Integer, String> foregroundDrawableNames = null;
	private String backgroundDrawableName = null;
	/**
	 * Created as a two-slot array with both slots null; setReplaceButtonDrawables and
	 * setDeleteButtonDrawables swap in the caller's array whole, of any length, or null.
	 */
	private String[] replaceButtonDrawables = new String[2];
	private String[] deleteButtonDrawables = new String[2];
	private boolean dimmed = false;
	private boolean shifted = false;
	private boolean previewEnabled = true;
	private boolean sealed = false;
	private boolean accessibilityEnabled = true;
	private String nextButtonLayout = null;
	private String statusText = null;
	private boolean closeRequested = false;
	private String password = null;
	private String encoding = null;
	/**
	 * Computed once for each new instance as its fields are initialized; setDefaultValue can
	 * replace it afterwards.
	 */
	private String defaultValue = SecurityHelper.unscramble(const_.S1(2277));
	/**
	 * Cleared by recycle along with anchorView.
	 */
	private View keypadView = null;
	private boolean activityForXml = true;
	private boolean parentViewClickable = false;
	private boolean viewTopLayoutable = true;
	private boolean bottomDoneButtonVisible = true;
	private boolean bottomDeleteButtonVisible = true;
	private boolean bottomReplaceButtonVisible = true;
	private boolean bottonDeleteButtonChange = false;
	private boolean plainDataEnable = false;
	private boolean useTalkbackViaSpeaker = false;
	private String noHeadsetDescription = null;
	private String doneButtonDescription = null;
	/**
	 * Defaults to 1 and is returned unchanged by getPadOption.
	 */
	private int padOption = 1;
	private boolean shiftDoubleTap = false;
	private boolean shiftNumber = false;
	private boolean supportCertKeypad = false;
	private int addToolTipYPos = 0;
	private String rootLayoutName = "";
	private boolean originalKeyPad = false;
	private boolean customTopToolbar = false;
	private int topToolbarHeight = 0;
	private boolean noSound = false;
	private boolean toolTipVisible = true;
	private boolean fakeButtonPress = false;
	private boolean reactionless = false;
	private boolean showPopup = true;
	private boolean useSerialNumBottomSpecialKey = false;
	private String emptyButtonRes = null;
	private int bezelSize = 0;
	private int bezelColor = 0;
	private int numKeyPadBgColor = 0;
	private String numPadBackground = null;
	private String locale = null;
	private int keypadPosition = 0;
	private int keypadLeft = 0;
	private int keypadRight = 0;
	/**
	 * This is what isSizeFixed returns; the width and height below are set separately and are not
	 * checked against it.
	 */
	private boolean customDisplaySize = false;
	private int customDisplayWidth = 0;
	private int customDisplayHeight = 0;
	private boolean logEnabled = false;
	/**
	 * Set, and (but for backgroundClickClose) read by no keypad here.
	 */
	private boolean backgroundClickClose;
	/**
	 * Fields from here down to hintLabel get the Java defaults of false, 0 or null, except
	 * anyDensity, useResetInit and allowSpecialChars, which start true.
	 */
	private boolean noPadding;
	private boolean okCancelChange;
	private boolean usingRootLinearLayout;
	private boolean anyDensity = true;
	private boolean useResetInit = true;
	private boolean asciiMode;
	private boolean numericOnly;
	private boolean showClearButton;
	private boolean useAlphabet;
	private boolean readOnly;
	private boolean showBorder;
	private boolean allowSpecialChars = true;
	private boolean singleEntry;
	private boolean debugMode;
	private boolean requireConfirm;
	private boolean showHint;
	private boolean forceDigits;
	private boolean disableCopy;
	private boolean useAltLayout;
	private boolean useWideLayout;
	private boolean shadow;
	private boolean showHelp;
	private boolean wrapContent;
	private boolean forceSize;
	private boolean reuseController;
	private boolean tabletMode;
	private int buttonHeight;
	private int maxInput;
	private int minLength;
	private int orientationLock;
	private int retryLimit;
	private int errorCode;
	private int textSize;
	private int textColor;
	private int frameColor;
	private int gravity;
	private int padding;
	private String emptyClipDataMessage;
	private String descSecond;
	private String hintMessage;
	private String fontName;
	private String sourceKey;
	private String accessCode;
	private String hintLabel;

	// XORs the characters from the end, alternating the keys 0x52 and 0x33.
	public static String decode(String s) {
		// Input of length zero skips the loop and returns an empty string; null throws on
		// length().
		int length = s.length();
		char[] chars = new char[length];
		// Starting at the last index means the last character always gets 0x52, whatever the
		// length.
		int i = length - 1;
		while (i >= 0) {
			char charAt = s.charAt(i);
			int next = i - 1;
			chars[i] = (char) (charAt ^ 0x52);
			// An odd length stops here after index 0. For example, with length 3, indices 2 and 0
			// use 0x52 and index 1 uses 0x33; with length 4, indices 3 and 1 use 0x52 and indices
			// 2 and 0 use 0x33.
			if (next < 0) {
				break;
			}
			// Each pass fills two positions, so the index moves back by two.
			i = next - 1;
			chars[next] = (char) (s.charAt(next) ^ 0x33);
		}
		// Because the key depends only on length and index, applying decode twice returns the
		// original string.
		return new String(chars);
	}

	public int getTopMargin() {
		return topMargin;
	}

	public String getNumPadSrc() {
		return numPadSrc;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

	public boolean isPreviewEnabled() {
		return previewEnabled;
	}

	public int getBottomMargin() {
		return bottomMargin;
	}

	public String getBackgroundDrawableName() {
		return backgroundDrawableName;
	}

	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	public void setPreButtonLayout(String preButtonLayout) {
		this.preButtonLayout = preButtonLayout;
	}

	public void setCloseRequested(boolean closeRequested) {
		this.closeRequested = closeRequested;
	}

	/**
	 * Keeps the caller's array itself, not a copy, as setEncodedValue and setKeyData also do.
	 */
	public void setEncryptedValue(byte[] encryptedValue) {
		this.encryptedValue = encryptedValue;
	}

	public boolean isRandomized() {
		return randomized;
	}

	/**
	 * Returns the stored array itself, so writing into it also changes the value held here.
	 */
	public byte[] getEncryptedValue() {
		return encryptedValue;
	}

	public int getScreenHeight() {
		return screenHeight;
	}

	public String getEncryptedText() {
		return encryptedText;
	}

	public void setDelayMs(int delayMs) {
		this.delayMs = delayMs;
	}

	public void setTextValue(String textValue) {
		this.textValue = textValue;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isMultiline() {
		return multiline;
	}

	public void setVibrating(boolean vibrating) {
		this.vibrating = vibrating;
	}

	public boolean isAccessibilityEnabled() {
		return accessibilityEnabled;
	}

	public void setBusy(boolean busy) {
		this.busy = busy;
	}

	public boolean isSealed() {
		return sealed;
	}

	public int getMaxKeyPadHeight() {
		return maxKeyPadHeight;
	}

	public String getCaption() {
		return caption;
	}

	public void setKeypadMode(int keypadMode) {
		this.keypadMode = keypadMode;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public void setRandomized(boolean randomized) {
		this.randomized = randomized;
	}

	public boolean isAutoClose() {
		return autoClose;
	}

	public int getHeight() {
		return height;
	}

	public long getFunctionBar() {
		return functionBar;
	}

	public View getKeypadView() {
		return keypadView;
	}

	public String getNextButtonLayout() {
		return nextButtonLayout;
	}

	public void setMarginHeight(int marginHeight) {
		this.marginHeight = marginHeight;
	}

	/**
	 * KeyPadLayout's constructor reads this to choose the keypad view, so it must be set before
	 * that constructor runs.
	 */
	public void setKeypadType(long keypadType) {
		this.keypadType = keypadType;
	}

	public void setKeypadView(View keypadView) {
		this.keypadView = keypadView;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public void setFullscreen(boolean fullscreen) {
		this.fullscreen = fullscreen;
	}

	public void setKeyData(byte[] keyData) {
		this.keyData = keyData;
	}

	/**
	 * Replaces the default two-slot array entirely; passing null makes the getter return null.
	 */
	public void setReplaceButtonDrawables(String[] replaceButtonDrawables) {
		this.replaceButtonDrawables = replaceButtonDrawables;
	}

	public boolean isBusy() {
		return busy;
	}

	public byte[] getEncodedValue() {
		return encodedValue;
	}

	public String[] getReplaceButtonDrawables() {
		return replaceButtonDrawables;
	}

	public int getDelayMs() {
		return delayMs;
	}

	public String getPreButtonLayout() {
		return preButtonLayout;
	}

	public void setColumnCount(int columnCount) {
		this.columnCount = columnCount;
	}

	public void setNextButtonLayout(String nextButtonLayout) {
		this.nextButtonLayout = nextButtonLayout;
	}

	public void setReversed(boolean reversed) {
		this.reversed = reversed;
	}

	public boolean isShifted() {
		return shifted;
	}

	public int getOffset() {
		return offset;
	}

	public String getEncoding() {
		return encoding;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setLandscape(boolean landscape) {
		this.landscape = landscape;
	}

	public boolean isPrompted() {
		return prompted;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public String getMessage() {
		return message;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public void setEncodedText(String encodedText) {
		this.encodedText = encodedText;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	public boolean isFullscreen() {
		return fullscreen;
	}

	public int getScreenWidth() {
		return screenWidth;
	}

	public String getHintText() {
		return hintText;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setSealed(boolean sealed) {
		this.sealed = sealed;
	}

	public boolean isDimmed() {
		return dimmed;
	}

	public void setDimmed(boolean dimmed) {
		this.dimmed = dimmed;
	}

	public boolean isLandscape() {
		return landscape;
	}

	public void setFocused(boolean focused) {
		this.focused = focused;
	}

	/**
	 * Reads plainNormalDataEnable, a separate field from plainDataEnable, which isPlainDataEnabled
	 * reads.
	 */
	public boolean isPlainNormalDataEnabled() {
		return plainNormalDataEnable;
	}

	public void setAccessibilityEnabled(boolean accessibilityEnabled) {
		this.accessibilityEnabled = accessibilityEnabled;
	}

	public boolean isPadded() {
		return padded;
	}

	public void setPlainNormalDataEnable(boolean plainNormalDataEnable) {
		this.plainNormalDataEnable = plainNormalDataEnable;
	}

	public boolean isReady() {
		return ready;
	}

	public float getScale() {
		return scale;
	}

	public int getIndex() {
		return index;
	}

	public long getKeypadType() {
		return keypadType;
	}

	public View getAnchorView() {
		return anchorView;
	}

	public NFilterExceptionListener getExceptionListener() {
		return exceptionListener;
	}

	public NFilterOnClickListener getOnClickListener() {
		return onClickListener;
	}

	public String getTitle() {
		return title;
	}

	public HashMap<Integer, String> getForegroundDrawableNames() {
		return foregroundDrawableNames;
	}

	public void clearListeners() {
		// Nulls only the two listener fields; recycle calls this after clearing the two views.
		onClickListener = null;
		exceptionListener = null;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setScreenSize(int screenWidth, int screenHeight) {
		// The only writer of both screen fields, so one cannot be changed without passing the
		// other.
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
	}

	public void setFunctionBar(long functionBar) {
		this.functionBar = functionBar;
	}

	public void setAnchorView(View anchorView) {
		// KeyPadLayout keeps its own reference to the view it was built with, so a later call here
		// does not change what that layout's getView returns.
		this.anchorView = anchorView;
	}

	public void setExceptionListener(NFilterExceptionListener exceptionListener) {
		this.exceptionListener = exceptionListener;
	}

	public void setOnClickListener(NFilterOnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

	public void setTag(String tag) {
		// Stores the value unchecked; each KeyPadLayout construction passes a decoded string here.
		this.tag = tag;
	}

	public void setForegroundDrawableNames(HashMap<Integer, String> foregroundDrawableNames) {
		this.foregroundDrawableNames = foregroundDrawableNames;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public void setEncodedValue(byte[] encodedValue) {
		this.encodedValue = encodedValue;
	}

	public void setKeypadPositions(int[] keypadPositions) {
		// Stores the caller's array; getKeypadPositions hands back that same instance.
		this.keypadPositions = keypadPositions;
	}

	public void setDeleteButtonDrawables(String[] deleteButtonDrawables) {
		this.deleteButtonDrawables = deleteButtonDrawables;
	}

	public boolean isSecure() {
		return secure;
	}

	public byte[] getKeyData() {
		return keyData;
	}

	public int[] getKeypadPositions() {
		return keypadPositions;
	}

	public String[] getDeleteButtonDrawables() {
		return deleteButtonDrawables;
	}

	public int getKeyWidth() {
		return keyWidth;
	}

	public String getInputText() {
		return inputText;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setPrompted(boolean prompted) {
		this.prompted = prompted;
	}

	public boolean isDebug() {
		return debug;
	}

	public int getMarginHeight() {
		return marginHeight;
	}

	public String getPassword() {
		return password;
	}

	public void setMaxKeyPadHeight(int maxKeyPadHeight) {
		this.maxKeyPadHeight = maxKeyPadHeight;
	}

	public void setNumPadSrc(String numPadSrc) {
		this.numPadSrc = numPadSrc;
	}

	public void setReady(boolean ready) {
		this.ready = ready;
	}

	public boolean isStopped() {
		return stopped;
	}

	public int getInputType() {
		return inputType;
	}

	public String getLabel() {
		return label;
	}

	public void setRowCount(int rowCount) {
		this.rowCount = rowCount;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	public boolean isChecked() {
		return checked;
	}

	public int getColumnCount() {
		return columnCount;
	}

	public String getTextValue() {
		return textValue;
	}

	public void setBottomMargin(int bottomMargin) {
		this.bottomMargin = bottomMargin;
	}

	public void setEncryptedText(String encryptedText) {
		this.encryptedText = encryptedText;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public boolean isVibrating() {
		return vibrating;
	}

	public String getDetail() {
		return detail;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public void setSecure(boolean secure) {
		this.secure = secure;
	}

	public boolean isReversed() {
		return reversed;
	}

	public int getPressCount() {
		return pressCount;
	}

	public String getDoneButtonLayout() {
		return doneButtonLayout;
	}

	public void setKeyWidth(int keyWidth) {
		this.keyWidth = keyWidth;
	}

	public void setHintText(String hintText) {
		this.hintText = hintText;
	}

	public void setPreviewEnabled(boolean previewEnabled) {
		this.previewEnabled = previewEnabled;
	}

	public boolean isPair() {
		return pair;
	}

	public void setPair(boolean pair) {
		this.pair = pair;
	}

	public boolean isShowKeypad() {
		return showKeypad;
	}

	public int getWidth() {
		return width;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setKeyHeight(int keyHeight) {
		this.keyHeight = keyHeight;
	}

	public void setDoneButtonLayout(String doneButtonLayout) {
		this.doneButtonLayout = doneButtonLayout;
	}

	public void setAlphaOnly(boolean alphaOnly) {
		this.alphaOnly = alphaOnly;
	}

	public boolean isHidden() {
		return hidden;
	}

	public int getMaxLength() {
		return maxLength;
	}

	public String getDefaultValue() {
		// Returns the value decoded when the fields were set up, unless setDefaultValue has
		// replaced it.
		return defaultValue;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public void setStatusText(String statusText) {
		this.statusText = statusText;
	}

	public void setShifted(boolean shifted) {
		this.shifted = shifted;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public int getRowCount() {
		return rowCount;
	}

	public String getStatusText() {
		return statusText;
	}

	public void setTopMargin(int topMargin) {
		this.topMargin = topMargin;
	}

	public void setInputText(String inputText) {
		this.inputText = inputText;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public boolean isFocused() {
		return focused;
	}

	public int getKeyHeight() {
		return keyHeight;
	}

	public String getEncodedText() {
		return encodedText;
	}

	public void setInputType(int inputType) {
		this.inputType = inputType;
	}

	public void setBackgroundDrawableName(String backgroundDrawableName) {
		this.backgroundDrawableName = backgroundDrawableName;
	}

	public void setShowKeypad(boolean showKeypad) {
		this.showKeypad = showKeypad;
	}

	public boolean isLocked() {
		return locked;
	}

	public String getKeypadMode() {
		return tag;
	}

	public String getTag() {
		return tag;
	}

	public void setPressCount(int pressCount) {
		// Stores the count as given; nothing here increments it.
		this.pressCount = pressCount;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setPadded(boolean padded) {
		this.padded = padded;
	}

	public boolean isCloseRequested() {
		return closeRequested;
	}

	public void setAutoClose(boolean autoClose) {
		this.autoClose = autoClose;
	}

	public boolean isAlphaOnly() {
		return alphaOnly;
	}

	public void setMultiline(boolean multiline) {
		this.multiline = multiline;
	}

	public boolean isRunning() {
		return running;
	}

	public void setStopped(boolean stopped) {
		this.stopped = stopped;
	}

	public boolean isVisible() {
		return visible;
	}

	/** Drops the views and listeners this object holds. */
	public void recycle() {
		// Only these four fields are cleared; keyData, the encrypted and encoded values and every
		// option keep their contents.
		anchorView = null;
		keypadView = null;
		clearListeners();
	}

	// Options with their own field, under the names their setters and readers use.
	public void setActivityForXml(boolean activityForXml) {
		this.activityForXml = activityForXml;
	}

	public boolean isActivityLayout() {
		// Returns activityForXml, which is true by default.
		return activityForXml;
	}

	public void setParentViewClickable(boolean value) {
		this.parentViewClickable = value;
	}

	public boolean isParentViewClickable() {
		return parentViewClickable;
	}

	public void setViewTopLayoutable(boolean value) {
		this.viewTopLayoutable = value;
	}

	public boolean isViewTopLayoutable() {
		return viewTopLayoutable;
	}

	public void setBottomDoneButtonVisible(boolean value) {
		this.bottomDoneButtonVisible = value;
	}

	public boolean isBottomDoneButtonVisible() {
		return bottomDoneButtonVisible;
	}

	public void setBottomReplaceButtonVisible(boolean value) {
		this.bottomReplaceButtonVisible = value;
	}

	public boolean isBottomReplaceButtonVisible() {
		return bottomReplaceButtonVisible;
	}

	public void setBottomDeleteButtonVisible(boolean value) {
		this.bottomDeleteButtonVisible = value;
	}

	public boolean isBottomDeleteButtonVisible() {
		return bottomDeleteButtonVisible;
	}

	public void setBackgroundClickClose(boolean value) {
		this.backgroundClickClose = value;
	}

	public boolean isBackgroundClickClose() {
		return backgroundClickClose;
	}

	public void setBottonDeleteButtonChange(boolean value) {
		this.bottonDeleteButtonChange = value;
	}

	public boolean isBottonDeleteButtonChange() {
		return bottonDeleteButtonChange;
	}

	public void setPlainDataEnable(boolean value) {
		this.plainDataEnable = value;
	}

	/**
	 * Reads plainDataEnable, not plainNormalDataEnable.
	 */
	public boolean isPlainDataEnabled() {
		return plainDataEnable;
	}

	public void setUseTalkbackViaSpeaker(boolean value) {
		this.useTalkbackViaSpeaker = value;
	}

	/**
	 * Reads useTalkbackViaSpeaker, which is false by default; this is separate from
	 * isTalkbackEnabled, which always returns false.
	 */
	public boolean isTalkbackViaSpeaker() {
		return useTalkbackViaSpeaker;
	}

	public void setNoHeadsetDescription(String value) {
		this.noHeadsetDescription = value;
	}

	public String getNoHeadsetDescription() {
		return noHeadsetDescription;
	}

	public void setDoneButtonDescription(String value) {
		this.doneButtonDescription = value;
	}

	public String getDoneButtonDescription() {
		return doneButtonDescription;
	}

	public void setPadOption(int value) {
		this.padOption = value;
	}

	public int getPadOption() {
		return padOption;
	}

	public void setShiftDoubleTap(boolean value) {
		this.shiftDoubleTap = value;
	}

	public boolean isShiftDoubleTap() {
		return shiftDoubleTap;
	}

	public void setShiftNumber(boolean value) {
		this.shiftNumber = value;
	}

	public boolean isShiftNumber() {
		return shiftNumber;
	}

	public void setSupportCertKeypad(boolean value) {
		this.supportCertKeypad = value;
	}

	public boolean isSupportCertKeypad() {
		return supportCertKeypad;
	}

	public void setAddToolTipYPos(int value) {
		this.addToolTipYPos = value;
	}

	/**
	 * Returns addToolTipYPos from setAddToolTipYPos, which is 0 by default.
	 */
	public int getToolTipOffset() {
		return addToolTipYPos;
	}

	public void setRootLayoutName(String value) {
		this.rootLayoutName = value;
	}

	public String getLayoutName() {
		// Returns rootLayoutName, which starts as an empty string rather than null, so equals can
		// be called on it until a setter stores null.
		return rootLayoutName;
	}

	public void setOriginalKeyPad(boolean value) {
		this.originalKeyPad = value;
	}

	/**
	 * Returns originalKeyPad from setOriginalKeyPad, which is false by default.
	 */
	public boolean isDefaultImageMode() {
		return originalKeyPad;
	}

	public void setCustomTopToolbar(boolean value) {
		this.customTopToolbar = value;
	}

	public boolean isCustomTopToolbar() {
		return customTopToolbar;
	}

	public void setTopToolbarHeight(int value) {
		this.topToolbarHeight = value;
	}

	public int getTopToolbarHeight() {
		return topToolbarHeight;
	}

	public void setNoSound(boolean value) {
		this.noSound = value;
	}

	/**
	 * True only after setNoSound(true); the flag starts false.
	 */
	public boolean isSoundDisabled() {
		return noSound;
	}

	public void setToolTipVisible(boolean value) {
		this.toolTipVisible = value;
	}

	/**
	 * Reads toolTipVisible, which is true by default.
	 */
	public boolean isToolTipEnabled() {
		return toolTipVisible;
	}

	public void setFakeButtonPress(boolean value) {
		this.fakeButtonPress = value;
	}

	/**
	 * Reads fakeButtonPress from setFakeButtonPress.
	 */
	public boolean isPressImageEnabled() {
		return fakeButtonPress;
	}

	public void setReactionless(boolean value) {
		this.reactionless = value;
	}

	/**
	 * Reads reactionless from setReactionless, which is false by default.
	 */
	public boolean cancelTouchOnRelease() {
		return reactionless;
	}

	public void setShowPopup(boolean value) {
		this.showPopup = value;
	}

	/**
	 * Reads showPopup, which is true by default.
	 */
	public boolean shouldShowDialog() {
		return showPopup;
	}

	public void setUseSerialNumBottomSpecialKey(boolean value) {
		this.useSerialNumBottomSpecialKey = value;
	}

	/**
	 * Reads useSerialNumBottomSpecialKey from setUseSerialNumBottomSpecialKey.
	 */
	public boolean hasExtraButtons() {
		return useSerialNumBottomSpecialKey;
	}

	public void setEmptyButtonRes(String value) {
		this.emptyButtonRes = value;
	}

	/**
	 * Reads emptyButtonRes, which is null until setEmptyButtonRes runs.
	 */
	public String getBlankKeyImage() {
		return emptyButtonRes;
	}

	public void setBezel(int size, int color) {
		// Size and color are always written together; getBorderWidth and getBorderColor read them
		// back.
		this.bezelSize = size;
		this.bezelColor = color;
	}

	public int getBorderWidth() {
		return bezelSize;
	}

	public int getBorderColor() {
		return bezelColor;
	}

	public void setNumKeyPadBgColor(int value) {
		this.numKeyPadBgColor = value;
	}

	public int getNumKeyPadBgColor() {
		return numKeyPadBgColor;
	}

	public void setNumPadBackground(String value) {
		this.numPadBackground = value;
	}

	public String getNumPadBackground() {
		return numPadBackground;
	}

	public void setLocale(String value) {
		this.locale = value;
	}

	public String getLocale() {
		return locale;
	}

	public void setKeypadPosition(int value) {
		this.keypadPosition = value;
	}

	/**
	 * Reads keypadPosition, the int given to setKeypadPosition, which is 0 by default.
	 */
	public int getWidthPercent() {
		return keypadPosition;
	}

	public void setKeypadLeft(int value) {
		this.keypadLeft = value;
	}

	/**
	 * Reads keypadLeft; getRightMargin reads keypadRight in the same way.
	 */
	public int getLeftMargin() {
		return keypadLeft;
	}

	public void setKeypadRight(int value) {
		this.keypadRight = value;
	}

	public int getRightMargin() {
		return keypadRight;
	}

	public void setCustomDisplaySize(boolean value) {
		this.customDisplaySize = value;
	}

	/**
	 * Reads customDisplaySize; the width and height setters below do not change it.
	 */
	public boolean isSizeFixed() {
		return customDisplaySize;
	}

	public void setCustomDisplayWidth(int value) {
		this.customDisplayWidth = value;
	}

	public void setCustomDisplayHeight(int value) {
		this.customDisplayHeight = value;
	}

	public void setLogEnabled(boolean value) {
		this.logEnabled = value;
	}

	public boolean isLogEnabled() {
		return logEnabled;
	}

	// Read by the keypads, set by nothing here: they keep these defaults.
	public boolean isScaleMode() {
		// Always false, whatever the other flags hold.
		return false;
	}

	public boolean isTalkbackEnabled() {
		return false;
	}

	public int getStatusBarHeight() {
		// Always 0 on every device, so any offset that adds it stays unchanged.
		return 0;
	}

	public String getKeyName() {
		// Always null, like getVersion, getTarget, getMode and getPlatform, so callers must handle
		// null.
		return null;
	}

	public String getVersion() {
		return null;
	}

	public String getTarget() {
		return null;
	}

	public String getMode() {
		return null;
	}

	public String getPlatform() {
		return null;
	}

	public int getKeyboardType() {
		// Always 0.
		return 0;
	}

	public void setNoPadding(boolean value) {
		this.noPadding = value;
	}

	public void setButtonHeight(int value) {
		this.buttonHeight = value;
	}

	public void setOkCancelChange(boolean value) {
		this.okCancelChange = value;
	}

	public void setUsingRootLinearLayout(boolean value) {
		this.usingRootLinearLayout = value;
	}

	public void setAnyDensity(boolean value) {
		this.anyDensity = value;
	}

	public void setEmptyClipDataMessage(String value) {
		this.emptyClipDataMessage = value;
	}

	public void setUseResetInit(boolean value) {
		this.useResetInit = value;
	}

	public void setAsciiMode(boolean value) {
		this.asciiMode = value;
	}

	public void setDescSecond(String value) {
		this.descSecond = value;
	}

	public void setPlainNumeric(boolean value) {
		// Writes numericOnly.
		this.numericOnly = value;
	}

	public void setMaxInput(int value) {
		this.maxInput = value;
	}

	public void setMinLength(int value) {
		this.minLength = value;
	}

	public void setShowClearButton(boolean value) {
		this.showClearButton = value;
	}

	public void setUseAlphabet(boolean value) {
		this.useAlphabet = value;
	}

	public void setReadOnly(boolean value) {
		this.readOnly = value;
	}

	public void setShowBorder(boolean value) {
		this.showBorder = value;
	}

	public void setOrientationLock(int value) {
		this.orientationLock = value;
	}

	public void setRetryLimit(int value) {
		this.retryLimit = value;
	}

	public void setErrorCode(int value) {
		this.errorCode = value;
	}

	public void setAllowSpecialChars(boolean value) {
		this.allowSpecialChars = value;
	}

	public void setSingleEntry(boolean value) {
		this.singleEntry = value;
	}

	public void setHintMessage(String value) {
		this.hintMessage = value;
	}

	public void setHintLabel(String value) {
		this.hintLabel = value;
	}

	public void setDebugMode(boolean value) {
		this.debugMode = value;
	}

	public void setRequireConfirm(boolean value) {
		this.requireConfirm = value;
	}

	public void setShowHint(boolean value) {
		this.showHint = value;
	}

	public void setTextSize(int value) {
		this.textSize = value;
	}

	public void setTextColor(int value) {
		this.textColor = value;
	}

	public void setFontName(String value) {
		this.fontName = value;
	}

	public void setFrameColor(int value) {
		this.frameColor = value;
	}

	public void setForceDigits(boolean value) {
		this.forceDigits = value;
	}

	public void setDisableCopy(boolean value) {
		this.disableCopy = value;
	}

	public void setSourceKey(String value) {
		this.sourceKey = value;
	}

	public void setUseAltLayout(boolean value) {
		this.useAltLayout = value;
	}

	public void setUseWideLayout(boolean value) {
		this.useWideLayout = value;
	}

	public void setShadow(boolean value) {
		this.shadow = value;
	}

	public void setShowHelp(boolean value) {
		this.showHelp = value;
	}

	public void setGravity(int value) {
		this.gravity = value;
	}

	public void setPadding(int value) {
		this.padding = value;
	}

	public void setWrapContent(boolean value) {
		this.wrapContent = value;
	}

	public void setAccessCode(String value) {
		this.accessCode = value;
	}

	public void setForceSize(boolean value) {
		this.forceSize = value;
	}

	public void setReuseController(boolean value) {
		this.reuseController = value;
	}

	public void setTabletMode(boolean value) {
		this.tabletMode = value;
	}

	// The app's strings stay hidden: these decoders hand their argument back unchanged.
	public static String xorDecode(String s) {
		// Null comes back as null, since nothing is called on the argument.
		return s;
	}

	public static String unscramble(String s) {
		return s;
	}

	public static String decodeString(String s) {
		return s;
	}
}

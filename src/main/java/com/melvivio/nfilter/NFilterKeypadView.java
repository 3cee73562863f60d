/*
 * Shows a twelve-key numeric pad in which ten keys carry digit images at positions chosen by a
 * generated order and the remaining keys are disabled blanks, and reports each press to registered
 * listeners as an NFilterTO. The flow is initialize, which sizes keys and calls applyLayout,
 * setupButtons and refresh, which calls layoutButtons. Key listeners built in layoutButtons
 * receive the key order and a random digit order, and call back through the static bridges into
 * onDigitPressed, which stores one encrypted byte and a decoy string per press and then calls
 * submit. onDelete undoes the last press, while refresh (when shuffling), reset and release clear
 * the input. inputLength, cipherBytes, valueBuffer, the encoded value kept in settings and the
 * licenseChecker randomizer are shared across all these steps, so they must change together.
 */
package com.melvivio.nfilter;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melvivio.nfilter.command.view.NFilterOnClickListener;
import com.melvivio.nfilter.command.view.NFilterTO;
import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.NFilterUtils;
import com.cyvinix.const_;

import java.util.Arrays;

public class NFilterKeypadView
  extends NFilterBaseView
{
  /**
   * Ten digit keys: sizes digitIndices and the digit order returned by generateKeys.
   */
  private final int digitCount = 10;
  /**
   * Grid size: the ten digits plus blank keys, which is the length of keyOrder and keyButtons.
   */
  private final int buttonCount = 12;
  /**
   * Sized to maxLength; onDelete zeroes the slot it removes.
   */
  private char[] charBuffer = null;
  /**
   * One decoy digit string per press, in press order; the first inputLength entries are joined
   * into the settings' encoded value.
   */
  private String[] valueBuffer = null;
  /**
   * One byte per press, taken from the encryption output at that press's own position; submit
   * decrypts the first inputLength bytes.
   */
  private byte[] cipherBytes = null;
  /**
   * Number of stored presses and the index of the next free slot in every buffer; onDigitPressed
   * keeps it at or below maxLength.
   */
  private int inputLength = 0;
  /**
   * The default of 64 is replaced by the settings value in both constructors, and every buffer is
   * allocated to that length.
   */
  private int maxLength = 64;
  private int keyHeight;
  private int keyWidth;
  private LinearLayout keypadLayout;
  private String[] keyLabels;
  /**
   * Base64 text built in the constructor, added to the enc data only when settings are not busy,
   * and dropped by release.
   */
  private String encodedPrefix;
  private boolean plainDataEnabled = false;
  private boolean normalDataEnabled = false;
  private boolean talkbackSpeaker = false;
  /**
   * When true, onPrepare and refresh re-lay the keys and wipe typed input; when false, submit
   * ignores REPLACE_CLICK.
   */
  private boolean shuffleEnabled = true;
  private String contentDescription = null;
  private String noHeadsetDescription = null;
  private ImageButton eraseButton = null;
  private ImageButton deleteButton = null;
  private ImageButton enterButton = null;
  private ImageButton cancelButton = null;
  private ImageButton submitButton = null;
  private Button okButton = null;
  /**
   * Set by onDelete when the row count is non-zero, cleared by the next digit press, and copied
   * into every NFilterTO.
   */
  private boolean deleting = false;
  private ViewGroup contentGroup;
  private ViewGroup bottomGroup;
  /**
   * Starts at -1 and is read or written only through the static accessors.
   */
  private int selectedIndex = -1;
  private int backgroundRes = 0;
  /**
   * Filled by layoutButtons: entry i is the grid position of the i-th enabled digit key in
   * left-to-right order.
   */
  private int[] digitIndices = new int[digitCount];
  /**
   * Twelve key views filled by layoutButtons; clearListeners and destroy walk every slot.
   */
  public ImageButton[] keyButtons = null;
  
  /**
   * Reads every option from settings once and allocates all buffers to the settings' maximum
   * length, so at most that many presses can be held.
   */
  public NFilterKeypadView(Context context, NFilterSettings settings)
  {
    super(context, settings);
    keyLabels = new String[] {KeyRandomizer.decode(const_.S2(3297)), ViewUtils.decode(const_.S2(3298)), KeyRandomizer.decode(const_.S2(3299)), ViewUtils.decode(const_.S2(3300)), KeyRandomizer.decode(const_.S2(3301)), ViewUtils.decode(const_.S2(3302)), KeyRandomizer.decode(const_.S2(3303)), ViewUtils.decode(const_.S2(3304)), KeyRandomizer.decode(const_.S2(3305)), ViewUtils.decode(const_.S2(3306))};
    encodedPrefix = NFilterUtils.base64Encode(KeyRandomizer.decode(const_.S2(3307)).getBytes());
    maxLength = settings.getMaxLength();
    keyButtons = new ImageButton[buttonCount];
    valueBuffer = new String[maxLength];
    cipherBytes = new byte[maxLength];
    charBuffer = new char[maxLength];
    normalDataEnabled = settings.isPlainNormalDataEnabled();
    plainDataEnabled = settings.isPlainDataEnabled();
    talkbackSpeaker = settings.isTalkbackViaSpeaker();
    shuffleEnabled = settings.isRandomized();
    contentDescription = settings.getDoneButtonDescription();
    noHeadsetDescription = settings.getNoHeadsetDescription();
  }
  
  /**
   * Same setup as the two-argument constructor, except that the package name is handed to the base
   * view.
   */
  public NFilterKeypadView(Context context, String packageName, NFilterSettings settings)
  {
    super(context, packageName, settings);
    keyLabels = new String[] {KeyRandomizer.decode(const_.S2(3308)), ViewUtils.decode(const_.S2(3309)), KeyRandomizer.decode(const_.S2(3310)), ViewUtils.decode(const_.S2(3311)), KeyRandomizer.decode(const_.S2(3312)), ViewUtils.decode(const_.S2(3313)), KeyRandomizer.decode(const_.S2(3314)), ViewUtils.decode(const_.S2(3315)), KeyRandomizer.decode(const_.S2(3316)), ViewUtils.decode(const_.S2(3317))};
    encodedPrefix = NFilterUtils.base64Encode(KeyRandomizer.decode(const_.S2(3318)).getBytes());
    maxLength = settings.getMaxLength();
    keyButtons = new ImageButton[buttonCount];
    valueBuffer = new String[maxLength];
    cipherBytes = new byte[maxLength];
    charBuffer = new char[maxLength];
    normalDataEnabled = settings.isPlainNormalDataEnabled();
    plainDataEnabled = settings.isPlainDataEnabled();
    talkbackSpeaker = settings.isTalkbackViaSpeaker();
    shuffleEnabled = settings.isRandomized();
    contentDescription = settings.getDoneButtonDescription();
    noHeadsetDescription = settings.getNoHeadsetDescription();
  }
  
  /**
   * Sizes the top toolbar and its three action buttons, and wires their listeners. Views are
   * looked up inside keypadLayout unless the activity layout is used, so keypadLayout must already
   * be set; initialize does this before onPrepare can call here.
   */
  private void applyLayout(ScreenLayout screenLayout)
  {
    int cellSize = screenLayout.getCellSize();
    int height;
    if (settings.getKeyHeight() == 0) {
      height = screenLayout.getButtonSize();
    } else {
      height = settings.getKeyHeight();
    }
    // Default action-button size: half a cell wide and four fifths of the key height. For example,
    // cell 150 and height 100 give 75 by 80.
    int halfWidth = cellSize / 2;
    int buttonHeight = height - height / 5;
    RelativeLayout topBar;
    if (!settings.isActivityLayout()) {
      topBar = (RelativeLayout)keypadLayout.findViewById(resources.getIdentifier(KeyRandomizer.decode(const_.S2(3319)), ViewUtils.decode(const_.S2(3320)), packageName));
    } else {
      topBar = (RelativeLayout)activity.findViewById(resources.getIdentifier(KeyRandomizer.decode(const_.S2(3319)), ViewUtils.decode(const_.S2(3320)), packageName));
    }
    // When the top area is not layoutable, the toolbar is hidden and none of its buttons is sized
    // or given a listener.
    if (!viewTopLayoutable)
    {
      topBar.setVisibility(View.GONE);
      return;
    }
    if (!settings.isCustomTopToolbar())
    {
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)topBar.getLayoutParams();
      if (activityMode) {
        // A toolbar height of 0 means the default, which is twice the status bar height.
        params.height = (settings.getTopToolbarHeight() == 0 ? NFilterUtils.getStatusBarHeight(activity) * 2 : settings.getTopToolbarHeight());
      } else {
        params.height = (settings.getTopToolbarHeight() == 0 ? NFilterUtils.getStatusBarHeight(context) * 2 : settings.getTopToolbarHeight());
      }
      topBar.setLayoutParams(params);
    }
    if (!settings.isActivityLayout()) {
      submitButton = ((ImageButton)keypadLayout.findViewById(resources.getIdentifier(KeyRandomizer.decode(const_.S2(3321)), ViewUtils.decode(const_.S2(3320)), packageName)));
    } else {
      submitButton = ((ImageButton)activity.findViewById(resources.getIdentifier(KeyRandomizer.decode(const_.S2(3321)), ViewUtils.decode(const_.S2(3320)), packageName)));
    }
    // Each action button may be absent from the layout, so every one is null-checked before use.
    if (submitButton != null)
    {
      submitButton.setOnClickListener(new NFilterKeypadViewActionClickListener(this));
      if (settings.getPreButtonLayout() != null)
      {
        // A custom layout string is split into two integers, width first and height second; text
        // that is not numeric makes Integer.parseInt throw.
        String[] size = settings.getPreButtonLayout().split(KeyRandomizer.decode(const_.S2(3322)));
        sizeView(submitButton, Integer.parseInt(size[0]), Integer.parseInt(size[1]));
      }
      else
      {
        sizeView(submitButton, halfWidth, buttonHeight);
      }
      if (settings.isDefaultImageMode()) {
        submitButton.setImageResource(getIdentifierId(ViewUtils.decode(const_.S2(3323)), NFilterResIds.drawable));
      }
    }
    if (!settings.isActivityLayout()) {
      cancelButton = ((ImageButton)keypadLayout.findViewById(resources.getIdentifier(KeyRandomizer.decode(const_.S2(3324)), ViewUtils.decode(const_.S2(3320)), packageName)));
    } else {
      cancelButton = ((ImageButton)activity.findViewById(resources.getIdentifier(KeyRandomizer.decode(const_.S2(3324)), ViewUtils.decode(const_.S2(3320)), packageName)));
    }
    if (cancelButton != null)
    {
      cancelButton.setOnClickListener(new KeypadViewConfirmClickListener(this));
      if (settings.getNextButtonLayout() != null)
      {
        String[] size = settings.getNextButtonLayout().split(KeyRandomizer.decode(const_.S2(3322)));
        sizeView(cancelButton, Integer.parseInt(size[0]), Integer.parseInt(size[1]));
      }
      else
      {
        sizeView(cancelButton, halfWidth, buttonHeight);
      }
      if (settings.isDefaultImageMode()) {
        cancelButton.setImageResource(getIdentifierId(ViewUtils.decode(const_.S2(3325)), NFilterResIds.drawable));
      }
    }
    if (!settings.isActivityLayout()) {
      enterButton = ((ImageButton)keypadLayout.findViewById(resources.getIdentifier(KeyRandomizer.decode(const_.S2(3326)), ViewUtils.decode(const_.S2(3320)), packageName)));
    } else {
      enterButton = ((ImageButton)activity.findViewById(resources.getIdentifier(KeyRandomizer.decode(const_.S2(3326)), ViewUtils.decode(const_.S2(3320)), packageName)));
    }
    if (enterButton != null)
    {
      enterButton.setOnClickListener(new KeypadViewDismissClickListener(this));
      if (settings.getDoneButtonLayout() != null)
      {
        String[] size = settings.getDoneButtonLayout().split(KeyRandomizer.decode(const_.S2(3322)));
        sizeView(enterButton, Integer.parseInt(size[0]), Integer.parseInt(size[1]));
      }
      else
      {
        sizeView(enterButton, halfWidth, buttonHeight);
      }
      if (settings.isDefaultImageMode()) {
        enterButton.setImageResource(getIdentifierId(ViewUtils.decode(const_.S2(3327)), NFilterResIds.drawable));
      }
    }
  }
  
  // 12 slots: two random positions are blank keys (10), the rest hold 1..9,0 in order
  private int[] generateKeyOrder()
  {
    int[] order = new int[buttonCount];
    // Positions come back sorted ascending, which the single forward walk below relies on to meet
    // them in order.
    int[] blankPositions = generateRandomBytes(2, buttonCount);
    int[] digits = new int[digitCount];
    int blankIndex = 0;
    int digitIndex = 0;
    System.arraycopy(new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 0}, 0, digits, 0, digits.length);
    for (int position = 0; position < buttonCount; position++) {
      // Example: with blank positions 3 and 7 the result is 1,2,3,10,4,5,6,10,7,8,9,0, where 10
      // marks a blank.
      if (position == blankPositions[blankIndex])
      {
        blankIndex++;
        order[position] = 10;
        // Wrapping to 0 after the last blank keeps blankIndex inside the array for the remaining
        // positions.
        if (blankIndex == blankPositions.length) {
          blankIndex = 0;
        }
      }
      else
      {
        int digit = digits[digitIndex];
        digitIndex++;
        order[position] = digit;
      }
    }
    return order;
  }
  
  /**
   * Static bridges like this one let other classes reach private members of a given view.
   */
  public static int[] getKeyOrder(NFilterKeypadView keypadView)
  {
    return keypadView.generateKeyOrder();
  }
  
  /**
   * Finds and configures the bottom row: delete, replace (as image button and as text button),
   * done, and optionally cancel and submit. Each one is sized to keyWidth by keyHeight, so
   * initialize sets those fields first.
   */
  private void setupButtons()
  {
    int width = keyWidth;
    int height = keyHeight;
    if (!settings.isActivityLayout()) {
      // Assigning here replaces the reference stored by applyLayout, even with null when this view
      // is not in the layout.
      deleteButton = ((ImageButton)keypadLayout.findViewById(resources.getIdentifier(KeyRandomizer.decode(const_.S2(3328)), ViewUtils.decode(const_.S2(3329)), packageName)));
    } else {
      deleteButton = ((ImageButton)findViewByName(KeyRandomizer.decode(const_.S2(3328))));
    }
    if (deleteButton != null)
    {
      // The accessibility description is chosen by comparing the system language with one fixed
      // value.
      if (NFilterUtils.getInstance().getSystemLanguage(context).equals(ViewUtils.decode(const_.S2(3331)))) {
        deleteButton.setContentDescription(KeyRandomizer.decode(const_.S2(3332)));
      } else {
        deleteButton.setContentDescription(ViewUtils.decode(const_.S2(3333)));
      }
      deleteButton.setSoundEffectsEnabled(!settings.isSoundDisabled());
      // Entry 0 of the drawable pair is the foreground and entry 1 is the background; ids of 0 or
      // less are skipped. Default image mode later replaces the background again.
      int imageId = getIdentifierId(settings.getDeleteButtonDrawables()[0], NFilterResIds.drawable);
      if (imageId > 0) {
        deleteButton.setImageResource(imageId);
      }
      int backgroundId = getIdentifierId(settings.getDeleteButtonDrawables()[1], NFilterResIds.drawable);
      if (backgroundId > 0) {
        deleteButton.setBackgroundResource(backgroundId);
      }
      sizeView(deleteButton, width, height);
      // Delete gets click, long-click and touch listeners; clearListeners removes all three.
      deleteButton.setOnClickListener(new WrapperClickListener(this));
      deleteButton.setOnLongClickListener(new KeyLongClickListener(this));
      deleteButton.setOnTouchListener(new KeypadViewDeleteTouchListener(this));
      if (!bottomDeleteButtonVisible) {
        deleteButton.setVisibility(View.GONE);
      }
      if (settings.isDefaultImageMode()) {
        deleteButton.setBackgroundResource(getIdentifierId(KeyRandomizer.decode(const_.S2(3330)), NFilterResIds.drawable));
      }
    }
    if (!settings.isActivityLayout()) {
      eraseButton = ((ImageButton)keypadLayout.findViewById(resources.getIdentifier(ViewUtils.decode(const_.S2(3334)), KeyRandomizer.decode(const_.S2(3335)), packageName)));
    } else {
      eraseButton = ((ImageButton)findViewByName(ViewUtils.decode(const_.S2(3334))));
    }
    if (eraseButton != null)
    {
      if (NFilterUtils.getInstance().getSystemLanguage(context).equals(KeyRandomizer.decode(const_.S2(3336)))) {
        eraseButton.setContentDescription(ViewUtils.decode(const_.S2(3337)));
      } else {
        eraseButton.setContentDescription(KeyRandomizer.decode(const_.S2(3338)));
      }
      eraseButton.setSoundEffectsEnabled(!settings.isSoundDisabled());
      int imageId = getIdentifierId(settings.getReplaceButtonDrawables()[0], NFilterResIds.drawable);
      if (imageId > 0) {
        eraseButton.setImageResource(imageId);
      }
      int backgroundId = getIdentifierId(settings.getReplaceButtonDrawables()[1], NFilterResIds.drawable);
      if (backgroundId > 0) {
        eraseButton.setBackgroundResource(backgroundId);
      }
      sizeView(eraseButton, width, height);
      eraseButton.setOnClickListener(new NFilterKeypadViewClickListener(this));
      if (!bottomReplaceButtonVisible) {
        eraseButton.setVisibility(View.GONE);
      }
      if (settings.isDefaultImageMode()) {
        eraseButton.setBackgroundResource(getIdentifierId(ViewUtils.decode(const_.S2(3339)), NFilterResIds.drawable));
      }
    }
    if (!settings.isActivityLayout()) {
      okButton = ((Button)keypadLayout.findViewById(resources.getIdentifier(KeyRandomizer.decode(const_.S2(3340)), ViewUtils.decode(const_.S2(3329)), packageName)));
    } else {
      okButton = ((Button)findViewByName(KeyRandomizer.decode(const_.S2(3340))));
    }
    if (okButton != null)
    {
      if (NFilterUtils.getInstance().getSystemLanguage(context).equals(ViewUtils.decode(const_.S2(3331)))) {
        okButton.setContentDescription(KeyRandomizer.decode(const_.S2(3341)));
      } else {
        okButton.setContentDescription(ViewUtils.decode(const_.S2(3342)));
      }
      okButton.setSoundEffectsEnabled(!settings.isSoundDisabled());
      // The text replace button uses entry 0 as its label rather than as an image name.
      if ((settings.getReplaceButtonDrawables()[0] != null) && (!settings.getReplaceButtonDrawables()[0].equals(""))) {
        okButton.setText(settings.getReplaceButtonDrawables()[0]);
      }
      int backgroundId = getIdentifierId(settings.getReplaceButtonDrawables()[1], NFilterResIds.drawable);
      if (backgroundId > 0) {
        okButton.setBackgroundResource(backgroundId);
      }
      sizeView(okButton, width, height);
      okButton.setOnClickListener(new NFilterKeypadViewClickListener(this));
      if (!bottomReplaceButtonVisible) {
        okButton.setVisibility(View.GONE);
      }
      if (settings.isDefaultImageMode()) {
        okButton.setBackgroundResource(getIdentifierId(KeyRandomizer.decode(const_.S2(3330)), NFilterResIds.drawable));
      }
    }
    if (!settings.isActivityLayout()) {
      // Overwrites the done button found by applyLayout with the one from the bottom row when
      // present.
      enterButton = ((ImageButton)keypadLayout.findViewById(resources.getIdentifier(ViewUtils.decode(const_.S2(3343)), KeyRandomizer.decode(const_.S2(3335)), packageName)));
    } else {
      enterButton = ((ImageButton)activity.findViewById(resources.getIdentifier(ViewUtils.decode(const_.S2(3343)), KeyRandomizer.decode(const_.S2(3335)), packageName)));
    }
    if (enterButton != null)
    {
      if (contentDescription != null)
      {
        if (NFilterUtils.getInstance().getSystemLanguage(context).equals(ViewUtils.decode(const_.S2(3331)))) {
          enterButton.setContentDescription(contentDescription);
        } else {
          enterButton.setContentDescription(KeyRandomizer.decode(const_.S2(3346)));
        }
      }
      else if (NFilterUtils.getInstance().getSystemLanguage(context).equals(ViewUtils.decode(const_.S2(3331)))) {
        enterButton.setContentDescription(KeyRandomizer.decode(const_.S2(3347)));
      } else {
        enterButton.setContentDescription(ViewUtils.decode(const_.S2(3348)));
      }
      enterButton.setSoundEffectsEnabled(!settings.isSoundDisabled());
      sizeView(enterButton, width, height);
      enterButton.setOnClickListener(new KeypadViewEnterClickListener(this));
      // The done button is hidden in one keypad mode, or whenever the base view marks it
      // invisible.
      if ((settings.getKeypadMode().equals(KeyRandomizer.decode(const_.S2(3345)))) || (!bottomDoneButtonVisible)) {
        enterButton.setVisibility(View.GONE);
      }
      if (settings.isDefaultImageMode()) {
        enterButton.setBackgroundResource(getIdentifierId(ViewUtils.decode(const_.S2(3344)), NFilterResIds.drawable));
      }
    }
    // Cancel and submit are looked up only when the settings ask for extra buttons, and each is
    // hidden instead of wired in one keypad mode.
    if (settings.hasExtraButtons())
    {
      if (!settings.isActivityLayout()) {
        cancelButton = ((ImageButton)keypadLayout.findViewById(resources.getIdentifier(KeyRandomizer.decode(const_.S2(3349)), ViewUtils.decode(const_.S2(3329)), packageName)));
      } else {
        cancelButton = ((ImageButton)activity.findViewById(resources.getIdentifier(KeyRandomizer.decode(const_.S2(3349)), ViewUtils.decode(const_.S2(3329)), packageName)));
      }
      if (cancelButton != null)
      {
        if (!settings.getKeypadMode().equals(KeyRandomizer.decode(const_.S2(3345))))
        {
          if (NFilterUtils.getInstance().getSystemLanguage(context).equals(ViewUtils.decode(const_.S2(3331)))) {
            cancelButton.setContentDescription(KeyRandomizer.decode(const_.S2(3350)));
          } else {
            cancelButton.setContentDescription(ViewUtils.decode(const_.S2(3351)));
          }
          cancelButton.setSoundEffectsEnabled(!settings.isSoundDisabled());
          sizeView(cancelButton, width, height);
          cancelButton.setOnClickListener(new ViewClickListener(this));
        }
        else
        {
          cancelButton.setVisibility(View.GONE);
        }
        if (settings.isDefaultImageMode()) {
          cancelButton.setBackgroundResource(getIdentifierId(KeyRandomizer.decode(const_.S2(3352)), NFilterResIds.drawable));
        }
      }
      if (!settings.isActivityLayout()) {
        submitButton = ((ImageButton)keypadLayout.findViewById(resources.getIdentifier(ViewUtils.decode(const_.S2(3353)), KeyRandomizer.decode(const_.S2(3335)), packageName)));
      } else {
        submitButton = ((ImageButton)activity.findViewById(resources.getIdentifier(ViewUtils.decode(const_.S2(3353)), KeyRandomizer.decode(const_.S2(3335)), packageName)));
      }
      if (submitButton != null)
      {
        if (!settings.getKeypadMode().equals(ViewUtils.decode(const_.S2(3354))))
        {
          if (NFilterUtils.getInstance().getSystemLanguage(context).equals(KeyRandomizer.decode(const_.S2(3336)))) {
            submitButton.setContentDescription(ViewUtils.decode(const_.S2(3355)));
          } else {
            submitButton.setContentDescription(KeyRandomizer.decode(const_.S2(3356)));
          }
          submitButton.setSoundEffectsEnabled(!settings.isSoundDisabled());
          sizeView(submitButton, width, height);
          submitButton.setOnClickListener(new NFilterKeypadViewActionClickListener(this));
        }
        else
        {
          submitButton.setVisibility(View.GONE);
        }
        if (settings.isDefaultImageMode()) {
          submitButton.setBackgroundResource(getIdentifierId(ViewUtils.decode(const_.S2(3344)), NFilterResIds.drawable));
        }
      }
    }
  }
  
  public static int getSelectedIndex(NFilterKeypadView keypadView)
  {
    return keypadView.selectedIndex;
  }
  
  /**
   * Returns the value it stored so callers can use the assignment inside an expression.
   */
  public static int setSelectedIndex(NFilterKeypadView keypadView, int index)
  {
    keypadView.selectedIndex = index;
    return index;
  }
  
  public static int findDigitIndex(NFilterKeypadView keypadView, Integer digit)
  {
    return keypadView.indexOfDigit(digit);
  }
  
  /**
   * Linear search of digitIndices. It returns the ordinal of the digit key whose grid position
   * equals the argument, or -1 when none matches. For example, with digitIndices 0,1,2,4,… an
   * argument of 4 gives 3.
   */
  private int indexOfDigit(Integer digit)
  {
    NFilterLOG.i(KeyRandomizer.decode(const_.S2(3357)), ViewUtils.decode(const_.S2(3358)) + digit);
    int i = 0;
    int index;
    for (;;)
    {
      if (i >= digitIndices.length)
      {
        index = -1;
        break;
      }
      if (digit.intValue() == digitIndices[i])
      {
        index = i;
        break;
      }
      i++;
    }
    NFilterLOG.i(KeyRandomizer.decode(const_.S2(3357)), ViewUtils.decode(const_.S2(3359)) + index);
    return index;
  }
  
  /**
   * Returns the first index in values holding value, or -1 when absent. onDigitPressed uses it to
   * find the pressed digit's place in the random order.
   */
  private int indexIn(Integer value, int[] values)
  {
    int i = 0;
    int index;
    for (;;)
    {
      if (i >= values.length)
      {
        index = -1;
        break;
      }
      if (value.intValue() == values[i])
      {
        index = i;
        break;
      }
      i++;
    }
    NFilterLOG.i(KeyRandomizer.decode(const_.S2(3360)), ViewUtils.decode(const_.S2(3362)) + index);
    return index;
  }
  
  public static LinearLayout getKeypadLayout(NFilterKeypadView keypadView)
  {
    return keypadView.keypadLayout;
  }
  
  private String randomLabels(int count)
  {
    String result = "";
    for (int i = 0; i < count; i++)
    {
      int labelIndex = (int)(Math.random() * (keyLabels.length - 1));
      if (result.equals("")) {
        result = keyLabels[labelIndex];
      } else {
        result = result + keyLabels[labelIndex];
      }
    }
    return result;
  }
  
  /**
   * Key tag holding the grid position first and the digit second; tagIndex returns the first
   * field, which onDigitPressed parses as the position.
   */
  private String makeTag(int position, int digit)
  {
    return position + KeyRandomizer.decode(const_.S2(3363)) + digit;
  }
  
  private String tagIndex(View view)
  {
    return view.getTag().toString().trim().split(ViewUtils.decode(const_.S2(3364)))[0];
  }
  
  public static String getTagIndex(NFilterKeypadView keypadView, View view)
  {
    return keypadView.tagIndex(view);
  }
  
  /**
   * Builds a string of length characters by picking characters of source at indexes from a
   * permutation of maxLength.
   */
  private String permute(String source, int length)
  {
    char[] chars = new char[length];
    int[] permutation = NFilterUtils.getInstance().permutation(maxLength);
    for (int i = 0; i < length; i++) {
      chars[i] = source.charAt(permutation[i]);
    }
    return new String(chars);
  }
  
  /**
   * Notifies every listener with its own freshly built NFilterTO. Full data is produced only when
   * focus is 0 and input exists. With input and a non-zero focus, the object carries just field
   * name, type and focus. With no input, the data fields are explicitly emptied.
   */
  private void submit(long focus)
  {
    if (listeners == null)
    {
      NFilterLOG.i(ViewUtils.decode(const_.S2(3365)), KeyRandomizer.decode(""));
      return;
    }
    int count = listeners.size();
    // With shuffling off, a replace click changes nothing, so no listener is told.
    if ((!shuffleEnabled) && (focus == NFilter.REPLACE_CLICK))
    {
      NFilterLOG.i(ViewUtils.decode(const_.S2(3365)), KeyRandomizer.decode(""));
      return;
    }
    for (int j = 0; j < count; j++)
    {
      NFilterOnClickListener listener = listeners.elementAt(j);
      NFilterTO to = new NFilterTO();
      to.setFieldName(settings.getKeyData());
      to.setKeyPadType(NFilter.KEYPADSERIALNUM);
      to.setFocus(focus);
      String aesData = "";
      if (inputLength > 0)
      {
        if (focus == 0L)
        {
          // Only the first inputLength bytes are real presses; slots beyond are stale or -1.
          byte[] encrypted = new byte[inputLength];
          for (int m = 0; m < inputLength; m++) {
            encrypted[m] = cipherBytes[m];
          }
          // Decryption and the zeroing at the end both run inside the listener loop, so each
          // listener gets its own plaintext copy.
          byte[] plain = NFilterUtils.getInstance().decrypt(encrypted);
          String plainBase64 = NFilterUtils.getInstance().encryptBase64(plain);
          try
          {
            // AES with the session key; on an exception it is only printed, aesData stays empty,
            // and the dummy data below is then derived from its hash.
            aesData = NFilterCipher.getInstance().encrypt(getSecureBytes(licenseChecker.getSessionKey()), plain);
            to.setAESEncData(aesData);
          }
          catch (Exception e)
          {
            e.printStackTrace();
          }
          if (plainDataEnabled) {
            // Optional Base64 of the per-press encrypted bytes.
            to.setPlainData(NFilterUtils.base64Encode(encrypted));
          }
          to.setPlainLength(inputLength);
          if (normalDataEnabled) {
            to.setPlainNormalData(plainBase64);
          }
          to.setDeleting(deleting);
          // Encodes the joined decoy strings that onDigitPressed or onDelete last stored in
          // settings.
          String endTag = licenseChecker.encode(settings.getEncodedValue());
          // When busy, the enc data is prefix plus end tag; otherwise encodedPrefix sits between
          // them.
          if (settings.isBusy())
          {
            to.setEncData(licenseChecker.getPrefix() + endTag);
            NFilterLOG.i(ViewUtils.decode(const_.S2(3365)), KeyRandomizer.decode(const_.S2(3366)) + licenseChecker.getPrefix());
          }
          else
          {
            to.setEncData(licenseChecker.getPrefix() + encodedPrefix + endTag);
            NFilterLOG.i(ViewUtils.decode(const_.S2(3365)), KeyRandomizer.decode(const_.S2(3366)) + licenseChecker.getPrefix());
            NFilterLOG.i(ViewUtils.decode(const_.S2(3365)), KeyRandomizer.decode(const_.S2(3367)) + new String(NFilterUtils.base64Decode(encodedPrefix)));
            NFilterLOG.i(ViewUtils.decode(const_.S2(3365)), KeyRandomizer.decode(const_.S2(3368)) + endTag);
          }
          // Dummy text exactly as long as the input, drawn from the SHA-256 text of the AES
          // result.
          to.setDummyData(permute(NFilterUtils.getInstance().getSHA256(aesData), inputLength));
          // Wipes the decrypted digits once this listener's object is filled.
          for (int n = 0; n < plain.length; n++) {
            plain[n] = 0;
          }
        }
      }
      else
      {
        to.setPlainData(null);
        to.setEncData("");
        to.setDummyData("");
        to.setPlainLength(0);
      }
      listener.onNFilterClick(to);
    }
  }
  
  /**
   * Applies a width and an outer height; in custom toolbar mode it does nothing. Vertical margins
   * are taken out of the height, so 80 with margins 4 and 4 gives 72. The view must have margin
   * layout params or the cast throws.
   */
  private void sizeView(View view, int width, int height)
  {
    if (settings.isCustomTopToolbar()) {
      return;
    }
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
    params.width = width;
    params.height = (height - (params.topMargin + params.bottomMargin));
    view.setLayoutParams(params);
  }
  
  /**
   * Records one press. The digit is found from the view's tag through keyOrder. A random-length
   * decoy digit string hides the digit's place in randomOrder at a random slot. One byte of an
   * encryption whose input has the digit at position inputLength is kept. The encoded value is
   * updated and listeners are told with focus 0.
   */
  private void onDigitPressed(View view, int[] keyOrder, int[] randomOrder)
  {
    deleting = false;
    // A full buffer ignores further presses silently.
    if (maxLength == inputLength) {
      return;
    }
    if ((cipherBytes != null) && (valueBuffer != null))
    {
      // The first byte is the decoy length and the second is the slot that receives the real
      // value.
      byte[] randomPair = licenseChecker.nextRandomBytes(1, 10);
      int decoyLength = randomPair[0] & 0xFF;
      int keySlot = randomPair[1] & 0xFF;
      int[] decoy = licenseChecker.randomDigits(decoyLength);
      // The tag gives the grid position, keyOrder turns it into the digit, and indexIn gives that
      // digit's index in randomOrder.
      decoy[keySlot] = indexIn(Integer.valueOf(keyOrder[Integer.valueOf(tagIndex(view)).intValue()]), randomOrder);
      String joined = "";
      String dummyKey = "";
      int i2 = 0;
      while (i2 < decoy.length)
      {
        dummyKey = dummyKey + decoy[i2] + "";
        i2++;
      }
      String prefix = "";
      int i1 = 0;
      // Repeats a fixed filler inputLength times so the new digit lands at byte index inputLength.
      // For example, on the third press (inputLength 2) the input is filler, filler, digit, and
      // byte 2 is kept.
      while (i1 < inputLength)
      {
        prefix = prefix + ViewUtils.decode(const_.S2(3369));
        i1++;
      }
      byte[] stored = cipherBytes;
      byte[] encrypted = NFilterUtils.getInstance().nSaferEncryptIntenal((prefix + keyOrder[Integer.valueOf(tagIndex(view)).intValue()]).getBytes());
      int index = inputLength;
      // Only the byte at the current position is kept; earlier bytes in cipherBytes stay as
      // stored.
      stored[index] = encrypted[index];
      valueBuffer[inputLength] = dummyKey;
      inputLength += 1;
      for (int k = 0; k < inputLength; k++) {
        if (!valueBuffer[k].equals(null)) {
          joined = joined + valueBuffer[k];
        } else {
          NFilterLOG.i(KeyRandomizer.decode(const_.S2(3370)), ViewUtils.decode(const_.S2(3371)));
        }
      }
      // The encoded value always reflects every stored press, which submit then encodes into the
      // end tag.
      settings.setEncodedValue(joined.getBytes());
      submit(0L);
    }
  }
  
  private void releaseButton(ImageButton button)
  {
    Drawable drawable = button.getDrawable();
    if ((drawable instanceof BitmapDrawable)) {
      ((BitmapDrawable)drawable).getBitmap().recycle();
    }
    drawable.setCallback(null);
  }
  
  public static void submitWith(NFilterKeypadView keypadView, long focus)
  {
    keypadView.submit(focus);
  }
  
  public static void pressDigit(NFilterKeypadView keypadView, View view, int[] keyOrder, int[] randomOrder)
  {
    keypadView.onDigitPressed(view, keyOrder, randomOrder);
  }
  
  public static void refreshKeys(NFilterKeypadView keypadView, int[] order)
  {
    keypadView.refresh(order);
  }
  
  /**
   * Re-lays the keys with the given grid order and a fresh random digit order; a null order is
   * ignored. With shuffling on, typed input is wiped and listeners are told the field is empty,
   * because old presses refer to the previous layout.
   */
  private void refresh(int[] order)
  {
    if (order == null) {
      return;
    }
    layoutButtons(order, generateKeys());
    if (shuffleEnabled)
    {
      for (int i = 0; i < inputLength; i++)
      {
        valueBuffer[i] = null;
        // -1 marks an empty slot, the same marker onDelete writes.
        cipherBytes[i] = -1;
      }
      inputLength = 0;
      submit(0L);
    }
  }
  
  /**
   * For each of the twelve slots, it resolves the slot's image and sets up either a disabled blank
   * key or an enabled digit key. Digit keys get a position tag and a listener holding both orders,
   * and every key is sized to keyWidth by keyHeight minus its margins.
   */
  private void layoutButtons(int[] keyOrder, int[] randomOrder)
  {
    NFilterLOG.i(KeyRandomizer.decode(const_.S2(3378)), ViewUtils.decode(const_.S2(3379)));
    String prefix = KeyRandomizer.decode(const_.S2(3380));
    backgroundRes = getIdentifierId(backgroundDrawableName, NFilterResIds.drawable);
    NFilterLOG.i(ViewUtils.decode(const_.S2(3381)), KeyRandomizer.decode(const_.S2(3382)) + settings.getNumPadSrc());
    NFilterLOG.i(ViewUtils.decode(const_.S2(3381)), KeyRandomizer.decode(const_.S2(3383)) + settings.getNumPadBackground());
    int digitIndex = 0;
    for (int k = 0; k < buttonCount; k++)
    {
      int imageId;
      // A custom foreground list is used only when it has exactly ten names; otherwise the image
      // resource name is the prefix followed by the slot's value.
      if ((foregroundDrawableNames != null) && (foregroundDrawableNames.size() == 10)) {
        imageId = getIdentifierId(foregroundDrawableNames.get(Integer.valueOf(keyOrder[k])), NFilterResIds.drawable);
      } else {
        imageId = resources.getIdentifier(new StringBuilder().append(prefix).append(keyOrder[k]).toString(), ViewUtils.decode(const_.S2(3384)), packageName);
      }
      NFilterLOG.i(KeyRandomizer.decode(const_.S2(3378)), ViewUtils.decode(const_.S2(3385)) + prefix + keyOrder[k]);
      // A slot whose image id cannot be resolved becomes a blank key: visible, disabled, and shown
      // with the configured blank image or just a background.
      if (imageId <= 0)
      {
        int buttonId = resources.getIdentifier(KeyRandomizer.decode(const_.S2(3389)) + (k + 1), ViewUtils.decode(const_.S2(3388)), packageName);
        if (!settings.isActivityLayout()) {
          keyButtons[k] = ((ImageButton)keypadLayout.findViewById(buttonId));
        } else {
          keyButtons[k] = ((ImageButton)activity.findViewById(buttonId));
        }
        keyButtons[k].setVisibility(View.VISIBLE);
        keyButtons[k].setEnabled(false);
        if (settings.getBlankKeyImage() != null)
        {
          keyButtons[k].setImageDrawable(resources.getDrawable(getIdentifierId(settings.getBlankKeyImage(), NFilterResIds.drawable)));
          if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            keyButtons[k].setBackgroundDrawable(null);
          } else {
            keyButtons[k].setBackground(null);
          }
        }
        else
        {
          keyButtons[k].setImageDrawable(null);
          if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            keyButtons[k].setBackgroundDrawable(resources.getDrawable(getIdentifierId(KeyRandomizer.decode(const_.S2(3386)), NFilterResIds.drawable)));
          } else {
            keyButtons[k].setBackground(resources.getDrawable(getIdentifierId(ViewUtils.decode(const_.S2(3387)), NFilterResIds.drawable)));
          }
        }
        if (keyButtons[k].getClass() == NFilterButton.class)
        {
          ((NFilterButton)keyButtons[k]).setIsSerialBlankButton(true);
          ((NFilterButton)keyButtons[k]).setNoHeadsetDescription(noHeadsetDescription);
        }
        NFilterLOG.i(KeyRandomizer.decode(const_.S2(3378)), ViewUtils.decode(const_.S2(3390)));
      }
      else
      {
        // Records this slot as the next digit key; indexOfDigit later searches these positions.
        digitIndices[digitIndex] = k;
        int buttonId = resources.getIdentifier(KeyRandomizer.decode(const_.S2(3389)) + (k + 1), ViewUtils.decode(const_.S2(3388)), packageName);
        if (!settings.isActivityLayout()) {
          keyButtons[k] = ((ImageButton)keypadLayout.findViewById(buttonId));
        } else {
          keyButtons[k] = ((ImageButton)activity.findViewById(buttonId));
        }
        keyButtons[k].setVisibility(View.VISIBLE);
        keyButtons[k].setEnabled(true);
        NFilterLOG.i(KeyRandomizer.decode(const_.S2(3378)), ViewUtils.decode(const_.S2(3391)) + buttonId);
        keyButtons[k].setTag(makeTag(k, keyOrder[k]));
        NFilterLOG.i(KeyRandomizer.decode(const_.S2(3378)), ViewUtils.decode(const_.S2(3392)) + k);
        NFilterLOG.i(KeyRandomizer.decode(const_.S2(3393)), ViewUtils.decode(const_.S2(3394)) + k);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
          keyButtons[k].setBackgroundDrawable(resources.getDrawable(getIdentifierId(KeyRandomizer.decode(const_.S2(3386)), NFilterResIds.drawable)));
        } else {
          keyButtons[k].setBackground(resources.getDrawable(getIdentifierId(ViewUtils.decode(const_.S2(3387)), NFilterResIds.drawable)));
        }
        if (keyButtons[k].getClass() == NFilterButton.class)
        {
          ((NFilterButton)keyButtons[k]).setUseTalkbackViaSpeaker(talkbackSpeaker);
          ((NFilterButton)keyButtons[k]).setIsSerialBlankButton(false);
          ((NFilterButton)keyButtons[k]).setNoHeadsetDescription(noHeadsetDescription);
        }
        digitIndex++;
        if (keyButtons[k] == null) {
          NFilterLOG.i(KeyRandomizer.decode(const_.S2(3378)), ViewUtils.decode(const_.S2(3395)));
        }
        // Press-image mode handles touches instead of clicks; clearListeners removes both kinds.
        if (settings.isPressImageEnabled()) {
          keyButtons[k].setOnTouchListener(new KeypadViewTouchListener(this, keyOrder, randomOrder));
        } else {
          keyButtons[k].setOnClickListener(new ForwardingClickListener(this, keyOrder, randomOrder));
        }
      }
      // Unlike sizeView, both height and width lose their margins here.
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)keyButtons[k].getLayoutParams();
      params.height = (keyHeight - (params.topMargin + params.bottomMargin));
      params.width = (keyWidth - (params.leftMargin + params.rightMargin));
      keyButtons[k].setSoundEffectsEnabled(!settings.isSoundDisabled());
      keyButtons[k].setLayoutParams(params);
      // Image or background failures are logged per key and do not stop the remaining keys.
      try
      {
        if (imageId > 0) {
          keyButtons[k].setImageDrawable(resources.getDrawable(imageId));
        }
        if (backgroundRes > 0) {
          keyButtons[k].setBackgroundResource(backgroundRes);
        }
        if (settings.isDefaultImageMode())
        {
          if (imageId <= 0) {
            keyButtons[k].setBackgroundColor(Color.TRANSPARENT);
          } else {
            keyButtons[k].setBackgroundResource(getIdentifierId(KeyRandomizer.decode(""), NFilterResIds.drawable));
          }
        }
      }
      catch (Exception e)
      {
        NFilterLOG.i(ViewUtils.decode(const_.S2(3381)), KeyRandomizer.decode(const_.S2(3396)) + k);
      }
    }
  }
  
  /**
   * Returns ten values from the randomizer, each masked to 0..255. On a null result it builds a
   * new KeyRandomizer up to five times; this replaces the shared licenseChecker also used by
   * submit and onDelete. If every attempt fails, all ten values are 0.
   */
  private int[] generateKeys()
  {
    byte[] bytes;
    if (shuffleEnabled) {
      bytes = licenseChecker.randomKeyOrder(digitCount);
    } else {
      bytes = licenseChecker.randomKeyOrder(digitCount);
    }
    int[] keys = new int[digitCount];
    int i = 0;
    if (bytes == null)
    {
      // retry with a fresh instance up to five times
      for (int n = 0; n < 5; n++)
      {
        licenseChecker = new KeyRandomizer(activity);
        byte[] retried = licenseChecker.randomKeyOrder(digitCount);
        if (retried != null)
        {
          for (; i < retried.length; i++) {
            keys[i] = (retried[i] & 0xFF);
          }
          return keys;
        }
      }
      return keys;
    }
    for (; i < bytes.length; i++) {
      keys[i] = (bytes[i] & 0xFF);
    }
    return keys;
  }
  
  /**
   * Asks the randomizer for positions with both arguments reduced by one, masks each byte to
   * 0..255 and sorts ascending for generateKeyOrder.
   */
  private int[] generateRandomBytes(int count, int slotCount)
  {
    byte[] bytes = licenseChecker.randomPositions(count - 1, slotCount - 1);
    int[] values = new int[bytes.length];
    for (int i = 0; i < bytes.length; i++) {
      values[i] = (bytes[i] & 0xFF);
    }
    Arrays.sort(values);
    return values;
  }
  
  public static int[] getDigitIndices(NFilterKeypadView keypadView)
  {
    return keypadView.digitIndices;
  }
  
  /**
   * Removes the last press and notifies listeners; with no input it only notifies. After release
   * has nulled the buffers it reports through the exception listener instead.
   */
  @Override
  public void onDelete()
  {
    if (inputLength - 1 == -1)
    {
      submit(0L);
      return;
    }
    if ((valueBuffer != null) && (cipherBytes != null))
    {
      // Clears the last slot in all three buffers before the length shrinks, keeping them aligned
      // with inputLength.
      valueBuffer[(inputLength - 1)] = null;
      cipherBytes[(inputLength - 1)] = -1;
      charBuffer[(inputLength - 1)] = '\000';
      if (inputLength > 0) {
        inputLength -= 1;
      }
      if (settings.getRowCount() != 0) {
        deleting = true;
      }
      String joined = "";
      for (int i = 0; i < inputLength; i++) {
        if (!valueBuffer[i].equals(null)) {
          joined = joined + valueBuffer[i];
        } else {
          NFilterLOG.i(ViewUtils.decode(const_.S2(3397)), KeyRandomizer.decode(const_.S2(3398)));
        }
      }
      // Drops the randomizer's record of the last press so it stays in step with the buffers.
      licenseChecker.removeLast();
      settings.setEncodedValue(joined.getBytes());
      submit(0L);
      return;
    }
    NFilterLOG.i(ViewUtils.decode(const_.S2(3397)), KeyRandomizer.decode(const_.S2(3399)));
    resolveExceptionListener().onNFilterException();
  }
  
  /**
   * Public form of generateKeys: same masking, the same five retries with a new randomizer, and
   * zeros when every attempt fails.
   */
  public int[] generateFallbackKeys()
  {
    int[] keys = new int[digitCount];
    byte[] bytes = licenseChecker.randomKeyOrder(digitCount);
    int i = 0;
    if (bytes == null)
    {
      for (int j = 0; j < 5; j++)
      {
        licenseChecker = new KeyRandomizer(activity);
        byte[] retried = licenseChecker.randomKeyOrder(digitCount);
        if (retried != null)
        {
          for (; i < retried.length; i++) {
            keys[i] = (retried[i] & 0xFF);
          }
          return keys;
        }
      }
      return keys;
    }
    for (; i < bytes.length; i++) {
      keys[i] = (bytes[i] & 0xFF);
    }
    return keys;
  }
  
  /**
   * Overwrites buffer contents before dropping the arrays; afterwards onDigitPressed does nothing
   * and onDelete reports an exception. The base release runs last.
   */
  @Override
  public void release()
  {
    if (valueBuffer != null)
    {
      int j = valueBuffer.length;
      for (int k = 0; k < j; k++) {
        valueBuffer[k] = null;
      }
      valueBuffer = null;
    }
    if (cipherBytes != null)
    {
      int i = cipherBytes.length;
      for (int m = 0; m < i; m++) {
        cipherBytes[m] = 0;
      }
      cipherBytes = null;
    }
    keyButtons = null;
    encodedPrefix = null;
    super.release();
  }
  
  /**
   * In the embedded layout, names are resolved to ids and searched inside keypadLayout; otherwise
   * the base lookup is used.
   */
  @Override
  public View findViewByName(String name)
  {
    if (!settings.isActivityLayout()) {
      return keypadLayout.findViewById(resources.getIdentifier(name, ViewUtils.decode(const_.S2(3400)), packageName));
    }
    return super.findViewByName(name);
  }
  
  /**
   * Removes click and touch listeners from all twelve keys, then from the bottom buttons, then
   * through the base. keyButtons must still be allocated, so this must run before destroy or
   * release.
   */
  @Override
  public void clearListeners()
  {
    int i = 0;
    int j = keyButtons.length;
    for (;;)
    {
      if (i >= j)
      {
        if (eraseButton != null) {
          eraseButton.setOnClickListener(null);
        }
        if (okButton != null) {
          okButton.setOnClickListener(null);
        }
        if (deleteButton != null)
        {
          deleteButton.setOnTouchListener(null);
          deleteButton.setOnLongClickListener(null);
        }
        if (deleteButton != null) {
          deleteButton.setOnClickListener(null);
        }
        super.clearListeners();
        return;
      }
      keyButtons[i].setOnClickListener(null);
      keyButtons[i].setOnTouchListener(null);
      i++;
    }
  }
  
  /**
   * Re-sizes the toolbar and, when shuffling, re-lays the keys with a new order, which also wipes
   * typed input.
   */
  @Override
  public void onPrepare(ScreenLayout screenLayout)
  {
    NFilterLOG.i(KeyRandomizer.decode(const_.S2(3401)), ViewUtils.decode(const_.S2(3402)) + screenLayout);
    applyLayout(screenLayout);
    if (shuffleEnabled) {
      refresh(generateKeyOrder());
    }
  }
  
  /**
   * Builds the pad; it returns false and builds nothing when the license check fails. The key size
   * is set before applyLayout and setupButtons read it, and refresh runs last, once all views are
   * found.
   */
  @Override
  public boolean initialize(ScreenLayout screenLayout)
  {
    if (!checkLicense()) {
      return false;
    }
    // The layout id is chosen by keypad mode but only used when the activity layout is in effect;
    // a zero id is just logged.
    int layoutId = 0;
    if (settings.getKeypadMode().equals(ViewUtils.decode(const_.S2(3403))))
    {
      layoutId = resources.getIdentifier(KeyRandomizer.decode(const_.S2(3406)), ViewUtils.decode(const_.S2(3405)), packageName);
      if (layoutId == 0) {
        NFilterLOG.i(KeyRandomizer.decode(const_.S2(3404)), ViewUtils.decode(const_.S2(3407)));
      }
    }
    else
    {
      layoutId = resources.getIdentifier(KeyRandomizer.decode(const_.S2(3408)), ViewUtils.decode(const_.S2(3405)), packageName);
      if (layoutId == 0) {
        NFilterLOG.i(KeyRandomizer.decode(const_.S2(3404)), ViewUtils.decode(const_.S2(3409)));
      }
    }
    if (!settings.isActivityLayout())
    {
      keypadLayout = ((LinearLayout)settings.getKeypadView());
      if (!viewTopLayoutable)
      {
        // Without a top area the pad height is four button sizes, or five times a custom key
        // height, so a key height of 120 gives 600.
        int layoutHeight = screenLayout.getButtonSize() * 4;
        if (screenLayout.orientation == Configuration.ORIENTATION_PORTRAIT) {
          screenLayout.setPortrait();
        } else {
          screenLayout.setLandscape();
        }
        if (settings.getKeyHeight() != 0) {
          layoutHeight = settings.getKeyHeight() * 5;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, layoutHeight);
        keypadLayout.setLayoutParams(params);
      }
    }
    else
    {
      keypadLayout = ((LinearLayout)activity.findViewById(layoutId));
    }
    if ((!settings.getKeypadMode().equals(KeyRandomizer.decode(const_.S2(3410)))) && (settings.isReady()))
    {
      ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)keypadLayout.getLayoutParams();
      // Moves the pad up by the full height of the window's decor view.
      params.topMargin = (-activity.getWindow().getDecorView().getHeight());
      keypadLayout.setLayoutParams(params);
    }
    NFilterLOG.i(ViewUtils.decode(const_.S2(3411)), KeyRandomizer.decode(const_.S2(3412)) + !parentViewClickable);
    if ((!settings.getKeypadMode().equals(ViewUtils.decode(const_.S2(3403)))) && (!parentViewClickable))
    {
      keypadLayout.setClickable(parentViewClickable);
      keypadLayout.setBackgroundColor(Color.TRANSPARENT);
    }
    else if ((!settings.getKeypadMode().equals(KeyRandomizer.decode(const_.S2(3410)))) && (parentViewClickable))
    {
      keypadLayout.setClickable(parentViewClickable);
    }
    if ((parentViewClickable) && (closeOnBackground)) {
      keypadLayout.setOnClickListener(new HideClickListener(this));
    }
    if ((settings.getBorderWidth() != 0) && (settings.getBorderColor() != 0))
    {
      int borderWidth = settings.getBorderWidth();
      contentGroup = ((ViewGroup)findViewByName(ViewUtils.decode(const_.S2(3413))));
      if (contentGroup != null)
      {
        contentGroup.setBackgroundColor(settings.getBorderColor());
        contentGroup.setPadding(borderWidth, borderWidth, borderWidth, borderWidth);
      }
    }
    if (settings.getNumKeyPadBgColor() != 0)
    {
      int bottomColor = settings.getNumKeyPadBgColor();
      bottomGroup = ((ViewGroup)findViewByName(KeyRandomizer.decode(const_.S2(3414))));
      if (bottomGroup != null) {
        bottomGroup.setBackgroundColor(bottomColor);
      }
    }
    int height;
    // On tablets in one mode the default key height is the button size divided by 1.5, so 150
    // becomes 100.
    if ((NFilterUtils.isTablet(context)) && (settings.getKeypadMode().equals(ViewUtils.decode(const_.S2(3403)))))
    {
      if (settings.getKeyHeight() == 0) {
        height = (int)(screenLayout.getButtonSize() / 1.5D);
      } else {
        height = settings.getKeyHeight();
      }
    }
    else if (settings.getKeyHeight() == 0) {
      height = screenLayout.getButtonSize();
    } else {
      height = settings.getKeyHeight();
    }
    keyHeight = height;
    keyWidth = screenLayout.getCellSize();
    NFilterLOG.i(KeyRandomizer.decode(const_.S2(3415)), ViewUtils.decode(const_.S2(3416)) + keyHeight);
    applyLayout(screenLayout);
    setupButtons();
    refresh(generateKeyOrder());
    return true;
  }
  
  /**
   * Recycles and drops every key view and detaches listeners from the pad. Any exception is
   * swallowed, and release runs in every case.
   */
  @Override
  public void destroy()
  {
    try
    {
      int i = keyButtons.length;
      for (int j = 0; j < i; j++)
      {
        ViewUtils.recycleView(keyButtons[j]);
        keyButtons[j] = null;
      }
      keyButtons = null;
      if (keypadLayout != null)
      {
        keypadLayout.setOnClickListener(null);
        keypadLayout.setOnTouchListener(null);
        keypadLayout.setOnLongClickListener(null);
        keypadLayout.setAnimation(null);
      }
    }
    catch (Exception e) {}finally
    {
      release();
    }
  }
  
  /**
   * Clears input by replacing both buffers with new zero-filled ones and resetting the randomizer;
   * listeners are not told.
   */
  @Override
  public void reset()
  {
    valueBuffer = new String[maxLength];
    cipherBytes = new byte[maxLength];
    inputLength = 0;
    licenseChecker.reset();
  }
}

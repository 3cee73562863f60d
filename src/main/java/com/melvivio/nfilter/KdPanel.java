/*
 * Numeric secure keypad panel that places ten digits and two blank slots on twelve keys in a
 * random layout. On initialize it checks the license, wires the anchor view, sizes the toolbar and
 * control buttons, and then binds the keys. Each digit key gets a DigitClickListener that writes
 * into the shared enteredValues and enteredBytes arrays and enteredCount; the static accessors
 * exist so those listeners can read and change this state. onDelete and applyKeyOrder edit the
 * same arrays and end by calling dispatchInput, which builds an NFilterTO per listener. reset
 * sizes the arrays to maxLength, which caps how many digits can be entered.
 */
package com.melvivio.nfilter;

import android.content.Context;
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

import java.util.Arrays;

public class KdPanel extends NFilterBaseView {
   /**
    * Number of digit keys; also the number of random values readRandomOrder reads.
    */
   private final int digitCount = 10;
   /**
    * Key slots in the grid: ten digits plus blank slots that shuffleDigits marks with the value
    * 10.
    */
   private final int keyCount = 12;
   private int buttonSize;
   private int keypadWidth;
   private ViewGroup rootView;
   /**
    * One decoy-index string per entered digit, parallel to enteredBytes; cleared slots are set to
    * null.
    */
   private String[] enteredValues = null;
   /**
    * One encrypted byte per entered digit; cleared slots hold -1.
    */
   private byte[] enteredBytes = null;
   /**
    * Index of the next free slot in both entry arrays, and the plain length reported to listeners.
    */
   private int enteredCount = 0;
   /**
    * Capacity of the entry arrays; the constructors replace it with settings.getMaxLength() before
    * reset allocates them.
    */
   private int maxLength = 64;
   private LinearLayout.LayoutParams layoutParams = null;
   /**
    * Ten label strings from which buildDummyData picks at random.
    */
   private String[] dummyLabels;
   /**
    * When true, dispatchInput also passes the plain data through setPlainNormalData.
    */
   private boolean keepPlainData;
   /**
    * Base64 text that dispatchInput inserts between the prefix and the encoded value when settings
    * are not busy.
    */
   private String encodedKey;
   private ImageButton refreshButton;
   private ImageButton backspaceButton;
   private ImageButton submitButton;
   /**
    * Cleared by each digit tap and set by onDelete when a row count is configured; passed to
    * listeners as it stands.
    */
   private boolean deleting;

   public KdPanel(Context context, NFilterSettings settings) {
      super(context, settings);
      this.dummyLabels = new String[]{SecureEditLayout.xorDecode(const_.S1(2609)), ViewUtils.xorDecode(const_.S1(2610)), SecureEditLayout.xorDecode(const_.S1(2611)), ViewUtils.xorDecode(const_.S1(2612)), SecureEditLayout.xorDecode(const_.S1(2613)), ViewUtils.xorDecode(const_.S1(2614)), SecureEditLayout.xorDecode(const_.S1(2615)), ViewUtils.xorDecode(const_.S1(2616)), SecureEditLayout.xorDecode(const_.S1(2617)), ViewUtils.xorDecode(const_.S1(2618))};
      this.keepPlainData = false;
      this.encodedKey = NFilterUtils.base64Encode(SecureEditLayout.xorDecode(const_.S1(2619)).getBytes());
      this.refreshButton = null;
      this.backspaceButton = null;
      this.submitButton = null;
      this.deleting = false;
      this.buttons = new NFilterButton[this.keyCount];
      // maxLength must come from settings before reset runs, because reset sizes the entry arrays
      // from it.
      this.maxLength = settings.getMaxLength();
      this.reset();
   }

   /**
    * Same initialisation as the two-argument constructor, with the package name passed to the base
    * view for resource lookups.
    */
   public KdPanel(Context context, String packageName, NFilterSettings settings) {
      super(context, packageName, settings);
      this.dummyLabels = new String[]{SecureEditLayout.xorDecode(const_.S1(2620)), ViewUtils.xorDecode(const_.S1(2621)), SecureEditLayout.xorDecode(const_.S1(2622)), ViewUtils.xorDecode(const_.S1(2623)), SecureEditLayout.xorDecode(const_.S1(2624)), ViewUtils.xorDecode(const_.S1(2625)), SecureEditLayout.xorDecode(const_.S1(2626)), ViewUtils.xorDecode(const_.S1(2627)), SecureEditLayout.xorDecode(const_.S1(2628)), ViewUtils.xorDecode(const_.S1(2629))};
      this.keepPlainData = false;
      this.encodedKey = NFilterUtils.base64Encode(SecureEditLayout.xorDecode(const_.S1(2630)).getBytes());
      this.refreshButton = null;
      this.backspaceButton = null;
      this.submitButton = null;
      this.deleting = false;
      this.buttons = new NFilterButton[this.keyCount];
      this.maxLength = settings.getMaxLength();
      this.reset();
   }

   public static int getMaxLength(KdPanel keypad) {
      return keypad.maxLength;
   }

   /**
    * Returns the count before incrementing, so the caller writes into the slot first and then
    * advances.
    */
   public static int postIncrementCount(KdPanel keypad) {
      return keypad.enteredCount++;
   }

   /**
    * Sizes the top toolbar and its three buttons. The default button width is half the cell size
    * and the height is four fifths of the key height; e.g. a cell of 200 and a key height of 100
    * give 100 by 80, and the toolbar becomes 90 tall when no height is configured. A configured
    * button layout string is split into width and height and parsed with Integer.parseInt, so both
    * parts must be integers.
    */
   private void applyLayout(ScreenLayout screenLayout) {
      int halfWidth = screenLayout.getCellSize();
      int height;
      if(this.settings.getKeyHeight() == 0) {
         height = screenLayout.getButtonSize();
      } else {
         height = this.settings.getKeyHeight();
      }

      halfWidth /= 2;
      // Integer division: height 100 becomes 80, while height 4 stays 4.
      height -= height / 5;
      RelativeLayout layout = (RelativeLayout) this.rootView.findViewById(this.resources.getIdentifier(ViewUtils.xorDecode(const_.S1(2631)), SecureEditLayout.xorDecode(const_.S1(2632)), this.packageName));
      // When the top layout is not allowed the toolbar is hidden and none of its buttons are
      // wired.
      if(!this.viewTopLayoutable) {
         layout.setVisibility(View.GONE);
      } else {
         // With a custom toolbar its layout params are left as they are, and setButtonSize does
         // nothing either.
         if(!this.settings.isCustomTopToolbar()) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)layout.getLayoutParams();
            params.height = this.settings.getTopToolbarHeight();
            if(this.settings.getTopToolbarHeight() == 0) {
               params.height = height + 10;
            }

            layout.setLayoutParams(params);
         }

         ImageButton button = (ImageButton) this.rootView.findViewById(this.resources.getIdentifier(ViewUtils.xorDecode(const_.S1(2633)), SecureEditLayout.xorDecode(const_.S1(2632)), this.packageName));
         button.setOnClickListener(new KeypadPanelPreClickListener(this));
         if(this.settings.getPreButtonLayout() == null) {
            this.setButtonSize(button, halfWidth, height);
         } else {
            String[] size = this.settings.getPreButtonLayout().split(ViewUtils.xorDecode(const_.S1(2634)));
            this.setButtonSize(button, Integer.parseInt(size[0]), Integer.parseInt(size[1]));
         }

         button = (ImageButton) this.rootView.findViewById(this.resources.getIdentifier(SecureEditLayout.xorDecode(const_.S1(2635)), ViewUtils.xorDecode(const_.S1(2636)), this.packageName));
         button.setOnClickListener(new OwnerClickListener(this));
         if(this.settings.getNextButtonLayout() == null) {
            this.setButtonSize(button, halfWidth, height);
         } else {
            String[] size = this.settings.getNextButtonLayout().split(SecureEditLayout.xorDecode(const_.S1(2637)));
            this.setButtonSize(button, Integer.parseInt(size[0]), Integer.parseInt(size[1]));
         }

         button = (ImageButton) this.rootView.findViewById(this.resources.getIdentifier(ViewUtils.xorDecode(const_.S1(2638)), SecureEditLayout.xorDecode(const_.S1(2632)), this.packageName));
         button.setOnClickListener(new KeypadPanelDoneClickListener(this));
         if(this.settings.getDoneButtonLayout() == null) {
            this.setButtonSize(button, halfWidth, height);
         } else {
            String[] size = this.settings.getDoneButtonLayout().split(ViewUtils.xorDecode(const_.S1(2634)));
            this.setButtonSize(button, Integer.parseInt(size[0]), Integer.parseInt(size[1]));
         }

      }
   }

   /**
    * Fills a 12-slot order with the digits 1..9,0 in fixed sequence and puts 10 at each slot named
    * by randomSortedBytes. The positions come back sorted so that one forward scan can match them;
    * e.g. blanks {3,7} give 1,2,3,10,4,5,6,10,7,8,9,0. Exactly ten slots take digits only when two
    * distinct positions below 12 come back.
    */
   private int[] shuffleDigits() {
      int[] order = new int[this.keyCount];
      int[] blankPositions = this.randomSortedBytes(2, this.keyCount);
      int[] digits = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 0};
      int blankIndex = 0;
      int digitIndex = 0;

      for(int position = 0; position < this.keyCount; ++position) {
         if(position == blankPositions[blankIndex]) {
            ++blankIndex;
            order[position] = 10;
            // After the last blank the index wraps to 0, so later slots compare against the first
            // blank, which already lies behind them.
            if(blankIndex == blankPositions.length) {
               blankIndex = 0;
            }
         } else {
            int digit = digits[digitIndex];
            ++digitIndex;
            order[position] = digit;
         }
      }

      return order;
   }

   /**
    * Sizes backspace, refresh and submit to the cell width and nine tenths of the key height, then
    * wires their listeners. Backspace gets click, long-click and touch listeners. The shared
    * layoutParams field is reused for each button in turn.
    */
   private void initControlButtons() {
      int width = this.keypadWidth;
      int height = this.buttonSize;
      this.backspaceButton = (ImageButton) this.rootView.findViewById(this.resources.getIdentifier(SecureEditLayout.xorDecode(const_.S1(2639)), ViewUtils.xorDecode(const_.S1(2640)), this.packageName));
      this.backspaceButton.setContentDescription(SecureEditLayout.xorDecode(const_.S1(2641)));
      this.layoutParams = (LinearLayout.LayoutParams)this.backspaceButton.getLayoutParams();
      this.layoutParams.width = width;
      LinearLayout.LayoutParams params = this.layoutParams;
      // e.g. a key height of 100 gives 90 for all three control buttons.
      height -= height / 10;
      params.height = height;
      this.backspaceButton.setLayoutParams(this.layoutParams);
      this.backspaceButton.setOnClickListener(new KeypadPanelClickListener2(this));
      this.backspaceButton.setOnLongClickListener(new KeypadPanelLongClickListener(this));
      this.backspaceButton.setOnTouchListener(new KdBackspaceTouchListener(this));
      this.refreshButton = (ImageButton) this.rootView.findViewById(this.resources.getIdentifier(ViewUtils.xorDecode(const_.S1(2642)), SecureEditLayout.xorDecode(const_.S1(2643)), this.packageName));
      this.refreshButton.setContentDescription(ViewUtils.xorDecode(const_.S1(2644)));
      this.layoutParams = (LinearLayout.LayoutParams)this.refreshButton.getLayoutParams();
      this.layoutParams.width = width;
      this.layoutParams.height = height;
      this.refreshButton.setLayoutParams(this.layoutParams);
      this.refreshButton.setOnClickListener(new RefreshClickListener(this));
      this.submitButton = (ImageButton) this.rootView.findViewById(this.resources.getIdentifier(SecureEditLayout.xorDecode(const_.S1(2645)), ViewUtils.xorDecode(const_.S1(2640)), this.packageName));
      this.submitButton.setContentDescription(SecureEditLayout.xorDecode(const_.S1(2646)));
      this.layoutParams = (LinearLayout.LayoutParams)this.submitButton.getLayoutParams();
      this.layoutParams.width = width;
      this.layoutParams.height = height;
      this.submitButton.setLayoutParams(this.layoutParams);
      this.submitButton.setOnClickListener(new KeypadPanelClickListener(this));
      // Submit is hidden when the keypad mode equals one configured value.
      if(this.settings.getKeypadMode().equals(ViewUtils.xorDecode(const_.S1(2647)))) {
         this.submitButton.setVisibility(View.GONE);
      }

   }

   public static int getEnteredCount(KdPanel keypad) {
      return keypad.enteredCount;
   }

   public static ViewGroup getRootView(KdPanel keypad) {
      return keypad.rootView;
   }

   /**
    * Concatenates length labels picked from dummyLabels; Math.random() is below 1, so the index
    * stays within 0..9, and length 0 gives the empty string.
    */
   private String buildDummyData(int length) {
      int index = 0;

      String result;
      for(result = ""; index < length; ++index) {
         double random = Math.random();
         double maxIndex = this.dummyLabels.length;
         int labelIndex = (int)(random * maxIndex);
         if(result.equals("")) {
            result = this.dummyLabels[labelIndex];
         } else {
            StringBuilder builder = new StringBuilder();
            builder.insert(0, result);
            builder.append(this.dummyLabels[labelIndex]);
            result = builder.toString();
         }
      }

      return result;
   }

   /**
    * Sends one fresh NFilterTO to each registered listener. With entries and focus 0 it decrypts
    * the stored bytes and re-encrypts them as Base64 for the plain data. The encrypted data is
    * built from the randomizer prefix, plus encodedKey when settings are not busy, plus the
    * encoded settings value. With entries and a non-zero focus only field name, keypad type and
    * focus are set; with no entries the data fields are emptied.
    */
   private void dispatchInput(long focus) {
      int count = this.listeners.size();

      for(int index = 0; index < count; ++index) {
         NFilterOnClickListener listener = this.listeners.elementAt(index);
         NFilterTO to = new NFilterTO();
         to.setFieldName(this.settings.getKeyData());
         to.setKeyPadType(NFilter.KEYPADSERIALNUM);
         to.setFocus(focus);
         if(this.enteredCount > 0) {
            if(focus == 0L) {
               // Copies only the filled part of enteredBytes, because the array is sized to
               // maxLength.
               byte[] plainBytes = new byte[this.enteredCount];

               for(int byteIndex = 0; byteIndex < this.enteredCount; ++byteIndex) {
                  plainBytes[byteIndex] = this.enteredBytes[byteIndex];
               }

               String plainData = NFilterUtils.getInstance().encryptBase64(NFilterUtils.getInstance().decrypt(plainBytes));
               to.setPlainData(plainData);
               to.setPlainLength(this.enteredCount);
               if(this.keepPlainData) {
                  to.setPlainNormalData(plainData);
               }

               to.setDeleting(this.deleting);
               String encrypted = this.licenseChecker.encode(this.settings.getEncodedValue());
               if(this.settings.isBusy()) {
                  StringBuilder builder = new StringBuilder();
                  builder.insert(0, this.licenseChecker.getPrefix());
                  builder.append(encrypted);
                  to.setEncData(builder.toString());
               } else {
                  StringBuilder builder = new StringBuilder();
                  builder.insert(0, this.licenseChecker.getPrefix());
                  builder.append(this.encodedKey);
                  builder.append(encrypted);
                  to.setEncData(builder.toString());
                  NFilterLOG.i(ViewUtils.xorDecode(const_.S1(2648)), (new StringBuilder()).insert(0, SecureEditLayout.xorDecode(const_.S1(2649))).append(this.licenseChecker.getPrefix()).toString());
                  NFilterUtils.getInstance();
               }

               to.setDummyData(this.buildDummyData(this.enteredCount));
            }
         } else {
            to.setPlainData(null);
            to.setEncData("");
            to.setDummyData("");
            to.setPlainLength(0);
         }

         listener.onNFilterClick(to);
      }

   }

   private void releaseButton(ImageButton button) {
      Drawable drawable = button.getDrawable();
      if(drawable instanceof BitmapDrawable) {
         ((BitmapDrawable)drawable).getBitmap().recycle();
      }

      drawable.setCallback(null);
   }

   /**
    * Does nothing when a custom top toolbar is configured; otherwise the button must sit in a
    * RelativeLayout for the cast to hold.
    */
   private void setButtonSize(ImageButton button, int width, int height) {
      if(!this.settings.isCustomTopToolbar()) {
         RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)button.getLayoutParams();
         params.width = width;
         params.height = height;
         button.setLayoutParams(params);
      }
   }

   /**
    * Static bridge so listener classes can trigger dispatchInput.
    */
   public static void forwardInput(KdPanel keypad, long focus) {
      keypad.dispatchInput(focus);
   }

   public static void forwardKeyOrder(KdPanel keypad, int[] order) {
      keypad.applyKeyOrder(order);
   }

   /**
    * Rebinds the keys to a new layout with a fresh random order. It then clears every entered slot
    * and reports the empty input, so a reshuffle discards whatever was typed. A null order changes
    * nothing.
    */
   private void applyKeyOrder(int[] order) {
      if(order != null) {
         int[] randomOrder = this.readRandomOrder();
         this.bindKeys(order, randomOrder);

         for(int index = 0; index < this.enteredCount; ++index) {
            this.enteredValues[index] = null;
            this.enteredBytes[index] = -1;
         }

         this.enteredCount = 0;
         this.dispatchInput(0L);
      }
   }

   /**
    * For each of the 12 slots it looks up a drawable named from a prefix plus the slot's value.
    * Without such a drawable the slot's button is made invisible and disabled, and gets a fallback
    * image. Otherwise the button is shown, labelled with the digit, tagged with its slot index and
    * given a DigitClickListener that shares order and randomOrder.
    */
   private void bindKeys(int[] order, int[] randomOrder) {
      NFilterLOG.i(ViewUtils.xorDecode(const_.S1(2652)), SecureEditLayout.xorDecode(const_.S1(2653)));
      String prefix = ViewUtils.xorDecode(const_.S1(2654));
      int index = 0;

      for(; index < this.keyCount; ++index) {
         int imageId = this.resources.getIdentifier((new StringBuilder()).insert(0, prefix).append(order[index]).toString(), SecureEditLayout.xorDecode(const_.S1(2655)), this.packageName);
         NFilterLOG.i(ViewUtils.xorDecode(const_.S1(2652)), (new StringBuilder()).insert(0, SecureEditLayout.xorDecode(const_.S1(2656))).append(prefix).append(order[index]).toString());
         if(imageId <= 0) {
            int buttonId = this.resources.getIdentifier((new StringBuilder()).insert(0, ViewUtils.xorDecode(const_.S1(2658))).append(index + 1).toString(), SecureEditLayout.xorDecode(const_.S1(2657)), this.packageName);
            this.buttons[index] = (NFilterButton)this.rootView.findViewById(buttonId);
            this.buttons[index].setVisibility(View.INVISIBLE);
            this.buttons[index].setEnabled(false);
            this.buttons[index].setImageDrawable(this.resources.getDrawable(this.resources.getIdentifier((new StringBuilder()).insert(0, prefix).append(ViewUtils.xorDecode(const_.S1(2659))).toString(), SecureEditLayout.xorDecode(const_.S1(2655)), this.packageName)));
            NFilterLOG.i(ViewUtils.xorDecode(const_.S1(2652)), SecureEditLayout.xorDecode(const_.S1(2660)));
         } else {
            int buttonId = this.resources.getIdentifier((new StringBuilder()).insert(0, ViewUtils.xorDecode(const_.S1(2658))).append(index + 1).toString(), SecureEditLayout.xorDecode(const_.S1(2657)), this.packageName);
            this.buttons[index] = (NFilterButton)this.rootView.findViewById(buttonId);
            this.buttons[index].setVisibility(View.VISIBLE);
            this.buttons[index].setEnabled(true);
            this.buttons[index].setContentDescription(String.valueOf(order[index]));
            NFilterLOG.i(ViewUtils.xorDecode(const_.S1(2652)), SecureEditLayout.xorDecode(const_.S1(2661)));
            this.buttons[index].setTag(Integer.valueOf(index));
            NFilterLOG.i(ViewUtils.xorDecode(const_.S1(2662)), (new StringBuilder()).insert(0, SecureEditLayout.xorDecode(const_.S1(2663))).append(index).toString());
            if(this.buttons[index] == null) {
               NFilterLOG.i(ViewUtils.xorDecode(const_.S1(2652)), SecureEditLayout.xorDecode(const_.S1(2664)));
            }

            this.buttons[index].setOnClickListener(new DigitClickListener(this, order, randomOrder));
         }

         // Every slot, shown or hidden, is sized as a square of buttonSize.
         this.layoutParams = (LinearLayout.LayoutParams)this.buttons[index].getLayoutParams();
         this.layoutParams.height = this.buttonSize;
         this.layoutParams.width = this.buttonSize;
         this.buttons[index].setLayoutParams(this.layoutParams);

         // Failures while loading the image or background are logged, and the loop moves on to the
         // next slot.
         try {
            if(imageId > 0) {
               this.buttons[index].setImageDrawable(this.resources.getDrawable(imageId));
            }

            if(this.settings.getNumPadSrc() != null) {
               NFilterLOG.i(ViewUtils.xorDecode(""), (new StringBuilder()).insert(0, SecureEditLayout.xorDecode("")).append(this.settings.getNumPadSrc()).toString());
               // The configured background is applied only when a resource with that name exists,
               // i.e. the id is non-zero.
               int backgroundId = this.resources.getIdentifier(this.settings.getNumPadSrc(), ViewUtils.xorDecode(""), this.packageName);
               if(backgroundId != 0) {
                  this.buttons[index].setBackgroundResource(backgroundId);
               }
            }
         } catch (Exception e) {
            StringBuilder builder = new StringBuilder();
            builder.insert(0, ViewUtils.xorDecode(const_.S1(2666)));
            builder.append(e);
            Log.i(SecureEditLayout.xorDecode(const_.S1(2665)), builder.toString());
            NFilterLOG.i(SecureEditLayout.xorDecode(const_.S1(2667)), (new StringBuilder()).insert(0, ViewUtils.xorDecode(const_.S1(2668))).append(index).toString());
         }
      }

   }

   public static boolean setDeleting(KdPanel keypad, boolean deleting) {
      keypad.deleting = deleting;
      return deleting;
   }

   public static byte[] getEnteredBytes(KdPanel keypad) {
      return keypad.enteredBytes;
   }

   /**
    * Reads digitCount random bytes as unsigned values from 0 to 255. If none come back,
    * licenseChecker is replaced with a new KeyRandomizer up to five times. If every attempt fails
    * it returns ten zeros.
    */
   private int[] readRandomOrder() {
      byte[] bytes = this.licenseChecker.randomKeyOrder(this.digitCount);
      int[] order = new int[this.digitCount];
      int index;
      if(bytes == null) {
         // retry with a fresh instance when no random bytes were returned
         for(index = 0; index < 5; ++index) {
            this.licenseChecker = new KeyRandomizer(this.activity);
            bytes = this.licenseChecker.randomKeyOrder(this.digitCount);
            if(bytes != null) {
               for(int byteIndex = 0; byteIndex < bytes.length; ++byteIndex) {
                  order[byteIndex] = bytes[byteIndex] & 255;
               }

               return order;
            }
         }

         return order;
      } else {
         for(index = 0; index < bytes.length; ++index) {
            order[index] = bytes[index] & 255;
         }

         return order;
      }
   }

   /**
    * Passes both bounds reduced by one to randomPositions, masks each byte to 0..255 and sorts
    * ascending, which the scan in shuffleDigits relies on.
    */
   private int[] randomSortedBytes(int from, int to) {
      byte[] bytes = this.licenseChecker.randomPositions(from - 1, to - 1);
      int[] values = new int[bytes.length];

      for(int index = 0; index < bytes.length; ++index) {
         values[index] = bytes[index] & 255;
      }

      Arrays.sort(values);
      return values;
   }

   public static int[] getShuffledDigits(KdPanel keypad) {
      return keypad.shuffleDigits();
   }

   public static String[] getEnteredValues(KdPanel keypad) {
      return keypad.enteredValues;
   }

   /**
    * Removes the last entry: clears its slots, decrements the count and sets deleting when a row
    * count is configured. It then rebuilds the concatenated string from the remaining entries,
    * resets the randomizer, stores the result and notifies listeners.
    */
   @Override
   public void onDelete() {
      int count = this.enteredCount;
      // True only when count is 0, so with no entries nothing changes and no listener is called.
      if(count - 1 == -1) {
         return;
      }

      this.enteredValues[count - 1] = null;
      this.enteredBytes[count - 1] = -1;
      if(count > 0) {
         this.enteredCount = count - 1;
      }

      if(this.settings.getRowCount() != 0) {
         this.deleting = true;
      }

      String joined = "";

      for(count = 0; count < this.enteredCount; ++count) {
         if(!this.enteredValues[count].equals(null)) {
            StringBuilder builder = new StringBuilder();
            builder.insert(0, joined);
            builder.append(this.enteredValues[count]);
            joined = builder.toString();
         } else {
            NFilterLOG.i(ViewUtils.xorDecode(const_.S1(2669)), SecureEditLayout.xorDecode(const_.S1(2670)));
         }
      }

      this.licenseChecker.reset();
      this.settings.setEncodedValue(joined.getBytes());
      this.dispatchInput(0L);
   }

   @Override
   public void onPrepare(ScreenLayout screenLayout) {
      this.initialize(screenLayout);
   }

   /**
    * Returns false without touching views when the license check fails. buttonSize and keypadWidth
    * must be set before applyLayout and initControlButtons read them, and the keys are bound last
    * with a fresh shuffle.
    */
   @Override
   public boolean initialize(ScreenLayout screenLayout) {
      if(!this.checkLicense()) {
         return false;
      } else {
         this.rootView = (ViewGroup)this.settings.getAnchorView();
         if(this.rootView == null) {
            NFilterLOG.i(ViewUtils.xorDecode(const_.S1(2671)), SecureEditLayout.xorDecode(const_.S1(2672)));
         } else {
            // A non-clickable root stops taking clicks and gets a transparent background; a
            // clickable root gets a HideOnClickListener only when closeOnBackground is set.
            if(!this.parentViewClickable) {
               this.rootView.setClickable(this.parentViewClickable);
               if(!this.parentViewClickable) {
                  this.rootView.setBackgroundColor(Color.TRANSPARENT);
               }
            }

            if(this.parentViewClickable && this.closeOnBackground) {
               this.rootView.setOnClickListener(new HideOnClickListener(this));
            }
         }

         int size;
         // A configured key height of 0 means the screen layout's button size is used.
         if(this.settings.getKeyHeight() == 0) {
            size = screenLayout.getButtonSize();
         } else {
            size = this.settings.getKeyHeight();
         }

         this.buttonSize = size;
         this.keypadWidth = screenLayout.getCellSize();
         this.applyLayout(screenLayout);
         this.initControlButtons();
         this.applyKeyOrder(this.shuffleDigits());
         return true;
      }
   }

   @Override
   public void destroy() {
      this.refreshButton.setImageDrawable(null);
      this.refreshButton.setBackgroundDrawable(null);
      this.backspaceButton.setImageDrawable(null);
      this.backspaceButton.setBackgroundDrawable(null);
      int length = this.buttons.length;

      for(int index = 0; index < length; ++index) {
         this.buttons[index].setImageDrawable(null);
         this.buttons[index].setBackgroundDrawable(null);
      }

   }

   /**
    * Reallocates both entry arrays at maxLength and zeroes the count, dropping earlier entries
    * without notifying listeners.
    */
   @Override
   public void reset() {
      this.enteredValues = new String[this.maxLength];
      this.enteredBytes = new byte[this.maxLength];
      this.enteredCount = 0;
   }
}

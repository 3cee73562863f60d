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
  private final int digitCount = 10;
  private final int buttonCount = 12;
  private char[] charBuffer = null;
  private String[] valueBuffer = null;
  private byte[] cipherBytes = null;
  private int inputLength = 0;
  private int maxLength = 64;
  private int keyHeight;
  private int keyWidth;
  private LinearLayout keypadLayout;
  private String[] keyLabels;
  private String encodedPrefix;
  private boolean plainDataEnabled = false;
  private boolean normalDataEnabled = false;
  private boolean talkbackSpeaker = false;
  private boolean shuffleEnabled = true;
  private String contentDescription = null;
  private String noHeadsetDescription = null;
  private ImageButton eraseButton = null;
  private ImageButton deleteButton = null;
  private ImageButton enterButton = null;
  private ImageButton cancelButton = null;
  private ImageButton submitButton = null;
  private Button okButton = null;
  private boolean deleting = false;
  private ViewGroup contentGroup;
  private ViewGroup bottomGroup;
  private int selectedIndex = -1;
  private int backgroundRes = 0;
  private int[] digitIndices = new int[digitCount];
  public ImageButton[] keyButtons = null;
  
  public NFilterKeypadView(Context paramContext, NFilterSettings paramKeypadConfig)
  {
    super(paramContext, paramKeypadConfig);
    keyLabels = new String[] {KeyRandomizer.decode(const_.S2(3297)), ViewUtils.decode(const_.S2(3298)), KeyRandomizer.decode(const_.S2(3299)), ViewUtils.decode(const_.S2(3300)), KeyRandomizer.decode(const_.S2(3301)), ViewUtils.decode(const_.S2(3302)), KeyRandomizer.decode(const_.S2(3303)), ViewUtils.decode(const_.S2(3304)), KeyRandomizer.decode(const_.S2(3305)), ViewUtils.decode(const_.S2(3306))};
    encodedPrefix = NFilterUtils.base64Encode(KeyRandomizer.decode(const_.S2(3307)).getBytes());
    maxLength = paramKeypadConfig.getMaxLength();
    keyButtons = new ImageButton[buttonCount];
    valueBuffer = new String[maxLength];
    cipherBytes = new byte[maxLength];
    charBuffer = new char[maxLength];
    normalDataEnabled = paramKeypadConfig.isInteractive();
    plainDataEnabled = paramKeypadConfig.isPlainDataEnabled();
    talkbackSpeaker = paramKeypadConfig.isTalkbackViaSpeaker();
    shuffleEnabled = paramKeypadConfig.isRandomized();
    contentDescription = paramKeypadConfig.getContentDescription();
    noHeadsetDescription = paramKeypadConfig.getNoHeadsetDescription();
  }
  
  public NFilterKeypadView(Context paramContext, String paramString, NFilterSettings paramKeypadConfig)
  {
    super(paramContext, paramString, paramKeypadConfig);
    keyLabels = new String[] {KeyRandomizer.decode(const_.S2(3308)), ViewUtils.decode(const_.S2(3309)), KeyRandomizer.decode(const_.S2(3310)), ViewUtils.decode(const_.S2(3311)), KeyRandomizer.decode(const_.S2(3312)), ViewUtils.decode(const_.S2(3313)), KeyRandomizer.decode(const_.S2(3314)), ViewUtils.decode(const_.S2(3315)), KeyRandomizer.decode(const_.S2(3316)), ViewUtils.decode(const_.S2(3317))};
    encodedPrefix = NFilterUtils.base64Encode(KeyRandomizer.decode(const_.S2(3318)).getBytes());
    maxLength = paramKeypadConfig.getMaxLength();
    keyButtons = new ImageButton[buttonCount];
    valueBuffer = new String[maxLength];
    cipherBytes = new byte[maxLength];
    charBuffer = new char[maxLength];
    normalDataEnabled = paramKeypadConfig.isInteractive();
    plainDataEnabled = paramKeypadConfig.isPlainDataEnabled();
    talkbackSpeaker = paramKeypadConfig.isTalkbackViaSpeaker();
    shuffleEnabled = paramKeypadConfig.isRandomized();
    contentDescription = paramKeypadConfig.getContentDescription();
    noHeadsetDescription = paramKeypadConfig.getNoHeadsetDescription();
  }
  
  private void applyLayout(ScreenLayout paramScreenLayout)
  {
    int i = paramScreenLayout.getCellSize();
    int k;
    if (settings.getKeyHeight() == 0) {
      k = paramScreenLayout.getButtonSize();
    } else {
      k = settings.getKeyHeight();
    }
    int j = i / 2;
    int m = k - k / 5;
    RelativeLayout localRelativeLayout;
    if (!settings.isActivityLayout()) {
      localRelativeLayout = (RelativeLayout)keypadLayout.findViewById(resources.getIdentifier(KeyRandomizer.decode(const_.S2(3319)), ViewUtils.decode(const_.S2(3320)), packageName));
    } else {
      localRelativeLayout = (RelativeLayout)activity.findViewById(resources.getIdentifier(KeyRandomizer.decode(const_.S2(3319)), ViewUtils.decode(const_.S2(3320)), packageName));
    }
    if (!shuffleKeys)
    {
      localRelativeLayout.setVisibility(View.GONE);
      return;
    }
    if (!settings.isCustomLayoutSize())
    {
      LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams)localRelativeLayout.getLayoutParams();
      if (activityMode) {
        localLayoutParams.height = (settings.getHeaderHeight() == 0 ? NFilterUtils.getStatusBarHeight(activity) * 2 : settings.getHeaderHeight());
      } else {
        localLayoutParams.height = (settings.getHeaderHeight() == 0 ? NFilterUtils.getStatusBarHeight(context) * 2 : settings.getHeaderHeight());
      }
      localRelativeLayout.setLayoutParams(localLayoutParams);
    }
    if (!settings.isActivityLayout()) {
      submitButton = ((ImageButton)keypadLayout.findViewById(resources.getIdentifier(KeyRandomizer.decode(const_.S2(3321)), ViewUtils.decode(const_.S2(3320)), packageName)));
    } else {
      submitButton = ((ImageButton)activity.findViewById(resources.getIdentifier(KeyRandomizer.decode(const_.S2(3321)), ViewUtils.decode(const_.S2(3320)), packageName)));
    }
    if (submitButton != null)
    {
      submitButton.setOnClickListener(new NFilterKeypadViewActionClickListener(this));
      if (settings.getErrorMessage() != null)
      {
        String[] arrayOfString1 = settings.getErrorMessage().split(KeyRandomizer.decode(const_.S2(3322)));
        sizeView(submitButton, Integer.parseInt(arrayOfString1[0]), Integer.parseInt(arrayOfString1[1]));
      }
      else
      {
        sizeView(submitButton, j, m);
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
      if (settings.getSessionToken() != null)
      {
        String[] arrayOfString2 = settings.getSessionToken().split(KeyRandomizer.decode(const_.S2(3322)));
        sizeView(cancelButton, Integer.parseInt(arrayOfString2[0]), Integer.parseInt(arrayOfString2[1]));
      }
      else
      {
        sizeView(cancelButton, j, m);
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
      if (settings.getSessionKey() != null)
      {
        String[] arrayOfString3 = settings.getSessionKey().split(KeyRandomizer.decode(const_.S2(3322)));
        sizeView(enterButton, Integer.parseInt(arrayOfString3[0]), Integer.parseInt(arrayOfString3[1]));
      }
      else
      {
        sizeView(enterButton, j, m);
      }
      if (settings.isDefaultImageMode()) {
        enterButton.setImageResource(getIdentifierId(ViewUtils.decode(const_.S2(3327)), NFilterResIds.drawable));
      }
    }
  }
  
  // 12 slots: two random positions are blank keys (10), the rest hold 1..9,0 in order
  private int[] generateKeyOrder()
  {
    int[] arrayOfInt1 = new int[buttonCount];
    int[] arrayOfInt2 = generateRandomBytes(2, buttonCount);
    int[] arrayOfInt3 = new int[digitCount];
    int j = 0;
    int k = 0;
    System.arraycopy(new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 0}, 0, arrayOfInt3, 0, arrayOfInt3.length);
    for (int m = 0; m < buttonCount; m++) {
      if (m == arrayOfInt2[j])
      {
        j++;
        arrayOfInt1[m] = 10;
        if (j == arrayOfInt2.length) {
          j = 0;
        }
      }
      else
      {
        int n = arrayOfInt3[k];
        k++;
        arrayOfInt1[m] = n;
      }
    }
    return arrayOfInt1;
  }
  
  public static int[] getKeyOrder(NFilterKeypadView paramNFilterKeypadView)
  {
    return paramNFilterKeypadView.generateKeyOrder();
  }
  
  private void setupButtons()
  {
    int i = keyWidth;
    int j = keyHeight;
    if (!settings.isActivityLayout()) {
      deleteButton = ((ImageButton)keypadLayout.findViewById(resources.getIdentifier(KeyRandomizer.decode(const_.S2(3328)), ViewUtils.decode(const_.S2(3329)), packageName)));
    } else {
      deleteButton = ((ImageButton)findViewByName(KeyRandomizer.decode(const_.S2(3328))));
    }
    if (deleteButton != null)
    {
      if (NFilterUtils.getInstance().getSystemLanguage(context).equals(ViewUtils.decode(const_.S2(3331)))) {
        deleteButton.setContentDescription(KeyRandomizer.decode(const_.S2(3332)));
      } else {
        deleteButton.setContentDescription(ViewUtils.decode(const_.S2(3333)));
      }
      deleteButton.setSoundEffectsEnabled(!settings.isSoundDisabled());
      int k = getIdentifierId(settings.getShuffledLabels()[0], NFilterResIds.drawable);
      if (k > 0) {
        deleteButton.setImageResource(k);
      }
      int n = getIdentifierId(settings.getShuffledLabels()[1], NFilterResIds.drawable);
      if (n > 0) {
        deleteButton.setBackgroundResource(n);
      }
      sizeView(deleteButton, i, j);
      deleteButton.setOnClickListener(new WrapperClickListener(this));
      deleteButton.setOnLongClickListener(new KeyLongClickListener(this));
      deleteButton.setOnTouchListener(new KeypadViewDeleteTouchListener(this));
      if (!autoCheck) {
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
      int k = getIdentifierId(settings.getLabels()[0], NFilterResIds.drawable);
      if (k > 0) {
        eraseButton.setImageResource(k);
      }
      int n = getIdentifierId(settings.getLabels()[1], NFilterResIds.drawable);
      if (n > 0) {
        eraseButton.setBackgroundResource(n);
      }
      sizeView(eraseButton, i, j);
      eraseButton.setOnClickListener(new NFilterKeypadViewClickListener(this));
      if (!keepAlive) {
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
      if ((settings.getLabels()[0] != null) && (!settings.getLabels()[0].equals(""))) {
        okButton.setText(settings.getLabels()[0]);
      }
      int m = getIdentifierId(settings.getLabels()[1], NFilterResIds.drawable);
      if (m > 0) {
        okButton.setBackgroundResource(m);
      }
      sizeView(okButton, i, j);
      okButton.setOnClickListener(new NFilterKeypadViewClickListener(this));
      if (!keepAlive) {
        okButton.setVisibility(View.GONE);
      }
      if (settings.isDefaultImageMode()) {
        okButton.setBackgroundResource(getIdentifierId(KeyRandomizer.decode(const_.S2(3330)), NFilterResIds.drawable));
      }
    }
    if (!settings.isActivityLayout()) {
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
      sizeView(enterButton, i, j);
      enterButton.setOnClickListener(new KeypadViewEnterClickListener(this));
      if ((settings.getKeypadMode().equals(KeyRandomizer.decode(const_.S2(3345)))) || (!cacheEnabled)) {
        enterButton.setVisibility(View.GONE);
      }
      if (settings.isDefaultImageMode()) {
        enterButton.setBackgroundResource(getIdentifierId(ViewUtils.decode(const_.S2(3344)), NFilterResIds.drawable));
      }
    }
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
          sizeView(cancelButton, i, j);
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
          sizeView(submitButton, i, j);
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
  
  public static int getSelectedIndex(NFilterKeypadView paramNFilterKeypadView)
  {
    return paramNFilterKeypadView.selectedIndex;
  }
  
  public static int setSelectedIndex(NFilterKeypadView paramNFilterKeypadView, int paramInt)
  {
    paramNFilterKeypadView.selectedIndex = paramInt;
    return paramInt;
  }
  
  public static int findDigitIndex(NFilterKeypadView paramNFilterKeypadView, Integer paramInteger)
  {
    return paramNFilterKeypadView.indexOfDigit(paramInteger);
  }
  
  private int indexOfDigit(Integer paramInteger)
  {
    NFilterLOG.i(KeyRandomizer.decode(const_.S2(3357)), ViewUtils.decode(const_.S2(3358)) + paramInteger);
    int i = 0;
    int m;
    for (;;)
    {
      if (i >= digitIndices.length)
      {
        m = -1;
        break;
      }
      if (paramInteger.intValue() == digitIndices[i])
      {
        m = i;
        break;
      }
      i++;
    }
    NFilterLOG.i(KeyRandomizer.decode(const_.S2(3357)), ViewUtils.decode(const_.S2(3359)) + m);
    return m;
  }
  
  private int indexIn(Integer paramInteger, int[] paramArrayOfInt)
  {
    int i = 0;
    int j;
    for (;;)
    {
      if (i >= paramArrayOfInt.length)
      {
        j = -1;
        break;
      }
      if (paramInteger.intValue() == paramArrayOfInt[i])
      {
        j = i;
        break;
      }
      i++;
    }
    NFilterLOG.i(KeyRandomizer.decode(const_.S2(3360)), ViewUtils.decode(const_.S2(3362)) + j);
    return j;
  }
  
  public static LinearLayout getKeypadLayout(NFilterKeypadView paramNFilterKeypadView)
  {
    return paramNFilterKeypadView.keypadLayout;
  }
  
  private String randomLabels(int paramInt)
  {
    String str = "";
    for (int i = 0; i < paramInt; i++)
    {
      int j = (int)(Math.random() * (keyLabels.length - 1));
      if (str.equals("")) {
        str = keyLabels[j];
      } else {
        str = str + keyLabels[j];
      }
    }
    return str;
  }
  
  private String makeTag(int paramInt1, int paramInt2)
  {
    return paramInt1 + KeyRandomizer.decode(const_.S2(3363)) + paramInt2;
  }
  
  private String tagIndex(View paramView)
  {
    return paramView.getTag().toString().trim().split(ViewUtils.decode(const_.S2(3364)))[0];
  }
  
  public static String getTagIndex(NFilterKeypadView paramNFilterKeypadView, View paramView)
  {
    return paramNFilterKeypadView.tagIndex(paramView);
  }
  
  private String permute(String paramString, int paramInt)
  {
    char[] arrayOfChar = new char[paramInt];
    int[] arrayOfInt = NFilterUtils.getInstance().permutation(maxLength);
    for (int i = 0; i < paramInt; i++) {
      arrayOfChar[i] = paramString.charAt(arrayOfInt[i]);
    }
    return new String(arrayOfChar);
  }
  
  private void submit(long paramLong)
  {
    if (listeners == null)
    {
      NFilterLOG.i(ViewUtils.decode(const_.S2(3365)), KeyRandomizer.decode(""));
      return;
    }
    int i = listeners.size();
    if ((!shuffleEnabled) && (paramLong == NFilter.REPLACE_CLICK))
    {
      NFilterLOG.i(ViewUtils.decode(const_.S2(3365)), KeyRandomizer.decode(""));
      return;
    }
    for (int j = 0; j < i; j++)
    {
      NFilterOnClickListener localNFilterOnClickListener = (NFilterOnClickListener)listeners.elementAt(j);
      NFilterTO localNFilterTO = new NFilterTO();
      localNFilterTO.setFieldName(settings.getKeyData());
      localNFilterTO.setKeyPadType(-2515736638855147762L);
      localNFilterTO.setFocus(paramLong);
      String str2 = "";
      if (inputLength > 0)
      {
        if (paramLong == 0L)
        {
          byte[] arrayOfByte1 = new byte[inputLength];
          for (int m = 0; m < inputLength; m++) {
            arrayOfByte1[m] = cipherBytes[m];
          }
          byte[] arrayOfByte2 = NFilterUtils.getInstance().decrypt(arrayOfByte1);
          String str1 = NFilterUtils.getInstance().encryptBase64(arrayOfByte2);
          try
          {
            str2 = NFilterCipher.getInstance().encrypt(getSecureBytes(licenseChecker.getSessionKey()), arrayOfByte2);
            localNFilterTO.setAESEncData(str2);
          }
          catch (Exception localException)
          {
            localException.printStackTrace();
          }
          if (plainDataEnabled) {
            localNFilterTO.setPlainData(NFilterUtils.base64Encode(arrayOfByte1));
          }
          localNFilterTO.setPlainLength(inputLength);
          if (normalDataEnabled) {
            localNFilterTO.setPlainNormalData(str1);
          }
          localNFilterTO.setDeleting(deleting);
          String str4 = licenseChecker.encode(settings.getEncodedValue());
          if (settings.isBusy())
          {
            localNFilterTO.setEncData(licenseChecker.getPrefix() + str4);
            NFilterLOG.i(ViewUtils.decode(const_.S2(3365)), KeyRandomizer.decode(const_.S2(3366)) + licenseChecker.getPrefix());
          }
          else
          {
            localNFilterTO.setEncData(licenseChecker.getPrefix() + encodedPrefix + str4);
            NFilterLOG.i(ViewUtils.decode(const_.S2(3365)), KeyRandomizer.decode(const_.S2(3366)) + licenseChecker.getPrefix());
            NFilterLOG.i(ViewUtils.decode(const_.S2(3365)), KeyRandomizer.decode(const_.S2(3367)) + new String(NFilterUtils.base64Decode(encodedPrefix)));
            NFilterLOG.i(ViewUtils.decode(const_.S2(3365)), KeyRandomizer.decode(const_.S2(3368)) + str4);
          }
          localNFilterTO.setDummyData(permute(NFilterUtils.getInstance().getSHA256(str2), inputLength));
          for (int n = 0; n < arrayOfByte2.length; n++) {
            arrayOfByte2[n] = 0;
          }
        }
      }
      else
      {
        localNFilterTO.setPlainData(null);
        localNFilterTO.setEncData("");
        localNFilterTO.setDummyData("");
        localNFilterTO.setPlainLength(0);
      }
      localNFilterOnClickListener.onNFilterClick(localNFilterTO);
    }
  }
  
  private void sizeView(View paramView, int paramInt1, int paramInt2)
  {
    if (settings.isCustomLayoutSize()) {
      return;
    }
    ViewGroup.MarginLayoutParams localMarginLayoutParams = (ViewGroup.MarginLayoutParams)paramView.getLayoutParams();
    localMarginLayoutParams.width = paramInt1;
    localMarginLayoutParams.height = (paramInt2 - (localMarginLayoutParams.topMargin + localMarginLayoutParams.bottomMargin));
    paramView.setLayoutParams(localMarginLayoutParams);
  }
  
  private void onDigitPressed(View paramView, int[] paramArrayOfInt1, int[] paramArrayOfInt2)
  {
    deleting = false;
    if (maxLength == inputLength) {
      return;
    }
    if ((cipherBytes != null) && (valueBuffer != null))
    {
      byte[] arrayOfByte = licenseChecker.nextRandomBytes(1, 10);
      int m = arrayOfByte[0] & 0xFF;
      int n = arrayOfByte[1] & 0xFF;
      int[] arrayOfInt = licenseChecker.randomDigits(m);
      arrayOfInt[n] = indexIn(Integer.valueOf(paramArrayOfInt1[Integer.valueOf(tagIndex(paramView)).intValue()]), paramArrayOfInt2);
      String str3 = "";
      String str2 = "";
      int i2 = 0;
      while (i2 < arrayOfInt.length)
      {
        str2 = str2 + arrayOfInt[i2] + "";
        i2++;
      }
      String str1 = "";
      int i1 = 0;
      while (i1 < inputLength)
      {
        str1 = str1 + ViewUtils.decode(const_.S2(3369));
        i1++;
      }
      byte[] arrayOfByte2 = cipherBytes;
      byte[] arrayOfByte3 = NFilterUtils.getInstance().nSaferEncryptIntenal((str1 + paramArrayOfInt1[Integer.valueOf(tagIndex(paramView)).intValue()]).getBytes());
      int i = inputLength;
      arrayOfByte2[i] = arrayOfByte3[i];
      valueBuffer[inputLength] = str2;
      inputLength += 1;
      for (int k = 0; k < inputLength; k++) {
        if (!valueBuffer[k].equals(null)) {
          str3 = str3 + valueBuffer[k];
        } else {
          NFilterLOG.i(KeyRandomizer.decode(const_.S2(3370)), ViewUtils.decode(const_.S2(3371)));
        }
      }
      settings.setEncodedValue(str3.getBytes());
      submit(0L);
    }
  }
  
  private void releaseButton(ImageButton paramImageButton)
  {
    Drawable localDrawable = paramImageButton.getDrawable();
    if ((localDrawable instanceof BitmapDrawable)) {
      ((BitmapDrawable)localDrawable).getBitmap().recycle();
    }
    localDrawable.setCallback(null);
  }
  
  public static void submitWith(NFilterKeypadView paramNFilterKeypadView, long paramLong)
  {
    paramNFilterKeypadView.submit(paramLong);
  }
  
  public static void pressDigit(NFilterKeypadView paramNFilterKeypadView, View paramView, int[] paramArrayOfInt1, int[] paramArrayOfInt2)
  {
    paramNFilterKeypadView.onDigitPressed(paramView, paramArrayOfInt1, paramArrayOfInt2);
  }
  
  public static void refreshKeys(NFilterKeypadView paramNFilterKeypadView, int[] paramArrayOfInt)
  {
    paramNFilterKeypadView.refresh(paramArrayOfInt);
  }
  
  private void refresh(int[] paramArrayOfInt)
  {
    if (paramArrayOfInt == null) {
      return;
    }
    layoutButtons(paramArrayOfInt, generateKeys());
    if (shuffleEnabled)
    {
      for (int i = 0; i < inputLength; i++)
      {
        valueBuffer[i] = null;
        cipherBytes[i] = -1;
      }
      inputLength = 0;
      submit(0L);
    }
  }
  
  private void layoutButtons(int[] paramArrayOfInt1, int[] paramArrayOfInt2)
  {
    NFilterLOG.i(KeyRandomizer.decode(const_.S2(3378)), ViewUtils.decode(const_.S2(3379)));
    String str1 = KeyRandomizer.decode(const_.S2(3380));
    backgroundRes = getIdentifierId(serialNumber, NFilterResIds.drawable);
    NFilterLOG.i(ViewUtils.decode(const_.S2(3381)), KeyRandomizer.decode(const_.S2(3382)) + settings.getSuffix());
    NFilterLOG.i(ViewUtils.decode(const_.S2(3381)), KeyRandomizer.decode(const_.S2(3383)) + settings.getKeyImageType());
    int i = 0;
    for (int k = 0; k < buttonCount; k++)
    {
      int m;
      if ((hiddenValues != null) && (hiddenValues.size() == 10)) {
        m = getIdentifierId((String)hiddenValues.get(Integer.valueOf(paramArrayOfInt1[k])), NFilterResIds.drawable);
      } else {
        m = resources.getIdentifier(new StringBuilder().append(str1).append(paramArrayOfInt1[k]).toString(), ViewUtils.decode(const_.S2(3384)), packageName);
      }
      NFilterLOG.i(KeyRandomizer.decode(const_.S2(3378)), ViewUtils.decode(const_.S2(3385)) + str1 + paramArrayOfInt1[k]);
      if (m <= 0)
      {
        int n = resources.getIdentifier(KeyRandomizer.decode(const_.S2(3389)) + (k + 1), ViewUtils.decode(const_.S2(3388)), packageName);
        if (!settings.isActivityLayout()) {
          keyButtons[k] = ((ImageButton)keypadLayout.findViewById(n));
        } else {
          keyButtons[k] = ((ImageButton)activity.findViewById(n));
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
        digitIndices[i] = k;
        int n = resources.getIdentifier(KeyRandomizer.decode(const_.S2(3389)) + (k + 1), ViewUtils.decode(const_.S2(3388)), packageName);
        if (!settings.isActivityLayout()) {
          keyButtons[k] = ((ImageButton)keypadLayout.findViewById(n));
        } else {
          keyButtons[k] = ((ImageButton)activity.findViewById(n));
        }
        keyButtons[k].setVisibility(View.VISIBLE);
        keyButtons[k].setEnabled(true);
        NFilterLOG.i(KeyRandomizer.decode(const_.S2(3378)), ViewUtils.decode(const_.S2(3391)) + n);
        keyButtons[k].setTag(makeTag(k, paramArrayOfInt1[k]));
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
        i++;
        if (keyButtons[k] == null) {
          NFilterLOG.i(KeyRandomizer.decode(const_.S2(3378)), ViewUtils.decode(const_.S2(3395)));
        }
        if (settings.isPressImageEnabled()) {
          keyButtons[k].setOnTouchListener(new KeypadViewTouchListener(this, paramArrayOfInt1, paramArrayOfInt2));
        } else {
          keyButtons[k].setOnClickListener(new ForwardingClickListener(this, paramArrayOfInt1, paramArrayOfInt2));
        }
      }
      LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams)keyButtons[k].getLayoutParams();
      localLayoutParams.height = (keyHeight - (localLayoutParams.topMargin + localLayoutParams.bottomMargin));
      localLayoutParams.width = (keyWidth - (localLayoutParams.leftMargin + localLayoutParams.rightMargin));
      keyButtons[k].setSoundEffectsEnabled(!settings.isSoundDisabled());
      keyButtons[k].setLayoutParams(localLayoutParams);
      try
      {
        if (m > 0) {
          keyButtons[k].setImageDrawable(resources.getDrawable(m));
        }
        if (backgroundRes > 0) {
          keyButtons[k].setBackgroundResource(backgroundRes);
        }
        if (settings.isDefaultImageMode())
        {
          if (m <= 0) {
            keyButtons[k].setBackgroundColor(Color.TRANSPARENT);
          } else {
            keyButtons[k].setBackgroundResource(getIdentifierId(KeyRandomizer.decode(""), NFilterResIds.drawable));
          }
        }
      }
      catch (Exception localException)
      {
        NFilterLOG.i(ViewUtils.decode(const_.S2(3381)), KeyRandomizer.decode(const_.S2(3396)) + k);
      }
    }
  }
  
  private int[] generateKeys()
  {
    byte[] arrayOfByte;
    if (shuffleEnabled) {
      arrayOfByte = licenseChecker.randomKeyOrder(digitCount);
    } else {
      arrayOfByte = licenseChecker.randomKeyOrder(digitCount);
    }
    int[] arrayOfInt = new int[digitCount];
    int i = 0;
    if (arrayOfByte == null)
    {
      // retry with a fresh instance up to five times
      for (int n = 0; n < 5; n++)
      {
        licenseChecker = new KeyRandomizer(activity);
        byte[] arrayOfByte2 = licenseChecker.randomKeyOrder(digitCount);
        if (arrayOfByte2 != null)
        {
          for (; i < arrayOfByte2.length; i++) {
            arrayOfInt[i] = (arrayOfByte2[i] & 0xFF);
          }
          return arrayOfInt;
        }
      }
      return arrayOfInt;
    }
    for (; i < arrayOfByte.length; i++) {
      arrayOfInt[i] = (arrayOfByte[i] & 0xFF);
    }
    return arrayOfInt;
  }
  
  private int[] generateRandomBytes(int paramInt1, int paramInt2)
  {
    byte[] arrayOfByte = licenseChecker.randomPositions(paramInt1 - 1, paramInt2 - 1);
    int[] arrayOfInt = new int[arrayOfByte.length];
    for (int i = 0; i < arrayOfByte.length; i++) {
      arrayOfInt[i] = (arrayOfByte[i] & 0xFF);
    }
    Arrays.sort(arrayOfInt);
    return arrayOfInt;
  }
  
  public static int[] getDigitIndices(NFilterKeypadView paramNFilterKeypadView)
  {
    return paramNFilterKeypadView.digitIndices;
  }
  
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
      valueBuffer[(inputLength - 1)] = null;
      cipherBytes[(inputLength - 1)] = -1;
      charBuffer[(inputLength - 1)] = '\000';
      if (inputLength > 0) {
        inputLength -= 1;
      }
      if (settings.getRowCount() != 0) {
        deleting = true;
      }
      String str = "";
      for (int i = 0; i < inputLength; i++) {
        if (!valueBuffer[i].equals(null)) {
          str = str + valueBuffer[i];
        } else {
          NFilterLOG.i(ViewUtils.decode(const_.S2(3397)), KeyRandomizer.decode(const_.S2(3398)));
        }
      }
      licenseChecker.removeLast();
      settings.setEncodedValue(str.getBytes());
      submit(0L);
      return;
    }
    NFilterLOG.i(ViewUtils.decode(const_.S2(3397)), KeyRandomizer.decode(const_.S2(3399)));
    resolveExceptionListener().onNFilterException();
  }
  
  public int[] generateFallbackKeys()
  {
    int[] arrayOfInt = new int[digitCount];
    byte[] arrayOfByte = licenseChecker.randomKeyOrder(digitCount);
    int i = 0;
    if (arrayOfByte == null)
    {
      for (int j = 0; j < 5; j++)
      {
        licenseChecker = new KeyRandomizer(activity);
        byte[] arrayOfByte2 = licenseChecker.randomKeyOrder(digitCount);
        if (arrayOfByte2 != null)
        {
          for (; i < arrayOfByte2.length; i++) {
            arrayOfInt[i] = (arrayOfByte2[i] & 0xFF);
          }
          return arrayOfInt;
        }
      }
      return arrayOfInt;
    }
    for (; i < arrayOfByte.length; i++) {
      arrayOfInt[i] = (arrayOfByte[i] & 0xFF);
    }
    return arrayOfInt;
  }
  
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
  
  @Override
  public View findViewByName(String name)
  {
    if (!settings.isActivityLayout()) {
      return keypadLayout.findViewById(resources.getIdentifier(name, ViewUtils.decode(const_.S2(3400)), packageName));
    }
    return super.findViewByName(name);
  }
  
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
  
  @Override
  public void onPrepare(ScreenLayout paramScreenLayout)
  {
    NFilterLOG.i(KeyRandomizer.decode(const_.S2(3401)), ViewUtils.decode(const_.S2(3402)) + paramScreenLayout);
    applyLayout(paramScreenLayout);
    if (shuffleEnabled) {
      refresh(generateKeyOrder());
    }
  }
  
  @Override
  public boolean initialize(ScreenLayout paramScreenLayout)
  {
    if (!checkLicense()) {
      return false;
    }
    int i = 0;
    if (settings.getKeypadMode().equals(ViewUtils.decode(const_.S2(3403))))
    {
      i = resources.getIdentifier(KeyRandomizer.decode(const_.S2(3406)), ViewUtils.decode(const_.S2(3405)), packageName);
      if (i == 0) {
        NFilterLOG.i(KeyRandomizer.decode(const_.S2(3404)), ViewUtils.decode(const_.S2(3407)));
      }
    }
    else
    {
      i = resources.getIdentifier(KeyRandomizer.decode(const_.S2(3408)), ViewUtils.decode(const_.S2(3405)), packageName);
      if (i == 0) {
        NFilterLOG.i(KeyRandomizer.decode(const_.S2(3404)), ViewUtils.decode(const_.S2(3409)));
      }
    }
    if (!settings.isActivityLayout())
    {
      keypadLayout = ((LinearLayout)settings.getKeypadView());
      if (!shuffleKeys)
      {
        int j = paramScreenLayout.getButtonSize() * 4;
        if (paramScreenLayout.orientation == Configuration.ORIENTATION_PORTRAIT) {
          paramScreenLayout.setPortrait();
        } else {
          paramScreenLayout.setLandscape();
        }
        if (settings.getKeyHeight() != 0) {
          j = settings.getKeyHeight() * 5;
        }
        LinearLayout.LayoutParams localLayoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, j);
        keypadLayout.setLayoutParams(localLayoutParams1);
      }
    }
    else
    {
      keypadLayout = ((LinearLayout)activity.findViewById(i));
    }
    if ((!settings.getKeypadMode().equals(KeyRandomizer.decode(const_.S2(3410)))) && (settings.isReady()))
    {
      ViewGroup.MarginLayoutParams localMarginLayoutParams = (ViewGroup.MarginLayoutParams)keypadLayout.getLayoutParams();
      localMarginLayoutParams.topMargin = (-activity.getWindow().getDecorView().getHeight());
      keypadLayout.setLayoutParams(localMarginLayoutParams);
    }
    NFilterLOG.i(ViewUtils.decode(const_.S2(3411)), KeyRandomizer.decode(const_.S2(3412)) + !secureEnabled);
    if ((!settings.getKeypadMode().equals(ViewUtils.decode(const_.S2(3403)))) && (!secureEnabled))
    {
      keypadLayout.setClickable(secureEnabled);
      keypadLayout.setBackgroundColor(Color.TRANSPARENT);
    }
    else if ((!settings.getKeypadMode().equals(KeyRandomizer.decode(const_.S2(3410)))) && (secureEnabled))
    {
      keypadLayout.setClickable(secureEnabled);
    }
    if ((secureEnabled) && (closeOnBackground)) {
      keypadLayout.setOnClickListener(new HideClickListener(this));
    }
    if ((settings.getBorderWidth() != 0) && (settings.getBorderColor() != 0))
    {
      int j = settings.getBorderWidth();
      contentGroup = ((ViewGroup)findViewByName(ViewUtils.decode(const_.S2(3413))));
      if (contentGroup != null)
      {
        contentGroup.setBackgroundColor(settings.getBorderColor());
        contentGroup.setPadding(j, j, j, j);
      }
    }
    if (settings.getBottomColor() != 0)
    {
      int j = settings.getBottomColor();
      bottomGroup = ((ViewGroup)findViewByName(KeyRandomizer.decode(const_.S2(3414))));
      if (bottomGroup != null) {
        bottomGroup.setBackgroundColor(j);
      }
    }
    int k;
    if ((NFilterUtils.isTablet(context)) && (settings.getKeypadMode().equals(ViewUtils.decode(const_.S2(3403)))))
    {
      if (settings.getKeyHeight() == 0) {
        k = (int)(paramScreenLayout.getButtonSize() / 1.5D);
      } else {
        k = settings.getKeyHeight();
      }
    }
    else if (settings.getKeyHeight() == 0) {
      k = paramScreenLayout.getButtonSize();
    } else {
      k = settings.getKeyHeight();
    }
    keyHeight = k;
    keyWidth = paramScreenLayout.getCellSize();
    NFilterLOG.i(KeyRandomizer.decode(const_.S2(3415)), ViewUtils.decode(const_.S2(3416)) + keyHeight);
    applyLayout(paramScreenLayout);
    setupButtons();
    refresh(generateKeyOrder());
    return true;
  }
  
  @Override
  public void destroy()
  {
    try
    {
      int i = keyButtons.length;
      for (int j = 0; j < i; j++)
      {
        ViewUtils.recycleView((View)keyButtons[j]);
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
    catch (Exception localException) {}finally
    {
      release();
    }
  }
  
  @Override
  public void reset()
  {
    valueBuffer = new String[maxLength];
    cipherBytes = new byte[maxLength];
    inputLength = 0;
    licenseChecker.reset();
  }
}

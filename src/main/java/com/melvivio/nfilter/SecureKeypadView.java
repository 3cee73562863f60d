package com.melvivio.nfilter;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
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

public class SecureKeypadView extends NFilterBaseView
{
    private final int keyCount = 10;
    private LinearLayout keypadLayout;
    private char[] typedChars = null;
    private String[] entryParts = null;
    private byte[] entryBytes = null;
    private int entryLength = 0;
    private int permutationSize = 64;
    private int buttonHeight = 50;
    private LinearLayout.LayoutParams params = null;
    private String[] keyLabels;
    private boolean deleting = false;
    private boolean sendNormalData = false;
    private boolean shuffled = false;
    private String separator;
    private boolean sendPlainData = false;
    private boolean talkbackEnabled = false;
    private String noHeadsetDescription = null;
    private Button actionButton;
    private ImageButton deleteButton = null;
    private ImageButton shiftButton = null;
    private int selectedIndex = -1;
    private int backgroundResId = 0;

    public SecureKeypadView(Context context, NFilterSettings config)
    {
        super(context, config);
        this.keyLabels = new String[]{
                NFilterTO.xorDecode(const_.S1(2299)), FlagStorage.decodeString(const_.S1(2300)),
                NFilterTO.xorDecode(const_.S1(2301)), FlagStorage.decodeString(const_.S1(2302)),
                NFilterTO.xorDecode(const_.S1(2303)), FlagStorage.decodeString(const_.S1(2304)),
                NFilterTO.xorDecode(const_.S1(2305)), FlagStorage.decodeString(const_.S1(2306)),
                NFilterTO.xorDecode(const_.S1(2304)), FlagStorage.decodeString(const_.S1(2303))};
        this.separator = NFilterUtils.base64Encode(NFilterTO.xorDecode(const_.S1(2307)).getBytes());
        this.permutationSize = config.getMaxLength();
        this.buttons = new ImageButton[this.keyCount];
        this.entryParts = new String[this.permutationSize];
        this.entryBytes = new byte[this.permutationSize];
        this.typedChars = new char[this.permutationSize];
        this.sendPlainData = config.isPlainDataEnabled();
        this.shuffled = config.isRandomized();
        this.talkbackEnabled = config.isTalkbackViaSpeaker();
        this.noHeadsetDescription = config.getNoHeadsetDescription();
    }

    public SecureKeypadView(Context context, String paramString, NFilterSettings config)
    {
        super(context, paramString, config);
        this.keyLabels = new String[]{
                FlagStorage.decodeString(const_.S1(2308)), NFilterTO.xorDecode(const_.S1(2309)),
                FlagStorage.decodeString(const_.S1(2310)), NFilterTO.xorDecode(const_.S1(2311)),
                FlagStorage.decodeString(const_.S1(2312)), NFilterTO.xorDecode(const_.S1(2313)),
                FlagStorage.decodeString(const_.S1(2314)), NFilterTO.xorDecode(const_.S1(2315)),
                FlagStorage.decodeString(const_.S1(2313)), NFilterTO.xorDecode(const_.S1(2312))};
        this.separator = NFilterUtils.base64Encode(FlagStorage.decodeString(const_.S1(2316)).getBytes());
        this.permutationSize = config.getMaxLength();
        this.buttons = new ImageButton[this.keyCount];
        this.entryParts = new String[this.permutationSize];
        this.entryBytes = new byte[this.permutationSize];
        this.typedChars = new char[this.permutationSize];
        this.sendNormalData = config.isInteractive();
        this.sendPlainData = config.isPlainDataEnabled();
        this.shuffled = config.isRandomized();
        this.talkbackEnabled = config.isTalkbackViaSpeaker();
        this.noHeadsetDescription = config.getNoHeadsetDescription();
    }

    private String buildRandomString(int paramInt)
    {
        String keyText;
        int keyNumber;
        int i = 0;
        keyText = "";
        while (i < paramInt)
        {
            keyNumber = (int) (Math.random() * (keyLabels.length - 1));
            if (keyText.equals(""))
                keyText = keyLabels[keyNumber];
            else
                keyText = keyText + keyLabels[keyNumber];
            i++;
        }
        return keyText;
    }

    public static void notifyListenersOf(SecureKeypadView keypadView, long focus) {
        keypadView.notifyListeners(focus);
    }

    public static int[] generatePermutationOf(SecureKeypadView keypadView) {
        return keypadView.generatePermutation();
    }

    public static void updateKeysOf(SecureKeypadView keypadView, int[] permutation, boolean refresh) {
        keypadView.updateKeys(permutation, refresh);
    }

    public static LinearLayout getKeypadLayout(SecureKeypadView keypadView) {
        return keypadView.keypadLayout;
    }

    public static String getButtonValueFor(SecureKeypadView keypadView, View view) {
        return keypadView.getButtonValue(view);
    }

    public static int getSelectedIndex(SecureKeypadView keypadView) {
        return keypadView.selectedIndex;
    }

    public static int setSelectedIndex(SecureKeypadView keypadView, int index) {
        keypadView.selectedIndex = index;
        return index;
    }

    public static void onKeyPressedOf(SecureKeypadView keypadView, View view, int[] permutation) {
        keypadView.onKeyPressed(view, permutation);
    }

    private String getButtonValue(View paramView)
    {
        return paramView.getTag().toString().trim().split(NFilterTO.xorDecode(const_.S1(2345)))[0];
    }

    private String makeTag(int index, int value) {
        return index + NFilterTO.xorDecode(const_.S1(2344)) + value;
    }

    private String shuffleString(String paramString, int paramInt)
    {
        char[] arrayOfChar = new char[paramInt];
        int[] arrayOfInt = NFilterUtils.getInstance().permutation(this.permutationSize);
        for (int i = 0; i < paramInt; i++)
            arrayOfChar[i] = paramString.charAt(arrayOfInt[i]);
        return new String(arrayOfChar);
    }

    private int[] generatePermutation()
    {
        int i = 0;
        int[] result = new int[this.keyCount];
        byte[] bytes = this.licenseChecker.randomKeyOrder(this.keyCount);

        if(bytes == null)
        {
            int j= 0;
            while(j < 5)
            {
                this.licenseChecker = new KeyRandomizer(this.activity);
                bytes = this.licenseChecker.randomKeyOrder(this.keyCount);
                if(bytes != null)
                {
                    while(i < bytes.length)
                    {
                        result[i] = (bytes[i] & 0xFF);
                        i++;
                    }
                    break;
                }
                j++;
            }
            return result;
        }
        else
        {
            while(i < bytes.length)
            {
                result[i] = (bytes[i] & 0xFF);
                i++;
            }
            return result;
        }
    }

    private void notifyListeners(long input)
    {
        if (this.listeners == null)
        {
            NFilterLOG.i(FlagStorage.decodeString(const_.S1(2346)), NFilterTO.xorDecode(""));
            return;
        }
        int i = this.listeners.size();
        for (int j = 0; j < i; j++)
        {
            NFilterOnClickListener listener = this.listeners.elementAt(j);
            NFilterTO NfilterTO = new NFilterTO();
            NfilterTO.setFieldName(this.settings.getKeyData());
            NfilterTO.setKeyPadType(-2516352365369848050L);
            NfilterTO.setFocus(input);
            if (this.entryLength <= 0)
            {
                NfilterTO.setPlainData(null);
                NfilterTO.setEncData("");
                NfilterTO.setDummyData("");
                NfilterTO.setPlainLength(0);
            }
            else if (input == 0)
            {
                byte[] arrayOfByte1 = new byte[this.entryLength];
                for (int k = 0; k < this.entryLength; k++)
                    arrayOfByte1[k] = this.entryBytes[k];
                byte[] arrayOfByte2 = NFilterUtils.getInstance().decrypt(arrayOfByte1);
                String base64DecodedData = NFilterUtils.getInstance().encryptBase64(arrayOfByte2);

                String encData = "";
                try {
                    encData = NFilterCipher.getInstance().encrypt(this.getSecureBytes(licenseChecker.getSessionKey()), arrayOfByte2);
                    NfilterTO.setAESEncData(encData);
                } catch (Exception paramLong) {
                    paramLong.printStackTrace();
                }

                if (this.sendPlainData) {
                    NfilterTO.setPlainData(NFilterUtils.base64Encode(arrayOfByte1));
                }
                NfilterTO.setPlainLength(this.entryLength);
                if (this.sendNormalData) {
                    NfilterTO.setPlainNormalData(base64DecodedData);
                }
                NfilterTO.setDeleting(this.deleting);
                String uuidData = this.licenseChecker.encode(this.settings.getEncodedValue());
                if (this.settings.isBusy()) {
                    NfilterTO.setEncData(this.licenseChecker.getPrefix() + uuidData);
                    NFilterLOG.i(FlagStorage.decodeString(const_.S1(2346)), NFilterTO.xorDecode(const_.S1(2347)) + this.licenseChecker.getPrefix());
                } else {
                    NfilterTO.setEncData(this.licenseChecker.getPrefix() + this.separator + uuidData);
                    NFilterLOG.i(FlagStorage.decodeString(const_.S1(2346)), NFilterTO.xorDecode(const_.S1(2347)) + this.licenseChecker.getPrefix());
                    NFilterLOG.i(FlagStorage.decodeString(const_.S1(2346)), NFilterTO.xorDecode(const_.S1(2348)) + new String(NFilterUtils.base64Decode(this.separator)));
                    NFilterLOG.i(FlagStorage.decodeString(const_.S1(2346)), NFilterTO.xorDecode(const_.S1(2349)) + uuidData);
                }
                NfilterTO.setDummyData(shuffleString(NFilterUtils.getInstance().getSHA256(encData), this.entryLength));

                // Wipe the decrypted input from memory
                for (int l = 0; l < arrayOfByte2.length; l++)
                    arrayOfByte2[l] = 0;
            }
            listener.onNFilterClick(NfilterTO);
        }
    }

    private int indexOf(Integer paramInteger, int[] paramArrayOfInt)
    {
        NFilterLOG.i(NFilterTO.xorDecode(const_.S1(2341)), FlagStorage.decodeString(const_.S1(2342)));
        int arrayLength = paramArrayOfInt.length;
        int i = 0;
        while (i < arrayLength) {
            if (paramInteger == paramArrayOfInt[i]) {
                break;
            }
            i++;
        }
        if (i >= arrayLength) {
            i = -1;
        }
        NFilterLOG.i(NFilterTO.xorDecode(const_.S1(2341)), FlagStorage.decodeString(const_.S1(2343)) + i);
        return i;
    }

    private void onKeyPressed(View view, int[] permutation)
    {
        this.deleting = false;
        if (this.permutationSize == this.entryLength)
            return;

        byte[] arrayOfByte = this.licenseChecker.nextRandomBytes(1, this.keyCount);
        int index = arrayOfByte[0] & 0x000000FF;
        int keyPermIndex = arrayOfByte[1] & 0x000000FF;
        int[] randomPermutation = this.licenseChecker.randomDigits(index);
        NFilterLOG.i(FlagStorage.decodeString(const_.S1(2350)), NFilterTO.xorDecode(const_.S1(2351)) + this.shuffled);
        NFilterLOG.i(FlagStorage.decodeString(const_.S1(2350)), NFilterTO.xorDecode(const_.S1(2352)));
        NFilterLOG.i(FlagStorage.decodeString(const_.S1(2350)), NFilterTO.xorDecode(const_.S1(2353)));
        if (this.shuffled)
            randomPermutation[keyPermIndex] = indexOf(Integer.valueOf(getButtonValue(view)), permutation);
        else
            randomPermutation[keyPermIndex] = Integer.valueOf(getButtonValue(view));
        String str1 = "";
        for (int i = 0; i < randomPermutation.length; i++)
            str1 = str1 + randomPermutation[i] + "";
        String str2 = "";
        for (int j = 0; j < this.entryLength; j++)
            str2 = str2 + FlagStorage.decodeString(const_.S1(2354));
        if (this.shuffled)
            this.entryBytes[this.entryLength] = NFilterUtils.getInstance().nSaferEncryptIntenal((str2 + getButtonValue(view)).getBytes())[this.entryLength];
        else
            this.entryBytes[this.entryLength] = NFilterUtils.getInstance().nSaferEncryptIntenal((str2 + permutation[Integer.valueOf(getButtonValue(view)).intValue()]).getBytes())[this.entryLength];
        this.entryParts[this.entryLength] = str1;
        this.entryLength = (1 + this.entryLength);
        String str3 = "";
        for (int k = 0; k < this.entryLength; k++)
        {
            if (!this.entryParts[k].equals(null))
            {
                str3 = str3 + this.entryParts[k];
                continue;
            }
            NFilterLOG.i(NFilterTO.xorDecode(const_.S1(2355)), FlagStorage.decodeString(const_.S1(2356)));
        }
        this.settings.setEncodedValue(str3.getBytes());
        notifyListeners(0L);
    }

    private void recycleButton(ImageButton paramImageButton)
    {
        Drawable localDrawable = paramImageButton.getDrawable();
        if ((localDrawable instanceof BitmapDrawable))
            ((BitmapDrawable)localDrawable).getBitmap().recycle();
        localDrawable.setCallback(null);
    }

    private void assignButtonLabels(int[] permutation)
    {
        NFilterLOG.i(NFilterTO.xorDecode(const_.S1(2357)), FlagStorage.decodeString(const_.S1(2358)));
        String str = NFilterTO.xorDecode(const_.S1(2359));

        NFilterLOG.i(FlagStorage.decodeString(const_.S1(2360)), NFilterTO.xorDecode(const_.S1(2361)) + this.hiddenValues);
        NFilterLOG.i(FlagStorage.decodeString(const_.S1(2360)), NFilterTO.xorDecode(const_.S1(2362)) + this.serialNumber);
        this.backgroundResId = getIdentifierId(this.serialNumber, NFilterResIds.drawable);
        int resId = 0;

        for (int i2 = 0; i2 < keyCount; i2++)
        {
            int permVal;
            if (this.shuffled)
            {
                if (i2 == 9)
                {
                    permVal = 0;
                } else {
                    permVal = i2 + 1;
                }
                if (this.settings.getSuffix() != null) {
                    resId = this.resources.getIdentifier(str + permVal + this.settings.getSuffix(), FlagStorage.decodeString(const_.S1(2364)), this.packageName);
                } else {
                    resId = this.resources.getIdentifier(str + permVal, NFilterTO.xorDecode(const_.S1(2363)), this.packageName);
                }
            } else {
                permVal = permutation[i2];
                if (this.settings.getSuffix() != null) {
                    resId = this.resources.getIdentifier(str + permVal + this.settings.getSuffix(), FlagStorage.decodeString(const_.S1(2364)), this.packageName);
                } else if ((this.hiddenValues == null) || (this.hiddenValues.size() != keyCount)) {
                    resId = this.resources.getIdentifier(str + permVal, NFilterTO.xorDecode(const_.S1(2363)), this.packageName);
                } else {
                    resId = getIdentifierId(this.hiddenValues.get(permVal), NFilterResIds.drawable);
                }
            }

            if (resId > 0) {
                if (this.buttons[i2] == null) {
                    int buttonID = this.resources.getIdentifier(FlagStorage.decodeString(const_.S1(2366)) + (i2 + 1), NFilterTO.xorDecode(const_.S1(2367)), this.packageName);
                    if (!this.settings.isActivityLayout()) {
                        this.buttons[i2] = ((ImageButton) this.keypadLayout.findViewById(buttonID));
                    } else {
                        this.buttons[i2] = ((ImageButton) findViewById(buttonID));
                    }
                }
                if (this.buttons[i2] == null) {
                    NFilterLOG.i(FlagStorage.decodeString(const_.S1(2360)), NFilterTO.xorDecode(const_.S1(2368)));
                    continue;
                }

                this.params = ((LinearLayout.LayoutParams) this.buttons[i2].getLayoutParams());
                this.params.height = this.buttonHeight;
                this.buttons[i2].setLayoutParams(this.params);

                this.buttons[i2].setSoundEffectsEnabled(!this.settings.isSoundDisabled());

                if (this.shuffled) {
                    this.buttons[i2].setTag(makeTag(permVal, permutation[i2]));
                    NFilterLOG.i(FlagStorage.decodeString(const_.S1(2360)), NFilterTO.xorDecode(const_.S1(2369)) + permutation[i2]);
                } else {
                    this.buttons[i2].setTag(makeTag(i2, permutation[i2]));
                    NFilterLOG.i(FlagStorage.decodeString(const_.S1(2360)), NFilterTO.xorDecode(const_.S1(2370)) + i2);
                }

                if (this.buttons[i2].getClass() == NFilterButton.class) {
                    ((NFilterButton) this.buttons[i2]).setUseTalkbackViaSpeaker(this.talkbackEnabled);
                    ((NFilterButton) this.buttons[i2]).setNoHeadsetDescription(this.noHeadsetDescription);
                }

                if (this.settings.isPressImageEnabled())
                {
                    this.buttons[i2].setOnTouchListener(new KeyTouchListener3(this, permutation));
                } else {
                    this.buttons[i2].setOnClickListener(new KeyClickListener(this, permutation));
                }

                try {
                    this.buttons[i2].setImageResource(resId);
                    if (this.backgroundResId > 0)
                        this.buttons[i2].setBackgroundResource(this.backgroundResId);
                    if (this.settings.isDefaultImageMode()) {
                        this.buttons[i2].setBackgroundResource(getIdentifierId(FlagStorage.decodeString(""), NFilterResIds.drawable));
                    }
                } catch (Exception localOutOfMemoryError) {
                    Log.i(NFilterTO.xorDecode(const_.S1(2371)), FlagStorage.decodeString(const_.S1(2372)) + localOutOfMemoryError);
                    NFilterLOG.i(NFilterTO.xorDecode(const_.S1(2357)), FlagStorage.decodeString(const_.S1(2373)) + i2);
                }
            } else {
                NFilterLOG.i(FlagStorage.decodeString(const_.S1(2360)), NFilterTO.xorDecode(const_.S1(2365)) + str + permVal);
            }
        }
    }

    private void updateKeys(int[] permutation, boolean refresh)
    {
        if (permutation == null)
            return;
        assignButtonLabels(permutation);

        if (refresh) {
            for (int i = 0; i < this.entryLength; i++) {
                this.entryParts[i] = null;
                this.entryBytes[i] = -1;
            }
            this.entryLength = 0;
        }
        notifyListeners(0L);
    }

    private void setButtonSize(ImageButton paramImageButton, int paramInt1, int paramInt2)
    {
        if (this.settings.isCustomLayoutSize()) {
            return;
        }
        ViewGroup.LayoutParams localLayoutParams = paramImageButton.getLayoutParams();
        localLayoutParams.width = paramInt1;
        localLayoutParams.height = paramInt2;
        paramImageButton.setLayoutParams(localLayoutParams);
    }

    private void applyLayout(ScreenLayout paramScreenLayout)
    {
        int i;
        int j;
        int width = paramScreenLayout.getWidth();
        if (this.settings.getKeyHeight() == 0) {
            j = paramScreenLayout.getButtonSize();
        } else {
            j = this.settings.getKeyHeight();
        }
        i = width / 2;
        j -= 10;

        RelativeLayout localRelativeLayout = null;
        if(!this.settings.isActivityLayout())
        {
             localRelativeLayout = (RelativeLayout)this.keypadLayout.findViewById(this.resources.getIdentifier(NFilterTO.xorDecode(const_.S1(2317)), FlagStorage.decodeString(const_.S1(2318)), this.packageName));
        }
        else
        {
            localRelativeLayout = (RelativeLayout)this.findViewById(resources.getIdentifier(NFilterTO.xorDecode(const_.S1(2317)), FlagStorage.decodeString(const_.S1(2318)), packageName));
        }

        if(!this.shuffleKeys)
        {
            localRelativeLayout.setVisibility(View.GONE);
            return;
        }

        if(!this.settings.isCustomLayoutSize())
        {
            LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams)localRelativeLayout.getLayoutParams();
            if (this.activityMode) {
                localLayoutParams.height = (this.settings.getHeaderHeight() == 0 ? 2 * NFilterUtils.getStatusBarHeight(this.activity) : this.settings.getHeaderHeight());
            } else {
                localLayoutParams.height = (this.settings.getHeaderHeight() == 0 ? 2 * NFilterUtils.getStatusBarHeight(this.context) : this.settings.getHeaderHeight());
            }
            localRelativeLayout.setLayoutParams(localLayoutParams);
        }

        ImageButton localImageButton = null;

        if(!this.settings.isActivityLayout())
        {
            localImageButton = (ImageButton)this.keypadLayout.findViewById(this.resources.getIdentifier(NFilterTO.xorDecode(const_.S1(2319)), FlagStorage.decodeString(const_.S1(2318)), this.packageName));
        }
        else
        {
            localImageButton = (ImageButton)this.findViewById(resources.getIdentifier(NFilterTO.xorDecode(const_.S1(2319)), FlagStorage.decodeString(const_.S1(2318)), packageName));
        }

        if (localImageButton != null)
        {
            localImageButton.setOnClickListener(new SecureKeypadViewPreFocusClickListener(this));
            if (this.settings.getErrorMessage() == null) {
                setButtonSize(localImageButton, i, j);
            } else {
                String[] arrayOfString = this.settings.getErrorMessage().split(NFilterTO.xorDecode(const_.S1(2320)));
                setButtonSize(localImageButton, Integer.parseInt(arrayOfString[0]), Integer.parseInt(arrayOfString[1]));
            }
            if (this.settings.isDefaultImageMode()) {
                localImageButton.setImageResource(getIdentifierId(FlagStorage.decodeString(const_.S1(2321)), NFilterResIds.drawable));
            }
        }

        if(!this.settings.isActivityLayout())
        {
            localImageButton = (ImageButton)this.keypadLayout.findViewById(this.resources.getIdentifier(NFilterTO.xorDecode(const_.S1(2322)), FlagStorage.decodeString(const_.S1(2318)), this.packageName));
        }
        else
        {
            localImageButton = (ImageButton)this.findViewById(resources.getIdentifier(NFilterTO.xorDecode(const_.S1(2322)), FlagStorage.decodeString(const_.S1(2318)), packageName));
        }

        if (localImageButton != null)
        {
            try {
                localImageButton.setOnClickListener(new SecureKeypadViewNextFocusClickListener(this));
                if (this.settings.getSessionToken() == null) {
                    setButtonSize(localImageButton, i, j);
                } else {
                    String[] arrayOfString = this.settings.getSessionToken().split(NFilterTO.xorDecode(const_.S1(2320)));
                    setButtonSize(localImageButton, Integer.parseInt(arrayOfString[0]), Integer.parseInt(arrayOfString[1]));
                }
            } catch (NullPointerException localNullPointerException1) {
            }

            if (this.settings.isDefaultImageMode()) {
                localImageButton.setImageResource(getIdentifierId(FlagStorage.decodeString(const_.S1(2323)), NFilterResIds.drawable));
            }
        }

        if(!this.settings.isActivityLayout())
        {
            localImageButton = (ImageButton)this.keypadLayout.findViewById(this.resources.getIdentifier(NFilterTO.xorDecode(const_.S1(2324)), FlagStorage.decodeString(const_.S1(2318)), this.packageName));
        }
        else
        {
            localImageButton = (ImageButton)this.findViewById(resources.getIdentifier(NFilterTO.xorDecode(const_.S1(2324)), FlagStorage.decodeString(const_.S1(2318)), packageName));
        }

        if (localImageButton != null)
        {
            localImageButton.setOnClickListener(new SecureKeypadViewDoneFocusClickListener(this));
            if (this.settings.getSessionKey() == null) {
                setButtonSize(localImageButton, i, j);
            } else {
                String[] arrayOfString = this.settings.getSessionKey().split(NFilterTO.xorDecode(const_.S1(2320)));
                setButtonSize(localImageButton, Integer.parseInt(arrayOfString[0]), Integer.parseInt(arrayOfString[1]));
            }
            if (this.settings.isDefaultImageMode())
                localImageButton.setImageResource(getIdentifierId(FlagStorage.decodeString(const_.S1(2325)), NFilterResIds.drawable));
        }
    }

    private void setupControlButtons()
    {
        if(!this.settings.isActivityLayout())
        {
            this.shiftButton = this.keypadLayout.findViewById(this.resources.getIdentifier(NFilterTO.xorDecode(const_.S1(2327)), FlagStorage.decodeString(const_.S1(2326)), this.packageName));
        }
        else
        {
            this.shiftButton = (ImageButton)findViewByName(NFilterTO.xorDecode(const_.S1(2327)));
        }

        if (this.shiftButton != null)
        {
            if (NFilterUtils.getInstance().getSystemLanguage(this.context).equals(FlagStorage.decodeString(const_.S1(2329))))
                this.shiftButton.setContentDescription(NFilterTO.xorDecode(const_.S1(2330)));
            else {
                this.shiftButton.setContentDescription(FlagStorage.decodeString(const_.S1(2331)));
            }
            this.shiftButton.setSoundEffectsEnabled(!this.settings.isSoundDisabled());

            int resid = getIdentifierId(this.settings.getShuffledLabels()[0], NFilterResIds.drawable);
            if (resid > 0) {
                this.shiftButton.setImageResource(resid);
            }
            resid = getIdentifierId(this.settings.getShuffledLabels()[1], NFilterResIds.drawable);
            if (resid > 0) {
                this.shiftButton.setBackgroundResource(resid);
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.shiftButton.getLayoutParams();
            params.height = this.buttonHeight;
            this.shiftButton.setLayoutParams(params);

            this.shiftButton.setOnClickListener(new SecureKeypadViewBackspaceClickListener(this));
            this.shiftButton.setOnLongClickListener(new SecureKeypadViewLongClickListener(this));
            this.shiftButton.setOnTouchListener(new TouchReleaseListener(this));
            if (this.settings.isDefaultImageMode()) {
                resid = getIdentifierId(NFilterTO.xorDecode(const_.S1(2328)), NFilterResIds.drawable);
                this.shiftButton.setBackgroundResource(resid);
            }
        }

        if(!this.settings.isActivityLayout())
        {
            this.deleteButton =this.keypadLayout.findViewById(this.resources.getIdentifier(FlagStorage.decodeString(const_.S1(2332)), NFilterTO.xorDecode(const_.S1(2333)), this.packageName));
        }
        else
        {
            this.deleteButton = (ImageButton)findViewByName(FlagStorage.decodeString(const_.S1(2332)));
        }

        if (this.deleteButton != null)
        {
            if (NFilterUtils.getInstance().getSystemLanguage(this.context).equals(NFilterTO.xorDecode(const_.S1(2334))))
                this.deleteButton.setContentDescription(FlagStorage.decodeString(const_.S1(2335)));
            else {
                this.deleteButton.setContentDescription(NFilterTO.xorDecode(const_.S1(2336)));
            }
            this.deleteButton.setSoundEffectsEnabled(!this.settings.isSoundDisabled());
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.deleteButton.getLayoutParams();
            params.height = this.buttonHeight;
            this.deleteButton.setLayoutParams(params);

            int resid = getIdentifierId(this.settings.getLabels()[0], NFilterResIds.drawable);
            if (resid > 0) {
                this.deleteButton.setImageResource(resid);
            }
            resid = getIdentifierId(this.settings.getLabels()[1], NFilterResIds.drawable);
            if (resid > 0) {
                this.deleteButton.setBackgroundResource(resid);
            }
            this.deleteButton.setOnClickListener(new SecureKeypadViewReplaceClickListener(this));
            if (this.settings.isDefaultImageMode())
                this.deleteButton.setBackgroundResource(getIdentifierId(FlagStorage.decodeString(const_.S1(2337)), NFilterResIds.drawable));
        }

        if(!this.settings.isActivityLayout())
        {
            this.actionButton = this.keypadLayout.findViewById(this.resources.getIdentifier(NFilterTO.xorDecode(const_.S1(2338)), FlagStorage.decodeString(const_.S1(2326)), this.packageName));
        }
        else
        {
            this.actionButton = (Button)this.findViewByName(NFilterTO.xorDecode(const_.S1(2338)));
        }

        if (this.actionButton != null)
        {
            if (NFilterUtils.getInstance().getSystemLanguage(this.context).equals(FlagStorage.decodeString(const_.S1(2329))))
                this.actionButton.setContentDescription(NFilterTO.xorDecode(const_.S1(2339)));
            else {
                this.actionButton.setContentDescription(FlagStorage.decodeString(const_.S1(2340)));
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.actionButton.getLayoutParams();
            params.height = this.buttonHeight;
            this.actionButton.setLayoutParams(params);

            this.actionButton.setSoundEffectsEnabled(!this.settings.isSoundDisabled());
            if ((this.settings.getLabels()[0] != null) && (!this.settings.getLabels()[0].equals(""))) {
                this.actionButton.setText(this.settings.getLabels()[0]);
            }
            int resid = getIdentifierId(this.settings.getLabels()[1], NFilterResIds.drawable);
            if (resid > 0) {
                this.actionButton.setBackgroundResource(resid);
            }
            this.actionButton.setOnClickListener(new SecureKeypadViewShuffleClickListener(this));
            if (this.settings.isDefaultImageMode())
                this.actionButton.setBackgroundResource(getIdentifierId(NFilterTO.xorDecode(const_.S1(2328)), NFilterResIds.drawable));
        }
    }

    @Override
    public void clearListeners() {
        for(int i = 0; i < this.buttons.length; i++)
        {
            if (this.buttons[i] == null)
                continue;
            this.buttons[i].setOnClickListener(null);
            this.buttons[i].setOnTouchListener(null);
        }
        if (this.deleteButton != null) {
            this.deleteButton.setOnClickListener(null);
        }
        if (this.actionButton != null) {
            this.actionButton.setOnClickListener(null);
        }
        if (this.shiftButton != null) {
            this.shiftButton.setOnTouchListener(null);
            this.shiftButton.setOnLongClickListener(null);
            this.shiftButton.setOnClickListener(null);
        }
        super.clearListeners();
    }

    @Override
    public void onDelete() {
        backspace();
    }

    public void backspace() {

        int i = 0;
        if (this.entryLength - 1 == -1) {
            notifyListeners(0L);
            return;
        }
        this.entryParts[(-1 + this.entryLength)] = null;
        this.typedChars[(-1 + this.entryLength)] = 0;
        this.entryBytes[(-1 + this.entryLength)] = -1;
        if (this.entryLength > 0) {
            this.entryLength = (-1 + this.entryLength);
        }
        if (this.settings.getRowCount() != 0) {
            this.deleting = true;
        }

        String str = "";
        while (i < this.entryLength) {
            if (!this.entryParts[i].equals(null))
                str = str + this.entryParts[i];
            else {
                NFilterLOG.i(FlagStorage.decodeString(const_.S1(2374)), NFilterTO.xorDecode(const_.S1(2375)));
            }
            i++;
        }
        this.licenseChecker.removeLast();
        this.settings.setEncodedValue(str.getBytes());
        notifyListeners(0L);
    }

    @Override
    public View findViewByName(String paramString)
    {
        View localObject;
        if(!this.settings.isActivityLayout())
        {
            localObject = this.keypadLayout.findViewById(this.resources.getIdentifier(paramString, FlagStorage.decodeString(const_.S1(2376)), this.packageName));
        }
        else
        {
            localObject= super.findViewByName(paramString);
        }
        return localObject;
    }

    @Override
    public void destroy() {
        try
        {
            int i = this.buttons.length;
            for (int j = 0; j < i; j++) {
                ViewUtils.recycleView(this.buttons[j]);
                this.buttons[j] = null;
            }
            this.buttons = null;

            this.keypadLayout.setOnClickListener(null);
            this.keypadLayout.setOnTouchListener(null);
            this.keypadLayout.setOnLongClickListener(null);

            this.keypadLayout.setAnimation(null);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            release();
        }
    }

    @Override
    public void onPrepare(ScreenLayout paramScreenLayout) {
        applyLayout(paramScreenLayout);
    }

    @Override
    public void release() {
        int i;
        if (this.entryParts != null)
        {
            i = this.entryParts.length;
            for (int j = 0; j < i; j++) {
                this.entryParts[j] = null;
            }
            this.entryParts = null;
        }

        if (this.entryBytes != null)
        {
            i = this.entryBytes.length;
            for (int j = 0; j < i; j++) {
                this.entryBytes[j] = 0;
            }
            this.entryBytes = null;
        }
        this.buttons = null;
        this.separator = null;
        super.release();
    }

    @Override
    public void reset() {
        this.entryParts = new String[this.permutationSize];
        this.entryBytes = new byte[this.permutationSize];
        this.entryLength = 0;
        this.licenseChecker.reset();
    }

    @Override
    public boolean initialize(ScreenLayout paramScreenLayout)
    {
        if(!checkLicense())
        {
            return false;
        }

        if((this.hiddenValues != null) && (this.hiddenValues.size() != keyCount)) {
            Log.e(NFilterTO.xorDecode(const_.S1(2377)), FlagStorage.decodeString(const_.S1(2378)) + this.hiddenValues.size());
            finishWithResult(NFilter.NOT_MATCHED_SIZE);
            return false;
        }

        int i = 0;
        int[] arrayOfInt;

        if (this.settings.getKeypadMode().equals(NFilterTO.xorDecode(const_.S1(2379))))
        {
            i = this.resources.getIdentifier(FlagStorage.decodeString(const_.S1(2381)), NFilterTO.xorDecode(const_.S1(2380)), this.packageName);
            if (i == 0)
                NFilterLOG.i(FlagStorage.decodeString(const_.S1(2382)), NFilterTO.xorDecode(const_.S1(2383)));
        }
        else
        {
            i = this.resources.getIdentifier(FlagStorage.decodeString(const_.S1(2384)), NFilterTO.xorDecode(const_.S1(2380)), this.packageName);
            if (i == 0) {
                NFilterLOG.i(FlagStorage.decodeString(const_.S1(2385)), NFilterTO.xorDecode(const_.S1(2386)));
            }
        }

        NFilterLOG.i(FlagStorage.decodeString(const_.S1(2387)), NFilterTO.xorDecode(const_.S1(2388)) + i);

        if (!this.settings.isActivityLayout())
        {
            this.keypadLayout = ((LinearLayout)this.settings.getKeypadView());

            if(!this.shuffleKeys)
            {
                if(paramScreenLayout.orientation == Configuration.ORIENTATION_PORTRAIT)
                {
                    paramScreenLayout.getHeight();
                    int h = this.settings.getKeyHeight() == 0 ? paramScreenLayout.getButtonSize() : this.settings.getKeyHeight();
                    LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 4 * h);
                    this.keypadLayout.setLayoutParams(localLayoutParams);
                }
                else
                {
                    paramScreenLayout.getHeight();
                    int h = this.settings.getKeyHeight() == 0 ? paramScreenLayout.getButtonSize() : this.settings.getKeyHeight() / 2;
                    LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 4 * h);
                    this.keypadLayout.setLayoutParams(localLayoutParams);
                }
            }
        }
        else
        {
            this.keypadLayout = ((LinearLayout)findViewById(i));
        }

        if (!this.settings.getKeypadMode().equals(FlagStorage.decodeString(const_.S1(2389)))) {
            if (this.settings.isReady()) {
                ViewGroup.MarginLayoutParams localMarginLayoutParams = (ViewGroup.MarginLayoutParams)this.keypadLayout.getLayoutParams();
                localMarginLayoutParams.topMargin = (-this.activity.getWindow().getDecorView().getHeight());
                this.keypadLayout.setLayoutParams(localMarginLayoutParams);
            }
        }

        NFilterLOG.i(NFilterTO.xorDecode(const_.S1(2390)), FlagStorage.decodeString(const_.S1(2391)) + !this.secureEnabled);
        if ((this.settings.getKeypadMode().equals(NFilterTO.xorDecode(const_.S1(2379)))) || (this.secureEnabled))
        {
            if ((!this.settings.getKeypadMode().equals(FlagStorage.decodeString(const_.S1(2389)))) && (this.secureEnabled)) {
                this.keypadLayout.setClickable(this.secureEnabled);
            }
        }
        else
        {
            this.keypadLayout.setClickable(this.secureEnabled);
            this.keypadLayout.setBackgroundColor(Color.TRANSPARENT);
        }
        if ((this.secureEnabled) && (this.closeOnBackground)) {
            this.keypadLayout.setOnClickListener(new SecureKeypadViewDismissClickListener(this));
        }
        if (this.settings.getKeyHeight() == 0)
            this.buttonHeight = paramScreenLayout.getButtonSize();
        else {
            this.buttonHeight = this.settings.getKeyHeight();
        }
        applyLayout(paramScreenLayout);
        setupControlButtons();
        arrayOfInt = generatePermutation();
        updateKeys(arrayOfInt, true);

        return true;
    }

    public int[] generateKeyOrder()
    {
        int i = 0;
        int[] result = new int[this.keyCount];
        byte[] bytes = this.licenseChecker.randomKeyOrder(this.keyCount);
        if (bytes == null) {
            int j = 0;
            while (j < 5)
            {
                this.licenseChecker = new KeyRandomizer(this.activity);
                bytes = this.licenseChecker.randomKeyOrder(this.keyCount);
                if (bytes != null)
                {
                    while (i < bytes.length)
                    {
                        result[i] = (bytes[i] & 0xFF);
                        i++;
                    }
                    break;
                }
                j++;
            }
            return result;
        }

        while (i < bytes.length)
        {
            result[i] = (bytes[i] & 0xFF);
            i++;
        }
        return result;
    }
}

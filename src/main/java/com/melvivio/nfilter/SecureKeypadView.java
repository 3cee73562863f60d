/*
 * Shows a ten-key numeric keypad in which each accepted key becomes one byte from
 * nSaferEncryptIntenal plus a string of random decoy digits, and listeners receive NFilterTO
 * objects built from these. initialize checks the license, finds the keypad layout, sizes the
 * title bar and its buttons, wires the backspace, replace and shuffle buttons, draws a key order
 * from the KeyRandomizer and labels the digit buttons. Key presses (onKeyPressed) and backspace
 * change entryBytes, entryParts and entryLength together, store the joined decoy strings in
 * settings and then call notifyListeners. destroy and release clear the buffers when the view is
 * finished.
 */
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

/**
 * Fields such as settings, resources, buttons, listeners and licenseChecker are inherited from
 * NFilterBaseView and shared with it.
 */
public class SecureKeypadView extends NFilterBaseView
{
    /**
     * Ten digit keys: this sizes the buttons array, the key-order draw and the label loop, and
     * initialize rejects a custom foreground image list of any other length.
     */
    private final int keyCount = 10;
    private LinearLayout keypadLayout;
    /**
     * One char per entry slot; within this class only backspace writes it, zeroing the removed
     * slot.
     */
    private char[] typedChars = null;
    /**
     * For each accepted key, the decoy digit string built in onKeyPressed; joining slots 0 to
     * entryLength-1 gives the value stored with settings.setEncodedValue.
     */
    private String[] entryParts = null;
    /**
     * One byte per accepted key, taken from nSaferEncryptIntenal output; notifyListeners copies
     * the first entryLength of them. Cleared slots become -1 in backspace and updateKeys and 0 in
     * release.
     */
    private byte[] entryBytes = null;
    /**
     * Number of accepted keys and also the next free slot in the three buffers; it runs from 0 up
     * to permutationSize.
     */
    private int entryLength = 0;
    /**
     * Both constructors replace this with config.getMaxLength(), so it is the maximum number of
     * keys: it sizes the entry buffers, onKeyPressed ignores presses once entryLength reaches it,
     * and shuffleString asks for a permutation of this size.
     */
    private int permutationSize = 64;
    /**
     * Pixel height given to every digit and control button; initialize sets it from the settings
     * key height or the layout button size before any button reads it.
     */
    private int buttonHeight = 50;
    private LinearLayout.LayoutParams params = null;
    private String[] keyLabels;
    /**
     * Set by backspace when the settings row count is non-zero and cleared by each key press;
     * passed to listeners through setDeleting.
     */
    private boolean deleting = false;
    /**
     * Only the three-argument constructor reads this from config; with the two-argument one it
     * stays false and plainNormalData is never attached.
     */
    private boolean sendNormalData = false;
    /**
     * From config.isRandomized(); decides how button images, tags and pressed values map onto the
     * permutation in assignButtonLabels and onKeyPressed.
     */
    private boolean shuffled = false;
    /**
     * Base64 of a decoded string, placed between the prefix and the encoded data in encData when
     * settings are not busy; release sets it to null.
     */
    private String separator;
    private boolean sendPlainData = false;
    private boolean talkbackEnabled = false;
    private String noHeadsetDescription = null;
    private Button shuffleButton;
    private ImageButton replaceButton = null;
    private ImageButton backspaceButton = null;
    /**
     * Read and written only through the static accessors; starts at -1.
     */
    private int selectedIndex = -1;
    /**
     * Resolved on each assignButtonLabels call and applied to the buttons only when positive.
     */
    private int backgroundResId = 0;

    /**
     * Two-argument form: copies config flags and sizes the entry buffers; unlike the
     * three-argument form it leaves sendNormalData false.
     */
    public SecureKeypadView(Context context, NFilterSettings config)
    {
        super(context, config);
        // Ten labels decoded from const_.S1 entries; only buildRandomString reads them.
        this.keyLabels = new String[]{
                NFilterTO.xorDecode(const_.S1(2299)), FlagStorage.decodeString(const_.S1(2300)),
                NFilterTO.xorDecode(const_.S1(2301)), FlagStorage.decodeString(const_.S1(2302)),
                NFilterTO.xorDecode(const_.S1(2303)), FlagStorage.decodeString(const_.S1(2304)),
                NFilterTO.xorDecode(const_.S1(2305)), FlagStorage.decodeString(const_.S1(2306)),
                NFilterTO.xorDecode(const_.S1(2304)), FlagStorage.decodeString(const_.S1(2303))};
        this.separator = NFilterUtils.base64Encode(NFilterTO.xorDecode(const_.S1(2307)).getBytes());
        this.permutationSize = config.getMaxLength();
        // Ten slots that assignButtonLabels fills lazily with button views found by id.
        this.buttons = new ImageButton[this.keyCount];
        // All three buffers share the maximum-length size, so the single index entryLength
        // addresses the same key in each.
        this.entryParts = new String[this.permutationSize];
        this.entryBytes = new byte[this.permutationSize];
        this.typedChars = new char[this.permutationSize];
        this.sendPlainData = config.isPlainDataEnabled();
        this.shuffled = config.isRandomized();
        this.talkbackEnabled = config.isTalkbackViaSpeaker();
        this.noHeadsetDescription = config.getNoHeadsetDescription();
    }

    /**
     * Same setup as the two-argument constructor, with an explicit package name passed to the base
     * class and sendNormalData read from config.
     */
    public SecureKeypadView(Context context, String packageName, NFilterSettings config)
    {
        super(context, packageName, config);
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
        this.sendNormalData = config.isPlainNormalDataEnabled();
        this.sendPlainData = config.isPlainDataEnabled();
        this.shuffled = config.isRandomized();
        this.talkbackEnabled = config.isTalkbackViaSpeaker();
        this.noHeadsetDescription = config.getNoHeadsetDescription();
    }

    /**
     * Appends length labels chosen with Math.random(); the factor keyLabels.length - 1 is 9, so
     * the truncated index runs from 0 to 8. For length 3 with draws 4, 0 and 7 the result is
     * keyLabels[4] + keyLabels[0] + keyLabels[7]; length 0 returns "".
     */
    private String buildRandomString(int length)
    {
        String keyText;
        int keyNumber;
        int i = 0;
        keyText = "";
        while (i < length)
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

    /**
     * Static accessors give outside code access to private members, taking the keypad as first
     * argument; setSelectedIndex returns the value it stored.
     */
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

    /**
     * Trims the tag text, splits it on a decoded pattern and returns the first piece;
     * assignButtonLabels sets tags with makeTag, whose text starts with its index argument. A view
     * without a tag throws here.
     */
    private String getButtonValue(View view)
    {
        return view.getTag().toString().trim().split(NFilterTO.xorDecode(const_.S1(2345)))[0];
    }

    /**
     * Joins the position or label number and the permutation value with a decoded separator: index
     * 2 and value 7 give "2", the separator, then "7".
     */
    private String makeTag(int index, int value) {
        return index + NFilterTO.xorDecode(const_.S1(2344)) + value;
    }

    /**
     * Draws a fresh permutation of permutationSize positions and takes the input characters at its
     * first length positions, so the result has length characters picked in random order. Example:
     * an order starting 5, 0 with length 2 gives input[5] then input[0]. The input must be longer
     * than every position picked, and length must not exceed permutationSize.
     */
    private String shuffleString(String input, int length)
    {
        char[] chars = new char[length];
        int[] order = NFilterUtils.getInstance().permutation(this.permutationSize);
        for (int i = 0; i < length; i++)
            chars[i] = input.charAt(order[i]);
        return new String(chars);
    }

    /**
     * Asks licenseChecker for keyCount random bytes and turns each into an int from 0 to 255 by
     * masking with 0xFF, so byte -3 becomes 253. On null it retries up to five times; if every try
     * fails the returned array keeps its default zeros.
     */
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
                // The new randomizer replaces the shared one, so the later session key, prefix,
                // encode and removeLast calls all go to it.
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

    /**
     * Builds a separate NFilterTO for each registered listener and calls onNFilterClick on it;
     * with no listener list it only logs. Focus is passed through, and the entry data is filled
     * only when focus is 0 and at least one key is held; with keys held and non-zero focus only
     * field name, keypad type and focus are set.
     */
    private void notifyListeners(long focus)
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
            NFilterTO to = new NFilterTO();
            to.setFieldName(this.settings.getKeyData());
            to.setKeyPadType(NFilter.KEYPADNUM);
            to.setFocus(focus);
            // No keys: plain data null, encoded and dummy data empty and length 0, so a listener
            // sees a cleared field.
            if (this.entryLength <= 0)
            {
                to.setPlainData(null);
                to.setEncData("");
                to.setDummyData("");
                to.setPlainLength(0);
            }
            else if (focus == 0)
            {
                // Copy exactly entryLength bytes, since slots past it hold stale values or -1.
                byte[] entered = new byte[this.entryLength];
                for (int k = 0; k < this.entryLength; k++)
                    entered[k] = this.entryBytes[k];
                // NFilterUtils decrypts the collected bytes; the result is encrypted again with
                // NFilterCipher under the session key from licenseChecker and sent as AES data. If
                // that encryption throws, encData stays "" and no AES data is set, so the dummy
                // data below is derived from hashing "".
                byte[] plain = NFilterUtils.getInstance().decrypt(entered);
                String base64DecodedData = NFilterUtils.getInstance().encryptBase64(plain);

                String encData = "";
                try {
                    encData = NFilterCipher.getInstance().encrypt(this.getSecureBytes(licenseChecker.getSessionKey()), plain);
                    to.setAESEncData(encData);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Plain data is Base64 of the collected bytes themselves, not of the decrypted
                // result.
                if (this.sendPlainData) {
                    to.setPlainData(NFilterUtils.base64Encode(entered));
                }
                to.setPlainLength(this.entryLength);
                if (this.sendNormalData) {
                    to.setPlainNormalData(base64DecodedData);
                }
                to.setDeleting(this.deleting);
                // encData combines the licenseChecker prefix with licenseChecker.encode of the
                // decoy string last stored in settings by onKeyPressed or backspace; the separator
                // is inserted only when settings are not busy.
                String encodedData = this.licenseChecker.encode(this.settings.getEncodedValue());
                if (this.settings.isBusy()) {
                    to.setEncData(this.licenseChecker.getPrefix() + encodedData);
                    NFilterLOG.i(FlagStorage.decodeString(const_.S1(2346)), NFilterTO.xorDecode(const_.S1(2347)) + this.licenseChecker.getPrefix());
                } else {
                    to.setEncData(this.licenseChecker.getPrefix() + this.separator + encodedData);
                    NFilterLOG.i(FlagStorage.decodeString(const_.S1(2346)), NFilterTO.xorDecode(const_.S1(2347)) + this.licenseChecker.getPrefix());
                    NFilterLOG.i(FlagStorage.decodeString(const_.S1(2346)), NFilterTO.xorDecode(const_.S1(2348)) + new String(NFilterUtils.base64Decode(this.separator)));
                    NFilterLOG.i(FlagStorage.decodeString(const_.S1(2346)), NFilterTO.xorDecode(const_.S1(2349)) + encodedData);
                }
                // Dummy data is the SHA-256 of the AES string cut down by shuffleString to as many
                // characters as keys held, so 4 keys give 4 characters.
                to.setDummyData(shuffleString(NFilterUtils.getInstance().getSHA256(encData), this.entryLength));

                // Wipe the decrypted input from memory
                for (int l = 0; l < plain.length; l++)
                    plain[l] = 0;
            }
            // Called even when the data block above was skipped.
            listener.onNFilterClick(to);
        }
    }

    /**
     * Linear search for the position of value in permutation, with the Integer unboxed for the
     * comparison. Returns the first match or -1 when absent: value 7 in [3, 7, 1] gives 1.
     */
    private int indexOf(Integer value, int[] permutation)
    {
        NFilterLOG.i(NFilterTO.xorDecode(const_.S1(2341)), FlagStorage.decodeString(const_.S1(2342)));
        int count = permutation.length;
        int i = 0;
        while (i < count) {
            if (value == permutation[i]) {
                break;
            }
            i++;
        }
        if (i >= count) {
            i = -1;
        }
        NFilterLOG.i(NFilterTO.xorDecode(const_.S1(2341)), FlagStorage.decodeString(const_.S1(2343)) + i);
        return i;
    }

    /**
     * Records one key. Order matters: decoy digits are drawn first, the real value goes into a
     * random slot among them, the encrypted byte is stored at entryLength, and only then is
     * entryLength advanced so the settings string and the listeners include the new key.
     */
    private void onKeyPressed(View view, int[] permutation)
    {
        this.deleting = false;
        // Full entry: the press is ignored, though deleting has already been cleared.
        if (this.permutationSize == this.entryLength)
            return;

        // The result is read as two bytes, [0] the number of decoy digits and [1] the slot for the
        // real value, both masked to 0 to 255; keyPos has to fall inside decoyDigits.
        byte[] randomPair = this.licenseChecker.nextRandomBytes(1, this.keyCount);
        int decoyCount = randomPair[0] & 0x000000FF;
        int keyPos = randomPair[1] & 0x000000FF;
        int[] decoyDigits = this.licenseChecker.randomDigits(decoyCount);
        NFilterLOG.i(FlagStorage.decodeString(const_.S1(2350)), NFilterTO.xorDecode(const_.S1(2351)) + this.shuffled);
        NFilterLOG.i(FlagStorage.decodeString(const_.S1(2350)), NFilterTO.xorDecode(const_.S1(2352)));
        NFilterLOG.i(FlagStorage.decodeString(const_.S1(2350)), NFilterTO.xorDecode(const_.S1(2353)));
        // Shuffled: the button value is the label digit and its position in the permutation is
        // recorded. Unshuffled: the slot index is recorded, e.g. slot 1 with permutation[1] = 7
        // records 1.
        if (this.shuffled)
            decoyDigits[keyPos] = indexOf(Integer.valueOf(getButtonValue(view)), permutation);
        else
            decoyDigits[keyPos] = Integer.valueOf(getButtonValue(view));
        // Concatenates the digits without separators: [4, 1, 9] gives "419".
        String digitText = "";
        for (int i = 0; i < decoyDigits.length; i++)
            digitText = digitText + decoyDigits[i] + "";
        // Padding holds one copy of a decoded string per key already held, and the byte kept from
        // nSaferEncryptIntenal is the one at index entryLength of its output.
        String padding = "";
        for (int j = 0; j < this.entryLength; j++)
            padding = padding + FlagStorage.decodeString(const_.S1(2354));
        // Shuffled mode encrypts the label digit; unshuffled mode encrypts permutation[slot], the
        // digit drawn on that button (7 in the example above).
        if (this.shuffled)
            this.entryBytes[this.entryLength] = NFilterUtils.getInstance().nSaferEncryptIntenal((padding + getButtonValue(view)).getBytes())[this.entryLength];
        else
            this.entryBytes[this.entryLength] = NFilterUtils.getInstance().nSaferEncryptIntenal((padding + permutation[Integer.valueOf(getButtonValue(view)).intValue()]).getBytes())[this.entryLength];
        this.entryParts[this.entryLength] = digitText;
        this.entryLength = (1 + this.entryLength);
        String encodedValue = "";
        // Rebuilt from every held part, so settings always hold the whole decoy sequence rather
        // than only the latest key.
        for (int k = 0; k < this.entryLength; k++)
        {
            if (!this.entryParts[k].equals(null))
            {
                encodedValue = encodedValue + this.entryParts[k];
                continue;
            }
            NFilterLOG.i(NFilterTO.xorDecode(const_.S1(2355)), FlagStorage.decodeString(const_.S1(2356)));
        }
        this.settings.setEncodedValue(encodedValue.getBytes());
        notifyListeners(0L);
    }

    /**
     * Frees a BitmapDrawable's bitmap and detaches the drawable's callback so it no longer refers
     * to the button.
     */
    private void recycleButton(ImageButton button)
    {
        Drawable drawable = button.getDrawable();
        if ((drawable instanceof BitmapDrawable))
            ((BitmapDrawable)drawable).getBitmap().recycle();
        drawable.setCallback(null);
    }

    /**
     * For each of the ten slots picks an image resource and, when one is found, locates the
     * button, sizes it, sets its tag, listener and image. A slot is skipped with a log when its
     * image resource or its button view is missing.
     */
    private void assignButtonLabels(int[] permutation)
    {
        NFilterLOG.i(NFilterTO.xorDecode(const_.S1(2357)), FlagStorage.decodeString(const_.S1(2358)));
        String imagePrefix = NFilterTO.xorDecode(const_.S1(2359));

        NFilterLOG.i(FlagStorage.decodeString(const_.S1(2360)), NFilterTO.xorDecode(const_.S1(2361)) + this.foregroundDrawableNames);
        NFilterLOG.i(FlagStorage.decodeString(const_.S1(2360)), NFilterTO.xorDecode(const_.S1(2362)) + this.backgroundDrawableName);
        this.backgroundResId = getIdentifierId(this.backgroundDrawableName, NFilterResIds.drawable);
        int resId = 0;

        for (int i = 0; i < keyCount; i++)
        {
            int permVal;
            // Shuffled: images stay in fixed order 1 to 9 with 0 in the last slot, and the
            // permutation goes only into the tag. Unshuffled: slot i shows permutation[i].
            if (this.shuffled)
            {
                if (i == 9)
                {
                    permVal = 0;
                } else {
                    permVal = i + 1;
                }
                // When numPadSrc is set it is appended to the resource name.
                if (this.settings.getNumPadSrc() != null) {
                    resId = this.resources.getIdentifier(imagePrefix + permVal + this.settings.getNumPadSrc(), FlagStorage.decodeString(const_.S1(2364)), this.packageName);
                } else {
                    resId = this.resources.getIdentifier(imagePrefix + permVal, NFilterTO.xorDecode(const_.S1(2363)), this.packageName);
                }
            } else {
                permVal = permutation[i];
                if (this.settings.getNumPadSrc() != null) {
                    resId = this.resources.getIdentifier(imagePrefix + permVal + this.settings.getNumPadSrc(), FlagStorage.decodeString(const_.S1(2364)), this.packageName);
                } else if ((this.foregroundDrawableNames == null) || (this.foregroundDrawableNames.size() != keyCount)) {
                    resId = this.resources.getIdentifier(imagePrefix + permVal, NFilterTO.xorDecode(const_.S1(2363)), this.packageName);
                } else {
                    resId = getIdentifierId(this.foregroundDrawableNames.get(permVal), NFilterResIds.drawable);
                }
            }

            if (resId > 0) {
                // Buttons are looked up once by an id built from a decoded prefix and slot number
                // 1 to 10; later calls reuse the cached view.
                if (this.buttons[i] == null) {
                    int buttonID = this.resources.getIdentifier(FlagStorage.decodeString(const_.S1(2366)) + (i + 1), NFilterTO.xorDecode(const_.S1(2367)), this.packageName);
                    if (!this.settings.isActivityLayout()) {
                        this.buttons[i] = ((ImageButton) this.keypadLayout.findViewById(buttonID));
                    } else {
                        this.buttons[i] = ((ImageButton) findViewById(buttonID));
                    }
                }
                if (this.buttons[i] == null) {
                    NFilterLOG.i(FlagStorage.decodeString(const_.S1(2360)), NFilterTO.xorDecode(const_.S1(2368)));
                    continue;
                }

                // The cast requires the button to sit in a LinearLayout.
                this.params = ((LinearLayout.LayoutParams) this.buttons[i].getLayoutParams());
                this.params.height = this.buttonHeight;
                this.buttons[i].setLayoutParams(this.params);

                this.buttons[i].setSoundEffectsEnabled(!this.settings.isSoundDisabled());

                // Shuffled tag: label digit and permutation value; unshuffled tag: slot index and
                // permutation value. onKeyPressed reads the first part.
                if (this.shuffled) {
                    this.buttons[i].setTag(makeTag(permVal, permutation[i]));
                    NFilterLOG.i(FlagStorage.decodeString(const_.S1(2360)), NFilterTO.xorDecode(const_.S1(2369)) + permutation[i]);
                } else {
                    this.buttons[i].setTag(makeTag(i, permutation[i]));
                    NFilterLOG.i(FlagStorage.decodeString(const_.S1(2360)), NFilterTO.xorDecode(const_.S1(2370)) + i);
                }

                // Exact class match, so subclasses of NFilterButton do not get the talkback
                // settings.
                if (this.buttons[i].getClass() == NFilterButton.class) {
                    ((NFilterButton) this.buttons[i]).setUseTalkbackViaSpeaker(this.talkbackEnabled);
                    ((NFilterButton) this.buttons[i]).setNoHeadsetDescription(this.noHeadsetDescription);
                }

                // Press-image mode uses a touch listener instead of a click listener; both capture
                // this permutation, so a new order needs this method to run again.
                if (this.settings.isPressImageEnabled())
                {
                    this.buttons[i].setOnTouchListener(new KeyTouchListener3(this, permutation));
                } else {
                    this.buttons[i].setOnClickListener(new KeyClickListener(this, permutation));
                }

                try {
                    this.buttons[i].setImageResource(resId);
                    if (this.backgroundResId > 0)
                        this.buttons[i].setBackgroundResource(this.backgroundResId);
                    // Default image mode overrides the background set just above.
                    if (this.settings.isDefaultImageMode()) {
                        this.buttons[i].setBackgroundResource(getIdentifierId(FlagStorage.decodeString(""), NFilterResIds.drawable));
                    }
                } catch (Exception localOutOfMemoryError) {
                    Log.i(NFilterTO.xorDecode(const_.S1(2371)), FlagStorage.decodeString(const_.S1(2372)) + localOutOfMemoryError);
                    NFilterLOG.i(NFilterTO.xorDecode(const_.S1(2357)), FlagStorage.decodeString(const_.S1(2373)) + i);
                }
            } else {
                NFilterLOG.i(FlagStorage.decodeString(const_.S1(2360)), NFilterTO.xorDecode(const_.S1(2365)) + imagePrefix + permVal);
            }
        }
    }

    /**
     * Relabels the buttons with a new order; with refresh it also discards all held keys (parts
     * null, bytes -1, length 0). Listeners are always notified with focus 0, so a refresh reaches
     * them as an empty entry. A null permutation does nothing, not even notify.
     */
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

    /**
     * With a custom top toolbar this does nothing and the button keeps its layout size.
     */
    private void setButtonSize(ImageButton button, int width, int height)
    {
        if (this.settings.isCustomTopToolbar()) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = button.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        button.setLayoutParams(layoutParams);
    }

    /**
     * Sizes the top title bar and its pre, next and done buttons. Each title button defaults to
     * half the layout width by key height minus 10, e.g. width 1080 and key height 150 give 540 by
     * 140; a per-button layout string of two integers split on a decoded separator replaces this.
     */
    private void applyLayout(ScreenLayout layout)
    {
        int titleButtonWidth;
        int titleButtonHeight;
        int width = layout.getWidth();
        if (this.settings.getKeyHeight() == 0) {
            titleButtonHeight = layout.getButtonSize();
        } else {
            titleButtonHeight = this.settings.getKeyHeight();
        }
        titleButtonWidth = width / 2;
        titleButtonHeight -= 10;

        RelativeLayout titleBar = null;
        if(!this.settings.isActivityLayout())
        {
             titleBar = (RelativeLayout)this.keypadLayout.findViewById(this.resources.getIdentifier(NFilterTO.xorDecode(const_.S1(2317)), FlagStorage.decodeString(const_.S1(2318)), this.packageName));
        }
        else
        {
            titleBar = (RelativeLayout)this.findViewById(resources.getIdentifier(NFilterTO.xorDecode(const_.S1(2317)), FlagStorage.decodeString(const_.S1(2318)), packageName));
        }

        // Without a top layout the title bar is hidden and nothing else here runs.
        if(!this.viewTopLayoutable)
        {
            titleBar.setVisibility(View.GONE);
            return;
        }

        if(!this.settings.isCustomTopToolbar())
        {
            LinearLayout.LayoutParams titleBarParams = (LinearLayout.LayoutParams)titleBar.getLayoutParams();
            if (this.activityMode) {
                // Bar height is the settings value, or twice the status bar height when that is 0,
                // e.g. 2 * 63 = 126; the activity or the context supplies the status bar height.
                titleBarParams.height = (this.settings.getTopToolbarHeight() == 0 ? 2 * NFilterUtils.getStatusBarHeight(this.activity) : this.settings.getTopToolbarHeight());
            } else {
                titleBarParams.height = (this.settings.getTopToolbarHeight() == 0 ? 2 * NFilterUtils.getStatusBarHeight(this.context) : this.settings.getTopToolbarHeight());
            }
            titleBar.setLayoutParams(titleBarParams);
        }

        ImageButton titleButton = null;

        if(!this.settings.isActivityLayout())
        {
            titleButton = (ImageButton)this.keypadLayout.findViewById(this.resources.getIdentifier(NFilterTO.xorDecode(const_.S1(2319)), FlagStorage.decodeString(const_.S1(2318)), this.packageName));
        }
        else
        {
            titleButton = (ImageButton)this.findViewById(resources.getIdentifier(NFilterTO.xorDecode(const_.S1(2319)), FlagStorage.decodeString(const_.S1(2318)), packageName));
        }

        if (titleButton != null)
        {
            titleButton.setOnClickListener(new SecureKeypadViewPreFocusClickListener(this));
            if (this.settings.getPreButtonLayout() == null) {
                setButtonSize(titleButton, titleButtonWidth, titleButtonHeight);
            } else {
                // The string needs two integer parts; Integer.parseInt throws
                // NumberFormatException on anything else.
                String[] sizeParts = this.settings.getPreButtonLayout().split(NFilterTO.xorDecode(const_.S1(2320)));
                setButtonSize(titleButton, Integer.parseInt(sizeParts[0]), Integer.parseInt(sizeParts[1]));
            }
            if (this.settings.isDefaultImageMode()) {
                titleButton.setImageResource(getIdentifierId(FlagStorage.decodeString(const_.S1(2321)), NFilterResIds.drawable));
            }
        }

        if(!this.settings.isActivityLayout())
        {
            titleButton = (ImageButton)this.keypadLayout.findViewById(this.resources.getIdentifier(NFilterTO.xorDecode(const_.S1(2322)), FlagStorage.decodeString(const_.S1(2318)), this.packageName));
        }
        else
        {
            titleButton = (ImageButton)this.findViewById(resources.getIdentifier(NFilterTO.xorDecode(const_.S1(2322)), FlagStorage.decodeString(const_.S1(2318)), packageName));
        }

        if (titleButton != null)
        {
            // Only this block catches NullPointerException, so a failure here still leaves the
            // image step below to run.
            try {
                titleButton.setOnClickListener(new SecureKeypadViewNextFocusClickListener(this));
                if (this.settings.getNextButtonLayout() == null) {
                    setButtonSize(titleButton, titleButtonWidth, titleButtonHeight);
                } else {
                    String[] sizeParts = this.settings.getNextButtonLayout().split(NFilterTO.xorDecode(const_.S1(2320)));
                    setButtonSize(titleButton, Integer.parseInt(sizeParts[0]), Integer.parseInt(sizeParts[1]));
                }
            } catch (NullPointerException localNullPointerException1) {
            }

            if (this.settings.isDefaultImageMode()) {
                titleButton.setImageResource(getIdentifierId(FlagStorage.decodeString(const_.S1(2323)), NFilterResIds.drawable));
            }
        }

        if(!this.settings.isActivityLayout())
        {
            titleButton = (ImageButton)this.keypadLayout.findViewById(this.resources.getIdentifier(NFilterTO.xorDecode(const_.S1(2324)), FlagStorage.decodeString(const_.S1(2318)), this.packageName));
        }
        else
        {
            titleButton = (ImageButton)this.findViewById(resources.getIdentifier(NFilterTO.xorDecode(const_.S1(2324)), FlagStorage.decodeString(const_.S1(2318)), packageName));
        }

        if (titleButton != null)
        {
            titleButton.setOnClickListener(new SecureKeypadViewDoneFocusClickListener(this));
            if (this.settings.getDoneButtonLayout() == null) {
                setButtonSize(titleButton, titleButtonWidth, titleButtonHeight);
            } else {
                String[] sizeParts = this.settings.getDoneButtonLayout().split(NFilterTO.xorDecode(const_.S1(2320)));
                setButtonSize(titleButton, Integer.parseInt(sizeParts[0]), Integer.parseInt(sizeParts[1]));
            }
            if (this.settings.isDefaultImageMode())
                titleButton.setImageResource(getIdentifierId(FlagStorage.decodeString(const_.S1(2325)), NFilterResIds.drawable));
        }
    }

    /**
     * Finds the backspace, replace and shuffle buttons and skips each one that is absent. Reads
     * buttonHeight, so it must run after initialize has set it.
     */
    private void setupControlButtons()
    {
        if(!this.settings.isActivityLayout())
        {
            this.backspaceButton = this.keypadLayout.findViewById(this.resources.getIdentifier(NFilterTO.xorDecode(const_.S1(2327)), FlagStorage.decodeString(const_.S1(2326)), this.packageName));
        }
        else
        {
            this.backspaceButton = (ImageButton)findViewByName(NFilterTO.xorDecode(const_.S1(2327)));
        }

        if (this.backspaceButton != null)
        {
            // The content description is chosen by comparing the system language with a decoded
            // code.
            if (NFilterUtils.getInstance().getSystemLanguage(this.context).equals(FlagStorage.decodeString(const_.S1(2329))))
                this.backspaceButton.setContentDescription(NFilterTO.xorDecode(const_.S1(2330)));
            else {
                this.backspaceButton.setContentDescription(FlagStorage.decodeString(const_.S1(2331)));
            }
            this.backspaceButton.setSoundEffectsEnabled(!this.settings.isSoundDisabled());

            // Delete drawables: [0] is the image and [1] the background, each applied only when
            // its resolved id is positive.
            int resid = getIdentifierId(this.settings.getDeleteButtonDrawables()[0], NFilterResIds.drawable);
            if (resid > 0) {
                this.backspaceButton.setImageResource(resid);
            }
            resid = getIdentifierId(this.settings.getDeleteButtonDrawables()[1], NFilterResIds.drawable);
            if (resid > 0) {
                this.backspaceButton.setBackgroundResource(resid);
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.backspaceButton.getLayoutParams();
            params.height = this.buttonHeight;
            this.backspaceButton.setLayoutParams(params);

            // Backspace gets click, long-click and touch listeners; clearListeners removes all
            // three.
            this.backspaceButton.setOnClickListener(new SecureKeypadViewBackspaceClickListener(this));
            this.backspaceButton.setOnLongClickListener(new SecureKeypadViewLongClickListener(this));
            this.backspaceButton.setOnTouchListener(new TouchReleaseListener(this));
            if (this.settings.isDefaultImageMode()) {
                resid = getIdentifierId(NFilterTO.xorDecode(const_.S1(2328)), NFilterResIds.drawable);
                this.backspaceButton.setBackgroundResource(resid);
            }
        }

        if(!this.settings.isActivityLayout())
        {
            this.replaceButton =this.keypadLayout.findViewById(this.resources.getIdentifier(FlagStorage.decodeString(const_.S1(2332)), NFilterTO.xorDecode(const_.S1(2333)), this.packageName));
        }
        else
        {
            this.replaceButton = (ImageButton)findViewByName(FlagStorage.decodeString(const_.S1(2332)));
        }

        if (this.replaceButton != null)
        {
            if (NFilterUtils.getInstance().getSystemLanguage(this.context).equals(NFilterTO.xorDecode(const_.S1(2334))))
                this.replaceButton.setContentDescription(FlagStorage.decodeString(const_.S1(2335)));
            else {
                this.replaceButton.setContentDescription(NFilterTO.xorDecode(const_.S1(2336)));
            }
            this.replaceButton.setSoundEffectsEnabled(!this.settings.isSoundDisabled());
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.replaceButton.getLayoutParams();
            params.height = this.buttonHeight;
            this.replaceButton.setLayoutParams(params);

            int resid = getIdentifierId(this.settings.getReplaceButtonDrawables()[0], NFilterResIds.drawable);
            if (resid > 0) {
                this.replaceButton.setImageResource(resid);
            }
            resid = getIdentifierId(this.settings.getReplaceButtonDrawables()[1], NFilterResIds.drawable);
            if (resid > 0) {
                this.replaceButton.setBackgroundResource(resid);
            }
            this.replaceButton.setOnClickListener(new SecureKeypadViewReplaceClickListener(this));
            if (this.settings.isDefaultImageMode())
                this.replaceButton.setBackgroundResource(getIdentifierId(FlagStorage.decodeString(const_.S1(2337)), NFilterResIds.drawable));
        }

        if(!this.settings.isActivityLayout())
        {
            this.shuffleButton = this.keypadLayout.findViewById(this.resources.getIdentifier(NFilterTO.xorDecode(const_.S1(2338)), FlagStorage.decodeString(const_.S1(2326)), this.packageName));
        }
        else
        {
            this.shuffleButton = (Button)this.findViewByName(NFilterTO.xorDecode(const_.S1(2338)));
        }

        if (this.shuffleButton != null)
        {
            if (NFilterUtils.getInstance().getSystemLanguage(this.context).equals(FlagStorage.decodeString(const_.S1(2329))))
                this.shuffleButton.setContentDescription(NFilterTO.xorDecode(const_.S1(2339)));
            else {
                this.shuffleButton.setContentDescription(FlagStorage.decodeString(const_.S1(2340)));
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.shuffleButton.getLayoutParams();
            params.height = this.buttonHeight;
            this.shuffleButton.setLayoutParams(params);

            this.shuffleButton.setSoundEffectsEnabled(!this.settings.isSoundDisabled());
            // The shuffle control is a text Button: replace drawable [0] becomes its text when
            // non-empty and [1] its background.
            if ((this.settings.getReplaceButtonDrawables()[0] != null) && (!this.settings.getReplaceButtonDrawables()[0].equals(""))) {
                this.shuffleButton.setText(this.settings.getReplaceButtonDrawables()[0]);
            }
            int resid = getIdentifierId(this.settings.getReplaceButtonDrawables()[1], NFilterResIds.drawable);
            if (resid > 0) {
                this.shuffleButton.setBackgroundResource(resid);
            }
            this.shuffleButton.setOnClickListener(new SecureKeypadViewShuffleClickListener(this));
            if (this.settings.isDefaultImageMode())
                this.shuffleButton.setBackgroundResource(getIdentifierId(NFilterTO.xorDecode(const_.S1(2328)), NFilterResIds.drawable));
        }
    }

    /**
     * Detaches the listeners from every button so the views hold no reference to this keypad, then
     * lets the base class clear its own.
     */
    @Override
    public void clearListeners() {
        for(int i = 0; i < this.buttons.length; i++)
        {
            if (this.buttons[i] == null)
                continue;
            this.buttons[i].setOnClickListener(null);
            this.buttons[i].setOnTouchListener(null);
        }
        if (this.replaceButton != null) {
            this.replaceButton.setOnClickListener(null);
        }
        if (this.shuffleButton != null) {
            this.shuffleButton.setOnClickListener(null);
        }
        if (this.backspaceButton != null) {
            this.backspaceButton.setOnTouchListener(null);
            this.backspaceButton.setOnLongClickListener(null);
            this.backspaceButton.setOnClickListener(null);
        }
        super.clearListeners();
    }

    @Override
    public void onDelete() {
        backspace();
    }

    /**
     * Removes the last key from all three buffers and from licenseChecker, rebuilds the decoy
     * string and notifies. With no keys held it only notifies.
     */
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
        // deleting is set only when the row count is non-zero; the next key press clears it.
        if (this.settings.getRowCount() != 0) {
            this.deleting = true;
        }

        String encodedValue = "";
        // Slots 0 to entryLength-1 were filled by onKeyPressed, so the joined string equals the
        // one from before the last press.
        while (i < this.entryLength) {
            if (!this.entryParts[i].equals(null))
                encodedValue = encodedValue + this.entryParts[i];
            else {
                NFilterLOG.i(FlagStorage.decodeString(const_.S1(2374)), NFilterTO.xorDecode(const_.S1(2375)));
            }
            i++;
        }
        // One removeLast per removed key keeps the randomizer's record in step with entryLength.
        this.licenseChecker.removeLast();
        this.settings.setEncodedValue(encodedValue.getBytes());
        notifyListeners(0L);
    }

    /**
     * In embedded mode searches keypadLayout for the identifier of name under a decoded resource
     * type; in activity layout defers to the base class.
     */
    @Override
    public View findViewByName(String name)
    {
        View view;
        if(!this.settings.isActivityLayout())
        {
            view = this.keypadLayout.findViewById(this.resources.getIdentifier(name, FlagStorage.decodeString(const_.S1(2376)), this.packageName));
        }
        else
        {
            view= super.findViewByName(name);
        }
        return view;
    }

    /**
     * Recycles each key button view and drops listeners and animation from the keypad layout;
     * release runs in finally, so the buffers are wiped even when a step throws.
     */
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
    public void onPrepare(ScreenLayout layout) {
        applyLayout(layout);
    }

    /**
     * Nulls the decoy strings, zeroes the bytes before dropping them, nulls buttons and separator,
     * then calls the base release. Key handling after this would dereference the nulled arrays, so
     * it is the last call on the view.
     */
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

    /**
     * Fresh empty buffers sized to the maximum length, count zero and a randomizer reset; buttons
     * and listener wiring stay as they are.
     */
    @Override
    public void reset() {
        this.entryParts = new String[this.permutationSize];
        this.entryBytes = new byte[this.permutationSize];
        this.entryLength = 0;
        this.licenseChecker.reset();
    }

    /**
     * Returns false when the license check fails or the custom foreground list has the wrong size
     * (finishing with NOT_MATCHED_SIZE). Otherwise finds the keypad layout and sets its size,
     * margin and clickability, sets buttonHeight, then runs applyLayout, setupControlButtons,
     * generatePermutation and updateKeys with refresh, since these later steps read keypadLayout
     * and buttonHeight.
     */
    @Override
    public boolean initialize(ScreenLayout layout)
    {
        if(!checkLicense())
        {
            return false;
        }

        if((this.foregroundDrawableNames != null) && (this.foregroundDrawableNames.size() != keyCount)) {
            Log.e(NFilterTO.xorDecode(const_.S1(2377)), FlagStorage.decodeString(const_.S1(2378)) + this.foregroundDrawableNames.size());
            finishWithResult(NFilter.NOT_MATCHED_SIZE);
            return false;
        }

        int layoutId = 0;
        int[] permutation;

        // The keypad mode selects which layout resource to look up; layoutId is used only in
        // activity layout.
        if (this.settings.getKeypadMode().equals(NFilterTO.xorDecode(const_.S1(2379))))
        {
            layoutId = this.resources.getIdentifier(FlagStorage.decodeString(const_.S1(2381)), NFilterTO.xorDecode(const_.S1(2380)), this.packageName);
            if (layoutId == 0)
                NFilterLOG.i(FlagStorage.decodeString(const_.S1(2382)), NFilterTO.xorDecode(const_.S1(2383)));
        }
        else
        {
            layoutId = this.resources.getIdentifier(FlagStorage.decodeString(const_.S1(2384)), NFilterTO.xorDecode(const_.S1(2380)), this.packageName);
            if (layoutId == 0) {
                NFilterLOG.i(FlagStorage.decodeString(const_.S1(2385)), NFilterTO.xorDecode(const_.S1(2386)));
            }
        }

        NFilterLOG.i(FlagStorage.decodeString(const_.S1(2387)), NFilterTO.xorDecode(const_.S1(2388)) + layoutId);

        if (!this.settings.isActivityLayout())
        {
            this.keypadLayout = ((LinearLayout)this.settings.getKeypadView());

            // Embedded without a top layout, the keypad is four rows high. Portrait rows use the
            // key height, or the button size when it is 0; landscape halves a set key height, so
            // 200 gives rows of 100 and a keypad of 400.
            if(!this.viewTopLayoutable)
            {
                if(layout.orientation == Configuration.ORIENTATION_PORTRAIT)
                {
                    layout.getHeight();
                    int h = this.settings.getKeyHeight() == 0 ? layout.getButtonSize() : this.settings.getKeyHeight();
                    LinearLayout.LayoutParams keypadParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 4 * h);
                    this.keypadLayout.setLayoutParams(keypadParams);
                }
                else
                {
                    layout.getHeight();
                    int h = this.settings.getKeyHeight() == 0 ? layout.getButtonSize() : this.settings.getKeyHeight() / 2;
                    LinearLayout.LayoutParams keypadParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 4 * h);
                    this.keypadLayout.setLayoutParams(keypadParams);
                }
            }
        }
        else
        {
            this.keypadLayout = ((LinearLayout)findViewById(layoutId));
        }

        // When settings are ready and the mode differs from a second decoded mode, the top margin
        // becomes minus the window decor height, shifting the keypad up by a full window height.
        if (!this.settings.getKeypadMode().equals(FlagStorage.decodeString(const_.S1(2389)))) {
            if (this.settings.isReady()) {
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams)this.keypadLayout.getLayoutParams();
                marginParams.topMargin = (-this.activity.getWindow().getDecorView().getHeight());
                this.keypadLayout.setLayoutParams(marginParams);
            }
        }

        NFilterLOG.i(NFilterTO.xorDecode(const_.S1(2390)), FlagStorage.decodeString(const_.S1(2391)) + !this.parentViewClickable);
        // In the first mode or with a clickable parent, the keypad is made clickable only when the
        // parent is clickable and the mode is not the second one; otherwise it takes
        // parentViewClickable and a transparent background.
        if ((this.settings.getKeypadMode().equals(NFilterTO.xorDecode(const_.S1(2379)))) || (this.parentViewClickable))
        {
            if ((!this.settings.getKeypadMode().equals(FlagStorage.decodeString(const_.S1(2389)))) && (this.parentViewClickable)) {
                this.keypadLayout.setClickable(this.parentViewClickable);
            }
        }
        else
        {
            this.keypadLayout.setClickable(this.parentViewClickable);
            this.keypadLayout.setBackgroundColor(Color.TRANSPARENT);
        }
        // Tapping the background dismisses only when the parent is clickable and closeOnBackground
        // is set.
        if ((this.parentViewClickable) && (this.closeOnBackground)) {
            this.keypadLayout.setOnClickListener(new SecureKeypadViewDismissClickListener(this));
        }
        if (this.settings.getKeyHeight() == 0)
            this.buttonHeight = layout.getButtonSize();
        else {
            this.buttonHeight = this.settings.getKeyHeight();
        }
        applyLayout(layout);
        setupControlButtons();
        permutation = generatePermutation();
        updateKeys(permutation, true);

        return true;
    }

    /**
     * Public form of generatePermutation with the same behavior: up to five retries with a fresh
     * KeyRandomizer, each byte masked with 0xFF, and zeros if every try fails.
     */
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

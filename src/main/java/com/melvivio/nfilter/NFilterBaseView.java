/*
 * Holds the state and helpers shared by a keypad view. init copies layout and display options out
 * of NFilterSettings and decides whether views are looked up in an Activity or in the settings'
 * anchor ViewGroup; every later lookup, size calculation and result delivery follows that choice.
 * checkLicense runs checkPermissions and then the configured checks, and it reports failures
 * through finishWithResult, which either finishes the activity with an error extra or notifies
 * registered listeners and hides the view. A WeakMessageHandler drives a self-repeating delete
 * through onMessage. release tears the shared state down and must come last.
 */
package com.melvivio.nfilter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melvivio.nfilter.command.view.NFilterExceptionListener;
import com.melvivio.nfilter.command.view.NFilterOnClickListener;
import com.melvivio.nfilter.command.view.NFilterTO;
import com.melvivio.nfilter.util.NFilterLOG;
import com.cyvinix.const_;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Vector;

public class NFilterBaseView implements MessageObserver {
    public final int mode = 0;
    public Context context = null;
    public Activity activity = null;
    public String packageName = null;
    public Resources resources = null;
    public NFilterSettings settings = null;
    /**
     * Callbacks that finishWithResult notifies in insertion order. registerClickListener adds to
     * this list, and release empties it and then drops it.
     */
    public Vector<NFilterOnClickListener> listeners;
    public NFilterOnClickListener clickListener;
    public NFilterExceptionListener exceptionListener;
    public AlertDialog dialog = null;
    public String backgroundDrawableName = null;
    /**
     * Created in init with this object as observer, and it carries the message-0 loop handled in
     * onMessage.
     */
    public WeakMessageHandler handler = null;
    /**
     * True when the settings ask for an activity layout. In that case activity is set and
     * container is null; otherwise container is the settings' anchor view and activity is null.
     * Every view lookup branches on this flag.
     */
    public boolean activityMode = true;
    public ViewGroup container = null;
    public boolean parentViewClickable = false;
    public boolean viewTopLayoutable = true;
    public boolean bottomDoneButtonVisible = true;
    public boolean bottomReplaceButtonVisible = true;
    public boolean bottomDeleteButtonVisible = true;
    public boolean bottonDeleteButtonChange = false;
    public boolean closeOnBackground = false;
    /**
     * A value of 0 makes computeSize and computeBaseSize fall back to button size minus the status
     * bar height, unless the layout height is 0 or less.
     */
    public int maxKeyPadHeight = 0;
    public int marginHeight = 0;
    public boolean logEnabled = false;
    public HashMap<Integer, String> foregroundDrawableNames = null;
    /**
     * Created by checkLicense and released by release when present.
     */
    public KeyRandomizer licenseChecker = null;
    public ImageButton[] buttons = null;
    /**
     * Two drawable names each. init replaces both arrays with the ones from settings.
     */
    public String[] replaceButtonDrawables = new String[2];
    public String[] deleteButtonDrawables = new String[2];

    /**
     * An empty package name makes init use the context's own package name.
     */
    public NFilterBaseView(Context context, NFilterSettings settings) {
        init(context, "", settings);
    }

    public NFilterBaseView(Context context, String packageName, NFilterSettings settings) {
        init(context, packageName, settings);
    }

    /**
     * Builds a dialog with one positive button, whose listener is a ConfirmDialogListener bound to
     * this view.
     */
    private AlertDialog createAlertDialog(String title, String message) {
        return new AlertDialog.Builder(this.context).setTitle(title).setMessage(message).setPositiveButton(StringDecoder.xorDecode(const_.S2(3106)), new ConfirmDialogListener(this)).create();
    }

    /**
     * Unboxes element by element. A null element would throw NullPointerException, but
     * parseDigitBytes only passes non-null values.
     */
    private byte[] toPrimitiveBytes(Byte[] boxed) {
        byte[] result = new byte[boxed.length];
        for (int index = 0; index < boxed.length; index++) {
            result[index] = boxed[index];
        }
        return result;
    }

    // Repeats the delete key while it is held (handler message 0).
    public void onRefresh() {
        onDelete();
    }

    /**
     * Returns the size per row. It takes the keypad height cap, clamps it when it reaches the
     * layout height, and divides it by divisor. For example, cap 1200, layout height 1000, offset
     * 100, margin 50 and divisor 4 give (1000-100-50)/4 = 212. A zero size falls back to button
     * size minus the status bar height. divisor must be non-zero whenever size is.
     */
    public int computeBaseSize(ScreenLayout layout, int divisor, int offset) {
        int size = this.maxKeyPadHeight;
        if (size >= layout.getHeight()) {
            size = layout.getHeight() - offset - this.marginHeight;
        }
        if (size != 0) {
            return size / divisor;
        }
        return layout.getButtonSize() - this.settings.getStatusBarHeight();
    }

    /**
     * Finds the RelativeLayout named id in the activity or the container and returns the height
     * from its LayoutParams. It returns 0 when viewTopLayoutable is off. The view's parent must
     * use LinearLayout params, or the cast throws.
     */
    public int getLayoutHeight(String id) {
        RelativeLayout rl;
        if (activityMode)
            rl = (RelativeLayout) activity.findViewById(resources.getIdentifier(id, FlagStorage.decodeString(const_.S2(3107)), packageName));
        else
            rl = (RelativeLayout) container.findViewById(resources.getIdentifier(id, StringDecoder.xorDecode(const_.S2(3108)), packageName));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl.getLayoutParams();
        return this.viewTopLayoutable ? layoutParams.height : 0;
    }

    /**
     * settings, handler and listeners are dereferenced without null checks, so a second call to
     * release throws NullPointerException. All fields used by the other methods are nulled
     * afterwards.
     */
    public void release() {
        this.context = null;
        this.resources = null;
        this.activity = null;
        this.settings.recycle();
        this.settings = null;
        if (this.licenseChecker != null) {
            this.licenseChecker.release();
        }
        this.licenseChecker = null;
        this.handler.clear();
        this.handler = null;
        this.listeners.removeAllElements();
        this.listeners = null;
        this.dialog = null;
    }

    /**
     * Error 985 is reported through finishWithResult, and false is returned, only when the first
     * permission is not granted (a non-zero result) and the second is denied (-1,
     * PERMISSION_DENIED).
     */
    public boolean checkPermissions() {
        if ((this.context.checkCallingOrSelfPermission(StringDecoder.xorDecode(const_.S2(3109))) != 0) && (this.context.checkCallingOrSelfPermission(FlagStorage.decodeString(const_.S2(3110))) == -1)) {
            finishWithResult(985);
            return false;
        }
        return true;
    }

    /**
     * Encrypts value with the NFilterCipher singleton under a fixed key string from xorDecode and
     * returns getBytes() of the result.
     */
    public byte[] getSecureBytes(String value) {
        return NFilterCipher.getInstance().encrypt(StringDecoder.xorDecode(const_.S2(3111)), value).getBytes();
    }

    public void onPause() {
    }

    /**
     * Draws from [0, bound) until the value differs from excluded. For example, bound 10 and
     * excluded 3 can return any of the other nine values. bound must be positive, and with bound 1
     * and excluded 0 the loop never returns.
     */
    public int randomExcluding(int bound, int excluded) {
        Random random = new Random();
        while (true) {
            int value = random.nextInt(bound);
            if (value != excluded)
                return value;
        }
    }

    /**
     * Works like computeBaseSize with two differences. It adds one row to divisor when
     * viewTopLayoutable is on and the settings tag differs from one decoded value, and it uses the
     * divided size only in portrait; landscape or a zero size use the button-size fallback. For
     * example, cap 900 and layout height 1000 keep size 900, divisor 4 becomes 5, and portrait
     * gives 180.
     */
    public int computeSize(ScreenLayout layout, int divisor, int offset) {
        int size = this.maxKeyPadHeight;
        NFilterLOG.i(StringDecoder.xorDecode(const_.S2(3112)), new StringBuilder().insert(0, FlagStorage.decodeString(const_.S2(3113))).append(this.maxKeyPadHeight).toString());
        if (size >= layout.getHeight())
            size = layout.getHeight() - offset - this.marginHeight;
        if ((this.viewTopLayoutable) && (!this.settings.getTag().equals(StringDecoder.xorDecode(const_.S2(3114)))))
            divisor++;
        int result;
        if ((size != 0) && (layout.orientation == Configuration.ORIENTATION_PORTRAIT))
            result = size / divisor;
        else
            result = layout.getButtonSize() - this.settings.getStatusBarHeight();
        // The log lines below record offset, the adjusted divisor and the result under one tag.
        String logTag = const_.S2(3115);
        NFilterLOG.i(FlagStorage.decodeString(logTag), new StringBuilder().insert(0, StringDecoder.xorDecode(const_.S2(3116))).append(offset).toString());
        NFilterLOG.i(FlagStorage.decodeString(logTag), new StringBuilder().insert(0, StringDecoder.xorDecode(const_.S2(3117))).append(divisor).toString());
        NFilterLOG.i(FlagStorage.decodeString(logTag), new StringBuilder().insert(0, StringDecoder.xorDecode(const_.S2(3118))).append(result).toString());
        return result;
    }

    /**
     * Finds a LinearLayout whose resource name is a decoded prefix followed by name, in the
     * activity or the container, and returns its top margin plus its bottom margin. Its parent
     * must use LinearLayout params.
     */
    public int getMarginSum(String name) {
        String layoutName = new StringBuilder().insert(0, FlagStorage.decodeString(const_.S2(3119))).append(name).toString();
        LinearLayout layout = this.activityMode ? (LinearLayout) this.activity.findViewById(this.resources.getIdentifier(layoutName, StringDecoder.xorDecode(const_.S2(3120)), this.packageName)) : (LinearLayout) this.container.findViewById(this.resources.getIdentifier(layoutName, FlagStorage.decodeString(const_.S2(3121)), this.packageName));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
        return layoutParams.bottomMargin + layoutParams.topMargin;
    }

    /**
     * Null or empty names give 0 without a lookup. Otherwise the enum constant's name is the
     * resource type, and Resources.getIdentifier also returns 0 when nothing matches.
     */
    public int getIdentifierId(String name, NFilterResIds type) {
        return ((name == null) || (name.equals(""))) ? 0 : this.resources.getIdentifier(name, type.name(), this.packageName);
    }

    public View findViewById(int id) {
        return this.activityMode ? this.activity.findViewById(id) : this.container.findViewById(id);
    }

    public View findViewByName(String name) {
        return this.activityMode ? this.activity.findViewById(getIdentifierId(name, NFilterResIds.id)) : this.container.findViewById(getIdentifierId(name, NFilterResIds.id));
    }

    /**
     * Prefers the listener from settings and otherwise casts context. If the cast fails, it only
     * logs and returns whatever exceptionListener already held, which can be null.
     */
    public NFilterExceptionListener resolveExceptionListener() {
        try {
            if (this.settings.getExceptionListener() == null) {
                this.exceptionListener = (NFilterExceptionListener) this.context;
            } else {
                this.exceptionListener = this.settings.getExceptionListener();
            }
        } catch (ClassCastException e) {
            NFilterLOG.i(StringDecoder.xorDecode(const_.S2(3122)), FlagStorage.decodeString(const_.S2(3123)));
        }
        return this.exceptionListener;
    }

    /**
     * Resolves a clip item to text in this order: its text, then the content behind its URI, then
     * its intent as an intent-scheme URI. If none of these exists, it returns an empty string.
     */
    public CharSequence readItemText(Context context, ClipData.Item item) {
        CharSequence text = item.getText();
        if (text != null) {
            return text;
        }
        Uri uri = item.getUri();
        if (uri != null) {
            FileInputStream fis = null;
            try {
                // The stream is opened through the content resolver with a type filter from
                // xorDecode. A FileNotFoundException falls through to returning the URI string
                // itself.
                fis = context.getContentResolver().openTypedAssetFileDescriptor(uri, StringDecoder.xorDecode(""), null).createInputStream();
                InputStreamReader reader = new InputStreamReader(fis, FlagStorage.decodeString(""));
                StringBuilder builder = new StringBuilder(128);
                char[] buffer = new char[8192];
                while (true) {
                    // Reads up to 8192 chars per call until read reports 0 or -1 at the end of the
                    // stream.
                    int read = reader.read(buffer);
                    if (read <= 0) {
                        return builder.toString();
                    }
                    builder.append(buffer, 0, read);
                }
            } catch (FileNotFoundException e) {
            } catch (IOException e) {
                // Other read errors return the exception's text in place of the clip content.
                Log.w(StringDecoder.xorDecode(""), FlagStorage.decodeString(""), e);
                return e.toString();
            } finally {
                if (fis != null)
                    try {
                        fis.close();
                    } catch (IOException e) {
                    }
            }
            return uri.toString();
        }
        Intent intent = item.getIntent();
        if (intent != null) {
            return intent.toUri(Intent.URI_INTENT_SCHEME);
        }
        return "";
    }

    public String readClipboardText(Context context) {
        // Before Honeycomb the legacy text clipboard is used, and an empty clipboard makes getText
        // return null, so toString throws.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(FlagStorage.decodeString(const_.S2(3124)));
            return clipboard.getText().toString();
        }
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(StringDecoder.xorDecode(const_.S2(3125)));
        context.getContentResolver();
        // From Honeycomb on, only the first item of the primary clip is read, and a missing clip
        // gives an empty string.
        ClipData primaryClip = clipboard.getPrimaryClip();
        if (primaryClip != null) {
            ClipData.Item item = primaryClip.getItemAt(0);
            item.getUri();
            return readItemText(context, item).toString();
        }
        return "";
    }

    public void onDetach() {
    }

    /**
     * Chooses how to deliver errorCode by the settings tag. For one tag it sets RESULT_CANCELED
     * with the code as an extra and finishes the activity. For another tag it notifies the
     * listeners and hides the view. Any other tag does nothing.
     */
    public void finishWithResult(int errorCode) {
        if (this.settings.getTag().equals(FlagStorage.decodeString(const_.S2(3126)))) {
            Intent intent = new Intent();
            intent.putExtra(StringDecoder.xorDecode(const_.S2(3127)), errorCode);
            this.activity.setResult(Activity.RESULT_CANCELED, intent);
            this.activity.finish();
            // The activity reference is dropped after finish so this view no longer holds the
            // finished activity.
            this.activity = null;
            return;
        }
        if (this.settings.getTag().equals(FlagStorage.decodeString(const_.S2(3128)))) {
            int count = this.listeners.size();
            int index = 0;
            while (index < count) {
                // Each listener gets its own NFilterTO carrying the code, so a listener that
                // changes the object cannot affect the next one.
                NFilterTO to = new NFilterTO();
                to.setErrorCode(errorCode);
                NFilterOnClickListener element = this.listeners.elementAt(index);
                index++;
                element.onNFilterClick(to);
            }
            // The hide runs later on the anchor view's queue, after every listener has returned.
            this.settings.getAnchorView().post(new HideViewTask(this));
        }
    }

    public void onStop() {
    }

    /**
     * Every other method assumes init has run. When isActivityLayout is true, context must be an
     * Activity because it is cast.
     */
    public void init(Context context, String packageName, NFilterSettings settings) {
        String tag = const_.S2(3129);
        this.context = context;
        if (!settings.isActivityLayout()) {
            this.activity = null;
            this.activityMode = false;
            this.container = (ViewGroup) settings.getAnchorView();
        } else {
            this.activity = ((Activity) context);
            this.activityMode = true;
            this.container = null;
        }
        this.packageName = ((packageName.equals("")) ? context.getPackageName() : packageName);
        this.resources = context.getResources();
        this.settings = settings;
        this.listeners = new Vector<NFilterOnClickListener>();
        this.parentViewClickable = settings.isParentViewClickable();
        this.viewTopLayoutable = settings.isViewTopLayoutable();
        this.bottomDoneButtonVisible = settings.isBottomDoneButtonVisible();
        this.bottomReplaceButtonVisible = settings.isBottomReplaceButtonVisible();
        this.bottomDeleteButtonVisible = settings.isBottomDeleteButtonVisible();
        this.bottonDeleteButtonChange = settings.isBottonDeleteButtonChange();
        this.closeOnBackground = settings.isBackgroundClickClose();
        this.maxKeyPadHeight = settings.getMaxKeyPadHeight();
        this.marginHeight = settings.getMarginHeight();
        this.logEnabled = settings.isLogEnabled();
        this.foregroundDrawableNames = settings.getForegroundDrawableNames();
        this.backgroundDrawableName = settings.getBackgroundDrawableName();
        this.replaceButtonDrawables = settings.getReplaceButtonDrawables();
        this.deleteButtonDrawables = settings.getDeleteButtonDrawables();
        this.handler = new WeakMessageHandler(this);
        // Debug-only dump of the settings values. Exceptions while building the two byte-array
        // lines are swallowed so that logging cannot stop init.
        if (NFilterLOG.debug) {
            try {
                NFilterLOG.i(StringDecoder.xorDecode(tag), new StringBuilder().insert(0, FlagStorage.decodeString("")).append(new String(settings.getEncodedValue())).toString());
            } catch (Exception e) {
            }
            NFilterLOG.i(StringDecoder.xorDecode(tag), new StringBuilder().insert(0, FlagStorage.decodeString(const_.S2(3130))).append(settings.getKeyName()).toString());
            NFilterLOG.i(StringDecoder.xorDecode(tag), new StringBuilder().insert(0, FlagStorage.decodeString(const_.S2(3131))).append(settings.getVersion()).toString());
            NFilterLOG.i(StringDecoder.xorDecode(tag), new StringBuilder().insert(0, FlagStorage.decodeString(const_.S2(3132))).append(settings.getTarget()).toString());
            NFilterLOG.i(StringDecoder.xorDecode(tag), new StringBuilder().insert(0, FlagStorage.decodeString(const_.S2(3133))).append(settings.getMode()).toString());
            NFilterLOG.i(StringDecoder.xorDecode(tag), new StringBuilder().insert(0, FlagStorage.decodeString(const_.S2(3134))).append(settings.getEncryptedText()).toString());

            try {
                NFilterLOG.i(StringDecoder.xorDecode(tag), new StringBuilder().insert(0, FlagStorage.decodeString("")).append(new String(settings.getEncryptedValue())).toString());
            } catch (Exception e) {
            }

            NFilterLOG.i(StringDecoder.xorDecode(tag), new StringBuilder().insert(0, FlagStorage.decodeString(const_.S2(3135))).append(settings.getKeyboardType()).toString());
            NFilterLOG.i(StringDecoder.xorDecode(tag), new StringBuilder().insert(0, FlagStorage.decodeString(const_.S2(3136))).append(this.viewTopLayoutable).toString());
            NFilterLOG.i(StringDecoder.xorDecode(tag), new StringBuilder().insert(0, FlagStorage.decodeString(const_.S2(3137))).append(this.parentViewClickable).toString());
            NFilterLOG.i(StringDecoder.xorDecode(tag), new StringBuilder().insert(0, FlagStorage.decodeString(const_.S2(3138))).append(this.bottomDoneButtonVisible).toString());
            NFilterLOG.i(StringDecoder.xorDecode(tag), new StringBuilder().insert(0, FlagStorage.decodeString(const_.S2(3139))).append(this.maxKeyPadHeight).toString());
            NFilterLOG.i(StringDecoder.xorDecode(tag), new StringBuilder().insert(0, FlagStorage.decodeString(const_.S2(3140))).append(this.marginHeight).toString());
            NFilterLOG.i(StringDecoder.xorDecode(tag), new StringBuilder().insert(0, FlagStorage.decodeString(const_.S2(3141))).append(this.logEnabled).toString());
            NFilterLOG.i(StringDecoder.xorDecode(tag), new StringBuilder().insert(0, FlagStorage.decodeString(const_.S2(3142))).append(settings.getPlatform()).toString());
            NFilterLOG.i(StringDecoder.xorDecode(tag), new StringBuilder().insert(0, FlagStorage.decodeString(const_.S2(3143))).append(settings.getLocale()).toString());
        }

    }

    /**
     * Message 0 performs one delete through onRefresh and then queues another message 0 at once,
     * so the delete repeats. Nothing in this method ends the loop, and other codes are ignored.
     */
    @Override
    public void onMessage(Message message) {
        if (message.what == 0) {
            onRefresh();
            this.handler.sendEmptyMessage(0);
        }
    }

    /**
     * Detaches the listeners, the animation and the drawing cache, and clears drawable callbacks
     * so the drawables no longer reference the view. view must be an ImageButton, or the cast
     * throws ClassCastException. Bitmap recycling, background clearing and removal from the parent
     * happen only when a background exists.
     */
    public void releaseButton(View view) throws Exception {
        view.setOnClickListener(null);
        view.setOnTouchListener(null);
        view.setOnLongClickListener(null);
        view.setAnimation(null);
        if (view.getDrawingCache() != null) {
            view.getDrawingCache().recycle();
            view.destroyDrawingCache();
        }
        ImageButton button = (ImageButton) view;
        if (button.getDrawable() != null) {
            button.getDrawable().setCallback(null);
        }
        if (button.getBackground() != null) {
            button.getBackground().setCallback(null);
            Drawable background = view.getBackground();
            if (background instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) background;
                if (bitmapDrawable.getBitmap() != null) {
                    // Recycling frees the bitmap's pixels, so any other view drawing the same
                    // bitmap can no longer use it.
                    bitmapDrawable.getBitmap().recycle();
                }
            }
            button.setBackgroundResource(0);
            // setBackground needs API 16, but this check is strictly greater than JELLY_BEAN (16),
            // so on API 16 only setBackgroundResource(0) runs.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                button.setBackground(null);
            }
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
    }

    public boolean initialize(ScreenLayout layout) {
        return false;
    }

    /**
     * Keeps only the characters that Character.isDigit accepts and casts each to one byte. For
     * example, "12-34" gives the bytes of '1', '2', '3' and '4'. Non-ASCII digits also pass
     * isDigit and keep only their low 8 bits. Null or empty input, and any exception, give an
     * empty array.
     */
    public byte[] parseDigitBytes(String value) {
        try {
            byte[] bytes = "".getBytes(FlagStorage.decodeString(""));
            if ((value != null) && (value.length() != 0)) {
                List<Byte> digits = new ArrayList<Byte>();
                char[] chars = value.toCharArray();
                int length = chars.length;
                for (int index = 0; index < length; index++) {
                    if (Character.isDigit(chars[index]))
                        digits.add(Byte.valueOf((byte) chars[index]));
                }
                bytes = toPrimitiveBytes(digits.toArray(new Byte[digits.size()]));
            }
            return bytes;
        } catch (Exception e) {
            return "".getBytes();
        }
    }

    public void destroy() {
        release();
    }

    /**
     * Uses the listener from settings and otherwise casts context, then appends the result to
     * listeners. A failed cast only logs and adds nothing. Each call appends again, so repeated
     * calls make finishWithResult notify the same listener more than once.
     */
    public void registerClickListener() {
        try {
            if (this.settings.getOnClickListener() == null) {
                this.clickListener = (NFilterOnClickListener) this.context;
            } else {
                this.clickListener = this.settings.getOnClickListener();
            }
            this.listeners.addElement(this.clickListener);
        } catch (ClassCastException e) {
            NFilterLOG.i(StringDecoder.xorDecode(const_.S2(3148)), FlagStorage.decodeString(const_.S2(3149)));
        }
    }

    /**
     * Returns false at once when checkPermissions fails, since that call has already reported the
     * error. It then creates a KeyRandomizer bound to the activity, or to null outside activity
     * mode. A non-empty encrypted text is verified; otherwise a non-empty encrypted value is
     * loaded; otherwise nothing is configured. Verification failure or missing data either shows
     * an alert, when shouldShowDialog is true, or reports 990, and then returns false.
     */
    public boolean checkLicense() {
        String keyName = const_.S2(3144);
        String decStr = const_.S2(3145);
        String tag = const_.S2(3146);
        String msg = const_.S2(3147);
        if (checkPermissions()) {
            if (activityMode) {
                licenseChecker = new KeyRandomizer(activity);
            } else {
                licenseChecker = new KeyRandomizer(null);
            }

            String licenseKey = settings.getEncryptedText();
            boolean isAlert = settings.shouldShowDialog();
            try {
                // A null encrypted text throws here, and a null encrypted value throws at the
                // length check. Both land in the NullPointerException branch, which fails the same
                // way as missing data.
                if (!licenseKey.equals("")) {
                    boolean bl = licenseChecker.verify(licenseKey);
                    if (!bl) {
                        if (isAlert) {
                            dialog = createAlertDialog(StringDecoder.xorDecode(""), FlagStorage.decodeString(msg));
                            dialog.show();
                        } else {
                            finishWithResult(990);
                        }
                        return false;
                    }
                    // finish is called only after a successful verify or load and before true is
                    // returned.
                    licenseChecker.finish();
                } else if (settings.getEncryptedValue().length > 0) {
                    licenseChecker.load(new String(settings.getEncryptedValue()));
                    licenseChecker.finish();
                } else {
                    licenseChecker.reset();
                    licenseChecker.finish();

                    Log.e(StringDecoder.xorDecode(tag), FlagStorage.decodeString(decStr));

                    if (isAlert) {
                        dialog = createAlertDialog(StringDecoder.xorDecode(keyName), FlagStorage.decodeString(msg));
                        dialog.show();
                    } else {
                        finishWithResult(990);
                    }

                    return false;
                }
            } catch (NullPointerException e) {
                Log.e(StringDecoder.xorDecode(tag), FlagStorage.decodeString(decStr));
                if (isAlert) {
                    dialog = createAlertDialog(StringDecoder.xorDecode(keyName), FlagStorage.decodeString(msg));
                    dialog.show();
                } else {
                    finishWithResult(990);
                }
                return false;
            }

            return true;
        }
        return false;
    }


    public void onPrepare(ScreenLayout layout) {
    }

    /**
     * This is what onRefresh, and so the message-0 loop, calls; here it does nothing.
     */
    public void onDelete() {
    }

    public void reset() {
    }

    public void clearListeners() {
    }

    public void onResume() {
    }


}

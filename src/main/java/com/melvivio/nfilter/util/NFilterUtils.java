/*
 * Static helpers for display size, status bar height, resource lookup by reflection, screen class
 * and platform level, plus a singleton wrapper around an NFilterCrypto object. The constructor
 * generates a key pair and derives the cipher's key from it. The instance methods then encrypt,
 * decrypt and hash through that shared cipher until reset releases it and clears the singleton.
 * The cipher and keys are static, so all callers share one key state, and getInstance must come
 * before any instance method.
 */
package com.melvivio.nfilter.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.melvivio.nfilter.FlagStorage;
import com.melvivio.nfilter.SecureEditLayout;
import com.melvivio.nfilter.NFilterCrypto;
import com.cyvinix.const_;

import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * title : NFilterUtils
 * description : Utility class for nFilter
 *
 */
public class NFilterUtils {

	/**
	 * Shared by all callers; null after reset until getInstance builds a new instance.
	 */
	private static NFilterCrypto cipher;
	private static NFilterUtils instance = null;

	private static byte[] publicKey;
	private static byte[] privateKey;

	/**
	 * keys[0] is kept as the private key and keys[1] as the public key, and both are passed to
	 * deriveKey once per instance.
	 */
	private NFilterUtils()
	{
		cipher = new NFilterCrypto();
		byte[][] keys = cipher.generateKeypair();
		this.privateKey = keys[0];
		this.publicKey = keys[1];

		cipher.deriveKey(privateKey,publicKey);
	}

	/**
	 * Each call builds a throwaway NFilterCrypto, so these static codecs work without getInstance
	 * and leave the shared cipher untouched.
	 */
	public static byte[] base64Decode(final String base64String){
		final NFilterCrypto cipher = new NFilterCrypto();
		return cipher.base64Decode(base64String);
	}

	public static String base64Encode(final byte[] bytes){
		final NFilterCrypto cipher = new NFilterCrypto();
		return cipher.base64Encode(bytes);
	}

	/**
	 * Scales by densityDpi over 160, so on a 480 dpi screen 10 dp becomes 30 px; convertPixelsToDp
	 * reverses the same ratio.
	 */
	@SuppressWarnings("unused")
	public static float convertDpToPixel(float dp, Context context) {
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		return dp * (metrics.densityDpi / 160f);
	}

	@SuppressWarnings("unused")
	public static float convertPixelsToDp(float px, Context context) {
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		return px / (metrics.densityDpi / 160f);
	}

	/**
	 * Loads a class named by the app package joined with className and reads the static int field
	 * named declaredField. A missing class or field, or any reflection error, returns 0.
	 */
	public static int findRClassforInt(Context context, String className, String declaredField) {

		int value_int = 0;
		try {
			Class rclass =  Class.forName(context.getPackageName()+ FlagStorage.decodeString("") +className);
			Field[] fields = rclass.getDeclaredFields();

			for (Field field : fields) {
				if(field.getName().equals(declaredField)){
					// For a static field the object argument is ignored, so any value works here.
					value_int = field.getInt(int.class);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return value_int;
	}

	/**
	 * Same lookup as above, but for an int array field; it returns null when nothing matches or
	 * reflection fails.
	 */
	public static int[] findRClassforIntArr(Context context, String className, String declaredField) {

		int[] value_intArr = null;
		try {
			Class rclass =  Class.forName(context.getPackageName()+ SecureEditLayout.xorDecode("") +className);
			Field[] fields = rclass.getDeclaredFields();

			for (Field field : fields) {
				if(field.getName().equals(declaredField)){
					value_intArr = (int[]) field.get(new int[0]);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return value_intArr;
	}

	public static synchronized NFilterUtils getInstance()
	{
		if(instance == null){
			instance = new NFilterUtils();
		}
		return instance;
	}
    /**
     * Returns the default display's size as {width, height} in pixels. A zero in either entry is
     * routed to the NullPointerException path, which logs and still returns the array, so callers
     * must handle zeros. The errors caught here leave any unset entries at 0.
     */
    public static int[] getRealDisplaySize(Context context) {
        int[] value = new int[2];
        try {
            WindowManager wm = (WindowManager) context.getSystemService(FlagStorage.decodeString(""));
            Display display = wm.getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);

            value[0] = dm.widthPixels;
            value[1] = dm.heightPixels;

            if (value[0] == 0 || value[1] == 0) {
                throw new NullPointerException();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            Log.e(SecureEditLayout.xorDecode(""), FlagStorage.decodeString(""));
            e.printStackTrace();
        }
        return value;
    }

	/**
	 * Maps an API level to a coarse generation: levels 7 to 10 give 2, 11 to 14 give 3, 15 to 20
	 * give 4, and 21 or above give 5. For example, level 19 gives 4, and any level below 7 returns
	 * 0.
	 */
	public static int getReleaseVersion(int apiLevel)
    {
        if ((apiLevel >= Build.VERSION_CODES.ECLAIR_MR1) && (apiLevel <= Build.VERSION_CODES.GINGERBREAD_MR1))
        	 return 2;
    	
    	 if ((apiLevel >= Build.VERSION_CODES.HONEYCOMB) && (apiLevel <= Build.VERSION_CODES.ICE_CREAM_SANDWICH)) {
        	 return 3;
         }
         if ((apiLevel > Build.VERSION_CODES.ICE_CREAM_SANDWICH) && (apiLevel <= Build.VERSION_CODES.KITKAT_WATCH) ) {
             return 4;
         }
         if (apiLevel > Build.VERSION_CODES.KITKAT_WATCH) {
             return 5;
         }
         return 0;
    }
	
	public static int getStatusBarHeight(Activity activity)
	{
	    int statusBarHeight = 0;
	    Rect rect = new Rect();
	    Window win= activity.getWindow();
	    win.getDecorView().getWindowVisibleDisplayFrame(rect);
	    // rect.top is taken as the height as it stands; the resource lookups run only when it is
	    // 0.
	    statusBarHeight = rect.top;
	    if (statusBarHeight == 0)
	    {
	      int resourceId = activity.getResources().getIdentifier(SecureEditLayout.xorDecode(const_.S2(3161)), FlagStorage.decodeString(const_.S2(3162)), SecureEditLayout.xorDecode(const_.S2(3163)));
	      if (resourceId > 0)
	      {
	        double statusBarHeightPixel = activity.getResources().getDimensionPixelSize(resourceId);
	        // The resource size is scaled by 0.75 and truncated, so a 72-pixel value becomes 54.
	        // The rect.top path returns its value unscaled.
	        statusBarHeight= (int)(statusBarHeightPixel*0.75);
	      }
	      else
	      {
	        // This second lookup runs only when the first identifier is not found; if both are
	        // missing, the result stays 0.
	        int windowCompatStatusBarHeight = activity.getResources().getIdentifier(FlagStorage.decodeString(const_.S2(3164)), SecureEditLayout.xorDecode(const_.S2(3165)), FlagStorage.decodeString(const_.S2(3166)));
	        if (windowCompatStatusBarHeight > 0)
	        {
	          double statusBarHeightPixel = activity.getResources().getDimensionPixelSize(windowCompatStatusBarHeight);
	          statusBarHeight = (int)(statusBarHeightPixel * 0.75);
	        }
	      }
	    }
	    return statusBarHeight;
	}
	
	/**
	 * Same steps as the Activity overload. The context must be an Activity, or the cast throws
	 * ClassCastException.
	 */
	public static int getStatusBarHeight(Context context)
	{
	    int statusBarHeight = 0;
	    Rect rect = new Rect();
	    Window win = ((Activity)context).getWindow();
	    win.getDecorView().getWindowVisibleDisplayFrame(rect);
	    statusBarHeight = rect.top;
	    if (statusBarHeight == 0) 
	    {
	      int resourceId = context.getResources().getIdentifier(FlagStorage.decodeString(const_.S2(3167)), SecureEditLayout.xorDecode(const_.S2(3168)), FlagStorage.decodeString(const_.S2(3169)));
	      if (resourceId > 0)
	      {
	        double statusBarHeightPixel = context.getResources().getDimensionPixelSize(resourceId);
	        statusBarHeight = (int)(statusBarHeightPixel * 0.75);
	      }
	      else
	      {
	        int windowCompatStatusBarHeight = context.getResources().getIdentifier(SecureEditLayout.xorDecode(const_.S2(3170)), FlagStorage.decodeString(const_.S2(3171)), SecureEditLayout.xorDecode(const_.S2(3172)));
	        if (windowCompatStatusBarHeight > 0)
	        {
	          double statusBarHeightPixel = context.getResources().getDimensionPixelSize(windowCompatStatusBarHeight);
	          statusBarHeight = (int)(statusBarHeightPixel*0.75);
	        }
	      }
	    }
	    return statusBarHeight;
	}

	/**
	 * True for the large and xlarge screen size classes only; normal and small return false.
	 */
	public static boolean isTablet(Context context) {
		return ((context.getResources().getConfiguration().screenLayout & android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE ) 
				|| ((context.getResources().getConfiguration().screenLayout & android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
	}
	/**
	 * The string is converted with the platform default charset. A NullPointerException from a
	 * null content or a released cipher is logged and turned into the bytes of the exception's
	 * text, so callers get data rather than null.
	 */
	public byte[] decrypt(final String content)
	{
		try{
			return cipher.decrypt(content.getBytes());
		}catch(final NullPointerException e){
			Log.e(FlagStorage.decodeString(const_.S2(3173)), SecureEditLayout.xorDecode(const_.S2(3174)));
			return e.toString().getBytes();
		}
	}

	/**
	 * Decodes the Base64 with a local NFilterCrypto, then decrypts one byte at a time using the
	 * nFilterMD5 digest of the password as the key, keeping the first output byte each time. The
	 * output is as long as the decoded input. The digest is recomputed on every iteration, and
	 * each one-byte buffer is zeroed after use.
	 */
	public byte[] decrypt(final String password, final String content)
	{
		final NFilterCrypto cipher = new NFilterCrypto();

		// Base64 decode the content
		final byte[] base64Content = cipher.base64Decode(content);

		final byte[] payload = new byte[base64Content.length];

		for(int i=0;i<base64Content.length;i++){
			final byte[] buf = {base64Content[i]};
			payload[i] = (cipher.decrypt(nFilterMD5(password.getBytes()),buf))[0];
			buf[0] = 0;
		}

		return payload;
	}

	public byte[] decrypt(final String password, final byte[] content)
	{
		// Keyed by the nFilterMD5 digest of the password's default-charset bytes; that digest is
		// null when the algorithm is unavailable.
		return cipher.decrypt(nFilterMD5(password.getBytes()),content);
	}

	public byte[] decrypt(final byte[] content)
	{
		return cipher.decryptWithKey(content);
	}

	/**
	 * Password-keyed counterpart of decrypt(String, byte[]), using encryptWith on the shared
	 * cipher.
	 */
	public byte[] encrypt(final String password, final byte[] data){
		return cipher.encryptWith(nFilterMD5(password.getBytes()),data);
	}

	public byte[] encrypt(final byte[] data){
		return cipher.encrypt(data);
	}

	/**
	 * cer is passed straight through as the key bytes.
	 */
	public byte[] encrypt(final byte[] cer, final byte[] data){
		return cipher.encryptWith(cer, data);
	}

	/**
	 * Encrypts with the shared cipher, then Base64-encodes the result through a throwaway codec.
	 */
	public String encryptBase64(final String password, final byte[] data){
		return base64Encode(encrypt(password, data));
	}

	public String encryptBase64(final byte[] data){
		return base64Encode(encrypt(data));
	}

	/**
	 * Clears the keys, then releases and drops the shared cipher and the singleton. Instance
	 * methods called on an old reference afterwards hit a null cipher, so callers must fetch a new
	 * instance through getInstance.
	 */
	public void reset()
	{
		this.privateKey = null;
		this.publicKey = null;

		cipher.release();
		cipher = null;

		instance = null;
	}

	public String getSHA256(final String value)
	{
		// Each digest byte is written as two lowercase hex digits by adding 0x100 and dropping the
		// leading 1: 0x0A gives 266, which prints as 10a and becomes 0a. The method returns null
		// if the digest algorithm is unavailable.
		final MessageDigest[] md = new MessageDigest[1];
		try {
			md[0] = MessageDigest.getInstance(SecureEditLayout.xorDecode(""));

			md[0].update(value.getBytes());

			final byte[] mb = md[0].digest();

			final StringBuffer hexString = new StringBuffer();
			for (int i=0; i<mb.length; i++) {
				hexString.append(Integer.toString(((mb[i] & 0xFF) + 0x100), 16).substring(1));
			}

			return hexString.toString();

		} catch (final NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Returns the language code of the configuration's locale field.
	 */
	public String getSystemLanguage(final Context context)
	{
		final Locale systemLocal;

		systemLocal = context.getResources().getConfiguration().locale;

		return systemLocal.getLanguage();
	}

	/**
	 * Reads a static int constant and an instance int field of Configuration by name through
	 * reflection, and returns true only when they are equal. Any reflection failure, such as a
	 * field absent on this device, gives false.
	 */
	public boolean isDexMode(final Context context)
	{
		final Configuration cg = context.getResources().getConfiguration();
		@SuppressWarnings("rawtypes")
		Class cs = null;
		boolean value = false;
		try {
			cs = cg.getClass();
			final Field staticField = cs.getField(FlagStorage.decodeString(""));
			final int staticValue = staticField.getInt(cs);
			final Field instanceField = cs.getField(SecureEditLayout.xorDecode(""));
			final int instanceValue = instanceField.getInt(cg);
			if(staticValue == instanceValue){
				value = true;
			}
		} catch (final Exception e) {
		}
		return value;
	}
	public byte[] nFilterMD5(final byte[] value)
	{
		try{
			// Returns null instead of throwing when the algorithm is unavailable, and
			// password-keyed callers pass that null on as the key.
			final MessageDigest md = MessageDigest.getInstance(FlagStorage.decodeString(""));
			md.reset();
			return md.digest(value);
		}catch(final Exception e){
			return null;
		}
	}
	public byte[] nSaferDecrypt(final byte[] content)
	{
		return cipher.decrypt(content);
	}

	public byte[] nSaferDecryptWithBase64(final String base64Cipher)
	{
		// A null input yields an empty array rather than an exception.
		if(base64Cipher == null)
			return new byte[0];
		final byte[] cipherData = cipher.base64Decode(base64Cipher);
		return cipher.decryptWithKey(cipherData);
	}

	public byte[] nSaferEncrypt(final byte[] data)
	{
		return cipher.encrypt(data);
	}

	public byte[] nSaferEncryptIntenal(final byte[] data)
	{
		return cipher.encryptWithKey(data);
	}

	public String nSaferEncryptWithBase64(final byte[] data)
	{
		return cipher.base64Encode(cipher.encrypt(data));
	}


	/**
	 * Asks the cipher for length permutation bytes and widens each to an unsigned value from 0 to
	 * 255 by masking with 0xFF, so a byte of -1 becomes 255.
	 */
	public int[] permutation(final int length)
	{
		final byte[] key = cipher.genPermutationFromKey(length);
		final int[] output = new int[length];

		for(int i=0;i<key.length;i++)
			output[i] = key[i] & 0xFF;

		return output;
	}
}

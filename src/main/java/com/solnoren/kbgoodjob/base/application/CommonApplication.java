/*
 * Holds process-wide app state: the Activity last registered through setCurrentAcitivity (static,
 * shared by every caller), a push token, a running-check flag, two nFilter key strings, and
 * references to SCRAM, SCRAMReal, Core and FirebaseInitProvider objects. lateInit0 fills the
 * static simpleName, and lateInit1 resets the instance key fields and the flag to their defaults.
 * setNFilterKey overwrites each key only when given a non-empty value, then builds two debug
 * messages by reflective StringBuilder calls and passes each to LogUtil.d. The two domain getters
 * return Conf constants unchanged.
 */
package com.solnoren.kbgoodjob.base.application;

import app.loader.LoaderApplication;

import android.app.Activity;

import com.google.firebase.provider.FirebaseInitProvider;
import com.solnoren.kbgoodjob.base.util.LogUtil;
import com.solnoren.kbgoodjob.base.util.StringUtil;
import com.solnoren.kbgoodjob.common.constant.Conf;
import com.cyvinix.appsuitlibrary.Core;
import com.cyvinix.appsuitlibrary.SCRAM;
import com.cyvinix.appsuitlibrary.SCRAMReal;
import com.cyvinix.const_;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import unnamed.KeyedDecoder;

public class CommonApplication extends LoaderApplication {
    /**
     * Stays null until lateInit0 runs, so any log tag read from it before then is null.
     */
    public static String simpleName = null;
    public boolean appRunningCheck;
    /**
     * Static, so every instance and caller sees the same value; it holds whatever was set last and
     * can be null.
     */
    public static Activity currentActivity;
    public String pushToken;
    public SCRAM scram;
    public SCRAMReal scramReal;
    public Core core;
    public FirebaseInitProvider firebaseInitProvider;
    public String nFilterPublicKey;
    public String nFilterKey;
    public static Activity getCurrentActivity() {
        return currentActivity;
    }
    public LoaderApplication baseApplication;

    public String getDomainUrl() {
        return Conf.SITE_DOMAIN_URL;
    }

    public String getAppSuitDomainUrl() {
        return Conf.APPSUIT_DOMAIN_URL;
    }

    public boolean getappRunningCheck() {
        return appRunningCheck;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public void setappRunningCheck(boolean check) {
        appRunningCheck = check;
    }

    public String getNFilterPublicKey() {
        return nFilterPublicKey;
    }

    @Override
    protected void lateInit1() {
        // These are the defaults that setNFilterKey keeps when it is given empty arguments: no
        // public key (null), a key string from const_.S1(344), and the running flag cleared.
        this.nFilterPublicKey = null;
        this.nFilterKey = const_.S1(344);
        this.appRunningCheck = false;
    }

    protected static void lateInit0() {
        // The class literal is used instead of getClass(), so the value is always
        // "CommonApplication", even for a subclass instance.
        simpleName = CommonApplication.class.getSimpleName();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Each key is replaced only when StringUtil.isEmpty rejects it, so null or empty keeps the
     * earlier value; e.g. setNFilterKey("", "abc") leaves nFilterPublicKey as it was and sets
     * nFilterKey to "abc". Reflective lookup or invoke failures are thrown to the caller.
     */
    public void setNFilterKey(String nFilterPublicKey, String nFilterKey) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (!StringUtil.isEmpty(nFilterPublicKey)) {
            this.nFilterPublicKey = nFilterPublicKey;
        }

        if (!StringUtil.isEmpty(nFilterKey)) {
            this.nFilterKey = nFilterKey;
        }

        String logTag = simpleName;
        StringBuilder builder = new StringBuilder();
        // The first message starts with a KeyedDecoder string, and the current public key is
        // appended through a StringBuilder method looked up by name with String parameters.
        String firstPart = KeyedDecoder.decodeBytesWithKeyJ(-1099282619, -1427651965,
                new byte[]{}, 1094626245, -2070471132);
        Class builderClass = builder.getClass();
        String builderMethodName = KeyedDecoder.decodeBytesWithKeyI(482583720, new byte[]{}, 1884152994, -1536758249, 1404038120);
        // The array length and the slot index come from ternaries on integers parsed from
        // KeyedDecoder output; Integer.parseInt throws NumberFormatException if that output is not
        // numeric, and the same pattern repeats below.
        Class[] parameterTypes = new Class[Integer.parseInt(KeyedDecoder.decodeBytesWithKeyC(1134922510, -205938784, new byte[]{57})) > 0 ? 1 : 0];
        parameterTypes[Integer.parseInt(KeyedDecoder.decodeBytesWithKeyF(1032643979, 1563500895, new byte[]{42}, -1831656400)) > 1 ? 1 : 0] = String.class;
        Method builderMethod = builderClass.getMethod(builderMethodName, parameterTypes);
        Object[] arguments = new Object[Integer.parseInt(KeyedDecoder.decodeBytesWithKeyC(1134922510, -205938784, new byte[]{57})) > 0 ? 1 : 0];
        arguments[Integer.parseInt(KeyedDecoder.decodeBytesWithKeyF(1032643979, 1563500895, new byte[]{42}, -1831656400)) > 1 ? 1 : 0] = firstPart;
        StringBuilder firstResult = (StringBuilder) builderMethod.invoke(builder, arguments);
        // Read after the update above, so the message shows the new key when one was passed and
        // otherwise the earlier value, possibly null.
        String publicKey = this.nFilterPublicKey;
        Class firstResultClass = firstResult.getClass();
        String secondMethodName = KeyedDecoder.decodeBytesWithKeyI(482583720, new byte[]{}, 1884152994, -1536758249, 1404038120);
        Class[] secondParameterTypes = new Class[Integer.parseInt(KeyedDecoder.decodeBytesWithKeyC(1134922510, -205938784, new byte[]{57})) > 0 ? 1 : 0];
        secondParameterTypes[Integer.parseInt(KeyedDecoder.decodeBytesWithKeyF(1032643979, 1563500895, new byte[]{42}, -1831656400)) > 1 ? 1 : 0] = String.class;
        Method secondMethod = firstResultClass.getMethod(secondMethodName, secondParameterTypes);
        Object[] secondArguments = new Object[Integer.parseInt(KeyedDecoder.decodeBytesWithKeyC(1134922510, -205938784, new byte[]{57})) > 0 ? 1 : 0];
        secondArguments[Integer.parseInt(KeyedDecoder.decodeBytesWithKeyF(1032643979, 1563500895, new byte[]{42}, -1831656400)) > 1 ? 1 : 0] = publicKey;
        // The result is cast to StringBuilder, so the looked-up method must return one or a
        // ClassCastException follows.
        StringBuilder secondResult = (StringBuilder) secondMethod.invoke(firstResult, secondArguments);
        // A third name from KeyedDecoder is looked up on the builder, and its String result
        // becomes the message text.
        LogUtil.d(logTag,
                (String) secondResult.getClass()
                        .getMethod(KeyedDecoder.decodeBytesWithKeyD(new byte[]{}, -562223111, 1114306564, -139010698),
                                new Class[Integer.parseInt(KeyedDecoder.decodeBytesWithKeyF(1032643979, 1563500895, new byte[]{42}, -1831656400)) > 1 ? 1 : 0])
                        .invoke(secondResult,
                                new Object[Integer.parseInt(KeyedDecoder.decodeBytesWithKeyF(1032643979, 1563500895, new byte[]{42}, -1831656400)) > 1 ? 1 : 0]));

        // The second message has the same shape but uses nFilterKey, passing the String parameter
        // type and argument directly through varargs.
        String keyLogTag = simpleName;
        StringBuilder keyBuilder = new StringBuilder();
        String keyPart = KeyedDecoder.decodeBytesWithKeyI(-1670953594,
                new byte[]{}, 2094755292, 1032943912, 361980388);
        StringBuilder keyFirstResult = (StringBuilder) keyBuilder.getClass()
                .getMethod(KeyedDecoder.decodeBytesWithKeyI(482583720, new byte[]{}, 1884152994, -1536758249, 1404038120),
                        String.class).invoke(keyBuilder, keyPart);
        String key = this.nFilterKey;
        StringBuilder keySecondResult = (StringBuilder) keyFirstResult.getClass()
                .getMethod(KeyedDecoder.decodeBytesWithKeyI(482583720, new byte[]{}, 1884152994, -1536758249, 1404038120),
                        String.class).invoke(keyFirstResult, key);
        LogUtil.d(keyLogTag,
                (String) keySecondResult.getClass()
                        .getMethod(KeyedDecoder.decodeBytesWithKeyD(new byte[]{}, -562223111, 1114306564,
                                -139010698)).invoke(keySecondResult));
    }

    /**
     * Replaces the shared static value; passing null clears it for every reader of
     * getCurrentActivity.
     */
    public static void setCurrentAcitivity(Activity activity) {
        currentActivity = activity;
    }

}

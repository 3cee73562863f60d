/*
 * Static logging helpers in which every method except lifeCycle does nothing unless Conf.ISDEBUG
 * is true. When debug is on, the plain d, e, i, v and w overloads call KeyedDecoder, identity or
 * Integer.parseInt and keep none of the returned values. df, e(Exception), e(tag, msg, tr) and
 * w(tag, msg, tr) load a class or take the exception's class, find a method by a name from
 * KeyedDecoder, and invoke it with the caller's arguments. lifeCycle reads one stack frame
 * reflectively, builds a message from it, and hands that message to d(tag, msg). Reflective
 * failures surface as the checked exceptions each method declares.
 */
package com.solnoren.kbgoodjob.base.util;

import com.solnoren.kbgoodjob.common.constant.Conf;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import unnamed.KeyedDecoder;

public class LogUtil {
    /**
     * Computed once at class initialisation; methods with a tag parameter use their own argument
     * instead of this field.
     */
    public static final String tag = KeyedDecoder.decodeBytesWithKeyL(843630075, -2037667277, 1876705737, 353571302,
            new byte[]{});

    /**
     * Returns its argument unchanged.
     */
    private static String identity(String value) {
        return value;
    }

    /**
     * Pattern shared by the message-only overloads: with debug off nothing runs; with debug on,
     * Integer.parseInt throws NumberFormatException if the KeyedDecoder output is not numeric.
     */
    public static void d(String msg) {

        if (Conf.ISDEBUG) {
            KeyedDecoder.decodeBytesWithKeyL(843630075, -2037667277, 1876705737, 353571302,
                    new byte[]{});
            identity(msg);
            Integer.parseInt(KeyedDecoder.decodeBytesWithKeyD(new byte[]{57}, 1785654791, -1953856138, -1891784575));
        }

    }

    /**
     * The tag argument is not read here; only msg reaches identity.
     */
    public static void d(String tag, String msg) {

        if (Conf.ISDEBUG) {
            identity(msg);
            Integer.parseInt(KeyedDecoder.decodeBytesWithKeyD(new byte[]{57}, 1785654791, -1953856138, -1891784575));
        }

    }

    /**
     * The target class is loaded by a name from KeyedDecoder, and Class.forName throws
     * ClassNotFoundException if it is absent. Its method is found with String.class and
     * Object[].class placed in the slots the ternaries choose.
     */
    public static void df(String tag, String msg, Object... args) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        if (Conf.ISDEBUG) {
            Class targetClass = Class.forName(KeyedDecoder.decodeBytesWithKeyE(343587604,
                    new byte[]{}, -1699928625,
                    1427677200));
            String methodName = KeyedDecoder.decodeBytesWithKeyB(-1225670494, new byte[]{}, 2043323307);
            Class[] parameterTypes = new Class[Integer.parseInt(KeyedDecoder.decodeBytesWithKeyB(100867431, new byte[]{}, -1656615275)) > 1?2:1];
            parameterTypes[Integer.parseInt(KeyedDecoder.decodeBytesWithKeyD(new byte[]{57}, 1785654791, -1953856138, -1891784575)) > 1?1:0] = String.class;
            parameterTypes[Integer.parseInt(KeyedDecoder.decodeBytesWithKeyC(465589903, -761573358, new byte[]{-23})) > 0?1:0] = Object[].class;
            Method method = targetClass.getMethod(methodName, parameterTypes);
            // Method.invoke throws IllegalArgumentException when the argument array length differs
            // from the parameter count, so this length and the one above must agree.
            Object[] arguments = new Object[Integer.parseInt(KeyedDecoder.decodeBytesWithKeyB(100867431, new byte[]{}, -1656615275)) > 3?3:2];
            arguments[Integer.parseInt(KeyedDecoder.decodeBytesWithKeyD(new byte[]{57}, 1785654791, -1953856138, -1891784575)) > 1?1:0] = msg;
            arguments[Integer.parseInt(KeyedDecoder.decodeBytesWithKeyC(465589903, -761573358, new byte[]{-23})) > 0?1:0] = args;
            // The null receiver means the looked-up method must be static; its return is cast to
            // String, so any other type raises ClassCastException.
            String result = (String)method.invoke(null, arguments);
            Integer.parseInt(KeyedDecoder.decodeBytesWithKeyD(new byte[]{57}, 1785654791, -1953856138, -1891784575));
        }

    }

    /**
     * The method is looked up on the exception's runtime class, so a null ex throws
     * NullPointerException when debug is on. Anything thrown inside the invoked method arrives
     * wrapped in InvocationTargetException.
     */
    public static void e(Exception ex) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        if (Conf.ISDEBUG) {
            Class exceptionClass = ex.getClass();
            String methodName = KeyedDecoder.decodeBytesWithKeyA(new byte[]{}, -116009962, 1526217741);
            Class[] parameterTypes = new Class[Integer.parseInt(KeyedDecoder.decodeBytesWithKeyD(new byte[]{57}, 1785654791, -1953856138, -1891784575)) > 1?1:0];
            Method method = exceptionClass.getMethod(methodName, parameterTypes);
            Object[] arguments = new Object[Integer.parseInt(KeyedDecoder.decodeBytesWithKeyD(new byte[]{57}, 1785654791, -1953856138, -1891784575)) > 1?1:0];
            method.invoke(ex, arguments);
        }

    }

    /**
     * Same pattern as d(msg).
     */
    public static void e(String msg) {

        if (Conf.ISDEBUG) {
            KeyedDecoder.decodeBytesWithKeyL(843630075, -2037667277, 1876705737, 353571302,
                    new byte[]{});
            identity(msg);
            Integer.parseInt(KeyedDecoder.decodeBytesWithKeyD(new byte[]{57}, 1785654791, -1953856138, -1891784575));
        }

    }

    /**
     * Same pattern as d(tag, msg); the tag is ignored.
     */
    public static void e(String tag, String msg) {

        if (Conf.ISDEBUG) {
            identity(msg);
            Integer.parseInt(KeyedDecoder.decodeBytesWithKeyD(new byte[]{57}, 1785654791, -1953856138, -1891784575));
        }

    }

    /**
     * Loads a class by a KeyedDecoder name and finds a static method with String, String and
     * Throwable parameters, placed in the slots the ternaries pick.
     */
    public static void e(String tag, String msg, Throwable tr) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        if (Conf.ISDEBUG) {
            Class targetClass = Class.forName(KeyedDecoder.decodeBytesWithKeyB(-277333620,
                    new byte[]{}, 1479001428));
            String methodName = KeyedDecoder.decodeBytesWithKeyI(168772280, new byte[]{-108}, 2041638685, 1440186707, 2122479060);
            Class[] parameterTypes = new Class[Integer.parseInt(KeyedDecoder.decodeBytesWithKeyF(-1089967718, 1211344906, new byte[]{}, 603561286)) > 4?4:3];
            parameterTypes[Integer.parseInt(KeyedDecoder.decodeBytesWithKeyD(new byte[]{57}, 1785654791, -1953856138, -1891784575)) > 1?1:0] = String.class;
            parameterTypes[Integer.parseInt(KeyedDecoder.decodeBytesWithKeyC(465589903, -761573358, new byte[]{-23})) > 0?1:0] = String.class;
            parameterTypes[Integer.parseInt(KeyedDecoder.decodeBytesWithKeyB(100867431, new byte[]{}, -1656615275)) > 1?2:1] = Throwable.class;
            Method method = targetClass.getMethod(methodName, parameterTypes);
            // The parameter array uses a threshold of 4 and this one a threshold of 2, so both
            // lengths must come out equal for invoke to accept the call.
            Object[] arguments = new Object[Integer.parseInt(KeyedDecoder.decodeBytesWithKeyF(-1089967718, 1211344906, new byte[]{}, 603561286)) > 2?3:2];
            arguments[Integer.parseInt(KeyedDecoder.decodeBytesWithKeyD(new byte[]{57}, 1785654791, -1953856138, -1891784575)) > 1?1:0] = tag;
            arguments[Integer.parseInt(KeyedDecoder.decodeBytesWithKeyC(465589903, -761573358, new byte[]{-23})) > 0?1:0] = msg;
            arguments[Integer.parseInt(KeyedDecoder.decodeBytesWithKeyB(100867431, new byte[]{}, -1656615275)) > 3?3:2] = tr;
            ((Integer)method.invoke(null, arguments)).intValue();
        }

    }

    /**
     * Same pattern as d(msg).
     */
    public static void i(String msg) {

        if (Conf.ISDEBUG) {
            KeyedDecoder.decodeBytesWithKeyL(843630075, -2037667277, 1876705737, 353571302,
                    new byte[]{});
            identity(msg);
            Integer.parseInt(KeyedDecoder.decodeBytesWithKeyD(new byte[]{57}, 1785654791, -1953856138, -1891784575));
        }

    }

    /**
     * Same pattern as d(tag, msg).
     */
    public static void i(String tag, String msg) {

        if (Conf.ISDEBUG) {
            identity(msg);
            Integer.parseInt(KeyedDecoder.decodeBytesWithKeyD(new byte[]{57}, 1785654791, -1953856138, -1891784575));
        }

    }

    /**
     * Not gated by Conf.ISDEBUG: the reflective work and any exceptions it raises happen in every
     * build, and only the final d call checks the flag.
     */
    public static void lifeCycle(String tag) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class threadSource = Class.forName(KeyedDecoder.decodeBytesWithKeyB(-783637318,
                new byte[]{}, 518459175));
        String threadMethodName = KeyedDecoder.decodeBytesWithKeyB(1757241767, new byte[]{},
                161116279);
        Class[] threadTypes = new Class[Integer.parseInt(KeyedDecoder.decodeBytesWithKeyD(new byte[]{57}, 1785654791, -1953856138, -1891784575)) > 1?1:0];
        Method threadMethod = threadSource.getMethod(threadMethodName, threadTypes);
        Object[] threadArguments = new Object[Integer.parseInt(KeyedDecoder.decodeBytesWithKeyD(new byte[]{57}, 1785654791, -1953856138, -1891784575)) > 1?1:0];
        // Invoked with a null receiver, so the method must be static; its result is cast to
        // Thread.
        Thread thread = (Thread)threadMethod.invoke(null, threadArguments);
        Class threadClass = thread.getClass();
        String threadTextMethodName = KeyedDecoder.decodeBytesWithKeyJ(114439044, -582817622, new byte[]{}, 667946822, -70085725);
        Class[] threadTextTypes = new Class[Integer.parseInt(KeyedDecoder.decodeBytesWithKeyD(new byte[]{57}, 1785654791, -1953856138, -1891784575)) > 1?1:0];
        Method threadTextMethod = threadClass.getMethod(threadTextMethodName, threadTextTypes);
        Object[] threadTextArguments = new Object[Integer.parseInt(KeyedDecoder.decodeBytesWithKeyD(new byte[]{57}, 1785654791, -1953856138, -1891784575)) > 1?1:0];
        String threadText = (String)threadTextMethod.invoke(thread, threadTextArguments);
        Class traceSourceClass = thread.getClass();
        String traceMethodName = KeyedDecoder.decodeBytesWithKeyG(622181483, -833610396, -325192675,
                new byte[]{});
        Class[] traceTypes = new Class[Integer.parseInt(KeyedDecoder.decodeBytesWithKeyD(new byte[]{57}, 1785654791, -1953856138, -1891784575)) > 1?1:0];
        Method traceMethod = traceSourceClass.getMethod(traceMethodName, traceTypes);
        Object[] traceArguments = new Object[Integer.parseInt(KeyedDecoder.decodeBytesWithKeyD(new byte[]{57}, 1785654791, -1953856138, -1891784575)) > 1?1:0];
        // Picks index 5 or 4 of the returned StackTraceElement array depending on the ternary, and
        // throws ArrayIndexOutOfBoundsException if the array is shorter.
        StackTraceElement traceElement = ((StackTraceElement[])traceMethod.invoke(thread, traceArguments))[Integer.parseInt(KeyedDecoder.decodeBytesWithKeyK(-928403820,
                924574473, -1859289132, new byte[]{}, 747066365)) > 5?5:4];
        Class firstElementClass = traceElement.getClass();
        String firstMethodName = KeyedDecoder.decodeBytesWithKeyJ(-938554075, 2097551286, new byte[]{},
                680657198, 1311770223);
        Class[] firstTypes = new Class[Integer.parseInt(KeyedDecoder.decodeBytesWithKeyD(new byte[]{57}, 1785654791, -1953856138, -1891784575)) > 1?1:0];
        Method firstMethod = firstElementClass.getMethod(firstMethodName, firstTypes);
        Object[] firstArguments = new Object[Integer.parseInt(KeyedDecoder.decodeBytesWithKeyD(new byte[]{57}, 1785654791, -1953856138, -1891784575)) > 1?1:0];
        // Three String-returning methods and one int-returning method of the chosen frame are
        // invoked by KeyedDecoder names.
        String firstText = (String)firstMethod.invoke(traceElement, firstArguments);
        Class secondElementClass = traceElement.getClass();
        String secondMethodName = KeyedDecoder.decodeBytesWithKeyF(2005338982, 1989267079,
                new byte[]{}, -338491616);
        Class[] secondTypes = new Class[Integer.parseInt(KeyedDecoder.decodeBytesWithKeyD(new byte[]{57}, 1785654791, -1953856138, -1891784575)) > 1?1:0];
        Method secondMethod = secondElementClass.getMethod(secondMethodName, secondTypes);
        String secondText = (String)secondMethod.invoke(traceElement);
        Class thirdElementClass = traceElement.getClass();
        String thirdMethodName = KeyedDecoder.decodeBytesWithKeyK(1203349092, -556767979, -110526587,
                new byte[]{}, -753262646);
        Method thirdMethod = thirdElementClass.getMethod(thirdMethodName);
        String thirdText = (String)thirdMethod.invoke(traceElement);
        Class numberElementClass = traceElement.getClass();
        String numberMethodName = KeyedDecoder.decodeBytesWithKeyF(1615093990, -68064568,
                new byte[]{}, -393412189);
        Method numberMethod = numberElementClass.getMethod(numberMethodName);
        // The boxed result is cast to Integer and unboxed, so a null return throws
        // NullPointerException.
        int number = ((Integer)numberMethod.invoke(traceElement)).intValue();
        // The message is assembled in order: firstPart, secondText, secondPart, thirdText. A last
        // no-argument call then turns the builder into the String.
        StringBuilder builder = new StringBuilder();
        String firstPart = KeyedDecoder.decodeBytesWithKeyF(-494602272, -854140059, new byte[]{},
                -955643084);
        StringBuilder withFirstPart = (StringBuilder)builder.getClass()
                .getMethod(KeyedDecoder.decodeBytesWithKeyH(new byte[]{}, -1437550130, -1282032732, -1320175006, 2035895534),
                        String.class).invoke(builder, firstPart);
        StringBuilder withSecondText = (StringBuilder)withFirstPart.getClass()
                .getMethod(KeyedDecoder.decodeBytesWithKeyH(new byte[]{}, -1437550130, -1282032732, -1320175006, 2035895534),
                        String.class).invoke(withFirstPart, secondText);
        String secondPart = KeyedDecoder.decodeBytesWithKeyB(-1160211869, new byte[]{}, -1320326736);
        StringBuilder withSecondPart = (StringBuilder)withSecondText.getClass()
                .getMethod(KeyedDecoder.decodeBytesWithKeyH(new byte[]{}, -1437550130, -1282032732, -1320175006, 2035895534),
                        String.class).invoke(withSecondText, secondPart);
        StringBuilder withThirdText = (StringBuilder)withSecondPart.getClass()
                .getMethod(KeyedDecoder.decodeBytesWithKeyH(new byte[]{}, -1437550130, -1282032732, -1320175006, 2035895534),
                        String.class).invoke(withSecondPart, thirdText);
        String msg = (String)withThirdText.getClass()
                .getMethod(KeyedDecoder.decodeBytesWithKeyH(new byte[]{}, 422236291, 1563971609,
                        -550554889, -589461095)).invoke(withThirdText);
        // Delegates to d(tag, msg), so the message goes through the debug gate there.
        d(tag, msg);
    }

    /**
     * Like d(msg) but without the identity call.
     */
    public static void v(String msg) {

        if (Conf.ISDEBUG) {
            KeyedDecoder.decodeBytesWithKeyL(843630075, -2037667277, 1876705737, 353571302,
                    new byte[]{});
            Integer.parseInt(KeyedDecoder.decodeBytesWithKeyD(new byte[]{57}, 1785654791, -1953856138, -1891784575));
        }

    }

    /**
     * Only the integer parse runs, and neither argument is read.
     */
    public static void v(String tag, String msg) {

        if (Conf.ISDEBUG) {
            Integer.parseInt(KeyedDecoder.decodeBytesWithKeyD(new byte[]{57}, 1785654791, -1953856138, -1891784575));
        }

    }

    /**
     * Same as v(msg).
     */
    public static void w(String msg) {

        if (Conf.ISDEBUG) {
            KeyedDecoder.decodeBytesWithKeyL(843630075, -2037667277, 1876705737, 353571302,
                    new byte[]{});
            Integer.parseInt(KeyedDecoder.decodeBytesWithKeyD(new byte[]{57}, 1785654791, -1953856138, -1891784575));
        }

    }

    /**
     * Same as v(tag, msg).
     */
    public static void w(String tag, String msg) {

        if (Conf.ISDEBUG) {
            Integer.parseInt(KeyedDecoder.decodeBytesWithKeyD(new byte[]{57}, 1785654791, -1953856138, -1891784575));
        }

    }

    /**
     * Mirrors e(tag, msg, tr) with a different method name. Here the parameter and argument array
     * lengths use the same expression, so the two always match.
     */
    public static void w(String tag, String msg, Throwable tr) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        if (Conf.ISDEBUG) {
            Class targetClass = Class.forName(KeyedDecoder.decodeBytesWithKeyB(-277333620,
                    new byte[]{}, 1479001428));
            String methodName = KeyedDecoder.decodeBytesWithKeyA(new byte[]{}, 487598628, 347587028);
            Class[] parameterTypes = new Class[Integer.parseInt(KeyedDecoder.decodeBytesWithKeyF(-1089967718, 1211344906, new byte[]{}, 603561286)) > 2?3:2];
            parameterTypes[Integer.parseInt(KeyedDecoder.decodeBytesWithKeyD(new byte[]{57}, 1785654791, -1953856138, -1891784575)) > 1?1:0] = String.class;
            parameterTypes[Integer.parseInt(KeyedDecoder.decodeBytesWithKeyC(465589903, -761573358, new byte[]{-23})) > 0?1:0] = String.class;
            parameterTypes[Integer.parseInt(KeyedDecoder.decodeBytesWithKeyB(100867431, new byte[]{}, -1656615275)) > 3?3:2] = Throwable.class;
            Method method = targetClass.getMethod(methodName, parameterTypes);
            Object[] arguments = new Object[Integer.parseInt(KeyedDecoder.decodeBytesWithKeyF(-1089967718, 1211344906, new byte[]{}, 603561286)) > 2?3:2];
            arguments[Integer.parseInt(KeyedDecoder.decodeBytesWithKeyD(new byte[]{57}, 1785654791, -1953856138, -1891784575)) > 1?1:0] = tag;
            arguments[Integer.parseInt(KeyedDecoder.decodeBytesWithKeyC(465589903, -761573358, new byte[]{-23})) > 0?1:0] = msg;
            arguments[Integer.parseInt(KeyedDecoder.decodeBytesWithKeyB(100867431, new byte[]{}, -1656615275)) > 3?3:2] = tr;
            ((Integer)method.invoke(null, arguments)).intValue();
        }

    }
}

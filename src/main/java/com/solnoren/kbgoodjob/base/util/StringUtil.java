/*
 * Pads or truncates values to a fixed width and checks strings for emptiness, doing most of its
 * work through reflective calls whose class and method names come from const_.S1 lookups. Each
 * numeric overload turns its value into a String with a reflected static converter, gets that
 * String's bytes with a second reflected no-argument call, and hands them to format(byte[], int,
 * char, boolean). The String overloads get their bytes the same way, with or without a charset,
 * and all paths end in one of the two byte[] overloads. Failures are rethrown unchecked through
 * sneakyThrow.
 */
package com.solnoren.kbgoodjob.base.util;

import com.cyvinix.const_;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StringUtil {
    /**
     * Defaults to '0' padding, and alignment comes from whether the parsed const_.S1(345) value is
     * greater than 1; the String overloads use a greater-than-0 test on their own lookup instead.
     */
    public static String format(double value, int length) {
        return format(value, length, '0', Integer.parseInt(const_.S1(345)) > 1);
    }

    public static String format(double value, int length, char padding, boolean alignRight) {
        try {
            // The converter is found by name on a class loaded at runtime, so a missing class or
            // method only shows up on the first call, as a reflection exception.
            Class<?> converterClass = Class.forName(const_.S1(346));
            String sizeFlag = const_.S1(347);
            // The array length is 1 when the parsed sizeFlag is positive and 0 otherwise, and
            // indexFlag picks slot 0 or 1, so a size of 0 or an index of 1 makes the next store
            // throw ArrayIndexOutOfBoundsException.
            Class[] paramTypes = new Class[Integer.parseInt(sizeFlag) > 0 ? 1 : 0];
            String indexFlag = const_.S1(348);
            paramTypes[Integer.parseInt(indexFlag) > 1 ? 1 : 0] = Double.TYPE;
            Method converter = converterClass.getMethod(const_.S1(349), paramTypes);
            Object[] args = new Object[Integer.parseInt(sizeFlag) > 0 ? 1 : 0];
            args[Integer.parseInt(indexFlag) > 1 ? 1 : 0] = value;
            // The null receiver means the converter must be static; a converter that does not
            // return a String fails the cast with ClassCastException.
            String text = (String) converter.invoke(null, args);
            Class textClass = text.getClass();
            Class[] noParams = new Class[Integer.parseInt(indexFlag) > 1 ? 1 : 0];
            // The reflected no-argument call on the text must return byte[]; those bytes are
            // padded with the platform default charset through the four-argument byte overload.
            return format((byte[]) textClass.getMethod(const_.S1(350), noParams).invoke(text, new Object[Integer.parseInt(indexFlag) > 1 ? 1 : 0]), length, padding, alignRight);
        } catch (Throwable thrown) {
            // Reflection errors are rethrown as they are, so a failure inside the converter
            // arrives still wrapped in InvocationTargetException.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same defaults as the double version, read from its own const_.S1 entry.
     */
    public static String format(float value, int length) {
        return format(value, length, '0', Integer.parseInt(const_.S1(351)) > 1);
    }

    /**
     * Follows the same reflective steps as the double overload, with the parameter type set to
     * float.
     */
    public static String format(float value, int length, char padding, boolean alignRight) {
        try {
            Class<?> converterClass = Class.forName(const_.S1(352));
            String sizeFlag = const_.S1(353);
            Class[] paramTypes = new Class[Integer.parseInt(sizeFlag) > 0 ? 1 : 0];
            String indexFlag = const_.S1(354);
            paramTypes[Integer.parseInt(indexFlag) > 1 ? 1 : 0] = Float.TYPE;
            Method converter = converterClass.getMethod(const_.S1(355), paramTypes);
            Object[] args = new Object[Integer.parseInt(sizeFlag) > 0 ? 1 : 0];
            args[Integer.parseInt(indexFlag) > 1 ? 1 : 0] = value;
            String text = (String) converter.invoke(null, args);
            Class textClass = text.getClass();
            Class[] noParams = new Class[Integer.parseInt(indexFlag) > 1 ? 1 : 0];
            return format((byte[]) textClass.getMethod(const_.S1(356), noParams).invoke(text, new Object[Integer.parseInt(indexFlag) > 1 ? 1 : 0]), length, padding, alignRight);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String format(int value, int length) {
        return format(value, length, '0', Integer.parseInt(const_.S1(357)) > 1);
    }

    /**
     * Follows the same reflective steps as the double overload, with the parameter type set to
     * int.
     */
    public static String format(int value, int length, char padding, boolean alignRight) {
        try {
            Class<?> converterClass = Class.forName(const_.S1(358));
            String sizeFlag = const_.S1(359);
            Class[] paramTypes = new Class[Integer.parseInt(sizeFlag) > 0 ? 1 : 0];
            String indexFlag = const_.S1(360);
            paramTypes[Integer.parseInt(indexFlag) > 1 ? 1 : 0] = Integer.TYPE;
            Method converter = converterClass.getMethod(const_.S1(361), paramTypes);
            Object[] args = new Object[Integer.parseInt(sizeFlag) > 0 ? 1 : 0];
            args[Integer.parseInt(indexFlag) > 1 ? 1 : 0] = value;
            String text = (String) converter.invoke(null, args);
            Class textClass = text.getClass();
            Class[] noParams = new Class[Integer.parseInt(indexFlag) > 1 ? 1 : 0];
            return format((byte[]) textClass.getMethod(const_.S1(362), noParams).invoke(text, new Object[Integer.parseInt(indexFlag) > 1 ? 1 : 0]), length, padding, alignRight);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String format(String value, int length) {
        return format(value, length, ' ', Integer.parseInt(const_.S1(363)) > 0);
    }

    /**
     * The platform default charset is used; a null value leaves bytes null, so the result is
     * length copies of the padding character.
     */
    public static String format(String value, int length, char padding, boolean alignRight) {
        try {
            byte[] bytes = null;
            if (value != null) {
                Class valueClass = value.getClass();
                String indexFlag = const_.S1(364);
                bytes = (byte[]) valueClass.getMethod(const_.S1(365), new Class[Integer.parseInt(indexFlag) > 1 ? 1 : 0]).invoke(value, new Object[Integer.parseInt(indexFlag) > 1 ? 1 : 0]);
            }

            return format(bytes, length, padding, alignRight);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The one-argument reflected method receives the charset name, and the resulting bytes are
     * decoded again with that same charset, so multibyte characters are cut by byte count, not
     * character count.
     */
    public static String format(String value, int length, char padding, boolean alignRight, String charset) throws UnsupportedEncodingException {
        try {
            byte[] bytes = null;
            if (value != null) {
                Class valueClass = value.getClass();
                String sizeFlag = const_.S1(366);
                Class[] paramTypes = new Class[Integer.parseInt(sizeFlag) > 0 ? 1 : 0];
                String indexFlag = const_.S1(367);
                paramTypes[Integer.parseInt(indexFlag) > 1 ? 1 : 0] = String.class;
                Method encoder = valueClass.getMethod(const_.S1(368), paramTypes);
                Object[] args = new Object[Integer.parseInt(sizeFlag) > 0 ? 1 : 0];
                args[Integer.parseInt(indexFlag) > 1 ? 1 : 0] = charset;
                bytes = (byte[]) encoder.invoke(value, args);
            }

            return format(bytes, length, padding, alignRight, charset);
        } catch (InvocationTargetException thrown) {
            // Unwrapping the cause lets an encoding failure in the reflected call surface as its
            // own exception type, such as the declared UnsupportedEncodingException.
            throw sneakyThrow(thrown.getCause());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Space padding, with alignment from the greater-than-0 test on const_.S1(369).
     */
    public static String format(String value, int length, String charset) throws UnsupportedEncodingException {
        return format(value, length, ' ', Integer.parseInt(const_.S1(369)) > 0, charset);
    }

    public static String format(short value, int length) {
        return format(value, length, '0', Integer.parseInt(const_.S1(370)) > 1);
    }

    /**
     * Follows the same reflective steps as the double overload, with the parameter type set to
     * short.
     */
    public static String format(short value, int length, char padding, boolean alignRight) {
        try {
            Class<?> converterClass = Class.forName(const_.S1(371));
            String sizeFlag = const_.S1(372);
            Class[] paramTypes = new Class[Integer.parseInt(sizeFlag) > 0 ? 1 : 0];
            String indexFlag = const_.S1(373);
            paramTypes[Integer.parseInt(indexFlag) > 1 ? 1 : 0] = Short.TYPE;
            Method converter = converterClass.getMethod(const_.S1(374), paramTypes);
            Object[] args = new Object[Integer.parseInt(sizeFlag) > 0 ? 1 : 0];
            args[Integer.parseInt(indexFlag) > 1 ? 1 : 0] = value;
            String text = (String) converter.invoke(null, args);
            Class textClass = text.getClass();
            Class[] noParams = new Class[Integer.parseInt(indexFlag) > 1 ? 1 : 0];
            return format((byte[]) textClass.getMethod(const_.S1(375), noParams).invoke(text, new Object[Integer.parseInt(indexFlag) > 1 ? 1 : 0]), length, padding, alignRight);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds exactly length bytes, and a negative length throws NegativeArraySizeException. Input
     * longer than length is cut to its leading length bytes in both branches, because the padding
     * test in the second loop never holds when length minus bytes.length is negative.
     */
    public static String format(byte[] bytes, int length, char padding, boolean alignRight) {
        byte[] result = new byte[length];
        String indexFlag = const_.S1(376);
        int pos;
        if (bytes == null) {
            // With null input every slot from the start index onward gets the padding byte; the
            // start index is 0 or 1, depending on indexFlag.
            for (pos = Integer.parseInt(indexFlag) > 1 ? 1 : 0; pos < length; ++pos) {
                result[pos] = (byte) padding;
            }
        } else if (alignRight == (Integer.parseInt(const_.S1(377)) > 0)) {
            int first = Integer.parseInt(indexFlag) > 1 ? 1 : 0;
            int source = Integer.parseInt(indexFlag) > 1 ? 1 : 0;

            for (int target = first; target < length; ++target) {
                if (target < bytes.length) {
                    result[target] = bytes[source++];
                } else {
                    result[target] = (byte) padding;
                }
            }
        } else {
            int first = Integer.parseInt(indexFlag) > 1 ? 1 : 0;
            int start = Integer.parseInt(indexFlag) > 1 ? 1 : 0;

            for (int target = first; target < length; ++target) {
                // The first length minus bytes.length slots get padding and the input fills the
                // rest; for "12", length 5 and '0', slots 0 to 2 are padded, giving "00012".
                if (target < length - bytes.length) {
                    result[target] = (byte) padding;
                } else {
                    result[target] = bytes[start++];
                }
            }
        }

        // The bytes are decoded with the platform default charset, and a padding char above 255
        // has been cut to its low byte by the cast.
        return new String(result);
    }

    /**
     * Same fill rules as the four-argument version; only the final decode differs.
     */
    public static String format(byte[] bytes, int length, char padding, boolean alignRight, String charset) throws UnsupportedEncodingException {
        byte[] result = new byte[length];
        String indexFlag = const_.S1(378);
        int pos;
        if (bytes == null) {
            for (pos = Integer.parseInt(indexFlag) > 1 ? 1 : 0; pos < length; ++pos) {
                result[pos] = (byte) padding;
            }
        } else if (alignRight == (Integer.parseInt(const_.S1(379)) > 0)) {
            int first = Integer.parseInt(indexFlag) > 1 ? 1 : 0;
            int source = Integer.parseInt(indexFlag) > 1 ? 1 : 0;

            for (int target = first; target < length; ++target) {
                if (target < bytes.length) {
                    result[target] = bytes[source++];
                } else {
                    result[target] = (byte) padding;
                }
            }
        } else {
            int first = Integer.parseInt(indexFlag) > 1 ? 1 : 0;
            int start = Integer.parseInt(indexFlag) > 1 ? 1 : 0;

            for (int target = first; target < length; ++target) {
                if (target < length - bytes.length) {
                    result[target] = (byte) padding;
                } else {
                    result[target] = bytes[start++];
                }
            }
        }

        // Decodes the buffer with the named charset, and an unknown name throws
        // UnsupportedEncodingException.
        return new String(result, Integer.parseInt(indexFlag) > 1 ? 1 : 0, length, charset);
    }

    /**
     * Returns true for null, otherwise applies a reflected no-argument transform and reads a
     * reflected size from its result.
     */
    public static boolean isEmpty(String value) {
        try {
            if (value != null) {
                String indexFlag = const_.S1(380);
                Class[] noParams = new Class[Integer.parseInt(indexFlag) > 1 ? 1 : 0];
                String transformName = const_.S1(381);
                String transformed = (String) value.getClass().getMethod(transformName, noParams).invoke(value, new Object[Integer.parseInt(indexFlag) > 1 ? 1 : 0]);
                Class transformedClass = transformed.getClass();
                Class[] sizeParams = new Class[Integer.parseInt(indexFlag) > 1 ? 1 : 0];
                // A size of 0 or less counts as empty without any further check.
                if (((Integer) transformedClass.getMethod(const_.S1(382), sizeParams).invoke(transformed, new Object[Integer.parseInt(indexFlag) > 1 ? 1 : 0])).intValue() > 0) {
                    // The transform is called again on the original value, and a one-argument
                    // reflected check is then run on it with the const_.S1(385) string.
                    String compared = (String) value.getClass().getMethod(transformName, new Class[Integer.parseInt(indexFlag) > 1 ? 1 : 0]).invoke(value, new Object[Integer.parseInt(indexFlag) > 1 ? 1 : 0]);
                    Class comparedClass = compared.getClass();
                    String sizeFlag = const_.S1(383);
                    Class[] paramTypes = new Class[Integer.parseInt(sizeFlag) > 0 ? 1 : 0];
                    paramTypes[Integer.parseInt(indexFlag) > 1 ? 1 : 0] = String.class;
                    Method check = comparedClass.getMethod(const_.S1(384), paramTypes);
                    Object[] args = new Object[Integer.parseInt(sizeFlag) > 0 ? 1 : 0];
                    args[Integer.parseInt(indexFlag) > 1 ? 1 : 0] = const_.S1(385);
                    // Only a false result from that check makes the value non-empty; the check
                    // must return a Boolean, or the unboxing throws.
                    if (!(Boolean) check.invoke(compared, args)) {
                        return false;
                    }
                }
            }

            return true;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchecked, preserving its original type.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

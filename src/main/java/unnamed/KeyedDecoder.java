/*
 * Turns a string or byte array back into text by XORing it with a 32-bit key computed from the
 * caller's ints. Each decodeWithKey* method runs its two to four ints and a fixed seed through a
 * fixed chain of rotations, additions, subtractions and XORs, then hands the key to
 * xorDecodeString. Each decodeBytesWithKey* method does the same into xorDecodeBytes, which alters
 * the caller's array in place. No state is shared, so the same arguments always yield the same
 * key. Argument order and the slot of the text differ per method, so each call must match its
 * exact signature.
 */
package unnamed;

import com.cyvinix.const_;

import java.io.UnsupportedEncodingException;

/**
 * 디코딩 기법
 *
 *      - xor
 *      - rotate (shift)
 *      - add & subtract
 *
 * 등을 사용하여 매개변수들로부터 4바이트 키를 만든 뒤 xor 로 복호화
 *
 */
public class KeyedDecoder {

    public static String decodeWithKeyA(String text, int first, int second) throws UnsupportedEncodingException {
        // Java applies ^ after + and -, so this reads ((seed ^ second) - first - first) ^ second,
        // then adds second. All int arithmetic wraps silently, and the key depends on that.
        int key = ((0xef0b4516 ^ second) - first - first ^ second) + second;
        // x >>> n | x << (32 - n) rotates right by n, and x << n | x >>> (32 - n) rotates left.
        // Here it rotates right by 20, so 0x00100000 becomes 0x00000001.
        key = key >>> 20 | key << 12;
        key = (key >>> 31 | key << 1) ^ second;
        // The paired ^ first ^ first and ^ second ^ second cancel, leaving ((rotate-left-6 -
        // first) - second) ^ second.
        key = (((key >>> 26 | key << 6) ^ first ^ first) - first ^ second ^ second) - second ^ second;
        key = ((key << 20 | key >>> 12) ^ first) - first;
        key = key << 13 | key >>> 19;
        key = (key >>> 30 | key << 2) - second;
        // Shift distances use only their low five bits, so key >>> 32 | key << 0 is key itself.
        return xorDecodeString(text, key >>> 32 | key << 0);
    }

    /**
     * The text is the second parameter here. The seed depends only on second until first joins at
     * the third step.
     */
    public static String decodeWithKeyB(int first, String text, int second) throws UnsupportedEncodingException {
        int key = 897690590 + second;
        key = (key << 25 | key >>> 7) + second;
        key = ((key << 26 | key >>> 6) ^ second) + first;
        key = key >>> 23 | key << 9;
        key = key >>> 18 | key << 14;
        key = (key >>> 30 | key << 2) - first;
        // After another shift pair by 32 and 0 that leaves key as is, - first + first + first nets
        // to + first.
        key = (key >>> 32 | key << 0) - first + first + first;
        key = key >>> 24 | key << 8;
        key = key >>> 22 | key << 10;
        key = key << 28 | key >>> 4;
        key = key << 18 | key >>> 14;
        key = (key << 22 | key >>> 10) - first;
        // Because - binds tighter than ^, this reads (first ^ (rotate-left-15 - second - second))
        // - second.
        return xorDecodeString(text, (first ^ (key >>> 17 | key << 15) - second - second) - second);
    }

    /**
     * The text comes last. The seed line reads ((seed - first - first) ^ first) + second.
     */
    public static String decodeWithKeyC(int first, int second, String text) throws UnsupportedEncodingException {
        int key = (946527644 - first - first ^ first) + second;
        // Groups as ((rotate-left-12 + second - first) ^ second) ^ first.
        key = (key >>> 20 | key << 12) + second - first ^ second ^ first;
        key = key << 30 | key >>> 2;
        key = (key >>> 24 | key << 8) - first;
        key = (key << 26 | key >>> 6) + second;
        key = (key >>> 26 | key << 6) + second;
        // The terms - first + second + first net to + second after the left rotation by 27.
        key = (key << 27 | key >>> 5) - first + second + first;
        key = key >>> 13 | key << 19;
        return xorDecodeString(text, (key >>> 31 | key << 1) - first);
    }

    public static String decodeWithKeyD(String text, int first, int second, int third) throws UnsupportedEncodingException {
        // Three ints feed this key. The seed line reduces to ((seed + first - second - third) ^
        // second) - first, since ^ applies after the additions.
        int key = (-1980851071 + first - second - third ^ second) - first;
        key = key << 25 | key >>> 7;
        key = (key << 20 | key >>> 12) ^ second;
        key = key << 19 | key >>> 13;
        key = (key >>> 23 | key << 9) ^ third;
        key = (key << 18 | key >>> 14) ^ second;
        key = key >>> 19 | key << 13;
        // Rotating right by 31 is rotating left by 1. The step reads (rotated + first + first) ^
        // third.
        key = (key >>> 31 | key << 1) + first + first ^ third;
        key = (key << 19 | key >>> 13) + third;
        key = key >>> 25 | key << 7;
        // This reads ((rotate-left-18 - second) ^ third) - third + second + third, so the trailing
        // terms net to + second.
        return xorDecodeString(text, ((key << 18 | key >>> 14) - second ^ third) - third + second + third);
    }

    public static String decodeWithKeyE(int first, String text, int second, int third) throws UnsupportedEncodingException {
        // The text is the second parameter. The seed line reads (((seed - third) ^ first) -
        // second) ^ third.
        int key = (-1432521416 - third ^ first) - second ^ third;
        key = key >>> 28 | key << 4;
        key = (key >>> 25 | key << 7) ^ second;
        key = (key >>> 30 | key << 2) + third;
        key = key << 26 | key >>> 6;
        // The two left rotations by 26 here and just above total 52, which is a left rotation by
        // 20. Adding second and then XORing second does not cancel, because the XOR follows the
        // addition; the whole step is XORed with third last.
        key = ((key << 26 | key >>> 6) + second ^ second) + second + second + first ^ third;
        key = key >>> 28 | key << 4;
        key = (key << 25 | key >>> 7) ^ first;
        key = (key << 19 | key >>> 13) - first - second;
        key = key << 7 | key >>> 25;
        key = key << 21 | key >>> 11;
        key = (key >>> 18 | key << 14) + third + second;
        // The shift pair by 32 and 0 leaves key as is, and - second + second cancels, so key
        // passes through unchanged.
        return xorDecodeString(text, (key << 32 | key >>> 0) - second + second);
    }

    public static String decodeWithKeyF(int first, int second, String text, int third) throws UnsupportedEncodingException {
        // Third cancels on this line, so it reduces to (seed ^ second ^ first) - second.
        int key = (0x383c3722 ^ second ^ first) - third - second + third;
        key = key >>> 7 | key << 25;
        // Rotating left by 31 is the same as rotating right by 1.
        key = (key << 31 | key >>> 1) - first;
        key = key >>> 29 | key << 3;
        key = (key >>> 30 | key << 2) - third;
        key = key << 24 | key >>> 8;
        // + first - first cancels, leaving rotate-left-15 ^ third.
        key = (key >>> 17 | key << 15) + first - first ^ third;
        key = key >>> 30 | key << 2;
        key = (key >>> 20 | key << 12) ^ first;
        // + first - first cancels again, leaving rotate-left-23 minus third.
        key = (key << 23 | key >>> 9) + first - first - third;
        return xorDecodeString(text, key << 6 | key >>> 26);
    }

    public static String decodeWithKeyG(int first, int second, int third, String text) throws UnsupportedEncodingException {
        // The text is last. The seed starts from third alone, and first and second enter only
        // through later subtractions and additions.
        int key = third ^ 0x81272090;
        key = (key << 29 | key >>> 3) - first;
        key = (key << 21 | key >>> 11) - second;
        key = (key << 27 | key >>> 5) - second;
        // Left by 31 and then left by 28 together rotate left by 27 (59 mod 32).
        key = key << 31 | key >>> 1;
        key = key << 28 | key >>> 4;
        key = (key << 29 | key >>> 3) + first + second;
        key = key >>> 15 | key << 17;
        key = (key >>> 23 | key << 9) - second;
        return xorDecodeString(text, key >>> 20 | key << 12);
    }

    public static String decodeWithKeyH(String text, int first, int second, int third, int fourth) throws UnsupportedEncodingException {
        int key = -1214785194 + second - fourth;
        // The shift pair by 32 and 0 leaves key as is, so this step is just key ^ first.
        key = (key << 32 | key >>> 0) ^ first;
        key = third ^ (key >>> 19 | key << 13);
        // Right by 18 followed by left by 29 nets to a left rotation by 11.
        key = key >>> 18 | key << 14;
        key = key << 29 | key >>> 3;
        // Reads second ^ (rotate-left-2 - fourth - fourth - first + fourth - fourth), which nets
        // to second ^ (rotated - first - 2 * fourth).
        key = second ^ (key >>> 30 | key << 2) - fourth - fourth - first + fourth - fourth;
        key = key << 20 | key >>> 12;
        key = (key << 31 | key >>> 1) - fourth;
        key = (key << 24 | key >>> 8) ^ first;
        key = key >>> 30 | key << 2;
        return xorDecodeString(text, (key << 23 | key >>> 9) - first);
    }

    public static String decodeWithKeyI(int first, String text, int second, int third, int fourth) throws UnsupportedEncodingException {
        // Adding second and then XORing second does not cancel. The line reads (((seed ^ first) +
        // second) ^ second) + third.
        int key = ((0x46df42ad ^ first) + second ^ second) + third;
        // The shift pair is a no-op and - second + second cancels, so this step is key ^ second.
        key = (key >>> 32 | key << 0) - second + second ^ second;
        key = ((key >>> 18 | key << 14) ^ fourth) + third;
        // Reads second ^ (rotate-left-9 + fourth).
        key = second ^ (key >>> 23 | key << 9) + fourth;
        key = ((key >>> 17 | key << 15) ^ third) - first + third;
        return xorDecodeString(text, (key >>> 31 | key << 1) - first);
    }

    public static String decodeWithKeyJ(int first, int second, String text, int third, int fourth) throws UnsupportedEncodingException {
        // The text is the third parameter. The seed uses only second and fourth.
        int key = -1799147241 - second + fourth;
        key = (key << 27 | key >>> 5) - first;
        // These four plain rotations combine to a left rotation by 21 + 15 + 10 + 11 = 57, which
        // is a left rotation by 25.
        key = key << 21 | key >>> 11;
        key = key >>> 17 | key << 15;
        key = key >>> 22 | key << 10;
        key = key >>> 21 | key << 11;
        key = (key >>> 22 | key << 10) + fourth;
        // Left by 24 and left by 22 together rotate left by 14.
        key = key << 24 | key >>> 8;
        key = key << 22 | key >>> 10;
        key = (key << 28 | key >>> 4) ^ first;
        key = (key >>> 20 | key << 12) + second;
        key = (key >>> 18 | key << 14) + first + fourth;
        // ^ fourth ^ fourth cancels, so the key is (rotate-left-27 - third) - first - third -
        // second - fourth.
        return xorDecodeString(text, ((key << 27 | key >>> 5) - third ^ fourth ^ fourth) - first - third - second - fourth);
    }

    public static String decodeWithKeyK(int first, int second, int third, String text, int fourth) throws UnsupportedEncodingException {
        // The text is the fourth parameter. Second enters only in the last step.
        int key = 1853702610 - third;
        // Reads ((rotate-left-5 + third + first + fourth) ^ fourth) ^ third.
        key = (key >>> 27 | key << 5) + third + first + fourth ^ fourth ^ third;
        key = (key >>> 24 | key << 8) + third;
        // Reads first ^ (rotate-left-21 - third).
        key = first ^ (key << 21 | key >>> 11) - third;
        key = key << 27 | key >>> 5;
        key = (key >>> 23 | key << 9) ^ fourth;
        key = key << 29 | key >>> 3;
        key = (key >>> 19 | key << 13) + third;
        key = key >>> 27 | key << 5;
        key = (key << 20 | key >>> 12) - third;
        key = (key << 28 | key >>> 4) - second - fourth;
        return xorDecodeString(text, key << 27 | key >>> 5);
    }

    public static String decodeWithKeyL(int first, int second, int third, int fourth, String text) throws UnsupportedEncodingException {
        // The text comes last. The line nets to (seed - third + 2 * second + fourth) ^ first,
        // since - fourth + fourth cancels one of the fourth terms.
        int key = 1607374042 - third + second + fourth + second - fourth + fourth ^ first;
        key = (key << 19 | key >>> 13) + third + third;
        // Left by 21 followed by right by 20 is a net left rotation by 1.
        key = key << 21 | key >>> 11;
        key = key >>> 20 | key << 12;
        key = (key << 18 | key >>> 14) + third;
        // Reads ((((rotate-left-10 - third - first) ^ first) - first - fourth - third) ^ second).
        return xorDecodeString(text, ((key >>> 22 | key << 10) - third - first ^ first) - first - fourth - third ^ second);
    }

    /**
     * Uses the same key-then-XOR scheme as the string variants. The bytes are XORed inside the
     * caller's array, which holds the decoded bytes afterwards.
     */
    public static String decodeBytesWithKeyA(byte[] data, int first, int second) {
        // Reads ((((seed + first - second) ^ first) + first + first) ^ second).
        int key = (2037037484 + first - second ^ first) + first + first ^ second;
        key = (key << 29 | key >>> 3) + first;
        key = key >>> 31 | key << 1;
        key = (key >>> 26 | key << 6) - second;
        // - first + first cancels, so the step reduces to (rotate-left-14 ^ second) + 3 * second.
        key = ((key >>> 18 | key << 14) ^ second) + second + second - first + second + first;
        return xorDecodeBytes(data, (key << 9 | key >>> 23) + first);
    }

    public static String decodeBytesWithKeyB(int first, byte[] data, int second) {
        // The data is the second parameter. The seed adds second twice onto the constant.
        int key = -1271281326 + second + second;
        // Adding first and then XORing first does not cancel. The line reads (((rotate-left-30 ^
        // second) + first) ^ first) + second.
        key = (((key << 30 | key >>> 2) ^ second) + first ^ first) + second;
        key = (key << 18 | key >>> 14) + second;
        // Left by 18 and then left by 29 combine into a left rotation by 15.
        key = key << 18 | key >>> 14;
        key = key << 29 | key >>> 3;
        key = (key << 22 | key >>> 10) + first;
        key = (key << 27 | key >>> 5) + second + second + second;
        // Reads (rotate-left-29 - first - second) ^ second.
        return xorDecodeBytes(data, (key << 29 | key >>> 3) - first - second ^ second);
    }

    /**
     * The data is last. First enters only twice: in the rotate-left-31 step and in the final step.
     */
    public static String decodeBytesWithKeyC(int first, int second, byte[] data) {
        int key = (0xd69104c3 ^ second) + second;
        key = (key << 26 | key >>> 6) - second ^ second;
        // Right by 21 followed by left by 19 is a net left rotation by 30.
        key = key >>> 21 | key << 11;
        key = key << 19 | key >>> 13;
        key = (key << 31 | key >>> 1) + second + first ^ second;
        key = (key << 22 | key >>> 10) + second;
        // Right by 28 and right by 22 together rotate right by 18.
        key = key >>> 28 | key << 4;
        key = key >>> 22 | key << 10;
        // Reads (first ^ (rotate-left-15 + first)) + second.
        key = (first ^ (key >>> 17 | key << 15) + first) + second;
        return xorDecodeBytes(data, key << 23 | key >>> 9);
    }

    public static String decodeBytesWithKeyD(byte[] data, int first, int second, int third) {
        // Three shift pairs by 32 and 0 appear in this method. The lines made of one alone leave
        // key unchanged.
        int key = 0x92abecba ^ third;
        key = key >>> 32 | key << 0;
        key = key >>> 22 | key << 10;
        key = (key >>> 17 | key << 15) + second;
        key = ((key >>> 26 | key << 6) ^ second) - first;
        key = key << 32 | key >>> 0;
        // XORing second and first after subtracting first does not undo the subtraction. The line
        // reads ((rotate-left-1 - first) ^ second ^ first) + third - second.
        key = ((key >>> 31 | key << 1) - first ^ second ^ first) + third - second;
        // Right by 11 and then left by 17 net to a left rotation by 6.
        key = key >>> 11 | key << 21;
        key = key << 17 | key >>> 15;
        key = ((key >>> 32 | key << 0) ^ first) + first;
        return xorDecodeBytes(data, (key >>> 14 | key << 18) + second);
    }

    public static String decodeBytesWithKeyE(int first, byte[] data, int second, int third) {
        // The data is the second parameter. The first three steps give rotate-left-6 of (seed -
        // second + third), since the shift pair by 32 and 0 leaves key as is and + second - second
        // cancels.
        int key = -1841341346 - second;
        key = (key << 32 | key >>> 0) + third;
        key = (key >>> 26 | key << 6) + second - second;
        // The inner - first + first cancels. The line nets to (((((rotate-right-1 + third +
        // second) ^ first) - third) ^ second) - first + second - third) ^ first.
        key = (((key << 31 | key >>> 1) - first + third + second + first ^ first) - third ^ second) - first + second - third ^ first;
        return xorDecodeBytes(data, first ^ (key >>> 21 | key << 11));
    }

    public static String decodeBytesWithKeyF(int first, int second, byte[] data, int third) {
        // The data is the third parameter. The seed reads (constant ^ second) + second.
        int key = (0x146f584a ^ second) + second;
        key = (key << 28 | key >>> 4) - third ^ first;
        // ^ second ^ second cancels, giving ((rotate-left-8 + third + third) ^ first) + second.
        key = (((key >>> 24 | key << 8) ^ second ^ second) + third + third ^ first) + second;
        key = (second ^ (key >>> 17 | key << 15)) + third;
        key = key >>> 32 | key << 0;
        // + third - third cancels, leaving (first ^ rotate-left-18) ^ third.
        key = (first ^ (key << 18 | key >>> 14)) + third - third ^ third;
        return xorDecodeBytes(data, (key << 30 | key >>> 2) - third);
    }

    public static String decodeBytesWithKeyG(int first, int second, int third, byte[] data) {
        int key = 1648467591 + second ^ first;
        // Left by 1 and then left by 18 combine into a left rotation by 19.
        key = key >>> 31 | key << 1;
        key = key << 18 | key >>> 14;
        key = (key << 31 | key >>> 1) - third - third ^ second;
        key = key >>> 29 | key << 3;
        key = (key << 28 | key >>> 4) - second ^ second;
        // ^ third ^ third cancels, so this is rotate-left-23 + 2 * second + third.
        key = ((key << 23 | key >>> 9) + second + third ^ third ^ third) + second;
        // The tail nets to ((rotate-left-11 + third + first) ^ first) - third - second, because
        // the later + first - first, + third and - second + second terms offset one another.
        return xorDecodeBytes(data, ((key >>> 21 | key << 11) + third + first ^ first) - third - second - third + first - first + third - second + second);
    }

    public static String decodeBytesWithKeyH(byte[] data, int first, int second, int third, int fourth) {
        int key = -2002043572 - third;
        key = ((key << 30 | key >>> 2) - first ^ third) - first;
        // Right by 26 and then right by 25 net to a right rotation by 19.
        key = key >>> 26 | key << 6;
        key = key >>> 25 | key << 7;
        key = (key << 23 | key >>> 9) - fourth - second;
        // Reads ((rotate-left-19 ^ second ^ first) - second) - fourth.
        key = ((key << 19 | key >>> 13) ^ second ^ first) - second - fourth;
        key = ((key << 28 | key >>> 4) ^ second) - second ^ third;
        key = key >>> 22 | key << 10;
        key = key >>> 21 | key << 11;
        // Reads first ^ (rotate-left-20 + fourth - fourth), so fourth cancels and the key is first
        // ^ rotate-left-20.
        return xorDecodeBytes(data, first ^ (key << 20 | key >>> 12) + fourth - fourth);
    }

    public static String decodeBytesWithKeyI(int first, byte[] data, int second, int third, int fourth) {
        int key = 0xddbe3b79 ^ second;
        key = (key << 21 | key >>> 11) + first + third;
        key = key << 19 | key >>> 13;
        // After the shift pair that leaves key as is, + third - third cancels. The step is ((key +
        // third + first - second + fourth) ^ third) - fourth - second.
        key = ((key >>> 32 | key << 0) + third + first + third - third - second + fourth ^ third) - fourth - second;
        key = key >>> 9 | key << 23;
        key = ((key << 26 | key >>> 6) + first ^ first) - fourth + first;
        // Left by 7 and then left by 25 make a full 32-bit turn, so together these two lines leave
        // key unchanged.
        key = key << 7 | key >>> 25;
        key = key << 25 | key >>> 7;
        // Reads (rotate-left-4 + third) ^ fourth.
        return xorDecodeBytes(data, (key >>> 28 | key << 4) + third ^ fourth);
    }

    public static String decodeBytesWithKeyJ(int first, int second, byte[] data, int third, int fourth) {
        // - second + second cancels inside. The line nets to (((seed - third + first + fourth) ^
        // second) + third + second - first) ^ first.
        int key = (1993554162 - third + first - second + fourth + second ^ second) + third + second - first ^ first;
        key = key >>> 29 | key << 3;
        key = ((key << 27 | key >>> 5) ^ first ^ third) - fourth;
        key = (key << 17 | key >>> 15) - first;
        key = (key >>> 3 | key << 29) + fourth;
        key = key >>> 19 | key << 13;
        key = (key << 24 | key >>> 8) ^ fourth;
        return xorDecodeBytes(data, (key >>> 20 | key << 12) + third);
    }

    public static String decodeBytesWithKeyK(int first, int second, int third, byte[] data, int fourth) {
        // The four trailing first terms net to + 2 * first. The line reads (((seed + second) ^
        // fourth ^ first) + 2 * first) ^ first.
        int key = (2045365818 + second ^ fourth ^ first) + first + first - first + first ^ first;
        key = key << 19 | key >>> 13;
        // Third enters only here, as third ^ rotate-left-26.
        key = third ^ (key << 26 | key >>> 6);
        key = key >>> 23 | key << 9;
        key = ((key << 27 | key >>> 5) - second ^ fourth) - first;
        key = (key << 24 | key >>> 8) - second - first;
        return xorDecodeBytes(data, (key >>> 1 | key << 31) - second);
    }

    public static String decodeBytesWithKeyL(int first, int second, int third, int fourth, byte[] data) {
        int key = 757269932 - third - third;
        // These three rotations (left 17, left 1, left 9) combine into a left rotation by 27.
        key = key << 17 | key >>> 15;
        key = key >>> 31 | key << 1;
        key = key >>> 23 | key << 9;
        key = ((key << 22 | key >>> 10) ^ first) - first + third + second;
        // + third - third cancels, leaving rotate-left-10 - second.
        key = (key << 10 | key >>> 22) + third - second - third;
        key = key >>> 29 | key << 3;
        key = (key << 21 | key >>> 11) - fourth;
        // Left 31, left 29 and right 22 together net to a left rotation by 6.
        key = key << 31 | key >>> 1;
        key = key << 29 | key >>> 3;
        key = key >>> 22 | key << 10;
        key = (key << 31 | key >>> 1) - second;
        return xorDecodeBytes(data, key >>> 19 | key << 13);
    }

    // XORs every byte with the little-endian bytes of the key
    public static String xorDecodeString(String text, int key) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[4];
        int index = 0;
        // For key 0x11223344, keyBytes becomes {0x44, 0x33, 0x22, 0x11}, and byte 5 is XORed with
        // keyBytes[5 % 4] = 0x33. The & 0xff makes the sign bits from the signed shift irrelevant.
        keyBytes[0] = (byte) (key & 0xff);
        keyBytes[1] = (byte) (key >> 8 & 0xff);
        keyBytes[2] = (byte) (key >> 16 & 0xff);
        keyBytes[3] = (byte) (key >> 24 & 0xff);
        // The charset names come from const_ calls, and an unsupported name throws
        // UnsupportedEncodingException. Null text throws NullPointerException here, and empty text
        // returns an empty string.
        byte[] bytes = text.getBytes(const_.S2(3512));
        for (; index < bytes.length; index++) {
            bytes[index] ^= keyBytes[index % 4];
        }
        // The decoding charset comes from a separate call than the encoding one. Bytes that are
        // invalid in it become replacement characters instead of throwing.
        return new String(bytes, const_.S2(3513));
    }

    // XORs the given array in place with the little-endian bytes of the key
    public static String xorDecodeBytes(byte[] data, int key) {
        // The try covers both the XOR loop and the String construction. A null array's
        // NullPointerException and an unsupported charset's checked exception both leave through
        // sneakyThrow as they are.
        try {
            byte[] keyBytes = new byte[4];
            int index = 0;
            keyBytes[0] = (byte) (key & 0xff);
            keyBytes[1] = (byte) (key >> 8 & 0xff);
            keyBytes[2] = (byte) (key >> 16 & 0xff);
            keyBytes[3] = (byte) (key >> 24 & 0xff);
            // The array is changed before the String is built, so it holds the XORed bytes even if
            // construction throws. XORing again with the same key restores the original bytes.
            for (; index < data.length; index++) {
                data[index] ^= keyBytes[index % 4];
            }
            return new String(data, const_.S2(3514));
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The leading throw tells the compiler this path ends, so
            // no return value is needed.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the cast is erased to Throwable.
        // The original exception is therefore thrown as is, with no ClassCastException.
        throw (T) thrown;
    }

}

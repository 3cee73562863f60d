/*
 * Turns a server's encrypted root-check reply into a JSON string with two item fields and a
 * key-version field, and encrypts strings with a versioned key. getRootCheckerResult first rejects
 * a timestamp that cannot be parsed or is too old. It then passes recognised server error codes
 * through unchanged. Otherwise it decrypts both items through decItemAndCheckTime and maps the
 * first one through getVerifyResult. Encryption and decryption share the keys in mKeySetMap
 * through one lazily created instance.
 */
package com.telsarix.v3mobileplus.webinterface;

import com.telsarix.v3mobileplus.interfaces.parser.Base64;
import com.telsarix.v3mobileplus.interfaces.parser.json.JSONObject;
import com.cyvinix.const_;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public class RootCheckerManager {

    private final String ITEM_VR = const_.S1(325),
            ITEM_RC = const_.S1(326),
            ITEM_CV = const_.S1(327);

    /**
     * Maps a key version to a Base64-encoded key string. The constructor fills only version 1, so
     * any other version makes getEncString return "-1" and makes decItemAndCheckTime return "-5".
     */
    private ConcurrentHashMap<Integer, String> mKeySetMap = new ConcurrentHashMap<Integer, String>();

    //싱글톤을 생성한다.
    private static class LazyHolder {
        /**
         * The holder class is initialised on the first getInstance call, and JVM class
         * initialisation makes this creation thread-safe without locking.
         */
        private static final RootCheckerManager INSTANCE = new RootCheckerManager();
    }

    // 인스턴스를 가져온다.
    public static RootCheckerManager getInstance() {
        return LazyHolder.INSTANCE;
    }

    // 생성자
    private RootCheckerManager() {
        // mKeySetMap 세팅 - 키버전 1
        mKeySetMap.put(1, const_.S1(328));
    }

    /**
     * Matches the only version put into mKeySetMap, so it is the version that gives getEncString a
     * usable key.
     */
    public int getCryptoKeyVersion() {
        return 1;
    }

    public String getEncString(String str, int cryptoKeyVersion) {
        String encString = null;
        try {
            String KEY_STR = mKeySetMap.get(cryptoKeyVersion);
            if(KEY_STR != null) {
                // The stored key is Base64-decoded into a String before the cipher is built, and
                // each call builds its own cipher, so calls share no cipher state.
                TelsaRixSecuritySeed cipher = new TelsaRixSecuritySeed(new String(Base64.decode(KEY_STR, android.util.Base64.NO_WRAP)));
                // The ciphertext is Base64-encoded without line breaks so it fits on one line.
                encString = new String(Base64.encode(cipher.encrypt(str.getBytes()), android.util.Base64.NO_WRAP)).trim();
            } else {
                encString = "-1";
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failure yields a fixed constant instead of null.
            encString = const_.S1(335);
        }

        return encString;
    }

    /**
     * @param resultFromCommServer : 서버에서 결과를 받아올 때 해당변수에 대입
     * @param targetDateStr : yyyy-MM-dd-HH:mm 형식의 날짜시간 문자열 (파싱할 수 없으면 날짜 오류 결과를 반환)
     * @param expireTime : 1~1440의 값을 넣으면 됨 (1분~24시간으로 만료시간을 체크할 수 있음), 그 외에는 60분
     * @return JSON 문자열 {itemRC, itemCV, CryptoKeyVersion}
     */
    public String getRootCheckerResult(String resultFromCommServer, String targetDateStr, int expireTime) {
        String itemData = const_.S1(336), typeData = const_.S1(337), expiredData = const_.S1(338),
                invalidDateData = const_.S1(339), errorData = const_.S1(340), STR_KEY_CRYPTO_VERSION = const_.S1(341),
                STR_KEY_ITEM_CV = const_.S1(342), STR_KEY_ITEM_RC = const_.S1(343);

        String retJsonString = null;
        try {
            // Here 0 means the date could not be parsed.
            long targetTimeStamp = getTimeStampFromDateString(targetDateStr);

            if (targetTimeStamp == 0) {
                JSONObject retObj = new JSONObject();
                retObj.put(STR_KEY_ITEM_RC, invalidDateData);
                retObj.put(STR_KEY_ITEM_CV, invalidDateData);
                // A version of -1 marks a result that was not decrypted; the expired and error
                // branches use it too.
                retObj.put(STR_KEY_CRYPTO_VERSION, -1);
                retJsonString = retObj.toString();
            } else {
                // Holds milliseconds: the default of 60 minutes is 3,600,000.
                int effectiveSeconds = 60 * 60 * 1000;
                if (expireTime >= 1 && expireTime <= 1440) { // 1~1440의 값을 넣으면 됨 (1분~24시간으로 만료시간을 체크할 수 있음)
                    // For example, an expireTime of 30 gives 30*60*1000 = 1,800,000 ms, while 0 or
                    // 1441 keeps the 60-minute default.
                    effectiveSeconds = expireTime * 60 * 1000;
                }

                // A target time in the future gives a negative difference and is never expired. A
                // difference exactly equal to the limit is not expired either.
                if (System.currentTimeMillis() - targetTimeStamp > effectiveSeconds) {
                    JSONObject retObj = new JSONObject();
                    retObj.put(STR_KEY_ITEM_RC, expiredData);
                    retObj.put(STR_KEY_ITEM_CV, expiredData);
                    retObj.put(STR_KEY_CRYPTO_VERSION, -1);
                    retJsonString = retObj.toString();
                } else {
                    // A null reply throws here and the catch below turns that into the error JSON.
                    JSONObject jsonObject = new JSONObject(resultFromCommServer.trim());
                    String retItemRc = jsonObject.getString(STR_KEY_ITEM_RC);
                    String retItemCv = jsonObject.getString(STR_KEY_ITEM_CV);
                    int cryptoKeyVersion = jsonObject.getInt(STR_KEY_CRYPTO_VERSION);

                    // If either item is empty, nothing is decrypted and both fields get the error
                    // value.
                    if (retItemRc == null || retItemRc.equals("") ||
                            retItemCv == null || retItemCv.equals("")) {
                        JSONObject retObj = new JSONObject();
                        retObj.put(STR_KEY_ITEM_RC, errorData);
                        retObj.put(STR_KEY_ITEM_CV, errorData);
                        retObj.put(STR_KEY_CRYPTO_VERSION, -1);
                        retJsonString = retObj.toString();

                    } else {
                        // 서버 오류 코드는 그대로 반환한다.
                        if(retItemRc.contentEquals(typeData)	||	retItemRc.contentEquals(itemData)	||	retItemRc.contentEquals("-2010") ||
                                retItemCv.contentEquals(typeData)	||	retItemCv.contentEquals(itemData)	||	retItemCv.contentEquals("-3")	||
                                retItemCv.contentEquals("-9")				||	retItemCv.contentEquals("-10")				||
                                retItemCv.contentEquals("-11")					||	retItemCv.contentEquals("-12")		||
                                retItemCv.contentEquals("-13")) {

                            // The server object is re-serialised, so any extra fields and the
                            // server's key version are kept.
                            retJsonString = jsonObject.toString();
                        } else {
                            // The second item is decrypted only after the first one yields a
                            // value.
                            String decriptedItemData= decItemAndCheckTime(retItemRc, cryptoKeyVersion);

                            if(decriptedItemData != null) {
                                String cvData = decItemAndCheckTime(retItemCv, cryptoKeyVersion);
                                if(cvData != null) {
                                    // itemRC data 변환
                                    JSONObject retObj = new JSONObject();
                                    // Only the first item is translated; the second is returned as
                                    // decrypted text.
                                    retObj.put(STR_KEY_ITEM_RC, getVerifyResult(decriptedItemData));
                                    retObj.put(STR_KEY_ITEM_CV, cvData);
                                    retObj.put(STR_KEY_CRYPTO_VERSION, cryptoKeyVersion);

                                    retJsonString = retObj.toString();
                                }
                            }
                        }
                    }
                }
            }
        } catch(Exception e) {
            e.printStackTrace();

            // Any exception above gives the error JSON. If building that also fails, the method
            // returns null.
            JSONObject retObj = new JSONObject();
            try {
                retObj.put(STR_KEY_ITEM_RC, errorData);
                retObj.put(STR_KEY_ITEM_CV, errorData);
                retObj.put(STR_KEY_CRYPTO_VERSION, -1);
                retJsonString = retObj.toString();
            } catch (Exception ev) {
                ev.printStackTrace();
            }
        }

        return retJsonString;
    }

    // targetDateStr(yyyy-MM-dd-HH:mm 형식의 날짜시간 문자열) 에 대한 타임스탬프를 얻는다. 실패 시 0
    private long getTimeStampFromDateString(String dateString){
        long timeStamp = 0;
        try {
            // SimpleDateFormat is lenient by default and uses the default time zone. parse(String)
            // ignores any text after a matching prefix.
            Date strToDate = new SimpleDateFormat("yyyy-MM-dd-HH:mm", Locale.KOREA).parse(dateString);
            // The Timestamp round trip returns the same millisecond value as strToDate.getTime().
            Timestamp timeStampDate = new Timestamp(strToDate.getTime());
            timeStamp = timeStampDate.getTime();
        }catch (Exception e){
            e.printStackTrace();
            timeStamp = 0;
        }
        return timeStamp;
    }

    private String decItemAndCheckTime(String encryptedData, int cryptoKeyVersion){
        String itemReturnVal	=	null;

        try {
            String KEY_STR = mKeySetMap.get(cryptoKeyVersion);
            if (KEY_STR != null) {
                TelsaRixSecuritySeed cipher = new TelsaRixSecuritySeed(new String(Base64.decode(KEY_STR, android.util.Base64.NO_WRAP)));
                // The payload is Base64-decoded, then decrypted with the key for the given
                // version.
                byte[] decryptedData = cipher.decrypt(Base64.decode(encryptedData, android.util.Base64.NO_WRAP));
                itemReturnVal = new String(decryptedData).trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (itemReturnVal != null) {
                // Decrypted text must hold exactly one ';'. For example, "abc;123" gives "abc",
                // while "abc" or "a;b;c" gives "-7". Since split drops trailing empty strings,
                // "abc;" also gives "-7".
                String[] enc = itemReturnVal.split(";");
                if (enc.length == 2) {
                    return enc[0];
                } else {
                    return "-7";
                }
            } else {
                // Reached when the key version is unknown or decryption threw.
                return "-5";
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        // Reached only if the split step throws.
        return const_.S1(329);

    }

    // 해석
    private String getVerifyResult(final String resultStr) {
        String VERIFY_RESULT_SAFE = const_.S1(330), VERIFY_RESULT_INSECURE = const_.S1(331);

        // Values matching none of the four constants, such as "-5" or "-7", pass through
        // unchanged.
        String retVal = resultStr;

        if (VERIFY_RESULT_SAFE.equals(resultStr) || const_.S1(332).equals(resultStr)) {
            retVal = const_.S1(334);
        } else if (const_.S1(333).equals(resultStr) || VERIFY_RESULT_INSECURE.equals(resultStr)) {
            retVal = VERIFY_RESULT_INSECURE;
        }

        return retVal;
    }
}

/*
 * Stand-in for libNSaferJNI, the native crypto library behind com.melvivio.NSaferJNI.
 * Each native method that NFilterCrypto calls (and N_InitLicense, which NSaferJNI's constructor calls) is handed
 * to the static method of the same name in com.melvivio.NSaferJNIStandIn (stubs/java), which does the work with
 * BouncyCastle. The licence call refuses there.
 */
#include <jni.h>

static jmethodID impl(JNIEnv *env, jclass *cls, const char *name, const char *sig) {
    *cls = (*env)->FindClass(env, "com/melvivio/NSaferJNIStandIn");
    return *cls == NULL ? NULL : (*env)->GetStaticMethodID(env, *cls, name, sig);
}

#define OBJ(name, sig, ...) jclass c; jmethodID m = impl(env, &c, name, sig); \
    return m == NULL ? NULL : (*env)->CallStaticObjectMethod(env, c, m, __VA_ARGS__)
#define INT(name, sig, ...) jclass c; jmethodID m = impl(env, &c, name, sig); \
    return m == NULL ? -1 : (*env)->CallStaticIntMethod(env, c, m, ##__VA_ARGS__)

JNIEXPORT jint JNICALL Java_com_melvivio_NSaferJNI_N_1InitLicense(JNIEnv *env, jobject self) {
    INT("N_InitLicense", "()I");
}

JNIEXPORT jint JNICALL Java_com_melvivio_NSaferJNI_N_1GetStatusCode(JNIEnv *env, jobject self) {
    INT("N_GetStatusCode", "()I");
}

JNIEXPORT jbyteArray JNICALL Java_com_melvivio_NSaferJNI_N_1Encrypt(JNIEnv *env, jobject self, jint mode, jbyteArray key, jbyteArray data) {
    OBJ("N_Encrypt", "(I[B[B)[B", mode, key, data);
}

JNIEXPORT jbyteArray JNICALL Java_com_melvivio_NSaferJNI_N_1Decrypt(JNIEnv *env, jobject self, jint mode, jbyteArray key, jbyteArray data) {
    OBJ("N_Decrypt", "(I[B[B)[B", mode, key, data);
}

JNIEXPORT jobjectArray JNICALL Java_com_melvivio_NSaferJNI_N_1GenerateKeypair(JNIEnv *env, jobject self, jint curve, jint format) {
    OBJ("N_GenerateKeypair", "(II)[[B", curve, format);
}

JNIEXPORT jbyteArray JNICALL Java_com_melvivio_NSaferJNI_N_1DeriveKey(JNIEnv *env, jobject self, jint curve, jint format, jbyteArray privateKey, jbyteArray publicKey) {
    OBJ("N_DeriveKey", "(II[B[B)[B", curve, format, privateKey, publicKey);
}

JNIEXPORT jbyteArray JNICALL Java_com_melvivio_NSaferJNI_N_1Sign(JNIEnv *env, jobject self, jint curve, jbyteArray privateKey, jbyteArray data) {
    OBJ("N_Sign", "(I[B[B)[B", curve, privateKey, data);
}

JNIEXPORT jint JNICALL Java_com_melvivio_NSaferJNI_N_1Verify(JNIEnv *env, jobject self, jint curve, jbyteArray publicKey, jbyteArray data, jbyteArray signature) {
    INT("N_Verify", "(I[B[B[B)I", curve, publicKey, data, signature);
}

JNIEXPORT jbyteArray JNICALL Java_com_melvivio_NSaferJNI_N_1GenPermutation(JNIEnv *env, jobject self, jbyteArray seed, jint length) {
    OBJ("N_GenPermutation", "([BI)[B", seed, length);
}

JNIEXPORT jbyteArray JNICALL Java_com_melvivio_NSaferJNI_N_1GenKeyGapString(JNIEnv *env, jobject self, jbyteArray seed, jint count, jint range) {
    OBJ("N_GenKeyGapString", "([BII)[B", seed, count, range);
}

JNIEXPORT jbyteArray JNICALL Java_com_melvivio_NSaferJNI_N_1GenPadString(JNIEnv *env, jobject self, jbyteArray seed, jint offset, jint length) {
    OBJ("N_GenPadString", "([BII)[B", seed, offset, length);
}

JNIEXPORT jbyteArray JNICALL Java_com_melvivio_NSaferJNI_N_1GenRandFromSeed(JNIEnv *env, jobject self, jbyteArray seed, jint length) {
    OBJ("N_GenRandFromSeed", "([BI)[B", seed, length);
}

JNIEXPORT void JNICALL Java_com_melvivio_NSaferJNI_N_1FHexDump(JNIEnv *env, jobject self, jbyteArray data, jstring filename, jstring header) {
    jclass c; jmethodID m = impl(env, &c, "N_FHexDump", "([BLjava/lang/String;Ljava/lang/String;)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, c, m, data, filename, header);
}

JNIEXPORT jstring JNICALL Java_com_melvivio_NSaferJNI_N_1Base64Encode(JNIEnv *env, jobject self, jbyteArray data) {
    OBJ("N_Base64Encode", "([B)Ljava/lang/String;", data);
}

JNIEXPORT jbyteArray JNICALL Java_com_melvivio_NSaferJNI_N_1Base64Decode(JNIEnv *env, jobject self, jstring data) {
    OBJ("N_Base64Decode", "(Ljava/lang/String;)[B", data);
}

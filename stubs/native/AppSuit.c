/*
 * Stand-in for libAppSuit, the app's native string table behind com.cyvinix.const_.
 * The real table is not part of this project and is not rebuilt: S1(n) and S2(n)
 * return an opaque placeholder naming the table and the index ("S1.409"), never a text.
 * q() does nothing.
 */
#include <jni.h>
#include <stdio.h>

static jstring token(JNIEnv *env, const char *table, jint i) {
    char buf[32];
    snprintf(buf, sizeof buf, "%s.%d", table, (int) i);
    return (*env)->NewStringUTF(env, buf);
}

JNIEXPORT void JNICALL Java_com_cyvinix_const_1_q(JNIEnv *env, jclass cls) {
}

JNIEXPORT jstring JNICALL Java_com_cyvinix_const_1_S1(JNIEnv *env, jclass cls, jint i) {
    return token(env, "S1", i);
}

JNIEXPORT jstring JNICALL Java_com_cyvinix_const_1_S2(JNIEnv *env, jclass cls, jint i) {
    return token(env, "S2", i);
}

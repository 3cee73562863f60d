/*
 * Builds one SHA-256 digest over the package name's UTF-8 bytes and then every signing
 * certificate's bytes, in array order, and returns it as 64 lowercase hex characters. getInstance
 * only wraps the given context.
 */
package com.telsarix.v3mobileplus.interfaces;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import org.bouncycastle.util.encoders.Hex;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * The key with which the calling app identifies itself to the antivirus service (the first argument of doTask):
 * the SHA-256, in hex, of the calling app's package name and signing certificates, which the service can compute
 * for the package that binds it.
 */
public class AuthManager {
    private final Context mCtx;

    private AuthManager(Context ctx) {
        mCtx = ctx;
    }

    public static AuthManager getInstance(Context ctx) {
        return new AuthManager(ctx);
    }

    /** Returns null when the app's own package cannot be read. */
    public String getAuthKey() {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(mCtx.getPackageName().getBytes(StandardCharsets.UTF_8));
            // The digest already holds the name at this point. A failure here, for instance
            // NameNotFoundException, falls into the catch and yields null, not a hash of the name
            // alone.
            PackageInfo info = mCtx.getPackageManager().getPackageInfo(mCtx.getPackageName(), PackageManager.GET_SIGNATURES);
            // With no signatures, the key is the hash of the package name only.
            if (info.signatures != null) {
                for (Signature signature : info.signatures) {
                    digest.update(signature.toByteArray());
                }
            }
            return Hex.toHexString(digest.digest());
        } catch (Exception e) {
            return null;
        }
    }
}

/*
 * Stateless static helpers: two presence checks on the package manager and four launchers. Each
 * launcher fires one ACTION_VIEW intent with FLAG_ACTIVITY_NEW_TASK, so a context that is not an
 * activity can start it.
 */
package com.telsarix.v3mobileplus.interfaces.installer;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

/**
 * Finds the antivirus app on the device and starts its installation: from a carrier's app store, from the open
 * market or from a local APK. The installers return 0 once the store or installer has been started; a store that
 * cannot be started throws (ActivityNotFoundException), and the callers fall back or report -1.
 */
public class ProductInstaller {
    private static final String PRODUCT_PACKAGE = "com.telsarix.v3mobileplus";
    private static final String OLLEH_MARKET_PACKAGE = "com.kt.olleh.storefront";
    private static final String TSTORE_PACKAGE = "com.skt.skaf.A000Z00040";
    private static final String LGUPLUS_STORE_PACKAGE = "com.lguplus.appstore";

    /**
     * True as soon as the package manager knows the name, even when the app is disabled;
     * isUsableProduct adds that check.
     */
    public static boolean isInstallationProduct(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Installed and not disabled. */
    public static boolean isUsableProduct(Context context, String packageName) {
        try {
            // getApplicationInfo throws for an unknown name, so an app that is not installed and
            // one that is disabled both give false.
            return context.getPackageManager().getApplicationInfo(packageName, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static int installOllehMarket(Context context) {
        return openStorePage(context, OLLEH_MARKET_PACKAGE);
    }

    public static int installTStore(Context context) {
        return openStorePage(context, TSTORE_PACKAGE);
    }

    public static int installLGUPlus(Context context) {
        return openStorePage(context, LGUPLUS_STORE_PACKAGE);
    }

    /** Returns -1 when there is no file at the path. */
    public static int startLocalAPKInstaller(Context context, String path) {
        File apk = new File(path);
        // isFile is false for a directory as well as for a path with nothing at it, so both return
        // -1 before any intent is built.
        if (!apk.isFile()) return -1;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The package-archive MIME type routes the file URI to the system's package installer.
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return 0;
    }

    public static int startOpenMarketInstaller(Context context, String url) {
        // The caller chooses the scheme: PatchManager passes a market URI first and an https page
        // second.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return 0;
    }

    // The product's page in the given store app.
    private static int openStorePage(Context context, String storePackage) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PRODUCT_PACKAGE));
        // setPackage limits the intent to that one store app, so a device without it gets
        // ActivityNotFoundException rather than some other store.
        intent.setPackage(storePackage);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return 0;
    }
}

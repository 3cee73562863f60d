/*
 * checkPatch registers a package-replaced receiver and then opens the store page. The receiver and
 * the context it was registered on are the shared state. stopPatch unregisters the receiver,
 * whether it is called from the receiver itself, after a failed launch or by the caller.
 */
package com.telsarix.v3mobileplus.interfaces.patch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.telsarix.v3mobileplus.interfaces.V3MobilePlusResultListener;
import com.telsarix.v3mobileplus.interfaces.installer.ProductInstaller;

import java.util.ArrayList;

/**
 * Brings the installed antivirus app up to date: opens its page in the market (the web page if no market app takes
 * it) and waits for the package to be replaced by its update, then tells the result listeners (OnInstallCompleted).
 * The wait ends at stopPatch, which the caller's alarm calls when it sets a timeout. Nothing is done when the app is
 * not installed.
 */
public class PatchManager {
    private static final String PRODUCT_PACKAGE = "com.telsarix.v3mobileplus";

    private Context mCtx;
    private BroadcastReceiver mReplacedReceiver;

    // The caller ends the wait itself, through its alarm that calls stopPatch.
    public void setTimeout(int millis) {
    }

    public synchronized void checkPatch(Context context, final ArrayList<V3MobilePlusResultListener> listeners) {
        // A receiver already present means a wait is running, so a second call returns without
        // registering twice.
        if (mReplacedReceiver != null || !ProductInstaller.isInstallationProduct(context, PRODUCT_PACKAGE)) return;

        mCtx = context;
        mReplacedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                // Replacement broadcasts arrive for every package. The data URI's scheme-specific
                // part is the package name, so all other packages are ignored.
                if (intent.getData() == null || !PRODUCT_PACKAGE.equals(intent.getData().getSchemeSpecificPart())) return;
                // Unregistering before notifying lets a listener call checkPatch again at once.
                stopPatch();
                // The copy keeps the loop valid if a listener changes the caller's list.
                for (V3MobilePlusResultListener listener : new ArrayList<V3MobilePlusResultListener>(listeners)) {
                    listener.OnInstallCompleted();
                }
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_REPLACED);
        // Package broadcasts carry a package: URI, and a filter without that scheme would not
        // match them.
        filter.addDataScheme("package");
        context.registerReceiver(mReplacedReceiver, filter);

        try {
            ProductInstaller.startOpenMarketInstaller(context, "market://details?id=" + PRODUCT_PACKAGE);
        } catch (Exception e) {
            try {
                ProductInstaller.startOpenMarketInstaller(context, "https://play.google.com/store/apps/details?id=" + PRODUCT_PACKAGE);
            } catch (Exception ee) {
                // Neither the market URI nor the web page found an activity, so the receiver is
                // removed and no listener is told.
                stopPatch();
                return;
            }
        }
    }

    public synchronized void stopPatch() {
        if (mReplacedReceiver != null) {
            mCtx.unregisterReceiver(mReplacedReceiver);
            mReplacedReceiver = null;
        }
    }
}

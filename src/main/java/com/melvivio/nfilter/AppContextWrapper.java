/*
 * Wraps an Android Context so that system services, and optionally the application context, go
 * through the library's own handling. On Lollipop and later, getSystemService passes each service
 * with the securityWrapped flag to SecurityHelper.getWrappedSystemService. When applicationScoped
 * is set, getApplicationContext wraps the application context again.
 */
package com.melvivio.nfilter;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import com.melvivio.nfilter.util.SecurityHelper;

public class AppContextWrapper extends ContextWrapper {
    private final boolean applicationScoped;
    private final boolean securityWrapped;

    public AppContextWrapper(Context base) {
        this(base, false);
    }

    public AppContextWrapper(Context base, boolean applicationScoped) {
        this(base, applicationScoped, false);
    }

    public AppContextWrapper(Context base, boolean applicationScoped, boolean securityWrapped) {
        super(base);
        this.applicationScoped = applicationScoped;
        this.securityWrapped = securityWrapped;
    }

    public Context getApplicationContext() {
        Context appContext = super.getApplicationContext();
        // The re-wrapped application context is application scoped. It takes securityWrapped false
        // from the two-argument constructor, whatever this wrapper holds.
        return this.applicationScoped ? new AppContextWrapper(appContext, true) : appContext;
    }

    public Object getSystemService(String name) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? SecurityHelper.getWrappedSystemService(super.getSystemService(name), name, this.securityWrapped) : super.getSystemService(name);
    }
}

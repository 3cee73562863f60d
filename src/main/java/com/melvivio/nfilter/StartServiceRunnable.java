/*
 * Runnable that starts the host's service only when it is not running. It builds an intent
 * carrying the extra value 2, starts the service in the host's context and shows a short toast.
 */
package com.melvivio.nfilter;

import android.content.Intent;
import android.widget.Toast;

import com.melvivio.nfilter.command.view.NFilterTO;
import com.cyvinix.const_;

public class StartServiceRunnable implements Runnable {
    public final SecurityServiceManager host;

    public StartServiceRunnable(SecurityServiceManager host) {
        this.host = host;
    }

    public void run() {
        // While isServiceRunning reports true, run does nothing, so no second start and no
        // repeated toast.
        if (!this.host.isServiceRunning()) {
            Intent intent = new Intent(NFilterTO.xorDecode(const_.S1(2703)));
            intent.putExtra(ActivityHelper.unscramble(const_.S1(2704)), 2);
            SecurityServiceManager.contextOf(this.host).startService(intent);
            Toast.makeText(SecurityServiceManager.contextOf(this.host), NFilterTO.xorDecode(const_.S1(2705)), Toast.LENGTH_SHORT).show();
        }
    }
}

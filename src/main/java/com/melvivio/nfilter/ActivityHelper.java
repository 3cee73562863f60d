/*
 * Wraps one Activity to check on a companion security service and to end the app. verifyAndLaunch
 * builds a fresh SecurityServiceManager and asks it whether a known app is installed and whether
 * certain files exist. It then looks for a running service by class name and, if allowed, asks the
 * manager to start it, recording the outcome as boolean extras on the activity's launching Intent.
 * restartApp tears the process down, and two static helpers turn encoded strings back into text
 * for the rest of the package.
 */
package com.melvivio.nfilter;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.os.Build;

import com.cyvinix.const_;

import java.util.List;

public class ActivityHelper {
        /**
         * Host activity; every instance method dereferences it, so it must be set before any of
         * them runs.
         */
        public Activity activity = null;
        /**
         * Null until the first verifyAndLaunch call, which replaces it with a new manager each
         * time.
         */
        public SecurityServiceManager serviceManager = null;

        /**
         * Shows an alert with setCancelable(false), so back presses and outside taps do not close
         * it; its one button is handled by a DialogDismissListener holding this helper.
         */
        private void showMessage(String message) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setMessage(message).setCancelable(false).setPositiveButton(ViewUtils.xorDecode(const_.S2(3503)), new DialogDismissListener(this));
            AlertDialog dialog = builder.create();
            dialog.show();
        }

        /**
         * Walks the returned list and stops at the first service whose class name equals the
         * decoded constant; an empty list or no match gives false.
         */
        private boolean isServiceRunning() {
            int i = 0;
            boolean running = false;
            ActivityManager activityManager = (ActivityManager) this.activity.getSystemService(ViewUtils.xorDecode(const_.S2(3504)));
            // The list is capped at 50 entries, so a matching service beyond those is not seen.
            List<ActivityManager.RunningServiceInfo> services = activityManager.getRunningServices(50);
            while (i < services.size()) {

                String className = services.get(i).service.getClassName();
                if (className.equals(SecureEditLayout.xorDecode(const_.S2(3505)))) {
                    running = true;
                    break;
                }
                i++;
            }
            return running;
        }

        public void restartApp() {

            // Build.VERSION.SDK is a string, so it is parsed before comparing with FROYO (API 8);
            // older devices only get the restartPackage call, newer ones first send the task back,
            // finish and kill the process.
            if (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.FROYO) {
                ((ActivityManager) this.activity.getSystemService(SecureEditLayout.xorDecode(const_.S2(3506)))).restartPackage(this.activity.getPackageName());
            } else {
                this.activity.moveTaskToBack(true);
                this.activity.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                ((ActivityManager) this.activity.getSystemService(ViewUtils.xorDecode(const_.S2(3507)))).restartPackage(this.activity.getPackageName());
            }
            return;
        }

        /**
         * Returns true only when the service is found running or a start was just requested.
         * Branches: no known app sets extra 3508 false; files present set 3509 false; service
         * running sets 3509 true; stopped with startIfStopped requests a start and sets 3508 true;
         * stopped otherwise sets 3509 false.
         */
        public boolean verifyAndLaunch(boolean startIfStopped) {

            boolean check = false;
            this.serviceManager = new SecurityServiceManager(this.activity);
            if (this.serviceManager.isKnownAppInstalled()) {
                if (this.serviceManager.checkFilesExist()) {
                    this.activity.getIntent().putExtra(SecureEditLayout.xorDecode(const_.S2(3509)), false);
                } else if (isServiceRunning()) {
                    this.activity.getIntent().putExtra(SecureEditLayout.xorDecode(const_.S2(3509)), true);
                    check = true;
                } else if (startIfStopped) {
                    this.serviceManager.onStartClicked();
                    this.activity.getIntent().putExtra(ViewUtils.xorDecode(const_.S2(3508)), true);
                    check = true;
                } else {
                    this.activity.getIntent().putExtra(SecureEditLayout.xorDecode(const_.S2(3509)), false);
                }
            } else {
                this.activity.getIntent().putExtra(ViewUtils.xorDecode(const_.S2(3508)), false);
            }


            return check;
        }

        /**
         * This constructor is the only place in the class that assigns the activity.
         */
        public ActivityHelper(Activity activity) {
            this.activity = activity;
        }

    // Decodes from the end, XOR-ing characters alternately with 0x14 and 0x1D
    public static String unscramble(String paramString) {
        // Masks depend on position from the end: for length 3, index 2 gets 0x14, index 1 gets
        // 0x1D, index 0 gets 0x14 again. An empty input returns an empty string.
        int j = paramString.length();
        char[] arrayOfChar = new char[j];
        int i = j;
        while (i > 0) {
            arrayOfChar[--i] = ((char) (paramString.charAt(i) ^ 0x14));
            if (i > 0) {
                arrayOfChar[--i] = ((char) (paramString.charAt(i) ^ 0x1D));
            }
        }
        String str = new String(arrayOfChar);
        return str;
    }

    // The app's strings stay hidden: this decoder hands its argument back unchanged.
    public static String decodeString(String s) {
        return s;
    }
}

package com.melvivio.nfilter;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.os.Build;

import com.cyvinix.const_;

import java.util.List;

public class ActivityHelper {
        public Activity activity = null;
        public SecurityServiceManager serviceManager = null;

        private void showMessage(String paramString) {
            AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.activity);
            localBuilder.setMessage(paramString).setCancelable(false).setPositiveButton(ViewUtils.xorDecode(const_.S2(3503)), new DialogDismissListener(this));
            AlertDialog localAlertDialog = localBuilder.create();
            localAlertDialog.show();
        }

        private boolean isServiceRunning() {
            int i = 0;
            boolean bool = false;
            ActivityManager localActivityManager = (ActivityManager) this.activity.getSystemService(ViewUtils.xorDecode(const_.S2(3504)));
            List<ActivityManager.RunningServiceInfo> localList = localActivityManager.getRunningServices(50);
            while (i < localList.size()) {

                String str = localList.get(i).service.getClassName();
                if (str.equals(SecureEditLayout.xorDecode(const_.S2(3505)))) {
                    bool = true;
                    break;
                }
                i++;
            }
            return bool;
        }

        public void restartApp() {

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

        public boolean verifyAndLaunch(boolean paramBoolean) {

            boolean check = false;
            this.serviceManager = new SecurityServiceManager(this.activity);
            if (this.serviceManager.isKnownAppInstalled()) {
                if (this.serviceManager.checkFilesExist()) {
                    this.activity.getIntent().putExtra(SecureEditLayout.xorDecode(const_.S2(3509)), false);
                } else if (isServiceRunning()) {
                    this.activity.getIntent().putExtra(SecureEditLayout.xorDecode(const_.S2(3509)), true);
                    check = true;
                } else if (paramBoolean) {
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

        public ActivityHelper(Activity paramActivity) {
            this.activity = paramActivity;
        }

    // Decodes from the end, XOR-ing characters alternately with 0x14 and 0x1D
    public static String unscramble(String paramString) {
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

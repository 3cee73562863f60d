/*
 * Manages an external companion service and package for the host Activity. It starts or stops the
 * service by intent only when a scan of running services shows it in the matching state, with a
 * Toast each time, and it checks installed packages by name. When the package is missing,
 * copyAssetAndInstall copies a bundled asset into app storage and launches an install activity for
 * result with request code 0; openAppDetails uses request code 1. checkFilesExist records which of
 * five fixed paths exist, and computeExistenceMask turns that record into a bit mask, so it must
 * be called after checkFilesExist.
 */
package com.melvivio.nfilter;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.melvivio.nfilter.util.SecurityHelper;
import com.cyvinix.const_;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.List;
import java.util.ListIterator;

public class SecurityServiceManager {
	private Context context = null;
	private static String pendingPath = "";
	private String[] filePaths = {
			KeypadController.unscramble(const_.S1(1877)),
			SecurityHelper.unscramble(const_.S1(1878)),
			KeypadController.unscramble(const_.S1(1879)),
			SecurityHelper.unscramble(const_.S1(1880)),
			KeypadController.unscramble(const_.S1(1881))};
	/**
	 * Holds one flag per entry of filePaths at the same index; all are false until checkFilesExist
	 * runs.
	 */
	private boolean[] pathExists = new boolean[this.filePaths.length];
	/**
	 * Starts at -1 and is not assigned by any method in this class, so installIfNeeded installs
	 * whenever assetVersion is 0 or more.
	 */
	private int installedVersion = -1;
	/**
	 * Stays -1 until readAssetVersion runs, and becomes 0 after a read or parse failure.
	 */
	private int assetVersion = -1;
	private int lastStatus = 0;
	public Runnable retryTask = new StartServiceRunnable(this);

	public SecurityServiceManager(Context ctx) {
		this.context = ctx;
	}

	private Context getContext() {
		return this.context;
	}

	public static Context contextOf(SecurityServiceManager manager) {
		return manager.context;
	}

	/**
	 * Checks first, so a running service is not started again and the Toast only shows on an
	 * actual start. The start intent carries an int extra of 2.
	 */
	private void startServiceIfStopped() {
		if (!isServiceRunning()) {
			Intent intent = new Intent(SecurityHelper.unscramble(const_.S1(1884)));
			intent.putExtra(KeypadController.unscramble(const_.S1(1885)), 2);
			this.context.startService(intent);

			Toast.makeText(this.context, SecurityHelper.unscramble(const_.S1(1886)), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Stops and shows the Toast only if the scan finds the service running.
	 */
	private void stopServiceIfRunning() {
		if (isServiceRunning()) {
			Intent intent = new Intent(SecurityHelper.unscramble(const_.S1(1882)));
			this.context.stopService(intent);

			Toast.makeText(this.context, KeypadController.unscramble(const_.S1(1883)), Toast.LENGTH_SHORT).show();
		}
	}

	public boolean isServiceRunning() {
		ActivityManager am = (ActivityManager)this.context.getSystemService(SecurityHelper.unscramble(const_.S1(1887)));
		// Looks at no more than 1000 running services and returns true on the first whose class
		// name equals either of two names.
		List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(1000);
		for (int i = 0; i < services.size(); i++) {
			String serviceName = services.get(i).service.getClassName();
			if ((serviceName.equals(KeypadController.unscramble(const_.S1(1888)))) ||
					(serviceName.equals(SecurityHelper.unscramble(const_.S1(1889))))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Does a linear scan of all installed packages; a null list gives false.
	 */
	private boolean isPackageInstalled(String packageName) {
		PackageManager pm = getContext().getPackageManager();
		List<PackageInfo> packagesInfo = pm.getInstalledPackages(0);
		boolean result = false;
		if (packagesInfo != null) {
			ListIterator<PackageInfo> pi = packagesInfo.listIterator();
			while (pi.hasNext()) {
				if ((pi.next()).packageName.equals(packageName)) {
					result = true;
					break;
				}
			}
		}
		return result;
	}

	public boolean isTargetInstalled() {
		return isPackageInstalled(KeypadController.unscramble(const_.S1(1890)));
	}

	/**
	 * Returns the state before any install. True means the package was already present; false
	 * means an install was attempted, and the outcome of that install is not reported.
	 */
	public boolean installIfMissing() {
		boolean installed = isKnownAppInstalled();
		if (!installed) {
			copyAssetAndInstall();
		}
		return installed;
	}

	public boolean isKnownAppInstalled() {
		PackageManager pm = getContext().getPackageManager();
		List<PackageInfo> packagesInfo = pm.getInstalledPackages(0);
		boolean result = false;
		if (packagesInfo != null) {
			ListIterator<PackageInfo> pi = packagesInfo.listIterator();
			while (pi.hasNext()) {
				String currentPkg = (pi.next()).packageName;
				if ((currentPkg.equals(SecurityHelper.unscramble(const_.S1(1897)))) ||
						(currentPkg.equals(KeypadController.unscramble(const_.S1(1898))))) {
					result = true;
					break;
				}
			}
		}
		return result;
	}

	public void onStartClicked() {
		startServiceIfStopped();
	}

	public void stopService() {
		stopServiceIfRunning();
	}

	/**
	 * Parses the first line of an asset as an int and caches it in assetVersion. On an empty asset
	 * readLine returns null and parseInt throws NumberFormatException, so an empty asset gives 0,
	 * as do an I/O error and a non-numeric line.
	 */
	public int readAssetVersion() {
		try {
			InputStream ins = getContext().getAssets().open(SecurityHelper.unscramble(""));

			BufferedReader reader = new BufferedReader(new InputStreamReader(ins));
			String version = reader.readLine();
			reader.close();
			this.assetVersion = Integer.parseInt(version);
		} catch (IOException e) {
			this.assetVersion = 0;
			e.printStackTrace();
		} catch (NumberFormatException e) {
			this.assetVersion = 0;
		}

		return this.assetVersion;
	}

	/**
	 * Needs readAssetVersion first; otherwise assetVersion is -1 and nothing installs, because -1
	 * < -1 is false.
	 */
	public void installIfNeeded() {
		if (this.installedVersion < this.assetVersion) {
			copyAssetAndInstall();
		}
	}

	/**
	 * Copies in 1024-byte chunks until read returns 0 or less. On an IOException it returns before
	 * launching the installer, and the finally block closes both streams in either case.
	 */
	public void copyAssetAndInstall() {
		String apkName = KeypadController.unscramble(const_.S1(1894));
		String outFileName = getContext().getFilesDir() + File.separator + apkName;

		InputStream ins = null;
		OutputStream outs = null;

		File apkFile = new File(outFileName);

		try {
			ins = getContext().getAssets().open(apkName);

			outs = getContext().openFileOutput(apkName, Context.MODE_WORLD_READABLE);

			byte[] buffer = new byte[1024];
			int read;
			while ((read = ins.read(buffer)) > 0) {
				outs.write(buffer, 0, read);
			}
			outs.flush();
		} catch (IOException e) {
			e.printStackTrace();
			return;
		} finally {
			try {
				if (ins != null) {
					ins.close();
				}
				if (outs != null) {
					outs.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// Reached only after a successful copy.
		Uri apkUri = Uri.fromFile(apkFile);
		Intent intent = new Intent(SecurityHelper.unscramble(const_.S1(1895)));
		intent.setDataAndType(apkUri, KeypadController.unscramble(const_.S1(1896)));
		((Activity)getContext()).startActivityForResult(intent, 0);
	}

	/**
	 * Returns 0 if the package is not found.
	 */
	public int getAppVersionCode() {
		int versionCode = 0;
		try {
			PackageInfo packageInfo = getContext().getPackageManager().getPackageInfo(SecurityHelper.unscramble(""), 0);
			versionCode = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {}
		return versionCode;
	}

	/**
	 * Refreshes every entry of pathExists and returns true if at least one path exists.
	 */
	public boolean checkFilesExist() {
		boolean exists = false;
		for (int i = 0; i < this.filePaths.length; i++) {
			if (new File(this.filePaths[i]).exists()) {
				this.pathExists[i] = true;
				exists = true;
			} else {
				this.pathExists[i] = false;
			}
		}
		return exists;
	}

	/**
	 * Request code 1 distinguishes this launch from the install launch's code 0 in the Activity's
	 * result callback.
	 */
	public void openAppDetails() {
		Intent intent = new Intent(KeypadController.unscramble(const_.S1(1891)));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setData(Uri.fromParts(SecurityHelper.unscramble(const_.S1(1892)), KeypadController.unscramble(const_.S1(1893)), null));
		((Activity)getContext()).startActivityForResult(intent, 1);
	}

	/**
	 * Sets bit i when path i exists. For example, flags true,false,true,false,false give 1 + 4 =
	 * 5; with five paths the result ranges from 0 to 31.
	 */
	public int computeExistenceMask() {
		int mask = 0;
		for (int i = 0; i < this.pathExists.length; i++) {
			if (this.pathExists[i]) {
				mask += (int)Math.pow(2.0D, i);
			}
		}
		return mask;
	}
}

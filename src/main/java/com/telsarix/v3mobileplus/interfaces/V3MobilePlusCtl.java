/*
 * Drives a separately installed service app over AIDL and installs or verifies that app.
 * RmCtlV3MobilePlus checks that the package is installed and usable, then binds its service,
 * waking it through an activity and retrying when binding is refused. It records the command and
 * license key, and srvConn reads them when the connection arrives to send start, stop or keepalive
 * through requestWork. Result listeners hear about start and install completion, and detect
 * listeners get malware reports from the remote callback. Other public methods launch installers,
 * run a timed patch check ended by an alarm, and match the package's signing certificate against
 * an embedded value, all through the one instance returned by getInstance.
 */
package com.telsarix.v3mobileplus.interfaces;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;

import com.telsarix.v3mobileplus.interfaces.installer.ProductInstaller;
import com.telsarix.v3mobileplus.interfaces.patch.PatchManager;
import com.cyvinix.const_;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds at most one binding at a time. mRmCtlCommand and mLicenseKey are written before the
 * connection callback runs, so that callback acts on the most recent RmCtlV3MobilePlus call.
 */
public class V3MobilePlusCtl {
    /**
     * Sent as the integer command of doTask, and also kept in mRmCtlCommand to pick the branch in
     * onServiceConnected.
     */
    public final static int RMCTLV3_CMD_START 			= 1;
    public final static int RMCTLV3_CMD_STOP 			= 2;
    public final static int RMCTLV3_CMD_KEEPALIVE 		= 3;
    
    /**
     * Values of mState, which is 0 before any start. STATE_START marks a start request,
     * STATE_RUNNING is set only after a successful start reply, and STATE_STOP is set just before
     * a direct stop request.
     */
    public final static int STATE_START					= 1;
    public final static int STATE_RUNNING				= 2;
    public final static int STATE_STOP					= 3;
    
    /**
     * Codes 101 to 107 come from RmCtlV3MobilePlus and its bind helpers. Codes 201 to 203 come
     * from requestIntegrityCheck.
     */
    public final static int ERR_SUCCESS					= 0;
    
    public final static int ERR_FAILURE					= -1;
    public final static int ERR_NOT_INSTALLED 			= 101;
    public final static int ERR_NEW_VERSION				= 102;
    public final static int ERR_NOT_CONNECTABLE			= 103;
    public final static int ERR_INVALIED_LICENSEKEY		= 104;
    public final static int ERR_ASSET_APK				= 105;
    public final static int ERR_ALREADY_NEW_INSTALLED	= 106;
    public final static int ERR_V3M_NOT_USABLE 			= 107;
    
    public final static int ERR_V3M_NOT_FOUND			= 201;
    public final static int ERR_V3M_NOT_CHECK			= 202;
    public final static int ERR_V3M_NOT_SIGNING			= 203;
    	

    /**
     * Bounds in milliseconds that checkV3MPatchVersion(int) clamps its converted timeout into.
     */
    private static final int PATCH_TIMEOUT_MIN = 3000;	// 3s
    private static final int PATCH_TIMEOUT_MAX = 20000; // 20s
    
    public static final int INTRO_TYPE_DEFAULT = 0;
    public static final int INTRO_TYPE_TOAST = 1;
    public static final int INTRO_TYPE_NONE = 2;
    
    private static final String INTRO_TYPE = "INTRO_TYPE";   
    
    public static final boolean DEBUG = false; 
    public static final String TAG = "V3MobilePlus - AIDL";
	
	/**
	 * Replies are '|'-separated strings, and callers compare their first field, or the whole
	 * reply, with this value.
	 */
	private static final String RESPONSE_SUCCESS = "0";
	private static final String RESPONSE_FAILURE = "-1|0";
	
	private int	mState = 0;

	private final String V3MOBILEPLUS_PACKAGENAME = const_.S1(10);
	private final String GOOGLEPLAY_INSTALL_URL = const_.S1(11);
		
	// ++ KEEPALIVE_TIME : 1분
	private final long KEEPALIVE_TIME = (1 * 60 * 1000);
	/**
	 * Defaults to START, so remoteCallbackCommand ignores commands until a start has reached
	 * STATE_RUNNING.
	 */
	private int		mRmCtlCommand = RMCTLV3_CMD_START;
	private String	mLicenseKey = null;
	
	
	/**
	 * Null while unbound. It is set in onServiceConnected and cleared by onServiceDisconnected and
	 * closeAIDLBind.
	 */
	private IV3MobilePlusCommand			mV3Command				= null;
	private ArrayList<V3MobilePlusResultListener> mV3MPlusResultListener = null;
	private ArrayList<V3MobilePlusMalwareDetectListener> mV3MPlusMalwareDetectListener = null;
	private BroadcastReceiver 				mInstallAppReceiver		= null;
	/**
	 * Static and replaced on every getInstance call, so every method uses the context passed most
	 * recently.
	 */
	private static Context					mCtx;
	private static V3MobilePlusCtl 			instance 				= null;
	/**
	 * Sent to the service through setConfig on each start connection, so setIntroType must run
	 * before that connection to take effect.
	 */
	private Bundle							mConfiguration 			= new Bundle();
	
	/**
	 * Registered by setInstallAppIntentFilter. It tells every result listener OnInstallCompleted
	 * when both the action and the package name match the expected values.
	 */
	public class AppInstallerReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The package name is the scheme-specific part of the data URI, the text after the
			// scheme and its colon.
			String packagename = intent.getData().getSchemeSpecificPart();
			
			if(intent.getAction().equals(const_.S1(8)) && 
				packagename.equals(const_.S1(9))) {
				
				if(mV3MPlusResultListener != null && mV3MPlusResultListener.size() > 0 ) {
					for( V3MobilePlusResultListener listener : mV3MPlusResultListener ) {
						listener.OnInstallCompleted();
					}
				}
			}
		}	
	}

	/**
	 * Registered with the service on each start connection and unregistered in closeAIDLBind while
	 * the binder is alive.
	 */
	private IV3MobileRemoteCallBack mCallback = new IV3MobileRemoteCallBack.Stub() {
		
		@Override
		public void remoteCallbackCommand(int command) throws RemoteException {
			if(mRmCtlCommand == RMCTLV3_CMD_START && mState != STATE_RUNNING) {
				// V3MP에서 start 명령에 대한 처리가 끝나지 않은 상태에서 callback이 호출되었다.
				// start가 완료되더라도 이미 bindservice로 연결했기 때문에 callback명령을 무시한다.
				return;
			}
			// Only a stop command is acted on here; any other command value does nothing.
			if(command == RMCTLV3_CMD_STOP) {
				closeAIDLBind();
			}
			
		}

		@Override
		public void remoteCallbackMalwareDetection( List<DetectedMalwareInfo> detected_malwares ) throws RemoteException {
			// AIDL Callback. Held under the same lock as register and unregister.
			synchronized(V3MobilePlusCtl.this) {
				if(mV3MPlusMalwareDetectListener != null && mV3MPlusMalwareDetectListener.size() > 0) {
					for( V3MobilePlusMalwareDetectListener listener : mV3MPlusMalwareDetectListener ) {
						if(listener != null)
							listener.OnMalwareDetected( detected_malwares );
					}
				}
			}
		}
	};
										
	/**
	 * Each connection runs the branch chosen by mRmCtlCommand, so the command sent is the one
	 * stored by the last RmCtlV3MobilePlus call.
	 */
	ServiceConnection srvConn = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			String response;			
			
			// The generated Stub.asInterface returns null for a null binder, which the branches
			// below test for.
			mV3Command = IV3MobilePlusCommand.Stub.asInterface(service);
			
			switch(mRmCtlCommand)
			{
			case RMCTLV3_CMD_START:
				if( mV3Command == null) {
					break;
				}

				// Config and callback are handed over before the start request, so the service
				// already has them when it handles start. A failure here is ignored and start is
				// still sent.
				try { 
					mV3Command.setConfig(mConfiguration);
					mV3Command.registerCallback(mCallback); 
				} catch(Exception e) { }
				
				response = requestWork(mRmCtlCommand, mLicenseKey);
				
				// Only a response whose first '|' field is "0" starts the service. A failure tells
				// no listener and leaves the state short of RUNNING.
				if(!response.split("\\|")[0].equals(RESPONSE_SUCCESS)) break;
				if(mV3MPlusResultListener != null && mV3MPlusResultListener.size() > 0 ) {
					for( V3MobilePlusResultListener listener : mV3MPlusResultListener ) {
						listener.OnV3MobilePlusStarted();
					}
				}
				
				mState = STATE_RUNNING;
				break;
			// A stop arrives here only when RmCtlV3MobilePlus found no live binder and had to
			// bind. With a live binder, it sends stop itself and does not rebind.
			case RMCTLV3_CMD_STOP:
				if( mV3Command == null || !mV3Command.asBinder().isBinderAlive())	break;
				response = requestWork(mRmCtlCommand, mLicenseKey);
				closeAIDLBind();
				break;
			// Keepalive sends the request once the binder is alive and closes the binding when the
			// reply's first field is not "0".
			case RMCTLV3_CMD_KEEPALIVE:
				if( mV3Command == null)	break;
				
				if(mV3Command != null && true == mV3Command.asBinder().isBinderAlive()) {
					try {
						response = requestWork(mRmCtlCommand, mLicenseKey);
						if(response.split("\\|")[0].equals(RESPONSE_SUCCESS)) {
							// 유지
						} else {
							// 실패 이므로 CMD_STOP
							
							closeAIDLBind();
						}
					} catch (Exception e ) {
						// Command 처리 중 에러 발생. Service에 연결할 수 없다.
						// 그냥 종료
					}
				} 				
				break;
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			// Clearing the binder makes isV3MobileRunning report false and makes the next
			// tryAIDLBind bind again.
			mV3Command = null;
		}
	};

	/**
	 * NameNotFoundException is the only not-installed signal; the package info itself is
	 * discarded.
	 */
	private boolean checkV3MobilePlusInstalled() {
		PackageManager packageManager = mCtx.getPackageManager();
				
		try {
			packageManager.getPackageInfo("com.telsarix.v3mobileplus", PackageManager.GET_CONFIGURATIONS);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	private void setInstallAppIntentFilter() {
		IntentFilter intentfilter;
		
		// Guard so that repeated installer calls register only one receiver.
		if(mInstallAppReceiver != null) return;
		
		intentfilter = new IntentFilter();
		intentfilter = new IntentFilter();
		intentfilter.addAction(const_.S1(16));
		intentfilter.addDataScheme(const_.S1(17));
		
		mInstallAppReceiver = new AppInstallerReceiver();
		mCtx.registerReceiver(mInstallAppReceiver, intentfilter);
	}
	
	/**
	 * The field is cleared even when unregistering throws, so the next setInstallAppIntentFilter
	 * registers a fresh receiver.
	 */
	private void unRegisterInstallAppReceiver()	{
		try {
			if(mInstallAppReceiver != null) {
				mCtx.unregisterReceiver(mInstallAppReceiver);
				mInstallAppReceiver = null;
			}
		}
		catch (Exception e) {
			mInstallAppReceiver = null;
		}
	}

	/**
	 * Returns the service's raw reply. When both calls return null, or any call throws, including
	 * on a null mV3Command, the default from const_.S1(12) is returned. If the versioned call
	 * throws, the catch also skips the plain call.
	 */
	private String requestWork(int command, String licenseKey)
	{
		String response = const_.S1(12);
		// The auth key is passed as the first argument of both remote calls.
		String authkey = AuthManager.getInstance(mCtx).getAuthKey();
		String ver = const_.S1(13);
		
		try
		{			
			// 버전을 함께 전달하는 호출을 먼저 시도하고, 결과가 없으면 기본 호출을 사용한다.
			String versionResponse = mV3Command.doTaskWithVersion(authkey, command, mCtx.getPackageName(), licenseKey, ver);
			if(versionResponse == null) {
				String taskResponse = mV3Command.doTask(authkey, command, mCtx.getPackageName(), licenseKey);
				if(taskResponse != null)
					response = taskResponse;
			} else {
				response = versionResponse;
			}
		}
		catch(Exception e)
		{ }
		
		return response;
	}

	/**
	 * Tries the first activity class, and only if startActivity throws tries the second. Either
	 * way it then blocks the calling thread for 500 ms before tryAIDLBind calls bindService again.
	 */
	private void sendIntentForWakeUp() {
		String WAKEUP_PACKAGE_NAME = const_.S1(14);

		try
		{
			Intent intent = new Intent();
			intent.setComponent(new ComponentName(WAKEUP_PACKAGE_NAME,
					"com.telsarix.v3mobileplus.interfaces.legacywebinterface.WebInterfaceActivity"));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mCtx.startActivity(intent);
		} catch (Exception e) {
			try {
				Intent intent = new Intent();
				intent.setComponent(new ComponentName(WAKEUP_PACKAGE_NAME,
						"com.telsarix.v3mobileplus.interfaces.interface.WebInterfaceActivity"));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mCtx.startActivity(intent);
			} catch (Exception ee) {

			}
		}

		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}

	}

	/**
	 * Removes the install receiver, drops the callback, clears the binder and unbinds, in that
	 * order; any exception ends the sequence silently.
	 */
	private void closeAIDLBind() {
		try{
			// unregister
			unRegisterInstallAppReceiver();
			// The callback is unregistered only over a live binder; a dead one skips straight to
			// clearing and unbinding.
			if (mV3Command != null && true == mV3Command.asBinder().isBinderAlive()) {
				try {
					mV3Command.unregisterCallback(mCallback);
				} catch (RemoteException e) {
				}
			}
			mV3Command = null;

			// This must be the same srvConn instance that was passed to bindService. It is
			// unbound even when the service died, so the connection does not stay registered.
			mCtx.unbindService(srvConn);
		}catch(Exception err)
		{
		}
	}

	/**
	 * A true result from bindService means only that the bind was accepted; the binder arrives
	 * later in onServiceConnected.
	 */
	private int tryBindService() {
		int lastErrorCode = ERR_SUCCESS;
		
		Intent intent = new Intent();
		intent.setComponent(new ComponentName( 
				const_.S1(18),
				const_.S1(19)));
		
		boolean isBind = mCtx.bindService(intent, srvConn, Context.BIND_AUTO_CREATE);
		if(true == isBind) {
			lastErrorCode = ERR_SUCCESS;
		}
		else {
			lastErrorCode = ERR_NOT_CONNECTABLE;
		}
		return lastErrorCode;
	}
	
	/**
	 * Returns ERR_NOT_INSTALLED, ERR_SUCCESS or ERR_NOT_CONNECTABLE.
	 */
	private int tryAIDLBind()
	{
		int bindResult = ERR_SUCCESS;
		int timeoutCount = 0;

		if(false == checkV3MobilePlusInstalled()) { bindResult = ERR_NOT_INSTALLED; return bindResult; }

		// A live binder returns at once without rebinding, so onServiceConnected does not run
		// again for this call.
		if(mV3Command != null  && true == mV3Command.asBinder().isBinderAlive()) {
				bindResult = ERR_SUCCESS;
				return bindResult;
		}
		
		bindResult = tryBindService();
			
		if(bindResult == ERR_NOT_CONNECTABLE)
		{
			// Trace: timeoutCount reaches 1, 2 and then 3, ending the loop. That gives at most
			// three wake-ups and four bindService calls in total.
			do
			{			
				sendIntentForWakeUp();

				bindResult = tryBindService();
				
			} while(bindResult == ERR_NOT_CONNECTABLE && ++timeoutCount < 3);
		}
		
		return bindResult;
	}
	
	/**
	 * Arms a one-shot alarm timeout milliseconds ahead, paired with a receiver that stops the
	 * given PatchManager when the alarm fires.
	 */
	private void setAlarmTime(final PatchManager patchManager, int timeout)
	{
		// The current time in milliseconds becomes the action. Calls made in different
		// milliseconds therefore get separate PendingIntents despite request code 0, and each
		// receiver matches only its own alarm.
		final String checkPatchAlarm = String.valueOf(System.currentTimeMillis());
		Intent intent = new Intent(checkPatchAlarm);
		final PendingIntent sender = PendingIntent.getBroadcast(mCtx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		final AlarmManager am = (AlarmManager)mCtx.getSystemService(const_.S1(15));
		
		// Android 4.4 이상에서는 정확한 시각에 알람이 오도록 setExact를 사용한다.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			am.setExact(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime()+Long.valueOf(timeout), sender);
		} else {
			am.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime()+Long.valueOf(timeout), sender);
		}
		
		
		BroadcastReceiver broadcastReceiver = new BroadcastReceiver()
		{
			@Override
			public void onReceive(Context context, Intent intent)
			{
				// When the timeout expires, the patch check is stopped, the alarm is cancelled
				// and this receiver is unregistered.
				patchManager.stopPatch();
				am.cancel(sender);
				context.unregisterReceiver(this);
			}
		}; 
			
		IntentFilter intentFilter = new IntentFilter(checkPatchAlarm);
		mCtx.registerReceiver(broadcastReceiver, intentFilter);
	}
	
	private void startSetKeepaliveAlarm() {
	}
	
	private void stopSetKeepaliveAlarm() {
	}	


	/**
	 * Double-checked creation of the shared instance. mCtx is overwritten on every call, including
	 * calls that find the instance already created.
	 */
	public static V3MobilePlusCtl getInstance(Context context) {
		if(instance == null) {
			synchronized (V3MobilePlusCtl.class) {
	            if (instance == null) {
	               instance = new V3MobilePlusCtl();
	            }
	         }
		}
		mCtx = context;
		
		return instance;
	}	
	
	/**
	 * Public, so a separately constructed object gets its own lists and binding but still shares
	 * the static mCtx.
	 */
	public V3MobilePlusCtl()
	{
		if(mV3MPlusResultListener == null) mV3MPlusResultListener = new ArrayList<V3MobilePlusResultListener>();
		if(mV3MPlusMalwareDetectListener == null) mV3MPlusMalwareDetectListener = new ArrayList<V3MobilePlusMalwareDetectListener>();
	}
		
	/**
	 * There is no duplicate check: a listener added twice is notified twice and needs two
	 * removals, since remove drops only the first occurrence.
	 */
	public synchronized void registerResultListener(V3MobilePlusResultListener listener) 
	{
		if(mV3MPlusResultListener != null) {
			mV3MPlusResultListener.add(listener);
		}
	}
	
	public synchronized void unRegisterResultListener(V3MobilePlusResultListener listener) 
	{
		if(mV3MPlusResultListener != null && mV3MPlusResultListener.contains(listener)) {
			mV3MPlusResultListener.remove(listener);
		}
	}
	
	// 리턴값으로 등록 성공여부를 알려준다. 
	public synchronized boolean registerMalwareDetectListener(V3MobilePlusMalwareDetectListener listener) {
		// A null listener is rejected and false is returned.
		boolean isRegisted = false;
		
		if(mV3MPlusMalwareDetectListener != null && listener != null) {
			mV3MPlusMalwareDetectListener.add(listener);
			isRegisted = true;
		}
			
		return isRegisted;
	}
	
	public synchronized boolean unRegisterMalwareDetectListener(V3MobilePlusMalwareDetectListener listener) {
		boolean isRemoved = false;
		
		// Returns false when the listener was never registered.
		if(mV3MPlusMalwareDetectListener != null && mV3MPlusMalwareDetectListener.contains(listener)) {
			mV3MPlusMalwareDetectListener.remove(listener);
			isRemoved = true;
		}
		
		return isRemoved;
	}
	
	
	/**
	 * Runs the patch check with no timeout and no alarm, passing the live result-listener list.
	 */
	public  void checkV3MPatchVersion()
	{
		PatchManager patchManager = new PatchManager();
		patchManager.checkPatch(mCtx, mV3MPlusResultListener);
	}
	
	public void checkV3MPatchVersion(int seconds )
	{
		// Trace: 1 s becomes 1000 ms, raised to 3000; 30 s becomes 30000, lowered to 20000.
		// 2147484 s overflows to a negative int and is clamped to 3000.
		int patchTimeout = seconds *1000;
		
		// 입력된 timeout값이 너무 0에 수렴하거나 지나치게 클수 없게 
		// 범위를 제한한다.
		if(patchTimeout > PATCH_TIMEOUT_MAX)		patchTimeout = PATCH_TIMEOUT_MAX;
		else if(patchTimeout < PATCH_TIMEOUT_MIN)	patchTimeout = PATCH_TIMEOUT_MIN;
		
		PatchManager patchManager = new PatchManager();
	
		// The timeout is set before the check starts, and the alarm is armed last, so stopPatch
		// runs about patchTimeout ms after the check begins.
		patchManager.setTimeout(patchTimeout);		
		patchManager.checkPatch(mCtx, mV3MPlusResultListener);
		setAlarmTime(patchManager,patchTimeout);
	}
	
	public void setIntroType(int type) {
		// The value is stored without a range check and reaches the service only through setConfig
		// on the next start connection.
		mConfiguration.putInt(const_.S1(20), type);
	}
	
	/** isV3MobileInstalled
	 * 
	 * 안랩 통합 모바일 플러스 설치 유무를 반환한다.
	 * 
	 * @return 설치된 상태 (true | false)
	 */
	public synchronized boolean isV3MobileInstalled() {
		return ProductInstaller.isInstallationProduct(mCtx, "com.telsarix.v3mobileplus");
	}

	/** isV3MobileRunning
	 * 서비스가 구동되는 상태인지 반환한다.
	 *
	 * @param licenseKey 라이선스키
	 * @return 구동되는 상태 (true | false)
	 */
	public synchronized boolean isV3MobileRunning(String licenseKey) {
		// Reflects only a live binder, not mState, so it can be true after connecting even if the
		// start reply failed.
		return mV3Command != null  && true == mV3Command.asBinder().isBinderAlive(); // 구동되는 상태 
	}
	
	 /** installOlleh
	  * 안랩 통합 모바일 플러스 KT 마켓을 이용하여 설치
	  * 
	  * @return 설치 호출 착오 (-1)
	  */
	public synchronized int installOlleh() {
		// The install receiver is registered before the market installer is launched, so
		// completion reaches result listeners. An exception from the installer leaves the return
		// value at -1.
		int installRet = -1;
		
		setInstallAppIntentFilter();
		
		try
		{
			installRet = ProductInstaller.installOllehMarket(mCtx);
		}
		catch(Exception e)
		{}
		
		return installRet;
	}
	
	 /** installTStore
	  * 안랩 통합 모바일 플러스 TStore을 이용하여 설치
	  * 
	  * @return 설치 호출 착오 (-1)
	  */
	public synchronized int installTStore() {
		// Same pattern as installOlleh, with the TStore installer.
		int installRet = -1;
		
		setInstallAppIntentFilter();
		
		try
		{
			installRet = ProductInstaller.installTStore(mCtx);
		}
		catch(Exception e)
		{}
		
		return installRet;
	}


	 /** installLGUPlus
	  * 안랩 통합 모바일 플러스 LGU+ 마켓을 이용하여 설치
	  * 
	  * @return 설치 호출 착오 (-1)
	  */
	public synchronized int installLGUPlus()
	{
		// Same pattern as installOlleh, with the LGU+ installer.
		int installRet = -1;
		
		setInstallAppIntentFilter();
		
		try
		{
			installRet = ProductInstaller.installLGUPlus(mCtx);
		}
		catch(Exception e)
		{}
		
		return installRet;
	}

	 /** startLocalProductInstaller
	  *	지정한 경로의 통합모바일플러스 설치를 실행합니다.
	  * @param packagePath : 설치할 패키지 파일의 위치
	  * @return 경로가 없을 경우 (-1)
	  */
	public synchronized int startLocalProductInstaller(String packagePath)
	{		
		// A null path returns -1 before any receiver is registered.
		if(packagePath == null) return -1;
		
		setInstallAppIntentFilter();
		return ProductInstaller.startLocalAPKInstaller(mCtx, packagePath);
	}

	/**
	 * 패키지가 설치된 마켓을 이용하여 설치.
	 * @return 	설치 호출 실패(-1)
	 */
	public synchronized int startProductMarketInstaller()
	{
		int startRet = -1;
		
		try
		{
			setInstallAppIntentFilter();			
			// Tries the market URI first; if that throws, the https store page is tried, and -1
			// stays only if both throw.
			startRet = ProductInstaller.startOpenMarketInstaller(mCtx, "market://details?id=com.telsarix.v3mobileplus");
		}
		catch(Exception e)
		{
			e.printStackTrace();
			try {
				startRet = ProductInstaller.startOpenMarketInstaller(mCtx, "https://play.google.com/store/apps/details?id=com.telsarix.v3mobileplus");
			} catch (Exception ee)
			{
				ee.printStackTrace();
			}
		}
		
		return startRet;
	}
	
	/** startProductInstallURL
	 * 패키지가 설치되어 있는 마켓을 이용하여 설치
	 * @param marketUrl Market서비스의 URL. (market://details?id=com.telsarix.v3mobileplus)
	 * 
	 * @return 설치 호출 실패 (-1)
	 */
	public synchronized int startProductInstallURL(String marketUrl)
	{
		int startRet = -1;
		
		try
		{
			setInstallAppIntentFilter();
			startRet = ProductInstaller.startOpenMarketInstaller(mCtx, marketUrl);
		}
		catch (Exception e) {
			e.printStackTrace();
			// The https fallback runs only when the given URL equals the default market URI,
			// ignoring case. A failure on any other URL returns -1.
			if(marketUrl.equalsIgnoreCase("market://details?id=com.telsarix.v3mobileplus"))
			{
				try
				{
					startRet = ProductInstaller.startOpenMarketInstaller(mCtx, "https://play.google.com/store/apps/details?id=com.telsarix.v3mobileplus");
				}
				catch(Exception ee)
				{
					ee.printStackTrace();
				}
			}
		}
		
		return startRet;
	}
	

	/**
	 * Checks run in order: null key, installed, usable, bind. The first failure returns its code.
	 */
	public synchronized int RmCtlV3MobilePlus( int cmd, String licenseKey ) {
		int lastErrorCode				= ERR_SUCCESS;
		int actioncommand				= cmd;

		if(licenseKey == null) {
			lastErrorCode = ERR_INVALIED_LICENSEKEY; 
			return lastErrorCode;
		}
		
		if(false == ProductInstaller.isInstallationProduct(mCtx, "com.telsarix.v3mobileplus")) {
			// 설치되어 있지 않다면 상태 클리어 
			unRegisterInstallAppReceiver();
			lastErrorCode = ERR_NOT_INSTALLED; 
			return lastErrorCode;
		}
		
		if(false == ProductInstaller.isUsableProduct(mCtx, "com.telsarix.v3mobileplus")) {
			lastErrorCode = ERR_V3M_NOT_USABLE; 
			return lastErrorCode;
		}
		
		lastErrorCode = this.tryAIDLBind();
		
		// Stored even when binding failed, so these fields always reflect the latest call.
		mRmCtlCommand = actioncommand;
		mLicenseKey = licenseKey;

		if(lastErrorCode != ERR_SUCCESS) {
			return lastErrorCode;
		}
	
		switch(actioncommand)
		{
		// Only marks the state. The start request itself is sent from onServiceConnected, which
		// does not run when tryAIDLBind found a live binder.
		case RMCTLV3_CMD_START:
			if(lastErrorCode == ERR_SUCCESS)
			{
				if(mState != STATE_RUNNING) mState = STATE_START;// start
			}
			break;
		case RMCTLV3_CMD_STOP:
			// With a live binder, stop is sent here and the binding is closed; otherwise the bind
			// just requested delivers stop through onServiceConnected.
			if(mV3Command != null && true == mV3Command.asBinder().isBinderAlive()) {
				String response = null;
				String[] result = null;
				try {
					mState = STATE_STOP;
					
					response = requestWork(actioncommand, licenseKey);
					// Exactly "0" means success. Otherwise the second '|' field becomes the error
					// code, and a zero there, as in "-1|0", returns ERR_FAILURE.
					if(response.equals(RESPONSE_SUCCESS)) {
						result = new String[1];
						result[0] = RESPONSE_SUCCESS;
					} else {
						result = response.split("\\|");
						// A reply without a second field, or with a non-numeric one, throws into
						// the catch below and returns ERR_NOT_CONNECTABLE. For example, "-1|104"
						// returns 104.
						lastErrorCode = Integer.valueOf(result[1]);
						if(lastErrorCode == ERR_SUCCESS) lastErrorCode = ERR_FAILURE;
					}
					
					closeAIDLBind();
				} catch (Exception e ) {
					// Command 처리 중 에러 발생. Service에 연결할 수 없다.
					closeAIDLBind();
					lastErrorCode = ERR_NOT_CONNECTABLE;
				}
			} 
			break;
		// Keepalive only ensures a binding; its request goes out from onServiceConnected.
		case RMCTLV3_CMD_KEEPALIVE:
			break;
		}
		
		return lastErrorCode;
	}
	
	/**
	 * 안랩 통합 모바일 플러스 무결성
	 * @return 안랩 통합 모바일 플러스 설치 파일 검증OK(0)
	 * @return 안랩 통합 모바일 플러스 설치 정보 획득 실패(201)
	 * @return 안랩 통합 모바일 플러스 패키지 정보 없음(202)
	 * @return 안랩 통합 모바일 플러스 설치 파일 검증 실패(203)
	 */
	public synchronized int requestIntegrityCheck()
	{
		// Requires exactly one signer whose toCharsString form equals the embedded hex
		// certificate. API 28 and later read signingInfo, and earlier versions read signatures.
		int retVal = 0;

		try{
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				PackageInfo pkgInfo = mCtx.getPackageManager().getPackageInfo("com.telsarix.v3mobileplus", PackageManager.GET_SIGNING_CERTIFICATES);
				if(pkgInfo == null) {
					retVal = ERR_V3M_NOT_CHECK;
					return retVal;
				}

				// 인증서가 정확히 1개가 아니면 변조된 APP 으로 인식해야 함.. 
				if( 1 != pkgInfo.signingInfo.getApkContentsSigners().length )
				{
					return ERR_V3M_NOT_SIGNING;
				}
				// 실제 서명 비교
				for (Signature sign : pkgInfo.signingInfo.getApkContentsSigners()) {
                    if (sign.toCharsString().equals("3082019b30820104a00302010202044b84b93a300d06092a864886f70d01010505003011310f300d0603550403130641686e4c61623020170d3130303232343035323933305a180f32303630303231323035323933305a3011310f300d0603550403130641686e4c616230819f300d06092a864886f70d010101050003818d0030818902818100ea026802bd244414697938a78ab685223204cc216bf698619f2428e14e5b3d0de8658d0cd6807480455131a3017718bd0318d59c47edda6b41feaaddb87c8803330640ae87bdf3d521aa3c7c065cdd049d4fa2b76c6047fd3ae7cacebf953bbb1a4e39ab1cace6e5d66d30a49396ca7d3a5e83402054a43b404f7b64060468e70203010001300d06092a864886f70d010105050003818100e0fddd199b6a32462cb12b69c6e10c0fc3fe19629bf6d0d0edc2d25aacc06cd08e1397c241b52be68ba24e02ad2efab799dc919d6dc1c9303d5850dab346a4b254f5692c9a5165c74d599974d895baf88b0de1b9da9309546bf762bc420bca74e8e2dc2087f01a389a03e2916cf2504b3427facf2a1bb4add493324b51dd5192")) {
						return ERR_SUCCESS;
					}
				}
			}
			else {
				PackageInfo pkgInfo = mCtx.getPackageManager().getPackageInfo("com.telsarix.v3mobileplus", PackageManager.GET_SIGNATURES);
				if(pkgInfo == null) {
					retVal = ERR_V3M_NOT_CHECK;
					return retVal;
				}

				// 인증서가 정확히 1개가 아니면 변조된 APP 으로 인식해야 함..
				if( 1 != pkgInfo.signatures.length )
				{
					return ERR_V3M_NOT_SIGNING;
				}
				// 실제 서명 비교
				for (Signature sign : pkgInfo.signatures) {
                    if (sign.toCharsString().equals("3082019b30820104a00302010202044b84b93a300d06092a864886f70d01010505003011310f300d0603550403130641686e4c61623020170d3130303232343035323933305a180f32303630303231323035323933305a3011310f300d0603550403130641686e4c616230819f300d06092a864886f70d010101050003818d0030818902818100ea026802bd244414697938a78ab685223204cc216bf698619f2428e14e5b3d0de8658d0cd6807480455131a3017718bd0318d59c47edda6b41feaaddb87c8803330640ae87bdf3d521aa3c7c065cdd049d4fa2b76c6047fd3ae7cacebf953bbb1a4e39ab1cace6e5d66d30a49396ca7d3a5e83402054a43b404f7b64060468e70203010001300d06092a864886f70d010105050003818100e0fddd199b6a32462cb12b69c6e10c0fc3fe19629bf6d0d0edc2d25aacc06cd08e1397c241b52be68ba24e02ad2efab799dc919d6dc1c9303d5850dab346a4b254f5692c9a5165c74d599974d895baf88b0de1b9da9309546bf762bc420bca74e8e2dc2087f01a389a03e2916cf2504b3427facf2a1bb4add493324b51dd5192")) {
						return ERR_SUCCESS;
					}
				}
			}

			// Reached when the single signer does not match.
			retVal = ERR_V3M_NOT_SIGNING;
			
		}catch(Exception err)
		{
			// Any exception maps here, including the NameNotFoundException thrown when the package
			// is absent.
			retVal = ERR_V3M_NOT_FOUND;
		}
		
		return retVal;
	}
}

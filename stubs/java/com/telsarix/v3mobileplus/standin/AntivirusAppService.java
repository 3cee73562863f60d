package com.telsarix.v3mobileplus.standin;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.telsarix.v3mobileplus.interfaces.IV3MobileRemoteCallBack;
import com.telsarix.v3mobileplus.interfaces.V3MobilePlusCtl;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the antivirus app's remote-control service, the other app that V3MobilePlusCtl binds (not part of
 * this project). It answers IV3MobilePlusCommand on the wire as that app's own AIDL stub does (codes 1 to 5, checked
 * against the literal interface descriptor), hands the config back, keeps the registered callbacks, and never accepts a
 * licence key: every doTask / doTaskWithVersion is answered "-1|104" (ERR_INVALIED_LICENSEKEY), and a refused START
 * is followed by a one-way STOP through each registered IV3MobileRemoteCallBack.
 */
public class AntivirusAppService extends Service {
    private static final String DESCRIPTOR = "com.telsarix.v3mobileplus.interfaces.IV3MobilePlusCommand";
    private static final String REFUSED = "-1|" + V3MobilePlusCtl.ERR_INVALIED_LICENSEKEY;

    private final List<IBinder> mCallbacks = new ArrayList<IBinder>();

    private final Binder mBinder = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code < 1 || code > 5) return super.onTransact(code, data, reply, flags);
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case 1: // doTask(authKey, command, callerPackage, licenseKey)
                case 5: // doTaskWithVersion(authKey, command, callerPackage, licenseKey, version)
                    data.readString();
                    String response = doTask(data.readInt());
                    reply.writeNoException();
                    reply.writeString(response);
                    break;
                case 2: // registerCallback(callback)
                    IBinder callback = data.readStrongBinder();
                    reply.writeNoException();
                    reply.writeInt(callback != null && mCallbacks.add(callback) ? 1 : 0);
                    break;
                case 3: // unregisterCallback(callback)
                    boolean removed = mCallbacks.remove(data.readStrongBinder());
                    reply.writeNoException();
                    reply.writeInt(removed ? 1 : 0);
                    break;
                case 4: // setConfig(in out Bundle)
                    Bundle config = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    reply.writeNoException();
                    if (config != null) {
                        reply.writeInt(1);
                        config.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    break;
            }
            return true;
        }
    };

    // No licence key is ever accepted; a refused START tells the clients to stop.
    private String doTask(int command) throws RemoteException {
        if (command == V3MobilePlusCtl.RMCTLV3_CMD_START) {
            for (IBinder callback : new ArrayList<IBinder>(mCallbacks)) {
                IV3MobileRemoteCallBack.Stub.asInterface(callback).remoteCallbackCommand(V3MobilePlusCtl.RMCTLV3_CMD_STOP);
            }
        }
        return REFUSED;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }
}

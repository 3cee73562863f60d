/*
 * Defines the callback channel a service uses to push a command code or a list of
 * DetectedMalwareInfo objects to a client that registered through IV3MobilePlusCommand. The
 * service calls a Proxy from Stub.asInterface. Both calls are sent one-way, so the service neither
 * waits for the client nor gets back a result or an exception. The client extends Stub, and its
 * onTransact reads each call and passes it to the client's implementation.
 */
package com.telsarix.v3mobileplus.interfaces;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.cyvinix.const_;

import java.util.List;

public interface IV3MobileRemoteCallBack extends IInterface {
   void remoteCallbackCommand(int command) throws RemoteException;

   void remoteCallbackMalwareDetection(List<DetectedMalwareInfo> malwareList) throws RemoteException;

   public abstract static class Stub extends Binder implements IV3MobileRemoteCallBack {
      private static final String DESCRIPTOR = "com.telsarix.v3mobileplus.interfaces.IV3MobileRemoteCallBack";
      static final int TRANSACTION_remoteCallbackCommand = 1;
      static final int TRANSACTION_remoteCallbackMalwareDetection = 2;

      public Stub() {
         this.attachInterface(this, const_.S1(5));
      }

      /**
       * If queryLocalInterface finds no matching object, for example when the callback lives in
       * another process, calls go through Proxy.
       */
      public static IV3MobileRemoteCallBack asInterface(IBinder binder) {
         if (binder == null) {
            return null;
         } else {
            IInterface iin = binder.queryLocalInterface(const_.S1(6));
            return iin != null && iin instanceof IV3MobileRemoteCallBack ? (IV3MobileRemoteCallBack)iin : new Proxy(binder);
         }
      }

      public IBinder asBinder() {
         return this;
      }

      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
          String descriptor = const_.S1(7);
          switch(code) {
         case TRANSACTION_remoteCallbackCommand:
            data.enforceInterface(descriptor);
            // No reply is written, because both methods are sent with FLAG_ONEWAY and the caller
            // passes no reply parcel.
            this.remoteCallbackCommand(data.readInt());
            return true;
         case TRANSACTION_remoteCallbackMalwareDetection:
            data.enforceInterface(descriptor);
            // The list is rebuilt element by element with DetectedMalwareInfo.CREATOR in the order
            // it was written. A null list sent by writeTypedList arrives as null.
            this.remoteCallbackMalwareDetection(data.createTypedArrayList(DetectedMalwareInfo.CREATOR));
            return true;
         case INTERFACE_TRANSACTION:
            reply.writeString(descriptor);
            return true;
         default:
            return super.onTransact(code, data, reply, flags);
         }
      }

      private static class Proxy implements IV3MobileRemoteCallBack {
         private IBinder mRemote;

         Proxy(IBinder remote) {
            this.mRemote = remote;
         }

         public IBinder asBinder() {
            return this.mRemote;
         }

         public String getInterfaceDescriptor() {
            return const_.S1(4);
         }

         /**
          * FLAG_ONEWAY makes this call one-way. It returns without waiting for the client. No exception
          * from the client's handler reaches the caller.
          */
         public void remoteCallbackCommand(int command) throws RemoteException {
            // Only a data parcel is needed, because a one-way transact takes a null reply.
            Parcel data = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.telsarix.v3mobileplus.interfaces.IV3MobileRemoteCallBack");
               data.writeInt(command);
               this.mRemote.transact(TRANSACTION_remoteCallbackCommand, data, null, IBinder.FLAG_ONEWAY);
            } finally {
               data.recycle();
            }

         }

         public void remoteCallbackMalwareDetection(List<DetectedMalwareInfo> malwareList) throws RemoteException {
            Parcel data = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.telsarix.v3mobileplus.interfaces.IV3MobileRemoteCallBack");
               // writeTypedList writes the element count and then each element's own parcel form,
               // which is what createTypedArrayList in onTransact expects.
               data.writeTypedList(malwareList);
               this.mRemote.transact(TRANSACTION_remoteCallbackMalwareDetection, data, null, IBinder.FLAG_ONEWAY);
            } finally {
               data.recycle();
            }

         }
      }
   }
}

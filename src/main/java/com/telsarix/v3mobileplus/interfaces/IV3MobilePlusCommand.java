/*
 * Defines a Binder interface through which a caller in another process sends task commands and a
 * configuration Bundle to a service, and registers or removes callbacks. Callers get an
 * implementation from Stub.asInterface, which returns the in-process object if queryLocalInterface
 * finds one and otherwise wraps the binder in Proxy. Each Proxy method writes its arguments into a
 * Parcel in a fixed order and sends them under one transaction code. Stub.onTransact reads the
 * arguments in that same order and calls the service's own implementation. Because reads are
 * positional, argument order and transaction codes must match on both sides.
 */
package com.telsarix.v3mobileplus.interfaces;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.cyvinix.const_;

/**
 * Results come back through Parcel.readString and readInt, so a String result can be null if the
 * service returns null.
 */
public interface IV3MobilePlusCommand extends IInterface {
   String doTask(String target, int command, String argument, String extra) throws RemoteException;

   boolean registerCallback(IV3MobileRemoteCallBack callback) throws RemoteException;

   void setConfig(Bundle config) throws RemoteException;

   boolean unregisterCallback(IV3MobileRemoteCallBack callback) throws RemoteException;

   String doTaskWithVersion(String target, int command, String argument, String extra, String version) throws RemoteException;

   /**
    * The service extends Stub and implements the five methods, and onTransact routes each incoming
    * transaction code to one of them.
    */
   public abstract static class Stub extends Binder implements IV3MobilePlusCommand {
      private static final String DESCRIPTOR = "com.telsarix.v3mobileplus.interfaces.IV3MobilePlusCommand";
      /**
       * Proxy sends these codes and onTransact dispatches on them, so a peer built with different
       * numbers would call the wrong method.
       */
      static final int TRANSACTION_doTask = 1;
      static final int TRANSACTION_registerCallback = 2;
      static final int TRANSACTION_unregisterCallback = 3;
      static final int TRANSACTION_setConfig = 4;
      static final int TRANSACTION_doTaskWithVersion = 5;

      public Stub() {
         // attachInterface lets queryLocalInterface on this binder return this object, so callers
         // in the same process call it directly with no parceling.
         this.attachInterface(this, const_.S1(1));
      }

      public static IV3MobilePlusCommand asInterface(IBinder binder) {
         if (binder == null) {
            return null;
         } else {
            IInterface iin = binder.queryLocalInterface(const_.S1(2));
            // The instanceof check keeps a local object of another interface from being cast. In
            // that case, and for a binder from another process, the call goes through a Proxy.
            return iin != null && iin instanceof IV3MobilePlusCommand ? (IV3MobilePlusCommand)iin : new Proxy(binder);
         }
      }

      public IBinder asBinder() {
         return this;
      }

      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
          String descriptor = const_.S1(3);
          switch(code) {
         case TRANSACTION_doTask:
            // enforceInterface checks the token that Proxy wrote with writeInterfaceToken and
            // throws SecurityException if it does not match, before any argument is read.
            data.enforceInterface(descriptor);
            String taskResult = this.doTask(data.readString(), data.readInt(), data.readString(), data.readString());
            // The no-exception header must come before the result, because Proxy calls
            // readException before it reads the value.
            reply.writeNoException();
            reply.writeString(taskResult);
            return true;
         case TRANSACTION_registerCallback:
            data.enforceInterface(descriptor);
            // A null binder from the caller becomes a null callback here, since asInterface
            // returns null for null.
            boolean registered = this.registerCallback(IV3MobileRemoteCallBack.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            // The boolean travels as an int. Proxy treats any nonzero value as true.
            reply.writeInt(registered ? 1 : 0);
            return true;
         case TRANSACTION_unregisterCallback:
            data.enforceInterface(descriptor);
            boolean unregistered = this.unregisterCallback(IV3MobileRemoteCallBack.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(unregistered ? 1 : 0);
            return true;
         case TRANSACTION_setConfig:
            data.enforceInterface(descriptor);
            Bundle config;
            // A leading 0 means the caller passed a null Bundle, and 1 means Bundle data follows.
            // Proxy writes this same flag.
            if (data.readInt() != 0) {
               config = Bundle.CREATOR.createFromParcel(data);
            } else {
               config = null;
            }

            this.setConfig(config);
            reply.writeNoException();
            // The Bundle is written back after setConfig, so changes made by the service reach the
            // caller.
            if (config != null) {
               reply.writeInt(1);
               // PARCELABLE_WRITE_RETURN_VALUE marks this write as a return value, not as an
               // argument.
               config.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
            } else {
               reply.writeInt(0);
            }

            return true;
         case TRANSACTION_doTaskWithVersion:
            data.enforceInterface(descriptor);
            String versionResult = this.doTaskWithVersion(data.readString(), data.readInt(), data.readString(), data.readString(), data.readString());
            reply.writeNoException();
            reply.writeString(versionResult);
            return true;
         // This answers a descriptor query from the Binder framework without enforceInterface,
         // since the query carries no token.
         case INTERFACE_TRANSACTION:
            reply.writeString(descriptor);
            return true;
         default:
            // Codes this class does not define go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
         }
      }

      /**
       * Proxy runs in the calling process and turns each method call into a blocking transact on
       * the remote binder.
       */
      private static class Proxy implements IV3MobilePlusCommand {
         private IBinder mRemote;

         Proxy(IBinder remote) {
            this.mRemote = remote;
         }

         public IBinder asBinder() {
            return this.mRemote;
         }

         public String getInterfaceDescriptor() {
            return const_.S1(0);
         }

         public String doTask(String target, int command, String argument, String extra) throws RemoteException {
            // Both parcels come from a pool. The finally block recycles them even when transact or
            // readException throws.
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

             String result;
            try {
               data.writeInterfaceToken("com.telsarix.v3mobileplus.interfaces.IV3MobilePlusCommand");
               data.writeString(target);
               data.writeInt(command);
               data.writeString(argument);
               data.writeString(extra);
               this.mRemote.transact(TRANSACTION_doTask, data, reply, 0);
               // readException rethrows here any exception the service side wrote in place of
               // writeNoException.
               reply.readException();
               result = reply.readString();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         public boolean registerCallback(IV3MobileRemoteCallBack callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

             boolean result;
            try {
               data.writeInterfaceToken("com.telsarix.v3mobileplus.interfaces.IV3MobilePlusCommand");
               // A null callback is sent as a null binder, not rejected, so the service decides
               // how to handle it.
               IBinder binder = null;
               if (callback != null) {
                  binder = callback.asBinder();
               }

               data.writeStrongBinder(binder);
               this.mRemote.transact(TRANSACTION_registerCallback, data, reply, 0);
               reply.readException();
               int status = reply.readInt();
               // For example, status 1 gives true and status 0 gives false.
               result = false;
               if (status != 0) {
                  result = true;
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         public void setConfig(Bundle config) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.telsarix.v3mobileplus.interfaces.IV3MobilePlusCommand");
               if (config != null) {
                  data.writeInt(1);
                  config.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               this.mRemote.transact(TRANSACTION_setConfig, data, reply, 0);
               reply.readException();
               // The flag written by onTransact says whether a Bundle follows. If it does, it is
               // read back into the caller's own Bundle, so the caller sees the service's changes
               // in place.
               if (reply.readInt() != 0) {
                  config.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         public boolean unregisterCallback(IV3MobileRemoteCallBack callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

             boolean result;
            try {
               data.writeInterfaceToken("com.telsarix.v3mobileplus.interfaces.IV3MobilePlusCommand");
               IBinder binder = null;
               if (callback != null) {
                  binder = callback.asBinder();
               }

               data.writeStrongBinder(binder);
               this.mRemote.transact(TRANSACTION_unregisterCallback, data, reply, 0);
               reply.readException();
               int status = reply.readInt();
               result = false;
               if (status != 0) {
                  result = true;
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * This call matches doTask except that version is written last. The order target,
          * command, argument, extra, version must match the reads in onTransact.
          */
         public String doTaskWithVersion(String target, int command, String argument, String extra, String version) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

             String result;
            try {
               data.writeInterfaceToken("com.telsarix.v3mobileplus.interfaces.IV3MobilePlusCommand");
               data.writeString(target);
               data.writeInt(command);
               data.writeString(argument);
               data.writeString(extra);
               data.writeString(version);
               this.mRemote.transact(TRANSACTION_doTaskWithVersion, data, reply, 0);
               reply.readException();
               result = reply.readString();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }
      }
   }
}

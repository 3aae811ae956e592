/*
 * Binder IPC contract with one two-way call, basicTypes, which carries an int, long, boolean,
 * float, double and String. Stub is the service side. Its asInterface gives callers the service
 * object directly when it lives in the same process, and otherwise wraps the IBinder in a Proxy.
 * The Proxy writes the arguments into a Parcel in a fixed order that onTransact reads back in the
 * same order, so the two sides must change together. A process-wide default implementation, set
 * once through setDefaultImpl, is used by the Proxy when the remote side does not handle the
 * transaction.
 */
package com.ixvera.hengjiang;

import android.os.RemoteException;

public interface IMyAidlInterface extends android.os.IInterface {
    /** Default implementation for IMyAidlInterface. */
    public static class Default implements IMyAidlInterface {
        @Override
        public void basicTypes(
                int anInt,
                long aLong,
                boolean aBoolean,
                float aFloat,
                double aDouble,
                String aString)
                throws RemoteException {}

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }

    /** Local-side IPC implementation stub class. */
    public abstract static class Stub extends android.os.Binder implements IMyAidlInterface {
        /**
         * Written as the interface token by Proxy and checked by enforceInterface in onTransact,
         * so both processes must use the same string.
         */
        private static final String DESCRIPTOR = "com.ixvera.hengjiang.IMyAidlInterface";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface on it returns the
            // object itself and same-process callers skip parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IMyAidlInterface interface, generating a proxy if needed.
         */
        public static IMyAidlInterface asInterface(android.os.IBinder obj) {
            // A null binder gives a null interface rather than a Proxy.
            if ((obj == null)) {
                return null;
            }
            // In the same process, this returns the Stub itself, and calls become plain method
            // calls.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IMyAidlInterface))) {
                return ((IMyAidlInterface) iin);
            }
            // Otherwise the binder belongs to another process, and every call is sent through
            // transact.
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        /**
         * The first non-null impl is stored and returns true, and any later call then throws.
         * Passing null stores nothing and returns false, so a later call is still allowed. For
         * example: null, then A, then B gives false, true and then an exception.
         */
        public static boolean setDefaultImpl(IMyAidlInterface impl) {
            // Only one user of this interface can use this function
            // at a time. This is a heuristic to detect if two different
            // users in the same process use this function.
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IMyAidlInterface getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        /**
         * basicTypes is the only method, so its code is the first user transaction code with
         * offset 0.
         */
        static final int TRANSACTION_basicTypes = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

        @Override
        public boolean onTransact(
                int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws RemoteException {
            String descriptor = DESCRIPTOR;
            // The same value as TRANSACTION_basicTypes.
            if (code == FIRST_CALL_TRANSACTION) {
                // Throws if the caller's interface token is not DESCRIPTOR, before any argument is
                // read.
                data.enforceInterface(descriptor);
                int _arg0;
                _arg0 = data.readInt();
                long _arg1;
                _arg1 = data.readLong();
                boolean _arg2;
                // The boolean travels as an int, and any non-zero value is true. Proxy writes 1 or
                // 0.
                _arg2 = (data.readInt() != 0);
                float _arg3;
                _arg3 = data.readFloat();
                double _arg4;
                _arg4 = data.readDouble();
                String _arg5;
                _arg5 = data.readString();
                this.basicTypes(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                // Marks the reply as having no exception, which Proxy's readException then
                // consumes.
                reply.writeNoException();
                return true;
            } else if (code == INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            }
            // Any other code goes to the Binder default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IMyAidlInterface {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void basicTypes(
                    int anInt,
                    long aLong,
                    boolean aBoolean,
                    float aFloat,
                    double aDouble,
                    String aString)
                    throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, even when transact
                // throws.
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    // The token comes first, then the arguments, in exactly the order onTransact
                    // reads them.
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(anInt);
                    data.writeLong(aLong);
                    data.writeInt(((aBoolean) ? (1) : (0)));
                    data.writeFloat(aFloat);
                    data.writeDouble(aDouble);
                    data.writeString(aString);
                    boolean _status =
                            mRemote.transact(Stub.TRANSACTION_basicTypes, data, reply, 0);
                    // transact returns false when the remote did not handle the code. If a default
                    // impl is set, the call runs locally instead and no reply is read.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl()
                                .basicTypes(anInt, aLong, aBoolean, aFloat, aDouble, aString);
                        return;
                    }
                    // Rethrows, on this side, any exception the service wrote into the reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Static and shared by every Proxy in the process; set only through
             * Stub.setDefaultImpl.
             */
            public static IMyAidlInterface sDefaultImpl;
        }
    }

    /**
     * The one remote call. It returns nothing, but the caller still waits for the reply so that
     * exceptions can come back.
     */
    void basicTypes(
            int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString)
            throws RemoteException;
}

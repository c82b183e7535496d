/*
 * Serves the profile-manager interface over Android Binder by turning raw parcels into calls on a
 * delegated IProfileManager. onTransact picks a branch by transaction code. Each branch checks the
 * interface token, then reads the arguments in the order the client wrote them. It calls the
 * matching method and writes the result into the reply inside suspendTransaction. Client and
 * server must agree on the descriptor, the transaction codes and the parcel layout of every
 * argument and result.
 */
package com.github.kr328.clash.service.remote

import android.os.Binder
import android.os.Parcel
import com.github.kr328.clash.service.model.Profile
import com.github.kr328.kaidl.suspendTransaction

/**
 * All IProfileManager methods are forwarded to impl through Kotlin delegation, so this class only
 * decodes arguments and encodes results; being open, a subclass may override single methods.
 */
open class IProfileManagerDelegate(
    impl: IProfileManager
) : Binder(), IProfileManager by impl {
    /**
     * Returns the same token that every branch checks with enforceInterface, so interface queries
     * match what clients send.
     */
    override fun getInterfaceDescriptor(): String {
        return DESCRIPTOR
    }

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        when (code) {
            TRANSACTION_create -> {
                // Without a reply parcel there is nowhere to write a result, so the call is
                // refused by returning false; the same guard opens every branch.
                reply ?: return false

                // Throws SecurityException if the client's token differs from DESCRIPTOR, before
                // any argument is read.
                data.enforceInterface(DESCRIPTOR)

                val _arg0: Profile.Type
                // The type arrives as its ordinal, e.g. 0 selects the first constant of
                // Profile.Type; a value outside values() throws, so the enum order must match on
                // both sides.
                _arg0 = data.readInt().let { Profile.Type.values()[it] }

                val _arg1: kotlin.String
                // readString yields null when a null was written; the !! turns that into a
                // NullPointerException instead of passing null on.
                _arg1 = data.readString()!!

                val _arg2: kotlin.String
                _arg2 = data.readString()!!

                // The method call and its reply go through suspendTransaction, which supplies the
                // parcel w that the result is written into.
                data.suspendTransaction(reply) { w ->
                    val _result = create(_arg0, _arg1, _arg2)
                    // writeNoException comes before any result because the client reads the
                    // exception header first.
                    w.writeNoException()
                    w.writeSerializable(_result)
                }
            }
            TRANSACTION_clone -> {
                reply ?: return false

                data.enforceInterface(DESCRIPTOR)

                val _arg0: java.util.UUID
                _arg0 = data.readSerializable() as java.util.UUID

                data.suspendTransaction(reply) { w ->
                    val _result = clone(_arg0)
                    w.writeNoException()
                    w.writeSerializable(_result)
                }
            }
            TRANSACTION_commit -> {
                reply ?: return false

                data.enforceInterface(DESCRIPTOR)

                val _arg0: java.util.UUID
                _arg0 = data.readSerializable() as java.util.UUID

                val _arg1: IFetchObserver?
                if (data.readInt() != 0) {
                    val _iface = data.readStrongBinder()!!
                    _arg1 = _iface.unwrap(IFetchObserver::class)
                } else {
                    _arg1 = null
                }

                data.suspendTransaction(reply) { w ->
                    commit(_arg0, _arg1)
                    w.writeNoException()
                }
            }
            TRANSACTION_release -> {
                reply ?: return false

                data.enforceInterface(DESCRIPTOR)

                val _arg0: java.util.UUID
                _arg0 = data.readSerializable() as java.util.UUID

                data.suspendTransaction(reply) { w ->
                    release(_arg0)
                    w.writeNoException()
                }
            }
            TRANSACTION_delete -> {
                reply ?: return false

                data.enforceInterface(DESCRIPTOR)

                val _arg0: java.util.UUID
                _arg0 = data.readSerializable() as java.util.UUID

                data.suspendTransaction(reply) { w ->
                    delete(_arg0)
                    w.writeNoException()
                }
            }
            TRANSACTION_patch -> {
                reply ?: return false

                data.enforceInterface(DESCRIPTOR)

                val _arg0: java.util.UUID
                _arg0 = data.readSerializable() as java.util.UUID

                val _arg1: kotlin.String
                _arg1 = data.readString()!!

                val _arg2: kotlin.String
                _arg2 = data.readString()!!

                val _arg3: kotlin.Long
                // The fourth argument is read as a Long right after the two strings, so the client
                // must write them in that order.
                _arg3 = data.readLong()

                data.suspendTransaction(reply) { w ->
                    patch(_arg0, _arg1, _arg2, _arg3)
                    w.writeNoException()
                }
            }
            TRANSACTION_update -> {
                reply ?: return false

                data.enforceInterface(DESCRIPTOR)

                val _arg0: java.util.UUID
                _arg0 = data.readSerializable() as java.util.UUID

                data.suspendTransaction(reply) { w ->
                    update(_arg0)
                    w.writeNoException()
                }
            }
            TRANSACTION_queryByUUID -> {
                reply ?: return false

                data.enforceInterface(DESCRIPTOR)

                val _arg0: java.util.UUID
                _arg0 = data.readSerializable() as java.util.UUID

                data.suspendTransaction(reply) { w ->
                    val _result = queryByUUID(_arg0)
                    w.writeNoException()
                    // A nullable result is framed by a marker: 1 followed by the Profile's fields,
                    // or a lone 0 when there is no result.
                    if (_result != null) {
                        w.writeInt(1)
                        _result.writeToParcel(w, 0)
                    } else {
                        w.writeInt(0)
                    }
                }
            }
            TRANSACTION_queryAll -> {
                reply ?: return false

                data.enforceInterface(DESCRIPTOR)

                data.suspendTransaction(reply) { w ->
                    val _result = queryAll()
                    w.writeNoException()
                    // The list is sent as its size, followed by each Profile back to back with no
                    // per-item marker; an empty list is just the int 0.
                    w.writeInt(_result.size)
                    _result.forEach { it.writeToParcel(w, 0) }
                }
            }
            TRANSACTION_queryActive -> {
                reply ?: return false

                data.enforceInterface(DESCRIPTOR)

                data.suspendTransaction(reply) { w ->
                    val _result = queryActive()
                    w.writeNoException()
                    if (_result != null) {
                        w.writeInt(1)
                        _result.writeToParcel(w, 0)
                    } else {
                        w.writeInt(0)
                    }
                }
            }
            TRANSACTION_setActive -> {
                reply ?: return false

                data.enforceInterface(DESCRIPTOR)

                val _arg0: Profile
                // The Profile is rebuilt straight from the parcel through CREATOR, with no
                // presence marker read first, so the client must always send one.
                _arg0 = Profile.CREATOR.createFromParcel(data)!!

                data.suspendTransaction(reply) { w ->
                    setActive(_arg0)
                    w.writeNoException()
                }
            }
            else -> {
                // Unknown codes fall through to Binder's default handling, which covers its
                // built-in transactions.
                return super.onTransact(code, data, reply, flags)
            }
        }

        // Returning true tells Binder that the code was handled.
        return true
    }

    companion object {
        /**
         * The interface token written by the client and checked by enforceInterface; both sides
         * must use this exact string.
         */
        @JvmStatic
        val DESCRIPTOR: String = "com.github.kr328.clash.service.remote.IProfileManager"

        /**
         * Codes start at 1, Binder's FIRST_CALL_TRANSACTION, and each must equal the number the
         * client sends for the same method.
         */
        @JvmStatic
        val TRANSACTION_create: Int = 0x00000001
        @JvmStatic
        val TRANSACTION_clone: Int = 0x00000002
        @JvmStatic
        val TRANSACTION_commit: Int = 0x00000003
        @JvmStatic
        val TRANSACTION_release: Int = 0x00000004
        @JvmStatic
        val TRANSACTION_delete: Int = 0x00000005
        @JvmStatic
        val TRANSACTION_patch: Int = 0x00000006
        @JvmStatic
        val TRANSACTION_update: Int = 0x00000007
        @JvmStatic
        val TRANSACTION_queryByUUID: Int = 0x00000008
        @JvmStatic
        val TRANSACTION_queryAll: Int = 0x00000009
        @JvmStatic
        val TRANSACTION_queryActive: Int = 0x0000000A
        @JvmStatic
        val TRANSACTION_setActive: Int = 0x0000000B
    }
}

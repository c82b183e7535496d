package com.github.kr328.clash.service.remote

import android.os.IBinder
import kotlin.reflect.KClass

/**
 * The interface behind a binder of this process: the binder itself when it implements [clazz],
 * else the local interface attached under [clazz]'s name.
 */
fun <T : Any> IBinder.unwrap(clazz: KClass<T>): T {
    if (clazz.java.isInstance(this)) return clazz.java.cast(this)!!
    return clazz.java.cast(queryLocalInterface(clazz.java.name))
        ?: throw IllegalArgumentException("$interfaceDescriptor is not a local ${clazz.java.name}")
}

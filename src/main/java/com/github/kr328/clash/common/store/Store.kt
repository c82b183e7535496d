/*
 * Turns keyed storage into Kotlin property delegates. long and boolean each return a delegate that
 * reads the provider on every get and writes on every set, with no cache, so two properties on the
 * same key see each other's writes. asStoreProvider adapts SharedPreferences to StoreProvider.
 */
package com.github.kr328.clash.common.store

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Where a [Store] keeps its values. */
interface StoreProvider {
    fun getLong(key: String, defaultValue: Long): Long
    fun setLong(key: String, value: Long)
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun setBoolean(key: String, value: Boolean)
}

/** Property delegates over a [StoreProvider]: `var x: Long by store.long("key", -1)`. */
class Store(private val provider: StoreProvider) {
    /**
     * When the key is missing the default is returned but not written back.
     */
    fun long(key: String, defaultValue: Long) = object : ReadWriteProperty<Any?, Long> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Long = provider.getLong(key, defaultValue)
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) = provider.setLong(key, value)
    }

    fun boolean(key: String, defaultValue: Boolean) = object : ReadWriteProperty<Any?, Boolean> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = provider.getBoolean(key, defaultValue)
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) = provider.setBoolean(key, value)
    }
}

fun SharedPreferences.asStoreProvider(): StoreProvider = object : StoreProvider {
    override fun getLong(key: String, defaultValue: Long) = this@asStoreProvider.getLong(key, defaultValue)
    // apply updates the in-memory preferences at once and saves to disk in the background, so a
    // get right after a set already sees the new value.
    override fun setLong(key: String, value: Long) = edit().putLong(key, value).apply()
    override fun getBoolean(key: String, defaultValue: Boolean) = this@asStoreProvider.getBoolean(key, defaultValue)
    override fun setBoolean(key: String, value: Boolean) = edit().putBoolean(key, value).apply()
}

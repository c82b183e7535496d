/*
 * A bindable timestamp in milliseconds, taken at creation and refreshed only by update, which
 * notifies BR.value so bound expressions read it again.
 */
package com.github.kr328.clash.design.ui

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.github.kr328.clash.design.BR

class ObservableCurrentTime : BaseObservable() {
    @get:Bindable
    var value: Long = System.currentTimeMillis()
        private set

    fun update() {
        value = System.currentTimeMillis()
        notifyPropertyChanged(BR.value)
    }
}

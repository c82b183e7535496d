/*
 * Forwards a first-open item and the preferences store to MainDesign's showFirstOpenDialog
 * unchanged.
 */
package com.github.kr328.clash.design

import android.content.SharedPreferences

import com.github.kr328.clash.design.network.FirstOpenItem

fun MainDesign.showFirstOpenItem(item: FirstOpenItem, sharedPreferences: SharedPreferences) {
showFirstOpenDialog(item, sharedPreferences)
}

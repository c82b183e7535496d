/*
 * Sets a snackbar's background tint to a fixed orange parsed from hex.
 */
package com.github.kr328.clash.design

import android.graphics.Color

import com.google.android.material.snackbar.Snackbar

fun tintSnackbarOrange(snackbar: Snackbar) {
snackbar.setBackgroundTint(Color.parseColor("#FFA500"))
}

/*
 * Names the two durations, Short and Long, that a toast can take.
 */
package com.github.kr328.clash.design.ui

enum class ToastDuration {
    Short, Long
}

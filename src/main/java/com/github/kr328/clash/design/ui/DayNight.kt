/*
 * Names the two modes, Day and Night, with no other data.
 */
package com.github.kr328.clash.design.ui

enum class DayNight {
    Day, Night
}

/*
 * Moves a ViewPager2 to the given page with a smooth-scroll animation.
 */
package com.github.kr328.clash.design

import androidx.viewpager2.widget.ViewPager2

fun scrollToItem(viewPager2: ViewPager2, nextItem: Int) {
viewPager2.setCurrentItem(nextItem, true)
}

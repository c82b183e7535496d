/*
 * Passes an already filtered list of tab items to MainDesign's displayTabs unchanged.
 */
package com.github.kr328.clash.design

import com.github.kr328.clash.design.network.TabItem

fun MainDesign.displayValidTabs(validTabs: List<TabItem>) {
displayTabs(validTabs)
}

/*
 * Stateless singleton callback that does nothing, passed as the dialog's cancel action.
 */
package com.github.kr328.clash

object DoNothing : () -> Unit {
    override fun invoke() = Unit
}

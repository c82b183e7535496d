/*
 * Suspending MainActivity extension with an empty body; calling it does nothing.
 */
package com.github.kr328.clash

suspend fun MainActivity.noOpStep() {

}

/*
 * Reads this app's own version name from PackageManager on the IO dispatcher; the result may be
 * null.
 */
package com.github.kr328.clash

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainActivity.queryAppVersionName(): String? = withContext(Dispatchers.IO) {
    packageManager.getPackageInfo(packageName, 0).versionName
}

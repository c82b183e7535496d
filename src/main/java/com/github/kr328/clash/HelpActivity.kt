/*
 * Has no screen of its own. onCreate builds the help page URL for the signed-in user, passes it to
 * whichever app handles ACTION_VIEW, and finishes at once. If no URL can be built, a short toast
 * says so instead, and the activity still finishes.
 */
package com.github.kr328.clash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.github.kr328.clash.design.PreferenceManager

/** Help is the panel's customer-service (kefu) page, opened in the browser for the signed-in user. */
class HelpActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val url = PreferenceManager.buildKefuChatVisitorLoadUrlForLoggedInUser(this)
        if (url == null) {
            Toast.makeText(this, getString(R.string.login_kefu_url_missing), Toast.LENGTH_SHORT).show()
        } else {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
        finish()
    }
}

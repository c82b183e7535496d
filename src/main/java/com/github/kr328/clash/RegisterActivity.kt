/*
 * Shows the activity_register layout and nothing more: the binding is inflated without attaching
 * to a parent, then set as the whole content view, with no data or listeners bound.
 */
package com.github.kr328.clash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.github.kr328.clash.design.databinding.ActivityRegisterBinding
import com.github.kr328.clash.design.util.root

class RegisterActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityRegisterBinding.inflate(layoutInflater, root, false)
        setContentView(binding.root)
    }
}

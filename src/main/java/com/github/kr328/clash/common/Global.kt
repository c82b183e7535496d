/*
 * Holds the Application for code without a Context; reading application before init throws.
 */
package com.github.kr328.clash.common

import android.app.Application

/** 进程内全局的 Application，由 MainApplication 在创建时设置。 */
object Global {
    lateinit var application: Application
        private set

    fun init(application: Application) {
        this.application = application
    }
}

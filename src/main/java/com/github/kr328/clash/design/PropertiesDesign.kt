package com.github.kr328.clash.design

import android.content.Context

abstract class PropertiesDesign(context: Context) : Design<PropertiesDesign.Request>(context) {
    enum class Request {
        InputName, InputUrl, InputInterval, BrowseFiles, Commit
    }

    fun inputName() {
        request(Request.InputName)
    }

    fun inputUrl() {
        request(Request.InputUrl)
    }

    fun inputInterval() {
        request(Request.InputInterval)
    }

    fun requestBrowseFiles() {
        request(Request.BrowseFiles)
    }

    fun requestCommit() {
        request(Request.Commit)
    }
}

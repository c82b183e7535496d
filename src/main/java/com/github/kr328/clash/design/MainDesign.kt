package com.github.kr328.clash.design

import android.content.Context

abstract class MainDesign(context: Context) : Design<MainDesign.Request>(context) {
    enum class Request {
        ToggleStatus,
        OpenProxy,
        OpenProfiles,
        OpenProviders,
        OpenLogs,
        OpenSettings,
        OpenHelp,
        OpenAbout,
        OpenSettingsDIY,
        OpenSettingsKEFU,
        OpenModeDirect,
        OpenModeGlobal,
        OpenModeRule,
        OpenModeMenu,
        OpenChangeMode,
        OpenModeSheet,
        ReLaunch,
        OpenChangeModeDirect,
        OpenChangeModeGlobal,
        OpenChangeModeRule,
        OpenSettingsOpen,
    }

    // The node chooser is the proxy screen.
    fun onServerSelectionClick() {
        request(Request.OpenProxy)
    }
}

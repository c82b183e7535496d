/*
 * A request-free design base that subclasses complete with a root view.
 */
package com.github.kr328.clash.design

import android.content.Context

abstract class InvitationDesign(context: Context) : Design<Nothing>(context)

/*
 * Shows one support ticket's messages as a list and, for tickets whose status is 0, adds a reply
 * bar pinned to the bottom of the screen. loadData reads the ticket id from the "ticketid" intent
 * extra, fetches that ticket, sets the title from its subject and passes its messages to the base
 * list's callback. When the reply bar is needed, it is built on the main thread. The send button
 * encodes the text with encodeString, posts it with the ticket id, and on success clears the field
 * and calls refreshData. A layout listener lifts the bar above the soft keyboard.
 */
package com.github.kr328.clash

import android.graphics.Color
import android.graphics.Rect
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.github.kr328.clash.design.BaseListActivity
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.design.adapter.TicketDetailAdapter
import com.github.kr328.clash.network.ApiClient
import com.github.kr328.clash.network.ApiService
import com.github.kr328.clash.network.TicketMessage
import com.github.kr328.clash.network.PublicResponse
import com.github.kr328.clash.network.safeApiRequestCall

import com.google.gson.Gson

import java.net.URLEncoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TicketDetailActivity : BaseListActivity<TicketMessage>() {
    /**
     * Set by onCreateInputView and checked by loadData, so later loads never add a second reply
     * bar on top of the first.
     */
    private var inputViewCreated = false

    /**
     * The page argument is ignored: each call fetches the whole ticket and hands over all its
     * messages, whatever page is asked for.
     */
    override suspend fun loadData(
        page: Int,
        callback: (List<TicketMessage>?, Throwable?) -> Unit
    ) {
        // A missing extra yields 0, which is still sent as the ticket id.
        val ticketid = intent.getIntExtra("ticketid",0)
        val service = ApiClient.retrofit.create(ApiService::class.java)
        val response = safeApiRequestCall {
            service.getTicketById(
                PreferenceManager.loginauthData,
                ticketid
            )
        }
        // A null result and a non-2xx status both report the same generic error, and the title
        // stays as it was.
        if(response==null || !response.isSuccessful){
            callback(null,Throwable("请求失败"))
            return
        }
        // The title and the views are changed only inside Dispatchers.Main, because this suspend
        // function does not fix its own thread. A missing subject gives an empty title.
        withContext(Dispatchers.Main) {
            updateTitle(response.body()?.data?.subject?:"")
        }
        // The reply bar is added once, and only for tickets whose status is 0.
        if(response.body()?.data?.status==0 && !inputViewCreated){
            withContext(Dispatchers.Main){
                onCreateInputView()
            }
        }
        // A successful body whose data or message is null passes null with no error.
        callback(response.body()?.data?.message,null)
    }

    override fun onCreate() {

    }

    override fun createAdapter(): RecyclerView.Adapter<*> {
        // Taps on a message row do nothing.
        return TicketDetailAdapter { _ ->

        }
    }

    /**
     * Builds the reply bar entirely in code and adds it over the list. It must run on the main
     * thread, which loadData ensures by calling it inside Dispatchers.Main. The flag is set first,
     * so it is already true even if a later step fails.
     */
    fun onCreateInputView(){
        inputViewCreated = true
        // Converts dp to pixels by the screen density and truncates. At density 2.75, 1 dp becomes
        // 2 px.
        fun dpToPx(dp: Int): Int {
            return (dp * resources.displayMetrics.density).toInt()
        }

        fun EditText.dpToPx(dp: Int): Int {
            return (dp * resources.displayMetrics.density).toInt()
        }
        val topDivider = View(this)
        val dividerParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            dpToPx(1)
        ).apply {
            gravity = Gravity.TOP
        }
        topDivider.layoutParams = dividerParams
        topDivider.setBackgroundColor(ContextCompat.getColor(this,android.R.color.darker_gray))

        // The root fills its parent and overlays the list: the divider sits at its top edge and
        // the input container at its bottom.
        val rootLayout = FrameLayout(this)
        rootLayout.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )

        rootLayout.addView(topDivider)

        val inputContainer = LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
            // These padding values are raw pixels, not converted through dpToPx.
            setPadding(8, 8, 8, 8)
            layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM
            )
            setBackgroundColor(ContextCompat.getColor(this@TicketDetailActivity,R.color.white))
        }
        val editText = EditText(this).apply {
            hint = "输入内容回复工单..."
            setHintTextColor(ContextCompat.getColor(this@TicketDetailActivity,R.color.gray))
            setTextSize(14f)
            setTextColor(Color.BLACK)
            //支持回车换行
            inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
            setTextColor(ContextCompat.getColor(this@TicketDetailActivity,R.color.black))
            maxLines = 1
            // A width of 0 with weight 1 lets the field take all the width the button leaves free.
            layoutParams = LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1f
            )
        }

        val sendButton = Button(this).apply {
            text = "回复"
            setTextColor(ContextCompat.getColor(this@TicketDetailActivity,android.R.color.white))
            layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            ViewCompat.setBackgroundTintList(
                    this,
                    ContextCompat.getColorStateList(this@TicketDetailActivity,R.color.blue)
            )
        }
        inputContainer.addView(editText)
        inputContainer.addView(sendButton)

        // 设置发送按钮点击事件
        sendButton.setOnClickListener {
            val inputMessage = editText.text.toString()
            // The empty check runs before encoding, so input made only of whitespace still passes
            // and is sent as that whitespace.
            if (inputMessage.isNotEmpty()) {
                // This map is the body sent to replyTicket. The id comes from the same extra as in
                // loadData, so it is "0" when the extra is missing.
                val map = mutableMapOf<String, String>()
                val encodedMessage = encodeString(inputMessage)
                val ticketid = intent.getIntExtra("ticketid", 0)
                map["message"] = encodedMessage
                map["id"] = "$ticketid"

                // GlobalScope is not tied to the activity, so the request keeps running after the
                // activity is closed. Its toasts and setText still refer to this activity.
                GlobalScope.launch {
                    val service = ApiClient.retrofit.create(ApiService::class.java)
                    val response = safeApiRequestCall {
                        service.replyTicket(
                                PreferenceManager.loginauthData,
                                map
                        )
                    }
                    if(response==null || !response.isSuccessful){
                        // Once an error body exists, the coroutine ends at the return below; a
                        // toast appears only if that body parses to a non-null message, and a body
                        // that is not JSON, such as a gateway's error page, shows none.
                        val errorinfo = response?.errorBody()?.string()
                        errorinfo?.let { jsonString ->
                            val gson = Gson()
                            val errorResponse = runCatching { gson.fromJson(jsonString, PublicResponse::class.java) }.getOrNull()
                            errorResponse?.message?.let { message ->
                                withContext(Dispatchers.Main) {
                                    Toast.makeText(this@TicketDetailActivity, "回复失败: " + message, Toast.LENGTH_SHORT)
                                        .show()
                                }
                            }
                            return@launch
                        }
                        // Reached only when there is no error body: either a null response or a
                        // failed response whose error body is null.
                        withContext(Dispatchers.Main) {
                            Toast.makeText(this@TicketDetailActivity, "回复失败", Toast.LENGTH_SHORT).show()
                        }
                        return@launch
                    }
                    withContext(Dispatchers.Main) {
                        Toast.makeText(this@TicketDetailActivity, "回复成功", Toast.LENGTH_SHORT).show()
                        editText.setText("")
                    }
                    // This runs after the Main block finishes, on the coroutine's default
                    // dispatcher, and only after a successful reply.
                    refreshData()
                }
            }
        }


        rootLayout.addView(inputContainer)

        // If the binding or mainview is null, the bar is built but never shown, and
        // inputViewCreated stays true.
        getMainBinding()?.mainview?.addView(rootLayout)

        // This runs on every layout pass, so the margin always tracks the latest frame and drops back
        // to 0 once the keyboard hides; the params are set again only when the margin changes, as
        // setting them asks for another layout pass.
        rootLayout.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            rootLayout.getWindowVisibleDisplayFrame(r)
            val screenHeight = rootLayout.rootView.height
            // The keyboard height is taken as the part of the root view below the visible frame.
            // For example, a 2000 px root with a visible bottom at 1200 gives 800, which is above
            // the 300 px threshold, so the bottom margin becomes 800.
            val keypadHeight = screenHeight - r.bottom

            val params = inputContainer.layoutParams as FrameLayout.LayoutParams
            val lastMargin = params.bottomMargin
            // 键盘占屏幕高度超过 15% 时视为已弹出，将输入栏抬到键盘上方
            if (keypadHeight > screenHeight * 0.15) {
                params.bottomMargin = keypadHeight
            } else {
                params.bottomMargin = 0
            }
            if (params.bottomMargin != lastMargin) inputContainer.layoutParams = params
        }
    }

    /**
     * Builds the reply text: letters, digits and U+4E00..U+9FFF ideographs pass through, and every
     * other character, whitespace included, is form-encoded as UTF-8, so "a b&" becomes "a+b%26".
     */
    fun encodeString(input: String): String {
        val encodedBuilder = StringBuilder()

        // The loop walks UTF-16 chars, so a character outside the Basic Multilingual Plane, such
        // as an emoji, reaches the when as two surrogate halves that are handled one at a time.
        for (char in input) {
            when {
                // URLEncoder gives whitespace the same treatment as the else branch: a space
                // becomes "+" and a newline becomes "%0A".
                char.isWhitespace() -> {
                    encodedBuilder.append(URLEncoder.encode(char.toString(), "UTF-8"))
                }

                // isLetterOrDigit already accepts letters from any script, so characters such as
                // "é" or Cyrillic letters are appended raw, just like the ideograph range.
                char.isLetterOrDigit() || char in '\u4E00'..'\u9FFF' -> {
                    encodedBuilder.append(char)
                }

                else -> {
                    val encodedChar = URLEncoder.encode(char.toString(), "UTF-8")
                    encodedBuilder.append(encodedChar)
                }
            }
        }

        // The result goes into the "message" field of the reply map as it stands.
        return encodedBuilder.toString()
    }
}

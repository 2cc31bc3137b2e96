/*
 * Dialog that shows a tip text and hands that text to a TipsTextClickListener on confirm. init
 * runs setupViews, which inflates the layout, keeps the text view in tipsTextView and wires the
 * buttons, so setTips works right after construction. Each button calls the listener, if one is
 * set, then dismisses. onDismissFinish finishes the host activity only when finishOnDismiss is
 * true.
 */
package com.tools.apptool.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.tools.apptool.R

@SuppressLint("SetTextI18n")
class TipsTextDialog(private val context: Context, themeResId: Int) :
    Dialog(context, themeResId) {

    private var listener: TipsTextClickListener? = null
    private var finishOnDismiss = false
    private var tipsTextView: TextView? = null

    interface TipsTextClickListener {
        fun onCancel()
        fun onAgree(input: String)
    }

    init {
        setupViews()
    }

    /**
     * 关闭Activity
     */
    private fun onDismissFinish(dialog: DialogInterface) {
        if (finishOnDismiss)
            (context as Activity).finish()
    }

    /**
     * 确定
     */
    private fun onAgreeClick(view: View) {
        // Passes whatever the view shows at click time: the last non-empty text given to setTips,
        // or the layout's own text.
        listener?.onAgree(tipsTextView?.text.toString())
        dismiss()
    }

    /**
     * 取消
     */
    private fun onCancelClick(view: View) {
        listener?.onCancel()
        dismiss()
    }

    fun setupViews() {
        val root = LayoutInflater.from(context).inflate(
            R.layout.tips_text_dialog_layout, null
        )
        setContentView(root)
        setOnDismissListener(::onDismissFinish)                   // 监听退出
        setCanceledOnTouchOutside(false)

        tipsTextView = findViewById(R.id.dialog_input_text)

        // 同意 取消
        findViewById<TextView>(R.id.protocol_agree)
            .setOnClickListener(::onAgreeClick)
        findViewById<TextView>(R.id.protocol_cancel)
            .setOnClickListener(::onCancelClick)
    }

    fun setListener(listener: TipsTextClickListener) {
        this.listener = listener
    }


    /**
     * Empty tips are ignored and the previous text stays; for example, setTips("") after
     * setTips("a") still shows a.
     */
    fun setTips(tips: String) {
        if (tipsTextView != null && !TextUtils.isEmpty(tips)) {
            tipsTextView!!.text = tips
        }
    }
}

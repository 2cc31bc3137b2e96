/*
 * Dialog that asks whether to begin step counting and reports the answer to a
 * RunTipsClickListener. Construction runs setupViews, which inflates the layout, sets the question
 * and wires the two buttons. Each button notifies the listener, if one is set, and then dismisses.
 * Dismissal passes through onDismissFinish, which finishes the host activity only when
 * finishOnDismiss is true.
 */
package com.tools.apptool.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.tools.apptool.R

/**
 * 开始记步提示
 */
@SuppressLint("SetTextI18n")
class RunTipsDialog(private val context: Context, themeResId: Int) :
    Dialog(context, themeResId) {

    private var listener: RunTipsClickListener? = null
    private var finishOnDismiss = false

    interface RunTipsClickListener {
        fun onCancel()
        fun onAgree()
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
     * 同意
     */
    private fun onAgreeClick(view: View) {
        listener?.onAgree()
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
            R.layout.runtips_dialog_layout, null
        )
        setContentView(root)
        setOnDismissListener(::onDismissFinish)                   // 监听退出
        // Unlike the permission dialog, the back key cannot close it. With outside touches also
        // blocked, only the two buttons close it for the user, so the listener, if set, always
        // learns which one was pressed.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // 提示内容
        findViewById<TextView>(R.id.protocol_content)
            .text = "是否允许开始记步？"

        // 同意 取消
        findViewById<TextView>(R.id.protocol_agree)
            .setOnClickListener(::onAgreeClick)
        findViewById<TextView>(R.id.protocol_cancel)
            .setOnClickListener(::onCancelClick)
    }

    fun setListener(listener: RunTipsClickListener) {
        this.listener = listener
    }
}

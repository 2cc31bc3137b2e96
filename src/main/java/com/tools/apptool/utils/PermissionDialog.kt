/*
 * Dialog that explains the storage permission request and reports agree or cancel to a
 * PermissionClickListener. init runs setupViews, which inflates the layout, fills in the prompt
 * and wires both buttons. Each button notifies the listener, if one is set, then dismisses.
 * Dismissal goes through onDismissFinish, which finishes the host activity only when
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
 * 权限申请
 */
@SuppressLint("SetTextI18n")
class PermissionDialog(private val context: Context, themeResId: Int) :
    Dialog(context, themeResId) {

    private var listener: PermissionClickListener? = null
    private var finishOnDismiss = false

    interface PermissionClickListener {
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
        // The cast requires the constructor's context to be an Activity whenever finishOnDismiss
        // is true.
        if (finishOnDismiss)
            (context as Activity).finish()
    }

    /**
     * 同意权限申请
     */
    private fun onAgreeClick(view: View) {
        listener?.onAgree()
        dismiss()
    }

    /**
     * 取消权限
     */
    private fun onCancelClick(view: View) {
        listener?.onCancel()
        dismiss()
    }

    fun setupViews() {
        val root = LayoutInflater.from(context).inflate(
            R.layout.premiss_dialog_layout, null
        )
        setContentView(root)
        setOnDismissListener(::onDismissFinish)                   // 监听退出
        // Outside touches do not close it, but the back key still can, and that dismisses without
        // calling either listener method.
        setCanceledOnTouchOutside(false)
        // 提示内容
        findViewById<TextView>(R.id.protocol_content)
            .text = "为了您浏览咨询及缓存文件，我们会申请存储权限"

        // 同意 取消
        findViewById<TextView>(R.id.protocol_agree)
            .setOnClickListener(::onAgreeClick)
        findViewById<TextView>(R.id.protocol_cancel)
            .setOnClickListener(::onCancelClick)
    }

    fun setListener(listener: PermissionClickListener) {
        this.listener = listener
    }

}

/*
 * Modal dialog that collects one line of text and reports the choice to an InputTextClickListener.
 * The init block inflates the layout and wires the buttons, so the dialog is usable as soon as it
 * is built, and setListener can be called any time before a button is pressed. Each button calls
 * the listener, if one is set, and then dismisses, which runs onDismissFinish.
 */
package com.tools.apptool.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.tools.apptool.R

@SuppressLint("SetTextI18n")
class InputTextDialog(private val context: Context, themeResId: Int) :
    Dialog(context, themeResId) {

    private var listener: InputTextClickListener? = null
    /**
     * Starts false, so dismissing leaves the host activity open; when it is true, the context
     * given to the constructor must be an Activity.
     */
    private var finishOnDismiss = false

    interface InputTextClickListener {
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
    private fun onAgreeClick(inputTextView: EditText, view: View) {
        listener?.onAgree(inputTextView.text.toString())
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
            R.layout.input_text_dialog_layout, null
        )
        setContentView(root)
        setOnDismissListener(::onDismissFinish)                   // 监听退出
        setCanceledOnTouchOutside(false)

        // Looked up once here and captured by the agree lambda, which reads its text at click
        // time.
        val inputTextView = findViewById<EditText>(R.id.dialog_input_text)

        // 同意 取消
        findViewById<TextView>(R.id.protocol_agree)
            .setOnClickListener {
                onAgreeClick(inputTextView, it)
            }
        findViewById<TextView>(R.id.protocol_cancel)
            .setOnClickListener(::onCancelClick)
    }

    fun setListener(listener: InputTextClickListener) {
        this.listener = listener
    }
}

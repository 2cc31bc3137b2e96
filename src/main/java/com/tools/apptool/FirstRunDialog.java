/*
 * Shows the first-run agreement layout as a dialog that cannot be cancelled, so the only way out
 * is one of its two buttons. Both buttons go through result, which reports to the listener given
 * to setOnResultListener and then dismisses.
 */
package com.tools.apptool;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

/**
 * First-run agreement: 同意 calls onResult(true), 不同意 onResult(false); either dismisses.
 */
public class FirstRunDialog extends DialogFragment {

    public interface FirstRunDialogListener {
        void onResult(boolean confirmed);
    }

    /**
     * A plain field, so a dialog the system recreates has no listener until one is set again.
     */
    private FirstRunDialogListener listener;

    public void setOnResultListener(FirstRunDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_first_run, container, false);
        view.findViewById(R.id.first_run_confirm).setOnClickListener(v -> result(true));
        view.findViewById(R.id.first_run_decline).setOnClickListener(v -> result(false));
        return view;
    }

    private void result(boolean confirmed) {
        if (listener != null) listener.onResult(confirmed);
        // Allows dismissing after the activity's state was saved, where plain dismiss would throw.
        dismissAllowingStateLoss();
    }
}

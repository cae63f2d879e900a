/*
 * Modal loading dialog: the back key and outside touches cannot cancel it, so it goes away only
 * when code dismisses it.
 */
package com.example.doctorhousekeeper.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.example.doctorhousekeeper.R;

public class LoadingDialogUp extends Dialog {

    public Context context;

    public LoadingDialogUp(Context context) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setWindowAnimations(R.style.DialogWindowStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is set in onCreate, which runs on the first show, not when the constructor
        // runs.
        setContentView(R.layout.picture_alert_dialog_new);
    }
}

/*
 * Inflates a layout holding an icon, a message and two buttons, and fills them from fields that
 * callers set through the chained setters. onCreateView reads those fields when the view is built,
 * so they must be set before the dialog is shown.
 */
package com.mg.surblime.widgets.dialog;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mg.surblime.R;

/**
 * Explains why a permission is needed before asking for it. Both buttons close the dialog, then
 * call their listener. The setters return the dialog, so they can be chained before show().
 */
public class PermissionDialog extends DialogFragment {

    /**
     * Stays 0 when setIcon is never called, and that 0 is passed to setImageResource as it is.
     */
    @DrawableRes
    private int icon;
    private String message;
    private View.OnClickListener onContinue;
    private View.OnClickListener onCancel;

    public PermissionDialog setIcon(@DrawableRes int icon) {
        this.icon = icon;
        return this;
    }

    public PermissionDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public PermissionDialog onContinue(View.OnClickListener onContinue) {
        this.onContinue = onContinue;
        return this;
    }

    public PermissionDialog onCancel(View.OnClickListener onCancel) {
        this.onCancel = onCancel;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment places the returned view itself.
        View view = inflater.inflate(R.layout.surblime_permission_dialog, container, false);

        ((ImageView) view.findViewById(R.id.surblime_permission_icon)).setImageResource(icon);
        ((TextView) view.findViewById(R.id.surblime_permission_message)).setText(message);

        view.findViewById(R.id.surblime_permission_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so a listener that asks for
                // the permission does so with the explanation already closed.
                dismiss();
                // With no listener set, the button only closes the dialog.
                if (onContinue != null) {
                    onContinue.onClick(v);
                }
            }
        });
        view.findViewById(R.id.surblime_permission_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel follows the same order as continue: close first, then call the listener
                // if there is one.
                dismiss();
                if (onCancel != null) {
                    onCancel.onClick(v);
                }
            }
        });
        return view;
    }
}

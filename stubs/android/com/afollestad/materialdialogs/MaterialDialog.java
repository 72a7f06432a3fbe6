// Stand-in for material-dialogs' MaterialDialog and its Builder (0.9.x API), built on the framework AlertDialog.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

/**
 * Unlike the library's MaterialDialog, which extends Dialog rather than AlertDialog, this stub
 * lays out its title, message, view and buttons with the framework AlertDialog.
 */
public class MaterialDialog extends AlertDialog {

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    private final View customView;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        customView = builder.customView;
        if (builder.title != null) setTitle(builder.title);
        if (builder.content != null) setMessage(builder.content);
        if (customView != null) {
            View shown = customView;
            if (builder.wrapInScrollView) {
                ScrollView scroll = new ScrollView(builder.context);
                scroll.addView(customView);
                shown = scroll;
            }
            setView(shown);
        } else if (builder.progress) {
            ProgressBar bar = new ProgressBar(builder.context);
            bar.setIndeterminate(builder.indeterminate);
            if (!builder.indeterminate) bar.setMax(builder.max);
            setView(bar);
        }
        addButton(BUTTON_POSITIVE, builder.positiveText, builder.onPositive, DialogAction.POSITIVE);
        addButton(BUTTON_NEGATIVE, builder.negativeText, builder.onNegative, DialogAction.NEGATIVE);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
        if (builder.cancelListener != null) setOnCancelListener(builder.cancelListener);
    }

    // The framework dismisses the dialog after the click, as the library's autoDismiss does.
    private void addButton(int which, CharSequence text, final SingleButtonCallback callback, final DialogAction action) {
        if (text == null) return;
        setButton(which, text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int w) {
                if (callback != null) callback.onClick(MaterialDialog.this, action);
            }
        });
    }

    public final View getCustomView() {
        return customView;
    }

    public static class Builder {
        protected final Context context;
        protected CharSequence title, content, positiveText, negativeText;
        protected SingleButtonCallback onPositive, onNegative;
        protected boolean cancelable = true, progress, indeterminate, wrapInScrollView;
        protected int max;
        protected View customView;
        protected DialogInterface.OnCancelListener cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(int titleRes) {
            title = context.getText(titleRes);
            return this;
        }

        public Builder content(int contentRes) {
            content = context.getText(contentRes);
            return this;
        }

        public Builder positiveText(int positiveRes) {
            positiveText = context.getText(positiveRes);
            return this;
        }

        public Builder negativeText(int negativeRes) {
            negativeText = context.getText(negativeRes);
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            onNegative = callback;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder cancelListener(DialogInterface.OnCancelListener listener) {
            cancelListener = listener;
            return this;
        }

        public Builder progress(boolean indeterminate, int max) {
            progress = true;
            this.indeterminate = indeterminate;
            this.max = max;
            return this;
        }

        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            return customView(LayoutInflater.from(context).inflate(layoutRes, null), wrapInScrollView);
        }

        /**
         * The library throws IllegalStateException when a custom view is combined with content or
         * progress; this stub accepts both, and in the constructor the custom view replaces the
         * progress bar while the content still shows as the message.
         */
        public Builder customView(View view, boolean wrapInScrollView) {
            customView = view;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}

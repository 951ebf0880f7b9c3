package com.telvinor.android.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Base of the app's dialogs. Dialog's own save and restore also run the subclass's
 * onSaveInstanceState(Bundle), into the same bundle, and restoreDialog(Bundle), after the dialog
 * has been created from it.
 */
public abstract class CleanedTakeawayDialog extends Dialog {

    protected boolean cancelable;
    protected boolean fullScreen;

    public CleanedTakeawayDialog(Context context, String title, boolean cancelable, boolean fullScreen) {
        super(context);
        this.cancelable = cancelable;
        this.fullScreen = fullScreen;
        setTitle(title);
    }

    /**
     * Shows the subclass's content, when it gives one.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View content = getContent();
        if (content != null) {
            setContentView(content);
        }
    }

    public abstract String getTag();

    protected abstract View getContent();

    protected void close() {
        dismiss();
    }

    @Override
    public Bundle onSaveInstanceState() {
        Bundle state = super.onSaveInstanceState();
        onSaveInstanceState(state);
        return state;
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        restoreDialog(savedInstanceState);
    }

    public void restoreDialog(Bundle savedInstanceState) {
    }
}

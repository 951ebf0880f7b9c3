/*
 * Holds typed references to the views of the webview_information layout: a RelativeLayout root, a
 * ProgressBar and a WebView. Both inflate overloads end in bind, which can also be called on a
 * view inflated elsewhere. bind looks up both children and throws when either is absent, so any
 * returned binding has every field set.
 */
package com.telvinor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinor.android.R;

public final class WebviewInformationBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; bind casts the view it gets to RelativeLayout, so
     * any other root type fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar webViewProgressBar;

    @NonNull
    public final WebView webview;

    /**
     * Private, so instances come only from bind once both children are found.
     */
    private WebviewInformationBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressBar webViewProgressBar, @NonNull WebView webview) {
        this.rootView = rootView;
        this.webViewProgressBar = webViewProgressBar;
        this.webview = webview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container and is attached
     * to nothing.
     */
    @NonNull
    public static WebviewInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebviewInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root LayoutParams from the parent while
        // keeping the layout's own root as the return value; attaching is done by addView below.
        View root = inflater.inflate(R.layout.webview_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebviewInformationBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup; a failed lookup breaks out of the labelled block
        // with id still naming that view, so the message names the first missing child.
        int id;
        missingId: {
            // The progress bar ID comes from the app R class, while the WebView ID below comes
            // from another package's R class.
            id = R.id.webViewProgressBar;
            ProgressBar webViewProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (webViewProgressBar == null) {
                break missingId;
            }

            id = com.justeat.app.fr.R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            return new WebviewInformationBinding((RelativeLayout) rootView, webViewProgressBar, webview);
        }
        // Example: the progress bar is found but the WebView is not, so id is the WebView's ID and
        // the message reads "Missing required view with ID: <package>:id/webview".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

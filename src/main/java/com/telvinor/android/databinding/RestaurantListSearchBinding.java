/*
 * Holds typed references to the views of the restaurant_list_search layout: a LinearLayout root, a
 * TakeawayEmptyStateView and a RecyclerView. Both inflate overloads end in bind, and callers can
 * also call bind on a view they inflated themselves. bind looks up the two children and throws if
 * either is absent, so any binding it returns has both fields set.
 */
package com.telvinor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinor.android.R;
import com.telvinor.android.ui.widget.TakeawayEmptyStateView;

public final class RestaurantListSearchBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; bind casts whatever view it gets to LinearLayout,
     * so a root of another type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TakeawayEmptyStateView noResult;

    @NonNull
    public final RecyclerView searchList;

    /**
     * Private, so instances come only from bind, after both children have been found.
     */
    private RestaurantListSearchBinding(@NonNull LinearLayout rootView,
            @NonNull TakeawayEmptyStateView noResult, @NonNull RecyclerView searchList) {
        this.rootView = rootView;
        this.noResult = noResult;
        this.searchList = searchList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container and is attached
     * to nothing.
     */
    @NonNull
    public static RestaurantListSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RestaurantListSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's LayoutParams are built from it, but attachToRoot
        // stays false; with true, inflate would return the parent rather than the layout's own
        // root, and bind needs that root.
        View root = inflater.inflate(R.layout.restaurant_list_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RestaurantListSearchBinding bind(@NonNull View rootView) {
        // Holds the ID of the view being looked up; a failed lookup breaks out of the labelled
        // block with id still naming that view, so the exception reports the first child that is
        // missing.
        int id;
        missingId: {
            // This ID is taken from another package's R class, not the app R used to inflate the
            // layout.
            id = com.justeat.app.fr.R.id.noResult;
            TakeawayEmptyStateView noResult = ViewBindings.findChildViewById(rootView, id);
            if (noResult == null) {
                break missingId;
            }

            id = com.justeat.app.fr.R.id.searchList;
            RecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
            if (searchList == null) {
                break missingId;
            }

            return new RestaurantListSearchBinding((LinearLayout) rootView, noResult, searchList);
        }
        // Example: noResult is found but searchList is not, so id is searchList's ID and
        // getResourceName turns it into "<package>:id/searchList", giving "Missing required view
        // with ID: <package>:id/searchList".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

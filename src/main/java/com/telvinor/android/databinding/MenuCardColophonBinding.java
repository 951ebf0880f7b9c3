/*
 * Holds typed references to the header and text views of the menu_card_colophon layout, whose root
 * is a FrameLayout. Both inflate overloads inflate that layout and pass the root to bind. bind
 * looks up both children by id and throws a NullPointerException naming the first one it can't
 * find.
 */
package com.telvinor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinor.android.R;
import com.telvinor.android.ui.widget.TakeawayTextView;

public final class MenuCardColophonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TakeawayTextView menucardColophonHeader;

  @NonNull
  public final TakeawayTextView menucardColophonText;

  private MenuCardColophonBinding(@NonNull FrameLayout rootView,
      @NonNull TakeawayTextView menucardColophonHeader,
      @NonNull TakeawayTextView menucardColophonText) {
    this.rootView = rootView;
    this.menucardColophonHeader = menucardColophonHeader;
    this.menucardColophonText = menucardColophonText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuCardColophonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuCardColophonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the root itself is returned for binding and
    // the parent only supplies layout params. When attachToParent is true the root is added by
    // hand, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.menu_card_colophon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuCardColophonBinding bind(@NonNull View rootView) {
    // Tracks the id of the first missing view for the error message.
    int id;
    // Each failed lookup breaks out of this block with id still holding that child's id; getting
    // to the return means both children were found.
    missingId: {
      id = com.justeat.app.fr.R.id.menucardColophonHeader;
      TakeawayTextView menucardColophonHeader = ViewBindings.findChildViewById(rootView, id);
      if (menucardColophonHeader == null) {
        break missingId;
      }

      id = com.justeat.app.fr.R.id.menucardColophonText;
      TakeawayTextView menucardColophonText = ViewBindings.findChildViewById(rootView, id);
      if (menucardColophonText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a FrameLayout.
      return new MenuCardColophonBinding((FrameLayout) rootView, menucardColophonHeader,
          menucardColophonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

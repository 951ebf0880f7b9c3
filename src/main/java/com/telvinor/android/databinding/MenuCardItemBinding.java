/*
 * Holds a typed reference to the single product card view inside the menu_card_item layout, whose
 * root is a LinearLayout. Both inflate overloads go through bind, which returns a binding only
 * when the product card is found and otherwise throws a NullPointerException naming its id.
 */
package com.telvinor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinor.android.R;
import com.telvinor.android.ui.widget.TakeawayProductCardView;

public final class MenuCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TakeawayProductCardView productCard;

  private MenuCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull TakeawayProductCardView productCard) {
    this.rootView = rootView;
    this.productCard = productCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params; the item root is attached separately
    // below, so attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.menu_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuCardItemBinding bind(@NonNull View rootView) {
    // Tracks the id of the first missing view for the error message.
    int id;
    // The block has a single lookup, so breaking out always means the product card is missing.
    missingId: {
      id = com.justeat.app.fr.R.id.productCard;
      TakeawayProductCardView productCard = ViewBindings.findChildViewById(rootView, id);
      if (productCard == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MenuCardItemBinding((LinearLayout) rootView, productCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the label and value views of one delivery-cost row from the
 * menu_card_info_delivery_cost_row layout, whose root is a LinearLayout. The inflate overloads
 * build the view tree and pass its root to bind. bind checks the label first and then the value,
 * and throws a NullPointerException naming the first id it can't find.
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
import com.telvinor.android.ui.widget.TakeawayTextView;

public final class MenuCardInfoDeliveryCostRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TakeawayTextView deliveryCostsRowLabel;

  @NonNull
  public final TakeawayTextView deliveryCostsRowValue;

  private MenuCardInfoDeliveryCostRowBinding(@NonNull LinearLayout rootView,
      @NonNull TakeawayTextView deliveryCostsRowLabel,
      @NonNull TakeawayTextView deliveryCostsRowValue) {
    this.rootView = rootView;
    this.deliveryCostsRowLabel = deliveryCostsRowLabel;
    this.deliveryCostsRowValue = deliveryCostsRowValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuCardInfoDeliveryCostRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuCardInfoDeliveryCostRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater returns the row root and not the
    // parent; the row is added by hand afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_card_info_delivery_cost_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuCardInfoDeliveryCostRowBinding bind(@NonNull View rootView) {
    // Tracks the id of the first missing view for the error message.
    int id;
    // A missing child breaks out with id set to it; if the label is missing, the value is never
    // looked up and the error names the label.
    missingId: {
      id = com.justeat.app.fr.R.id.deliveryCostsRowLabel;
      TakeawayTextView deliveryCostsRowLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCostsRowLabel == null) {
        break missingId;
      }

      id = com.justeat.app.fr.R.id.deliveryCostsRowValue;
      TakeawayTextView deliveryCostsRowValue = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCostsRowValue == null) {
        break missingId;
      }

      // bind expects a LinearLayout root; any other root type throws ClassCastException at this
      // cast.
      return new MenuCardInfoDeliveryCostRowBinding((LinearLayout) rootView, deliveryCostsRowLabel,
          deliveryCostsRowValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

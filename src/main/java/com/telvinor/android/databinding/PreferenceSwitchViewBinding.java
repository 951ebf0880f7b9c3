/*
 * Holds typed references to a preference row's title, description, switch and progress bar from
 * the preference_switch_view layout, whose root is a LinearLayout. The inflate overloads inflate
 * that layout and pass the root to bind. bind finds all four children by id, and if any is missing
 * it throws a NullPointerException naming the first one missing.
 */
package com.telvinor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinor.android.R;
import com.telvinor.android.views.customViews.TakeawayTextView;

public final class PreferenceSwitchViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TakeawayTextView switchDescription;

  /**
   * Progress indicator inside the row; this binding only exposes it, and whatever shows or hides
   * it does so through this field.
   */
  @NonNull
  public final ProgressBar switchProgress;

  @NonNull
  public final TakeawayTextView switchTitle;

  @NonNull
  public final Switch switchView;

  private PreferenceSwitchViewBinding(@NonNull LinearLayout rootView,
      @NonNull TakeawayTextView switchDescription, @NonNull ProgressBar switchProgress,
      @NonNull TakeawayTextView switchTitle, @NonNull Switch switchView) {
    this.rootView = rootView;
    this.switchDescription = switchDescription;
    this.switchProgress = switchProgress;
    this.switchTitle = switchTitle;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceSwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row is inflated without container layout params and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the row root; attaching happens by
    // hand afterwards, and a null parent with attachToParent set throws NullPointerException.
    View root = inflater.inflate(R.layout.preference_switch_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceSwitchViewBinding bind(@NonNull View rootView) {
    // Tracks the id of the first missing view for the error message.
    int id;
    // The children are checked as description, progress bar, title, then switch; a failure at any
    // step leaves id on that child, and the later children are skipped.
    missingId: {
      id = com.justeat.app.fr.R.id.switchDescription;
      TakeawayTextView switchDescription = ViewBindings.findChildViewById(rootView, id);
      if (switchDescription == null) {
        break missingId;
      }

      id = com.justeat.app.fr.R.id.switchProgress;
      ProgressBar switchProgress = ViewBindings.findChildViewById(rootView, id);
      if (switchProgress == null) {
        break missingId;
      }

      id = com.justeat.app.fr.R.id.switchTitle;
      TakeawayTextView switchTitle = ViewBindings.findChildViewById(rootView, id);
      if (switchTitle == null) {
        break missingId;
      }

      id = com.justeat.app.fr.R.id.switchView;
      Switch switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the root is a LinearLayout.
      return new PreferenceSwitchViewBinding((LinearLayout) rootView, switchDescription,
          switchProgress, switchTitle, switchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

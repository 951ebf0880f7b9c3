/*
 * Holds typed references to the edit field, its description and its title inside the
 * preference_edittext_view layout, whose root is a LinearLayout. The inflate overloads inflate
 * that layout and hand the root to bind. bind checks the three children in a fixed order and
 * throws a NullPointerException naming the first missing id.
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
import com.telvinor.android.ui.widget.TakeawayEditText;
import com.telvinor.android.views.customViews.TakeawayTextView;

public final class PreferenceEdittextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TakeawayEditText editText;

  @NonNull
  public final TakeawayTextView editTextDescription;

  @NonNull
  public final TakeawayTextView editTextTitleView;

  private PreferenceEdittextViewBinding(@NonNull LinearLayout rootView,
      @NonNull TakeawayEditText editText, @NonNull TakeawayTextView editTextDescription,
      @NonNull TakeawayTextView editTextTitleView) {
    this.rootView = rootView;
    this.editText = editText;
    this.editTextDescription = editTextDescription;
    this.editTextTitleView = editTextTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceEdittextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceEdittextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns this layout's root for bind; when asked, the
    // root is added to the parent afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.preference_edittext_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceEdittextViewBinding bind(@NonNull View rootView) {
    // Tracks the id of the first missing view for the error message.
    int id;
    // The lookup order is editText, editTextDescription, editTextTitleView. For example, if both
    // the description and the title are missing, the error names the description, since the title
    // is never checked.
    missingId: {
      id = com.justeat.app.fr.R.id.editText;
      TakeawayEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = com.justeat.app.fr.R.id.editTextDescription;
      TakeawayTextView editTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (editTextDescription == null) {
        break missingId;
      }

      id = com.justeat.app.fr.R.id.editTextTitleView;
      TakeawayTextView editTextTitleView = ViewBindings.findChildViewById(rootView, id);
      if (editTextTitleView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new PreferenceEdittextViewBinding((LinearLayout) rootView, editText,
          editTextDescription, editTextTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

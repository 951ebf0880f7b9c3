// Stand-in for androidx.viewbinding.ViewBindings, which the registries do not serve: only the
// member that the app's bindings call.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Looks up views below a binding's root. */
public final class ViewBindings {
  private ViewBindings() {
  }

  /** The first view with this id among rootView's children and their descendants, else null. */
  @Nullable
  @SuppressWarnings("unchecked")
  public static <T extends View> T findChildViewById(@NonNull View rootView, @IdRes int id) {
    if (!(rootView instanceof ViewGroup)) {
      return null;
    }
    ViewGroup group = (ViewGroup) rootView;
    for (int i = 0; i < group.getChildCount(); i++) {
      View found = group.getChildAt(i).findViewById(id);
      if (found != null) {
        return (T) found;
      }
    }
    return null;
  }
}

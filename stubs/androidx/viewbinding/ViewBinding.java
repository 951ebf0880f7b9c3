// Stand-in for androidx.viewbinding.ViewBinding, which the registries do not serve: only the
// member that the app's bindings call.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A class that binds a layout's views; its root is the layout's root view. */
public interface ViewBinding {
  @NonNull
  View getRoot();
}

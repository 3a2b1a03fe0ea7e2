/*
 * Binds the fragment_file_library layout, whose LinearLayout root holds a RecyclerView
 * rvFileLibrary and a TextView tvTitleText. inflate loads the layout and calls bind, which finds
 * rv_file_library first and tv_title_text second. It returns both in a binding, or throws a
 * NullPointerException that names the first ID it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.voicechanger.R;

public final class FragmentFileLibraryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFileLibrary;

  @NonNull
  public final TextView tvTitleText;

  public FragmentFileLibraryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFileLibrary, @NonNull TextView tvTitleText) {
    this.rootView = rootView;
    this.rvFileLibrary = rvFileLibrary;
    this.tvTitleText = tvTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; attaching is done by the addView below so the returned
    // view is the layout root, which bind requires.
    View root = inflater.inflate(R.layout.fragment_file_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileLibraryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_file_library;
      RecyclerView rvFileLibrary = ViewBindings.findChildViewById(rootView, id);
      if (rvFileLibrary == null) {
        break missingId;
      }

      // Reached only when the RecyclerView was found, so if both views are missing the message
      // names rv_file_library, not tv_title_text.
      id = R.id.tv_title_text;
      TextView tvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; another root type throws ClassCastException.
      return new FragmentFileLibraryBinding((LinearLayout) rootView, rvFileLibrary, tvTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

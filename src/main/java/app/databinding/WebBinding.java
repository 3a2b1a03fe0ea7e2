/*
 * Binds the activity_web layout, whose LinearLayout root must contain a FrameLayout with
 * R.id.fl_content_web. inflate creates the views and calls bind, which returns both in a binding
 * or throws a NullPointerException naming the ID if that container is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.voicechanger.R;

public final class WebBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContentWeb;

  public WebBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContentWeb) {
    this.rootView = rootView;
    this.flContentWeb = flContentWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, so the root's XML layout params are
    // dropped and the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so the returned view is the layout root; parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_content_web;
      FrameLayout flContentWeb = ViewBindings.findChildViewById(rootView, id);
      if (flContentWeb == null) {
        break missingId;
      }

      return new WebBinding((LinearLayout) rootView, flContentWeb);
    }
    // Only the break reaches this line, with id still set to R.id.fl_content_web.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

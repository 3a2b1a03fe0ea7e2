package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import c.p0_2;

import com.example.voicechanger.R;

import q2.b_2;
import q2.c_2;

/**
 * Binding for activity_about, which needs only the FrameLayout root and the version text.
 */
public final class AboutActivityBinding implements b_2 {
  @c.n0_2
  public final FrameLayout rootView;

  @c.n0_2
  public final TextView version;

  public AboutActivityBinding(@c.n0_2 FrameLayout rootView, @c.n0_2 TextView version) {
    this.rootView = rootView;
    this.version = version;
  }

  @Override
  @c.n0_2
  public FrameLayout c() {
    return rootView;
  }

  @c.n0_2
  public static AboutActivityBinding inflate(@c.n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @c.n0_2
  public static AboutActivityBinding inflate(@c.n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, so the root itself is returned. A true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @c.n0_2
  public static AboutActivityBinding bind(@c.n0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.version;
      TextView version = c_2.a(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout root is not a FrameLayout.
      return new AboutActivityBinding((FrameLayout) rootView, version);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

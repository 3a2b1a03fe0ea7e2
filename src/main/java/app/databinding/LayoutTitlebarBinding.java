package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.example.voicechanger.R;

import q2.b_2;
import q2.c_2;

/**
 * Binding for layout_titlebar. The Toolbar is the root, so toolbar and rootView are one object.
 */
public final class LayoutTitlebarBinding implements b_2 {
  @c.n0_2
  public final Toolbar rootView;

  @c.n0_2
  public final Toolbar toolbar;

  @c.n0_2
  public final TextView tvTitleText;

  public LayoutTitlebarBinding(@c.n0_2 Toolbar rootView, @c.n0_2 Toolbar toolbar,
      @c.n0_2 TextView tvTitleText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvTitleText = tvTitleText;
  }

  @Override
  @c.n0_2
  public Toolbar c() {
    return rootView;
  }

  @c.n0_2
  public static LayoutTitlebarBinding inflate(@c.n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @c.n0_2
  public static LayoutTitlebarBinding inflate(@c.n0_2 LayoutInflater inflater,
      @c.p0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @c.n0_2
  public static LayoutTitlebarBinding bind(@c.n0_2 View rootView) {
    // This cast runs before any lookup, so a root that is not a Toolbar throws ClassCastException
    // even if tv_title_text exists.
    Toolbar toolbar = (Toolbar) rootView;

    int id;
    missingId: {
      id = R.id.tv_title_text;
      TextView tvTitleText = (TextView) c_2.a(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }

      return new LayoutTitlebarBinding((Toolbar) rootView, toolbar, tvTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.voicechanger.R;

import q2.b_2;

/**
 * Binding for rv_item_collect_float, whose whole layout is one TextView, so textView and rootView
 * are the same object.
 */
public final class RvItemCollectFloatBinding implements b_2 {
  @c.n0_2
  public final TextView rootView;

  @c.n0_2
  public final TextView textView;

  public RvItemCollectFloatBinding(@c.n0_2 TextView rootView, @c.n0_2 TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @c.n0_2
  public TextView c() {
    return rootView;
  }

  @c.n0_2
  public static RvItemCollectFloatBinding inflate(@c.n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @c.n0_2
  public static RvItemCollectFloatBinding inflate(@c.n0_2 LayoutInflater inflater,
      @c.p0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_collect_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @c.n0_2
  public static RvItemCollectFloatBinding bind(@c.n0_2 View rootView) {
    // No id lookup happens here, so a null root is rejected explicitly. A root of another type
    // throws ClassCastException below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;

    return new RvItemCollectFloatBinding((TextView) rootView, textView);
  }
}

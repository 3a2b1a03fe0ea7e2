package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.voicechanger.R;

import q2.b_2;
import q2.c_2;

/**
 * Binding for layout_changer_edittext. rootFrame and rootView are the same FrameLayout object.
 */
public final class LayoutChangerEdittextBinding implements b_2 {
  @c.n0_2
  public final FrameLayout rootView;

  @c.n0_2
  public final EditText etText;

  @c.n0_2
  public final FrameLayout rootFrame;

  @c.n0_2
  public final TextView tvClearText;

  @c.n0_2
  public final TextView tvTextCount;

  public LayoutChangerEdittextBinding(@c.n0_2 FrameLayout rootView,
      @c.n0_2 EditText etText, @c.n0_2 FrameLayout rootFrame,
      @c.n0_2 TextView tvClearText, @c.n0_2 TextView tvTextCount) {
    this.rootView = rootView;
    this.etText = etText;
    this.rootFrame = rootFrame;
    this.tvClearText = tvClearText;
    this.tvTextCount = tvTextCount;
  }

  @Override
  @c.n0_2
  public FrameLayout c() {
    return rootView;
  }

  @c.n0_2
  public static LayoutChangerEdittextBinding inflate(@c.n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @c.n0_2
  public static LayoutChangerEdittextBinding inflate(@c.n0_2 LayoutInflater inflater,
      @c.p0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_changer_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @c.n0_2
  public static LayoutChangerEdittextBinding bind(@c.n0_2 View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the first view that came back
    // null. Lookup order decides which missing view is reported.
    missingId: {
      id = R.id.et_text;
      EditText etText = (EditText) c_2.a(rootView, id);
      if (etText == null) {
        break missingId;
      }

      // Not looked up by id: the root itself is the frame. A root of another type fails here with
      // ClassCastException.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.tv_clear_text;
      TextView tvClearText = (TextView) c_2.a(rootView, id);
      if (tvClearText == null) {
        break missingId;
      }

      id = R.id.tv_text_count;
      TextView tvTextCount = (TextView) c_2.a(rootView, id);
      if (tvTextCount == null) {
        break missingId;
      }

      return new LayoutChangerEdittextBinding((FrameLayout) rootView, etText, rootFrame,
          tvClearText, tvTextCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.example.voicechanger.R;

import q2.b_2;
import q2.c_2;

public final class ActivityCollectBinding implements b_2 {
  @c.n0_2
  public final LinearLayout rootView;

  @c.n0_2
  public final RecyclerView rvCollect;

  public ActivityCollectBinding(@c.n0_2 LinearLayout rootView,
      @c.n0_2 RecyclerView rvCollect) {
    this.rootView = rootView;
    this.rvCollect = rvCollect;
  }

  @Override
  @c.n0_2
  public LinearLayout c() {
    return rootView;
  }

  @c.n0_2
  public static ActivityCollectBinding inflate(@c.n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @c.n0_2
  public static ActivityCollectBinding inflate(@c.n0_2 LayoutInflater inflater,
      @c.p0_2 ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the call returns the layout root rather than parent, while parent
    // still supplies layout params. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.activity_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @c.n0_2
  public static ActivityCollectBinding bind(@c.n0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.rv_collect;
      RecyclerView rvCollect = (RecyclerView) c_2.a(rootView, id);
      if (rvCollect == null) {
        break missingId;
      }

      return new ActivityCollectBinding((LinearLayout) rootView, rvCollect);
    }
    // Yields "package:type/name", e.g. "com.example.voicechanger:id/rv_collect", for the id whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

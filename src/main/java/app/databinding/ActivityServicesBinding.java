package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.voicechanger.R;

import q2.b_2;
import q2.c_2;

/**
 * Binding for activity_services, whose one required child is tv_qq.
 */
public final class ActivityServicesBinding implements b_2 {
  @c.n0_2
  public final LinearLayout rootView;

  @c.n0_2
  public final TextView tvQq;

  public ActivityServicesBinding(@c.n0_2 LinearLayout rootView, @c.n0_2 TextView tvQq) {
    this.rootView = rootView;
    this.tvQq = tvQq;
  }

  @Override
  @c.n0_2
  public LinearLayout c() {
    return rootView;
  }

  @c.n0_2
  public static ActivityServicesBinding inflate(@c.n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @c.n0_2
  public static ActivityServicesBinding inflate(@c.n0_2 LayoutInflater inflater,
      @c.p0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @c.n0_2
  public static ActivityServicesBinding bind(@c.n0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.tv_qq;
      TextView tvQq = (TextView) c_2.a(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      // The cast runs only after tv_qq is found. A root that is not a LinearLayout then throws
      // ClassCastException.
      return new ActivityServicesBinding((LinearLayout) rootView, tvQq);
    }
    // Example message: "Missing required view with ID: com.example.voicechanger:id/tv_qq".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

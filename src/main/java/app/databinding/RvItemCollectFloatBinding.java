/*
 * Wraps the rv_item_collect_float layout, whose whole tree is a single TextView. inflate creates
 * it and bind casts it. No child lookup happens, so bind has no missing-id error path.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.voicechanger.R;

import androidx.viewbinding.ViewBinding;

public final class RvItemCollectFloatBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final TextView textView;

  public RvItemCollectFloatBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemCollectFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemCollectFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_collect_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemCollectFloatBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so this check keeps a binding from being built
    // with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView textView = (TextView) rootView;

    return new RvItemCollectFloatBinding((TextView) rootView, textView);
  }
}

/*
 * Binds the dialog_wanliu layout: a LinearLayout root with a FrameLayout ivBtn, an ImageView
 * ivClose and TextViews tvHour, tvMinutes, tvOpen and tvSeconds. The inflate overloads create the
 * tree and pass its root to bind. bind requires all six children, looks them up in a fixed order
 * and stops at the first missing one. Each field is final and non-null once construction succeeds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.voicechanger.R;

public final class DialogWanliuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as FrameLayout; the view with R.id.iv_btn must be one, or the lookup's cast fails.
   */
  @NonNull
  public final FrameLayout ivBtn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvSeconds;

  public DialogWanliuBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ivBtn,
      @NonNull ImageView ivClose, @NonNull TextView tvHour, @NonNull TextView tvMinutes,
      @NonNull TextView tvOpen, @NonNull TextView tvSeconds) {
    this.rootView = rootView;
    this.ivBtn = ivBtn;
    this.ivClose = ivClose;
    this.tvHour = tvHour;
    this.tvMinutes = tvMinutes;
    this.tvOpen = tvOpen;
    this.tvSeconds = tvSeconds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWanliuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWanliuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params and returns
    // the root itself; attachment happens next only on request.
    View root = inflater.inflate(R.layout.dialog_wanliu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWanliuBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // A chain of six lookups. With ivBtn, ivClose and tvHour present but tv_minutes absent, the
    // break leaves id at R.id.tv_minutes, and the tv_open and tv_seconds checks never run.
    missingId: {
      id = R.id.iv_btn;
      FrameLayout ivBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_minutes;
      TextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_seconds;
      TextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      return new DialogWanliuBinding((LinearLayout) rootView, ivBtn, ivClose, tvHour, tvMinutes,
          tvOpen, tvSeconds);
    }
    // getResourceName resolves the stored ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

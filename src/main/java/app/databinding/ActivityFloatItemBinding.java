package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.voicechanger.R;
import com.example.voicechanger.widgets.DraggerbleFrameLayout;

import q2.b_2;
import q2.c_2;

/**
 * Binding for activity_float_item. draggableRoot is the root view itself, so it and rootView are
 * always the same object.
 */
public final class ActivityFloatItemBinding implements b_2 {
  @c.n0_2
  public final DraggerbleFrameLayout rootView;

  @c.n0_2
  public final ImageView ivOff;

  @c.n0_2
  public final ImageView ivPlay;

  @c.n0_2
  public final LinearLayout llBack;

  @c.n0_2
  public final LinearLayout llCollect;

  @c.n0_2
  public final LinearLayout llExit;

  @c.n0_2
  public final LinearLayout llMenu;

  @c.n0_2
  public final LinearLayout llMicrophone;

  @c.n0_2
  public final LinearLayout llPlay;

  @c.n0_2
  public final DraggerbleFrameLayout draggableRoot;

  @c.n0_2
  public final RecyclerView rvCollectFloat;

  @c.n0_2
  public final TextView tvTime;

  public ActivityFloatItemBinding(@c.n0_2 DraggerbleFrameLayout rootView,
      @c.n0_2 ImageView ivOff, @c.n0_2 ImageView ivPlay, @c.n0_2 LinearLayout llBack,
      @c.n0_2 LinearLayout llCollect, @c.n0_2 LinearLayout llExit,
      @c.n0_2 LinearLayout llMenu, @c.n0_2 LinearLayout llMicrophone,
      @c.n0_2 LinearLayout llPlay, @c.n0_2 DraggerbleFrameLayout draggableRoot,
      @c.n0_2 RecyclerView rvCollectFloat, @c.n0_2 TextView tvTime) {
    this.rootView = rootView;
    this.ivOff = ivOff;
    this.ivPlay = ivPlay;
    this.llBack = llBack;
    this.llCollect = llCollect;
    this.llExit = llExit;
    this.llMenu = llMenu;
    this.llMicrophone = llMicrophone;
    this.llPlay = llPlay;
    this.draggableRoot = draggableRoot;
    this.rvCollectFloat = rvCollectFloat;
    this.tvTime = tvTime;
  }

  @Override
  @c.n0_2
  public DraggerbleFrameLayout c() {
    return rootView;
  }

  @c.n0_2
  public static ActivityFloatItemBinding inflate(@c.n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @c.n0_2
  public static ActivityFloatItemBinding inflate(@c.n0_2 LayoutInflater inflater,
      @c.p0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_float_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in field order, iv_off first and tv_time last. Only the first missing one is
   * reported, even if several are absent.
   */
  @c.n0_2
  public static ActivityFloatItemBinding bind(@c.n0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.iv_off;
      ImageView ivOff = (ImageView) c_2.a(rootView, id);
      if (ivOff == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) c_2.a(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = (LinearLayout) c_2.a(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = (LinearLayout) c_2.a(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_exit;
      LinearLayout llExit = (LinearLayout) c_2.a(rootView, id);
      if (llExit == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = (LinearLayout) c_2.a(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.ll_microphone;
      LinearLayout llMicrophone = (LinearLayout) c_2.a(rootView, id);
      if (llMicrophone == null) {
        break missingId;
      }

      id = R.id.ll_play;
      LinearLayout llPlay = (LinearLayout) c_2.a(rootView, id);
      if (llPlay == null) {
        break missingId;
      }

      // Taken from the root, not by id, so it can never trigger the missing-view path. A root that
      // is not a DraggerbleFrameLayout throws ClassCastException instead.
      DraggerbleFrameLayout draggableRoot = (DraggerbleFrameLayout) rootView;

      id = R.id.rv_collect_float;
      RecyclerView rvCollectFloat = (RecyclerView) c_2.a(rootView, id);
      if (rvCollectFloat == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) c_2.a(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The same root is cast again for rootView, and both casts see one object.
      return new ActivityFloatItemBinding((DraggerbleFrameLayout) rootView, ivOff, ivPlay, llBack,
          llCollect, llExit, llMenu, llMicrophone, llPlay, draggableRoot, rvCollectFloat, tvTime);
    }
    // Resolves the name of the id whose lookup returned null. An id unknown to these resources
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_float_item layout, whose root is a DraggerbleFrameLayout, to typed fields for
 * its play and off icons, the back, collect, exit, menu, microphone and play rows, the
 * rv_collect_float list and the tv_time text. inflate builds the tree and passes it to bind. bind
 * looks up each child by id in a fixed order and builds the instance only when every lookup
 * succeeds. The binding keeps no other state; its fields are final and set once by the
 * constructor.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.voicechanger.R;
import com.example.voicechanger.widgets.DraggerbleFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFloatItemBinding implements ViewBinding {
  @NonNull
  public final DraggerbleFrameLayout rootView;

  @NonNull
  public final ImageView ivOff;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llExit;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llMicrophone;

  @NonNull
  public final LinearLayout llPlay;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by an id lookup, so it
   * never triggers the missing-view error.
   */
  @NonNull
  public final DraggerbleFrameLayout draggableRoot;

  @NonNull
  public final RecyclerView rvCollectFloat;

  @NonNull
  public final TextView tvTime;

  public ActivityFloatItemBinding(@NonNull DraggerbleFrameLayout rootView,
      @NonNull ImageView ivOff, @NonNull ImageView ivPlay, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llCollect, @NonNull LinearLayout llExit,
      @NonNull LinearLayout llMenu, @NonNull LinearLayout llMicrophone,
      @NonNull LinearLayout llPlay, @NonNull DraggerbleFrameLayout draggableRoot,
      @NonNull RecyclerView rvCollectFloat, @NonNull TextView tvTime) {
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
  @NonNull
  public DraggerbleFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFloatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a parent
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFloatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the inflated root itself. parent, if
    // given, only supplies layout params. The root is added below only when asked, which throws a
    // NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_float_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFloatItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup stores its id in id before searching. When a check breaks out of the labeled
      // block, id therefore names the first view that was not found, and later views are never
      // checked.
      id = R.id.iv_off;
      ImageView ivOff = ViewBindings.findChildViewById(rootView, id);
      if (ivOff == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_exit;
      LinearLayout llExit = ViewBindings.findChildViewById(rootView, id);
      if (llExit == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.ll_microphone;
      LinearLayout llMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (llMicrophone == null) {
        break missingId;
      }

      id = R.id.ll_play;
      LinearLayout llPlay = ViewBindings.findChildViewById(rootView, id);
      if (llPlay == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of another type throws ClassCastException
      // here.
      DraggerbleFrameLayout draggableRoot = (DraggerbleFrameLayout) rootView;

      id = R.id.rv_collect_float;
      RecyclerView rvCollectFloat = ViewBindings.findChildViewById(rootView, id);
      if (rvCollectFloat == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityFloatItemBinding((DraggerbleFrameLayout) rootView, ivOff, ivPlay, llBack,
          llCollect, llExit, llMenu, llMicrophone, llPlay, draggableRoot, rvCollectFloat, tvTime);
    }
    // Converts the numeric id into its resource name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one rv_item_home_audio layout: a LinearLayout row with collect, player and share icons,
 * share rows for other, qq and wechat, and the tv_name text. inflate builds the row and delegates
 * to bind, which resolves the eight children by id in a fixed order and returns a binding only
 * when all are found. A failed lookup ends in a NullPointerException naming that view's resource,
 * so no field of a returned binding is null.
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

import com.example.voicechanger.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RvItemHomeAudioBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivPlayer;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llShareOther;

  @NonNull
  public final LinearLayout llShareQq;

  @NonNull
  public final LinearLayout llShareWechat;

  @NonNull
  public final TextView tvName;

  public RvItemHomeAudioBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCollect,
      @NonNull ImageView ivPlayer, @NonNull ImageView ivShare, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llShareOther, @NonNull LinearLayout llShareQq,
      @NonNull LinearLayout llShareWechat, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivPlayer = ivPlayer;
    this.ivShare = ivShare;
    this.llShare = llShare;
    this.llShareOther = llShareOther;
    this.llShareQq = llShareQq;
    this.llShareWechat = llShareWechat;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemHomeAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a row with no parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemHomeAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. When attachToParent is true the row is added with
    // addView, and a null parent in that case throws.
    View root = inflater.inflate(R.layout.rv_item_home_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemHomeAudioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigning id before each search lets the shared failure path report which child was
      // missing. Once one lookup fails, the later children are not checked.
      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_player;
      ImageView ivPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_share_other;
      LinearLayout llShareOther = ViewBindings.findChildViewById(rootView, id);
      if (llShareOther == null) {
        break missingId;
      }

      id = R.id.ll_share_qq;
      LinearLayout llShareQq = ViewBindings.findChildViewById(rootView, id);
      if (llShareQq == null) {
        break missingId;
      }

      id = R.id.ll_share_wechat;
      LinearLayout llShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (llShareWechat == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast happens only after every lookup passes; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new RvItemHomeAudioBinding((LinearLayout) rootView, ivCollect, ivPlayer, ivShare,
          llShare, llShareOther, llShareQq, llShareWechat, tvName);
    }
    // Turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

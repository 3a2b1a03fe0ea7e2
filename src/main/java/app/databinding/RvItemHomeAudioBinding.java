package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.voicechanger.R;

import q2.b_2;
import q2.c_2;

/**
 * Binding for rv_item_home_audio. All eight children are required, so one missing id fails the
 * whole bind.
 */
public final class RvItemHomeAudioBinding implements b_2 {
  @c.n0_2
  public final LinearLayout rootView;

  @c.n0_2
  public final ImageView ivCollect;

  @c.n0_2
  public final ImageView ivPlayer;

  @c.n0_2
  public final ImageView ivShare;

  @c.n0_2
  public final LinearLayout llShare;

  @c.n0_2
  public final LinearLayout llShareOther;

  @c.n0_2
  public final LinearLayout llShareQq;

  @c.n0_2
  public final LinearLayout llShareWechat;

  @c.n0_2
  public final TextView tvName;

  public RvItemHomeAudioBinding(@c.n0_2 LinearLayout rootView, @c.n0_2 ImageView ivCollect,
      @c.n0_2 ImageView ivPlayer, @c.n0_2 ImageView ivShare, @c.n0_2 LinearLayout llShare,
      @c.n0_2 LinearLayout llShareOther, @c.n0_2 LinearLayout llShareQq,
      @c.n0_2 LinearLayout llShareWechat, @c.n0_2 TextView tvName) {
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
  @c.n0_2
  public LinearLayout c() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes have nothing to build layout params from.
   */
  @c.n0_2
  public static RvItemHomeAudioBinding inflate(@c.n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @c.n0_2
  public static RvItemHomeAudioBinding inflate(@c.n0_2 LayoutInflater inflater,
      @c.p0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_home_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @c.n0_2
  public static RvItemHomeAudioBinding bind(@c.n0_2 View rootView) {
    int id;
    // Lookups run in field order from iv_collect to tv_name, and id is reassigned before each one,
    // so the exception names the first view missing.
    missingId: {
      id = R.id.iv_collect;
      ImageView ivCollect = (ImageView) c_2.a(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_player;
      ImageView ivPlayer = (ImageView) c_2.a(rootView, id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = (ImageView) c_2.a(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = (LinearLayout) c_2.a(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_share_other;
      LinearLayout llShareOther = (LinearLayout) c_2.a(rootView, id);
      if (llShareOther == null) {
        break missingId;
      }

      id = R.id.ll_share_qq;
      LinearLayout llShareQq = (LinearLayout) c_2.a(rootView, id);
      if (llShareQq == null) {
        break missingId;
      }

      id = R.id.ll_share_wechat;
      LinearLayout llShareWechat = (LinearLayout) c_2.a(rootView, id);
      if (llShareWechat == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) c_2.a(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new RvItemHomeAudioBinding((LinearLayout) rootView, ivCollect, ivPlayer, ivShare,
          llShare, llShareOther, llShareQq, llShareWechat, tvName);
    }
    // getResourceName returns a name like "com.example.voicechanger:id/tv_name". It throws
    // Resources.NotFoundException if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

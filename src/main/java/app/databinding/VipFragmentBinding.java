/*
 * Collects seventeen required views of the fragment_vip layout, including two RecyclerViews and
 * several TextViews, behind final fields on a RelativeLayout root. Inflation and binding are
 * split: inflate only builds the tree and decides on attachment. bind does every id lookup in a
 * fixed order and is the single place that rejects an incomplete layout. A missing view ends
 * binding at once with a NullPointerException naming that view's resource, and the later lookups
 * are skipped.
 */
package app.databinding;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import com.example.voicechanger.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VipFragmentBinding implements ViewBinding {
  /**
   * getRoot returns this view; it is the one to add to a hierarchy, and the other fields are views
   * found beneath it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flCoupon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llVipiQuanyi;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final RecyclerView rvVipInfos;

  @NonNull
  public final RecyclerView rvVipQuanyi;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvInfoTip;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvSeconds;

  @NonNull
  public final TextView tvTitle;

  /**
   * All seventeen child parameters are required; the constructor accepts its arguments as given
   * and leaves validation to bind.
   */
  public VipFragmentBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flCoupon,
      @NonNull ImageView ivBack, @NonNull LinearLayout ll2, @NonNull LinearLayout ll3,
      @NonNull LinearLayout llAlipay, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llVipiQuanyi, @NonNull LinearLayout llWechat,
      @NonNull RecyclerView rvVipInfos, @NonNull RecyclerView rvVipQuanyi,
      @NonNull TextView tv1, @NonNull TextView tvHour, @NonNull TextView tvInfoTip,
      @NonNull TextView tvMinutes, @NonNull TextView tvOpen, @NonNull TextView tvSeconds,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flCoupon = flCoupon;
    this.ivBack = ivBack;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.llAlipay = llAlipay;
    this.llBottom = llBottom;
    this.llVipiQuanyi = llVipiQuanyi;
    this.llWechat = llWechat;
    this.rvVipInfos = rvVipInfos;
    this.rvVipQuanyi = rvVipQuanyi;
    this.tv1 = tv1;
    this.tvHour = tvHour;
    this.tvInfoTip = tvInfoTip;
    this.tvMinutes = tvMinutes;
    this.tvOpen = tvOpen;
    this.tvSeconds = tvSeconds;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and carries no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build the root's layout params
    // from the parent, while this method's flag keeps control of attachment.
    View root = inflater.inflate(R.layout.fragment_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order only decides which id is reported when several views are missing.
      id = R.id.fl_coupon;
      // The generic lookup's result is assigned as a FrameLayout, so a view with this id but of a
      // different class raises ClassCastException here.
      FrameLayout flCoupon = ViewBindings.findChildViewById(rootView, id);
      if (flCoupon == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      LinearLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_vipi_quanyi;
      LinearLayout llVipiQuanyi = ViewBindings.findChildViewById(rootView, id);
      if (llVipiQuanyi == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.rv_vip_infos;
      RecyclerView rvVipInfos = ViewBindings.findChildViewById(rootView, id);
      if (rvVipInfos == null) {
        break missingId;
      }

      // The two RecyclerViews are bound separately, one per id, and neither gets an adapter or
      // layout manager here.
      id = R.id.rv_vip_quanyi;
      RecyclerView rvVipQuanyi = ViewBindings.findChildViewById(rootView, id);
      if (rvVipQuanyi == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_info_tip;
      TextView tvInfoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTip == null) {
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

      // This is the seventeenth and last lookup; if it succeeds, every local is non-null and
      // control falls through to the constructor call.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a RelativeLayout.
      // Arguments follow the constructor's positional order.
      return new VipFragmentBinding((RelativeLayout) rootView, flCoupon, ivBack, ll2, ll3,
          llAlipay, llBottom, llVipiQuanyi, llWechat, rvVipInfos, rvVipQuanyi, tv1, tvHour,
          tvInfoTip, tvMinutes, tvOpen, tvSeconds, tvTitle);
    }
    // Example: a layout missing only tv_info_tip passes twelve lookups, breaks with id equal to
    // R.id.tv_info_tip, and the message names that entry; the four lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so the NonNull return contract of bind and both inflate
    // methods holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import c.p0_2;

import com.example.voicechanger.R;

import q2.b_2;
import q2.c_2;

/**
 * Binding for fragment_vip: seventeen required child views under a RelativeLayout root, all
 * resolved by bind before an instance exists.
 */
public final class VipFragmentBinding implements b_2 {
  @c.n0_2
  public final RelativeLayout rootView;

  @c.n0_2
  public final FrameLayout flCoupon;

  @c.n0_2
  public final ImageView ivBack;

  @c.n0_2
  public final LinearLayout ll2;

  @c.n0_2
  public final LinearLayout ll3;

  @c.n0_2
  public final LinearLayout llAlipay;

  @c.n0_2
  public final LinearLayout llBottom;

  @c.n0_2
  public final LinearLayout llVipiQuanyi;

  @c.n0_2
  public final LinearLayout llWechat;

  @c.n0_2
  public final RecyclerView rvVipInfos;

  @c.n0_2
  public final RecyclerView rvVipQuanyi;

  @c.n0_2
  public final TextView tv1;

  @c.n0_2
  public final TextView tvHour;

  @c.n0_2
  public final TextView tvInfoTip;

  @c.n0_2
  public final TextView tvMinutes;

  @c.n0_2
  public final TextView tvOpen;

  @c.n0_2
  public final TextView tvSeconds;

  @c.n0_2
  public final TextView tvTitle;

  /**
   * Arguments are positional and many share a type (six LinearLayouts, two RecyclerViews, seven
   * TextViews). The compiler cannot catch a swapped pair, so bind's call must list them in exactly
   * this order.
   */
  public VipFragmentBinding(@c.n0_2 RelativeLayout rootView, @c.n0_2 FrameLayout flCoupon,
      @c.n0_2 ImageView ivBack, @c.n0_2 LinearLayout ll2, @c.n0_2 LinearLayout ll3,
      @c.n0_2 LinearLayout llAlipay, @c.n0_2 LinearLayout llBottom,
      @c.n0_2 LinearLayout llVipiQuanyi, @c.n0_2 LinearLayout llWechat,
      @c.n0_2 RecyclerView rvVipInfos, @c.n0_2 RecyclerView rvVipQuanyi,
      @c.n0_2 TextView tv1, @c.n0_2 TextView tvHour, @c.n0_2 TextView tvInfoTip,
      @c.n0_2 TextView tvMinutes, @c.n0_2 TextView tvOpen, @c.n0_2 TextView tvSeconds,
      @c.n0_2 TextView tvTitle) {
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
  @c.n0_2
  public RelativeLayout c() {
    return rootView;
  }

  @c.n0_2
  public static VipFragmentBinding inflate(@c.n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @c.n0_2
  public static VipFragmentBinding inflate(@c.n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, so the inflated root is
    // what gets bound, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @c.n0_2
  public static VipFragmentBinding bind(@c.n0_2 View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null, so this order decides which id is reported when several
    // views are missing.
    missingId: {
      id = R.id.fl_coupon;
      FrameLayout flCoupon = c_2.a(rootView, id);
      if (flCoupon == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = c_2.a(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = c_2.a(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = c_2.a(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      LinearLayout llAlipay = c_2.a(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = c_2.a(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // The id ll_vipi_quanyi is paired with the field llVipiQuanyi. Renaming either side must
      // keep this lookup pointing at the same view.
      id = R.id.ll_vipi_quanyi;
      LinearLayout llVipiQuanyi = c_2.a(rootView, id);
      if (llVipiQuanyi == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = c_2.a(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.rv_vip_infos;
      RecyclerView rvVipInfos = c_2.a(rootView, id);
      if (rvVipInfos == null) {
        break missingId;
      }

      id = R.id.rv_vip_quanyi;
      RecyclerView rvVipQuanyi = c_2.a(rootView, id);
      if (rvVipQuanyi == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = c_2.a(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = c_2.a(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_info_tip;
      TextView tvInfoTip = c_2.a(rootView, id);
      if (tvInfoTip == null) {
        break missingId;
      }

      id = R.id.tv_minutes;
      TextView tvMinutes = c_2.a(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = c_2.a(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_seconds;
      TextView tvSeconds = c_2.a(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = c_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The unchecked cast throws a ClassCastException if the layout root is not a RelativeLayout.
      // Arguments follow the constructor's positional order.
      return new VipFragmentBinding((RelativeLayout) rootView, flCoupon, ivBack, ll2, ll3,
          llAlipay, llBottom, llVipiQuanyi, llWechat, rvVipInfos, rvVipQuanyi, tv1, tvHour,
          tvInfoTip, tvMinutes, tvOpen, tvSeconds, tvTitle);
    }
    // id names the first view that came back null, because each break follows its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

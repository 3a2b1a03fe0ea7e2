package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * Binding for fragment_vip2 with a RelativeLayout root. All eleven child views are required, and
 * bind fails rather than leave one null.
 */
public final class Vip2FragmentBinding implements b_2 {
  @c.n0_2
  public final RelativeLayout rootView;

  @c.n0_2
  public final ImageView ivBack;

  @c.n0_2
  public final LinearLayout ll3;

  @c.n0_2
  public final LinearLayout llAlipay;

  @c.n0_2
  public final LinearLayout llBottom;

  @c.n0_2
  public final LinearLayout llWechat;

  @c.n0_2
  public final RecyclerView rvVipInfos;

  @c.n0_2
  public final TextView tv1;

  @c.n0_2
  public final TextView tvOpen;

  @c.n0_2
  public final TextView tvPayMethod;

  @c.n0_2
  public final TextView tvTitle;

  /**
   * Declared as a CheckBox despite the tv prefix, so callers get the CheckBox API through this
   * field.
   */
  @c.n0_2
  public final CheckBox tvUserXieyi;

  public Vip2FragmentBinding(@c.n0_2 RelativeLayout rootView, @c.n0_2 ImageView ivBack,
      @c.n0_2 LinearLayout ll3, @c.n0_2 LinearLayout llAlipay,
      @c.n0_2 LinearLayout llBottom, @c.n0_2 LinearLayout llWechat,
      @c.n0_2 RecyclerView rvVipInfos, @c.n0_2 TextView tv1, @c.n0_2 TextView tvOpen,
      @c.n0_2 TextView tvPayMethod, @c.n0_2 TextView tvTitle,
      @c.n0_2 CheckBox tvUserXieyi) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ll3 = ll3;
    this.llAlipay = llAlipay;
    this.llBottom = llBottom;
    this.llWechat = llWechat;
    this.rvVipInfos = rvVipInfos;
    this.tv1 = tv1;
    this.tvOpen = tvOpen;
    this.tvPayMethod = tvPayMethod;
    this.tvTitle = tvTitle;
    this.tvUserXieyi = tvUserXieyi;
  }

  @Override
  @c.n0_2
  public RelativeLayout c() {
    return rootView;
  }

  @c.n0_2
  public static Vip2FragmentBinding inflate(@c.n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @c.n0_2
  public static Vip2FragmentBinding inflate(@c.n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so a true flag with a
    // null parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_vip2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @c.n0_2
  public static Vip2FragmentBinding bind(@c.n0_2 View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null, so this order decides which id is reported when several
    // views are missing.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = c_2.a(rootView, id);
      if (ivBack == null) {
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

      id = R.id.tv1;
      TextView tv1 = c_2.a(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = c_2.a(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_pay_method;
      TextView tvPayMethod = c_2.a(rootView, id);
      if (tvPayMethod == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = c_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_xieyi;
      CheckBox tvUserXieyi = c_2.a(rootView, id);
      if (tvUserXieyi == null) {
        break missingId;
      }

      // The unchecked cast throws a ClassCastException if the layout root is not a RelativeLayout.
      return new Vip2FragmentBinding((RelativeLayout) rootView, ivBack, ll3, llAlipay, llBottom,
          llWechat, rvVipInfos, tv1, tvOpen, tvPayMethod, tvTitle, tvUserXieyi);
    }
    // id names the first view that came back null, since every break happens right after its own
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import c.p0_2;

import com.example.voicechanger.R;

import q2.b_2;
import q2.c_2;

/**
 * Holds the views of the fragment_me layout, each resolved once by bind and kept in a final field.
 * Every field is required: bind never returns an instance with any of these views absent.
 */
public final class MeFragmentBinding implements b_2 {
  @c.n0_2
  public final FrameLayout rootView;

  @c.n0_2
  public final ImageView iv1;

  @c.n0_2
  public final ImageView ivHead;

  @c.n0_2
  public final LinearLayout llCollect;

  @c.n0_2
  public final LinearLayout llContent;

  @c.n0_2
  public final LinearLayout llOpenVip;

  @c.n0_2
  public final LinearLayout llPrivacyPolicy;

  @c.n0_2
  public final LinearLayout llServices;

  @c.n0_2
  public final LinearLayout llSetting;

  @c.n0_2
  public final LinearLayout llUserAgreement;

  @c.n0_2
  public final LinearLayout llVip;

  @c.n0_2
  public final RelativeLayout rlGoLogin;

  @c.n0_2
  public final RelativeLayout rlVoicePackerAdd;

  @c.n0_2
  public final TextView tv2;

  @c.n0_2
  public final TextView tvBeianhao;

  @c.n0_2
  public final TextView tvGoLogin;

  @c.n0_2
  public final TextView tvOpenVip;

  @c.n0_2
  public final TextView tvShichang;

  public MeFragmentBinding(@c.n0_2 FrameLayout rootView, @c.n0_2 ImageView iv1,
      @c.n0_2 ImageView ivHead, @c.n0_2 LinearLayout llCollect,
      @c.n0_2 LinearLayout llContent, @c.n0_2 LinearLayout llOpenVip,
      @c.n0_2 LinearLayout llPrivacyPolicy, @c.n0_2 LinearLayout llServices,
      @c.n0_2 LinearLayout llSetting, @c.n0_2 LinearLayout llUserAgreement,
      @c.n0_2 LinearLayout llVip, @c.n0_2 RelativeLayout rlGoLogin,
      @c.n0_2 RelativeLayout rlVoicePackerAdd, @c.n0_2 TextView tv2,
      @c.n0_2 TextView tvBeianhao, @c.n0_2 TextView tvGoLogin, @c.n0_2 TextView tvOpenVip,
      @c.n0_2 TextView tvShichang) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.ivHead = ivHead;
    this.llCollect = llCollect;
    this.llContent = llContent;
    this.llOpenVip = llOpenVip;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llServices = llServices;
    this.llSetting = llSetting;
    this.llUserAgreement = llUserAgreement;
    this.llVip = llVip;
    this.rlGoLogin = rlGoLogin;
    this.rlVoicePackerAdd = rlVoicePackerAdd;
    this.tv2 = tv2;
    this.tvBeianhao = tvBeianhao;
    this.tvGoLogin = tvGoLogin;
    this.tvOpenVip = tvOpenVip;
    this.tvShichang = tvShichang;
  }

  @Override
  @c.n0_2
  public FrameLayout c() {
    // Returns the FrameLayout root that every other field was found under.
    return rootView;
  }

  @c.n0_2
  public static MeFragmentBinding inflate(@c.n0_2 LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @c.n0_2
  public static MeFragmentBinding inflate(@c.n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated. Attaching is done below
    // instead, so the returned root is always the layout's own view and never the parent.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    // A true flag with a null parent fails on addView, so attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @c.n0_2
  public static MeFragmentBinding bind(@c.n0_2 View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in this order and stop at the first null, so only the first missing view is
    // reported even when several are absent.
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = c_2.a(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = c_2.a(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = c_2.a(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = c_2.a(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_open_vip;
      LinearLayout llOpenVip = c_2.a(rootView, id);
      if (llOpenVip == null) {
        break missingId;
      }

      id = R.id.ll_privacy_policy;
      LinearLayout llPrivacyPolicy = c_2.a(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ll_services;
      LinearLayout llServices = c_2.a(rootView, id);
      if (llServices == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = c_2.a(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_user_agreement;
      LinearLayout llUserAgreement = c_2.a(rootView, id);
      if (llUserAgreement == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = c_2.a(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.rl_go_login;
      RelativeLayout rlGoLogin = c_2.a(rootView, id);
      if (rlGoLogin == null) {
        break missingId;
      }

      id = R.id.rl_voice_packer_add;
      RelativeLayout rlVoicePackerAdd = c_2.a(rootView, id);
      if (rlVoicePackerAdd == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = c_2.a(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_beianhao;
      TextView tvBeianhao = c_2.a(rootView, id);
      if (tvBeianhao == null) {
        break missingId;
      }

      id = R.id.tv_go_login;
      TextView tvGoLogin = c_2.a(rootView, id);
      if (tvGoLogin == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      TextView tvOpenVip = c_2.a(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_shichang;
      TextView tvShichang = c_2.a(rootView, id);
      if (tvShichang == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a FrameLayout fails here
      // with a ClassCastException.
      return new MeFragmentBinding((FrameLayout) rootView, iv1, ivHead, llCollect, llContent,
          llOpenVip, llPrivacyPolicy, llServices, llSetting, llUserAgreement, llVip, rlGoLogin,
          rlVoicePackerAdd, tv2, tvBeianhao, tvGoLogin, tvOpenVip, tvShichang);
    }
    // Reached only through a break, when id still names the view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

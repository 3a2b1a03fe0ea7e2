/*
 * Maps the fragment_me layout onto seventeen required child views under a FrameLayout root.
 * inflate creates the view tree and delegates to bind. bind resolves each id in sequence, stops at
 * the first absent one and turns its resource name into the exception message; it builds the
 * holder only when all seventeen resolve. The constructor stores each reference as given and does
 * no checks of its own, so callers that skip bind must supply non-null views themselves.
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

import androidx.annotation.Nullable;

import com.example.voicechanger.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MeFragmentBinding implements ViewBinding {
  /**
   * The layout's outermost view; getRoot returns it with its concrete FrameLayout type.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llOpenVip;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llServices;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llUserAgreement;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final RelativeLayout rlGoLogin;

  @NonNull
  public final RelativeLayout rlVoicePackerAdd;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvBeianhao;

  @NonNull
  public final TextView tvGoLogin;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvShichang;

  /**
   * The parameters are positional and several share a type, so swapping two LinearLayout or
   * TextView arguments still compiles but binds the wrong views.
   */
  public MeFragmentBinding(@NonNull FrameLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView ivHead, @NonNull LinearLayout llCollect,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llOpenVip,
      @NonNull LinearLayout llPrivacyPolicy, @NonNull LinearLayout llServices,
      @NonNull LinearLayout llSetting, @NonNull LinearLayout llUserAgreement,
      @NonNull LinearLayout llVip, @NonNull RelativeLayout rlGoLogin,
      @NonNull RelativeLayout rlVoicePackerAdd, @NonNull TextView tv2,
      @NonNull TextView tvBeianhao, @NonNull TextView tvGoLogin, @NonNull TextView tvOpenVip,
      @NonNull TextView tvShichang) {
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
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the returned root has no layout
    // params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the flag decides whether addView runs, and
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order follows the constructor parameters, and it only affects which view is
      // named when more than one is missing.
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_open_vip;
      LinearLayout llOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (llOpenVip == null) {
        break missingId;
      }

      id = R.id.ll_privacy_policy;
      LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ll_services;
      LinearLayout llServices = ViewBindings.findChildViewById(rootView, id);
      if (llServices == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_user_agreement;
      LinearLayout llUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llUserAgreement == null) {
        break missingId;
      }

      // This is the tenth lookup: in a layout lacking only ll_vip, the first nine succeed, the
      // break fires here with id set to R.id.ll_vip, and the seven lookups after it never run.
      id = R.id.ll_vip;
      LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      // RelativeLayout children are looked up with the same generic call, so a view with this id
      // but of another type fails the assignment with ClassCastException.
      id = R.id.rl_go_login;
      RelativeLayout rlGoLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlGoLogin == null) {
        break missingId;
      }

      id = R.id.rl_voice_packer_add;
      RelativeLayout rlVoicePackerAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlVoicePackerAdd == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_beianhao;
      TextView tvBeianhao = ViewBindings.findChildViewById(rootView, id);
      if (tvBeianhao == null) {
        break missingId;
      }

      id = R.id.tv_go_login;
      TextView tvGoLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoLogin == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_shichang;
      TextView tvShichang = ViewBindings.findChildViewById(rootView, id);
      if (tvShichang == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's outermost view is a
      // FrameLayout; by this point every local is non-null.
      return new MeFragmentBinding((FrameLayout) rootView, iv1, ivHead, llCollect, llContent,
          llOpenVip, llPrivacyPolicy, llServices, llSetting, llUserAgreement, llVip, rlGoLogin,
          rlVoicePackerAdd, tv2, tvBeianhao, tvGoLogin, tvOpenVip, tvShichang);
    }
    // This is reached only via a break; getResourceName turns the numeric id into its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate never receive a
    // partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

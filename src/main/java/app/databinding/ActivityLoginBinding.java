/*
 * Gives typed access to the activity_login layout under a FrameLayout root: the cb_tongyi check
 * box, the phone and verification-code inputs, the close icon, the top and wechat-login rows, and
 * the login, sms-code and tv_xieyi_tip texts. inflate creates the view tree and delegates to bind,
 * which resolves the nine children by id in a fixed order. Either a fully populated binding comes
 * back or a NullPointerException naming the first absent id is thrown, so callers can read every
 * field without null checks.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.example.voicechanger.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbTongyi;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llWechatLogin;

  @NonNull
  public final TextView tvLoginBtn;

  @NonNull
  public final TextView tvSmsCode;

  @NonNull
  public final TextView tvXieyiTip;

  public ActivityLoginBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckBox cbTongyi, @NonNull EditText etPhone,
      @NonNull EditText etVerifyCode, @NonNull ImageView ivClose, @NonNull LinearLayout llTop,
      @NonNull LinearLayout llWechatLogin, @NonNull TextView tvLoginBtn,
      @NonNull TextView tvSmsCode, @NonNull TextView tvXieyiTip) {
    this.rootView = rootView;
    this.cbTongyi = cbTongyi;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.ivClose = ivClose;
    this.llTop = llTop;
    this.llWechatLogin = llWechatLogin;
    this.tvLoginBtn = tvLoginBtn;
    this.tvSmsCode = tvSmsCode;
    this.tvXieyiTip = tvXieyiTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attach, so the root's own layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the layout root
    // that bind expects. Attaching happens next only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the failure path below can report which view was missing.
      // The order here decides which of several absent views gets reported.
      id = R.id.cb_tongyi;
      AppCompatCheckBox cbTongyi = ViewBindings.findChildViewById(rootView, id);
      if (cbTongyi == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_wechat_login;
      LinearLayout llWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (llWechatLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_btn;
      TextView tvLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginBtn == null) {
        break missingId;
      }

      id = R.id.tv_sms_code;
      TextView tvSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_xieyi_tip;
      TextView tvXieyiTip = ViewBindings.findChildViewById(rootView, id);
      if (tvXieyiTip == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all lookups pass; a different root type fails
      // here with ClassCastException.
      return new ActivityLoginBinding((FrameLayout) rootView, cbTongyi, etPhone, etVerifyCode,
          ivClose, llTop, llWechatLogin, tvLoginBtn, tvSmsCode, tvXieyiTip);
    }
    // Reached only through a break, with id still holding the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

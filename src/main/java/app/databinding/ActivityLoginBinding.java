package app.databinding;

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

import q2.b_2;
import q2.c_2;

/**
 * Binding for activity_login. All nine children are required and none is optional.
 */
public final class ActivityLoginBinding implements b_2 {
  @c.n0_2
  public final FrameLayout rootView;

  @c.n0_2
  public final AppCompatCheckBox cbTongyi;

  @c.n0_2
  public final EditText etPhone;

  @c.n0_2
  public final EditText etVerifyCode;

  @c.n0_2
  public final ImageView ivClose;

  @c.n0_2
  public final LinearLayout llTop;

  @c.n0_2
  public final LinearLayout llWechatLogin;

  @c.n0_2
  public final TextView tvLoginBtn;

  @c.n0_2
  public final TextView tvSmsCode;

  @c.n0_2
  public final TextView tvXieyiTip;

  public ActivityLoginBinding(@c.n0_2 FrameLayout rootView,
      @c.n0_2 AppCompatCheckBox cbTongyi, @c.n0_2 EditText etPhone,
      @c.n0_2 EditText etVerifyCode, @c.n0_2 ImageView ivClose, @c.n0_2 LinearLayout llTop,
      @c.n0_2 LinearLayout llWechatLogin, @c.n0_2 TextView tvLoginBtn,
      @c.n0_2 TextView tvSmsCode, @c.n0_2 TextView tvXieyiTip) {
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
  @c.n0_2
  public FrameLayout c() {
    return rootView;
  }

  @c.n0_2
  public static ActivityLoginBinding inflate(@c.n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @c.n0_2
  public static ActivityLoginBinding inflate(@c.n0_2 LayoutInflater inflater,
      @c.p0_2 ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root. Passing attachToParent through
    // would return parent, and bind would then receive parent instead of the layout root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @c.n0_2
  public static ActivityLoginBinding bind(@c.n0_2 View rootView) {
    int id;
    // Any null lookup jumps past the constructor call, and that is the only way the throw below is
    // reached.
    missingId: {
      id = R.id.cb_tongyi;
      AppCompatCheckBox cbTongyi = (AppCompatCheckBox) c_2.a(rootView, id);
      if (cbTongyi == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = (EditText) c_2.a(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = (EditText) c_2.a(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) c_2.a(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = (LinearLayout) c_2.a(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_wechat_login;
      LinearLayout llWechatLogin = (LinearLayout) c_2.a(rootView, id);
      if (llWechatLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_btn;
      TextView tvLoginBtn = (TextView) c_2.a(rootView, id);
      if (tvLoginBtn == null) {
        break missingId;
      }

      id = R.id.tv_sms_code;
      TextView tvSmsCode = (TextView) c_2.a(rootView, id);
      if (tvSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_xieyi_tip;
      TextView tvXieyiTip = (TextView) c_2.a(rootView, id);
      if (tvXieyiTip == null) {
        break missingId;
      }

      // The root's cast comes last, so a wrong root type only surfaces once every child id has
      // been found.
      return new ActivityLoginBinding((FrameLayout) rootView, cbTongyi, etPhone, etVerifyCode,
          ivClose, llTop, llWechatLogin, tvLoginBtn, tvSmsCode, tvXieyiTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

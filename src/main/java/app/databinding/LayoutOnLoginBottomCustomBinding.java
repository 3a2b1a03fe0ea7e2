package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.voicechanger.R;

import q2.b_2;
import q2.c_2;

/**
 * Binding for layout_on_login_bottom_custom, holding both login rows as required views.
 */
public final class LayoutOnLoginBottomCustomBinding implements b_2 {
  @c.n0_2
  public final LinearLayout rootView;

  @c.n0_2
  public final LinearLayout llPhoneLogin;

  @c.n0_2
  public final LinearLayout llWechatLogin;

  public LayoutOnLoginBottomCustomBinding(@c.n0_2 LinearLayout rootView,
      @c.n0_2 LinearLayout llPhoneLogin, @c.n0_2 LinearLayout llWechatLogin) {
    this.rootView = rootView;
    this.llPhoneLogin = llPhoneLogin;
    this.llWechatLogin = llWechatLogin;
  }

  @Override
  @c.n0_2
  public LinearLayout c() {
    return rootView;
  }

  @c.n0_2
  public static LayoutOnLoginBottomCustomBinding inflate(@c.n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @c.n0_2
  public static LayoutOnLoginBottomCustomBinding inflate(@c.n0_2 LayoutInflater inflater,
      @c.p0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_on_login_bottom_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @c.n0_2
  public static LayoutOnLoginBottomCustomBinding bind(@c.n0_2 View rootView) {
    int id;
    missingId: {
      // ll_phone_login is checked before ll_wechat_login, so when both are absent the message
      // names ll_phone_login.
      id = R.id.ll_phone_login;
      LinearLayout llPhoneLogin = (LinearLayout) c_2.a(rootView, id);
      if (llPhoneLogin == null) {
        break missingId;
      }

      id = R.id.ll_wechat_login;
      LinearLayout llWechatLogin = (LinearLayout) c_2.a(rootView, id);
      if (llWechatLogin == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, and only after both
      // lookups have succeeded.
      return new LayoutOnLoginBottomCustomBinding((LinearLayout) rootView, llPhoneLogin,
          llWechatLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

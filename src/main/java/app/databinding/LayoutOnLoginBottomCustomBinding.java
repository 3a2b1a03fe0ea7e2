/*
 * Binds the layout_on_login_bottom_custom layout, a LinearLayout root with two LinearLayout rows,
 * ll_phone_login and ll_wechat_login. inflate builds the tree and passes it to bind, which
 * resolves both rows by id. bind either returns a fully set binding or throws a
 * NullPointerException naming the first row it could not find.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.voicechanger.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutOnLoginBottomCustomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPhoneLogin;

  @NonNull
  public final LinearLayout llWechatLogin;

  public LayoutOnLoginBottomCustomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPhoneLogin, @NonNull LinearLayout llWechatLogin) {
    this.rootView = rootView;
    this.llPhoneLogin = llPhoneLogin;
    this.llWechatLogin = llWechatLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnLoginBottomCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnLoginBottomCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. With attachToParent true the root is added by hand, so
    // parent must not be null in that case.
    View root = inflater.inflate(R.layout.layout_on_login_bottom_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnLoginBottomCustomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ll_phone_login is looked up first, so if both rows are absent only its name appears in the
      // error.
      id = R.id.ll_phone_login;
      LinearLayout llPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneLogin == null) {
        break missingId;
      }

      id = R.id.ll_wechat_login;
      LinearLayout llWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (llWechatLogin == null) {
        break missingId;
      }

      return new LayoutOnLoginBottomCustomBinding((LinearLayout) rootView, llPhoneLogin,
          llWechatLogin);
    }
    // getResourceName gives a readable name for id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

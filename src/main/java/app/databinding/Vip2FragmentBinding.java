/*
 * Wraps the fragment_vip2 layout in a holder of eleven required child views plus its
 * RelativeLayout root. inflate creates the views and bind resolves them one at a time in
 * constructor order. At the first gap, bind throws with the missing view's resource name, and it
 * builds the holder only after every lookup succeeds.
 */
package app.databinding;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import com.example.voicechanger.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class Vip2FragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llWechat;

  /**
   * This class sets no adapter on the RecyclerView; that setup is left to callers.
   */
  @NonNull
  public final RecyclerView rvVipInfos;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvPayMethod;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a CheckBox, so it offers checked-state calls besides the TextView ones it inherits.
   */
  @NonNull
  public final CheckBox tvUserXieyi;

  /**
   * Stores the references only; null and type checks happen in bind, so direct constructor calls
   * bypass them.
   */
  public Vip2FragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout ll3, @NonNull LinearLayout llAlipay,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llWechat,
      @NonNull RecyclerView rvVipInfos, @NonNull TextView tv1, @NonNull TextView tvOpen,
      @NonNull TextView tvPayMethod, @NonNull TextView tvTitle,
      @NonNull CheckBox tvUserXieyi) {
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
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Vip2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Vip2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws a NullPointerException, so that
    // flag requires a parent.
    View root = inflater.inflate(R.layout.fragment_vip2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Vip2FragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Starts the fixed lookup sequence; each later check is reached only if every earlier view
      // was found.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_pay_method;
      TextView tvPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMethod == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last of eleven lookups; the generic result is assigned as a CheckBox, so a
      // view with this id but of another class throws ClassCastException instead of breaking out.
      id = R.id.tv_user_xieyi;
      CheckBox tvUserXieyi = ViewBindings.findChildViewById(rootView, id);
      if (tvUserXieyi == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a RelativeLayout.
      return new Vip2FragmentBinding((RelativeLayout) rootView, ivBack, ll3, llAlipay, llBottom,
          llWechat, rvVipInfos, tv1, tvOpen, tvPayMethod, tvTitle, tvUserXieyi);
    }
    // Example: if tv_open is the only missing view, seven lookups succeed, the break happens with
    // id equal to R.id.tv_open, and that entry's resource name ends up in the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind from returning a holder with null fields, which matches the NonNull
    // annotations on them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

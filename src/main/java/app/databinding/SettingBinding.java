/*
 * Binds the activity_setting layout, a LinearLayout root with four LinearLayout rows: llAbout,
 * llCheckUpdate, llOut and llZhuxiao. inflate builds the tree and passes it to bind, which looks
 * each row up in turn and builds the binding only when all four are found. Otherwise bind throws,
 * naming the first id it could not find. Callers then read the public fields directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.voicechanger.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llCheckUpdate;

  @NonNull
  public final LinearLayout llOut;

  @NonNull
  public final LinearLayout llZhuxiao;

  public SettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAbout,
      @NonNull LinearLayout llCheckUpdate, @NonNull LinearLayout llOut,
      @NonNull LinearLayout llZhuxiao) {
    this.rootView = rootView;
    this.llAbout = llAbout;
    this.llCheckUpdate = llCheckUpdate;
    this.llOut = llOut;
    this.llZhuxiao = llZhuxiao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; attachToParent true needs a non-null parent
    // for the addView call.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order, so if both ll_check_update and ll_zhuxiao are missing, only
    // ll_check_update is reported, because the first break ends the block.
    missingId: {
      id = R.id.ll_about;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_check_update;
      LinearLayout llCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llCheckUpdate == null) {
        break missingId;
      }

      id = R.id.ll_out;
      LinearLayout llOut = ViewBindings.findChildViewById(rootView, id);
      if (llOut == null) {
        break missingId;
      }

      id = R.id.ll_zhuxiao;
      LinearLayout llZhuxiao = ViewBindings.findChildViewById(rootView, id);
      if (llZhuxiao == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a wrong root type shows up as
      // ClassCastException rather than as a missing-id error.
      return new SettingBinding((LinearLayout) rootView, llAbout, llCheckUpdate, llOut, llZhuxiao);
    }
    // With ll_out missing, id was last set to R.id.ll_out, so the exception reads "Missing
    // required view with ID: " followed by the name in package:id/ll_out form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the rv_item_vip_info layout: a LinearLayout root exposed twice, as rootView and as layout,
 * plus four TextViews: tvDayprice, tvName, tvOrgprice and tvPrice. inflate creates the tree and
 * hands it to bind. bind casts the root first, then resolves the four text views by id. It throws
 * with the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.voicechanger.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VipInfoItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvDayprice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrgprice;

  @NonNull
  public final TextView tvPrice;

  public VipInfoItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView tvDayprice, @NonNull TextView tvName, @NonNull TextView tvOrgprice,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvDayprice = tvDayprice;
    this.tvName = tvName;
    this.tvOrgprice = tvOrgprice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching goes through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.rv_item_vip_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipInfoItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when every child id is present; layout is the same object as
      // rootView.
      LinearLayout layout = (LinearLayout) rootView;

      // Lookups go tv_dayprice, tv_name, tv_orgprice, tv_price; if tv_name and tv_price are both
      // missing, the first break leaves id at tv_name, and that is the one reported.
      id = R.id.tv_dayprice;
      TextView tvDayprice = ViewBindings.findChildViewById(rootView, id);
      if (tvDayprice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_orgprice;
      TextView tvOrgprice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgprice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new VipInfoItemBinding((LinearLayout) rootView, layout, tvDayprice, tvName,
          tvOrgprice, tvPrice);
    }
    // The message is "Missing required view with ID: " plus the name in package:id/entry form,
    // such as package:id/tv_orgprice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the rv_item_voice_package row: a RelativeLayout root with an ImageView (ivCount), a
 * Material ShapeableImageView (ivImage) and two TextViews (tvCount and tvTitle). inflate creates
 * the tree and passes it to bind. bind resolves the four children by id in field order and returns
 * a binding only when all are present. Otherwise it throws with the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.voicechanger.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VoicePackageItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCount;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  public VoicePackageItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCount,
      @NonNull ShapeableImageView ivImage, @NonNull TextView tvCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCount = ivCount;
    this.ivImage = ivImage;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoicePackageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoicePackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params while leaving it detached; attaching through addView
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_voice_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoicePackageItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Order is iv_count, iv_image, tv_count, tv_title; the first null decides the reported id.
    missingId: {
      id = R.id.iv_count;
      ImageView ivCount = ViewBindings.findChildViewById(rootView, id);
      if (ivCount == null) {
        break missingId;
      }

      id = R.id.iv_image;
      // The view with id iv_image must be a ShapeableImageView or a subclass; a plain ImageView
      // there throws ClassCastException on this assignment.
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all four children are found.
      return new VoicePackageItemBinding((RelativeLayout) rootView, ivCount, ivImage, tvCount,
          tvTitle);
    }
    // For instance, a row missing iv_image produces "Missing required view with ID: " followed by
    // package:id/iv_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

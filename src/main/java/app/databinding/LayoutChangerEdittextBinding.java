/*
 * Binds the layout_changer_edittext layout: a FrameLayout root, the et_text input, and the
 * tv_clear_text and tv_text_count labels. inflate produces the tree and delegates to bind, which
 * looks the three children up in order and throws a NullPointerException naming the first missing
 * one. rootFrame and rootView end up referring to the same FrameLayout.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.voicechanger.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutChangerEdittextBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText etText;

  /**
   * Filled from the root view itself in bind, not from a child lookup, so it always equals
   * rootView.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final TextView tvClearText;

  @NonNull
  public final TextView tvTextCount;

  public LayoutChangerEdittextBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etText, @NonNull FrameLayout rootFrame,
      @NonNull TextView tvClearText, @NonNull TextView tvTextCount) {
    this.rootView = rootView;
    this.etText = etText;
    this.rootFrame = rootFrame;
    this.tvClearText = tvClearText;
    this.tvTextCount = tvTextCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChangerEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChangerEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the result is the FrameLayout root itself. parent only
    // lends layout params unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.layout_changer_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChangerEdittextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_text;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      // The cast sits between two lookups. If the root is not a FrameLayout it throws
      // ClassCastException here, before tv_clear_text and tv_text_count are checked.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.tv_clear_text;
      TextView tvClearText = ViewBindings.findChildViewById(rootView, id);
      if (tvClearText == null) {
        break missingId;
      }

      id = R.id.tv_text_count;
      TextView tvTextCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCount == null) {
        break missingId;
      }

      return new LayoutChangerEdittextBinding((FrameLayout) rootView, etText, rootFrame,
          tvClearText, tvTextCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_loading layout, whose root is itself the AVLoadingIndicatorView. No child
 * lookup takes place, and rootView and loadingIndicator refer to the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.voicechanger.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  public final AVLoadingIndicatorView rootView;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  public DialogLoadingBinding(@NonNull AVLoadingIndicatorView rootView,
      @NonNull AVLoadingIndicatorView loadingIndicator) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public AVLoadingIndicatorView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the indicator itself, which bind then
    // casts.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Unlike the bindings that report a missing ID, the only failure check here is a null root,
    // reported with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields come from the same cast; a layout root of any other type throws
    // ClassCastException here.
    AVLoadingIndicatorView loadingIndicator = (AVLoadingIndicatorView) rootView;

    return new DialogLoadingBinding((AVLoadingIndicatorView) rootView, loadingIndicator);
  }
}

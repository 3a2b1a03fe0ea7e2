/*
 * Wraps the vp2_item_home layout, whose root view is itself a RecyclerView, so both fields hold
 * the same object. inflate builds the view tree and hands it to bind, which only null-checks and
 * casts the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.voicechanger.R;

import androidx.viewbinding.ViewBinding;

public final class HomeListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvTabList;

  /**
   * bind passes the same RecyclerView as both rootView and rvTabList.
   */
  public HomeListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvTabList) {
    this.rootView = rootView;
    this.rvTabList = rvTabList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent without attaching lets the inflater give the root layout params from parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.vp2_item_home, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here; no child lookup is needed because
    // the list is the root.
    RecyclerView rvTabList = (RecyclerView) rootView;

    return new HomeListBinding((RecyclerView) rootView, rvTabList);
  }
}

package app.databinding;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.Nullable;

import com.angcyo.tablayout.DslTabLayout;
import com.example.voicechanger.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the fragment_home layout that HomeFragment uses, each resolved once by bind
 * and kept in a final field. Field names follow HomeFragment, not the ids: wbzsLayout is
 * ll_menu_item2, wbzsExtraLayout is pp_view, overlaySwitch is switch_draw_overlays and viewPager
 * is vp2.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout wbzsLayout;

  @NonNull
  public final LinearLayout wbzsExtraLayout;

  @NonNull
  public final Switch overlaySwitch;

  @NonNull
  public final DslTabLayout tablayout;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout wbzsLayout,
      @NonNull LinearLayout wbzsExtraLayout, @NonNull Switch overlaySwitch,
      @NonNull DslTabLayout tablayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.wbzsLayout = wbzsLayout;
    this.wbzsExtraLayout = wbzsExtraLayout;
    this.overlaySwitch = overlaySwitch;
    this.tablayout = tablayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_menu_item2;
      LinearLayout wbzsLayout = ViewBindings.findChildViewById(rootView, id);
      if (wbzsLayout == null) {
        break missingId;
      }

      id = R.id.pp_view;
      LinearLayout wbzsExtraLayout = ViewBindings.findChildViewById(rootView, id);
      if (wbzsExtraLayout == null) {
        break missingId;
      }

      id = R.id.switch_draw_overlays;
      Switch overlaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (overlaySwitch == null) {
        break missingId;
      }

      id = R.id.tablayout;
      DslTabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout fails here.
      return new FragmentHomeBinding((LinearLayout) rootView, wbzsLayout, wbzsExtraLayout,
          overlaySwitch, tablayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

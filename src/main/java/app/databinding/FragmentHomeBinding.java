package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.viewpager2.widget.ViewPager2;

import c.p0_2;

import com.angcyo.tablayout.DslTabLayout;
import com.example.voicechanger.R;

import q2.b_2;
import q2.c_2;

/**
 * Holds the views of the fragment_home layout that HomeFragment uses, each resolved once by bind
 * and kept in a final field. Field names follow HomeFragment, not the ids: wbzsLayout is
 * ll_menu_item2, wbzsExtraLayout is pp_view, overlaySwitch is switch_draw_overlays and viewPager
 * is vp2.
 */
public final class FragmentHomeBinding implements b_2 {
  @c.n0_2
  public final LinearLayout rootView;

  @c.n0_2
  public final LinearLayout wbzsLayout;

  @c.n0_2
  public final LinearLayout wbzsExtraLayout;

  @c.n0_2
  public final Switch overlaySwitch;

  @c.n0_2
  public final DslTabLayout tablayout;

  @c.n0_2
  public final ViewPager2 viewPager;

  public FragmentHomeBinding(@c.n0_2 LinearLayout rootView, @c.n0_2 LinearLayout wbzsLayout,
      @c.n0_2 LinearLayout wbzsExtraLayout, @c.n0_2 Switch overlaySwitch,
      @c.n0_2 DslTabLayout tablayout, @c.n0_2 ViewPager2 viewPager) {
    this.rootView = rootView;
    this.wbzsLayout = wbzsLayout;
    this.wbzsExtraLayout = wbzsExtraLayout;
    this.overlaySwitch = overlaySwitch;
    this.tablayout = tablayout;
    this.viewPager = viewPager;
  }

  @Override
  @c.n0_2
  public LinearLayout c() {
    return rootView;
  }

  @c.n0_2
  public static FragmentHomeBinding inflate(@c.n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @c.n0_2
  public static FragmentHomeBinding inflate(@c.n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @c.n0_2
  public static FragmentHomeBinding bind(@c.n0_2 View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_menu_item2;
      LinearLayout wbzsLayout = c_2.a(rootView, id);
      if (wbzsLayout == null) {
        break missingId;
      }

      id = R.id.pp_view;
      LinearLayout wbzsExtraLayout = c_2.a(rootView, id);
      if (wbzsExtraLayout == null) {
        break missingId;
      }

      id = R.id.switch_draw_overlays;
      Switch overlaySwitch = c_2.a(rootView, id);
      if (overlaySwitch == null) {
        break missingId;
      }

      id = R.id.tablayout;
      DslTabLayout tablayout = c_2.a(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 viewPager = c_2.a(rootView, id);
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

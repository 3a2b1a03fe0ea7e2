package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.example.voicechanger.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import q2.b_2;
import q2.c_2;

/**
 * Binding for activity_main with a bottom navigation view and a ViewPager2, both required.
 */
public final class ActivityMainBinding implements b_2 {
  @c.n0_2
  public final RelativeLayout rootView;

  @c.n0_2
  public final BottomNavigationView bottomNavigationView;

  @c.n0_2
  public final ViewPager2 viewPager;

  public ActivityMainBinding(@c.n0_2 RelativeLayout rootView,
      @c.n0_2 BottomNavigationView bottomNavigationView, @c.n0_2 ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.viewPager = viewPager;
  }

  @Override
  @c.n0_2
  public RelativeLayout c() {
    return rootView;
  }

  @c.n0_2
  public static ActivityMainBinding inflate(@c.n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @c.n0_2
  public static ActivityMainBinding inflate(@c.n0_2 LayoutInflater inflater,
      @c.p0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @c.n0_2
  public static ActivityMainBinding bind(@c.n0_2 View rootView) {
    int id;
    missingId: {
      // bottomNavigationView is checked first. If both views are absent, only its name appears in
      // the exception.
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = (BottomNavigationView) c_2.a(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) c_2.a(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other type throws ClassCastException here, after
      // both lookups pass.
      return new ActivityMainBinding((RelativeLayout) rootView, bottomNavigationView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

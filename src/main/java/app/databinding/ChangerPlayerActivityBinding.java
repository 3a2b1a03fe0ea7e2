package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import c.p0_2;

import com.example.voicechanger.R;
import com.example.voicechanger.widgets.RoundBarVisualizer;

import q2.b_2;
import q2.c_2;

/**
 * Binding for activity_changer_player. The include_edit child is exposed as its own nested binding
 * rather than a plain view, so its inner views are reached through includeEdit.
 */
public final class ChangerPlayerActivityBinding implements b_2 {
  @c.n0_2
  public final RelativeLayout rootView;

  @c.n0_2
  public final RoundBarVisualizer barVisualizer;

  @c.n0_2
  public final LayoutChangerEdittextBinding includeEdit;

  @c.n0_2
  public final ImageView ivPlayer;

  @c.n0_2
  public final LinearLayout consoleLayout;

  @c.n0_2
  public final LinearLayout llSave;

  @c.n0_2
  public final LinearLayout llShare;

  @c.n0_2
  public final LinearLayout llVoice;

  @c.n0_2
  public final RecyclerView rvSoundEffects;

  @c.n0_2
  public final AppCompatSeekBar seekBar;

  @c.n0_2
  public final TextView tv1;

  @c.n0_2
  public final TextView tvTime;

  public ChangerPlayerActivityBinding(@c.n0_2 RelativeLayout rootView,
      @c.n0_2 RoundBarVisualizer barVisualizer,
      @c.n0_2 LayoutChangerEdittextBinding includeEdit, @c.n0_2 ImageView ivPlayer,
      @c.n0_2 LinearLayout consoleLayout, @c.n0_2 LinearLayout llSave,
      @c.n0_2 LinearLayout llShare, @c.n0_2 LinearLayout llVoice,
      @c.n0_2 RecyclerView rvSoundEffects, @c.n0_2 AppCompatSeekBar seekBar,
      @c.n0_2 TextView tv1, @c.n0_2 TextView tvTime) {
    this.rootView = rootView;
    this.barVisualizer = barVisualizer;
    this.includeEdit = includeEdit;
    this.ivPlayer = ivPlayer;
    this.consoleLayout = consoleLayout;
    this.llSave = llSave;
    this.llShare = llShare;
    this.llVoice = llVoice;
    this.rvSoundEffects = rvSoundEffects;
    this.seekBar = seekBar;
    this.tv1 = tv1;
    this.tvTime = tvTime;
  }

  @Override
  @c.n0_2
  public RelativeLayout c() {
    return rootView;
  }

  @c.n0_2
  public static ChangerPlayerActivityBinding inflate(@c.n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @c.n0_2
  public static ChangerPlayerActivityBinding inflate(@c.n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, and a true flag with a null
    // parent fails on addView.
    View root = inflater.inflate(R.layout.activity_changer_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @c.n0_2
  public static ChangerPlayerActivityBinding bind(@c.n0_2 View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null, so this order decides which id is reported when several
    // views are missing.
    missingId: {
      id = R.id.bar_visualizer;
      RoundBarVisualizer barVisualizer = c_2.a(rootView, id);
      if (barVisualizer == null) {
        break missingId;
      }

      id = R.id.include_edit;
      // Kept as a plain View because only its children matter here. They are resolved by the
      // nested binding on the next line.
      View includeEdit = c_2.a(rootView, id);
      if (includeEdit == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any failure inside it surfaces ahead
      // of a missing iv_player or any later id.
      LayoutChangerEdittextBinding binding_includeEdit = LayoutChangerEdittextBinding.bind(includeEdit);

      id = R.id.iv_player;
      ImageView ivPlayer = c_2.a(rootView, id);
      if (ivPlayer == null) {
        break missingId;
      }

      // The id ll_console feeds the field consoleLayout. Renaming either side must keep this
      // pairing and the constructor argument position in step.
      id = R.id.ll_console;
      LinearLayout consoleLayout = c_2.a(rootView, id);
      if (consoleLayout == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = c_2.a(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = c_2.a(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = c_2.a(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.rv_sound_effects;
      RecyclerView rvSoundEffects = c_2.a(rootView, id);
      if (rvSoundEffects == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      AppCompatSeekBar seekBar = c_2.a(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = c_2.a(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = c_2.a(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The unchecked cast throws a ClassCastException if the layout root is not a RelativeLayout.
      // Arguments are positional and must match the constructor's order.
      return new ChangerPlayerActivityBinding((RelativeLayout) rootView, barVisualizer,
          binding_includeEdit, ivPlayer, consoleLayout, llSave, llShare, llVoice, rvSoundEffects,
          seekBar, tv1, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the eleven required views of the activity_changer_player layout, one of
 * which is an included layout wrapped in its own LayoutChangerEdittextBinding. Either inflate
 * method creates the view tree and passes its root to bind. bind looks each view up in a fixed
 * order and either returns a fully populated holder or throws on the first view it cannot find.
 * The fields are final and assigned once, so the holder keeps pointing at the views of the tree it
 * was built from.
 */
package app.databinding;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import com.example.voicechanger.R;
import com.example.voicechanger.widgets.RoundBarVisualizer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChangerPlayerActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundBarVisualizer barVisualizer;

  /**
   * Holds a nested binding for the included layout rather than a plain View, so the include's
   * children are reached through this field.
   */
  @NonNull
  public final LayoutChangerEdittextBinding includeEdit;

  @NonNull
  public final ImageView ivPlayer;

  /**
   * Filled from the ll_console id, not from an id matching the field name.
   */
  @NonNull
  public final LinearLayout consoleLayout;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final RecyclerView rvSoundEffects;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvTime;

  public ChangerPlayerActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundBarVisualizer barVisualizer,
      @NonNull LayoutChangerEdittextBinding includeEdit, @NonNull ImageView ivPlayer,
      @NonNull LinearLayout consoleLayout, @NonNull LinearLayout llSave,
      @NonNull LinearLayout llShare, @NonNull LinearLayout llVoice,
      @NonNull RecyclerView rvSoundEffects, @NonNull AppCompatSeekBar seekBar,
      @NonNull TextView tv1, @NonNull TextView tvTime) {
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
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangerPlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangerPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards lets the parent supply
    // layout params while this method's flag decides attachment; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_changer_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangerPlayerActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Example: if bar_visualizer is present but include_edit is missing, the break happens with
      // id equal to R.id.include_edit and no later lookup runs.
      id = R.id.bar_visualizer;
      RoundBarVisualizer barVisualizer = ViewBindings.findChildViewById(rootView, id);
      if (barVisualizer == null) {
        break missingId;
      }

      id = R.id.include_edit;
      View includeEdit = ViewBindings.findChildViewById(rootView, id);
      if (includeEdit == null) {
        break missingId;
      }
      // The include is bound only after its root was found, so the null check above runs first;
      // the nested bind receives the include's root view, not this layout's root.
      LayoutChangerEdittextBinding binding_includeEdit = LayoutChangerEdittextBinding.bind(includeEdit);

      id = R.id.iv_player;
      ImageView ivPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.ll_console;
      LinearLayout consoleLayout = ViewBindings.findChildViewById(rootView, id);
      if (consoleLayout == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.rv_sound_effects;
      RecyclerView rvSoundEffects = ViewBindings.findChildViewById(rootView, id);
      if (rvSoundEffects == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      // The generic lookup assigns to the declared type, so a view with this id but of another
      // class fails here with ClassCastException rather than returning null.
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a RelativeLayout.
      // Arguments are positional and must match the constructor's order.
      return new ChangerPlayerActivityBinding((RelativeLayout) rootView, barVisualizer,
          binding_includeEdit, ivPlayer, consoleLayout, llSave, llShare, llVoice, rvSoundEffects,
          seekBar, tv1, tvTime);
    }
    // This is reached only through a break, with id naming the missing view; for example, it holds
    // the seek_bar entry's full resource name when that view is absent, and a NullPointerException
    // carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

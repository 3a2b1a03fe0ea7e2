/*
 * Binds the activity_voice_changer layout: a LinearLayout root holding nine required children.
 * These are an ImageView (ivVolumes), five LinearLayouts, a RelativeLayout (rlCompleteRecord) and
 * two TextViews. inflate builds the tree and passes it to bind, which resolves the children one by
 * one and builds the binding only when all nine are found. A missing child stops the lookup at
 * that point and raises a NullPointerException naming its id, so a returned binding never carries
 * a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.voicechanger.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VoiceChangerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivVolumes;

  @NonNull
  public final LinearLayout llGoChanger;

  @NonNull
  public final LinearLayout llRecording;

  @NonNull
  public final LinearLayout llRecordingBtn;

  @NonNull
  public final LinearLayout llReset;

  @NonNull
  public final LinearLayout llShiting;

  @NonNull
  public final RelativeLayout rlCompleteRecord;

  @NonNull
  public final TextView tvRecordingTip;

  @NonNull
  public final TextView tvTime;

  /**
   * Arguments follow field order, and bind passes them in lookup order; adding or removing a view
   * means changing the fields, this signature and bind together.
   */
  public VoiceChangerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVolumes,
      @NonNull LinearLayout llGoChanger, @NonNull LinearLayout llRecording,
      @NonNull LinearLayout llRecordingBtn, @NonNull LinearLayout llReset,
      @NonNull LinearLayout llShiting, @NonNull RelativeLayout rlCompleteRecord,
      @NonNull TextView tvRecordingTip, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivVolumes = ivVolumes;
    this.llGoChanger = llGoChanger;
    this.llRecording = llRecording;
    this.llRecordingBtn = llRecordingBtn;
    this.llReset = llReset;
    this.llShiting = llShiting;
    this.rlCompleteRecord = rlCompleteRecord;
    this.tvRecordingTip = tvRecordingTip;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceChangerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceChangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides the root's layout params without attaching it; attachToParent true calls
    // addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_voice_changer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceChangerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups follow field order from iv_volumes to tv_time, and each sets id before searching.
    // If, say, ll_reset and tv_time are both absent, the block exits at ll_reset and tv_time is
    // never searched.
    missingId: {
      id = R.id.iv_volumes;
      ImageView ivVolumes = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumes == null) {
        break missingId;
      }

      id = R.id.ll_go_changer;
      LinearLayout llGoChanger = ViewBindings.findChildViewById(rootView, id);
      if (llGoChanger == null) {
        break missingId;
      }

      id = R.id.ll_recording;
      LinearLayout llRecording = ViewBindings.findChildViewById(rootView, id);
      if (llRecording == null) {
        break missingId;
      }

      id = R.id.ll_recording_btn;
      LinearLayout llRecordingBtn = ViewBindings.findChildViewById(rootView, id);
      if (llRecordingBtn == null) {
        break missingId;
      }

      id = R.id.ll_reset;
      LinearLayout llReset = ViewBindings.findChildViewById(rootView, id);
      if (llReset == null) {
        break missingId;
      }

      id = R.id.ll_shiting;
      LinearLayout llShiting = ViewBindings.findChildViewById(rootView, id);
      if (llShiting == null) {
        break missingId;
      }

      id = R.id.rl_complete_record;
      // The view with id rl_complete_record must be a RelativeLayout or a subclass; otherwise this
      // assignment throws ClassCastException rather than the missing-id error.
      RelativeLayout rlCompleteRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlCompleteRecord == null) {
        break missingId;
      }

      id = R.id.tv_recording_tip;
      TextView tvRecordingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordingTip == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast runs last, only after all nine children resolve.
      return new VoiceChangerBinding((LinearLayout) rootView, ivVolumes, llGoChanger, llRecording,
          llRecordingBtn, llReset, llShiting, rlCompleteRecord, tvRecordingTip, tvTime);
    }
    // With ll_shiting missing, the message reads "Missing required view with ID: " followed by its
    // name in package:id/ll_shiting form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

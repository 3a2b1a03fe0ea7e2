/*
 * Binds the activity_voice_list layout: a LinearLayout root containing a RecyclerView,
 * rvVoiceList. inflate builds the tree and hands it to bind. bind finds the list by id and throws
 * if it is absent, so callers can use rvVoiceList without a null check.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.voicechanger.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VoiceListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvVoiceList;

  public VoiceListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvVoiceList) {
    this.rootView = rootView;
    this.rvVoiceList = rvVoiceList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout params from parent but does not attach; the manual addView needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_voice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_voice_list;
      // Here the list is a descendant found by id, unlike HomeListBinding, where the RecyclerView
      // is the root itself.
      RecyclerView rvVoiceList = ViewBindings.findChildViewById(rootView, id);
      if (rvVoiceList == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new VoiceListBinding((LinearLayout) rootView, rvVoiceList);
    }
    // Only one lookup exists, so any failure here names rv_voice_list, as
    // package:id/rv_voice_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

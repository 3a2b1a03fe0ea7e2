/*
 * Binds the activity_voice_package layout, a LinearLayout root with one required RecyclerView,
 * rvVoicePackage. inflate builds the tree and hands the root to bind. bind finds that list by ID
 * and returns a binding, or throws a NullPointerException with the ID's resource name when it is
 * missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.voicechanger.R;

public final class VoicePackageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvVoicePackage;

  public VoicePackageBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvVoicePackage) {
    this.rootView = rootView;
    this.rvVoicePackage = rvVoicePackage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoicePackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoicePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout used is activity_voice_package; attach stays false so this returns the layout
    // root, and the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_voice_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoicePackageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_voice_package;
      RecyclerView rvVoicePackage = ViewBindings.findChildViewById(rootView, id);
      if (rvVoicePackage == null) {
        break missingId;
      }

      // The root is cast without a check, so a different root type throws ClassCastException.
      return new VoicePackageBinding((LinearLayout) rootView, rvVoicePackage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

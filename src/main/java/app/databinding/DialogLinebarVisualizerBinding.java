/*
 * Binds the dialog_linebar_visualizer layout, whose LinearLayout root must contain one
 * LineBarVisualizer. inflate creates the tree and calls bind, which fetches that view by
 * R.id.linebar_visualizer and builds the binding, or throws naming the ID when it cannot be found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.voicechanger.R;
import com.example.voicechanger.widgets.LineBarVisualizer;

public final class DialogLinebarVisualizerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LineBarVisualizer linebarVisualizer;

  public DialogLinebarVisualizerBinding(@NonNull LinearLayout rootView,
      @NonNull LineBarVisualizer linebarVisualizer) {
    this.rootView = rootView;
    this.linebarVisualizer = linebarVisualizer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLinebarVisualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLinebarVisualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false keeps parent's layout params on the root while returning
    // the root itself. It is attached below only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_linebar_visualizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLinebarVisualizerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.linebar_visualizer;
      // The lookup's result type is inferred from the variable, so a view with this ID that is not
      // a LineBarVisualizer fails with ClassCastException instead of returning null.
      LineBarVisualizer linebarVisualizer = ViewBindings.findChildViewById(rootView, id);
      if (linebarVisualizer == null) {
        break missingId;
      }

      return new DialogLinebarVisualizerBinding((LinearLayout) rootView, linebarVisualizer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

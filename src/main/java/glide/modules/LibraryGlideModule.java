package glide.modules;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * Module with an empty default implementation for registering components.
 */
public abstract class LibraryGlideModule implements RegistryComponents {
  /**
   * Registers nothing by default; subclasses override this to add components to the registry.
   */
  @Override
  public void registerComponents(
      @NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    // Default empty impl.
  }
}

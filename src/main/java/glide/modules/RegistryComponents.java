/*
 * Lets a module add its own components to Glide's Registry; LibraryGlideModule supplies an empty
 * default.
 */
package glide.modules;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * Registers components with Glide's {@link Registry}.
 */
@Deprecated
public interface RegistryComponents {
  void registerComponents(
      @NonNull Context context, @NonNull Glide glide, @NonNull Registry registry);
}

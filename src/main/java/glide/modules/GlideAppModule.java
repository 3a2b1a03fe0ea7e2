package glide.modules;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

/**
 * Module with empty default implementations for applying options and registering components.
 */
public abstract class GlideAppModule extends LibraryGlideModule implements GlideModule {
  /**
   * No options are applied by default; subclasses override this to change the builder.
   */
  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    // Default empty impl.
  }

  /**
   * <p>Default implementation always returns {@code true}.
   */
  public boolean isManifestParsingEnabled() {
    // Subclasses override this and return false to turn manifest parsing off.
    return true;
  }
}

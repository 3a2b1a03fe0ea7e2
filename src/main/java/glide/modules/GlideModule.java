package glide.modules;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

/**
 * Applies configuration to Glide through its {@link GlideBuilder}.
 */
@Deprecated
public interface GlideModule {
  /**
   * Implementations change Glide settings through the given builder.
   */
  void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder);
}

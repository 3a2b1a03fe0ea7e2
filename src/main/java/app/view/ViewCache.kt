/*
 * Runtime-retained annotation that selects a cache implementation, defaulting to a hash map.
 */
package app.view

import kotlinx.android.extensions.CacheImplementation

@Retention(AnnotationRetention.RUNTIME)
annotation class ViewCache(
    val cache: CacheImplementation =
        CacheImplementation.HASH_MAP
)

/*
 * Runtime-visible annotation that selects a cache type, with HASH_MAP as the default.
 */
package app.cache;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface CacheConfig {
  CacheType cache() default CacheType.HASH_MAP;
}

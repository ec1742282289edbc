/*
 * Declaration annotation naming a quantity annotation type and an SiPrefix, which defaults to one;
 * quantity has no default and must be given.
 */
package app.units;

import java.lang.annotation.Annotation;
import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented @Retention(RetentionPolicy.RUNTIME)
public @interface UnitAnnotation {
  SiPrefix prefix() default SiPrefix.one;
  Class<? extends Annotation> quantity();
}

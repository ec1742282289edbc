package app.units;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept at runtime, limited to type uses and type parameters, and declares no elements, so it is
 * always written bare.
 */
@U4.F_2({}) @U4.G_2({U4.I_2.EXPLICIT_LOWER_BOUND, U4.I_2.EXPLICIT_UPPER_BOUND}) @U4.e_2(U4.I_2.LOWER_BOUND) @Documented @Retention(RetentionPolicy.RUNTIME) @Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface BoundsAnnotation { }

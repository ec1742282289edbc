/*
 * Places a qualifier under GenericContainer whose empty @Target list lets no source declaration or
 * type use carry it.
 */
package app.units;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;

@SubtypeOf(GenericContainer.class) @Documented @Retention(RetentionPolicy.RUNTIME) @Target({ })
public @interface NoTargetMarker { }

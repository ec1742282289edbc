/*
 * Declares the top qualifier of its hierarchy: it has no supertype, is applied wherever no other
 * qualifier is written, and is kept out of printed types because it is invisible.
 */
package app.units;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;
import org.checkerframework.framework.qual.InvisibleQualifier;
import org.checkerframework.framework.qual.SubtypeOf;

@SubtypeOf({}) @DefaultQualifierInHierarchy @InvisibleQualifier @Documented @Retention(RetentionPolicy.RUNTIME) @Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface GenericContainer { }

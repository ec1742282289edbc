/*
 * JSR-305 type-qualifier marker for parameters, methods and fields. It has no members and uses
 * default retention.
 */
package app.nullability;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import javax.annotation.meta.TypeQualifier;

@Target({
    ElementType.PARAMETER,
    ElementType.METHOD,
    ElementType.FIELD
})
@TypeQualifier
public @interface NullableMarker {}

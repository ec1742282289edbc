/*
 * JSR-305 type-qualifier marker allowed on parameters, methods and fields. It carries no values of
 * its own.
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
public @interface ParameterNameMarker {}

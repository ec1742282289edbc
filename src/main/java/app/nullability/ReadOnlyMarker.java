package app.nullability;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import meta.MetaMarker;

/**
 * Usable on parameters, methods and fields; reflection cannot read it under default retention.
 */
@Target({
    ElementType.PARAMETER,
    ElementType.METHOD,
    ElementType.FIELD
})
@MetaMarker
public @interface ReadOnlyMarker {}

/*
 * Constants run from the largest prefix to the smallest, and one has ordinal 10, so reordering
 * shifts ordinals.
 */
package app.units;

public enum SiPrefix {
  // @formatter:off
  yotta, zetta, exa, peta, tera, giga, mega, kilo, hecto, deca, one, deci, centi, milli, micro, nano, pico, femto, atto, zepto, yocto;
  // @formatter:on
}

/*
 * Empty holder: a nested Companion class with a private constructor and no members.
 */
package com.zenderia.rich;

public final class Constants {

    public static final class Companion {

        private Companion() {}

    }

}

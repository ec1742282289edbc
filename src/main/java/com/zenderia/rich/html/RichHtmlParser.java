/*
 * Holds one static schema instance that RichHtml hands to every parser it builds.
 */
package com.zenderia.rich.html;

import unnamed.fw4;

@SuppressWarnings("ALL")
class RichHtmlParser {

    // Schema Singleton element:...
    public static final fw4
            schema =
            new fw4();

    public RichHtmlParser() {}

}

/*
 * Holds one static schema instance that RichHtml hands to every parser it builds.
 */
package com.zenderia.rich.html;

import org.ccil.cowan.tagsoup.HTMLSchema;

@SuppressWarnings("ALL")
class RichHtmlParser {

    // Schema Singleton element:...
    public static final HTMLSchema
            schema =
            new HTMLSchema();

    public RichHtmlParser() {}

}

/*
 * A span that stands for its own markup: RichHtml.toHtml writes getHtml() in place of the text
 * the span covers.
 */
package com.zenderia.rich.spans;

public interface RichSpan {

    String getHtml();

}

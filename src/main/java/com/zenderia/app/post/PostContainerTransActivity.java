/*
 * A PostContainerActivity variant that reports isTransActivity as true.
 */
package com.zenderia.app.post;

public final class PostContainerTransActivity extends PostContainerActivity {
    @Override
    protected boolean isTransActivity() {
        return true;
    }
}

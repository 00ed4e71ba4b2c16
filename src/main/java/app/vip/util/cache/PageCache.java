package app.vip.util.cache;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Set once a web order page has seen an order's pay status change.
 */
public final class PageCache {
    public static final AtomicBoolean flag = new AtomicBoolean(false);
}

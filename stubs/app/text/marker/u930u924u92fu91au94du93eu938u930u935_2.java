// Stand-in: the list adapter library's LoadMoreModule marker under another name; an adapter implementing it gets a load-more module.
package app.text.marker;

public interface u930u924u92fu91au94du93eu938u930u935_2 extends com.chad.library.adapter.base.module.LoadMoreModule {
}

// Stand-in for the SmartRefreshLayout 1.x library (not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/** What the listener is handed; the app calls nothing on it, only on its SmartRefreshLayout fields. */
public interface RefreshLayout {
}

// Stand-in for the BaseRecyclerViewAdapterHelper library, v2 API (not served by any registry): only the members this app calls.
package com.chad.library.adapter.base;

import java.util.List;

/** The app switches on no drag or swipe, so rows behave as in BaseQuickAdapter. */
public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}

// Stand-in for hongyang's FlowLayout (com.zhy.view.flowlayout), not served: the data behind a
// TagFlowLayout, which builds one tag view per item and asks which items start out selected.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {

    private final List<T> data;
    Set<Integer> preChecked = new HashSet<>();
    TagFlowLayout layout;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Whether the item at position starts out selected (besides those given to setSelectedList). */
    public boolean setSelected(int position, T t) {
        return false;
    }

    /** Selects these positions and rebuilds the tags of the layout that shows this adapter. */
    public void setSelectedList(Set<Integer> set) {
        preChecked = new HashSet<>(set);
        if (layout != null) layout.setAdapter(this);
    }
}

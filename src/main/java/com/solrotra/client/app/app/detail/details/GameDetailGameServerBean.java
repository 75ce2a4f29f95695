/*
 * Adapts one server group to GroupedRecyclerAdapter's expandable-group interface. A group is a
 * header entry plus a list of child entries, both of type GameDetailGameServerChildBean. The
 * adapter asks hasChildren and getChildCount, then calls getChild, which delegates to
 * getChildBean.
 */
package com.solrotra.client.app.app.detail.details;

import android.support.annotation.NonNull;

import com.solrotra.client.app.app.widget.grouped.GroupedRecyclerAdapter;

import java.io.Serializable;
import java.util.List;

public class GameDetailGameServerBean implements GroupedRecyclerAdapter.ExpandableGroup, Serializable {

    private List<GameDetailGameServerChildBean> childBeans;
    private GameDetailGameServerChildBean group;

    public GameDetailGameServerBean(@NonNull List<GameDetailGameServerChildBean> childBeans,
                                    @NonNull GameDetailGameServerChildBean group) {
        this.childBeans = childBeans;
        this.group = group;
    }

    public List<GameDetailGameServerChildBean> getChildBeans() {
        return childBeans;
    }

    public GameDetailGameServerChildBean getGroup() {
        return group;
    }

    @Override
    public int getChildCount() {
        // Relies on the non-null list the constructor requires.
        return childBeans.size();
    }

    @Override
    public Object getChild(int childIndex) {
        return getChildBean(childIndex);
    }

    public GameDetailGameServerChildBean getChildBean(int index) {
        // An index at or past the end returns null instead of throwing. For example, with 3
        // children, index 3 yields null.
        if (childBeans != null && childBeans.size() > index) {
            return childBeans.get(index);
        }
        return null;
    }

    @Override
    public boolean hasChildren() {
        return getChildCount() > 0;
    }
}

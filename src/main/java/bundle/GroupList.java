/*
 * Immutable holder for a list of groups; EMPTY is one shared instance with no groups.
 */
package bundle;

import com.google.common.collect.ImmutableList;

import java.util.List;

import util.ValueUtils;

public final class GroupList {
    public static final GroupList EMPTY;
    public final ImmutableList groups;

    static {
        EMPTY = new GroupList(ImmutableList.of());
        ValueUtils.toKey(0);
        ValueUtils.toKey(1);
    }

    /**
     * Copies the argument, so later edits to the caller's list do not show here.
     */
    public GroupList(List list) {
        this.groups = ImmutableList.copyOf(list);
    }
}

/*
 * Tree node pairing a list of fragments with child nodes of the same shape; both lists are stored
 * as passed.
 */
package unnamed;

import android.support.v4.app.Fragment;

import java.util.List;

public class FragmentNode {
    public final List<Fragment> fragments;
    public final List<FragmentNode> children;

    public FragmentNode(List<Fragment> fragments, List<FragmentNode> children) {
        this.fragments = fragments;
        this.children = children;
    }
}

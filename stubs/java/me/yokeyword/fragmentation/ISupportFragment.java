// Stand-in for ISupportFragment of Fragmentation (me.yokeyword:fragmentation 1.x), not served: only the members this app calls.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
    int STANDARD = 0;
    int SINGLETASK = 2;
}

// Stand-in for Fragmentation (me.yokeyword:fragmentation 1.x), not served: only the members this app calls.
// The builder's options drive the library's debug stack view, which this stand-in does not have.
package me.yokeyword.fragmentation;

public class Fragmentation {

    public static final int BUBBLE = 1;

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public static class FragmentationBuilder {

        public FragmentationBuilder stackViewMode(int mode) {
            return this;
        }

        public FragmentationBuilder debug(boolean debug) {
            return this;
        }

        public Fragmentation install() {
            return new Fragmentation();
        }
    }
}

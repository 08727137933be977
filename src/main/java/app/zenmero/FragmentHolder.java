package app.zenmero;

public final class FragmentHolder {

    public final ZenmeRoFragment fragment;

    /**
     * Holds a strong reference, so whatever keeps this holder also keeps the fragment.
     */
    public FragmentHolder(ZenmeRoFragment fragment) {
        this.fragment = fragment;
    }
}

package lanlatec.ui;

/**
 * Immutable pairing of a tab position with the picker fragment it belongs to.
 */
public final class LanlaTecTab
{
    public final LanlaTecFragment fragment;
    public final int index;
    
    public LanlaTecTab(final int index, final LanlaTecFragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }
}

/*
 * Orders items in one of three ways. Kinds 0 and 1 rank two IconPackVersion values by where their
 * package first appears in a source list of IconPackInfo. Any other kind ranks two MaterialButton
 * children of a toggle group by their D flag, then by pressed state, then by child position.
 */
package app.iconpack;

import android.view.ViewGroup;

import any.box.shortcut.create.lanlatec.pack.IconPackVersion;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class IconPackComparator implements Comparator {
    /**
     * Chooses the ordering, and with it the type of source: 0 expects a List of IconPackInfo, 1 an
     * ArrayList of IconPackInfo, and any other value a MaterialButtonToggleGroup.
     */
    public final int kind;
    public final Object source;

    public IconPackComparator(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        int f;
        int f2;
        switch (this.kind) {
            case 0:
                IconPackVersion iconPackVersion = (IconPackVersion) t;
                // Linear scan for the index of the first IconPackInfo whose package passes the
                // n7.k_2.a test against t's package; each comparison rescans the list twice, once
                // for each argument.
                Iterator it = ((List) this.source).iterator();
                int i = 0;
                while (true) {
                    if (!it.hasNext()) {
                        // With no match the position stays Integer.MAX_VALUE, above any real
                        // index; for a source [a, b], a version with package b gets 1 and one with
                        // package c gets MAX_VALUE.
                        f = Integer.MAX_VALUE;
                        break;
                    }
                    Object next = it.next();
                    int i2 = i + 1;
                    // The index only turns negative after an int overflow; in that case b7.k_2.N
                    // is called and null is thrown.
                    if (i < 0) {
                        b7.k_2.N();
                        throw null;
                    }
                    if (n7.k_2.a(((IconPackInfo) next).getPkg(), iconPackVersion.getPkg())) {
                        f = i;
                        break;
                    }
                    i = i2;
                }
                Iterable iterable = (List) this.source;
                IconPackVersion iconPackVersion2 = (IconPackVersion) t2;
                Iterator it2 = iterable.iterator();
                int i3 = 0;
                while (true) {
                    if (!it2.hasNext()) {
                        f2 = Integer.MAX_VALUE;
                        break;
                    }
                    Object next2 = it2.next();
                    int i4 = i3 + 1;
                    if (i3 < 0) {
                        b7.k_2.N();
                        throw null;
                    }
                    if (n7.k_2.a(((IconPackInfo) next2).getPkg(), iconPackVersion2.getPkg())) {
                        f2 = i3;
                        break;
                    }
                    i3 = i4;
                }
                // The two positions, found or MAX_VALUE, are passed to j3.a_2.f, whose value is
                // the result of the comparison.
                return j3.a_2.f(f, f2);
            // Same position lookup as kind 0, with source cast to ArrayList instead of List.
            case 1:
                IconPackVersion iconPackVersion3 = (IconPackVersion) t;
                Iterator it3 = ((ArrayList) this.source).iterator();
                int i5 = 0;
                while (true) {
                    if (!it3.hasNext()) {
                        f = Integer.MAX_VALUE;
                        break;
                    }
                    Object next3 = it3.next();
                    int i6 = i5 + 1;
                    if (i5 < 0) {
                        b7.k_2.N();
                        throw null;
                    }
                    if (n7.k_2.a(((IconPackInfo) next3).getPkg(), iconPackVersion3.getPkg())) {
                        f = i5;
                        break;
                    }
                    i5 = i6;
                }
                Iterator it4 = ((ArrayList) this.source).iterator();
                IconPackVersion iconPackVersion4 = (IconPackVersion) t2;
                int i7 = 0;
                while (true) {
                    if (!it4.hasNext()) {
                        f2 = Integer.MAX_VALUE;
                        break;
                    }
                    Object next4 = it4.next();
                    int i8 = i7 + 1;
                    if (i7 < 0) {
                        b7.k_2.N();
                        throw null;
                    }
                    if (n7.k_2.a(((IconPackInfo) next4).getPkg(), iconPackVersion4.getPkg())) {
                        f2 = i7;
                        break;
                    }
                    i7 = i8;
                }
                return j3.a_2.f(f, f2);
            default:
                MaterialButton kid1 = (MaterialButton) t;
                MaterialButton kid2 = (MaterialButton) t2;
                // Buttons are ranked first by their D flag, using Boolean ordering, in which false
                // comes before true.
                int compareTo = Boolean.valueOf(kid1.D).compareTo(Boolean.valueOf(kid2.D));
                // On a tie, pressed state decides, then the index of each button in the group; two
                // unpressed buttons with equal D at indexes 2 and 0 give a positive result.
                return compareTo == 0 ? (compareTo = Boolean.valueOf(kid1.isPressed()).compareTo(Boolean.valueOf(kid2.isPressed()))) == 0 ? Integer.valueOf(((ViewGroup) (MaterialButtonToggleGroup) this.source).indexOfChild(kid1)).compareTo(Integer.valueOf(((ViewGroup) (MaterialButtonToggleGroup) this.source).indexOfChild(kid2))) : compareTo : compareTo;
        }
    }
}

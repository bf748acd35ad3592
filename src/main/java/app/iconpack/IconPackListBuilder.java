/*
 * Coroutine body that turns a list of IconPackVersion into IconPackInfo rows for the icon pack
 * list. Rows for the given versions come first, in their given order and with the flag false. If
 * any registry entry's package has no matching row, a header row with the localized
 * available-packs title and the marker "more" is added, followed by one row per unmatched entry
 * with the flag true.
 */
package app.iconpack;

import any.box.c.R$string;
import any.box.shortcut.create.lanlatec.pack.IconPackVersion;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.core.AppHolder;
import app.lanlatec.IconPackRegistry;

public final class IconPackListBuilder extends g7.i_2 implements m7.e_2 {
    public final List $versions;

    public IconPackListBuilder(List list, e7.c_2 completion) {
        super(2, completion);
        this.$versions = list;
    }

    @Override
    public final e7.c_2 create(Object value, e7.c_2 completion) {
        return new IconPackListBuilder(this.$versions, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((IconPackListBuilder) create((x7.y_2) scope, (e7.c_2) completion)).invokeSuspend(a7.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        O7.d_2.K(result);
        Iterable iterable = this.$versions;
        ArrayList infos = new ArrayList(b7.l_2.O(iterable));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            IconPackVersion iconPackVersion = (IconPackVersion) it.next();
            infos.add(new IconPackInfo(iconPackVersion.getName(), "", iconPackVersion.getPkg(), false, 8));
        }
        // packs is the ArrayList returned by b7.j_2.f0 for infos; all later rows are appended to
        // it.
        ArrayList packs = b7.j_2.f0(infos);
        ArrayList missingPacks = new ArrayList();
        // Each registry entry is read as a name at index 0, a package at index 1 and a third
        // string at index 2; an entry counts as missing when no version row has its package.
        for (String[] entry : (String[][]) IconPackRegistry.iconPacks.getValue()) {
            Object match = null;
            boolean installed = false;
            // With no version rows, installed stays false and every registry entry is treated as
            // missing.
            if (!packs.isEmpty()) {
                Iterator it2 = packs.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    Object next = it2.next();
                    if (n7.k_2.a(((IconPackInfo) next).getPkg(), entry[1])) {
                        match = next;
                        break;
                    }
                }
                installed = match != null;
            }
            if (!installed) {
                missingPacks.add(entry);
            }
        }
        // The header is added once, and only when something is missing; three registry entries
        // with one already present give a header plus two rows.
        if (!missingPacks.isEmpty()) {
            int availableIconPack = R$string.available_icon_pack;
            String string = AppHolder.getContext().getString(availableIconPack);
            n7.k_2.d("getString(...)", string);
            packs.add(new IconPackInfo(string, "more", "more", false, 24));
        }
        Iterator it3 = missingPacks.iterator();
        while (it3.hasNext()) {
            String[] entry = (String[]) it3.next();
            // Missing entries keep registry order and are added only after the header, so they
            // always follow the version rows.
            packs.add(new IconPackInfo(entry[0], entry[2], entry[1], true, 8));
        }
        return packs;
    }
}

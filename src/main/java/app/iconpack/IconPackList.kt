/*
 * Registry entries are matched by package only, comparing entry[1] with each installed pkg.
 * Example: two installed packs and three registry entries, one of them installed, give two rows,
 * the header, then two custom rows.
 */
package app.iconpack

import any.box.c.R
import any.box.shortcut.create.lanlatec.pack.IconPackVersion
import app.core.AppHolder
import app.lanlatec.IconPackRegistry

/**
 * The pack settings list: the installed packs, then a "more" header and every recommended pack
 * that is not installed. The header appears only when such a pack exists.
 */
@Suppress("UNCHECKED_CAST")
fun List<IconPackVersion>.build(): List<IconPackInfo> {
    // Installed rows carry an empty iconSource.
    val packs = map { IconPackInfo(it.name, "", it.pkg, false) }.toMutableList()
    val missingPacks = (IconPackRegistry.iconPacks.value as Array<Array<String>>).filter { entry ->
        packs.none { it.pkg == entry[1] }
    }
    if (missingPacks.isNotEmpty()) {
        packs.add(IconPackInfo(AppHolder.getContext().getString(R.string.available_icon_pack), "more", "more", false))
    }
    missingPacks.forEach { packs.add(IconPackInfo(it[0], it[2], it[1], true)) }
    return packs
}

/*
 * Holds the font prefixes that IconAdapter strips from icon ids before showing them as labels.
 */
package iconlist;

import java.util.ArrayList;

public abstract class IconPrefixes {

    /**
     * Each entry is checked case-sensitively as a start of the id.
     */
    public static final ArrayList prefixes;

    static {
        ArrayList list = new ArrayList<>();
        list.add("gmf_");
        list.add("oct_");
        list.add("pe7_");
        list.add("ion_");
        list.add("ent_");
        list.add("typ_");
        list.add("fou_");
        list.add("wic_");
        list.add("dev_");
        list.add("cmd_");
        list.add("faw_");
        list.add("met_");
        list.add("gmd_");
        prefixes = list;
    }
}

/*
 * Holds one icon pack: its id, name, index, item MIME type, type, target and its list of
 * FireIconItem entries. Every reference value goes through ArgChecks when it is set, either in the
 * constructor or in the two setters. Only type and target can change after construction.
 */
package any.box.shortcut.create.lanlatec.firepack.bean;

import androidx.annotation.Keep;

import java.util.List;

import checks.ArgChecks;

@Keep
public final class FireIconPack {

    private final String id;
    private final String name;
    private final int index;
    private final String itemMimeType;
    /**
     * type and target are the only non-final fields, and setType and setTarget are the only places
     * they change.
     */
    private String type;
    private String target;
    private final List<FireIconItem> data;

    /**
     * Each reference argument goes to ArgChecks.checkParameter under its own name before any field
     * is assigned; index is a primitive and is not checked.
     */
    public FireIconPack(String id, String name, int index, String itemMimeType, String type, String target, List<FireIconItem> data) {
        ArgChecks.checkParameter("id", id);
        ArgChecks.checkParameter("name", name);
        ArgChecks.checkParameter("itemMimeType", itemMimeType);
        ArgChecks.checkParameter("type", type);
        ArgChecks.checkParameter("target", target);
        ArgChecks.checkParameter("data", data);
        this.id = id;
        this.name = name;
        this.index = index;
        this.itemMimeType = itemMimeType;
        this.type = type;
        this.target = target;
        // The list is stored as it was passed in, so getData hands back that same instance and
        // changes made through it show up here.
        this.data = data;
    }

    public final List<FireIconItem> getData() {
        return this.data;
    }

    public final String getId() {
        return this.id;
    }

    public final int getIndex() {
        return this.index;
    }

    public final String getItemMimeType() {
        return this.itemMimeType;
    }

    public final String getName() {
        return this.name;
    }

    public final String getTarget() {
        return this.target;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * Both setters run the same check as the constructor, under the placeholder name "<set-?>",
     * before they overwrite the field.
     */
    public final void setTarget(String str) {
        ArgChecks.checkParameter("<set-?>", str);
        this.target = str;
    }

    public final void setType(String str) {
        ArgChecks.checkParameter("<set-?>", str);
        this.type = str;
    }
}

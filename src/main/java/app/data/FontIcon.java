/*
 * Immutable value for one font icon row, compared and hashed by both fields, with null allowed in
 * either.
 */
package app.data;

import java.util.Objects;

/**
 * One row of the icon-font table _font_icon: the icon's id (its name in the font) and its label.
 */
public final class FontIcon {
    public final String id;
    public final String label;

    public FontIcon(String id, String label) {
        this.id = id;
        this.label = label;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a separate null
        // check.
        if (!(other instanceof FontIcon)) {
            return false;
        }
        FontIcon that = (FontIcon) other;
        return Objects.equals(id, that.id) && Objects.equals(label, that.label);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode maps null to 0, so a FontIcon with both fields null hashes to 0.
        return Objects.hashCode(id) * 31 + Objects.hashCode(label);
    }

    @Override
    public String toString() {
        return "FontIcon(id=" + id + ", label=" + label + ')';
    }
}

package app.icon;

/**
 * Prefixes of string models that {@link StringModelLoader} accepts.
 */
public abstract class ResourcePrefixes {

    public static final String[] prefixes;

    static {
        // Order does not matter: handles accepts a model matching any entry.
        prefixes = new String[]{"pkg:", "res:", "font:", "pkg_res:", "setting:", "svg_file:"};
    }
}

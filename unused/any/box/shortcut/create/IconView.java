// moved from src/main/java/any/box/shortcut/create/IconView.java: imports of ResourcesCompat/ColorUtils internals (mended to androidx.core's ResourcesCompat.getDrawable and ColorUtils.setAlphaComponent)
import compat.DrawableLoader;
import compat.TypedValueCache;

import color.ColorAlpha;
// moved from src/main/java/any/box/shortcut/create/IconView.java: inlined leftover of ResourcesCompat's TypedValue cache (3 places: both constructors and setMaskId)
        ThreadLocal cache = TypedValueCache.cache;
        ThreadLocal cache = TypedValueCache.cache;
        ThreadLocal cache = TypedValueCache.cache;

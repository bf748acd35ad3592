/*
 * Subclass of I6.a_2 with no body, whose type argument fixes the element type as List<? extends
 * IconPackInfo>.
 */
package app.iconpack;

import java.util.List;

public final class IconPackListType extends I6.a_2<List<? extends IconPackInfo>> {
}

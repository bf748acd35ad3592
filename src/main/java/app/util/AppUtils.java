/*
 * Collects static helpers that share no state. They cover a size-prefixed Parcel field reader,
 * index and null precondition checks, ellipsis offset measurement for text layouts, and
 * byte-string escaping. They also copy shared preferences into a Bundle as described by JSON,
 * provide small bit and array utilities, and drive a composer for vector groups and transition
 * animations. Every Parcel field reader goes through readHeaderSize, and the end position returned
 * by readObjectHeader is the value validateEndPosition later compares against. The composer
 * helpers open and close their groups in matching pairs on every path.
 */
package app.util;

import flow.ContentLambda;

import compose.ComposerConstants;
import compose.ComposerRef;
import compose.ComposerSetters;
import compose.Composer;
import compose.EffectLambda;
import compose.ScopeUpdateScope;

import io.EventTask;

import analytics.FileSpec;

import render.GroupRenderer;

import adapter.AdapterCollectTask;

import font.GroupUpdate;
import font.ParamValues;
import font.PathItem;
import font.StyleKey;
import font.RemoteConfig;
import font.RenderNode;

import animation.AnimationSpec;
import animation.AnimationVector;
import animation.SessionEvent;
import animation.Transition;
import animation.TypeConverter;

import text.TextLayoutCache;
import text.PickerFragment;

import layout.LayoutAlignmentMap;

import geometry.CornerRadius;
import geometry.CornerRadii;

import action.Action;

import parcel.ParcelException;

import format.Formatter;

import runtime.ArgChecks;
import runtime.ComposeRunner;
import runtime.ErrorReport;

import binding.ViewBindings;
import binding.AppHolder;

import collections.ArrayCopy;
import collections.EmptyMaps;

import functions.Callback;

import any.box.shortcut.create.lanlatec.pack.IconPackDb;

import com.google.android.gms.internal.ads.O9;
import com.google.android.gms.internal.ads.Pr;
import com.google.android.gms.internal.ads.v9;
import com.google.android.gms.internal.ads.wi;
import com.google.android.gms.internal.play_billing.t_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.Layout;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract base whose instances supply the hooks onPrepare, onRelease, resolveEntries and,
 * optionally, onReset and canHandle; none of the static members touch an instance.
 */
public abstract class AppUtils {

    /**
     * Returns how far a start-side ellipsis must be shifted for a left-to-right line (direction 1)
     * that is ellipsized and whose left edge sits at a negative x, and 0 otherwise. Example: width
     * 100, lineLeft -20, ellipsis start at x 60 and ellipsis width 10 give measureText 10 + 80 =
     * 90, so the result is 20 + 10 = 30, or 20 + 5 = 25 when the alignment maps to case 1.
     */
    public static final float measureEllipsisLeft(Layout layout, int lineIndex, Paint paint) {
        ArgChecks.checkParameter("<this>", layout);
        float lineLeft = layout.getLineLeft(lineIndex);
        PickerFragment layoutDefaults = TextLayoutCache.instance;
        // All three conditions must hold; an unellipsized line, or one already starting at or
        // right of x 0, needs no shift.
        if (layout.getEllipsisCount(lineIndex) > 0 && layout.getParagraphDirection(lineIndex) == 1 && lineLeft < 0.0f) {
            // getEllipsisStart is relative to the line, so the line start is added to get an
            // offset in the whole text before asking for its x position.
            float measureText = paint.measureText("\u2026") + (layout.getPrimaryHorizontal(layout.getEllipsisStart(lineIndex) + layout.getLineStart(lineIndex)) - lineLeft);
            Layout.Alignment paragraphAlignment = layout.getParagraphAlignment(lineIndex);
            // The switch table turns the alignment into a case number, and a null alignment gives
            // -1, which takes the full-width branch; only case 1 splits the free space in half.
            if ((paragraphAlignment == null ? -1 : LayoutAlignmentMap.$SwitchMap$android$text$Layout$Alignment[paragraphAlignment.ordinal()]) == 1) {
                return Math.abs(lineLeft) + ((layout.getWidth() - measureText) / 2.0f);
            }
            return Math.abs(lineLeft) + (layout.getWidth() - measureText);
        }
        return 0.0f;
    }

    /**
     * Right-to-left counterpart. For an ellipsized line with paragraph direction -1 whose right
     * edge passes the layout width, it returns the gap between layout width and line right edge
     * minus the free space left beside the ellipsized content; any other line gives 0.
     */
    public static final float measureEllipsisRight(Layout layout, int lineIndex, Paint paint) {
        float lineRight;
        float width;
        ArgChecks.checkParameter("<this>", layout);
        PickerFragment layoutDefaults = TextLayoutCache.instance;
        if (layout.getEllipsisCount(lineIndex) > 0 && layout.getParagraphDirection(lineIndex) == -1) {
            // Lines that end within the layout width fall through to 0, like unellipsized or
            // left-to-right lines.
            if (layout.getWidth() < layout.getLineRight(lineIndex)) {
                // Distance from the line's right edge back to the x of the ellipsis start,
                // converting the line-relative ellipsis start to a text offset first.
                float lineRight2 = layout.getLineRight(lineIndex) - layout.getPrimaryHorizontal(layout.getLineStart(lineIndex) + layout.getEllipsisStart(lineIndex));
                float measureText = paint.measureText("\u2026") + lineRight2;
                Layout.Alignment paragraphAlignment = layout.getParagraphAlignment(lineIndex);
                if ((paragraphAlignment == null ? -1 : LayoutAlignmentMap.$SwitchMap$android$text$Layout$Alignment[paragraphAlignment.ordinal()]) == 1) {
                    lineRight = layout.getWidth() - layout.getLineRight(lineIndex);
                    width = (layout.getWidth() - measureText) / 2.0f;
                } else {
                    lineRight = layout.getWidth() - layout.getLineRight(lineIndex);
                    width = layout.getWidth() - measureText;
                }
                // Example: width 100, lineRight 130, ellipsis at x 50 and 10 wide give measureText
                // 80 + 10 = 90, lineRight -30 and width 10 (5 when halved), so the result is -40
                // (or -35).
                return lineRight - width;
            }
        }
        return 0.0f;
    }

    /**
     * Reads IconPackDb.factory on every call and casts its value; nothing is cached here.
     */
    public static IconPackDb getIconPackDatabase() {
        return (IconPackDb) IconPackDb.factory.getValue();
    }

    /**
     * Returns the argument's Java class, obtained after casting it to ErrorReport, unchanged when
     * it is not primitive; a primitive class such as int becomes its wrapper, Integer.class, and
     * void becomes Void.class. An argument that is not an ErrorReport makes the cast throw
     * ClassCastException.
     */
    public static final Class toBoxedClass(Action action) {
        ArgChecks.checkParameter("<this>", action);
        Class javaClass = ((ErrorReport) action).getJavaClass();
        if (!javaClass.isPrimitive()) {
            return javaClass;
        }
        String name = javaClass.getName();
        // Switches on String.hashCode of the primitive's name, then confirms with equals, so a
        // name that only shares a hash falls back to the original class.
        switch (name.hashCode()) {
            case -1325958191:
                return name.equals("double") ? Double.class : javaClass;
            case 104431:
                return name.equals("int") ? Integer.class : javaClass;
            case 3039496:
                return name.equals("byte") ? Byte.class : javaClass;
            case 3052374:
                return name.equals("char") ? Character.class : javaClass;
            case 3327612:
                return name.equals("long") ? Long.class : javaClass;
            case 3625364:
                return name.equals("void") ? Void.class : javaClass;
            case 64711720:
                return name.equals("boolean") ? Boolean.class : javaClass;
            case 97526364:
                return name.equals("float") ? Float.class : javaClass;
            case 109413500:
                return name.equals("short") ? Short.class : javaClass;
            default:
                return javaClass;
        }
    }

    /**
     * Takes the five bits starting at shift, giving 0 to 31. Example: value 0x3E0 with shift 5
     * yields 31.
     */
    public static final int extractBits(int value, int shift) {
        return (value >> shift) & 31;
    }

    /**
     * True only when all eight radius components equal the top-left x radius, so every corner is
     * circular and all share one size; the nested checks return false at the first mismatch.
     */
    public static final boolean isUniformCornerRadius(CornerRadii cornerRadii) {
        ArgChecks.checkParameter("<this>", cornerRadii);
        long topLeft = cornerRadii.topLeft;
        if (CornerRadius.x(topLeft) == CornerRadius.y(topLeft)) {
            long topRight = cornerRadii.topRight;
            if (CornerRadius.x(topLeft) == CornerRadius.x(topRight) && CornerRadius.x(topLeft) == CornerRadius.y(topRight)) {
                long bottomRight = cornerRadii.bottomRight;
                if (CornerRadius.x(topLeft) == CornerRadius.x(bottomRight) && CornerRadius.x(topLeft) == CornerRadius.y(bottomRight)) {
                    long bottomLeft = cornerRadii.bottomLeft;
                    if (CornerRadius.x(topLeft) == CornerRadius.x(bottomLeft) && CornerRadius.x(topLeft) == CornerRadius.y(bottomLeft)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Reads a 4-byte field and treats any nonzero int as true; a header declaring another size
     * throws ParcelException before anything is read.
     */
    public static boolean readBoolean(Parcel parcel, int header) {
        validateHeaderSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    /**
     * The size-prefixed readers share one pattern. They take the size from the header and remember
     * the position, and a size of 0 returns null without reading. Otherwise they read the value,
     * then jump to start plus size, so bytes the reader left unread are skipped and the next field
     * starts in the right place.
     */
    public static IBinder readIBinder(Parcel parcel, int header) {
        int headerSize = readHeaderSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (headerSize == 0) {
            return null;
        }
        IBinder binder = parcel.readStrongBinder();
        parcel.setDataPosition(dataPosition + headerSize);
        return binder;
    }

    /**
     * Same 4-byte size check as readBoolean, then the raw int.
     */
    public static int readInt(Parcel parcel, int header) {
        validateHeaderSize(parcel, header, 4);
        return parcel.readInt();
    }

    /**
     * A long field must declare exactly 8 bytes.
     */
    public static long readLong(Parcel parcel, int header) {
        validateHeaderSize(parcel, header, 8);
        return parcel.readLong();
    }

    // The high 16 bits hold the size; 0xffff means the size follows as a separate int.
    public static int readHeaderSize(Parcel parcel, int header) {
        // Example: header 0x00080005 gives size 8 from the high half. The extended form consumes
        // the next int of the parcel, moving the position, so callers record their start position
        // only after this returns.
        return (header & ~0xffff) != -65536 ? (char) (header >> 16) : parcel.readInt();
    }

    /**
     * Moves past a field by its declared size without interpreting the bytes.
     */
    public static void skipUnknownField(Parcel parcel, int header) {
        int headerSize = readHeaderSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + headerSize);
    }

    /**
     * Splits the value into its high and low 32-bit halves and passes them, high first, to a_2.a,
     * returning its result.
     */
    public static final long normalizeLong(long value) {
        return android.support.v4.media.session.a_2.a((int) (value >> 32), (int) (value & 4294967295L));
    }

    /**
     * Reads the object's leading header int and checks its low 16 bits against a fixed marker. It
     * then returns the absolute parcel position where the object's fields end.
     */
    public static int readObjectHeader(Parcel parcel) {
        int readInt = parcel.readInt();
        int headerSize = readHeaderSize(parcel, readInt);
        int dataPosition = parcel.dataPosition();
        if ((readInt & 0xffff) != 20293) {
            throw new ParcelException("Expected object header. Got 0x".concat(String.valueOf(Integer.toHexString(readInt))), parcel);
        }
        // A size large enough to wrap past Integer.MAX_VALUE makes end smaller than the start,
        // which the first test catches; the second test rejects an end beyond the parcel's data.
        int end = headerSize + dataPosition;
        if (end < dataPosition || end > parcel.dataSize()) {
            throw new ParcelException(ComposeRunner.format(dataPosition, end, "Size read is invalid start=", " end="), parcel);
        }
        return end;
    }

    /**
     * Maps 0..5 to 1..6 by matching value against candidate minus one; any other input, negative
     * or above 5, falls back to 1. Example: 3 returns 4, and 9 returns 1.
     */
    public static int toKnownValue(int value) {
        int[] values = {1, 2, 3, 4, 5, 6};
        for (int index = 0; index < 6; index++) {
            int candidate = values[index];
            int ordinal = candidate - 1;
            if (candidate == 0) {
                throw null;
            }
            if (ordinal == value) {
                return candidate;
            }
        }
        return 1;
    }

    /**
     * Renders each byte in C-style escaped text. Double quote, apostrophe and backslash get a
     * leading backslash, and bytes 7 to 13 get their letter escapes. Printable ASCII 32 to 126
     * stays as is, and every other byte becomes a backslash plus three octal digits. The builder
     * starts at the byte count, the shortest possible result.
     */
    public static String escapeByteString(t_2 byteString) {
        StringBuilder sb = new StringBuilder(byteString.i());
        for (int i = 0; i < byteString.i(); i++) {
            byte value = byteString.g(i);
            if (value != 34) {
                if (value != 39) {
                    if (value != 92) {
                        switch (value) {
                            case 7:
                                sb.append("\\a");
                                // continue moves to the next byte; the default branch's break only
                                // leaves the switch, which has the same effect because nothing
                                // follows the switch in the loop.
                                continue;
                            case 8:
                                sb.append("\\b");
                                continue;
                            case 9:
                                sb.append("\\t");
                                continue;
                            case 10:
                                sb.append("\\n");
                                continue;
                            case 11:
                                sb.append("\\v");
                                continue;
                            case 12:
                                sb.append("\\f");
                                continue;
                            case 13:
                                sb.append("\\r");
                                continue;
                            default:
                                if (value >= 32 && value <= 126) {
                                    sb.append((char) value);
                                    break;
                                } else {
                                    sb.append('\\');
                                    // The octal digits come from bits 6-7, 3-5 and 0-2; since the
                                    // byte is sign-extended, the first mask keeps just two bits.
                                    // Example: byte -1 gives 3, 7, 7, so "\377", and byte 0 gives
                                    // "\000".
                                    sb.append((char) (((value >>> 6) & 3) + 48));
                                    sb.append((char) (((value >>> 3) & 7) + 48));
                                    sb.append((char) ((value & 7) + 48));
                                    break;
                                }
                        }
                    } else {
                        sb.append("\\\\");
                    }
                } else {
                    sb.append("\\'");
                }
            } else {
                sb.append("\\\"");
            }
        }
        return sb.toString();
    }

    /**
     * Throws ParcelException stating the expected size and the actual one in decimal and hex when
     * they differ; equal sizes return with no effect.
     */
    public static void validateSize(Parcel parcel, int actualSize, int expectedSize) {
        if (actualSize != expectedSize) {
            String hexString = Integer.toHexString(actualSize);
            String message = Formatter.join(ComposeRunner.startMessage("Expected size ", expectedSize, " got ", actualSize, " (0x"), hexString, ")");
            throw new ParcelException(message, parcel);
        }
    }

    // Each entry maps a bundle key ("bk") to a shared preference ("sk", either "key" or "file/key").
    public static Bundle parseBundleFromJson(Context context, String json) {
        JSONArray array;
        // Null or empty text and text that is not a JSON array both end in Bundle.EMPTY instead of
        // a new bundle; a parse error is first handed to O9.o.
        if (!TextUtils.isEmpty(json)) {
            try {
                array = new JSONArray(json);
            } catch (JSONException e) {
                O9.o("JSON parsing error", e);
                array = null;
            }
        } else {
            array = null;
        }
        if (array == null) {
            return Bundle.EMPTY;
        }
        Bundle bundle = new Bundle();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            String bundleKey = object.optString("bk");
            String preferencePath = object.optString("sk");
            // Type 0 selects a string, 1 a number and 2 a boolean. A missing or other type leaves
            // valueKind 0, and the entry is skipped, as are entries lacking "bk" or "sk".
            int type = object.optInt("type", -1);
            int valueKind;
            if (type == 0) {
                valueKind = 1;
            } else if (type == 1) {
                valueKind = 2;
            } else if (type == 2) {
                valueKind = 3;
            } else {
                valueKind = 0;
            }
            if (!TextUtils.isEmpty(bundleKey) && !TextUtils.isEmpty(preferencePath) && valueKind != 0) {
                // The path is broken at '/'. One part names a key in the default preferences, two
                // parts name a preferences file and a key, and more parts read nothing.
                List parts = wi.K(new Pr('/')).M(preferencePath);
                Object value;
                if (parts.size() <= 2 && !parts.isEmpty()) {
                    SharedPreferences preferences;
                    String preferenceKey;
                    if (parts.size() == 1) {
                        preferences = PreferenceManager.getDefaultSharedPreferences(context);
                        preferenceKey = (String) parts.get(0);
                    } else {
                        preferences = context.getSharedPreferences((String) parts.get(0), 0);
                        preferenceKey = (String) parts.get(1);
                    }
                    // getAll returns whatever is stored under the key, so the stored type, not the
                    // requested kind, decides what happens below.
                    value = preferences.getAll().get(preferenceKey);
                } else {
                    value = null;
                }
                // A stored value whose type does not fit the requested kind is dropped without
                // error. For numbers, Integer, Long and Float are copied with their own types.
                if (value != null) {
                    if (valueKind == 1) {
                        if (value instanceof String) {
                            bundle.putString(bundleKey, (String) value);
                        }
                    } else if (valueKind == 2) {
                        if (value instanceof Integer) {
                            bundle.putInt(bundleKey, (Integer) value);
                        } else if (value instanceof Long) {
                            bundle.putLong(bundleKey, (Long) value);
                        } else if (value instanceof Float) {
                            bundle.putFloat(bundleKey, (Float) value);
                        }
                    } else if (value instanceof Boolean) {
                        bundle.putBoolean(bundleKey, (Boolean) value);
                    }
                }
            }
        }
        return bundle;
    }

    /**
     * Like validateSize, but the actual size is first derived from the header, which may consume
     * an extended-size int from the parcel.
     */
    public static void validateHeaderSize(Parcel parcel, int header, int expectedSize) {
        int headerSize = readHeaderSize(parcel, header);
        if (headerSize != expectedSize) {
            String hexString = Integer.toHexString(headerSize);
            String message = Formatter.join(ComposeRunner.startMessage("Expected size ", expectedSize, " got ", headerSize, " (0x"), hexString, ")");
            throw new ParcelException(message, parcel);
        }
    }

    /**
     * Places high in the upper 32 bits and low in the lower; masking low keeps its sign from
     * filling the upper half. Example: high 1 and low -1 give 0x1FFFFFFFF.
     */
    public static final long packLong(int high, int low) {
        return (low & 4294967295L) | ((long) high << 32);
    }

    /**
     * Optional hook whose default does nothing.
     */
    public void onReset() {
    }

    public abstract void onRelease();

    public abstract void onPrepare();

    public abstract List resolveEntries(String key, List list);

    /**
     * Default answer is false unless a subclass overrides it.
     */
    public boolean canHandle() {
        return false;
    }

    /**
     * Emits a vector group's children through the composer, drawing each path or nested group
     * child with properties overridden by the entry in the map under the child's name.
     * startRestartGroup is matched by endRestartGroup on every path, including the early return
     * after it.
     */
    public static final void renderGroup(RemoteConfig group, Map map, ComposerRef composer, int changedFlags, int defaultFlags) {
        ArgChecks.checkParameter("group", group);
        Composer composer2 = (Composer) composer;
        composer2.startRestartGroup(-446179233);
        // Bit 4 records that group changed since the last composition and bit 2 that it did not;
        // the caller's changedFlags are merged in.
        int dirty = (composer2.changed(group) ? 4 : 2) | changedFlags;
        int mapDefault = defaultFlags & 2;
        Map values;
        // The body is skipped only when the map argument is defaulted (bit 2 of defaultFlags), the
        // masked dirty flags equal 18 and the composer permits skipping.
        if (mapDefault == 2 && ((mapDefault != 0 ? dirty | 0x10 : dirty) & 0x5b) == 18 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
            values = map;
        } else {
            if (mapDefault != 0) {
                // A defaulted map is replaced by the empty map, so every lookup below misses.
                values = EmptyMaps.INSTANCE;
            } else {
                values = map;
            }
            for (RenderNode renderNode : (List<RenderNode>) group.children) {
                if (renderNode instanceof PathItem) {
                    composer2.startReplaceGroup(-326285735);
                    PathItem pathItem = (PathItem) renderNode;
                    ParamValues paramValues = (ParamValues) values.get(pathItem.name);
                    if (paramValues == null) {
                        paramValues = new ParamValues(0);
                    }
                    // Path data and fill default to the item's own pathData and brush, and stroke
                    // to null. Fill alpha, stroke alpha and stroke width default to 1, trim start
                    // and offset to 0, and trim end to 1.
                    GroupRenderer.drawPath((List)
                            paramValues.get(StyleKey.PATH_DATA, pathItem.pathData),
                            pathItem.name,
                            (AdapterCollectTask) paramValues.get(StyleKey.FILL, pathItem.brush),
                            ((Number) paramValues.get(StyleKey.FILL_ALPHA, Float.valueOf(1.0f))).floatValue(),
                            (AdapterCollectTask) paramValues.get(StyleKey.STROKE, null),
                            ((Number) paramValues.get(StyleKey.STROKE_ALPHA, Float.valueOf(1.0f))).floatValue(),
                            ((Number) paramValues.get(StyleKey.STROKE_WIDTH, Float.valueOf(1.0f))).floatValue(),
                            ((Number) paramValues.get(StyleKey.TRIM_PATH_START, Float.valueOf(0.0f))).floatValue(),
                            ((Number) paramValues.get(StyleKey.TRIM_PATH_END, Float.valueOf(1.0f))).floatValue(),
                            ((Number) paramValues.get(StyleKey.TRIM_PATH_OFFSET, Float.valueOf(0.0f))).floatValue(),
                            composer2, 8);
                    composer2.endReplaceGroup(false);
                } else if (renderNode instanceof RemoteConfig) {
                    composer2.startReplaceGroup(-326283877);
                    RemoteConfig drawableTree = (RemoteConfig) renderNode;
                    ParamValues groupValues3 = (ParamValues) values.get(drawableTree.name);
                    if (groupValues3 == null) {
                        groupValues3 = new ParamValues(1);
                    }
                    // Nested groups default to rotation, pivot and translation 0 and scale 1, with
                    // the group's own clipPathData as clip. Their content lambda receives the same
                    // values map, so overrides reach deeper children by name.
                    String name = drawableTree.name;
                    float floatValue = ((Number) groupValues3.get(StyleKey.ROTATION, Float.valueOf(0.0f))).floatValue();
                    float floatValue2 = ((Number) groupValues3.get(StyleKey.SCALE_X, Float.valueOf(1.0f))).floatValue();
                    float floatValue3 = ((Number) groupValues3.get(StyleKey.SCALE_Y, Float.valueOf(1.0f))).floatValue();
                    float floatValue4 = ((Number) groupValues3.get(StyleKey.PIVOT_X, Float.valueOf(0.0f))).floatValue();
                    float floatValue5 = ((Number) groupValues3.get(StyleKey.PIVOT_Y, Float.valueOf(0.0f))).floatValue();
                    float floatValue6 = ((Number) groupValues3.get(StyleKey.TRANSLATION_X, Float.valueOf(0.0f))).floatValue();
                    float floatValue7 = ((Number) groupValues3.get(StyleKey.TRANSLATION_Y, Float.valueOf(0.0f))).floatValue();
                    List list = (List) groupValues3.get(StyleKey.PATH_DATA, drawableTree.clipPathData);
                    GroupRenderer.drawGroup(name, floatValue, floatValue6, floatValue7, floatValue2, floatValue3, floatValue4, floatValue5, list,
                            ViewBindings.composableLambda(composer2, 1450046638, new ContentLambda((RemoteConfig) renderNode, 4, values)),
                            composer2, 939524096);
                    composer2.endReplaceGroup(false);
                } else {
                    // Children of any other type still open and close an empty replace group under
                    // their own key.
                    composer2.startReplaceGroup(-326282407);
                    composer2.endReplaceGroup(false);
                }
            }
        }
        // When the composer returns a scope, it receives a GroupUpdate carrying the group, the
        // values chosen above and the original flags, so the group can be run again; a null scope
        // stores nothing.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composer2.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup == null) {
            return;
        }
        scopeUpdateScopeEndRestartGroup.block = new GroupUpdate(group, values, changedFlags, defaultFlags);
    }

    /**
     * Copies source to target through file channels and reports success. The target's parent
     * directories are created and any existing target deleted first. Any exception, including a
     * missing source, yields false, and both channels are passed to closeQuietly in the finally
     * block on every path.
     */
    public static boolean copyFile(FileSpec source, FileSpec target) {
        FileChannel channel = null;
        FileChannel fileChannel = null;
        try {
            File sourceFile = new File(source.directory, source.name);
            File file = new File(target.directory, target.name);
            file.getParentFile().mkdirs();
            file.delete();
            channel = new FileInputStream(sourceFile).getChannel();
            fileChannel = new FileOutputStream(file).getChannel();
            // A single transferFrom call, starting at offset 0, for the source's full size.
            fileChannel.transferFrom(channel, 0L, channel.size());
            return true;
        } catch (Exception e) {
            e.getMessage();
            return false;
        } finally {
            EventTask.closeQuietly(channel);
            EventTask.closeQuietly(fileChannel);
        }
    }

    /**
     * Returns a new array two slots longer, with key at index and value at index + 1; the two
     * ArrayCopy calls fill the slots around the pair from the input.
     */
    public static final Object[] insertPair(Object[] array, int index, Object key, Object value) {
        Object[] newArray = new Object[array.length + 2];
        ArrayCopy.copyPrefix(0, index, 6, array, newArray);
        ArrayCopy.copyRange(index + 2, index, array.length, array, newArray);
        newArray[index] = key;
        newArray[index + 1] = value;
        return newArray;
    }

    /**
     * Returns a new array two slots shorter, without the pair at index; an input shorter than two
     * makes the allocation throw NegativeArraySizeException.
     */
    public static final Object[] removeElementPair(int index, Object[] array) {
        Object[] newArray = new Object[array.length - 2];
        ArrayCopy.copyPrefix(0, index, 6, array, newArray);
        ArrayCopy.copyRange(index, index + 2, array.length, array, newArray);
        return newArray;
    }

    /**
     * Single-element form; an empty input throws NegativeArraySizeException at the allocation.
     */
    public static final Object[] removeElement(int index, Object[] array) {
        Object[] newArray = new Object[array.length - 1];
        ArrayCopy.copyPrefix(0, index, 6, array, newArray);
        ArrayCopy.copyRange(index, index + 1, array.length, array, newArray);
        return newArray;
    }

    /**
     * Builds the message for an out-of-range index. A negative index is reported first, a negative
     * size throws IllegalArgumentException instead of returning a message, and otherwise the index
     * is reported as greater than size.
     */
    public static String formatPositionError(int index, int size, String description) {
        if (index < 0) {
            return android.support.v4.media.session.a_2.m("%s (%s) must not be negative", description, Integer.valueOf(index));
        }
        if (size < 0) {
            throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(size).toString());
        }
        return android.support.v4.media.session.a_2.m("%s (%s) must not be greater than size (%s)", description, Integer.valueOf(index), Integer.valueOf(size));
    }

    /**
     * Accepts 0 <= index < size. Example: index 3 with size 3 throws IndexOutOfBoundsException
     * saying index (3) must be less than size (3), and index -1 is reported as negative whatever
     * the size.
     */
    public static void checkElementIndex(int index, int size) {
        String message;
        if (index < 0 || index >= size) {
            if (index < 0) {
                message = android.support.v4.media.session.a_2.m("%s (%s) must not be negative", "index", Integer.valueOf(index));
            } else {
                if (size < 0) {
                    throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(size).toString());
                }
                message = android.support.v4.media.session.a_2.m("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size));
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * The key is tested first, so an entry with both halves null is reported as a null key; the
     * message shows the other half through String.valueOf.
     */
    public static void checkNonNullEntry(Object key, Object value) {
        if (key == null) {
            String valueText = String.valueOf(value);
            throw new NullPointerException(new StringBuilder(valueText.length() + 24).append("null key in entry: null=").append(valueText).toString());
        }
        if (value == null) {
            String keyText = String.valueOf(key);
            throw new NullPointerException(new StringBuilder(keyText.length() + 26).append("null value in entry: ").append(keyText).append("=null").toString());
        }
    }

    /**
     * Zero passes; only values below zero throw, with the name at the start of the message.
     */
    public static void checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(new StringBuilder(name.length() + 40).append(name).append(" cannot be negative but was: ").append(value).toString());
        }
    }

    /**
     * Unlike checkElementIndex, index may equal size, as for an insertion point or a range end.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(formatPositionError(index, size, "index"));
        }
    }

    /**
     * Requires 0 <= start <= end <= size, and the message names the first test that fails, in
     * order: start out of range, end out of range, then end before start. Example: start 4, end 2
     * and size 5 report end index (2) less than start index (4).
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        String message;
        if (start < 0 || end < start || end > size) {
            if (start < 0 || start > size) {
                message = formatPositionError(start, size, "start index");
            } else if (end < 0 || end > size) {
                message = formatPositionError(end, size, "end index");
            } else {
                message = android.support.v4.media.session.a_2.m("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * Reads a nested Bundle, then moves the position to the declared end.
     */
    public static Bundle readBundle(Parcel parcel, int header) {
        int headerSize = readHeaderSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (headerSize == 0) {
            return null;
        }
        Bundle bundle = parcel.readBundle();
        parcel.setDataPosition(dataPosition + headerSize);
        return bundle;
    }

    /**
     * Byte arrays follow the same null-on-zero-size pattern through createByteArray.
     */
    public static byte[] readByteArray(Parcel parcel, int header) {
        int headerSize = readHeaderSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (headerSize == 0) {
            return null;
        }
        byte[] bytes = parcel.createByteArray();
        parcel.setDataPosition(dataPosition + headerSize);
        return bytes;
    }

    /**
     * Reads a count followed by that many ints; any declared bytes beyond them are skipped by the
     * final setDataPosition.
     */
    public static ArrayList readIntegerList(Parcel parcel, int header) {
        int headerSize = readHeaderSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (headerSize == 0) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        int count = parcel.readInt();
        for (int n = 0; n < count; n++) {
            arrayList.add(Integer.valueOf(parcel.readInt()));
        }
        parcel.setDataPosition(dataPosition + headerSize);
        return arrayList;
    }

    /**
     * The creator parses the value at the current position, then the position is moved to the
     * declared end, whatever the creator consumed.
     */
    public static Parcelable readParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        int headerSize = readHeaderSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (headerSize == 0) {
            return null;
        }
        Parcelable parcelable = (Parcelable) creator.createFromParcel(parcel);
        parcel.setDataPosition(dataPosition + headerSize);
        return parcelable;
    }

    /**
     * Strings use the same pattern; a zero size gives null, not an empty string.
     */
    public static String readString(Parcel parcel, int header) {
        int headerSize = readHeaderSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (headerSize == 0) {
            return null;
        }
        String string = parcel.readString();
        parcel.setDataPosition(dataPosition + headerSize);
        return string;
    }

    public static String[] readStringArray(Parcel parcel, int header) {
        int headerSize = readHeaderSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (headerSize == 0) {
            return null;
        }
        String[] strings = parcel.createStringArray();
        parcel.setDataPosition(dataPosition + headerSize);
        return strings;
    }

    public static ArrayList readStringList(Parcel parcel, int header) {
        int headerSize = readHeaderSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (headerSize == 0) {
            return null;
        }
        ArrayList<String> list = parcel.createStringArrayList();
        parcel.setDataPosition(dataPosition + headerSize);
        return list;
    }

    /**
     * Keeps one SessionEvent per transition across compositions and in step with the requested
     * target. The event is remembered against the transition, so a new transition builds a new
     * event seeded with initialValue and the converted targetValue. The later steps update it and
     * register a disposable effect.
     */
    public static final SessionEvent animateValue(Transition transition, Object initialValue, Object targetValue, AnimationSpec animationSpec, TypeConverter typeConverter, String label, ComposerRef composer) {
        ArgChecks.checkParameter("animationSpec", animationSpec);
        ArgChecks.checkParameter("typeConverter", typeConverter);
        Composer composer2 = (Composer) composer;
        composer2.startReplaceGroup(-304821198);
        composer2.startReplaceGroup(1157296644);
        boolean changed = composer2.changed(transition);
        Object rememberedValue = composer2.rememberedValue();
        if (changed || rememberedValue == ComposerConstants.Empty) {
            rememberedValue = new SessionEvent(transition, initialValue, AppHolder.wrap((AnimationVector) typeConverter.convertToVector.invoke(targetValue)), typeConverter, label);
            composer2.updateRememberedValue(rememberedValue);
        }
        composer2.endReplaceGroup(false);
        SessionEvent sessionEvent = (SessionEvent) rememberedValue;
        // While the transition runs, target and spec are refreshed on every call. The event is
        // restarted from initialValue when its state's value or target no longer match.
        if (transition.isRunning()) {
            sessionEvent.valueState.setValue(targetValue);
            sessionEvent.animationSpec.setValue(animationSpec);
            if (!ArgChecks.areEqual(sessionEvent.getState().value, initialValue) || !ArgChecks.areEqual(sessionEvent.getState().target, targetValue)) {
                SessionEvent.restart$default(sessionEvent, initialValue, false, 2);
            }
        } else if (!ArgChecks.areEqual(sessionEvent.valueState.getValue(), targetValue) || ((Boolean) sessionEvent.pendingUpdate.getValue()).booleanValue()) {
            sessionEvent.valueState.setValue(targetValue);
            sessionEvent.animationSpec.setValue(animationSpec);
            SessionEvent.restart$default(sessionEvent, null, !((Boolean) sessionEvent.needsRestart.getValue()).booleanValue(), 1);
            sessionEvent.needsRestart.setValue(Boolean.FALSE);
            sessionEvent.animationState.updateTime(sessionEvent.clock.playTime.getLongValue());
            sessionEvent.pendingUpdate.setValue(Boolean.FALSE);
        }
        // The effect lambda is remembered against both transition and event, so replacing either
        // builds a new one before it is passed to disposableEffect.
        composer2.startReplaceGroup(511388516);
        boolean effectChanged = composer2.changed(transition) | composer2.changed(sessionEvent);
        Object rememberedValue2 = composer2.rememberedValue();
        if (effectChanged || rememberedValue2 == ComposerConstants.Empty) {
            rememberedValue2 = new EffectLambda(transition, 8, sessionEvent);
            composer2.updateRememberedValue(rememberedValue2);
        }
        composer2.endReplaceGroup(false);
        ComposerSetters.disposableEffect(sessionEvent, (Callback) rememberedValue2, composer2);
        // Closes the outer replace group opened at the top, balancing the two inner groups closed
        // earlier.
        composer2.endReplaceGroup(false);
        return sessionEvent;
    }

    /**
     * Builds the array with the creator, then moves to the declared end.
     */
    public static Object[] readTypedArray(Parcel parcel, int header, Parcelable.Creator creator) {
        int headerSize = readHeaderSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (headerSize == 0) {
            return null;
        }
        Object[] array = parcel.createTypedArray(creator);
        parcel.setDataPosition(dataPosition + headerSize);
        return array;
    }

    /**
     * List form of readTypedArray, with the same zero-size and skip handling.
     */
    public static ArrayList readTypedList(Parcel parcel, int header, Parcelable.Creator creator) {
        int headerSize = readHeaderSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (headerSize == 0) {
            return null;
        }
        ArrayList list = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(dataPosition + headerSize);
        return list;
    }

    /**
     * Passes only when the position equals end exactly; a position before or after it throws
     * ParcelException naming end.
     */
    public static void validateEndPosition(Parcel parcel, int end) {
        if (parcel.dataPosition() == end) {
            return;
        }
        throw new ParcelException(v9.w(end, "Overread allowed size end="), parcel);
    }

    /**
     * Same escaping as escapeByteString for another byte-string type: quote, apostrophe and
     * backslash escapes, letter escapes for 7 to 13, printable ASCII kept and three-digit octal
     * for the rest.
     */
    public static String escapeProtoBytes(androidx.datastore.preferences.protobuf.h_2 byteString) {
        StringBuilder sb = new StringBuilder(byteString.size());
        for (int i = 0; i < byteString.size(); i++) {
            byte value = byteString.g(i);
            if (value != 34) {
                if (value != 39) {
                    if (value != 92) {
                        switch (value) {
                            case 7:
                                sb.append("\\a");
                                break;
                            case 8:
                                sb.append("\\b");
                                break;
                            case 9:
                                sb.append("\\t");
                                break;
                            case 10:
                                sb.append("\\n");
                                break;
                            case 11:
                                sb.append("\\v");
                                break;
                            case 12:
                                sb.append("\\f");
                                break;
                            case 13:
                                sb.append("\\r");
                                break;
                            default:
                                if (value >= 32 && value <= 126) {
                                    sb.append((char) value);
                                    break;
                                } else {
                                    sb.append('\\');
                                    sb.append((char) (((value >>> 6) & 3) + 48));
                                    sb.append((char) (((value >>> 3) & 7) + 48));
                                    sb.append((char) ((value & 7) + 48));
                                    break;
                                }
                        }
                    } else {
                        sb.append("\\\\");
                    }
                } else {
                    sb.append("\\'");
                }
            } else {
                sb.append("\\\"");
            }
        }
        return sb.toString();
    }
}

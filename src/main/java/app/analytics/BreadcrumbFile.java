/*
 * Reads breadcrumbs out of a ring of fixed 512-byte slots that follows a header of magic chars in
 * a ByteBuffer. readAll treats count as the boundary between older and newer slots once the ring
 * has wrapped, so crumbs come back oldest first. toString prints a total followed by each crumb.
 */
package app.analytics;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;

public final class BreadcrumbFile {

    public static final char[] MAGIC_CHARS;
    public static final String MAGIC;
    public static final int HEADER_LENGTH;
    public static final int HEADER_BASE;
    public static final int COUNT_OFFSET;
    public static final int CRUMBS_OFFSET;
    public short count;
    public ByteBuffer buffer;
    public boolean wrapped;

    // Each breadcrumb occupies a fixed 512-byte slot after the header.
    public final Breadcrumb readCrumb(int n) {
        // With CRUMBS_OFFSET at 11, slot 2 starts at byte 2*512+11 = 1035; a slot holds an 8-byte
        // timestamp, a 4-byte char length, then that many 2-byte chars.
        int n2 = n * 512 + CRUMBS_OFFSET;
        ByteBuffer byteBuffer = this.buffer;
        ((Buffer) byteBuffer).position(n2);
        long l = byteBuffer.getLong();
        int n3 = byteBuffer.getInt();
        String message = ((Buffer) byteBuffer.asCharBuffer()).limit(n3).toString();
        Breadcrumb breadcrumb = new Breadcrumb();
        breadcrumb.message = message;
        breadcrumb.timestamp = l;
        return breadcrumb;
    }

    public final ArrayList readAll() {
        ArrayList arrayList = new ArrayList();
        if (this.buffer == null) return arrayList;
        boolean bl = this.wrapped;
        short s = this.count;
        // Once wrapped, slots count to 206 hold the oldest crumbs; with count 5 this reads slots 5
        // to 206, then 0 to 4, giving 207 entries.
        if (bl) {
            int n = s;
            while (n < 207) {
                arrayList.add(this.readCrumb(n));
                ++n;
            }
        }
        int n = 0;
        while (n < s) {
            arrayList.add(this.readCrumb(n));
            ++n;
        }
        return arrayList;
    }

    @Override
    public final synchronized String toString() {
        int n;
        if (this.buffer == null) {
            n = 0;
        } else {
            boolean bl = this.wrapped;
            // A wrapped ring is full, so the total is the slot count 207 rather than count.
            n = 207;
            if (!bl) {
                n = this.count;
            }
        }
        StringBuilder stringBuilder = new StringBuilder();
        String header = "Total number of breadcrumbs: " + n;
        stringBuilder.append(header + "\n");
        Iterator iterator = this.readAll().iterator();
        while (iterator.hasNext()) {
            stringBuilder.append(((Breadcrumb)iterator.next()).toString());
        }
        return stringBuilder.toString();
    }

    static {
        MAGIC_CHARS = new char[]{'F', 'C', 'B', 'M'};
        MAGIC = new String(MAGIC_CHARS);
        HEADER_LENGTH = MAGIC_CHARS.length * 2 + 105987;
        HEADER_BASE = MAGIC_CHARS.length * 2;
        COUNT_OFFSET = HEADER_BASE + 2;
        CRUMBS_OFFSET = HEADER_BASE + 3;
    }
}

/*
 * Wraps any non-null object as a Key. Its digest contribution is the object's toString text
 * encoded with Key.CHARSET. Equality and hash code delegate to the wrapped object, so two keys
 * holding equal objects match as map keys.
 */
package cache.key;

import com.google.android.gms.internal.measurement.NullChecks;

import java.security.MessageDigest;

import app.decode.Key;

public final class ObjectKey implements Key {
    public final Object value;

    public ObjectKey(Object object) {
        NullChecks.checkNotNull("Argument must not be null", object);
        this.value = object;
    }

    @Override
    public final void update(MessageDigest messageDigest) {
        // Digest bytes depend only on toString, so two objects with the same text give identical
        // digest input even if equals says they differ.
        messageDigest.update(this.value.toString().getBytes(Key.CHARSET));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ObjectKey) {
            return this.value.equals(((ObjectKey) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{object=" + this.value + '}';
    }
}

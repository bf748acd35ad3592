/*
 * A Key that adds no bytes to a digest, so mixing it into a hash leaves the digest unchanged;
 * EMPTY is a shared instance.
 */
package cache.key;

import java.security.MessageDigest;

import app.decode.Key;

public final class EmptySignature implements Key {
    public static final EmptySignature EMPTY = new EmptySignature();

    @Override
    public final void update(MessageDigest messageDigest) {
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}

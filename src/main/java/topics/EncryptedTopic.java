/*
 * Holds an encrypted topic with its key identifier and encapsulated key, and gives it value
 * semantics. equals and hashCode read the byte arrays by content, so instances built from equal
 * but separate arrays are equal and hash alike.
 */
package topics;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Objects;

import strings.StringHelpers;

import text.Charsets;

public final class EncryptedTopic {
    /** Encrypted topic */
    public final byte[] topic;

    /** Identifier of the key */
    public final String keyIdentifier;

    /** Encapsulated key */
    public final byte[] encapsulatedKey;

    public EncryptedTopic(byte[] topic, String keyIdentifier, byte[] encapsulatedKey) {
        this.topic = topic;
        this.keyIdentifier = keyIdentifier;
        this.encapsulatedKey = encapsulatedKey;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (!(o instanceof EncryptedTopic)) {
                return false;
            } else {
                EncryptedTopic other = (EncryptedTopic) o;
                // The arrays are compared element by element, unlike the reference check
                // Object.equals makes on arrays; the key identifier is compared by content.
                return Arrays.equals(topic, other.topic)
                        && this.keyIdentifier.contentEquals(other.keyIdentifier)
                        && Arrays.equals(encapsulatedKey, other.encapsulatedKey);
            }
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Arrays.hashCode(topic), this.keyIdentifier, Arrays.hashCode(encapsulatedKey));
    }

    @Override
    public final String toString() {
        // Both arrays are decoded as text in this charset, so bytes that are not valid text show
        // as replacement characters.
        Charset charset = Charsets.DEFAULT;
        return StringHelpers.concat("EncryptedTopic { ",
                ("EncryptedTopic=" + new String(topic, charset))
                + ", "
                + ("KeyIdentifier=" + keyIdentifier)
                + ", "
                + ("EncapsulatedKey=" + new String(encapsulatedKey, charset))
                + " }");
    }
}

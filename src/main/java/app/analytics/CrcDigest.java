/*
 * Adapts a CRC32 checksum to the MessageDigest API, so code that takes a MessageDigest gets a
 * 4-byte CRC, with each update and reset passed to one CRC32 instance.
 */
package app.analytics;

import java.security.MessageDigest;
import java.util.zip.CRC32;

public final class CrcDigest extends MessageDigest {
    public final CRC32 crc;

    public CrcDigest() {
        super("CRC");
        this.crc = new CRC32();
    }

    @Override // java.security.MessageDigestSpi
    public final byte[] engineDigest() {
        long value = this.crc.getValue();
        // Packs the low 32 bits of the checksum big-endian: a value of 0x12345678 gives the bytes
        // 0x12, 0x34, 0x56, 0x78.
        return new byte[]{(byte) ((value & (-16777216)) >> 24), (byte) ((16711680 & value) >> 16), (byte) ((65280 & value) >> 8), (byte) (value & 255)};
    }

    @Override // java.security.MessageDigestSpi
    public final void engineReset() {
        this.crc.reset();
    }

    @Override // java.security.MessageDigestSpi
    public final void engineUpdate(byte input) {
        this.crc.update(input);
    }

    @Override // java.security.MessageDigestSpi
    public final void engineUpdate(byte[] bytes, int offset, int length) {
        this.crc.update(bytes, offset, length);
    }
}

/*
 * Immutable value holding an installation token with its expiration and creation timestamps;
 * equality and hashing use all three fields.
 */
package app.installations;

import app.analytics.MiscHelpers;

public final class InstallationTokenResult {
    public final String token;
    public final long tokenExpirationTimestamp;
    public final long tokenCreationTimestamp;

    /**
     * Arguments come in the order expiration, creation, token, not the field order; token must be
     * non-null, since equals and hashCode call methods on it.
     */
    public InstallationTokenResult(long tokenExpirationTimestamp, long tokenCreationTimestamp, String token) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.tokenCreationTimestamp = tokenCreationTimestamp;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof InstallationTokenResult) {
            InstallationTokenResult other = (InstallationTokenResult) o;
            String otherToken = other.token;
            if (token.equals(otherToken) && tokenExpirationTimestamp == other.tokenExpirationTimestamp
                    && tokenCreationTimestamp == other.tokenCreationTimestamp) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each long is folded to an int by XOR of its high and low 32 bits, e.g. 0x100000005 gives
        // 5 ^ 1 = 4, and fields are mixed with the multiplier 1000003, which 0xf4243 also equals.
        int i = (token.hashCode() ^ 0xf4243) * 1000003;
        long expiration = this.tokenExpirationTimestamp;
        long creation = this.tokenCreationTimestamp;
        return (i ^ (int) (expiration ^ expiration >>> 32)) * 1000003 ^ (int) (creation ^ creation >>> 32);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("InstallationTokenResult{token=").append(token)
                .append(", tokenExpirationTimestamp=").append(tokenExpirationTimestamp).append(", tokenCreationTimestamp=");
        return MiscHelpers.appendAndBuild(tokenCreationTimestamp, "}", builder);
    }
}

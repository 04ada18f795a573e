/*
 * Immutable value describing what an inline web view should load: the URL plus an optional access
 * token, user-agent choice, container type, device id and refresh behaviour. The constructor takes
 * a bit mask that swaps chosen arguments for their defaults, and equals, hashCode and toString
 * cover all eight fields.
 */
package app.plugin;

import app.bookmarks.ConfigUtils;
import enums.EnumOrdinals;

import java.util.Objects;

public final class InlinePluginParams {
    public final String url;
    public final String accessToken;
    public final boolean useCustomUserAgent;
    /**
     * Browser type value; 0 means unset and is what the constructor stores when bit 8 is set.
     */
    public final int container;
    public final boolean sendUdid;
    public final String udid;
    public final boolean refreshOnFocus;
    /**
     * The constructor always sets this to false.
     */
    public final boolean forceReload;

    @Override
    public final String toString() {
        // The container prints through ConfigUtils.browserTypeName rather than as its raw int.
        return new StringBuilder("InlinePluginParams(url=").append(url).append(", accessToken=").append((Object) accessToken)
                .append(", useCustomUserAgent=").append(useCustomUserAgent).append(", container=")
                .append(ConfigUtils.browserTypeName(container)).append(", sendUdid=").append(sendUdid)
                .append(", udid=").append((Object) udid).append(", refreshOnFocus=").append(refreshOnFocus)
                .append(", forceReload=").append(forceReload).append(')').toString();
    }

    /**
     * Each set bit of {@code defaults} replaces the matching argument (accessToken = 2, useCustomUserAgent = 4,
     * container = 8, sendUdid = 0x10, udid = 0x20, refreshOnFocus = 0x40) with its default value.
     */
    public InlinePluginParams(String url, String accessToken, boolean useCustomUserAgent, int container,
            boolean sendUdid, String udid, boolean refreshOnFocus, int defaults) {
        // Example: defaults 142 is 0x80|0x08|0x04|0x02, so accessToken becomes null,
        // useCustomUserAgent false and container 0, while url, sendUdid, udid and refreshOnFocus
        // keep the passed values; no bit covers url.
        String token = (defaults & 2) != 0 ? null : accessToken;
        boolean customUserAgent = (defaults & 4) != 0 ? false : useCustomUserAgent;
        int containerType = (defaults & 8) != 0 ? 0 : container;
        boolean udidWanted = (defaults & 0x10) != 0 ? false : sendUdid;
        String deviceId = (defaults & 0x20) != 0 ? null : udid;
        boolean refresh = (defaults & 0x40) != 0 ? false : refreshOnFocus;
        this.url = url;
        this.accessToken = token;
        this.useCustomUserAgent = customUserAgent;
        this.container = containerType;
        this.sendUdid = udidWanted;
        this.udid = deviceId;
        this.refreshOnFocus = refresh;
        this.forceReload = false;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Fields are compared in declaration order; the strings use null-safe Objects.equals.
        if (!(o instanceof InlinePluginParams)) {
            return false;
        }
        InlinePluginParams other = (InlinePluginParams) o;
        if (!Objects.equals(url, other.url)) {
            return false;
        }
        if (!Objects.equals(accessToken, other.accessToken)) {
            return false;
        }
        if (useCustomUserAgent != other.useCustomUserAgent) {
            return false;
        }
        if (container != other.container) {
            return false;
        }
        if (sendUdid != other.sendUdid) {
            return false;
        }
        if (!Objects.equals(udid, other.udid)) {
            return false;
        }
        if (refreshOnFocus != other.refreshOnFocus) {
            return false;
        }
        return forceReload == other.forceReload;
    }

    @Override
    public final int hashCode() {
        // Folds each field into a running total multiplied by 31; the container contributes its
        // EnumOrdinals ordinal, or 0 when unset, so equal container ints always give equal hashes.
        int result = url.hashCode() * 31;
        result = (result + (accessToken == null ? 0 : accessToken.hashCode())) * 31;
        result = (result + (useCustomUserAgent ? 1 : 0)) * 31;
        result = (result + (container == 0 ? 0 : EnumOrdinals.ordinal(container))) * 31;
        result = (result + (sendUdid ? 1 : 0)) * 31;
        result = (result + (udid != null ? udid.hashCode() : 0)) * 31;
        result = (result + (refreshOnFocus ? 1 : 0)) * 31;
        return result + (forceReload ? 1 : 0);
    }
}

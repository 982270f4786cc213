package com.cm.wechatgroup;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.regex.Pattern;

/**
 * On a device only a literal address is numeric; Robolectric resolves host names here, which
 * would make the OSS SDK treat "localhost" as an IP address and drop its Host header.
 */
@Implements(android.net.InetAddresses.class)
public class ShadowInetAddresses {
    private static final Pattern LITERAL = Pattern.compile("[0-9.]+|.*:.*");

    @Implementation
    protected static boolean isNumericAddress(String address) {
        return LITERAL.matcher(address).matches();
    }
}

package com.ixdalia.utils;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.util.UUID;

/**
 * Device identity, the desktop browser and URL helpers.
 */
public class CommonUtils {

    private static CommonUtils ourInstance;

    public static CommonUtils getInstance() {
        if (ourInstance == null) {
            ourInstance = new CommonUtils();
        }
        return ourInstance;
    }

    /**
     * An id of this machine and user, the same on every start.
     */
    public String getDeviceId() {
        String device = System.getProperty("user.name") + "@" + System.getProperty("os.name")
                + "@" + System.getProperty("user.home");
        // nameUUIDFromBytes gives a name-based UUID, so the same three properties always give the
        // same id. getBytes uses the platform charset.
        return UUID.nameUUIDFromBytes(device.getBytes()).toString();
    }

    /**
     * Opens the address in the desktop browser where the desktop supports it.
     */
    public static void openWebpage(URI uri) {
        // Without browse support the call does nothing and reports nothing.
        if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
            try {
                Desktop.getDesktop().browse(uri);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The URL without its query string.
     */
    public static String getUrlWithoutParameters(String url) {
        int index = url.indexOf('?');
        // For example, a/b?x=1 gives a/b; a URL with no ? comes back unchanged.
        return index < 0 ? url : url.substring(0, index);
    }
}

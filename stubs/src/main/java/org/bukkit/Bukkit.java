// Stand-in of the Bukkit API: only what the gkick plug-ins call.
package org.bukkit;

public final class Bukkit {
    static Server server;

    /** The running server, which the server stand-in sets when it starts. */
    public static Server getServer() {
        return server;
    }
}

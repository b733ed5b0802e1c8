// Stand-in of the Bukkit API: only what the gkick plug-ins call.
package org.bukkit.event;

public @interface EventHandler {
}

// Stand-in of the Bukkit API: only what the gkick plug-ins call.
package org.bukkit.entity;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    private final Server server;

    public Player(Server server, String name) {
        super(name, false);
        this.server = server;
    }

    /** Takes the player offline with the reason; a player who is offline already is left alone. */
    public void kickPlayer(String message) {
        if (server.quit(this)) {
            sendMessage("kicked: " + message);
        }
    }

    public void setBanned(boolean banned) {
        server.setBanned(getName(), banned);
        sendMessage("banned: " + banned);
    }
}

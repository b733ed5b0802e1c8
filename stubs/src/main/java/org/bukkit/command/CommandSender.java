// Stand-in of the Bukkit API: only what the gkick plug-ins call.
package org.bukkit.command;

public class CommandSender {
    private final String name;
    private final boolean op;

    public CommandSender(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public String getName() {
        return name;
    }

    /** Prints the message with the name of whoever receives it. */
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    /** An operator, such as the console, has every permission, and nobody else has any. */
    public boolean hasPermission(String permission) {
        return op;
    }
}

// Stand-in of the Bukkit API: only what the gkick plug-ins call.
package org.bukkit.command;

public class Command {
    private final String name;

    public Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

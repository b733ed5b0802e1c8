// Stand-in of the Bukkit API: only what the gkick plug-ins call, and init, by which the server
// stand-in hands a loaded plug-in its server and data folder.
package org.bukkit.plugin.java;

import java.io.File;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    private Server server;
    private File dataFolder;
    private FileConfiguration config;

    public final void init(Server server, File dataFolder) {
        this.server = server;
        this.dataFolder = dataFolder;
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    public Server getServer() {
        return server;
    }

    /** The data folder's config.yml, loaded on first use. */
    public FileConfiguration getConfig() {
        if (config == null) {
            config = new FileConfiguration(dataFolder.toPath().resolve("config.yml"));
        }
        return config;
    }

    public void saveConfig() {
        getConfig().save();
    }
}

/*
 * Handles the gkick command as an escalating punishment: the online player named in the first
 * argument is warned on the first use, kicked on the second, and kicked again on each later use.
 * Each player's level is kept in the plugin config under their name and saved right after it
 * changes, so it survives a server restart. The stored value goes from absent to 1 to 2, and the
 * sender is told each outcome.
 */
package me.bukkit.gkick;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {
  /**
   * Every path returns true, so Bukkit never prints the command's usage text, even for missing
   * arguments.
   */
  public boolean onCommand(final CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (cmd.getName().equalsIgnoreCase("gkick")) {
            if (!sender.hasPermission("gkick.use")) {
                sender.sendMessage( ChatColor.DARK_RED + "You do not have permission!");
                return true;
            }
        
           final Player target;
            // Two arguments are the minimum, so a reason of at least one word is mandatory.
            if (args.length < 2) {
            	sender.sendMessage( ChatColor.DARK_GRAY + "[" + ChatColor.DARK_RED + "gKick"+ ChatColor.DARK_GRAY +"] " + ChatColor.LIGHT_PURPLE +  "/gkick " + ChatColor.DARK_AQUA + "<player> " + ChatColor.RED + "<reason>");
                return true;
            }
         // Bukkit's getPlayer looks only at online players, so a null result covers both offline
         // and unknown names.
         target = (Bukkit.getServer().getPlayer(args[0]));
            if (target == null) {
                sender.sendMessage( ChatColor.DARK_GRAY + "[" + ChatColor.DARK_RED + "gKick"+ ChatColor.DARK_GRAY +"] " + ChatColor.DARK_AQUA +  "You cannot kick offline players!");
                return true;
    	
            }
          String msg = ""; // define the reason variable
            
        

            // Join the remaining arguments into the reason text
            for(int i = 1; i < args.length; i++) {
            	// Each word gets a trailing space, so the arguments "Steve spam chat" give msg
            	// "spam chat " with a final space.
            	msg += args[i] + " ";
                
            }
            
           
      
            Object level = this.getConfig().get(target.getName());
            // Look up the player's punishment level by name. If not found, assume first offence.
            if (level == null) {
                target.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "Warned by: " +ChatColor.DARK_AQUA + "" + ChatColor.BOLD + sender.getName() + "" + ChatColor.DARK_RED + ""+ChatColor.BOLD+" Reason: " + ChatColor.RED + "" +ChatColor.BOLD+msg);
                sender.sendMessage( ChatColor.DARK_GRAY + "[" + ChatColor.DARK_RED + "gKick" + ChatColor.DARK_GRAY + "] " + ChatColor.DARK_AQUA + "" + ChatColor.BOLD + target.getName() + ChatColor.RED + "" +ChatColor.BOLD+" has been warned");
                sender.sendMessage( ChatColor.DARK_GRAY + "("+ ChatColor.DARK_RED +"First time being punished"+ ChatColor.DARK_GRAY +")");
                // Storing 1 here sends the next gkick on this player into the first kick branch.
                this.getConfig().set(target.getName(), 1);
                this.saveConfig();
              
               
 
                return true;
            }
            // If the player has been punished before
            int l = Integer.parseInt(level.toString());
            
            // A stored value other than 1 or 2 matches neither branch, so the command ends without
            // any message.
            if (l == 1)
            {
                target.kickPlayer(ChatColor.DARK_RED + "" + ChatColor.BOLD + "You have been Kicked by: " + ChatColor.DARK_AQUA + "" + ChatColor.BOLD + sender.getName() + ""+ChatColor.DARK_RED + "" + ChatColor.BOLD + " Reason: " + ChatColor.RED  + ""+ChatColor.BOLD+msg);
                sender.sendMessage( ChatColor.DARK_GRAY + "[" + ChatColor.DARK_RED + "gKick" + ChatColor.DARK_GRAY + "] " + ChatColor.DARK_AQUA + ""+ChatColor.BOLD+target.getName() + ChatColor.RED + ""+ChatColor.BOLD +" has been kicked");
                sender.sendMessage( ChatColor.DARK_GRAY + "(" + ChatColor.DARK_RED + "Max Kicks" + ChatColor.DARK_GRAY +")");
                // Raising the level to 2 sends all later uses to the final branch, which never
                // changes the value again.
                this.getConfig().set(target.getName(), 2);
                this.saveConfig(); 
                return true;
               
            }
            if (l == 2) // Punished at the highest level already
            {
            	
                target.kickPlayer(ChatColor.DARK_RED+""+ChatColor.BOLD+"You have been kicked by: " + ChatColor.DARK_AQUA + ""+ChatColor.BOLD+ sender.getName() + "" + ChatColor.DARK_RED + ""+ChatColor.BOLD+" Reason: " + ChatColor.RED + ""+ChatColor.BOLD+msg);
                sender.sendMessage( ChatColor.DARK_GRAY + "[" + ChatColor.DARK_RED + "Warnings" + ChatColor.DARK_GRAY + "] " + ChatColor.DARK_AQUA + ""+ChatColor.BOLD+target.getName() + ChatColor.RED +""+ChatColor.BOLD + " has been kicked");
                sender.sendMessage( ChatColor.DARK_GRAY + "("+ ChatColor.DARK_RED +"Kicked for Max Punishments"+ ChatColor.DARK_GRAY +")");
                // The task runs on the main server thread after 100 ticks, about five seconds at
                // the normal 20 ticks per second. target is final so the anonymous Runnable can
                // capture it.
                getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable()
                {
                public void run()
                {
                	target.setBanned(false);
                }
                }, 100L);
                
               
 
                return true;
            }
           
            
            
          
        }
        // Reached for commands other than gkick and for stored levels that match no branch.
        return true;
    }
}

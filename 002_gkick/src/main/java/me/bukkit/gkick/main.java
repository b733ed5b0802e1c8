/*
 * Implements a /gkick command that kicks an online player and escalates with each repeat. The
 * handler checks permission, argument count and that the target is online, then joins the reason
 * words and reads the target's stored kick count from the plugin config. A first kick stores 1,
 * and a second stores 2 with a final-warning notice. A third sends a ban message and schedules a
 * delayed task that bans and kicks the player again. Counts are written back with saveConfig so
 * they survive between kicks.
 */
package me.bukkit.gkick;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin{
	
	/**
	 * Every path returns true, so Bukkit never falls back to printing the command's registered
	 * usage text, even on bad input.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
	    if(cmd.getName().equalsIgnoreCase("gkick")){
	        if(!(sender.hasPermission("gkick.use"))) {
	            sender.sendMessage(ChatColor.DARK_RED + "You do not have permission!");
	            return true;
	        }
	        // A player name plus at least one reason word is required; "/gkick Steve" alone only
	        // gets the usage line back.
	        if (args.length < 2) {
	            sender.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.DARK_RED + "Global Kicks" + ChatColor.DARK_GRAY + "] " + ChatColor.LIGHT_PURPLE + "/gkick " + ChatColor.DARK_AQUA  + "<player> " + ChatColor.RED + "<reason>");
	            return true;
	        }
	        // The name is resolved through the server, and a null result means no online player
	        // matched it.
	        final Player target = Bukkit.getServer().getPlayer(args[0]);
		    if (target == null) {
		    	sender.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.DARK_RED + "Global Kicks" + ChatColor.DARK_GRAY + "] " + ChatColor.DARK_AQUA + "You cannot kick offline players!");
		    	return true;
		    }
	        String msg = "";
            // Each word after the name gets a trailing space, so args "Steve spam chat" give the
            // reason "spam chat " in both the kick screen and the sender's message.
            for (int i = 1; i < args.length; i++) {
              msg = msg + args[i] + " ";
            }
            // The config keeps each player's kick count under their name
            Object level = getConfig().get(target.getName());
            if(level == null){
            	target.kickPlayer(ChatColor.DARK_RED + "" + ChatColor.BOLD + "You have been kicked by: " + ChatColor.DARK_AQUA + ChatColor.BOLD + sender.getName()
            			+ ChatColor.DARK_RED + ChatColor.BOLD + " Reason: " + ChatColor.RED + ChatColor.BOLD + msg);
            	sender.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.DARK_RED + "Global Kicks" + ChatColor.DARK_GRAY + "] " + ChatColor.DARK_AQUA + ChatColor.BOLD + target.getName() + ChatColor.RED + ChatColor.BOLD + " has been kicked");
            	sender.sendMessage(ChatColor.DARK_GRAY + "(" + ChatColor.DARK_RED + "Player kicked for: " + ChatColor.RED + msg + ChatColor.DARK_GRAY + ")");
            	getConfig().set(target.getName(), 1);
                saveConfig();
                return true;
            } else{
            // The stored value is parsed from its string form, so a non-numeric entry throws
            // NumberFormatException here. A count other than 1 or 2 matches neither branch and
            // only reaches the final return.
            int l = Integer.parseInt(level.toString());
            if(l == 1){
            	target.kickPlayer(ChatColor.DARK_RED + "" + ChatColor.BOLD + "You have been Kicked by: " + ChatColor.DARK_AQUA + ChatColor.BOLD + sender.getName()
            			+ ChatColor.DARK_RED + ChatColor.BOLD + " Reason: " + ChatColor.RED + ChatColor.BOLD + msg + ChatColor.LIGHT_PURPLE+ "You are on your final warning!");
            	sender.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.DARK_RED + "Global Kicks" + ChatColor.DARK_GRAY + "] " + ChatColor.DARK_AQUA + ChatColor.BOLD + target.getName() + ChatColor.RED + ChatColor.BOLD + " has been kicked");
            	sender.sendMessage(ChatColor.DARK_GRAY + "(" + ChatColor.DARK_RED + "Player is on Final Warning!" + ChatColor.DARK_GRAY + ")");
            	getConfig().set(target.getName(), 2);
                saveConfig();
                return true;
            }
            // This branch writes no new count, so the entry stays at 2.
            if(l == 2){
            	target.kickPlayer(ChatColor.DARK_RED + "" + ChatColor.BOLD + "You have been banned by: " + ChatColor.DARK_AQUA + ChatColor.BOLD + sender.getName()
            			+ ChatColor.DARK_RED + ChatColor.BOLD + " Reason: " + ChatColor.RED + ChatColor.BOLD+ "Maximum Kicks");
            	sender.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.DARK_RED + "Global Kicks" + ChatColor.DARK_GRAY + "] " + ChatColor.DARK_AQUA + ChatColor.BOLD + target.getName() + ChatColor.RED + ChatColor.BOLD + " has been banned");
            	sender.sendMessage(ChatColor.DARK_GRAY + "(" + ChatColor.DARK_RED + "Banned for Maximum Kicks" + ChatColor.DARK_GRAY + ")");
                // The delay is 100 server ticks, about five seconds at the normal 20 ticks per
                // second. The task runs on the main thread and uses the target and sender captured
                // as finals.
                Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {                                 
                    @Override
                    @EventHandler
					public void run() {
                    target.setBanned(true);
                    target.kickPlayer(ChatColor.DARK_RED + "" + ChatColor.BOLD + "You have been banned by: " + ChatColor.DARK_AQUA + ChatColor.BOLD + sender.getName()
    		            	+ ChatColor.DARK_RED + ChatColor.BOLD + " Reason: " + ChatColor.RED + ChatColor.BOLD+ "Maximum Kicks");
                    }
                }, 100L);
            }
		}
		return true;
	    }
	    return true;}
}

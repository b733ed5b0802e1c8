// Stand-in of the Bukkit API: only the colours that the gkick plug-ins use.
package org.bukkit;

public enum ChatColor {
    DARK_AQUA('3'), DARK_RED('4'), DARK_GRAY('8'), RED('c'), LIGHT_PURPLE('d'), BOLD('l');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    /** The section sign and the colour code, as chat shows it. */
    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}

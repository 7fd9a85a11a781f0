// Stand-in for the Bukkit API, not the real one.
package org.bukkit;

public enum ChatColor {
    YELLOW('e'), GREEN('a');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    // Joined to a string, a colour becomes its "§" code.
    @Override
    public String toString() {
        return "§" + code;
    }
}

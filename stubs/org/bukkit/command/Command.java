// Stand-in for the Bukkit API, not the real one.
package org.bukkit.command;

public class Command {
    private final String name;
    private CommandExecutor executor;

    public Command(String name) {
        this.name = name;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    // As Bukkit does, a command that was not handled shows its usage line.
    public void execute(CommandSender sender, String[] args) {
        // With no executor set this throws, whereas a Bukkit plugin command falls back to its
        // plugin.
        if (!executor.onCommand(sender, this, name, args)) {
            sender.sendMessage("/" + name);
        }
    }
}

// Stand-in for Bukkit's Command: BotChat only names the type.
package org.bukkit.command;

public class Command {}

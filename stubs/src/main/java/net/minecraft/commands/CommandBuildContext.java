// Stand-in for the game's CommandBuildContext.
package net.minecraft.commands;

public class CommandBuildContext {
}

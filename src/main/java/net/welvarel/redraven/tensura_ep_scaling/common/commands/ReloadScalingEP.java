/*
 * Registers the reloadScalingEP command for sources with permission level 2 or higher. Running it
 * clears ScaleHandler's item map and rebuilds it from the server's current resources.
 */
package net.welvarel.redraven.tensura_ep_scaling.common.commands;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.welvarel.redraven.tensura_ep_scaling.common.scaling.ScaleHandler;

public class ReloadScalingEP {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext context, Commands.CommandSelection selection) {
        dispatcher.register(Commands.literal("reloadScalingEP").requires(source -> source.hasPermission(2)).executes(ctx -> {
            return execute(ctx.getSource());
        }));
    }

    public static int execute(CommandSourceStack source) {
        ScaleHandler.reload(source.getServer());
        // Brigadier treats the returned int as the command's result count; 1 signals success.
        return 1;
    }
}

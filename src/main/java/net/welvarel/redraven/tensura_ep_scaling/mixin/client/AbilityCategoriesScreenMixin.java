/*
 * Hooks the construction of the buttons that the ability screen builds while adding its skill
 * categories, giving this mod its own point in that setup. The redirect passes every argument
 * through unchanged, so each button matches the one the screen would have made itself.
 */
package net.welvarel.redraven.tensura_ep_scaling.mixin.client;

import io.github.manasmods.tensura.client.screen.AbilityCategoriesScreen;
import io.github.manasmods.tensura.client.screen.widgets.SimpleButton;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(AbilityCategoriesScreen.class)
public class AbilityCategoriesScreenMixin {
    /**
     * The target descriptor has to match the SimpleButton constructor signature exactly, or the
     * redirect will not apply.
     */
    @Redirect(
        method = "addSkillCategories()V",
        at = @At(
            value = "NEW",
            target = "(IIIILnet/minecraft/resources/ResourceLocation;Lnet/minecraft/network/chat/Component;Lnet/minecraft/network/chat/Component;Lnet/minecraft/client/gui/components/Button$OnPress;)Lio/github/manasmods/tensura/client/screen/widgets/SimpleButton;"
        )
    )
    private SimpleButton onAddSkillCategories(int x, int y, int width, int height, ResourceLocation texture, Component text, Component tooltip, Button.OnPress onPress) {
        // Arguments arrive in constructor order: position, size, texture, label, tooltip, then
        // click handler.
        return new SimpleButton(x, y, width, height, texture, text, tooltip, onPress);
    }
}

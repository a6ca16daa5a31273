// Stand-in for Tensura's SimpleButton, a screen widget: nothing is drawn here.
package io.github.manasmods.tensura.client.screen.widgets;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class SimpleButton extends Button {
    public SimpleButton(int x, int y, int width, int height, ResourceLocation texture, Component text, Component tooltip, Button.OnPress onPress) {
    }
}

// Stand-in for the game's Button: its press callback alone.
package net.minecraft.client.gui.components;

public class Button {
    public interface OnPress {
        void onPress(Button button);
    }
}

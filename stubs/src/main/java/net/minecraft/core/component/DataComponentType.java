// Stand-in for the game's DataComponentType: the key of a value kept on a stack.
package net.minecraft.core.component;

/**
 * Records are equal by name; the game's component types compare by identity.
 */
public record DataComponentType<T>(String name) {
    @Override
    public String toString() { return name; }
}

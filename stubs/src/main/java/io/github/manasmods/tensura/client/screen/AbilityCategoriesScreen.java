// Stand-in for Tensura's ability categories screen, the mixin's target: nothing is drawn here.
package io.github.manasmods.tensura.client.screen;

import io.github.manasmods.tensura.client.screen.widgets.SimpleButton;

public class AbilityCategoriesScreen {
    private void addSkillCategories() {
        new SimpleButton(0, 0, 20, 20, null, null, null, button -> {});
    }
}

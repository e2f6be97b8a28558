/*
 * Generates a basic item model under the cobbleminers namespace for each entry in Content.items.
 * Only items declared before data generation runs get a model.
 */
package valvanix.cobbleminers.content

import net.minecraft.data.PackOutput
import net.neoforged.neoforge.client.model.generators.ItemModelProvider
import net.neoforged.neoforge.common.data.ExistingFileHelper

class ContentItemModelProvider(
    output: PackOutput,
    existingFileHelper: ExistingFileHelper
) : ItemModelProvider(output, "cobbleminers", existingFileHelper) {

    override fun registerModels() {
        for (content in Content.items) {
            basicItem(modLoc(content.id))
        }
    }
}

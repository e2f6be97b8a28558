/*
 * Adds the mod's data providers when data generation gathers them. Item models are added only when
 * client data is included, and recipes and archeology loot tables only when server data is
 * included. All three write to the same pack output, and both server providers share the event's
 * registry lookup future.
 */
package valvanix.cobbleminers.content

import net.neoforged.bus.api.SubscribeEvent
import net.neoforged.neoforge.data.event.GatherDataEvent
import valvanix.cobbleminers.content.datagen.ArcheologyLootTableProvider

object ContentDataGenerators {

    @SubscribeEvent
    fun gatherData(event: GatherDataEvent) {
        val generator = event.generator
        val output = generator.packOutput
        val existingFileHelper = event.existingFileHelper

        generator.addProvider(
            event.includeClient(),
            ContentItemModelProvider(output, existingFileHelper)
        )
        generator.addProvider(
            event.includeServer(),
            ContentRecipeProvider(output, event.lookupProvider)
        )
        generator.addProvider(
            event.includeServer(),
            ArcheologyLootTableProvider(output, event.lookupProvider)
        )
    }
}

/*
 * Sets up the mod when the loader constructs it. It registers the data generator handler on the
 * mod event bus, initializes the items, integrations and archeology loot, and hands the item
 * registry to the mod bus. It then subscribes itself to the game event bus so that a reload
 * listener is added on each data reload.
 */
package valvanix.cobbleminers;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddReloadListenerEvent;

import valvanix.cobbleminers.archeology.ArcheologyBlockReloadListener;
import valvanix.cobbleminers.content.ContentDataGenerators;
import valvanix.cobbleminers.content.ContentRegistry;
import valvanix.cobbleminers.content.ModItems;
import valvanix.cobbleminers.content.archeology.loot.ArcheologyLoots;
import valvanix.cobbleminers.content.integration.AllTheModiumIntegration;
import valvanix.cobbleminers.content.integration.AllTheOresIntegration;

@Mod("cobbleminers")
public class CobbleMiners {
    public CobbleMiners(IEventBus modBus) {
        modBus.register(ContentDataGenerators.INSTANCE);
        ModItems.INSTANCE.initialize();
        AllTheModiumIntegration.INSTANCE.register();
        AllTheOresIntegration.INSTANCE.register();
        ArcheologyLoots.INSTANCE.register();
        ContentRegistry.INSTANCE.registerItems();
        ContentRegistry.INSTANCE.getITEMS().register(modBus);

        // Registering the instance rather than the class is what lets the non-static
        // onAddReloadListener receive events.
        NeoForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onAddReloadListener(AddReloadListenerEvent event) {
        event.addListener(new ArcheologyBlockReloadListener());
    }

}

/*
 * Generates crafting and cooking recipes for six materials: copper, iron, gold, diamond, netherite
 * and emerald. register first looks up each material's fragment item and raw item in Content.items
 * by id. It then passes them to RecipeBuilder: a 2x2 shaped craft turns four fragments into one
 * raw item, and furnace and blast-furnace recipes turn that raw item into the matching vanilla
 * item. Content's items must already be registered, with their Minecraft items attached, before
 * register runs.
 */
package valvanix.cobbleminers.content.recipes

import net.minecraft.data.recipes.RecipeOutput
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.Items
import valvanix.cobbleminers.content.Content

/**
 * Holds no state; register reads Content.items again on every call.
 */
object ContentRecipes {
    /**
     * Writes eighteen recipes per call into the caller's output: six shaped, six smelting and six
     * blasting, each with its own id under the cobbleminers namespace.
     */
    fun register(recipeOutput: RecipeOutput) {

        // Each lookup can fail in two ways. first throws NoSuchElementException if no entry has
        // the id, and error throws IllegalStateException if the chain yields null. Either way
        // generation stops before any recipe is written.
        val copperFragment = Content.items.first { it.id == "copper_fragment" }.minecraftItem?.get()
            ?: error("copper_fragment não foi registrado")
        // The raw item is the output of the fragment craft below and the input of both copper
        // cooking recipes, so one lookup serves three recipes.
        val rawCopperIngot = Content.items.first { it.id == "raw_copper_ingot" }.minecraftItem?.get()
            ?: error("raw_copper_ingot não foi registrado")

        // Ids must match, character for character, the strings Content used when it registered the
        // items.
        val ironFragment = Content.items.first { it.id == "iron_fragment" }.minecraftItem?.get()
            ?: error("iron_fragment não foi registrado")
        val rawIronIngot = Content.items.first { it.id == "raw_iron_ingot" }.minecraftItem?.get()
            ?: error("raw_iron_ingot não foi registrado")

        val goldFragment = Content.items.first { it.id == "gold_fragment" }.minecraftItem?.get()
            ?: error("gold_fragment não foi registrado")
        val rawGoldIngot = Content.items.first { it.id == "raw_gold_ingot" }.minecraftItem?.get()
            ?: error("raw_gold_ingot não foi registrado")

        val diamondFragment = Content.items.first { it.id == "diamond_fragment" }.minecraftItem?.get()
            ?: error("diamond_fragment não foi registrado")
        // The diamond and emerald raw items have no _ingot suffix, and their recipe paths follow
        // the same pattern, such as diamond_from_raw_diamond.
        val rawDiamond = Content.items.first { it.id == "raw_diamond" }.minecraftItem?.get()
            ?: error("raw_diamond não foi registrado")

        val netheriteFragment = Content.items.first { it.id == "netherite_fragment" }.minecraftItem?.get()
            ?: error("netherite_fragment não foi registrado")
        val rawNetheriteIngot = Content.items.first { it.id == "raw_netherite_ingot" }.minecraftItem?.get()
            ?: error("raw_netherite_ingot não foi registrado")

        val emeraldFragment = Content.items.first { it.id == "emerald_fragment" }.minecraftItem?.get()
            ?: error("emerald_fragment não foi registrado")
        // Worked example for any material: eight fragments make two 2x2 crafts, giving two raw
        // items, which cook into two vanilla items for 1.4 experience in total.
        val rawEmerald = Content.items.first { it.id == "raw_emerald" }.minecraftItem?.get()
            ?: error("raw_emerald não foi registrado")

        //Craftar o raw_copper com os fragment de cobre
        RecipeBuilder.shaped(
            recipeOutput,
            rawCopperIngot,
            1,
            ResourceLocation.fromNamespaceAndPath("cobbleminers", "raw_copper_ingot"),
            listOf(
                "FF",
                "FF"
            ),
            mapOf('F' to copperFragment),
            copperFragment
        )
        //Craftar o raw_iron com os fragment de iron
        RecipeBuilder.shaped(
            recipeOutput,
            rawIronIngot,
            1,
            ResourceLocation.fromNamespaceAndPath("cobbleminers", "raw_iron_ingot"),
            listOf(
                "FF",
                "FF"
            ),
            mapOf('F' to ironFragment),
            ironFragment
        )
        //Craftar o raw_gold com os fragment de gold
        RecipeBuilder.shaped(
            recipeOutput,
            rawGoldIngot,
            1,
            ResourceLocation.fromNamespaceAndPath("cobbleminers", "raw_gold_ingot"),
            listOf(
                "FF",
                "FF"
            ),
            mapOf('F' to goldFragment),
            goldFragment
        )
        //Craftar o raw_diamond com os fragment de diamond
        RecipeBuilder.shaped(
            recipeOutput,
            rawDiamond,
            1,
            ResourceLocation.fromNamespaceAndPath("cobbleminers", "raw_diamond"),
            listOf(
                "FF",
                "FF"
            ),
            mapOf('F' to diamondFragment),
            diamondFragment
        )
        //Craftar o raw_netherite com os fragment de netherite
        RecipeBuilder.shaped(
            recipeOutput,
            rawNetheriteIngot,
            1,
            ResourceLocation.fromNamespaceAndPath("cobbleminers", "raw_netherite_ingot"),
            listOf(
                "FF",
                "FF"
            ),
            mapOf('F' to netheriteFragment),
            netheriteFragment
        )
        //Craftar o raw_emerald com os fragment de emerald
        RecipeBuilder.shaped(
            recipeOutput,
            rawEmerald,
            1,
            ResourceLocation.fromNamespaceAndPath("cobbleminers", "raw_emerald"),
            listOf(
                "FF",
                "FF"
            ),
            mapOf('F' to emeraldFragment),
            emeraldFragment
        )

        //Fornalha para converter o raw em barra de Cobre
        RecipeBuilder.smelting(
            recipeOutput,
            rawCopperIngot,
            Items.COPPER_INGOT,
            1,
            ResourceLocation.fromNamespaceAndPath("cobbleminers", "copper_ingot_from_raw_copper_ingot"),
            0.7f,
            200
        )
        // This call passes no cook time, so RecipeBuilder.blasting sets the duration. The
        // _blasting suffix keeps its id apart from the smelting id with the same stem.
        RecipeBuilder.blasting(
            recipeOutput,
            rawCopperIngot,
            Items.COPPER_INGOT,
            1,
            ResourceLocation.fromNamespaceAndPath("cobbleminers", "copper_ingot_from_raw_copper_ingot_blasting"),
            0.7f
        )
        //Fornalha para converter o raw em barra de Ferro
        RecipeBuilder.smelting(
            recipeOutput,
            rawIronIngot,
            Items.IRON_INGOT,
            1,
            ResourceLocation.fromNamespaceAndPath("cobbleminers", "iron_ingot_from_raw_iron_ingot"),
            0.7f,
            200
        )
        // Gives the same 0.7 experience and single output as the iron smelting recipe, so either
        // furnace yields the same result.
        RecipeBuilder.blasting(
            recipeOutput,
            rawIronIngot,
            Items.IRON_INGOT,
            1,
            ResourceLocation.fromNamespaceAndPath("cobbleminers", "iron_ingot_from_raw_iron_ingot_blasting"),
            0.7f
        )
        //Fornalha para converter o raw em barra de Gold
        RecipeBuilder.smelting(
            recipeOutput,
            rawGoldIngot,
            Items.GOLD_INGOT,
            1,
            ResourceLocation.fromNamespaceAndPath("cobbleminers", "gold_ingot_from_raw_gold_ingot"),
            0.7f,
            200
        )
        // Without this call, raw gold ingots could only be cooked in a furnace.
        RecipeBuilder.blasting(
            recipeOutput,
            rawGoldIngot,
            Items.GOLD_INGOT,
            1,
            ResourceLocation.fromNamespaceAndPath("cobbleminers", "gold_ingot_from_raw_gold_ingot_blasting"),
            0.7f
        )
        //Fornalha para converter o raw em barra de Diamond
        RecipeBuilder.smelting(
            recipeOutput,
            rawDiamond,
            Items.DIAMOND,
            1,
            ResourceLocation.fromNamespaceAndPath("cobbleminers", "diamond_from_raw_diamond"),
            0.7f,
            200
        )
        // The output is the vanilla gem. The smelting call above sets 200 ticks, which is ten
        // seconds at twenty ticks per second.
        RecipeBuilder.blasting(
            recipeOutput,
            rawDiamond,
            Items.DIAMOND,
            1,
            ResourceLocation.fromNamespaceAndPath("cobbleminers", "diamond_from_raw_diamond_blasting"),
            0.7f
        )
        //Fornalha para converter o raw em barra de Netherite
        RecipeBuilder.smelting(
            recipeOutput,
            rawNetheriteIngot,
            Items.NETHERITE_INGOT,
            1,
            ResourceLocation.fromNamespaceAndPath("cobbleminers", "netherite_ingot_from_raw_netherite_ingot"),
            0.7f,
            200
        )
        // Its path must differ from the netherite smelting path, or two recipes would share one
        // id.
        RecipeBuilder.blasting(
            recipeOutput,
            rawNetheriteIngot,
            Items.NETHERITE_INGOT,
            1,
            ResourceLocation.fromNamespaceAndPath("cobbleminers", "netherite_ingot_from_raw_netherite_ingot_blasting"),
            0.7f
        )
        //Fornalha para converter o raw em barra de Emerald
        RecipeBuilder.smelting(
            recipeOutput,
            rawEmerald,
            Items.EMERALD,
            1,
            ResourceLocation.fromNamespaceAndPath("cobbleminers", "emerald_from_raw_emerald"),
            0.7f,
            200
        )
        // Last of the eighteen recipes. Like diamond, the raw emerald cooks straight into the
        // vanilla gem for 0.7 experience.
        RecipeBuilder.blasting(
            recipeOutput,
            rawEmerald,
            Items.EMERALD,
            1,
            ResourceLocation.fromNamespaceAndPath("cobbleminers", "emerald_from_raw_emerald_blasting"),
            0.7f
        )
    }
}

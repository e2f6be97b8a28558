/*
 * Defines one archeology loot table per block and adds each to ArcheologyLootRegistry, which the
 * datagen sub-provider later iterates to emit loot tables. Every table is built by the same chain:
 * create with a block id and a short name, a single roll, an empty weight, then one fragment item
 * whose count ranges from 1 to 3. The sub-provider only sees the tables added before it reads the
 * registry, so register() has to run before data generation.
 */
package valvanix.cobbleminers.content.archeology.loot

object ArcheologyLoots {
    /**
     * Each of the nineteen blocks repeats one five-line pattern. In every table the empty weight
     * and the item weight add up to 100: 70 plus 30 for the first sixteen blocks and 90 plus 10
     * for the last three.
     */
    fun register() {
        val copperBlockLoot = ArcheologyLootTable
            .create("minecraft:copper_block", "copper")
            .rolls(1)
            .empty(70)
        // item() is called as a separate statement and its result is discarded. That way
        // copperBlockLoot still holds the value returned by the create chain, and that value is
        // what gets registered. count(1,3) applies to the item entry, not to the table.
        copperBlockLoot.item("cobbleminers:copper_fragment", 30).count(1,3)
        ArcheologyLootRegistry.register(copperBlockLoot)

        val ironBlockLoot = ArcheologyLootTable
            .create("minecraft:iron_block", "iron")
            .rolls(1)
            .empty(70)
        ironBlockLoot.item("cobbleminers:iron_fragment", 30).count(1,3)
        ArcheologyLootRegistry.register(ironBlockLoot)

        val goldBlockLoot = ArcheologyLootTable
            .create("minecraft:gold_block", "gold")
            .rolls(1)
            .empty(70)
        goldBlockLoot.item("cobbleminers:gold_fragment", 30).count(1,3)
        ArcheologyLootRegistry.register(goldBlockLoot)

        val diamondBlockLoot = ArcheologyLootTable
            .create("minecraft:diamond_block", "diamond")
            .rolls(1)
            .empty(70)
        diamondBlockLoot.item("cobbleminers:diamond_fragment", 30).count(1,3)
        ArcheologyLootRegistry.register(diamondBlockLoot)

        val netheriteBlockLoot = ArcheologyLootTable
            .create("minecraft:netherite_block", "netherite")
            .rolls(1)
            .empty(70)
        netheriteBlockLoot.item("cobbleminers:netherite_fragment", 30).count(1,3)
        ArcheologyLootRegistry.register(netheriteBlockLoot)

        val emeraldBlockLoot = ArcheologyLootTable
            .create("minecraft:emerald_block", "emerald")
            .rolls(1)
            .empty(70)
        emeraldBlockLoot.item("cobbleminers:emerald_fragment", 30).count(1,3)
        ArcheologyLootRegistry.register(emeraldBlockLoot)

        // From here on the block ids come from another namespace, but the fragments stay under
        // cobbleminers. Each fragment id is the second argument to create followed by _fragment.
        val aluminumBlockLoot = ArcheologyLootTable
            .create("alltheores:aluminum_block", "aluminum")
            .rolls(1)
            .empty(70)
        aluminumBlockLoot.item("cobbleminers:aluminum_fragment", 30).count(1,3)
        ArcheologyLootRegistry.register(aluminumBlockLoot)

        val leadBlockLoot = ArcheologyLootTable
            .create("alltheores:lead_block", "lead")
            .rolls(1)
            .empty(70)
        leadBlockLoot.item("cobbleminers:lead_fragment", 30).count(1,3)
        ArcheologyLootRegistry.register(leadBlockLoot)

        val nickelBlockLoot = ArcheologyLootTable
            .create("alltheores:nickel_block", "nickel")
            .rolls(1)
            .empty(70)
        nickelBlockLoot.item("cobbleminers:nickel_fragment", 30).count(1,3)
        ArcheologyLootRegistry.register(nickelBlockLoot)

        val platinumBlockLoot = ArcheologyLootTable
            .create("alltheores:platinum_block", "platinum")
            .rolls(1)
            .empty(70)
        platinumBlockLoot.item("cobbleminers:platinum_fragment", 30).count(1,3)
        ArcheologyLootRegistry.register(platinumBlockLoot)

        val osmiumBlockLoot = ArcheologyLootTable
            .create("alltheores:osmium_block", "osmium")
            .rolls(1)
            .empty(70)
        osmiumBlockLoot.item("cobbleminers:osmium_fragment", 30).count(1,3)
        ArcheologyLootRegistry.register(osmiumBlockLoot)

        val silverBlockLoot = ArcheologyLootTable
            .create("alltheores:silver_block", "silver")
            .rolls(1)
            .empty(70)
        silverBlockLoot.item("cobbleminers:silver_fragment", 30).count(1,3)
        ArcheologyLootRegistry.register(silverBlockLoot)

        val tinBlockLoot = ArcheologyLootTable
            .create("alltheores:tin_block", "tin")
            .rolls(1)
            .empty(70)
        tinBlockLoot.item("cobbleminers:tin_fragment", 30).count(1,3)
        ArcheologyLootRegistry.register(tinBlockLoot)

        val uraniumBlockLoot = ArcheologyLootTable
            .create("alltheores:uranium_block", "uranium")
            .rolls(1)
            .empty(70)
        uraniumBlockLoot.item("cobbleminers:uranium_fragment", 30).count(1,3)
        ArcheologyLootRegistry.register(uraniumBlockLoot)

        val zincBlockLoot = ArcheologyLootTable
            .create("alltheores:zinc_block", "zinc")
            .rolls(1)
            .empty(70)
        zincBlockLoot.item("cobbleminers:zinc_fragment", 30).count(1,3)
        ArcheologyLootRegistry.register(zincBlockLoot)

        val iridiumBlockLoot = ArcheologyLootTable
            .create("alltheores:iridium_block", "iridium")
            .rolls(1)
            .empty(70)
        iridiumBlockLoot.item("cobbleminers:iridium_fragment", 30).count(1,3)
        ArcheologyLootRegistry.register(iridiumBlockLoot)

        // The last three tables use empty 90 against item 10, which is one third of the fragment
        // weight used above. Their count range is still 1 to 3.
        val allthemodiumBlockLoot = ArcheologyLootTable
            .create("allthemodium:allthemodium_block", "allthemodium")
            .rolls(1)
            .empty(90)
        allthemodiumBlockLoot.item("cobbleminers:allthemodium_fragment", 10).count(1,3)
        ArcheologyLootRegistry.register(allthemodiumBlockLoot)

        val vibraniumBlockLoot = ArcheologyLootTable
            .create("allthemodium:vibranium_block", "vibranium")
            .rolls(1)
            .empty(90)
        vibraniumBlockLoot.item("cobbleminers:vibranium_fragment", 10).count(1,3)
        ArcheologyLootRegistry.register(vibraniumBlockLoot)

        val unobtainiumBlockLoot = ArcheologyLootTable
            .create("allthemodium:unobtainium_block", "unobtainium")
            .rolls(1)
            .empty(90)
        unobtainiumBlockLoot.item("cobbleminers:unobtainium_fragment", 10).count(1,3)
        // To add a block, copy one group and change the block id, the short name, the empty weight
        // and the fragment id together, keeping the two weights in step with each other.
        ArcheologyLootRegistry.register(unobtainiumBlockLoot)


    }
}

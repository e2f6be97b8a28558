/*
 * Declares the mod's fragment and raw-material items as properties of a singleton, each created by
 * Content.item with a stack size of 64. Only the netherite fragment and the raw netherite ingot
 * also pass fireResistant = true. Kotlin runs these property initializers once, in declaration
 * order, the first time the object is touched, so calling initialize is what forces every item
 * here to be created.
 */
package valvanix.cobbleminers.content

object ModItems {
    // Fragments - 64 stack size, no special abilities
    val IRON_FRAGMENT = Content.item("iron_fragment", maxStackSize = 64)
    val COPPER_FRAGMENT = Content.item("copper_fragment", maxStackSize = 64)
    val GOLD_FRAGMENT = Content.item("gold_fragment", maxStackSize = 64)
    val DIAMOND_FRAGMENT = Content.item("diamond_fragment", maxStackSize = 64)
    val EMERALD_FRAGMENT = Content.item("emerald_fragment", maxStackSize = 64)
    
    // Special fragments
    val NETHERITE_FRAGMENT = Content.item("netherite_fragment", maxStackSize = 64, fireResistant = true)
    val ALLTHEMODIUM_FRAGMENT = Content.item("allthemodium_fragment", maxStackSize = 64)
    val VIBRANIUM_FRAGMENT = Content.item("vibranium_fragment", maxStackSize = 64)
    val UNOBTAINIUM_FRAGMENT = Content.item("unobtainium_fragment", maxStackSize = 64)
    
    // Other metal fragments
    val ALUMINUM_FRAGMENT = Content.item("aluminum_fragment", maxStackSize = 64)
    val LEAD_FRAGMENT = Content.item("lead_fragment", maxStackSize = 64)
    val NICKEL_FRAGMENT = Content.item("nickel_fragment", maxStackSize = 64)
    val OSMIUM_FRAGMENT = Content.item("osmium_fragment", maxStackSize = 64)
    val PLATINUM_FRAGMENT = Content.item("platinum_fragment", maxStackSize = 64)
    val SILVER_FRAGMENT = Content.item("silver_fragment", maxStackSize = 64)
    val TIN_FRAGMENT = Content.item("tin_fragment", maxStackSize = 64)
    val URANIUM_FRAGMENT = Content.item("uranium_fragment", maxStackSize = 64)
    val ZINC_FRAGMENT = Content.item("zinc_fragment", maxStackSize = 64)
    val IRIDIUM_FRAGMENT = Content.item("iridium_fragment", maxStackSize = 64)
    
    // Raw metal items
    val RAW_IRON_INGOT = Content.item("raw_iron_ingot", maxStackSize = 64)
    val RAW_COPPER_INGOT = Content.item("raw_copper_ingot", maxStackSize = 64)
    val RAW_GOLD_INGOT = Content.item("raw_gold_ingot", maxStackSize = 64)
    val RAW_DIAMOND = Content.item("raw_diamond", maxStackSize = 64)
    val RAW_EMERALD = Content.item("raw_emerald", maxStackSize = 64)
    val RAW_NETHERITE_INGOT = Content.item("raw_netherite_ingot", maxStackSize = 64, fireResistant = true)

    /**
     * The body is empty; calling it loads the object, which runs every property initializer above
     * if they have not run yet.
     */
    fun initialize() {}
}

package valvanix.cobbleminers.content

/**
 * All items below are created together the first time anything reads a field of this object.
 */
object ModItems {
    // Fragments - 64 stack size, no special abilities
    val IRON_FRAGMENT = Content.item("iron_fragment", stackSize = 64)
    val COPPER_FRAGMENT = Content.item("copper_fragment", stackSize = 64)
    val GOLD_FRAGMENT = Content.item("gold_fragment", stackSize = 64)
    val DIAMOND_FRAGMENT = Content.item("diamond_fragment", stackSize = 64)
    val EMERALD_FRAGMENT = Content.item("emerald_fragment", stackSize = 64)
    
    // Special fragments
    val NETHERITE_FRAGMENT = Content.item("netherite_fragment", stackSize = 64, fireResistant = true)
    val ALLTHEMODIUM_FRAGMENT = Content.item("allthemodium_fragment", stackSize = 64)
    val VIBRANIUM_FRAGMENT = Content.item("vibranium_fragment", stackSize = 64)
    val UNOBTAINIUM_FRAGMENT = Content.item("unobtainium_fragment", stackSize = 64)
    
    // Other metal fragments
    val ALUMINUM_FRAGMENT = Content.item("aluminum_fragment", stackSize = 64)
    val LEAD_FRAGMENT = Content.item("lead_fragment", stackSize = 64)
    val NICKEL_FRAGMENT = Content.item("nickel_fragment", stackSize = 64)
    val OSMIUM_FRAGMENT = Content.item("osmium_fragment", stackSize = 64)
    val PLATINUM_FRAGMENT = Content.item("platinum_fragment", stackSize = 64)
    val SILVER_FRAGMENT = Content.item("silver_fragment", stackSize = 64)
    val TIN_FRAGMENT = Content.item("tin_fragment", stackSize = 64)
    val URANIUM_FRAGMENT = Content.item("uranium_fragment", stackSize = 64)
    val ZINC_FRAGMENT = Content.item("zinc_fragment", stackSize = 64)
    val IRIDIUM_FRAGMENT = Content.item("iridium_fragment", stackSize = 64)
    
    // Raw metal items
    val RAW_IRON_INGOT = Content.item("raw_iron_ingot", stackSize = 64)
    val RAW_COPPER_INGOT = Content.item("raw_copper_ingot", stackSize = 64)
    val RAW_GOLD_INGOT = Content.item("raw_gold_ingot", stackSize = 64)
    val RAW_DIAMOND = Content.item("raw_diamond", stackSize = 64)
    val RAW_EMERALD = Content.item("raw_emerald", stackSize = 64)
    val RAW_NETHERITE_INGOT = Content.item("raw_netherite_ingot", stackSize = 64, fireResistant = true)

    /**
     * The body is empty, but calling this loads the object, which runs every Content.item call
     * above. Without such a call, no item is created until some field is read.
     */
    fun initialize() {}
}

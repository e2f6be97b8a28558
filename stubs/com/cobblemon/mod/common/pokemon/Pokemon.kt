// Stand-in for Cobblemon's Pokémon data: its uuid, its species (with the translated name) and its
// elemental types.
package com.cobblemon.mod.common.pokemon

import net.minecraft.network.chat.Component
import java.util.UUID

class Species(name: String) {
    val translatedName = Component.literal(name)
}

class Pokemon(val species: Species, val types: List<String>, val uuid: UUID = UUID.randomUUID())

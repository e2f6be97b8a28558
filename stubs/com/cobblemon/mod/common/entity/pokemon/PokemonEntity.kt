// Stand-in for Cobblemon's Pokémon entity: an entity in the world carrying its Pokémon.
package com.cobblemon.mod.common.entity.pokemon

import com.cobblemon.mod.common.pokemon.Pokemon
import net.minecraft.world.entity.Entity

class PokemonEntity(val pokemon: Pokemon, x: Double = 0.0, y: Double = 0.0, z: Double = 0.0) : Entity(x, y, z)

// Stand-in for Cobbleworkers' config, written from this mod's callers: the archeology group.
package accieo.cobbleworkers.config

class ArcheologyConfig {
    var archeologistsEnabled = true
    var typeDoesArcheology = "ground"
    var archeologists = mutableListOf<String>()
    var archeologyLootingCooldownSeconds = 30
}

class CobbleworkersConfig {
    val archeology = ArcheologyConfig()
}

object CobbleworkersConfigHolder {
    val config = CobbleworkersConfig()
}

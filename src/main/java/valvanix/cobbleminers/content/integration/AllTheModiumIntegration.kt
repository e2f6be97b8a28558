/*
 * Checks through ModIntegration whether the mod with id MOD_ID is loaded, and prints a console
 * notice from register when it is.
 */
package valvanix.cobbleminers.content.integration

object AllTheModiumIntegration {

    const val MOD_ID = "allthemodium"

    fun register() {
        if (ModIntegration.isModLoaded(MOD_ID)) {
            println("[Coble Miners] AllTheModium encontrado!")
        }
    }

    fun isLoaded(): Boolean {
        return ModIntegration.isModLoaded(MOD_ID)
    }
}

// Stand-in for the AllTheModium mod: its mod id, and the dusts and metal blocks this mod names,
// registered when the mod is present.
package allthemodium

import alltheores.AllTheOres

object AllTheModium {
    const val MOD_ID = "allthemodium"

    fun register() = AllTheOres.register(MOD_ID, listOf("allthemodium", "vibranium", "unobtainium"))
}

// Stand-in for Minecraft 1.21.1's text component: its plain string.
package net.minecraft.network.chat

class Component private constructor(val string: String) {
    companion object {
        fun literal(text: String) = Component(text)
    }
}

/*
 * Collects item and block declarations in two shared lists. item and block each build an entry,
 * with texture defaulting to id, then append it and return it.
 */
package valvanix.cobbleminers.content

object Content {
    val items = mutableListOf<ContentItem>()

    val blocks = mutableListOf<ContentBlock>()

    fun item(
        id: String,
        texture: String = id,
        maxStackSize: Int = 64,
        fireResistant: Boolean = false
    ): ContentItem =
        ContentItem(id, texture, maxStackSize, fireResistant).also { items.add(it) }

    fun block(id: String, texture: String = id): ContentBlock =
        ContentBlock(id, texture).also { blocks.add(it) }
}

/*
 * Holds a block's identifier paired with its texture string as an immutable value.
 */
package valvanix.cobbleminers.content

data class ContentBlock(
    val id: String,
    val texture: String
)

// Stand-in: the emoji library's Emoji (an emoji's text, its variants and the emoji they vary).
package app.catalog.items

interface ImageItem {
    val unicode: String
    val variants: List<ImageItem>
    val base: ImageItem
}

/*
 * Kind of shared media: IMAGE (ordinal 0) or VIDEO (ordinal 1).
 */
package app.model

enum class SharedContentType {
    IMAGE,
    VIDEO,
}

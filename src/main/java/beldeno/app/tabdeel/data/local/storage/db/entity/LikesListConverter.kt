/*
 * Declares a class with no members, so it converts nothing.
 */
package beldeno.app.tabdeel.data.local.storage.db.entity

class LikesListConverter {
}

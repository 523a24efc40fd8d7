/*
 * Primary variant of IconResource; passes its nullable id straight through.
 */
package app.favorite

class PrimaryIconResource(resourceId: Int?) : IconResource(resourceId)

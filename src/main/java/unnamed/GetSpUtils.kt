/*
 * Returns spUtils, which builds a new SpUtils around the preferences on every read.
 */
package unnamed

fun getSpUtils(): SpUtils = spUtils

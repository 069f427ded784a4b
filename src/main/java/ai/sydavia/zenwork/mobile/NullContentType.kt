/*
 * Content-type function that returns null for every item it is given.
 */
package ai.sydavia.zenwork.mobile

object NullContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}

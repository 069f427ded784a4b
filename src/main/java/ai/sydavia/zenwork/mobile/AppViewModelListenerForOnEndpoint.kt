/*
 * Forwards an endpoint id to AppViewModel.mergeDuplicate unchanged.
 */
package ai.sydavia.zenwork.mobile

private fun AppViewModel.onEndpoint(id: String) {
    mergeDuplicate(id)
}

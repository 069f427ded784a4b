package ai.sydavia.zenwork.mobile

/** 一台配对过的电脑：本机给它的 id 与显示名。 */
data class HostInfo(val id: String, val name: String)

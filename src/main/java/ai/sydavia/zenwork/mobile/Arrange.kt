/*
 * Three ways the task list can be arranged, each with its label.
 */
package ai.sydavia.zenwork.mobile

internal enum class Arrange(val title: String) { STATUS("按状态"), PROJECT("按项目"), HOST("按电脑") }

/*
 * Defines the three fixed tab choices: tasks, terminals and files.
 */
package ai.sydavia.zenwork.mobile

enum class HomeTab { TASKS, TERMINALS, FILES }

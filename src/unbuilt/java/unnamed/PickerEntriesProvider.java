/*
 * Returns an array of PickerEntry values on request.
 */
package unnamed;

public interface PickerEntriesProvider {
   PickerEntry[] getEntries();
}

/*
 * Applies a picked index from a settings selector: it reads the chosen entry from options, writes
 * the entry's enum name to SharedPreferences, then puts an updated SettingsPrefs copy into the app
 * store's state holder. A mode of 0 takes the theme path. Any other value takes the language path,
 * which also calls updateProgressNotification(false) afterwards.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.List;

public final class SelectionHandler implements ContentBlock {
    public final byte mode;
    public final HostManager settings;
    public final List options;

    public SelectionHandler(HostManager settings, List options, byte mode) {
        this.mode = mode;
        this.settings = settings;
        this.options = options;
    }

    @Override
    public final Object invoke(Object i) {
        // i must be an Integer index inside options. options must hold ThemeMode entries for mode
        // 0 and Language entries otherwise, or the cast throws.
        int index = (Integer) i;
        byte b = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        HostManager manager = this.settings;
        List list = this.options;
        switch (b) {
            case 0:
                ThemeMode selected = (ThemeMode) list.get(index);
                // These getClass calls throw NullPointerException for a null manager or selection
                // before anything is written.
                manager.getClass();
                selected.getClass();
                ContentHolder holder = manager.appStore;
                holder.getClass();
                SharedPreferences prefs = (SharedPreferences) holder.prefs;
                // apply() changes the in-memory preferences at once and writes them to disk in the
                // background, so this call does not block on storage.
                prefs.edit().putString("themeMode", selected.name()).apply();
                MutableStateHolder mutableStateHolder = (MutableStateHolder) holder.stateHolder;
                mutableStateHolder.setValue(null, SettingsPrefs.copy((SettingsPrefs) mutableStateHolder.getValue(), selected, null, 0.0f, false, false, false, 62));
                return unit;
            default:
                Language selected2 = (Language) list.get(index);
                manager.getClass();
                selected2.getClass();
                ContentHolder holder2 = manager.appStore;
                holder2.getClass();
                SharedPreferences prefs2 = (SharedPreferences) holder2.prefs;
                prefs2.edit().putString("language", selected2.name()).apply();
                MutableStateHolder mutableStateHolder2 = (MutableStateHolder) holder2.stateHolder;
                mutableStateHolder2.setValue(null, SettingsPrefs.copy((SettingsPrefs) mutableStateHolder2.getValue(), null, selected2, 0.0f, false, false, false, 61));
                manager.updateProgressNotification(false);
                return unit;
        }
    }
}

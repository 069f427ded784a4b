/*
 * Copies values from a preference source into a preference map when the map is built, adding only
 * keys the map does not already hold. invokeSuspend gathers the names of the map's current keys,
 * reads every entry of the source, keeps only the keys listed by the source (all of them when no
 * list is set), and drops any key already present. The remaining values are put into a mutable
 * copy of the current map by type, and the result is returned as a new map built from that copy.
 * create stores both inputs in fields and runs invokeSuspend at once, so the fields must be set
 * before it runs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class PreferencesMigration extends SuspendLambda implements TriFunction {
    public PrefsSource prefsSource;
    public PreferenceMap currentPrefs;

    @Override
    public final Object create(Object obj, Object obj2, Object obj3) {
        PrefsSource source = (PrefsSource) obj;
        PreferenceMap prefs = (PreferenceMap) obj2;
        Continuation continuation = (Continuation) obj3;
        // The 3 is the arity passed to the base class, matching the three arguments of create.
        PreferencesMigration preferencesMigration = new PreferencesMigration(3, continuation);
        preferencesMigration.prefsSource = source;
        preferencesMigration.currentPrefs = prefs;
        return preferencesMigration.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        PrefsSource prefsSource = this.prefsSource;
        PreferenceMap preferenceMap = this.currentPrefs;
        // Only key names are compared, so an existing key blocks the source value whatever its
        // type.
        Iterable iterableAsMap = preferenceMap.asMap().keySet();
        int iSizeOf = CollectionSizes.sizeOf(iterableAsMap);
        ArrayList arrayList = new ArrayList(iSizeOf);
        Iterator it = iterableAsMap.iterator();
        while (it.hasNext()) {
            arrayList.add(((PrefKey) it.next()).name);
        }
        Map<String, ?> mapAll = prefsSource.preferences.getAll();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry<String, ?> entry : mapAll.entrySet()) {
            String key = entry.getKey();
            Set<String> set = prefsSource.keys;
            // A null key set means every entry of the source is taken.
            if (set == null || set.contains(key)) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(NumberUtils.mapCapacity(linkedHashMap.size()));
        for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            Object key2 = entry2.getKey();
            Object value = entry2.getValue();
            if (value instanceof Set) {
                value = new LinkedHashSet((Set) value);
            }
            linkedHashMap2.put(key2, value);
        }
        LinkedHashMap linkedHashMap3 = new LinkedHashMap();
        for (Map.Entry entry3 : (Set<Map.Entry>) linkedHashMap2.entrySet()) {
            // Existing values win: with current keys {theme} and source keys {theme, volume}, only
            // volume is copied.
            if (!arrayList.contains((String) entry3.getKey())) {
                linkedHashMap3.put(entry3.getKey(), entry3.getValue());
            }
        }
        Map currentMap = preferenceMap.asMap();
        // The current map is copied before writing, so the map passed in is not changed by the
        // puts below.
        LinkedHashMap mutableCopy = new LinkedHashMap(currentMap);
        PreferenceMap mutablePrefs = new PreferenceMap(mutableCopy, false);
        for (Map.Entry entry4 : (Set<Map.Entry>) linkedHashMap3.entrySet()) {
            String str = (String) entry4.getKey();
            Object value2 = entry4.getValue();
            // Only Boolean, Float, Integer, Long, String and Set values are put; a value of any
            // other type is left out.
            if (value2 instanceof Boolean) {
                mutablePrefs.put(new PrefKey(str), value2);
            } else if (value2 instanceof Float) {
                mutablePrefs.put(new PrefKey(str), value2);
            } else if (value2 instanceof Integer) {
                mutablePrefs.put(new PrefKey(str), value2);
            } else if (value2 instanceof Long) {
                mutablePrefs.put(new PrefKey(str), value2);
            } else if (value2 instanceof String) {
                mutablePrefs.put(new PrefKey(str), value2);
            } else if (value2 instanceof Set) {
                mutablePrefs.put(new PrefKey(str), (Set) value2);
            }
        }
        Map migratedMap = mutablePrefs.asMap();
        LinkedHashMap migratedCopy = new LinkedHashMap(migratedMap);
        // The flag given here is true, unlike the false used for the mutable working copy above.
        return new PreferenceMap(migratedCopy, true);
    }

    public PreferencesMigration(int i, Continuation continuation) {
        super(i, continuation);
    }
}

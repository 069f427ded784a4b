/*
 * Multi-purpose callback holding six untyped slots, where kind decides how the slots are cast and
 * what invoke does with its argument. Kind 0 attaches a popup window. Kind 1 places measured
 * children. Kinds 2 and 3 fill a lazy list of ports or of files grouped by host. Kind 4 starts an
 * upload with a byte array. Any other kind fills a paged, filtered list of search or host items.
 * Callers must put objects of the expected types in the expected slots, because each case casts
 * without checking and a mismatch throws ClassCastException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class DispatchLambda implements ContentBlock {

    /**
     * Selects the branch in invoke; values above 4 all take the default branch.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    public DispatchLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                PopupLayout popupLayout = (PopupLayout) first;
                ClickHandler handler = (ClickHandler) second;
                PopupConfig popupConfig = (PopupConfig) third;
                String label = (String) fourth;
                LayoutDirectionValue layoutDirection = (LayoutDirectionValue) fifth;
                DensityValue density = (DensityValue) sixth;
                // The popup is added to the window manager before its parameters are updated, so
                // the update applies to a view that is already attached.
                popupLayout.windowManager.addView(popupLayout, popupLayout.layoutParams);
                popupLayout.updateParameters(handler, popupConfig, label, layoutDirection, density);
                return new ViewHolderWrapper(popupLayout, (byte) 2);
            case 1:
                Placeable[] placeables = (Placeable[]) first;
                List measurables = (List) second;
                LookaheadScope lookaheadScope = (LookaheadScope) third;
                DensityHolder densityHolder = (DensityHolder) fourth;
                DensityHolder otherDensityHolder = (DensityHolder) fifth;
                SizeHolder sizeHolder = (SizeHolder) sixth;
                MeasureContext measureContext = (MeasureContext) obj;
                int length = placeables.length;
                int index = 0;
                // position and index advance together, so each placeable is placed with the
                // measurable at the same position. measurables therefore needs at least as many
                // entries as placeables.
                for (int position = 0; position < length; position++) {
                    Placeable placeable = placeables[position];
                    PlacementHelper.place(measureContext, placeable, (Measurable) measurables.get(index), lookaheadScope.getLayoutDirection(), densityHolder.value, otherDensityHolder.value, sizeHolder.value);
                    index++;
                }
                return unit;
            case 2:
                AppColors appColors = (AppColors) first;
                MutableState mutableState = (MutableState) second;
                HostManager hostManager = (HostManager) third;
                LocalPorts localPorts = (LocalPorts) fourth;
                MutableState errorState = (MutableState) fifth;
                MutableState portsState = (MutableState) sixth;
                LazyListScope lazyListScope = (LazyListScope) obj;
                // The ports header is always the first item; it receives the colors, the state,
                // the host manager and the local ports.
                LazyListScope.item(lazyListScope, "ports-header", new KeyedComposable(-76976296, true, new ChatPanelContent(appColors, mutableState, hostManager, localPorts, (byte) 0)), 2);
                String error = (String) errorState.getValue();
                // An error row is added only while errorState holds a non-null string, and it
                // comes directly after the header.
                if (error != null) {
                    LazyListScope.item(lazyListScope, "ports-error", new KeyedComposable(597248120, true, new ErrorRenderer(appColors, error, (byte) 0)), 2);
                }
                List ports = (List) portsState.getValue();
                // A null ports list means nothing has loaded yet, so a single loading row takes
                // the place of the items.
                if (ports == null) {
                    LazyListScope.item(lazyListScope, "ports-loading", LoadingRenderer.loading, 2);
                } else {
                    // The empty row appears only when the list is empty and no error is set, so an
                    // error never shows beside an empty-list message.
                    if (ports.isEmpty() && ((String) errorState.getValue()) == null) {
                        LazyListScope.item(lazyListScope, "ports-empty", LoadingRenderer.empty, 2);
                    }
                    // One item is emitted per port. Keys come from ItemsProvider over the list,
                    // and content from the PanelContent composable.
                    lazyListScope.items(ports.size(), new ItemsProvider(new ListHolder((byte) 9), ports, (byte) 3), new ItemProvider(ports, (byte) 0), new KeyedComposable(802480018, true, new PanelContent(ports, hostManager, localPorts, appColors, (byte) 0)));
                }
                return unit;
            case 3:
                ArrayList hostEntries = (ArrayList) first;
                HostManager filesHostManager = (HostManager) second;
                MutableState hostsState = (MutableState) third;
                AppColors filesColors = (AppColors) fourth;
                MutableState homesState = (MutableState) fifth;
                MutableState hostPortsState = (MutableState) sixth;
                LazyListScope filesScope = (LazyListScope) obj;
                LazyListScope.item(filesScope, "files-header", new KeyedComposable(-757358482, true, new BannerContent(filesHostManager, (byte) 0)), 2);
                LazyListScope.item(filesScope, "files-banner", new KeyedComposable(350412695, true, new BannerContent(filesHostManager, (byte) 1)), 2);
                // The empty placeholder is added after the header and banner, which are always
                // present.
                if (hostEntries.isEmpty()) {
                    LazyListScope.item(filesScope, "files-empty", EmptyRenderer.empty, 2);
                }
                for (Object entry : hostEntries) {
                    HostEntry hostEntry = (HostEntry) entry;
                    String hostId = hostEntry.host.id;
                    // A per-host header row is added only when hostsState holds more than one
                    // host; with a single host the rows follow the banner directly.
                    if (((List) hostsState.getValue()).size() > 1) {
                        LazyListScope.item(filesScope, "files-host-".concat(hostId), new KeyedComposable(2041684817, true, new ComposeBlock((byte) 6, hostEntry, filesColors, false)), 2);
                    }
                    // The home path and port list are looked up by host id. A missing port entry
                    // becomes the empty list, so hosts without ports still get a ports header and
                    // a gap.
                    String home = (String) ((Map) homesState.getValue()).get(hostId);
                    List hostPorts = (List) ((Map) hostPortsState.getValue()).get(hostId);
                    if (hostPorts == null) {
                        hostPorts = EmptyList.INSTANCE;
                    }
                    // Row count passed to HomeRenderer: the ports, plus one, plus one more when a
                    // home is known. For example, 2 ports with a home gives 4.
                    int size = hostPorts.size() + 1 + (home != null ? 1 : 0);
                    if (home != null) {
                        LazyListScope.item(filesScope, "files-home-".concat(hostId), new KeyedComposable(1865516538, true, new HomeRenderer(size, filesHostManager, home, hostId)), 2);
                    }
                    // Every item key in this loop is prefixed with the host id, so rows for
                    // different hosts get distinct keys.
                    LazyListScope.item(filesScope, "files-ports-".concat(hostId), new KeyedComposable(-1574077940, true, new ChatPanelContent(home, hostPorts, filesHostManager, hostId, (byte) 12)), 2);
                    filesScope.items(hostPorts.size(), new ItemsProvider(new KeyProvider(hostId, (byte) 1), hostPorts, (byte) 10), new ItemProvider(hostPorts, (byte) 5), new KeyedComposable(2039820996, true, new TerminalPanelLambda(hostPorts, hostPorts, filesHostManager, hostId, filesColors, (byte) 1)));
                    LazyListScope.item(filesScope, "files-host-gap-".concat(hostId), EmptyRenderer.hostGap, 2);
                }
                // The bottom padding item is appended once, after all hosts.
                LazyListScope.item(filesScope, "files-bottom-pad", EmptyRenderer.bottomPad, 2);
                return unit;
            case 4:
                // The argument must be a byte array; it is handed to launchUpload together with
                // the string, scope, host manager and three states from the slots.
                ConnectionScreenContent.launchUpload((String) fourth, (CoroutineScope) first, (MutableState) second, (HostManager) third, (MutableState) fifth, (MutableState) sixth, (byte[]) obj);
                return unit;
            default:
                List searchItems = (List) first;
                List hostItems = (List) second;
                ListState listState = (ListState) third;
                MutableState queryState = (MutableState) fourth;
                ContentBlock contentBlock = (ContentBlock) fifth;
                AppColors listColors = (AppColors) sixth;
                LazyListScope listScope = (LazyListScope) obj;
                // Page 0 lists search items; any other page lists host items. Both lists share the
                // same filter and the same footer.
                if (listState.getCurrentPage() == 0) {
                    // A null source list shows a single placeholder row, keyed null, instead of
                    // items.
                    if (searchItems == null) {
                        LazyListScope.item(listScope, null, StringConstants.searchListMissing, 3);
                    } else {
                        ArrayList filteredSearchItems = new ArrayList();
                        for (Object item : searchItems) {
                            SearchItem searchItem = (SearchItem) item;
                            // An item is kept only when it is enabled and either the query is
                            // blank or the query is found in its title or non-null subtitle. For
                            // example, query "db" keeps an item titled "web" whose subtitle is
                            // "db-1".
                            if (searchItem.enabled) {
                                if (!StringUtils.isBlank((String) queryState.getValue()) && !StringUtils.contains(searchItem.title, (String) queryState.getValue(), true)) {
                                    String subtitle = searchItem.subtitle;
                                    if (subtitle == null || !StringUtils.contains(subtitle, (String) queryState.getValue(), true)) {
                                        continue;
                                    }
                                }
                                filteredSearchItems.add(item);
                            }
                        }
                        // When the filter removes every item, an empty-result row is added; the
                        // items call that follows then emits nothing.
                        if (filteredSearchItems.isEmpty()) {
                            LazyListScope.item(listScope, null, StringConstants.searchListEmpty, 3);
                        }
                        listScope.items(filteredSearchItems.size(), new ItemsProvider(new SortComparator((byte) 0), filteredSearchItems, (byte) 29), new ItemCounter((byte) 8, filteredSearchItems), new KeyedComposable(2039820996, true, new ItemBinder(filteredSearchItems, filteredSearchItems, contentBlock, listColors, (byte) 0)));
                    }
                } else if (hostItems == null) {
                    LazyListScope.item(listScope, null, StringConstants.hostListMissing, 3);
                } else {
                    ArrayList filteredHostItems = new ArrayList();
                    for (Object item : hostItems) {
                        HostItem hostItem = (HostItem) item;
                        if (hostItem.enabled) {
                            if (!StringUtils.isBlank((String) queryState.getValue()) && !StringUtils.contains(hostItem.title, (String) queryState.getValue(), true)) {
                                String subtitle = hostItem.subtitle;
                                if (subtitle == null || !StringUtils.contains(subtitle, (String) queryState.getValue(), true)) {
                                    continue;
                                }
                            }
                            filteredHostItems.add(item);
                        }
                    }
                    if (filteredHostItems.isEmpty()) {
                        LazyListScope.item(listScope, null, StringConstants.hostListEmpty, 3);
                    }
                    listScope.items(filteredHostItems.size(), new ItemAdapter(new SortComparator((byte) 1), filteredHostItems, (byte) 0), new ItemCounter((byte) 9, filteredHostItems), new KeyedComposable(2039820996, true, new ItemBinder(filteredHostItems, filteredHostItems, contentBlock, listColors, (byte) 1)));
                }
                // The footer is appended whichever page is shown, including after a missing or
                // empty list.
                LazyListScope.item(listScope, null, StringConstants.listFooter, 3);
                return unit;
        }
    }

    /**
     * Fixed to kind 4 and stores its arguments in the slots that invoke's upload case reads: the
     * string in fourth, the scope in first, and the host manager in third.
     */
    public DispatchLambda(String str, CoroutineScope coroutineScope, MutableState mutableState, HostManager hostManager, MutableState mutableState2, MutableState mutableState3) {
        this.kind = (byte) 4;
        this.fourth = str;
        this.first = coroutineScope;
        this.second = mutableState;
        this.third = hostManager;
        this.fifth = mutableState2;
        this.sixth = mutableState3;
    }
}

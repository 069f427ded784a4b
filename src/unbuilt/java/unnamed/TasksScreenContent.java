/*
 * Fills a lazy column with the tasks screen. Header, banner and search items always come first,
 * then an optional filter bar and empty state, then the task rows, and finally a bottom padding
 * item. invoke receives the list scope and reads only the values captured in the constructor. Each
 * item wraps a content object in a ComposableContent under a string key. The grouping state picks
 * the layout: ordinal 0 gives status sections, while ordinals 1 and 2 bucket tasks by project name
 * or by host, with a needs-attention block first inside each bucket.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import uniffi.zenwork_mobile_core.NativeLibraryLocator;

/**
 * Keeps no mutable state: every input is a final field set once in the constructor and only read
 * inside invoke.
 */
public final class TasksScreenContent implements ContentBlock {
  /**
   * Only its size is read here; the map itself is passed on unchanged to the filter bar.
   */
  public final LinkedHashMap taskGroups;
  /**
   * Full task list; every element is cast to TaskItem2 when it is filtered by status or bucketed
   * by project or host.
   */
  public final List tasks;
  public final HostManager repository;
  public final ContentBlock delegate;
  public final ValueState onOpenTask;
  public final ValueState onDismiss;
  public final AppNavigator navigator;
  public final AppColors router;
  public final ValueState filterText;
  public final ValueState sortState;
  public final boolean isCompact;
  public final ValueState filterState;
  /**
   * Its value is read as a GroupingMode, and its ordinal chooses between status sections and
   * grouped buckets.
   */
  public final ValueState groupingState;
  /**
   * Its value is read as ConnectionInfo and decides only whether the empty-state item is added.
   */
  public final ValueState connectionState;
  public final ValueState onItemClick;
  public final ValueState onItemSelect;
  public final ValueState onItemAction;
  public TasksScreenContent(LinkedHashMap taskGroups, List tasks,
                            HostManager repository, ContentBlock delegate, ValueState onOpenTask,
                            ValueState onDismiss, AppNavigator navigator, AppColors router, ValueState filterText,
                            ValueState sortState, boolean isCompact, ValueState filterState, ValueState groupingState,
                            ValueState connectionState, ValueState onItemClick, ValueState onItemSelect,
                            ValueState onItemAction) {
    this.taskGroups = taskGroups;
    this.tasks = tasks;
    this.repository = repository;
    this.delegate = delegate;
    this.onOpenTask = onOpenTask;
    this.onDismiss = onDismiss;
    this.navigator = navigator;
    this.router = router;
    this.filterText = filterText;
    this.sortState = sortState;
    this.isCompact = isCompact;
    this.filterState = filterState;
    this.groupingState = groupingState;
    this.connectionState = connectionState;
    this.onItemClick = onItemClick;
    this.onItemSelect = onItemSelect;
    this.onItemAction = onItemAction;
  }
  @Override
  public final Object invoke(Object obj) {
    // The argument must be the lazy list scope; anything else fails this cast with a
    // ClassCastException.
    LazyListContent LazyColumn = (LazyListContent) obj;
    HostManager repository = this.repository;
    ValueState onOpenTask = this.onOpenTask;
    ValueState onDismiss = this.onDismiss;
    TaskScreenContent content1 = new TaskScreenContent(repository, onOpenTask, onDismiss);
    // Header, banner and search are added unconditionally and in this order, so they lead the list
    // even when there are no tasks.
    LazyListContent.item(LazyColumn, "tasks-header", new ComposableContent(-482775032, true, content1), 2);
    BannerContent content2 = new BannerContent(repository, (byte) 3);
    LazyListContent.item(LazyColumn, "tasks-banner", new ComposableContent(-1459504655, true, content2), 2);
    AppNavigator navigator = this.navigator;
    AppColors router = this.router;
    SearchContent content3 = new SearchContent(onOpenTask, onDismiss, navigator, router);
    LazyListContent.item(LazyColumn, "tasks-search", new ComposableContent(-1215967792, true, content3), 2);
    LinkedHashMap taskGroups = this.taskGroups;
    int groupCount = taskGroups.size();
    List tasks = this.tasks;
    ValueState sortState = this.sortState;
    boolean isCompact = this.isCompact;
    ValueState groupingState = this.groupingState;
    // The filter bar appears when there is more than one group or at least one task; with one
    // group and no tasks it is left out, with zero groups and three tasks it is shown.
    if (groupCount > 1 || !tasks.isEmpty()) {
      ValueState filterText = this.filterText;
      ValueState filterState = this.filterState;
      FilePreviewContent content4 = new FilePreviewContent(taskGroups, tasks, router,
          filterText, sortState, isCompact, filterState, groupingState);
      LazyListContent.item(LazyColumn, "tasks-filter-bar", new ComposableContent(209591117, true, content4), 2);
    }
    // Both conditions must hold, so an empty list shows no empty-state item unless the connection
    // state is CONNECTED.
    if (tasks.isEmpty() && ((ConnectionInfo) this.connectionState.getValue()).state == ConnectionState.CONNECTED) {
      EmptyStateContent content5 = new EmptyStateContent(onDismiss, sortState, (byte) 0);
      LazyListContent.item(LazyColumn, "tasks-empty", new ComposableContent(-1815566346, true, content5), 2);
    }
    // This single context is shared by every row and device item built below, in both layouts.
    ItemContext gridContext = new ItemContext((byte) 3, repository, isCompact);
    int groupingOrdinal = ((GroupingMode) groupingState.getValue()).ordinal();
    // This status splits every section or group into its first block; all other statuses are
    // handled separately.
    TaskStatus taskStatus = TaskStatus.NEEDS_ATTENTION;
    ContentBlock delegate = this.delegate;
    ValueState onItemClick = this.onItemClick;
    ValueState onItemSelect = this.onItemSelect;
    ValueState onItemAction = this.onItemAction;
    if (groupingOrdinal != 0) {
      List<TaskGroup> groups;
      if (groupingOrdinal == 1 || groupingOrdinal == 2) {
        // The mode is read again here to choose the bucket key; ordinals 1 and 2 share the same
        // row-building loop below.
        if ((GroupingMode) groupingState.getValue() == GroupingMode.PROJECT) {
          List projectTasks = tasks;
          // LinkedHashMap keeps first-seen order, so buckets appear in the order their first task
          // appears in tasks.
          LinkedHashMap byProject = new LinkedHashMap();
          Iterator it = projectTasks.iterator();
          while (it.hasNext()) {
            Object next = it.next();
            // Tasks whose project names normalize to the same key share one bucket; the shown
            // title is still the first task's raw projectName.
            String projectKey = NativeLibraryLocator.normalizeKey(((TaskItem2) next).projectName);
            Object bucket = byProject.get(projectKey);
            if (bucket == null) {
              bucket = new ArrayList();
              byProject.put(projectKey, bucket);
            }
            ((List) bucket).add(next);
          }
          groups = new ArrayList(byProject.size());
          for (Map.Entry entry : (Set<Map.Entry>) byProject.entrySet()) {
            // The key is "p:" plus the normalized name. The bucket is never empty because it is
            // created only just before a task is added, so first always finds an element.
            groups.add(new TaskGroup(BufferUtils.concat("p:", (String) entry.getKey()),
                ((TaskItem2) CollectionUtils.first((List) entry.getValue())).projectName, (List) entry.getValue()));
          }
        } else {
          List hostTasks = tasks;
          LinkedHashMap byHost = new LinkedHashMap();
          Iterator it2 = hostTasks.iterator();
          while (it2.hasNext()) {
            Object next2 = it2.next();
            // Tasks whose hostId has no host entry all fall into a single "unknown" bucket.
            HostIdentity host = repository.findHostEntry(((TaskItem2) next2).hostId);
            String hostId = host != null ? host.id : "unknown";
            Object hostBucket = byHost.get(hostId);
            if (hostBucket == null) {
              hostBucket = new ArrayList();
              byHost.put(hostId, hostBucket);
            }
            ((List) hostBucket).add(next2);
          }
          groups = new ArrayList(byHost.size());
          for (Map.Entry entry2 : (Set<Map.Entry>) byHost.entrySet()) {
            String key = BufferUtils.concat("h:", (String) entry2.getKey());
            // The title is looked up again from the bucket's first task; a missing host or a null
            // name falls back to a fixed label.
            HostIdentity firstHost = repository.findHostEntry(((TaskItem2) CollectionUtils.first((List) entry2.getValue())).hostId);
            String hostName = firstHost != null && firstHost.name != null ? firstHost.name : "\u672a\u77e5\u7535\u8111";
            groups.add(new TaskGroup(key, hostName, (List) entry2.getValue()));
          }
        }
        // For each group, in order: a header keyed "g-" plus the id, then the needs-attention
        // rows, then an optional spacer and the remaining tasks.
        for (TaskGroup group : groups) {
          String groupId = (String) group.first;
          String groupTitle = (String) group.second;
          List<TaskItem2> groupTasks = (List) group.third;
          ComposeBlock content6 = new ComposeBlock(groupTitle, groupTasks, (byte) 8);
          LazyListContent.item(LazyColumn, BufferUtils.concat("g-", groupId), new ComposableContent(-368857556, true, content6), 2);
          // Two passes over the same group list split it by status; each part keeps the tasks'
          // original relative order.
          List needsAttention = new ArrayList();
          for (Object obj2 : groupTasks) {
            if (((TaskItem2) obj2).status == taskStatus) needsAttention.add(obj2);
          }
          // Row keys for this block come from a GroupKey built from the group id, so the same task
          // layout in different groups is keyed through its own group.
          GroupKey groupKey = new GroupKey(groupId, (byte) 8);
          int size = needsAttention.size();
          ItemsProvider itemsProvider = new ItemsProvider(groupKey, needsAttention, (byte) 26);
          ItemCounter itemCounter = new ItemCounter((byte) 6, needsAttention);
          ItemRow row = new ItemRow(needsAttention, repository, gridContext, delegate,
              onItemClick, onItemSelect, onItemAction, (byte) 1);
          // This runs even when the group has no needs-attention tasks; size is then 0.
          LazyColumn.items(size, itemsProvider, itemCounter,
              new ComposableContent(802480018, true, row));
          List others = new ArrayList();
          for (Object obj3 : groupTasks) {
            if (((TaskItem2) obj3).status != taskStatus) others.add(obj3);
          }
          if (!others.isEmpty()) {
            // The spacer is added only when both parts are non-empty. For example, a group with 2
            // needing attention and 3 others gets a header, 2 rows, the "sp-" spacer, then the 3
            // other items.
            if (!needsAttention.isEmpty()) {
              LazyListContent.item(LazyColumn, BufferUtils.concat("sp-", groupId),
                  PlaceholderItems.spacer, 2);
            }
            // The group id is passed as the prefix argument here, where the status sections below
            // pass "run" and "rec".
            ConnectionScreenContent.addDeviceItems(LazyColumn, groupId, repository, others, gridContext,
                delegate, new ActionHandler(onItemSelect, (byte) 21), new ActionHandler(onItemAction, (byte) 22));
          }
        }
      } else {
        // Any ordinal other than 0, 1 or 2 ends here, and invoke returns null without adding the
        // bottom padding.
        Failures.noMatch();
        return null;
      }
    } else {
      // Ordinal 0 makes three separate passes over tasks; a task whose status is none of the three
      // appears in no section.
      List needsSource = tasks;
      List needsAttention = new ArrayList();
      for (Object obj4 : needsSource) {
        if (((TaskItem2) obj4).status == taskStatus) needsAttention.add(obj4);
      }
      List runningSource = tasks;
      List running = new ArrayList();
      for (Object obj5 : runningSource) {
        if (((TaskItem2) obj5).status == TaskStatus.RUNNING) running.add(obj5);
      }
      List recentSource = tasks;
      List recent = new ArrayList();
      for (Object obj6 : recentSource) {
        if (((TaskItem2) obj6).status == TaskStatus.RECENT) recent.add(obj6);
      }
      // Each section, header included, is added only when it has tasks. Needs-attention rows use
      // keys from TaskKeyProvider, while running and recent go through addDeviceItems.
      if (!needsAttention.isEmpty()) {
        SectionHeaderContent content7 = new SectionHeaderContent((byte) 0, needsAttention);
        LazyListContent.item(LazyColumn, "hdr-needs", new ComposableContent(348445909, true, content7), 2);
        TaskKeyProvider keyProvider = new TaskKeyProvider((byte) 0);
        int size2 = needsAttention.size();
        ItemsProvider itemsProvider2 = new ItemsProvider(keyProvider, needsAttention, (byte) 25);
        ItemCounter itemCounter2 = new ItemCounter((byte) 5, needsAttention);
        ItemRow row2 = new ItemRow(needsAttention, repository, gridContext, delegate,
            onItemClick, onItemSelect, onItemAction, (byte) 0);
        LazyColumn.items(size2, itemsProvider2, itemCounter2,
            new ComposableContent(802480018, true, row2));
      }
      if (!running.isEmpty()) {
        SectionHeaderContent content8 = new SectionHeaderContent((byte) 1, running);
        LazyListContent.item(LazyColumn, "hdr-running", new ComposableContent(421311486, true, content8), 2);
        ConnectionScreenContent.addDeviceItems(LazyColumn, "run", repository, running, gridContext, delegate,
            new ActionHandler(onItemSelect, (byte) 23), new ActionHandler(onItemAction, (byte) 18));
      }
      if (!recent.isEmpty()) {
        // The recent header is a fixed item, unlike the other two headers, which are built from
        // their task lists.
        LazyListContent.item(LazyColumn, "hdr-recent", PlaceholderItems.recentHeader, 2);
        ConnectionScreenContent.addDeviceItems(LazyColumn, "rec", repository, recent, gridContext, delegate,
            new ActionHandler(onItemSelect, (byte) 19), new ActionHandler(onItemAction, (byte) 20));
      }
    }
    // Both layouts end with this padding item, so it is always the last entry whenever invoke
    // returns UnitResult.VALUE.
    LazyListContent.item(LazyColumn, "tasks-bottom-pad", PlaceholderItems.bottomPadding, 2);
    return UnitResult.VALUE;
  }
}

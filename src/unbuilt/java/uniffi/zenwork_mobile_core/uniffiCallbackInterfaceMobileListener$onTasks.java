/*
 * Processes a task list pushed by the Rust core for one host and fans it out into several store
 * updates in a fixed order. It maps each task id to the host and updates the host entries. It then
 * prunes cached task sections and launches fetches for tasks with pending activity and a new
 * revision. Next it compares the list with the previous per-host snapshot to post attention, error
 * or finished notifications. Finally it signals the session's launch stamp and updates, launches a
 * sync job and refreshes the service.
 */
package uniffi.zenwork_mobile_core;

import com.sun.jna.Pointer;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ActiveSession;
import unnamed.BufferUtils;
import unnamed.ClientStore;
import unnamed.CollectionUtils;
import unnamed.CollectionUtils2;
import unnamed.CoroutineUtilsKt;
import unnamed.Header;
import unnamed.HostEntry;
import unnamed.HostIdentity;
import unnamed.HostListener;
import unnamed.ListenerHandles;
import unnamed.MobileBridge;
import unnamed.MobileListener;
import unnamed.NotificationPoster;
import unnamed.PushPrefs;
import unnamed.PushRegistrar;
import unnamed.Section;
import unnamed.SessionTokens;
import unnamed.SettingsPrefs;
import unnamed.StringResources;
import unnamed.SuspendLambdaImpl;
import unnamed.SyncCoordinator;
import unnamed.TaskItem2;
import unnamed.TaskSnapshot;
import unnamed.TaskStatus;
import unnamed.TextUnitHelper;
import unnamed.ao2;
import unnamed.cv;
import unnamed.fn2;
import unnamed.k33;
import unnamed.oe;
import unnamed.rq3;
import unnamed.se;
import unnamed.t11;
import unnamed.uq3;
import unnamed.wt;

public final class uniffiCallbackInterfaceMobileListener$onTasks implements UniffiCallbackInterfaceMobileListenerMethod1 {
   public static final int $stable = 0;
   public static final uniffiCallbackInterfaceMobileListener$onTasks INSTANCE = new uniffiCallbackInterfaceMobileListener$onTasks();

   private uniffiCallbackInterfaceMobileListener$onTasks() {
   }

   private static final k33 callback$lambda$0(MobileListener listener, RustBuffer.ByValue args) {
      List tasks = (List)FfiConverterSequenceRecord.INSTANCE.lift(args);
      HostListener hostListener = (HostListener)listener;
      k33 unit = k33.a;
      ClientStore store = hostListener.store;
      String hostId = hostListener.hostId;

      for(TaskItem2 task : (List<TaskItem2>)tasks) {
         // The task-to-host map is filled first because the section pruning below looks up each
         // section's host in conversationHosts; a later task with the same id overwrites the host.
         store.conversationHosts.put(task.header.id, hostId);
      }

      hostListener.store.updateHostEntries(hostListener.hostId, new oe(tasks, (byte)1));
      ClientStore sectionStore = hostListener.store;
      String sectionHostId = hostListener.hostId;
      fn2 taskSections = sectionStore.taskSections;
      // Section pruning and fetching happen only when the host has an active session, since
      // fetches use its discoveryClient.
      ActiveSession session = (ActiveSession)sectionStore.clients.get(sectionHostId);
      if (session != null) {
         MobileClient client = session.discoveryClient;
         ArrayList changed = new ArrayList();

         for(Object item : (Iterable)tasks) {
            TaskItem2 task = (TaskItem2)item;
            // A task counts as changed when pendingCount, read as unsigned, is above zero and it
            // has a revision; e.g. pendingCount -1 is 4294967295 unsigned and counts, while 0 does
            // not.
            if (Integer.compareUnsigned(task.pendingCount, 0) > 0 && task.revision != null) {
               changed.add(item);
            }
         }

         ArrayList changedHeaders = new ArrayList(CollectionUtils2.sizeHint(changed));
         Iterator headerIterator = changed.iterator();

         while(headerIterator.hasNext()) {
            changedHeaders.add(((TaskItem2)headerIterator.next()).header);
         }

         Set changedSet = CollectionUtils.asSet(changedHeaders);

         Object current;
         Map retained;
         // The filter is recomputed from a fresh read of taskSections each time h rejects the
         // result, so the retained map always derives from the latest value read.
         do {
            current = taskSections.getValue();
            Map previous = (Map)current;
            retained = new LinkedHashMap();
            Iterator entryIterator = previous.entrySet().iterator();

            while(entryIterator.hasNext()) {
               Map.Entry entry = (Map.Entry)entryIterator.next();
               Header key = (Header)entry.getKey();
               // Sections of this host are dropped unless their task reported new activity.
               if (changedSet.contains(key) || !t11.e(sectionStore.conversationHosts.get(key.id), sectionHostId)) {
                  retained.put(entry.getKey(), entry.getValue());
               }
            }
         } while(!taskSections.h(current, retained));

         Iterator taskIterator = changed.iterator();

         while(taskIterator.hasNext()) {
            TaskItem2 task = (TaskItem2)taskIterator.next();
            String revision = task.revision;
            Header header = task.header;
            if (revision != null) {
               // The section is read after pruning, which keeps changed tasks, so a changed task's
               // cached section is still available for the revision check.
               Section section = (Section)((Map)taskSections.getValue()).get(header);
               // A fetch is considered when t11.e rejects the pair of the cached section's
               // revision (null if there is no section) and the task's revision.
               if (!t11.e(section != null ? section.revision : null, revision)) {
                  // The key joins id and revision, e.g. task abc at revision 7 gives abc#7, so a
                  // new revision of the same task gets a new key.
                  String fetchKey = BufferUtils.concat(header.id, "#", revision);
                  // Only one fetch is started per task revision.
                  if (sectionStore.pendingFetches.add(fetchKey)) {
                     CoroutineUtilsKt.launchJob(uq3.a(sectionStore), null, new SuspendLambdaImpl(sectionStore, fetchKey, client, task, revision, null, (byte)1), 3);
                  }
               }
            }
         }
      }

      String hostName;
      // A host name is looked up only when more than one host is known, so with a single host the
      // notification bodies carry no prefix.
      if (((List)hostListener.store.hosts.getValue()).size() > 1) {
         Iterable hosts = (Iterable)hostListener.store.hosts.getValue();
         String wantedHostId = hostListener.hostId;
         Iterator hostIterator = hosts.iterator();
         Object found;

         // A linear search finds the first host entry whose identity id equals this listener's
         // host id; found stays null when none matches.
         while(true) {
            if (hostIterator.hasNext()) {
               Object candidate = hostIterator.next();
               if (!((HostEntry)candidate).identity.id.equals(wantedHostId)) {
                  continue;
               }

               found = candidate;
               break;
            }

            found = null;
            break;
         }

         HostEntry hostEntry = (HostEntry)found;
         if (hostEntry != null) {
            HostIdentity identity = hostEntry.identity;
            if (identity != null) {
               hostName = identity.name;
            } else {
               hostName = null;
            }
         } else {
            hostName = null;
         }
      } else {
         hostName = null;
      }

      ClientStore notifyStore = hostListener.store;
      PushRegistrar registrar = notifyStore.pushRegistrar;
      String notifyHostId = hostListener.hostId;
      // The language is read once per callback and selects English or the alternative text for
      // every notification title below.
      boolean english = StringResources.isEnglish(((SettingsPrefs)notifyStore.settings.prefs.getValue()).language);
      // A paused registrar skips the snapshot update as well as notifications, so the next list
      // after a pause is compared against the snapshot taken before it.
      if (!registrar.paused) {
         int capacity = TextUnitHelper.capacityFor(CollectionUtils2.sizeHint(tasks));
         // Capacity is at least 16; e.g. a capacityFor result of 8 becomes 16, and 40 stays 40.
         int initialCapacity = capacity < 16 ? 16 : capacity;
         Map snapshots = new LinkedHashMap(initialCapacity);

         for(TaskItem2 task : (List<TaskItem2>)tasks) {
            snapshots.put(task.header.id, new TaskSnapshot(task.status, task.state, task.revision));
         }

         // put stores the new snapshot and returns the old one, so the first list seen for a host
         // only seeds the snapshot and never notifies.
         Map previous = (Map)registrar.lastTaskStates.put(notifyHostId, snapshots);
         // Notifications compare against the previous snapshot of this host.
         if (previous != null && registrar.enabled && t11.e(registrar.permissionGranted.getValue(), Boolean.TRUE)) {
            PushPrefs prefs = (PushPrefs)registrar.prefs.getValue();

            for(TaskItem2 task : (List<TaskItem2>)tasks) {
               String taskId = task.header.id;
               // Tasks whose id equals MobileBridge.placeholderId never produce a notification.
               if (!taskId.equals(MobileBridge.placeholderId)) {
                  TaskSnapshot before = (TaskSnapshot)previous.get(taskId);
                  String text;
                  // Detail text replaces the title only when showDetails is on and
                  // ao2.r(task.detail) is false.
                  if (prefs.showDetails && !ao2.r(task.detail)) {
                     text = task.detail;
                  } else {
                     text = task.title;
                  }

                  String prefix;
                  if (hostName != null) {
                     // With a host name, the body starts with the name and a middle dot, e.g. name
                     // Laptop and title Build give "Laptop · Build".
                     prefix = hostName.concat(" \u00b7 ");
                  } else {
                     prefix = null;
                  }

                  if (prefix == null) {
                     prefix = "";
                  }

                  String tag = SessionTokens.notificationTag(task.header);
                  TaskStatus status = task.status;
                  TaskStatus needsAttention = TaskStatus.NEEDS_ATTENTION;
                  int attention;
                  // Attention applies to NEEDS_ATTENTION tasks not in the error state. It fires
                  // when a task enters that status, or stays in it with a non-null revision that
                  // differs from the previous one; e.g. r1 then r2 notifies, while r1 again or a
                  // null revision does not.
                  if (status == needsAttention && !task.state.equals("error")) {
                     if (before != null && before.status == needsAttention) {
                        String revision = task.revision;
                        if (revision == null || revision.equals(before.revision)) {
                           attention = 0;
                        } else {
                           attention = 1;
                        }
                     } else {
                        attention = 1;
                     }
                  } else {
                     attention = 0;
                  }

                  // Failure fires only when a task enters the error state, including a task not
                  // seen before. Finished needs state completed and a previous status of RUNNING,
                  // so a new task that is already completed does not notify.
                  int failed = task.state.equals("error") && (before == null || !before.state.equals("error")) ? 1 : 0;
                  int finished = task.state.equals("completed") && before != null && before.status == TaskStatus.RUNNING ? 1 : 0;
                  // At most one notification is posted per task. Attention is checked before error
                  // and error before finished, and a kind switched off in prefs falls through to
                  // the next check.
                  if (attention != 0 && prefs.attention) {
                     boolean approval;
                     // The counts are compared as unsigned, so any non-zero approvalCount or
                     // questionCount selects its title.
                     if (Integer.compareUnsigned(task.approvalCount, 0) > 0) {
                        approval = true;
                     } else {
                        approval = false;
                     }

                     String title;
                     // Approval beats question, which beats the generic title; only attention
                     // notifications pass the approval flag and the task revision to
                     // NotificationPoster.
                     if (approval) {
                        title = english ? "Approval needed" : "\u9700\u8981\u4f60\u6279\u51c6";
                     } else if (Integer.compareUnsigned(task.questionCount, 0) > 0) {
                        title = english ? "Question waiting" : "\u4efb\u52a1\u5728\u95ee\u4f60";
                     } else {
                        title = english ? "Needs attention" : "\u9700\u8981\u4f60\u5904\u7406";
                     }

                     String body = prefs.showDetails ? prefix.concat(text) : prefix.concat(task.title);
                     NotificationPoster.post(registrar.context, "zenwork_attention", tag, title, body, tag, approval, task.revision);
                     continue;
                  }

                  if (failed != 0 && prefs.errors) {
                     String title = english ? "Task error" : "\u4efb\u52a1\u51fa\u9519";
                     String body = prefs.showDetails ? prefix.concat(text) : prefix.concat(task.title);
                     NotificationPoster.post(registrar.context, "zenwork_error", tag, title, body, tag, false, null);
                     continue;
                  }

                  if (finished != 0 && prefs.finished) {
                     String title = english ? "Task finished" : "\u4efb\u52a1\u5df2\u5b8c\u6210";
                     String body = prefs.showDetails ? prefix.concat(text) : prefix.concat(task.title);
                     NotificationPoster.post(registrar.context, "zenwork_finished", tag, title, body, tag, false, null);
                  }
               }
            }
         }
      }

      ActiveSession launchSession = (ActiveSession)hostListener.store.clients.get(hostListener.hostId);
      if (launchSession != null) {
         // The launch stamp and updates are signalled through w on every callback, whether or not
         // any task changed or any notification was posted.
         launchSession.taskLaunchStamp.w(unit);
      }

      ActiveSession updateSession = (ActiveSession)hostListener.store.clients.get(hostListener.hostId);
      if (updateSession != null) {
         updateSession.updates.w(unit);
      }

      // The sync job and the service refresh run last, after all store updates of this callback.
      SyncCoordinator coordinator = hostListener.store.syncCoordinator;
      CoroutineUtilsKt.launchJob((cv)coordinator.scope, null, new se(coordinator, null, (byte)2), 3);
      hostListener.store.refreshService(false);
      return unit;
   }

   private static final k33 callback$lambda$1(k33 result) {
      return k33.a;
   }

   @Override
   public void callback(long handle, RustBuffer.ByValue args, Pointer outReturn, UniffiRustCallStatus callStatus) {
      MobileListener listener = (MobileListener)ListenerHandles.INSTANCE.handleMap.get(handle);

      try {
         callback$lambda$1(callback$lambda$0(listener, args));
      } catch (Exception e) {
         String message;
         try {
            message = rq3.c(e);
         } catch (Throwable ignored) {
            message = "";
         }

         // Report the failure back to the Rust side through the call status.
         callStatus.code = 2;
         ByteBuffer encoded = BufferUtils.encode(wt.a.newEncoder(), CodingErrorAction.REPORT, message);
         long size = (long)encoded.limit();
         RustBuffer.ByValue errorBuf = RustBufferHelper.alloc(size);
         ByteBuffer target = errorBuf.asByteBuffer();
         target.put(encoded);
         callStatus.error_buf = errorBuf;
      }

   }
}

/*
 * Applies a conversation snapshot from the Rust core to the store when it belongs to the current
 * conversation. The snapshot goes to the conversation holder. It is also reduced to TaskSummary
 * records and a set of score keys, which ModifierUtils.mergeTasks merges into conversationTasks.
 * The host's session updates are then signalled with w. A snapshot for another conversation id
 * changes nothing.
 */
package uniffi.zenwork_mobile_core;

import com.sun.jna.Pointer;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.ActiveSession;
import unnamed.BufferUtils;
import unnamed.CollectionUtils;
import unnamed.CollectionUtils2;
import unnamed.HostListener;
import unnamed.ListenerHandles;
import unnamed.MobileListener;
import unnamed.ModifierUtils;
import unnamed.Score;
import unnamed.SyncSnapshot;
import unnamed.Task;
import unnamed.TaskSummary;
import unnamed.fn2;
import unnamed.k33;
import unnamed.rq3;
import unnamed.wt;

public final class uniffiCallbackInterfaceMobileListener$onConversation implements UniffiCallbackInterfaceMobileListenerMethod3 {
   public static final int $stable = 0;
   public static final uniffiCallbackInterfaceMobileListener$onConversation INSTANCE = new uniffiCallbackInterfaceMobileListener$onConversation();

   private uniffiCallbackInterfaceMobileListener$onConversation() {
   }

   private static final k33 callback$lambda$0(MobileListener listener, RustBuffer.ByValue args) {
      k33 unit = k33.a;
      SyncSnapshot snapshot = (SyncSnapshot)RecordFfiConverter.INSTANCE.lift(args);
      HostListener hostListener = (HostListener)listener;
      // The id comparison is the only gate; a snapshot for another conversation returns k33.a with
      // no side effects.
      if (snapshot.conversationId.equals(hostListener.store.currentConversationId)) {
         fn2 conversation = hostListener.store.conversation;
         conversation.k(null, snapshot);
         ArrayList tasks = snapshot.tasks;
         ArrayList summaries = new ArrayList(CollectionUtils2.sizeHint(tasks));
         Iterator taskIterator = tasks.iterator();

         while(taskIterator.hasNext()) {
            Task task = (Task)taskIterator.next();
            // Each summary keeps id, title and state, plus a flag that is true when the task has
            // at least one attachment; e.g. two attachments give true, none gives false.
            summaries.add(new TaskSummary(task.id, task.title, task.state, !task.attachments.isEmpty()));
         }

         ArrayList scores = snapshot.scores;
         ArrayList keys = new ArrayList(CollectionUtils2.sizeHint(scores));
         Iterator scoreIterator = scores.iterator();

         while(scoreIterator.hasNext()) {
            keys.add(((Score)scoreIterator.next()).key);
         }

         // Score keys become a set, so a key repeated in the snapshot counts once in the merge.
         Set keySet = CollectionUtils.asSet(keys);
         fn2 conversationTasks = hostListener.store.conversationTasks;
         Object current;
         // The merge is recomputed from the freshly read task list on every pass until h accepts
         // the pair of old and merged lists.
         do {
            current = conversationTasks.getValue();
         } while(!conversationTasks.h(current, ModifierUtils.mergeTasks((List)current, summaries, keySet)));

         ActiveSession session = (ActiveSession)hostListener.store.clients.get(hostListener.hostId);
         // A host without an active session skips the update signal, but the store has already
         // been changed above.
         if (session != null) {
            session.updates.w(unit);
         }
      }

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

/*
 * Shared helpers for status parsing, coroutine contexts, a cached warning icon and matching local
 * entries against remote ones. parseResult maps a status string to a result object. foldContexts
 * and newContext combine coroutine contexts, and newContext adds the default dispatcher when none
 * is set. getWarningIcon builds its vector once and keeps it in a static field. filterUnmatched
 * pairs local entries with remote ones by id, parent position and text.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class ModifierUtils {
   public static ImageVector cachedWarningIcon;
   public static final StatusCode CODE_1000 = new StatusCode(1000);
   public static final StatusCode CODE_1008;
   public static final StatusCode CODE_1002;

   static {
      new StatusCode(1007);
      CODE_1008 = new StatusCode(1008);
      CODE_1002 = new StatusCode(1002);
   }

   public static final ResultStatus parseResult(String status, String message) {
      // status must not be null, since equals is called on it. "accepted" and "duplicate" both map
      // to ResultAccepted, and "noop" maps to ResultNoop.
      if (!status.equals("accepted") && !status.equals("duplicate")) {
         if (!status.equals("noop")) {
            // A non-blank message takes the place of the raw status
            if (message != null && !StringUtils.isBlank(message)) {
               return new ResultMessage(message);
            } else {
               // For example, status "failed" with a blank message yields a ResultMessage holding
               // "failed".
               return new ResultMessage(status);
            }
         } else {
            return ResultNoop.INSTANCE;
         }
      } else {
         return ResultAccepted.INSTANCE;
      }
   }

   public static final CoroutineContext foldContexts(CoroutineContext context, CoroutineContext added, boolean newCoroutine) {
      Boolean initial = Boolean.FALSE;
      // Both contexts are folded with the same kind of folder, starting from false. When neither
      // fold yields true, the contexts are simply added.
      boolean contextMatches = (Boolean) context.fold(new ContextFolder((byte) 19), initial);
      boolean addedMatches = (Boolean) added.fold(new ContextFolder((byte) 19), initial);
      if (!contextMatches && !addedMatches) {
         return context.plus(added);
      }
      // Otherwise context is folded again starting from DefaultTag.EMPTY, while added is folded
      // only if it matched and is used as it is otherwise.
      ContextFolder folder = new ContextFolder((byte) 17);
      DefaultTag empty = DefaultTag.EMPTY;
      return ((CoroutineContext) context.fold(folder, empty))
         .plus(addedMatches ? (CoroutineContext) added.fold(new ContextFolder((byte) 18), empty) : added);
   }

   public static final ImageVector getWarningIcon() {
      if (cachedWarningIcon != null) {
         return cachedWarningIcon;
      } else {
         // The builder uses a 24 by 24 size and viewport. The icon is built only on the first
         // call, and every later call returns the stored instance.
         ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Warning", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
         // Opaque black fill
         SolidColorBrush fill = new SolidColorBrush(-72057594037927936L);
         VectorPathBuilder path = new VectorPathBuilder((byte) 18);
         // A triangle from (1, 21) across to (23, 21), up to the apex at (12, 2), and back.
         path.moveTo(1.0F, 21.0F);
         path.horizontalLineToRelative(22.0F);
         path.lineTo(12.0F, 2.0F);
         path.lineTo(1.0F, 21.0F);
         path.close();
         // A 2 by 2 square spanning x 11 to 13 and y 16 to 18.
         path.moveTo(13.0F, 18.0F);
         path.horizontalLineToRelative(-2.0F);
         path.verticalLineToRelative(-2.0F);
         path.horizontalLineToRelative(2.0F);
         path.verticalLineToRelative(2.0F);
         path.close();
         // A 2 by 4 bar spanning x 11 to 13 and y 10 to 14.
         path.moveTo(13.0F, 14.0F);
         path.horizontalLineToRelative(-2.0F);
         path.verticalLineToRelative(-4.0F);
         path.horizontalLineToRelative(2.0F);
         path.verticalLineToRelative(4.0F);
         path.close();
         ImageVectorBuilder.addPath(builder, (ArrayList) path.nodes, fill);
         cachedWarningIcon = builder.build();
         return cachedWarningIcon;
      }
   }

   public static final boolean isRunning(String state) {
      boolean running;
      // True only for the states "running" and "prewarming".
      if (!NullSafeEquals.areEqual(state, "running") && !NullSafeEquals.areEqual(state, "prewarming")) {
         running = false;
      } else {
         running = true;
      }

      return running;
   }

   public static final CoroutineContext newContext(CoroutineScope scope, CoroutineContext context) {
      CoroutineContext combined = foldContexts(scope.getCoroutineContext(), context, true);
      DefaultDispatcher dispatcher = Defaults3.DEFAULT;
      // The default dispatcher is added only when the combined context is not that dispatcher
      // itself and holds no element under the interceptor key.
      return combined != dispatcher && combined.get(ColorScheme.INTERCEPTOR_KEY) == null ? combined.plus(dispatcher) : combined;
   }

   /**
    * Returns the local entries that no remote entry accounts for. Remote entries
    * are claimed first by id reference, then by parent position and text.
    */
   public static final List filterUnmatched(List local, List remote, Set knownIds) {
      // An empty local list is returned as the same instance; otherwise a new list is built.
      if (local.isEmpty()) {
         return local;
      }
      HashSet claimedIndices = new HashSet();
      HashSet matchedIds = new HashSet();

      // First pass: entries with status UNKNOWN or REJECTED take no part in matching. An id found
      // in knownIds counts as matched without claiming any remote entry.
      for (Object item : local) {
         LocalEntry entry = (LocalEntry) item;
         EntryStatus status = entry.status;
         String id = entry.id;
         if (status != EntryStatus.UNKNOWN && status != EntryStatus.REJECTED) {
            if (knownIds.contains(id)) {
               matchedIds.add(id);
               continue;
            }

            // Finds the first remote entry whose clientId equals the id, or -1 if there is none.
            // If that index is already claimed, the entry stays unmatched in this pass, even if a
            // later remote entry has the same clientId.
            int index = 0;
            Iterator remoteIterator = remote.iterator();
            while (true) {
               if (remoteIterator.hasNext()) {
                  String clientId = ((RemoteEntry) remoteIterator.next()).clientId;
                  if (clientId == null || !clientId.equals(id)) {
                     index++;
                     continue;
                  }
               } else {
                  index = -1;
               }
               break;
            }

            if (index >= 0 && !claimedIndices.contains(index)) {
               claimedIndices.add(index);
               matchedIds.add(id);
            }
         }
      }

      ArrayList remaining = new ArrayList();

      for (Object item : local) {
         LocalEntry entry = (LocalEntry) item;
         String id = entry.id;
         String parentId = entry.parentId;
         // Second pass: entries matched in the first pass are dropped, and UNKNOWN or REJECTED
         // entries are always kept.
         if (matchedIds.contains(id)) {
            continue;
         }

         EntryStatus status = entry.status;
         if (status != EntryStatus.UNKNOWN && status != EntryStatus.REJECTED) {
            int parentIndex = -1;
            // parentIndex stays -1 when there is no parent id or when the parent is not among the
            // remote entries.
            if (parentId != null) {
               int index = 0;
               for (Object candidate : remote) {
                  if (((RemoteEntry) candidate).id.equals(parentId)) {
                     parentIndex = index;
                     break;
                  }
                  index++;
               }
            }

            // An entry whose parent is named but missing from the remote list skips text matching
            // and is kept. With no parent the search starts at index 0; with the parent at index 2
            // it starts at index 3.
            if (parentId == null || parentIndex >= 0) {
               String text = StringUtils.trim(entry.text).toString();
               // Search only the remote entries after the parent
               Iterator candidates = MathUtil.range(parentIndex + 1, remote.size()).iterator();
               Integer match = null;
               while (candidates.hasNext()) {
                  int candidateIndex = ((Number) candidates.next()).intValue();
                  boolean matches;
                  if (!claimedIndices.contains(candidateIndex)) {
                     RemoteEntry remoteEntry = (RemoteEntry) remote.get(candidateIndex);
                     String clientId = remoteEntry.clientId;
                     // A candidate must be unclaimed and have either no clientId or this entry's
                     // id. Texts are compared after trimming. An empty local text matches a remote
                     // entry with no text, blank text or attachments.
                     if (clientId == null || clientId.equals(entry.id)) {
                        String remoteText = remoteEntry.text;
                        if (text.length() != 0) {
                           String trimmed = null;
                           if (remoteText != null) {
                              trimmed = StringUtils.trim(remoteText).toString();
                           }
                           matches = NullSafeEquals.areEqual(trimmed, text);
                        } else {
                           matches = remoteText == null || StringUtils.isBlank(remoteText) || remoteEntry.hasAttachments;
                        }
                     } else {
                        matches = false;
                     }
                  } else {
                     matches = false;
                  }

                  if (matches) {
                     match = candidateIndex;
                     break;
                  }
               }

               // The first match is claimed, so no later local entry can pair with it, and this
               // local entry is dropped.
               if (match != null) {
                  claimedIndices.add(match);
                  continue;
               }
            }
         }

         remaining.add(item);
      }

      return remaining;
   }

   /**
    * Walks the caller frames of the continuation up to the nearest parent
    * that keeps an undispatched context and saves the given value on it.
    */
   public static final AppState dispatchToParent(Continuation continuation, CoroutineContext context, Object value) {
      // A parent is searched for only when the continuation is a StackFrame and the context holds
      // the UNDISPATCHED marker; otherwise null is returned.
      boolean isFrame = continuation instanceof StackFrame;
      AppState parent = null;
      if (isFrame && context.get(ContextMarkers.UNDISPATCHED) != null) {
         StackFrame frame = (StackFrame) continuation;
         // The walk checks only callers, so the continuation itself is never taken as the parent.
         // It stops at a DispatchedFrame, at a frame with no caller, or at the first caller that
         // is an AppState.
         while (!(frame instanceof DispatchedFrame)) {
            frame = frame.getCallerFrame();
            if (frame == null) {
               break;
            }
            if (frame instanceof AppState) {
               parent = (AppState) frame;
               break;
            }
         }
         if (parent != null) {
            parent.saveContext(context, value);
         }
         return parent;
      }
      return parent;
   }
}

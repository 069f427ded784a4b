/*
 * Turns text-field edits into key actions sent to a ClientStore, and mode picks one of two
 * strategies. Mode 0 keeps the field holding only a zero-width space, turns each edit into
 * backspace or typed-text actions, clears the modifier flags after a send and resets the field.
 * Other modes use state and capsFlag as one-shot modifier flags and altFlag as the last field
 * value, so that one inserted character can be sent with a modifier.
 */
package unnamed;

import java.util.Arrays;

public final class CharInputHandler implements xp0 {
   public final byte mode;
   public final ClientStore sink;
   public final fk1 state;
   public final fk1 capsFlag;
   public final fk1 altFlag;

   public CharInputHandler(ClientStore sink, fk1 state, fk1 capsFlag, fk1 altFlag, byte mode) {
      this.mode = mode;
      this.sink = sink;
      this.state = state;
      this.capsFlag = capsFlag;
      this.altFlag = altFlag;
   }

   @Override
   public final Object g(Object input) {
      byte mode = this.mode;
      k33 unit = k33.a;
      fk1 altFlag = this.altFlag;
      fk1 capsFlag = this.capsFlag;
      fk1 state = this.state;
      ClientStore sink = this.sink;
      rw2 value = (rw2) input;
      switch (mode) {
         case 0: {
            // A value whose c is non-null is only stored and produces no actions; only edits with
            // a null c are translated.
            if (value.c != null) {
               state.setValue(value);
            } else {
               String text = value.a.g;
               boolean caps = (Boolean) capsFlag.getValue();
               boolean alt = StateReads.isSet(altFlag);
               // The field always keeps a zero-width space, so losing it means a backspace was pressed.
               boolean hasMarker = ao2.l(text, "\u200b", false);
               String typed = io2.i(text, "\u200b", "");
               ca1 actions = qv.d();
               // If the marker is gone and nothing was typed, a backspace is sent. If the marker
               // is still there and nothing else was typed, no action is built and only the reset
               // below runs.
               if (!hasMarker && typed.length() == 0) {
                  actions.add(new SpecialKeyAction(SpecialKey.BACKSPACE));
               } else if (typed.length() != 0) {
                  if (caps) {
                     actions.add(new CapsCharAction(String.valueOf(ao2.s(typed))));
                  } else if (alt) {
                     actions.add(new AltCharAction(String.valueOf(ao2.s(typed))));
                  } else {
                     actions.add(new TextAction(typed));
                  }
               }
               ca1 built = qv.b(actions);
               // The modifiers are cleared only when something is sent, so an edit that sends
               // nothing leaves them set for the next key.
               if (!built.isEmpty()) {
                  if ((Boolean) capsFlag.getValue()) {
                     capsFlag.setValue(Boolean.FALSE);
                  }
                  if ((Boolean) altFlag.getValue()) {
                     altFlag.setValue(Boolean.FALSE);
                  }
                  KeyAction[] array = (KeyAction[]) built.toArray(new KeyAction[0]);
                  sink.send(Arrays.copyOf(array, array.length));
               }
               // This reset runs for every translated edit and puts the marker back, so the next
               // deletion can be detected as a backspace.
               state.setValue(new rw2(rn3.a(1, 1), 4, "\u200b"));
            }
            return unit;
         }
         default: {
            dd annotated = value.a;
            boolean stateFlag = (Boolean) state.getValue();
            Character character = null;
            // Only text that grew while a modifier is set is inspected; shorter or equal text
            // falls through to being stored in altFlag as the new baseline.
            if ((stateFlag || StateReads.isSet(capsFlag)) && annotated.g.length() > ((rw2) altFlag.getValue()).a.g.length()) {
               String previous = ((rw2) altFlag.getValue()).a.g;
               String current = annotated.g;
               long selection = value.b;
               int unused = sx2.c;
               int cursor = (int) (selection >> 32);
               if (current.length() > previous.length()) {
                  int fallbackIndex = sq3.c(cursor - 1, 0, current.length() - 1);
                  // Length of the prefix both texts share.
                  int common;
                  for (common = 0; common < previous.length() && common < current.length() && previous.charAt(common) == current.charAt(common); common++) {}
                  if (common >= 0 && common < current.length()) {
                     // Example: previous "ab" and current "axb" give common 1; 3 - (2 - 1) is 2,
                     // which goes to sq3.c with bounds 2 and 3, and subtracting one picks index 1,
                     // the inserted 'x'.
                     character = current.charAt(sq3.c(current.length() - (previous.length() - common), common + 1, current.length()) - 1);
                  } else {
                     character = current.charAt(fallbackIndex);
                  }
               }
            }
            if (character != null) {
               // state is checked before capsFlag, and only the flag that was used is cleared.
               // altFlag is not updated here, so the earlier text stays as the baseline.
               if ((Boolean) state.getValue()) {
                  sink.send(new CapsCharAction(String.valueOf(character.charValue())));
                  state.setValue(Boolean.FALSE);
               } else if (StateReads.isSet(capsFlag)) {
                  sink.send(new AltCharAction(String.valueOf(character.charValue())));
                  capsFlag.setValue(Boolean.FALSE);
               }
            } else {
               altFlag.setValue(value);
            }
            return unit;
         }
      }
   }
}

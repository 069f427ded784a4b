/*
 * Serializes a TerminalScreen, field by field, in this order: its id, five grid and cursor ints,
 * five one-byte flags, two optional strings, an optional size lease, the line window offset and
 * sequence, a list of lines each holding a list of cells, an optional input error and an optional
 * quick prompt. computeSize and writeTo do the work behind allocationSize and write. Cells are
 * written and read through SettingsConverter2. The quick prompt is read inline with
 * QtListConverter but written by RecordWithItemsConverter2, so those must agree on its layout.
 * read must take fields in the order writeTo emits them.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.List;

import unnamed.BufferUtils;
import unnamed.QuickPrompt;
import unnamed.ScreenCell;
import unnamed.ScreenLine;
import unnamed.SizeLease;
import unnamed.TerminalScreen;
import unnamed.ko3;
import unnamed.qv;
import unnamed.wt;

public final class SessionConverter implements LiftingConverter {
   public static final SessionConverter INSTANCE;

   @Override
   public final Object lift(RustBuffer.ByValue value) {
      return LiftingConverter.super.lift(value);
   }

   @Override
   public final long allocationSize(Object value) {
      return this.computeSize((TerminalScreen)value);
   }

   @Override
   public final RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
      return LiftingConverter.super.lowerIntoRustBuffer((TerminalScreen)value);
   }

   @Override
   public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
      return (TerminalScreen)LiftingConverter.super.liftFromRustBuffer(value);
   }

   @Override
   public final void write(Object value, ByteBuffer buf) {
      this.writeTo((TerminalScreen)value, buf);
   }

   public final long computeSize(TerminalScreen value) {
      // id length prefix, five ints and five flags
      long size = value.id.length() * 3L + 29L;
      String sessionId = value.claudeSessionId;
      // promptSize starts at 1, the single presence byte that is written when quickPrompt is null.
      long promptSize = 1L;
      // An optional string costs 1 flag byte when null. Otherwise it costs the flag, a 4-byte
      // prefix and three bytes per char, so "abc" costs 3*3 + 5 = 14.
      long withSessionId = size + (sessionId == null ? 1L : sessionId.length() * 3L + 5L);
      String agent = value.agent;
      // The lease costs its flag byte, plus a 4-byte int when present. The trailing 12 covers the
      // 4-byte linesOffset and the 8-byte firstLineSeq.
      long withLease = withSessionId + (agent == null ? 1L : agent.length() * 3L + 5L) + (value.sizeLease == null ? 1L : 5L) + 12L;
      ArrayList lines = value.lines;
      ArrayList lineSizes = new ArrayList(qv.c(lines));
      int lineCount = lines.size();

      for(int i = 0; i < lineCount; ++i) {
         ScreenLine line = (ScreenLine)lines.get(i);
         // Each line's cells are sized by CellListConverter, while writeTo writes them with
         // SettingsConverter2, so both must describe the same cell layout.
         BufferUtils.addLong(CellListConverter.INSTANCE.listSize(line.cells), lineSizes);
      }

      // The added 4 is the prefix holding the number of lines.
      long withLines = ko3.e(lineSizes) + 4L + withLease;
      String inputError = value.inputError;
      long withError = withLines + (inputError == null ? 1L : inputError.length() * 3L + 5L);
      QuickPrompt quickPrompt = value.quickPrompt;
      if (quickPrompt != null) {
         long titleSize = quickPrompt.title.length() * 3L + 4L;
         // With a prompt, the size is the flag byte, the title at three bytes per char plus 4, and
         // the options list. A title of "ok" alone contributes 10.
         promptSize = 1L + (QtListConverter.INSTANCE.listSize(quickPrompt.options) + titleSize);
      }

      return withError + promptSize;
   }

   @Override
   public final TerminalScreen read(ByteBuffer buf) {
      // The id is read as a raw length prefix plus bytes, matching what putSized writes for
      // encodedId in writeTo.
      byte[] idBytes = new byte[buf.getInt()];
      buf.get(idBytes);
      Charset charset = wt.a;
      String id = new String(idBytes, charset);
      int cols = buf.getInt();
      int rows = buf.getInt();
      int scrollbackRows = buf.getInt();
      int cursorRow = buf.getInt();
      int cursorCol = buf.getInt();
      // The five flag bytes follow in a fixed order. Any nonzero byte reads as true, while writeTo
      // only ever writes 1 or 0.
      byte first = buf.get();
      boolean alternateScreen;
      if (first != 0) {
         alternateScreen = true;
      } else {
         alternateScreen = false;
      }

      boolean sizeKnown;
      if (buf.get() != 0) {
         sizeKnown = true;
      } else {
         sizeKnown = false;
      }

      boolean exited;
      if (buf.get() != 0) {
         exited = true;
      } else {
         exited = false;
      }

      boolean owned;
      if (buf.get() != 0) {
         owned = true;
      } else {
         owned = false;
      }

      boolean reflowed;
      if (buf.get() != 0) {
         reflowed = true;
      } else {
         reflowed = false;
      }

      StringConverter strings = StringConverter.INSTANCE;
      // Both strings use StringConverter's flag-prefixed form and may come back null.
      String claudeSessionId = strings.read(buf);
      String agent = strings.read(buf);
      SizeLease sizeLease;
      // A zero presence byte means no lease and no int follows. Otherwise a 4-byte value follows.
      if (buf.get() == 0) {
         sizeLease = null;
      } else {
         int leaseValue = buf.getInt();
         sizeLease = new SizeLease(leaseValue);
      }

      int linesOffset = buf.getInt();
      long firstLineSeq = buf.getLong();
      int lineCount = buf.getInt();
      ArrayList lines = new ArrayList(lineCount);

      for(int i = 0; i < lineCount; ++i) {
         // Each line is its own count-prefixed list of cells, read one at a time through
         // SettingsConverter2.readSettings.
         int cellCount = buf.getInt();
         ArrayList cells = new ArrayList(cellCount);

         for(int j = 0; j < cellCount; ++j) {
            cells.add(SettingsConverter2.readSettings(buf));
         }

         ScreenLine line = new ScreenLine();
         line.cells = cells;
         lines.add(line);
      }

      String inputError = strings.read(buf);
      QuickPrompt quickPrompt;
      // The prompt is the last part of the format, and a zero byte ends the record with no prompt.
      if (buf.get() == 0) {
         quickPrompt = null;
      } else {
         byte[] titleBytes = new byte[buf.getInt()];
         buf.get(titleBytes);
         Charset titleCharset = wt.a;
         String title = new String(titleBytes, titleCharset);
         List options = QtListConverter.INSTANCE.read(buf);
         quickPrompt = new QuickPrompt();
         quickPrompt.title = title;
         quickPrompt.options = (ArrayList)options;
      }

      TerminalScreen screen = new TerminalScreen();
      screen.id = id;
      screen.cols = cols;
      screen.rows = rows;
      screen.scrollbackRows = scrollbackRows;
      screen.cursorRow = cursorRow;
      screen.cursorCol = cursorCol;
      screen.alternateScreen = alternateScreen;
      screen.sizeKnown = sizeKnown;
      screen.exited = exited;
      screen.owned = owned;
      screen.reflowed = reflowed;
      screen.claudeSessionId = claudeSessionId;
      screen.agent = agent;
      screen.sizeLease = sizeLease;
      screen.linesOffset = linesOffset;
      screen.firstLineSeq = firstLineSeq;
      screen.lines = lines;
      screen.inputError = inputError;
      screen.quickPrompt = quickPrompt;
      return screen;
   }

   public final void writeTo(TerminalScreen value, ByteBuffer buf) {
      // The id is encoded with REPORT error handling, so a char that cannot be encoded stops the
      // write with an error instead of being replaced.
      ByteBuffer encodedId = BufferUtils.encode(wt.a.newEncoder(), CodingErrorAction.REPORT, value.id);
      BufferUtils.putSized(encodedId, buf, encodedId);
      buf.putInt(value.cols);
      buf.putInt(value.rows);
      buf.putInt(value.scrollbackRows);
      buf.putInt(value.cursorRow);
      buf.putInt(value.cursorCol);
      buf.put(value.alternateScreen ? (byte)1 : (byte)0);
      buf.put(value.sizeKnown ? (byte)1 : (byte)0);
      buf.put(value.exited ? (byte)1 : (byte)0);
      buf.put(value.owned ? (byte)1 : (byte)0);
      buf.put(value.reflowed ? (byte)1 : (byte)0);
      StringConverter strings = StringConverter.INSTANCE;
      strings.writeString(value.claudeSessionId, buf);
      strings.writeString(value.agent, buf);
      SizeLease sizeLease = value.sizeLease;
      if (sizeLease == null) {
         buf.put((byte)0);
      } else {
         buf.put((byte)1);
         buf.putInt(sizeLease.value);
      }

      buf.putInt(value.linesOffset);
      buf.putLong(value.firstLineSeq);
      ArrayList lines = value.lines;
      // writeSize's returned count bounds the loop, and the same holds for cells below. The nested
      // loops therefore write exactly as many lines and cells as the prefixes announce.
      int lineCount = BufferUtils.writeSize(lines, buf);

      for(int i = 0; i < lineCount; ++i) {
         ScreenLine line = (ScreenLine)lines.get(i);
         ArrayList cells = line.cells;
         int cellCount = BufferUtils.writeSize(cells, buf);

         for(int j = 0; j < cellCount; ++j) {
            SettingsConverter2.writeSettings((ScreenCell)cells.get(j), buf);
         }
      }

      strings.writeString(value.inputError, buf);
      QuickPrompt quickPrompt = value.quickPrompt;
      if (quickPrompt == null) {
         buf.put((byte)0);
         // Returning here leaves the lone zero byte that read checks, with no prompt body after
         // it.
         return;
      }

      buf.put((byte)1);
      // read decodes this body inline as a title string followed by a QtListConverter list, so
      // RecordWithItemsConverter2 must produce that same layout.
      RecordWithItemsConverter2.INSTANCE.writeRecord(quickPrompt, buf);
   }

   static {
      SessionConverter instance = new SessionConverter();
      INSTANCE = instance;
   }
}

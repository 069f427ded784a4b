/*
 * Draws one of three content blocks into a column scope, picked by the tag that the chosen
 * constructor fixes. The single entry point c casts the shared Object slots back to the types that
 * constructor stored. Tag 0 draws a header and a card with one row per host, each row with a
 * status dot, name, subtitle and an overflow menu whose open flag is remembered per row. Tag 1
 * draws a header, two tabs, a filter field and a weighted list, and tag 2 draws a font size row
 * followed by menu items. Every branch opens each layout node with the same call sequence and
 * caches callbacks in composer slots, so they are rebuilt only when their checked inputs change.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

// Composable body shared by three screens, chosen by tag:
// 0 = paired computers list, 1 = commands and skills panel, 2 = font size row with menu items.
public final class PairedComputersContent implements cq0 {
   /**
    * Set only by the constructors (0, 2 or 1) and read once per call of c. The constructor used
    * must match the branch taken, because each branch casts the slots to fixed types and a
    * mismatch fails with ClassCastException.
    */
   public final byte tag;

   /**
    * Reused slot: tag 0 stores the status callback passed to the header action, tag 1 the first
    * tab label, tag 2 the host id.
    */
   public final Object hostContext;
   /**
    * Tag 0 and tag 2 store the HostManager here; tag 1 stores the second tab label.
    */
   public final Object onAction;
   /**
    * Tag 0 stores the host click handler, tag 1 the command list, tag 2 the font size holder read
    * through g().
    */
   public final Object uiState;
   /**
    * Tag 0 and tag 1 store the colour set here; tag 2 stores the host name, whose length gates the
    * host-specific menu items.
    */
   public final Object title;
   /**
    * Tag 0 stores the scope handed to the menu content, tag 1 the skill list, tag 2 the holder
    * passed to the second menu item.
    */
   public final Object listState;
   /**
    * Tag 0 stores the host action handler, tag 1 the command callback, tag 2 the holder passed to
    * the first menu item.
    */
   public final Object dialogState;
   /**
    * Tag 0 reads the host list from this holder, tag 1 uses it as the filter text, and tag 2
    * passes it to both font size lambdas.
    */
   public final fk1 filterText;
   /**
    * Tag 0 forwards this holder into each row's menu content, tag 1 stores the selected-tab holder
    * here, and tag 2 shares it as the menu state among all four menu items.
    */
   public final fk1 fontSizeState;

   /**
    * Tag 0 constructor for the paired host list; the parameter names do not match the roles each
    * field plays in branch 0.
    */
   public PairedComputersContent(mp0 hostContext, HostManager onAction, fk1 filterText, AppColors title, bq0 uiState, p30 listState, bq0 dialogState, fk1 fontSizeState) {
      this.tag = 0;
      this.hostContext = hostContext;
      this.onAction = onAction;
      this.filterText = filterText;
      this.title = title;
      this.uiState = uiState;
      this.listState = listState;
      this.dialogState = dialogState;
      this.fontSizeState = fontSizeState;
   }

   /**
    * Tag 2 constructor: hostContext receives the host id and title the host name, and both are
    * checked before the third and fourth menu items are drawn.
    */
   public PairedComputersContent(String hostContext, String title, HostManager onAction, fk1 filterText, gs1 uiState, fk1 fontSizeState, fk1 dialogState, fk1 listState) {
      this.tag = 2;
      this.hostContext = hostContext;
      this.title = title;
      this.onAction = onAction;
      this.filterText = filterText;
      this.uiState = uiState;
      this.fontSizeState = fontSizeState;
      this.dialogState = dialogState;
      this.listState = listState;
   }

   /**
    * Tag 1 constructor: onAction receives the second tab label and fontSizeState the selected-tab
    * holder, so the field names do not describe these values.
    */
   public PairedComputersContent(String hostContext, String onAction, hs1 fontSizeState, List uiState, xp0 dialogState, AppColors title, List listState, fk1 filterText) {
      this.tag = 1;
      this.hostContext = hostContext;
      this.onAction = onAction;
      this.fontSizeState = fontSizeState;
      this.uiState = uiState;
      this.dialogState = dialogState;
      this.title = title;
      this.listState = listState;
      this.filterText = filterText;
   }

   /**
    * Called with the column scope, the composer and the changed-flags integer. Every branch
    * returns the shared value from k33.a, whether it draws or skips.
    */
   @Override
   public final Object c(Object scopeArg, Object composerArg, Object changedArg) {
      k33 unit = k33.a;
      a11 nodeFactory = a51.X;
      // Value that P() returns for a slot that was never written; each remember step compares
      // against it so its value is created only once.
      zt0 empty = pz.a;
      switch (this.tag) {
         case 0: {
            // The four setters applied to every new layout node, always in the order measure
            // policy, locals, key hash (through applyKeyHash), modifier.
            sy setModifier = av.j;
            pe applyKeyHash = av.n;
            sy setKeyHash = av.m;
            sy setLocals = av.k;
            sy setMeasurePolicy = av.l;
            mp0 onShowStatus = (mp0) this.hostContext;
            HostManager hostManager = (HostManager) this.onAction;
            AppColors colors = (AppColors) this.title;
            bq0 onHostClick = (bq0) this.uiState;
            p30 scope = (p30) this.listState;
            bq0 onHostAction = (bq0) this.dialogState;
            jw columnScope = (jw) scopeArg;
            qz composer = (qz) composerArg;
            int changed = (Integer) changedArg;
            vn start = mg0.s;
            columnScope.getClass();
            cn2 hosts = this.filterText;
            // True unless bit 4 of changed is set and bit 0 is clear. For example, 16 gives 16 and
            // false, while 17 gives 17 and true. S receives this together with bit 0, and the
            // false path ends in V().
            boolean shouldRender = (changed & 0x11) != 16;
            tq0 composerImpl = (tq0) composer;
            if (composerImpl.S(changed & 1, shouldRender)) {
               ek0 fillWidth = jj2.a;
               // Header column fills the width, padded by 16 and 6.
               ih1 headerModifier = yo3.i(zq3.d(fillWidth), 16.0F, 6.0F);
               iw headerPolicy = gw.a(new ji(12.0F, new fi((byte) 0)), start, composerImpl, 6);
               // Opens a node: the key hash, locals and materialized modifier are read first, and
               // e0 starts the node. When T is set, k creates it from the node factory; otherwise
               // n0 reuses the existing one. This node stays open until the final p(true), so the
               // card below is one of its children.
               int headerKeyHash = Long.hashCode(composerImpl.U);
               cu1 headerLocals = composerImpl.l();
               ih1 headerMaterialized = mo3.e(composerImpl, headerModifier);
               iz.d.getClass();
               composerImpl.e0();
               if (composerImpl.T) {
                  composerImpl.k(nodeFactory);
               } else {
                  composerImpl.n0();
               }

               no3.h(composerImpl, setMeasurePolicy, headerPolicy);
               no3.h(composerImpl, setLocals, headerLocals);
               zf0.u(headerKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
               no3.h(composerImpl, setModifier, headerMaterialized);
               // Title and subtitle are localized pairs with an English fallback. The action slot
               // wraps a lambda given the status callback and the host manager.
               UiComponentsKt.SectionHeader(StringResources.localized("\u5df2\u914d\u5bf9\u7684\u7535\u8111", "Paired Computers", composerImpl), StringResources.localized("\u70b9\u7535\u8111\u67e5\u770b\u72b6\u6001\u4e0e\u8bca\u65ad", "Tap a computer for status & diagnostics", composerImpl), null, ho3.d(1704820600, new PairedStatusLambda(onShowStatus, hostManager, (byte)0), composerImpl), composerImpl, 3072, 4);
               ih1 cardModifier = UiComponentsKt.cardModifier(fillWidth, 16.0F, 0.0F, composerImpl, 0);
               hi top = li.c;
               // Card column stacks its children from the top with no spacing, unlike the header's
               // 12 spacing.
               iw cardPolicy = gw.a(top, start, composerImpl, 0);
               int cardKeyHash = Long.hashCode(composerImpl.U);
               cu1 cardLocals = composerImpl.l();
               ih1 cardMaterialized = mo3.e(composerImpl, cardModifier);
               composerImpl.e0();
               if (composerImpl.T) {
                  composerImpl.k(nodeFactory);
               } else {
                  composerImpl.n0();
               }

               no3.h(composerImpl, setMeasurePolicy, cardPolicy);
               no3.h(composerImpl, setLocals, cardLocals);
               zf0.u(cardKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
               no3.h(composerImpl, setModifier, cardMaterialized);
               // Group around the host loop, closed by the p(false) after the loop ends.
               composerImpl.b0(-476687425);
               // The list is read from the holder on every pass, so each pass draws the hosts it
               // currently holds.
               Iterator iterator = ((List) hosts.getValue()).iterator();
               int index = 0;
               fh1 modifier;
               while (true) {
                  boolean hasNext = iterator.hasNext();
                  modifier = fh1.a;
                  if (!hasNext) {
                     break;
                  }

                  Object next = iterator.next();
                  int nextIndex = index + 1;
                  if (index < 0) {
                     qv.m();
                     throw null;
                  }

                  HostEntry entry = (HostEntry) next;
                  HostIdentity identity = entry.identity;
                  List tasks = entry.tasks;
                  ConnectionInfo connection = entry.connection;
                  // Opens a group tagged with the host id, so each row's remembered values sit
                  // under that host's own group.
                  composerImpl.Z(681931835, identity.id);
                  // Only rows after the first get a divider, so n hosts draw n-1 dividers, each
                  // inset 42 from the start. Both branches open a group, and p(false) closes it.
                  if (index > 0) {
                     composerImpl.b0(681929797);
                     cn3.a(yo3.l(modifier, 42.0F, 0.0F, 0.0F, 0.0F, 14), 0.5F, colors.divider, composerImpl, 54, 0);
                  } else {
                     composerImpl.b0(-334921476);
                  }

                  composerImpl.p(false);
                  boolean connected;
                  // Only CONNECTED counts as connected; every other state gets the secondary dot
                  // colour and the described status text.
                  if (connection.state == ConnectionState.CONNECTED) {
                     connected = true;
                  } else {
                     connected = false;
                  }

                  // Per-row menu flag, created once as false and reused on later passes.
                  Object remembered = composerImpl.P();
                  if (remembered == empty) {
                     remembered = me3.d(Boolean.FALSE);
                     composerImpl.k0(remembered);
                  }

                  fk1 expanded = (fk1) remembered;
                  ek0 rowWidth = jj2.a;
                  // The non-short-circuit | makes all three checks run on every pass; with || a
                  // change to the click handler would skip the entry and connected checks.
                  boolean clickChanged = composerImpl.f(onHostClick) | composerImpl.h(entry) | composerImpl.g(connected);
                  Object onClick = composerImpl.P();
                  if (clickChanged || onClick == empty) {
                     onClick = new ClickLambda(onHostClick, entry, connected);
                     composerImpl.k0(onClick);
                  }

                  // Clickable row using the cached lambda, padded 14, 10, 6, 10, and tagged with
                  // the string managed-host.
                  ih1 rowModifier = lq3.c(yo3.k(fe3.c(rowWidth, false, null, null, (mp0) onClick, 15), 14.0F, 10.0F, 6.0F, 10.0F), "managed-host");
                  wn centerVertically = mg0.q;
                  o52 rowPolicy = n52.a(li.a, centerVertically, composerImpl, 48);
                  int rowKeyHash = Long.hashCode(composerImpl.U);
                  cu1 rowLocals = composerImpl.l();
                  ih1 rowMaterialized = mo3.e(composerImpl, rowModifier);
                  iz.d.getClass();
                  composerImpl.e0();
                  if (composerImpl.T) {
                     composerImpl.k(nodeFactory);
                  } else {
                     composerImpl.n0();
                  }

                  no3.h(composerImpl, setMeasurePolicy, rowPolicy);
                  no3.h(composerImpl, setLocals, rowLocals);
                  zf0.u(rowKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
                  no3.h(composerImpl, setModifier, rowMaterialized);
                  // status dot
                  op.a(td3.a(vn3.e(jj2.g(modifier, 8.0F), j52.a), connected ? colors.success : colors.textSecondary, lp3.a), composerImpl, 0);
                  // Weight 1 with fill lets the text column take the width left over after the
                  // fixed 8 dot and 36 menu button.
                  ih1 textModifier = yo3.j(new q51(1.0F, true), 12.0F, 0.0F, 2);
                  iw textPolicy = gw.a(top, start, composerImpl, 0);
                  int textKeyHash = Long.hashCode(composerImpl.U);
                  cu1 textLocals = composerImpl.l();
                  ih1 textMaterialized = mo3.e(composerImpl, textModifier);
                  composerImpl.e0();
                  if (composerImpl.T) {
                     composerImpl.k(nodeFactory);
                  } else {
                     composerImpl.n0();
                  }

                  no3.h(composerImpl, setMeasurePolicy, textPolicy);
                  no3.h(composerImpl, setLocals, textLocals);
                  zf0.u(textKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
                  no3.h(composerImpl, setModifier, textMaterialized);
                  dx2.b(entry.identity.name, null, colors.textPrimary, md1.c(15), vo0.i, null, 0L, null, null, 0L, 2, false, 1, 0, null, composerImpl, 1597440, 24960, 241578);
                  String subtitle;
                  // A connected subtitle counts tasks: three tasks gives Connected · 3 tasks in
                  // English. Any other state takes field f of the description built from the
                  // connection and the current language flag.
                  if (connected) {
                     composerImpl.b0(1130059080);
                     subtitle = StringResources.localized(au0.k(tasks.size(), "\u5df2\u8fde\u63a5 \u00b7 ", " \u4e2a\u4efb\u52a1"), "Connected \u00b7 " + tasks.size() + " tasks", composerImpl);
                  } else {
                     composerImpl.b0(1130063204);
                     subtitle = (String) HostStatusText.describe(connection, (Boolean) composerImpl.j(StringResources.LocalLanguageFlag)).f;
                  }

                  // Closes whichever subtitle group was opened; the two branches use different
                  // keys.
                  composerImpl.p(false);
                  dx2.b(subtitle, null, colors.textSecondary, md1.c(12), null, null, 0L, null, null, 0L, 0, false, 1, 0, null, composerImpl, 24576, 24576, 245738);
                  // Closes the text column, so the following box becomes the row's last child.
                  composerImpl.p(true);
                  oe1 boxPolicy = op.c(mg0.g, false);
                  int boxKeyHash = Long.hashCode(composerImpl.U);
                  cu1 boxLocals = composerImpl.l();
                  ih1 boxMaterialized = mo3.e(composerImpl, modifier);
                  composerImpl.e0();
                  if (composerImpl.T) {
                     composerImpl.k(nodeFactory);
                  } else {
                     composerImpl.n0();
                  }

                  no3.h(composerImpl, setMeasurePolicy, boxPolicy);
                  no3.h(composerImpl, setLocals, boxLocals);
                  zf0.u(boxKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
                  no3.h(composerImpl, setModifier, boxMaterialized);
                  // Created once with no input checks; it captures only the row's remembered flag
                  // holder, which stays the same across passes.
                  Object openMenu = composerImpl.P();
                  if (openMenu == empty) {
                     openMenu = new ClickLambda2(expanded, (byte)28);
                     composerImpl.k0(openMenu);
                  }

                  t11.b((mp0) openMenu, jj2.g(modifier, 36.0F), false, null, null, ho3.d(-317849094, new ComposableLambdaSpec(colors, (byte)5), composerImpl), composerImpl, 1572918, 60);
                  // The open and dismiss lambdas wrap the same flag holder and differ only by byte
                  // tag, 28 or 29. The dropdown's visibility comes from reading that holder here.
                  boolean isExpanded = (Boolean) expanded.getValue();
                  Object dismissMenu = composerImpl.P();
                  if (dismissMenu == empty) {
                     dismissMenu = new ClickLambda2(expanded, (byte)29);
                     composerImpl.k0(dismissMenu);
                  }

                  // Menu content receives the click handler, entry, connected flag, scope,
                  // manager, action handler, flag holder, colours and the fontSizeState holder.
                  st3.a(isExpanded, (mp0) dismissMenu, null, null, null, null, 0L, 0.0F, ho3.d(212317715, new ExpandedContent(onHostClick, entry, connected, scope, hostManager, onHostAction, expanded, colors, this.fontSizeState), composerImpl), composerImpl, 48, 2044);
                  // Closes the groups still open for this row before the loop moves to the next
                  // index.
                  zf0.x(composerImpl, true, true, false);
                  index = nextIndex;
               }

               // Closes the loop group, then the card node; the spacer of height 8 goes into the
               // header column, which the last p(true) closes.
               composerImpl.p(false);
               composerImpl.p(true);
               ze3.d(composerImpl, jj2.d(modifier, 8.0F));
               composerImpl.p(true);
               return unit;
            }

            // Skip path: nothing is emitted, and the previous output stays as it was.
            composerImpl.V();
            return unit;
         }
         case 1: {
            String firstTab = (String) this.hostContext;
            String secondTab = (String) this.onAction;
            hs1 selectedTab = (hs1) this.fontSizeState;
            List commands = (List) this.uiState;
            xp0 onCommand = (xp0) this.dialogState;
            AppColors colors = (AppColors) this.title;
            List skills = (List) this.listState;
            jw columnScope = (jw) scopeArg;
            qz composer = (qz) composerArg;
            int changed = (Integer) changedArg;
            columnScope.getClass();
            boolean shouldRender = (changed & 0x11) != 16;
            tq0 composerImpl = (tq0) composer;
            if (composerImpl.S(changed & 1, shouldRender)) {
               // Panel fills the width, with its height passed through jj2.e with 0 and 480 as
               // arguments.
               ih1 panelModifier = jj2.e(zq3.c(zq3.d(jj2.a)), 0.0F, 480.0F, 1);
               iw panelPolicy = gw.a(new ji(10.0F, new fi((byte) 0)), mg0.s, composerImpl, 6);
               int keyHash = Long.hashCode(composerImpl.U);
               cu1 locals = composerImpl.l();
               ih1 materialized = mo3.e(composerImpl, panelModifier);
               iz.d.getClass();
               composerImpl.e0();
               if (composerImpl.T) {
                  composerImpl.k(nodeFactory);
               } else {
                  composerImpl.n0();
               }

               no3.h(composerImpl, av.l, panelPolicy);
               no3.h(composerImpl, av.k, locals);
               // Unlike tag 0, the key hash is boxed and set with no3.h, then applied with no3.g;
               // the order of the setters stays the same.
               Integer boxedKeyHash = keyHash;
               no3.h(composerImpl, av.m, boxedKeyHash);
               no3.g(composerImpl, av.n);
               no3.h(composerImpl, av.j, materialized);
               String header = StringResources.localized("\u547d\u4ee4\u4e0e\u6280\u80fd", "Commands & Skills", composerImpl);
               fh1 modifier = fh1.a;
               UiComponentsKt.SectionHeader(header, null, yo3.j(modifier, 16.0F, 0.0F, 2), null, composerImpl, 384, 10);
               // Two-label tab list; the selected index comes from the holder's g().
               List tabs = qv.h(new String[]{firstTab, secondTab});
               int selected = selectedTab.g();
               ih1 tabsModifier = yo3.j(modifier, 16.0F, 0.0F, 2);
               // The select lambda is rebuilt only when the selected-tab holder changes.
               boolean tabChanged = composerImpl.f(selectedTab);
               Object onSelect = composerImpl.P();
               if (tabChanged || onSelect == empty) {
                  onSelect = new BooleanLambda(selectedTab, (byte)1);
                  composerImpl.k0(onSelect);
               }

               UiComponentsKt.SegmentedTabs(tabs, selected, tabsModifier, (xp0) onSelect, composerImpl, 384, 0);
               fk1 filter = this.filterText;
               String value = (String) filter.getValue();
               String placeholder = StringResources.localized("\u7b5b\u9009\u540d\u79f0\u6216\u8bf4\u660e", "Filter by name or description", composerImpl);
               ox0 searchIcon = as3.d();
               ih1 filterModifier = yo3.j(modifier, 16.0F, 0.0F, 2);
               Object onFilterChange = composerImpl.P();
               // Created once with no input checks; it wraps only the filter holder under byte tag
               // 10.
               if (onFilterChange == empty) {
                  onFilterChange = new ClickLambda3(filter, (byte)10);
                  composerImpl.k0(onFilterChange);
               }

               UiComponentsKt.InputField(value, (xp0) onFilterChange, placeholder, filterModifier, true, 0, 0, searchIcon, null, null, null, null, false, composerImpl, 27696, 0, 16224);
               q51 weight = new q51(1.0F, false);
               // The list content lambda is rebuilt when the tab holder, commands, command
               // callback, colours or skills change; the filter holder is not among the checked
               // inputs.
               boolean listChanged = composerImpl.f(selectedTab) | composerImpl.h(commands) | composerImpl.f(onCommand) | composerImpl.f(colors) | composerImpl.h(skills);
               Object listContent = composerImpl.P();
               if (listChanged || listContent == empty) {
                  listContent = new ScaffoldContentLambda(commands, skills, selectedTab, filter, onCommand, colors, (byte)5);
                  composerImpl.k0(listContent);
               }

               // Weight 1 without fill gives the list the height left after the header, tabs and
               // filter field.
               nf3.a(weight, null, null, null, null, null, false, null, null, (xp0) listContent, composerImpl, 0, 1022);
               composerImpl.p(true);
            } else {
               composerImpl.V();
            }

            return unit;
         }
         default: {
            String hostId = (String) this.hostContext;
            String hostName = (String) this.title;
            HostManager hostManager = (HostManager) this.onAction;
            gs1 fontSize = (gs1) this.uiState;
            fk1 firstPanelState = (fk1) this.dialogState;
            fk1 secondPanelState = (fk1) this.listState;
            jw columnScope = (jw) scopeArg;
            qz composer = (qz) composerArg;
            int changed = (Integer) changedArg;
            columnScope.getClass();
            boolean shouldRender = (changed & 0x11) != 16;
            // Same skip rule as the other branches: bit 0 of changed goes to S together with
            // shouldRender.
            int skipBit = changed & 1;
            tq0 composerImpl = (tq0) composer;
            if (composerImpl.S(skipBit, shouldRender)) {
               // Row padded by 12 and 6, with its children spaced 8 apart and centred vertically.
               ih1 rowModifier = yo3.i(jj2.a, 12.0F, 6.0F);
               wn centerVertically = mg0.q;
               o52 rowPolicy = n52.a(new ji(8.0F, new fi((byte) 0)), centerVertically, composerImpl, 54);
               int keyHash = Long.hashCode(composerImpl.U);
               cu1 locals = composerImpl.l();
               ih1 materialized = mo3.e(composerImpl, rowModifier);
               iz.d.getClass();
               composerImpl.e0();
               if (composerImpl.T) {
                  composerImpl.k(nodeFactory);
               } else {
                  composerImpl.n0();
               }

               no3.h(composerImpl, av.l, rowPolicy);
               no3.h(composerImpl, av.k, locals);
               Integer boxedKeyHash = keyHash;
               no3.h(composerImpl, av.m, boxedKeyHash);
               no3.g(composerImpl, av.n);
               no3.h(composerImpl, av.j, materialized);
               String fontLabel = StringResources.localized("\u5b57\u53f7", "Font", composerImpl);
               // Cast to int truncates, so a size of 14.7 is shown as Font: 14sp.
               int sizeSp = (int) fontSize.g();
               String sizeText = fontLabel + ": " + sizeSp + "sp";
               long textSize = md1.b(12.5D);
               dx2.b(sizeText, new q51(1.0F, true), -32769165949403136L, textSize, null, aq2.c, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 24960, 0, 261992);
               // Decrease and increase check the same two inputs and build the same lambda type,
               // differing only by byte tag 0 or 1.
               boolean decreaseChanged = composerImpl.f(this.filterText) | composerImpl.f(fontSize);
               Object onDecrease = composerImpl.P();
               if (decreaseChanged || onDecrease == empty) {
                  onDecrease = new FontSizeLambda(this.filterText, fontSize, (byte)0);
                  composerImpl.k0(onDecrease);
               }

               // Glyph buttons pass a second, localized-only string as their description; the
               // other flags stay false.
               CompactButtons.glyphButton("\u2212", false, false, false, "\u51cf\u5c0f\u5b57\u53f7", null, (mp0) onDecrease, composerImpl, 24582, 46);
               boolean increaseChanged = composerImpl.f(this.filterText) | composerImpl.f(fontSize);
               Object onIncrease = composerImpl.P();
               if (increaseChanged || onIncrease == empty) {
                  onIncrease = new FontSizeLambda(this.filterText, fontSize, (byte)1);
                  composerImpl.k0(onIncrease);
               }

               CompactButtons.glyphButton("+", false, false, false, "\u589e\u5927\u5b57\u53f7", null, (mp0) onIncrease, composerImpl, 24582, 46);
               composerImpl.p(true);
               // Thin 0.5 divider between the font row and the menu items.
               cn3.a(null, 0.5F, -58487159534911488L, composerImpl, 432, 1);
               Object firstAction = composerImpl.P();
               // One menu-state holder is shared by all four items; each lambda pairs it with its
               // own panel holder or host data.
               fk1 menuState = this.fontSizeState;
               // The first and second actions are created once with no input checks, with byte
               // tags 11 and 12.
               if (firstAction == empty) {
                  firstAction = new ClickLambda4(menuState, firstPanelState, (byte)11);
                  composerImpl.k0(firstAction);
               }

               mp0 onFirst = (mp0) firstAction;
               st3.b(MenuItemSlots.firstLabel, onFirst, null, MenuItemSlots.firstIcon, null, false, null, null, composerImpl, 3126, 500);
               Object secondAction = composerImpl.P();
               if (secondAction == empty) {
                  secondAction = new ClickLambda4(menuState, secondPanelState, (byte)12);
                  composerImpl.k0(secondAction);
               }

               mp0 onSecond = (mp0) secondAction;
               st3.b(MenuItemSlots.secondLabel, onSecond, null, MenuItemSlots.secondIcon, null, false, null, null, composerImpl, 3126, 500);
               // host-specific items only when a host is known
               if (hostId != null && hostName.length() > 0) {
                  // Each branch opens its own group key, and p(false) closes it in both cases, so
                  // the group structure matches whichever way the check goes.
                  composerImpl.b0(655307131);
                  // The third and fourth items are rebuilt when the manager, host id or host name
                  // changes, and differ only by byte tag 0 or 1.
                  boolean thirdChanged = composerImpl.h(hostManager) | composerImpl.f(hostId) | composerImpl.f(hostName);
                  Object thirdAction = composerImpl.P();
                  if (thirdChanged || thirdAction == empty) {
                     thirdAction = new SaveLambda(hostManager, hostId, hostName, menuState, (byte)0);
                     composerImpl.k0(thirdAction);
                  }

                  mp0 onThird = (mp0) thirdAction;
                  st3.b(MenuItemSlots.thirdLabel, onThird, null, MenuItemSlots.thirdIcon, null, false, null, null, composerImpl, 3078, 500);
                  boolean fourthChanged = composerImpl.h(hostManager) | composerImpl.f(hostId) | composerImpl.f(hostName);
                  Object fourthAction = composerImpl.P();
                  if (fourthChanged || fourthAction == empty) {
                     fourthAction = new SaveLambda(hostManager, hostId, hostName, menuState, (byte)1);
                     composerImpl.k0(fourthAction);
                  }

                  mp0 onFourth = (mp0) fourthAction;
                  st3.b(MenuItemSlots.fourthLabel, onFourth, null, MenuItemSlots.fourthIcon, null, false, null, null, composerImpl, 3078, 500);
                  composerImpl.p(false);
               } else {
                  composerImpl.b0(656480512);
                  composerImpl.p(false);
               }
            } else {
               // Skip path: none of the row, divider or menu items are emitted on this pass.
               composerImpl.V();
            }

            return unit;
         }
      }
   }
}

/*
 * Draws a browser screen inside a box. A full-size column holds an optional throttled-relay badge
 * and an optional thin progress bar. Below them is a weighted box with the embedded WebView and,
 * when an error message is set, an overlay with a title, the message, and Retry and Close buttons.
 * The shared MutableStateHolder fields link this content to the callbacks it remembers:
 * PageLoadHandler and RetryHandler receive the progress, error, page-loaded and navigation
 * holders, so page events and retries change what the next composition shows. Close calls pop on
 * the HostManager.
 */
package unnamed;

public final class BrowserErrorContent implements ContentFunction {
   public final AppColors theme;
   public final MutableStateHolder relayStatus;
   public final MutableStateHolder showProgress;
   /**
    * Stored as a char, because the constructor narrows the int argument and keeps only its low 16
    * bits; it is one of the keys for the page-load callback.
    */
   public final char separator;
   public final Navigator navigator;
   public final MutableStateHolder pageLoaded;
   public final String pageUrl;
   public final MutableStateHolder errorMessage;
   public final MutableStateHolder onRetry;
   public final MutableStateHolder onReload;
   public final MutableStateHolder navigateBack;
   public final HostManager onDismiss;

   public BrowserErrorContent(AppColors theme, MutableStateHolder relayStatus, MutableStateHolder showProgress, int separator, Navigator navigator, MutableStateHolder pageLoaded, String pageUrl, MutableStateHolder errorMessage, MutableStateHolder onRetry, MutableStateHolder onReload, MutableStateHolder navigateBack, HostManager onDismiss) {
      this.theme = theme;
      this.relayStatus = relayStatus;
      this.showProgress = showProgress;
      this.separator = (char) separator;
      this.navigator = navigator;
      this.pageLoaded = pageLoaded;
      this.pageUrl = pageUrl;
      this.errorMessage = errorMessage;
      this.onRetry = onRetry;
      this.onReload = onReload;
      this.navigateBack = navigateBack;
      this.onDismiss = onDismiss;
   }

   @Override
   public final Object invoke(Object receiver, Object p1, Object $changed) {
      ContentBox $this$Box = (ContentBox) receiver;
      ComposerImpl $composer = (ComposerImpl) p1;
      int $dirty = ((Integer) $changed).intValue();
      // When the caller passed no change information for the box (bits 2 and 4 both clear), the
      // composer compares the box itself: 4 marks it changed and 2 marks it unchanged.
      if ((($dirty & 6) == 0)) {
         $dirty |= ($composer.changed($this$Box)) ? 4 : 2;
      }
      // The second argument is false only when bits 2 and 16 are set and bit 1 is clear, for
      // example $dirty = 18. When shouldExecute returns false, the else branch skips the whole
      // group.
      if ($composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
         ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
         // fillMaxSize is given the box scope, so the column fills the box this content runs in.
         Modifier baseModifier = PaddingKt.fillMaxSize(modifierCompanion, $this$Box);
         Modifier contentModifier = baseModifier.then(ThemeSpacings.DEFAULT);

         // Outer column
         ColumnMeasurePolicy columnPolicy = ColumnLayout.measure(Arrangements.START, Alignments.START_ALIGN, $composer, 0);
         int columnHash = Long.hashCode($composer.compoundKeyHash);
         CompositionLocalMap columnLocals = $composer.currentCompositionLocalMap();
         Modifier columnMaterialized = ComposedModifier.materialize($composer, contentModifier);
         $composer.startDefaults();
         // On first composition a new layout node is created; on recomposition the existing node
         // is reused. The set calls that follow update its measure policy, locals, key hash and
         // modifier.
         if ($composer.inserting) {
            $composer.createNode(LayoutNodes.CONSTRUCTOR);
         } else {
            $composer.useNode();
         }
         ComposeNodeHelper.set($composer, ComposeLayoutKeys.MEASURE_POLICY, columnPolicy);
         ComposeNodeHelper.set($composer, ComposeLayoutKeys.LOCALS, columnLocals);
         Integer columnHashValue = columnHash;
         ComposeNodeHelper.set($composer, ComposeLayoutKeys.HASH, columnHashValue);
         ComposeNodeHelper.runUpdate($composer, ComposeLayoutKeys.UPDATE);
         ComposeNodeHelper.set($composer, ComposeLayoutKeys.MODIFIER, columnMaterialized);

         // Relay status badge
         RelayState relayState = (RelayState) this.relayStatus.getValue();
         AppColors theme = this.theme;
         // The badge shows only while relay state exists and is throttled. The empty group in the
         // else branch has its own key, so switching branches replaces the badge's slots instead
         // of reusing them.
         if (relayState != null && relayState.throttled) {
            $composer.startReplaceableGroup(-480287066);
            // The state is read again for each label, and a null record counts as 0 bytes sent.
            RelayState s = (RelayState) this.relayStatus.getValue();
            String dynamicLabel = "经中继，速度受限 · 已传 ".concat(ConnectionScreenContent.formatBytesUnsigned(s != null ? s.bytesSent : 0L));
            RelayState s2 = (RelayState) this.relayStatus.getValue();
            String fallback = "Via relay (throttled) · ".concat(ConnectionScreenContent.formatBytesUnsigned(s2 != null ? s2.bytesSent : 0L));
            // Both label variants are passed to StringResources.resolve together with the
            // composer, and the text it returns is the one shown.
            String relayLabel = StringResources.resolve(dynamicLabel, fallback, $composer);
            long textColor = theme.relayTint;
            long fontSize = TextUnitHelper.sp(12);
            Modifier barModifier = ColorHelper.colorOf(ThemeSpacings.BASE, theme.throttledText, SpacingTokens.DEFAULT);
            // The bar modifier is built from the throttledText colour and then padded 16
            // horizontally and 6 vertically.
            Modifier barPadded = PaddingKt.padding(barModifier, 16.0F, 6.0F);
            Modifier barTagged = TestTagModifier.testTag(barPadded, "browser-relay");
            SettingsRowText.Text(relayLabel, barTagged, textColor, fontSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 24576, 0, 262120);
            $composer.endReplaceableGroup(false);
         } else {
            $composer.startReplaceableGroup(-479828235);
            $composer.endReplaceableGroup(false);
         }

         // Loading progress
         if (((Boolean) this.showProgress.getValue()).booleanValue()) {
            $composer.startReplaceableGroup(-846761408);
            Modifier progressMod = ThemeSpacings.height(ThemeSpacings.BASE, 2.0F);
            long progressColor = theme.progressColor;
            // A linear indicator 2 high, drawn in progressColor.
            ProgressIndicators.linear(progressMod, progressColor, 0L, 0, 0.0F, $composer, 6);
         } else {
            $composer.startReplaceableGroup(-479720107);
         }
         $composer.endReplaceableGroup(false);

         // Content box
         Modifier weightBox = new WeightModifier(1.0F, true).then(ThemeSpacings.BASE);
         BoxMeasurePolicy centeredBoxPolicy = PlacementHelper.box(Alignments.BOX_ALIGN, false);
         int groupHash = Long.hashCode($composer.compoundKeyHash);
         CompositionLocalMap localsMap = $composer.currentCompositionLocalMap();
         Modifier materialized = ComposedModifier.materialize($composer, weightBox);
         $composer.startDefaults();
         if ($composer.inserting) {
            $composer.createNode(LayoutNodes.CONSTRUCTOR);
         } else {
            $composer.useNode();
         }
         ComposeNodeHelper.set($composer, ComposeLayoutKeys.MEASURE_POLICY, centeredBoxPolicy);
         ComposeNodeHelper.set($composer, ComposeLayoutKeys.LOCALS, localsMap);
         // updateHash receives the group hash together with the HASH and UPDATE keys, which the
         // outer column set in two separate calls.
         VectorBuilderHelper.updateHash(groupHash, $composer, ComposeLayoutKeys.HASH, $composer, ComposeLayoutKeys.UPDATE);
         ComposeNodeHelper.set($composer, ComposeLayoutKeys.MODIFIER, materialized);

         // Native WebView
         boolean composerLocal = (Boolean) $composer.consume(StringResources.LOCAL);
         Modifier webViewModifier = TestTagModifier.testTag(ThemeSpacings.DEFAULT, "browser-webview");
         char currentSeparator = this.separator;
         // Every key is compared on each pass (| rather than ||) so the composer's stored copies
         // stay current. A change in the separator, navigator, page-loaded holder, that local
         // value or the URL rebuilds the callback.
         boolean sepChanged = $composer.changed(currentSeparator);
         Navigator currentNavigator = this.navigator;
         boolean navChanged = sepChanged | $composer.changedInstance(currentNavigator);
         MutableStateHolder currentPageLoaded = this.pageLoaded;
         boolean plChanged = navChanged | $composer.changed(currentPageLoaded) | $composer.changed(composerLocal);
         String currentPageUrl = this.pageUrl;
         boolean urlChanged = plChanged | $composer.changed(currentPageUrl);
         // Each rememberedValue call reads the next remembered slot, so the order of the remember
         // blocks below must stay the same between compositions.
         Object cachedCallback = $composer.rememberedValue();
         ComposerHelper empty = ComposeEmpty.EMPTY;
         if (urlChanged || cachedCallback == empty) {
            // The handler receives the progress, error, retry, reload and back holders as well as
            // the keys. Those other holders are not compared, so replacing only one of them does
            // not rebuild the handler.
            Object pageLoadCallback = new PageLoadHandler(
                  currentSeparator,
                  currentNavigator,
                  this.showProgress,
                  this.errorMessage,
                  currentPageLoaded,
                  composerLocal,
                  currentPageUrl,
                  this.onRetry,
                  this.onReload,
                  this.navigateBack
            );
            $composer.updateRememberedValue(pageLoadCallback);
            cachedCallback = pageLoadCallback;
         }
         BooleanCallback webViewCreator = (BooleanCallback) cachedCallback;

         // The dispose callback has no keys. It is built once, on first composition, and then
         // reused for the life of this group, keeping the navigateBack holder present at that
         // time.
         Object cachedDispose = $composer.rememberedValue();
         if (cachedDispose != empty) {
            // Use the remembered value;
         } else {
            Object disposeCallback = new ActionHandler(
                  this.navigateBack,
                  (byte) 4
            );
            $composer.updateRememberedValue(disposeCallback);
            cachedDispose = disposeCallback;
         }
         // AndroidView receives the remembered creator, the tagged modifier and the remembered
         // dispose callback, so their identity stays the same across recompositions.
         WebViewHost.AndroidView(webViewCreator, webViewModifier, (BooleanCallback) cachedDispose, $composer, 432, 0);

         // Error overlay
         String errorMsg = (String) this.errorMessage.getValue();
         // A null message records an empty group. A non-null message draws the overlay after the
         // WebView in the same box, so the overlay sits on top of it.
         if (errorMsg == null) {
            $composer.startReplaceableGroup(-562348289);
            $composer.endReplaceableGroup(false);
         } else {
            $composer.startReplaceableGroup(-562348288);
            Modifier errorBoxModifier = ColorHelper.colorOf(ThemeSpacings.DEFAULT, theme.errorColor, SpacingTokens.DEFAULT);
            Modifier errorSized = PaddingKt.size(errorBoxModifier, 28.0F);
            Modifier errorTagged = TestTagModifier.testTag(errorSized, "browser-error");

            ColumnMeasurePolicy errorColumnPolicy = ColumnLayout.measure(Arrangements.END, Alignments.END_ALIGN, $composer, 54);
            int errorGroup = Long.hashCode($composer.compoundKeyHash);
            CompositionLocalMap errorLocals = $composer.currentCompositionLocalMap();
            Modifier errorMaterialized = ComposedModifier.materialize($composer, errorTagged);

            $composer.startDefaults();
            if ($composer.inserting) {
               $composer.createNode(LayoutNodes.CONSTRUCTOR);
            } else {
               $composer.useNode();
            }
            ComposeNodeHelper.set($composer, ComposeLayoutKeys.MEASURE_POLICY, errorColumnPolicy);
            ComposeNodeHelper.set($composer, ComposeLayoutKeys.LOCALS, errorLocals);
            VectorBuilderHelper.updateHash(errorGroup, $composer, ComposeLayoutKeys.HASH, $composer, ComposeLayoutKeys.UPDATE);
            ComposeNodeHelper.set($composer, ComposeLayoutKeys.MODIFIER, errorMaterialized);
            {
               String errTitle = StringResources.resolve("页面加载失败", "Failed to load page", $composer);
               long titleColor = theme.errorTitleColor;
               long boldSize = TextUnitHelper.sp(17);
               FontWeight semiBold = FontWeight.SemiBoldAlias;
               // The title is semi-bold at 17 sp, in errorTitleColor.
               SettingsRowText.Text(errTitle, null, titleColor, boldSize, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 1597440, 0, 262058);

               // Spacers 8 and 18 high separate the title, the message and the buttons.
               Modifier spacerMod = ThemeSpacings.height(modifierCompanion, 8.0F);
               EmptyRenderer.spacer($composer, spacerMod);

               long messageColor = theme.relayTint;
               long normalSize = TextUnitHelper.sp(14);
               SettingsRowText.Text(errorMsg, null, messageColor, normalSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 24576, 0, 262122);

               Modifier spacerMod2 = ThemeSpacings.height(modifierCompanion, 18.0F);
               EmptyRenderer.spacer($composer, spacerMod2);

               // Buttons row
               RowMeasurePolicy buttonsPolicy = RowLayout.measure(new SpacedArrangement(10.0F, new ArrangementEdge((byte) 0)), Alignments.ROW_ALIGN, $composer, 6);
               int btnGroup = Long.hashCode($composer.compoundKeyHash);
               CompositionLocalMap btnLocals = $composer.currentCompositionLocalMap();
               Modifier btnMaterialized = ComposedModifier.materialize($composer, modifierCompanion);
               $composer.startDefaults();
               if ($composer.inserting) {
                  $composer.createNode(LayoutNodes.CONSTRUCTOR);
               } else {
                  $composer.useNode();
               }
               ComposeNodeHelper.set($composer, ComposeLayoutKeys.MEASURE_POLICY, buttonsPolicy);
               ComposeNodeHelper.set($composer, ComposeLayoutKeys.LOCALS, btnLocals);
               VectorBuilderHelper.updateHash(btnGroup, $composer, ComposeLayoutKeys.HASH, $composer, ComposeLayoutKeys.UPDATE);
               ComposeNodeHelper.set($composer, ComposeLayoutKeys.MODIFIER, btnMaterialized);

               // Retry button
               String retryLabel = StringResources.resolve("重试", "Retry", $composer);
               // The retry action is rebuilt only when the page-loaded holder changes. It receives
               // the error, progress, back and page-loaded holders, so a retry acts on the same
               // state the WebView callback updates.
               boolean pageLoadedChanged = $composer.changed(currentPageLoaded);
               Object cachedRetryAction = $composer.rememberedValue();
               if (pageLoadedChanged || cachedRetryAction == empty) {
                  Object retryCallback = new RetryHandler(
                        this.errorMessage,
                        this.showProgress,
                        this.navigateBack,
                        currentPageLoaded,
                        (byte) 1
                  );
                  $composer.updateRememberedValue(retryCallback);
                  cachedRetryAction = retryCallback;
               }
               UiComponentsKt.ButtonLabel(retryLabel, null, null, true, false, (ClickHandler) cachedRetryAction, $composer, 3072, 22);

               // Close button
               String closeLabel = StringResources.resolve("关闭", "Close", $composer);
               HostManager dismissHandler = this.onDismiss;
               boolean dismissChanged = $composer.changedInstance(dismissHandler);
               Object cachedDismiss = $composer.rememberedValue();
               if (dismissChanged || cachedDismiss == empty) {
                  // A function reference to pop on the current onDismiss, rebuilt whenever that
                  // instance changes.
                  Object newDismiss = new PopFunctionRef(0, dismissHandler, HostManager.class, "pop", "pop()V", 0, (byte) 3);
                  $composer.updateRememberedValue(newDismiss);
                  cachedDismiss = newDismiss;
               }
               UiComponentsKt.ButtonLabel(closeLabel, null, ButtonStyle.QUIET, true, false, (ClickHandler) cachedDismiss, $composer, 3456, 18);

               // Called after both buttons and before the content box and the outer column are
               // closed below.
               VectorBuilderHelper.endColumn($composer, true, true, false);
            }
         }

         // These two calls close the content box and then the outer column, in the reverse of the
         // order they were opened.
         $composer.endReplaceableGroup(true);
         $composer.endReplaceableGroup(true);
      } else {
         // No input that needs redrawing has changed, so the composer skips over the group
         // recorded earlier.
         $composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}

/*
 * Composable content that wraps a modifier in a surface and emits a box layout node around the
 * given content. The surface color comes from color and alpha, and the elevation is converted to
 * pixels with the current density. Semantics and pointer-input handlers are remembered once and
 * added to the modifier chain before the node is emitted. The node is then configured, and the
 * content runs inside it.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class LayoutContent implements SuspendFunction2 {
   public final Chainable modifier;
   public final JobFactory colors;
   public final long color;
   public final float alpha;
   public final SurfaceBorder shape;
   public final float elevation;
   public final ComposableLambda content;

   public LayoutContent(
      Chainable modifier,
      JobFactory colors,
      long color,
      float alpha,
      SurfaceBorder shape,
      float elevation,
      ComposableLambda content
   ) {
      this.modifier = modifier;
      this.colors = colors;
      this.color = color;
      this.alpha = alpha;
      this.shape = shape;
      this.elevation = elevation;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      int changed = (Integer) changedArg;
      // active is false only when the low two bits of changed are exactly 2. Together with bit 0,
      // it lets the engine decide whether the body runs or is skipped.
      boolean active = (changed & 3) != 2;
      ComposerEngine engine = (ComposerEngine) composer;
      boolean execute = engine.shouldExecute(changed & 1, active);
      Unit unit = Unit.INSTANCE;
      if (execute) {
         long surfaceColor = SurfaceHelpers.surfaceColor(this.color, this.alpha, engine);
         float elevationPx = ((ScreenDensity) engine.consume(LocalValues.DENSITY)).toPx(this.elevation);
         Chainable surface = SurfaceHelpers.surface(this.modifier, this.colors, surfaceColor, this.shape, elevationPx);
         // rememberedValue returns ThemeHolder.EMPTY on first composition, so the semantics block
         // is created once and stored. Later compositions read the slots in the same order, so
         // these remembered reads must not be reordered.
         Object semanticsBlock = engine.rememberedValue();
         ColorScheme empty = ThemeHolder.EMPTY;
         if (semanticsBlock == empty) {
            semanticsBlock = new SemanticsBlock((byte) 20);
            engine.updateRememberedValue(semanticsBlock);
         }

         Chainable withSemantics = Semantics.semantics(surface, false, (BooleanCallback) semanticsBlock);
         Object pointerHandler = engine.rememberedValue();
         if (pointerHandler == empty) {
            pointerHandler = PointerHandlers.DEFAULT;
            engine.updateRememberedValue(pointerHandler);
         }

         Chainable withPointer = PointerInput.pointerInput(withSemantics, unit, (PointerInputEventHandler) pointerHandler);
         MeasurePolicy policy = BoxLayout.measurePolicy(Alignments.TOP_START, true);
         int keyHash = Long.hashCode(engine.compoundKeyHash);
         CompositionLocalMap locals = engine.currentLocals();
         Chainable materialized = ComposedModifier.materialize(engine, withPointer);
         SurfaceDefaults.INSTANCE.getClass();
         // Emit the layout node, creating it on first composition
         engine.startNode();
         // On first composition a new node is created from the node factory; on recomposition the
         // existing node is reused.
         if (engine.inserting) {
            engine.createNode(Modifiers.NODE_FACTORY);
         } else {
            engine.useNode();
         }

         // The measure policy, locals, key hash and modifier are written to the node only when
         // they changed. The content then runs inside the node, before its group is closed.
         CodeViewKt.rememberIfChanged(engine, ComposeLayoutKeys.SET_MEASURE_POLICY, policy);
         CodeViewKt.rememberIfChanged(engine, ComposeLayoutKeys.SET_LOCALS, locals);
         CodeViewKt.rememberIfChanged(engine, ComposeLayoutKeys.SET_KEY_HASH, Integer.valueOf(keyHash));
         CodeViewKt.emitEffect(engine, ComposeLayoutKeys.INIT);
         CodeViewKt.rememberIfChanged(engine, ComposeLayoutKeys.SET_MODIFIER, materialized);
         this.content.invoke(engine, Integer.valueOf(0));
         engine.endGroup(true);
         return unit;
      }
      engine.skipToGroupEnd();
      return unit;
   }
}

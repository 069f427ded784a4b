/*
 * Composable modifier factory that builds a key-event modifier for an editor. Within one
 * composition group it remembers a KeyState, a KeyBuffer and a method reference, in that slot
 * order. It rebuilds only the reference, and only when the freshly created KeyEventProcessor
 * differs from the remembered one. The result is an onKeyEvent modifier wired to
 * processor.process.
 */
package unnamed;

public final class KeyInterceptorFactory implements ComposeFunction3 {
   public final TextFieldStateHolder scope;
   public final EditorState state;
   public final EditorConfig config;
   public final boolean isFocusable;
   public final boolean isVisible;
   public final ColorPalette colors;
   public final ShapeSpec shape;
   public final KeyCallback onKey;
   public final int flags;

   public KeyInterceptorFactory(TextFieldStateHolder scope, EditorState state, EditorConfig config, boolean isFocusable, boolean isVisible, ColorPalette colors, ShapeSpec shape, KeyCallback onKey, int flags) {
      super();
      this.scope = scope;
      this.state = state;
      this.config = config;
      this.isFocusable = isFocusable;
      this.isVisible = isVisible;
      this.colors = colors;
      this.shape = shape;
      this.onKey = onKey;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
      Chainable modifier = (Chainable)modifierArg;
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      ComposerImpl composerImpl = (ComposerImpl)composer;
      // The fixed group key and the order of the three rememberedValue reads below must stay the
      // same across recompositions, since slots are matched by position.
      composerImpl.startGroup(851809892);
      Object keyStateSlot = composerImpl.rememberedValue();
      ColorScheme empty = ThemeHolder.EMPTY;
      // EMPTY marks an unfilled slot, so the KeyState is created once and reused afterward, and
      // key state survives recomposition.
      if (keyStateSlot == empty) {
         keyStateSlot = new KeyState();
         composerImpl.updateRememberedValue(keyStateSlot);
      }

      KeyState keyState = (KeyState)keyStateSlot;
      Object bufferSlot = composerImpl.rememberedValue();
      if (bufferSlot == empty) {
         bufferSlot = new KeyBuffer();
         composerImpl.updateRememberedValue(bufferSlot);
      }

      KeyBuffer keyBuffer = (KeyBuffer)bufferSlot;
      KeyEventProcessor processor = new KeyEventProcessor(this.scope, this.state, this.config, this.isFocusable, this.isVisible, keyState, this.colors, this.shape, keyBuffer, this.onKey, this.flags);
      // A new processor is built on every pass, but the reference is replaced only when changed
      // reports a difference or the slot is still empty; otherwise the previous handler is kept.
      boolean changed = composerImpl.changed(processor);
      Object referenceSlot = composerImpl.rememberedValue();
      if (changed || referenceSlot == empty) {
         MethodReference reference = new MethodReference(1, processor, KeyEventProcessor.class, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0, (byte)4);
         composerImpl.updateRememberedValue(reference);
         referenceSlot = reference;
      }

      ContentBlock handler = (ContentBlock)(CallableRef)referenceSlot;
      Chainable result = KeyModifiers.onKeyEvent(Alignment.DEFAULT, handler);
      composerImpl.endGroup(false);
      return result;
   }
}

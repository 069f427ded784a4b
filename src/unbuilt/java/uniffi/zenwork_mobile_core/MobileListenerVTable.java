/*
 * Builds, once at class load, the static vtable struct that hands the native side one callback
 * singleton per MobileListener entry point, plus free and clone.
 */
package uniffi.zenwork_mobile_core;

public abstract class MobileListenerVTable {
   /**
    * The arguments are positional, so their order decides which slot each callback singleton
    * fills.
    */
   public static final UniffiVTableCallbackInterfaceMobileListener.UniffiByValue vtable = new UniffiVTableCallbackInterfaceMobileListener.UniffiByValue(
      uniffiCallbackInterfaceMobileListener.uniffiFree.INSTANCE,
      uniffiCallbackInterfaceMobileListener.uniffiClone.INSTANCE,
      uniffiCallbackInterfaceMobileListener.onConnection.INSTANCE,
      uniffiCallbackInterfaceMobileListener.onTasks.INSTANCE,
      uniffiCallbackInterfaceMobileListener.onWorkspaces.INSTANCE,
      uniffiCallbackInterfaceMobileListener.onConversation.INSTANCE,
      uniffiCallbackInterfaceMobileListener.onEndpoint.INSTANCE,
      uniffiCallbackInterfaceMobileListener.onTerminal.INSTANCE,
      uniffiCallbackInterfaceMobileListener.onLinkStats.INSTANCE,
      uniffiCallbackInterfaceMobileListener.onClaudeConversation.INSTANCE);
}

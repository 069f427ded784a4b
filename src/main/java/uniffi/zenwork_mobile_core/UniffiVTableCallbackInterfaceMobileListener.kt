/*
 * Defines a JNA native struct holding the callbacks a MobileListener exposes. It starts with a
 * free hook and a clone hook, then has one slot per listener event, in the order given by
 * FieldOrder. Every slot is nullable and defaults to null, so a partly filled table can be built.
 * uniffiSetValue copies all slots from another table into this one. The nested UniffiByValue
 * subclass keeps the same layout but can be passed by value rather than by pointer.
 */
package uniffi.zenwork_mobile_core

import com.sun.jna.Structure

// Table of callback function pointers for a MobileListener, handed to the native library.
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onConnection", "onTasks", "onWorkspaces", "onConversation", "onEndpoint", "onTerminal", "onLinkStats", "onClaudeConversation")
internal open class UniffiVTableCallbackInterfaceMobileListener(
    @JvmField var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField var onConnection: UniffiCallbackInterfaceMobileListenerMethod0? = null,
    @JvmField var onTasks: UniffiCallbackInterfaceMobileListenerMethod1? = null,
    @JvmField var onWorkspaces: UniffiCallbackInterfaceMobileListenerMethod2? = null,
    @JvmField var onConversation: UniffiCallbackInterfaceMobileListenerMethod3? = null,
    @JvmField var onEndpoint: UniffiCallbackInterfaceMobileListenerMethod4? = null,
    @JvmField var onTerminal: UniffiCallbackInterfaceMobileListenerMethod5? = null,
    @JvmField var onLinkStats: UniffiCallbackInterfaceMobileListenerMethod6? = null,
    @JvmField var onClaudeConversation: UniffiCallbackInterfaceMobileListenerMethod7? = null,
) : Structure() {
    /**
     * Assigns the ten slots one by one instead of replacing the object, so this instance takes on
     * the other table's callbacks. A null slot in other overwrites a slot that is set here.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceMobileListener) {
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
        onConnection = other.onConnection
        onTasks = other.onTasks
        onWorkspaces = other.onWorkspaces
        onConversation = other.onConversation
        onEndpoint = other.onEndpoint
        onTerminal = other.onTerminal
        onLinkStats = other.onLinkStats
        onClaudeConversation = other.onClaudeConversation
    }

    /**
     * Has the same fields and order as the parent. The Structure.ByValue marker makes JNA copy the
     * whole struct into a native call instead of passing its address.
     */
    class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        onConnection: UniffiCallbackInterfaceMobileListenerMethod0? = null,
        onTasks: UniffiCallbackInterfaceMobileListenerMethod1? = null,
        onWorkspaces: UniffiCallbackInterfaceMobileListenerMethod2? = null,
        onConversation: UniffiCallbackInterfaceMobileListenerMethod3? = null,
        onEndpoint: UniffiCallbackInterfaceMobileListenerMethod4? = null,
        onTerminal: UniffiCallbackInterfaceMobileListenerMethod5? = null,
        onLinkStats: UniffiCallbackInterfaceMobileListenerMethod6? = null,
        onClaudeConversation: UniffiCallbackInterfaceMobileListenerMethod7? = null,
    ) : UniffiVTableCallbackInterfaceMobileListener(uniffiFree,uniffiClone,onConnection,onTasks,onWorkspaces,onConversation,onEndpoint,onTerminal,onLinkStats,onClaudeConversation,), Structure.ByValue
}

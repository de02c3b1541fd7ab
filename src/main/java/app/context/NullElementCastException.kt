/*
 * A ClassCastException with a fixed message about casting null to CoroutineContext.Element.
 */
package app.context

/**
 * Takes no arguments, so every instance has the same message.
 */
class NullElementCastException : ClassCastException("null cannot be cast to non-null " +
        "type kotlin.coroutines.CoroutineContext.Element")

// Stand-in for io.flutter.plugin.common.MessageCodec of the Flutter engine (not served by any registry).
package io.flutter.plugin.common;

public interface MessageCodec<T> {

    /** The value as it travels over the messenger. */
    Object encodeMessage(T message);

    T decodeMessage(Object message);
}

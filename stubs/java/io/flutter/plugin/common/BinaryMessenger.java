// Stand-in for io.flutter.plugin.common.BinaryMessenger of the Flutter engine (not served by any registry).
// The real messenger carries encoded ByteBuffers between Java and Dart; this one carries the values
// already run through the channel's codec (see StandardMessageCodec), one handler per channel name.
package io.flutter.plugin.common;

public interface BinaryMessenger {

    /** Sends a message on the channel to the other side; the reply (null when nobody handles it) goes to callback. */
    void send(String channel, Object message, BinaryReply callback);

    /** Installs (or with null removes) the handler for messages arriving on the channel. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(Object reply);
    }
}

// Stand-in for io.flutter.plugin.common.BasicMessageChannel of the Flutter engine (not served by any registry).
// Messages go through the codec and the messenger to the handler the other side installed for the channel name.
package io.flutter.plugin.common;

public final class BasicMessageChannel<T> {

    private final BinaryMessenger messenger;
    private final String name;
    private final MessageCodec<T> codec;

    public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec<T> codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void send(T message) {
        send(message, null);
    }

    /** The callback gets the other side's reply, or null when no handler is installed there. */
    public void send(T message, final Reply<T> callback) {
        messenger.send(name, codec.encodeMessage(message), callback == null ? null : new BinaryMessenger.BinaryReply() {
            @Override
            public void reply(Object reply) {
                callback.reply(codec.decodeMessage(reply));
            }
        });
    }

    public void setMessageHandler(final MessageHandler<T> handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, new BinaryMessenger.BinaryMessageHandler() {
            @Override
            public void onMessage(Object message, final BinaryMessenger.BinaryReply reply) {
                handler.onMessage(codec.decodeMessage(message), new Reply<T>() {
                    @Override
                    public void reply(T value) {
                        reply.reply(codec.encodeMessage(value));
                    }
                });
            }
        });
    }

    public interface MessageHandler<T> {
        void onMessage(T message, Reply<T> reply);
    }

    public interface Reply<T> {
        void reply(T reply);
    }
}

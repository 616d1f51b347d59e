// Stand-in for io.flutter.plugin.common.MethodChannel of the Flutter engine (not served by any registry).
// A call arrives over the messenger as a map {method, args}; the handler's answer goes back as the
// envelope list [value] for success, [code, message, details] for an error, or null for notImplemented,
// values passed through StandardMessageCodec as in the real channel.
package io.flutter.plugin.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MethodChannel {

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(final MethodCallHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, new BinaryMessenger.BinaryMessageHandler() {
            @Override
            public void onMessage(Object message, final BinaryMessenger.BinaryReply reply) {
                Map<?, ?> envelope = (Map<?, ?>) StandardMessageCodec.INSTANCE.decodeMessage(message);
                MethodCall call = new MethodCall((String) envelope.get("method"), envelope.get("args"));
                try {
                    handler.onMethodCall(call, new Result() {
                        @Override
                        public void success(Object result) {
                            List<Object> answer = new ArrayList<>();
                            answer.add(result);
                            reply.reply(StandardMessageCodec.INSTANCE.encodeMessage(answer));
                        }

                        @Override
                        public void error(String errorCode, String errorMessage, Object errorDetails) {
                            List<Object> answer = new ArrayList<>();
                            answer.add(errorCode);
                            answer.add(errorMessage);
                            answer.add(errorDetails);
                            reply.reply(StandardMessageCodec.INSTANCE.encodeMessage(answer));
                        }

                        @Override
                        public void notImplemented() {
                            reply.reply(null);
                        }
                    });
                } catch (RuntimeException e) {
                    // As in the engine: an exception thrown by the handler is answered as an error.
                    List<Object> answer = new ArrayList<>();
                    answer.add("error");
                    answer.add(e.getMessage());
                    answer.add(null);
                    reply.reply(answer);
                }
            }
        });
    }

    /** Calls a method on the Dart side of the channel. */
    public void invokeMethod(String method, Object arguments, final Result callback) {
        Map<String, Object> envelope = new HashMap<>();
        envelope.put("method", method);
        envelope.put("args", arguments);
        messenger.send(name, StandardMessageCodec.INSTANCE.encodeMessage(envelope), callback == null ? null
                : new BinaryMessenger.BinaryReply() {
            @Override
            public void reply(Object reply) {
                List<?> answer = (List<?>) StandardMessageCodec.INSTANCE.decodeMessage(reply);
                if (answer == null) {
                    callback.notImplemented();
                } else if (answer.size() == 1) {
                    callback.success(answer.get(0));
                } else {
                    callback.error((String) answer.get(0), (String) answer.get(1), answer.get(2));
                }
            }
        });
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}

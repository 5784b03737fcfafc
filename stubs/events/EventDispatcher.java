// Stand-in for an event bus: delivers each payload to the receivers registered with it.
package events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import payloads.Payload;

public class EventDispatcher {
    public final List<Consumer<Payload>> receivers = new CopyOnWriteArrayList<>();

    public static void dispatch(EventDispatcher dispatcher, Payload payload) {
        for (Consumer<Payload> receiver : dispatcher.receivers) {
            receiver.accept(payload);
        }
    }
}

// Stand-in for the Firebase event subscriber registry: it keeps each subscription.
package events;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class SubscriberRegistry {
    public interface EventHandler {
        void handle(Object event);
    }

    private final List<Object[]> subscriptions = new ArrayList<>();

    public void subscribe(Class<?> type, Executor executor, EventHandler handler) {
        subscriptions.add(new Object[] {type, executor, handler});
    }
}

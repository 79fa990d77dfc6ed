// Stand-in for the PhonePe Intent SDK's analytics tracker (used by sync.SdkConfigSync): an event is
// a name with values, and sending it writes it to the log.
package analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class EventTracker {
    public Event createEvent(String name) {
        return new Event(name);
    }

    public void sendEvent(Event event) {
        AppLogger.log("EventTracker", event.name + " " + event.values);
    }

    public static class Event {
        private final String name;
        private final Map<String, Object> values = new LinkedHashMap<>();

        Event(String name) {
            this.name = name;
        }

        public void put(String key, Object value) {
            values.put(key, value);
        }
    }
}

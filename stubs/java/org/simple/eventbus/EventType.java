// Stand-in for AndroidEventBus (org.simple:androideventbus) EventType: an event's parameter type and tag.
package org.simple.eventbus;

public final class EventType {

    public static final String DEFAULT_TAG = "default_tag";

    final Class<?> paramClass;
    final String tag;

    public EventType(Class<?> paramClass, String tag) {
        this.paramClass = paramClass;
        this.tag = tag;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EventType)) {
            return false;
        }
        EventType other = (EventType) o;
        return paramClass == other.paramClass && tag.equals(other.tag);
    }

    @Override
    public int hashCode() {
        return paramClass.hashCode() * 31 + tag.hashCode();
    }
}

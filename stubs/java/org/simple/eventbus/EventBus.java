// Stand-in for AndroidEventBus (org.simple:androideventbus) EventBus: tag-and-type matched delivery to @Subscriber methods.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class EventBus {

    private static final String TAG = "EventBus";
    private static volatile EventBus sDefaultBus;

    private final Map<EventType, CopyOnWriteArrayList<Subscription>> mSubscriptions = new ConcurrentHashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService mAsyncPool = Executors.newCachedThreadPool();

    public static EventBus getDefault() {
        if (sDefaultBus == null) {
            synchronized (EventBus.class) {
                if (sDefaultBus == null) {
                    sDefaultBus = new EventBus();
                }
            }
        }
        return sDefaultBus;
    }

    /** Subscribes every one-parameter @Subscriber method of the object and of its superclasses. */
    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        for (Class<?> clazz = subscriber.getClass(); clazz != null && !isSystemClass(clazz.getName());
             clazz = clazz.getSuperclass()) {
            for (Method method : clazz.getDeclaredMethods()) {
                Subscriber annotation = method.getAnnotation(Subscriber.class);
                Class<?>[] params = method.getParameterTypes();
                if (annotation == null || params.length != 1) {
                    continue;
                }
                method.setAccessible(true);
                EventType type = new EventType(box(params[0]), annotation.tag());
                CopyOnWriteArrayList<Subscription> list = mSubscriptions.get(type);
                if (list == null) {
                    list = new CopyOnWriteArrayList<>();
                    mSubscriptions.put(type, list);
                }
                Subscription subscription = new Subscription(subscriber, method, annotation.mode());
                if (!list.contains(subscription)) {
                    list.add(subscription);
                }
            }
        }
    }

    public void unregister(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        for (CopyOnWriteArrayList<Subscription> list : mSubscriptions.values()) {
            for (Subscription subscription : list) {
                if (subscription.subscriber == subscriber) {
                    list.remove(subscription);
                }
            }
        }
    }

    public void post(Object event) {
        post(event, EventType.DEFAULT_TAG);
    }

    /** Delivers the event to the subscribers of this tag whose parameter type the event is an instance of. */
    public void post(Object event, String tag) {
        if (event == null) {
            return;
        }
        for (Class<?> eventClass : typesOf(event.getClass())) {
            List<Subscription> list = mSubscriptions.get(new EventType(eventClass, tag));
            if (list == null) {
                continue;
            }
            for (Subscription subscription : list) {
                deliver(subscription, event);
            }
        }
    }

    private void deliver(final Subscription subscription, final Object event) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (isRegistered(subscription)) {
                    subscription.invoke(event);
                }
            }
        };
        if (subscription.mode == ThreadMode.MAIN) {
            mMainHandler.post(task);
        } else if (subscription.mode == ThreadMode.ASYNC) {
            mAsyncPool.execute(task);
        } else {
            task.run();
        }
    }

    private boolean isRegistered(Subscription subscription) {
        for (List<Subscription> list : mSubscriptions.values()) {
            if (list.contains(subscription)) {
                return true;
            }
        }
        return false;
    }

    /** The class, its interfaces and its superclasses with their interfaces. */
    private static List<Class<?>> typesOf(Class<?> eventClass) {
        List<Class<?>> types = new ArrayList<>();
        for (Class<?> clazz = eventClass; clazz != null; clazz = clazz.getSuperclass()) {
            addWithInterfaces(types, clazz);
        }
        return types;
    }

    private static void addWithInterfaces(List<Class<?>> types, Class<?> clazz) {
        if (types.contains(clazz)) {
            return;
        }
        types.add(clazz);
        for (Class<?> itf : clazz.getInterfaces()) {
            addWithInterfaces(types, itf);
        }
    }

    private static boolean isSystemClass(String name) {
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.");
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        } else if (type == boolean.class) {
            return Boolean.class;
        } else if (type == long.class) {
            return Long.class;
        } else if (type == double.class) {
            return Double.class;
        } else if (type == float.class) {
            return Float.class;
        } else if (type == short.class) {
            return Short.class;
        } else if (type == byte.class) {
            return Byte.class;
        }
        return Character.class;
    }

    private static final class Subscription {
        final Object subscriber;
        final Method method;
        final ThreadMode mode;

        Subscription(Object subscriber, Method method, ThreadMode mode) {
            this.subscriber = subscriber;
            this.method = method;
            this.mode = mode;
        }

        void invoke(Object event) {
            try {
                method.invoke(subscriber, event);
            } catch (IllegalAccessException | InvocationTargetException e) {
                Log.e(TAG, "Subscriber " + method + " failed", e instanceof InvocationTargetException ? e.getCause() : e);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Subscription)) {
                return false;
            }
            Subscription other = (Subscription) o;
            return subscriber == other.subscriber && method.equals(other.method);
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(subscriber) * 31 + method.hashCode();
        }
    }
}

// Stand-in for the backend's response shapes: the envelope payload of each path, read from the app's CloudMpApi.
package server;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * What the "data" of each path holds, taken from the generic return types that the app's Retrofit
 * interface declares: a page, a page inside "pageInfo", a list, one record or a scalar.
 */
final class Shapes {

    enum Kind { PAGE, PAGE_INFO, MESSAGE_PAGE, LIST, ONE, INT, STRING, ANY, PAGE_USED }

    static final class Shape {
        final Kind kind;
        /** For lists: the items are strings or numbers, not records. */
        final boolean scalarItems;
        /** For a page beside the user's commonly used items (PAGE_USED): the name of their list. */
        final String used;
        /** For one record: the fields of the app's bean that reads it. */
        final java.util.Set<String> fields = new java.util.HashSet<>();
        /** For one record: the fields that the app's bean reads as a page ({list, total}). */
        final java.util.Set<String> paged = new java.util.HashSet<>();

        Shape(Kind kind, boolean scalarItems) {
            this(kind, scalarItems, null);
        }

        Shape(Kind kind, boolean scalarItems, String used) {
            this.kind = kind;
            this.scalarItems = scalarItems;
            this.used = used;
        }
    }

    private final Map<String, Shape> byPath = new HashMap<>();
    /** By controller, the type of each field that the beans of its reads declare. */
    private final Map<String, Map<String, String>> types = new HashMap<>();
    /** Every path the interface names, as a store key. */
    private final List<String> paths = new ArrayList<>();
    /** By kind ("path#Kind") that an add path makes, the fields of the bean the app sends it (addDecOrder: contactMobileBak). */
    private final Map<String, java.util.Set<String>> made = new HashMap<>();

    static Shapes load() {
        Shapes shapes = new Shapes();
        try {
            for (Method m : Class.forName("app.contract.CloudMpApi").getMethods()) {
                String path = null;
                for (Annotation a : m.getAnnotations()) {
                    if (a instanceof GET) {
                        path = ((GET) a).value();
                    } else if (a instanceof POST) {
                        path = ((POST) a).value();
                    }
                }
                Shape shape = shapeOf(m.getGenericReturnType());
                if (path != null && !path.isEmpty()) {
                    shapes.paths.add(BackendServer.normalize(path));
                }
                if (path != null && !path.isEmpty() && shape != null) {
                    shapes.byPath.put(BackendServer.normalize(path), shape);
                }
                // the type that the beans of the controller's reads give each field (a follow-up's pictureMarketingList: List)
                Type item = m.getGenericReturnType();
                while (arg(item) != Object.class && name(item).matches("Observable|NormalResult|ArrayResult|PageResult|PageInfoResult|MessageResult|List")) {
                    item = arg(item);
                }
                for (Field field : path != null && item instanceof Class ? ((Class<?>) item).getDeclaredFields() : new Field[0]) {
                    shapes.types.computeIfAbsent(BackendServer.normalize(path).replaceFirst("/[^/]*$", ""), k -> new HashMap<>())
                            .putIfAbsent(field.getName(), name(field.getGenericType()));
                }
                // the fields of the bean (not a map) that an add path is sent, each a field of the records it makes
                String kind = path != null && path.matches(".*/(add|insert|save|create)[^/]*") ? BackendServer.kind(BackendServer.normalize(path)) : null;
                for (int i = 0; kind != null && i < m.getParameterCount(); i++) {
                    Class<?> bean = m.getParameterTypes()[i];
                    boolean body = Arrays.stream(m.getParameterAnnotations()[i]).anyMatch(a -> a instanceof Body) && !Map.class.isAssignableFrom(bean);
                    for (; body && bean != null && bean != Object.class; bean = bean.getSuperclass()) {
                        Arrays.stream(bean.getDeclaredFields()).forEach(field -> shapes.made.computeIfAbsent(kind, k -> new java.util.HashSet<>())
                                .add(field.getName()));
                    }
                }
            }
        } catch (ClassNotFoundException | LinkageError e) {
            // Without the app's interface every path falls back to the guess in BackendServer.
        }
        return shapes;
    }

    /** The type (List, String..) as which the app reads the field of the controller's records, or "" where none reads it. */
    String type(String controller, String field) {
        return types.getOrDefault(controller.replaceFirst("#.*", ""), new HashMap<>()).getOrDefault(field, "");
    }

    /** By kind ("path#Kind") that an add path makes, the fields of the bean the app sends it. */
    Map<String, java.util.Set<String>> made() {
        return made;
    }

    Shape of(String path) {
        return byPath.get(path);
    }

    /** The paths the app's interface names. */
    List<String> paths() {
        return paths;
    }

    /** Observable&lt;NormalResult&lt;X&gt;&gt; or Observable&lt;ArrayResult&lt;X&gt;&gt; to the shape of X. */
    private static Shape shapeOf(Type observable) {
        if (!(observable instanceof ParameterizedType)) {
            return null;
        }
        Type result = ((ParameterizedType) observable).getActualTypeArguments()[0];
        String envelope = name(result);
        if (envelope.equals("ArrayResult")) {
            return new Shape(Kind.LIST, scalar(arg(result)));
        }
        if (!envelope.equals("NormalResult")) {
            return null;
        }
        if (!(result instanceof ParameterizedType)) {
            return new Shape(Kind.ANY, false);
        }
        Type data = arg(result);
        switch (name(data)) {
            case "PageResult":
                return new Shape(Kind.PAGE, false);
            case "PageInfoResult":
                return new Shape(Kind.PAGE_INFO, false);
            case "MessageResult":
                return new Shape(Kind.MESSAGE_PAGE, false);
            case "List":
                return new Shape(Kind.LIST, scalar(arg(data)));
            case "Integer":
                return new Shape(Kind.INT, false);
            case "String":
                return new Shape(Kind.STRING, false);
            case "Object":
                return new Shape(Kind.ANY, false);
            default:
                String used = used(data);
                if (used != null) {
                    return new Shape(Kind.PAGE_USED, false, used);
                }
                Shape one = new Shape(Kind.ONE, false);
                for (Class<?> bean = data instanceof Class ? (Class<?>) data : Object.class; bean != Object.class; bean = bean.getSuperclass()) {
                    for (Field field : bean.getDeclaredFields()) {
                        one.fields.add(field.getName());
                        if (name(field.getGenericType()).equals("PageResult")) {
                            one.paged.add(field.getName());
                        }
                    }
                }
                return one;
        }
    }

    /**
     * Of a record holding a page ("pageInfo") of its type's items (OrderQuickResultBean&lt;OrderQuickStoreBean&gt;), the list
     * beside it of the same items (commonlyUsedStores: the 常用 ones), or null.
     */
    private static String used(Type data) {
        Type item = arg(data);
        Type raw = data instanceof ParameterizedType ? ((ParameterizedType) data).getRawType() : data;
        String used = null;
        boolean paged = false;
        for (Field field : raw instanceof Class ? ((Class<?>) raw).getDeclaredFields() : new Field[0]) {
            paged |= field.getName().equals("pageInfo");
            Type type = field.getGenericType();
            if (name(type).equals("List") && arg(type).equals(item)) {
                used = field.getName();
            }
        }
        return paged && item != Object.class ? used : null;
    }

    private static Type arg(Type type) {
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
    }

    private static String name(Type type) {
        Type raw = type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type;
        return raw instanceof Class ? ((Class<?>) raw).getSimpleName() : "";
    }

    private static boolean scalar(Type item) {
        return item instanceof Class && ((Class<?>) item).getName().startsWith("java.lang.")
                && item != Object.class;
    }
}

// Stand-in for what the backend fills in on the records it stores (its own rules, names of codes, joined names, ids, times) and reads by a parent's id.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The fields a stored record gets from the backend beside those sent, by rules that hold for every
 * table (the "table's records" are those stored under the controller's path, of the record's kind):
 * <ul>
 * <li>a new record gets the fields that the data file's "initial" gives for its path (the backend's
 * own rules, such as a new order's pending stage; "{name}": the value it was sent under that name, or that the
 * backend gave it, as "{createdDate}", else the signed-in user's profile's, as "{code}"; an update's path among them: a record
 * of that path added for each record the update changes, a house's log: made);</li>
 * <li>a code written without its name (stage without stageName, gradeId without gradeName) gets the
 * name a dictionary gives it (the one the app read last, see dictionary), else the name that the table's records
 * pair with that code; a form field's code, the name its options give it, also options kept a record each (see option);</li>
 * <li>a field that the table's records carry as the joining of others (pccName: the province's, city's
 * and county's names) is joined so (the fields taken from a record named by its id: Store.fill);</li>
 * <li>the items of a list get ids of their own where the items of the table's records have them;</li>
 * <li>a field sent as JSON text (a clue's decorateInfo) is stored as what the text holds, unless the app's beans read it as text;</li>
 * <li>a time is kept in full: "yyyy-MM-dd HH:mm" comes back as "yyyy-MM-dd HH:mm:ss", and a day
 * ("yyyy-MM-dd") as "yyyy-MM-dd 00:00:00" where the table's records keep that field as a full time;</li>
 * <li>a record sent inside a wrapper ({phone, communityMemberInfo: {..}}, {phone, addressList: [..]})
 * is stored as that record, with the wrapper's other fields (an update's, named by its own id fields too: BackendServer.write);</li>
 * <li>a list read by an id that no record of its kind has, but that its kind's records point at
 * (a member's follow-ups, an order's change records), lists those records (only those, of a kind the app adds); one whose noun names a list
 * of the table's records (a member's labels) lists the records those items are of, with the record's own values.</li>
 * </ul>
 */
final class Filled {

    private final Store store;
    /** The fields a new record of a path starts with, by the path ("initial" in the data file). */
    private final Map<String, JsonObject> initial = new LinkedHashMap<>();

    /** The type as which the app reads a field of a controller's records (Shapes.type). */
    private final java.util.function.BiFunction<String, String, String> types;

    Filled(Store store, java.util.function.BiFunction<String, String, String> types) {
        this.store = store;
        this.types = types;
    }

    /** The id fields by which a new record of a path ("path#Kind") names a record made for it ("parent" in the data file). */
    private final Map<String, String> parents = new LinkedHashMap<>();

    /** A new record of this path ("path#Kind": of that kind) names by the key a record made for it where it names none (Store.parent). */
    void parent(String path, String key) {
        parents.put(path, key);
    }

    /** The key by which a new record of the controller names a record made for it, or null. */
    String parent(String controller) {
        return parents.getOrDefault(controller, parents.get(controller.replaceFirst("#.*", "")));
    }

    /** A new record of this path ("path#Kind": of that kind) gets these fields where it lacks them; a path#Kind it makes is kept apart. */
    void initial(String path, JsonObject fields) {
        initial.put(path, fields.deepCopy());
        fields.keySet().stream().filter(made -> made.contains("#")).forEach(store::keepApart);
    }

    /** Whether a path's "initial" makes records of the controller (a read's: a report's saved queries, see made). */
    boolean recorded(String controller) {
        return initial.values().stream().anyMatch(fields -> fields.has(controller));
    }

    /**
     * The records a body carries inside a wrapper (an object or list under a name the table's records lack, or an
     * object under one they hold, kept beside its fields: a points application's {apply: {..}}, with more of their
     * fields than the wrapper has; beside their fields, the one by which a "latest" rule reads that they name a record,
     * a submission's formId, also where the table holds none yet), each with the wrapper's other fields; null if none.
     */
    List<JsonObject> inner(String controller, JsonElement body, Set<String> naming) {
        if (body == null || !body.isJsonObject()) {
            return null;
        }
        JsonObject wrapper = body.getAsJsonObject();
        Set<String> carried = carried(records(controller));
        carried.addAll(naming);
        String inner = null;
        int most = count(wrapper, carried);
        for (Map.Entry<String, JsonElement> e : wrapper.entrySet()) {
            List<JsonObject> items = objects(e.getValue());
            if ((!carried.contains(e.getKey()) || e.getValue().isJsonObject()) && !items.isEmpty() && count(items.get(0), carried) > most) {
                inner = e.getKey();
                most = count(items.get(0), carried);
            }
        }
        if (inner == null) {
            return null;
        }
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject item : objects(wrapper.get(inner))) {
            JsonObject record = item.deepCopy();
            for (Map.Entry<String, JsonElement> w : wrapper.entrySet()) {
                if ((!w.getKey().equals(inner) || carried.contains(inner)) && !record.has(w.getKey())) {
                    record.add(w.getKey(), w.getValue().deepCopy());
                }
            }
            records.add(record);
        }
        return records;
    }

    /**
     * The answer of a list read by "id" that no record of the action's kind has as its own, where records
     * of that kind point at it under a field that names a record (a member's follow-ups: communityMemberId;
     * an order's change records: sourceId): those records, after the record so named where it carries
     * what they are read for (a field of theirs other than ids and times) and is of a kind the app does not
     * add there (a member is none of its follow-ups); none where they point at the table's records but not
     * at it, or where the app adds that kind (a new member's follow-ups, before one is written); else the
     * thread or the marked records (see thread, marked), or null.
     */
    List<JsonObject> pointing(String controller, Map<String, String> filter) {
        String id = filter.get("id");
        String kind = controller.replaceFirst("^[^#]*#?", "");
        List<JsonObject> ofKind = store.ofKind(controller, kind);
        if (id == null || kind.isEmpty() || ofKind.stream().anyMatch(r -> id.equals(Store.id(r)))) {
            return null;
        }
        List<JsonObject> answer = new ArrayList<>();
        Set<String> fields = new LinkedHashSet<>();
        for (JsonObject record : ofKind) {
            if (record.entrySet().stream().anyMatch(e -> !e.getKey().equals("id") && Store.idName(e.getKey())
                    && e.getValue().isJsonPrimitive() && id.equals(e.getValue().getAsString()))) {
                answer.add(record);
                fields.addAll(record.keySet());
            }
        }
        // records of a kind the app adds (addAppCommunityMemberFollow) are the only ones listed as that kind
        boolean added = store.added(controller);
        if (answer.isEmpty()) {
            // where they point at records of the table, none point at this one (a new order's change records)
            return added || ofKind.stream().anyMatch(r -> r.entrySet().stream().anyMatch(e -> !e.getKey().equals("id") && Store.idName(e.getKey())
                    && e.getValue().isJsonPrimitive() && records(controller).stream().anyMatch(t -> e.getValue().getAsString().equals(Store.id(t)))))
                            ? answer : thread(controller, id, filter);
        }
        fields.removeIf(f -> Store.idName(f) || answer.stream().anyMatch(r -> text(r, f).matches("\\d{4}-\\d{2}-\\d{2}.*")));
        for (JsonObject named : added ? Collections.<JsonObject>emptyList() : records(controller)) {
            if (id.equals(Store.id(named)) && fields.stream().anyMatch(f -> !text(named, f).isEmpty())) {
                answer.add(0, named);
            }
        }
        return answer;
    }

    /**
     * The marked records (a member's labels, also once follow-ups name the member); else, where the table's records name
     * others by the id of the path's noun (feedback: feedbackId, a thread's replies, of any kind), the record of the id
     * and those naming it.
     */
    private List<JsonObject> thread(String controller, String id, Map<String, String> filter) {
        String path = controller.replaceFirst("#.*", "");
        String key = path.replaceFirst("^.*/", "") + "Id";
        List<JsonObject> marked = marked(controller, id, filter);
        return marked == null && store.carries(path, key, null) ? store.find(path, Collections.singletonMap(key, id), Collections.singleton(key)) : marked;
    }

    /**
     * The answer of a list read by "id" whose noun ends with the word of a list that the table's records carry
     * (findAppCommunityMemberLabelById: a member's memberLabels): the records of the table that carries most of those
     * items' fields (the company's labels), of those that the read's other parameters name, each with the fields of the
     * named record's item that agrees with it on all the fields both carry (its own labelValue); null where none is so.
     */
    private List<JsonObject> marked(String controller, String id, Map<String, String> filter) {
        String word = controller.replaceFirst("^.*#", "").replaceFirst("^.*(?=[A-Z])", "").toLowerCase(java.util.Locale.ROOT);
        String list = null;
        List<JsonObject> items = new ArrayList<>();
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject record : word.isEmpty() ? Collections.<JsonObject>emptyList() : records(controller)) {
            for (Map.Entry<String, JsonElement> e : record.entrySet()) {
                if (e.getValue().isJsonArray() && (list == null || list.equals(e.getKey()))
                        && e.getKey().replaceFirst("^.*(?=[A-Z])", "").toLowerCase(java.util.Locale.ROOT).startsWith(word)) {
                    list = e.getKey();
                    items.addAll(objects(e.getValue()));
                    own.addAll(id.equals(Store.id(record)) ? objects(e.getValue()) : Collections.<JsonObject>emptyList());
                }
            }
        }
        Set<String> fields = carried(items);
        String table = null;
        int most = 1;
        for (String other : store.tables()) {
            Set<String> shared = carried(records(other));
            shared.retainAll(fields);
            if (!other.equals(controller.replaceFirst("#.*", "")) && shared.size() > most) {
                table = other;
                most = shared.size();
            }
        }
        if (table == null) {
            return null;
        }
        Map<String, String> named = new LinkedHashMap<>(filter);
        named.remove("id");
        List<JsonObject> answer = store.listed(table, named);
        for (JsonObject record : answer) {
            for (JsonObject item : own) {
                Set<String> both = new LinkedHashSet<>(item.keySet());
                both.removeIf(f -> !record.has(f) || !record.get(f).isJsonPrimitive() || !item.get(f).isJsonPrimitive());
                if (!both.isEmpty() && both.stream().allMatch(f -> text(item, f).equals(text(record, f)))) {
                    item.entrySet().stream().filter(e -> !record.has(e.getKey())).forEach(e -> record.add(e.getKey(), e.getValue().deepCopy()));
                }
            }
        }
        return answer;
    }

    /** Fills a new record before it is stored (the maker's profile: caller, or null). */
    void added(String controller, JsonObject record, JsonObject caller) {
        begun(controller, record, caller);
        List<JsonObject> table = records(controller);
        joined(table, record);
        changed(controller, record);
    }

    /** The fields "initial" gives a new record of the controller (its kind's, else its path's) where it lacks them. */
    void begun(String controller, JsonObject record, JsonObject caller) {
        // a kind kept in a table of its own (Store.apart) does not start as the path's records do
        started(initial.containsKey(controller) || store.apart(controller) ? controller : controller.replaceFirst("#.*", ""), record, caller);
    }

    /** The fields "initial" gives the path where the record lacks them; an action's path (updateOrderStage) gives them to the records it changes. */
    void started(String path, JsonObject record, JsonObject caller) {
        given(initial.getOrDefault(path, new JsonObject()), record, record, caller);
    }

    /** The records an update by the action's path adds for a record it changed: its "initial"'s fields named by a path (a house's log), by path. */
    Map<String, JsonObject> made(String path, JsonObject changed) {
        Map<String, JsonObject> made = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : initial.getOrDefault(path, new JsonObject()).entrySet()) {
            if (e.getKey().contains("/") && e.getValue().isJsonObject()) {
                made.put(e.getKey(), new JsonObject());
                given(e.getValue().getAsJsonObject(), changed, made.get(e.getKey()), null);
            }
        }
        return made;
    }

    /** The rule's fields that the record lacks, each "{name}" the one the source holds, else the caller's; a path's are made (see made). */
    private static void given(JsonObject rule, JsonObject source, JsonObject record, JsonObject caller) {
        for (Map.Entry<String, JsonElement> e : rule.entrySet()) {
            // "{describe}": the value the record was sent under that name (a new feedback thread's content is its describe),
            // else the maker's profile's ("{code}": a submission's submitterCode)
            java.util.regex.Matcher sent = java.util.regex.Pattern.compile("\\{(\\w+)\\}").matcher(text(rule, e.getKey()));
            JsonElement value = !sent.matches() ? e.getValue()
                    : source.has(sent.group(1)) || caller == null ? source.get(sent.group(1)) : caller.get(sent.group(1));
            if (!record.has(e.getKey()) && value != null && !e.getKey().contains("/")) {
                record.add(e.getKey(), value.deepCopy());
            }
        }
    }

    /**
     * Fills the fields written to stored records, new or merged: times in full, the names of codes, ids of
     * list items, and a list sent as comma-joined text (a form's picture URLs) kept as the list the table's
     * records carry or the app's beans read (Shapes.type; a follow-up's pictureMarketingList, with no example record).
     */
    void changed(String controller, JsonObject fields) {
        List<JsonObject> table = records(controller);
        for (String key : new ArrayList<>(fields.keySet())) {
            JsonElement value = fields.get(key);
            // a field sent as JSON text (a clue's decorateInfo) is stored as what the text holds, unless the app reads it as text (pageLayout)
            if (value.isJsonPrimitive() && value.getAsString().matches("(?s)\\s*(\\[.*]|\\{.*})\\s*") && !types.apply(controller, key).equals("String")) {
                try {
                    value = com.google.gson.internal.bind.TypeAdapters.JSON_ELEMENT.fromJson(value.getAsString());
                    fields.add(key, value);
                } catch (java.io.IOException | RuntimeException e) {
                    // text that only looks like JSON stays text
                }
            }
            if (value.isJsonPrimitive() && value.getAsString().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")) {
                fields.addProperty(key, value.getAsString() + ":00");
            }
            if (value.isJsonPrimitive() && value.getAsString().matches("\\d{4}-\\d{2}-\\d{2}") && keptInFull(table, key)) {
                fields.addProperty(key, value.getAsString() + " 00:00:00");
            }
            if (value.isJsonPrimitive()) {
                dictionary(table, fields, key, value.getAsString());
                name(table, fields, key, value.getAsString());
                option(table, fields, key, value.getAsString());
            }
            if (value.isJsonPrimitive()
                    && (table.stream().anyMatch(r -> r.has(key) && r.get(key).isJsonArray()) || types.apply(controller, key).equals("List"))) {
                JsonArray items = new JsonArray();
                Arrays.stream(value.getAsString().split(",")).filter(s -> !s.isEmpty()).forEach(items::add);
                fields.add(key, items);
            }
            if (value.isJsonArray() && itemsHaveIds(table, key)) {
                for (JsonObject item : objects(value)) {
                    if (Store.id(item) == null) {
                        item.addProperty("id", store.newId());
                    }
                }
            }
        }
    }

    /** Whether the table's records keep the field as a full time ("yyyy-MM-dd HH:mm:ss"), each that has it (and one does). */
    private static boolean keptInFull(List<JsonObject> table, String field) {
        boolean seen = false;
        for (JsonObject record : table) {
            if (!text(record, field).isEmpty()) {
                if (!text(record, field).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")) {
                    return false;
                }
                seen = true;
            }
        }
        return seen;
    }

    /** The name the table's records pair with the code (stage: stageName; chargeUserId: chargeUserName; flag: flagText). */
    private static void name(List<JsonObject> table, JsonObject fields, String code, String value) {
        for (String name : names(code)) {
            if (name.equals(code) || fields.has(name)) {
                continue;
            }
            for (JsonObject record : table) {
                if (value.equals(text(record, code)) && !text(record, name).isEmpty()) {
                    fields.add(name, record.get(name).deepCopy());
                    break;
                }
            }
            // codes joined (serviceProgress 1,2) that no record holds so: their names joined (不在家,已进店), where each has one
            List<String> each = new ArrayList<>();
            for (String part : fields.has(name) || !value.contains(",") ? new String[0] : value.split(",")) {
                table.stream().filter(r -> part.equals(text(r, code)) && !text(r, name).isEmpty()).findFirst().ifPresent(r -> each.add(text(r, name)));
            }
            if (each.size() == value.split(",").length) {
                fields.addProperty(name, String.join(",", each));
            }
        }
    }

    /** The dictionaries (typeCode) that the app's reads listed (a form's options), the last read last. */
    private final List<String> offered = new ArrayList<>();

    /** The app read these records: the dictionaries among them were offered last (see dictionary). */
    void offered(List<JsonObject> records) {
        records.stream().filter(r -> r.has("valueName")).map(r -> text(r, "typeCode")).filter(t -> !t.isEmpty()).distinct()
                .forEach(t -> {
                    offered.remove(t);
                    offered.add(t);
                });
    }

    /**
     * The name a dictionary gives a code, before the names the table's records pair with it (followType 2: the valueName
     * of a record of any table with valueCode 2 and a typeCode of the code's words, or holding them between _, as
     * company_follow_type or follow_type_old_user; a code of one word, category 2, by a typeCode that names another code
     * as the table's records pair it with a name, decoration_company_class 1 整装公司: 半包公司), under its Name: the
     * dictionary the app read last (the form's options for a channel), else the shortest; under the name its table's records
     * carry for it (followLabelStr), and for codes joined (serviceProgress 1,5) their names joined (不在家,上门设计).
     */
    private void dictionary(List<JsonObject> table, JsonObject fields, String code, String value) {
        String words = BackendServer.snake(code);
        String name = Arrays.stream(names(code)).filter(n -> !n.equals(code) && table.stream().anyMatch(r -> r.has(n))).findFirst().orElse(code + "Name");
        Set<String> paired = table.stream().filter(r -> !text(r, name).isEmpty()).map(r -> text(r, code) + "\n" + text(r, name))
                .collect(java.util.stream.Collectors.toSet());
        List<String> each = new ArrayList<>();
        for (String part : (words.contains("_") || !paired.isEmpty()) && !fields.has(name) ? value.split(",") : new String[0]) {
            store.having("valueCode", part).stream()
                    .filter(d -> d.has("valueName") && (words.contains("_")
                            ? text(d, "typeCode").matches("(.*_)?" + java.util.regex.Pattern.quote(words) + "(_.*)?")
                            : store.having("typeCode", text(d, "typeCode")).stream()
                                    .anyMatch(o -> paired.contains(text(o, "valueCode") + "\n" + text(o, "valueName")))))
                    .min(java.util.Comparator.comparing((JsonObject d) -> -offered.indexOf(text(d, "typeCode")))
                            .thenComparing(d -> text(d, "typeCode").length()))
                    .ifPresent(d -> each.add(text(d, "valueName")));
        }
        if (!each.isEmpty() && each.size() == value.split(",").length) {
            fields.addProperty(name, String.join(",", each));
        }
    }

    /** The names under which records may carry a code's name (stage: stageName; chargeUserId: chargeUserName; flag: flagText; followLabel: followLabelStr). */
    static String[] names(String code) {
        return new String[]{code + "Name", code.replaceFirst("(?<=[a-z0-9])(Id|Code)$", "Name"), code + "Text", code + "Str"};
    }

    /**
     * The name that a form's field gives the code among its options (a record of any table with that
     * "fieldId", its "attributeDtoList" of attributeId and attributeValue), under the field of the table's
     * records that holds those options' names, where the record lacks it (a follow-up's followUpType 2: type 上门); of options
     * kept a record each (fieldId, attributeId, attributeValue: a picker's), under each field in which the table's records
     * hold their own code's name (decorateProgress2 12: decorateProgressValue, decorateProgressStr 泥木阶段).
     */
    private void option(List<JsonObject> table, JsonObject fields, String code, String value) {
        List<JsonObject> forms = store.defining(code);
        // options kept a record each (fieldId decorateProgres, attributeId 11, attributeValue 水电阶段), as a form's list
        store.having("attributeId", value).stream().map(o -> text(o, "fieldId")).filter(f -> !f.isEmpty()).distinct().forEach(f -> {
            JsonObject form = new JsonObject();
            form.add("attributeDtoList", new JsonArray());
            store.defining(f).forEach(form.getAsJsonArray("attributeDtoList")::add);
            forms.add(form);
        });
        for (JsonObject form : forms) {
            Map<String, String> names = new LinkedHashMap<>();
            for (JsonObject option : form.has("attributeDtoList") ? objects(form.get("attributeDtoList")) : Collections.<JsonObject>emptyList()) {
                names.put(text(option, "attributeId"), text(option, "attributeValue"));
            }
            boolean kept = !form.has("fieldId");
            for (String field : names.containsKey(value) ? carried(table) : Collections.<String>emptySet()) {
                // kept a record each: under each field in which the table's records hold their code's name (decorateProgress2's)
                boolean holds = !field.equals(code) && !fields.has(field)
                        && table.stream().anyMatch(r -> !text(r, field).isEmpty() && (!kept || text(r, field).equals(names.get(text(r, code)))));
                for (JsonObject record : table) {
                    holds &= text(record, field).isEmpty() || names.containsValue(text(record, field));
                    holds &= !kept || text(record, field).isEmpty() || !names.containsKey(text(record, code))
                            || text(record, field).equals(names.get(text(record, code)));
                }
                if (holds) {
                    fields.addProperty(field, names.get(value));
                }
                if (holds && !kept) {
                    return;
                }
            }
        }
    }

    /**
     * A field that each of the table's records that has it carries as its other fields' values joined in
     * their order (pccName: proviceName, cityName, countyName) is joined so from the record's fields.
     */
    private static void joined(List<JsonObject> table, JsonObject record) {
        for (String field : carried(table)) {
            if (record.has(field)) {
                continue;
            }
            List<String> parts = null;
            boolean holds = false;
            for (JsonObject stored : table) {
                if (text(stored, field).isEmpty()) {
                    continue;
                }
                if (parts == null) {
                    parts = parts(stored, field, text(stored, field), new ArrayList<>(stored.keySet()), 0, 0);
                }
                holds = parts != null && join(stored, parts).equals(text(stored, field));
                if (!holds) {
                    break;
                }
            }
            if (holds && record.keySet().containsAll(parts)) {
                record.addProperty(field, join(record, parts));
            }
        }
    }

    /** The fields from index "from" on whose texts (not numbers) joined give the rest of the text (two or more), or null. */
    private static List<String> parts(JsonObject stored, String field, String rest, List<String> names, int from, int depth) {
        for (int i = from; i < names.size(); i++) {
            String name = names.get(i);
            String value = stored.get(name).isJsonPrimitive() ? stored.get(name).getAsString() : "";
            if (name.equals(field) || value.isEmpty() || value.matches("[\\d.]+") || !rest.startsWith(value)) {
                continue;
            }
            if (rest.equals(value) && depth > 0) {
                return new ArrayList<>(Collections.singletonList(name));
            }
            List<String> more = parts(stored, field, rest.substring(value.length()), names, i + 1, depth + 1);
            if (more != null) {
                more.add(0, name);
                return more;
            }
        }
        return null;
    }

    private static String join(JsonObject record, List<String> parts) {
        StringBuilder text = new StringBuilder();
        parts.forEach(p -> text.append(text(record, p)));
        return text.toString();
    }

    /** Whether the items of the table's records' lists of this name have ids. */
    private static boolean itemsHaveIds(List<JsonObject> table, String list) {
        for (JsonObject record : table) {
            for (JsonObject item : record.has(list) ? objects(record.get(list)) : Collections.<JsonObject>emptyList()) {
                if (Store.id(item) != null) {
                    return true;
                }
            }
        }
        return false;
    }

    private List<JsonObject> records(String controller) {
        return store.find(controller, Collections.emptyMap(), Collections.emptySet());
    }

    /** The fields that the records have. */
    private static Set<String> carried(List<JsonObject> records) {
        Set<String> fields = new LinkedHashSet<>();
        records.forEach(r -> fields.addAll(r.keySet()));
        return fields;
    }

    private static int count(JsonObject object, Set<String> carried) {
        int n = 0;
        for (String key : object.keySet()) {
            n += carried.contains(key) ? 1 : 0;
        }
        return n;
    }

    /** The value as records: an object, or the objects of a list. */
    static List<JsonObject> objects(JsonElement value) {
        List<JsonObject> objects = new ArrayList<>();
        if (value.isJsonObject()) {
            objects.add(value.getAsJsonObject());
        } else if (value.isJsonArray()) {
            for (JsonElement item : (JsonArray) value) {
                if (item.isJsonObject()) {
                    objects.add(item.getAsJsonObject());
                }
            }
        }
        return objects;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || !value.isJsonPrimitive() ? "" : value.getAsString();
    }
}

// Stand-in for the backend's database: records in memory, one list per controller path.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * JSON records by controller path; each record has an "id", given or numbered here (a numbered one
 * also under each other name that the table's records carry their id under). A controller
 * may be given as "path#Kind" (the noun of the action, see BackendServer.generic): a record added so
 * is of that kind, and records of another kind are hidden from it (see visible). A path named as
 * a view of another's table (see same) keeps its records there: reads through it see the records
 * whose fields agree with the view's, reads through the table see them all.
 */
final class Store {

    /**
     * A record's fields that the backend filters by but does not send (columns the app never reads,
     * such as the group a list's "type" selects when the record's own "type" is its kind).
     */
    static final String HIDDEN = "hidden";

    private final Map<String, List<JsonObject>> byController = new LinkedHashMap<>();
    private final Map<JsonObject, String> kinds = new IdentityHashMap<>();
    /** The paths whose records another path's table keeps, with that path. */
    private final Map<String, String> same = new LinkedHashMap<>();
    /** The fields that the records seen through such a path have (a record may lack them). */
    private final Map<String, Map<String, String>> views = new LinkedHashMap<>();
    private long nextId = 1;

    /** Merges the record into the one with its id, or adds it (with a new id if it has none). */
    synchronized JsonObject save(String controller, JsonObject record) {
        List<JsonObject> records = list(controller);
        String id = id(record);
        if (id != null) {
            for (JsonObject stored : records) {
                if (id.equals(id(stored))) {
                    mergeNested(stored, record, records);
                    for (Map.Entry<String, JsonElement> e : record.entrySet()) {
                        stored.add(e.getKey(), e.getValue().deepCopy());
                    }
                    detailIds(stored);
                    return stored.deepCopy();
                }
            }
            try {
                nextId = Math.max(nextId, Long.parseLong(id) + 1);
            } catch (NumberFormatException e) {
                // ids that are not numbers are kept as given
            }
        }
        JsonObject copy = record.deepCopy();
        if (id == null) {
            copy.addProperty("id", nextId++);
            // the names under which the table's records carry their own id (orderId), and no other, carry it too
            for (JsonObject stored : records) {
                for (Map.Entry<String, JsonElement> e : stored.entrySet()) {
                    if (idName(e.getKey()) && !copy.has(e.getKey()) && e.getValue().isJsonPrimitive()
                            && e.getValue().getAsString().equals(id(stored)) && ownId(controller, e.getKey())) {
                        copy.add(e.getKey(), copy.get("id"));
                    }
                }
            }
            prefixed(controller, copy);
        }
        detailIds(copy);
        records.add(copy);
        kinds.put(copy, same.containsKey(controller.replaceFirst("#.*", "")) ? "" : controller.replaceFirst("^[^#]*#?", ""));
        return copy.deepCopy();
    }

    /**
     * A code or id field (code, decorateCompanyCode, mappingId) that most records the controller sees hold as one fixed prefix
     * before their own id (DC71102, M73001), or as another's so (a designer's row naming its company's, DC71102), is given to
     * the new record so too, where it lacks it (a company added in the app: DC330001). Records lacking most of the fields that it and
     * others hold are of another kind and not counted (a designer's row, with no auditStatus or address, beside a company).
     */
    private void prefixed(String controller, JsonObject record) {
        Map<String, Set<String>> prefixes = new HashMap<>();
        Map<String, List<String>> held = new HashMap<>();
        int seen = 0;
        List<JsonObject> seeing = new ArrayList<>(list(controller));
        seeing.removeIf(stored -> !visible(stored, controller) || otherView(controller, stored, record) || id(stored) == null);
        Set<String> kind = new HashSet<>(record.keySet());
        kind.removeIf(field -> seeing.stream().noneMatch(stored -> stored.has(field)));
        for (JsonObject stored : seeing) {
            if (kind.stream().filter(field -> !stored.has(field)).count() * 2 > kind.size()) {
                continue;
            }
            seen++;
            for (Map.Entry<String, JsonElement> e : stored.entrySet()) {
                String value = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : "";
                if (record.has(e.getKey()) || value.isEmpty() || !idName(e.getKey()) && !words(e.getKey()).contains("code")) {
                    continue;
                }
                held.computeIfAbsent(e.getKey(), k -> new ArrayList<>()).add(value);
                String prefix = value.endsWith(id(stored)) ? value.substring(0, value.length() - id(stored).length()) : "";
                if (prefix.matches(".*[^0-9]")) {
                    prefixes.computeIfAbsent(e.getKey(), k -> new HashSet<>()).add(prefix);
                }
            }
        }
        for (Map.Entry<String, Set<String>> field : prefixes.entrySet()) {
            String prefix = field.getValue().iterator().next();
            List<String> values = held.get(field.getKey());
            if (field.getValue().size() == 1 && values.size() * 2 > seen
                    && values.stream().allMatch(value -> list(controller).stream().anyMatch(stored -> value.equals(prefix + id(stored))))) {
                record.addProperty(field.getKey(), prefix + id(record));
            }
        }
    }

    /**
     * An upsert without an id that names by a key a record of the table that its other records name so
     * (updateOrInsert {reportInfoId: 5001}: the report that the week's rows name) edits that record: the
     * list items sent with ids go into its list items of those ids (the week's rows read their totals by a
     * data file's "latest" rule's "sum", Computed). The record so edited, or null where the upsert names none.
     */
    synchronized JsonObject upsert(String controller, JsonObject record) {
        for (Map.Entry<String, JsonElement> key : record.entrySet()) {
            String value = key.getValue().isJsonPrimitive() ? key.getValue().getAsString() : "";
            List<JsonObject> naming = new ArrayList<>();
            for (JsonObject stored : list(controller)) {
                if (idName(key.getKey()) && !key.getKey().equals("id") && !value.equals(id(stored))
                        && stored.has(key.getKey()) && value.equals(BackendServer.text(stored, key.getKey()))) {
                    naming.add(stored);
                }
            }
            JsonObject named = null;
            for (JsonObject stored : naming.isEmpty() ? Collections.<JsonObject>emptyList() : list(controller)) {
                named = value.equals(id(stored)) ? stored : named;
            }
            if (named == null) {
                continue;
            }
            for (JsonObject its : items(record)) {
                for (JsonObject have : items(named)) {
                    if (id(its) != null && id(its).equals(id(have))) {
                        its.entrySet().forEach(e -> have.add(e.getKey(), e.getValue().deepCopy()));
                    }
                }
            }
            return named.deepCopy();
        }
        return null;
    }

    /** The objects in the record's lists. */
    static List<JsonObject> items(JsonObject record) {
        List<JsonObject> items = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : record.entrySet()) {
            for (JsonElement item : e.getValue().isJsonArray() ? e.getValue().getAsJsonArray() : new JsonArray()) {
                if (item.isJsonObject()) {
                    items.add(item.getAsJsonObject());
                }
            }
        }
        return items;
    }

    /**
     * A record that nests a detail record with an id ("cluesExaminationDetailDTO", a check's) carries
     * that id under the detail's name ("cluesExaminationDetailId"), by which answers name the detail.
     */
    private static void detailIds(JsonObject record) {
        for (Map.Entry<String, JsonElement> e : new ArrayList<>(record.entrySet())) {
            String name = e.getKey().replaceFirst("(?<=[a-z0-9])DTO$", "Id");
            if (!name.equals(e.getKey()) && !record.has(name) && e.getValue().isJsonObject() && id(e.getValue().getAsJsonObject()) != null) {
                record.add(name, e.getValue().getAsJsonObject().get("id").deepCopy());
            }
        }
    }

    /** A new id, as a record stored without one gets (the items of its lists get them so too, see Filled). */
    synchronized long newId() {
        return nextId++;
    }

    /** The records of the controller that were stored as this kind (as sent). */
    synchronized List<JsonObject> ofKind(String controller, String kind) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject stored : list(controller)) {
            if (kind.equals(kinds.get(stored))) {
                found.add(sent(stored));
            }
        }
        return found;
    }

    /** The path is a view of a table, given as "table/path?field=value&...": the records it sees and writes. */
    synchronized void same(String path, String view) {
        same.put(path, view.replaceFirst("\\?.*", ""));
        Map<String, String> where = new LinkedHashMap<>();
        for (String pair : view.replaceFirst("^[^?]*\\??", "").split("&")) {
            if (pair.contains("=")) {
                where.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        views.put(path, where);
    }

    /** The fields a record written through this controller's path gets, or an action named in same sees (none but for a view). */
    synchronized Map<String, String> view(String controller) {
        return views.containsKey(controller) ? views.get(controller) : apart(controller) ? new LinkedHashMap<>()
                : views.getOrDefault(controller.replaceFirst("#.*", ""), new LinkedHashMap<>());
    }

    /**
     * Merges the fields into each stored record that the keys match (as in find), and each object nested in it that holds
     * them (mergeNested: an application's apply.auditStatus), and returns them; a record
     * they name anew by an id gives what it holds for the record's fields, as to a new one (see fill: a dispatched
     * order's providerStaffName, its technician's provider).
     */
    synchronized List<JsonObject> update(String controller, Map<String, String> keys, JsonObject fields) {
        List<JsonObject> changed = new ArrayList<>();
        for (JsonObject stored : rows(controller)) {
            if (visible(stored, controller) && matches(stored, keys, keys.keySet())) {
                JsonObject own = fields.deepCopy();
                if (id(stored) != null && !fields.has("id")) {
                    own.addProperty("id", id(stored));
                    fill(controller, own, null, Collections.emptyMap());
                    own.remove("id");
                }
                mergeNested(stored, own, rows(controller));
                for (Map.Entry<String, JsonElement> e : own.entrySet()) {
                    stored.add(e.getKey(), e.getValue().deepCopy());
                }
                changed.add(sent(stored));
            }
        }
        return changed;
    }

    /**
     * Removes the records with these ids and returns them; ids that name no record but items of a list of the table's records
     * (a group's goods) remove those items, and each count of such a list in its record follows (see counts: a group's protoNum);
     * so do those naming the items that the path's records are (see nested: a summary row's models).
     */
    synchronized List<JsonObject> delete(String controller, Collection<String> ids) {
        List<JsonObject> removed = new ArrayList<>();
        for (JsonObject stored : new ArrayList<>(list(controller))) {
            if (ids.contains(id(stored))) {
                list(controller).remove(stored);
                removed.add(stored);
            }
        }
        Nesting spec = nested.get(controller.replaceFirst("#.*", ""));
        for (JsonObject holder : spec == null ? Collections.<JsonObject>emptyList() : rows(spec.holder)) {
            JsonArray listItems = holder.get(spec.list) != null && holder.get(spec.list).isJsonArray() ? holder.getAsJsonArray(spec.list) : new JsonArray();
            for (int i = listItems.size() - 1; i >= 0; i--) {
                if (listItems.get(i).isJsonObject() && ids.contains(id(listItems.get(i).getAsJsonObject()))) {
                    removed.add(listItems.remove(i).getAsJsonObject());
                }
            }
        }
        Set<String> items = new HashSet<>(ids);
        removed.forEach(record -> items.remove(id(record)));
        Map<String, Set<String>> countsByList = new LinkedHashMap<>();
        for (JsonObject stored : items.isEmpty() ? Collections.<JsonObject>emptyList() : list(controller)) {
            for (String list : new ArrayList<>(stored.keySet())) {
                JsonArray listItems = stored.get(list).isJsonArray() ? stored.getAsJsonArray(list) : new JsonArray();
                int size = listItems.size();
                Set<String> counting = countsByList.computeIfAbsent(list, name -> counts(controller, name));
                for (int i = size - 1; i >= 0; i--) {
                    if (listItems.get(i).isJsonObject() && items.contains(id(listItems.get(i).getAsJsonObject()))) {
                        removed.add(listItems.remove(i).getAsJsonObject());
                    }
                }
                for (String count : listItems.size() < size ? counting : Collections.<String>emptySet()) {
                    stored.add(count, stored.getAsJsonPrimitive(count).isNumber()
                            ? new JsonPrimitive(listItems.size()) : new JsonPrimitive(listItems.size() + ""));
                }
            }
        }
        return removed;
    }

    /**
     * The counts of a list of the controller's records: the number fields (…Num, …Count) that hold its size in each record that
     * has it (a group's protoNum and showNum beside its goods).
     */
    private Set<String> counts(String controller, String list) {
        Set<String> counts = null;
        for (JsonObject stored : list(controller)) {
            JsonElement items = stored.get(list);
            if (items != null && items.isJsonArray()) {
                Set<String> holding = new HashSet<>();
                stored.keySet().stream().filter(field -> field.matches(".*(Num|Count|num|count)") && plain(stored, field)
                        .equals(String.valueOf(items.getAsJsonArray().size()))).forEach(holding::add);
                counts = counts == null ? holding : counts;
                counts.retainAll(holding);
            }
        }
        return counts == null ? Collections.emptySet() : counts;
    }

    /**
     * The records that match the filter: its keys strictly (by the record's field, or for a name
     * ending in "Id" by its id when it lacks that field; else no match), its other entries only
     * where the record has the field, a free-text search where it lacks it by any field.
     */
    synchronized List<JsonObject> find(String controller, Map<String, String> filter, Set<String> keys) {
        return find(controller, filter, keys, false);
    }

    /**
     * As find; byKind: a key other than an id does not bind the records of a kind that lacks it where the action's noun
     * names that kind (a clue list's CluesStatistics counters, read with its isPersonage) or they hold its value under a
     * like name (a new clue's customerPhone, for phone); others of such a kind are not found (a points application,
     * read by getPointCustomer?phone); a flag binds none (see flagName).
     */
    synchronized List<JsonObject> find(String controller, Map<String, String> filter, Set<String> keys, boolean byKind) {
        List<JsonObject> found = new ArrayList<>();
        String noun = controller.replaceFirst("^[^#]*#?", "").toLowerCase(Locale.ROOT);
        Map<String, String> bound = new HashMap<>(filter);
        bound.keySet().removeIf(k -> byKind && flagName(k));
        for (JsonObject stored : rows(controller)) {
            Set<String> strict = new HashSet<>(keys);
            strict.removeIf(k -> byKind && !idName(k) && !carries(controller, k, kinds.get(stored))
                    && (noun.contains(kinds.getOrDefault(stored, "").toLowerCase(Locale.ROOT)) || holds(stored, k, filter.get(k))));
            if (visible(stored, controller) && matches(stored, bound, strict)) {
                found.add(sent(stored));
            }
        }
        return found;
    }

    /**
     * The records of a list: as find, a parameter binding strictly the records of a kind that carries it, and where other records carry
     * it, those not akin to them and to those holding the value (a clue form's fields, or a clue made with no source, for
     * findUserCluesByDecorate?decorateCompanyCode; not a visit report made in the app, for findAccessShopRecordList?type=01);
     * one that the app sends its table's add path binds each record, holding it or not (see made); a flag none (see flagName).
     */
    synchronized List<JsonObject> listed(String controller, Map<String, String> asked) {
        List<JsonObject> found = new ArrayList<>();
        Map<String, String> filter = picked(controller, asked);
        // a list whose noun names the kind of some of the records (getHouseListByVillageIdAndBuildNo: House) lists no other kind's
        String noun = controller.replaceFirst("^[^#]*#?", "").toLowerCase(Locale.ROOT);
        Set<String> named = new HashSet<>();
        rows(controller).forEach(r -> named.add(kinds.getOrDefault(r, "").isEmpty()
                || !noun.contains(kinds.get(r).toLowerCase(Locale.ROOT)) ? "" : kinds.get(r)));
        for (JsonObject stored : rows(controller)) {
            if (named.size() > 1 && !named.contains(kinds.getOrDefault(stored, ""))) {
                continue;
            }
            Set<String> strict = new HashSet<>(filter.keySet());
            strict.removeIf(k -> searchName(k) || flagName(k) || !made(controller, k) && !carries(controller, k, kinds.get(stored))
                    && (!carries(controller, k, null) || akin(controller, k, filter.get(k), stored)));
            // one it lacks, read from the nearest records linked to it by a code that hold it (a branch's row: its stores' storeType),
            // in a table of rows summed so
            Map<String, String> own = new LinkedHashMap<>(filter);
            for (String k : summed.contains(table(controller)) ? new ArrayList<>(strict) : Collections.<String>emptyList()) {
                List<JsonObject> linked = field(stored, k) != null ? Collections.emptyList() : linked(controller, stored, k, false);
                if ((linked.isEmpty() && field(stored, k) == null ? linked(controller, stored, k, true) : linked).stream()
                        .anyMatch(r -> matches(r, Collections.singletonMap(k, filter.get(k)), strict))) {
                    own.remove(k);
                    strict.remove(k);
                }
            }
            // a record that lacks an id field by which the table's records name others is not matched by its own id
            if (visible(stored, controller) && matches(stored, own, strict)
                    && strict.stream().allMatch(k -> field(stored, k) != null && !field(stored, k).isJsonNull() || ownId(controller, k))) {
                found.add(sent(stored));
            }
        }
        return found;
    }

    /**
     * The nearest records of the table holding the field that the record names by a code, in turn (a salesman's row, by storeOrgId
     * S009: its store's row, whose targetCode that is), or, with down, that name it so (a branch's row: its supervisors' stores').
     */
    synchronized List<JsonObject> linked(String controller, JsonObject record, String field, boolean down) {
        List<JsonObject> found = new ArrayList<>();
        List<JsonObject> rows = rows(controller);
        Set<String> seen = new HashSet<>(Collections.singleton(record.toString()));
        for (java.util.Deque<JsonObject> open = new java.util.ArrayDeque<>(Collections.singleton(record)); !open.isEmpty(); ) {
            JsonObject at = open.pop();
            for (JsonObject row : rows) {
                if ((down ? codeNamed(row, at, rows) : codeNamed(at, row, rows)) && seen.add(row.toString())) {
                    if (field(row, field) != null && !field(row, field).isJsonNull()) {
                        found.add(row);
                    } else {
                        open.add(row);
                    }
                }
            }
        }
        return found;
    }

    /**
     * Whether the record names the other by an id field holding its code (storeOrgId S009: targetCode), of a field whose values
     * name one row each (not a level's that rows share: dataTargetCode 40; a row listed twice, the same in its codes, is one).
     */
    private static boolean codeNamed(JsonObject record, JsonObject other, List<JsonObject> rows) {
        return record.entrySet().stream().anyMatch(e -> !e.getKey().equals("id") && idName(e.getKey()) && e.getValue().isJsonPrimitive()
                && other.entrySet().stream().anyMatch(o -> o.getKey().matches("code|\\w*Code") && o.getValue().isJsonPrimitive()
                && o.getValue().getAsString().equals(e.getValue().getAsString())
                && rows.stream().map(r -> r.get(o.getKey())).filter(java.util.Objects::nonNull).distinct().count()
                == rows.stream().filter(r -> r.has(o.getKey())).map(r -> r.entrySet().stream().filter(f -> f.getKey().matches("code|\\w*Code"))
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue))).distinct().count()));
    }

    /** The tables whose rows' figures are sums over the rows linked to them by a code (see linked, Computed.rates). */
    final Set<String> summed = new HashSet<>();

    /** The lists of ids that name a picker's rows, each with the type beside it and the type's values that are a pick ("picked"). */
    private final Map<String, String> picks = new LinkedHashMap<>();

    /**
     * The list of ids (principalIds) names a picker's rows where the type beside it has one of the values ("principalType=3,4"),
     * after "?" the picker's tree (org-center/api/dep, see reach).
     */
    synchronized void picked(String ids, String type) {
        picks.put(ids, type);
    }

    /**
     * The filter of a list sent no pick (principalIds with no type that is one, or none) as picked with every row of the record that
     * the function reads of the picker's tree given after the type ("principalType=3,4?org-center/api/dep": the user's own, else the
     * newest nobody owns, the picker's top), so that it holds the persons the user's tree reaches; else the filter as it is.
     */
    synchronized Map<String, String> reach(Map<String, String> filter, java.util.function.Function<String, JsonObject> top) {
        Map<String, String> reach = new LinkedHashMap<>(filter);
        picks.forEach((ids, form) -> {
            String[] type = form.replaceFirst("\\?.*", "").split("=", 2);
            JsonObject tree = !form.contains("?") || Arrays.asList(type[1].split(",")).contains(filter.getOrDefault(type[0], ""))
                    ? null : top.apply(form.replaceFirst("^[^?]*\\?", ""));
            if (tree != null) {
                reach.put(ids, items(tree).stream().filter(i -> i.has("name")).map(i -> plain(i, pickKey(i))).collect(Collectors.joining(",")));
                reach.put(type[0], type[1].split(",")[0]);
            }
        });
        return reach;
    }

    /**
     * The filter with each list of ids that the data file's "picked" names (principalIds=31,21) and sent beside a type that is a pick
     * (principalType=3 or 4; 我自己's 1 keeps none) naming a picker's rows, items of another table's records' lists: a person by his
     * id, a department, the item with another id field, by it (orgId 21); given as the id field by which most of the records name such
     * rows' persons by id and name (chargeUserId 31, chargeUserName 刘销售; not a department's storeId nor an assistant's assistUserId):
     * the persons' ids and those of the persons of that table's record of a department's orgId (the department 21's, once a table), and
     * of theirs; none where they hold no one.
     */
    synchronized Map<String, String> picked(String controller, Map<String, String> filter) {
        Map<String, String> picked = new LinkedHashMap<>(filter);
        for (Map.Entry<String, String> ids : filter.entrySet()) {
            String[] type = picks.getOrDefault(ids.getKey(), "=").replaceFirst("\\?.*", "").split("=", 2);
            if (!picks.containsKey(ids.getKey()) || !Arrays.asList(type[1].split(",")).contains(filter.getOrDefault(type[0], ""))) {
                continue;
            }
            List<String> asked = Arrays.asList(ids.getValue().split("\\s*,\\s*"));
            Map<JsonObject, List<JsonObject>> rows = new LinkedHashMap<>();
            List<JsonObject> people = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> t : byController.entrySet()) {
                List<JsonObject> named = t.getKey().equals(table(controller)) ? Collections.<JsonObject>emptyList()
                        : t.getValue().stream().flatMap(r -> items(r).stream()).filter(i -> i.has("name")).collect(Collectors.toList());
                int before = rows.size();
                for (JsonObject item : named) {
                    if (asked.contains(plain(item, pickKey(item)))) {
                        rows.put(item, t.getValue());
                    }
                }
                named.removeIf(Store::department);
                people.addAll(rows.size() > before ? named : Collections.<JsonObject>emptyList());
            }
            Set<String> persons = new LinkedHashSet<>();
            // each table's own record of a department, once (通讯录's row 311 opens none there, the department table's its persons)
            Map<List<JsonObject>, Set<String>> opened = new IdentityHashMap<>();
            for (java.util.Deque<JsonObject> open = new java.util.ArrayDeque<>(rows.keySet()); !open.isEmpty(); ) {
                JsonObject row = open.pop();
                List<JsonObject> holder = rows.get(row);
                String key = plain(row, pickKey(row));
                if (department(row) && opened.computeIfAbsent(holder, h -> new HashSet<>()).add(key)) {
                    holder.stream().filter(r -> key.equals(id(r))).flatMap(r -> items(r).stream()).forEach(item -> {
                        rows.put(item, holder);
                        open.add(item);
                    });
                } else if (!department(row) && !key.isEmpty()) {
                    persons.add(key);
                }
            }
            rows(controller).stream().flatMap(r -> r.keySet().stream().filter(f -> f.matches(".*[a-z0-9]Id") && people.stream().anyMatch(p -> id(p) != null
                    && id(p).equals(plain(r, f)) && plain(p, "name").equals(plain(r, f.replaceFirst("Id$", "Name"))))))
                    .collect(Collectors.groupingBy(f -> f, LinkedHashMap::new, Collectors.counting())).entrySet().stream()
                    .max(Map.Entry.comparingByValue()).ifPresent(field -> {
                        picked.remove(ids.getKey());
                        // a department with no one: a list of none
                        picked.put(field.getKey(), persons.isEmpty() ? "," : String.join(",", persons));
                    });
        }
        return picked;
    }

    /** Whether a picker's row is a department: it holds an id field besides its id (orgId), a person only his id. */
    static boolean department(JsonObject row) {
        return !pickKey(row).equals("id");
    }

    /** The field by which the app sends a picker's row: a department's other id field (orgId), alone, else the person's id. */
    static String pickKey(JsonObject row) {
        return row.keySet().stream().filter(k -> idName(k) && !k.equals("id")).findFirst().orElse("id");
    }

    /**
     * Whether the field, not an id, is one of the bean that the app sends an add path of the controller's table (addDecOrder:
     * contactMobileBak), so each record made there has it, and one that lacks it holds none to be found by (a search of the orders by
     * 联系方式 that no order holds finds none; not a visit report's type, which the app's add does not send).
     */
    private boolean made(String controller, String field) {
        return !idName(field) && madeFields.entrySet().stream()
                .anyMatch(e -> e.getValue().contains(field) && table(e.getKey()).equals(table(controller)));
    }

    /**
     * Whether a record of the controller that has the field shares another field than its id with the record (is of its kind), as do
     * all those holding the value (a visit report's type 01); not where one holding it is of another kind (a clue form's pageType 1, for
     * a clue made with none), nor where the field is a code, naming a record (decorateCompanyCode: a clue with no source is no channel's),
     * or an id where the record names the one it is of by sourceId in sourceTableName (designerId: a company's follow-up is not its designer's),
     * or an id whose value records of the table's own kind hold and that names none of its records (activityId 8: a clue made with no activity
     * is no activity's; not cluesId 103, the clue whose form is read, nor a companyId that only lives made in the app hold).
     */
    private boolean akin(String controller, String field, String value, JsonObject record) {
        List<JsonObject> having = new ArrayList<>();
        rows(controller).stream().filter(stored -> visible(stored, controller) && field(stored, field) != null && !field(stored, field).isJsonNull())
                .forEach(having::add);
        java.util.function.Predicate<JsonObject> kin = stored -> stored.keySet().stream().anyMatch(k -> !k.equals("id") && !k.equals(HIDDEN) && record.has(k));
        boolean heldByTable = having.stream().anyMatch(stored -> kinds.getOrDefault(stored, "").isEmpty() && equal(field(stored, field), value));
        return !field.endsWith("Code") && !(idName(field) && (!plain(record, "sourceTableName").isEmpty()
                || heldByTable && byId(table(controller), value) == null)) && having.stream().anyMatch(kin)
                && having.stream().filter(stored -> equal(field(stored, field), value)).allMatch(kin);
    }

    /** Whether the record holds the value under a field whose name shares a word but "id" with the name, or is a code or phone's. */
    static boolean holds(JsonObject record, String name, String value) {
        return record.entrySet().stream().anyMatch(field -> field.getValue().isJsonPrimitive() && field.getValue().getAsString().equals(value)
                && words(field.getKey()).stream().anyMatch(word -> !word.equals("id")
                        && (words(name).contains(word) || word.matches("code|phone|mobile|tel"))));
    }

    /** Whether no record of the controller holds in the field another value than its own id (orderId: its id). */
    private boolean ownId(String controller, String field) {
        for (JsonObject stored : list(controller)) {
            JsonElement value = field(stored, field);
            if (value != null && value.isJsonPrimitive() && !value.getAsString().equals(id(stored))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Whether a record, of any controller, that holds the id under an id field other than its own id holds the value in a
     * field (the store 9, the org's record of it, names its supervisor's code M032 as managerId).
     */
    synchronized boolean naming(String id, String value) {
        return !id.isEmpty() && !value.isEmpty() && byController.values().stream().flatMap(List::stream).anyMatch(stored -> naming(stored, id)
                && stored.entrySet().stream().anyMatch(e -> e.getValue().isJsonPrimitive() && e.getValue().getAsString().equals(value)));
    }

    /** Whether the record holds the value under an id field other than its own id. */
    private static boolean naming(JsonObject stored, String value) {
        return stored.entrySet().stream().anyMatch(e -> !e.getKey().equals("id") && idName(e.getKey()) && e.getValue().isJsonPrimitive()
                && e.getValue().getAsString().equals(value));
    }

    /** Sets the field to the value in every record, of any controller, whose "key" field holds the text. */
    synchronized void point(String key, String text, String field, JsonElement value) {
        for (List<JsonObject> records : byController.values()) {
            for (JsonObject stored : records) {
                JsonElement have = stored.get(key);
                if (have != null && have.isJsonPrimitive() && have.getAsString().equals(text)) {
                    stored.add(field, value.deepCopy());
                }
            }
        }
    }

    /** The paths of the tables that hold records. */
    synchronized List<String> tables() {
        return new ArrayList<>(byController.keySet());
    }

    /** The records of any table that define a form's field of this name (their "fieldId"), as sent. */
    synchronized List<JsonObject> defining(String field) {
        return having("fieldId", field);
    }

    /** The records of any table whose field of this name holds the text (a form field's fieldNickname; a record's id), as sent. */
    synchronized List<JsonObject> having(String key, String text) {
        List<JsonObject> found = new ArrayList<>();
        for (List<JsonObject> records : byController.values()) {
            for (JsonObject stored : records) {
                JsonElement id = stored.get(key);
                if (id != null && id.isJsonPrimitive() && id.getAsString().equals(text)) {
                    found.add(sent(stored));
                }
            }
        }
        return found;
    }

    /** Whether any record of the controller (of the kind, if one is given) has this field. */
    synchronized boolean carries(String controller, String field, String kind) {
        for (JsonObject stored : rows(controller)) {
            if (visible(stored, controller) && (kind == null || kind.equals(kinds.get(stored)))
                    && field(stored, field) != null && !field(stored, field).isJsonNull()) {
                return true;
            }
        }
        return false;
    }

    /** Whether every record of the controller has this field, and one does (feedback threads that each name their owner). */
    synchronized boolean allCarry(String controller, String field) {
        return carries(controller, field, null) && list(controller).stream().noneMatch(stored -> visible(stored, controller)
                && (field(stored, field) == null || field(stored, field).isJsonNull()));
    }

    static boolean matches(JsonObject stored, Map<String, String> filter, Set<String> keys) {
        for (Map.Entry<String, String> f : filter.entrySet()) {
            JsonElement value = field(stored, f.getKey());
            boolean key = keys.contains(f.getKey());
            if (value == null || value.isJsonNull()) {
                if (!key && searchName(f.getKey()) && !mentions(stored, f.getValue())) {
                    return false;
                }
                // a search by fields joined by "Or" (nameOrCode): one of them holds the text
                if (!key && f.getKey().matches("[a-z]+(Or[A-Z][a-z]*)+") && Arrays.stream(f.getKey().split("Or(?=[A-Z])"))
                        .noneMatch(n -> plain(stored, Character.toLowerCase(n.charAt(0)) + n.substring(1)).contains(f.getValue()))) {
                    return false;
                }
                // a day asked of a record without it: the days its times span (a schedule entry's), or a start or end of its time (or number)
                if (!key && (f.getValue().matches("\\d{4}-\\d{2}-\\d{2}") || f.getValue().matches("\\d+") && f.getKey().matches("[a-z]\\w*(Start|End)"))
                        && !Computed.spans(stored, f.getKey(), f.getValue())) {
                    return false;
                }
                if (!key) {
                    continue;
                }
                if (!idName(f.getKey()) || id(stored) == null) {
                    return false;
                }
                value = new JsonPrimitive(id(stored));
            }
            // the values its lists' items hold (see field): one of them holds it, or, a name (goodsName), a part of it, as a search finds a
            // text (mentions); a code is matched whole (1 is not 10)
            if (value.isJsonArray() && !stored.has(f.getKey()) ? java.util.stream.StreamSupport.stream(value.getAsJsonArray().spliterator(), false)
                    .noneMatch(line -> line.isJsonPrimitive() && (equal(line, f.getValue())
                            || f.getKey().endsWith("Name") && line.getAsString().contains(f.getValue())))
                    : (value.isJsonPrimitive() || key) && !equal(value, f.getValue())) {
                return false;
            }
        }
        return true;
    }

    /** Whether the value is a list of ids (decorateCompanyIds: ["71102"]), its first a plain value. */
    private static boolean idList(JsonElement value) {
        return value.isJsonArray() && value.getAsJsonArray().size() > 0 && value.getAsJsonArray().get(0).isJsonPrimitive();
    }

    /**
     * The record's field of this name, its hidden one first; a <noun>Id that it lacks is its sourceId where its
     * sourceTableName is t_<noun> (a follow-up of t_decorate_company 71102 is found by decorateCompanyId 71102), a <verb>UserId
     * its <verb>By (an application's applyBy, by applyUserId); one it holds by levels, its first (decorateProgress: a house's
     * decorateProgress1, beside decorateProgress2); a plural of one it holds, that one (storeTypes: a target's storeType); another
     * that it lacks, not an id, the values that the items of its lists hold, as a JSON array (an order's lines' goodsName);
     * else the one a record it holds has (a clue's decorateInfo, sent as JSON text: its decorateCompanyCode; not a location);
     * a <noun>Id that it lacks and that no sourceId gives, the ids of its list of them whose name starts with the noun, as a JSON
     * array (a designer added from a company, decorateCompanyIds, is found by decorateId).
     */
    static JsonElement field(JsonObject stored, String name) {
        JsonElement hidden = stored.get(HIDDEN);
        JsonElement value = hidden != null && hidden.isJsonObject() && hidden.getAsJsonObject().has(name)
                ? hidden.getAsJsonObject().get(name) : stored.get(name);
        value = value == null && name.matches(".*[a-z0-9]Id") && plain(stored, "sourceTableName").equals(
                "t_" + BackendServer.snake(name.replaceFirst("Id$", ""))) ? stored.get("sourceId") : value;
        value = value == null && name.matches("[a-z]+UserId") ? stored.get(name.replaceFirst("UserId$", "By")) : value;
        value = value == null && stored.has(name + "1") && stored.has(name + "2") ? stored.get(name + "1") : value;
        value = value == null && name.matches("[a-z]\\w*[a-z]s") && !idName(name.replaceFirst("s$", "")) ? stored.get(name.replaceFirst("s$", "")) : value;
        for (Map.Entry<String, JsonElement> ids : value == null && name.matches(".*[a-z0-9]Id") ? stored.entrySet()
                : Collections.<Map.Entry<String, JsonElement>>emptySet()) {
            value = value == null && ids.getKey().startsWith(noun(name)) && ids.getKey().endsWith("Ids") && idList(ids.getValue())
                    ? ids.getValue() : value;
        }
        // the lines' values, not the first line's that the order holds as an object (goods)
        JsonArray lines = new JsonArray();
        for (Map.Entry<String, JsonElement> fieldOfRecord : value == null && !idName(name) ? stored.entrySet()
                : Collections.<Map.Entry<String, JsonElement>>emptySet()) {
            for (JsonElement item : fieldOfRecord.getValue().isJsonArray() ? fieldOfRecord.getValue().getAsJsonArray() : new JsonArray()) {
                JsonElement line = item.isJsonObject() ? item.getAsJsonObject().get(name) : null;
                if (line != null && line.isJsonPrimitive()) {
                    lines.add(line);
                }
            }
        }
        value = value == null && lines.size() > 0 ? lines : value;
        for (Map.Entry<String, JsonElement> fieldOfRecord : value == null ? stored.entrySet() : Collections.<Map.Entry<String, JsonElement>>emptySet()) {
            value = value == null && !fieldOfRecord.getKey().equals(HIDDEN) && fieldOfRecord.getValue().isJsonObject()
                    && id(fieldOfRecord.getValue().getAsJsonObject()) != null
                    ? fieldOfRecord.getValue().getAsJsonObject().get(name) : value;
        }
        return value;
    }

    /** The record as the backend sends it: a copy without its hidden fields. */
    private static JsonObject sent(JsonObject stored) {
        JsonObject copy = stored.deepCopy();
        copy.remove(HIDDEN);
        return copy;
    }

    /** A stored value equals a wanted one, or is one of the items of a wanted "a,b,c", or holds one among its codes joined (serviceProgress 1,5). */
    private static boolean equal(JsonElement value, String wanted) {
        if (!value.isJsonPrimitive()) {
            return false;
        }
        String have = value.getAsString();
        return have.equals(wanted) || (wanted.contains(",") && Arrays.asList(wanted.split("\\s*,\\s*")).contains(have))
                || have.matches("\\w+(,\\w+)+") && !Collections.disjoint(Arrays.asList(have.split(",")), Arrays.asList(wanted.split("\\s*,\\s*")));
    }

    /**
     * A flag that the app sends of itself with its reads and writes (isFromApp, a declaration's flag), so the records its writes made or
     * changed hold it: in a list it binds only the records holding it, not those that lack it (a company not approved in the app); in a
     * one-record read none, where it is the screen's mode (a declaration's flag: 1 from the order form, that its edit stores, 2 from the
     * order's detail).
     */
    static boolean flagName(String name) {
        return name.matches("is[A-Z].*|flag");
    }

    /** A free-text search (search, searchKey, keyWord, keyWords, keyName, key, multiple...). */
    static boolean searchName(String name) {
        return name.matches("(?i)(search|key)(words?|name|key|value|text)?|multiple");
    }

    /** Whether some string or number field of the record contains the text. */
    static boolean mentions(JsonObject stored, String text) {
        for (Map.Entry<String, JsonElement> e : stored.entrySet()) {
            if (e.getValue().isJsonPrimitive() && e.getValue().getAsString().contains(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The records of any table that the user owns (sub) or that name the user by id and name under one noun (an order's
     * adviserId and adviserName, a clue's chargeUserId and chargeUserName), as sent.
     */
    synchronized List<JsonObject> naming(String sub, String id, String name) {
        List<JsonObject> found = new ArrayList<>();
        for (List<JsonObject> records : byController.values()) {
            for (JsonObject stored : records) {
                boolean names = !sub.isEmpty() && sub.equals(plain(stored, BackendServer.OWNER));
                for (String field : stored.keySet()) {
                    names |= field.matches(".*[a-z0-9]Id") && !id.isEmpty() && id.equals(plain(stored, field))
                            && name.equals(plain(stored, field.replaceFirst("Id$", "Name")));
                }
                if (names) {
                    found.add(sent(stored));
                }
            }
        }
        return found;
    }

    /** The text of the record's field as filters match it (see field), or "". */
    static String matched(JsonObject record, String name) {
        JsonElement value = field(record, name);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : "";
    }

    /** The field's text where it is a string or number, else "". */
    static String plain(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : "";
    }

    /** The table whose records the controller ("path#Kind") reads. */
    synchronized String table(String controller) {
        String path = apart(controller) ? controller : controller.replaceFirst("#.*", "");
        return same.getOrDefault(path, path);
    }

    /** "id" or a name ending in "Id" (orderId, applyId): a name that points at a record. */
    static boolean idName(String name) {
        return name.equals("id") || name.matches(".*[a-z0-9]Id") || name.endsWith("_id");
    }

    /**
     * Whether an action of "path#Noun" sees the record: its noun names the record's kind, or names no
     * leading words of it (a CommunityMemberFollow is hidden from CommunityMemberList, not from Follow); one named in same
     * with fields sees the records holding them (diffIndustry#DiffStoreList: the stores alone).
     */
    private boolean visible(JsonObject stored, String controller) {
        String kind = kinds.getOrDefault(stored, "");
        if (same.containsKey(controller.replaceFirst("#.*", "")) && !apart(controller) || !view(controller).isEmpty() && same.containsKey(controller)) {
            return matches(stored, view(controller), Collections.emptySet());
        }
        String noun = controller.replaceFirst("^[^#]*#?", "").toLowerCase(Locale.ROOT);
        for (int i = 1; i < kind.length() && !noun.contains(kind.toLowerCase(Locale.ROOT)); i++) {
            if (Character.isUpperCase(kind.charAt(i)) && noun.contains(kind.substring(0, i).toLowerCase(Locale.ROOT))) {
                return false;
            }
        }
        return true;
    }

    /** The kinds ("path#Kind") whose records are a table of their own (see keepApart). */
    private final Set<String> apartKinds = new HashSet<>();
    /** The kinds ("path#Kind") that the app's paths add (addAppCommunityMemberFollow: a member's follow-up), see keepApart. */
    private final Set<String> addedKinds = new HashSet<>();
    /** By kind ("path#Kind") that an add path makes, the fields of the bean the app sends it (see made). */
    private final Map<String, Set<String>> madeFields = new HashMap<>();

    /** Notes the fields of the beans that the app sends its add paths, by the kind each makes (Shapes.made). */
    synchronized void madeWith(Map<String, Set<String>> fields) {
        madeFields.putAll(fields);
    }

    /**
     * Of the app's paths, the kinds that a path's actions both add and read by name and that share no word with the
     * path (add/find/update/delTempGoodsSupple under decOrder: a product's declaration, not an order) keep their
     * records apart, in a table of their own; the kinds they add are noted (see added).
     */
    synchronized void keepApart(Collection<String> paths) {
        Set<String> added = new HashSet<>();
        Set<String> read = new HashSet<>();
        for (String path : paths) {
            String action = path.replaceFirst("^.*/", "");
            (action.matches("^(add|insert|save|create).*") ? added : action.matches("^(find|get|query|select).*") ? read
                    : new HashSet<String>()).add(BackendServer.kind(path));
        }
        addedKinds.addAll(added);
        for (String kind : added) {
            String noun = kind.replaceFirst("^[^#]*#?", "");
            if (read.contains(kind) && !noun.isEmpty() && Collections.disjoint(words(kind.replaceFirst("#.*", "")), words(noun))) {
                apartKinds.add(kind);
            }
        }
    }

    /** Keeps the kind's ("path#Kind") records in a table of their own (a report's saved queries, apart from its targets). */
    synchronized void keepApart(String kind) {
        apartKinds.add(kind);
    }

    /** Whether the app's paths add records of the controller's kind ("path#Kind": addAppCommunityMemberFollow's follow-ups). */
    synchronized boolean added(String controller) {
        return addedKinds.contains(controller);
    }

    /**
     * Whether the controller ("path#Kind") is an action under a view path whose noun shares no word with the names
     * of the view and its table (getStores, getRecentCitys under decQuickOrder, a view of decOrder): its records
     * are of another kind, its own under "path#Kind", apart from the table; so is one named in same itself
     * (decorate#OperatorOrgLogList: a company's follow-ups, of the operatorOrgLog table).
     */
    boolean apart(String controller) {
        String path = controller.replaceFirst("#.*", "");
        String noun = controller.replaceFirst("^[^#]*#?", "").replaceFirst("^By[A-Z].*", "");
        return apartKinds.contains(controller) || !controller.equals(path) && same.containsKey(controller)
                || same.containsKey(path) && !noun.isEmpty() && Collections.disjoint(words(path + " " + same.get(path)), words(noun));
    }

    /**
     * The words of the names' segments, in lower case (decQuickOrder: dec, quick, order; tServiceOrderInfo/middleground,
     * a path under its table's noun: t, service, order, info, middleground).
     */
    static Set<String> words(String names) {
        Set<String> words = new HashSet<>();
        for (String name : names.split("[ /]")) {
            for (String word : name.split("(?<=[a-z0-9])(?=[A-Z])")) {
                words.add(word.toLowerCase(Locale.ROOT));
            }
        }
        return words;
    }

    private List<JsonObject> list(String controller) {
        return byController.computeIfAbsent(table(controller), k -> new ArrayList<>());
    }

    /**
     * The records that reads and updates through the controller see: its table's, and the items of the lists that its
     * path's records are (see nested), each with its holder's field under the param's name (a submission's answers,
     * each naming it by submitId); the holders are read so too, where they are items themselves (a summary row's models).
     */
    private List<JsonObject> rows(String controller) {
        Nesting spec = nested.get(controller.replaceFirst("#.*", ""));
        List<JsonObject> rows = new ArrayList<>(list(controller));
        for (JsonObject stored : spec == null ? Collections.<JsonObject>emptyList() : rows(spec.holder)) {
            JsonElement items = visible(stored, spec.holder) ? stored.get(spec.list) : null;
            for (JsonElement item : items != null && items.isJsonArray() ? items.getAsJsonArray() : new JsonArray()) {
                for (String[] fieldParam : spec.pairs) {
                    if (item.isJsonObject() && fieldParam.length == 2 && stored.has(fieldParam[0])) {
                        item.getAsJsonObject().add(fieldParam[1], stored.get(fieldParam[0]).deepCopy());
                    }
                }
                if (item.isJsonObject()) {
                    rows.add(item.getAsJsonObject());
                }
            }
        }
        return rows;
    }

    // ---- what the backend fills in on a record (see fill, nest) ----

    /** The paths whose records are the items of a list nested in other records (the data file's "nested"). */
    private final Map<String, Nesting> nested = new LinkedHashMap<>();

    /** A "nested" spec, "holder/list?field=param&...": the holder's path, its list's name and the field=param pairs. */
    private static final class Nesting {
        final String holder;
        final String list;
        final String[][] pairs;

        Nesting(String spec) {
            holder = spec.replaceFirst("/[^/]*$", "");
            list = spec.replaceFirst("^.*/", "").replaceFirst("\\?.*", "");
            pairs = Arrays.stream(spec.replaceFirst("^[^?]*\\??", "").split("&")).map(pair -> pair.split("=", 2)).toArray(String[][]::new);
        }
    }

    /**
     * The records saved through the path are the items of a list of other records, given as
     * "table#Kind/list?field=param&...": the list of the records whose field equals the saved record's
     * param (a rule's template list: "msg-center/api/rule#RuleAll/customRuleList?applicationCode=pageCode"); reads and
     * updates through the path see them (see rows).
     */
    synchronized void nested(String path, String list) {
        nested.put(path, new Nesting(list));
    }

    /** Whether the items of that list of the controller's records are the records of a path (see nested: a group's goods). */
    synchronized boolean nests(String controller, String list) {
        return nested.values().stream().anyMatch(spec -> table(spec.holder).equals(table(controller)) && spec.list.equals(list));
    }

    /**
     * Saves the record as an item of the lists that the path's records are the items of (merged into
     * the item with its id, or added with a new id) and returns it; null where the path has no such list.
     */
    synchronized JsonObject nest(String controller, JsonObject record) {
        Nesting spec = nested.get(controller.replaceFirst("#.*", ""));
        if (spec == null) {
            return null;
        }
        String holder = spec.holder;
        String name = spec.list;
        JsonObject item = record.deepCopy();
        if (id(item) == null) {
            item.addProperty("id", nextId++);
        }
        for (JsonObject stored : rows(holder)) {
            boolean named = visible(stored, holder);
            for (String[] fieldParam : spec.pairs) {
                named &= fieldParam.length < 2 || (record.has(fieldParam[1]) && stored.has(fieldParam[0])
                        && record.get(fieldParam[1]).getAsString().equals(stored.get(fieldParam[0]).getAsString()));
            }
            if (!named) {
                continue;
            }
            if (!stored.has(name) || !stored.get(name).isJsonArray()) {
                stored.add(name, new JsonArray());
            }
            JsonObject have = null;
            for (JsonElement e : stored.getAsJsonArray(name)) {
                have = e.isJsonObject() && id(item).equals(id(e.getAsJsonObject())) ? e.getAsJsonObject() : have;
            }
            if (have == null) {
                stored.getAsJsonArray(name).add(item.deepCopy());
            } else {
                for (Map.Entry<String, JsonElement> e : item.entrySet()) {
                    have.add(e.getKey(), e.getValue().deepCopy());
                }
            }
        }
        return item;
    }

    /** The action paths whose records are values added to a field of the records they name (the data file's "fills"). */
    private final Map<String, JsonObject> fills = new LinkedHashMap<>();

    /**
     * The records saved through the action's path are values added to a field of the records they name,
     * given as {"field": "table/field?key=param&...", "joined": ";"}: the field of the table's records whose
     * key equals the saved record's param (an order's pictures: "oms-center/api/decOrder/decOrderPics?id=orderId").
     */
    synchronized void fills(String path, JsonObject rule) {
        fills.put(path, rule.deepCopy());
    }

    /**
     * Adds the record's values other than its params (a list's items each) to the field of the records
     * it names, after what the field holds, joined as the rule says, and returns those records; null
     * where the path has no such rule. A rule's "value" names the one field whose values are added, taken
     * out of the record (a visit report's feedback, its remark: the rest still sets the report's state).
     */
    synchronized List<JsonObject> fillIn(String path, JsonObject record) {
        JsonObject rule = fills.get(path);
        if (rule == null) {
            return null;
        }
        String spec = rule.get("field").getAsString();
        String holder = spec.replaceFirst("/[^/?]*(\\?.*)?$", "");
        String field = spec.replaceFirst("\\?.*", "").replaceFirst("^.*/", "");
        Map<String, String> keys = new LinkedHashMap<>();
        JsonObject values = record.deepCopy();
        for (String pair : spec.replaceFirst("^[^?]*\\??", "").split("&")) {
            String[] fieldParam = pair.split("=", 2);
            if (fieldParam.length == 2 && record.has(fieldParam[1])) {
                keys.put(fieldParam[0], record.get(fieldParam[1]).getAsString());
                values.remove(fieldParam[1]);
            }
        }
        if (rule.has("value")) {
            values = new JsonObject();
            JsonElement value = record.remove(rule.get("value").getAsString());
            values.add("value", value == null ? new JsonArray() : value);
        }
        List<String> added = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : values.entrySet()) {
            for (JsonElement value : e.getValue().isJsonArray() ? e.getValue().getAsJsonArray() : Collections.singletonList(e.getValue())) {
                if (value.isJsonPrimitive()) {
                    added.add(value.getAsString());
                }
            }
        }
        String joined = rule.get("joined").getAsString();
        List<JsonObject> changed = new ArrayList<>();
        for (JsonObject stored : keys.isEmpty() ? Collections.<JsonObject>emptyList() : list(holder)) {
            if (visible(stored, holder) && matches(stored, keys, keys.keySet())) {
                List<String> items = new ArrayList<>();
                JsonElement have = stored.get(field);
                if (have != null && have.isJsonPrimitive() && !have.getAsString().isEmpty()) {
                    items.add(have.getAsString());
                }
                items.addAll(added);
                if (!items.isEmpty()) {
                    stored.addProperty(field, String.join(joined, items));
                }
                changed.add(sent(stored));
            }
        }
        return changed;
    }

    /**
     * The fields merged into a record also go into each object nested in it that holds them, where
     * the record's own field is absent or the same (a check's cluesExaminationDetailDTO, which its
     * detail is read from), or that lacks them where the objects of that name in the table's other records
     * hold them as those records do (an application made in the app, sent without apply.auditStatus: its audit's state);
     * where that object also holds the field's id (gender beside genderId) and the merged fields do not,
     * the value sent is that id.
     */
    private static void mergeNested(JsonObject stored, JsonObject fields, List<JsonObject> table) {
        for (Map.Entry<String, JsonElement> e : stored.entrySet()) {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                String name = field.getKey();
                JsonObject inner = e.getValue().isJsonObject() ? e.getValue().getAsJsonObject() : null;
                List<JsonObject> others = new ArrayList<>();
                table.stream().filter(other -> inner != null && !inner.has(name) && other != stored && other.get(e.getKey()) != null
                        && other.get(e.getKey()).isJsonObject() && other.getAsJsonObject(e.getKey()).has(name)).forEach(others::add);
                boolean othersHoldItAlike = inner != null && !inner.has(name) && !others.isEmpty()
                        && others.stream().allMatch(other -> other.getAsJsonObject(e.getKey()).get(name).equals(other.get(name)));
                if (!name.equals("id") && inner != null && (inner.has(name) || othersHoldItAlike)
                        && (!stored.has(name) || othersHoldItAlike || stored.get(name).equals(inner.get(name)))) {
                    inner.add(inner.has(name + "Id") && !fields.has(name + "Id") ? name + "Id" : name, field.getValue().deepCopy());
                }
            }
        }
    }

    /**
     * A record saved through the controller takes, for each field that its table's records carry and
     * it lacks, what the record it names by an id ("cluesId": the clue) holds for it: the field that
     * the table's records show to hold it (a draft's cluesName is its clue's customerName, its
     * storeCode its store's code), else, where they show nothing against it, a field named after the
     * id's noun from that name or that name without the noun (a service order's serviceSalePrice: the service's
     * salePrice). So too from the signed-in user's profile (caller), where the table's records name
     * their user by an id (a referrer's chargeUserId, its approvalUserName and store; not one of a role that they flag
     * by is and its first word, isAssist: assistUserId), also where they name only other users by id and name (users: each user's
     * profile by his id, chargeUserId 12 beside chargeUserName 刘导购; what they hold of those users' profiles shows what is taken
     * from his); a field that they carry as the first item of one of their lists (a draft's firstGoods) is that list's first item
     * (the name of a code: Filled). The table's records seen through a view that the record is not of (an
     * order's drafts) show nothing for it, and a new record takes no change (modifiedBy, modifiedDate).
     */
    synchronized void fill(String controller, JsonObject record, JsonObject caller, Map<String, JsonObject> users) {
        List<JsonObject> others = new ArrayList<>();
        Set<String> carried = new java.util.LinkedHashSet<>();
        Set<String> own = new HashSet<>(Collections.singleton("id"));
        JsonObject before = new JsonObject();
        for (JsonObject stored : list(controller)) {
            before = id(record) != null && id(record).equals(id(stored)) ? stored : before;
            if (visible(stored, controller) && (id(record) == null || !id(record).equals(id(stored)))
                    && !otherView(controller, stored, record)) {
                others.add(stored);
                carried.addAll(stored.keySet());
                // its own id, under any name (orderId), is not taken from another record
                for (Map.Entry<String, JsonElement> e : stored.entrySet()) {
                    if (idName(e.getKey()) && e.getValue().isJsonPrimitive() && e.getValue().getAsString().equals(id(stored))) {
                        own.add(e.getKey());
                    }
                }
            }
        }
        carried.removeAll(own);
        carried.remove(HIDDEN);
        carried.remove(BackendServer.OWNER);
        // a record just made has not been changed: it takes no one's change (modifiedBy, modifiedDate)
        carried.removeIf(field -> id(record) == null && field.matches("(modified|updated?)[A-Z].*"));
        // a list of ids (decorateCompanyIds) names by its first the record that the table's records name by one (decorateCompanyId),
        // and so each other id field that named the same record as that one did in the record stored (a file designer's decorateId)
        for (Map.Entry<String, JsonElement> ids : new ArrayList<>(record.entrySet())) {
            String one = ids.getKey().replaceFirst("Ids$", "Id");
            if (!one.equals(ids.getKey()) && carried.contains(one) && !record.has(one) && idList(ids.getValue())) {
                for (String same : plain(before, one).isEmpty() ? Collections.singleton(one) : before.keySet()) {
                    if (!same.equals("id") && idName(same) && !record.has(same) && plain(before, same).equals(plain(before, one))) {
                        record.add(same, ids.getValue().getAsJsonArray().get(0).deepCopy());
                    }
                }
            }
        }
        for (String key : new ArrayList<>(record.keySet())) {
            JsonElement value = record.get(key);
            if (key.equals("id") || !idName(key) || !value.isJsonPrimitive() || value.getAsString().isEmpty()) {
                continue;
            }
            // an edit that names the record it named takes nothing from it: what it does not send stays as stored
            if (before.get(key) != null && before.get(key).isJsonPrimitive() && before.get(key).getAsString().equals(value.getAsString())) {
                continue;
            }
            String table = namedTable(key, value.getAsString(), others);
            if (table != null) {
                take(record, key, id -> byIdOfKind(table, id), carried, others);
            }
        }
        // each object of its lists (a schedule's chargeUserList) so too by its ids, for the fields that the items of that list carry
        for (Map.Entry<String, JsonElement> list : record.entrySet()) {
            List<JsonObject> items = new ArrayList<>();
            Set<String> fields = new java.util.LinkedHashSet<>();
            others.stream().filter(other -> other.has(list.getKey())).forEach(other -> items.addAll(Filled.objects(other.get(list.getKey()))));
            items.forEach(item -> fields.addAll(item.keySet()));
            for (JsonObject item : items.isEmpty() ? Collections.<JsonObject>emptyList() : Filled.objects(list.getValue())) {
                for (String key : new ArrayList<>(item.keySet())) {
                    if (!key.equals("id") && idName(key) && item.get(key).isJsonPrimitive() && named(key, item.get(key).getAsString(), items, fields) != null) {
                        take(item, key, id -> named(key, id, items, fields), fields, items);
                    }
                }
            }
        }
        // the signed-in user, where the table's records name theirs (chargeUserId, his, or another user's beside that user's name) and the record does not
        String me = caller == null || !caller.has("id") ? null : caller.get("id").getAsString();
        for (String key : carried) {
            boolean mine = false;
            Map<String, JsonObject> paired = new HashMap<>();
            for (JsonObject other : others) {
                String named = plain(other, key);
                String name = plain(users.getOrDefault(named, new JsonObject()), "name");
                if (!name.isEmpty() && name.equals(plain(other, key.replaceFirst("Id$", "Name")))) {
                    paired.put(named, users.get(named));
                }
                mine |= me != null && !named.isEmpty() && (me.equals(named) || paired.containsKey(named));
            }
            // a role the records flag by is<its first word> (isAssist: assistUserId) is one a record may lack: not its maker's
            String role = key.replaceFirst("[A-Z_].*", "");
            if (idName(key) && mine && !record.has(key)
                    && !carried.contains("is" + (role.isEmpty() ? "" : role.substring(0, 1).toUpperCase(Locale.ROOT) + role.substring(1)))) {
                record.addProperty(key, me);
                take(record, key, id -> me.equals(id) ? caller : paired.get(id), carried, others);
            }
        }
        for (String field : carried) {
            for (Map.Entry<String, JsonElement> list : new ArrayList<>(record.entrySet())) {
                if (!record.has(field) && list.getValue().isJsonArray() && list.getValue().getAsJsonArray().size() > 0
                        && firstOf(field, list.getKey(), others)) {
                    record.add(field, list.getValue().getAsJsonArray().get(0).deepCopy());
                }
            }
        }
    }

    /** Whether the record names by its id one that a view of the table holds (a draft) and is sent to no view (submitted as an order). */
    synchronized boolean leavesView(String controller, JsonObject record) {
        return !same.containsKey(controller.replaceFirst("#.*", "")) && list(controller).stream()
                .anyMatch(stored -> id(stored) != null && id(stored).equals(id(record)) && otherView(controller, stored, record));
    }

    /** Whether the stored record is seen through a view of the controller's table (a draft) that the record is not of. */
    private boolean otherView(String controller, JsonObject stored, JsonObject record) {
        String path = controller.replaceFirst("#.*", "");
        String table = same.getOrDefault(path, path);
        for (Map.Entry<String, String> view : same.entrySet()) {
            Map<String, String> where = views.get(view.getKey());
            if (view.getValue().equals(table) && !where.isEmpty() && matches(stored, where, where.keySet())
                    && !matches(record, where, where.keySet())) {
                return true;
            }
        }
        return false;
    }

    /** The fields of the record that the record the key names (as resolved) holds for it (see taken). */
    private void take(JsonObject record, String key, java.util.function.Function<String, JsonObject> resolve,
                      Set<String> carried, List<JsonObject> others) {
        JsonObject named = resolve.apply(record.get(key).getAsString());
        String noun = noun(key);
        for (String field : carried) {
            if (!record.has(field)) {
                JsonElement taken = taken(resolve, key, noun, field, named, others);
                if (taken != null) {
                    record.add(field, taken.deepCopy());
                }
            }
        }
    }

    /**
     * The named record's value for the field (see fill), or null. Where the table's records name
     * records by the key, the field of the named record that holds their value of the field in each
     * of them: the field of that name, of that name without the key's noun, or else of another name
     * (not where the value is a short number: a flag or a count shows nothing), and each of them that names
     * the same record has the field. Where none does, for a field named after the key's noun (serviceSalePrice,
     * villageName), the named record's field of that name or of that name without the noun; no other field is
     * taken from a record that merely has it.
     */
    private JsonElement taken(java.util.function.Function<String, JsonObject> resolve, String key, String noun, String field,
                              JsonObject named, List<JsonObject> others) {
        List<String> names = new ArrayList<>(Collections.singletonList(field));
        if (withoutNoun(field, noun) != null) {
            names.add(withoutNoun(field, noun));
        }
        int plain = names.size();
        names.addAll(named.keySet());
        boolean naming = false;
        for (String name : names) {
            boolean evidence = false;
            boolean holds = (!idName(name) || names.indexOf(name) < plain) && !ofOther(name, field, named);
            for (JsonObject other : others) {
                JsonObject its = other.get(key) != null && other.get(key).isJsonPrimitive()
                        ? resolve.apply(other.get(key).getAsString()) : null;
                naming |= its != null;
                JsonElement have = other.get(field);
                // one that names the same record and lacks the field (a week's report of its calendar) shows it is not taken
                holds &= its != named || (have != null && !have.isJsonNull());
                if (its != null && have != null && have.isJsonPrimitive()) {
                    evidence = true;
                    JsonElement their = its.get(name);
                    holds &= their != null && their.isJsonPrimitive() && have.getAsString().equals(their.getAsString())
                            && (names.indexOf(name) < plain || !have.getAsString().matches("\\d{0,3}"));
                }
            }
            if (evidence && holds && named.has(name)) {
                return named.get(name);
            }
        }
        for (String name : names.subList(0, naming || plain < 2 ? 0 : plain)) {
            if (named.has(name)) {
                return named.get(name);
            }
        }
        return null;
    }

    /** Whether the name is the field's after the noun of a record that the named one names (storeProvicenName: by storeId). */
    private static boolean ofOther(String name, String field, JsonObject named) {
        String tail = Character.toUpperCase(field.charAt(0)) + field.substring(1);
        return name.endsWith(tail) && name.length() > tail.length() && named.has(name.substring(0, name.length() - tail.length()) + "Id");
    }

    /** The noun of an id's name (chargeUserId: chargeUser). */
    private static String noun(String key) {
        return key.replaceFirst("(Id|_id)$", "");
    }

    /** The field's name after the noun it starts with (chargeUserName, chargeUser: name); null where it starts with no such noun. */
    private static String withoutNoun(String field, String noun) {
        return field.startsWith(noun) && field.length() > noun.length()
                ? Character.toLowerCase(field.charAt(noun.length())) + field.substring(noun.length() + 1) : null;
    }

    /** The records of that id, by each table that holds one. */
    private Map<String, JsonObject> byIdInEachTable(String id) {
        Map<String, JsonObject> holding = new LinkedHashMap<>();
        for (String table : byController.keySet()) {
            JsonObject record = byId(table, id);
            if (record != null) {
                holding.put(table, record);
            }
        }
        return holding;
    }

    /** Whether every other record that has the field has it as the first item of the list (and one does). */
    private static boolean firstOf(String field, String list, List<JsonObject> others) {
        boolean seen = false;
        for (JsonObject other : others) {
            if (other.has(field)) {
                JsonElement items = other.get(list);
                if (items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0
                        || !items.getAsJsonArray().get(0).equals(other.get(field))) {
                    return false;
                }
                seen = true;
            }
        }
        return seen;
    }

    /**
     * The record that a new record saved through the controller is to name by the key, where it names
     * none (the data file's "parent": a kitchen check's clue, of its customer): its fields that the
     * records named so by the table's records carry, as a new record of the table they are in (the one
     * they name most); null where the table's records name none.
     */
    synchronized Map.Entry<String, JsonObject> parent(String controller, String key, JsonObject record) {
        Map<String, List<JsonObject>> named = new LinkedHashMap<>();
        for (JsonObject stored : list(controller)) {
            JsonElement value = stored.get(key);
            for (Map.Entry<String, JsonObject> parent : value != null && value.isJsonPrimitive() && visible(stored, controller)
                    ? byIdInEachTable(value.getAsString()).entrySet() : Collections.<String, JsonObject>emptyMap().entrySet()) {
                named.computeIfAbsent(parent.getKey(), t -> new ArrayList<>()).add(parent.getValue());
            }
        }
        String table = null;
        for (Map.Entry<String, List<JsonObject>> e : named.entrySet()) {
            table = table == null || e.getValue().size() > named.get(table).size() ? e.getKey() : table;
        }
        if (table == null || record.has(key)) {
            return null;
        }
        JsonObject parent = new JsonObject();
        for (Map.Entry<String, JsonElement> e : record.entrySet()) {
            if (!e.getKey().equals("id") && e.getValue().isJsonPrimitive()
                    && named.get(table).stream().anyMatch(p -> p.has(e.getKey()))) {
                parent.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return new java.util.AbstractMap.SimpleEntry<>(table, parent);
    }

    /**
     * The table that a record's "key" names the record of that id in: the one its table's records name most by it,
     * else one that the key names (a serviceId's service: its path or the record's kind holds the key's last word),
     * else one whose record of that id is of the kind of such a table's records, which lacks it (a village of another
     * city, kept under the path that queryVillageList reads, has the fields of org-center/api/village's villages).
     */
    private String namedTable(String key, String value, List<JsonObject> others) {
        String best = null;
        int most = -1;
        String word = noun(key).replaceFirst("^.*(?=[A-Z])", "").toLowerCase(Locale.ROOT);
        for (Map.Entry<String, JsonObject> recordInTable : byIdInEachTable(value).entrySet()) {
            String table = recordInTable.getKey();
            int named = timesNamed(key, table, others);
            String kind = kinds.getOrDefault(recordInTable.getValue(), "");
            if (named > most && (named > 0 || (table + "#" + kind).toLowerCase(Locale.ROOT).contains(word))) {
                best = table;
                most = named;
            }
        }
        for (Map.Entry<String, JsonObject> recordInTable : best == null ? byIdInEachTable(value).entrySet()
                : Collections.<String, JsonObject>emptyMap().entrySet()) {
            for (String table : byController.keySet()) {
                if (best == null && sameKind(recordInTable.getValue(), table)
                        && (timesNamed(key, table, others) > 0 || table.toLowerCase(Locale.ROOT).contains(word))) {
                    best = recordInTable.getKey();
                }
            }
        }
        return best;
    }

    /** How many of the records name one of the table's by the key. */
    private int timesNamed(String key, String table, List<JsonObject> others) {
        int named = 0;
        for (JsonObject other : others) {
            named += other.get(key) != null && other.get(key).isJsonPrimitive()
                    && byId(table, other.get(key).getAsString()) != null ? 1 : 0;
        }
        return named;
    }

    /** Whether another of the table's records has the record's fields, or it theirs (a village of either table of villages, one with a code). */
    private boolean sameKind(JsonObject record, String table) {
        return byController.getOrDefault(table, Collections.emptyList()).stream().anyMatch(other -> other != record
                && (other.keySet().containsAll(record.keySet()) || record.keySet().containsAll(other.keySet())));
    }

    /** The record of that id in the table, else one of its kind in another table (see namedTable). */
    private JsonObject byIdOfKind(String table, String id) {
        JsonObject found = byId(table, id);
        for (JsonObject other : found == null ? byIdInEachTable(id).values() : Collections.<JsonObject>emptyList()) {
            found = found == null && sameKind(other, table) ? other : found;
        }
        return found;
    }

    /**
     * The record an item's key names by the id: in the table that namedTable gives, else in the one of those holding the id whose
     * records hold most of the values the items carry after the key's noun, under the name without it (chargeUserId 2001: the
     * salesman 2001, as the salesmen's names are the items' chargeUserName; not a store 2001); null where none.
     */
    private JsonObject named(String key, String id, List<JsonObject> items, Set<String> fields) {
        String table = namedTable(key, id, items);
        int most = 0;
        for (String other : table == null ? byIdInEachTable(id).keySet() : Collections.<String>emptySet()) {
            int valuesItHolds = 0;
            for (JsonObject item : items) {
                for (String field : fields) {
                    String name = withoutNoun(field, noun(key));
                    JsonElement value = item.get(field);
                    valuesItHolds += name != null && value != null && value.isJsonPrimitive()
                            && byController.get(other).stream().anyMatch(r -> r.get(name) != null
                            && r.get(name).isJsonPrimitive() && value.getAsString().equals(r.get(name).getAsString())) ? 1 : 0;
                }
            }
            table = valuesItHolds > most ? other : table;
            most = Math.max(valuesItHolds, most);
        }
        return table == null ? null : byId(table, id);
    }

    private JsonObject byId(String table, String id) {
        for (JsonObject stored : byController.getOrDefault(table, Collections.emptyList())) {
            if (id.equals(id(stored))) {
                return stored;
            }
        }
        return null;
    }

    static String id(JsonObject record) {
        JsonElement id = record.get("id");
        return id == null || id.isJsonNull() || !id.isJsonPrimitive() || id.getAsString().isEmpty()
                ? null : id.getAsString();
    }
}

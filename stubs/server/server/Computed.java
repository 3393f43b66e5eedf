// Stand-in for what the backend computes from its stored records: message counts, read marks, exam grades, visit counters, votes, label filters.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * The routes whose answer the backend computes rather than stores or reads as it is, each from the
 * request and the stored records by one rule for the whole store:
 * - ...FirstAndCountByMsgtype: per message type of "msgTypeList" (queryFirst...) or over them all
 *   (queryMainFirst...), the newest message the user sees and the count of those unread (read: status
 *   "2", as batchUpdateStatusByMsgType sets it, or readState true);
 * - ...isAllReaded: the user's records of the controller are marked read (isRead "1");
 * - .../submit of a controller whose records hold the exam's "questions": the answers graded against
 *   the options marked isCorrect "1", the counts, rate and points, passed against the exam record's
 *   "ruleInfo" passValues (points: the rule's pointPerSingle/pointPerMultiple by question type, else
 *   an equal share of 100); the graded submission is kept as the signed-in user's attempt, a record of the
 *   submit's path;
 * - ...WorkingMethod with "isUseful" 1 or -1: the approach's vote moves to usefulNum or uselessNum
 *   (from the other, if the vote was there); 0 marks it read;
 * - userCluesStatistics...: the totals of the clues listed with the same
 *   parameters (see clueTotals);
 * - get... with a sales forecast's figures (cluesNums, rateConversion, customerPrice, and the
 *   salesAmount where it is given): the figures the request leaves to the backend (see forecast);
 * - an action sent with ids alone whose verb the records count as its "...Num" (printTicket?orderId:
 *   printNum): that count of the records the ids name goes up by one (an order's printed tickets).
 * Besides: the visit counters of a page of reports (visits), the label filter of a list (labelled),
 * the lists that the data file's "grouped" names, whose items are days of records (grouped), those
 * that its "counted" names, whose items count records per person (counted), the days of a month
 * that records' times span (days), the items of records' lists that a search finds (byItems, listItems, oneOfItems), a form's fields
 * with the values of the record a read names (form, as a template's placeholders), the rates of targets' completion (rates),
 * one record of counts that its "counted" names as an object (counts; or of rankings, rank), the lists that its "scoped" scopes by person (scoped),
 * the fields that the records of a path its "latest" names give the records they name, before each request (latest()), a
 * read's records of the signed-in user alone where the table's records are counted per person, with a scope's flag of which
 * field names that user (own), a template that a read's id names among records' list items, filled from another record
 * (template), a picker's 常用 (used) and the totals a list of orders carries (orderTotals).
 */
final class Computed {

    private final Store store;
    /** The paths whose answer groups its records by day ("grouped" in the data file), with the group's form. */
    private final Map<String, String> grouped = new LinkedHashMap<>();
    /** The paths whose answer counts its records ("counted" in the data file), with the count's form. */
    private final Map<String, String> counted = new LinkedHashMap<>();
    /** The paths whose answer is one record of counts ("counted" given as an object), with each count's form. */
    private final Map<String, JsonObject> counts = new LinkedHashMap<>();

    Computed(Store store) {
        this.store = store;
    }

    /** The computed "data" of the path, or null where the generic route answers. */
    JsonElement answer(String path, Map<String, String> params, JsonElement body, JsonObject user) {
        int cut = path.lastIndexOf('/');
        String controller = cut < 0 ? "" : path.substring(0, cut);
        String action = path.substring(cut + 1);
        String sub = user == null ? "" : BackendServer.text(user, BackendServer.OWNER);
        if (counts.containsKey(path)) {
            // laid over the record of the table that the data file's "same" names the action's own (a phone check: the company's)
            String laidOver = store.apart(BackendServer.kind(path)) ? BackendServer.kind(path) : controller;
            return counts(laidOver, counts.get(path), params, sub, user != null && user.has("profile") ? user.getAsJsonObject("profile") : new JsonObject());
        }
        if (action.matches("query(Main)?FirstAndCountByMsgtype")) {
            return newest(controller, params, sub, action.startsWith("queryMain"));
        }
        if (action.equals("isAllReaded")) {
            JsonObject read = new JsonObject();
            read.addProperty("isRead", "1");
            for (JsonObject record : mine(store.find(controller, Collections.emptyMap(), Collections.emptySet()), sub)) {
                store.update(controller, Collections.singletonMap("id", Store.id(record)), read);
            }
            return JsonNull.INSTANCE;
        }
        if (action.equals("submit") && body != null && body.isJsonObject() && body.getAsJsonObject().has("examAnswers")) {
            return grade(controller, path, body.getAsJsonObject(), sub);
        }
        if (action.endsWith("WorkingMethod") && params.containsKey("isUseful") && params.containsKey("workingMethodId")) {
            return vote(controller, params.get("workingMethodId"), (int) Double.parseDouble(params.get("isUseful")));
        }
        if (action.startsWith("userCluesStatistics")) {
            JsonObject me = user != null && user.has("profile") ? user.getAsJsonObject("profile") : null;
            return clueTotals(scoped(path, params, mine(store.listed(controller, BackendServer.filter(params)), sub), me));
        }
        if (action.startsWith("get") && params.keySet().containsAll(Arrays.asList(FIGURES).subList(1, FIGURES.length))) {
            return forecast(controller, params);
        }
        String tally = action.replaceFirst("(?<=[a-z])[A-Z].*", "") + "Num";
        if (body == null && !params.isEmpty() && params.keySet().stream().allMatch(Store::idName) && store.carries(controller, tally, null)) {
            return raised(controller, tally, params);
        }
        return null;
    }

    /** The last record its ids name, each with one more in the count that the action's verb names (printTicket: printNum). */
    private JsonElement raised(String controller, String field, Map<String, String> params) {
        Map<String, String> keys = new LinkedHashMap<>(params);
        keys.keySet().removeIf(key -> !Store.idName(key));
        List<JsonObject> changed = new ArrayList<>();
        for (JsonObject record : store.find(controller, keys, keys.keySet())) {
            JsonObject fields = new JsonObject();
            int more = count(record, field) + 1;
            if (record.has(field) && record.get(field).isJsonPrimitive() && record.getAsJsonPrimitive(field).isNumber()) {
                fields.addProperty(field, more);
            } else {
                fields.addProperty(field, String.valueOf(more));
            }
            changed.addAll(store.update(controller, Collections.singletonMap("id", Store.id(record)), fields));
        }
        return changed.isEmpty() ? JsonNull.INSTANCE : changed.get(changed.size() - 1);
    }

    /**
     * A clue list's totals (userCluesStatisticsByUserJurisdiction): the clues the list's parameters give, those not
     * followed up (followUpStatus 1, 未跟进 in the list) and those in the shop (3, 已进店).
     */
    private static JsonObject clueTotals(List<JsonObject> clues) {
        JsonObject totals = new JsonObject();
        totals.addProperty("sumTotal", String.valueOf(clues.size()));
        totals.addProperty("noFollowTotal", String.valueOf(clues.stream().filter(c -> "1".equals(BackendServer.text(c, "followUpStatus"))).count()));
        totals.addProperty("intoShopTotal", String.valueOf(clues.stream().filter(c -> "3".equals(BackendServer.text(c, "followUpStatus"))).count()));
        return totals;
    }

    /** A sales forecast's figures: sales amount = clue count × conversion rate (per cent) × average price. */
    private static final String[] FIGURES = {"salesAmount", "cluesNums", "rateConversion", "customerPrice"};

    /**
     * A sales forecast (the figures sent, some empty): with a sales amount, the clue count that reaches
     * it at the rate and price sent (else the current ones); without, the sales amount of the clues,
     * rate and price sent (else current). The current figures are the "current..." ones sent, else the
     * stored record's that the ids name (the salesman's current values).
     */
    private JsonElement forecast(String controller, Map<String, String> params) {
        Map<String, String> keys = new LinkedHashMap<>(params);
        keys.keySet().removeIf(key -> !Store.idName(key));
        List<JsonObject> current = store.find(controller, keys, keys.keySet());
        JsonObject answer = new JsonObject();
        double[] figures = new double[FIGURES.length];
        for (int i = 0; i < FIGURES.length; i++) {
            String currentFigure = params.getOrDefault("current" + Character.toUpperCase(FIGURES[i].charAt(0)) + FIGURES[i].substring(1),
                    current.isEmpty() ? "" : BackendServer.text(current.get(current.size() - 1), FIGURES[i]));
            String sent = params.getOrDefault(FIGURES[i], "");
            String figure = sent.isEmpty() ? currentFigure : sent;
            figures[i] = figure.matches("\\d+(\\.\\d+)?") ? Double.parseDouble(figure) : 0;
            answer.addProperty(FIGURES[i], figure);
        }
        double each = figures[2] / 100 * figures[3];
        if (params.containsKey(FIGURES[0]) && each > 0) {
            answer.addProperty(FIGURES[1], String.valueOf((long) Math.ceil(figures[0] / each - 1e-9)));
        } else if (!params.containsKey(FIGURES[0])) {
            answer.addProperty(FIGURES[0], BigDecimal.valueOf(figures[1] * each).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
        }
        return answer;
    }

    /** Whether the computed route of the path changes stored records (and so is answered 操作成功). */
    boolean writes(String path) {
        return !path.endsWith("AndCountByMsgtype") && !counts.containsKey(path);
    }

    /** The records that the user owns or nobody owns. */
    static List<JsonObject> mine(List<JsonObject> records, String sub) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject record : records) {
            if (!record.has(BackendServer.OWNER) || sub.equals(BackendServer.text(record, BackendServer.OWNER))) {
                mine.add(record);
            }
        }
        return mine;
    }

    private JsonElement newest(String controller, Map<String, String> params, String sub, boolean main) {
        JsonObject answer = new JsonObject();
        String types = params.getOrDefault("msgTypeList", "");
        for (String type : main ? new String[] {types} : types.split(",")) {
            Map<String, String> filter = new LinkedHashMap<>(params);
            filter.remove("msgTypeList");
            filter.put("msgType", type.trim());
            List<JsonObject> messages = mine(store.find(controller, filter, Collections.singleton("msgType")), sub);
            if (main) {
                return messages.isEmpty() ? JsonNull.INSTANCE : summary(messages);
            }
            if (!messages.isEmpty()) {
                answer.add(type.trim(), summary(messages));
            }
        }
        return answer;
    }

    /** The newest message (by creation time, else as stored) with the count of unread ones. */
    private static JsonObject summary(List<JsonObject> messages) {
        List<JsonObject> sorted = new ArrayList<>(messages);
        sorted.sort(Comparator.comparing(m -> BackendServer.text(m, "createdDate")));
        JsonObject newest = new JsonObject();
        for (String field : new String[] {"id", "title", "content"}) {
            newest.add(field, sorted.get(sorted.size() - 1).get(field));
        }
        newest.addProperty("notReadCount", messages.stream().filter(m -> !"2".equals(BackendServer.text(m, "status"))
                && !"true".equals(BackendServer.text(m, "readState"))).count());
        return newest;
    }

    private JsonElement grade(String controller, String path, JsonObject submission, String sub) {
        String examId = BackendServer.text(submission, "examId");
        JsonObject exam = null;
        for (JsonObject record : store.find(controller, Collections.emptyMap(), Collections.emptySet())) {
            if (record.has("questions") && (examId.equals(BackendServer.text(record, "examId")) || examId.equals(Store.id(record)))) {
                exam = record;
            }
        }
        if (exam == null) {
            return null;
        }
        JsonObject rule = exam.has("ruleInfo") && exam.get("ruleInfo").isJsonObject() ? exam.getAsJsonObject("ruleInfo") : null;
        JsonArray answers = submission.getAsJsonArray("examAnswers");
        int correct = 0;
        double points = 0;
        for (JsonElement item : answers) {
            JsonObject answer = item.getAsJsonObject();
            JsonObject question = question(exam, BackendServer.text(answer, "questionId"));
            List<String> ids = new ArrayList<>();
            List<String> codes = new ArrayList<>();
            for (JsonElement option : question == null ? new JsonArray() : question.getAsJsonArray("answers")) {
                if ("1".equals(BackendServer.text(option.getAsJsonObject(), "isCorrect"))) {
                    ids.add(Store.id(option.getAsJsonObject()));
                    codes.add(BackendServer.text(option.getAsJsonObject(), "optionCode"));
                }
            }
            Set<String> chosen = new LinkedHashSet<>(Arrays.asList(BackendServer.text(answer, "answerIds").split(",")));
            boolean right = !ids.isEmpty() && chosen.equals(new LinkedHashSet<>(ids));
            answer.addProperty("examId", examId);
            answer.addProperty("isCorrect", right ? "1" : "0");
            answer.addProperty("correctAnswerIds", String.join(",", ids));
            answer.addProperty("correctAnswerCodes", String.join(",", codes));
            String each = rule == null ? "" : BackendServer.text(rule, question != null
                    && "2".equals(BackendServer.text(question, "type")) ? "pointPerMultiple" : "pointPerSingle");
            double point = each.isEmpty() ? 100.0 / answers.size() : Double.parseDouble(each);
            answer.addProperty("selectedPoint", right ? number(point) : "0");
            correct += right ? 1 : 0;
            points += right ? point : 0;
        }
        int total = answers.size();
        submission.addProperty("examQuestionTotalNum", String.valueOf(total));
        submission.addProperty("examQuestionCorrectNum", String.valueOf(correct));
        submission.addProperty("examQuestionErrorNum", String.valueOf(total - correct));
        submission.addProperty("examCorrectRate", String.valueOf(total == 0 ? 0 : Math.round(100.0 * correct / total)));
        submission.addProperty("examPoint", number(points));
        String pass = rule == null ? "" : BackendServer.text(rule, "passValues");
        submission.addProperty("examPassed", points + 1e-9 >= (pass.isEmpty() ? 100 : Double.parseDouble(pass)) ? "1" : "0");
        JsonObject result = new JsonObject();
        result.add("ruleInfo", rule == null ? JsonNull.INSTANCE : rule.deepCopy());
        // the attempt is the user's record of the submit's path, so that the exam's own reads still find the exam
        JsonObject attempt = submission.deepCopy();
        attempt.addProperty(BackendServer.OWNER, sub);
        store.save(path, attempt);
        result.add("submitInfo", submission);
        return result;
    }

    private static JsonObject question(JsonObject exam, String id) {
        for (JsonElement question : exam.getAsJsonArray("questions")) {
            if (id.equals(Store.id(question.getAsJsonObject()))) {
                return question.getAsJsonObject();
            }
        }
        return null;
    }

    /** A whole number without a fraction ("50"), else with one ("33.3"). */
    private static String number(double value) {
        long whole = Math.round(value);
        return Math.abs(value - whole) < 0.05 ? String.valueOf(whole) : String.format(Locale.ROOT, "%.1f", value);
    }

    private JsonElement vote(String controller, String methodId, int vote) {
        List<JsonObject> records = store.find(controller, Collections.singletonMap("workingMethodId", methodId),
                Collections.singleton("workingMethodId"));
        JsonObject fields = new JsonObject();
        fields.addProperty("isRead", "1");
        if (!records.isEmpty() && vote != 0) {
            JsonObject last = records.get(records.size() - 1);
            String before = BackendServer.text(last, "isUseful");
            int useful = count(last, "usefulNum") + (vote == 1 ? 1 : 0) - ("1".equals(before) ? 1 : 0);
            int useless = count(last, "uselessNum") + (vote == -1 ? 1 : 0) - ("-1".equals(before) ? 1 : 0);
            fields.addProperty("usefulNum", String.valueOf(useful));
            fields.addProperty("uselessNum", String.valueOf(useless));
            fields.addProperty("isUseful", String.valueOf(vote));
        }
        List<JsonObject> changed = store.update(controller, Collections.singletonMap("workingMethodId", methodId), fields);
        return changed.isEmpty() ? JsonNull.INSTANCE : changed.get(changed.size() - 1);
    }

    private static int count(JsonObject record, String field) {
        return (int) number(record, field);
    }

    private static double number(JsonObject record, String field) {
        String text = BackendServer.text(record, field);
        return text.isEmpty() ? 0 : Double.parseDouble(text);
    }

    /** The per cent of the record's one field over the other ("buyCount/totalCount"), rounded; 0 of none. */
    private static long percent(JsonObject record, String rate) {
        String[] of = rate.split("/", 2);
        return number(record, of[1]) == 0 ? 0 : Math.round(100 * number(record, of[0]) / number(record, of[1]));
    }

    /**
     * The totals that a list of orders carries on each entry (orderNum, stageNum: the order list's 订单总数 and
     * 待审核): the orders listed, and those whose stage reads 待审核 (stageName).
     */
    static List<JsonObject> orderTotals(List<JsonObject> records) {
        long pending = records.stream().filter(r -> "待审核".equals(BackendServer.text(r, "stageName"))).count();
        for (JsonObject record : records) {
            if (record.has("orderNum") && record.has("stageNum")) {
                record.addProperty("orderNum", String.valueOf(records.size()));
                record.addProperty("stageNum", String.valueOf(pending));
            }
        }
        return records;
    }

    /**
     * The counters of a page of visit reports: pending (state "01" or none), visited ("02"), not
     * visited ("03"), and the visited share of those decided, in per cent (the list's 待接待, 已进店,
     * 未进店, 进店率).
     */
    static void visits(JsonObject wrapper, List<JsonObject> records) {
        int await = 0;
        int already = 0;
        int not = 0;
        for (JsonObject record : records) {
            String state = BackendServer.text(record, "state");
            await += state.isEmpty() || "01".equals(state) ? 1 : 0;
            already += "02".equals(state) ? 1 : 0;
            not += "03".equals(state) ? 1 : 0;
        }
        wrapper.addProperty("awaitAccess", String.valueOf(await));
        wrapper.addProperty("alreadyAccess", String.valueOf(already));
        wrapper.addProperty("notAccess", String.valueOf(not));
        wrapper.addProperty("accessOdds", String.valueOf(already + not == 0 ? 0 : Math.round(100.0 * already / (already + not))));
    }

    /**
     * The records that carry each label of the body's "labels" [{labelEname, labelValue}]: an item of
     * one of their lists with that labelEname whose labelValue ("a,b") holds one of the values asked
     * for that labelEname. Without labels, the records as they are.
     */
    static List<JsonObject> labelled(List<JsonObject> records, JsonElement body) {
        if (body == null || !body.isJsonObject() || !body.getAsJsonObject().has("labels")
                || !body.getAsJsonObject().get("labels").isJsonArray()) {
            return records;
        }
        Map<String, Set<String>> wanted = new LinkedHashMap<>();
        for (JsonElement label : body.getAsJsonObject().getAsJsonArray("labels")) {
            wanted.computeIfAbsent(BackendServer.text(label.getAsJsonObject(), "labelEname"), k -> new LinkedHashSet<>())
                    .add(BackendServer.text(label.getAsJsonObject(), "labelValue"));
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : records) {
            if (wanted.entrySet().stream().allMatch(w -> carries(record, w.getKey(), w.getValue()))) {
                found.add(record);
            }
        }
        return found;
    }

    private static boolean carries(JsonObject record, String name, Set<String> values) {
        for (Map.Entry<String, JsonElement> e : record.entrySet()) {
            if (!e.getValue().isJsonArray()) {
                continue;
            }
            for (JsonElement item : e.getValue().getAsJsonArray()) {
                if (item.isJsonObject() && name.equals(BackendServer.text(item.getAsJsonObject(), "labelEname"))
                        && !Collections.disjoint(values, Arrays.asList(BackendServer.text(item.getAsJsonObject(), "labelValue").split("\\s*,\\s*")))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The days ("yyyy-MM-dd") of the month a parameter asks for ("yyyy-MM": findHasScheduleDay's
     * yearAndMonth) that the records' times span, each from its start... to its end... time of the same
     * name (startDate to endDate), in order; null where no parameter names a month or no record has such times.
     */
    static List<String> days(List<JsonObject> records, Map<String, String> params) {
        String month = params.values().stream().filter(v -> v.matches("\\d{4}-\\d{2}")).findFirst().orElse(null);
        if (month == null) {
            return null;
        }
        YearMonth asked = YearMonth.parse(month);
        Set<String> days = new TreeSet<>();
        boolean timed = false;
        for (JsonObject record : records) {
            for (String[] span : spans(record)) {
                timed = true;
                LocalDate last = LocalDate.parse(span[1]);
                for (LocalDate day = LocalDate.parse(span[0]); !day.isAfter(last) && !day.isAfter(asked.atEndOfMonth()); day = day.plusDays(1)) {
                    if (YearMonth.from(day).equals(asked)) {
                        days.add(day.toString());
                    }
                }
            }
        }
        return timed ? new ArrayList<>(days) : null;
    }

    /**
     * Whether the day ("yyyy-MM-dd") lies within one of the record's times (see spans); so where it has none. Asked as the
     * start or end of a time the record holds (startCreatedDate, or orderCreatetimeStart: orderCreatetime), whether that time falls on or
     * after (before) it; a number so asked (notModifyDayStart=4), whether the record's number is as high (low).
     */
    static boolean spans(JsonObject record, String name, String day) {
        java.util.regex.Matcher bound = java.util.regex.Pattern.compile("(start|end)([A-Z].*)|([a-z]\\w*)(Start|End)").matcher(name);
        JsonElement time = !bound.matches() ? null : record.get(bound.group(3) != null ? bound.group(3)
                : Character.toLowerCase(bound.group(2).charAt(0)) + bound.group(2).substring(1));
        if (day.matches("\\d+")) {
            // a number (notModifyDayStart=4, the days since a change): the record's number on or past (up to) it; so where it has none
            long from = time == null || !time.isJsonPrimitive() || !time.getAsString().matches("\\d+") ? 0
                    : Long.parseLong(time.getAsString()) - Long.parseLong(day);
            return "Start".equals(bound.group(4)) ? from >= 0 : from <= 0;
        }
        if (time(time)) {
            int from = time.getAsString().substring(0, 10).compareTo(day);
            return "start".equalsIgnoreCase(bound.group(3) != null ? bound.group(4) : bound.group(1)) ? from >= 0 : from <= 0;
        }
        List<String[]> spans = spans(record);
        return spans.isEmpty() || spans.stream().anyMatch(span -> day.compareTo(span[0]) >= 0 && day.compareTo(span[1]) <= 0);
    }

    /** The record's times as first and last days, each from its start... to its end... time of the same name (startDate to endDate). */
    private static List<String[]> spans(JsonObject record) {
        List<String[]> spans = new ArrayList<>();
        for (String start : record.keySet()) {
            JsonElement from = record.get(start);
            JsonElement to = record.get(start.replaceFirst("^start", "end"));
            if (start.startsWith("start") && time(from) && time(to)) {
                spans.add(new String[] {from.getAsString().substring(0, 10), to.getAsString().substring(0, 10)});
            }
        }
        return spans;
    }

    /** Whether the value is a time or a day ("yyyy-MM-dd..."). */
    private static boolean time(JsonElement value) {
        return value != null && value.isJsonPrimitive() && value.getAsString().matches("\\d{4}-\\d{2}-\\d{2}.*");
    }

    /**
     * The records of a read whose free-text search (Store.searchName) the items of their
     * lists answer (a store's sample models by a model's name or code, prototypeQuery?key): each with
     * those items alone in such a list, and its count of that list (total: its size) theirs; the others
     * left out; where none has such items, each with its lists of items empty (a key no model has: no models,
     * not no answer), where emptied is asked (a one-record read), else none (a list). Without a search, the records as they are.
     */
    static List<JsonObject> byItems(List<JsonObject> records, Map<String, String> filter, boolean emptied) {
        List<String> texts = new ArrayList<>();
        filter.forEach((name, text) -> texts.addAll(Store.searchName(name) ? Collections.singletonList(text) : Collections.emptyList()));
        java.util.function.Predicate<JsonElement> answers = item -> item.isJsonObject()
                && texts.stream().allMatch(text -> Store.mentions(item.getAsJsonObject(), text));
        boolean none = emptied && records.stream().noneMatch(record -> record.entrySet().stream().anyMatch(list -> list.getValue().isJsonArray()
                && java.util.stream.StreamSupport.stream(list.getValue().getAsJsonArray().spliterator(), false).anyMatch(answers)));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : texts.isEmpty() ? Collections.<JsonObject>emptyList() : records) {
            for (Map.Entry<String, JsonElement> list : new ArrayList<>(record.entrySet())) {
                JsonArray items = new JsonArray();
                for (JsonElement item : list.getValue().isJsonArray() ? list.getValue().getAsJsonArray() : new JsonArray()) {
                    if (answers.test(item)) {
                        items.add(item);
                    }
                }
                boolean objects = list.getValue().isJsonArray() && list.getValue().getAsJsonArray().size() > 0
                        && list.getValue().getAsJsonArray().get(0).isJsonObject();
                if (items.size() == 0 && !(none && objects)) {
                    continue;
                }
                for (Map.Entry<String, JsonElement> count : new ArrayList<>(record.entrySet())) {
                    if (count.getKey().matches("(?i)total|count|.*(Total|Count)") && count.getValue().isJsonPrimitive()
                            && count.getValue().getAsString().equals(String.valueOf(list.getValue().getAsJsonArray().size()))) {
                        record.addProperty(count.getKey(), String.valueOf(items.size()));
                    }
                }
                record.add(list.getKey(), items);
                if (!found.contains(record)) {
                    found.add(record);
                }
            }
        }
        return texts.isEmpty() ? records : found;
    }

    /**
     * The records of a picker's 常用 (the list beside its page, or a list read as Recent... or Common...: getRecentCitys) that
     * the signed-in user's own records (Store.naming: their orders, drafts, clues) name, at their top or within: by its id under
     * a name ending in Id (storeId, goodsId), or by its name, title or its table's noun's name (an area's areaName) under a
     * name ending in Name (villageName, cityName).
     */
    List<JsonObject> used(String table, List<JsonObject> records, JsonObject profile, String sub) {
        Set<String> ids = new java.util.HashSet<>();
        Set<String> names = new java.util.HashSet<>();
        for (JsonObject own : profile == null ? Collections.<JsonObject>emptyList()
                : store.naming(sub, BackendServer.text(profile, "id"), BackendServer.text(profile, "name"))) {
            naming(own, ids, names);
        }
        List<JsonObject> used = new ArrayList<>();
        for (JsonObject record : records) {
            boolean named = Store.id(record) != null && ids.contains(Store.id(record));
            for (String field : new String[] {"name", "title", table.replaceFirst("^.*/", "") + "Name"}) {
                named |= !Store.plain(record, field).isEmpty() && names.contains(Store.plain(record, field));
            }
            if (named) {
                used.add(record);
            }
        }
        return used;
    }

    /** The values that the object holds, within its objects and lists too, under names ending in Id and in Name. */
    private static void naming(JsonElement value, Set<String> ids, Set<String> names) {
        if (value.isJsonArray()) {
            value.getAsJsonArray().forEach(item -> naming(item, ids, names));
        }
        for (Map.Entry<String, JsonElement> e : value.isJsonObject() ? value.getAsJsonObject().entrySet()
                : Collections.<Map.Entry<String, JsonElement>>emptySet()) {
            if (e.getValue().isJsonPrimitive() && e.getKey().matches(".*[a-z0-9](Id|Name)")) {
                (e.getKey().endsWith("Id") ? ids : names).add(e.getValue().getAsString());
            }
            naming(e.getValue(), ids, names);
        }
    }

    /**
     * The records of a list read by a parameter that none of them carries but that names a list of theirs (the contacts'
     * mailListFindSalesman?salesman: the tree's salesmanList): the items of those lists that mention its value, each
     * once (by id); by one that is the path's noun before a field of theirs (findManagersSalesman?salesmanName: a salesman's
     * name), those whose field holds its value; else the records as they are, a list of theirs whose items hold a parameter that
     * they match by those items and are a path's records (see Store.nested: protoItems?protoTags, a group's goods, protoGoods) keeping
     * the items it matches (not an order's lines: centralPurchase?goodsName finds the order whole).
     */
    List<JsonObject> listItems(String controller, List<JsonObject> records, Map<String, String> filter) {
        String noun = controller.replaceFirst("#.*", "").replaceFirst("^.*/", "");
        for (Map.Entry<String, String> e : filter.entrySet()) {
            String list = e.getKey() + "List";
            String field = e.getKey().matches(noun + "[A-Z]\\w*")
                    ? Character.toLowerCase(e.getKey().charAt(noun.length())) + e.getKey().substring(noun.length() + 1) : "";
            if (!field.isEmpty() && records.stream().noneMatch(r -> r.has(e.getKey())) && records.stream().anyMatch(r -> r.has(field))) {
                return records.stream().filter(r -> BackendServer.text(r, field).contains(e.getValue())).collect(java.util.stream.Collectors.toList());
            }
            if (records.stream().anyMatch(r -> r.has(e.getKey())) || records.stream().noneMatch(r -> r.has(list) && r.get(list).isJsonArray())) {
                continue;
            }
            return itemsOf(records, list, item -> Store.mentions(item, e.getValue()));
        }
        // one that they match by their lists' items (Store.field: a sample group's goods' protoTags): a list whose items hold it and
        // are a path's records (nested) keeps those it matches, as a search keeps those it finds (byItems)
        for (Map.Entry<String, String> e : filter.entrySet()) {
            for (JsonObject record : records) {
                boolean byLines = !record.has(e.getKey()) && Store.field(record, e.getKey()) instanceof JsonArray;
                for (Map.Entry<String, JsonElement> list : byLines ? record.entrySet() : Collections.<Map.Entry<String, JsonElement>>emptySet()) {
                    JsonArray kept = new JsonArray();
                    boolean held = false;
                    for (JsonElement item : list.getValue().isJsonArray() ? list.getValue().getAsJsonArray() : new JsonArray()) {
                        JsonObject one = new JsonObject();
                        one.add(list.getKey(), new JsonArray());
                        one.getAsJsonArray(list.getKey()).add(item);
                        boolean holds = Store.field(one, e.getKey()) != null;
                        held |= holds;
                        if (holds && Store.matches(one, Collections.singletonMap(e.getKey(), e.getValue()), Collections.emptySet())) {
                            kept.add(item);
                        }
                    }
                    if (held && store.nests(controller, list.getKey())) {
                        list.setValue(kept);
                    }
                }
            }
        }
        return records;
    }

    /** The items of the records' lists of that name that the test keeps, each once (by id). */
    private static List<JsonObject> itemsOf(List<JsonObject> records, String list, java.util.function.Predicate<JsonObject> kept) {
        Map<String, JsonObject> items = new LinkedHashMap<>();
        for (JsonObject record : records) {
            for (JsonElement item : record.has(list) && record.get(list).isJsonArray() ? record.getAsJsonArray(list) : new JsonArray()) {
                if (item.isJsonObject() && kept.test(item.getAsJsonObject())) {
                    items.putIfAbsent(Store.id(item.getAsJsonObject()) == null ? item.toString()
                            : Store.id(item.getAsJsonObject()), item.getAsJsonObject());
                }
            }
        }
        return new ArrayList<>(items.values());
    }

    /**
     * The records of a one-record read by a parameter, not an id, that none of them carries but that names a list of theirs
     * by its items' field (findsubDepAndUser?salesmanName: salesmanList's name): the newest alone, that list holding the items
     * whose field holds its value (each once, by id) of it and of the table's records its lists' departments name by their
     * other id field (orgId: the sub-departments, and theirs), its other lists empty; by one that their lists' items hold instead
     * (goodsDetail?shapeCode: a sample group's goods), the newest item holding its value, as a list read's lists keep the items it matches
     * (listItems); else the records as they are.
     */
    List<JsonObject> oneOfItems(String controller, List<JsonObject> records, Map<String, String> filter) {
        for (Map.Entry<String, String> e : filter.entrySet()) {
            String list = e.getKey().replaceFirst("(?<=[a-z0-9])[A-Z].*", "") + "List";
            String field = list.length() - 4 == e.getKey().length() ? "" : Character.toLowerCase(e.getKey().charAt(list.length() - 4))
                    + e.getKey().substring(list.length() - 3);
            if (records.isEmpty() || Store.idName(e.getKey()) || records.stream().anyMatch(r -> r.has(e.getKey()))) {
                continue;
            }
            List<JsonObject> table = store.find(controller, Collections.emptyMap(), Collections.emptySet());
            List<JsonObject> tree = new ArrayList<>();
            Set<String> opened = new LinkedHashSet<>();
            for (java.util.Deque<JsonObject> open = new java.util.ArrayDeque<>(records.subList(records.size() - 1, records.size())); !open.isEmpty(); ) {
                JsonObject record = open.pop();
                tree.add(record);
                // the records of its lists' departments, by their other id field (orgId), once each, as a pick opens them
                Store.items(record).stream().filter(Store::department).map(d -> Store.plain(d, Store.pickKey(d))).filter(opened::add)
                        .forEach(id -> table.stream().filter(r -> id.equals(Store.id(r))).forEach(open::add));
            }
            if (itemsOf(tree, list, item -> item.has(field)).isEmpty()) {
                // one that their lists' items hold: the newest item holding its value
                List<JsonObject> held = new ArrayList<>();
                records.forEach(r -> Store.items(r).stream().filter(item -> item.has(e.getKey())
                        && Store.matches(item, Collections.singletonMap(e.getKey(), e.getValue()), Collections.emptySet())).forEach(held::add));
                if (!held.isEmpty()) {
                    return held.subList(held.size() - 1, held.size());
                }
                continue;
            }
            JsonObject one = records.get(records.size() - 1).deepCopy();
            new ArrayList<>(one.entrySet()).stream().filter(f -> f.getValue().isJsonArray()).forEach(f -> one.add(f.getKey(), new JsonArray()));
            one.add(list, new JsonArray());
            itemsOf(tree, list, item -> BackendServer.text(item, field).contains(e.getValue())).forEach(one.getAsJsonArray(list)::add);
            return Collections.singletonList(one);
        }
        return records;
    }

    /**
     * The records of a read of a table whose records the data file counts per person ("counted": chargeUserId),
     * without naming one: those of no other person than the signed-in user (profile), as a clerk's own punches and
     * last punch; else as they are. Where the data file's "scoped" gives the table's scope a flag
     * ("isPersonage=1,0?chargeUserId,assistUserId&isAssist"), each record one of whose person fields names the signed-in
     * user carries under the flag's name which of them does (0 the first, the owner; 1 the assistant).
     */
    List<JsonObject> own(String path, Map<String, String> filter, List<JsonObject> records, JsonObject profile) {
        String controller = path.replaceFirst("/[^/]*$", "");
        List<JsonObject> own = new ArrayList<>(records);
        for (String field : persons(path, filter, profile)) {
            own.removeIf(record -> !BackendServer.text(record, field).isEmpty()
                    && !BackendServer.text(profile, "id").equals(BackendServer.text(record, field)));
        }
        // a scope's "&isAssist": which of its fields (0 the first) names the signed-in user, on each record one names
        String[] persons = scoped.getOrDefault(controller, "").replaceFirst("^[^?]*\\??", "").split("&");
        String me = profile == null ? "" : BackendServer.text(profile, "id");
        for (int i = persons[0].split(",").length - 1; i >= 0 && persons.length > 1 && !me.isEmpty(); i--) {
            String field = persons[0].split(",")[i];
            String index = String.valueOf(i);
            own.stream().filter(r -> me.equals(BackendServer.text(r, field))).forEach(r -> r.addProperty(persons[1], index));
        }
        return own;
    }

    /** The person fields (chargeUserId) by which a read of the path that names none of them keeps the signed-in user's records alone (see own). */
    List<String> persons(String path, Map<String, String> filter, JsonObject profile) {
        String controller = path.replaceFirst("/[^/]*$", "");
        List<String> fields = new ArrayList<>();
        for (Map.Entry<String, String> e : counted.entrySet()) {
            // a form without the count's name ("?inputId&inputName": each person once) leaves the table's other reads as they are
            for (String field : !e.getKey().equals(path) && e.getKey().replaceFirst("/[^/]*$", "").equals(controller) && profile != null
                    && !e.getValue().startsWith("?") ? e.getValue().replaceFirst("^[^?]*\\??", "").split("&") : new String[0]) {
                if (Store.idName(field) && !filter.containsKey(field)) {
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /** The tables whose lists a parameter scopes by person ("scoped" in the data file), with the scope's form. */
    private final Map<String, String> scoped = new LinkedHashMap<>();

    /** The table's lists are scoped by a parameter, given as "isPersonage=1,0?chargeUserId,assistUserId" (see scoped). */
    void scoped(String table, String form) {
        scoped.put(table, form);
    }

    /** The filter without the parameter that scopes the path's lists (see scoped): a scope, not a field, though records hold it (type=01). */
    Map<String, String> unscoped(String path, Map<String, String> filter) {
        Map<String, String> fields = new LinkedHashMap<>(filter);
        fields.remove(scoped.getOrDefault(path.replaceFirst("/[^/]*$", ""), "").replaceFirst("=.*", ""));
        return fields;
    }

    /**
     * The records of a list of a table whose lists the data file scopes ("isPersonage=1,0?chargeUserId,assistUserId"):
     * where the request gives the parameter, those that carry the first field (the records the scope is of); for its
     * first value those whose fields name the signed-in user (me: the profile's id), for its second those whose first
     * field names no one, and where the form's third part names a parameter sent with one of its values (&principalType=1,2), only
     * those whose field of that place names him; where a picker's rows replace the scope (principalIds, see Store.picked), all that
     * carry it; else as they are. A field ...Name (chargeUserName) names him by the profile's name.
     */
    List<JsonObject> scoped(String path, Map<String, String> params, List<JsonObject> records, JsonObject profile) {
        String me = profile == null ? "" : BackendServer.text(profile, "id");
        String form = scoped.get(path.replaceFirst("/[^/]*$", ""));
        String[] spec = form == null ? new String[0] : form.split("[=?]");
        if (spec.length < 3 || !params.containsKey(spec[0])) {
            return records;
        }
        boolean picked = !store.picked(path.replaceFirst("/[^/]*$", ""), params).equals(params);
        String asked = params.get(spec[0]);
        String[] values = spec[1].split(",");
        String[] fields = spec[2].replaceFirst("&.*", "").split(",");
        // "&principalType=1,2": its n-th value keeps those whose n-th field alone names the user (我自己 the owner, 我协助 the assistant)
        String[] alone = Arrays.stream(form.split("&")).skip(1).filter(p -> p.contains("=")).findFirst().orElse("=").split("=", 2);
        int only = params.containsKey(alone[0]) ? Arrays.asList(alone[1].split(",")).indexOf(params.get(alone[0])) : -1;
        List<JsonObject> scope = new ArrayList<>();
        for (JsonObject record : records) {
            JsonElement first = record.get(fields[0]);
            boolean mine = !me.isEmpty() && Arrays.stream(fields).skip(Math.max(only, 0)).limit(only < 0 ? fields.length : 1)
                    .anyMatch(f -> !BackendServer.text(record, f).isEmpty()
                            && BackendServer.text(profile, f.endsWith("Name") ? "name" : "id").equals(BackendServer.text(record, f)));
            if (first != null && first.isJsonPrimitive() && (picked || (asked.equals(values[0]) ? mine
                    : values.length < 2 || !asked.equals(values[1]) || first.getAsString().isEmpty()))) {
                scope.add(record);
            }
        }
        return scope;
    }

    /** The paths whose records give fields of the records they name ("latest" in the data file), with the rule. */
    private final List<Map.Entry<String, JsonObject>> latest = new ArrayList<>();

    /** The path's records give fields of the records they name (see latest()); a path may have more than one rule. */
    void latest(String path, JsonObject rule) {
        latest.add(new java.util.AbstractMap.SimpleEntry<>(path, rule.deepCopy()));
    }

    /** The fields by which the path's records name the records its "latest" rules give fields (a submission's formId). */
    Set<String> naming(String path) {
        Set<String> fields = new LinkedHashSet<>();
        latest.stream().filter(r -> r.getKey().equals(path.replaceFirst("#.*", ""))).forEach(r -> fields.addAll(keys(r.getValue()).values()));
        return fields;
    }

    /**
     * Of a list's records that a "latest" rule gives fields to from other records of their table (a building, from its houses), those
     * lacking fields the list is filtered by that those records carry are found where one naming them holds them all (followLabel=3: a
     * building holding a house 已成交).
     */
    synchronized List<JsonObject> owning(String controller, List<JsonObject> found, Map<String, String> filter) {
        for (Map.Entry<String, JsonObject> rule : latest) {
            String table = rule.getValue().get("record").getAsString().replaceFirst("\\?.*", "");
            if (filter.isEmpty() || table.equals(rule.getKey()) || !store.table(table).equals(store.table(controller))
                    || !store.table(rule.getKey()).equals(store.table(controller))) {
                continue;
            }
            Map<String, String> keys = keys(rule.getValue());
            Set<String> ids = new LinkedHashSet<>();
            store.listed(table, Collections.emptyMap()).forEach(r -> ids.add(Store.id(r)));
            List<JsonObject> records = store.listed(rule.getKey(), Collections.emptyMap());
            found.removeIf(record -> {
                Map<String, String> own = new LinkedHashMap<>(filter);
                own.keySet().removeIf(k -> Store.field(record, k) != null || records.stream().noneMatch(r -> Store.field(r, k) != null));
                return !own.isEmpty() && ids.contains(Store.id(record)) && !named(record, keys.keySet()).isEmpty() && records.stream()
                        .noneMatch(r -> named(r, keys.values()).equals(named(record, keys.keySet())) && Store.matches(r, own, own.keySet()));
            });
        }
        return found;
    }

    /** A term of a "latest" rule's record with a number (auditStatus=1): a condition, not a key. */
    private static final String CONDITION = "[^=]*=\\d*";

    /**
     * A "latest" rule's keys of the record it names, each with its path's field naming it ("table?id=sourceId": id, sourceId;
     * a building: villageId=villageId&buildNo=buildNo; a field alone: that field of both), a term with a number (auditStatus=1)
     * is a condition, not a key.
     */
    private static Map<String, String> keys(JsonObject rule) {
        Map<String, String> keys = new LinkedHashMap<>();
        for (String term : rule.get("record").getAsString().replaceFirst("^[^?]*\\?", "").split("&")) {
            if (!term.matches(CONDITION)) {
                keys.put(term.split("=", 2)[0], term.replaceFirst("^[^=]*=", ""));
            }
        }
        return keys;
    }

    /**
     * Before a request is answered, each record of a table that the records of a path the data file's "latest" names
     * name ({"record": "table?id=sourceId", "count": "followCount", "newest": {"followUpEndTime": "followDate", ...},
     * "days": {...}, "state": {"followUpStatus": {"1": "2"}}}: a follow-up's clue) takes from the path's records naming
     * it: their count (0 where none does), the fields of the newest of them (by the first field of "newest") under the names
     * given, the days from that time to today, each state that moves on from the value it has (or is given so), and the sums of
     * a field of theirs or of their list items ("sum": {"sumMoney": "totalMoney"}: a week's row, its goods' totals). The
     * path's records that name it are those holding the values given after the keys ("table?phone=auditBy&auditStatus=1":
     * the approved applications) and its value of a field alone ("table?code=decorateCompanyCode&decorateCompanyType": a
     * company's clues of its kind; a key also in an object they hold, a clue's decorateInfo), and of a record that nobody
     * owns (a form, an exam) the signed-in user's (sub) or nobody's: a user's own submissions of a form; where only other
     * users' records name it, it holds the fields it held before any named it (an exam another user passed: not taken).
     * "moves": {"available": "-pointValue*direction"} moves each such record's product of its fields (negated by "-")
     * into the named record's field once, when it comes to name it (an approval's points); where such a record comes to
     * name one in a table other than the path's, a record is made there, which alone it moves into (see made: a row of the member's points), by the
     * signed-in user (maker: the profile, with the sub); computed again after a write, so that such a record is made with it.
     */
    synchronized void latest(JsonObject maker) {
        String sub = maker == null ? "" : BackendServer.text(maker, BackendServer.OWNER);
        for (Map.Entry<String, JsonObject> rule : latest) {
            String spec = rule.getValue().get("record").getAsString();
            Map<String, String> keys = keys(rule.getValue());
            List<String> holding = Arrays.stream(spec.replaceFirst("^[^?]*\\?", "").split("&")).filter(t -> t.matches(CONDITION))
                    .collect(java.util.stream.Collectors.toList());
            // the path's records by the record they name, read once (each clue's follow-ups), of their kind (a building's houses)
            Map<String, List<JsonObject>> naming = new LinkedHashMap<>();
            Map<String, List<JsonObject>> mine = new LinkedHashMap<>();
            List<JsonObject> records = store.listed(rule.getKey(), Collections.emptyMap());
            records.removeIf(r -> !holding.stream().allMatch(t -> term(r, t, Collections.emptyMap())));
            records.forEach(r -> naming.computeIfAbsent(named(r, keys.values()), k -> new ArrayList<>()).add(r));
            mine(records, sub).forEach(r -> mine.computeIfAbsent(named(r, keys.values()), k -> new ArrayList<>()).add(r));
            made(rule.getKey(), spec, rule.getValue(), mine, maker);
            listed(spec, rule.getValue(), keys, naming);
            for (JsonObject before : store.listed(spec.replaceFirst("\\?.*", ""), Collections.emptyMap())) {
                String named = named(before, keys.keySet());
                if (!named.isEmpty() && Store.id(before) != null) {
                    List<JsonObject> all = naming.getOrDefault(named, new ArrayList<>());
                    List<JsonObject> seen = before.has(BackendServer.OWNER) ? all : mine.getOrDefault(named, new ArrayList<>());
                    latest(spec, rule.getValue(), Collections.singletonMap("id", Store.id(before)), before, seen, seen.size() < all.size());
                }
            }
            primed.add(rule.getValue());
        }
    }

    /**
     * A rule's "listed" ("warehouseProto": a summary row's models) keeps a record of its table for each value that the path's records
     * name (naming: them by it), made with the keys' values where none has it (a model that the group's samples hold), and drops one
     * that none names whose listed fields hold no figure above 0 (a model with no sample left and none in the warehouse).
     */
    private void listed(String spec, JsonObject rule, Map<String, String> keys, Map<String, List<JsonObject>> naming) {
        if (!rule.has("listed")) {
            return;
        }
        String table = spec.replaceFirst("\\?.*", "");
        Set<String> have = new LinkedHashSet<>();
        Set<String> dropped = new LinkedHashSet<>();
        for (JsonObject record : store.listed(table, Collections.emptyMap())) {
            String named = named(record, keys.keySet());
            have.add(named);
            if (!named.isEmpty() && !naming.containsKey(named)
                    && Arrays.stream(rule.get("listed").getAsString().split(",")).allMatch(field -> count(record, field) <= 0)) {
                dropped.add(Store.id(record));
            }
        }
        store.delete(table, dropped);
        for (Map.Entry<String, List<JsonObject>> e : naming.entrySet()) {
            if (!e.getKey().isEmpty() && have.add(e.getKey())) {
                JsonObject record = new JsonObject();
                keys.forEach((field, param) -> record.addProperty(field, Store.matched(e.getValue().get(0), param)));
                if (store.nest(table, record) == null) {
                    store.save(table, record);
                }
            }
        }
    }

    /**
     * Before a new record of a path is stored: where its "latest" rule's "once" term ("resubmit=0") holds for the record it
     * names (a form that can't be resubmitted), the path's records of its owner (nobody's, where it has none) naming that
     * record are removed, so that the new one takes their place.
     */
    synchronized void replaces(String controller, JsonObject record) {
        String path = controller.replaceFirst("#.*", "");
        for (Map.Entry<String, JsonObject> rule : latest) {
            JsonElement once = rule.getValue().get("once");
            Map<String, String> keys = keys(rule.getValue());
            String named = named(record, keys.values());
            String table = rule.getValue().get("record").getAsString().replaceFirst("\\?.*", "");
            if (once == null || !rule.getKey().equals(path) || named.isEmpty() || store.listed(table, Collections.emptyMap()).stream()
                    .noneMatch(r -> named.equals(named(r, keys.keySet())) && term(r, once.getAsString(), Collections.emptyMap()))) {
                continue;
            }
            Set<String> earlier = new LinkedHashSet<>();
            String owner = BackendServer.text(record, BackendServer.OWNER);
            store.listed(path, Collections.emptyMap()).stream().filter(r -> named.equals(named(r, keys.values()))
                    && owner.equals(BackendServer.text(r, BackendServer.OWNER))).forEach(r -> earlier.add(Store.id(r)));
            store.delete(path, earlier);
        }
    }

    /** The record's values of the fields (also in an object it holds, see Store.field), joined; empty where one is. */
    private static String named(JsonObject record, java.util.Collection<String> fields) {
        List<String> values = new ArrayList<>();
        fields.forEach(f -> values.add(Store.matched(record, f)));
        return values.contains("") ? "" : String.join("&", values);
    }

    /** What each record held of the fields its rule gives ("newest", "days", "state") before the rule gave it any, by rule and id. */
    private final Map<JsonObject, Map<String, JsonObject>> fieldsBeforeRule = new java.util.IdentityHashMap<>();

    /** The fields the rule gives the record from the records naming it; others: other users' records name it too (see fieldsBeforeRule). */
    private void latest(String spec, JsonObject rule, Map<String, String> key, JsonObject before, List<JsonObject> naming, boolean others) {
        JsonObject fields = new JsonObject();
        JsonObject first = fieldsBeforeRule.computeIfAbsent(rule, k -> new LinkedHashMap<>()).computeIfAbsent(key.get("id"), k -> {
            JsonObject values = new JsonObject();
            for (String part : new String[] {"newest", "days", "state"}) {
                for (String field : rule.has(part) ? rule.getAsJsonObject(part).keySet() : Collections.<String>emptySet()) {
                    values.add(field, before.has(field) ? before.get(field).deepCopy() : JsonNull.INSTANCE);
                }
            }
            return values;
        });
        JsonElement count = rule.get("count");
        if (count != null && count.isJsonPrimitive()) {
            fields.addProperty(count.getAsString(), String.valueOf(naming.size()));
        }
        // counts of those holding terms as counted's (a building's deals: followLabel=3; today's: modifiedDate=0d,), and their rates
        for (Map.Entry<String, JsonElement> e : count != null && count.isJsonObject() ? count.getAsJsonObject().entrySet() : new JsonObject().entrySet()) {
            fields.addProperty(e.getKey(), String.valueOf(naming.stream().filter(r -> Arrays.stream(e.getValue().getAsString().split("&"))
                    .allMatch(t -> term(r, t, Collections.emptyMap()))).count()));
        }
        for (Map.Entry<String, JsonElement> e : rule.has("rate") ? rule.getAsJsonObject("rate").entrySet() : new JsonObject().entrySet()) {
            fields.addProperty(e.getKey(), String.valueOf(percent(fields, e.getValue().getAsString())));
        }
        // sums of a field of those naming it, or of their lists' items where they lack it (a week's row: its goods' totalMoney, sumMoney)
        for (Map.Entry<String, JsonElement> e : rule.has("sum") ? rule.getAsJsonObject("sum").entrySet() : new JsonObject().entrySet()) {
            double sum = 0;
            for (JsonObject r : naming) {
                JsonElement held = Store.field(r, e.getValue().getAsString());
                JsonArray one = new JsonArray();
                one.add(held);
                for (JsonElement value : held != null && held.isJsonArray() ? held.getAsJsonArray() : one) {
                    sum += value.isJsonPrimitive() && value.getAsString().matches("-?\\d+(\\.\\d+)?") ? Double.parseDouble(value.getAsString()) : 0;
                }
            }
            fields.addProperty(e.getKey(), sum == Math.rint(sum) ? String.valueOf((long) sum) : String.valueOf(sum));
        }
        JsonObject newest = rule.has("newest") ? rule.getAsJsonObject("newest") : new JsonObject();
        String by = newest.size() == 0 ? "" : newest.entrySet().iterator().next().getValue().getAsString();
        naming.sort(Comparator.comparing(r -> BackendServer.text(r, by)));
        // a record that none names has a count of 0 and no newest one
        JsonObject last = naming.isEmpty() ? new JsonObject() : naming.get(naming.size() - 1);
        // a time given to a field that the record held as a day is its day (a check's time: the store's lastCheckDate)
        newest.entrySet().stream().filter(e -> last.has(e.getValue().getAsString())).forEach(e -> {
            String time = BackendServer.text(last, e.getValue().getAsString());
            fields.add(e.getKey(), BackendServer.text(before, e.getKey()).matches("\\d{4}-\\d{2}-\\d{2}") && time.matches("\\d{4}-\\d{2}-\\d{2} .*")
                    ? new com.google.gson.JsonPrimitive(time.substring(0, 10)) : last.get(e.getValue().getAsString()).deepCopy());
        });
        for (Map.Entry<String, JsonElement> e : rule.has("days") ? rule.getAsJsonObject("days").entrySet() : new JsonObject().entrySet()) {
            String time = BackendServer.text(last, e.getValue().getAsString());
            if (time.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
                fields.addProperty(e.getKey(), String.valueOf(java.time.temporal.ChronoUnit.DAYS.between(
                        LocalDate.parse(time.substring(0, 10)), LocalDate.now())));
            }
        }
        for (Map.Entry<String, JsonElement> e : rule.has("state") && !naming.isEmpty()
                ? rule.getAsJsonObject("state").entrySet() : new JsonObject().entrySet()) {
            JsonElement next = e.getValue().getAsJsonObject().get(BackendServer.text(fields.has(e.getKey()) ? fields : before, e.getKey()));
            if (next != null) {
                fields.add(e.getKey(), next.deepCopy());
            }
        }
        // where none of the user's records names it but other users' do (an exam another user passed), it holds what it held
        // before any named it (未参考)
        if (naming.isEmpty() && others) {
            first.entrySet().forEach(e -> fields.add(e.getKey(), e.getValue().deepCopy()));
        }
        // written only where a field changes, so a request mostly reads the two tables once
        if (fields.entrySet().stream().anyMatch(e -> !e.getValue().equals(before.has(e.getKey()) ? before.get(e.getKey()) : JsonNull.INSTANCE))) {
            store.update(spec.replaceFirst("\\?.*", ""), key, fields);
        }
        moves(spec, rule, before, naming);
    }

    /**
     * The records that a rule with "moves" makes in its table, where that is not the path's (a member's point records, by
     * customerId), for the values that the path's records name (naming: the path's records by them): one for each of those
     * records that the rule has not seen so as it comes to name it (an approval made in the app; on the first pass, only for a
     * value that none of the table's records names, as the data file holds the moves of those that do: a member's approvals
     * and no points), stamped as a new record is with the time it is made and the maker's name (BackendServer.stamped: the
     * writer of the approval, computed right after it, modifiedName; on the first pass the record's own, auditDate and
     * auditName, where it holds them), with the values under the
     * keys, its other fields that its table's records carry, also in an object it holds (an approval's typeName, pointValue,
     * direction, apply.channelName), also each field that its table's records hold a key's value in too (subjectCode:
     * customerId), the fields it moves into from the newest record naming the value (the member's balance), and then moved
     * into by that record alone (see latest): a row of the member's history, with the balance after it; the rows before keep theirs.
     */
    private void made(String path, String spec, JsonObject rule, Map<String, List<JsonObject>> naming, JsonObject maker) {
        String table = spec.replaceFirst("\\?.*", "");
        if (!rule.has("moves") || store.table(path).equals(table)) {
            return;
        }
        Set<String> done = moved.computeIfAbsent(rule, k -> new java.util.HashSet<>());
        List<JsonObject> tableRecords = store.listed(table, Collections.emptyMap());
        Map<String, String> keys = keys(rule);
        boolean first = !primed.contains(rule);
        for (Map.Entry<String, List<JsonObject>> e : naming.entrySet()) {
            List<JsonObject> coming = new ArrayList<>();
            e.getValue().stream().filter(r -> done.add(e.getKey() + "/" + Store.id(r))).forEach(coming::add);
            // the first pass makes the rows of a value that none of the table's records names (a member with approvals and no points)
            if (e.getKey().isEmpty() || first && tableRecords.stream().anyMatch(r -> e.getKey().equals(named(r, keys.keySet())))) {
                continue;
            }
            // the balance before the coming records move into it, which the first new row starts from
            JsonObject carried = new JsonObject();
            tableRecords.stream().filter(r -> e.getKey().equals(named(r, keys.keySet()))).reduce((a, b) -> b).ifPresent(newest -> rule
                    .getAsJsonObject("moves").keySet().stream().filter(newest::has).forEach(f -> carried.add(f, newest.get(f).deepCopy())));
            // the rows made before keep the balance after their own records (a history)
            tableRecords.stream().filter(r -> e.getKey().equals(named(r, keys.keySet()))).forEach(row -> coming.forEach(r -> rule
                    .getAsJsonObject("moves").keySet().forEach(field -> done.add(field + "/" + Store.id(row) + "/" + Store.id(r)))));
            for (JsonObject each : coming) {
                JsonObject record = carried.deepCopy();
                // a row of the data file's record: stamped with its own time and writer where it holds them (an approval's auditDate, auditName)
                JsonObject writer = first ? null : maker;
                if (first && !acted(spec, each, "Name").isEmpty()) {
                    writer = new JsonObject();
                    writer.addProperty("name", acted(spec, each, "Name"));
                }
                BackendServer.stamped(store, table, record, writer, first ? acted(spec, each, "Date", "Time") : "");
                for (Map.Entry<String, String> key : keys.entrySet()) {
                    record.addProperty(key.getKey(), Store.matched(each, key.getValue()));
                    // a field that each of the table's records that has it holds the key's value in (subjectCode beside customerId)
                    tableRecords.stream().flatMap(r -> r.keySet().stream()).distinct().filter(f -> !f.equals(key.getKey()) && tableRecords.stream()
                            .allMatch(r -> !r.has(f) || BackendServer.text(r, f).equals(BackendServer.text(r, key.getKey()))))
                            .forEach(f -> record.addProperty(f, Store.matched(each, key.getValue())));
                }
                List<JsonObject> holders = new ArrayList<>(Collections.singletonList(each));
                each.entrySet().stream().filter(f -> f.getValue().isJsonObject()).forEach(f -> holders.add(f.getValue().getAsJsonObject()));
                holders.forEach(holder -> holder.entrySet().stream().filter(f -> !record.has(f.getKey()) && !f.getKey().equals("id")
                        && !f.getKey().equals(BackendServer.OWNER) && !f.getValue().isJsonNull() && !rule.getAsJsonObject("moves").has(f.getKey())
                        && tableRecords.stream().anyMatch(r -> r.has(f.getKey()))).forEach(f -> record.add(f.getKey(), f.getValue().deepCopy())));
                JsonObject before = store.save(table, record);
                // the path's records that named the value before, already in the balance carried, and those coming after it move
                // nothing into it: each row holds the balance after its own record
                e.getValue().stream().filter(r -> r != each).forEach(r -> rule.getAsJsonObject("moves").keySet()
                        .forEach(field -> done.add(field + "/" + Store.id(before) + "/" + Store.id(r))));
                // moved into as a row made after the first pass is
                primed.add(rule);
                latest(spec, rule, Collections.singletonMap("id", Store.id(before)), before, e.getValue(), false);
                if (first) {
                    primed.remove(rule);
                }
                // which the next row starts from
                store.listed(table, Collections.singletonMap("id", Store.id(before))).forEach(row -> rule.getAsJsonObject("moves").keySet()
                        .stream().filter(row::has).forEach(f -> carried.add(f, row.get(f).deepCopy())));
            }
        }
    }

    /**
     * The first of the fields that a record holds under the verb of the state its rule's record asks for and an ending
     * (auditStatus=1: auditName; auditDate, else auditTime): an approval's own approver and time; empty where it holds none.
     */
    private static String acted(String spec, JsonObject record, String... endings) {
        for (String term : spec.replaceFirst("^[^?]*\\?", "").split("&")) {
            for (String ending : term.matches("[^=]*Status=\\d*") ? endings : new String[0]) {
                String value = BackendServer.text(record, term.replaceFirst("Status=.*", "") + ending);
                if (!value.isEmpty()) {
                    return value;
                }
            }
        }
        return "";
    }

    /**
     * The records whose "moves" each rule has moved, by the named record's id and theirs; a rule's first pass moves none into
     * the data file's records (see made: into the rows it makes).
     */
    private final Map<JsonObject, Set<String>> moved = new java.util.IdentityHashMap<>();
    private final Set<JsonObject> primed = Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    private void moves(String spec, JsonObject rule, JsonObject before, List<JsonObject> naming) {
        boolean first = !primed.contains(rule);
        Set<String> done = moved.computeIfAbsent(rule, k -> new java.util.HashSet<>());
        JsonObject fields = new JsonObject();
        for (Map.Entry<String, JsonElement> e : rule.has("moves") ? rule.getAsJsonObject("moves").entrySet() : new JsonObject().entrySet()) {
            int value = count(before, e.getKey());
            for (JsonObject r : naming) {
                if (done.add(e.getKey() + "/" + Store.id(before) + "/" + Store.id(r)) && !first) {
                    int moving = e.getValue().getAsString().startsWith("-") ? -1 : 1;
                    for (String factor : e.getValue().getAsString().replaceFirst("^-", "").split("\\*")) {
                        moving *= count(r, factor);
                    }
                    value += moving;
                    fields.addProperty(e.getKey(), String.valueOf(value));
                }
            }
        }
        if (fields.size() > 0) {
            store.update(spec.replaceFirst("\\?.*", ""), Collections.singletonMap("id", Store.id(before)), fields);
        }
    }

    /**
     * A one-record read that no record answers, by a key that names an item of a list of the table's records (templateId:
     * a template of a rule's fixedRuleList): that item, its texts' placeholders ({客户姓名}) filled from the record that
     * another key names (sourceId: the clue) by the form field of that nickname (fieldNickname 客户姓名: its fieldId,
     * customerName), and each field of the answer's bean named to... that it lacks (toPhone) that record's form field
     * ending in the rest of the name (customerPhone), else its field of that name (phone). None where no item has such an id.
     * A list read so of a form's fields (userCluesId: the clue's edit form, see form) takes its values from the record named.
     */
    List<JsonObject> template(String controller, Map<String, String> filter, Set<String> bean) {
        JsonObject item = null;
        List<JsonObject> named = new ArrayList<>();
        for (Map.Entry<String, String> key : filter.entrySet()) {
            JsonObject found = null;
            for (JsonObject record : Store.idName(key.getKey()) ? store.find(controller.replaceFirst("#.*", ""), Collections.emptyMap(), Collections.emptySet())
                    : Collections.<JsonObject>emptyList()) {
                for (Map.Entry<String, JsonElement> list : record.entrySet()) {
                    for (JsonElement each : list.getValue().isJsonArray() ? list.getValue().getAsJsonArray() : new JsonArray()) {
                        found = found == null && each.isJsonObject() && key.getValue().equals(Store.id(each.getAsJsonObject()))
                                ? each.getAsJsonObject() : found;
                    }
                }
            }
            if (item == null && found != null) {
                item = found.deepCopy();
            } else if (Store.idName(key.getKey())) {
                named.addAll(store.having("id", key.getValue()));
            }
        }
        if (item == null) {
            return Collections.emptyList();
        }
        java.util.regex.Pattern placeholder = java.util.regex.Pattern.compile("\\{([^{}]+)}");
        Map<String, String> fieldIds = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : item.entrySet()) {
            java.util.regex.Matcher m = placeholder.matcher(e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : "");
            while (m.find()) {
                store.having("fieldNickname", m.group(1)).forEach(form -> fieldIds.putIfAbsent(m.group(), BackendServer.text(form, "fieldId")));
            }
        }
        JsonObject source = holdingMost(named, fieldIds.values());
        for (Map.Entry<String, JsonElement> e : new ArrayList<>(item.entrySet())) {
            if (e.getValue().isJsonPrimitive()) {
                String text = e.getValue().getAsString();
                for (Map.Entry<String, String> f : fieldIds.entrySet()) {
                    text = source.has(f.getValue()) ? text.replace(f.getKey(), BackendServer.text(source, f.getValue())) : text;
                }
                item.addProperty(e.getKey(), text);
            }
        }
        for (String field : bean) {
            String rest = field.matches("to[A-Z].*") ? Character.toLowerCase(field.charAt(2)) + field.substring(3) : "";
            // a form's field that ends in it (customerPhone, as the clue's form edits it) before the field of that name
            String from = source.keySet().stream().filter(f -> !rest.isEmpty() && f.endsWith(field.substring(2)) && !store.defining(f).isEmpty())
                    .findFirst().orElse(rest);
            if (!rest.isEmpty() && !item.has(field) && source.has(from)) {
                item.add(field, source.get(from).deepCopy());
            }
        }
        return Collections.singletonList(item);
    }

    /** The named record that holds most of the fields (a template's placeholders', a form's); an empty one where none is named. */
    private static JsonObject holdingMost(List<JsonObject> named, java.util.Collection<String> fields) {
        named.sort(Comparator.comparing(r -> -fields.stream().filter(r::has).count()));
        return named.isEmpty() ? new JsonObject() : named.get(0);
    }

    /**
     * The records of a list read by keys that name a record whose noun the action names (userCluesId in
     * findUpdateUserCluesById: the clue's edit form; not cluesId in findFieldNameList, a new follow-up's form), those defining
     * a form's field (fieldId) each with that record's value of its field (see template) as its fieldValueId, and as its
     * fieldValue the value's name among the options of a form's field of that fieldId (cluesSource 1: 自然进店), else its name
     * that the record holds beside it (villageId 402: its villageName, 明月花园), else the value; one sent as JSON text
     * (decorateInfo) is given as that text, and shown as the first of the field's fieldValueText forms whose fields it all holds
     * (see shown); the others as they are.
     */
    List<JsonObject> form(String path, List<JsonObject> records, Map<String, String> filter) {
        List<JsonObject> named = new ArrayList<>();
        String action = path.substring(path.lastIndexOf('/') + 1).toLowerCase(Locale.ROOT);
        filter.forEach((key, value) -> named.addAll(Store.idName(key) && action.contains(key.replaceFirst("(Id|_id)$", "").toLowerCase(Locale.ROOT))
                ? store.having("id", value) : Collections.<JsonObject>emptyList()));
        Set<String> fields = new LinkedHashSet<>();
        records.forEach(r -> fields.add(BackendServer.text(r, "fieldId")));
        JsonObject source = holdingMost(named, fields);
        for (JsonObject record : records) {
            String field = BackendServer.text(record, "fieldId");
            if (!field.isEmpty() && source.has(field)) {
                // a field stored as what the JSON text it was sent as holds (decorateInfo) is given back as that text, which saving sends again
                String value = source.get(field).isJsonObject() ? source.get(field).toString() : BackendServer.text(source, field);
                record.addProperty("fieldValueId", value);
                // a code's name that the record holds beside it (villageId: villageName), as a picker shows the code it set
                String name = Arrays.stream(Filled.names(field)).filter(n -> !n.equals(field) && !BackendServer.text(source, n).isEmpty())
                        .map(n -> BackendServer.text(source, n)).findFirst().orElse(value);
                record.addProperty("fieldValue", source.get(field).isJsonObject() ? shown(record, source.getAsJsonObject(field), value) : name);
                for (JsonObject form : store.defining(field)) {
                    for (JsonElement option : form.has("attributeDtoList") ? form.getAsJsonArray("attributeDtoList") : new JsonArray()) {
                        if (option.isJsonObject() && value.equals(BackendServer.text(option.getAsJsonObject(), "attributeId"))) {
                            record.addProperty("fieldValue", BackendServer.text(option.getAsJsonObject(), "attributeValue"));
                        }
                    }
                }
            }
        }
        return records;
    }

    /**
     * The text a form's field shows of a value stored as an object: the first of its fieldValueText forms whose fields the value all
     * holds, each {field} its value, {field****} with the four characters before its last four starred, as the app shows a phone
     * ("{decorateCompanyName}\n{designerName}/{designerPhone****}": 匠心家装, 林设计师/133****0001); the text it was sent as where none does.
     */
    private static String shown(JsonObject field, JsonObject value, String text) {
        java.util.regex.Pattern placeholder = java.util.regex.Pattern.compile("\\{(\\w+?)(\\*{4})?}");
        JsonElement forms = field.has("fieldValueText") ? field.get("fieldValueText") : new JsonArray();
        for (JsonElement form : forms.isJsonArray() ? forms.getAsJsonArray() : Collections.singletonList(forms)) {
            java.util.regex.Matcher m = placeholder.matcher(form.getAsString());
            StringBuffer filled = new StringBuffer();
            boolean held = true;
            while (m.find()) {
                String one = BackendServer.text(value, m.group(1));
                held &= !one.isEmpty();
                one = m.group(2) == null || one.length() <= 4 ? one
                        : one.substring(0, Math.max(one.length() - 8, 0)) + "****" + one.substring(one.length() - 4);
                m.appendReplacement(filled, java.util.regex.Matcher.quoteReplacement(one));
            }
            if (held) {
                return m.appendTail(filled).toString();
            }
        }
        return text;
    }

    /**
     * The records of a list of targets' completion (targetComplete) with their figures: where the data file's "counted" gives
     * the read's table the figures of its records' items, each by its wordValueId ({"completeNumber": {"clues_nums":
     * "table?storeId~targetCode&createdDate=dateValue,dateValue"}, "targetNumber": {"clues_nums": "data-center/api/completeData?
     * storeId~targetCode&dateValue&sum=cluesNums"}}), each item takes each figure under its name, counted with the record's
     * fields and the request's as parameters (the store's clues of the month; its targets of the month, a supervisor's or
     * branch's their stores' sums; a figure's key may name the rows it counts for, see formOf), and a rate ("percentage":
     * "completeNumber/targetNumber") the per cent of the one over the other (51 of 55: 93%; 0% of none); the others as they are.
     */
    List<JsonObject> rates(String controller, List<JsonObject> records, Map<String, String> filter) {
        JsonObject figures = counts.getOrDefault(store.table(controller), new JsonObject());
        // a parameter naming figures' words (queryWordValue=clues_nums, 指标's pick) keeps those words' items alone
        Set<String> words = new TreeSet<>();
        figures.entrySet().stream().filter(f -> f.getValue().isJsonObject())
                .forEach(f -> f.getValue().getAsJsonObject().keySet().forEach(k -> words.add(k.replaceFirst("\\?.*", ""))));
        List<String> asked = filter.values().stream().map(v -> Arrays.asList(v.split(","))).filter(words::containsAll).findFirst().orElse(null);
        for (JsonObject record : records) {
            // a row lacking fields the list is filtered by that rows naming it hold (storeTypes: a branch's): the sums of those holding them
            Map<String, String> lacking = new LinkedHashMap<>(filter);
            lacking.keySet().removeIf(k -> figures.size() == 0 || Store.field(record, k) != null || !store.carries(controller, k, null));
            List<JsonObject> rows = new ArrayList<>();
            lacking.keySet().forEach(k -> store.linked(controller, record, k, true).stream()
                    .filter(r -> Store.matches(r, lacking, lacking.keySet()) && !rows.contains(r)).forEach(rows::add));
            rows.add(record);
            for (Map.Entry<String, JsonElement> list : figures.size() == 0 ? Collections.<Map.Entry<String, JsonElement>>emptySet() : record.entrySet()) {
                for (java.util.Iterator<JsonElement> it = list.getValue().isJsonArray() && asked != null ? list.getValue().getAsJsonArray().iterator()
                        : Collections.<JsonElement>emptyIterator(); it.hasNext(); ) {
                    JsonElement each = it.next();
                    if (each.isJsonObject() && each.getAsJsonObject().has("wordValueId") && !asked.contains(BackendServer.text(each.getAsJsonObject(), "wordValueId"))) {
                        it.remove();
                    }
                }
                for (JsonElement each : list.getValue().isJsonArray() ? list.getValue().getAsJsonArray() : new JsonArray()) {
                    JsonObject item = each.isJsonObject() ? each.getAsJsonObject() : new JsonObject();
                    String word = BackendServer.text(item, "wordValueId");
                    for (Map.Entry<String, JsonElement> figure : word.isEmpty() ? Collections.<Map.Entry<String, JsonElement>>emptySet() : figures.entrySet()) {
                        String form = null;
                        BigDecimal sum = BigDecimal.ZERO;
                        for (JsonObject row : rows.size() > 1 ? rows.subList(0, rows.size() - 1) : rows) {
                            form = figure.getValue().isJsonObject() ? formOf(figure.getValue().getAsJsonObject(), word, row) : null;
                            sum = form == null ? sum : sum.add(found(form, over(filter, row), null, new JsonObject(), null));
                        }
                        if (form != null) {
                            item.addProperty(figure.getKey(), sum.stripTrailingZeros().toPlainString());
                        }
                    }
                    for (Map.Entry<String, JsonElement> rate : word.isEmpty() ? Collections.<Map.Entry<String, JsonElement>>emptySet() : figures.entrySet()) {
                        String[] of = rate.getValue().isJsonPrimitive() ? rate.getValue().getAsString().split("/", 2) : new String[0];
                        if (of.length == 2 && item.has(of[0]) && item.has(of[1])) {
                            item.addProperty(rate.getKey(), percent(item, rate.getValue().getAsString()) + "%");
                        }
                    }
                }
            }
        }
        return records;
    }

    /**
     * The form of a figure by the word (clues_nums) for the record: the one whose key names the word with terms the record holds
     * ("clues_nums?dataTargetCode=50": a store's salesmen's rows), else the word's own; null where none.
     */
    private String formOf(JsonObject forms, String word, JsonObject record) {
        String form = null;
        for (Map.Entry<String, JsonElement> each : forms.entrySet()) {
            String[] wordTerms = each.getKey().split("\\?", 2);
            boolean holds = wordTerms[0].equals(word)
                    && (wordTerms.length < 2 || Arrays.stream(wordTerms[1].split("&")).allMatch(t -> term(record, t, Collections.emptyMap())));
            form = holds && (form == null || wordTerms.length == 2) ? each.getValue().getAsString() : form;
        }
        return form;
    }

    /** The path answers its records counted, given as "count?field&...&time=from,to" (see counted). */
    void counted(String path, String form) {
        counted.put(path, form);
    }

    /** Whether the path answers its records counted (a list of counts per person, see counted). */
    boolean countedList(String path) {
        return counted.containsKey(path);
    }

    /**
     * The records as the path answers them: where the data file counts them
     * ("count?chargeUserId&chargeUserName&punchInDate=startTime,endTime"), those whose time field lies
     * between the request's two parameters (each where given), one item per values of the other fields
     * named (a person's punches), in the order first met, with those values and the number of its
     * records ("count"; none without its name: "?inputId&inputName", each person once; with no field named, the
     * records themselves: "?appointTime=startTime,endTime"); else as they are.
     */
    List<JsonObject> counted(String path, List<JsonObject> records, Map<String, String> params) {
        String form = counted.get(path);
        if (form == null) {
            return records;
        }
        String count = form.replaceFirst("\\?.*", "");
        List<String> fields = new ArrayList<>();
        Map<String, String[]> ranges = new LinkedHashMap<>();
        for (String term : form.replaceFirst("^[^?]*\\?", "").split("&")) {
            String[] fieldRange = term.split("=", 2);
            if (fieldRange.length < 2) {
                fields.add(fieldRange[0]);
            } else {
                ranges.put(fieldRange[0], fieldRange[1].split(",", 2));
            }
        }
        Map<String, JsonObject> items = new LinkedHashMap<>();
        for (JsonObject record : records) {
            boolean within = true;
            for (Map.Entry<String, String[]> range : ranges.entrySet()) {
                String time = BackendServer.text(record, range.getKey());
                // by the bounds' days, whatever time of them they name (a replay's 20:00 on the range's first or last day)
                String from = params.getOrDefault(range.getValue()[0], "").replaceFirst("(?<=^.{10}).*", "");
                String to = params.getOrDefault(range.getValue()[1], "").replaceFirst("(?<=^.{10}).*", "");
                within &= time.compareTo(from) >= 0 && (!params.containsKey(range.getValue()[1]) || time.compareTo(to) <= 0 || time.startsWith(to));
            }
            if (within && fields.isEmpty()) {
                // naming no field ("?appointTime=startTime,endTime"): the records themselves
                items.put(String.valueOf(items.size()), record);
            } else if (within) {
                JsonObject item = new JsonObject();
                fields.forEach(f -> item.add(f, record.has(f) ? record.get(f).deepCopy() : JsonNull.INSTANCE));
                // one item per values as text (an app's punch may hold the id 102 that the file's records hold as "102")
                JsonObject have = items.computeIfAbsent(fields.stream().map(f -> BackendServer.text(record, f))
                        .collect(java.util.stream.Collectors.joining("\n")), k -> item);
                if (!count.isEmpty()) {
                    have.addProperty(count, String.valueOf(count(have, count) + 1));
                }
            }
        }
        return new ArrayList<>(items.values());
    }

    /** The path answers one record of counts, each given as "table?field=param&..&time=from,to" or in parts (see counts). */
    void counted(String path, JsonObject form) {
        JsonObject specs = form.deepCopy();
        // a form given in parts (a list of its terms) is those parts joined
        form.entrySet().stream().filter(e -> e.getValue().isJsonArray())
                .forEach(e -> specs.addProperty(e.getKey(), String.join("&", new com.google.gson.Gson().fromJson(e.getValue(), String[].class))));
        counts.put(path, specs);
        // a table whose rows' figures are given (percentageComplete): its rows are summed over the rows linked to them (see rates)
        if (specs.entrySet().stream().anyMatch(e -> e.getValue().isJsonObject())) {
            store.summed.add(path);
        }
    }

    /**
     * One record of counts (a community store's tip: its service orders awaiting confirmation, its points orders
     * awaiting acceptance, those unassigned for a day; a training's stats), each the number of the records of the
     * table its form names, the user's (sub) or nobody's (a ranking's: everyone's), whose fields equal the request's parameters it names
     * ("storeId=communityStoreId"; a field alone: the parameter of its name; "staffId=": the field is empty;
     * "examPassed=1": that value; "examId=*": one record per value, the exams passed) and whose time lies between
     * two bounds ("createdDate=from,to": parameters, or "24h": that many hours before now); laid over the record of
     * the path's table (the user's, else the newest nobody owns) where that is no table it counts (the stats' stars), or
     * of the table that "same" names the action's own (a phone check's: the company's), which counts every owner's records.
     * A parameter not sent is the signed-in user's profile's field of its name (storeId); "stage=2|5|8": one of those values.
     * A count with "per" is a ranking, a list of its records' counts per values of fields (see rank and ranking).
     */
    private JsonObject counts(String controller, JsonObject form, Map<String, String> params, String sub, JsonObject profile) {
        List<JsonObject> own = form.entrySet().stream().anyMatch(c -> c.getValue().getAsString().replaceFirst("\\?.*", "").equals(controller))
                ? Collections.emptyList() : mine(store.find(controller, Collections.emptyMap(), Collections.emptySet()), sub);
        // the user's record, else the newest (the last stored) that nobody owns
        JsonObject answer = own.stream().filter(r -> r.has(BackendServer.OWNER)).reduce((a, b) -> b)
                .orElse(own.isEmpty() ? new JsonObject() : own.get(own.size() - 1));
        // the fields of the record it is laid over are parameters too (the stats' randomExamId: that exam's attempts), and a
        // parameter not sent is the signed-in user's own (a salesmen's ranking of the user's store)
        Map<String, String> asked = over(params, answer, profile);
        for (Map.Entry<String, JsonElement> count : form.entrySet()) {
            String spec = count.getValue().getAsString();
            Map<String, JsonObject> items = new LinkedHashMap<>();
            // a ranking counts every record in its scope, whoever owns it (isSelf marks the user's own), as does a count laid over
            // another table's record (a phone check: the company's clues)
            BigDecimal n = found(spec, asked, ranked(spec).containsKey("per") || controller.contains("#") ? null : sub, profile, items);
            if (ranked(spec).containsKey("per")) {
                answer.add(count.getKey(), ranking(items.values(), ranked(spec).get("count")));
            } else {
                answer.addProperty(count.getKey(), n);
            }
        }
        return answer;
    }

    /**
     * The number of the records of the table the form names (the user's or nobody's; all where sub is null) that it finds
     * (see counts), or with "sum=cluesNums" and no "per" the sum of their field, each counted into its item of a ranking
     * where the form ranks them (see rank).
     */
    private BigDecimal found(String spec, Map<String, String> params, String sub, JsonObject profile, Map<String, JsonObject> items) {
        BigDecimal n = BigDecimal.ZERO;
        Set<String> seen = new LinkedHashSet<>();
        Map<String, String> ranked = ranked(spec);
        List<JsonObject> records = store.find(spec.replaceFirst("\\?.*", ""), Collections.emptyMap(), Collections.emptySet());
        for (JsonObject record : sub == null ? records : mine(records, sub)) {
            boolean holds = true;
            String once = null;
            for (String term : spec.replaceFirst("^[^?]*\\??", "").split("&")) {
                once = term.endsWith("=*") ? BackendServer.text(record, term.split("=", 2)[0]) : once;
                holds &= ranked.containsKey(term.split("=", 2)[0]) || term(record, term, params);
            }
            String amount = ranked.containsKey("per") ? "1" : BackendServer.text(record, ranked.getOrDefault("sum", ""));
            n = n.add(holds && (once == null || seen.add(once)) ? new BigDecimal(!ranked.containsKey("sum") ? "1"
                    : amount.matches("-?\\d+(\\.\\d+)?") ? amount : "0") : BigDecimal.ZERO);
            if (holds && ranked.containsKey("per")) {
                rank(items, record, ranked, profile);
            }
        }
        return n;
    }

    /** The parameters, then the texts of each record's fields that they lack. */
    private static Map<String, String> over(Map<String, String> params, JsonObject... records) {
        Map<String, String> over = new LinkedHashMap<>(params);
        for (JsonObject record : records) {
            record.entrySet().stream().filter(e -> e.getValue().isJsonPrimitive()).forEach(e -> over.putIfAbsent(e.getKey(), e.getValue().getAsString()));
        }
        return over;
    }

    /** The terms of a count's form that make it a ranking ("per=storeId:rankId,..&count=goodsNum&sum=goodsAmount/10000&self=isSelf") or a sum. */
    private static Map<String, String> ranked(String spec) {
        Map<String, String> terms = new LinkedHashMap<>();
        for (String term : spec.replaceFirst("^[^?]*\\??", "").split("&")) {
            String[] nameValue = term.split("=", 2);
            if (nameValue.length == 2 && Arrays.asList("per", "count", "sum", "self").contains(nameValue[0])) {
                terms.put(nameValue[0], nameValue[1]);
            }
        }
        return terms.containsKey("per") || terms.containsKey("sum") ? terms : Collections.emptyMap();
    }

    /**
     * A record counted into its item of a ranking: the item of its values of the fields "per" names (each under the
     * name after its colon), whose count ("count": its name) goes up by one or by the record's field "sum" names (over
     * the divisor after a slash: yuan to 万元), flagged ("self") 1 where its first field is the signed-in user's own (the
     * profile's field of that name, else its id: the user's store, the user), else 0; "per=*": the record itself; a field
     * "signActivityId.title" is the title of the record its signActivityId names (see ofNamed).
     */
    private void rank(Map<String, JsonObject> items, JsonObject record, Map<String, String> ranked, JsonObject profile) {
        JsonObject item = new JsonObject();
        if (ranked.get("per").equals("*")) {
            // "per=*": the records themselves, in stored order (an activity's sign-ins)
            items.put(String.valueOf(items.size()), record.deepCopy());
            return;
        }
        String[] per = ranked.get("per").split(",");
        String first = per[0].replaceFirst(":.*", "");
        if ((first.contains(".") ? ofNamed(record, first) : BackendServer.text(record, first)).isEmpty()) {
            // a record that names none by the first field (a sign-up that no one shared) is in no item
            return;
        }
        for (String field : per) {
            String[] name = field.split(":", 2);
            item.addProperty(name[name.length - 1], name[0].contains(".") ? ofNamed(record, name[0]) : BackendServer.text(record, name[0]));
        }
        String mine = BackendServer.text(profile, profile.has(first) ? first : "id");
        if (ranked.containsKey("self")) {
            item.addProperty(ranked.get("self"), !mine.isEmpty() && mine.equals(BackendServer.text(record, first)) ? "1" : "0");
        }
        String[] sum = ranked.getOrDefault("sum", "").split("/", 2);
        String amount = sum[0].isEmpty() ? "1" : BackendServer.text(record, sum[0]);
        BigDecimal more = new BigDecimal(amount.matches("-?\\d+(\\.\\d+)?") ? amount : "0");
        JsonObject have = items.computeIfAbsent(item.toString(), k -> item);
        String name = ranked.getOrDefault("count", "count");
        BigDecimal before = have.has(name) ? have.get(name).getAsBigDecimal() : BigDecimal.ZERO;
        have.addProperty(name, before.add(sum.length < 2 ? more : more.divide(new BigDecimal(sum[1]), 6, RoundingMode.HALF_UP)));
    }

    /** "signActivityId.title": the field after the dot of the record, of any table, whose id the record's field holds (its activity's title). */
    private String ofNamed(JsonObject record, String term) {
        String[] keyField = term.split("\\.", 2);
        return store.having("id", BackendServer.text(record, keyField[0])).stream().filter(r -> r.has(keyField[1]))
                .map(r -> BackendServer.text(r, keyField[1])).reduce((a, b) -> b).orElse("");
    }

    /** A ranking's items, highest count first, each count written plainly (51200 yuan: 5.12); records (per=*) as they are. */
    private static JsonArray ranking(java.util.Collection<JsonObject> items, String name) {
        String count = name == null ? "count" : name;
        List<JsonObject> sorted = new ArrayList<>(items);
        sorted.sort(Comparator.comparing((JsonObject item) -> item.has(count) ? item.get(count).getAsBigDecimal() : BigDecimal.ZERO).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject item : sorted) {
            list.add(item);
            if (!item.has(count)) {
                continue;
            }
            BigDecimal value = item.get(count).getAsBigDecimal().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
            item.addProperty(count, value.scale() < 0 ? value.setScale(0).toPlainString() : value.toPlainString());
        }
        return list;
    }

    /**
     * Whether the record holds a term of a count: "field=value", "field=from,to" (bounds), a field alone (the parameter of
     * its name), "field=*" (any value), "field=2|5|8" (one of those); an end bound that is a day or month holds all of it;
     * "storeId~targetCode": a record naming the record's storeId holds the parameter's value (the store's code, its
     * supervisor's or its branch's: a level's sums).
     */
    private boolean term(JsonObject record, String term, Map<String, String> params) {
        String[] named = term.split("~", 2);
        if (named.length == 2) {
            return store.naming(BackendServer.text(record, named[0]), bound(named[1], params));
        }
        String[] fieldParam = term.split("=", 2);
        if (fieldParam.length == 2 && fieldParam[1].matches("\\w+:[A-Za-z][^|:,]*(\\|\\w+:[A-Za-z][^|:,]*)*")) {
            // "cluesCheckScope=1:storeId|..": the parameter's value picks the term after it, none where no value is its (a company's check
            // scope 1, 门店: the user's store's records)
            String picked = Arrays.stream(fieldParam[1].split("\\|")).filter(p -> p.startsWith(params.getOrDefault(fieldParam[0], "") + ":"))
                    .findFirst().orElse(":");
            return term(record, picked.replaceFirst("^[^:]*:", ""), params);
        }
        String value = BackendServer.text(record, fieldParam[0]);
        String[] bounds = (fieldParam.length < 2 ? fieldParam[0] : fieldParam[1]).split(",", -1);
        // a parameter that holds both bounds (a week's dateValue "2026-12-14,2026-12-20") is the first as a start, the last as an end
        String from = bound(bounds[0], params).replaceFirst(",.*", ""), to = bound(bounds[bounds.length - 1], params).replaceFirst(".*,", "");
        return term.isEmpty() || bounds[0].equals("*") || (bounds.length < 2
                ? value.equals(bound(bounds[0], params)) || bounds[0].contains("|") && Arrays.asList(bounds[0].split("\\|")).contains(value)
                : !value.isEmpty() && value.compareTo(from) >= 0 && (to.isEmpty() || value.compareTo(to) <= 0 || value.startsWith(to)));
    }

    /**
     * A bound: the parameter of that name, a number as it is, for "24h" the time that many hours before now, for "0d" that day's start;
     * "{cluesCheckPeriod}d": the parameter's value in its place (a company's check period of 30 days), none where it has none.
     */
    private static String bound(String bound, Map<String, String> params) {
        String given = bound.matches("\\{\\w+}.*") ? params.getOrDefault(bound.replaceFirst("^\\{(\\w+)}.*", "$1"), "") : null;
        if (given != null) {
            return given.isEmpty() ? "" : bound(given + bound.replaceFirst("^\\{\\w+}", ""), params);
        }
        return bound.matches("\\d+") ? bound : bound.matches("\\d+d") ? LocalDate.now().minusDays(Long.parseLong(bound.replace("d", ""))).toString()
                : !bound.matches("\\d+h") ? params.getOrDefault(bound, "") : new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
                .format(new java.util.Date(System.currentTimeMillis() - Long.parseLong(bound.replace("h", "")) * 3600_000L));
    }

    /**
     * The path's records are the ISO weeks of last year, this one and the next (a date picker's years, on any day), each the row's
     * fields with "{year}" (the week's year), "{week}" (its number), "{monday}" and "{sunday}" (its first and last day) filled in.
     */
    void weeks(String path, JsonObject row) {
        int year = LocalDate.now().getYear();
        for (LocalDate monday = LocalDate.of(year - 1, 1, 4).with(DayOfWeek.MONDAY); monday.get(IsoFields.WEEK_BASED_YEAR) <= year + 1; monday = monday.plusWeeks(1)) {
            store.save(path, com.google.gson.JsonParser.parseString(row.toString().replace("{year}", String.valueOf(monday.get(IsoFields.WEEK_BASED_YEAR)))
                    .replace("{week}", String.valueOf(monday.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR))).replace("{monday}", monday.toString())
                    .replace("{sunday}", monday.plusDays(6).toString())).getAsJsonObject());
        }
    }

    /** The path answers its records grouped by day, given as "list?date=field" (see grouped). */
    void grouped(String path, String group) {
        grouped.put(path, group);
    }

    /**
     * The records as the path answers them: where the data file groups them ("list?date=punchInDate"),
     * one item per day of the field's time, newest day first, with that day ("date") and its records in
     * stored order ("list"); else as they are.
     */
    List<JsonObject> grouped(String path, List<JsonObject> records) {
        String group = grouped.get(path);
        if (group == null) {
            return records;
        }
        String list = group.replaceFirst("\\?.*", "");
        String[] dateField = group.replaceFirst("^[^?]*\\?", "").split("=", 2);
        Map<String, JsonObject> days = new java.util.TreeMap<>(Comparator.reverseOrder());
        for (JsonObject record : records) {
            String day = BackendServer.text(record, dateField[1]).replaceFirst(" .*", "");
            days.computeIfAbsent(day, d -> {
                JsonObject item = new JsonObject();
                item.addProperty(dateField[0], d);
                item.add(list, new JsonArray());
                return item;
            }).getAsJsonArray(list).add(record);
        }
        return new ArrayList<>(days.values());
    }
}

package lib.request.param;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Query parameters collected by a filter; toString gives them as one JSON object ("{}" when empty).
 */
public class QueryParams {

    private final Map<String, String> params = new LinkedHashMap<>();

    public QueryParams put(String key, String value) {
        params.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return new Gson().toJson(params);
    }
}

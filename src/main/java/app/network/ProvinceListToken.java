package app.network;

import com.albelio.cloudmp.model.resp.ProvinceEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type token for a list of provinces.
 */
public class ProvinceListToken extends TypeToken<List<ProvinceEntity>> {
    /**
     * Holds the repository alongside the type token; the generic list type is captured by the
     * subclass.
     */
    public final CloudApi repository;

    public ProvinceListToken(CloudApi repository) {

        this.repository = repository;
    }
}

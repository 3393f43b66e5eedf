package app.config;

import com.albelio.cloudmp.model.resp.PageLayoutEntity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Binds the generic parameter of TypeToken to a list of PageLayoutEntity; it has no body of its own.
 */
public final class PageLayoutList extends TypeToken<List<PageLayoutEntity>> {
}

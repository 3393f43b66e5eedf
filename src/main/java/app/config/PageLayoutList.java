package app.config;

import com.albelio.cloudmp.model.resp.PageLayoutEntity;

import e.i.b.c.a_2;

import java.util.List;

/**
 * Binds the generic parameter of a_2 to a list of PageLayoutEntity; it has no body of its own.
 */
public final class PageLayoutList extends a_2<List<PageLayoutEntity>> {
}

// Stand-in for IndexableRecyclerView (me.yokeyword:indexablerecyclerview) IndexableHeaderAdapter.
package me.yokeyword.indexablerv;

import java.util.List;

/** A section shown above the indexed data; index is its entry in the index bar, indexTitle its title row (none when null). */
public abstract class IndexableHeaderAdapter<T> extends AbstractHeaderFooterAdapter<T> {

    public IndexableHeaderAdapter(String index, String indexTitle, List<T> datas) {
        super(index, indexTitle, datas);
    }
}

package app.main.core.common;

import app.model.BottomSpaceDecoration;

/**
 * A space of the given dp below each row of a list, the same as BottomSpaceDecoration.
 */
public class SpaceItemDecoration extends BottomSpaceDecoration {

    public SpaceItemDecoration(int bottom) {
        super(bottom);
    }
}

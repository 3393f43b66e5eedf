package com.albelio.cloudmp;

import com.bumptech.glide.request.target.ViewTarget;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part for Glide (robolectric.properties): on a device the Application's onCreate sets
 * Glide's tag id once a process, while Robolectric creates the Application again for each test in
 * the same class loader, where Glide refuses a second setTagId. The id is set each time.
 */
@Implements(ViewTarget.class)
public class ShadowViewTarget {

    @Implementation
    protected static void setTagId(int tagId) {
        ReflectionHelpers.setStaticField(ViewTarget.class, "tagId", tagId);
    }
}

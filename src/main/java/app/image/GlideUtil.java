/*
 * Builds image request managers bound to the application rather than to an activity or fragment,
 * so a screen's lifecycle does not pause or clear their requests. Each call builds a new manager
 * from the application context.
 */
package app.image;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Collections;
import java.util.Set;

/**
 * Entry to {@link ImageRequestManager}: requests tied to the application, which is started for
 * as long as the app runs.
 */
public final class GlideUtil {

    public static ImageRequestManager with(Context context) {
        Context app = context.getApplicationContext();
        return new ImageRequestManager(Glide.get(app), new ApplicationLifecycle(), new EmptyTreeNode(), app);
    }

    public static ImageRequestManager getGlide(Context context) {
        return with(context);
    }

    /**
     * Starts each listener at once as soon as it registers and never stops it; removing a listener
     * does nothing.
     */
    public static final class ApplicationLifecycle implements Lifecycle {
        @Override
        public void addListener(@NonNull LifecycleListener listener) {
            listener.onStart();
        }

        @Override
        public void removeListener(@NonNull LifecycleListener listener) {
        }
    }

    /**
     * Reports no child request managers, so operations over the tree reach only this manager.
     */
    public static final class EmptyTreeNode implements RequestManagerTreeNode {
        @NonNull
        @Override
        public Set<RequestManager> getDescendants() {
            return Collections.emptySet();
        }
    }
}

// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh) DefaultRefreshFooterCreator.
package com.scwang.smartrefresh.layout.listener;

import android.content.Context;
import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface DefaultRefreshFooterCreator {
    @NonNull
    RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout);
}

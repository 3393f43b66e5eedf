// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh) DefaultRefreshHeaderCreator.
package com.scwang.smartrefresh.layout.listener;

import android.content.Context;
import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface DefaultRefreshHeaderCreator {
    @NonNull
    RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout);
}

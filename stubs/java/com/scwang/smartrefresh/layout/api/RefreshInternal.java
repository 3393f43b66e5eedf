// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh) RefreshInternal.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.listener.OnStateChangedListener;

public interface RefreshInternal extends OnStateChangedListener {
    @NonNull
    View getView();

    void setPrimaryColors(@ColorInt int... colors);

    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);
}

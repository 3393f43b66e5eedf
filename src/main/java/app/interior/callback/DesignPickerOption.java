package app.interior.callback;

import com.albelio.cloudmp.ui.interior.InteriorDiffDesignDetailFragment;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 探店 - 详情 - tab选项
 */
public class DesignPickerOption implements CustomTabEntity {
    public final InteriorDiffDesignDetailFragment fragment;
    public final String text;

    public DesignPickerOption(InteriorDiffDesignDetailFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public String b() {
        return text;
    }

    @Override
    public int a() {
        return 0;
    }

    @Override
    public int c() {
        return 0;
    }
}

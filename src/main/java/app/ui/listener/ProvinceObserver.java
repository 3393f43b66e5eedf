package app.ui.listener;

import com.albelio.cloudmp.model.resp.ProvinceEntity;
import com.albelio.cloudmp.ui.MainActivity;

import app.model.SpHelper;
import app.network.DefaultResultCallback;
import e.d.a.b.l_2;

import java.util.List;

public class ProvinceObserver extends DefaultResultCallback<List<ProvinceEntity>> {

    public final MainActivity activity;

    public ProvinceObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<ProvinceEntity> provinces) {
        String guideName = l_2.a(provinces);
        SpHelper.setAddressJson(guideName);
    }
}

/*
 * Handles uploaded image URLs for the draft order form in one of two modes chosen at construction.
 * In screenshot mode the first URL replaces the shown screenshot. Otherwise every URL is appended
 * to the picture grid, and the draft's picture field is rebuilt from the whole grid.
 */
package app.order.callback;

import android.view.View;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.order.OrderDraftCreateFragment;

import app.network.DefaultResultCallback;
import app.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class OrderDraftPicturesCallback extends DefaultResultCallback<List<String>> {
    public final OrderDraftCreateFragment fragment;
    public final boolean isScreenshot;

    public OrderDraftPicturesCallback(OrderDraftCreateFragment fragment, boolean isScreenshot) {
        this.fragment = fragment;
        this.isScreenshot = isScreenshot;
    }

    @Override
    public void onNext(List<String> strings) {
       if(isScreenshot){
           ImageLoader.load(OrderDraftCreateFragment.getUploadedScreenshotImage(fragment),strings.get(0), R.drawable.icon_default, R.drawable.icon_default, OrderDraftCreateFragment.getImageOptions(fragment));
           OrderDraftCreateFragment.getScreenshotContainer(fragment).setVisibility(View.VISIBLE);
           //赋值
           OrderDraftCreateFragment.getDraftEntity(fragment).setScreenshots(strings.get(0));
       }else{
           // New URLs go after the grid's current data, and the combined list is set back, so
           // pictures build up across uploads.
           ArrayList<String> pics = OrderDraftCreateFragment.getPicturesView(fragment).getData();
           pics.addAll(strings);
           OrderDraftCreateFragment.getPicturesView(fragment).setData(pics);
           //赋值
           StringBuilder stringBuilder = new StringBuilder();
           for (String pic : pics) {
               stringBuilder.append(pic).append(",");
           }
           // Joins every picture with commas, not just the new ones, and drops the trailing comma:
           // a and b plus an upload of c gives "a,b,c". An empty grid stores null rather than an
           // empty string.
           if(stringBuilder.length()>0){
               OrderDraftCreateFragment.getDraftEntity(fragment).setDecOrderPics(stringBuilder.substring(0,stringBuilder.length()-1));
           }else{
               OrderDraftCreateFragment.getDraftEntity(fragment).setDecOrderPics(null);
           }
       }
    }
}

/*
 * Helpers for TextView appearance: they enlarge text when the stored font-size setting is 2, and
 * they set text colour, text and compound drawables. A colour of -1 leaves the colour unchanged,
 * and an icon of -1 clears the drawables in the right-icon helpers. Every drawable helper replaces
 * all four compound drawables at once.
 */
package app.image;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.SpHelper;

import com.albelio.cloudmp.R;

import com.blankj.utilcode.util.Utils;

public class TextViewUtils {

    /**
     * Runs only when the font-size setting is 2. Views that are not TextViews are skipped, and
     * TextView.setTextSize treats the number as sp.
     */
    public static void  setTextSizeAll(int sizeWhenBig  , View ... views){
        if(SpHelper.getFontSize()!=2){
            //非大字号
            return;
        }
        if(views.length<=0){
            //没有控件, 不需要操作
            return;
        }
        for(View view : views){
            if(view instanceof TextView){
                ((TextView) view).setTextSize(sizeWhenBig);
            }
        }
    }

    /**
     * Looks up each id under rootView; an id that is not found, or that is not a TextView, is
     * skipped.
     */
    public static void setTextSizeByIds(View rootView, int sizeWhenBig, int... ids) {
        if(SpHelper.getFontSize()!=2){
            //非大字号
            return;
        }
        if (rootView == null || ids.length <= 0) {
            return;
        }
        for (int id : ids) {
            View view = rootView.findViewById(id);
            if (view instanceof TextView) {
                ((TextView) view).setTextSize(sizeWhenBig);
            }
        }
    }



    /**
     * 右侧的标记
     */
    public static void showDefaultRightIcon(TextView view){
        if(view==null){
            return;
        }
        Drawable mDrawable = ContextCompat.getDrawable(Utils.getApp(), R.mipmap.icon_next);
        // Bounds are set to the drawable's minimum size because setCompoundDrawables uses the
        // bounds as given.
        mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(),
                mDrawable.getMinimumHeight());
        view.setCompoundDrawables(null, null, mDrawable, null);
    }



    /**
     * Also removes every compound drawable, whether or not the colour changes.
     */
    public static void setTextColor(TextView pView, int pResColor) {
        if(pView==null){
            return;
        }
        if(pResColor!=-1){
            pView.setTextColor(ContextCompat.getColor(Utils.getApp(), pResColor));
        }
        pView.setCompoundDrawables(null, null, null, null);
    }

    /**
     * With pResIcon -1 the drawables are cleared; any other id becomes the only drawable, on the
     * right.
     */
    public static void setTextColorAndRightIcon(TextView view, int pResIcon, int pResColor) {
        if(view==null){
            return;
        }
        if(pResColor!=-1){
            view.setTextColor(ContextCompat.getColor(Utils.getApp(), pResColor));
        }
        if(pResIcon!=-1 ){
            Drawable mDrawable = ContextCompat.getDrawable(Utils.getApp(), pResIcon);
            mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(),
                    mDrawable.getMinimumHeight());
            view.setCompoundDrawables(null, null, mDrawable, null);
        }else{
            view.setCompoundDrawables(null, null, null, null);
        }

    }

    /**
     * Passes -1 as the colour, so only the text and icon change.
     */
    public static void setTextAndRightIcon(TextView pView, String pText, int pResIcon){
        setTextWithColorAndIcon(pView, pText, pResIcon, -1);
    }

    /**
     * Applies the colour and icon rules of setTextColorAndRightIcon, with the text set in between.
     */
    public static void setTextWithColorAndIcon(TextView view,String pText, int pResIcon, int pResColor) {
        if(view==null){
            return;
        }
        if(pResColor!=-1){
            view.setTextColor(ContextCompat.getColor(Utils.getApp(), pResColor));
        }
        view.setText(pText);
        if(pResIcon!=-1){
            Drawable mDrawable = ContextCompat.getDrawable(Utils.getApp(), pResIcon);
            mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(),
                    mDrawable.getMinimumHeight());
            view.setCompoundDrawables(null, null, mDrawable, null);
        }else{
            view.setCompoundDrawables(null, null, null, null);
        }

    }

    public static void clearDrawables(TextView view){
        if(view==null){
            return;
        }
        view.setCompoundDrawables(null, null, null, null);
    }

    /**
     * Passes -1 to keep the current colour; a resId of -1 clears the drawables.
     */
    public static void setRightDrawable(TextView view , int resId){
        setTextColorAndRightIcon(view, resId, -1);
    }

    /**
     * pResIcon must be a real drawable id here. The icon becomes the only compound drawable, so
     * any right-hand icon is removed.
     */
    public static void setLeftDrawable(TextView pView,  int pResIcon, int pResColor) {
        if(pView==null){
            return;
        }
        if(pResColor!=-1){
            pView.setTextColor(ContextCompat.getColor(Utils.getApp(), pResColor));
        }
        Drawable mDrawable = ContextCompat.getDrawable(Utils.getApp(), pResIcon);
        mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(),
                mDrawable.getMinimumHeight());//必须要设置bound才显示出来
        pView.setCompoundDrawables(mDrawable, null, null, null);//左侧的资源
    }


}

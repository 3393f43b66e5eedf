/*
 * Tests two screens reached after signing in: the city picker, fed by area records put on the
 * server, and the screenshot editor opened from the feedback form. The picker test searches by
 * pinyin, counts the list rows and reads back the result Intent the picker finishes with. The
 * editor test writes a blank PNG, routes to the feedback form with its path, draws with hand-made
 * touch events and expects the form back with the picture attached.
 */
package com.albelio.cloudmp.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.albelio.cloudmp.Device;
import com.albelio.cloudmp.ui.RouterActivity;
import com.albelio.cloudmp.ui.city.PickCityActivity;
import com.albelio.cloudmp.ui.snapshot.SnapShotEditActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;

import server.BackendServer;

/** The city picker and the screenshot editor of the feedback form. */
@RunWith(RobolectricTestRunner.class)
public class CityAndSnapshotTest {

    @Test
    public void pickedCityIsReturnedWithItsCode() throws Exception {
        BackendServer server = CoreTestSupport.server();
        String[][] cities = {{"310100", "上海市", "shanghai"}, {"320100", "南京市", "nanjing"}, {"500100", "重庆市", "chongqing"}};
        // Each row is an areaCode, a name and a pinyin, put on the server before signing in so the
        // picker has them to list.
        for (String[] c : cities) {
            JsonObject city = new JsonObject();
            city.addProperty("areaCode", c[0]);
            city.addProperty("areaName", c[1]);
            city.addProperty("pinyin", c[2]);
            server.put("system-center/api/open/area", city);
        }
        Device device = CoreTestSupport.signIn(server);
        device.start(new Intent(RuntimeEnvironment.getApplication(), PickCityActivity.class));
        assertTrue(device.screen(), device.shows("城市选择"));
        assertTrue(device.screen(), device.shows("南京市"));

        // a name with a polyphone is read in context: 重庆 as chongqing
        device.type("#content", "chongqingshi");
        // Counting adapter items proves the list holds that city alone, which shows() cannot.
        assertEquals(device.screen(), 1, ((android.support.v7.widget.RecyclerView) device.find("#rv")).getAdapter().getItemCount());
        assertTrue(device.screen(), device.shows("重庆市"));

        // a search by the start of a name's pinyin lists the city whose pinyin begins with it
        device.type("#content", "nan");
        assertEquals(device.screen(), 1, ((android.support.v7.widget.RecyclerView) device.find("#rv")).getAdapter().getItemCount());
        assertTrue(device.screen(), device.shows("南京市"));

        // a search by the name's full pinyin lists that city alone, and it is picked from there
        device.type("#content", "nanjingshi");
        assertEquals(device.screen(), 1, ((android.support.v7.widget.RecyclerView) device.find("#rv")).getAdapter().getItemCount());
        // The activity is kept before the tap because the picker finishes on it and may no longer
        // be the one in front.
        Activity picker = device.activity();
        device.tap("南京市");
        assertTrue(picker.isFinishing());
        // The result carries the tapped row's name and its areaCode as id: 南京市 with 320100 from
        // the seeded rows.
        Intent result = Shadows.shadowOf(picker).getResultIntent();
        assertEquals("南京市", result.getStringExtra("name"));
        assertEquals("320100", result.getStringExtra("id"));
    }

    @Test
    public void editedScreenshotIsUploadedWithTheFeedback() throws Exception {
        BackendServer server = CoreTestSupport.server();
        Device device = CoreTestSupport.signIn(server);
        File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // A blank 360 by 640 PNG at full quality serves as the screenshot file.
            Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // param1 names the fragment and param2 gives the picture's path; the next assertion shows
        // the route opens the editor before the form.
        device.start(new Intent(RuntimeEnvironment.getApplication(), RouterActivity.class)
                .putExtra("param1", "FeedBackAddFragment").putExtra("param2", shot.getPath()));
        assertTrue(device.screen(), device.activity() instanceof SnapShotEditActivity);

        View paint = device.find("#paintView");
        long now = SystemClock.uptimeMillis();
        // One stroke from (20,20) to (120,160), which the tap on "撤销" then takes back.
        paint.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        paint.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 120, 160, 0));
        paint.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, 120, 160, 0));
        device.tap("撤销");
        device.tap("马赛克");
        // A second drag from (30,30) to (90,90), drawn after tapping "马赛克".
        paint.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_DOWN, 30, 30, 0));
        paint.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, 90, 90, 0));
        device.tap("完成");
        // The wait gives the save and upload time to finish before the form is checked.
        device.settle(1500);

        assertTrue(device.screen(), device.activity() instanceof RouterActivity);
        assertTrue(device.screen(), device.shows("意见反馈"));
        // The edited picture is uploaded: the form then offers to edit or remove it.
        assertTrue(device.screen(), device.shows("#tv_edit_snapshot"));
    }
}

/*
 * Starts the main device activity under Robolectric with two devices in its intent, then checks
 * the device count, the three pager pages, their fragment classes and the title strip.
 */
package com.welrerio.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.PagerTitleStrip;
import androidx.viewpager.widget.ViewPager;

import com.illume.wifi.R;
import com.welrerio.wifi.Device.BaseDeviceInfo;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityCMDMainTest {

    /**
     * Builds the launch intent with two online-local devices of the given type that differ only in
     * address and name.
     */
    static Intent intentWithTwoDevices(Class<?> activity, int type) {
        ArrayList<BaseDeviceInfo> devices = new ArrayList<>();
        devices.add(new BaseDeviceInfo("A0B1C2D3E4F5", "Desk", type, 0, BaseDeviceInfo.ConnectionStatus.OnLineLocal));
        devices.add(new BaseDeviceInfo("A0B1C2D3E4F6", "Shelf", type, 0, BaseDeviceInfo.ConnectionStatus.OnLineLocal));
        return new Intent(RuntimeEnvironment.getApplication(), activity).putExtra(ActivityCMDBase.EXTRA_DEVICES, devices);
    }

    @Test
    public void startsWithTwoDevicesAndHoldsThreePages() {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // pager and its fragments exist before the checks.
        ActivityCMDMain main = Robolectric.buildActivity(ActivityCMDMain.class, intentWithTwoDevices(ActivityCMDMain.class, 7)).setup().get();
        assertEquals(2, main.getDevices().size());
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(main.getString(R.string.page_fish), pager.getAdapter().getPageTitle(2));
        Class<?>[] pages = {FragmentCamera.class, FragmentMusic2.class, RgbwFishFragment.class};
        for (int i = 0; i < pages.length; i++) {
            pager.setCurrentItem(i, false);
            // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so
            // this tag finds the fragment at position i.
            assertTrue(pages[i].isInstance(main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + i)));
        }
        // Two pages away, the camera page keeps its view; the title strip names the page shown.
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":0").getView());
        // The loop leaves position 2 on screen, and child 1 of a PagerTitleStrip is its middle
        // text, which holds the current page's title.
        assertEquals(main.getString(R.string.page_fish), ((TextView) ((PagerTitleStrip) pager.getChildAt(0)).getChildAt(1)).getText().toString());
    }
}

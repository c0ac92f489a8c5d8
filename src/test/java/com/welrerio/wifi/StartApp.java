package com.welrerio.wifi;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cloudstub.CloudStub;

import com.illume.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Starts the app in its host, Robolectric: the launcher with two devices, against the cloud
 * stand-in; prints the page titles and the texts of each page as it is shown. Run it with
 * `mvn -B test -Dtest=StartApp` (it is not one of the tests).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        CloudStub.start();
        // As a user who has granted what the pages ask for.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE");
        ActivityCMDMain main = Robolectric.buildActivity(ActivityCMDMain.class,
                ActivityCMDMainTest.intentWithTwoDevices(ActivityCMDMain.class, 7)).setup().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            System.out.println("== page " + i + ": " + pager.getAdapter().getPageTitle(i));
            printTexts(main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + i).getView(), "  ");
        }
    }

    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}

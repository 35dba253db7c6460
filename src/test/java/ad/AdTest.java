/*
 * Robolectric tests of the ad glue, each built directly on AdManager.Holder.instance. They check
 * three things: AdCustomController's privacy switches against a stored flag, how SplashSdkCallback
 * hands init results to its listener, and how AdViewBinder fills, recycles and wires a feed-ad
 * row.
 */
package ad;

import static flc.ast.Ui.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import flc.ast.Ui;
import juchen.pptsheji.zhizuo.R;
import stark.common.core.appconfig.AppConfigManager;

@RunWith(RobolectricTestRunner.class)
public class AdTest {

    @Test
    public void privacySwitchesFollowThePermissionFlag() {
        AdCustomController controller = new AdCustomController(AdManager.Holder.instance, AppConfigManager.getInstance());
        for (boolean enabled : new boolean[]{true, false}) {
            // The flag is written before the six getters are called, so all six are read after the
            // change and must match it, first true and then false.
            SPUtils.getInstance().put("permission_enabled", enabled);
            for (boolean allowed : new boolean[]{controller.isCanUseLocation(), controller.isCanUsePhoneState(), controller.isCanUseWifiState(),
                    controller.isCanUseWriteExternal(), controller.isCanUseAndroidId(), controller.alist()}) {
                assertEquals(enabled, allowed);
            }
        }
    }

    @Test
    public void initResultReachesTheCallbackOnTheMainThread() throws Exception {
        // Filled in pairs of value then thread: entries 0 and 1 come from success() and entry 2
        // from fail().
        List<Object> results = new ArrayList<>();
        SplashSdkCallback callback = new SplashSdkCallback(AdManager.Holder.instance, success -> {
            results.add(success);
            results.add(Thread.currentThread());
        });
        Thread sdk = new Thread(() -> {
            callback.success();
            callback.fail(4000, "no");
        });
        sdk.start();
        sdk.join();
        // Still empty after join, so the callback did not run the listener on the calling thread.
        // It queued the call on the main looper, and the call runs only when idle() drains it.
        assertTrue(results.isEmpty());
        Ui.idle();
        assertEquals(true, results.get(0));
        assertSame(Looper.getMainLooper().getThread(), results.get(1));
        // fail arrives as false and after the success value, so the posting keeps call order.
        assertEquals(false, results.get(2));
    }

    private final List<String> events = new ArrayList<>();
    /**
     * Records each interaction with the view's id, so the test checks both which callback ran and
     * in what order.
     */
    private final TTNativeAd.AdInteractionListener listener = new TTNativeAd.AdInteractionListener() {
        @Override
        public void onAdClicked(View view, TTNativeAd ad) {
            events.add("click " + view.getId());
        }

        @Override
        public void onAdCreativeClick(View view, TTNativeAd ad) {
            events.add("creative " + view.getId());
        }
    };

    private static String label(View row) {
        Button button = row.findViewById(R.id.btn_listitem_creative);
        // Returns null when the creative button is hidden, so a hidden button cannot be mistaken
        // for one with empty text.
        return button.getVisibility() == View.VISIBLE ? button.getText().toString() : null;
    }

    @Test
    public void feedAdRowBindsAndRegistersItsViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout list = new FrameLayout(activity);
        // With convertView null a new row is built and bound. With 4 and empty button text the
        // label falls back to 立即下载, and with the last argument true the dislike icon shows.
        View row = AdViewBinder.getAdView(list, null, new TTFeedAd("标题", "描述", "来源", null, "", 4, true), activity, listener);
        assertEquals("标题", ((TextView) row.findViewById(R.id.tv_listitem_ad_title)).getText().toString());
        assertEquals("描述", ((TextView) row.findViewById(R.id.tv_listitem_ad_desc)).getText().toString());
        assertEquals("来源", ((TextView) row.findViewById(R.id.tv_listitem_ad_source)).getText().toString());
        assertEquals("立即下载", label(row));
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_listitem_dislike).getVisibility());
        click(row.findViewById(R.id.tv_listitem_ad_title));
        click(row.findViewById(R.id.btn_listitem_creative));
        // A title tap reaches onAdClicked and a button tap reaches onAdCreativeClick, in that
        // order.
        assertEquals(List.of("click " + R.id.tv_listitem_ad_title, "creative " + R.id.btn_listitem_creative), events);
        click(row.findViewById(R.id.iv_listitem_dislike));
        assertTrue(Ui.dialog().isShowing());

        // Passing the row back returns the same view rebound, so every field is reset: a null
        // source becomes empty text, and false hides the dislike icon.
        assertSame(row, AdViewBinder.getAdView(list, row, new TTFeedAd("二", "", null, null, "打开", 3, false), activity, listener));
        assertEquals("打开", label(row));
        assertEquals("", ((TextView) row.findViewById(R.id.tv_listitem_ad_source)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.iv_listitem_dislike).getVisibility());
        // Label cases: 3 keeps the given 打开, 2 with empty text gives 查看详情, 5 gives 立即拨打 even over
        // 打开, and 1 hides the button and shows a toast.
        AdViewBinder.getAdView(list, row, new TTFeedAd("三", "", "", null, "", 2, false), activity, listener);
        assertEquals("查看详情", label(row));
        AdViewBinder.getAdView(list, row, new TTFeedAd("四", "", "", null, "打开", 5, false), activity, listener);
        assertEquals("立即拨打", label(row));
        AdViewBinder.getAdView(list, row, new TTFeedAd("五", "", "", null, "打开", 1, false), activity, listener);
        assertNull(label(row));
        assertEquals("交互类型异常", ShadowToast.getTextOfLatestToast());
    }
}

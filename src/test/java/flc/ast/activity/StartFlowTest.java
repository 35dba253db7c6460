package flc.ast.activity;

import static flc.ast.Ui.click;
import static flc.ast.Ui.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import ad.AdManager;
import flc.ast.Ui;
import flc.ast.bean.ScanBean;
import juchen.pptsheji.zhizuo.R;
import scandata.ScanDataManager;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /**
     * Read when the test instance is created, before the test body can change it. JUnit makes a
     * new instance for each test, so tearDown always restores the config the app came with.
     */
    private final AdManager.AdConfig configured = AdManager.Holder.instance.adConfig;

    @After
    public void tearDown() {
        AdManager.Holder.instance.adConfig = configured;
        // testMode is not saved but always set back to false, so a test that turns it on cannot
        // leak into the next one.
        AdManager.Holder.instance.testMode = false;
    }

    private static SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Ui.idle();
        return splash;
    }

    private static ViewGroup container(SplashActivity splash) {
        // Assumes the content view's first child is the splash layout, whose own children are the
        // ad views that the tests look at and count.
        return (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void assertHomeOpened(SplashActivity splash) {
        assertEquals(HomeActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashShowsFullScreenThenHome() {
        SplashActivity splash = launch();
        TextView ad = (TextView) container(splash).getChildAt(0);
        assertEquals("广告", ad.getText().toString());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, ad.getLayoutParams().height);
        assertEquals(null, next(splash));
        click(ad);
        assertHomeOpened(splash);
    }

    @Test
    public void noAppIdOpensHomeAtOnce() {
        // The test expects an empty first value to skip the ad entirely: the container stays empty
        // and home opens without any tap.
        AdManager.Holder.instance.adConfig = new AdManager.AdConfig("", "splash", "", 3500);
        SplashActivity splash = launch();
        assertEquals(0, container(splash).getChildCount());
        assertHomeOpened(splash);
    }

    @Test
    public void emptySplashIdReportsErrorAndTestModeReplacesIt() {
        AdManager.Holder.instance.adConfig = new AdManager.AdConfig("app", "", "", 3500);
        SplashActivity splash = launch();
        assertEquals("splash status: error", ShadowLog.getLogsForTag("SplashAdLoader").get(0).msg);
        assertHomeOpened(splash);

        // Second launch in the same test: the second value is still empty, yet with testMode on
        // and a third value given, the test expects a splash view in the container again.
        AdManager.Holder.instance.adConfig = new AdManager.AdConfig("app", "", "lowest", 3500);
        AdManager.Holder.instance.testMode = true;
        assertEquals(1, container(launch()).getChildCount());
    }

    @Test
    public void homeScansOpensFilesAndMakesAFolder() {
        ScanDataManager.getInstance().delAll();
        // The camera permission is granted before HomeActivity starts; the test then expects the
        // scan tap to open FileCameraActivity directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.tvScan);
        assertEquals(FileCameraActivity.class.getName(), next(home).getComponent().getClassName());
        click(home, R.id.tvFiles);
        // The default of -1 makes a missing extra fail the check, because the files screen must
        // get a long data extra of 0.
        assertEquals(0, next(home).getLongExtra("data", -1));

        click(home, R.id.tvNewFolder);
        ((EditText) Ui.dialog().findViewById(R.id.etName)).setText("合同");
        click(Ui.dialog(), R.id.tvConfirm);
        // get(0) relies on delAll above, which leaves the new folder as the only collected item.
        ScanBean folder = ScanDataManager.getInstance().getCollectList().get(0);
        assertEquals("folder", folder.getType());
        assertEquals("合同", folder.getName());
        assertEquals(0, folder.getParentFolder());
    }
}

/*
 * Answers the ad SDK's privacy questions from the app's own configuration. Every permission-style
 * check here returns the single AppConfigManager.isPermissionEnabled() value, so one setting
 * grants or withholds location, phone state, Wi-Fi state, external write, Android ID and the alist
 * check together. The mediation privacy config is left to the base class.
 */
package ad;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;

import stark.common.core.appconfig.AppConfigManager;

public class AdCustomController extends TTCustomController {

    /**
     * Only the configuration is stored; every check below reads it on each call, so a change to
     * the setting applies to the next SDK query.
     */
    public AdCustomController(AdManager adManager, AppConfigManager appConfig) {
        this.appConfig = appConfig;
    }

    public final AppConfigManager appConfig;

    /**
     * 是否允许sdk主动使用地理位置信息
     *
     * @return true可以获取，false禁止获取
     */
    @Override
    public boolean isCanUseLocation() {
        return appConfig.isPermissionEnabled();
    }

    /**
     * 是否允许sdk主动使用手机硬件参数，如：imei
     *
     * @return true可以使用，false禁止使用
     */
    @Override
    public boolean isCanUsePhoneState() {
        return appConfig.isPermissionEnabled();
    }

    /**
     * 是否允许sdk主动使用ACCESS_WIFI_STATE权限
     *
     * @return true可以使用，false禁止使用
     */
    @Override
    public boolean isCanUseWifiState() {
        return appConfig.isPermissionEnabled();
    }

    /**
     * 是否允许sdk主动使用WRITE_EXTERNAL_STORAGE权限
     *
     * @return true可以使用，false禁止使用
     */
    @Override
    public boolean isCanUseWriteExternal() {
        return appConfig.isPermissionEnabled();
    }

    /**
     * 是否允许sdk主动使用设备的android_id
     *
     * @return true可以使用，false禁止使用
     */
    @Override
    public boolean isCanUseAndroidId() {
        return appConfig.isPermissionEnabled();
    }

    /**
     * Follows the same single permission switch as the other checks.
     */
    @Override
    public boolean alist() {
        return appConfig.isPermissionEnabled();
    }

    /**
     * mediate adapter配置信息
     *
     * @return IMediationPrivacyConfig
     */
    @Nullable
    @Override
    public IMediationPrivacyConfig getMediationPrivacyConfig() {
        // Keeps the base class's mediation adapter privacy config unchanged.
        return super.getMediationPrivacyConfig();
    }

}

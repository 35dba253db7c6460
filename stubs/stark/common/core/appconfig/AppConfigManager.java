// Stand-in for the maker's framework class (not served by any registry), written from its callers:
// the app config's permission flag is a local setting, off unless set.
package stark.common.core.appconfig;

import com.blankj.utilcode.util.SPUtils;

public class AppConfigManager {

    private static final AppConfigManager INSTANCE = new AppConfigManager();

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }

    public boolean isPermissionEnabled() {
        return SPUtils.getInstance().getBoolean("permission_enabled", false);
    }
}

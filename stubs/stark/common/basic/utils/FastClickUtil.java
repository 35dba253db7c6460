// Stand-in for the maker's framework class (not served by any registry), written from its callers.
package stark.common.basic.utils;

import android.os.SystemClock;

public class FastClickUtil {

    private static final long INTERVAL = 500;
    private static long sLastClick = -INTERVAL;

    /**
     * true for a click that comes within INTERVAL ms after the last one let through; that click is
     * dropped. A clock that went back (a new process) lets the click through.
     */
    public static boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        if (now >= sLastClick && now - sLastClick < INTERVAL) {
            return true;
        }
        sLastClick = now;
        return false;
    }
}

// Stand-in for the maker's framework class (not served by any registry), written from its callers.
package stark.common.core.splash;

public class SplashAdHelper {

    public interface Callback {
        void onAdFinished();
    }
}

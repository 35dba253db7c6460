/*
 * Declares the callback that is told whether the ad SDK started.
 */
package adinit;

/**
 * Where the ad SDK's init result is handed to.
 */
public class AdInitHelper {

    public interface InitCallback {
        void onInitResult(boolean success);
    }
}

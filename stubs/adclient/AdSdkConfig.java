// Stand-in for the ad SDK's flag store.
package adclient;

import java.util.concurrent.ConcurrentHashMap;

public final class AdSdkConfig {
    public static final AdSdkConfig instance = new AdSdkConfig();
    public final Settings settings = new Settings();

    public static final class Settings {
        public final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

        public Object a(String key) {
            return values.get(key);
        }
    }
}

// Stand-in for the ad SDK's ad request.
package ads;

import config.Config;

public final class ResultCallback {
    public final Config config;

    public ResultCallback(Config config) {
        this.config = config;
    }
}

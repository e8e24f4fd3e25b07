// Stand-in for the ad SDK's request configuration.
package config;

public final class Config {
    public final int value;

    public Config(int value) {
        this.value = value;
    }
}

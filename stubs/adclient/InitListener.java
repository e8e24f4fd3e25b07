// Stand-in for the ad SDK's initialisation listener.
package adclient;

public interface InitListener {
    void onInitializationComplete();
}

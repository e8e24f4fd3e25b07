// Stand-in for the ad SDK's load error.
package ads;

public final class LoadError {
    public final String message;

    public LoadError(String message) {
        this.message = message;
    }
}

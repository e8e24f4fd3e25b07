// Stand-in for the image library's precondition check.
package checks;

public final class NullCheck {
    public static <T> T requireNonNull(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
}

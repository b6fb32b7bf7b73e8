package o.k0;

public final class b {
    /**
     * The text parsed as a long, or the default when it doesn't parse.
     */
    public static long a(String text, Long defaultValue) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}

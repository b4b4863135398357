// Stand-in for the Kotlin runtime's parameter null checks.
package intrinsics;

public class ParameterChecks {
    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }
}

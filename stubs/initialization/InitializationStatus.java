// Stand-in for the Google Mobile Ads initialisation status value.
package initialization;

public class InitializationStatus {
}

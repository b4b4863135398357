// Stand-in for the Google Mobile Ads initialisation listener.
package initialization;

public interface InitializationListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}

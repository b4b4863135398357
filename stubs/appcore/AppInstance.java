// Stand-in for the Firebase app handle: only its two data-collection flags.
package appcore;

public class AppInstance {
    private final boolean hasDataCollectionSetting;
    private final boolean dataCollectionDefaultEnabled;

    public AppInstance(boolean hasDataCollectionSetting, boolean dataCollectionDefaultEnabled) {
        this.hasDataCollectionSetting = hasDataCollectionSetting;
        this.dataCollectionDefaultEnabled = dataCollectionDefaultEnabled;
    }

    public boolean hasDataCollectionSetting() {
        return hasDataCollectionSetting;
    }

    public boolean isDataCollectionDefaultEnabled() {
        return dataCollectionDefaultEnabled;
    }
}

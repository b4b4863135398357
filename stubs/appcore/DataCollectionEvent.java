// Stand-in for the Firebase event sent when the data-collection setting changes.
package appcore;

public class DataCollectionEvent {
}

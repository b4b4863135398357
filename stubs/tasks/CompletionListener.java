// Stand-in for the Google Play services task completion listener.
package tasks;

public interface CompletionListener {
    void onComplete(Task task);
}

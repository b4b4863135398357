// Stand-in for a Google Play services task: here always finished, holding its outcome.
package tasks;

public class Task {
    private final boolean successful;
    private final Object result;

    public Task(boolean successful, Object result) {
        this.successful = successful;
        this.result = result;
    }

    /** Calls the listener with this finished task. */
    public Task c(CompletionListener listener) {
        listener.onComplete(this);
        return this;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public Object getResult() {
        return result;
    }
}

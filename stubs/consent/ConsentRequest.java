// Stand-in for the user-consent SDK's request parameters.
package consent;

public class ConsentRequest {
    public static class Builder {
        public ConsentRequest build() {
            return new ConsentRequest();
        }
    }
}

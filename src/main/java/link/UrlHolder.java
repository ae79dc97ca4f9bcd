package link;

/** A web address that ViewModelConsumer kind 3 opens in the browser. */
public final class UrlHolder {
    /**
     * Kept as given; this class neither checks nor parses it.
     */
    public final String url;

    public UrlHolder(String url) {
        this.url = url;
    }
}

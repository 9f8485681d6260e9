package unnamed;

/**
 * Request packet: the URL to fetch and, once fetched, the body it answered.
 */
public class ResponseData {
    public String url;
    public String jsonString;
}

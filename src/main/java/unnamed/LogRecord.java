package unnamed;

/**
 * Ad log packet: the logging URL to call.
 */
public class LogRecord extends ResponseData {
}

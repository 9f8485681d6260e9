package unnamed;

/**
 * A loader manager as a fragment host stores it, under the "who" of its owner.
 */
public abstract class LoaderInfo {
}

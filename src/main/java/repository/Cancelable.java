package repository;

/**
 * A repository's pending work, cancelled when its view model is cleared.
 */
public interface Cancelable {
    void cancel();
}

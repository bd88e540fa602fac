package androidx.databinding;

/**
 * The app's binding component, which the data-binding runtime leaves to each app. No layout of
 * this app uses instance binding adapters, so it has no getters.
 */
public interface DataBindingComponent {
}

package androidx.databinding;

/**
 * The binding-adapter component the app build generates; the app declares no adapters of its own.
 */
public interface DataBindingComponent {
}

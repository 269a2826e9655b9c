package androidx.databinding;

/**
 * The app's binding component: no layout uses binding adapters that need an instance.
 */
public interface DataBindingComponent {
}

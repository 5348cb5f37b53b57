// Stands in for the binding component interface the Android build generates (no adapters need one).
package androidx.databinding;

public interface DataBindingComponent {
}

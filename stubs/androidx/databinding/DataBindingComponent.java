// Stands in for androidx.databinding.DataBindingComponent, which the data binding compiler normally
// generates per app (no artifact ships it). The app has no binding adapters that need instances, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}

package androidx.databinding;

/**
 * The data-binding compiler generates this interface in each app, with a getter per instance
 * binding adapter; databinding-runtime does not ship it. The app's bindings use only static
 * adapters, so it has no members.
 */
public interface DataBindingComponent {
}

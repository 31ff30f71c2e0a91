package androidx.databinding;

/**
 * The app's binding component. Its only binding adapter, BA.loadImage, is static, so it needs no
 * instance getters.
 */
public interface DataBindingComponent {
}

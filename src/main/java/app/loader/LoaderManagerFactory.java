/*
 * Builds a LoaderManagerImpl for a lifecycle owner, which must also be a ViewModelStoreOwner or
 * the cast throws.
 */
package app.loader;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.LifecycleOwner;

public abstract class LoaderManagerFactory {
    public static LoaderManagerImpl createLoaderManager(LifecycleOwner owner) {
        return new LoaderManagerImpl(owner, ((ViewModelStoreOwner) owner).getViewModelStore());
    }
}

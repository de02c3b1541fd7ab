package app.loader;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.i_2;

public abstract class LoaderManagerFactory {
    /**
     * The owner must also implement ViewModelStoreOwner, or the cast throws ClassCastException.
     */
    public static LoaderManagerImpl createLoaderManager(i_2 owner) {
        return new LoaderManagerImpl(owner, ((ViewModelStoreOwner) owner).getViewModelStore());
    }
}

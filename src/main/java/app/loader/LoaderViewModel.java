/*
 * ViewModel that holds the loader table for a LoaderManagerImpl; when the ViewModel is cleared,
 * onCleared empties that table.
 */
package app.loader;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import collection.SparseObjectArray;

public class LoaderViewModel extends ViewModel {
    /**
     * NewInstanceFactory builds the ViewModel through its public no-argument constructor.
     */
    public static final ViewModelProvider.Factory VIEW_MODEL_FACTORY = new ViewModelProvider.NewInstanceFactory();
    public final SparseObjectArray loaders = new SparseObjectArray();

    @Override
    public final void onCleared() {
        int size = loaders.size;
        if (size > 0) {
            loaders.values[0].getClass();
            throw new ClassCastException();
        }
        Object[] values = loaders.values;
        // Each used slot is nulled to drop its reference before size is reset to zero.
        for (int i = 0; i < size; i++) {
            values[i] = null;
        }
        loaders.size = 0;
    }
}

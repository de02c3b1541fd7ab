/*
 * Binds a lifecycle owner to a LoaderViewModel kept in that owner's ViewModelStore, so the loader
 * table lives as long as the ViewModel rather than the manager. dump writes that table with a
 * prefix, and toString names the manager and its owner by identity hash.
 */
package app.loader;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.LifecycleOwner;

import collection.SparseObjectArray;

import java.io.PrintWriter;

public final class LoaderManagerImpl extends LoaderManagerFactory {

    public final LoaderViewModel viewModel;

    public final Object owner;

    public LoaderManagerImpl(LifecycleOwner owner, ViewModelStore store) {
        this.owner = owner;
        // ViewModelProvider returns the LoaderViewModel already in the store, or makes one with
        // the no-argument factory if none exists.
        this.viewModel = new ViewModelProvider(store, LoaderViewModel.VIEW_MODEL_FACTORY).get(LoaderViewModel.class);
    }

    public final void dump(String prefix, PrintWriter writer) {
        SparseObjectArray loaders = this.viewModel.loaders;
        // When the table is empty, nothing is written.
        if (loaders.size > 0) {
            writer.print(prefix);
            writer.println("Loaders:");
            if (loaders.size > 0) {
                if (loaders.values[0] != null) {
                    throw new ClassCastException();
                }
                writer.print(prefix);
                writer.print("  #");
                writer.print(loaders.keys[0]);
                writer.print(": ");
                throw null;
            }
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(128);
        sb.append("LoaderManager{");
        // Identity hashes in hex tell instances apart even when hashCode is overridden, giving
        // text such as LoaderManager{1a2b3c in MainActivity{4d5e6f}}.
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" in ");

        // 単純名が空の場合は完全修飾名の最後の部分を使う
        String simpleName = owner.getClass().getSimpleName();
        if (simpleName.length() <= 0) {
            simpleName = owner.getClass().getName();
            // For an anonymous class named a.b.Outer$1, the text after the last dot, Outer$1, is
            // used; a name with no dot is kept whole.
            int lastDot = simpleName.lastIndexOf('.');
            if (lastDot > 0) {
                simpleName = simpleName.substring(lastDot + 1);
            }
        }
        sb.append(simpleName);

        sb.append('{');
        sb.append(Integer.toHexString(System.identityHashCode(owner)));
        sb.append('}');
        sb.append('}');
        return sb.toString();
    }
}

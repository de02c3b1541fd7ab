package collection;

// Objects by int key: keys[i] holds values[i] for i below size.
public final class SparseObjectArray {
	public int[] keys = new int[0];
	public Object[] values = new Object[0];
	public int size;
}

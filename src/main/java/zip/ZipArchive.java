package zip;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.zip.ZipFile;

/** A zip archive opened for reading, its entries by name in archive order; java.util.zip reads it. */
public class ZipArchive {
	public final String zipFileName;
	public final File file;
	public final LinkedHashMap<String, ZipEntry2> entries = new LinkedHashMap<>();
	private final ZipFile mZip;

	public ZipArchive(String zipFileName) throws IOException {
		this.zipFileName = zipFileName;
		file = new File(zipFileName);
		mZip = new ZipFile(file);
		mZip.stream().forEach(e -> entries.put(e.getName(), new ZipEntry2(this, e)));
	}

	/** The entry's uncompressed data. */
	public InputStream getInputStream(String fileName) throws IOException {
		return mZip.getInputStream(mZip.getEntry(fileName));
	}
}

package zip;

import java.util.zip.ZipEntry;

/** One entry of a ZipArchive. */
public class ZipEntry2 {
	public final ZipArchive archive;
	public final String fileName;
	public final long compressedLength;
	public final long uncompressedLength;
	/** -1 for a folder entry, which has no data; 0 otherwise (java.util.zip keeps where the data lies). */
	public final long offset;

	ZipEntry2(ZipArchive archive, ZipEntry e) {
		this.archive = archive;
		fileName = e.getName();
		compressedLength = e.getCompressedSize();
		uncompressedLength = e.getSize();
		offset = e.isDirectory() ? -1 : 0;
	}
}

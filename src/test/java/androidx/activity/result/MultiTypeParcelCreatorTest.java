/*
 * Robolectric tests for MultiTypeParcelCreator, whose constructor number picks the type it
 * decodes. Objects are written with SafeParcelWriter as a header followed by id-tagged fields,
 * then read back to check field values, the set of ids recorded as present, plain parcel types
 * read one after another from a shared parcel, overread detection, and the handling of unknown and
 * repeated ids.
 */
package androidx.activity.result;

import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.*;
import static org.junit.Assert.*;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.graphics.drawable.IconCompat;
import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.internal.bx;
import com.google.android.gms.internal.cc$b$a;
import com.google.android.gms.internal.cc$h;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.vending.expansion.downloader.DownloadProgressInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MultiTypeParcelCreatorTest {
	interface Body { void write(Parcel p); }

	// A safe-parcel object: header, the fields the body writes, size patched in at the end.
	static Parcelable obj(Body body) {
		return new Parcelable() {
			@Override public int describeContents() { return 0; }
			@Override public void writeToParcel(Parcel p, int flags) {
				int start = beginObjectHeader(p);
				body.write(p);
				finishObjectHeader(p, start);
			}
		};
	}

	/**
	 * Writes the object, rewinds to position 0 and decodes it; the cast in each caller states
	 * which class that type number yields.
	 */
	static Object read(int type, Body body) {
		Parcel p = Parcel.obtain();
		obj(body).writeToParcel(p, 0);
		p.setDataPosition(0);
		return new MultiTypeParcelCreator(type).createFromParcel(p);
	}

	@Test
	public void decodesTypesFromParcels() {
		// Type 2 yields CameraPosition; field 2 is a nested object whose id 3 becomes
		// target.longitude.
		CameraPosition camera = (CameraPosition) read(2, p -> {
			writeInt(p, 1, 1);
			writeParcelable(p, 2, obj(q -> { writeInt(q, 1, 1); writeDouble(q, 2, 35.5); writeDouble(q, 3, 139.5); }), 0, false);
			writeFloat(p, 3, 15f);
			writeFloat(p, 5, 90f);
		});
		assertEquals(139.5, camera.target.longitude, 0);
		assertEquals(15f, camera.zoom, 0);
		assertEquals(90f, camera.bearing, 0);

		PlayerEntity player = (PlayerEntity) read(8, p -> {
			writeString(p, 1, "p1", false);
			writeParcelable(p, 3, Uri.parse("content://icon"), 0, false);
			writeLong(p, 5, 42L);
			// The version code travels under id 1000, apart from the ordinary field ids.
			writeInt(p, 1000, 3);
		});
		assertEquals(3, player.versionCode);
		assertEquals("content://icon", player.iconImageUri.toString());
		assertEquals(42L, player.retrievedTimestamp);

		// Type 20 yields bx; present holds the ids that were read (2, 3 and 36), whatever order
		// they were written in.
		bx item = (bx) read(20, p -> {
			writeStringList(p, 3, Arrays.asList("a", "b"), false);
			writeParcelable(p, 2, obj(q -> writeString(q, 5, "inner", false)), 0, false);
			writeDouble(p, 36, 1.5);
		});
		assertEquals(Arrays.asList("a", "b"), item.f3);
		assertEquals("inner", item.f2.f5);
		assertEquals(Set.of(2, 3, 36), item.present);

		// Type 11 reads plain parcel values in turn: a string, a byte array and an int. The
		// DownloadProgressInfo read afterwards only succeeds if the creator consumed exactly those
		// three values.
		Parcel p = Parcel.obtain();
		p.writeString("sender");
		p.writeByteArray(new byte[] {1, 2});
		p.writeInt(1);
		p.writeParcelable(new DownloadProgressInfo(100, 40, 3000, 0.5f), 0);
		new ParcelImpl(IconCompat.createWithContentUri("content://x/y")).writeToParcel(p, 0); // reads to the parcel's end: last
		p.setDataPosition(0);
		RealTimeMessage message = (RealTimeMessage) new MultiTypeParcelCreator(11).createFromParcel(p);
		assertEquals("sender", message.senderParticipantId);
		assertArrayEquals(new byte[] {1, 2}, message.messageData);
		DownloadProgressInfo info = p.readParcelable(DownloadProgressInfo.class.getClassLoader());
		assertEquals(40, info.mOverallProgress);
		assertEquals(0.5f, info.mCurrentSpeed, 0);
		// Type 6 yields ParcelImpl, whose versioned parcel comes back as the icon with the same
		// content URI.
		ParcelImpl impl = (ParcelImpl) new MultiTypeParcelCreator(6).createFromParcel(p);
		assertEquals("content://x/y", ((IconCompat) impl.getVersionedParcel()).getUri().toString());

		// newArray also follows the type number: type 23 gives a cc$b$a array.
		assertTrue(new MultiTypeParcelCreator(23).newArray(2) instanceof cc$b$a[]);
	}

	@Test
	public void overreadEndsInParseException() {
		Parcel p = Parcel.obtain();
		p.writeInt(0xFFFF0000 | 20293); // object header whose size (4) ends inside the double below
		// With the header int at 0 and this size at 4, the object's data may run from 8 to 8 + 4 =
		// 12.
		p.writeInt(4);
		writeDouble(p, 2, 1.5);
		p.setDataPosition(0);
		// The double field takes its 4-byte field header plus 8 bytes, so it runs from 8 to 20,
		// past 12, and the read throws.
		SafeParcelReader.ParseException e = assertThrows(SafeParcelReader.ParseException.class, () -> LatLng.d.createFromParcel(p));
		assertTrue(e.getMessage(), e.getMessage().startsWith("Overread allowed size end=12"));
	}

	@Test
	public void unknownIdsSkippedRepeatedIdKeepsLastAbsentFieldsStay() {
		// Any type number outside 0..28 reads cc$h, whose ladder has no id 2.
		cc$h h = (cc$h) read(99, p -> {
			writeInt(p, 1, 1);
			// Id 2 is unknown to cc$h, so its string is skipped and 2 is not added to present.
			writeString(p, 2, "skipped", false);
			writeInt(p, 3, 7);
			writeString(p, 5, "first", false);
			// Id 77 is unknown as well and is skipped.
			writeLong(p, 77, 9L);
			// Id 5 repeats, and the later value replaces "first".
			writeString(p, 5, "last", false);
		});
		assertEquals(Set.of(1, 3, 5), h.present);
		assertEquals(1, h.f1);
		assertEquals("last", h.f5);
		// Ids 4 and 6 are never written, so they keep their defaults of null and 0.
		assertNull(h.f4);
		assertEquals(0, h.f6);
	}
}

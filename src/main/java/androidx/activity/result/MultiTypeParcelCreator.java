/*
 * Turns parcels back into objects and allocates typed arrays, with the branch chosen by
 * creatorType: values 0 to 28 each have a case and every other value takes the default branch.
 * Values 0, 1, 5 and 11 hand the whole parcel to the target type's own constructor, and 6 forwards
 * to ParcelImpl.CREATOR. Every other branch walks a SafeParcelReader-framed object: it reads the
 * end offset from the object header, dispatches each field header by id, skips ids it does not
 * know, and rejects an overread with a final position check. Branches 20 to 28 and the default
 * also collect the ids actually read into a HashSet that goes to the constructor first. Nested
 * values are decoded by passing another creator, such as LatLng.d, to createParcelable or
 * createTypedList. The only state is the final creatorType, set once in the constructor.
 */
package androidx.activity.result;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.games.GameEntity;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.multiplayer.InvitationEntity;
import com.google.android.gms.games.multiplayer.ParticipantEntity;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.RoomEntity;
import com.google.android.gms.internal.ab;
import com.google.android.gms.internal.ab$a;
import com.google.android.gms.internal.ae$a;
import com.google.android.gms.internal.ah;
import com.google.android.gms.internal.ah$a;
import com.google.android.gms.internal.ah$b;
import com.google.android.gms.internal.bx;
import com.google.android.gms.internal.cc$a;
import com.google.android.gms.internal.cc$b;
import com.google.android.gms.internal.cc$b$a;
import com.google.android.gms.internal.cc$b$b;
import com.google.android.gms.internal.cc$c;
import com.google.android.gms.internal.cc$d;
import com.google.android.gms.internal.cc$f;
import com.google.android.gms.internal.cc$g;
import com.google.android.gms.internal.cc$h;
import com.google.android.gms.internal.j_2;
import com.google.android.gms.internal.z;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.vending.expansion.downloader.DownloadProgressInfo;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Parcelable creator shared by several types; creatorType selects the type that is read or allocated.
 */
public final class MultiTypeParcelCreator implements Parcelable.Creator {
   /**
    * Read by both createFromParcel and newArray, and the two switches must keep mapping each value
    * to the same type. If the cases drift apart, arrays allocated for a creatorType would have an
    * element type different from the objects built for it. Values 0 to 28 have their own branches.
    * Any other value, negative ones included, reaches the default branches, which build cc$h
    * objects and cc$h arrays.
    */
   public final int creatorType;

   /**
    * The type value is stored with no range check, so an instance can be made for any int; values
    * outside 0 to 28 behave like the default case in both methods.
    */
   public MultiTypeParcelCreator(int type) {
      this.creatorType = type;
   }

   /**
    * Reads from the parcel's current position. In the SafeParcelReader branches the position ends
    * exactly at the object's declared end on success, which matters when this runs for a nested
    * field or a list element inside a larger parcel. Every local starts at its Java default (0,
    * 0.0F, 0.0, false or null) before the loop, so an absent field passes that default to the
    * constructor. A field id that appears twice leaves the last value read.
    */
   @Override
   public final Object createFromParcel(Parcel parcel) {
      switch (this.creatorType) {
         case 0:
            // ActivityResult reads its own fields straight from the parcel, so no object header,
            // field ids or end-offset check apply in this branch.
            return new ActivityResult(parcel);
         case 1:
            // As with case 0, the parcel goes to IntentSenderRequest's constructor unframed; where
            // the position ends afterwards depends only on that constructor.
            return new IntentSenderRequest(parcel);
         case 2: {
            // validateObjectHeader consumes the object header and returns the absolute offset
            // where this object's bytes stop; SafeParcelReader throws ParseException if the header
            // is not a valid object header. The loop below stops at that offset so that bytes
            // belonging to an outer parcel are never treated as fields of this object.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int field1 = 0;
            LatLng field2 = null;
            float field3 = 0.0F;
            float field4 = 0.0F;
            float field5 = 0.0F;

            // Fields can arrive in any order. Each pass reads one field header and uses its id,
            // not its position, to decide where the value goes.
            while(parcel.dataPosition() < end) {
               int header = SafeParcelReader.readHeader(parcel);
               // getFieldId takes the id part of the header; the header also carries the field's
               // size, which the read and skip calls use to advance the position.
               switch(SafeParcelReader.getFieldId(header)) {
                  case 1:
                     field1 = SafeParcelReader.readInt(parcel, header);
                     break;
                  case 2:
                     // The nested LatLng is decoded by LatLng.d, the creator handed to
                     // createParcelable for this field.
                     field2 = (LatLng)SafeParcelReader.createParcelable(parcel, header, LatLng.d);
                     break;
                  case 3:
                     field3 = SafeParcelReader.readFloat(parcel, header);
                     break;
                  case 4:
                     field4 = SafeParcelReader.readFloat(parcel, header);
                     break;
                  case 5:
                     field5 = SafeParcelReader.readFloat(parcel, header);
                     break;
                  default:
                     // An unrecognized id is stepped over using the size in its header instead of
                     // failing. A parcel carrying extra ids beyond 1 to 5 therefore still decodes,
                     // and those extra values are dropped.
                     SafeParcelReader.skipUnknownField(parcel, header);
               }
            }

            // The loop runs while the position is below end, so on exit the position is at or past
            // end, and this test only rejects an overshoot. For example, with end = 48, a last
            // float field that leaves the position at 48 lets the object be built. If a field's
            // declared size had carried the position to 52, the test fails and ParseException is
            // thrown below instead of returning values read from bytes outside the object.
            if (parcel.dataPosition() == end) {
               // Arguments follow id order 1 to 5; with only ids 1 and 3 present the call gets
               // (value1, null, value3, 0.0F, 0.0F).
               return new CameraPosition(field1, field2, field3, field4, field5);
            }

            // The message carries the end offset that was passed; the same throw ends every
            // SafeParcelReader branch of this method.
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
         }
         case 3: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int field1 = 0;
            LatLng field2 = null;
            LatLng field3 = null;

            // Same end-bounded loop as case 2, written as nested id tests instead of a switch; ids
            // other than 1, 2 and 3 reach skipUnknownField.
            while(parcel.dataPosition() < end) {
               int header = SafeParcelReader.readHeader(parcel);
               int fieldId = SafeParcelReader.getFieldId(header);
               if (fieldId != 1) {
                  // The creator is fetched once and shared by ids 2 and 3. It is typed as
                  // MultiTypeParcelCreator, so both nested LatLng values are decoded by another
                  // instance of this class.
                  MultiTypeParcelCreator latLngCreator = LatLng.d;
                  if (fieldId != 2) {
                     if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                     } else {
                        field3 = (LatLng)SafeParcelReader.createParcelable(parcel, header, latLngCreator);
                     }
                  } else {
                     field2 = (LatLng)SafeParcelReader.createParcelable(parcel, header, latLngCreator);
                  }
               } else {
                  field1 = SafeParcelReader.readInt(parcel, header);
               }
            }

            if (parcel.dataPosition() == end) {
               // The two LatLng arguments stay null when ids 2 or 3 are absent; no check here
               // requires them.
               return new LatLngBounds(field1, field2, field3);
            }

            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
         }
         case 4: {
            // The start offset of fields is taken after the header, so the three reads below work
            // relative to the position validateObjectHeader leaves.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            double field2 = 0.0;
            double field3 = 0.0;
            int field1 = 0;

            while(parcel.dataPosition() < end) {
               int header = SafeParcelReader.readHeader(parcel);
               switch(SafeParcelReader.getFieldId(header)) {
                  case 1:
                     field1 = SafeParcelReader.readInt(parcel, header);
                     break;
                  case 2:
                     field2 = SafeParcelReader.readDouble(parcel, header);
                     break;
                  case 3:
                     field3 = SafeParcelReader.readDouble(parcel, header);
                     break;
                  default:
                     SafeParcelReader.skipUnknownField(parcel, header);
               }
            }

            if (parcel.dataPosition() == end) {
               // Ids 1, 2 and 3 fill the parameters in order. A parcel holding only id 2 with 51.5
               // yields LatLng(0, 51.5, 0.0).
               return new LatLng(field1, field2, field3);
            }

            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
         }
         case 5:
            // Another unframed branch: DownloadProgressInfo's constructor decides what it reads
            // from the parcel.
            return new DownloadProgressInfo(parcel);
         case 6:
            // The result of ParcelImpl.CREATOR is returned unchanged, so this class adds neither a
            // header check nor an end check for this type.
            return ParcelImpl.CREATOR.createFromParcel(parcel);
         case 7: {
            // Together with the next line, these two calls run before the object header is read in
            // each of branches 7, 8, 9, 10 and 12; they take no arguments and their results are
            // discarded.
            j_2.j();
            j_2.i();
            // From here the branch follows the framed read used by case 2: end offset first, then
            // id-dispatched fields until that offset.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String field1 = null;
            String field2 = null;
            String field3 = null;
            String field4 = null;
            String field5 = null;
            String field6 = null;
            Uri field7 = null;
            Uri field8 = null;
            Uri field9 = null;
            String field12 = null;
            // Id 1000 is kept apart from ids 1 to 15 because it is tested before the switch and
            // goes first in the constructor call.
            int field1000 = 0;
            boolean field10 = false;
            boolean field11 = false;
            int field13 = 0;
            int field14 = 0;
            int field15 = 0;

            while(parcel.dataPosition() < end) {
               int header = SafeParcelReader.readHeader(parcel);
               int fieldId = SafeParcelReader.getFieldId(header);
               // The id-1000 test comes first; only other ids reach the switch, where 1 to 15 are
               // assigned and the rest are skipped.
               if (fieldId != 1000) {
                  switch(fieldId) {
                     case 1:
                        field1 = SafeParcelReader.createString(parcel, header);
                        break;
                     case 2:
                        field2 = SafeParcelReader.createString(parcel, header);
                        break;
                     case 3:
                        field3 = SafeParcelReader.createString(parcel, header);
                        break;
                     case 4:
                        field4 = SafeParcelReader.createString(parcel, header);
                        break;
                     case 5:
                        field5 = SafeParcelReader.createString(parcel, header);
                        break;
                     case 6:
                        field6 = SafeParcelReader.createString(parcel, header);
                        break;
                     case 7:
                        // Ids 7, 8 and 9 are each decoded as a nested android.net.Uri through
                        // Uri.CREATOR, and stay null when absent.
                        field7 = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                        break;
                     case 8:
                        field8 = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                        break;
                     case 9:
                        field9 = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                        break;
                     case 10:
                        // Ids 10 and 11 are booleans read with readBoolean; absent ones stay
                        // false.
                        field10 = SafeParcelReader.readBoolean(parcel, header);
                        break;
                     case 11:
                        field11 = SafeParcelReader.readBoolean(parcel, header);
                        break;
                     case 12:
                        field12 = SafeParcelReader.createString(parcel, header);
                        break;
                     case 13:
                        field13 = SafeParcelReader.readInt(parcel, header);
                        break;
                     case 14:
                        field14 = SafeParcelReader.readInt(parcel, header);
                        break;
                     case 15:
                        field15 = SafeParcelReader.readInt(parcel, header);
                        break;
                     default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                  }
               } else {
                  field1000 = SafeParcelReader.readInt(parcel, header);
               }
            }

            if (parcel.dataPosition() == end) {
               // The id-1000 value goes first, then ids 1 to 15 in ascending order. A new id needs
               // a case above and a matching parameter slot here in the same position.
               return new GameEntity(field1000, field1, field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15);
            }

            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
         }
         case 8: {
            j_2.j();
            j_2.i();
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String field1 = null;
            String field2 = null;
            Uri field3 = null;
            Uri field4 = null;
            long field5 = 0L;
            int field1000 = 0;

            while(parcel.dataPosition() < end) {
               int header = SafeParcelReader.readHeader(parcel);
               switch(SafeParcelReader.getFieldId(header)) {
                  case 1:
                     field1 = SafeParcelReader.createString(parcel, header);
                     break;
                  case 2:
                     field2 = SafeParcelReader.createString(parcel, header);
                     break;
                  case 3:
                     // Ids 3 and 4 are nested Uri blocks, as in the GameEntity branch.
                     field3 = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                     break;
                  case 4:
                     field4 = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                     break;
                  case 5:
                     field5 = SafeParcelReader.readLong(parcel, header);
                     break;
                  // Here id 1000 is a switch case rather than an if-test ahead of the switch; the
                  // effect on assignment is the same.
                  case 1000:
                     field1000 = SafeParcelReader.readInt(parcel, header);
                     break;
                  default:
                     SafeParcelReader.skipUnknownField(parcel, header);
               }
            }

            if (parcel.dataPosition() == end) {
               // The argument order is id 1000, then ids 1 to 5.
               return new PlayerEntity(field1000, field1, field2, field3, field4, field5);
            }

            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
         }
         case 9: {
            j_2.j();
            j_2.i();
            // The object header is read only after the two calls above, the same order used in
            // branches 7, 8, 10 and 12.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            GameEntity field1 = null;
            String field2 = null;
            ParticipantEntity field5 = null;
            ArrayList field6 = null;
            long field3 = 0L;
            int field4 = 0;
            int field7 = 0;
            int field1000 = 0;

            while(parcel.dataPosition() < end) {
               int header = SafeParcelReader.readHeader(parcel);
               switch(SafeParcelReader.getFieldId(header)) {
                  case 1:
                     // The nested GameEntity is decoded by GameEntity.CREATOR from its own
                     // size-bounded block inside this object.
                     field1 = (GameEntity)SafeParcelReader.createParcelable(parcel, header, GameEntity.CREATOR);
                     break;
                  case 2:
                     field2 = SafeParcelReader.createString(parcel, header);
                     break;
                  case 3:
                     field3 = SafeParcelReader.readLong(parcel, header);
                     break;
                  case 4:
                     field4 = SafeParcelReader.readInt(parcel, header);
                     break;
                  case 5:
                     // Id 5 holds a single ParticipantEntity, while id 6 below holds a list of the
                     // same type.
                     field5 = (ParticipantEntity)SafeParcelReader.createParcelable(parcel, header, ParticipantEntity.CREATOR);
                     break;
                  case 6:
                     // createTypedList reads a counted sequence and decodes each element with
                     // ParticipantEntity.CREATOR, returning an untyped ArrayList; the result stays
                     // null when id 6 is absent.
                     field6 = SafeParcelReader.createTypedList(parcel, header, ParticipantEntity.CREATOR);
                     break;
                  case 7:
                     field7 = SafeParcelReader.readInt(parcel, header);
                     break;
                  case 1000:
                     field1000 = SafeParcelReader.readInt(parcel, header);
                     break;
                  default:
                     SafeParcelReader.skipUnknownField(parcel, header);
               }
            }

            if (parcel.dataPosition() == end) {
               // The argument order is id 1000 first, then ids 1 to 7; the nested GameEntity and
               // the participant list are passed as decoded.
               return new InvitationEntity(field1000, field1, field2, field3, field4, field5, field6, field7);
            }

            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
         }
         case 10: {
            j_2.j();
            j_2.i();
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String field1 = null;
            String field2 = null;
            Uri field3 = null;
            Uri field4 = null;
            String field6 = null;
            PlayerEntity field8 = null;
            boolean field7 = false;
            int field1000 = 0;
            int field5 = 0;
            int field9 = 0;

            while(parcel.dataPosition() < end) {
               int header = SafeParcelReader.readHeader(parcel);
               switch(SafeParcelReader.getFieldId(header)) {
                  case 1:
                     field1 = SafeParcelReader.createString(parcel, header);
                     break;
                  case 2:
                     field2 = SafeParcelReader.createString(parcel, header);
                     break;
                  case 3:
                     field3 = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                     break;
                  case 4:
                     field4 = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                     break;
                  case 5:
                     field5 = SafeParcelReader.readInt(parcel, header);
                     break;
                  case 6:
                     field6 = SafeParcelReader.createString(parcel, header);
                     break;
                  case 7:
                     field7 = SafeParcelReader.readBoolean(parcel, header);
                     break;
                  case 8:
                     // Id 8 nests a PlayerEntity decoded by PlayerEntity.CREATOR.
                     field8 = (PlayerEntity)SafeParcelReader.createParcelable(parcel, header, PlayerEntity.CREATOR);
                     break;
                  case 9:
                     field9 = SafeParcelReader.readInt(parcel, header);
                     break;
                  case 1000:
                     field1000 = SafeParcelReader.readInt(parcel, header);
                     break;
                  default:
                     SafeParcelReader.skipUnknownField(parcel, header);
               }
            }

            if (parcel.dataPosition() == end) {
               // The argument order is id 1000, then ids 1 to 9 ascending.
               return new ParticipantEntity(field1000, field1, field2, field3, field4, field5, field6, field7, field8, field9);
            }

            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
         }
         case 11:
            // RealTimeMessage reads the parcel through its own constructor, with no object header
            // or end check in this branch.
            return new RealTimeMessage(parcel);
         case 12: {
            j_2.j();
            j_2.i();
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String field1 = null;
            String field2 = null;
            String field5 = null;
            Bundle field7 = null;
            ArrayList field8 = null;
            long field3 = 0L;
            int field4 = 0;
            int field6 = 0;
            int field9 = 0;
            int field1000 = 0;

            while(parcel.dataPosition() < end) {
               int header = SafeParcelReader.readHeader(parcel);
               switch(SafeParcelReader.getFieldId(header)) {
                  case 1:
                     field1 = SafeParcelReader.createString(parcel, header);
                     break;
                  case 2:
                     field2 = SafeParcelReader.createString(parcel, header);
                     break;
                  case 3:
                     field3 = SafeParcelReader.readLong(parcel, header);
                     break;
                  case 4:
                     field4 = SafeParcelReader.readInt(parcel, header);
                     break;
                  case 5:
                     field5 = SafeParcelReader.createString(parcel, header);
                     break;
                  case 6:
                     field6 = SafeParcelReader.readInt(parcel, header);
                     break;
                  case 7:
                     // createBundle reads a nested android.os.Bundle for id 7; it stays null when
                     // that id is absent.
                     field7 = SafeParcelReader.createBundle(parcel, header);
                     break;
                  case 8:
                     // The participant list is read as in the InvitationEntity branch, through
                     // ParticipantEntity.CREATOR.
                     field8 = SafeParcelReader.createTypedList(parcel, header, ParticipantEntity.CREATOR);
                     break;
                  case 9:
                     field9 = SafeParcelReader.readInt(parcel, header);
                     break;
                  case 1000:
                     field1000 = SafeParcelReader.readInt(parcel, header);
                     break;
                  default:
                     SafeParcelReader.skipUnknownField(parcel, header);
               }
            }

            if (parcel.dataPosition() == end) {
               // The argument order is id 1000, then ids 1 to 9; the Bundle and list go through
               // unchanged.
               return new RoomEntity(field1000, field1, field2, field3, field4, field5, field6, field7, field8, field9);
            }

            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
         }
         case 13: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int field1 = 0;
            ab field2 = null;

            while(parcel.dataPosition() < end) {
               int header = SafeParcelReader.readHeader(parcel);
               int fieldId = SafeParcelReader.getFieldId(header);
               // Nested tests acting as a two-id switch: 1 is an int, 2 is a nested ab, and
               // anything else is skipped.
               if (fieldId != 1) {
                  if (fieldId != 2) {
                     SafeParcelReader.skipUnknownField(parcel, header);
                  } else {
                     // The nested ab is decoded by the creator held in ab.d.
                     field2 = (ab)SafeParcelReader.createParcelable(parcel, header, ab.d);
                  }
               } else {
                  field1 = SafeParcelReader.readInt(parcel, header);
               }
            }

            if (parcel.dataPosition() == end) {
               // z receives id 1 and the possibly null ab from id 2.
               return new z(field1, field2);
            }

            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
         }
         case 14: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int field1 = 0;
            ArrayList field2 = null;

            while(parcel.dataPosition() < end) {
               int header = SafeParcelReader.readHeader(parcel);
               int fieldId = SafeParcelReader.getFieldId(header);
               if (fieldId != 1) {
                  if (fieldId != 2) {
                     SafeParcelReader.skipUnknownField(parcel, header);
                  } else {
                     // Each element of the id-2 list is decoded by ab$a.d, so the list holds ab$a
                     // values.
                     field2 = SafeParcelReader.createTypedList(parcel, header, ab$a.d);
                  }
               } else {
                  field1 = SafeParcelReader.readInt(parcel, header);
               }
            }

            if (parcel.dataPosition() == end) {
               // ab receives the id-1 int and the id-2 list, which is null when absent and
               // otherwise may be empty.
               return new ab(field1, field2);
            }

            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
         }
         case 15: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int field1 = 0;
            String field2 = null;
            int field3 = 0;

            while(parcel.dataPosition() < end) {
               int header = SafeParcelReader.readHeader(parcel);
               int fieldId = SafeParcelReader.getFieldId(header);
               if (fieldId != 1) {
                  if (fieldId != 2) {
                     if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                     } else {
                        field3 = SafeParcelReader.readInt(parcel, header);
                     }
                  } else {
                     field2 = SafeParcelReader.createString(parcel, header);
                  }
               } else {
                  field1 = SafeParcelReader.readInt(parcel, header);
               }
            }

            if (parcel.dataPosition() == end) {
               // The constructor takes id 3's int before id 2's String, so the argument order
               // differs from id order. For ids 1 = 7, 2 = "x" and 3 = 9 this builds ab$a(7, 9,
               // "x").
               return new ab$a(field1, field3, field2);
            }

            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
         }
         case 16: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String field6 = null;
            String field8 = null;
            z field9 = null;
            int field1 = 0;
            int field2 = 0;
            boolean field3 = false;
            int field4 = 0;
            boolean field5 = false;
            int field7 = 0;

            while(parcel.dataPosition() < end) {
               int header = SafeParcelReader.readHeader(parcel);
               switch(SafeParcelReader.getFieldId(header)) {
                  case 1:
                     field1 = SafeParcelReader.readInt(parcel, header);
                     break;
                  case 2:
                     field2 = SafeParcelReader.readInt(parcel, header);
                     break;
                  case 3:
                     field3 = SafeParcelReader.readBoolean(parcel, header);
                     break;
                  case 4:
                     field4 = SafeParcelReader.readInt(parcel, header);
                     break;
                  case 5:
                     field5 = SafeParcelReader.readBoolean(parcel, header);
                     break;
                  case 6:
                     field6 = SafeParcelReader.createString(parcel, header);
                     break;
                  case 7:
                     field7 = SafeParcelReader.readInt(parcel, header);
                     break;
                  case 8:
                     field8 = SafeParcelReader.createString(parcel, header);
                     break;
                  case 9:
                     // Id 9 nests a z decoded by the creator in z.c.
                     field9 = (z)SafeParcelReader.createParcelable(parcel, header, z.c);
                     break;
                  default:
                     SafeParcelReader.skipUnknownField(parcel, header);
               }
            }

            if (parcel.dataPosition() == end) {
               // The arguments follow ids 1 to 9 in order, mixing ints, booleans, Strings and the
               // nested z.
               return new ae$a(field1, field2, field3, field4, field5, field6, field7, field8, field9);
            }

            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
         }
         case 17: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int field1 = 0;
            String field2 = null;
            ae$a field3 = null;

            while(parcel.dataPosition() < end) {
               int header = SafeParcelReader.readHeader(parcel);
               int fieldId = SafeParcelReader.getFieldId(header);
               if (fieldId != 1) {
                  if (fieldId != 2) {
                     if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                     } else {
                        // Id 3 nests an ae$a decoded by ae$a.l.
                        field3 = (ae$a)SafeParcelReader.createParcelable(parcel, header, ae$a.l);
                     }
                  } else {
                     field2 = SafeParcelReader.createString(parcel, header);
                  }
               } else {
                  field1 = SafeParcelReader.readInt(parcel, header);
               }
            }

            if (parcel.dataPosition() == end) {
               // ah$b receives ids 1, 2 and 3 in order.
               return new ah$b(field1, field2, field3);
            }

            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
         }
         case 18: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int field1 = 0;
            ArrayList field2 = null;
            String field3 = null;

            while(parcel.dataPosition() < end) {
               int header = SafeParcelReader.readHeader(parcel);
               int fieldId = SafeParcelReader.getFieldId(header);
               if (fieldId != 1) {
                  if (fieldId != 2) {
                     if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                     } else {
                        field3 = SafeParcelReader.createString(parcel, header);
                     }
                  } else {
                     // The id-2 list is decoded element by element with ah$a.d.
                     field2 = SafeParcelReader.createTypedList(parcel, header, ah$a.d);
                  }
               } else {
                  field1 = SafeParcelReader.readInt(parcel, header);
               }
            }

            if (parcel.dataPosition() == end) {
               // ah takes id 3's String before id 2's list. For ids 1 = 4, 2 = [a] and 3 = "s"
               // this builds ah(4, "s", [a]).
               return new ah(field1, field3, field2);
            }

            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
         }
         case 19: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int field1 = 0;
            String field2 = null;
            ArrayList field3 = null;

            while(parcel.dataPosition() < end) {
               int header = SafeParcelReader.readHeader(parcel);
               int fieldId = SafeParcelReader.getFieldId(header);
               if (fieldId != 1) {
                  if (fieldId != 2) {
                     if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                     } else {
                        // The id-3 list uses ah$b.d for each element.
                        field3 = SafeParcelReader.createTypedList(parcel, header, ah$b.d);
                     }
                  } else {
                     field2 = SafeParcelReader.createString(parcel, header);
                  }
               } else {
                  field1 = SafeParcelReader.readInt(parcel, header);
               }
            }

            if (parcel.dataPosition() == end) {
               // ah$a receives ids 1, 2 and 3 in id order.
               return new ah$a(field1, field2, field3);
            }

            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
         }
         case 20: {
            // This branch, unlike the earlier ones, also records which ids were actually read, so
            // the constructed bx receives presence information along with the values.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // ids of the fields that were present in the parcel
            HashSet presentFields = new HashSet();
            int field1 = 0;
            bx field2 = null;
            ArrayList field3 = null;
            bx field4 = null;
            String field5 = null;
            String field6 = null;
            String field7 = null;
            ArrayList field8 = null;
            int field9 = 0;
            ArrayList field10 = null;
            bx field11 = null;
            ArrayList field12 = null;
            String field13 = null;
            String field14 = null;
            bx field15 = null;
            String field16 = null;
            String field17 = null;
            String field18 = null;
            ArrayList field19 = null;
            String field20 = null;
            String field21 = null;
            String field22 = null;
            String field23 = null;
            String field24 = null;
            String field25 = null;
            String field26 = null;
            String field27 = null;
            String field28 = null;
            bx field29 = null;
            String field30 = null;
            String field31 = null;
            String field32 = null;
            String field33 = null;
            bx field34 = null;
            double field36 = 0.0;
            bx field37 = null;
            double field38 = 0.0;
            String field39 = null;
            bx field40 = null;
            ArrayList field41 = null;
            String field42 = null;
            String field43 = null;
            String field44 = null;
            String field45 = null;
            bx field46 = null;
            String field47 = null;
            String field48 = null;
            String field49 = null;
            bx field50 = null;
            String field51 = null;
            String field52 = null;
            String field53 = null;
            String field54 = null;
            String field55 = null;
            String field56 = null;

            while(parcel.dataPosition() < end) {
               int header = SafeParcelReader.readHeader(parcel);
               // Each known case assigns readField the id it just handled, so after the switch it
               // names the field read; the default path continues before the add, which keeps
               // skipped ids out of presentFields.
               int readField;
               switch(SafeParcelReader.getFieldId(header)) {
                  case 1:
                     field1 = SafeParcelReader.readInt(parcel, header);
                     readField = 1;
                     break;
                  case 2:
                     // Nested single bx values for ids 2, 4, 11, 15, 29, 34, 37, 40, 46 and 50 are
                     // decoded by the creator in bx.e0.
                     field2 = (bx)SafeParcelReader.createParcelable(parcel, header, bx.e0);
                     readField = 2;
                     break;
                  case 3:
                     // Id 3 is the only list field here that goes through createStringList
                     // instead of createTypedList with bx.e0.
                     field3 = SafeParcelReader.createStringList(parcel, header);
                     readField = 3;
                     break;
                  case 4:
                     field4 = (bx)SafeParcelReader.createParcelable(parcel, header, bx.e0);
                     readField = 4;
                     break;
                  case 5:
                     field5 = SafeParcelReader.createString(parcel, header);
                     readField = 5;
                     break;
                  case 6:
                     field6 = SafeParcelReader.createString(parcel, header);
                     readField = 6;
                     break;
                  case 7:
                     field7 = SafeParcelReader.createString(parcel, header);
                     readField = 7;
                     break;
                  case 8:
                     // Ids 8, 10, 12, 19 and 41 are lists whose elements are each decoded by
                     // bx.e0.
                     field8 = SafeParcelReader.createTypedList(parcel, header, bx.e0);
                     readField = 8;
                     break;
                  case 9:
                     field9 = SafeParcelReader.readInt(parcel, header);
                     readField = 9;
                     break;
                  case 10:
                     field10 = SafeParcelReader.createTypedList(parcel, header, bx.e0);
                     readField = 10;
                     break;
                  case 11:
                     field11 = (bx)SafeParcelReader.createParcelable(parcel, header, bx.e0);
                     readField = 11;
                     break;
                  case 12:
                     field12 = SafeParcelReader.createTypedList(parcel, header, bx.e0);
                     readField = 12;
                     break;
                  case 13:
                     field13 = SafeParcelReader.createString(parcel, header);
                     readField = 13;
                     break;
                  case 14:
                     field14 = SafeParcelReader.createString(parcel, header);
                     readField = 14;
                     break;
                  case 15:
                     field15 = (bx)SafeParcelReader.createParcelable(parcel, header, bx.e0);
                     readField = 15;
                     break;
                  case 16:
                     field16 = SafeParcelReader.createString(parcel, header);
                     readField = 16;
                     break;
                  case 17:
                     field17 = SafeParcelReader.createString(parcel, header);
                     readField = 17;
                     break;
                  case 18:
                     field18 = SafeParcelReader.createString(parcel, header);
                     readField = 18;
                     break;
                  case 19:
                     field19 = SafeParcelReader.createTypedList(parcel, header, bx.e0);
                     readField = 19;
                     break;
                  case 20:
                     field20 = SafeParcelReader.createString(parcel, header);
                     readField = 20;
                     break;
                  case 21:
                     field21 = SafeParcelReader.createString(parcel, header);
                     readField = 21;
                     break;
                  case 22:
                     field22 = SafeParcelReader.createString(parcel, header);
                     readField = 22;
                     break;
                  case 23:
                     field23 = SafeParcelReader.createString(parcel, header);
                     readField = 23;
                     break;
                  case 24:
                     field24 = SafeParcelReader.createString(parcel, header);
                     readField = 24;
                     break;
                  case 25:
                     field25 = SafeParcelReader.createString(parcel, header);
                     readField = 25;
                     break;
                  case 26:
                     field26 = SafeParcelReader.createString(parcel, header);
                     readField = 26;
                     break;
                  case 27:
                     field27 = SafeParcelReader.createString(parcel, header);
                     readField = 27;
                     break;
                  case 28:
                     field28 = SafeParcelReader.createString(parcel, header);
                     readField = 28;
                     break;
                  case 29:
                     field29 = (bx)SafeParcelReader.createParcelable(parcel, header, bx.e0);
                     readField = 29;
                     break;
                  case 30:
                     field30 = SafeParcelReader.createString(parcel, header);
                     readField = 30;
                     break;
                  case 31:
                     field31 = SafeParcelReader.createString(parcel, header);
                     readField = 31;
                     break;
                  case 32:
                     field32 = SafeParcelReader.createString(parcel, header);
                     readField = 32;
                     break;
                  case 33:
                     field33 = SafeParcelReader.createString(parcel, header);
                     readField = 33;
                     break;
                  case 34:
                     field34 = (bx)SafeParcelReader.createParcelable(parcel, header, bx.e0);
                     readField = 34;
                     break;
                  // There is no case for id 35, so such a field reaches the default branch, is
                  // skipped and is not recorded, and the bx constructor has no parameter for it.
                  case 36:
                     // Ids 36 and 38 are the only doubles in this branch; absent ones pass 0.0.
                     field36 = SafeParcelReader.readDouble(parcel, header);
                     readField = 36;
                     break;
                  case 37:
                     field37 = (bx)SafeParcelReader.createParcelable(parcel, header, bx.e0);
                     readField = 37;
                     break;
                  case 38:
                     field38 = SafeParcelReader.readDouble(parcel, header);
                     readField = 38;
                     break;
                  case 39:
                     field39 = SafeParcelReader.createString(parcel, header);
                     readField = 39;
                     break;
                  case 40:
                     field40 = (bx)SafeParcelReader.createParcelable(parcel, header, bx.e0);
                     readField = 40;
                     break;
                  case 41:
                     field41 = SafeParcelReader.createTypedList(parcel, header, bx.e0);
                     readField = 41;
                     break;
                  case 42:
                     field42 = SafeParcelReader.createString(parcel, header);
                     readField = 42;
                     break;
                  case 43:
                     field43 = SafeParcelReader.createString(parcel, header);
                     readField = 43;
                     break;
                  case 44:
                     field44 = SafeParcelReader.createString(parcel, header);
                     readField = 44;
                     break;
                  case 45:
                     field45 = SafeParcelReader.createString(parcel, header);
                     readField = 45;
                     break;
                  case 46:
                     field46 = (bx)SafeParcelReader.createParcelable(parcel, header, bx.e0);
                     readField = 46;
                     break;
                  case 47:
                     field47 = SafeParcelReader.createString(parcel, header);
                     readField = 47;
                     break;
                  case 48:
                     field48 = SafeParcelReader.createString(parcel, header);
                     readField = 48;
                     break;
                  case 49:
                     field49 = SafeParcelReader.createString(parcel, header);
                     readField = 49;
                     break;
                  case 50:
                     field50 = (bx)SafeParcelReader.createParcelable(parcel, header, bx.e0);
                     readField = 50;
                     break;
                  case 51:
                     field51 = SafeParcelReader.createString(parcel, header);
                     readField = 51;
                     break;
                  case 52:
                     field52 = SafeParcelReader.createString(parcel, header);
                     readField = 52;
                     break;
                  case 53:
                     field53 = SafeParcelReader.createString(parcel, header);
                     readField = 53;
                     break;
                  case 54:
                     field54 = SafeParcelReader.createString(parcel, header);
                     readField = 54;
                     break;
                  case 55:
                     field55 = SafeParcelReader.createString(parcel, header);
                     readField = 55;
                     break;
                  case 56:
                     field56 = SafeParcelReader.createString(parcel, header);
                     readField = 56;
                     break;
                  default:
                     SafeParcelReader.skipUnknownField(parcel, header);
                     continue;
               }

               // The int id is boxed into the raw HashSet. A repeated id is stored once while its
               // variable keeps the last value read, so presentFields only says that an id was
               // seen.
               presentFields.add(readField);
            }

            if (parcel.dataPosition() == end) {
               // presentFields goes first, then values in id order 1 to 34 and 36 to 56. A new id
               // needs a case with readField, a local initialised before the loop, and a slot here
               // at its ordered position.
               return new bx(presentFields, field1, field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field17,
                     field18, field19, field20, field21, field22, field23, field24, field25, field26, field27, field28, field29, field30, field31, field32, field33, field34, field36, field37,
                     field38, field39, field40, field41, field42, field43, field44, field45, field46, field47, field48, field49, field50, field51, field52, field53, field54, field55,
                     field56);
            }

            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
         }
         case 21: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            HashSet presentFields = new HashSet();
            int field1 = 0;
            int field2 = 0;
            int field3 = 0;

            while(parcel.dataPosition() < end) {
               int header = SafeParcelReader.readHeader(parcel);
               int fieldId = SafeParcelReader.getFieldId(header);
               // readField is set before each id test so it already holds the matching id when a
               // test succeeds. For fieldId 2, the first test fails, readField becomes 2, the
               // second test matches, field2 is read and 2 is added. For an unknown id such as 9,
               // readField ends at 3, but continue skips the add.
               int readField = 1;
               if (fieldId != 1) {
                  readField = 2;
                  if (fieldId != 2) {
                     readField = 3;
                     if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                        // Skipping with continue, not a fall-through, is what keeps the last value
                        // of readField out of presentFields for unknown ids.
                        continue;
                     }

                     field3 = SafeParcelReader.readInt(parcel, header);
                  } else {
                     field2 = SafeParcelReader.readInt(parcel, header);
                  }
               } else {
                  field1 = SafeParcelReader.readInt(parcel, header);
               }

               presentFields.add(readField);
            }

            if (parcel.dataPosition() == end) {
               // cc$a receives presentFields and the three ints in id order; missing ids pass 0
               // and are absent from the set.
               return new cc$a(presentFields, field1, field2, field3);
            }

            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
         }
         case 22: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            HashSet presentFields = new HashSet();
            cc$b$a field2 = null;
            cc$b$b field3 = null;
            int field1 = 0;
            int field4 = 0;

            while(parcel.dataPosition() < end) {
               int header = SafeParcelReader.readHeader(parcel);
               int fieldId = SafeParcelReader.getFieldId(header);
               // The same pre-set readField chain as case 21, extended to ids 1 to 4.
               int readField = 1;
               if (fieldId != 1) {
                  readField = 2;
                  if (fieldId != 2) {
                     readField = 3;
                     if (fieldId != 3) {
                        readField = 4;
                        if (fieldId != 4) {
                           SafeParcelReader.skipUnknownField(parcel, header);
                           continue;
                        }

                        field4 = SafeParcelReader.readInt(parcel, header);
                     } else {
                        // Id 3 nests a cc$b$b through the creator in cc$b$b.f.
                        field3 = (cc$b$b)SafeParcelReader.createParcelable(parcel, header, cc$b$b.f);
                     }
                  } else {
                     // Id 2 nests a cc$b$a through the creator in cc$b$a.e.
                     field2 = (cc$b$a)SafeParcelReader.createParcelable(parcel, header, cc$b$a.e);
                  }
               } else {
                  field1 = SafeParcelReader.readInt(parcel, header);
               }

               presentFields.add(readField);
            }

            if (parcel.dataPosition() == end) {
               // The arguments are presentFields, then ids 1 to 4 in order, with null for a
               // missing nested value.
               return new cc$b(presentFields, field1, field2, field3, field4);
            }

            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
         }
         case 23: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            HashSet presentFields = new HashSet();
            int field1 = 0;
            int field2 = 0;
            int field3 = 0;

            while(parcel.dataPosition() < end) {
               int header = SafeParcelReader.readHeader(parcel);
               int fieldId = SafeParcelReader.getFieldId(header);
               int readField = 1;
               if (fieldId != 1) {
                  readField = 2;
                  if (fieldId != 2) {
                     readField = 3;
                     if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                     }

                     field3 = SafeParcelReader.readInt(parcel, header);
                  } else {
                     field2 = SafeParcelReader.readInt(parcel, header);
                  }
               } else {
                  field1 = SafeParcelReader.readInt(parcel, header);
               }

               presentFields.add(readField);
            }

            if (parcel.dataPosition() == end) {
               // cc$b$a is built the same way as cc$a in case 21: the set, then three ints in id
               // order.
               return new cc$b$a(presentFields, field1, field2, field3);
            }

            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
         }
         case 24: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            HashSet presentFields = new HashSet();
            String field3 = null;
            int field1 = 0;
            int field2 = 0;
            int field4 = 0;

            while(parcel.dataPosition() < end) {
               int header = SafeParcelReader.readHeader(parcel);
               int fieldId = SafeParcelReader.getFieldId(header);
               // Ids 1, 2 and 4 are ints and id 3 is a String; readField tracks the matching id
               // through the nested tests.
               int readField = 1;
               if (fieldId != 1) {
                  readField = 2;
                  if (fieldId != 2) {
                     readField = 3;
                     if (fieldId != 3) {
                        readField = 4;
                        if (fieldId != 4) {
                           SafeParcelReader.skipUnknownField(parcel, header);
                           continue;
                        }

                        field4 = SafeParcelReader.readInt(parcel, header);
                     } else {
                        field3 = SafeParcelReader.createString(parcel, header);
                     }
                  } else {
                     field2 = SafeParcelReader.readInt(parcel, header);
                  }
               } else {
                  field1 = SafeParcelReader.readInt(parcel, header);
               }

               presentFields.add(readField);
            }

            if (parcel.dataPosition() == end) {
               // The arguments are presentFields, then ids 1 to 4 in order; a missing id 3 passes
               // null.
               return new cc$b$b(presentFields, field1, field2, field3, field4);
            }

            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
         }
         case 25: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            HashSet presentFields = new HashSet();
            int field1 = 0;
            String field2 = null;

            while(parcel.dataPosition() < end) {
               int header = SafeParcelReader.readHeader(parcel);
               int fieldId = SafeParcelReader.getFieldId(header);
               // Only ids 1 and 2 are known here; any other id is skipped and, because of
               // continue, never added.
               int readField = 1;
               if (fieldId != 1) {
                  readField = 2;
                  if (fieldId != 2) {
                     SafeParcelReader.skipUnknownField(parcel, header);
                     continue;
                  }

                  field2 = SafeParcelReader.createString(parcel, header);
               } else {
                  field1 = SafeParcelReader.readInt(parcel, header);
               }

               presentFields.add(readField);
            }

            if (parcel.dataPosition() == end) {
               // cc$c receives presentFields, the id-1 int and the id-2 String.
               return new cc$c(presentFields, field1, field2);
            }

            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
         }
         case 26: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            HashSet presentFields = new HashSet();
            String field2 = null;
            String field3 = null;
            String field4 = null;
            String field5 = null;
            String field6 = null;
            String field7 = null;
            int field1 = 0;

            while(parcel.dataPosition() < end) {
               int header = SafeParcelReader.readHeader(parcel);
               int readField;
               switch(SafeParcelReader.getFieldId(header)) {
                  case 1:
                     field1 = SafeParcelReader.readInt(parcel, header);
                     readField = 1;
                     break;
                  case 2:
                     field2 = SafeParcelReader.createString(parcel, header);
                     readField = 2;
                     break;
                  case 3:
                     field3 = SafeParcelReader.createString(parcel, header);
                     readField = 3;
                     break;
                  case 4:
                     field4 = SafeParcelReader.createString(parcel, header);
                     readField = 4;
                     break;
                  case 5:
                     field5 = SafeParcelReader.createString(parcel, header);
                     readField = 5;
                     break;
                  case 6:
                     field6 = SafeParcelReader.createString(parcel, header);
                     readField = 6;
                     break;
                  case 7:
                     field7 = SafeParcelReader.createString(parcel, header);
                     readField = 7;
                     break;
                  default:
                     SafeParcelReader.skipUnknownField(parcel, header);
                     // Unknown ids leave through continue so that readField, which no case
                     // assigned for them, is never used in the add below.
                     continue;
               }

               presentFields.add(readField);
            }

            if (parcel.dataPosition() == end) {
               // The arguments are presentFields, then ids 1 to 7 in order, with null for each
               // missing String.
               return new cc$d(presentFields, field1, field2, field3, field4, field5, field6, field7);
            }

            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
         }
         case 27: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            HashSet presentFields = new HashSet();
            String field2 = null;
            String field3 = null;
            String field4 = null;
            String field5 = null;
            String field6 = null;
            String field8 = null;
            String field9 = null;
            int field1 = 0;
            boolean field7 = false;
            int field10 = 0;

            while(parcel.dataPosition() < end) {
               int header = SafeParcelReader.readHeader(parcel);
               int readField;
               switch(SafeParcelReader.getFieldId(header)) {
                  case 1:
                     field1 = SafeParcelReader.readInt(parcel, header);
                     readField = 1;
                     break;
                  case 2:
                     field2 = SafeParcelReader.createString(parcel, header);
                     readField = 2;
                     break;
                  case 3:
                     field3 = SafeParcelReader.createString(parcel, header);
                     readField = 3;
                     break;
                  case 4:
                     field4 = SafeParcelReader.createString(parcel, header);
                     readField = 4;
                     break;
                  case 5:
                     field5 = SafeParcelReader.createString(parcel, header);
                     readField = 5;
                     break;
                  case 6:
                     field6 = SafeParcelReader.createString(parcel, header);
                     readField = 6;
                     break;
                  case 7:
                     // Id 7 is the only boolean in this branch; absent, it passes false and 7 is
                     // not in presentFields.
                     field7 = SafeParcelReader.readBoolean(parcel, header);
                     readField = 7;
                     break;
                  case 8:
                     field8 = SafeParcelReader.createString(parcel, header);
                     readField = 8;
                     break;
                  case 9:
                     field9 = SafeParcelReader.createString(parcel, header);
                     readField = 9;
                     break;
                  case 10:
                     field10 = SafeParcelReader.readInt(parcel, header);
                     readField = 10;
                     break;
                  default:
                     SafeParcelReader.skipUnknownField(parcel, header);
                     continue;
               }

               presentFields.add(readField);
            }

            if (parcel.dataPosition() == end) {
               // The arguments are presentFields, then ids 1 to 10 in order.
               return new cc$f(presentFields, field1, field2, field3, field4, field5, field6, field7, field8, field9, field10);
            }

            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
         }
         case 28: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            HashSet presentFields = new HashSet();
            int field1 = 0;
            String field3 = null;
            boolean field2 = false;

            while(parcel.dataPosition() < end) {
               int header = SafeParcelReader.readHeader(parcel);
               int fieldId = SafeParcelReader.getFieldId(header);
               // The same pre-set chain as case 21, where id 2 is a boolean and id 3 a String.
               int readField = 1;
               if (fieldId != 1) {
                  readField = 2;
                  if (fieldId != 2) {
                     readField = 3;
                     if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                     }

                     field3 = SafeParcelReader.createString(parcel, header);
                  } else {
                     field2 = SafeParcelReader.readBoolean(parcel, header);
                  }
               } else {
                  field1 = SafeParcelReader.readInt(parcel, header);
               }

               presentFields.add(readField);
            }

            if (parcel.dataPosition() == end) {
               // cc$g receives presentFields and ids 1, 2 and 3 in order.
               return new cc$g(presentFields, field1, field2, field3);
            }

            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
         }
         default: {
            // Reached for creatorType 29 and above and for any negative value, as well as for
            // anything else without its own case.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            HashSet presentFields = new HashSet();
            String field5 = null;
            String field4 = null;
            int field1 = 0;
            int field6 = 0;

            while(parcel.dataPosition() < end) {
               int header = SafeParcelReader.readHeader(parcel);
               int fieldId = SafeParcelReader.getFieldId(header);
               int readField = 1;
               if (fieldId != 1) {
                  // The chain tests ids 1, 3, 4, 5 and 6 with no step for 2, so an id-2 field is
                  // skipped and not recorded like any unknown id.
                  readField = 3;
                  if (fieldId != 3) {
                     readField = 4;
                     if (fieldId != 4) {
                        readField = 5;
                        if (fieldId != 5) {
                           readField = 6;
                           if (fieldId != 6) {
                              SafeParcelReader.skipUnknownField(parcel, header);
                              continue;
                           }

                           field6 = SafeParcelReader.readInt(parcel, header);
                        } else {
                           field5 = SafeParcelReader.createString(parcel, header);
                        }
                     } else {
                        field4 = SafeParcelReader.createString(parcel, header);
                     }
                  } else {
                     // field 3 is consumed but not kept
                     SafeParcelReader.readInt(parcel, header);
                  }
               } else {
                  // Id 1 is read as an int, and readField keeps its initial value 1.
                  field1 = SafeParcelReader.readInt(parcel, header);
               }

               // Id 3 is still added to presentFields even though its int value is discarded.
               presentFields.add(readField);
            }

            if (parcel.dataPosition() == end) {
               // The argument order is presentFields, then ids 1, 5, 6 and 4, not ascending. Ids 1
               // = 2, 4 = "a", 5 = "b" and 6 = 3 give cc$h(set, 2, "b", 3, "a").
               return new cc$h(presentFields, field1, field5, field6, field4);
            }

            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
         }
      }
   }

   /**
    * Returns an array of the type createFromParcel builds for the same creatorType, with every
    * slot null. A size of 0 gives an empty array, and a negative size makes the allocation throw
    * NegativeArraySizeException.
    */
   @Override
   public final Object[] newArray(int size) {
      // Each case here must name the same type as the matching case in createFromParcel, so adding
      // a creatorType means adding it to both switches.
      switch (this.creatorType) {
         case 0:
            return new ActivityResult[size];
         case 1:
            return new IntentSenderRequest[size];
         case 2:
            return new CameraPosition[size];
         case 3:
            return new LatLngBounds[size];
         case 4:
            return new LatLng[size];
         case 5:
            return new DownloadProgressInfo[size];
         case 6:
            return new ParcelImpl[size];
         case 7:
            return new GameEntity[size];
         case 8:
            return new PlayerEntity[size];
         case 9:
            return new InvitationEntity[size];
         case 10:
            return new ParticipantEntity[size];
         case 11:
            return new RealTimeMessage[size];
         case 12:
            return new RoomEntity[size];
         case 13:
            return new z[size];
         case 14:
            return new ab[size];
         case 15:
            return new ab$a[size];
         case 16:
            return new ae$a[size];
         case 17:
            return new ah$b[size];
         case 18:
            return new ah[size];
         case 19:
            return new ah$a[size];
         case 20:
            return new bx[size];
         case 21:
            return new cc$a[size];
         case 22:
            return new cc$b[size];
         case 23:
            return new cc$b$a[size];
         case 24:
            return new cc$b$b[size];
         case 25:
            return new cc$c[size];
         case 26:
            return new cc$d[size];
         case 27:
            return new cc$f[size];
         case 28:
            return new cc$g[size];
         default:
            // Pairs with the default branch of createFromParcel, so any creatorType without its
            // own case allocates cc$h arrays.
            return new cc$h[size];
      }
   }
}

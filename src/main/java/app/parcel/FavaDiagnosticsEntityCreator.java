/*
 * Rebuilds a FavaDiagnosticsEntity from a parcel in the safe-parcel format. It validates the
 * object header to find where the object's data ends, then reads fields by id up to that point. It
 * then checks the read position before constructing the entity from the three collected values.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;

public final class FavaDiagnosticsEntityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Gives the end offset of this object's data, which bounds the loop below.
        int start = SafeParcelReader.validateObjectHeader(parcel);
        // Fields missing from the parcel keep these defaults, 0 for both ints and null for the
        // string.
        int intValue = 0;
        String str = null;
        int intValue2 = 0;
        // Reads fields by their id; unknown fields are skipped
        while (parcel.dataPosition() < start) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    intValue = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    intValue2 = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end offset given by the header.
        SafeParcelReader.ensureAtEnd(parcel, start);
        return new FavaDiagnosticsEntity(intValue, str, intValue2);
    }

    @Override
    public final Object[] newArray(int i) {
        // Required by Parcelable.Creator for unparceling arrays, it returns an array of i null
        // slots.
        return new FavaDiagnosticsEntity[i];
    }
}

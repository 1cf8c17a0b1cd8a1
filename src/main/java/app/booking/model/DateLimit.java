/*
 * Holds a maximum and a minimum as strings, mapped by Gson and parcelable. HistoryFilterData
 * writes and reads a DateLimit inline through writeToParcel and CREATOR, so the order of the two
 * strings (max, then min) is part of that outer layout as well. The masked constructor falls back
 * to empty strings, and equals and hashCode cover both fields.
 */
package app.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.base.BaseModel;
import app.util.Utils;
import kotlin.jvm.internal.Intrinsics;

public final class DateLimit extends BaseModel implements Parcelable {

    @SerializedName("max")
    public String max;
    @SerializedName("min")
    public String min;

    public static final class DateLimitCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // max is read first and min second, mirroring writeToParcel.
            return new DateLimit(parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new DateLimit[size];
        }
    }

    public DateLimit() {
        // Mask 3 empties both fields; HistoryFilterData uses this same call for its default date
        // limit.
        this(null, null, 3);
    }

    /**
     * Both values are stored as given, with no check on how min relates to max.
     */
    public DateLimit(String max, String min) {
        super(null, 1);
        Intrinsics.checkNotNullParameter(max, "max");
        Intrinsics.checkNotNullParameter(min, "min");
        this.max = max;
        this.min = min;
    }

    // Bits set in mask select the default value for the matching argument.
    public DateLimit(String max, String min, int mask) {
        // Bit 1 empties max and bit 2 empties min; for example mask 2 keeps the given max and sets
        // min to an empty string.
        this((mask & 1) != 0 ? "" : max, (mask & 2) != 0 ? "" : min);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DateLimit) {
                DateLimit dateLimit = (DateLimit) obj;
                if (Intrinsics.areEqual(this.max, dateLimit.max) && Intrinsics.areEqual(this.min, dateLimit.min)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String max = this.max;
        int minHash = 0;
        // With hashes x for max and n for min the result is x*31 + n, with 0 standing in for a
        // null field.
        int upToMax = (max != null ? max.hashCode() : 0) * 31;
        String min = this.min;
        if (min != null) {
            minHash = min.hashCode();
        }
        return upToMax + minHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = Utils.newBuilderWith("DateLimit(max=");
        builder.append(this.max);
        builder.append(", min=");
        return Utils.appendTwoStrings(builder, this.min, ")");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.max);
        parcel.writeString(this.min);
    }

    public static final Creator CREATOR = new DateLimitCreator();
}

/*
 * Holds the "data" member of a JSON reply as a ReservationDetailData so that Gson can fill it and
 * Android can parcel it. Only that data object is written to a parcel, and the nested creator
 * wraps what ReservationDetailData.CREATOR reads back. Equality, hashing and toString are all
 * derived from data.
 */
package api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.base.BaseModel;
import app.booking.model.ReservationDetailData;
import app.util.Utils;
import kotlin.jvm.internal.Intrinsics;

public final class ReservationDetailsResponse extends BaseModel implements Parcelable {
    /**
     * Android finds this static field by name when recreating instances from a parcel.
     */
    public static final Creator CREATOR = new ReservationDetailsResponseCreator();
    @SerializedName("data")
    public ReservationDetailData data;

    public ReservationDetailsResponse() {
        super(null, 1);
        // With a default in place, a reply that Gson parses without a data member still leaves
        // data non-null.
        ReservationDetailData reservationDetailData = new ReservationDetailData(null, null, false, null, 15);
        this.data = reservationDetailData;
    }

    public ReservationDetailsResponse(ReservationDetailData reservationDetailData) {
        super(null, 1);
        // Keeps the argument unchanged, so data may be null after this constructor.
        this.data = reservationDetailData;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // Beyond the identity shortcut, the other object must be this exact type with equal
            // data, where null matches null.
            return (obj instanceof ReservationDetailsResponse) && Intrinsics.areEqual(this.data, ((ReservationDetailsResponse) obj).data);
        } else {
            return true;
        }
    }

    public int hashCode() {
        ReservationDetailData reservationDetailData = this.data;
        // Null data hashes to 0, matching the null handling in equals.
        return reservationDetailData != null ? reservationDetailData.hashCode() : 0;
    }

    public String toString() {
        return Utils.newBuilderWith("ReservationDetailsResponse(data=").append(this.data).append(")").toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // A null data throws NullPointerException, and the caller's flags are ignored.
        this.data.writeToParcel(parcel, 0);
    }

    public static final class ReservationDetailsResponseCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // Reads exactly what writeToParcel wrote, so the two must change together.
            return new ReservationDetailsResponse((ReservationDetailData) ReservationDetailData.CREATOR.createFromParcel(in));
        }

        @Override
        public final Object[] newArray(int size) {
            return new ReservationDetailsResponse[size];
        }
    }
}

/*
 * Wraps the "data" member of a JSON reply in a ReservationListData so that Gson can fill it and
 * Android can pass it as a Parcelable. writeToParcel delegates to the data object, and the nested
 * creator reads it back through ReservationListData.CREATOR and wraps it. Equality and hashing
 * depend on data only.
 */
package api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.base.BaseModel;
import app.booking.model.ReservationListData;
import app.util.Utils;
import kotlin.jvm.internal.Intrinsics;

public final class ReservationListResponse extends BaseModel implements Parcelable {
    /**
     * Android locates this static field by name to unparcel instances.
     */
    public static final Creator CREATOR = new ReservationListResponseCreator();
    @SerializedName("data")
    public ReservationListData data;

    /**
     * Mask 1 gives 1 & 1 = 1 and stores the default list data; mask 0 or 2 gives 0 and stores the
     * argument, null included.
     */
    public ReservationListResponse(ReservationListData reservationListData, int mask) {
        super(null, 1);
        // Bit 0 of mask replaces the given data with an empty default.
        reservationListData = (mask & 1) != 0 ? new ReservationListData(0, null, null, null, 15) : reservationListData;
        this.data = reservationListData;
    }

    public ReservationListResponse() {
        // Mask 1 here means a wrapper built with no arguments holds a fresh default object, not
        // null.
        this(null, 1);
    }

    public ReservationListResponse(ReservationListData reservationListData) {
        super(null, 1);
        // Never substitutes a default, unlike the masked form.
        this.data = reservationListData;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // Intrinsics.areEqual counts two null data fields as equal.
            return (obj instanceof ReservationListResponse) && Intrinsics.areEqual(this.data, ((ReservationListResponse) obj).data);
        } else {
            return true;
        }
    }

    public int hashCode() {
        ReservationListData reservationListData = this.data;
        return reservationListData != null ? reservationListData.hashCode() : 0;
    }

    public String toString() {
        return Utils.newBuilderWith("ReservationListResponse(data=").append(this.data).append(")").toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Throws NullPointerException when data is null.
        this.data.writeToParcel(parcel, 0);
    }

    public static final class ReservationListResponseCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // Must mirror writeToParcel, since the wrapper writes nothing besides the data.
            return new ReservationListResponse((ReservationListData) ReservationListData.CREATOR.createFromParcel(in));
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new ReservationListResponse[size];
        }
    }
}

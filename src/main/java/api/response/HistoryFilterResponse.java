/*
 * Wraps the "data" member of a JSON reply in a HistoryFilterData so that Gson can fill it and
 * Android can pass it as a Parcelable. Parceling writes only the data object, and the nested
 * creator reads it back and wraps it. equals, hashCode and toString all derive from data.
 */
package api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.base.BaseModel;
import app.booking.model.HistoryFilterData;
import app.util.Utils;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryFilterResponse extends BaseModel implements Parcelable {
    /**
     * Android requires this static field, found by name, to unparcel instances.
     */
    public static final Creator CREATOR = new HistoryFilterResponseCreator();
    @SerializedName("data")
    public HistoryFilterData data;

    public HistoryFilterResponse() {
        super(null, 1);
        // The no-argument form starts with a default data object, so a reply missing data does not
        // leave it null.
        HistoryFilterData historyFilterData = new HistoryFilterData(null, null, 3);
        this.data = historyFilterData;
    }

    public HistoryFilterResponse(HistoryFilterData historyFilterData) {
        super(null, 1);
        // The argument, null included, is stored directly.
        this.data = historyFilterData;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof HistoryFilterResponse) && Intrinsics.areEqual(this.data, ((HistoryFilterResponse) obj).data);
        } else {
            return true;
        }
    }

    public int hashCode() {
        HistoryFilterData historyFilterData = this.data;
        // Null data hashes to 0, matching equals, where two nulls are equal.
        return historyFilterData != null ? historyFilterData.hashCode() : 0;
    }

    public String toString() {
        return Utils.newBuilderWith("HistoryFilterResponse(data=").append(this.data).append(")").toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Null data throws NullPointerException; flags is not passed on.
        this.data.writeToParcel(parcel, 0);
    }

    public static final class HistoryFilterResponseCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // Reads the bytes writeToParcel wrote, so changes to one need the other.
            return new HistoryFilterResponse((HistoryFilterData) HistoryFilterData.CREATOR.createFromParcel(in));
        }

        @Override
        public final Object[] newArray(int size) {
            return new HistoryFilterResponse[size];
        }
    }
}

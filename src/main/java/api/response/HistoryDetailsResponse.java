/*
 * Keeps the "data" member of a JSON reply as a HistoryDetailsData, filled by Gson and movable
 * between Android components as a Parcelable. writeToParcel hands the parcel to the data object,
 * and the nested creator reads it back through HistoryDetailsData.CREATOR to rebuild the wrapper.
 * Equality and hashing are based on data only.
 */
package api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.base.BaseModel;
import app.booking.model.HistoryDetailsData;
import app.util.Utils;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryDetailsResponse extends BaseModel implements Parcelable {
    /**
     * Android finds this static field by name to recreate instances.
     */
    public static final Creator CREATOR = new HistoryDetailsResponseCreator();
    @SerializedName("data")
    public HistoryDetailsData data;

    public HistoryDetailsResponse() {
        super(null, 1);
        // Gson calls a no-argument constructor when one exists, so a reply lacking a data member
        // keeps this default object.
        HistoryDetailsData historyDetailsData = new HistoryDetailsData(null, null, false, null, 15);
        this.data = historyDetailsData;
    }

    public HistoryDetailsResponse(HistoryDetailsData historyDetailsData) {
        super(null, 1);
        // The argument is kept as is; passing null leaves data null.
        this.data = historyDetailsData;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // Intrinsics.areEqual counts two null data fields as equal.
            return (obj instanceof HistoryDetailsResponse) && Intrinsics.areEqual(this.data, ((HistoryDetailsResponse) obj).data);
        } else {
            return true;
        }
    }

    public int hashCode() {
        HistoryDetailsData historyDetailsData = this.data;
        return historyDetailsData != null ? historyDetailsData.hashCode() : 0;
    }

    public String toString() {
        return Utils.newBuilderWith("HistoryDetailsResponse(data=").append(this.data).append(")").toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The caller's flags are ignored, and null data throws NullPointerException.
        this.data.writeToParcel(parcel, 0);
    }

    public static final class HistoryDetailsResponseCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // Must mirror writeToParcel, since the wrapper adds nothing of its own to the parcel.
            return new HistoryDetailsResponse((HistoryDetailsData) HistoryDetailsData.CREATOR.createFromParcel(in));
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new HistoryDetailsResponse[size];
        }
    }
}

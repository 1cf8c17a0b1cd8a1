/*
 * Holds the "data" member of a JSON reply as a HistoryListData, filled by Gson and parcelable for
 * Android. writeToParcel delegates to the data object, and the nested creator rebuilds the wrapper
 * from HistoryListData.CREATOR. Equality and hashing look only at data.
 */
package api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.base.BaseModel;
import app.booking.model.HistoryListData;
import app.util.Utils;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryListResponse extends BaseModel implements Parcelable {
    /**
     * Android finds this static field by name when rebuilding instances from a parcel.
     */
    public static final Creator CREATOR = new HistoryListResponseCreator();
    @SerializedName("data")
    public HistoryListData data;

    /**
     * With mask 1, 1 & 1 = 1 selects the default list data; with mask 0 the argument is stored,
     * even when it is null.
     */
    public HistoryListResponse(HistoryListData historyListData, int mask) {
        super(null, 1);
        // Bit 0 of mask replaces the given data with an empty default.
        historyListData = (mask & 1) != 0 ? new HistoryListData(0, null, null, null, 15) : historyListData;
        this.data = historyListData;
    }

    public HistoryListResponse() {
        // Passing mask 1 gives the no-argument wrapper a default data object instead of null.
        this(null, 1);
    }

    public HistoryListResponse(HistoryListData historyListData) {
        super(null, 1);
        // Unlike the masked form, this never substitutes a default.
        this.data = historyListData;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // Two wrappers are equal when both hold equal data or both hold null.
            return (obj instanceof HistoryListResponse) && Intrinsics.areEqual(this.data, ((HistoryListResponse) obj).data);
        } else {
            return true;
        }
    }

    public int hashCode() {
        HistoryListData historyListData = this.data;
        return historyListData != null ? historyListData.hashCode() : 0;
    }

    public String toString() {
        return Utils.newBuilderWith("HistoryListResponse(data=").append(this.data).append(")").toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Throws NullPointerException when data is null.
        this.data.writeToParcel(parcel, 0);
    }

    public static final class HistoryListResponseCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // Must read exactly what writeToParcel wrote.
            return new HistoryListResponse((HistoryListData) HistoryListData.CREATOR.createFromParcel(in));
        }

        @Override
        public final Object[] newArray(int size) {
            return new HistoryListResponse[size];
        }
    }
}

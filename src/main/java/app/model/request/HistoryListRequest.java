/*
 * Holds four request values, a date string, a filter id, a page token string and a page size,
 * serialized by Gson under the "date", "filterId", "page" and "size" keys and passed as a
 * Parcelable. writeToParcel writes string, int, string, int in that order and
 * HistoryListRequestCreator reads the same sequence back into the null-checking constructor.
 * HistoryPagingSource builds one with every field defaulted and then assigns each field before
 * each load.
 */
package app.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.BaseModel;
import app.util.Utils;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryListRequest extends BaseModel implements Parcelable {

    @SerializedName("date")
    public String date;
    @SerializedName("filterId")
    public int filterId;
    @SerializedName("page")
    public String page;
    @SerializedName("size")
    public int size;

    public static final Creator CREATOR = new HistoryListRequestCreator();

    public HistoryListRequest() {
        // Mask 15 (binary 1111) defaults every field: date and page become "", filterId and size
        // become 0.
        this(null, 0, null, 0, 15);
    }
    /**
     * Only date and page are null-checked; filterId and size accept any int, including zero or
     * negative values.
     */
    public HistoryListRequest(String date, int filterId, String page, int size) {
        super(null, 1);
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(page, "page");
        this.date = date;
        this.filterId = filterId;
        this.page = page;
        this.size = size;
    }

    // A set bit in mask selects the default value of that field.
    public HistoryListRequest(String date, int filterId, String page, int size, int mask) {
        this(
                (mask & 1) != 0 ? "" : date,
                (mask & 2) != 0 ? 0 : filterId,
                (mask & 4) != 0 ? "" : page,
                (mask & 8) != 0 ? 0 : size);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HistoryListRequest) {
                HistoryListRequest historyListRequest = (HistoryListRequest) obj;
                if (Intrinsics.areEqual(this.date, historyListRequest.date) && this.filterId == historyListRequest.filterId && Intrinsics.areEqual(this.page, historyListRequest.page) && this.size == historyListRequest.size) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String date = this.date;
        int pageHash = 0;
        // Computes ((hash(date) * 31 + filterId) * 31 + hash(page)) * 31 + size, with null strings
        // as 0. Example: date "", filterId 2, page "", size 10 gives 62, then 1922, then 1932.
        int dateHash = ((date != null ? date.hashCode() : 0) * 31 + this.filterId) * 31;
        String page = this.page;
        if (page != null) {
            pageHash = page.hashCode();
        }
        return ((dateHash + pageHash) * 31) + this.size;
    }

    @Override
    public String toString() {
        StringBuilder append = Utils.newBuilderWith("HistoryListRequest(date=").append(this.date).append(", filterId=").append(this.filterId).append(", page=").append(this.page).append(", size=");
        // size is an int, so it goes to Utils.appendIntAndString together with the closing ")".
        return Utils.appendIntAndString(append, this.size, ")");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // This write order is the parcel layout; HistoryListRequestCreator must read in the same
        // order.
        parcel.writeString(this.date);
        parcel.writeInt(this.filterId);
        parcel.writeString(this.page);
        parcel.writeInt(this.size);
    }


    public static final class HistoryListRequestCreator implements Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Arguments are evaluated left to right, so the reads line up with writeToParcel:
            // date, filterId, page, size.
            return new HistoryListRequest(in.readString(), in.readInt(), in.readString(), in.readInt());
        }


        @Override
        public final Object[] newArray(int size) {
            return new HistoryListRequest[size];
        }
    }
}

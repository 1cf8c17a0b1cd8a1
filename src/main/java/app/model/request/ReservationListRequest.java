/*
 * Holds a date string, a page token string and a page size, serialized by Gson under "date",
 * "page" and "size" and passed as a Parcelable. writeToParcel writes string, string, int and
 * ReservationListRequestCreator reads the same sequence into the null-checking constructor.
 * ReservationPagingSource builds one with every field defaulted and then assigns each field before
 * each load.
 */
package app.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.Utils;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ReservationListRequest implements Parcelable {

    @SerializedName("date")
    public String date;
    @SerializedName("page")
    public String page;
    @SerializedName("size")
    public int size;

    public static final Creator CREATOR = new ReservationListRequestCreator();

    public ReservationListRequest() {
        // Mask 7 (binary 111) defaults all three fields: date and page to "" and size to 0.
        this(null, null, 0, 7);
    }

    // A set bit in mask selects the default value of that field.
    public ReservationListRequest(String date, String page, int size, int mask) {
        this(
                (mask & 1) != 0 ? "" : date,
                (mask & 2) != 0 ? "" : page,
                (mask & 4) != 0 ? 0 : size);

    }

    /**
     * Only date and page are null-checked; size accepts any int.
     */
    public ReservationListRequest(String date, String page, int size) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(page, "page");
        this.date = date;
        this.page = page;
        this.size = size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ReservationListRequest) {
                ReservationListRequest reservationListRequest = (ReservationListRequest) obj;
                if (Intrinsics.areEqual(this.date, reservationListRequest.date) && Intrinsics.areEqual(this.page, reservationListRequest.page) && this.size == reservationListRequest.size) {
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
        // Computes (hash(date) * 31 + hash(page)) * 31 + size, with null strings as 0. Example:
        // date "", page "", size 20 gives (0 + 0) * 31 + 20 = 20.
        int dateHash = (date != null ? date.hashCode() : 0) * 31;
        String page = this.page;
        if (page != null) {
            pageHash = page.hashCode();
        }
        return ((dateHash + pageHash) * 31) + this.size;
    }

    @Override
    public String toString() {
        StringBuilder append = Utils.newBuilderWith("ReservationListRequest(date=").append(this.date).append(", page=").append(this.page).append(", size=");
        // size is an int, so it goes to Utils.appendIntAndString together with the closing ")".
        return Utils.appendIntAndString(append, this.size, ")");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // This order fixes the parcel layout: date, page, size.
        parcel.writeString(this.date);
        parcel.writeString(this.page);
        parcel.writeInt(this.size);
    }


    public static final class ReservationListRequestCreator implements Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Arguments evaluate left to right, so the two string reads fill date and then page
            // before size is read.
            return new ReservationListRequest(in.readString(), in.readString(), in.readInt());
        }


        @Override
        public final Object[] newArray(int size) {
            return new ReservationListRequest[size];
        }
    }
}

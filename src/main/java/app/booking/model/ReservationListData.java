/*
 * Wraps a page of reservation entries: a count, a date string, a list of ReservationList items and
 * a nextPage string. Gson reads it from JSON, and Android components pass it as a Parcelable.
 * Constructors end in the four-argument one, which rejects a null date, list or nextPage. The
 * parcel layout is count, date, the item count with each item's own fields, then nextPage.
 * writeToParcel and the creator must follow that exact sequence.
 */
package app.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.BaseModel;
import com.google.gson.annotations.SerializedName;
import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ReservationListData extends BaseModel implements Parcelable {

    public static final Parcelable.Creator CREATOR = new Creator();

    @SerializedName("count")
    public int count;

    @SerializedName("date")
    public String date;

    @SerializedName("list")
    public List<ReservationList> list;

    @SerializedName("nextPage")
    public String nextPage;

    public static final class Creator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            Objects.requireNonNull(parcel, "in");
            // count is written and read first. It is a separate stored value, not the number of
            // list items read next.
            int count = parcel.readInt();
            String date = parcel.readString();
            int size = parcel.readInt();
            ArrayList arrayList = new ArrayList(size);
            // Each pass lets ReservationList's creator consume one entry's six values. For
            // example, a size of 3 reads 18 values before nextPage.
            while (size != 0) {
                arrayList.add((ReservationList) ReservationList.CREATOR.createFromParcel(parcel));
                size--;
            }
            // nextPage is read only after the loop, because writeToParcel puts it after all list
            // items.
            return new ReservationListData(count, date, arrayList, parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            return new ReservationListData[i];
        }
    }

    public ReservationListData() {
        // 15 sets bits 1, 2, 4 and 8, so count is 0, date and nextPage are empty, and list is
        // EmptyList.INSTANCE. Gson builds objects through this constructor, so missing keys keep
        // those values.
        this(0, (String) null, (List) null, (String) null, 15);
    }

    public ReservationListData(int count, String date, List<ReservationList> list, String nextPage) {
        Objects.requireNonNull(date, "date");
        Objects.requireNonNull(list, "list");
        Objects.requireNonNull(nextPage, "nextPage");
        this.count = count;
        this.date = date;
        this.list = list;
        this.nextPage = nextPage;
    }

    // Bits set in i2 pick the default values; other arguments are kept as given.
    public ReservationListData(int count, String date, List list, String nextPage, int i2) {
        // For example, i2 = 4 keeps the given count, date and nextPage and substitutes only the
        // empty list.
        this((i2 & 1) != 0 ? 0 : count, (i2 & 2) != 0 ? "" : date, (i2 & 4) != 0 ? EmptyList.INSTANCE : list, (i2 & 8) != 0 ? "" : nextPage);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ReservationListData) {
            ReservationListData reservationListData = (ReservationListData) obj;
            if (this.count == reservationListData.count && Objects.equals(this.date, reservationListData.date) && Objects.equals(this.list, reservationListData.list) && Objects.equals(this.nextPage, reservationListData.nextPage)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash starts from count times 31, then folds in date, list and nextPage the same way,
        // with null as 0.
        int i = this.count * 31;
        String date = this.date;
        int i2 = 0;
        int hashCode = (i + (date != null ? date.hashCode() : 0)) * 31;
        List<ReservationList> list = this.list;
        int hashCode2 = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
        String nextPage = this.nextPage;
        if (nextPage != null) {
            i2 = nextPage.hashCode();
        }
        return hashCode2 + i2;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ReservationListData(count=");
        builder.append(this.count);
        builder.append(", date=");
        builder.append(this.date);
        builder.append(", list=");
        builder.append(this.list);
        builder.append(", nextPage=");
        builder.append(this.nextPage);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Objects.requireNonNull(parcel, "parcel");
        parcel.writeInt(this.count);
        parcel.writeString(this.date);
        List<ReservationList> list = this.list;
        // The size goes first so the creator knows how many items to read. list must be non-null
        // here.
        parcel.writeInt(list.size());
        for (ReservationList reservationList : list) {
            reservationList.writeToParcel(parcel, 0);
        }
        parcel.writeString(this.nextPage);
    }
}

/*
 * Groups a DateLimit with a list of ListFilter entries as a Gson-mapped, parcelable model. The
 * parcel data holds the date limit's two strings first, then a count, then each filter entry in
 * turn. writeToParcel produces that layout and the nested creator consumes it in the same order
 * through DateLimit.CREATOR and ListFilter.CREATOR. The masked constructor supplies an empty
 * DateLimit and an empty list as defaults.
 */
package app.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.base.BaseModel;
import app.util.Utils;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class HistoryFilterData extends BaseModel implements Parcelable {

    @SerializedName("dateLimit")
    public DateLimit dateLimit;
    @SerializedName("list")
    public List<ListFilter> list;

    public static final class HistoryFilterDataCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // The date limit has no null marker, so its fields are read directly at the start of
            // the parcel data.
            DateLimit dateLimit = (DateLimit) DateLimit.CREATOR.createFromParcel(parcel);
            // This count sizes the ArrayList and bounds the loop: a count of 3 reads three
            // ListFilter entries, and 0 reads none.
            int size = parcel.readInt();
            ArrayList arrayList = new ArrayList(size);
            while (size != 0) {
                arrayList.add((ListFilter) ListFilter.CREATOR.createFromParcel(parcel));
                size--;
            }
            return new HistoryFilterData(dateLimit, arrayList);
        }

        @Override
        public final Object[] newArray(int size) {
            return new HistoryFilterData[size];
        }
    }

    public HistoryFilterData() {
        // Mask 3 selects both defaults, so the nulls passed here are ignored.
        this(null, null, 3);
    }

    public HistoryFilterData(DateLimit dateLimit, List<ListFilter> list) {
        super(null, 1);
        Intrinsics.checkNotNullParameter(dateLimit, "dateLimit");
        // Both arguments are rejected with an exception if null.
        Intrinsics.checkNotNullParameter(list, "list");
        this.dateLimit = dateLimit;
        this.list = list;
    }

    // Bits set in mask select the default value for the matching argument.
    public HistoryFilterData(DateLimit dateLimit, List list, int mask) {
        // Bit 1 gives a new DateLimit with empty max and min; bit 2 gives Kotlin's shared
        // read-only EmptyList, so adding to list on such an instance fails.
        this((mask & 1) != 0 ? new DateLimit(null, null, 3) : dateLimit, (mask & 2) != 0 ? EmptyList.INSTANCE : list);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HistoryFilterData) {
                HistoryFilterData historyFilterData = (HistoryFilterData) obj;
                // List equality follows the java.util.List contract: the same size and equal
                // elements in the same order.
                if (Intrinsics.areEqual(this.dateLimit, historyFilterData.dateLimit) && Intrinsics.areEqual(this.list, historyFilterData.list)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        DateLimit dateLimit = this.dateLimit;
        int listHash = 0;
        // With hashes d and l the result is d*31 + l, where the list's hash is derived from its
        // elements and a null field adds 0.
        int upToDateLimit = (dateLimit != null ? dateLimit.hashCode() : 0) * 31;
        List<ListFilter> list = this.list;
        if (list != null) {
            listHash = list.hashCode();
        }
        return upToDateLimit + listHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = Utils.newBuilderWith("HistoryFilterData(dateLimit=");
        builder.append(this.dateLimit);
        builder.append(", list=");
        builder.append(this.list);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Nested writes get flags 0 regardless of the caller's flags, and dateLimit and list must
        // be non-null at this point.
        this.dateLimit.writeToParcel(parcel, 0);
        List<ListFilter> list = this.list;
        // The size is written first so that the reader can allocate the list and loop the right
        // number of times.
        parcel.writeInt(list.size());
        for (ListFilter item : list) {
            item.writeToParcel(parcel, 0);
        }
    }

    public static final Creator CREATOR = new HistoryFilterDataCreator();
}

/*
 * Stores a count together with a date-time string as a parcelable Gson model. The count travels as
 * a Parcel int and the date-time as a string, written and read back in that order by writeToParcel
 * and the nested creator. The masked constructor supplies 0 and an empty string as defaults.
 */
package app.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.base.BaseModel;
import app.util.Utils;
import kotlin.jvm.internal.Intrinsics;

public final class Customer extends BaseModel implements Parcelable {

    @SerializedName("count")
    public int count;
    @SerializedName("dateTime")
    public String dateTime;

    public static final class CustomerCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // The int must be read before the string because writeToParcel writes count first.
            return new Customer(parcel.readInt(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new Customer[size];
        }
    }

    public Customer() {
        // Mask 3 selects both defaults: count becomes 0 and dateTime an empty string, so the
        // values passed here are ignored.
        this(0, null, 3);
    }

    public Customer(int count, String dateTime) {
        super(null, 1);
        // Only dateTime is checked, since count is a primitive and cannot be null.
        Intrinsics.checkNotNullParameter(dateTime, "dateTime");
        this.count = count;
        this.dateTime = dateTime;
    }

    // Bits set in mask select the default value for the matching argument.
    public Customer(int count, String dateTime, int mask) {
        this((mask & 1) != 0 ? 0 : count, (mask & 2) != 0 ? "" : dateTime);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Customer) {
                Customer customer = (Customer) obj;
                // The int is compared with ==, and the string through the null-aware
                // Intrinsics.areEqual.
                if (this.count == customer.count && Intrinsics.areEqual(this.dateTime, customer.dateTime)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // count enters directly instead of through a hash: count 3 with a dateTime hash of h gives
        // 93 + h, and a null dateTime gives 93.
        int upToCount = this.count * 31;
        String dateTime = this.dateTime;
        return upToCount + (dateTime != null ? dateTime.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = Utils.newBuilderWith("Customer(count=");
        builder.append(this.count);
        builder.append(", dateTime=");
        return Utils.appendTwoStrings(builder, this.dateTime, ")");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Writes count first and then dateTime; the creator depends on that order.
        parcel.writeInt(this.count);
        parcel.writeString(this.dateTime);
    }

    public static final Creator CREATOR = new CustomerCreator();
}

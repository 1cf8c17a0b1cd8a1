/*
 * Pairs a condition text with an info text as a Gson-mapped, parcelable value object. The nested
 * creator rebuilds it by reading the two strings in the order writeToParcel writes them.
 * HistoryDetailsData embeds a Coupon in its own parcel data by calling these same methods
 * directly, so this layout is part of that one too. Equality and hashing use both strings.
 */
package app.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.base.BaseModel;
import app.util.Utils;
import kotlin.jvm.internal.Intrinsics;

public final class Coupon extends BaseModel implements Parcelable {

    @SerializedName("condition")
    public String condition;
    @SerializedName("info")
    public String info;

    public static final class CouponCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Reads condition, then info, matching writeToParcel; swapping either side would
            // exchange the two values.
            return new Coupon(parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new Coupon[size];
        }
    }

    public Coupon() {
        // Mask 3 sets both low bits, so both fields start as empty strings; HistoryDetailsData
        // uses this same call to build its default coupon.
        this(null, null, 3);
    }

    public Coupon(String condition, String info) {
        super(null, 1);
        Intrinsics.checkNotNullParameter(condition, "condition");
        Intrinsics.checkNotNullParameter(info, "info");
        this.condition = condition;
        this.info = info;
    }

    // Bits set in mask select the default value for the matching argument.
    public Coupon(String condition, String info, int mask) {
        // Bit 1 empties condition and bit 2 empties info; for example mask 2 keeps the given
        // condition.
        this((mask & 1) != 0 ? "" : condition, (mask & 2) != 0 ? "" : info);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Coupon) {
                Coupon coupon = (Coupon) obj;
                if (Intrinsics.areEqual(this.condition, coupon.condition) && Intrinsics.areEqual(this.info, coupon.info)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String condition = this.condition;
        int infoHash = 0;
        // With hashes c for condition and i for info the result is c*31 + i, and a null field adds
        // 0.
        int upToCondition = (condition != null ? condition.hashCode() : 0) * 31;
        String info = this.info;
        if (info != null) {
            infoHash = info.hashCode();
        }
        return upToCondition + infoHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = Utils.newBuilderWith("Coupon(condition=");
        builder.append(this.condition);
        builder.append(", info=");
        return Utils.appendTwoStrings(builder, this.info, ")");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Writes no header or null marker, so any reader must already know that a Coupon follows
        // at this position.
        parcel.writeString(this.condition);
        parcel.writeString(this.info);
    }

    public static final Creator CREATOR = new CouponCreator();
}

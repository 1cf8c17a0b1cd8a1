/*
 * Holds the "data" member of a JSON reply as a ChangePasswordVerifyData so that Gson can fill it
 * and Android can pass it between components as a Parcelable. Parceling stores only that data
 * object, and the nested creator rebuilds the wrapper from it. Equality, hashing and the string
 * form look at data alone.
 */
package api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.base.BaseModel;
import app.booking.model.ChangePasswordVerifyData;
import app.util.Utils;
import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordVerifyResponse extends BaseModel implements Parcelable {
    /**
     * Android finds this static field by name when it rebuilds instances from a parcel.
     */
    public static final Creator CREATOR = new ChangePasswordVerifyResponseCreator();
    @SerializedName("data")
    public ChangePasswordVerifyData data;

    /**
     * Mask 1 (1 & 1 = 1) swaps the argument for the default; mask 0 or 2 keeps the argument, even
     * when it is null.
     */
    public ChangePasswordVerifyResponse(ChangePasswordVerifyData changePasswordVerifyData, int mask) {
        super(null, 1);
        // Bit 0 of mask replaces the given data with an empty default.
        changePasswordVerifyData = (mask & 1) != 0 ? new ChangePasswordVerifyData(null, 1) : changePasswordVerifyData;
        this.data = changePasswordVerifyData;
    }

    public ChangePasswordVerifyResponse() {
        // Because this passes mask 1, a wrapper made with no arguments holds a fresh default
        // object rather than null.
        this(null, 1);
    }

    public ChangePasswordVerifyResponse(ChangePasswordVerifyData changePasswordVerifyData) {
        super(null, 1);
        this.data = changePasswordVerifyData;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // Intrinsics.areEqual treats two null data fields as equal, and hashCode returns 0 for
            // null to match.
            return (obj instanceof ChangePasswordVerifyResponse) && Intrinsics.areEqual(this.data, ((ChangePasswordVerifyResponse) obj).data);
        } else {
            return true;
        }
    }

    public int hashCode() {
        ChangePasswordVerifyData changePasswordVerifyData = this.data;
        return changePasswordVerifyData != null ? changePasswordVerifyData.hashCode() : 0;
    }

    public String toString() {
        return Utils.newBuilderWith("ChangePasswordVerifyResponse(data=").append(this.data).append(")").toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Throws NullPointerException when data is null, and the caller's flags are not passed on.
        this.data.writeToParcel(parcel, 0);
    }

    public static final class ChangePasswordVerifyResponseCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // Must read exactly what writeToParcel wrote, so the two change together.
            return new ChangePasswordVerifyResponse((ChangePasswordVerifyData) ChangePasswordVerifyData.CREATOR.createFromParcel(in));
        }

        @Override
        public final Object[] newArray(int size) {
            return new ChangePasswordVerifyResponse[size];
        }
    }
}

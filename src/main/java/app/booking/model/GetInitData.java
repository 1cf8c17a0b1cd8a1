/*
 * Holds a session status string and a store URL string as a Gson-mapped model with parcel support.
 * Its CREATOR is typed as Parcelable.Creator, and its nested creator rebuilds an instance from the
 * two strings that writeToParcel writes, status first. Defaults come from the masked constructor,
 * which the no-argument constructor calls with both bits set so that each field starts empty.
 */
package app.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.base.BaseModel;
import app.util.Utils;
import kotlin.jvm.internal.Intrinsics;

public final class GetInitData extends BaseModel {

    @SerializedName("sessionStatus")
    public String sessionStatus;
    @SerializedName("storeURL")
    public String storeURL;

    public static final class GetInitDataCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Reading order must match writeToParcel: sessionStatus, then storeURL.
            return new GetInitData(parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new GetInitData[size];
        }
    }

    public GetInitData() {
        this(null, null, 3);
    }

    // Bits set in mask select the default value for the matching argument.
    public GetInitData(String sessionStatus, String storeURL, int mask) {
        // Bit 1 replaces sessionStatus and bit 2 replaces storeURL with an empty string; with mask
        // 1 the given storeURL is kept and still null-checked.
        this((mask & 1) != 0 ? "" : sessionStatus, (mask & 2) != 0 ? "" : storeURL);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GetInitData) {
                GetInitData getInitData = (GetInitData) obj;
                // Both fields are compared null-safely, and an object of any other class is never
                // equal.
                if (Intrinsics.areEqual(this.sessionStatus, getInitData.sessionStatus) && Intrinsics.areEqual(this.storeURL, getInitData.storeURL)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String sessionStatus = this.sessionStatus;
        int storeUrlHash = 0;
        // With hashes s and u the result is s*31 + u, with 0 standing in for a null field.
        int upToSessionStatus = (sessionStatus != null ? sessionStatus.hashCode() : 0) * 31;
        String storeURL = this.storeURL;
        if (storeURL != null) {
            storeUrlHash = storeURL.hashCode();
        }
        return upToSessionStatus + storeUrlHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = Utils.newBuilderWith("GetInitData(sessionStatus=");
        builder.append(this.sessionStatus);
        builder.append(", storeURL=");
        return Utils.appendTwoStrings(builder, this.storeURL, ")");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.sessionStatus);
        parcel.writeString(this.storeURL);
    }

    public GetInitData(String sessionStatus, String storeURL) {
        super(null, 1);
        // These checks throw for a null argument, so absent values have to go through the masked
        // constructor instead.
        Intrinsics.checkNotNullParameter(sessionStatus, "sessionStatus");
        Intrinsics.checkNotNullParameter(storeURL, "storeURL");
        this.sessionStatus = sessionStatus;
        this.storeURL = storeURL;
    }

    public static final Parcelable.Creator CREATOR = new GetInitDataCreator();
}

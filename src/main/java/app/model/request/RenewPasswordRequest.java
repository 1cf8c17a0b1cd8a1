/*
 * Request body holding one username string, serialized by Gson under "username" and passed as a
 * Parcelable that writes and reads only that string. equals and hashCode depend on username alone,
 * and toString wraps it as RenewPasswordRequest(username=...).
 */
package app.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.Utils;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RenewPasswordRequest implements Parcelable {

    public static final Creator CREATOR = new RenewPasswordRequestCreator();

    @SerializedName("username")
    public String username;


    /**
     * Assigns "" directly rather than through the mask constructor; the null check on the literal
     * always passes.
     */
    public RenewPasswordRequest() {
        Intrinsics.checkNotNullParameter("", "username");
        this.username = "";
    }

    // A set bit in mask selects the default value of the field.
    public RenewPasswordRequest(String username, int mask) {
        // Mask bit 1 replaces the given username with "".
        this(
                (mask & 1) != 0 ? "" : username);
    }

    /**
     * Throws on a null username; super() here is Object's constructor.
     */
    public RenewPasswordRequest(String username) {
        super();
        Intrinsics.checkNotNullParameter(username, "username");
        this.username = username;
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.username);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RenewPasswordRequest) {
                return Intrinsics.areEqual(this.username, ((RenewPasswordRequest) obj).username);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String username = this.username;
        // The hash is the username's String hash, with null mapped to 0, so "" and null both give
        // 0.
        if (username != null) {
            return username.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder append = Utils.newBuilderWith("RenewPasswordRequest(username=");
        return Utils.appendTwoStrings(append, this.username, ")");
    }


    public static final class RenewPasswordRequestCreator implements Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Reads the one string writeToParcel wrote and passes it to the null-checking
            // constructor.
            return new RenewPasswordRequest(in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new RenewPasswordRequest[size];
        }
    }
}

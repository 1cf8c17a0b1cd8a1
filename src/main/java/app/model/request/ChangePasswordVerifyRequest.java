/*
 * Request body holding a single password string, serialized by Gson under "password" and passed
 * between Android components as a Parcelable that writes and reads just that one string. equals
 * and hashCode depend on password alone, so two requests with the same password are equal and
 * share its String hash.
 */
package app.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.Utils;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordVerifyRequest implements Parcelable {

    @SerializedName("password")
    public String password;
    public static final Creator CREATOR = new ChangePasswordVerifyRequestCreator();

    /**
     * Sets password to "" directly instead of going through the mask constructor; the non-null
     * check on the literal "" always passes.
     */
    public ChangePasswordVerifyRequest( ) {
        Intrinsics.checkNotNullParameter("","password");
        this.password = "";
    }

    // A set bit in mask selects the default value of the field.
    public ChangePasswordVerifyRequest(String password, int mask) {
        // With mask bit 1 set the given password is ignored and "" is used.
        this(
                (mask & 1) != 0 ? "" : password);
    }

    /**
     * Throws on a null password; super() here is Object's constructor.
     */
    public ChangePasswordVerifyRequest(String password) {
        super();
        Intrinsics.checkNotNullParameter(password, "password");
        this.password = password;
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.password);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ChangePasswordVerifyRequest) {
                return Intrinsics.areEqual(this.password, ((ChangePasswordVerifyRequest) obj).password);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String password = this.password;
        if (password != null) {
            // The hash is exactly the password's String hash, so "" gives 0, the same value a null
            // password gives.
            return password.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder append = Utils.newBuilderWith("ChangePasswordVerifyRequest(password=");
        return Utils.appendTwoStrings(append, this.password, ")");
    }


    public static final class ChangePasswordVerifyRequestCreator implements Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            return new ChangePasswordVerifyRequest(in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new ChangePasswordVerifyRequest[size];
        }
    }
}

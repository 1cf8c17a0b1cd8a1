/*
 * Request body of a password and a username, serialized by Gson under the "password" and
 * "username" keys and passed as a Parcelable. writeToParcel writes password first and username
 * second, and LoginRequestCreator reads them in the same order into the null-checking constructor,
 * so changing one side alone would swap the two values. equals, hashCode and toString each cover
 * both fields.
 */
package app.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.Utils;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class LoginRequest implements Parcelable {

    @SerializedName("password")
    public String password;
    @SerializedName("username")
    public String username;

    public static final Creator CREATOR = new LoginRequestCreator();

    public LoginRequest() {
        // Mask 3 sets both bits, so both fields become ""; the nulls passed here are never used.
        this(null, null, 3);
    }

    // A set bit in mask selects the default value of that field.
    public LoginRequest(String password, String username, int mask) {
        this(
                (mask & 1) != 0 ? "" : password,
                (mask & 2) != 0 ? "" : username);
    }

    /**
     * Throws on a null password or username before assigning either field.
     */
    public LoginRequest(String password, String username) {
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(username, "username");
        this.password = password;
        this.username = username;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LoginRequest) {
                LoginRequest loginRequest = (LoginRequest) obj;
                if (Intrinsics.areEqual(this.password, loginRequest.password) && Intrinsics.areEqual(this.username, loginRequest.username)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String password = this.password;
        int usernameHash = 0;
        // Combines as hash(password) * 31 + hash(username), null counting as 0; for password "a"
        // and username "b" the result is 97 * 31 + 98 = 3105.
        int passwordHash = (password != null ? password.hashCode() : 0) * 31;
        String username = this.username;
        if (username != null) {
            usernameHash = username.hashCode();
        }
        return passwordHash + usernameHash;
    }

    @Override
    public String toString() {
        StringBuilder append = Utils.newBuilderWith("LoginRequest(password=").append(this.password).append(", username=");
        return Utils.appendTwoStrings(append, this.username, ")");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.password);
        parcel.writeString(this.username);
    }


    public static final class LoginRequestCreator implements Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // The first readString becomes password and the second username, because Java
            // evaluates arguments left to right.
            return new LoginRequest(in.readString(), in.readString());
        }


        @Override
        public final Object[] newArray(int size) {
            return new LoginRequest[size];
        }
    }
}

/*
 * Request body of a password and a verification code, serialized by Gson under the "password" and
 * "verificationCode" keys and passed between Android components as a Parcelable. writeToParcel
 * writes password then verificationCode, and ChangePasswordConfirmRequestCreator reads them in
 * that order into the null-checking constructor. equals, hashCode and toString all cover both
 * fields.
 */
package app.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.Utils;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordConfirmRequest implements Parcelable {

    public static final Parcelable.Creator CREATOR = new ChangePasswordConfirmRequestCreator();

    @SerializedName("password")
    public String password;
    @SerializedName("verificationCode")
    public String verificationCode;

    public ChangePasswordConfirmRequest() {
        // Mask 3 (binary 11) sets both bits, giving two empty strings; the null arguments are
        // discarded.
        this(null, null, 3);
    }



    // A set bit in mask selects the default value of that field.
    public ChangePasswordConfirmRequest(String password, String verificationCode, int mask) {
       this(
               (mask & 1) != 0 ? "" : password,
               (mask & 2) != 0 ? "" : verificationCode);
    }

    /**
     * Throws on a null password or verificationCode, so objects built here start with both fields
     * non-null.
     */
    public ChangePasswordConfirmRequest(String password, String verificationCode) {
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(verificationCode, "verificationCode");
        this.password = password;
        this.verificationCode = verificationCode;
    }




    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.password);
        parcel.writeString(this.verificationCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }



    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ChangePasswordConfirmRequest) {
                ChangePasswordConfirmRequest changePasswordConfirmRequest = (ChangePasswordConfirmRequest) obj;
                // Intrinsics.areEqual treats two nulls as equal, so fields set to null directly
                // still compare without throwing.
                if (Intrinsics.areEqual(this.password, changePasswordConfirmRequest.password) && Intrinsics.areEqual(this.verificationCode, changePasswordConfirmRequest.verificationCode)) {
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
        int codeHash = 0;
        // Combines as hash(password) * 31 + hash(verificationCode), with null counting as 0; for
        // "a" and "b" that is 97 * 31 + 98 = 3105.
        int passwordHash = (password != null ? password.hashCode() : 0) * 31;
        String verificationCode = this.verificationCode;
        if (verificationCode != null) {
            codeHash = verificationCode.hashCode();
        }
        return passwordHash + codeHash;
    }

    @Override
    public String toString() {
        StringBuilder append = Utils.newBuilderWith("ChangePasswordConfirmRequest(password=").append(this.password).append(", verificationCode=");
        return Utils.appendTwoStrings(append, this.verificationCode, ")");
    }


    public static final class ChangePasswordConfirmRequestCreator implements Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Java evaluates arguments left to right, so the first readString fills password and
            // the second verificationCode, matching writeToParcel.
            return new ChangePasswordConfirmRequest(in.readString(), in.readString());
        }


        @Override
        public final Object[] newArray(int size) {
            return new ChangePasswordConfirmRequest[size];
        }
    }
}

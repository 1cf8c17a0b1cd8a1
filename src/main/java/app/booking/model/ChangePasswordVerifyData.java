/*
 * Holds one verification code string as a Gson-mapped model that can also be written to and
 * rebuilt from an Android Parcel. An instance comes from the checking constructor, from the masked
 * constructor that substitutes an empty string, or from the nested creator reading back the string
 * that writeToParcel wrote. Equality and hashing depend only on the code.
 */
package app.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.base.BaseModel;
import app.util.Utils;
import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordVerifyData extends BaseModel implements Parcelable {

    @SerializedName("verificationCode")
    public String verificationCode;

    public ChangePasswordVerifyData() {
        // Mask 1 sets the lowest bit, so the null argument is replaced by an empty string before
        // the checking constructor runs.
        this(null, 1);
    }

    public ChangePasswordVerifyData(String verificationCode) {
        super(null, 1);
        // A null argument is rejected here with an exception, so construction never stores null;
        // later writes to the public field are not checked.
        Intrinsics.checkNotNullParameter(verificationCode, "verificationCode");
        this.verificationCode = verificationCode;
    }

    public static final class ChangePasswordVerifyDataCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Reads the single string that writeToParcel wrote, so the two methods must keep
            // moving the same one value.
            return new ChangePasswordVerifyData(parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new ChangePasswordVerifyData[size];
        }
    }

    // Bits set in mask select the default value for the matching argument.
    public ChangePasswordVerifyData(String verificationCode, int mask) {
        // Only bit 1 is examined; with it clear, the given code passes through unchanged and is
        // still null-checked.
        this((mask & 1) != 0 ? "" : verificationCode);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ChangePasswordVerifyData) {
                if (Intrinsics.areEqual(this.verificationCode, ((ChangePasswordVerifyData) obj).verificationCode)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String verificationCode = this.verificationCode;
        // A null field hashes to 0, which matches equals treating two null codes as equal.
        if (verificationCode != null) {
            return verificationCode.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return Utils.appendTwoStrings(Utils.newBuilderWith("ChangePasswordVerifyData(verificationCode="), this.verificationCode, ")");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.verificationCode);
    }

    public static final Creator CREATOR = new ChangePasswordVerifyDataCreator();
}

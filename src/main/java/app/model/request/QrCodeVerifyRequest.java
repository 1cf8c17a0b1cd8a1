/*
 * Request body holding one code string, serialized by Gson under "code" and passed as a Parcelable
 * that writes and reads only that string. equals and hashCode depend on code alone, and toString
 * wraps it as QrCodeVerifyRequest(code=...).
 */
package app.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.BaseModel;
import app.util.Utils;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class QrCodeVerifyRequest extends BaseModel implements Parcelable {

    @SerializedName("code")
    public String code;
    public static final Creator CREATOR = new QrCodeVerifyRequestCreator();


    public QrCodeVerifyRequest() {
        // Mask 1 sets the only bit, so code becomes "" and the null argument is ignored.
        this(null, 1);
    }

    // A set bit in mask selects the default value of the field.
    public QrCodeVerifyRequest(String code, int mask) {
        this(
                (mask & 1) != 0 ? "" : code);
    }

    /**
     * Throws on a null code, after the BaseModel constructor has run.
     */
    public QrCodeVerifyRequest(String code) {
        super(null, 1);
        Intrinsics.checkNotNullParameter(code, "code");
        this.code = code;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof QrCodeVerifyRequest) {
                return Intrinsics.areEqual(this.code, ((QrCodeVerifyRequest) obj).code);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Returns the code's String hash, or 0 for null; "" also hashes to 0, so a default request
        // and one whose code is null share a hash without being equal.
        String code = this.code;
        if (code != null) {
            return code.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder append = Utils.newBuilderWith("QrCodeVerifyRequest(code=");
        return Utils.appendTwoStrings(append, this.code, ")");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.code);
    }


    public static final class QrCodeVerifyRequestCreator implements Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Reads back the single string writeToParcel wrote and passes it through the
            // null-checking constructor.
            return new QrCodeVerifyRequest(in.readString());
        }


        @Override
        public final Object[] newArray(int size) {
            return new QrCodeVerifyRequest[size];
        }
    }
}

/*
 * Wraps the "data" member of a JSON reply in a LoginData so that Gson can fill it and Android can
 * send it as a Parcelable. Parceling delegates to the data object both ways: writeToParcel writes
 * it, and the nested creator reads it back through LoginData.CREATOR. equals and hashCode depend
 * only on data.
 */
package api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.base.BaseModel;
import app.booking.model.LoginData;
import app.util.Utils;
import kotlin.jvm.internal.Intrinsics;

public final class LoginResponse extends BaseModel implements Parcelable {
    /**
     * Android reaches this static field by name when unparceling.
     */
    public static final Creator CREATOR = new LoginResponseCreator();
    @SerializedName("data")
    public LoginData data;

    public LoginResponse() {
        super(null, 1);
        // Starting with a default object means a reply parsed without a data member does not leave
        // data null.
        LoginData loginData = new LoginData(null, 1);
        this.data = loginData;
    }

    public LoginResponse(LoginData loginData) {
        super(null, 1);
        // Stores the argument directly, null included.
        this.data = loginData;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof LoginResponse) && Intrinsics.areEqual(this.data, ((LoginResponse) obj).data);
        } else {
            return true;
        }
    }

    public int hashCode() {
        LoginData loginData = this.data;
        // Returns 0 for null data, in line with equals.
        return loginData != null ? loginData.hashCode() : 0;
    }

    public String toString() {
        return Utils.newBuilderWith("LoginResponse(data=").append(this.data).append(")").toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // A null data throws NullPointerException.
        this.data.writeToParcel(parcel, 0);
    }

    public static final class LoginResponseCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // Reads back exactly what writeToParcel wrote.
            return new LoginResponse((LoginData) LoginData.CREATOR.createFromParcel(in));
        }

        @Override
        public final Object[] newArray(int size) {
            return new LoginResponse[size];
        }
    }
}

/*
 * Keeps the "data" member of a JSON reply as a QrCodeVerifyData for Gson parsing and Android
 * parceling. writeToParcel hands the parcel to the data object, and the nested creator rebuilds
 * the wrapper by reading through QrCodeVerifyData.CREATOR. Two wrappers are equal exactly when
 * their data values are.
 */
package api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.base.BaseModel;
import app.booking.model.QrCodeVerifyData;
import app.util.Utils;
import kotlin.jvm.internal.Intrinsics;

public final class QrCodeVerifyResponse extends BaseModel implements Parcelable {
    /**
     * Android requires this static field, found by name, to recreate instances.
     */
    public static final Creator CREATOR = new QrCodeVerifyResponseCreator();
    @SerializedName("data")
    public QrCodeVerifyData data;

    public QrCodeVerifyResponse() {
        super(null, 1);
        // Gson calls a no-argument constructor when one exists, so this default survives a reply
        // with no data member.
        QrCodeVerifyData qrCodeVerifyData = new QrCodeVerifyData(null, false, null, null, 15);
        this.data = qrCodeVerifyData;
    }

    public QrCodeVerifyResponse(QrCodeVerifyData qrCodeVerifyData) {
        super(null, 1);
        // The argument, even null, is stored as is.
        this.data = qrCodeVerifyData;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // Intrinsics.areEqual makes two null data fields compare equal.
            return (obj instanceof QrCodeVerifyResponse) && Intrinsics.areEqual(this.data, ((QrCodeVerifyResponse) obj).data);
        } else {
            return true;
        }
    }

    public int hashCode() {
        QrCodeVerifyData qrCodeVerifyData = this.data;
        return qrCodeVerifyData != null ? qrCodeVerifyData.hashCode() : 0;
    }

    public String toString() {
        return Utils.newBuilderWith("QrCodeVerifyResponse(data=").append(this.data).append(")").toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Throws NullPointerException when data is null; flags is not passed on.
        this.data.writeToParcel(parcel, 0);
    }

    public static final class QrCodeVerifyResponseCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // Must stay in step with writeToParcel, which writes only the data.
            return new QrCodeVerifyResponse((QrCodeVerifyData) QrCodeVerifyData.CREATOR.createFromParcel(in));
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new QrCodeVerifyResponse[size];
        }
    }
}

/*
 * Carries the "data" member of a JSON reply as a GetInitData so that Gson can fill it and Android
 * can parcel it. Only the data object is parceled, and the nested creator rebuilds the wrapper
 * from it. equals and hashCode depend on data alone.
 */
package api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.base.BaseModel;
import app.booking.model.GetInitData;
import app.util.Utils;
import kotlin.jvm.internal.Intrinsics;

public final class GetInitDataResponse extends BaseModel implements Parcelable {
    /**
     * Android locates this static field by name when unparceling.
     */
    public static final Creator CREATOR = new GetInitDataResponseCreator();
    @SerializedName("data")
    public GetInitData data;

    public GetInitDataResponse() {
        super(null, 1);
        // Gson calls a no-argument constructor when one exists, so a reply without a data member
        // keeps this default.
        GetInitData getInitData = new GetInitData(null, null, 3);
        this.data = getInitData;
    }

    public GetInitDataResponse(GetInitData getInitData) {
        super(null, 1);
        // Stores the argument as given, null included, unlike the no-argument form.
        this.data = getInitData;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof GetInitDataResponse) && Intrinsics.areEqual(this.data, ((GetInitDataResponse) obj).data);
        } else {
            return true;
        }
    }

    public int hashCode() {
        GetInitData getInitData = this.data;
        // Returns 0 for null data, which keeps it consistent with equals, where two nulls match.
        return getInitData != null ? getInitData.hashCode() : 0;
    }

    public String toString() {
        return Utils.newBuilderWith("GetInitDataResponse(data=").append(this.data).append(")").toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // A null data throws NullPointerException here.
        this.data.writeToParcel(parcel, 0);
    }

    public static final class GetInitDataResponseCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // Reads exactly what writeToParcel wrote.
            return new GetInitDataResponse((GetInitData) GetInitData.CREATOR.createFromParcel(in));
        }

        @Override
        public final Object[] newArray(int size) {
            return new GetInitDataResponse[size];
        }
    }
}

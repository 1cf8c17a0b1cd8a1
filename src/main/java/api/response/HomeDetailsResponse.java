/*
 * Carries the "data" member of a JSON reply as a HomeDetailsData so that Gson can populate it and
 * Android can parcel it. Only the data object goes into a parcel, and the nested creator wraps
 * what it reads back. Equality, hashing and the string form follow data alone.
 */
package api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.base.BaseModel;
import app.booking.model.HomeDetailsData;
import app.util.Utils;
import kotlin.jvm.internal.Intrinsics;

public final class HomeDetailsResponse extends BaseModel implements Parcelable {
    /**
     * Android looks up this static field by name to unparcel instances.
     */
    public static final Creator CREATOR = new HomeDetailsResponseCreator();
    @SerializedName("data")
    public HomeDetailsData data;

    public HomeDetailsResponse() {
        super(null, 1);
        // Gson calls a no-argument constructor when one exists, so this default remains if the
        // reply has no data member.
        HomeDetailsData homeDetailsData = new HomeDetailsData(null, null, null, 7);
        this.data = homeDetailsData;
    }

    public HomeDetailsResponse(HomeDetailsData homeDetailsData) {
        super(null, 1);
        // The argument is kept as given, so null is possible here.
        this.data = homeDetailsData;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // Intrinsics.areEqual treats two null data fields as equal.
            return (obj instanceof HomeDetailsResponse) && Intrinsics.areEqual(this.data, ((HomeDetailsResponse) obj).data);
        } else {
            return true;
        }
    }

    public int hashCode() {
        HomeDetailsData homeDetailsData = this.data;
        return homeDetailsData != null ? homeDetailsData.hashCode() : 0;
    }

    public String toString() {
        return Utils.newBuilderWith("HomeDetailsResponse(data=").append(this.data).append(")").toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Null data throws NullPointerException; the flags argument is dropped.
        this.data.writeToParcel(parcel, 0);
    }

    public static final class HomeDetailsResponseCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // Mirrors writeToParcel, which writes nothing but the data.
            return new HomeDetailsResponse((HomeDetailsData) HomeDetailsData.CREATOR.createFromParcel(in));
        }

        @Override
        public final Object[] newArray(int size) {
            return new HomeDetailsResponse[size];
        }
    }
}

/*
 * Wraps the "data" member of a JSON reply in a CodeUseConfirmationData for Gson parsing and for
 * Parcelable transfer between Android components. writeToParcel delegates to the data object's own
 * writer. The nested creator reads the same bytes back through CodeUseConfirmationData.CREATOR and
 * wraps the result. Two wrappers compare equal exactly when their data values do.
 */
package api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.base.BaseModel;
import app.booking.model.CodeUseConfirmationData;
import app.util.Utils;
import kotlin.jvm.internal.Intrinsics;

public final class CodeUseConfirmationResponse extends BaseModel implements Parcelable {
    /**
     * Android reads this static field by name to unparcel instances.
     */
    public static final Creator CREATOR = new CodeUseConfirmationResponseCreator();
    @SerializedName("data")
    public CodeUseConfirmationData data;

    /**
     * For example, mask 1 yields the default data, while mask 0 stores whatever was passed in,
     * null included.
     */
    public CodeUseConfirmationResponse(CodeUseConfirmationData codeUseConfirmationData, int mask) {
        super(null, 1);
        // Bit 0 of mask replaces the given data with an empty default.
        codeUseConfirmationData = (mask & 1) != 0 ? new CodeUseConfirmationData(null, null, null, 7) : codeUseConfirmationData;
        this.data = codeUseConfirmationData;
    }

    public CodeUseConfirmationResponse() {
        // Mask 1 makes the no-argument wrapper start with the default data instead of null.
        this(null, 1);
    }

    public CodeUseConfirmationResponse(CodeUseConfirmationData codeUseConfirmationData) {
        super(null, 1);
        this.data = codeUseConfirmationData;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // The identity check short-cuts the common case; otherwise the other object must be
            // this exact type and hold equal data, where null equals null.
            return (obj instanceof CodeUseConfirmationResponse) && Intrinsics.areEqual(this.data, ((CodeUseConfirmationResponse) obj).data);
        } else {
            return true;
        }
    }

    public int hashCode() {
        CodeUseConfirmationData codeUseConfirmationData = this.data;
        return codeUseConfirmationData != null ? codeUseConfirmationData.hashCode() : 0;
    }

    public String toString() {
        return Utils.newBuilderWith("CodeUseConfirmationResponse(data=").append(this.data).append(")").toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Only data is written, so nothing else in the wrapper survives a parcel round trip; a
        // null data throws NullPointerException.
        this.data.writeToParcel(parcel, 0);
    }

    public static final class CodeUseConfirmationResponseCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // Reads back what writeToParcel wrote, in the same order.
            return new CodeUseConfirmationResponse((CodeUseConfirmationData) CodeUseConfirmationData.CREATOR.createFromParcel(in));
        }

        @Override
        public final Object[] newArray(int size) {
            return new CodeUseConfirmationResponse[size];
        }
    }
}

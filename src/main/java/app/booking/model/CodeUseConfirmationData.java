/*
 * Carries a campaign name, coupon code and reference code as a Gson-mapped value that can be
 * written to and rebuilt from an Android Parcel. writeToParcel emits the three strings in field
 * order and the nested creator reads them back in that same order, so both sides must change
 * together. The masked constructor replaces any argument whose bit is set with an empty string
 * before the null-checking constructor stores the fields. equals, hashCode and toString all cover
 * the same three fields.
 */
package app.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.base.BaseModel;
import app.util.Utils;
import kotlin.jvm.internal.Intrinsics;

public final class CodeUseConfirmationData extends BaseModel implements Parcelable {

    @SerializedName("campaignName")
    public String campaignName;
    @SerializedName("couponCode")
    public String couponCode;
    @SerializedName("refCode")
    public String refCode;

    public static final class CodeUseConfirmationDataCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Java evaluates arguments left to right, so the three reads land in campaignName,
            // couponCode and refCode in the order they were written.
            return new CodeUseConfirmationData(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new CodeUseConfirmationData[size];
        }
    }

    public CodeUseConfirmationData() {
        // Mask 7 is binary 111, so all three arguments become empty strings and the nulls passed
        // here are ignored.
        this(null, null, null, 7);
    }

    public CodeUseConfirmationData(String campaignName, String couponCode, String refCode) {
        super(null, 1);
        // Each of the three strings is rejected with an exception if null, so a freshly built
        // instance has no null field.
        Intrinsics.checkNotNullParameter(campaignName, "campaignName");
        Intrinsics.checkNotNullParameter(couponCode, "couponCode");
        Intrinsics.checkNotNullParameter(refCode, "refCode");
        this.campaignName = campaignName;
        this.couponCode = couponCode;
        this.refCode = refCode;
    }

    // Bits set in mask select the default value for the matching argument.
    public CodeUseConfirmationData(String campaignName, String couponCode, String refCode, int mask) {
        // Bit 1 covers campaignName, bit 2 couponCode and bit 4 refCode; for example mask 5 keeps
        // the given couponCode and empties the other two.
        this((mask & 1) != 0 ? "" : campaignName, (mask & 2) != 0 ? "" : couponCode, (mask & 4) != 0 ? "" : refCode);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CodeUseConfirmationData) {
                CodeUseConfirmationData codeUseConfirmationData = (CodeUseConfirmationData) obj;
                // Intrinsics.areEqual compares null-safely, so two null fields count as equal, and
                // the chain stops at the first mismatch.
                if (Intrinsics.areEqual(this.campaignName, codeUseConfirmationData.campaignName) && Intrinsics.areEqual(this.couponCode, codeUseConfirmationData.couponCode) && Intrinsics.areEqual(this.refCode, codeUseConfirmationData.refCode)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String campaignName = this.campaignName;
        int refCodeHash = 0;
        // Builds the usual 31-based polynomial: with field hashes a, b and c the result is (a*31 +
        // b)*31 + c, wrapping on int overflow, and a null field contributes 0.
        int upToCampaignName = (campaignName != null ? campaignName.hashCode() : 0) * 31;
        String couponCode = this.couponCode;
        int upToCouponCode = (upToCampaignName + (couponCode != null ? couponCode.hashCode() : 0)) * 31;
        String refCode = this.refCode;
        if (refCode != null) {
            refCodeHash = refCode.hashCode();
        }
        return upToCouponCode + refCodeHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = Utils.newBuilderWith("CodeUseConfirmationData(campaignName=");
        builder.append(this.campaignName);
        builder.append(", couponCode=");
        builder.append(this.couponCode);
        builder.append(", refCode=");
        // Finishes the text with refCode and the closing parenthesis.
        return Utils.appendTwoStrings(builder, this.refCode, ")");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.campaignName);
        parcel.writeString(this.couponCode);
        parcel.writeString(this.refCode);
    }

    public static final Creator CREATOR = new CodeUseConfirmationDataCreator();
}

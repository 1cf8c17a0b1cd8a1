/*
 * Combines a campaign picture string, a nested Coupon, a used flag and a list of ListDetails into
 * one Gson-mapped, parcelable model. writeToParcel lays out the string, the coupon's own fields,
 * the flag as an int, and then a count followed by each list entry. The nested creator reads those
 * pieces back in exactly that order, delegating to Coupon.CREATOR and ListDetails.CREATOR for the
 * nested parts. Equality, hashing and toString cover all four fields, and the masked constructor
 * supplies an empty string, an empty Coupon, false and an empty list as defaults.
 */
package app.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.base.BaseModel;
import app.util.Utils;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class HistoryDetailsData extends BaseModel implements Parcelable {

    @SerializedName("campaignPic")
    public String campaignPic;
    @SerializedName("coupon")
    public Coupon coupon;
    @SerializedName("isUsed")
    public boolean isUsed;
    @SerializedName("listDetails")
    public List<ListDetails> listDetails;

    public static final class HistoryDetailsDataCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            String campaignPic = parcel.readString();
            // The coupon is stored inline without a null marker, so its two strings are read right
            // after campaignPic.
            Coupon coupon = (Coupon) Coupon.CREATOR.createFromParcel(parcel);
            // Any nonzero int means true, matching the 1 or 0 that writeToParcel writes.
            boolean isUsed = parcel.readInt() != 0;
            // The count written before the entries sizes the list and drives the loop: a count of
            // 2 reads two entries, and 0 gives an empty ArrayList.
            int size = parcel.readInt();
            ArrayList arrayList = new ArrayList(size);
            while (size != 0) {
                arrayList.add((ListDetails) ListDetails.CREATOR.createFromParcel(parcel));
                size--;
            }
            return new HistoryDetailsData(campaignPic, coupon, isUsed, arrayList);
        }

        @Override
        public final Object[] newArray(int size) {
            return new HistoryDetailsData[size];
        }
    }

    public HistoryDetailsData() {
        // Mask 15 is binary 1111, so every field takes its default and the arguments passed here
        // are ignored.
        this(null, null, false, null, 15);
    }

    public HistoryDetailsData(String campaignPic, Coupon coupon, boolean isUsed, List<ListDetails> listDetails) {
        super(null, 1);
        Intrinsics.checkNotNullParameter(campaignPic, "campaignPic");
        Intrinsics.checkNotNullParameter(coupon, "coupon");
        // isUsed is a primitive and needs no check; the other three are rejected with an exception
        // if null.
        Intrinsics.checkNotNullParameter(listDetails, "listDetails");
        this.campaignPic = campaignPic;
        this.coupon = coupon;
        this.isUsed = isUsed;
        this.listDetails = listDetails;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HistoryDetailsData) {
                HistoryDetailsData historyDetailsData = (HistoryDetailsData) obj;
                if (Intrinsics.areEqual(this.campaignPic, historyDetailsData.campaignPic) && Intrinsics.areEqual(this.coupon, historyDetailsData.coupon) && this.isUsed == historyDetailsData.isUsed && Intrinsics.areEqual(this.listDetails, historyDetailsData.listDetails)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String campaignPic = this.campaignPic;
        int listHash = 0;
        int upToCampaignPic = (campaignPic != null ? campaignPic.hashCode() : 0) * 31;
        Coupon coupon = this.coupon;
        int upToCoupon = (upToCampaignPic + (coupon != null ? coupon.hashCode() : 0)) * 31;
        boolean used = this.isUsed;
        if (used) {
            used = true;
        }
        // The flag contributes 1 for true and 0 for false.
        int usedHash = used ? 1 : 0;
        List<ListDetails> listDetails = this.listDetails;
        if (listDetails != null) {
            listHash = listDetails.hashCode();
        }
        // With parts p, c, u and l the result is ((p*31 + c)*31 + u)*31 + l, wrapping on overflow;
        // for example, if every part is 0 except a true flag, the hash is 31.
        return ((upToCoupon + usedHash) * 31) + listHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = Utils.newBuilderWith("HistoryDetailsData(campaignPic=");
        builder.append(this.campaignPic);
        builder.append(", coupon=");
        builder.append(this.coupon);
        builder.append(", isUsed=");
        builder.append(this.isUsed);
        builder.append(", listDetails=");
        builder.append(this.listDetails);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.campaignPic);
        // Nested writes get flags 0 instead of the caller's flags, and coupon and listDetails must
        // be non-null here, as the constructor leaves them.
        this.coupon.writeToParcel(parcel, 0);
        parcel.writeInt(this.isUsed ? 1 : 0);
        List<ListDetails> list = this.listDetails;
        // The size goes first so that the reader knows how many entries follow.
        parcel.writeInt(list.size());
        for (ListDetails item : list) {
            item.writeToParcel(parcel, 0);
        }
    }

    // Bits set in mask select the default value for the matching argument.
    public HistoryDetailsData(String campaignPic, Coupon coupon, boolean isUsed, List listDetails, int mask) {
        // Bit 1 empties campaignPic, bit 2 builds a fresh Coupon with empty strings, bit 4 forces
        // false, and bit 8 uses Kotlin's single shared read-only EmptyList, so adding to
        // listDetails on such an instance fails.
        this((mask & 1) != 0 ? "" : campaignPic, (mask & 2) != 0 ? new Coupon(null, null, 3) : coupon, (mask & 4) != 0 ? false : isUsed, (mask & 8) != 0 ? EmptyList.INSTANCE : listDetails);
    }

    public static final Creator CREATOR = new HistoryDetailsDataCreator();
}

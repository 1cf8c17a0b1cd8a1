/*
 * Holds one reservation's detail payload: a picture string, a Coupon, a used flag and a list of
 * ListDetails entries. Gson maps these fields from JSON keys, and Android components pass the
 * object as a Parcelable. Every constructor ends in the four-argument one, which rejects null for
 * the three reference fields. writeToParcel and Creator.createFromParcel must agree on field
 * order: the string, the coupon's own parcel data, the flag as an int, then a count followed by
 * that many ListDetails records.
 */
package app.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.BaseModel;
import com.google.gson.annotations.SerializedName;
import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ReservationDetailData extends BaseModel implements Parcelable {

    public static final Parcelable.Creator CREATOR = new Creator();

    @SerializedName("campaignPic")
    public String campaignPic;

    @SerializedName("coupon")
    public Coupon coupon;

    @SerializedName("isUsed")
    public boolean isUsed;

    @SerializedName("listDetails")
    public List<ListDetails> listDetails;

    public static final class Creator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            Objects.requireNonNull(parcel, "in");
            String campaignPic = parcel.readString();
            // Coupon's creator keeps reading from the current parcel position, so it must come
            // directly after the string, as writeToParcel placed it.
            Coupon coupon = (Coupon) Coupon.CREATOR.createFromParcel(parcel);
            boolean isUsed = parcel.readInt() != 0;
            // The count written ahead of the items drives the loop. For example, a count of 2 adds
            // two ListDetails and leaves the parcel at the end of this object. A negative count
            // makes the ArrayList constructor throw.
            int size = parcel.readInt();
            ArrayList arrayList = new ArrayList(size);
            while (size != 0) {
                arrayList.add((ListDetails) ListDetails.CREATOR.createFromParcel(parcel));
                size--;
            }
            // A null string read from the parcel makes the constructor throw NullPointerException.
            return new ReservationDetailData(campaignPic, coupon, isUsed, arrayList);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            return new ReservationDetailData[i];
        }
    }

    public ReservationDetailData() {
        // 15 sets all four low bits, so every field gets its default: an empty picture string, a
        // new Coupon, false and EmptyList.INSTANCE. Gson uses a no-argument constructor when one
        // exists, so missing JSON keys keep these values.
        this((String) null, (Coupon) null, false, (List) null, 15);
    }

    public ReservationDetailData(String campaignPic, Coupon coupon, boolean isUsed, List<ListDetails> listDetails) {
        Objects.requireNonNull(campaignPic, "campaignPic");
        Objects.requireNonNull(coupon, "coupon");
        Objects.requireNonNull(listDetails, "listDetails");
        this.campaignPic = campaignPic;
        this.coupon = coupon;
        this.isUsed = isUsed;
        this.listDetails = listDetails;
    }

    // Bits set in i pick the default values; other arguments are kept as given.
    public ReservationDetailData(String campaignPic, Coupon coupon, boolean isUsed, List listDetails, int i) {
        // Each bit tests one argument in order: 1 picture, 2 coupon, 4 used flag, 8 list. For
        // example, i = 8 keeps the first three arguments and swaps only the list. A null argument
        // whose bit is clear still fails the non-null checks.
        this((i & 1) != 0 ? "" : campaignPic, (i & 2) != 0 ? new Coupon(null, null, 3) : coupon, (i & 4) != 0 ? false : isUsed, (i & 8) != 0 ? EmptyList.INSTANCE : listDetails);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ReservationDetailData) {
            ReservationDetailData reservationDetailData = (ReservationDetailData) obj;
            if (Objects.equals(this.campaignPic, reservationDetailData.campaignPic) && Objects.equals(this.coupon, reservationDetailData.coupon) && this.isUsed == reservationDetailData.isUsed && Objects.equals(this.listDetails, reservationDetailData.listDetails)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        String campaignPic = this.campaignPic;
        int i = 0;
        // The hash is a base-31 polynomial over the fields in declaration order, with null as 0
        // and the flag as 1 or 0. It covers the same fields that equals compares.
        int hashCode = (campaignPic != null ? campaignPic.hashCode() : 0) * 31;
        Coupon coupon = this.coupon;
        int hashCode2 = (hashCode + (coupon != null ? coupon.hashCode() : 0)) * 31;
        boolean isUsed = this.isUsed;
        int i2 = isUsed ? 1 : 0;
        int i3 = (hashCode2 + i2) * 31;
        List<ListDetails> list = this.listDetails;
        if (list != null) {
            i = list.hashCode();
        }
        return i3 + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ReservationDetailData(campaignPic=");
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
    public void writeToParcel(Parcel parcel, int i) {
        Objects.requireNonNull(parcel, "parcel");
        parcel.writeString(this.campaignPic);
        // coupon and listDetails are dereferenced here, so both must be non-null when writing.
        this.coupon.writeToParcel(parcel, 0);
        parcel.writeInt(this.isUsed ? 1 : 0);
        List<ListDetails> list = this.listDetails;
        parcel.writeInt(list.size());
        for (ListDetails listDetails : list) {
            listDetails.writeToParcel(parcel, 0);
        }
    }
}

/*
 * Holds the result of a QR code check: a coupon, a used flag, a campaign picture string and a list
 * of ListDetails sections. The parcel layout is the coupon's own block, isUsed as an int,
 * campaignPic, then the section count followed by each section. The creator reads that sequence
 * back in order. The coupon and each ListDetails read only what they wrote, so the whole nested
 * structure depends on every part keeping its read and write orders matched.
 */
package app.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.BaseModel;
import app.util.Utils;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class QrCodeVerifyData extends BaseModel implements Parcelable {

	public static final Parcelable.Creator CREATOR = new QrCodeVerifyDataCreator();

	public static final class QrCodeVerifyDataCreator implements Parcelable.Creator {

		@Override
		public final Object createFromParcel(Parcel in) {
			Intrinsics.checkNotNullParameter(in, "in");
			// The coupon block comes first, so its creator must leave the parcel exactly at the
			// isUsed int.
			Coupon coupon = (Coupon) Coupon.CREATOR.createFromParcel(in);
			boolean isUsed = in.readInt() != 0;
			String readString = in.readString();
			// writeToParcel writes this count just before the sections. It tells the loop how many
			// ListDetails blocks follow.
			int readInt = in.readInt();
			ArrayList arrayList = new ArrayList(readInt);
			while (readInt != 0) {
				arrayList.add(app.booking.model.ListDetails.CREATOR.createFromParcel(in));
				readInt--;
			}
			return new QrCodeVerifyData(coupon, isUsed, readString, (List<ListDetails>) arrayList);
		}

		@Override
		public final Object[] newArray(int i) { return new QrCodeVerifyData[i]; }
	}

	//=================================
	//     ðŸ‘‡ PROPERTIES ðŸ‘‡
	//=================================

	@SerializedName("coupon")
	public Coupon coupon;
	@SerializedName("isUsed")
	public boolean isUsed;
	@SerializedName("campaignPic")
	public String campaignPic;
	@SerializedName("listDetails")
	public List<ListDetails> listDetails;

	//=================================
	//     ðŸ‘‡ CONSTRUCTORS ðŸ‘‡
	//=================================

	public QrCodeVerifyData() {
		// Mask 15 replaces all four arguments with a new Coupon built with its own mask 3, false,
		// "" and an empty list.
		this(null, false, null, null, 15);
	}

	public QrCodeVerifyData(Coupon coupon, boolean isUsed, String campaignPic, List<ListDetails> listDetails) {
		super(null, 1);
		Intrinsics.checkNotNullParameter(coupon, "coupon");
		Intrinsics.checkNotNullParameter(campaignPic, "campaignPic");
		Intrinsics.checkNotNullParameter(listDetails, "listDetails");
		this.coupon = coupon;
		this.isUsed = isUsed;
		this.campaignPic = campaignPic;
		this.listDetails = listDetails;
	}

	// Each set bit of defaults replaces the matching argument with its default value
	public QrCodeVerifyData(Coupon coupon, boolean isUsed, String campaignPic, List<ListDetails> listDetails, int defaults) {
		// For example, defaults 4 keeps coupon, isUsed and listDetails but replaces campaignPic
		// with "".
		this((defaults & 1) != 0 ? new Coupon(null, null, 3) : coupon, (defaults & 2) != 0 ? false : isUsed, (defaults & 4) != 0 ? "" : campaignPic, (defaults & 8) != 0 ? EmptyList.INSTANCE : listDetails);
	}

	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof QrCodeVerifyData) {
				QrCodeVerifyData qrCodeVerifyData = (QrCodeVerifyData) obj;
				// The coupon is compared with Coupon.equals, and the sections pairwise with
				// ListDetails.equals.
				if (Intrinsics.areEqual(this.coupon, qrCodeVerifyData.coupon) && this.isUsed == qrCodeVerifyData.isUsed && Intrinsics.areEqual(this.campaignPic, qrCodeVerifyData.campaignPic) && Intrinsics.areEqual(this.listDetails, qrCodeVerifyData.listDetails)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		Coupon coupon = this.coupon;
		int i = 0;
		int hashCode = (coupon != null ? coupon.hashCode() : 0) * 31;
		boolean used = this.isUsed;
		if (used) {
			used = true;
		}
		int i2 = (hashCode + (used ? 1 : 0)) * 31;
		String str = this.campaignPic;
		int hashCode2 = (i2 + (str != null ? str.hashCode() : 0)) * 31;
		List<ListDetails> list = this.listDetails;
		if (list != null) {
			i = list.hashCode();
		}
		return hashCode2 + i;
	}

	@Override
	public String toString() {
		StringBuilder builder = Utils.newBuilderWith("QrCodeVerifyData(coupon=");
		builder.append(this.coupon);
		builder.append(", isUsed=");
		builder.append(this.isUsed);
		builder.append(", campaignPic=");
		builder.append(this.campaignPic);
		builder.append(", listDetails=");
		builder.append(this.listDetails);
		builder.append(")");
		return builder.toString();
	}

	//=================================
	//     ðŸ‘‡ PARCELABLE ðŸ‘‡
	//=================================

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		Intrinsics.checkNotNullParameter(parcel, "parcel");
		// The coupon must be non-null here. It writes its own block before the flag.
		this.coupon.writeToParcel(parcel, 0);
		parcel.writeInt(this.isUsed ? 1 : 0);
		parcel.writeString(this.campaignPic);
		List<ListDetails> list = this.listDetails;
		parcel.writeInt(list.size());
		for (ListDetails listDetails : list) {
			listDetails.writeToParcel(parcel, 0);
		}
	}
}

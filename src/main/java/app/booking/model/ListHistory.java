/*
 * Holds one history entry: campaign and code display text, a code, a used flag, a reservation id
 * and a time. It is filled from JSON and carried as a Parcelable made of five strings and one int.
 * isUsed is written as 1 or 0 between codeDisplay and reservationId. The creator reads the same
 * sequence and turns any non-zero int back into true. HistoryListData writes and reads these
 * entries one after another, so this layout must stay the same on both sides. The main constructor
 * requires all five strings to be non-null; the defaults for them are empty strings.
 */
package app.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.BaseModel;
import app.util.Utils;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ListHistory extends BaseModel implements Parcelable {

	public static final Parcelable.Creator CREATOR = new ListHistoryCreator();

	public static final class ListHistoryCreator implements Parcelable.Creator {
		@Override
		public final Object createFromParcel(Parcel in) {
			Intrinsics.checkNotNullParameter(in, "in");
			// Arguments are evaluated left to right, so the six reads follow the write order.
			// Moving one read shifts every field after it.
			return new ListHistory(in.readString(), in.readString(), in.readString(), in.readInt() != 0, in.readString(), in.readString());
		}

		@Override
		public final Object[] newArray(int i) { return new ListHistory[i]; }
	}

	//=================================
	//     ðŸ‘‡ PROPERTIES ðŸ‘‡
	//=================================

	@SerializedName("campaignNameDisplay")
	public String campaignNameDisplay;
	@SerializedName("code")
	public String code;
	@SerializedName("codeDisplay")
	public String codeDisplay;
	@SerializedName("isUsed")
	public boolean isUsed;
	@SerializedName("reservationId")
	public String reservationId;
	@SerializedName("time")
	public String time;

	//=================================
	//     ðŸ‘‡ CONSTRUCTORS ðŸ‘‡
	//=================================

	public ListHistory() {
		// Mask 63 is 1+2+4+8+16+32, one bit per field, so every field takes its default: five
		// empty strings and false.
		this(null, null, null, false, null, null, 63);
	}

	public ListHistory(String campaignNameDisplay, String code, String codeDisplay, boolean isUsed, String reservationId, String time) {
		super(null, 1);
		Intrinsics.checkNotNullParameter(campaignNameDisplay, "campaignNameDisplay");
		Intrinsics.checkNotNullParameter(code, "code");
		Intrinsics.checkNotNullParameter(codeDisplay, "codeDisplay");
		Intrinsics.checkNotNullParameter(reservationId, "reservationId");
		Intrinsics.checkNotNullParameter(time, "time");
		this.campaignNameDisplay = campaignNameDisplay;
		this.code = code;
		this.codeDisplay = codeDisplay;
		this.isUsed = isUsed;
		this.reservationId = reservationId;
		this.time = time;
	}

	// Each set bit of defaults replaces the matching argument with its default value
	public ListHistory(String campaignNameDisplay, String code, String codeDisplay, boolean isUsed, String reservationId, String time, int defaults) {
		// Bit 8 controls isUsed. For example, defaults 40 (8+32) sets isUsed to false and time to
		// "" and keeps the other four arguments.
		this((defaults & 1) != 0 ? "" : campaignNameDisplay, (defaults & 2) != 0 ? "" : code, (defaults & 4) != 0 ? "" : codeDisplay, (defaults & 8) != 0 ? false : isUsed, (defaults & 16) != 0 ? "" : reservationId, (defaults & 32) != 0 ? "" : time);
	}

	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof ListHistory) {
				ListHistory listHistory = (ListHistory) obj;
				if (Intrinsics.areEqual(this.campaignNameDisplay, listHistory.campaignNameDisplay) && Intrinsics.areEqual(this.code, listHistory.code) && Intrinsics.areEqual(this.codeDisplay, listHistory.codeDisplay) && this.isUsed == listHistory.isUsed && Intrinsics.areEqual(this.reservationId, listHistory.reservationId) && Intrinsics.areEqual(this.time, listHistory.time)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		String str = this.campaignNameDisplay;
		int i = 0;
		int hashCode = (str != null ? str.hashCode() : 0) * 31;
		String str2 = this.code;
		int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
		String str3 = this.codeDisplay;
		int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
		// The flag adds 1 to the running hash when true and 0 when false.
		boolean used = this.isUsed;
		if (used) {
			used = true;
		}
		int i2 = (hashCode3 + (used ? 1 : 0)) * 31;
		String str4 = this.reservationId;
		int hashCode4 = (i2 + (str4 != null ? str4.hashCode() : 0)) * 31;
		String str5 = this.time;
		if (str5 != null) {
			i = str5.hashCode();
		}
		return hashCode4 + i;
	}

	@Override
	public String toString() {
		StringBuilder builder = Utils.newBuilderWith("ListHistory(campaignNameDisplay=");
		builder.append(this.campaignNameDisplay);
		builder.append(", code=");
		builder.append(this.code);
		builder.append(", codeDisplay=");
		builder.append(this.codeDisplay);
		builder.append(", isUsed=");
		builder.append(this.isUsed);
		builder.append(", reservationId=");
		builder.append(this.reservationId);
		builder.append(", time=");
		return Utils.appendTwoStrings(builder, this.time, ")");
	}

	//=================================
	//     ðŸ‘‡ PARCELABLE ðŸ‘‡
	//=================================

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		Intrinsics.checkNotNullParameter(parcel, "parcel");
		parcel.writeString(this.campaignNameDisplay);
		parcel.writeString(this.code);
		parcel.writeString(this.codeDisplay);
		// The flag is stored as the int 1 or 0, matching the readInt() != 0 in the creator.
		parcel.writeInt(this.isUsed ? 1 : 0);
		parcel.writeString(this.reservationId);
		parcel.writeString(this.time);
	}

}

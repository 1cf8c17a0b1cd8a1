/*
 * Describes one filter option: an integer id, a title, and an isCheck string that defaults to "N".
 * It is mapped from JSON, compared by all three fields, and parcelled as the int followed by the
 * two strings. The creator reads filterId, title and isCheck in the order writeToParcel writes
 * them. Java evaluates arguments left to right, which is what keeps the two readString calls
 * matched to the right fields.
 */
package app.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.BaseModel;
import app.util.Utils;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ListFilter extends BaseModel implements Parcelable {

	public static final Parcelable.Creator CREATOR = new ListFilterCreator();

	public static final class ListFilterCreator implements Parcelable.Creator {
		@Override
		public final Object createFromParcel(Parcel in) {
			Intrinsics.checkNotNullParameter(in, "in");
			return new ListFilter(in.readInt(), in.readString(), in.readString());
		}

		@Override
		public final Object[] newArray(int i) { return new ListFilter[i]; }
	}

	//=================================
	//     ðŸ‘‡ PROPERTIES ðŸ‘‡
	//=================================

	@SerializedName("filterId")
	public int filterId;
	@SerializedName("title")
	public String title;
	@SerializedName("isCheck")
	public String isCheck;

	//=================================
	//     ðŸ‘‡ CONSTRUCTORS ðŸ‘‡
	//=================================

	public ListFilter() {
		// Mask 7 sets all three bits, giving id 0, title "" and isCheck "N".
		this(0, null, null, 7);
	}

	public ListFilter(int filterId, String title, String isCheck) {
		super(null, 1);
		Intrinsics.checkNotNullParameter(title, "title");
		Intrinsics.checkNotNullParameter(isCheck, "isCheck");
		this.filterId = filterId;
		this.title = title;
		this.isCheck = isCheck;
	}

	// Each set bit of defaults replaces the matching argument with its default value
	public ListFilter(int filterId, String title, String isCheck, int defaults) {
		// isCheck is a string, not a boolean, so equality compares its exact text: "N" and "n"
		// differ.
		this((defaults & 1) != 0 ? 0 : filterId, (defaults & 2) != 0 ? "" : title, (defaults & 4) != 0 ? "N" : isCheck);
	}

	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof ListFilter) {
				ListFilter listFilter = (ListFilter) obj;
				if (this.filterId == listFilter.filterId && Intrinsics.areEqual(this.title, listFilter.title) && Intrinsics.areEqual(this.isCheck, listFilter.isCheck)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Example: filterId 2 with both strings null gives 2*31 = 62, then 62*31 = 1922, then 1922
		// + 0 = 1922.
		int i = this.filterId * 31;
		String str = this.title;
		int hashCode = (i + (str != null ? str.hashCode() : 0)) * 31;
		String str2 = this.isCheck;
		return hashCode + (str2 != null ? str2.hashCode() : 0);
	}

	@Override
	public String toString() {
		StringBuilder builder = Utils.newBuilderWith("ListFilter(filterId=");
		builder.append(this.filterId);
		builder.append(", title=");
		builder.append(this.title);
		builder.append(", isCheck=");
		return Utils.appendTwoStrings(builder, this.isCheck, ")");
	}

	//=================================
	//     ðŸ‘‡ PARCELABLE ðŸ‘‡
	//=================================

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// Writing int, title, isCheck in this order is what the creator's three reads expect.
		Intrinsics.checkNotNullParameter(parcel, "parcel");
		parcel.writeInt(this.filterId);
		parcel.writeString(this.title);
		parcel.writeString(this.isCheck);
	}
}

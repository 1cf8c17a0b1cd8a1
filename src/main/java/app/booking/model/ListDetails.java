/*
 * Pairs a section name with a list of Details entries, mapped from JSON and carried as a
 * Parcelable. The parcel layout is the list size, each Details in order, then the section name.
 * The creator reads it back in exactly that order. The no-argument constructor passes an empty
 * list and an empty name straight to the main constructor, with no defaults mask.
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

public final class ListDetails extends BaseModel implements Parcelable {

	public static final Parcelable.Creator CREATOR = new ListDetailsCreator();

	public static final class ListDetailsCreator implements Parcelable.Creator {
		@Override
		public final Object createFromParcel(Parcel in) {
			Intrinsics.checkNotNullParameter(in, "in");
			// The count comes first because writeToParcel writes list.size() before the entries.
			int readInt = in.readInt();
			ArrayList arrayList = new ArrayList(readInt);
			while (readInt != 0) {
				// Details.CREATOR must read exactly what Details writes, or sectionName is read
				// from the wrong position.
				arrayList.add(app.booking.model.Details.CREATOR.createFromParcel(in));
				readInt--;
			}
			// readString returns null if a null was written, and the constructor then rejects it.
			return new ListDetails((List<Details>) arrayList, in.readString());
		}

		@Override
		public final Object[] newArray(int i) { return new ListDetails[i]; }
	}

	//=================================
	//     ðŸ‘‡ PROPERTIES ðŸ‘‡
	//=================================

	@SerializedName("details")
	public List<Details> details;
	@SerializedName("sectionName")
	public String sectionName;

	//=================================
	//     ðŸ‘‡ CONSTRUCTORS ðŸ‘‡
	//=================================

	public ListDetails() {
		// EmptyList.INSTANCE is Kotlin's shared read-only empty list. Callers that need to add
		// entries must assign a new list.
		this(EmptyList.INSTANCE, "");
	}

	public ListDetails(List<Details> details, String sectionName) {
		super(null, 1);
		Intrinsics.checkNotNullParameter(details, "details");
		Intrinsics.checkNotNullParameter(sectionName, "sectionName");
		this.details = details;
		this.sectionName = sectionName;
	}

	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof ListDetails) {
				ListDetails listDetails = (ListDetails) obj;
				if (Intrinsics.areEqual(this.details, listDetails.details) && Intrinsics.areEqual(this.sectionName, listDetails.sectionName)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		List<Details> list = this.details;
		int i = 0;
		// The list hash depends on each entry's hashCode, in list order.
		int hashCode = (list != null ? list.hashCode() : 0) * 31;
		String str = this.sectionName;
		if (str != null) {
			i = str.hashCode();
		}
		return hashCode + i;
	}

	@Override
	public String toString() {
		StringBuilder builder = Utils.newBuilderWith("ListDetails(details=");
		builder.append(this.details);
		builder.append(", sectionName=");
		return Utils.appendTwoStrings(builder, this.sectionName, ")");
	}

	//=================================
	//     ðŸ‘‡ PARCELABLE ðŸ‘‡
	//=================================

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		Intrinsics.checkNotNullParameter(parcel, "parcel");
		List<Details> list = this.details;
		parcel.writeInt(list.size());
		for (Details details : list) {
			details.writeToParcel(parcel, 0);
		}
		parcel.writeString(this.sectionName);
	}
}

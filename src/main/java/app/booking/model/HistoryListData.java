/*
 * Holds one page of history entries with a count, a date and a next-page string. It is filled from
 * JSON through the SerializedName keys and passed between Android components as a Parcelable.
 * writeToParcel and the nested creator form a pair: the writer emits count, date, the list size,
 * each ListHistory in order, then nextPage. The creator must read the same values in the same
 * order, or every later field is misread. The constructors refuse null for every object field, so
 * a newly built instance has non-null date, list and nextPage.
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

public final class HistoryListData extends BaseModel implements Parcelable {

	/**
	 * Android finds this static field by name when it rebuilds instances from a Parcel.
	 */
	public static final Parcelable.Creator CREATOR = new HistoryListDataCreator();

	public static final class HistoryListDataCreator implements Parcelable.Creator {
		@Override
		public final Object createFromParcel(Parcel in) {
			Intrinsics.checkNotNullParameter(in, "in");
			int readInt = in.readInt();
			String readString = in.readString();
			// writeToParcel writes the list length before the entries. A negative value would make
			// the ArrayList constructor throw before the loop runs.
			int listSize = in.readInt();
			ArrayList arrayList = new ArrayList(listSize);
			while (listSize != 0) {
				// Each entry reads exactly the fields ListHistory writes for itself. This leaves
				// the parcel at the next entry, or at nextPage after the last one.
				arrayList.add(app.booking.model.ListHistory.CREATOR.createFromParcel(in));
				listSize--;
			}
			return new HistoryListData(readInt, readString, (List<ListHistory>) arrayList, in.readString());
		}

		@Override
		public final Object[] newArray(int i) { return new HistoryListData[i]; }
	}

	//=================================
	//     ðŸ‘‡ PROPERTIES ðŸ‘‡
	//=================================

	@SerializedName("count")
	public int count;
	@SerializedName("date")
	public String date;
	@SerializedName("list")
	public List<ListHistory> list;
	@SerializedName("nextPage")
	public String nextPage;

	//=================================
	//     ðŸ‘‡ CONSTRUCTORS ðŸ‘‡
	//=================================

	public HistoryListData() {
		// Mask 15 sets bits 1, 2, 4 and 8, so all four nulls are swapped for 0, "", an empty list
		// and "" before the null checks run.
		this(0, null, null, null, 15);
	}

	public HistoryListData(int count, String date, List<ListHistory> list, String nextPage) {
		super(null, 1);
		Intrinsics.checkNotNullParameter(date, "date");
		Intrinsics.checkNotNullParameter(list, "list");
		Intrinsics.checkNotNullParameter(nextPage, "nextPage");
		this.count = count;
		this.date = date;
		this.list = list;
		this.nextPage = nextPage;
	}

	// Each set bit of defaults replaces the matching argument with its default value
	public HistoryListData(int count, String date, List<ListHistory> list, String nextPage, int defaults) {
		// For example, defaults 6 keeps count and nextPage from the arguments but uses "" for date
		// and EmptyList for list.
		this((defaults & 1) != 0 ? 0 : count, (defaults & 2) != 0 ? "" : date, (defaults & 4) != 0 ? EmptyList.INSTANCE : list, (defaults & 8) == 0 ? nextPage : "");
	}

	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof HistoryListData) {
				HistoryListData historyListData = (HistoryListData) obj;
				// Intrinsics.areEqual treats two nulls as equal. List equality compares the
				// entries pairwise with ListHistory.equals.
				if (this.count == historyListData.count && Intrinsics.areEqual(this.date, historyListData.date) && Intrinsics.areEqual(this.list, historyListData.list) && Intrinsics.areEqual(this.nextPage, historyListData.nextPage)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Fields are folded in the same order equals compares them, multiplying by 31 at each
		// step. A field set to null after construction counts as 0.
		int i = this.count * 31;
		String str = this.date;
		int hashCode = (i + (str != null ? str.hashCode() : 0)) * 31;
		List<ListHistory> list = this.list;
		int hashCode2 = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
		String str2 = this.nextPage;
		return hashCode2 + (str2 != null ? str2.hashCode() : 0);
	}

	@Override
	public String toString() {
		StringBuilder builder = Utils.newBuilderWith("HistoryListData(count=");
		builder.append(this.count);
		builder.append(", date=");
		builder.append(this.date);
		builder.append(", list=");
		builder.append(this.list);
		builder.append(", nextPage=");
		return Utils.appendTwoStrings(builder, this.nextPage, ")");
	}

	//=================================
	//     ðŸ‘‡ PARCELABLE ðŸ‘‡
	//=================================

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		Intrinsics.checkNotNullParameter(parcel, "parcel");
		parcel.writeInt(this.count);
		parcel.writeString(this.date);
		List<ListHistory> list = this.list;
		parcel.writeInt(list.size());
		for (ListHistory listHistory : list) {
			listHistory.writeToParcel(parcel, 0);
		}
		parcel.writeString(this.nextPage);
	}
}

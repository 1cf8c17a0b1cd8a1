/*
 * Pairs a count with a list of ReservationList entries, mapped from JSON and carried as a
 * Parcelable. count is a separate field, not derived from list.size(), so both go into the parcel:
 * count first, then the list size, then each entry. The creator reads them in that order.
 * HomeDetailsData places this block between its customer and user profile.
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

public final class Reservation extends BaseModel implements Parcelable {

	public static final Parcelable.Creator CREATOR = new ReservationCreator();

	public static final class ReservationCreator implements Parcelable.Creator {
		@Override
		public final Object createFromParcel(Parcel in) {
			Intrinsics.checkNotNullParameter(in, "in");
			int readInt = in.readInt();
			// This second int is the list length, separate from the count read just before it.
			int listSize = in.readInt();
			ArrayList arrayList = new ArrayList(listSize);
			while (listSize != 0) {
				arrayList.add(app.booking.model.ReservationList.CREATOR.createFromParcel(in));
				listSize--;
			}
			return new Reservation(readInt, (List<ReservationList>) arrayList);
		}

		@Override
		public final Object[] newArray(int i) { return new Reservation[i]; }
	}

	//=================================
	//     ðŸ‘‡ PROPERTIES ðŸ‘‡
	//=================================

	@SerializedName("count")
	public int count;
	@SerializedName("list")
	public List<ReservationList> list;

	//=================================
	//     ðŸ‘‡ CONSTRUCTORS ðŸ‘‡
	//=================================

	public Reservation() {
		// Mask 3 sets both bits, giving count 0 and an empty list.
		this(0, null, 3);
	}

	public Reservation(int count, List<ReservationList> list) {
		super(null, 1);
		Intrinsics.checkNotNullParameter(list, "list");
		this.count = count;
		this.list = list;
	}

	// Each set bit of defaults replaces the matching argument with its default value
	public Reservation(int count, List list, int defaults) {
		// For example, Reservation(5, null, 2) keeps count 5 and uses an empty list, so the null
		// never reaches the check.
		this((defaults & 1) != 0 ? 0 : count, (defaults & 2) != 0 ? EmptyList.INSTANCE : list);
	}

	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof Reservation) {
				Reservation reservation = (Reservation) obj;
				if (this.count == reservation.count && Intrinsics.areEqual(this.list, reservation.list)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Example: count 3 with an empty list gives 3*31 + 1 = 94, since the List contract gives
		// an empty list hashCode 1.
		int i = this.count * 31;
		List<ReservationList> list = this.list;
		return i + (list != null ? list.hashCode() : 0);
	}

	@Override
	public String toString() {
		StringBuilder builder = Utils.newBuilderWith("Reservation(count=");
		builder.append(this.count);
		builder.append(", list=");
		builder.append(this.list);
		builder.append(")");
		return builder.toString();
	}

	//=================================
	//     ðŸ‘‡ PARCELABLE ðŸ‘‡
	//=================================

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		Intrinsics.checkNotNullParameter(parcel, "parcel");
		parcel.writeInt(this.count);
		List<ReservationList> list = this.list;
		// The written length comes from the list itself, not from count, so the creator's loop
		// reads exactly as many entries as are written here.
		parcel.writeInt(list.size());
		for (ReservationList reservationList : list) {
			reservationList.writeToParcel(parcel, 0);
		}
	}
}

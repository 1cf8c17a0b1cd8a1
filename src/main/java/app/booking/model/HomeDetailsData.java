/*
 * Groups a customer, a reservation and a user profile into one JSON-mapped Parcelable. It has no
 * parcel data of its own. writeToParcel hands off to each part's writeToParcel in the order
 * customer, reservation, userProfile, and the creator reads them back through each part's CREATOR
 * in that same order. Each part reads exactly what it wrote, so the three blocks sit end to end
 * with no length markers. Changing one part's parcel format, or the order here, breaks reading.
 */
package app.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.BaseModel;
import app.util.Utils;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class HomeDetailsData extends BaseModel implements Parcelable {

	public static final Parcelable.Creator CREATOR = new HomeDetailsDataCreator();

	public static final class HomeDetailsDataCreator implements Parcelable.Creator {
		@Override
		public final Object createFromParcel(Parcel in) {
			Intrinsics.checkNotNullParameter(in, "in");
			// The casts are needed because the creators use the raw Parcelable.Creator type, whose
			// createFromParcel returns Object.
			return new HomeDetailsData((Customer) Customer.CREATOR.createFromParcel(in), (Reservation) Reservation.CREATOR.createFromParcel(in), (UserProfile) UserProfile.CREATOR.createFromParcel(in));
		}

		@Override
		public final Object[] newArray(int i) { return new HomeDetailsData[i]; }
	}

	//=================================
	//     ðŸ‘‡ PROPERTIES ðŸ‘‡
	//=================================

	@SerializedName("customer")
	public Customer customer;
	@SerializedName("reservation")
	public Reservation reservation;
	@SerializedName("userProfile")
	public UserProfile userProfile;

	//=================================
	//     ðŸ‘‡ CONSTRUCTORS ðŸ‘‡
	//=================================

	public HomeDetailsData() {
		// Mask 7 covers bits 1, 2 and 4, so all three parts are replaced by newly built defaults
		// instead of staying null.
		this(null, null, null, 7);
	}

	public HomeDetailsData(Customer customer, Reservation reservation, UserProfile userProfile) {
		super(null, 1);
		Intrinsics.checkNotNullParameter(customer, "customer");
		Intrinsics.checkNotNullParameter(reservation, "reservation");
		Intrinsics.checkNotNullParameter(userProfile, "userProfile");
		this.customer = customer;
		this.reservation = reservation;
		this.userProfile = userProfile;
	}

	// Each set bit of defaults replaces the matching argument with its default value
	public HomeDetailsData(Customer customer, Reservation reservation, UserProfile userProfile, int defaults) {
		// Each default part is made with its own mask 3. For Reservation that gives count 0 and an
		// empty list. A new object is built on every call, so two default instances never share a
		// part.
		this((defaults & 1) != 0 ? new Customer(0, null, 3) : customer, (defaults & 2) != 0 ? new Reservation(0, null, 3) : reservation, (defaults & 4) != 0 ? new UserProfile(null, null, 3) : userProfile);
	}

	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof HomeDetailsData) {
				HomeDetailsData homeDetailsData = (HomeDetailsData) obj;
				if (Intrinsics.areEqual(this.customer, homeDetailsData.customer) && Intrinsics.areEqual(this.reservation, homeDetailsData.reservation) && Intrinsics.areEqual(this.userProfile, homeDetailsData.userProfile)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		Customer customer = this.customer;
		int i = 0;
		// The null checks keep hashCode working even if a public field was set to null after
		// construction.
		int hashCode = (customer != null ? customer.hashCode() : 0) * 31;
		Reservation reservation = this.reservation;
		int hashCode2 = (hashCode + (reservation != null ? reservation.hashCode() : 0)) * 31;
		UserProfile userProfile = this.userProfile;
		if (userProfile != null) {
			i = userProfile.hashCode();
		}
		return hashCode2 + i;
	}

	@Override
	public String toString() {
		StringBuilder builder = Utils.newBuilderWith("HomeDetailsData(customer=");
		builder.append(this.customer);
		builder.append(", reservation=");
		builder.append(this.reservation);
		builder.append(", userProfile=");
		builder.append(this.userProfile);
		builder.append(")");
		return builder.toString();
	}

	//=================================
	//     ðŸ‘‡ PARCELABLE ðŸ‘‡
	//=================================

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		Intrinsics.checkNotNullParameter(parcel, "parcel");
		// All three parts must be non-null here, since writing starts directly on each of them.
		this.customer.writeToParcel(parcel, 0);
		this.reservation.writeToParcel(parcel, 0);
		this.userProfile.writeToParcel(parcel, 0);
	}
}

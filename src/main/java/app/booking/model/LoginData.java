/*
 * Wraps a single session id string taken from the sessionId JSON key. Equality, hashing and
 * parcelling all use only that string, and the parcel holds just that one value.
 */
package app.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.BaseModel;
import app.util.Utils;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class LoginData extends BaseModel implements Parcelable {

	public static final Parcelable.Creator CREATOR = new LoginDataCreator();

	public static final class LoginDataCreator implements Parcelable.Creator {

		@Override
		public final Object createFromParcel(Parcel in) {
			Intrinsics.checkNotNullParameter(in, "in");
			return new LoginData(in.readString());
		}

		@Override
		public final Object[] newArray(int i) { return new LoginData[i]; }
	}

	//=================================
	//     ðŸ‘‡ PROPERTIES ðŸ‘‡
	//=================================

	@SerializedName("sessionId")
	public String sessionId;

	//=================================
	//     ðŸ‘‡ CONSTRUCTORS ðŸ‘‡
	//=================================

	public LoginData() {
		// Passes "" rather than null, because the main constructor rejects null.
		this("");
	}

	// Bit 1 of defaults replaces the session id with an empty one
	public LoginData(String sessionId, int defaults) {
		// Example: LoginData(null, 1) gives an empty session id, while LoginData(id, 0) keeps id.
		this((defaults & 1) != 0 ? "" : sessionId);
	}

	public LoginData(String sessionId) {
		super(null, 1);
		Intrinsics.checkNotNullParameter(sessionId, "sessionId");
		this.sessionId = sessionId;
	}

	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			// Anything that is not a LoginData, including null, fails the instanceof test and
			// returns false.
			return (obj instanceof LoginData) && Intrinsics.areEqual(this.sessionId, ((LoginData) obj).sessionId);
		}
		return true;
	}

	@Override
	public int hashCode() {
		String str = this.sessionId;
		// Agrees with equals: two instances with equal session ids get the same hash.
		return str != null ? str.hashCode() : 0;
	}

	@Override
	public String toString() {
		StringBuilder builder = Utils.newBuilderWith("LoginData(sessionId=");
		return Utils.appendTwoStrings(builder, this.sessionId, ")");
	}

	//=================================
	//     ðŸ‘‡ PARCELABLE ðŸ‘‡
	//=================================

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		Intrinsics.checkNotNullParameter(parcel, "parcel");
		parcel.writeString(this.sessionId);
	}
}

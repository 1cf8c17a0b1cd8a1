/*
 * Represents one entry in a reservation listing: a campaign name for display, raw and display
 * codes, a used flag, an id and a time string. Gson fills it from JSON, and it travels through
 * Android parcels. All constructors end in the six-argument one, which refuses null for the five
 * string fields. Parceling writes five strings and one int in declaration order, and the creator
 * reads them back in that same order. Changing one side alone shifts every later field.
 */
package app.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class ReservationList extends BaseModel implements Parcelable {

    public static final Parcelable.Creator CREATOR = new Creator();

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

    public static final class Creator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            Objects.requireNonNull(parcel, "in");
            // Java evaluates arguments left to right, so these reads match the write order: three
            // strings, the int flag, then two strings. Any null string read here makes the
            // constructor throw.
            return new ReservationList(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            return new ReservationList[i];
        }
    }

    public ReservationList() {
        // 63 is 1+2+4+8+16+32, so all six bits are set: each string becomes empty and isUsed
        // becomes false. Gson builds instances through this no-argument constructor, so missing
        // JSON keys keep those values.
        this((String) null, (String) null, (String) null, false, (String) null, (String) null, 63);
    }

    public ReservationList(String campaignNameDisplay, String code, String codeDisplay, boolean isUsed, String reservationId, String time) {
        Objects.requireNonNull(campaignNameDisplay, "campaignNameDisplay");
        Objects.requireNonNull(code, "code");
        Objects.requireNonNull(codeDisplay, "codeDisplay");
        Objects.requireNonNull(reservationId, "reservationId");
        Objects.requireNonNull(time, "time");
        this.campaignNameDisplay = campaignNameDisplay;
        this.code = code;
        this.codeDisplay = codeDisplay;
        this.isUsed = isUsed;
        this.reservationId = reservationId;
        this.time = time;
    }

    // Bits set in i pick the default values; other arguments are kept as given.
    public ReservationList(String campaignNameDisplay, String code, String codeDisplay, boolean isUsed, String reservationId, String time, int i) {
        // Bit positions follow the parameter order: 1 campaign name, 2 code, 4 display code, 8
        // used flag, 16 id, 32 time. For example, i = 18 (2 + 16) replaces code and reservationId
        // with empty strings and keeps the other four arguments.
        this((i & 1) != 0 ? "" : campaignNameDisplay, (i & 2) != 0 ? "" : code, (i & 4) != 0 ? "" : codeDisplay, (i & 8) != 0 ? false : isUsed, (i & 16) != 0 ? "" : reservationId, (i & 32) != 0 ? "" : time);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ReservationList) {
            ReservationList reservationList = (ReservationList) obj;
            // Two entries are equal only when all six fields match. Strings are compared by value,
            // and null matches null.
            if (Objects.equals(this.campaignNameDisplay, reservationList.campaignNameDisplay) && Objects.equals(this.code, reservationList.code) && Objects.equals(this.codeDisplay, reservationList.codeDisplay) && this.isUsed == reservationList.isUsed && Objects.equals(this.reservationId, reservationList.reservationId) && Objects.equals(this.time, reservationList.time)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        String campaignNameDisplay = this.campaignNameDisplay;
        int i = 0;
        // Each field's hash is added and the total multiplied by 31 before the next field, in
        // declaration order. Null adds 0 and isUsed adds 1 or 0, matching the fields that equals
        // compares.
        int hashCode = (campaignNameDisplay != null ? campaignNameDisplay.hashCode() : 0) * 31;
        String code = this.code;
        int hashCode2 = (hashCode + (code != null ? code.hashCode() : 0)) * 31;
        String codeDisplay = this.codeDisplay;
        int hashCode3 = (hashCode2 + (codeDisplay != null ? codeDisplay.hashCode() : 0)) * 31;
        boolean isUsed = this.isUsed;
        int i2 = isUsed ? 1 : 0;
        int i3 = (hashCode3 + i2) * 31;
        String reservationId = this.reservationId;
        int hashCode4 = (i3 + (reservationId != null ? reservationId.hashCode() : 0)) * 31;
        String time = this.time;
        if (time != null) {
            i = time.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ReservationList(campaignNameDisplay=");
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
        builder.append(this.time);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Objects.requireNonNull(parcel, "parcel");
        parcel.writeString(this.campaignNameDisplay);
        parcel.writeString(this.code);
        parcel.writeString(this.codeDisplay);
        // The flag goes out as 1 or 0, and the creator turns any nonzero int back into true.
        parcel.writeInt(this.isUsed ? 1 : 0);
        parcel.writeString(this.reservationId);
        parcel.writeString(this.time);
    }
}

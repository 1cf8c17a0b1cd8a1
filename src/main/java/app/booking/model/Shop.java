/*
 * Describes a shop by branch, logo and name strings. Gson binds these to JSON keys, and Android
 * components pass the object as a Parcelable. Constructors end in the three-argument one, which
 * rejects null for any field. The parcel holds the three strings in declaration order. UserProfile
 * reads a Shop inline from its own parcel, so both classes share this layout.
 */
package app.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class Shop extends BaseModel implements Parcelable {

    public static final Parcelable.Creator CREATOR = new Creator();

    @SerializedName("branch")
    public String branch;

    @SerializedName("logo")
    public String logo;

    @SerializedName("name")
    public String name;

    public static final class Creator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            Objects.requireNonNull(parcel, "in");
            // Arguments are evaluated left to right, so the three reads return branch, logo and
            // name in the order writeToParcel wrote them.
            return new Shop(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            return new Shop[i];
        }
    }

    public Shop() {
        // 7 sets all three bits, so every field becomes an empty string. Gson relies on this
        // constructor, so missing keys stay empty.
        this((String) null, (String) null, (String) null, 7);
    }

    public Shop(String branch, String logo, String name) {
        Objects.requireNonNull(branch, "branch");
        Objects.requireNonNull(logo, "logo");
        Objects.requireNonNull(name, "name");
        this.branch = branch;
        this.logo = logo;
        this.name = name;
    }

    // Bits set in i pick the default values; other arguments are kept as given.
    public Shop(String branch, String logo, String name, int i) {
        // For example, i = 4 keeps branch and logo as given and replaces only name.
        this((i & 1) != 0 ? "" : branch, (i & 2) != 0 ? "" : logo, (i & 4) != 0 ? "" : name);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Shop) {
            Shop shop = (Shop) obj;
            if (Objects.equals(this.branch, shop.branch) && Objects.equals(this.logo, shop.logo) && Objects.equals(this.name, shop.name)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        String branch = this.branch;
        int i = 0;
        // Combines branch, logo and name as a base-31 polynomial with null as 0, covering the same
        // fields equals compares.
        int hashCode = (branch != null ? branch.hashCode() : 0) * 31;
        String logo = this.logo;
        int hashCode2 = (hashCode + (logo != null ? logo.hashCode() : 0)) * 31;
        String name = this.name;
        if (name != null) {
            i = name.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Shop(branch=");
        builder.append(this.branch);
        builder.append(", logo=");
        builder.append(this.logo);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Objects.requireNonNull(parcel, "parcel");
        // These three writes must stay in the order the creator reads them and the order
        // UserProfile expects after its name string.
        parcel.writeString(this.branch);
        parcel.writeString(this.logo);
        parcel.writeString(this.name);
    }
}

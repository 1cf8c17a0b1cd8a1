/*
 * Couples a user's name with a nested Shop. Gson maps it from JSON, and it is passed through
 * Android parcels. Constructors end in the two-argument one, which rejects a null name or shop.
 * The parcel holds the name string followed directly by the Shop's own fields, so this layout
 * depends on Shop's write and read order.
 */
package app.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class UserProfile extends BaseModel implements Parcelable {

    public static final Parcelable.Creator CREATOR = new Creator();

    @SerializedName("name")
    public String name;

    @SerializedName("shop")
    public Shop shop;

    public static final class Creator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            Objects.requireNonNull(parcel, "in");
            // The name is read first, then Shop's creator consumes the next three strings from the
            // same parcel.
            return new UserProfile(parcel.readString(), (Shop) Shop.CREATOR.createFromParcel(parcel));
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            return new UserProfile[i];
        }
    }

    public UserProfile() {
        // 3 sets both bits, so name becomes empty and shop becomes a Shop built with flag 7, whose
        // three strings are all empty. Gson uses this constructor, so missing keys keep those
        // values.
        this((String) null, (Shop) null, 3);
    }

    public UserProfile(String name, Shop shop) {
        Objects.requireNonNull(name, "name");
        Objects.requireNonNull(shop, "shop");
        this.name = name;
        this.shop = shop;
    }

    // Bits set in i pick the default values; other arguments are kept as given.
    public UserProfile(String name, Shop shop, int i) {
        this((i & 1) != 0 ? "" : name, (i & 2) != 0 ? new Shop(null, null, null, 7) : shop);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof UserProfile) {
            UserProfile userProfile = (UserProfile) obj;
            if (Objects.equals(this.name, userProfile.name) && Objects.equals(this.shop, userProfile.shop)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        String name = this.name;
        int i = 0;
        // The result is the name's hash times 31 plus the shop's hash, with null as 0. For
        // example, a name hash of 2 and a shop hash of 5 give 67.
        int hashCode = (name != null ? name.hashCode() : 0) * 31;
        Shop shop = this.shop;
        if (shop != null) {
            i = shop.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("UserProfile(name=");
        builder.append(this.name);
        builder.append(", shop=");
        builder.append(this.shop);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Objects.requireNonNull(parcel, "parcel");
        parcel.writeString(this.name);
        // shop must be non-null here, and its fields are written inline right after the name.
        this.shop.writeToParcel(parcel, 0);
    }
}

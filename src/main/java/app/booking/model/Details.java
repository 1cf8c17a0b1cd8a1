/*
 * Holds a color, a title and a value as three strings in a Gson-mapped, parcelable model. It has
 * no masked constructor: the no-argument constructor passes three empty strings straight to the
 * checking constructor. writeToParcel and the nested creator move the strings in color, title,
 * value order, and equality, hashing and toString use all three.
 */
package app.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.base.BaseModel;
import app.util.Utils;
import kotlin.jvm.internal.Intrinsics;

public final class Details extends BaseModel implements Parcelable {

    @SerializedName("color")
    public String color;
    @SerializedName("title")
    public String title;
    @SerializedName("value")
    public String value;

    public static final class DetailsCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Arguments are evaluated left to right, so the reads fill color, title and value in
            // the order writeToParcel wrote them.
            return new Details(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new Details[size];
        }
    }

    public Details() {
        // Passing empty strings directly gives the same result that the masked constructors in
        // this package produce with every bit set.
        this("", "", "");
    }

    public Details(String color, String title, String value) {
        super(null, 1);
        // Each string is rejected with an exception if null, so a constructed instance starts with
        // no null field.
        Intrinsics.checkNotNullParameter(color, "color");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(value, "value");
        this.color = color;
        this.title = title;
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Details) {
                Details details = (Details) obj;
                // Fields are compared in order with Intrinsics.areEqual, which treats two nulls as
                // equal, and the first mismatch ends the check.
                if (Intrinsics.areEqual(this.color, details.color) && Intrinsics.areEqual(this.title, details.title) && Intrinsics.areEqual(this.value, details.value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String color = this.color;
        int valueHash = 0;
        // With hashes c, t and v the result is (c*31 + t)*31 + v; null fields add 0 and overflow
        // wraps.
        int upToColor = (color != null ? color.hashCode() : 0) * 31;
        String title = this.title;
        int upToTitle = (upToColor + (title != null ? title.hashCode() : 0)) * 31;
        String value = this.value;
        if (value != null) {
            valueHash = value.hashCode();
        }
        return upToTitle + valueHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = Utils.newBuilderWith("Details(color=");
        builder.append(this.color);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", value=");
        return Utils.appendTwoStrings(builder, this.value, ")");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.color);
        parcel.writeString(this.title);
        parcel.writeString(this.value);
    }

    public static final Creator CREATOR = new DetailsCreator();
}

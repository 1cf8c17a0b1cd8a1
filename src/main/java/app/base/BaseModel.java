/*
 * Parcelable base for response models that carries only the meta block, which Gson fills from the
 * "meta" key. writeToParcel stores meta as a nested Parcelable, and ModelCreator reads it back
 * with BaseModel's class loader.
 */
package app.base;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public class BaseModel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ModelCreator();
    @SerializedName("meta")
    public MetaModel meta;

    public BaseModel(MetaModel metaModel) {
        Intrinsics.checkNotNullParameter(metaModel, "meta");
        this.meta = metaModel;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeParcelable(this.meta, i);
    }

    public BaseModel(MetaModel metaModel, int i) {
        // Bit 1 of the flag swaps the given meta for a MetaModel built with mask 31, so every
        // field of that meta takes its default.
        this((i & 1) != 0 ? new MetaModel(null, 0, null, null, null, 31) : metaModel);
    }

    public BaseModel() {
        this(null, 1);
    }

    public static final class ModelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Always builds a plain BaseModel, even for a subclass; a null meta in the parcel
            // fails the constructor's not-null check.
            return new BaseModel((MetaModel) parcel.readParcelable(BaseModel.class.getClassLoader()));
        }

        @Override
        public final Object[] newArray(int i) {
            return new BaseModel[i];
        }
    }
}

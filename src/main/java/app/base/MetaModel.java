/*
 * Response metadata (language, response code and message, time, version) that Gson maps from the
 * keys in the annotations and that travels between components as a Parcelable. All five fields are
 * compared in equals, mixed in hashCode and printed by toString. writeToParcel and
 * MetaModelCreator must keep the same field order. Both the mask constructor and parcel reading
 * fill missing strings with empty text, so models built those ways hold no null strings.
 */
package app.base;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MetaModel implements Parcelable {
    /**
     * The marker argument is ignored; null is passed only to match the constructor's signature.
     */
    public static final MetaModelCreator CREATOR = new MetaModelCreator(null);
    @SerializedName("language")
    public String language;
    @SerializedName("responseCode")
    public int responseCode;
    @SerializedName("responseMessage")
    public String responseMessage;
    @SerializedName("time")
    public String time;
    @SerializedName("version")
    public String version;

    public MetaModel() {
        // Mask 31 sets all five default bits, which gives empty strings and response code 0.
        this(null, 0, null, null, null, 31);
    }

    public MetaModel(String language, int responseCode, String responseMessage, String time, String version) {
        // A null string argument throws here, so callers who want a default must use the mask
        // constructor.
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(responseMessage, "responseMessage");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(version, "version");
        this.language = language;
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
        this.time = time;
        this.version = version;
    }

    public final void setResponseMessage(String str) {
        // Rejects null like the constructor does, although the public fields can still be assigned
        // directly without this check.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.responseMessage = str;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // Identity returns true at once; otherwise the other object must be a MetaModel whose five
        // fields all match, with strings compared null-safely.
        if (this != obj) {
            if (obj instanceof MetaModel) {
                MetaModel metaModel = (MetaModel) obj;
                if (Intrinsics.areEqual(this.language, metaModel.language)) {
                    if (!(this.responseCode == metaModel.responseCode) || !Intrinsics.areEqual(this.responseMessage, metaModel.responseMessage) || !Intrinsics.areEqual(this.time, metaModel.time) || !Intrinsics.areEqual(this.version, metaModel.version)) {
                        return false;
                    }
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        String languageValue = this.language;
        int versionHash = 0;
        // A 31-multiplier hash over the same fields equals uses: ((((h(language)·31 +
        // responseCode)·31 + h(responseMessage))·31 + h(time))·31 + h(version)), with 0 for a null
        // string, so equal models hash equally.
        int hash = (((languageValue != null ? languageValue.hashCode() : 0) * 31) + this.responseCode) * 31;
        String messageValue = this.responseMessage;
        int hash2 = (hash + (messageValue != null ? messageValue.hashCode() : 0)) * 31;
        String timeValue = this.time;
        int hash3 = (hash2 + (timeValue != null ? timeValue.hashCode() : 0)) * 31;
        String versionValue = this.version;
        if (versionValue != null) {
            versionHash = versionValue.hashCode();
        }
        return hash3 + versionHash;
    }

    @Override
    public String toString() {
        // Produces text such as MetaModel(language=th, responseCode=200, responseMessage=OK,
        // time=t, version=v).
        StringBuilder builder = new StringBuilder("MetaModel(language=");
        builder.append(this.language);
        builder.append(", responseCode=");
        builder.append(this.responseCode);
        builder.append(", responseMessage=");
        builder.append(this.responseMessage);
        builder.append(", time=");
        builder.append(this.time);
        builder.append(", version=");
        builder.append(this.version);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Writes in the order language, responseCode, responseMessage, time, version;
        // createFromParcel reads in that same order, and changing only one side would shift every
        // later field.
        parcel.writeString(this.language);
        parcel.writeInt(this.responseCode);
        parcel.writeString(this.responseMessage);
        parcel.writeString(this.time);
        parcel.writeString(this.version);
    }

    public MetaModel(String language, int responseCode, String responseMessage, String time, String version, int defaults) {
        // Each bit picks a default for one argument: 1 language, 2 responseCode, 4
        // responseMessage, 8 time, 16 version. Mask 5 replaces language and responseMessage with
        // empty strings and keeps the other three arguments.
        this((defaults & 1) != 0 ? "" : language, (defaults & 2) != 0 ? 0 : responseCode, (defaults & 4) != 0 ? "" : responseMessage, (defaults & 8) != 0 ? "" : time, (defaults & 16) != 0 ? "" : version);
    }

    public static final class MetaModelCreator implements Parcelable.Creator {
        public MetaModelCreator(DefaultConstructorMarker marker) {
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String language = parcel.readString();
            // A null string written to the parcel comes back empty, so the constructor's not-null
            // checks pass.
            if (language == null) {
                language = "";
            }
            Intrinsics.checkNotNullExpressionValue(language, "parcel.readString()?: \"\"");
            int responseCode = parcel.readInt();
            String responseMessage = parcel.readString();
            if (responseMessage == null) {
                responseMessage = "";
            }
            Intrinsics.checkNotNullExpressionValue(responseMessage, "parcel.readString()?: \"\"");
            String time = parcel.readString();
            if (time == null) {
                time = "";
            }
            Intrinsics.checkNotNullExpressionValue(time, "parcel.readString()?: \"\"");
            String version = parcel.readString();
            if (version == null) {
                version = "";
            }
            Intrinsics.checkNotNullExpressionValue(version, "parcel.readString()?: \"\"");
            return new MetaModel(language, responseCode, responseMessage, time, version);
        }

        @Override
        public Object[] newArray(int i) {
            return new MetaModel[i];
        }
    }
}

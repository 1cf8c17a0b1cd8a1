package app.base;

import android.os.Parcel;
import android.os.Parcelable;

import n.o.c.j_2;

public final class MetaModel implements Parcelable {
    public static final MetaModelCreator CREATOR = new MetaModelCreator(null);
    @e.d.c.c0.b("language")
    public String language;
    @e.d.c.c0.b("responseCode")
    public int responseCode;
    @e.d.c.c0.b("responseMessage")
    public String responseMessage;
    @e.d.c.c0.b("time")
    public String time;
    @e.d.c.c0.b("version")
    public String version;

    public MetaModel() {
        this(null, 0, null, null, null, 31);
    }

    public MetaModel(String language, int responseCode, String responseMessage, String time, String version) {
        j_2.e(language, "language");
        j_2.e(responseMessage, "responseMessage");
        j_2.e(time, "time");
        j_2.e(version, "version");
        this.language = language;
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
        this.time = time;
        this.version = version;
    }

    public final void setResponseMessage(String str) {
        j_2.e(str, "<set-?>");
        this.responseMessage = str;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MetaModel) {
                MetaModel metaModel = (MetaModel) obj;
                if (j_2.a(this.language, metaModel.language)) {
                    if (!(this.responseCode == metaModel.responseCode) || !j_2.a(this.responseMessage, metaModel.responseMessage) || !j_2.a(this.time, metaModel.time) || !j_2.a(this.version, metaModel.version)) {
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
        j_2.e(parcel, "parcel");
        parcel.writeString(this.language);
        parcel.writeInt(this.responseCode);
        parcel.writeString(this.responseMessage);
        parcel.writeString(this.time);
        parcel.writeString(this.version);
    }

    public MetaModel(String language, int responseCode, String responseMessage, String time, String version, int defaults) {
        this((defaults & 1) != 0 ? "" : language, (defaults & 2) != 0 ? 0 : responseCode, (defaults & 4) != 0 ? "" : responseMessage, (defaults & 8) != 0 ? "" : time, (defaults & 16) != 0 ? "" : version);
    }

    public static final class MetaModelCreator implements Parcelable.Creator {
        public MetaModelCreator(n.o.c.f marker) {
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            j_2.e(parcel, "parcel");
            j_2.e(parcel, "parcel");
            String language = parcel.readString();
            if (language == null) {
                language = "";
            }
            j_2.d(language, "parcel.readString()?: \"\"");
            int responseCode = parcel.readInt();
            String responseMessage = parcel.readString();
            if (responseMessage == null) {
                responseMessage = "";
            }
            j_2.d(responseMessage, "parcel.readString()?: \"\"");
            String time = parcel.readString();
            if (time == null) {
                time = "";
            }
            j_2.d(time, "parcel.readString()?: \"\"");
            String version = parcel.readString();
            if (version == null) {
                version = "";
            }
            j_2.d(version, "parcel.readString()?: \"\"");
            return new MetaModel(language, responseCode, responseMessage, time, version);
        }

        @Override
        public Object[] newArray(int i) {
            return new MetaModel[i];
        }
    }
}

/*
 * Reply whose data payload is a list of font entries, each filled by Gson through the
 * @SerializedName keys on FontItem. FontItem is a plain value holder: its getters return the
 * stored fields as they are. Its equals, hashCode and toString all cover the same nine fields. Two
 * entries parsed from identical JSON therefore compare equal and can serve as map or set keys.
 */
package app.api;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class FontResponse extends ApiResponse<List<? extends FontResponse.FontItem>> {

    /**
     * Every field is a nullable wrapper, so a key missing from the JSON leaves null rather than 0.
     * Callers that unbox rate, leading or descenders must check for null first.
     */
    public static final class FontItem {

        @SerializedName("descenders")
        private Float descenders;

        @SerializedName("file_name")
        private String fileName;

        /**
         * id has no getter but still takes part in equals, hashCode and toString.
         */
        @SerializedName("id")
        private Integer id;

        @SerializedName("image")
        private String image;

        @SerializedName("label")
        private String label;

        @SerializedName("leading")
        private Float leading;

        @SerializedName("name")
        private String name;

        @SerializedName("rate")
        private Float rate;

        @SerializedName("url")
        private String url;

        public final Float getDescenders() {
            return this.descenders;
        }

        public final String getFileName() {
            return this.fileName;
        }

        public final String getImage() {
            return this.image;
        }

        public final String getLabel() {
            return this.label;
        }

        public final Float getLeading() {
            return this.leading;
        }

        public final String getName() {
            return this.name;
        }

        public final Float getRate() {
            return this.rate;
        }

        public final String getUrl() {
            return this.url;
        }

        /**
         * Lists all nine fields, printing nulls as "null", and labels the text "Data" rather than
         * FontItem.
         */
        public String toString() {
            return "Data(id=" + this.id + ", name=" + this.name + ", fileName=" + this.fileName + ", rate=" + this.rate + ", descenders=" + this.descenders + ", leading=" + this.leading + ", label=" + this.label + ", image=" + this.image + ", url=" + this.url + ")";
        }

        /**
         * Folds the fields in the order id, name, fileName, rate, descenders, leading, label,
         * image, url. Each step adds the field's hash, or 0 for null, and multiplies by 31; int
         * overflow wraps silently. url is added last without the multiply. Example: with only url
         * = "a" set, the result is 97, because every earlier term is 0.
         */
        public int hashCode() {
            Integer id = this.id;
            int i = 0;
            int withId = (id == null ? 0 : id.hashCode()) * 31;
            String name = this.name;
            int withName = (withId + (name == null ? 0 : name.hashCode())) * 31;
            String fileName = this.fileName;
            int withFileName = (withName + (fileName == null ? 0 : fileName.hashCode())) * 31;
            Float rate = this.rate;
            int withRate = (withFileName + (rate == null ? 0 : rate.hashCode())) * 31;
            Float descenders = this.descenders;
            int withDescenders = (withRate + (descenders == null ? 0 : descenders.hashCode())) * 31;
            Float leading = this.leading;
            int withLeading = (withDescenders + (leading == null ? 0 : leading.hashCode())) * 31;
            String label = this.label;
            int withLabel = (withLeading + (label == null ? 0 : label.hashCode())) * 31;
            String image = this.image;
            int withImage = (withLabel + (image == null ? 0 : image.hashCode())) * 31;
            String url = this.url;
            if (url != null) {
                i = url.hashCode();
            }
            return withImage + i;
        }

        /**
         * Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, and the checks
         * stop at the first differing field. The Float fields compare through Float.equals, so NaN
         * equals NaN while 0.0f and -0.0f differ.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FontItem)) {
                return false;
            }
            FontItem fontItem = (FontItem) obj;
            if (!Intrinsics.areEqual(this.id, fontItem.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, fontItem.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.fileName, fontItem.fileName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.rate, fontItem.rate)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.descenders, fontItem.descenders)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.leading, fontItem.leading)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.label, fontItem.label)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.image, fontItem.image)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.url, fontItem.url)) {
                return false;
            }
            return true;
        }
    }
}

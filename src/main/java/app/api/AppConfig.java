/*
 * Models a configuration response whose payload holds a version code, a font version and a font
 * URL, each filled by Gson from the key named in its SerializedName annotation. Only the version
 * code has a getter. Equality, hashing and toString cover all three fields, and two nulls in the
 * same field count as equal.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

public final class AppConfig extends ApiResponse<AppConfig.ConfigFields> {
    public static final class ConfigFields {


        @com.google.gson.annotations.SerializedName("versionCode")
        private Integer versionCode;

        @com.google.gson.annotations.SerializedName("versionFont")
        private Integer versionFont;

        @com.google.gson.annotations.SerializedName("urlFont")
        private String urlFont;

        public final Integer getVersionCode() {
            return versionCode;
        }

        @Override
        public boolean equals(Object o) {

            if (this == o) return true;
            if (!(o instanceof ConfigFields)) return false;
            ConfigFields configFields = (ConfigFields) o;
            // Intrinsics.areEqual is null-aware, so a null field equals only another null in the
            // same field.
            if (!Intrinsics.areEqual(versionCode, configFields.versionCode))
                return false;
            if (!Intrinsics.areEqual(versionFont, configFields.versionFont)) return false;
            return Intrinsics.areEqual(urlFont, configFields.urlFont);
        }

        @Override
        public int hashCode() {
            // The hash folds the fields in declaration order with multiplier 31, and each null
            // field adds 0, so an object whose fields are all null hashes to 0.
            int result = versionCode != null ? versionCode.hashCode() : 0;
            result = 31 * result + (versionFont != null ? versionFont.hashCode() : 0);
            result = 31 * result + (urlFont != null ? urlFont.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Data(versionCode=" + versionCode + ", versionFont=" + versionFont + ", urlFont=" + urlFont + ')';
        }

    }
}

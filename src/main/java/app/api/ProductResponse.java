/*
 * Reply whose data is a single product, read by Gson into Product, with its colors held as
 * ProductColor entries. Product has the same ten fields and JSON keys as ProductListItem, and the
 * same field order in equals, hashCode and toString. Yet the two types never compare equal,
 * because each equals starts with an instanceof check on its own class. Product also compares and
 * hashes its color list through List, so product equality depends on ProductColor.equals for every
 * entry.
 */
package app.api;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ProductResponse extends ApiResponse<ProductResponse.Product> {

    /**
     * No constructors are declared, so Gson fills the fields it finds in the JSON and leaves the
     * rest null; no field has a default.
     */
    public static final class Product {
        /**
         * Nullable and order-sensitive: the same colors in another order make two products
         * unequal.
         */
        private List<ProductColor> color;
        private String content;
        private String demo;
        private Integer fee;
        private Integer id;
        @SerializedName("isColor")
        private Boolean isColor;
        @SerializedName("isNew")
        private Boolean isNew;
        private String name;
        /**
         * Read from the JSON key time_purchased; the other unannotated fields use their own names
         * as keys under Gson's default naming.
         */
        @SerializedName("time_purchased")
        private String timePurchased;
        private String type;

        public final List<ProductColor> getColor() {
            return this.color;
        }

        public final String getContent() {
            return this.content;
        }

        public final String getDemo() {
            return this.demo;
        }

        public final Integer getFee() {
            return this.fee;
        }

        public final Integer getId() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }

        public final String getTimePurchased() {
            return this.timePurchased;
        }

        public final String getType() {
            return this.type;
        }

        /**
         * May return null when the isColor key was absent, so check before unboxing.
         */
        public final Boolean isColor() {
            return this.isColor;
        }

        public final Boolean isNew() {
            return this.isNew;
        }

        /**
         * Prints the color list through its own toString, so entries show as Color(...) text.
         */
        public String toString() {
            return "Data(id=" + this.id + ", name=" + this.name + ", demo=" + this.demo + ", content=" + this.content + ", fee=" + this.fee + ", type=" + this.type + ", timePurchased=" + this.timePurchased + ", isNew=" + this.isNew + ", color=" + this.color + ", isColor=" + this.isColor + ")";
        }

        /**
         * Same 31-based fold as ProductListItem, in the same field order, so equal data yields
         * equal hashes in both classes even though the objects never compare equal. Example: a
         * product with only id = 1 set hashes to 31^9, which wraps past the int range to
         * -196513505.
         */
        public int hashCode() {
            Integer id = this.id;
            int i = 0;
            int withId = (id == null ? 0 : id.hashCode()) * 31;
            String name = this.name;
            int withName = (withId + (name == null ? 0 : name.hashCode())) * 31;
            String demo = this.demo;
            int withDemo = (withName + (demo == null ? 0 : demo.hashCode())) * 31;
            String content = this.content;
            int withContent = (withDemo + (content == null ? 0 : content.hashCode())) * 31;
            Integer fee = this.fee;
            int withFee = (withContent + (fee == null ? 0 : fee.hashCode())) * 31;
            String type = this.type;
            int withType = (withFee + (type == null ? 0 : type.hashCode())) * 31;
            String timePurchased = this.timePurchased;
            int withTimePurchased = (withType + (timePurchased == null ? 0 : timePurchased.hashCode())) * 31;
            Boolean isNew = this.isNew;
            int withIsNew = (withTimePurchased + (isNew == null ? 0 : isNew.hashCode())) * 31;
            List<ProductColor> color = this.color;
            int withColor = (withIsNew + (color == null ? 0 : color.hashCode())) * 31;
            Boolean isColor = this.isColor;
            if (isColor != null) {
                i = isColor.hashCode();
            }
            return withColor + i;
        }

        /**
         * Two nulls match, and color is compared through List.equals, element by element with
         * ProductColor.equals.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Product)) {
                return false;
            }
            Product product = (Product) obj;
            if (!Intrinsics.areEqual(this.id, product.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, product.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.demo, product.demo)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.content, product.content)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.fee, product.fee)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.type, product.type)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.timePurchased, product.timePurchased)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.isNew, product.isNew)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.color, product.color)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.isColor, product.isColor)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Color entry for a single product, with the same shape and JSON keys as ProductListColor.
     * default_ is mapped from the JSON key "default" because default is a Java keyword.
     */
    public static final class ProductColor {

        @SerializedName("default")
        private String default_;
        private String code;
        private String title;

        public final String getCode() {
            return this.code;
        }

        public final String getDefault() {
            return this.default_;
        }

        public final String getTitle() {
            return this.title;
        }

        public String toString() {
            return "Color(code=" + this.code + ", title=" + this.title + ", default=" + this.default_ + ")";
        }

        /**
         * Folds code, title and default_ with 31 as the multiplier and 0 for null. For example,
         * title = "a" alone gives (0 + 97) * 31 = 3007.
         */
        public int hashCode() {
            String code = this.code;
            int i = 0;
            int withCode = (code == null ? 0 : code.hashCode()) * 31;
            String title = this.title;
            int withTitle = (withCode + (title == null ? 0 : title.hashCode())) * 31;
            String default_ = this.default_;
            if (default_ != null) {
                i = default_.hashCode();
            }
            return withTitle + i;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ProductColor)) {
                return false;
            }
            ProductColor productColor = (ProductColor) obj;
            if (!Intrinsics.areEqual(this.code, productColor.code)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, productColor.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.default_, productColor.default_)) {
                return false;
            }
            return true;
        }
    }
}

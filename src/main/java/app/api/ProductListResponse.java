/*
 * Reply whose data is a list of products, parsed by Gson; each product may carry a list of color
 * entries. ProductListItem and ProductListColor are value holders whose equals, hashCode and
 * toString each cover every field. The item's color list is compared and hashed through List, so
 * item equality reaches down into each color's equals and hashCode. Nothing is validated, so any
 * field, including the color list, may be null.
 */
package app.api;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ProductListResponse extends ApiResponse<List<? extends ProductListResponse.ProductListItem>> {

    /**
     * A color entry with code, title and a default string, all nullable.
     */
    public static final class ProductListColor {
        private String code;

        @SerializedName("default")
        private String default_;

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
         * Folds code, title and default_: each term adds the field's hash, or 0 for null, and
         * multiplies by 31, and the last term is added without the multiply. Example: code = "a"
         * alone gives ((97 * 31) + 0) * 31 = 93217.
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
            if (!(obj instanceof ProductListColor)) {
                return false;
            }
            ProductListColor productListColor = (ProductListColor) obj;
            if (!Intrinsics.areEqual(this.code, productListColor.code)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, productListColor.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.default_, productListColor.default_)) {
                return false;
            }
            return true;
        }
    }

    public static final class ProductListItem {
        /**
         * Order matters here: two items with the same colors in a different order are unequal,
         * since List equality walks the elements in sequence.
         */
        private List<ProductListColor> color;

        private String content;

        private String demo;

        private Integer fee;

        private Integer id;

        /**
         * These are Boolean wrappers rather than primitives, so a missing key leaves null instead
         * of false.
         */
        @SerializedName("isColor")
        private Boolean isColor;

        @SerializedName("isNew")
        private Boolean isNew;

        private String name;

        /**
         * Maps the snake_case JSON key time_purchased.
         */
        @SerializedName("time_purchased")
        private String timePurchased;

        private String type;

        public final List<ProductListColor> getColor() {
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
         * Returns the nullable Boolean; unboxing it in an if condition throws NullPointerException
         * when the key was absent.
         */
        public final Boolean isColor() {
            return this.isColor;
        }

        public final Boolean isNew() {
            return this.isNew;
        }

        /**
         * The color list prints through the list's own toString, so each entry appears as
         * Color(code=..., title=..., default=...).
         */
        public String toString() {
            return "Data(id=" + this.id + ", name=" + this.name + ", demo=" + this.demo + ", content=" + this.content + ", fee=" + this.fee + ", type=" + this.type + ", timePurchased=" + this.timePurchased + ", isNew=" + this.isNew + ", color=" + this.color + ", isColor=" + this.isColor + ")";
        }

        /**
         * Ten-field fold in the order id, name, demo, content, fee, type, timePurchased, isNew,
         * color, isColor, which matches equals. Under the Boolean contract, TRUE adds 1231 and
         * FALSE adds 1237; null adds 0, and int overflow wraps silently.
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
            List<ProductListColor> color = this.color;
            int withColor = (withIsNew + (color == null ? 0 : color.hashCode())) * 31;
            Boolean isColor = this.isColor;
            if (isColor != null) {
                i = isColor.hashCode();
            }
            return withColor + i;
        }

        /**
         * Stops at the first unequal field. color is compared element by element through
         * ProductListColor.equals, and two null lists match.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ProductListItem)) {
                return false;
            }
            ProductListItem productListItem = (ProductListItem) obj;
            if (!Intrinsics.areEqual(this.id, productListItem.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, productListItem.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.demo, productListItem.demo)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.content, productListItem.content)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.fee, productListItem.fee)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.type, productListItem.type)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.timePurchased, productListItem.timePurchased)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.isNew, productListItem.isNew)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.color, productListItem.color)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.isColor, productListItem.isColor)) {
                return false;
            }
            return true;
        }
    }
}

/*
 * Models one selectable menu value as parsed by Gson: its id, price, flags for public, available
 * and visible, English and Arabic names, timestamps and a nested OptionValues link. The class is
 * Serializable, so the nested OptionValues must be Serializable too. Besides the parsed fields it
 * keeps a local checked flag that callers toggle through setChecked. The static map helper reduces
 * a list of values to their ids. Equality and hashing use only part of the fields, so the flags do
 * not affect identity.
 */
package sd.lemon.food.restaurant.domain.menu.value.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Value implements Serializable {

    @SerializedName("value_id")
    private String valueId;
    @SerializedName("price")
    private BigDecimal price;
    @SerializedName("public")
    private Boolean isPublic;
    @SerializedName("available")
    private Boolean available;
    @SerializedName("visible")
    private Boolean visible;
    @SerializedName("created_at")
    private Date createdAt;
    @SerializedName("updated_at")
    private Date updatedAt;
    @SerializedName("option_values")
    private OptionValues optionValues;

    @SerializedName("name_en")
    private String nameEn;

    @SerializedName("name_ar")
    private String nameAr;

    /**
     * Has no SerializedName, so Gson matches it under its field name "checked" when that key
     * appears; otherwise it stays false until setChecked is called.
     */
    private boolean checked;

    public String getValueId() {
        return valueId;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public Boolean getAvailable() {
        return available;
    }

    public Boolean getVisible() {
        return visible;
    }

    public String getNameAr() {
        return nameAr;
    }

    public String getNameEn() {
        return nameEn;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public OptionValues getOptionValues() {
        return optionValues;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public String toString() {
        return "Value{" +
                "valueId='" + valueId + '\'' +
                ", price=" + price +
                ", createdAt=" + createdAt +
                ", updatedAt=" + updatedAt +

                ", optionValues=" + optionValues +
                ", nameEn='" + nameEn + '\'' +
                ", nameAr='" + nameAr + '\'' +
                ", checked=" + checked +
                '}';
    }

    /**
     * Keeps the input order and one entry per element, duplicates included: values with ids "a",
     * "b", "a" give ["a", "b", "a"], and an empty list gives an empty list.
     */
    public static List<String> map(List<Value> values) {
        List<String> list = new ArrayList<>();
        for (Value value : values) {
            list.add(value.getValueId());
        }
        return list;
    }

    /**
     * Compares id, price, timestamps, the option link and both names; isPublic, available, visible
     * and checked are ignored, so two values that differ only in those flags are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Value.class != o.getClass()) return false;

        Value value = (Value) o;

        if (valueId != null ? !valueId.equals(value.valueId) : value.valueId != null) return false;
        if (price != null ? !price.equals(value.price) : value.price != null) return false;
        if (createdAt != null ? !createdAt.equals(value.createdAt) : value.createdAt != null)
            return false;
        if (updatedAt != null ? !updatedAt.equals(value.updatedAt) : value.updatedAt != null)
            return false;

        if (optionValues != null ? !optionValues.equals(value.optionValues) : value.optionValues != null)
            return false;
        if (nameEn != null ? !nameEn.equals(value.nameEn) : value.nameEn != null) return false;
        return nameAr != null ? nameAr.equals(value.nameAr) : value.nameAr == null;
    }

    /**
     * Hashes exactly the fields equals compares, keeping hash-based collections consistent.
     * BigDecimal.equals also counts scale, so a price of 1.0 and a price of 1.00 make both equals
     * and the hash differ.
     */
    @Override
    public int hashCode() {
        int result = valueId != null ? valueId.hashCode() : 0;
        result = 31 * result + (price != null ? price.hashCode() : 0);

        result = 31 * result + (createdAt != null ? createdAt.hashCode() : 0);
        result = 31 * result + (updatedAt != null ? updatedAt.hashCode() : 0);
        result = 31 * result + (optionValues != null ? optionValues.hashCode() : 0);
        result = 31 * result + (nameEn != null ? nameEn.hashCode() : 0);
        result = 31 * result + (nameAr != null ? nameAr.hashCode() : 0);
        return result;
    }
}

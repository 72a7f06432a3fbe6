/*
 * Holds one Gson-mapped link between a value and an option, carrying the link's own numeric id, a
 * checked flag and creation and update timestamps. The class is Serializable, so it can travel
 * inside a Value, which holds one of these and includes it in its own equality and hash. equals,
 * hashCode and toString all cover the same six fields.
 */
package sd.lemon.food.restaurant.domain.menu.value.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class OptionValues implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("value_id")
    private String valueId;

    @SerializedName("option_id")
    private String optionId;

    @SerializedName("checked")
    private boolean checked;

    @SerializedName("created_at")
    private Date createdAt;

    @SerializedName("updated_at")
    private Date updatedAt;

    public Date getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public String getOptionId() {
        return optionId;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public String getValueId() {
        return valueId;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * The getClass test makes an instance of a subclass never equal to an OptionValues, even with
     * the same fields; Dates compare by their millisecond instant.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || OptionValues.class != o.getClass()) return false;

        OptionValues that = (OptionValues) o;

        if (id != that.id) return false;
        if (checked != that.checked) return false;
        if (valueId != null ? !valueId.equals(that.valueId) : that.valueId != null) return false;
        if (optionId != null ? !optionId.equals(that.optionId) : that.optionId != null) return false;
        if (createdAt != null ? !createdAt.equals(that.createdAt) : that.createdAt != null)
            return false;
        return updatedAt != null ? updatedAt.equals(that.updatedAt) : that.updatedAt == null;
    }

    /**
     * Combines the same fields that equals compares, in the same order, so equal objects always
     * get equal hashes; a null reference contributes 0.
     */
    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + (valueId != null ? valueId.hashCode() : 0);
        result = 31 * result + (optionId != null ? optionId.hashCode() : 0);
        result = 31 * result + (checked ? 1 : 0);
        result = 31 * result + (createdAt != null ? createdAt.hashCode() : 0);
        result = 31 * result + (updatedAt != null ? updatedAt.hashCode() : 0);
        return result;
    }

    /**
     * The "\n" pieces put each field after the first on its own line, so log output spans several
     * lines.
     */
    @Override
    public String toString() {
        return "OptionValues{" +
                "id=" + id + "\n" +
                ", valueId='" + valueId + "'\n" +
                ", optionId='" + optionId + "'\n" +
                ", checked=" + checked + "\n" +
                ", createdAt='" + createdAt + "'\n" +
                ", updatedAt='" + updatedAt + '\'' +
                '}';
    }
}

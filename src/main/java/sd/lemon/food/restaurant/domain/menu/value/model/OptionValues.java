package sd.lemon.food.restaurant.domain.menu.value.model;

import com.google.gson.u.c_2;

import java.io.Serializable;
import java.util.Date;

/**
 * Read-only link between a value_id and an option_id; there are no setters, so nothing shown here
 * changes a field once built.
 */
public class OptionValues implements Serializable {

    @c_2("id")
    private int id;

    @c_2("value_id")
    private String valueId;

    @c_2("option_id")
    private String optionId;

    @c_2("checked")
    private boolean checked;

    @c_2("created_at")
    private Date createdAt;

    @c_2("updated_at")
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

    @Override
    public String toString() {
        // Each field ends with a line break, so the output spans several lines.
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

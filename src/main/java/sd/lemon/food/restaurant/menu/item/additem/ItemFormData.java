/*
 * Serializable carrier for the item fields of the first form step, passed through an intent extra
 * and read by AddItemPresenter to build add or update requests. Fields are set only by the
 * constructor and exposed through getters, so an instance does not change after it is made.
 */
package sd.lemon.food.restaurant.menu.item.additem;

import java.io.Serializable;
import java.util.List;

import sd.lemon.food.restaurant.domain.menu.option.model.Option;

/**
 * What AddItemActivity has checked, handed to CompleteAddItemActivity under "item". id is empty and
 * options null when adding.
 */
public class ItemFormData implements Serializable {

    private String nameAr;
    private String nameEn;
    private String imageUri;
    /**
     * Held as a string and handed to both requests as a string, as is duration.
     */
    private String price;
    private String id;
    private String descEn;
    private String descAr;
    /**
     * Serializing this object also serializes the options list, so its elements must be
     * Serializable too, or putting the form into an intent fails.
     */
    private List<Option> options;
    /**
     * Integer rather than int, so a category can be null.
     */
    private Integer categoryId;
    private String duration;
    private boolean isVisible;
    private boolean isAvailable;

    public ItemFormData(String nameAr, String nameEn, String imageUri, String price, String id, String descEn, String descAr,
                        List<Option> options, Integer categoryId, String duration, boolean isVisible, boolean isAvailable) {
        this.nameAr = nameAr;
        this.nameEn = nameEn;
        this.imageUri = imageUri;
        this.price = price;
        this.id = id;
        this.descEn = descEn;
        this.descAr = descAr;
        this.options = options;
        this.categoryId = categoryId;
        this.duration = duration;
        this.isVisible = isVisible;
        this.isAvailable = isAvailable;
    }

    public String getNameAr() {
        return nameAr;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getImageUri() {
        return imageUri;
    }

    public String getPrice() {
        return price;
    }

    public String getId() {
        return id;
    }

    public String getDescEn() {
        return descEn;
    }

    public String getDescAr() {
        return descAr;
    }

    public List<Option> getOptions() {
        return options;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getDuration() {
        return duration;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public boolean isAvailable() {
        return isAvailable;
    }
}

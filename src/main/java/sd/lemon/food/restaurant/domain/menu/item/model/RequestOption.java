/*
 * Serializable request form of a menu option, holding the option id and its value strings under
 * the option_id and values JSON keys. map converts domain Option objects into this form so they
 * can be sent with an item.
 */
package sd.lemon.food.restaurant.domain.menu.item.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import sd.lemon.food.restaurant.domain.menu.option.model.Option;
import sd.lemon.food.restaurant.domain.menu.value.model.Value;

public class RequestOption implements Serializable {

    @Expose
    @SerializedName("option_id")
    private String optionId;

    @Expose
    @SerializedName("values")
    private List<String> values;

    public RequestOption(String optionId, List<String> values) {
        this.optionId = optionId;
        this.values = values;
    }

    public String getOptionId() {
        return optionId;
    }

    public List<String> getValues() {
        return values;
    }

    /**
     * Produces one RequestOption per Option in input order, turning each option's values through
     * Value.map; an empty list yields an empty result, while a null list throws
     * NullPointerException in the loop.
     */
    public static List<RequestOption> map(List<Option> options){
        List<RequestOption> requestOptions= new ArrayList<>();
        for (Option o : options) {
            RequestOption requestOption = new RequestOption(o.getOptionId(), Value.map(o.getValues()));
            requestOptions.add(requestOption);
        }
        return requestOptions;
    }

}

/*
 * Builds the text and image parts of a multipart request for adding or updating a menu item, as a
 * map from part name to RequestBody. Each field goes through getString, createPartFromString and
 * putIfAvailable, a chain in which a null value stays null and is then dropped, so absent fields
 * are simply missing from the map. The image part is keyed by a generated name rather than a
 * constant, and options are sent as a single JSON text part. The two public methods differ only in
 * item_id and in the availability getter they read.
 */
package sd.lemon.food.restaurant.data.menu.item;

import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import sd.lemon.food.restaurant.data.commons.Images;
import sd.lemon.food.restaurant.domain.menu.item.AddItemUseCase;
import sd.lemon.food.restaurant.domain.menu.item.UpdateItemUseCase;
import sd.lemon.food.restaurant.domain.menu.item.model.RequestOption;

public class ItemMultipartFormDataFactory {

    private static final String TAG="MultipartFormDataFactor";


    private static final String NAME_AR = "name_ar";
    private static final String NAME_EN="name_en";
    private static final String RESTAURANT_ID="restaurant_id";
    private static final String CATEGIRY_ID="category_id";
    private static final String DESCRIPTIONS_EN= "descriptions_en";
    private static final String DESCRIPTIONS_AR = "descriptions_ar";
    private static final String PRICE="price";
    private static final String OPTIONS="options";
    private static final String DURATION="preparation_duration";

    private static final String MEDIA_TYPE="image/*";
    private static final String MULTIPART_FORM_DATA="multipart/form-data";
    /**
     * Formatted with the current milliseconds; for example, 1234 gives the key file";
     * filename="1234.png. Placed inside a quoted part name, this closes the name as file and adds
     * a filename attribute.
     */
    private static final String FORMAT="file\"; filename=\"%s.png";

    /**
     * Used only by getFile.
     */
    private Images images;

    public ItemMultipartFormDataFactory(Images images) {
        this.images = images;
    }

    /**
     * Returns null for any path starting with http; otherwise it returns a compressed copy from
     * Images, which is itself null if saving failed.
     */
    private File getFile(String imagePath) {

        File file = null;
        if (!(imagePath.startsWith("https") || imagePath.startsWith("http"))){
            file = images.compressAndSave(imagePath);
        }

        return file;
    }

    /**
     * Keeps null as null rather than turning it into "null", so the next two helpers can drop the
     * field; an Integer category id of 7 becomes "7".
     */
    private String getString(Object value){
        if(value == null)
            return null;
        else
            return String.valueOf(value);
    }

    private RequestBody createPartFromString(String descriptionString) {
        // Null input gives no body, which putIfAvailable then skips.
        if(descriptionString == null)
            return null;
        return RequestBody.create(
                MediaType.parse(MULTIPART_FORM_DATA), descriptionString);
    }

    /**
     * The one place where nulls are filtered; a non-null value replaces any earlier entry under
     * the same key.
     */
    private void putIfAvailable(Map<String,RequestBody> map, String key, RequestBody value){
        if(value != null){
           map.put(key, value);
        }
    }

    public Map<String,RequestBody> createFrom(UpdateItemUseCase.Request request){

        Map<String, RequestBody> map = new HashMap<>();

        // add Arabic name
        String nameAR = request.getArName();
        // Skipped when null; the getString chain would drop the value anyway.
        if(nameAR != null)
            putIfAvailable(map, NAME_AR, createPartFromString(getString(nameAR)));

        // add English name
        String nameEN = request.getEnName();
        if(nameEN != null)
            putIfAvailable(map, NAME_EN, createPartFromString(getString(nameEN)));

        // add restaurant id
        String restaurantId= request.getRestaurantId();
        if(restaurantId != null)
            putIfAvailable(map,RESTAURANT_ID, createPartFromString(getString(restaurantId)));

        // add category id
        Integer categoryId= request.getCategoryId();
        if(categoryId != null)
            putIfAvailable(map,CATEGIRY_ID, createPartFromString(getString(categoryId)));

        // add English description
        String enDescription= request.getEnDescription();
        if(enDescription != null)
            putIfAvailable(map,DESCRIPTIONS_EN, createPartFromString(getString(enDescription)));

        // add Arabic description
        String arDescription = request.getArDescription();
        if(arDescription != null)
            putIfAvailable(map,DESCRIPTIONS_AR, createPartFromString(getString(arDescription)));

        // add price
        String price = request.getPrice();
        if(price != null)
            putIfAvailable(map,PRICE, createPartFromString(getString(price)));

        // add image
        String imagePath = request.getImageFilePath();
        if(imagePath != null){
            // Only a non-empty local path adds an image part; an empty string or a path starting
            // with http adds none. The file at the path is sent as it is, without passing through
            // Images.
            if(!imagePath.isEmpty() && !(imagePath.startsWith("https") || imagePath.startsWith("http"))) {
                File  file = new File(imagePath);
                map.put(String.format(Locale.ENGLISH, FORMAT, System.currentTimeMillis()),
                        RequestBody.create(
                                MediaType.parse(MEDIA_TYPE), file));
            }
        }

        // put options
        if(request.getOptions() != null){
            // map list of options
            List<RequestOption> mOptions= RequestOption.map(request.getOptions());

            // Serialize the list of options
            Gson gson = new Gson();

            // RequestOption.map converts the use-case options, and the whole list goes out as one
            // JSON string; for example, an empty list is sent as [].
            putIfAvailable(map,OPTIONS, createPartFromString(getString(gson.toJson(mOptions))));
        }

        // put duration
        String duration = request.getDuration();

        // An unset duration is left out.
        putIfAvailable(map,DURATION, createPartFromString(getString(duration)));

        // put id
        String id = request.getItemId();
        // A null id still yields no part, because createPartFromString returns null for it.
        putIfAvailable(map,"item_id", createPartFromString(id));


        // Always sent, even when the value is null, because String.valueOf never returns null.
        putIfAvailable(map,"visible", createPartFromString(String.valueOf(request.getVisible())));

        // If getAvailable() returns null, this part carries the text "null", just as visible does.
        putIfAvailable(map,"available", createPartFromString(String.valueOf(request.getAvailable())));

        return map;
    }
    /**
     * Same fields as the update variant, but without item_id.
     */
    public Map<String,RequestBody> createFrom(AddItemUseCase.Request request){

        Map<String, RequestBody> map = new HashMap<>();

        // add Arabic name
        String nameAR = request.getArName();
        if(nameAR != null)
            putIfAvailable(map, NAME_AR, createPartFromString(getString(nameAR)));

        // add English name
        String nameEN = request.getEnName();
        if(nameEN != null)
            putIfAvailable(map, NAME_EN, createPartFromString(getString(nameEN)));

        // add restaurant id
        String restaurantId= request.getRestaurantId();
        if(restaurantId != null)
            putIfAvailable(map,RESTAURANT_ID, createPartFromString(getString(restaurantId)));

        // add category id
        Integer categoryId= request.getCategoryId();
        if(categoryId != null)
            putIfAvailable(map,CATEGIRY_ID, createPartFromString(getString(categoryId)));

        // add English description
        String enDescription= request.getEnDescription();
        if(enDescription != null)
            putIfAvailable(map,DESCRIPTIONS_EN, createPartFromString(getString(enDescription)));

        // add Arabic description
        String arDescription = request.getArDescription();
        if(arDescription != null)
            putIfAvailable(map,DESCRIPTIONS_AR, createPartFromString(getString(arDescription)));

        // add price
        String price = request.getPrice();
        if(price != null)
            putIfAvailable(map,PRICE, createPartFromString(getString(price)));

        // add image
        String imagePath = request.getImageFilePath();
        if(imagePath != null){
            // Same rule as the update path: remote URLs and empty paths send no image.
            if(!imagePath.isEmpty() && !(imagePath.startsWith("https") || imagePath.startsWith("http"))) {
                // A plain filesystem path is expected here.
                File  file = new File(imagePath);
                map.put(String.format(Locale.ENGLISH, FORMAT, System.currentTimeMillis()),
                        RequestBody.create(
                                MediaType.parse(MEDIA_TYPE), file));
            }
        }

        // put options
        if(request.getOptions() != null){
            // map list of options
            List<RequestOption> mOptions= RequestOption.map(request.getOptions());

            // Serialize the list of options
            Gson gson = new Gson();

            // Options are serialized only when the list is non-null; a null list leaves the
            // options part out entirely.
            putIfAvailable(map,OPTIONS, createPartFromString(getString(gson.toJson(mOptions))));
        }

        // put duration
        String duration = request.getDuration();

        // An unset duration is left out.
        putIfAvailable(map,DURATION, createPartFromString(getString(duration)));

        // Always sent, as the text "null" when the getter returns null, because String.valueOf
        // bypasses the null filter.
        putIfAvailable(map,"visible", createPartFromString(String.valueOf(request.getVisible())));

        // Reads getAvaiable, as the getter is named on this request type; a null result is
        // likewise sent as "null".
        putIfAvailable(map,"available", createPartFromString(String.valueOf(request.getAvaiable())));


        // Part order follows HashMap iteration, not the order of the puts above.
        return map;
    }
}

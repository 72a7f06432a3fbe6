/*
 * Turns an UpdateRestaurantUseCase.Request into a map of multipart request bodies keyed by form
 * field name, with an optional image part. createFrom reads each field, wraps it through
 * createPartFromString, and lets putIfAvailable drop nulls, so absent text fields never reach the
 * map. The image part is added only when the request carries a local path rather than an http or
 * https address. Images is held for getFile, which createFrom itself does not call.
 */
package sd.lemon.food.restaurant.data.restaurant;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import sd.lemon.food.restaurant.data.commons.Images;
import sd.lemon.food.restaurant.domain.restaurant.UpdateRestaurantUseCase;

public class RestaurantMultipartFormDataFactory {
    private static final String MEDIA_TYPE = "image/*";
    /**
     * Formatted with the current millisecond time to build the image part's key; for a time of 123
     * the key becomes file"; filename="123.png, with embedded quotes that close the field name and
     * add a filename.
     */
    private static final String FORMAT = "file\"; filename=\"%s.png";
    private static final String MULTIPART_FORM_DATA = "multipart/form-data";
    private static final String ADDRESS = "address";
    private static final String PHONE = "phone";
    private static final String NAME_AR ="name_ar";
    private static final String NAME_EN ="name_en";
    private static final String CATEGORY_ID ="category_id";
    private static final String BRANCH_NAME_AR ="branch_name_ar";
    private static final String BRANCH_NAME_EN ="branch_name_en";
    private static final String DESCRIPTIONS_AR ="descriptions_ar";
    private static final String DESCRIPTIONS_EN ="descriptions_en";
    private static final String CURRENCY_ID ="currency_id";
    private static final String LATITUDE ="latitude";
    private static final String LONGITUDE ="longitude";
    private static final String PARENT_RESTAURANT_ID ="parent_restaurant_id";


    private Images images;

    public RestaurantMultipartFormDataFactory(Images images) {
        this.images = images;
    }

    /**
     * Returning null for a null value lets putIfAvailable leave the field out instead of sending
     * an empty part.
     */
    private RequestBody createPartFromString(String value) {
        if (value == null)
           return null;
        return RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), value);
    }

    /**
     * Remote addresses yield null; any other path goes through images.compressAndSave and the
     * returned File is used.
     */
    private File getFile(String path) {
        if (path.startsWith("https") || path.startsWith("http"))
            return null;
        return images.compressAndSave(path);
    }

    private String getString(Object obj){
        if(obj == null)
            return null;

        return String.valueOf(obj);

    }

    /**
     * Skipping null bodies keeps optional fields out of the map entirely, since each field is only
     * present when a body exists.
     */
    private void putIfAvailable(Map<String,RequestBody> map, String tag,RequestBody request){
        if(request !=null)
            map.put(tag,request);
    }

    public Map<String, RequestBody> createFrom(UpdateRestaurantUseCase.Request request) {
        Map<String, RequestBody> map = new HashMap<>();


            String address = request.getAddress();
            String nameAr = request.getNameAr();
            String nameEn = request.getNameEn();
            // String.valueOf never returns null, so category_id is always sent, even if the
            // request holds no category.
            String categoryId = String.valueOf(request.getCategoryId());
            String branchNameAr = request.getBranchNameAr();
            String branchNameEn = request.getBranchNameEn();
            String descriptionsAr = request.getDescriptionsAr();
            String descriptionsEn = request.getDescriptionsEn();
            // Primitive doubles always produce a text part; a latitude of 15.5 is sent as "15.5",
            // and an unset value is sent as its default.
            double latitude = request.getLatitude();
            double longitude =  request.getLongitude();
            String parentRestaurantId = request.getParentRestaurantId();
            String phone =  request.getPhone();

            putIfAvailable(map,ADDRESS, createPartFromString(address));
            putIfAvailable(map,PHONE, createPartFromString(phone));
            putIfAvailable(map,NAME_AR, createPartFromString(nameAr));
            putIfAvailable(map,NAME_EN, createPartFromString(nameEn));
            putIfAvailable(map,CATEGORY_ID, createPartFromString(categoryId));
            putIfAvailable(map,BRANCH_NAME_AR, createPartFromString(branchNameAr));
            putIfAvailable(map,BRANCH_NAME_EN, createPartFromString(branchNameEn));
            putIfAvailable(map,DESCRIPTIONS_AR, createPartFromString(descriptionsAr));
            putIfAvailable(map,DESCRIPTIONS_EN, createPartFromString(descriptionsEn));
            // The currency id is fixed at "1" for every request, whatever the request holds.
            putIfAvailable(map,CURRENCY_ID, createPartFromString(String.valueOf(1)));
            putIfAvailable(map,LATITUDE, createPartFromString(String.valueOf(latitude)));
            putIfAvailable(map,LONGITUDE, createPartFromString(String.valueOf(longitude)));
            putIfAvailable(map,PARENT_RESTAURANT_ID, createPartFromString(parentRestaurantId));


            //dynamic Key
            String fileName = request.getImageUri();

            // Null, empty or http/https values add no image part, so an existing remote image is
            // left unchanged on the form.
            if (fileName != null && !fileName.isEmpty()
                    && (!fileName.startsWith("https") && !fileName.startsWith("http"))){
                File file = new File(fileName);
                String key = String.format(Locale.ENGLISH, FORMAT, System.currentTimeMillis());
                RequestBody requestBody=RequestBody.create(MediaType.parse(MEDIA_TYPE), file);
                map.put(key, requestBody);
            }


        return map;
    }
}

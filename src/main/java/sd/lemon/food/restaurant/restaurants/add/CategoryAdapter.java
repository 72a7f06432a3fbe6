/*
 * Adapts a list of Category objects for an Android list or dropdown, drawing each row as one line
 * of text that joins the Arabic and English names.
 */
package sd.lemon.food.restaurant.restaurants.add;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import sd.lemon.food.restaurant.domain.restaurant.model.Category;

public class CategoryAdapter extends ArrayAdapter<Category> {
    private final Context context;
    private final List<Category> categories;

    public CategoryAdapter(Context context, List<Category> categories) {
        // Passes 0 as the layout resource because getView inflates its own single-line dropdown
        // layout.
        super(context, 0, categories);
        this.context = context;
        this.categories = categories;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Category category = categories.get(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
        }

        TextView textView = convertView.findViewById(android.R.id.text1);
        // A recycled row is written over here, so no text carries over from an earlier position;
        // names "X" and "Y" show as "X - Y".
        textView.setText(String.format(Locale.ENGLISH, "%s - %s", category.getNameAr(), category.getNameEn()));

        return convertView;
    }
}

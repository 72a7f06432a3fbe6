/*
 * Gives fragments the application's dependency graph through their host activity, so it can only
 * be called while the fragment is attached.
 */
package sd.lemon.food.restaurant.commons;

import androidx.fragment.app.Fragment;

import sd.lemon.food.restaurant.application.RestaurantApp;
import sd.lemon.food.restaurant.application.di.AppComponent;

public class BaseFragment extends Fragment {

    public AppComponent getAppComponent() {
        return ((RestaurantApp) getActivity().getApplication()).getAppComponent();
    }
}

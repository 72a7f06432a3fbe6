/*
 * Adds to BaseView the two results OptionsPresenter delivers: a loaded list to show, and one
 * deleted option to drop.
 */
package sd.lemon.food.restaurant.menu.option.opentionlist;

import java.util.List;

import sd.lemon.food.restaurant.commons.BaseView;
import sd.lemon.food.restaurant.domain.menu.option.model.Option;

/**
 * Callbacks OptionsPresenter drives on the options list.
 */
public interface OptionsView extends BaseView {
    void showOptions(List<Option> options);

    void removeOption(Option option);
}

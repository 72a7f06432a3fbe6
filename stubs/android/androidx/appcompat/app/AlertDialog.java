// Stand-in for androidx.appcompat's AlertDialog: the framework AlertDialog, its single-choice list built by the Builder.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class AlertDialog extends android.app.AlertDialog {
    private ListView listView;

    protected AlertDialog(Context context) { super(context); }

    @Override
    public ListView getListView() { return listView != null ? listView : super.getListView(); }

    public static class Builder {
        private final Context context;
        private final AlertDialog dialog;

        public Builder(Context context) {
            this.context = context;
            dialog = new AlertDialog(context);
        }

        public Builder setTitle(int titleId) { dialog.setTitle(titleId); return this; }

        public Builder setMessage(int messageId) { dialog.setMessage(context.getText(messageId)); return this; }

        public Builder setView(View view) { dialog.setView(view); return this; }

        public Builder setCancelable(boolean cancelable) { dialog.setCancelable(cancelable); return this; }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, context.getText(textId), listener);
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_NEGATIVE, context.getText(textId), listener);
            return this;
        }

        /** The items of an array resource as a radio list, the checked one at checkedItem. */
        public Builder setSingleChoiceItems(int itemsId, int checkedItem, final DialogInterface.OnClickListener listener) {
            ListView list = new ListView(context);
            list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice,
                    context.getResources().getTextArray(itemsId)));
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            if (checkedItem >= 0) list.setItemChecked(checkedItem, true);
            list.setOnItemClickListener((parent, view, position, id) -> {
                if (listener != null) listener.onClick(dialog, position);
            });
            dialog.listView = list;
            dialog.setView(list);
            return this;
        }

        /**
         * Gives back the one dialog the setters have been changing all along, so a second call
         * returns the same object; AndroidX builds a new dialog from the builder on each create.
         */
        public AlertDialog create() { return dialog; }

        public AlertDialog show() {
            dialog.show();
            return dialog;
        }
    }
}

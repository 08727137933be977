package ui.widgets;

import android.view.View;

import v5.f_2;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * 0 and 1 run fieldClickedCallback; any other value runs fieldClearedCallback.
     */
    public final int type;
    public final PickerFieldView owner;

    public ClickDispatcher(PickerFieldView pickerFieldView, int i) {
        this.type = i;
        this.owner = pickerFieldView;
    }

    @Override
    public final void onClick(View view) {
        // Callbacks are read at click time, so replacing them needs no re-registration.
        int i = this.type;
        PickerFieldView pickerFieldView = this.owner;
        switch (i) {
            case 0:
                f_2.i(pickerFieldView, "this$0");
                pickerFieldView.fieldClickedCallback.c();
                break;
            case 1:
                f_2.i(pickerFieldView, "this$0");
                pickerFieldView.fieldClickedCallback.c();
                break;
            default:
                f_2.i(pickerFieldView, "this$0");
                pickerFieldView.fieldClearedCallback.c();
                break;
        }
    }
}

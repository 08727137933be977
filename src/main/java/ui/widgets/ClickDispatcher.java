/*
 * One click-listener class is shared by the three tappable parts of a PickerFieldView; the int
 * given at construction picks which of the owner's callbacks a click runs.
 */
package ui.widgets;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final PickerFieldView owner;

    public ClickDispatcher(PickerFieldView pickerFieldView, int i) {
        this.type = i;
        this.owner = pickerFieldView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        PickerFieldView pickerFieldView = this.owner;
        // Types 0 and 1 both run fieldClickedCallback, while 2 and any other value run
        // fieldClearedCallback. The callback is read at click time, so replacing it later affects
        // the next click.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(pickerFieldView, "this$0");
                pickerFieldView.fieldClickedCallback.invoke();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(pickerFieldView, "this$0");
                pickerFieldView.fieldClickedCallback.invoke();
                break;
            default:
                Intrinsics.checkNotNullParameter(pickerFieldView, "this$0");
                pickerFieldView.fieldClearedCallback.invoke();
                break;
        }
    }
}

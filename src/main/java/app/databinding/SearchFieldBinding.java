/*
 * Abstract binding for a search field that holds its container, input and label, with no observed
 * LiveData slots.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SearchFieldBinding extends ViewDataBinding {

   public final ConstraintLayout searchContainer;
   public final AppCompatEditText searchInput;
   public final AppCompatTextView searchLabel;
   /** searchInput and searchLabel under the names the settings text field (TextFieldView) uses. */
   public final AppCompatEditText textField;
   public final AppCompatTextView titleLabel;

   public SearchFieldBinding(View root, ConstraintLayout searchContainer, AppCompatEditText searchInput, AppCompatTextView searchLabel) {
      super(0, root, null);
      this.searchContainer = searchContainer;
      this.searchInput = searchInput;
      this.searchLabel = searchLabel;
      // The aliases are the same objects, not copies, so text or listeners set through textField
      // or titleLabel act on searchInput and searchLabel.
      this.textField = searchInput;
      this.titleLabel = searchLabel;
   }
}

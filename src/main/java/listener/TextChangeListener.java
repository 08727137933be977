package listener;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding.LanguageBinding;
import app.databinding.PasswordFormBindingImpl;
import app.databinding.ServiceBinding;

/**
 * Two-way text of the bindings' edit texts: on every text change it writes the edit text's text
 * back into the view model value that the binding shows in it. The kind picks the binding:
 * 20 LanguageBinding (searchQuery), 21 PasswordFormBindingImpl (passwordValue), 22 ServiceBinding
 * (events). With no view model, or no value holder, the text goes nowhere.
 */
public final class TextChangeListener implements InverseBindingListener {

    public final ViewDataBinding binding;

    public final int kind;

    public TextChangeListener(ViewDataBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onChange() {
        switch (kind) {
            case 20: {
                LanguageBinding language = (LanguageBinding) binding;
                String text = TextViewBindingAdapter.getTextString(language.mEditText);
                var viewModel = language.mViewModel;
                if (viewModel != null && viewModel.searchQuery != null) {
                    viewModel.searchQuery.setValue(text);
                }
                break;
            }
            case 21: {
                PasswordFormBindingImpl password = (PasswordFormBindingImpl) binding;
                String text = TextViewBindingAdapter.getTextString(password.passwordInput);
                var viewModel = password.viewModel;
                if (viewModel != null && viewModel.passwordValue != null) {
                    viewModel.passwordValue.setValue(text);
                }
                break;
            }
            default: {
                ServiceBinding service = (ServiceBinding) binding;
                String text = TextViewBindingAdapter.getTextString(service.subjectInput);
                var viewModel = service.viewModel;
                if (viewModel != null && viewModel.events != null) {
                    viewModel.events.setValue(text);
                }
                break;
            }
        }
    }
}

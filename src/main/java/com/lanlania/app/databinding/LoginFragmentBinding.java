/*
 * Binds a sign-in form under a ConstraintLayout root: mobile and password IEatsTextInputLayout
 * fields with their TextInputEditText inputs, a CountryPickerView, login and register buttons, and
 * the texts errorDisplay, forgetPassword, skip and title. bind looks up the thirteen children
 * below the root by id, in id-name order, and throws naming the first one absent. When all are
 * found, it casts the root and passes everything to the constructor, which stores the references.
 * getRoot returns the root as a plain View.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.lanlania.app.R;
import com.lanlania.app.feature.custom.CountryPickerView;
import com.lanlania.app.feature.custom.IEatsTextInputLayout;

public final class LoginFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView background;

    @NonNull
    public final TextView errorDisplay;

    @NonNull
    public final TextView forgetPassword;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final MaterialButton loginButton;

    @NonNull
    public final IEatsTextInputLayout mobile;

    @NonNull
    public final TextInputEditText mobileInput;

    @NonNull
    public final IEatsTextInputLayout password;

    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final CountryPickerView picker;

    @NonNull
    public final MaterialButton registerButton;

    @NonNull
    public final TextView skip;

    @NonNull
    public final TextView title;

    /**
     * Only position links each argument to its field. Four TextViews, two MaterialButtons, two
     * IEatsTextInputLayouts and two TextInputEditTexts mean that a swapped pair, such as
     * mobileInput with passwordInput, compiles and reads the wrong field's text.
     */
    public LoginFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
            @NonNull TextView errorDisplay, @NonNull TextView forgetPassword,
            @NonNull ConstraintLayout layout, @NonNull MaterialButton loginButton,
            @NonNull IEatsTextInputLayout mobile, @NonNull TextInputEditText mobileInput,
            @NonNull IEatsTextInputLayout password, @NonNull TextInputEditText passwordInput,
            @NonNull CountryPickerView picker, @NonNull MaterialButton registerButton,
            @NonNull TextView skip, @NonNull TextView title) {
        this.rootView = rootView;
        this.background = background;
        this.errorDisplay = errorDisplay;
        this.forgetPassword = forgetPassword;
        this.layout = layout;
        this.loginButton = loginButton;
        this.mobile = mobile;
        this.mobileInput = mobileInput;
        this.password = password;
        this.passwordInput = passwordInput;
        this.picker = picker;
        this.registerButton = registerButton;
        this.skip = skip;
        this.title = title;
    }

    /**
     * Declared as View, unlike bindings that narrow the type, so callers needing ConstraintLayout
     * methods must cast.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Example: with password_input missing, the first eight lookups pass, id holds
     * R.id.password_input at the break, and the error names it. picker, register_button, skip and
     * title are never searched.
     */
    @NonNull
    public static LoginFragmentBinding bind(@NonNull View rootView) {
        // The id of the lookup in progress names the missing view in the error.
        int id;
        missingId: {
            id = R.id.background;
            ImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.error_display;
            TextView errorDisplay = ViewBindings.findChildViewById(rootView, id);
            if (errorDisplay == null) {
                break missingId;
            }

            id = R.id.forget_password;
            TextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
            if (forgetPassword == null) {
                break missingId;
            }

            id = R.id.layout;
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.login_button;
            MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            // The type declared here must match the class at R.id.mobile in this layout; the same
            // id constant holds a TextView in the mobile-verify binding.
            id = R.id.mobile;
            IEatsTextInputLayout mobile = ViewBindings.findChildViewById(rootView, id);
            if (mobile == null) {
                break missingId;
            }

            id = R.id.mobile_input;
            TextInputEditText mobileInput = ViewBindings.findChildViewById(rootView, id);
            if (mobileInput == null) {
                break missingId;
            }

            id = R.id.password;
            IEatsTextInputLayout password = ViewBindings.findChildViewById(rootView, id);
            if (password == null) {
                break missingId;
            }

            id = R.id.password_input;
            TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.picker;
            CountryPickerView picker = ViewBindings.findChildViewById(rootView, id);
            if (picker == null) {
                break missingId;
            }

            id = R.id.register_button;
            MaterialButton registerButton = ViewBindings.findChildViewById(rootView, id);
            if (registerButton == null) {
                break missingId;
            }

            id = R.id.skip;
            TextView skip = ViewBindings.findChildViewById(rootView, id);
            if (skip == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root cast happens only after all thirteen lookups succeed.
            return new LoginFragmentBinding((ConstraintLayout) rootView, background, errorDisplay,
                    forgetPassword, layout, loginButton, mobile, mobileInput, password,
                    passwordInput, picker, registerButton, skip, title);
        }
        // Only reached by a break; the message carries the resource's full name, not the bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

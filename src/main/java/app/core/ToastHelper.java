/*
 * Shows custom toasts through one shared Toast and two view bindings that the static initializer
 * inflates once, with IEat.instance as the context. The initializer looks up each required child
 * view and throws NullPointerException naming the first ID it cannot find. showPlain and
 * showWithIcon reuse the same toastBinding views. Each call overwrites the previous icon
 * visibility and text, then sets the root view on the shared toast before showing it.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlania.app.R;
import com.lanlania.app.databinding.ToastExchangeLayoutBinding;
import com.lanlania.app.databinding.ToastLayoutBinding;

import androidx.viewbinding.ViewBindings;
import com.lanlania.app.IEat;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ToastHelper {
    /**
     * Built by LazyFactory.TOAST on the first getToast() call, after which every call returns that
     * same Toast.
     */
    public static final Lazy toastLazy = LazyKt.lazy(LazyFactory.TOAST);
    public static final ToastLayoutBinding toastBinding;
    public static final ToastExchangeLayoutBinding toastExchangeBinding;

    static {
        // This runs at class load, so IEat must already be created. Any exception
        // here leaves ToastHelper unusable for the rest of the process.
        View toastView = LayoutInflater.from(IEat.instance).inflate(R.layout.toast_layout, null, false);
        // id reported when a required child view is missing
        int missingId = R.id.icon;
        // Lookup order is icon, message, the exchange layout's message, then sub_message, and
        // missingId is updated just before each lookup that can fail. For example, if icon is
        // found but message is not, missingId already holds R.id.message when control reaches the
        // throw below.
        ImageView icon = (ImageView) ViewBindings.findChildViewById(toastView, R.id.icon);
        // The labeled block lets the fully bound case leave with break bind, and every other path
        // ends in one of the two throws.
        bind: {
            if (icon != null) {
                missingId = R.id.message;
                TextView message = (TextView) ViewBindings.findChildViewById(toastView, R.id.message);
                if (message != null) {
                    // Assigned before the exchange layout is checked, but a later throw still
                    // aborts class initialization.
                    toastBinding = new ToastLayoutBinding((ConstraintLayout) toastView, icon, message);
                    View exchangeView = LayoutInflater.from(IEat.instance).inflate(R.layout.toast_exchange_layout, null, false);
                    TextView exchangeMessage = (TextView) ViewBindings.findChildViewById(exchangeView, R.id.message);
                    if (exchangeMessage != null) {
                        // The exchange message check above reuses the ID R.id.message that was set
                        // before it.
                        missingId = R.id.sub_message;
                        TextView exchangeLabel = (TextView) ViewBindings.findChildViewById(exchangeView, R.id.sub_message);
                        if (exchangeLabel != null) {
                            toastExchangeBinding = new ToastExchangeLayoutBinding((ConstraintLayout) exchangeView, exchangeMessage, exchangeLabel);
                            break bind;
                        }
                    }
                    // Reached when the exchange layout lacks message or sub_message; the name is
                    // resolved through exchangeView's resources.
                    String resourceName = exchangeView.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
            // Reached when toast_layout lacks icon or message, with missingId naming whichever
            // lookup failed.
            String resourceName = toastView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
    
    public static Toast getToast() {
        return (Toast)toastLazy.getValue();
    }
    
    public static void showPlain(String message) {
        ToastLayoutBinding toastbind = toastBinding;
        // Plain toasts show no icon.
        toastbind.icon.setVisibility(View.GONE);
        toastbind.message.setText(message);
        // Both getToast calls return the same Lazy-held instance, so a new message replaces the
        // text in the view of any toast still on screen.
        getToast().setView(toastbind.getRoot());
        getToast().show();
    }
    
    public static void showWithIcon(String message) {
        ToastLayoutBinding toastbind = toastBinding;
        // The icon has to be shown again because showPlain hides it.
        toastbind.icon.setVisibility(View.VISIBLE);
        toastbind.message.setText(message);
        getToast().setView(toastbind.getRoot());
        getToast().show();
    }
}

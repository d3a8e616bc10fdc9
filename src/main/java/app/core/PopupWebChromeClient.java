/*
 * Answers a page's request for a new window with a throwaway WebView whose client is
 * ExternalLinkWebViewClient. The new window's URL is therefore handed to an ACTION_VIEW intent and
 * not displayed.
 */
package app.core;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class PopupWebChromeClient extends WebChromeClient {
    @Override
    public final boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        if (resultMsg != null) {
            Object transport = resultMsg.obj;
            if (transport != null && view != null) {
                WebView tempWebView = new WebView(view.getContext());
                tempWebView.setWebViewClient(new ExternalLinkWebViewClient());
                if (transport instanceof WebView.WebViewTransport) {
                    ((WebView.WebViewTransport) transport).setWebView(tempWebView);
                    resultMsg.sendToTarget();
                }
            }
        }
        // True is returned on every path, including when resultMsg is null, has no obj, or obj is
        // not a WebViewTransport and so no message is sent.
        return true;
    }
}

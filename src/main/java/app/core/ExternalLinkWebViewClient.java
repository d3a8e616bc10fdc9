package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class ExternalLinkWebViewClient extends WebViewClient {
    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request != null ? request.getUrl() : null;
        // The intent is built even when the request or URL is null. In that case its data is null.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);

        String scheme = uri != null ? uri.getScheme() : null;
        // hashCode is only a quick check before equals. Both branches start the same intent and
        // differ only in the toast shown on failure.
        if (scheme == null || scheme.hashCode() != -1415319742 || !scheme.equals("fb-messenger")) {
            if (view != null) {
                try {
                    Context context = view.getContext();
                    if (context != null) {
                        context.startActivity(intent);
                    }
                } catch (ActivityNotFoundException e) {
                    ToastHelper.showPlain("無法分享內容");
                }
            }
        } else if (view != null) {
            try {
                Context context = view.getContext();
                if (context != null) {
                    context.startActivity(intent);
                }
            } catch (ActivityNotFoundException e) {
                ToastHelper.showPlain("未安裝 Messenger");
            }
        }

        // When a view is present the URL was handed to the intent above, so the web view does
        // not load it as well; otherwise the super call decides the return value.
        return view != null || super.shouldOverrideUrlLoading(view, request);
    }

}

package com.lanlania.app

import android.net.Uri
import app.core.BaseActivity
import app.core.SsoUrls

/**
 * Opens the coupon order page of an ieat://<host>/order/ticket link in the browser, with the
 * member's log-in parameters.
 */
suspend fun openTicketOrder(activity: BaseActivity, uri: Uri) {
    activity.openBrowser(activity, SsoUrls.buildLoginUrl(uri))
}

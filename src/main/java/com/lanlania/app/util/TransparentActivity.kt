package com.lanlania.app.util

/**
 * ContainerActivity on a transparent theme (see the manifest), for screens shown over the one
 * below: the menu photo and a coupon's code.
 */
class TransparentActivity : ContainerActivity()

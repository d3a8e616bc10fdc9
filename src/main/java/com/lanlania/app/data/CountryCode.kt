package com.lanlania.app.data

/**
 * One entry of the assets' countryCodes.json: the country's name, its dial code ("+886") and its
 * ISO code ("TW"), which also names its flag image.
 */
data class CountryCode(val name: String, val dial_code: String, val code: String)

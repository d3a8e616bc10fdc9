package com.lanlania.app.feature.country;

import com.lanlania.app.data.CountryCode;

/**
 * A single-method callback, so a lambda or method reference can implement it.
 */
public interface OnCountrySelectListener {
    /**
     * Called when the user selected the country.
     */
    void onCountrySelect(CountryCode country);
}

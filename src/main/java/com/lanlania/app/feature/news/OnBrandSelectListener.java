/*
 * Single-method callback that receives the chosen Brand from its caller.
 */
package com.lanlania.app.feature.news;

import com.lanlania.app.data.Brand;

public interface OnBrandSelectListener {
    void onBrandSelect(Brand brand);
}

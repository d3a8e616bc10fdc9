/*
 * A function object that returns the possibly null brandName of a CouponApi.Brands.
 */
package com.lanlania.app.repository.remote.api.service

object BrandNameSelector : (CouponApi.Brands) -> String? {
    override fun invoke(brands: CouponApi.Brands): String? {
        return brands.brandName
    }
}

/*
 * Declares the Retrofit POST endpoints for brands, stores, meal categories, meals and meal sets,
 * with a parcelable request body and response classes for each. Each suspend call returns an
 * ApiResult wrapping an ApiResponse, and its payload converts to app data types through the toX
 * mappers on the response classes. The ids in responses (bmId, smId, cdId, msdId) share names with
 * the fields that later request bodies require. Brand ids feed store, category and set requests,
 * category ids feed meal lists, and set ids feed set details.
 */
package com.lanlania.app.repository.remote.api.service

import android.os.Parcelable

import app.session.DeviceRepository

import com.lanlania.app.data.Branch
import com.lanlania.app.data.BranchCity
import com.lanlania.app.data.Brand
import com.lanlania.app.data.BrandDetail
import com.lanlania.app.data.Combo
import com.lanlania.app.data.Dish
import com.lanlania.app.data.MenuCategory
import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.repository.remote.api.ApiResponse
import com.lanlania.app.repository.remote.api.BaseBody

import java.util.Calendar

import kotlinx.parcelize.Parcelize

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Every request body below passes the current time and the device id to BaseBody when the body
 * object is constructed, not when it is sent. A body kept and resent later carries the old time.
 * A device id not yet loaded becomes an empty string.
 */
interface BrandApi {
    /**
     * BrandBody has no fields of its own, so this request sends only the BaseBody values. Each
     * returned BrandResponse is turned into a Brand with toBrand.
     */
    @POST("Brand/GetBrandList")
    suspend fun getBrandList(@Body body: BrandBody): ApiResult<ApiResponse<BrandListResponse>>

    /**
     * Needs both the brand id and the store id. The reply fills more Branch fields than a list
     * entry does.
     */
    @POST("Brand/GetStoreDetail")
    suspend fun getStoreDetail(@Body body: StoreDetailBody): ApiResult<ApiResponse<StoreDetailResponse>>

    /**
     * Returns the city list and the store list side by side for one brand.
     */
    @POST("Brand/GetStoreList")
    suspend fun getStoreList(@Body body: StoreListBody): ApiResult<ApiResponse<StoreListResponse>>

    /**
     * msdId matches the id that MealSetResponse carries for each set in getMealsSetList.
     */
    @POST("Brand/GetMealsSetDetail")
    suspend fun getMealsSetDetail(@Body body: MealsSetDetailBody): ApiResult<ApiResponse<MealsSetDetailResponse>>

    /**
     * Returns category headers only. Dishes for a category come from getMealList with that
     * category's cdId.
     */
    @POST("Brand/GetMealCategoryList")
    suspend fun getMealCategoryList(@Body body: MealCategoryListBody): ApiResult<ApiResponse<MealCategoryListResponse>>

    /**
     * The reply is one brand's full record, converted with toBrandDetail.
     */
    @POST("Brand/GetBrandDetail")
    suspend fun getBrandDetail(@Body body: BrandDetailBody): ApiResult<ApiResponse<BrandDetailResponse>>

    /**
     * Needs the brand id and one category id, and returns that category's meals.
     */
    @POST("Brand/GetMealList")
    suspend fun getMealList(@Body body: MealListBody): ApiResult<ApiResponse<MealListResponse>>

    /**
     * Returns the brand's meal sets, which callers convert one by one with toCombo.
     */
    @POST("Brand/GetMealsSetList")
    suspend fun getMealsSetList(@Body body: MealSetListBody): ApiResult<ApiResponse<MealSetListResponse>>

    //BrandList
    @Parcelize
    class BrandBody : BaseBody(
        Calendar.getInstance().time,
        DeviceRepository.deviceId.value ?: ""
    ), Parcelable

    /**
     * Has no mapper of its own, so callers map each entry in brands.
     */
    @Parcelize
    data class BrandListResponse(
        val brands: List<BrandResponse>
    ) : Parcelable

    /**
     * Example: an entry with brandOrder 3 that arrives first in the list stays first after
     * toBrand.
     */
    @Parcelize
    data class BrandResponse(
        val bmId: String,
        val brandName: String,
        val brandOrder: Int,
        val masterImgUrl: String,
        val logoImgUrl: String
    ) : Parcelable {
        /**
         * Both imageUrl and thumbnailImage take masterImgUrl, and logoImgUrl is not used. brandOrder is
         * dropped, so list order is the only ordering that survives.
         */
        fun toBrand() = Brand(
            id = bmId,
            name = brandName,
            imageUrl = masterImgUrl,
            isSelect = false,
            thumbnailImage = masterImgUrl
        )
    }

    //BrandDetail
    @Parcelize
    data class BrandDetailBody(
        val bmId: String
    ) : BaseBody(
        Calendar.getInstance().time,
        DeviceRepository.deviceId.value ?: ""
    ), Parcelable

    /**
     * officalUrl is the property read here, and toBrandDetail copies it into officialUrl.
     */
    @Parcelize
    data class BrandDetailResponse(
        val bmId: String,
        val brandName: String,
        val brandDescription: String,
        val brandStory: String,
        val brandTel: String,
        val brandEmail: String,
        val officalUrl: String,
        val fanGroupUrl: String,
        val bookingUrl: String,
        val orderUrl: String?,
        val masterImgUrl: String,
        val logoImgUrl: String,
        val bannerImgUrls: List<String>,
        val instagramUrl: String
    ) : Parcelable {
        /**
         * Only orderUrl may be null, and it passes through to orderUrl unchanged. Every other
         * field is copied as a non-null string or list.
         */
        fun toBrandDetail() = BrandDetail(
            bmId = bmId,
            brandName = brandName,
            masterImgUrl = masterImgUrl,
            logoImgUrl = logoImgUrl,
            bannerImgUrls = bannerImgUrls,
            brandDescription = brandDescription,
            brandStory = brandStory,
            brandTel = brandTel,
            brandEmail = brandEmail,
            instagramUrl = instagramUrl,
            officialUrl = officalUrl,
            orderUrl = orderUrl,
            fanGroupUrl = fanGroupUrl,
            bookingUrl = bookingUrl
        )
    }

    //StoreList
    @Parcelize
    data class StoreListBody(
        val bmId: String
    ) : BaseBody(
        Calendar.getInstance().time,
        DeviceRepository.deviceId.value ?: ""
    ), Parcelable

    //StoreDetail
    @Parcelize
    data class StoreDetailBody(
        val bmId: String,
        val smId: String
    ) : BaseBody(
        Calendar.getInstance().time,
        DeviceRepository.deviceId.value ?: ""
    ), Parcelable

    /**
     * Pairs a numeric cityCode with its display text.
     */
    @Parcelize
    data class City(
        val cityText: String,
        val cityCode: Int
    ) : Parcelable {
        /**
         * Only the name changes: cityText is stored as cityName, and cityCode is kept as is.
         */
        fun toBranchCity() = BranchCity(
            cityCode = cityCode,
            cityName = cityText
        )
    }

    /**
     * Its hours field is businessHours, while StoreResponse uses busineHours. Each toBranch reads
     * its own class's field.
     */
    @Parcelize
    data class StoreDetailResponse(
        val smId: String,
        val storeName: String,
        val storeCity: Int,
        val storeCityText: String,
        val storeDistrict: Int,
        val storeDistrictText: String,
        val storeAddress: String,
        val storeTel: String,
        val businessHours: String,
        val thumbnailImgUrl: String,
        val storeCoordinate: String,
        val creditInfo: String,
        val storeInfo: String,
        val parkingInfo: String,
        val trafficInfo: String,
        val seatQuantity: Int,
        val compartmentQuantity: Int,
        val bannerImgUrls: List<String>
    ) : Parcelable {
        /**
         * The storeInfo text goes into storeInfo. The district fields and city code are not
         * carried over, and isCollection always starts as false.
         */
        fun toBranch() = Branch(
            id = smId,
            name = storeName,
            thumbnailImageUrl = thumbnailImgUrl,
            address = storeAddress,
            contact = storeTel,
            openTime = businessHours,
            seat = seatQuantity,
            compartment = compartmentQuantity,
            isCollection = false,
            creditCard = creditInfo,
            parkingInfo = parkingInfo,
            transportInfo = trafficInfo,
            cityName = storeCityText,
            storeImageUrls = bannerImgUrls,
            storeCoordinate = storeCoordinate,
            storeInfo = storeInfo
        )
    }

    /**
     * Cities and stores arrive as two separate lists, and nothing in this class links them.
     */
    @Parcelize
    data class StoreListResponse(
        val bmId: String,
        val cities: List<City>,
        val stores: List<StoreResponse>
    ) : Parcelable

    /**
     * isCollection is a var that defaults to null, so it can be set after the object is built and
     * before toBranch is called.
     */
    @Parcelize
    data class StoreResponse(
        val smId: String,
        val storeName: String,
        val storeCity: Int,
        val storeCityText: String,
        val storeDistrict: Int,
        val storeDistrictText: String,
        val storeAddress: String,
        val storeTel: String,
        val busineHours: String,
        val thumbnailImgUrl: String?,
        var isCollection: Boolean? = null
    ) : Parcelable {
        /**
         * A list entry carries no seat, compartment or detail texts, so seat and compartment
         * become 0, and the Branch defaults apply to the parameters left out. Example:
         * thumbnailImgUrl null and isCollection null give thumbnailImageUrl "" and isCollection
         * false, while isCollection true stays true.
         */
        fun toBranch() = Branch(
            id = smId,
            name = storeName,
            thumbnailImageUrl = thumbnailImgUrl ?: "",
            address = storeAddress,
            contact = storeTel,
            openTime = busineHours,
            seat = 0,
            compartment = 0,
            isCollection = isCollection ?: false,
            cityName = storeCityText
        )
    }

    //MealsSetDetail
    @Parcelize
    data class MealsSetDetailBody(
        val bmId: String,
        val msdId: String
    ) : BaseBody(
        Calendar.getInstance().time,
        DeviceRepository.deviceId.value ?: ""
    ), Parcelable

    /**
     * Has no mapper of its own. Each entry of mealsSetItems becomes a MenuCategory holding that
     * item's dishes, so one set detail yields a list of categories.
     */
    @Parcelize
    data class MealsSetDetailResponse(
        val bmId: String,
        val msdId: String,
        val setName: String,
        val mealsSetItems: List<MealsSetItemResponse>
    ) : Parcelable

    /**
     * Each set item groups its own meals, which reuse MealResponse and so map through the same
     * toDish as regular meal lists.
     */
    @Parcelize
    data class MealsSetItemResponse(
        val msidId: String,
        val setItemName: String,
        val setItemDescription: String,
        val setItemOrder: Int,
        val meals: List<MealResponse>
    ) : Parcelable {
        /**
         * A set item becomes a category with isMealCategory always false, and its meals are mapped
         * one by one. setItemOrder is dropped. An empty meals list gives a category with no
         * dishes.
         */
        fun toMenuCategory() = MenuCategory(
            id = msidId,
            name = setItemName,
            isMealCategory = false,
            description = setItemDescription,
            dishList = meals.map { it.toDish() }
        )
    }

    //MealCategoryList
    @Parcelize
    data class MealCategoryListBody(
        val bmId: String
    ) : BaseBody(
        Calendar.getInstance().time,
        DeviceRepository.deviceId.value ?: ""
    ), Parcelable

    /**
     * Wraps the categories of the brand named by bmId, and callers map each entry with
     * toMenuCategory.
     */
    @Parcelize
    data class MealCategoryListResponse(
        val bmId: String,
        val categories: List<MealCategoryResponse>
    ) : Parcelable

    /**
     * isMealCatagory is the property read here, and it becomes the category's isMealCategory flag.
     */
    @Parcelize
    data class MealCategoryResponse(
        val categoryName: String,
        val cdId: String,
        val isMealCatagory: Boolean,
        val categoryOrder: Int
    ) : Parcelable {
        /**
         * isMealCategory comes straight from isMealCatagory. categoryOrder is dropped, and no
         * description or dishes are set here.
         */
        fun toMenuCategory() = MenuCategory(
            id = cdId,
            name = categoryName,
            isMealCategory = isMealCatagory
        )
    }

    //MealsSetList
    @Parcelize
    data class MealSetListBody(
        val bmId: String
    ) : BaseBody(
        Calendar.getInstance().time,
        DeviceRepository.deviceId.value ?: ""
    ), Parcelable

    /**
     * Holds the sets in the order received, since setOrder is never used for sorting here.
     */
    @Parcelize
    data class MealSetListResponse(
        val mealsSets: List<MealSetResponse>
    ) : Parcelable

    /**
     * Example: setPerson 4, setPrice 1200 and pricePerPerson 300 give a Combo with price 1200 and
     * pricePerPerson 300. The per-person figure is not checked against 1200 / 4.
     */
    @Parcelize
    data class MealSetResponse(
        val msdId: String,
        val setName: String,
        val setDescription: String,
        val setPerson: Int,
        val setPrice: Int,
        val pricePerPerson: Int,
        val setOrder: Int,
        val mealsSetImgUrl: String
    ) : Parcelable {
        /**
         * price takes the full set price, and pricePerPerson takes pricePerPerson as given.
         * Nothing is recomputed, so setPerson and setOrder are dropped.
         */
        fun toCombo() = Combo(
            id = msdId,
            title = setName,
            description = setDescription,
            thumbnailImageUrl = mealsSetImgUrl,
            price = setPrice,
            pricePerPerson = pricePerPerson
        )
    }

    //MealList
    @Parcelize
    data class MealListBody(
        val bmId: String,
        val cdId: String
    ) : BaseBody(
        Calendar.getInstance().time,
        DeviceRepository.deviceId.value ?: ""
    ), Parcelable

    /**
     * categoryName and categoryOrder are kept in this response, but no mapper here passes them on.
     * Only the meals list is converted, through toDish.
     */
    @Parcelize
    data class MealListResponse(
        val cdId: String,
        val categoryName: String,
        val categoryOrder: Int,
        val meals: List<MealResponse>
    ) : Parcelable

    /**
     * Shared by MealListResponse and MealsSetItemResponse, so a change to toDish affects dishes in
     * both places. Example: mealsImgUrl null gives thumbnailImageUrl "", and mealsSpicy 2 is
     * copied as spicy 2.
     */
    @Parcelize
    data class MealResponse(
        val mdId: String,
        val mealsName: String,
        val mealsDescription: String,
        val mealsSpicy: Int,
        val mealsPrice: Int,
        val mealsImgUrl: String?
    ) : Parcelable {
        /**
         * A null image URL becomes "". hasLink and canBuy always start as false.
         */
        fun toDish() = Dish(
            id = mdId,
            title = mealsName,
            spicy = mealsSpicy,
            description = mealsDescription,
            price = mealsPrice,
            hasLink = false,
            canBuy = false,
            thumbnailImageUrl = mealsImgUrl ?: ""
        )
    }
}

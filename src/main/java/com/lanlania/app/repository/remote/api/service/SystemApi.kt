/*
 * Declares the Retrofit service for three system endpoints and the Parcelable payload types those
 * endpoints send and receive. Each call posts a SystemBody that carries a device UUID and a
 * timestamp, and returns the decoded payload wrapped in ApiResponse and ApiResult. The response
 * types nest: InitDataResponse holds lists of Country, City (which holds District), AppVersion and
 * BrandResponse, AppVersionResponse holds AppVersion, and SysImageResponse holds WelcomeImage.
 * Every type writes its fields to a Parcel by hand, and its CREATOR reads them back in exactly the
 * same order. Nested items go through their own writeToParcel and CREATOR, so any change to one
 * side must be mirrored on the other.
 */
package com.lanlania.app.repository.remote.api.service

import android.os.Parcel
import android.os.Parcelable
import com.lanlania.app.data.Brand
import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.repository.remote.api.ApiResponse
import retrofit2.http.Body
import retrofit2.http.POST
import java.util.Calendar
import java.util.Date

/**
 * All three endpoints take the same SystemBody type, and each is a suspend function, so it must be
 * called from a coroutine.
 */
interface SystemApi {
    @POST("System/GetAppVersion")
    suspend fun loadAppVersion(@Body body: SystemBody): ApiResult<ApiResponse<AppVersionResponse>>

    @POST("System/GetInitData")
    suspend fun loadInitData(@Body body: SystemBody): ApiResult<ApiResponse<InitDataResponse>>

    @POST("System/GetSysImage")
    suspend fun loadSysImage(@Body body: SystemBody): ApiResult<ApiResponse<SysImageResponse>>

    /**
     * Parcel layout is the UUID string followed by the Date as a serializable object.
     */
    class SystemBody(val deviceUuid: String, val dateTime: Date) : Parcelable {
        // Stamps the body with the moment it is constructed, so a body built early and sent later
        // carries the earlier time.
        constructor(deviceUuid: String) : this(deviceUuid, Calendar.getInstance().time)

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(deviceUuid)
            // The Date goes through Java serialization here, and createFromParcel casts
            // readSerializable back to Date, so these two calls must stay paired.
            parcel.writeSerializable(dateTime)
        }

        // Naming the companion CREATOR exposes it as the static CREATOR field that Android looks
        // up when it unparcels this type.
        companion object CREATOR : Parcelable.Creator<SystemBody> {
            /**
             * The !! throws NullPointerException if the UUID slot in the parcel holds a null
             * string.
             */
            override fun createFromParcel(parcel: Parcel) = SystemBody(parcel.readString()!!, parcel.readSerializable() as Date)

            override fun newArray(size: Int) = arrayOfNulls<SystemBody?>(size)
        }
    }

    /**
     * Parcel layout is three strings in the order url, title, content, and each is read back with
     * !!, so none may be null.
     */
    data class WelcomeImage(
            val imgUrl: String,
            val imgTitle: String,
            val imgContent: String
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(imgUrl)
            parcel.writeString(imgTitle)
            parcel.writeString(imgContent)
        }

        companion object CREATOR : Parcelable.Creator<WelcomeImage> {
            override fun createFromParcel(parcel: Parcel) = WelcomeImage(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<WelcomeImage?>(size)
        }
    }

    /**
     * All three fields may be null, so the parcel encoding needs a presence marker for the list;
     * the two strings rely on the Parcel's own null handling.
     */
    data class SysImageResponse(
            val loginImgUrl: String?,
            val splashScreenImgUrl: String?,
            val welcomeImgs: List<WelcomeImage>?
    ) : Parcelable {
        // Fields are hashed and printed in declaration order, not constructor order.
        override fun hashCode(): Int {
            // Hashing begins with welcomeImgs rather than the first constructor field. For
            // example, with only loginImgUrl set, to hash h, the result runs 0, then 0*31+h = h,
            // then h*31+0 = 31h.
            var result = welcomeImgs?.hashCode() ?: 0
            result = result * 31 + (loginImgUrl?.hashCode() ?: 0)
            result = result * 31 + (splashScreenImgUrl?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
                "SysImageResponse(welcomeImgs=$welcomeImgs, loginImgUrl=$loginImgUrl, splashScreenImgUrl=$splashScreenImgUrl)"

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val images = welcomeImgs
            // The list is preceded by a presence flag: 0 means null and nothing follows, while 1
            // means a count and that many images follow.
            if (images == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(images.size)
                for (image in images) {
                    // Each image writes itself straight into the same parcel, so its three strings
                    // sit inline between the count and the two URL strings.
                    image.writeToParcel(parcel, flags)
                }
            }
            // The URL strings come after the list, matching the read order in createFromParcel.
            parcel.writeString(loginImgUrl)
            parcel.writeString(splashScreenImgUrl)
        }

        companion object CREATOR : Parcelable.Creator<SysImageResponse> {
            override fun createFromParcel(parcel: Parcel): SysImageResponse {
                val welcomeImgs: ArrayList<WelcomeImage>?
                if (parcel.readInt() == 0) {
                    welcomeImgs = null
                } else {
                    val size = parcel.readInt()
                    // The ArrayList is presized to the count; a negative count from a malformed
                    // parcel would make this constructor throw.
                    welcomeImgs = ArrayList(size)
                    for (index in 0 until size) {
                        welcomeImgs.add(WelcomeImage.CREATOR.createFromParcel(parcel))
                    }
                }
                val loginImgUrl = parcel.readString()
                val splashScreenImgUrl = parcel.readString()
                // Values are read in parcel order but passed in constructor order, with
                // welcomeImgs last.
                return SysImageResponse(loginImgUrl, splashScreenImgUrl, welcomeImgs)
            }

            override fun newArray(size: Int) = arrayOfNulls<SysImageResponse?>(size)
        }
    }

    /**
     * Parcel layout is the id, the name, then a count followed by each District inline. An empty
     * district list writes a count of 0 and reads back as an empty list.
     */
    data class City(
            val citySn: Int,
            val cityName: String,
            val district: List<District>
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(citySn)
            parcel.writeString(cityName)
            parcel.writeInt(district.size)
            for (item in district) {
                item.writeToParcel(parcel, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<City> {
            override fun createFromParcel(parcel: Parcel): City {
                // The reads must follow writeToParcel exactly: int, string, count, then the
                // districts.
                val citySn = parcel.readInt()
                val cityName = parcel.readString()!!
                val size = parcel.readInt()
                val district = ArrayList<District>(size)
                for (index in 0 until size) {
                    district.add(District.CREATOR.createFromParcel(parcel))
                }
                return City(citySn, cityName, district)
            }

            override fun newArray(size: Int) = arrayOfNulls<City>(size)
        }
    }

    /**
     * Parcel layout is the id int followed by the name and the code strings.
     */
    data class District(
            val districtSn: Int,
            val districtName: String,
            val districtCode: String
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(districtSn)
            parcel.writeString(districtName)
            parcel.writeString(districtCode)
        }

        companion object CREATOR : Parcelable.Creator<District> {
            override fun createFromParcel(parcel: Parcel): District {
                // Arguments are evaluated left to right, so readInt and the two readString calls
                // consume the parcel in the order that writeToParcel wrote them.
                return with(parcel) { District(readInt(), readString()!!, readString()!!) }
            }

            override fun newArray(size: Int) = arrayOfNulls<District>(size)
        }
    }

    /**
     * The parcel order differs from the constructor order: numericCode is written fifth, after the
     * four name and code strings.
     */
    data class Country(
            val numericCode: Int,
            val countryEnName: String,
            val countryName: String,
            val alpha2Code: String,
            val alpha3Code: String,
            val iso31662Code: String
    ) : Parcelable {
        // Fields are hashed and printed in declaration order, not constructor order.
        override fun hashCode(): Int {
            var result = countryEnName.hashCode()
            result = result * 31 + countryName.hashCode()
            result = result * 31 + alpha2Code.hashCode()
            result = result * 31 + alpha3Code.hashCode()
            // The raw numericCode is added before one last multiply. Two countries that differ
            // only by 1 in numericCode therefore get hashes that differ by exactly 31, under Int
            // wrapping.
            result = result * 31 + numericCode
            result = result * 31 + iso31662Code.hashCode()
            return result
        }

        override fun toString(): String =
                "Country(countryEnName=$countryEnName, countryName=$countryName, alpha2Code=$alpha2Code, alpha3Code=$alpha3Code, numericCode=$numericCode, iso31662Code=$iso31662Code)"

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(countryEnName)
            parcel.writeString(countryName)
            parcel.writeString(alpha2Code)
            parcel.writeString(alpha3Code)
            parcel.writeInt(numericCode)
            parcel.writeString(iso31662Code)
        }

        companion object CREATOR : Parcelable.Creator<Country> {
            /**
             * The reads mirror writeToParcel's string, string, string, string, int, string
             * sequence; reordering either side shifts every later field.
             */
            override fun createFromParcel(parcel: Parcel): Country {
                val countryEnName = parcel.readString()!!
                val countryName = parcel.readString()!!
                val alpha2Code = parcel.readString()!!
                val alpha3Code = parcel.readString()!!
                val numericCode = parcel.readInt()
                val iso31662Code = parcel.readString()!!
                // numericCode is read fifth but passed first, because the constructor declares it
                // first.
                return Country(numericCode, countryEnName, countryName, alpha2Code, alpha3Code, iso31662Code)
            }

            override fun newArray(size: Int) = arrayOfNulls<Country?>(size)
        }
    }

    data class AppVersion(
            val avmId: String,
            val appVersion: String,
            val appPlatformText: String,
            val downloadUrl: String,
            val appDescription: String,
            val isForce: Boolean
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Parcel layout is five strings, then isForce as an int.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(avmId)
            parcel.writeString(appVersion)
            parcel.writeString(appPlatformText)
            parcel.writeString(downloadUrl)
            parcel.writeString(appDescription)
            // Parcel has no writer for a single boolean here, so isForce is stored as 1 or 0.
            parcel.writeInt(if (isForce) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<AppVersion> {
            /**
             * Any nonzero int reads back as true, so a written 1 restores isForce = true.
             */
            override fun createFromParcel(parcel: Parcel) = AppVersion(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<AppVersion?>(size)
        }
    }

    data class BrandResponse(
            val bmId: String,
            val brandName: String,
            val masterImgUrl: String,
            val logoImgUrl: String
    ) : Parcelable {
        /**
         * Converts to the app's Brand model, passing false in the fourth position, which has no
         * counterpart in this response.
         */
        fun toBrand() = Brand(bmId, brandName, masterImgUrl, false, logoImgUrl)

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(bmId)
            parcel.writeString(brandName)
            parcel.writeString(masterImgUrl)
            parcel.writeString(logoImgUrl)
        }

        companion object CREATOR : Parcelable.Creator<BrandResponse> {
            override fun createFromParcel(parcel: Parcel): BrandResponse {
                return with(parcel) {
                    BrandResponse(readString()!!, readString()!!, readString()!!, readString()!!)
                }
            }

            override fun newArray(size: Int) = arrayOfNulls<BrandResponse?>(size)
        }
    }

    /**
     * Parcel layout is four count-prefixed lists, in the order countries, cities, appVersions,
     * brands, followed by a presence flag for turnSec.
     */
    data class InitDataResponse(
            val countries: List<Country>,
            val cities: List<City>,
            val appVersions: List<AppVersion>,
            val brands: List<BrandResponse>,
            val turnSec: Int?
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                // Each list is written as its size and then each element inline, so the reader has
                // to know the count before it can parse the next list.
                writeInt(countries.size)
                for (country in countries) {
                    country.writeToParcel(this, flags)
                }
                writeInt(cities.size)
                for (city in cities) {
                    city.writeToParcel(this, flags)
                }
                writeInt(appVersions.size)
                for (appVersion in appVersions) {
                    appVersion.writeToParcel(this, flags)
                }
                writeInt(brands.size)
                for (brand in brands) {
                    brand.writeToParcel(this, flags)
                }
                // A flag of 0 marks a null turnSec, and a flag of 1 is followed by the value
                // itself.
                if (turnSec == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    // turnSec is a val, so the null check above smart-casts it to Int for
                    // writeInt.
                    writeInt(turnSec)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<InitDataResponse> {
            override fun createFromParcel(parcel: Parcel): InitDataResponse {
                with(parcel) {
                    // The lists must be rebuilt in the same order they were written, because each
                    // count is only found after the previous list has been fully consumed.
                    val countryCount = readInt()
                    val countries = ArrayList<Country>(countryCount)
                    for (index in 0 until countryCount) {
                        countries.add(Country.CREATOR.createFromParcel(this))
                    }
                    val cityCount = readInt()
                    val cities = ArrayList<City>(cityCount)
                    for (index in 0 until cityCount) {
                        cities.add(City.CREATOR.createFromParcel(this))
                    }
                    val appVersionCount = readInt()
                    val appVersions = ArrayList<AppVersion>(appVersionCount)
                    for (index in 0 until appVersionCount) {
                        appVersions.add(AppVersion.CREATOR.createFromParcel(this))
                    }
                    val brandCount = readInt()
                    val brands = ArrayList<BrandResponse>(brandCount)
                    for (index in 0 until brandCount) {
                        brands.add(BrandResponse.CREATOR.createFromParcel(this))
                    }
                    // The flag is read first and the value is read only when the flag is nonzero.
                    // For example, the ints 1 then 30 give turnSec = 30, while 0 gives null and
                    // reads nothing more.
                    return InitDataResponse(
                            countries,
                            cities,
                            appVersions,
                            brands,
                            if (readInt() != 0) readInt() else null
                    )
                }
            }

            override fun newArray(size: Int) = arrayOfNulls<InitDataResponse?>(size)
        }
    }

    /**
     * Parcel layout is a count followed by each AppVersion inline; an empty list writes 0.
     */
    data class AppVersionResponse(val appVersions: List<AppVersion>) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(appVersions.size)
            for (appVersion in appVersions) {
                appVersion.writeToParcel(parcel, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<AppVersionResponse> {
            override fun createFromParcel(parcel: Parcel): AppVersionResponse {
                // The count read here sizes the list and drives the loop, so it must be the int
                // that writeToParcel put first.
                val size = parcel.readInt()
                val appVersions = ArrayList<AppVersion>(size)
                for (index in 0 until size) {
                    appVersions.add(AppVersion.CREATOR.createFromParcel(parcel))
                }
                return AppVersionResponse(appVersions)
            }

            override fun newArray(size: Int) = arrayOfNulls<AppVersionResponse?>(size)
        }
    }
}

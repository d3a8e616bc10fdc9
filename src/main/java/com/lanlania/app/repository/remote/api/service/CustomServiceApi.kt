/*
 * Declares Retrofit suspend endpoints for the customer service screens: listing common problems,
 * saving feedback and fetching the registration terms. Each endpoint POSTs a body and returns an
 * ApiResult wrapping an ApiResponse. Request bodies extend BaseBody, which receives the current
 * time and the device id each time a body is constructed, even when it is rebuilt from a parcel.
 * Response types are Parcelable. Each one's writeToParcel must write fields in exactly the order
 * its Parcel constructor reads them. A list is stored as an int count followed by each element
 * written inline. CommonProblemResponse and QuestionAnswersResponse also convert themselves into
 * the app's QuestionCategory and Question models.
 */
package com.lanlania.app.repository.remote.api.service

import android.os.Parcel
import android.os.Parcelable

import app.session.DeviceRepository

import com.lanlania.app.data.Question
import com.lanlania.app.data.QuestionCategory
import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.repository.remote.api.ApiResponse
import com.lanlania.app.repository.remote.api.BaseBody

import java.util.Calendar

import retrofit2.http.Body
import retrofit2.http.POST

interface CustomServiceApi {

    /**
     * Sends only the BaseBody fields and returns both the category list and the categories with
     * their question/answer pairs.
     */
    @POST("CustomerService/GetCommonProblem")
    suspend fun getCommonProblem(
        @Body body: CustomServiceBody
    ): ApiResult<ApiResponse<GetCommonProblemResponse>>

    /**
     * The payload type is Any, so callers can only act on the ApiResult/ApiResponse wrapper, not
     * on a typed result.
     */
    @POST("CustomerService/SaveFeedback")
    suspend fun saveFeedback(
        @Body body: SaveFeedbackBody
    ): ApiResult<ApiResponse<Any>>

    /**
     * Uses the same property-less body as getCommonProblem; only the path differs.
     */
    @POST("CustomerService/GetRegisterTerms")
    suspend fun getRegisterTerms(
        @Body body: CustomServiceBody
    ): ApiResult<ApiResponse<GetRegisterTermsResponse>>

    /**
     * Has no properties of its own. BaseBody gets the current time at construction, plus the
     * device id, or an empty string when that is null.
     */
    class CustomServiceBody() : BaseBody(
        Calendar.getInstance().time,
        DeviceRepository.deviceId.value ?: ""
    ) {
        companion object CREATOR : Parcelable.Creator<CustomServiceBody> {
            override fun createFromParcel(parcel: Parcel): CustomServiceBody {
                // Consumes the marker int so the parcel position matches what writeToParcel wrote.
                // The result gets a fresh time and device id, not the sender's.
                parcel.readInt()
                return CustomServiceBody()
            }

            override fun newArray(size: Int): Array<CustomServiceBody?> {
                return arrayOfNulls(size)
            }
        }

        // プロパティを持たないため固定値のみを書き込む
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // createFromParcel reads this int and discards it without checking its value. Writing
            // nothing would also work, but only if both sides are changed together.
            parcel.writeInt(1)
        }
    }

    /**
     * 問題カテゴリ
     * */
    data class ProblemCategoryResponse(val cdId: String, val categoryName: String) : Parcelable {
        /**
         * Reads cdId then categoryName, matching writeToParcel. The !! throws if the parcel holds
         * a null string there. This instance's non-null fields never write one.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(cdId)
            parcel.writeString(categoryName)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ProblemCategoryResponse> {
            override fun createFromParcel(parcel: Parcel): ProblemCategoryResponse {
                return ProblemCategoryResponse(parcel)
            }

            override fun newArray(size: Int): Array<ProblemCategoryResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 問題のカテゴリ
     * */
    data class CommonProblemResponse(
        val cdId: String,
        val categoryName: String,
        val questionAnswers: List<QuestionAnswersResponse>
    ) : Parcelable {

        /**
         * Converts each question/answer pair in list order. An empty questionAnswers gives a
         * category with an empty question list.
         */
        fun toQuestionCategory(): QuestionCategory {
            return QuestionCategory(
                cdId,
                categoryName,
                questionAnswers.map { it.toQuestion() }
            )
        }

        /**
         * Reads the count written by writeToParcel, then that many QuestionAnswersResponse items
         * straight from the same parcel. For example, with two answers the parcel holds cdId,
         * categoryName, 2, q1, a1, q2, a2.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            List(parcel.readInt()) { QuestionAnswersResponse.createFromParcel(parcel) }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(cdId)
            parcel.writeString(categoryName)
            parcel.writeInt(questionAnswers.size)
            for (questionAnswer in questionAnswers) {
                // Elements go in without a class marker or length prefix, so the reader must know
                // their type and call QuestionAnswersResponse.createFromParcel directly.
                questionAnswer.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CommonProblemResponse> {
            override fun createFromParcel(parcel: Parcel): CommonProblemResponse {
                return CommonProblemResponse(parcel)
            }

            override fun newArray(size: Int): Array<CommonProblemResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 問題&回答
     * */
    data class QuestionAnswersResponse(
        val question: String,
        val answer: String
    ) : Parcelable {

        /**
         * The question text is passed as both of the first two Question arguments, and the answer
         * as the third.
         */
        fun toQuestion(): Question {
            return Question(
                question,
                question,
                answer
            )
        }

        /**
         * Order is question then answer. Swapping either side alone would silently exchange the
         * two texts.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(question)
            parcel.writeString(answer)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<QuestionAnswersResponse> {
            override fun createFromParcel(parcel: Parcel): QuestionAnswersResponse {
                return QuestionAnswersResponse(parcel)
            }

            override fun newArray(size: Int): Array<QuestionAnswersResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class GetCommonProblemResponse(
        val problemCategories: List<ProblemCategoryResponse>,
        val commonProblem: List<CommonProblemResponse>
    ) : Parcelable {
        /**
         * Kotlin evaluates these arguments left to right. The problemCategories count and items
         * are therefore consumed before the commonProblem ones, matching writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            List(parcel.readInt()) { ProblemCategoryResponse.createFromParcel(parcel) },
            List(parcel.readInt()) { CommonProblemResponse.createFromParcel(parcel) }
        )

        /**
         * For example, one category and no problems write: 1, cdId, categoryName, 0. An empty list
         * still writes its 0 count, which the reader relies on.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(problemCategories.size)
            for (problemCategory in problemCategories) {
                problemCategory.writeToParcel(parcel, flags)
            }
            parcel.writeInt(commonProblem.size)
            for (problem in commonProblem) {
                problem.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GetCommonProblemResponse> {
            override fun createFromParcel(parcel: Parcel): GetCommonProblemResponse {
                return GetCommonProblemResponse(parcel)
            }

            override fun newArray(size: Int): Array<GetCommonProblemResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * BaseBody receives the construction time and the device id; the member is the memberNo
     * property passed in here.
     */
    data class SaveFeedbackBody(
        val bmId: String,
        val cdId: String,
        val memberNo: String,
        val email: String,
        val feedback: String,
        val imgData: List<String>
    ) : BaseBody(
        Calendar.getInstance().time,
        DeviceRepository.deviceId.value ?: ""
    ) {
        /**
         * Reads the five strings and then the image list in the order writeToParcel writes them.
         * The BaseBody superclass call runs again here. imgData is written with writeStringList,
         * so an empty list reads back as empty and the !! holds.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.createStringArrayList()!!
        )

        /**
         * Only the six properties are written. The BaseBody time and device id are recomputed
         * when the parcel is read back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(bmId)
            parcel.writeString(cdId)
            parcel.writeString(memberNo)
            parcel.writeString(email)
            parcel.writeString(feedback)
            parcel.writeStringList(imgData)
        }

        /**
         * Delegates to the Parcel constructor. The returned body therefore gets a fresh time and
         * device id, not the sender's.
         */
        companion object CREATOR : Parcelable.Creator<SaveFeedbackBody> {
            override fun createFromParcel(parcel: Parcel): SaveFeedbackBody {
                return SaveFeedbackBody(parcel)
            }

            override fun newArray(size: Int): Array<SaveFeedbackBody?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * Carries the registration terms as one string. The Parcel constructor's !! throws if a null
     * string was written in its place.
     */
    data class GetRegisterTermsResponse(val memberRegisterTerms: String) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(memberRegisterTerms)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GetRegisterTermsResponse> {
            override fun createFromParcel(parcel: Parcel): GetRegisterTermsResponse {
                return GetRegisterTermsResponse(parcel)
            }

            override fun newArray(size: Int): Array<GetRegisterTermsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}

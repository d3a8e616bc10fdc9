/*
 * Backs a feedback form by loading brand names, question-category titles and the member's email
 * into LiveData, validating the user's choices and text, and then submitting them. The names and
 * titles the user picks are mapped back to ids through brandList and questionCategoryList. So
 * fetchBrand, and either fetchQuestions or fetchType, must have filled those lists before
 * findIdAndSendFeedback can send anything. Each validator posts an error message, or null when its
 * input passes, to its own LiveData. On submit, images become Base64 JPEG strings, and
 * finishLiveData fires only after a successful reply.
 */
package com.lanlania.app.feature.member.faq

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Base64

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lanlania.app.IEat
import com.lanlania.app.data.Brand
import com.lanlania.app.data.QuestionCategory
import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.repository.remote.SystemRepository
import com.lanlania.app.repository.remote.api.service.CustomServiceApi

import app.auth.FeedbackUseCase
import app.auth.MemberRepository
import app.core.AnalyticsViewModel
import app.core.OneShotEvent
import app.network.ApiClient
import app.session.PreferenceHelper

import java.io.ByteArrayOutputStream
import java.io.IOException

import kotlinx.coroutines.launch

class FeedbackViewModel : AnalyticsViewModel() {
    /**
     * These lists hold titles and names only, in the same order as questionCategoryList and
     * brandList, which keep the ids.
     */
    val typeListLiveData = MutableLiveData<List<String>>()
    val brandListLiveData = MutableLiveData<List<String>>()
    /**
     * These four each hold a message to show when their field fails validation, and null once it
     * passes.
     */
    val brandEmptyLiveData = MutableLiveData<String>()
    val categoryEmptyLiveData = MutableLiveData<String>()
    val contentEmptyLiveData = MutableLiveData<String>()
    val emailEmptyLiveData = MutableLiveData<String>()
    /**
     * This is set only when the member lookup in fetchEmail succeeds.
     */
    val userEmailLiveData = MutableLiveData<OneShotEvent<String>>()

    var questionCategoryList: List<QuestionCategory>? = null
    var brandList: List<Brand>? = null

    /**
     * Returns null when the uri cannot be decoded; otherwise the JPEG bytes at quality 80,
     * Base64-encoded with the DEFAULT flag, which breaks the output into lines.
     */
    private fun encodeImageToBase64(uri: Uri): String? {
        val bitmap = uriToBitmap(uri) ?: return null
        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream) // 壓縮圖片，80表示質量，範圍0-100
        val byteArray = byteArrayOutputStream.toByteArray()
        return Base64.encodeToString(byteArray, Base64.DEFAULT)
    }

    /**
     * API 28 and up decode through ImageDecoder and older versions through the deprecated
     * MediaStore call; both read through the content resolver from IEat.instance.
     */
    private fun uriToBitmap(uri: Uri): Bitmap? {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val source = ImageDecoder.createSource(IEat.instance.contentResolver, uri)
                // 创建 Bitmap
                ImageDecoder.decodeBitmap(source)
            } else {
                @Suppress("DEPRECATION")
                MediaStore.Images.Media.getBitmap(IEat.instance.contentResolver, uri)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Returns true when the email is empty, so true means the field failed and an error message
     * was posted.
     */
    fun checkEmail(email: String): Boolean {
        return if (email.isEmpty()) {
            emailEmptyLiveData.value = ("Email不能空白唷")
            true
        } else {
            emailEmptyLiveData.value = null
            false
        }
    }

    /**
     * Same contract as checkEmail: true means the feedback text is empty and its error message was
     * posted.
     */
    fun checkFeedback(content: String): Boolean {
        return if (content.isEmpty()) {
            contentEmptyLiveData.value = ("意見不能空白唷")
            true
        } else {
            contentEmptyLiveData.value = null
            false
        }
    }

    fun fetchBrand() {
        // Copies each entry so brandList holds its own objects; when brands is null the
        // LiveData keeps its old value.
        brandList = SystemRepository.brands?.map {
            it.copy()
        }
        brandList?.let { list ->
            brandListLiveData.value = list.map { it.name }
        }
    }

    fun fetchEmail() {
        viewModelScope.launch {
            // Stops without a request only when the preference store itself comes back null.
            val id = PreferenceHelper.sharedPreferences("member")?.getString("pd", "") ?: return@launch
            val result = MemberRepository().fetchMemberData(id)
            if (result is ApiResult.Success) {
                userEmailLiveData.value = OneShotEvent(result.data.data.email)
            }
        }
    }

    fun fetchQuestions() {
        viewModelScope.launch {
            // The progress flag is cleared whatever the result, and a failed request leaves the
            // type list and questionCategoryList as they were.
            progressLiveData.value = true
            val result =
                ApiClient.getCustomServiceApi().getCommonProblem(CustomServiceApi.CustomServiceBody())
            progressLiveData.value = false
            if (result is ApiResult.Success) {
                val categories =
                    result.data.data.commonProblem.map { problem -> problem.toQuestionCategory() }
                questionCategoryList = categories
                typeListLiveData.value = categories.map { category -> category.title }
            }
        }
    }

    /**
     * Lets a caller supply categories it already holds instead of fetching them; a null list
     * clears questionCategoryList but leaves the shown titles unchanged.
     */
    fun fetchType(questionCategoryList: List<QuestionCategory>?) {
        this.questionCategoryList = questionCategoryList
        this.questionCategoryList?.let { list ->
            typeListLiveData.value = list.map { it.title }
        }
    }

    /**
     * Returns the id of the first brand whose name equals name, or null when brandList is null or
     * nothing matches. Then `also` posts the brand error for a null or empty id; for example, an
     * unknown name yields null plus the message.
     */
    fun findBrand(name: String?) = brandList?.firstOrNull {
        it.name == name
    }?.id.also {
        if (it.isNullOrEmpty()) brandEmptyLiveData.value = "請確認品牌" else brandEmptyLiveData.value = null
    }

    /**
     * Works like findBrand, looking up categories by title and posting to categoryEmptyLiveData.
     */
    fun findCategory(title: String?) = questionCategoryList?.firstOrNull { category ->
        category.title == title
    }?.id.also {
        if (it.isNullOrEmpty()) categoryEmptyLiveData.value = "請確認問題類別" else categoryEmptyLiveData.value = null
    }


    fun findIdAndSendFeedback(
        brandName: String,
        categoryTitle: String,
        feedback: String,
        email: String,
        imageList: List<Image>
    ) {
        // All four checks run before the condition, so every field's error is updated in one tap
        // instead of stopping at the first failure.
        val bmId = findBrand(brandName)
        val cdId = findCategory(categoryTitle)
        val isNullFeedback = checkFeedback(feedback)
        val isNullEmail = checkEmail(email)

        // Nothing is sent and no progress is shown unless both ids were found and both text fields
        // are non-empty.
        if (bmId != null && cdId != null && !isNullFeedback && !isNullEmail) {
            viewModelScope.launch {
                progressLiveData.value = true
                val uploadList = ArrayList<String>()
                // Images that fail to decode are skipped, so uploadList can be shorter than
                // imageList.
                imageList.forEach { image ->
                    val uri = Uri.parse(image.uri)
                    val encode = encodeImageToBase64(uri)
                    encode?.let {
                        uploadList.add(encode)
                    }
                }
                val result =
                    FeedbackUseCase().saveFeedback(
                        bmId,
                        cdId,
                        feedback,
                        email,
                        uploadList
                    )
                // Progress is cleared on failure too, and only success fires finishLiveData, so a
                // failed send keeps the user on the form.
                progressLiveData.value = false
                if (result is ApiResult.Success) {
                    finishLiveData.value = OneShotEvent(Unit)
                }
            }
        }
    }

}

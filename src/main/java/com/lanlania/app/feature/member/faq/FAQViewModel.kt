/*
 * Loads FAQ categories in viewModelScope. It sends a default CustomServiceBody to getCommonProblem
 * and, on success, maps each commonProblem entry to a QuestionCategory. Any other result publishes
 * nothing, so the list keeps its previous value.
 */
package com.lanlania.app.feature.member.faq

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.AnalyticsViewModel
import app.network.ApiClient
import com.lanlania.app.data.QuestionCategory
import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.repository.remote.api.service.CustomServiceApi
import kotlinx.coroutines.launch

class FAQViewModel : AnalyticsViewModel() {

    val questionCategoryLiveData = MutableLiveData<List<QuestionCategory>>()

    fun fetchQuestions() {
        viewModelScope.launch {
            progressLiveData.value = true
            val response = ApiClient.getCustomServiceApi().getCommonProblem(CustomServiceApi.CustomServiceBody())
            // Cleared before the result is checked, so the spinner stops on failure too.
            progressLiveData.value = false
            when (response) {
                is ApiResult.Success -> {
                    val questions =
                        response.data.data.commonProblem.map { it.toQuestionCategory() }
                    questionCategoryLiveData.value = questions
                }
                else -> {}
            }
        }
    }
}

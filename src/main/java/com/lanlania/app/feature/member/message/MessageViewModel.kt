/*
 * Loads the member's personal messages and promotions in parallel and publishes both lists with an
 * app-wide unread flag. It also tracks whether the message list is in normal or edit mode.
 * fetchMessages waits for both requests before it writes the shared AppSession flag and the two
 * list LiveData values. The mode is held twice: as a plain field read by functionClick, and as
 * modeLiveData for observers. editMode and finishEdit always set both together so they stay in
 * step.
 */
package com.lanlania.app.feature.member.message

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.AnalyticsViewModel
import app.auth.MemberRepository
import app.session.AppSession
import com.lanlania.app.data.Message
import com.lanlania.app.repository.remote.ApiResult
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class MessageViewModel : AnalyticsViewModel() {

    /**
     * Delegates to the shared AppSession LiveData, so every instance of this view model observes
     * the same object.
     */
    val messagesNeedToUpdateLiveData get() = AppSession.messagesNeedToUpdateLiveData
    val myMessageLiveData = MutableLiveData<List<Message>>()
    val newsListLiveData = MutableLiveData<List<Message>>()
    val newsLiveData = MutableLiveData<List<Message>>()
    var mode: MessageAdapter.Mode = MessageAdapter.Mode.Normal
    val modeLiveData = MutableLiveData<MessageAdapter.Mode>(MessageAdapter.Mode.Normal)

    fun fetchMessages() {
        viewModelScope.launch {

            // Both requests are started before either is awaited, so they run concurrently; any
            // non-Success result becomes an empty list rather than an error.
            val myMessageListDeferred = viewModelScope.async {
                when (val response =
                    MemberRepository().fetchNotificationList(MY_MESSAGE)) {
                    is ApiResult.Success -> {
                        response.data
                            .data
                            .notification
                            .map {
                                it.toMessage()
                            }
                    }

                    else -> {
                        arrayListOf()
                    }
                }
            }

            val newsListDeferred = viewModelScope.async {
                when (val response =
                    MemberRepository().fetchNotificationList(PROMOTION)) {
                    is ApiResult.Success -> {
                        response.data
                            .data
                            .notification
                            .map {
                                it.toMessage()
                            }
                    }

                    else -> {
                        arrayListOf()
                    }
                }
            }

            val myMessageList = myMessageListDeferred.await()
            val newsList = newsListDeferred.await()

            // True when either list holds at least one message whose isRead is false; two empty
            // lists, as after both requests fail, give false.
            val hasUnread =
                myMessageList.filterNot { it.isRead }.isNotEmpty() ||
                    newsList.filterNot { it.isRead }.isNotEmpty()

            AppSession.hasNewMessageLiveData.value = hasUnread

            myMessageLiveData.value = myMessageList
            newsListLiveData.value = newsList
        }
    }

    /**
     * Decides from the plain mode field, not modeLiveData: Normal switches to Edit, and Edit
     * switches back to Normal.
     */
    fun functionClick() {
        when (mode) {
            is MessageAdapter.Mode.Normal -> {
                editMode()
            }

            is MessageAdapter.Mode.Edit -> {
                finishEdit()
            }
        }
    }

    fun editMode() {
        mode = MessageAdapter.Mode.Edit
        modeLiveData.value = MessageAdapter.Mode.Edit
    }

    fun finishEdit() {
        mode = MessageAdapter.Mode.Normal
        modeLiveData.value = MessageAdapter.Mode.Normal
    }

    companion object {
        const val PROMOTION = 1
        const val MY_MESSAGE = 2
    }
}

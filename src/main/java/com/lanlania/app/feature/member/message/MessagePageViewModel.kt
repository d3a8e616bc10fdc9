/*
 * Holds the message page's state as LiveData for the UI to observe: the list, the adapter mode,
 * and one-shot clear, select-all and news events. Bulk and single read or delete calls send
 * notification ids and an action type to readNotification. On success they post a one-shot on
 * AppSession.messagesNeedToUpdateLiveData rather than editing messageList, which leaves the
 * refresh to whoever observes that signal. A failed call posts nothing and changes no state here.
 */
package com.lanlania.app.feature.member.message

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.NewsListRequests
import app.core.AnalyticsViewModel
import app.core.OneShotEvent
import app.network.ApiClient
import app.session.AppSession
import com.lanlania.app.data.Message
import com.lanlania.app.data.News
import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.repository.remote.api.service.NotifyApi
import kotlinx.coroutines.launch

class MessagePageViewModel: AnalyticsViewModel() {
    val messageList = MutableLiveData<List<Message>>()
    val modeLiveData = MutableLiveData<MessageAdapter.Mode>()
    val clearLiveData = MutableLiveData<OneShotEvent<Unit>>()
    val selectAllLiveData = MutableLiveData<OneShotEvent<Unit>>()
    val newsLiveData = MutableLiveData<OneShotEvent<News>>()

    /**
     * Must be set before deleteAll or readAll; while it is null, both return without a request.
     */
    var selectedMessage: Set<Message>? = null

    fun bindMessageList(messages: List<Message>) {
        messageList.value = messages
    }

    fun clear() {
        clearLiveData.value = OneShotEvent(Unit)
    }

    fun deleteAll() {
        // The set's mnIds go into one request, so three selected messages give a body of three ids
        // with action 2; the selection is not cleared afterwards.
        selectedMessage?.let {
            viewModelScope.launch {
                // Action type 2 deletes the notifications, 1 marks them as read
                if (ApiClient.getNotifyApi().readNotification(
                    NotifyApi.ReadNotificationBody(
                        ArrayList(it.map{msg -> msg.mnId}), 2
                    )
                ) is ApiResult.Success) {
                    AppSession.messagesNeedToUpdateLiveData.value = OneShotEvent(Unit)
                }
            }
        }
    }

    /**
     * Refetches the whole news list and emits the first newst entry whose nmId equals id,
     * converted with toNews; no match or a failed result emits nothing.
     */
    fun fetchMessage(id: String) {
        viewModelScope.launch {
            // The progress flag is set before the request and reset after it returns, whatever the
            // result.
            progressLiveData.value = true
            val result = NewsListRequests.fetchNewsList(false)
            progressLiveData.value = false
            if (result is ApiResult.Success) {
                result.data.data.newst.find { it.nmId == id }?.toNews()?.let {
                    newsLiveData.value = OneShotEvent(it)
                }
            }
        }
    }

    fun readAll() {
        selectedMessage?.let {
            viewModelScope.launch {
                if (ApiClient.getNotifyApi().readNotification(
                    NotifyApi.ReadNotificationBody(
                        ArrayList(it.map{msg -> msg.mnId}), 1
                    )
                ) is ApiResult.Success) {
                    AppSession.messagesNeedToUpdateLiveData.value = OneShotEvent(Unit)
                }
            }
        }
    }

    /**
     * Sends a one-id list with action 1.
     */
    fun readMessage(message: Message, position: Int) {
        viewModelScope.launch {
            if (ApiClient.getNotifyApi().readNotification(
                NotifyApi.ReadNotificationBody(
                    listOf(message.mnId), 1
                )
            ) is ApiResult.Success) {
                AppSession.messagesNeedToUpdateLiveData.value = OneShotEvent(Unit)
            }
        }
    }

    fun selectAll() {
        selectAllLiveData.value = OneShotEvent(Unit)
    }

    fun switchMode(mode: MessageAdapter.Mode) {
        modeLiveData.value = mode
    }
}

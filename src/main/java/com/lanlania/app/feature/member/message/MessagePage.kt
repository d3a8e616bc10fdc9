/*
 * Shows one list of messages and routes every change through a view model. onViewCreated sets up
 * the RecyclerView and the click and selection callbacks. It also adds observers that push the
 * list, the mode and the one-shot clear, select-all and news events from the view model into the
 * adapter or a new screen. The public methods below only forward commands to the view model, and
 * their effects come back through those observers.
 */
package com.lanlania.app.feature.member.message

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.core.Screen
import com.lanlania.app.R
import com.lanlania.app.data.Message
import com.lanlania.app.databinding.MessagePageBinding
import com.lanlania.app.feature.custom.itemdecoration.GeneralDivider
import com.lanlania.app.util.BaseFragment
import com.lanlania.app.util.viewBinding

class MessagePage : BaseFragment(R.layout.message_page) {
    val binding by viewBinding(MessagePageBinding::bind)
    val viewModel by viewModels<MessagePageViewModel>()
    /**
     * Created with the fragment rather than with its view, so a recreated view reattaches this
     * same adapter and whatever it holds.
     */
    val messageAdapter = MessageAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.list.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = messageAdapter
            addItemDecoration(GeneralDivider(requireContext()))
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        binding.backToHome.setOnClickListener { activity?.finish() }

        messageAdapter.messageAction = object : MessageAdapter.MessageAction {
            override fun onClick(position: Int, message: Message) {
                // Runs before the sourceType branch, so an unread message of any type is marked
                // read on click, even one that opens nothing.
                if (!message.isRead) viewModel.readMessage(message, position)

                // 2 loads the linked message, 3 opens the message's web address
                when (message.sourceType) {
                    2 -> viewModel.fetchMessage(message.nmId)
                    3 -> message.webUrl?.let { url -> openBrowser(this@MessagePage, url) }
                }
            }

            override fun onMessageSelect(list: Set<Message>) {
                viewModel.selectedMessage = list
            }
        }

        viewModel.messageList.observe(viewLifecycleOwner) { list ->
            messageAdapter.submitList(list)

            // The list is submitted even when empty, so old rows are cleared before the empty
            // layout is shown.
            if (list.size == 0) {
                binding.emptyLayout.visibility = View.VISIBLE
            } else {
                binding.emptyLayout.visibility = View.GONE
            }
        }

        viewModel.modeLiveData.observe(viewLifecycleOwner) { mode ->
            messageAdapter.mode = mode
            // Every row is notified so that each one rebinds under the new mode.
            messageAdapter.notifyItemRangeChanged(0, messageAdapter.itemCount)
        }

        viewModel.clearLiveData.observe(viewLifecycleOwner) { event ->
            event.takeOnce()?.let { messageAdapter.clear() }
        }

        viewModel.selectAllLiveData.observe(viewLifecycleOwner) { event ->
            event.takeOnce()?.let { messageAdapter.selectAll() }
        }

        viewModel.newsLiveData.observe(viewLifecycleOwner) { event ->
            event.takeOnce()?.let { news ->
                startContainerActivity(Screen.NewsDetail, Bundle().apply {
                    putParcelable("news", news)
                })
            }
        }
    }

    /**
     * Call only after the fragment is attached, since the viewModels delegate resolves the view
     * model on first use.
     */
    fun bindMessages(list: List<Message>) {
        viewModel.bindMessageList(list)
    }

    fun switchMode(mode: MessageAdapter.Mode) {
        viewModel.switchMode(mode)
    }

    fun clear() {
        viewModel.clear()
    }

    fun selectAll() {
        viewModel.selectAll()
    }

    fun deleteAll() {
        viewModel.deleteAll()
    }

    fun readAll() {
        viewModel.readAll()
    }
}

/*
 * Shows the member's two message lists as tabs in a ViewPager, with MessagePageAdapter holding the
 * pages. The ViewModel's two list LiveData are pushed into the adapter by message type, and
 * modeLiveData switches both pages between viewing and edit mode. A lifecycle callback binds the
 * current lists again whenever a page view is created late. Read and delete act on the adapter's
 * selection and then end edit mode, and an update event reloads both lists.
 */
package com.lanlania.app.feature.member.message

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.lanlania.app.R
import com.lanlania.app.databinding.MessageFragmentBinding
import com.lanlania.app.util.BaseFragment
import com.lanlania.app.util.viewBinding

/**
 * The member's messages in two tabs, my messages (type 2) and promotions (type 1). The top-bar
 * function switches to edit mode, where rows are selected and then marked read or deleted.
 */
class MessageFragment : BaseFragment(R.layout.message_fragment) {

    private val binding by viewBinding(MessageFragmentBinding::bind)
    private val viewModel by viewModels<MessageViewModel>()
    /**
     * This is set in onViewCreated. The lifecycle callback checks isInitialized because it is
     * registered earlier, in onCreate.
     */
    private lateinit var pageAdapter: MessagePageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A page whose view comes up after its list arrived gets the list then.
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            // Passing false watches only direct children of this fragment's childFragmentManager,
            // not their own children.
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                // bindLists pushes both lists, whichever page was just created.
                if (f is MessagePage && ::pageAdapter.isInitialized) bindLists()
            }
        }, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialStatusBar(binding)
        binding.topBar.title.text = "訊息中心"
        binding.topBar.back.setOnClickListener(MessageClickListener(this, 0))
        binding.topBar.function.setOnClickListener(MessageClickListener(this, 1))
        binding.selectAll.setOnClickListener(MessageClickListener(this, 2))
        binding.read.setOnClickListener(MessageClickListener(this, 3))
        binding.delete.setOnClickListener(MessageClickListener(this, 4))

        // Each view creation makes a new adapter, replacing the one from any earlier view.
        pageAdapter = MessagePageAdapter(this)
        binding.viewPager.adapter = pageAdapter
        // Both pages are made at once, so both lists have a page to go to.
        binding.viewPager.offscreenPageLimit = 1
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = if (position == 0) "我的訊息" else "優惠訊息"
        }.attach()

        viewModel.myMessageLiveData.observe(viewLifecycleOwner) {
            pageAdapter.bindMessageList(MessagePageAdapter.MessageType.MyMessage, it)
        }
        viewModel.newsListLiveData.observe(viewLifecycleOwner) {
            pageAdapter.bindMessageList(MessagePageAdapter.MessageType.PromoteMessage, it)
        }
        viewModel.modeLiveData.observe(viewLifecycleOwner) { mode ->
            pageAdapter.switchMode(mode)
            // Edit mode shows the action bar and relabels the top-bar function as done.
            if (mode is MessageAdapter.Mode.Edit) {
                binding.editLayout.visibility = View.VISIBLE
                binding.topBar.function.text = "完成"
            } else {
                binding.editLayout.visibility = View.GONE
                binding.topBar.function.text = "編輯"
                // Leaving edit mode drops the selection.
                pageAdapter.clear()
            }
        }
        // Messages read or deleted anywhere reload both lists.
        viewModel.messagesNeedToUpdateLiveData.observe(viewLifecycleOwner) {
            // The event is consumed once, so one update triggers one reload.
            it.takeOnce()?.let { viewModel.fetchMessages() }
        }

        // Each new view fetches both lists.
        viewModel.fetchMessages()
    }

    /**
     * A list that has not arrived yet is null and is skipped.
     */
    private fun bindLists() {
        viewModel.myMessageLiveData.value?.let {
            pageAdapter.bindMessageList(MessagePageAdapter.MessageType.MyMessage, it)
        }
        viewModel.newsListLiveData.value?.let {
            pageAdapter.bindMessageList(MessagePageAdapter.MessageType.PromoteMessage, it)
        }
    }

    companion object {
        fun newInstance() = MessageFragment()

        @JvmStatic
        fun onBackClick(fragment: MessageFragment, view: View) {
            fragment.activity?.onBackPressed()
        }

        @JvmStatic
        fun onFunctionClick(fragment: MessageFragment, view: View) {
            // The ViewModel decides the next mode, and the modeLiveData observer updates the view.
            fragment.viewModel.functionClick()
        }

        /** Selects (or, the second time, unselects) every row of the tab shown. */
        @JvmStatic
        fun onSelectAllClick(fragment: MessageFragment, view: View) {
            // Tab 0 is my messages. Any other position is treated as promotions.
            fragment.pageAdapter.selectAll(
                if (fragment.binding.viewPager.currentItem == 0) MessagePageAdapter.MessageType.MyMessage
                else MessagePageAdapter.MessageType.PromoteMessage
            )
        }

        @JvmStatic
        fun onReadClick(fragment: MessageFragment, view: View) {
            // The action runs before finishEdit because leaving edit mode calls
            // pageAdapter.clear(), which drops the selection.
            fragment.pageAdapter.readAll()
            fragment.viewModel.finishEdit()
        }

        @JvmStatic
        fun onDeleteClick(fragment: MessageFragment, view: View) {
            fragment.pageAdapter.deleteAll()
            // Deleting ends edit mode in the same order as reading.
            fragment.viewModel.finishEdit()
        }
    }
}

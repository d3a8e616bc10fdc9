package com.lanlania.app.feature.member.message

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lanlania.app.data.Message

class MessagePageAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Filled by createFragment and, for pages restored with the screen, in init; calls for a page
     * with no entry yet are dropped.
     */
    private val fragmentMap: MutableMap<MessageType, Fragment> = HashMap()

    init {
        // Restored pages aren't made by createFragment again: the pager tags them "f" + position.
        fragment.childFragmentManager.findFragmentByTag("f0")?.let { fragmentMap[MessageType.MyMessage] = it }
        fragment.childFragmentManager.findFragmentByTag("f1")?.let { fragmentMap[MessageType.PromoteMessage] = it }
    }

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return MessagePage().also {
            when (position) {
                0 -> fragmentMap[MessageType.MyMessage] = it
                1 -> fragmentMap[MessageType.PromoteMessage] = it
            }
        }
    }

    fun bindMessageList(type: MessageType, list: List<Message>) {
        (fragmentMap[type] as MessagePage?)?.bindMessages(list)
    }

    /**
     * Mode, clear, delete and read reach every page in the map, while binding and select-all
     * target a single type.
     */
    fun switchMode(mode: MessageAdapter.Mode) = fragmentMap.forEach {
        (it.value as? MessagePage)?.switchMode(mode)
    }

    fun clear() = fragmentMap.forEach { (it.value as? MessagePage)?.clear() }

    fun selectAll(type: MessageType) {
        (fragmentMap[type] as MessagePage?)?.selectAll()
    }

    fun deleteAll() = fragmentMap.forEach { (it.value as? MessagePage)?.deleteAll() }

    fun readAll() = fragmentMap.forEach { (it.value as? MessagePage)?.readAll() }

    sealed class MessageType {
        object MyMessage : MessageType()
        object PromoteMessage : MessageType()
    }
}

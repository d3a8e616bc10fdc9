/*
 * Binds Message items to rows showing title, content, date and a thumbnail, in one of two modes.
 * In Normal mode the indicator marks unread items and a tap goes to messageAction.onClick. In Edit
 * mode a tap toggles the item's isSelect flag and its place in selectedSet, and the whole set is
 * reported through onMessageSelect. Selection state lives both on the Message objects and in
 * selectedSet, so every path changes both.
 */
package com.lanlania.app.feature.member.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanlania.app.R
import com.lanlania.app.data.Message
import com.lanlania.app.databinding.MessageViewHolderBinding

class MessageAdapter : ListAdapter<Message, MessageViewHolder>(Callback()) {

    /**
     * Read at bind and click time; assigning it does not rebind rows.
     */
    var mode:Mode = Mode.Normal

    /**
     * Holds the same instances whose isSelect is true; listeners receive this set itself, not a
     * copy.
     */
    private val selectedSet = HashSet<Message>(0)
    var messageAction: MessageAction? = null

    sealed class Mode{
        object Normal:Mode()
        object Edit:Mode()
    }

    interface MessageAction{
        fun onClick(position:Int,message:Message)
        fun onMessageSelect(set:Set<Message>)
    }

    /**
     * Unmarks only the messages in selectedSet and does not notify rows, so callers must refresh
     * the list to redraw them.
     */
    fun clear(){
        selectedSet.forEach {
            it.isSelect = false
        }
        selectedSet.clear()
        selectAll = false
    }

    var selectAll:Boolean = false

    // Toggles the selection of every item in the current list.
    fun selectAll(){
        // Starting from false, one call marks every current item and adds it to the set; the next
        // call finds lastSelectState true, unmarks every item and empties the set.
        val lastSelectState = selectAll
        selectAll = !lastSelectState
        if (selectAll){
            currentList.forEach {
                it.isSelect = true
                selectedSet.add(it)
            }
        }else{
            if (lastSelectState == true){
                currentList.forEach {
                    it.isSelect = false
                }
                selectedSet.clear()
            }
        }
        notifyItemRangeChanged(0,currentList.size)
        messageAction?.onMessageSelect(selectedSet)
    }



    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val data = getItem(position)
        holder.binding.apply {
            title.text = data.title
            content.text = data.content
            date.text = data.date
            Glide.with(image).load(data.thumbnailUrl).transform(holder.transformation).into(image)
            // Reads the property once so the branch matches a single value.
            val mode = mode
            when(mode){
                is Mode.Normal->{
                    Glide.with(indicator).load(R.drawable.ic_chec2).into(indicator)
                    // Read messages keep the indicator's space through INVISIBLE, so the row
                    // layout does not shift.
                    if (data.isRead){
                        indicator.visibility = View.INVISIBLE
                    }else if (!data.isRead){
                        indicator.visibility = View.VISIBLE
                    }
                }
                is Mode.Edit->{
                    indicator.visibility = View.VISIBLE
                    Glide.with(indicator).load(R.drawable.circle_outline_gray).into(indicator)
                    // In Edit mode the indicator always shows, with its selected state following
                    // isSelect.
                    indicator.isSelected = data.isSelect
                }
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        return MessageViewHolder(
            MessageViewHolderBinding.bind(LayoutInflater.from(parent.context)
                .inflate(R.layout.message_view_holder, parent, false)
            ).root
        ).apply {
            // The listener is set once per holder, so it looks up the item by adapterPosition at
            // click time.
            binding.root.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val mode = mode
                when(mode){
                    is Mode.Normal->{
                        messageAction?.onClick(adapterPosition, getItem(adapterPosition))
                    }
                    is Mode.Edit->{
                        val data = getItem(adapterPosition)
                        data.isSelect = !data.isSelect
                        notifyItemChanged(adapterPosition)
                        if (data.isSelect){
                            selectedSet += data
                        }else{
                            // Found by identity: the flip has changed its hash code.
                            selectedSet.removeAll { it === data }
                        }
                        messageAction?.onMessageSelect(selectedSet)
                    }
                }
            }
        }
    }

    /**
     * Both checks treat every pair as different, so each submitted list rebinds all rows.
     */
    class Callback : DiffUtil.ItemCallback<Message>() {
        override fun areItemsTheSame(oldItem: Message, newItem: Message): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: Message, newItem: Message): Boolean {
            return false
        }

    }

}

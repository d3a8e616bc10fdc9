/*
 * Shows the images picked for feedback, followed by one extra tile for adding another. The add
 * tile always sits at position images.size, so getItemCount is one more than the image count.
 * addImage and removeImage change the list, notify the affected image position, and then refresh
 * the add tile so its count label matches. Clicks on the tiles go to the SelectImageListener given
 * to the constructor.
 */
package com.lanlania.app.feature.member.faq

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanlania.app.databinding.FeedbackChooseImageItemViewBinding
import com.lanlania.app.databinding.FeedbackSelectedImageItemViewBinding

class SelectImagesAdapter(selectImageListener: SelectImageListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val onImageClickListener: SelectImageListener = selectImageListener
    private val VIEW_TYPE_ADD = 1
    private var VIEW_TYPE_IMAGE = 0

    /**
     * The live list of picked images; positions 0 until size map directly to its entries.
     */
    val images: MutableList<Image> = ArrayList()

    fun addImage(image: Image) {
        images.add(image)
        notifyItemInserted(images.size - 1)
        // After an insert the add tile has moved to the new images.size, so it is rebound to show
        // the new count.
        notifyItemChanged(images.size)
    }

    fun removeImage(image: Image) {
        val index = images.indexOf(image)
        images.remove(image)
        notifyItemRemoved(index)
        notifyItemChanged(images.size)
    }

    val currentImageCount: Int
        get() = images.size

    override fun getItemViewType(position: Int): Int {
        // The position after the last image holds the add-image tile.
        return if (position == images.size) {
            VIEW_TYPE_ADD
        } else {
            VIEW_TYPE_IMAGE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_IMAGE) {
            SelectedImageViewHolder(
                FeedbackSelectedImageItemViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            AddImageViewHolder(
                FeedbackChooseImageItemViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Any position other than images.size binds as an image, which is why images[position]
        // stays in range.
        if (getItemViewType(position) == VIEW_TYPE_IMAGE) {
            (holder as SelectedImageViewHolder).bind(onImageClickListener, images[position])
        } else {
            (holder as AddImageViewHolder).bind(images, onImageClickListener)
        }
    }

    override fun getItemCount(): Int {
        return images.size + 1
    }

    class AddImageViewHolder(private val binding: FeedbackChooseImageItemViewBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        fun bind(images: List<Image>, selectImageListener: SelectImageListener) {
            // images is the adapter's live list, so the size check runs against the current count
            // at click time. With 5 images, clicks are ignored.
            binding.cardView.setOnClickListener {
                if (images.size < 5) {
                    selectImageListener.onAddImageClick()
                }
            }
            // Shows the count against the limit, for example "(3/5)".
            binding.tvImageCount.text = "(" + images.size + "/" + 5 + ")"
        }
    }

    class SelectedImageViewHolder(private val binding: FeedbackSelectedImageItemViewBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        fun bind(selectImageListener: SelectImageListener, image: Image) {
            // The delete callback gets the Image object itself, which removeImage can then find
            // with indexOf.
            binding.imageDelete.setOnClickListener { selectImageListener.onDeleteImageClick(image)}
            Glide.with(binding.root.context)
                .load(image.uri)
                .centerCrop()
                .into(binding.imageSelected)
        }
    }
}

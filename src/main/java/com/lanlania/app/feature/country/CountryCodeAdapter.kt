/*
 * Lists country codes in a RecyclerView, showing each row's name, dial code and a flag image read
 * from the app's assets, and reports a tapped row to onCountrySelectListener. New lists arrive
 * through submitList, and DiffCallback matches rows by their code.
 */
package com.lanlania.app.feature.country

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanlania.app.R
import com.lanlania.app.data.CountryCode

class CountryCodeAdapter : ListAdapter<CountryCode, CountryCodeViewHolder>(DiffCallback()) {

    var onCountrySelectListener: OnCountrySelectListener? = null

    override fun onBindViewHolder(holder: CountryCodeViewHolder, position: Int) {
        getItem(position).run {
            with(holder.binding) {
                name.text = this@run.name
                dialCode.text = dial_code
                loadImage(code, image)
            }
        }
    }

    /**
     * The flag asset path is built from the code, so code TW reads Images/TW.png.
     * AssetManager.open throws if that file is absent, so every listed code needs a matching
     * image. The image is read again on every bind.
     */
    private fun loadImage(code: String, target: ImageView) {
        target.context.apply {
            val stream = assets.open("Images/$code.png")
            val drawable = Drawable.createFromStream(stream, null)
            target.setImageDrawable(drawable)
            stream.close()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryCodeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.country_code_view_holder, parent, false)
        val viewHolder = CountryCodeViewHolder(itemView)
        // The click listener is set once per holder and reads the position at tap time, because a
        // recycled holder shows different items over its life.
        viewHolder.binding.root.setOnClickListener {
            // adapterPosition is NO_POSITION while a row is being removed or is not yet laid out,
            // so a tap then is ignored rather than calling getItem with -1.
            if (viewHolder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            onCountrySelectListener?.onCountrySelect(getItem(viewHolder.adapterPosition))
        }
        return viewHolder
    }

    class DiffCallback : DiffUtil.ItemCallback<CountryCode>() {
        override fun areItemsTheSame(oldItem: CountryCode, newItem: CountryCode): Boolean {
            return oldItem.code == newItem.code
        }

        /**
         * Contents are compared only by code, the same test as identity, so a row whose name or
         * dial code changes while its code stays the same is not rebound.
         */
        override fun areContentsTheSame(oldItem: CountryCode, newItem: CountryCode): Boolean {
            return oldItem.code == newItem.code
        }
    }

}

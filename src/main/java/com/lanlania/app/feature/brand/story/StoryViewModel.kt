/*
 * Holds the one BrandDetail the story screen shows, in a LiveData that either setter replaces, so
 * the latest call wins.
 */
package com.lanlania.app.feature.brand.story

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanlania.app.data.BrandDetail

class StoryViewModel : ViewModel() {

    val brandDetailLiveData = MutableLiveData<BrandDetail>()

    fun bindArguments(bundle: Bundle?) {
        // A null bundle, or one without a "detail" parcelable, leaves the current value unchanged.
        bundle ?: return
        bundle.getParcelable<BrandDetail>("detail")?.let {
            brandDetailLiveData.value = it
        }
    }

    fun bindBrandDetail(detail: BrandDetail) {
        brandDetailLiveData.value = detail
    }

}

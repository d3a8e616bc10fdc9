/*
 * ViewModel that takes a News from a Bundle, lets a pending content string held in
 * PendingFilterHolder replace its content once, and publishes the result through LiveData for
 * observers.
 */
package com.lanlania.app.feature.news;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanlania.app.data.News;

import app.cache.PendingFilterHolder;

public final class NewsDetailViewModel extends ViewModel {
    private final MutableLiveData<News> newsLiveData = new MutableLiveData<>();

    /**
     * When the bundle is null or has no "news" parcelable, nothing is published and pendingContent
     * is left as it is.
     */
    public final void bindNews(Bundle bundle) {
        News news = null;
        if (bundle != null) {
            news = (News) bundle.getParcelable("news");
        }
        if (news != null) {
            // Static field read through the class; a non-empty value overrides the parcelled
            // content. For example, a value of "abc" sets the content to "abc" and is then
            // cleared.
            String str = PendingFilterHolder.pendingContent;
            if (str.length() > 0) {
                news.setContent(str);
            }
            this.newsLiveData.setValue(news);
            // Cleared only after a News was bound, so a later bind does not apply the same string
            // again.
            PendingFilterHolder.pendingContent = "";
        }
    }

    public final MutableLiveData<News> getNewsLiveData() {
        return this.newsLiveData;
    }
}

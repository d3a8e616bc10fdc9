/*
 * Two callbacks, each given a News and its int position.
 */
package com.lanlania.app.feature.news;

import com.lanlania.app.data.News;

public interface NewsOnClick {
    void onBind(News news, int position);

    void onClick(News news, int position);
}

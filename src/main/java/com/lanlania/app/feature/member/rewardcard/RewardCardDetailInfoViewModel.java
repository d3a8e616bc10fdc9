/*
 * Turns a reward card from a fragment argument Bundle into LiveData for the detail screen: the
 * card itself, a percent of progress, a colored title, a point/max subtitle and the content text.
 * All values are set by one call to bindCard, and a null bundle or a missing card leaves all five
 * untouched.
 */
package com.lanlania.app.feature.member.rewardcard;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanlania.app.IEat;
import com.lanlania.app.R;
import com.lanlania.app.data.RewardCard;

import java.util.Arrays;

public final class RewardCardDetailInfoViewModel extends ViewModel {
    private final MutableLiveData<RewardCard> cardLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> progressLiveData = new MutableLiveData<>();
    private final MutableLiveData<CharSequence> progressTitle = new MutableLiveData<>();
    private final MutableLiveData<CharSequence> progressSubTitle = new MutableLiveData<>();
    private final MutableLiveData<String> contentLiveData = new MutableLiveData<>();

    public final MutableLiveData<RewardCard> getCardLiveData() {
        return this.cardLiveData;
    }

    public final MutableLiveData<Integer> getProgressLiveData() {
        return this.progressLiveData;
    }

    public final MutableLiveData<CharSequence> getProgressTitle() {
        return this.progressTitle;
    }

    public final MutableLiveData<CharSequence> getProgressSubTitle() {
        return this.progressSubTitle;
    }

    public final MutableLiveData<String> getContentLiveData() {
        return this.contentLiveData;
    }

    /**
     * Reads the card under the key "card" and publishes with setValue, so it must be called on the
     * main thread.
     */
    public final void bindCard(Bundle bundle) {
        RewardCard rewardCard = null;
        if (bundle != null) {
            rewardCard = (RewardCard) bundle.getParcelable("card");
        }
        if (rewardCard != null) {
            this.cardLiveData.setValue(rewardCard);
            int point = rewardCard.getPoint();
            // Integer division truncates the percent: 7 points of max 10 gives 70 and 2 of 3 gives
            // 66. A zero maximum yields 0 instead of throwing ArithmeticException, points above
            // the maximum give more than 100, and negative points give a negative value.
            this.progressLiveData.setValue(Integer.valueOf(rewardCard.getMaxPoint() == 0 ? 0 : (rewardCard.getPoint() * 100) / rewardCard.getMaxPoint()));
            // A negative count gets a different sentence from a zero or positive one, and the span
            // offsets below must use the same prefix as the format that was chosen.
            SpannableString titleText = point < 0 ? new SpannableString(String.format("加油！您目前集章為%d枚囉！", Arrays.copyOf(new Object[]{Integer.valueOf(point)}, 1))) : new SpannableString(String.format("加油！已經獲得%d枚集章囉！", Arrays.copyOf(new Object[]{Integer.valueOf(point)}, 1)));
            // Color the stamp count inside the title text.
            if (point < 0) {
                // The span starts right after the prefix and covers the printed count. For -3 it
                // spans two characters, minus sign included.
                titleText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(IEat.instance.getApplicationContext(), R.color.red)), "加油！您目前集章為".length(), String.valueOf(point).length() + "加油！您目前集章為".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // For 12 points the span starts at the prefix length and covers two characters, so
                // only the number takes the primary color.
                titleText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(IEat.instance.getApplicationContext(), R.color.primary)), "加油！已經獲得".length(), String.valueOf(point).length() + "加油！已經獲得".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            this.progressTitle.setValue(titleText);
            // The subtitle reads point/max, such as 7/10; only the leading point digits are
            // colored, red when negative and orange otherwise.
            SpannableString subTitleText = new SpannableString(String.format("%d/%d", Arrays.copyOf(new Object[]{Integer.valueOf(point), Integer.valueOf(rewardCard.getMaxPoint())}, 2)));
            if (point < 0) {
                subTitleText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(IEat.instance.getApplicationContext(), R.color.red)), 0, String.valueOf(point).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                subTitleText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(IEat.instance.getApplicationContext(), R.color.orange50)), 0, String.valueOf(point).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            this.progressSubTitle.setValue(subTitleText);
            // A null content leaves the earlier content value in place rather than clearing it.
            String content = rewardCard.getContent();
            if (content != null) {
                this.contentLiveData.setValue(content);
            }
        }
    }
}

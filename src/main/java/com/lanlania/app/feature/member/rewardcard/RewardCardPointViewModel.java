/*
 * Splits the accumulated points of a reward card into pages of one full card each and publishes
 * the current page as LiveData, along with progress, title, subtitle, expiry and page-control
 * state. bindCard must run first: it stores the original card, computes the page count and shows
 * page 1. nextCardPage and previousCardPage then rebuild the shown card from the stored one
 * through showCardPage, which also refreshes the page indicator and the state of the previous
 * control.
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

public final class RewardCardPointViewModel extends ViewModel {
    private final MutableLiveData<RewardCard> cardLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> progressLiveData = new MutableLiveData<>();
    private final MutableLiveData<CharSequence> progressTitle = new MutableLiveData<>();
    private final MutableLiveData<CharSequence> progressSubTitle = new MutableLiveData<>();
    private final MutableLiveData<String> cardPageIndicatorLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> hasPageControlLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> previousPageControlEnabledLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> expireDateLiveData = new MutableLiveData<>();
    /**
     * 1-based number of the page being shown; showCardPage keeps it in step with the published
     * values.
     */
    private int currentPageIndex = 1;
    /**
     * Page count derived in bindCard. For a positive maximum and non-negative points it is at
     * least 1.
     */
    private int maxPageIndex = 1;
    /**
     * The card as bound, holding the total points. Every page is computed from it, so storing a
     * per-page copy here would subtract earlier pages a second time.
     */
    private RewardCard currentCardData;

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

    public final MutableLiveData<String> getCardPageIndicatorLiveData() {
        return this.cardPageIndicatorLiveData;
    }

    public final MutableLiveData<Boolean> getHasPageControlLiveData() {
        return this.hasPageControlLiveData;
    }

    public final MutableLiveData<Boolean> getPreviousPageControlEnabledLiveData() {
        return this.previousPageControlEnabledLiveData;
    }

    public final MutableLiveData<String> getExpireDateLiveData() {
        return this.expireDateLiveData;
    }

    public final int getCurrentPageIndex() {
        return this.currentPageIndex;
    }

    /**
     * Sets the index without republishing anything; only showCardPage updates the card and the
     * indicator.
     */
    public final void setCurrentPageIndex(int i) {
        this.currentPageIndex = i;
    }

    public final int getMaxPageIndex() {
        return this.maxPageIndex;
    }

    /**
     * Changes the page count without updating the page-control or indicator values.
     */
    public final void setMaxPageIndex(int i) {
        this.maxPageIndex = i;
    }

    public final RewardCard getCurrentCardData() {
        return this.currentCardData;
    }

    public final void setCurrentCardData(RewardCard rewardCard) {
        this.currentCardData = rewardCard;
    }

    /**
     * Reads the card under the key "card" and publishes with setValue, so it must run on the main
     * thread. A null bundle or card changes nothing.
     */
    public final void bindCard(Bundle bundle) {
        RewardCard rewardCard = null;
        if (bundle != null) {
            rewardCard = (RewardCard) bundle.getParcelable("card");
        }
        if (rewardCard != null) {
            this.currentCardData = rewardCard;
            int point = rewardCard.getPoint();
            // Percent of the total points, not of the current page: 25 points on a max of 10 gives
            // 250.
            this.progressLiveData.setValue(Integer.valueOf(rewardCard.getMaxPoint() == 0 ? 0 : (rewardCard.getPoint() * 100) / rewardCard.getMaxPoint()));
            SpannableString titleText = point < 0 ? new SpannableString(String.format("加油！您目前集章為%d枚囉！", Arrays.copyOf(new Object[]{Integer.valueOf(point)}, 1))) : new SpannableString(String.format("加油！已經獲得%d枚集章囉！", Arrays.copyOf(new Object[]{Integer.valueOf(point)}, 1)));
            // Color the stamp count inside the title text.
            if (point < 0) {
                titleText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(IEat.instance.getApplicationContext(), R.color.red)), "加油！您目前集章為".length(), String.valueOf(point).length() + "加油！您目前集章為".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // For 25 points the span covers the two digits right after the prefix.
                titleText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(IEat.instance.getApplicationContext(), R.color.primary)), "加油！已經獲得".length(), String.valueOf(point).length() + "加油！已經獲得".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            this.progressTitle.setValue(titleText);
            // Shows the total points over the maximum of one card, such as 25/10, not the count of
            // the current page.
            SpannableString subTitleText = new SpannableString(String.format("%d/%d", Arrays.copyOf(new Object[]{Integer.valueOf(point), Integer.valueOf(rewardCard.getMaxPoint())}, 2)));
            if (point < 0) {
                subTitleText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(IEat.instance.getApplicationContext(), R.color.red)), 0, String.valueOf(point).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                subTitleText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(IEat.instance.getApplicationContext(), R.color.orange50)), 0, String.valueOf(point).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            this.progressSubTitle.setValue(subTitleText);
            MutableLiveData<String> expireDateLiveData = this.expireDateLiveData;
            String expireDateTime = rewardCard.getExpireDateTime();
            // A missing expiry is published as an empty string, so observers always get a non-null
            // value.
            if (expireDateTime == null) {
                expireDateTime = "";
            }
            expireDateLiveData.setValue(expireDateTime);
            // One page per full card of stamps, plus the page being filled.
            this.maxPageIndex = rewardCard.getMaxPoint() == 0 ? 1 : (rewardCard.getPoint() / rewardCard.getMaxPoint()) + 1;
            // Worked example: 25 points on a max of 10 gives 25/10 + 1 = 3 pages, and exactly 20
            // also gives 3, with 0 points on the last page. Page controls show only when there is
            // more than one page.
            if (this.maxPageIndex > 1) {
                this.hasPageControlLiveData.setValue(true);
            } else {
                this.hasPageControlLiveData.setValue(false);
            }
            // Binding always opens page 1 and resets any page shown before.
            showCardPage(1);
        }
    }

    /**
     * Sets the index, then publishes a page copy of the stored card, the i/max indicator and the
     * state of the previous control, in that order.
     */
    private final void showCardPage(int i) {
        this.currentPageIndex = i;
        RewardCard rewardCard = this.currentCardData;
        if (rewardCard != null) {
            // Points left for this page after the earlier pages are filled.
            int point = rewardCard.getPoint() - (rewardCard.getMaxPoint() * (i - 1));
            // Worked example: 25 points on max 10 gives 15 on page 2 and 5 on page 3, while page 1
            // keeps all 25. The copy keeps every other field and passes null as its last argument.
            this.cardLiveData.setValue(new RewardCard(rewardCard.getId(), rewardCard.getStoreImage(), rewardCard.getName(), rewardCard.getStoreName(), rewardCard.getMaxPoint(), point, rewardCard.getContent(), rewardCard.getGiftPoints(), null));
        }
        // Reads as, for example, 2/3.
        this.cardPageIndicatorLiveData.setValue(this.currentPageIndex + "/" + this.maxPageIndex);
        updatePageControllerState();
    }

    private final void updatePageControllerState() {
        // The previous control is disabled only on page 1.
        if (this.currentPageIndex == 1) {
            this.previousPageControlEnabledLiveData.setValue(false);
        } else {
            this.previousPageControlEnabledLiveData.setValue(true);
        }
    }

    public final void nextCardPage() {
        // A page count of 0 comes from -15 points on a max of 10 (-15/10 + 1 = 0) and leaves
        // nothing to page to.
        if (this.maxPageIndex == 0) {
            return;
        }
        int maxPage = this.maxPageIndex;
        int currentPage = this.currentPageIndex;
        // Stops at the last page: on page 3 of 3 the check is 3 < 4, so nothing changes.
        if (maxPage < currentPage + 1) {
            return;
        }
        showCardPage(currentPage + 1);
    }

    public final void previousCardPage() {
        // Steps back one page through showCardPage, which republishes the card, the indicator and
        // the state of the previous control.
        showCardPage(this.currentPageIndex - 1);
    }
}

/*
 * Serves many unrelated adapters, dialogs and fragments with one click listener. The constructor
 * stores a mode and two untyped values, and onClick casts them to the pair of types that mode
 * requires before calling that owner's static handler with them and the clicked view. Mode is
 * final, so an instance always takes the same branch. Values whose types do not match the mode are
 * only detected at click time, as a ClassCastException.
 */
package com.lanlania.app.feature.brand.list;

import android.view.View;

import com.lanlania.app.databinding.DialogHomeAnnouncementBinding;
import com.lanlania.app.feature.country.CountryCodeAdapter;
import com.lanlania.app.feature.country.CountryCodeViewHolder;
import com.lanlania.app.feature.dialog.AdvertisementDialog;
import com.lanlania.app.feature.member.faq.Image;
import com.lanlania.app.feature.member.faq.QuestionAdapter;
import com.lanlania.app.feature.member.faq.QuestionCategoryAdapter;
import com.lanlania.app.feature.member.faq.QuestionCategoryViewHolder;
import com.lanlania.app.feature.member.faq.QuestionViewHolder;
import com.lanlania.app.feature.member.faq.SelectImageListener;
import com.lanlania.app.feature.member.faq.SelectImagesAdapter;
import com.lanlania.app.feature.member.member.FuncAdapter;
import com.lanlania.app.feature.member.message.MessageAdapter;
import com.lanlania.app.feature.member.message.MessageViewHolder;
import com.lanlania.app.feature.member.rewardcard.RewardCardAdapter;
import com.lanlania.app.feature.member.rewardcard.RewardCardDetailFragment;
import com.lanlania.app.feature.member.rewardcard.RewardCardDetailFragment$onViewCreated$exchangeDialogRefreshListener$1;
import com.lanlania.app.feature.member.rewardcard.RewardItemViewHolder;
import com.lanlania.app.feature.news.BrandAdapter;
import com.lanlania.app.feature.news.BrandViewHolder;
import com.lanlania.app.feature.news.ImageModeAdapter;
import com.lanlania.app.feature.news.ListModeAdapter;
import com.lanlania.app.feature.news.NewsImageModeViewHolder;
import com.lanlania.app.feature.news.NewsListModeViewHolder;
import com.lanlania.app.feature.ticket.TicketAdapter;
import com.lanlania.app.feature.ticket.TicketLayoutAdapter;
import com.lanlania.app.feature.ticket.TicketViewHolder;
import com.lanlania.app.feature.ticket.layoutviewholder.TicketLayout1ViewHolder;
import com.lanlania.app.feature.ticket.layoutviewholder.TicketLayout2ViewHolder;
import com.lanlania.app.feature.ticket.layoutviewholder.TicketLayout3ViewHolder;
import com.lanlania.app.feature.ticket.layoutviewholder.TicketLayout4ViewHolder;

import java.util.List;

// Shared click listener; mode selects the handler and the types of the two held values
public final class BrandListClickListener implements View.OnClickListener {
    /**
     * Despite its name, usually the adapter, dialog or fragment that owns the handler; in mode 6
     * it is a List.
     */
    public final Object fragment;
    /**
     * Usually a view holder, but in mode 3 a DialogHomeAnnouncementBinding, in mode 6 a
     * SelectImageListener, in mode 7 an Image and in mode 11 the exchange refresh listener.
     */
    public final Object holder;
    public final int mode;


    /**
     * The order is mode, owner, holder, unlike BranchItemClickListener, whose three-argument
     * constructor takes mode, data, fragment.
     */
    public BrandListClickListener(int mode, Object fragment, Object holder) {
        this.mode = mode;
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Each case casts both fields itself, so type checks run only on click, never at
        // construction.
        switch (mode) {
            case 0:
                BrandListDialog.BrandImageAdapter.onHolderClick((BrandListDialog.BrandImageAdapter) fragment, (BrandListDialog.BrandImageViewHolder) holder, view);
                break;
            case 1:
                // Mirrors mode 0 but uses the adapter and holder nested in BrandListFragment
                // instead of BrandListDialog.
                BrandListFragment.BrandImageAdapter.onHolderClick((BrandListFragment.BrandImageAdapter) fragment, (BrandListFragment.BrandImageViewHolder) holder, view);
                break;
            case 2:
                CountryCodeAdapter.onItemClick((CountryCodeAdapter) fragment, (CountryCodeViewHolder) holder, view);
                break;
            case 3:
                // Here the holder slot carries the dialog's DialogHomeAnnouncementBinding rather
                // than a view holder.
                AdvertisementDialog.onCloseButtonClick((AdvertisementDialog) fragment, (DialogHomeAnnouncementBinding) holder, view);
                break;
            case 4:
                QuestionAdapter.handleItemClick((QuestionAdapter) fragment, (QuestionViewHolder) holder, view);
                break;
            case 5:
                QuestionCategoryAdapter.onExpandClick((QuestionCategoryAdapter) fragment, (QuestionCategoryViewHolder) holder, view);
                break;
            case 6:
                // Both slots shift here: fragment carries a List and holder the
                // SelectImageListener, and the handler sits on the add-image holder class, not an
                // adapter.
                SelectImagesAdapter.AddImageViewHolder.onCardClick((List) fragment, (SelectImageListener) holder, view);
                break;
            case 7:
                // Here fragment holds the SelectImageListener and holder the Image to delete.
                SelectImagesAdapter.SelectedImageViewHolder.onDeleteClick((SelectImageListener) fragment, (Image) holder, view);
                break;
            case 8:
                FuncAdapter.handleItemClick((FuncAdapter) fragment, (FuncAdapter.FastFuncViewHolder) holder, view);
                break;
            case 9:
                MessageAdapter.onItemClick((MessageAdapter) fragment, (MessageViewHolder) holder, view);
                break;
            case 10:
                RewardCardAdapter.onItemClick((RewardCardAdapter) fragment, (RewardItemViewHolder) holder, view);
                break;
            case 11:
                // The holder slot carries the fragment's exchange dialog refresh listener, passed
                // to the handler with the fragment.
                RewardCardDetailFragment.onExchangeClick((RewardCardDetailFragment)fragment, (RewardCardDetailFragment$onViewCreated$exchangeDialogRefreshListener$1) holder, view);
                break;
            case 12:
                BrandAdapter.onBrandItemClick((BrandAdapter) fragment, (BrandViewHolder) holder, view);
                break;
            case 13:
                ImageModeAdapter.onImageItemClick((ImageModeAdapter) fragment, (NewsImageModeViewHolder) holder, view);
                break;
            case 14:
                // Modes 12 to 14 cover the brand, image-mode and list-mode adapters of the news
                // package.
                ListModeAdapter.onListItemClick((ListModeAdapter) fragment, (NewsListModeViewHolder) holder, view);
                break;
            case 15:
                TicketAdapter.onHolderClick((TicketAdapter) fragment, (TicketViewHolder) holder, view);
                break;
            case 16:
                // Modes 16 to 19 all go to TicketLayoutAdapter, one per layout holder type; the
                // holder cast must match the layout.
                TicketLayoutAdapter.onMoreClickLayout1((TicketLayoutAdapter) fragment, (TicketLayout1ViewHolder) holder, view);
                break;
            case 17:
                TicketLayoutAdapter.onMoreClickLayout2((TicketLayoutAdapter) fragment, (TicketLayout2ViewHolder) holder, view);
                break;
            case 18:
                // Mode 18 maps to layout 4 and mode 19 to layout 3, so the layout number does not
                // follow mode order.
                TicketLayoutAdapter.onMoreClickLayout4((TicketLayoutAdapter) fragment, (TicketLayout4ViewHolder) holder, view);
                break;
            case 19:
                TicketLayoutAdapter.onMoreClickLayout3((TicketLayoutAdapter) fragment, (TicketLayout3ViewHolder) holder, view);
                break;
            case 20:
                // Modes 20, 21 and the default call the item adapters nested in the layout 1, 2
                // and 3 view holders.
                TicketLayout1ViewHolder.Layout1TicketAdapter.onItemClick((TicketLayout1ViewHolder.Layout1TicketAdapter) fragment, (TicketLayout1ViewHolder.Layout1ItemViewHolder) holder, view);
                break;
            case 21:
                TicketLayout2ViewHolder.Layout2TicketAdapter.onItemClick((TicketLayout2ViewHolder.Layout2TicketAdapter) fragment, (TicketLayout2ViewHolder.Layout2ItemViewHolder) holder, view);
                break;
            default:
                // Modes 22 and up, and negative modes, land here; their values must be a
                // Layout3TicketAdapter and a Layout3ItemViewHolder.
                TicketLayout3ViewHolder.Layout3TicketAdapter.onItemClick((TicketLayout3ViewHolder.Layout3TicketAdapter) fragment, (TicketLayout3ViewHolder.Layout3ItemViewHolder) holder, view);
                break;

        }
    }
}

/*
 * View model for the contact-and-credits screen. It shows a linear list of Credit rows, each bound
 * to item_credit through the credit binding variable, and offers an email action.
 */
package com.mg.movies.util;

import android.view.View;

import com.mg.movies.BR;
import com.mg.movies.R;
import com.mg.movies.api.viewmodels.RecyclerViewModel;
import com.mg.surblime.util.Tools;

import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class Credits extends RecyclerViewModel<Credit> {

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_contact_and_credits;
    }

    @Override
    public int getItemLayoutResource() {
        return R.layout.item_credit;
    }

    @Override
    public int getItemListenerId() {
        return 0;
    }

    @Override
    public LayoutManagers.LayoutManagerFactory getLayoutManagerFactory(int position) {
        return LayoutManagers.linear();
    }

    @Override
    public int getVariableId() {
        return BR.credit;
    }

    public void sendEmail(View view) {
        // Opens an email to the address in the email string resource, with the two remaining
        // arguments empty; the View parameter suits an XML click binding.
        Tools.sendEmail(view.getContext(), view.getContext().getString(R.string.email), "", "");
    }

}

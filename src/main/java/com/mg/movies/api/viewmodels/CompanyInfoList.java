/*
 * Holds a fixed, non-paged list of companies shown in one horizontal, non-reversed row, each bound
 * to item_movie_production_company through BR.company. MovieViewModel clears, refills and sorts
 * this list for each new model.
 */
package com.mg.movies.api.viewmodels;

import android.support.v7.widget.LinearLayoutManager;

import com.mg.movies.BR;
import com.mg.movies.R;
import com.mg.movies.api.models.Company;
import com.mg.surblime.FixedRecyclerViewModel;

import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class CompanyInfoList extends FixedRecyclerViewModel<Company> {
    @Override
    public LayoutManagers.LayoutManagerFactory getLayoutManagerFactory(int orientation) {
        return LayoutManagers.linear(LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    public int getItemLayoutResource() {
        return R.layout.item_movie_production_company;
    }

    @Override
    public int getVariableId() {
        return BR.company;
    }

    @Override
    public int getItemListenerId() {
        // 0 means no listener variable is named for company items.
        return 0;
    }
}

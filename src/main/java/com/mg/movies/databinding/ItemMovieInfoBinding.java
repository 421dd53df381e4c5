/*
 * Binds a movie view model to a scrolling detail layout: tag line, release date, home page,
 * language, IMDb link, country and overview text, two recycler lists, and an ad view that is
 * exposed as a public field. When the view model is set, or when one of the four observed objects
 * reports a change, a bit is ORed into a shared dirty mask and a rebind is requested.
 * executeBindings later takes and clears that mask under the lock and pushes only the affected
 * values into the views. Bits 0x1, 0x2, 0x4 and 0x8 stand for the model, the company list, the FAB
 * list and the view model, and 0x10 means a full refresh. Instances come from the static inflate
 * and bind methods, which lead to the constructor.
 */
package com.mg.movies.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mg.movies.BR;
import com.mg.movies.R;
import com.mg.movies.util.DataBindingAdapters;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ItemMovieInfoBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null means the layout has no included layouts, so mapBindings gets nothing to resolve for
     * includes.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag; the value is the slot they take in
     * the array returned by mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The ad view has an id and no binding expression, so it is found by id and lands in slot
        // 12; views 0 to 11 are found through their binding tags.
        sViewsWithIds.put(R.id.adView, 12);
    }
    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.support.v7.widget.CardView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.support.v7.widget.CardView mboundView10;
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView11;
    /**
     * The only view field that is public, so callers can reach the ad view directly;
     * executeBindings never touches it.
     */
    @NonNull
    public final com.google.android.gms.ads.AdView adView;
    // variables
    @Nullable
    private com.mg.movies.api.viewmodels.MovieViewModel mViewModel;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 4 passed to the base class is the number of observable slots; slots 0 to 3 are the ones
     * used by updateRegistration and dispatched in onFieldChange.
     */
    public ItemMovieInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        // Thirteen slots cover views 0 to 11 plus the ad view in slot 12. Each cast below relies
        // on the layout placing that view type at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.adView = (com.google.android.gms.ads.AdView) bindings[12];
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Clears the binding tag that mapBindings used to locate the view, so the tag is free for
        // other uses; the same step repeats for each bound view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.support.v7.widget.CardView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.support.v7.widget.RecyclerView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.support.v7.widget.CardView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first binding pass; this replaces the all-ones starting value of the dirty
        // mask with 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x10 is contained in every mask that executeBindings
                // tests (0x18, 0x19, 0x1a, 0x1c), so all blocks run, and it is the only bit that
                // gates the drawable block.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, whether from a field change, setViewModel or invalidateAll, counts as a
        // pending binding until executeBindings clears the mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted and gives true; any other id leaves the binding unchanged
        // and gives false. A value of the wrong type for viewModel fails at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.mg.movies.api.viewmodels.MovieViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mg.movies.api.viewmodels.MovieViewModel ViewModel) {
        // Slot 3 moves the change listener to the new view model, so its later notifications
        // arrive in onFieldChange case 3.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in every mask except the drawable one, so a new view model refreshes all
            // text, visibility and lists but leaves the start drawables as they are.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.mg.movies.api.viewmodels.MovieViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 model, 1 company list, 2
        // FAB list, 3 view model. A true result means a bit was set and a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelModel((com.mg.movies.api.models.Movie) object, fieldId);
            case 1 :
                return onChangeViewModelCompanyInfoList((com.mg.movies.api.viewmodels.CompanyInfoList) object, fieldId);
            case 2 :
                return onChangeViewModelFabMovieInfoList((com.mg.movies.api.viewmodels.FABMovieInfoList) object, fieldId);
            case 3 :
                return onChangeViewModel((com.mg.movies.api.viewmodels.MovieViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelModel(com.mg.movies.api.models.Movie ViewModelModel, int fieldId) {
        // Only BR._all on the model marks it dirty. Changes reported with any other id are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the model handler. Bit 0x2 appears only in mask 0x1a, so just the company card
     * and its list are rebound.
     */
    private boolean onChangeViewModelCompanyInfoList(com.mg.movies.api.viewmodels.CompanyInfoList ViewModelCompanyInfoList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 appears only in mask 0x1c, so a change here rebinds only the FAB recycler view.
     */
    private boolean onChangeViewModelFabMovieInfoList(com.mg.movies.api.viewmodels.FABMovieInfoList ViewModelFabMovieInfoList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * BR._all means the whole view model changed. BR.model sets only the model bit, so the
     * model-backed views refresh but the IMDb link and production country (mask 0x18) do not.
     */
    private boolean onChangeViewModel(com.mg.movies.api.viewmodels.MovieViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.model) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and reset inside the lock. A change reported while this pass runs
        // sets fresh bits in mDirtyFlags and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its default when its block is skipped; the apply blocks at the end use
        // the same masks, so those defaults are never written to a view.
        boolean modelProductionCountryIsEmpty = false;
        java.util.Date modelReleaseDate = null;
        java.lang.String modelProductionCountry = null;
        LayoutManagers.LayoutManagerFactory FabMovieInfoListLayoutManagerLayoutManager = null;
        java.lang.String modelOverview = null;
        LayoutManagers.LayoutManagerFactory CompanyInfoListLayoutManagerLayoutManager = null;
        com.mg.movies.api.viewmodels.FABMovieInfoList ViewModelFabMovieInfoList = null;
        java.util.List CompanyInfoListListCompanyList = null;
        java.util.List ViewModelFabMovieInfoListList = null;
        java.lang.String modelTagLine = null;
        com.mg.movies.api.viewmodels.CompanyInfoList ViewModelCompanyInfoList = null;
        boolean modelOriginalLanguageIsEmpty = false;
        // The view model is read once, so the whole pass works from a single reference even if
        // setViewModel runs meanwhile.
        com.mg.movies.api.viewmodels.MovieViewModel ViewModel = mViewModel;
        boolean ViewModelIsCompanyEmpty = false;
        boolean modelOverviewIsEmpty = false;
        boolean modelOverviewIsNull = false;
        java.lang.String modelIMDBlink = null;
        boolean modelIMDBlinkIsNull = false;
        boolean modelOriginalLanguageIsNull = false;
        boolean modelHomePageIsNull = false;
        java.lang.String modelHomePage = null;
        boolean modelProductionCountryIsNull = false;
        boolean modelHomePageIsEmpty = false;
        boolean modelTagLineIsEmpty = false;
        boolean modelIMDBlinkIsEmpty = false;
        int modelOriginalLanguageVISIBLEGONE = 0;
        int modelHomePageVISIBLEGONE = 0;
        int ViewModelIsCompanyVISIBLEGONE = 0;
        int modelProductionCountryVISIBLEGONE = 0;
        int modelOverviewVISIBLEGONE = 0;
        java.lang.String modelOriginalLanguage = null;
        int modelTagLineVISIBLEGONE = 0;
        int modelIMDBlinkVISIBLEGONE = 0;
        com.mg.movies.api.models.Movie ViewModelModel = null;
        boolean modelTagLineIsNull = false;
        me.tatarka.bindingcollectionadapter2.ItemBinding ViewModelFabMovieInfoListItemBinding = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding ViewModelCompanyInfoListItemBinding = null;

        // 0x1f covers the five stored bits; no value is read at all unless at least one of them is
        // set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Country and IMDb link come from view model getters, not from the model, so only a
            // new view model or a full refresh (0x18) rereads them. A null view model leaves both
            // values null.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.productionCountry
                        modelProductionCountry = ViewModel.getProductionCountry();
                        // read viewModel.IMDBlink
                        modelIMDBlink = ViewModel.getIMDBlink();
                    }


                    // read viewModel.productionCountry == null
                    modelProductionCountryIsNull = (modelProductionCountry) == (null);
                    // read viewModel.IMDBlink == null
                    modelIMDBlinkIsNull = (modelIMDBlink) == (null);
                // Bits above 0x1f exist only in this local copy and record which branch applies.
                // 0x800000 means the country is non-null, so its isEmpty check below runs only in
                // that case.
                if((dirtyFlags & 0x18L) != 0) {
                    if(modelProductionCountryIsNull) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // 0x8000 marks a non-null IMDb link; the isEmpty call further down is guarded by
                // that bit.
                if((dirtyFlags & 0x18L) != 0) {
                    if(modelIMDBlinkIsNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }

            // Mask 0x19 adds the model bit, so a BR._all change on the model rereads these five
            // fields without touching the country and IMDb views.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.model
                        ViewModelModel = ViewModel.model;
                    }
                    // Moves the slot 0 listener to whichever model object the view model holds
                    // now; if the model object is swapped, observation follows it.
                    updateRegistration(0, ViewModelModel);


                    if (ViewModelModel != null) {
                        // read viewModel.model.overview
                        modelOverview = ViewModelModel.overview;
                        // read viewModel.model.releaseDate
                        modelReleaseDate = ViewModelModel.releaseDate;
                        // read viewModel.model.homePage
                        modelHomePage = ViewModelModel.homePage;
                        // read viewModel.model.originalLanguage
                        modelOriginalLanguage = ViewModelModel.originalLanguage;
                        // read viewModel.model.tagLine
                        modelTagLine = ViewModelModel.tagLine;
                    }


                    // read viewModel.model.overview == null
                    modelOverviewIsNull = (modelOverview) == (null);
                    // read viewModel.model.homePage == null
                    modelHomePageIsNull = (modelHomePage) == (null);
                    // read viewModel.model.originalLanguage == null
                    modelOriginalLanguageIsNull = (modelOriginalLanguage) == (null);
                    // read viewModel.model.tagLine == null
                    modelTagLineIsNull = (modelTagLine) == (null);
                // Non-null markers: 0x20000000 for overview, 0x2000 for home page, 0x80000 for
                // language, 0x20 for tag line. Only these bits are tested later, to decide whether
                // isEmpty is called.
                if((dirtyFlags & 0x19L) != 0) {
                    if(modelOverviewIsNull) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(modelHomePageIsNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(modelOriginalLanguageIsNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(modelTagLineIsNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }


            // Mask 0x1a rereads the company list holder, its item binding, its list and its layout
            // manager factory.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.companyInfoList
                        ViewModelCompanyInfoList = ViewModel.companyInfoList;
                    }
                    // Slot 1 follows the current company list holder so that its BR._all changes
                    // reach onChangeViewModelCompanyInfoList.
                    updateRegistration(1, ViewModelCompanyInfoList);


                    if (ViewModelCompanyInfoList != null) {
                        // read viewModel.companyInfoList.itemBinding
                        ViewModelCompanyInfoListItemBinding = ViewModelCompanyInfoList.itemBinding;
                        // read viewModel.companyInfoList.list
                        CompanyInfoListListCompanyList = ViewModelCompanyInfoList.list;
                        // read viewModel.companyInfoList.getLayoutManagerFactory()
                        CompanyInfoListLayoutManagerLayoutManager = ViewModelCompanyInfoList.getLayoutManagerFactory();
                    }


                    // read viewModel.companyInfoList.list.size() == 0, a missing list counting as empty
                    ViewModelIsCompanyEmpty = (CompanyInfoListListCompanyList != null ? CompanyInfoListListCompanyList.size() : 0) == 0;
                    // read viewModel.companyInfoList.list.size() == 0 ? View.GONE : View.VISIBLE
                    ViewModelIsCompanyVISIBLEGONE = ((ViewModelIsCompanyEmpty) ? (View.GONE) : (View.VISIBLE));
                if((dirtyFlags & 0x1aL) != 0) {
                    if(ViewModelIsCompanyEmpty) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            }

            // The FAB list has no visibility logic. When the holder is null, the null item
            // binding, list and factory are still passed on to recycler 1.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.fabMovieInfoList
                        ViewModelFabMovieInfoList = ViewModel.fabMovieInfoList;
                    }
                    // Slot 2 follows the current FAB list holder so that its BR._all changes reach
                    // onChangeViewModelFabMovieInfoList.
                    updateRegistration(2, ViewModelFabMovieInfoList);


                    if (ViewModelFabMovieInfoList != null) {
                        // read viewModel.fabMovieInfoList.list
                        ViewModelFabMovieInfoListList = ViewModelFabMovieInfoList.list;
                        // read viewModel.fabMovieInfoList.itemBinding
                        ViewModelFabMovieInfoListItemBinding = ViewModelFabMovieInfoList.itemBinding;
                        // read viewModel.fabMovieInfoList.getLayoutManagerFactory()
                        FabMovieInfoListLayoutManagerLayoutManager = ViewModelFabMovieInfoList.getLayoutManagerFactory();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x800000L) != 0) {

                // read viewModel.productionCountry.empty
                modelProductionCountryIsEmpty = (modelProductionCountry) != (null)? modelProductionCountry.isEmpty() : false;
        }
        // isEmpty is called only when the non-null marker bit was set. A null string keeps false
        // here, and the merge step that follows turns null into empty.
        if ((dirtyFlags & 0x8000L) != 0) {

                // read viewModel.IMDBlink.empty
                modelIMDBlinkIsEmpty = (modelIMDBlink) != (null)? modelIMDBlink.isEmpty() : false;
        }
        if ((dirtyFlags & 0x2000L) != 0) {

                // read viewModel.model.homePage.empty
                modelHomePageIsEmpty = (modelHomePage) != (null)? modelHomePage.isEmpty() : false;
        }
        if ((dirtyFlags & 0x20L) != 0) {

                // read viewModel.model.tagLine.empty
                modelTagLineIsEmpty = (modelTagLine) != (null)? modelTagLine.isEmpty() : false;
        }
        if ((dirtyFlags & 0x20000000L) != 0) {

                // read viewModel.model.overview.empty
                modelOverviewIsEmpty = (modelOverview) != (null)? modelOverview.isEmpty() : false;
        }
        if ((dirtyFlags & 0x80000L) != 0) {

                // read viewModel.model.originalLanguage.empty
                modelOriginalLanguageIsEmpty = (modelOriginalLanguage) != (null)? modelOriginalLanguage.isEmpty() : false;
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

                // read viewModel.model.tagLine == null ? true : viewModel.model.tagLine.empty
                modelTagLineIsEmpty = modelTagLineIsNull? true : modelTagLineIsEmpty;
                // read viewModel.model.homePage == null ? true : viewModel.model.homePage.empty
                modelHomePageIsEmpty = modelHomePageIsNull? true : modelHomePageIsEmpty;
                // read viewModel.model.originalLanguage == null ? true : viewModel.model.originalLanguage.empty
                modelOriginalLanguageIsEmpty = modelOriginalLanguageIsNull? true : modelOriginalLanguageIsEmpty;
                // read viewModel.model.overview == null ? true : viewModel.model.overview.empty
                modelOverviewIsEmpty = modelOverviewIsNull? true : modelOverviewIsEmpty;
            // After the merge, null and empty both count as empty. Examples: tag line null keeps
            // isEmpty false here, then the merge makes it true, giving GONE; "" gives true, GONE;
            // "Great" gives false, VISIBLE. The same applies to home page, language and overview.
            if((dirtyFlags & 0x19L) != 0) {
                if(modelTagLineIsEmpty) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(modelHomePageIsEmpty) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(modelOriginalLanguageIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(modelOverviewIsEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read viewModel.model.tagLine.empty ? View.GONE : View.VISIBLE
                modelTagLineVISIBLEGONE = ((modelTagLineIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.model.homePage.empty ? View.GONE : View.VISIBLE
                modelHomePageVISIBLEGONE = ((modelHomePageIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.model.originalLanguage.empty ? View.GONE : View.VISIBLE
                modelOriginalLanguageVISIBLEGONE = ((modelOriginalLanguageIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.model.overview.empty ? View.GONE : View.VISIBLE
                modelOverviewVISIBLEGONE = ((modelOverviewIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Same null-or-empty merge for the IMDb link and the country, run only under mask 0x18 to
        // match where their values were read.
        if ((dirtyFlags & 0x18L) != 0) {

                // read viewModel.IMDBlink == null ? true : viewModel.IMDBlink.empty
                modelIMDBlinkIsEmpty = modelIMDBlinkIsNull? true : modelIMDBlinkIsEmpty;
                // read viewModel.productionCountry == null ? true : viewModel.productionCountry.empty
                modelProductionCountryIsEmpty = modelProductionCountryIsNull? true : modelProductionCountryIsEmpty;
            // Example: an IMDb link that is null or "" hides view 6; a non-empty link shows it.
            // Country follows the same rule for view 7.
            if((dirtyFlags & 0x18L) != 0) {
                if(modelIMDBlinkIsEmpty) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(modelProductionCountryIsEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read viewModel.IMDBlink.empty ? View.GONE : View.VISIBLE
                modelIMDBlinkVISIBLEGONE = ((modelIMDBlinkIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.productionCountry.empty ? View.GONE : View.VISIBLE
                modelProductionCountryVISIBLEGONE = ((modelProductionCountryIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // The layout manager comes from the holder's factory and the adapter from its item
            // binding and list; the adapter, item ids and view holder factory arguments are all
            // null.
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView1, FabMovieInfoListLayoutManagerLayoutManager);
            BindingRecyclerViewAdapters.setAdapter(this.mboundView1, ViewModelFabMovieInfoListItemBinding, ViewModelFabMovieInfoListList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The empty check hides the whole company card, while recycler 11 inside it still
            // receives its adapter and list.
            this.mboundView10.setVisibility(ViewModelIsCompanyVISIBLEGONE);
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView11, CompanyInfoListLayoutManagerLayoutManager);
            BindingRecyclerViewAdapters.setAdapter(this.mboundView11, ViewModelCompanyInfoListItemBinding, CompanyInfoListListCompanyList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        // The start drawables are static resources, so they are applied only on a full refresh
        // (0x10) and not when the view model changes.
        if ((dirtyFlags & 0x10L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView2, getDrawableFromResource(mboundView2, R.drawable.tagline));
            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView3, getDrawableFromResource(mboundView3, R.drawable.release_date));
            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView4, getDrawableFromResource(mboundView4, R.drawable.home_page));
            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView5, getDrawableFromResource(mboundView5, R.drawable.language));
            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView6, getDrawableFromResource(mboundView6, R.drawable.imdb));
            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView7, getDrawableFromResource(mboundView7, R.drawable.country));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Tag line and home page each get a visibility and a text. The release date has no
            // visibility rule and is always handed to setDateText, even when null.
            this.mboundView2.setVisibility(modelTagLineVISIBLEGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelTagLine);
            DataBindingAdapters.setDateText(this.mboundView3, modelReleaseDate);
            this.mboundView4.setVisibility(modelHomePageVISIBLEGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelHomePage);
            // The language text goes through the project adapter with the raw value, and
            // visibility comes from that same value being null or empty.
            DataBindingAdapters.setLanguage(this.mboundView5, modelOriginalLanguage);
            this.mboundView5.setVisibility(modelOriginalLanguageVISIBLEGONE);
            // The overview check hides card 8, while its text goes to view 9 inside it; an empty
            // overview therefore hides the whole card.
            this.mboundView8.setVisibility(modelOverviewVISIBLEGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, modelOverview);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Both views are fed by the view model getters read in the 0x18 block, so a BR.model
            // change alone does not refresh them.
            this.mboundView6.setVisibility(modelIMDBlinkVISIBLEGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelIMDBlink);
            this.mboundView7.setVisibility(modelProductionCountryVISIBLEGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelProductionCountry);
        }
    }

    @NonNull
    public static ItemMovieInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMovieInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the item_movie_info layout and builds the
        // binding, attaching the view only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ItemMovieInfoBinding>inflate(inflater, com.mg.movies.R.layout.item_movie_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMovieInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMovieInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent, the view is inflated detached and then passed through bind, which also
        // performs the tag check.
        return bind(inflater.inflate(com.mg.movies.R.layout.item_movie_info, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMovieInfoBinding bind(@NonNull android.view.View view) {
        // Uses the default component; the tag check in the overload below still applies.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMovieInfoBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag shows the view came from the item_movie_info layout; any other tag, or
        // none, throws with the tag text in the message.
        if (!"layout/item_movie_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the child views, clears their tags and schedules the first full
        // binding pass.
        return new ItemMovieInfoBinding(bindingComponent, view);
    }
}

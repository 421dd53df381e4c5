/*
 * Wraps one Movie for the detail screen and derives two side lists from it: colour-coded info
 * chips and the production companies. setModel drives both builders, so the lists reflect a movie
 * only after setModel has run; the constructors install an empty Movie and empty lists. One
 * counter hands out colours across every chip this instance builds.
 */
package com.mg.movies.api.viewmodels;

import com.mg.movies.R;
import com.mg.movies.api.models.Company;
import com.mg.movies.api.models.FABMovieInfo;
import com.mg.movies.api.models.Genre;
import com.mg.movies.api.models.Language;
import com.mg.movies.api.models.Movie;
import com.mg.movies.util.Settings;
import com.mg.surblime.SingleViewModel;
import com.mg.surblime.util.Tools;

import java.util.Collections;
import java.util.Comparator;

public class MovieViewModel extends SingleViewModel<Movie> {
    public FABMovieInfoList fabMovieInfoList;
    public CompanyInfoList companyInfoList;
    /**
     * Position in Tools.PRIMARY_COLORS for the next chip. It is never reset, so a second setModel
     * continues the colour rotation from where the first stopped.
     */
    private int index;

    public MovieViewModel() {
        super();
        model = new Movie();
        fabMovieInfoList = new FABMovieInfoList();
        companyInfoList = new CompanyInfoList();
        index = 0;
    }

    public MovieViewModel(int titleRes) {
        super(titleRes);
        model = new Movie();
        fabMovieInfoList = new FABMovieInfoList();
        companyInfoList = new CompanyInfoList();
        index = 0;
    }

    @Override
    public void setModel(Movie model) {
        // The builders read model, so they run only after the base setModel.
        super.setModel(model);
        setUpFabMovieInfoList();
        setUpCompanyInfoList();
    }

    private FABMovieInfo getRevenue()
    {
        FABMovieInfo info = new FABMovieInfo();
        info.titleId = R.string.revenue;
        info.text = Settings.getNumberString(model.revenue);
        info.backgroundColor = getPrimaryColor();
        return info;
    }

    private FABMovieInfo getBudget()
    {
        FABMovieInfo info = new FABMovieInfo();
        info.titleId = R.string.budget;
        info.text = Settings.getNumberString(model.budget);
        info.backgroundColor = getPrimaryColor();
        return info;
    }

    private FABMovieInfo getRating()
    {
        FABMovieInfo info = new FABMovieInfo();
        // String.valueOf gives the plain decimal: a 7.5 average shows "7.5", and a vote count of
        // 1234 gives the title "1234 votes".
        info.text = String.valueOf(model.voteAverage);
        info.title = model.voteCount + " votes" ;
        info.backgroundColor = getPrimaryColor();
        info.rating = true;
        return info;
    }

    private FABMovieInfo getMovieStatus()
    {
        FABMovieInfo info = new FABMovieInfo();
        info.title = model.status;
        info.iconId = R.drawable.status;
        info.backgroundColor = getPrimaryColor();
        return info;
    }

    private FABMovieInfo getRuntime()
    {
        FABMovieInfo info = new FABMovieInfo();
        // A runtime of 120 shows as "120m"; the unit letter is fixed text, not a string resource.
        info.text = model.runtime + "m";
        info.titleId = R.string.runtime;
        info.backgroundColor = getPrimaryColor();
        return info;
    }

    private void setUpFabMovieInfoList()
    {
        // Fixed chips come first in this order. Then one chip per genre, then one per named
        // language. Each chip takes the next colour in the rotation, so chip order decides the
        // colours. A new model replaces the chips of the old one.
        fabMovieInfoList.list.clear();
        fabMovieInfoList.list.add(getMovieStatus());
        fabMovieInfoList.list.add(getRating());
        fabMovieInfoList.list.add(getRevenue());
        fabMovieInfoList.list.add(getBudget());
        fabMovieInfoList.list.add(getRuntime());

        // Genre chips keep a reference to their Genre so that FABMovieInfo.onClick can open it;
        // model.genres must be non-null.
        for (Genre g : model.genres) {
            FABMovieInfo info = new FABMovieInfo();
            info.backgroundColor = getPrimaryColor();
            info.iconId = g.getIcon();
            info.title = g.name;
            info.genre = g;
            fabMovieInfoList.list.add(info);
        }

        for (Language l : model.languages) {
            // Languages with a null or empty name get no chip and use no colour, so skipping them
            // does not shift the colours of later chips.
            if(l.name != null && !l.name.isEmpty()) {
                FABMovieInfo info = new FABMovieInfo();
                info.backgroundColor = getPrimaryColor();
                info.iconId = R.drawable.language;
                info.title = l.name;
                fabMovieInfoList.list.add(info);
            }
        }
    }

    private void setUpCompanyInfoList()
    {
        // model.companies must not be null. Collections.sort is stable, so companies keep their
        // API order within each logo group. A new model replaces the companies of the old one.
        companyInfoList.list.clear();
        companyInfoList.list.addAll(model.companies);
        // Companies with a logo come first
        Collections.sort(companyInfoList.list, new Comparator<Company>() {
            @Override
            public int compare(Company lhs, Company rhs) {
                // For example, [A without logo, B with logo, C with logo] sorts to [B, C, A]; an
                // empty logo string counts as no logo.
                boolean lhsHasLogo = lhs.logo != null && !lhs.logo.isEmpty();
                boolean rhsHasLogo = rhs.logo != null && !rhs.logo.isEmpty();
                if(lhsHasLogo == rhsHasLogo)
                return 0;
                else if(lhsHasLogo)
                return -1;
                else
                return 1;
            }
        });
    }

    private int getPrimaryColor()
    {
        // Picks colours round-robin: with a four-entry array, the sixth call (index 5) returns
        // entry 5 % 4 = 1. Each call advances index by one.
        return Tools.PRIMARY_COLORS[index++ % Tools.PRIMARY_COLORS.length];
    }

    public String getIMDBlink()
    {
        // Concatenates a fixed title path with model.imdbID.
        return "http://www.imdb.com/title/" + model.imdbID;
    }

    public String getProductionCountry()
    {
        // Only the first country is shown; a null or empty list yields "---".
        if(model.countries == null || model.countries.isEmpty())
            return "---";
        else
            return model.countries.get(0).name;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_movie_info;
    }
}

/*
 * Feeds one Gson-parsed movie into MovieViewModel and checks the chip list and the company list it
 * derives. Feeding the same movie again leaves both sizes unchanged, so the lists are rebuilt
 * rather than appended to. The production country and IMDb link are read from the same model, and
 * adding a country to the movie afterwards changes getProductionCountry without another setModel
 * call.
 */
package com.mg.movies.api.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.mg.movies.R;
import com.mg.movies.api.models.Country;
import com.mg.movies.api.models.FABMovieInfo;
import com.mg.movies.api.models.Movie;
import com.mg.surblime.util.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

/** The details' Info tab model: its chips, colours, company order, production country and IMDb link. */
@RunWith(RobolectricTestRunner.class)
public class MovieViewModelTest {

    @Test
    public void chipsCompaniesAndLinksFollowTheMovie() {
        Movie movie = new Gson().fromJson("{status: 'Released', vote_average: 7.5, vote_count: 1320,"
            + " revenue: 2500000, budget: 1999, runtime: 118, imdb_id: 'tt42',"
            + " genres: [{id: 18, name: 'Drama'}, {id: 35, name: 'Comedy'}],"
            + " spoken_languages: [{name: 'English'}, {name: ''}, {}, {name: 'Latin'}],"
            + " production_companies: [{name: 'A'}, {name: 'B', logo_path: '/b.png'}, {name: 'C', logo_path: ''},"
            + " {name: 'D', logo_path: '/d.png'}]}", Movie.class);
        MovieViewModel viewModel = new MovieViewModel();
        viewModel.setModel(movie);

        List<FABMovieInfo> chips = viewModel.fabMovieInfoList.list;
        // Nine chips: status, rating, revenue, budget, runtime, two genres and two languages; the
        // blank and the missing spoken-language names are dropped.
        assertEquals(9, chips.size());
        assertEquals("Released", chips.get(0).title);
        assertTrue(chips.get(1).rating);
        // Amounts are shortened by truncation, not rounding: 2500000 shows as 2M and 1999 as 1K,
        // and runtime 118 as 118m; status and the genre and language chips carry no text.
        assertEquals("[null, 7.5, 2M, 1K, 118m, null, null, null, null]",
            chips.stream().map(c -> c.text).collect(Collectors.toList()).toString());
        assertEquals(R.string.revenue, chips.get(2).titleId);
        assertEquals(R.string.runtime, chips.get(4).titleId);
        assertEquals("Drama", chips.get(5).genre.name);
        assertEquals(R.drawable.genre_comedy, chips.get(6).iconId);
        // Revenue, budget and runtime chips take their titles from string resource ids, hence the
        // nulls here; the rating chip's title is the vote count.
        assertEquals("[Released, 1320 votes, null, null, null, Drama, Comedy, English, Latin]",
            chips.stream().map(c -> c.title).collect(Collectors.toList()).toString());
        assertEquals(R.drawable.language, chips.get(8).iconId);
        // Background colours cycle through the first five primary colours by position, so chip 5
        // repeats chip 0's colour.
        for (int i = 0; i < chips.size(); i++) {
            assertEquals(Tools.PRIMARY_COLORS[i % 5], chips.get(i).backgroundColor);
        }

        // Companies with a non-empty logo path come first, each group keeping input order: B and
        // D, then A (no logo) and C (empty logo).
        assertEquals("[B, D, A, C]", viewModel.companyInfoList.list.stream().map(c -> c.name)
            .collect(Collectors.toList()).toString());
        viewModel.setModel(movie);
        assertEquals(9, viewModel.fabMovieInfoList.list.size());
        assertEquals(4, viewModel.companyInfoList.list.size());
        // With no production countries, the placeholder --- is returned.
        assertEquals("---", viewModel.getProductionCountry());
        assertEquals("http://www.imdb.com/title/tt42", viewModel.getIMDBlink());
        Country country = new Country();
        country.name = "Ireland";
        // The country list is read on each call, so the added country shows immediately.
        movie.countries.add(country);
        assertEquals("Ireland", viewModel.getProductionCountry());
    }
}

package com.cz.RDTV.Model.M3U;

import com.cz.RDTV.Model.MDFilmCategory;
import com.cz.RDTV.Model.MDMovies;

import java.util.ArrayList;

/**
 * One movie group of a general (M3U) playlist: its category and its movies.
 */
public class CombineModel_Movies {
    private final MDFilmCategory mdFilmCategory;
    private final ArrayList<MDMovies> moviesList;

    public CombineModel_Movies(MDFilmCategory mdFilmCategory, ArrayList<MDMovies> moviesList) {
        this.mdFilmCategory = mdFilmCategory;
        // The list is stored by reference, so later changes to it show through getMoviesList.
        this.moviesList = moviesList;
    }

    public MDFilmCategory getMdFilmCategory() {
        return mdFilmCategory;
    }

    public ArrayList<MDMovies> getMoviesList() {
        return moviesList;
    }
}

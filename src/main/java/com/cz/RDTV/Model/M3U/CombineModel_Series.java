package com.cz.RDTV.Model.M3U;

import com.cz.RDTV.Model.MDFilmCategory;
import com.cz.RDTV.Model.MDSeries;

import java.util.ArrayList;

/**
 * One series group of a general (M3U) playlist: its category and its series.
 */
public class CombineModel_Series {
    private final MDFilmCategory mdFilmCategory;
    private final ArrayList<MDSeries> seriesList;

    public CombineModel_Series(MDFilmCategory mdFilmCategory, ArrayList<MDSeries> seriesList) {
        this.mdFilmCategory = mdFilmCategory;
        // The list is stored by reference, so later changes to it show through getSeriesList.
        this.seriesList = seriesList;
    }

    public MDFilmCategory getMdFilmCategory() {
        return mdFilmCategory;
    }

    public ArrayList<MDSeries> getSeriesList() {
        return seriesList;
    }
}

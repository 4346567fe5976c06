package com.cz.RDTV.Model.M3U;

import com.cz.RDTV.Model.MDLIveTv;
import com.cz.RDTV.Model.MDLiveCategory;

import java.util.ArrayList;

/**
 * One live group of a general (M3U) playlist: its category and its channels.
 */
public class CombineModel_Live {
    private final MDLiveCategory mdLiveCategory;
    private final ArrayList<MDLIveTv> mdlIveTv;

    public CombineModel_Live(MDLiveCategory mdLiveCategory, ArrayList<MDLIveTv> mdlIveTv) {
        this.mdLiveCategory = mdLiveCategory;
        // The list is stored by reference, so later changes to it show through getMdlIveTv.
        this.mdlIveTv = mdlIveTv;
    }

    public MDLiveCategory getMdLiveCategory() {
        return mdLiveCategory;
    }

    public ArrayList<MDLIveTv> getMdlIveTv() {
        return mdlIveTv;
    }
}

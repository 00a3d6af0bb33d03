/*
 * Holds a search result as two lists, games and gift packages, through plain getters and setters;
 * neither list is initialised, so each stays null until it is set.
 */
package com.galtavex.box.data.model;

import com.galtavex.box.data.download.DlApk;

import java.util.List;

public class SearchResultResp {
    private List<DlApk> games;
    private List<Giftpackage> giftpackages;

    public List<DlApk> getGames() {
        return games;
    }

    public void setGames(List<DlApk> games) {
        this.games = games;
    }

    public List<Giftpackage> getGiftpackages() {
        return giftpackages;
    }

    public void setGiftpackages(List<Giftpackage> giftpackages) {
        this.giftpackages = giftpackages;
    }
}

/*
 * Response wrapper pairing a count with the list of games read from the games key as DlApk
 * objects. count is stored as sent, so nothing makes it equal the list size. toString prints both
 * values.
 */
package com.galtavex.box.data.model;

import com.google.gson.annotations.SerializedName;
import com.galtavex.box.data.download.DlApk;

import java.util.List;

/**
 * 正在使用的APK
 */

public class PlayingApkWrap {

    @SerializedName(value = "count")
    private int count;

    @SerializedName(value = "games")
    private List<DlApk> playingGames;


    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DlApk> getPlayingGames() {
        return playingGames;
    }

    public void setPlayingGames(List<DlApk> playingGames) {
        this.playingGames = playingGames;
    }

    @Override
    public String toString() {
        return "PlayingApkWrap{" +
                "count=" + count +
                ", playingGames=" + playingGames +
                '}';
    }
}

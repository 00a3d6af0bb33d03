/*
 * Plain response holder for a game's detail data with no logic. It holds the game itself as a
 * DlApk, its activity list, a list of liked games as DlApk entries, and news items. A list that
 * was never set stays null rather than empty.
 */
package com.galtavex.box.data.model;

import com.galtavex.box.data.download.DlApk;

import java.util.List;

/**
 * 游戏详细信息
 */
public class GameDetailResp {

    private DlApk game;

    /**
     * 活动信息
     */
    private List<ActivityInfo> activitys;

    /**
     * 猜你喜欢
     */
    private List<DlApk> likes;

    private List<GameNews> news;

    public DlApk getGame() {
        return game;
    }

    public void setGame(DlApk game) {
        this.game = game;
    }

    public List<ActivityInfo> getActivitys() {
        return activitys;
    }

    public void setActivitys(List<ActivityInfo> activitys) {
        this.activitys = activitys;
    }

    public List<DlApk> getLikes() {
        return likes;
    }

    public void setLikes(List<DlApk> likes) {
        this.likes = likes;
    }

    public List<GameNews> getNews() {
        return news;
    }

    public void setNews(List<GameNews> news) {
        this.news = news;
    }
}

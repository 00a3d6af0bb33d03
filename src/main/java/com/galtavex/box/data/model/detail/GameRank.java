package com.galtavex.box.data.model.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of a game's role ranking. index (1-based place) is not from the server; GameRankViewModel
 * numbers the rows in server order.
 */
public class GameRank {

    @Expose
    private String nickname;

    @SerializedName(value = "role_name")
    private String roleName;

    @SerializedName(value = "server_name")
    private String serverName;

    @Expose
    private String level;

    private transient int index;

    public String getNickname() {
        return nickname;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServerName() {
        return serverName;
    }

    public String getLevel() {
        return level;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}

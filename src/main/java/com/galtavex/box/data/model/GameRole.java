package com.galtavex.box.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One of the user's roles in a game (PlayingGame.game_role). Roles with an empty roleId get no row.
 */
public class GameRole {

    @SerializedName(value = "role_id")
    private String roleId;

    @SerializedName(value = "role_name")
    private String roleName;

    @SerializedName(value = "server_name")
    private String serverName;

    /**
     * Shown as text, so it is kept as the server's string.
     */
    @Expose
    private String level;

    /**
     * The role's place in the box ranking; 100 and above show as "99+".
     */
    @SerializedName(value = "kw_rank")
    private int kwRank;

    public String getRoleId() {
        return roleId;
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

    public int getKwRank() {
        return kwRank;
    }
}

/*
 * Observable model of one gift package as read from JSON. Snake_case keys map through
 * @SerializedName onto camelCase fields, and the remaining fields use their own names. Every
 * setter stores its value and then fires the matching BR id through one shared, lazily created
 * registry, so a bound layout re-reads only that property. The owning game can arrive nested as a
 * DlApk or flat through gameId, gameName and gameIcon. The four times are boxed Long, so a missing
 * timestamp stays null rather than 0.
 */
package com.galtavex.box.data.model;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.galtavex.box.BR;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galtavex.box.data.download.DlApk;

public class Giftpackage implements Observable {

    /**
     * Nested game record. The flat gameId, gameName and gameIcon fields are read separately, and
     * nothing in this class keeps the two forms in step.
     */
    @Expose
    private DlApk game;

    /**
     * 激活码
     */
    @Expose
    private String code;

    /**
     * 激活码数量
     */
    @SerializedName(value = "code_num")
    private int codeNum;

    /**
     * 激活码内容
     */
    @Expose
    private String content;

    /**
     * 创建账号
     */
    @SerializedName(value = "create_account")
    private int createAccount;

    /**
     * 创建时间
     */
    @SerializedName(value = "create_time")
    private Long createTime;

    /**
     * 结束时间
     */
    @SerializedName(value = "end_time")
    private Long endTime;

    /**
     * 游戏ID
     */
    @SerializedName(value = "game_id")
    private int gameId;

    /**
     * 游戏名称
     */
    @SerializedName(value = "game_name")
    private String gameName;

    /**
     * 礼包类型ID
     */
    @SerializedName(value = "giftpackage_type_id")
    private int giftpackageTypeId;

    /**
     * 礼包类型名字
     */
    @SerializedName(value = "giftpackage_type_name")
    private String giftpackageTypeName;

    /**
     * 礼包ID
     */
    @Expose
    private int id;

    /**
     * 是否多用户使用
     */
    @SerializedName(value = "is_multiple_use")
    private int isMultipleUse;

    /**
     * 礼包名称
     */
    @Expose
    private String name;

    /**
     * 注意事项
     */
    @Expose
    private String precautions;

    /**
     * 领取数量
     */
    @SerializedName(value = "receive_code_num")
    private int receiveCodeNum;

    /**
     * 备注
     */
    @Expose
    private String remark;

    /**
     * 起始时间
     */
    @SerializedName(value = "start_time")
    private Long startTime;

    /**
     * 状态
     */
    @Expose
    private int status;

    /**
     * 更新时间
     */
    @SerializedName(value = "update_time")
    private Long updateTime;

    /**
     * 使用方式
     */
    @SerializedName(value = "way_of_use")
    private String wayOfUse;


    @Bindable
    public DlApk getGame() {
        return game;
    }

    public void setGame(DlApk game) {
        this.game = game;
        notifyChange(BR.game);
    }

    @Bindable
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
        notifyChange(BR.code);
    }

    /**
     * There is no remaining-count getter. A remaining figure has to be derived from codeNum minus
     * receiveCodeNum, e.g. 100 - 37 = 63.
     */
    @Bindable
    public int getCodeNum() {
        return codeNum;
    }

    public void setCodeNum(int codeNum) {
        this.codeNum = codeNum;
        notifyChange(BR.codeNum);
    }

    @Bindable
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        notifyChange(BR.content);
    }

    @Bindable
    public int getCreateAccount() {
        return createAccount;
    }

    public void setCreateAccount(int createAccount) {
        this.createAccount = createAccount;
        notifyChange(BR.createAccount);
    }

    /**
     * Boxed Long, like endTime, startTime and updateTime, so an absent key leaves null instead of
     * 0. Code that unboxes the value must check for null first.
     */
    @Bindable
    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
        notifyChange(BR.createTime);
    }

    @Bindable
    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
        notifyChange(BR.endTime);
    }

    @Bindable
    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
        notifyChange(BR.gameId);
    }

    @Bindable
    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
        notifyChange(BR.gameName);
    }

    /**
     * Read from the same giftpackage_type_id key used by GiftType, so a package read on its own
     * still carries its type id and name.
     */
    @Bindable
    public int getGiftpackageTypeId() {
        return giftpackageTypeId;
    }

    public void setGiftpackageTypeId(int giftpackageTypeId) {
        this.giftpackageTypeId = giftpackageTypeId;
        notifyChange(BR.giftpackageTypeId);
    }

    @Bindable
    public String getGiftpackageTypeName() {
        return giftpackageTypeName;
    }

    public void setGiftpackageTypeName(String giftpackageTypeName) {
        this.giftpackageTypeName = giftpackageTypeName;
        notifyChange(BR.giftpackageTypeName);
    }

    @Bindable
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
        notifyChange(BR.id);
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyChange(BR.name);
    }

    @Bindable
    public String getPrecautions() {
        return precautions;
    }

    public void setPrecautions(String precautions) {
        this.precautions = precautions;
        notifyChange(BR.precautions);
    }

    @Bindable
    public int getReceiveCodeNum() {
        return receiveCodeNum;
    }

    public void setReceiveCodeNum(int receiveCodeNum) {
        this.receiveCodeNum = receiveCodeNum;
        notifyChange(BR.receiveCodeNum);
    }

    @Bindable
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
        notifyChange(BR.remark);
    }

    @Bindable
    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
        notifyChange(BR.startTime);
    }

    /**
     * An int status code stored as sent. This class assigns no meaning to its values.
     */
    @Bindable
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        notifyChange(BR.status);
    }

    @Bindable
    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
        notifyChange(BR.updateTime);
    }

    @Bindable
    public String getWayOfUse() {
        return wayOfUse;
    }

    public void setWayOfUse(String wayOfUse) {
        this.wayOfUse = wayOfUse;
        notifyChange(BR.wayOfUse);
    }


    /**
     * Transient, so serialization skips it. It is recreated when null by notifyChange and
     * addOnPropertyChangedCallback, which covers instances made without this initializer running.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();


    /**
     * Shared by every setter. It is synchronized on this object, like the add and remove methods,
     * so lazy creation and callback changes never interleave with a notification.
     */
    private synchronized void notifyChange(int propertyId) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.notifyChange(this, propertyId);
    }

    @Override
    public synchronized void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(callback);
    }

    /**
     * When no registry exists there are no callbacks to drop, so removal is skipped instead of
     * creating one.
     */
    @Override
    public synchronized void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }
    }

    /**
     * These accessors sit after the registry code but follow the same store-then-notify pattern,
     * firing BR.gameIcon.
     */
    @Bindable
    public String getGameIcon() {
        return gameIcon;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
        notifyChange(BR.gameIcon);
    }

    /**
     * Filled from the flat game_icon key. Nothing here copies it from the nested game.
     */
    @SerializedName(value = "game_icon")
    private String gameIcon;


    /**
     * isMultipleUse is an int rather than a boolean, so a numeric JSON flag reads directly. The
     * getter keeps the field's name, so its generated binding id is BR.isMultipleUse.
     */
    @Bindable
    public int getIsMultipleUse() {
        return isMultipleUse;
    }

    public void setIsMultipleUse(int isMultipleUse) {
        this.isMultipleUse = isMultipleUse;
        notifyChange(BR.isMultipleUse);
    }

}

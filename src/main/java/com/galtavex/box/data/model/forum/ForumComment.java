/*
 * Models a forum comment with its text, images, device details, like and score counts, author,
 * game, block and nested replies, populated by Gson and bound to views through Android data
 * binding. Every setter assigns its field and then raises the matching BR id on a shared
 * PropertyChangeRegistry. Replacing a nested ForumBlock, UserInfo, Apk or SubComment notifies
 * listeners, but changes made inside those objects do not travel up through this one. For Parcel
 * transfer, writeToParcel and the Parcel constructor share one field order, and the nested objects
 * ride along as Parcelables or typed lists.
 */
package com.galtavex.box.data.model.forum;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.galtavex.box.BR;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galtavex.box.data.model.Apk;
import com.galtavex.box.data.model.UserInfo;

import java.util.List;

public class ForumComment implements Parcelable, Observable {

    @SerializedName(value = "comment_num")
    private int commentNum;
    @SerializedName(value = "reply_id")
    private int replyId;
    @SerializedName(value = "comment_block")
    private ForumBlock commentBlock;
    @Expose
    private String content;
    @SerializedName(value = "create_time")
    private Long createTime;
    @Expose
    private int fabulous;
    @SerializedName(value = "fabulous_num")
    private int fabulousNum;
    @Expose
    private int id;
    @Expose
    private List<String> images;
    @SerializedName(value = "phone_model")
    private String phoneModel;
    /**
     * The JSON key reward_integral fills rewardCoin, so a search for either name alone will miss
     * the other.
     */
    @SerializedName(value = "reward_integral")
    private int rewardCoin;
    @Expose
    private int score;
    /**
     * sub_comment holds full SubComment objects, while sub_comment_ids is kept as a single String
     * and is not parsed into a list here.
     */
    @SerializedName(value = "sub_comment")
    private List<SubComment> subComment;
    @SerializedName(value = "sub_comment_ids")
    private String subCommentIds;
    @SerializedName(value = "system_version")
    private String systemVersion;
    @Expose
    private UserInfo user;
    @Expose
    private Apk game;
    /**
     * reply_comment is a single SubComment, separate from the subComment list. replyId is a plain
     * int that stays 0 when its key is absent.
     */
    @SerializedName(value = "reply_comment")
    private SubComment replyComment;

    @Bindable
    public int getReplyId() {
        return replyId;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
        notifyChange(BR.replyId);
    }

    @Bindable
    public SubComment getReplyComment() {
        return replyComment;
    }

    public void setReplyComment(SubComment replyComment) {
        this.replyComment = replyComment;
        notifyChange(BR.replyComment);
    }

    @Bindable
    public ForumBlock getCommentBlock() {
        return this.commentBlock;
    }

    public void setCommentBlock(ForumBlock forumBlock) {
        this.commentBlock = forumBlock;
        notifyChange(BR.commentBlock);
    }

    @Bindable
    public Apk getGame() {
        return this.game;
    }

    public void setGame(Apk apk) {
        this.game = apk;
        notifyChange(BR.game);
    }

    @Bindable
    public int getCommentNum() {
        return this.commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
        notifyChange(BR.commentNum);
    }

    @Bindable
    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
        notifyChange(BR.content);
    }

    @Bindable
    public Long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
        notifyChange(BR.createTime);
    }

    @Bindable
    public int getFabulous() {
        return this.fabulous;
    }

    public void setFabulous(int fabulous) {
        this.fabulous = fabulous;
        notifyChange(BR.fabulous);
    }

    @Bindable
    public int getFabulousNum() {
        return this.fabulousNum;
    }

    public void setFabulousNum(int fabulousNum) {
        this.fabulousNum = fabulousNum;
        notifyChange(BR.fabulousNum);
    }

    @Bindable
    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
        notifyChange(BR.id);
    }

    @Bindable
    public List<String> getImages() {
        return this.images;
    }

    public void setImages(List<String> images) {
        this.images = images;
        notifyChange(BR.images);
    }

    @Bindable
    public String getPhoneModel() {
        return this.phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
        notifyChange(BR.phoneModel);
    }

    @Bindable
    public int getRewardCoin() {
        return rewardCoin;
    }

    public void setRewardCoin(int rewardCoin) {
        this.rewardCoin = rewardCoin;
        notifyChange(BR.rewardCoin);
    }

    @Bindable
    public int getScore() {
        return this.score;
    }

    public void setScore(int score) {
        this.score = score;
        notifyChange(BR.score);
    }

    @Bindable
    public List<SubComment> getSubComment() {
        return this.subComment;
    }

    public void setSubComment(List<SubComment> subComment) {
        this.subComment = subComment;
        notifyChange(BR.subComment);
    }

    @Bindable
    public String getSubCommentIds() {
        return this.subCommentIds;
    }

    public void setSubCommentIds(String subCommentIds) {
        this.subCommentIds = subCommentIds;
        notifyChange(BR.subCommentIds);
    }

    @Bindable
    public String getSystemVersion() {
        return this.systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
        notifyChange(BR.systemVersion);
    }

    @Bindable
    public UserInfo getUser() {
        return this.user;
    }

    public void setUser(UserInfo userInfo) {
        this.user = userInfo;
        notifyChange(BR.user);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the wire format: the Parcel constructor reads commentNum first and
     * replyComment last. createTime uses writeValue so that null survives. The list writers record
     * a null list so that it is rebuilt as null.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.commentNum);
        parcel.writeString(this.content);
        parcel.writeValue(this.createTime);
        parcel.writeInt(this.fabulous);
        parcel.writeInt(this.fabulousNum);
        parcel.writeInt(this.id);
        parcel.writeStringList(this.images);
        parcel.writeString(this.phoneModel);
        parcel.writeInt(this.rewardCoin);
        parcel.writeInt(this.score);
        // writeTypedList stores each SubComment through its own writeToParcel without a class
        // name, so the reader must supply SubComment.CREATOR.
        parcel.writeTypedList(this.subComment);
        parcel.writeString(this.subCommentIds);
        parcel.writeString(this.systemVersion);
        // user, game, commentBlock and replyComment may be null. writeParcelable records the null,
        // and readParcelable returns null for it.
        parcel.writeParcelable(this.user, flags);
        parcel.writeParcelable(this.game, flags);
        parcel.writeParcelable(this.commentBlock, flags);
        // replyId sits between commentBlock and replyComment, so the reader must take it at the
        // same point.
        parcel.writeInt(this.replyId);
        parcel.writeParcelable(this.replyComment, flags);
    }

    public ForumComment() {
        this.propertyChangeRegistry = new PropertyChangeRegistry();
    }

    /**
     * Each read matches one write above in position and kind. For example, the third read pulls
     * createTime with readValue because it was written with writeValue; a readLong there would
     * misread the tagged value and shift every later field.
     */
    protected ForumComment(Parcel parcel) {
        this.propertyChangeRegistry = new PropertyChangeRegistry();
        this.commentNum = parcel.readInt();
        this.content = parcel.readString();
        this.createTime = (Long) parcel.readValue(Long.class.getClassLoader());
        this.fabulous = parcel.readInt();
        this.fabulousNum = parcel.readInt();
        this.id = parcel.readInt();
        // createStringArrayList returns null when writeStringList was given null, and a new
        // ArrayList otherwise.
        this.images = parcel.createStringArrayList();
        this.phoneModel = parcel.readString();
        this.rewardCoin = parcel.readInt();
        this.score = parcel.readInt();
        this.subComment = parcel.createTypedArrayList(SubComment.CREATOR);
        this.subCommentIds = parcel.readString();
        this.systemVersion = parcel.readString();
        // The class loader of each expected type is passed so that the app's own Parcelable
        // classes resolve when read back.
        this.user = parcel.readParcelable(UserInfo.class.getClassLoader());
        this.game = parcel.readParcelable(Apk.class.getClassLoader());
        this.commentBlock = parcel.readParcelable(ForumBlock.class.getClassLoader());
        this.replyId = parcel.readInt();
        this.replyComment = parcel.readParcelable(SubComment.class.getClassLoader());
    }

    /**
     * Android uses this static CREATOR to rebuild ForumComment objects, and arrays of them, from a
     * Parcel.
     */
    public static final Creator<ForumComment> CREATOR = new Creator<ForumComment>() {
        public ForumComment createFromParcel(Parcel parcel) {
            return new ForumComment(parcel);
        }

        public ForumComment[] newArray(int size) {
            return new ForumComment[size];
        }
    };

    /**
     * transient excludes this from Gson, and the methods below rebuild it lazily whenever it is
     * null.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry;

    /**
     * Holds this object's lock while callbacks run, matching the lock used when callbacks are
     * added or removed.
     */
    private synchronized void notifyChange(int propertyId) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.notifyChange(this, propertyId);
    }

    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(callback);
    }

    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }
    }
}

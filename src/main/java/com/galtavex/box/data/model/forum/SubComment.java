/*
 * Holds one reply's ids, content and author nickname as read by Gson, and moves it through a
 * Parcel. It is not Observable, so its setters change fields without notifying any view.
 * ForumComment holds these both as a typed list and as a single replyComment. writeToParcel and
 * the Parcel constructor share the field order commentId, content, id, userId, userNickname.
 */
package com.galtavex.box.data.model.forum;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubComment implements Parcelable {

    @SerializedName(value = "comment_id")
    private Long commentId;
    @Expose
    private String content;
    @Expose
    private Long id;
    @SerializedName(value = "user_id")
    private Long userId;
    @SerializedName(value = "user_nickname")
    private String userNickname;

    public Long getCommentId() {
        return this.commentId;
    }

    public void setCommentId(Long commentId) {
        this.commentId = commentId;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserNickname() {
        return this.userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * All three Long fields use writeValue, so a missing commentId, id or userId comes back as
     * null rather than 0.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(this.commentId);
        parcel.writeString(this.content);
        parcel.writeValue(this.id);
        parcel.writeValue(this.userId);
        parcel.writeString(this.userNickname);
    }

    /**
     * The empty constructor gives Gson a way to create instances before it fills in the fields.
     */
    public SubComment() {
    }

    protected SubComment(Parcel parcel) {
        this.commentId = (Long) parcel.readValue(Long.class.getClassLoader());
        this.content = parcel.readString();
        this.id = (Long) parcel.readValue(Long.class.getClassLoader());
        this.userId = (Long) parcel.readValue(Long.class.getClassLoader());
        this.userNickname = parcel.readString();
    }

    public static final Creator<SubComment> CREATOR = new Creator<SubComment>() {
        public SubComment createFromParcel(Parcel parcel) {
            return new SubComment(parcel);
        }

        public SubComment[] newArray(int size) {
            return new SubComment[size];
        }
    };
}

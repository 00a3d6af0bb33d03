/*
 * An event that carries the id of a comment and the kind of change made to it: support, cancelled
 * support or addition, for either a comment or a reply.
 */
package com.galtavex.box.event;

public final class OnCommentChangeEvent {

    CHANGE_TYPE changeType;
    private int commentId;

    public OnCommentChangeEvent(int commentId, CHANGE_TYPE type) {
        this.changeType = type;
        this.commentId = commentId;
    }

    public final int getCommentId() {
        return commentId;
    }

    public final CHANGE_TYPE getChangeType() {
        return changeType;
    }

    public enum CHANGE_TYPE {

        commentSupport,
        commentCancelSupport,
        commentAdd,
        replySupport,
        replyCancelSupport,
        replyAdd
    }

}

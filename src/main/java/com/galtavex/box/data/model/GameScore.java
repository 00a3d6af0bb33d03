/*
 * Observable score model: the JSON key final_score maps onto finalScore, alongside a list of Star
 * entries and two boolean display flags. Each setter stores its value and then fires its own BR id
 * through one lazily created registry, so bound views refresh only the property that changed.
 */
package com.galtavex.box.data.model;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.galtavex.box.BR;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameScore implements Observable {

    /**
     * 分数
     */
    @SerializedName(value = "final_score")
    private Double finalScore ;

    /**
     * finalScore is a boxed Double, so a response without final_score leaves it null instead of
     * 0.0. Anything that unboxes it has to handle null first.
     */
    @Bindable
    public Double getFinalScore() {
        return finalScore;
    }

    public void setFinalScore(Double finalScore) {
        this.finalScore = finalScore;
        notifyChange(BR.finalScore);
    }

    private List<Star> stars;

    @Bindable
    public List<Star> getStars() {
        return stars;
    }

    public void setStars(List<Star> stars) {
        this.stars = stars;
        notifyChange(BR.stars);
    }

    /**
     * A plain boolean with no JSON name mapping. It defaults to false until setHotPattern is
     * called, which also fires BR.hotPattern.
     */
    private boolean hotPattern;

    @Bindable
    public boolean isHotPattern() {
        return hotPattern;
    }

    public void setHotPattern(boolean hotPattern) {
        this.hotPattern = hotPattern;
        notifyChange(BR.hotPattern);
    }


    /**
     * Transient, so it is left out of serialization. notifyChange or addOnPropertyChangedCallback
     * rebuilds it whenever it is null.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();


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

    @Override
    public synchronized void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }
    }



    /**
     * A boolean like hotPattern, false until set. Its setter fires BR.showCommentTitle through the
     * same registry as the other properties.
     */
    private boolean showCommentTitle;

    @Bindable
    public boolean isShowCommentTitle() {
        return showCommentTitle;
    }

    public void setShowCommentTitle(boolean showCommentTitle) {
        this.showCommentTitle = showCommentTitle;
        notifyChange(BR.showCommentTitle);
    }


}

/*
 * Observable record of one rebate entry: recharge amount, creation time, progress text, game name
 * and id. Its snake_case field names pass into the generated binding ids, such as
 * BR.recharge_money and BR.game_name. Every setter stores its value and then fires that id through
 * a lazily created registry, so a bound row redraws only the changed property.
 */
package com.galtavex.box.data.model;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.galtavex.box.BR;

public class MyRebate implements Observable {

    /**
     * 充值金额
     */
    private float recharge_money;


    /**
     * recharge_money is a float, so a sent amount such as 0.1 is stored only approximately, about
     * 0.1000000015.
     */
    @Bindable
    public float getRecharge_money() {
        return recharge_money;
    }

    public void setRecharge_money(float recharge_money) {
        this.recharge_money = recharge_money;
        notifyChange(BR.recharge_money);
    }

    /**
     * 创建时间
     */
    private long create_time;

    /**
     * create_time is a primitive long, unlike the boxed times in Giftpackage, so a missing value
     * reads as 0 rather than null. This setter sits before its getter but pairs with it as usual.
     */
    public void setCreate_time(long create_time) {
        this.create_time = create_time;
        notifyChange(BR.create_time);
    }

    @Bindable
    public long getCreate_time() {
        return create_time;
    }

    /**
     * 进度
     */
    private String progress;

    @Bindable
    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
        notifyChange(BR.progress);
    }


    /**
     * 游戏名称
     */

    private String game_name;

    @Bindable
    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
        notifyChange(BR.game_name);
    }

    private int id;

    @Bindable
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
        notifyChange(BR.id);
    }

    /**
     * Transient and recreated when null by notifyChange and addOnPropertyChangedCallback. Both
     * share the object's lock with removal.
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

}

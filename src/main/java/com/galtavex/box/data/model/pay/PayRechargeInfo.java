/*
 * Holds the recharge choices and a rate object, decoded by Gson from the recharge_option and rate
 * keys. Each RechargeType carries coin, money and discount from JSON plus a select flag that has
 * no SerializedName. Neither type is Parcelable.
 */
package com.galtavex.box.data.model.pay;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayRechargeInfo {

    /**
     * Null when the key is missing; Gson does not substitute an empty list.
     */
    @SerializedName("recharge_option")
    private List<RechargeType> rechargeOption;
    @SerializedName("rate")
    private RmbKwCoinRate rmbKwCoinRate;

    public List<RechargeType> getRechargeOption() {
        return rechargeOption;
    }

    public void setRechargeOption(List<RechargeType> rechargeOption) {
        this.rechargeOption = rechargeOption;
    }

    public RmbKwCoinRate getRmbKwCoinRate() {
        return rmbKwCoinRate;
    }

    public void setRmbKwCoinRate(RmbKwCoinRate rmbKwCoinRate) {
        this.rmbKwCoinRate = rmbKwCoinRate;
    }

    public static class RechargeType {
        @SerializedName("coin")
        private int coin;
        @SerializedName("money")
        private long money;
        /**
         * Only a getter exists, so after decoding, discount can only come from the JSON.
         */
        @SerializedName("discount")
        private float discount;

        /**
         * Not annotated, so Gson sets it only if the JSON has a key literally named select.
         * Otherwise it starts false, and only setSelect changes it.
         */
        private boolean select;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public long getMoney() {
            return money;
        }

        public void setMoney(long money) {
            this.money = money;
        }

        public float getDiscount() {
            return discount;
        }
    }
}

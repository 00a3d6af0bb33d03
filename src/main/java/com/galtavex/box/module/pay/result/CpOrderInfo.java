package com.galtavex.box.module.pay.result;

import com.peldevia.common.util.FormatUtils;

/**
 * The CP (game) side of an order: what is bought and the game's own order number, if the
 * recharge was started for a game order ("cp_order_id"). A box recharge has no game order, so
 * the game's order number and notify data stay null.
 */
public final class CpOrderInfo {

    private final String subject;
    private final String cpOrderNo;
    private final String cpNotifyUrl = null;
    private final String cpNotifyInfo = null;

    /**
     * @param rechargeMoney the amount in cents
     * @param cpOrderNo     the game's order number, or null
     */
    public CpOrderInfo(long rechargeMoney, String cpOrderNo) {
        this.subject = "充值" + FormatUtils.formatCents(rechargeMoney) + "元";
        this.cpOrderNo = cpOrderNo;
    }

    public String getSubject() {
        return subject;
    }

    public String getCpOrderNo() {
        return cpOrderNo;
    }

    public String getCpNotifyUrl() {
        return cpNotifyUrl;
    }

    public String getCpNotifyInfo() {
        return cpNotifyInfo;
    }
}

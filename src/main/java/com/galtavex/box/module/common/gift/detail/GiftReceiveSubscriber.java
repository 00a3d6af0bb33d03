/*
 * Receives the claim response, copies its code and counts onto the gift package the user tapped,
 * then shows the copy dialog for that package.
 */
package com.galtavex.box.module.common.gift.detail;

import com.galtavex.box.data.model.Giftpackage;
import com.peldevia.module.base.rx.observer.DataObserver;

final class GiftReceiveSubscriber extends DataObserver<Giftpackage> {
    final GiftClickHandler handler;
    final Giftpackage giftpackage;

    GiftReceiveSubscriber(GiftClickHandler handler, Giftpackage giftpackage) {
        this.handler = handler;
        this.giftpackage = giftpackage;
    }

    @Override public final void onNext(Giftpackage giftpackage) {
        // Copying onto the held instance keeps the tapped object in step with the claim; other
        // response fields are not used.
        this.giftpackage.setCode(giftpackage.getCode());
        this.giftpackage.setCodeNum(giftpackage.getCodeNum());
        this.giftpackage.setReceiveCodeNum(giftpackage.getReceiveCodeNum());
        handler.showCopyDialog(this.giftpackage);
    }
}

/*
 * Counterpart of SendAddOrRemoveGoodsExService with the same key and type filter, except that
 * doStart forwards type-6 messages to EsGoodsService.addOrRemoveGoods instead of
 * addOrRemoveGoodsEx.
 */
package com.talvibex.laser.service.ext.channel.jdvop.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.ext.channel.jdvop.enums.JdMessageType;
import com.talvibex.laser.service.ext.channel.jdvop.goods.EsGoodsService;

/**
 * 推送添加商品是否可售服务
 **/
public class SendAddOrRemoveGoodsService extends BaseProcessService<JdResponseMessageContentDomain> {

    private EsGoodsService esGoodsService;

    public SendAddOrRemoveGoodsService(EsGoodsService esGoodsService) {
        this.esGoodsService = esGoodsService;
    }

    @Override
    protected String getKey(JdResponseMessageContentDomain t) {
        if (null == t) {
            return "";
        }
        // The id string and the type are concatenated; for example, id 77 with type 6 yields
        // "776".
        return (t.getId().toString()+t.getType());
    }

    @Override
    protected boolean checkErrorEx(JdResponseMessageContentDomain jdResponseMessageContentDomain) {

        return false;
    }

    protected void updateEnd() {

    }

    public void doStart(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
        // Only addOrRemoveGoods (code 6) is handled. A message of any other type returns without
        // action and without an exception, so the poll thread never routes it to the error queue.
        if (JdMessageType.addOrRemoveGoods.getType() == jdResponseMessageContentDomain.getType()) {
            esGoodsService.addOrRemoveGoods(jdResponseMessageContentDomain);
        }

    }
}

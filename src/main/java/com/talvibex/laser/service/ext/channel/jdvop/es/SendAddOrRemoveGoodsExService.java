/*
 * Handles queued add/remove goods messages. doStart acts only when the message type equals the
 * addOrRemoveGoods code (6) and forwards it to EsGoodsService.addOrRemoveGoodsEx; every other type
 * is ignored without error.
 */
package com.talvibex.laser.service.ext.channel.jdvop.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.ext.channel.jdvop.enums.JdMessageType;
import com.talvibex.laser.service.ext.channel.jdvop.goods.EsGoodsService;

/**
 * 推送添加商品是否可售服务
 **/
public class SendAddOrRemoveGoodsExService extends BaseProcessService<JdResponseMessageContentDomain> {

    private EsGoodsService esGoodsService;

    public SendAddOrRemoveGoodsExService(EsGoodsService esGoodsService) {
        this.esGoodsService = esGoodsService;
    }

    @Override
    protected String getKey(JdResponseMessageContentDomain t) {
        if (null == t) {
            return "";
        }
        // The key is the id's string form followed by the type code; for example, id 1001 and type
        // 6 give "10016". A null message gives an empty key, and a null id throws
        // NullPointerException here.
        return (t.getId().toString()+t.getType());
    }

    @Override
    protected boolean checkErrorEx(JdResponseMessageContentDomain jdResponseMessageContentDomain) {

        return false;
    }

    protected void updateEnd() {

    }

    public void doStart(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
        if (JdMessageType.addOrRemoveGoods.getType() == jdResponseMessageContentDomain.getType()) {
            esGoodsService.addOrRemoveGoodsEx(jdResponseMessageContentDomain);
        }

    }
}

/*
 * Supplies the BaseProcessService hooks for add-or-remove-goods messages. doStart forwards only
 * messages whose type equals JdMessageType.addOrRemoveGoods to EsGoodsService.addOrRemoveGoods.
 * getKey identifies a message by its id and type, and checkErrorEx answers false for every
 * message.
 */
package com.talvibex.laser.service.ext.channel.jdjos.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.ext.channel.jdjos.enums.JdMessageType;
import com.talvibex.laser.service.ext.channel.jdjos.goods.EsGoodsService;

public class SendAddOrRemoveGoodsService extends BaseProcessService<JdResponseMessageContentDomain> {

    public SendAddOrRemoveGoodsService(EsGoodsService esGoodsService) {
        this.esGoodsService = esGoodsService;
    }

    private EsGoodsService esGoodsService;

    @Override
    protected String getKey(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
        if (null==jdResponseMessageContentDomain) {
            return "";
        } else {
            // The key is the id's string followed directly by the type, with no separator, so id
            // 42 and type 3 give "423". A null message gives an empty key.
            return jdResponseMessageContentDomain.getId().toString() + jdResponseMessageContentDomain.getType();
        }
    }

    @Override
    protected boolean checkErrorEx(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
        return false;
    }

    protected void updateEnd() {

    }

    public void doStart(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
        // Messages of any other type are accepted and dropped with no effect and no error.
        if (JdMessageType.addOrRemoveGoods.getType() == jdResponseMessageContentDomain.getType()){
            esGoodsService.addOrRemoveGoods(jdResponseMessageContentDomain);
        }
    }
}

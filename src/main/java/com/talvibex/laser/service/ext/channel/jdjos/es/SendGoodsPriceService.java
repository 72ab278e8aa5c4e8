/*
 * Supplies the BaseProcessService hooks for goods-price messages. doStart passes every message to
 * EsGoodsService.updateGoodsPrice without a type check, getKey builds an id-plus-type key, and
 * checkErrorEx answers true for every message.
 */
package com.talvibex.laser.service.ext.channel.jdjos.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.ext.channel.jdjos.goods.EsGoodsService;

public class SendGoodsPriceService extends BaseProcessService<JdResponseMessageContentDomain> {

    public SendGoodsPriceService(EsGoodsService esGoodsService) {
        this.esGoodsService = esGoodsService;
    }

    private EsGoodsService esGoodsService;

    @Override
    protected String getKey(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
        if (null==jdResponseMessageContentDomain) {
            return "";
        } else {
            // The id string is followed directly by the type, so id 42 and type 5 give "425". A
            // null message gives "".
            return jdResponseMessageContentDomain.getId().toString() + jdResponseMessageContentDomain.getType();
        }
    }

    @Override
    protected boolean checkErrorEx(JdResponseMessageContentDomain o) {
        return true;
    }

    protected void updateEnd() {

    }


    /**
     * Unlike the other message services, doStart applies no type filter, so every message taken is
     * forwarded.
     */
    public void doStart(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
        esGoodsService.updateGoodsPrice(jdResponseMessageContentDomain);
    }
}

/*
 * Queue processor for goods messages, whose items arrive through the inherited putQueue. doStart
 * routes each message by its type to the EsGoodsService method for put-on/off, info update or
 * add/remove. A message whose type matches none of these three JdMessageType values is ignored
 * without error.
 */
package com.talvibex.laser.service.ext.channel.jdjos.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.ext.channel.jdjos.enums.JdMessageType;
import com.talvibex.laser.service.ext.channel.jdjos.goods.EsGoodsService;

/**
 * 发送服务类
 *
 */
public class SendGoodsService extends BaseProcessService<JdResponseMessageContentDomain> {
    private EsGoodsService esGoodsService;

    /**
     *  发送服务类
     */
    public SendGoodsService(EsGoodsService esGoodsService) {
        this.esGoodsService = esGoodsService;
    }

    @Override
    protected String getKey(JdResponseMessageContentDomain t) {
        if (null == t) {
            return "";
        }
        // Key is the id text followed by the type with no separator, e.g. id 12 and type 3 give
        // "123". getId() must be non-null or this throws.
        return t.getId().toString() + t.getType();
    }

    @Override
    protected boolean checkErrorEx(JdResponseMessageContentDomain t) {
        // Every message passes this check, whatever its fields hold.
        return true;
    }

    protected void updateEnd() {

    }

    public void doStart(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
        if (JdMessageType.putOrOffGoods.getType() == jdResponseMessageContentDomain.getType()) {
            esGoodsService.putOrOffGoods(jdResponseMessageContentDomain);
        } else if (JdMessageType.updateGoodsInfo.getType() == jdResponseMessageContentDomain.getType()) {
            esGoodsService.updateGoodsInfo(jdResponseMessageContentDomain);
        } else if (JdMessageType.addOrRemoveGoods.getType() == jdResponseMessageContentDomain.getType()) {
            esGoodsService.addOrRemoveGoods(jdResponseMessageContentDomain);
        }
    }
}

/*
 * Declares the goods operations that the queue services call. saveVipVopSpuIds receives SPU data
 * from EsSendEngineService. The five message handlers receive GoodsMessage objects routed by event
 * type in GoodsMessageService. updateSkuPrice takes an RsSkuDomain instead of a queued item.
 */
package com.talvibex.laser.service.ext.data.vipvop.service.goods;

import com.talvibex.laser.service.ext.data.vipvop.service.domain.GoodsMessage;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.ext.data.vipvop.service.domain.SpuData;

public interface EsGoodsService {

    /**
     * 保存商品信息
     * @param spuData
     * @return
     */
    boolean saveVipVopSpuIds(SpuData spuData) ;

    /**
     * Each handler receives the whole GoodsMessage, and GoodsMessageService calls exactly one of
     * these five per message.
     */
    public void saveGoodsMessageHandler(GoodsMessage goodsMessage);
    public void updateGoodsStateMessageHandler(GoodsMessage goodsMessage);
    public void updateGoodsPriceMessageHandler(GoodsMessage goodsMessage);
    public void updateGoodsDataMessageHandler(GoodsMessage goodsMessage);
    public void deleteGoodsMessageHandler(GoodsMessage goodsMessage);

    void updateSkuPrice(RsSkuDomain rsSkuDomain);
}

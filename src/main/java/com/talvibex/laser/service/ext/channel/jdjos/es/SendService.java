/*
 * Processor for PoolSkubean items queued by SendPutThread and taken by SendPollThread. doStart
 * passes each item to EsGoodsService.saveGoodsPrice.
 */
package com.talvibex.laser.service.ext.channel.jdjos.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.ext.channel.jdjos.domain.PoolSkubean;
import com.talvibex.laser.service.ext.channel.jdjos.goods.EsGoodsService;

/**
 * 发送消息服务类
 *
 */
public class SendService extends BaseProcessService<PoolSkubean> {
    private EsGoodsService esGoodsService;

    /**
     * 消息发送服务类
     *
     * @param esGoodsService
     */
    public SendService(EsGoodsService esGoodsService) {
        this.esGoodsService = esGoodsService;
    }

    protected void updateEnd() {

    }

    public void doStart(PoolSkubean poolSkubean) {
        esGoodsService.saveGoodsPrice(poolSkubean);
    }

    @Override
    protected String getKey(PoolSkubean t) {
        if (null == t) {
            return "";
        }
        // Key is the SKU id and tenant code joined by a hyphen, e.g. SKU 100 and tenant T1 give
        // "100-T1". getPoolInfo() and getDisChannel() must be non-null or this throws.
        return t.getPoolInfo().getSkuId()+"-"+t.getDisChannel().getTenantCode();

    }

    @Override
    protected boolean checkErrorEx(PoolSkubean t) {
        return true;
    }
}

/*
 * Queue-driven worker behind the two goods threads. BaseProcessService supplies the queue
 * operations those threads call, and this subclass supplies the per-record key, the error check
 * and the processing step. Processing a record is simply saving it through the injected
 * EsGoodsService.
 */
package com.talvibex.laser.service.ext.channel.asd.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.ext.channel.asd.goods.EsGoodsService;

public class SendGoodsService  extends BaseProcessService<RsResourceGoodsDomain> {
    private EsGoodsService esGoodsService;

 
    public SendGoodsService(EsGoodsService esGoodsService) {
        this.esGoodsService = esGoodsService;
    }

    /**
     * 数据对象的主键，以区分各个线程间的处理。
     * 由SKU编号与商品类型构成
     * 
     * @param t
     * @return
     */
    @Override
    protected String getKey(RsResourceGoodsDomain t) {
        // A null record gets the empty key. Otherwise, skuNo "A100" with goodsType "1" yields
        // "A1001". A null part is concatenated as the text "null".
        if (null == t) {
            return "";
        }

        return t.getSkuNo() + t.getGoodsType();
    }

    /**
     * 对于特殊错误的判断
     * 
     * @param t
     * @return
     */
    @Override
    protected boolean checkErrorEx(RsResourceGoodsDomain t) {

        // Returns true for every record, whatever its content.
        return true;
    }

    /**
     * 关闭前的扫尾工作。
     */
    protected void updateEnd() {

    }

    /**
     * 处理的方法
     * 
     * @param rsResourceGoodsDomain
     */
    public void doStart(RsResourceGoodsDomain rsResourceGoodsDomain) {
       // Passes the record straight on. An exception here propagates to SendGoodsPollThread, which
       // then routes the record to the error queue.
       esGoodsService.saveGoodsPool(rsResourceGoodsDomain);
    }
}

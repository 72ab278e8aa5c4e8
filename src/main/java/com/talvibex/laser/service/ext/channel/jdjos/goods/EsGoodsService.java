package com.talvibex.laser.service.ext.channel.jdjos.goods;

import com.jcloud.jcq.protocol.Message;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.ext.channel.jdjos.domain.PoolSkubean;

import java.io.UnsupportedEncodingException;

/**
 * Goods-side contract for the JD channel: pool and price saves, change notifications, and JCQ
 * queue message handlers that take a tenant code.
 */
public interface EsGoodsService {
    /**
     * 新增商品链接时，把京东sku插入到商品池表中
     *
     * @param poolSkubean
     * @throws Exception
     */
     public void  saveGoodsPool(PoolSkubean poolSkubean) throws Exception;

    /**
     * 保存商品价格
     *
     * @param poolSkubean
     */
     public void saveGoodsPrice(PoolSkubean poolSkubean);

    /**
     * 数据迁移接口，京东商品初始化时使用该接口
     */
    boolean saveVopJdSkuIds(PoolSkubean poolSkubean) ;
    /**
     * 商品信息变更通知
     *
     * @param messageContent
     */
    public   void updateGoodsInfo(JdResponseMessageContentDomain messageContent);

    /**
     * 商品上下架通知
     */
    public   void putOrOffGoods(JdResponseMessageContentDomain messageContent);

    /**
     * 商品加车或减车通知
     */
    public   void addOrRemoveGoods(JdResponseMessageContentDomain messageContent);

    /**
     * 商品价格变更通知
     *
     * @param messageContent
     */
    public   String updateGoodsPrice(JdResponseMessageContentDomain messageContent);

    /**
     * 商品详情变更接口队列
     * @param message
     * @param tenantCode
     * @return
     * @throws UnsupportedEncodingException
     */
    public String updateJcqGoodsInfo(Message message, String tenantCode) throws UnsupportedEncodingException ;

    /**
     * 商品价格变更接口队列
     * @param message
     * @param tenantCode
     * @return
     * @throws UnsupportedEncodingException
     */
    public String updateJcqGoodsPrice(Message message, String tenantCode) throws UnsupportedEncodingException ;

    /**
     * 商品新增接口中商品初始化需要调用商品价格查询接口存入商品价格
     * @param rsSkuDomain
     * @param skuId
     * @param chaDomain
     * @param shopId
     * @param tenantId
     * @return
     */
    public String updateJcqGoodsPriceByAddApi(RsSkuDomain rsSkuDomain, Long skuId, DisChannel chaDomain,
                                              Long shopId, Long tenantId);
}

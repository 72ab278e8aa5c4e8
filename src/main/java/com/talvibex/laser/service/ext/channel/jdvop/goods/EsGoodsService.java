/*
 * Declares goods operations for the JD VOP channel. Some save data from a PoolSkubean: goods,
 * prices and SKU links. Others apply changes carried in a JdResponseMessageContentDomain: goods
 * info, on- or off-shelf state, area availability and price. Several operations also come in Ex,
 * Down or log forms with the same parameter type.
 */
package com.talvibex.laser.service.ext.channel.jdvop.goods;

import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.ext.channel.jdvop.domain.PoolSkubean;

public interface EsGoodsService {

    /**
     *  新增商品 方法
     */
    public void saveGoodsPool(PoolSkubean poolSkubean);
    /**
     *  新增商品价格
     */
    public void saveGoodsPrice(PoolSkubean poolSkubean);

    /**
     *  新增商品关联
     */
    public boolean saveVopJdSkuIds(PoolSkubean poolSkubean);

    /**
     * Takes the same input and returns a boolean, like saveVopJdSkuIds.
     */
    public boolean saveVopJdSkuIdslog(PoolSkubean poolSkubean);

    public void updateGoodsInfo(JdResponseMessageContentDomain jdResponseMessageContentDomain);
    /**
     * 商品上架下架
     * @param jdResponseMessageContentDomain
     */
    public void putOrOffGoods(JdResponseMessageContentDomain jdResponseMessageContentDomain);

    /**
     * 商品区域限购
     * @param jdResponseMessageContentDomain
     */
    public void addOrRemoveGoods(JdResponseMessageContentDomain jdResponseMessageContentDomain);

    /**
     * The price updates return a String, while the info, shelf and area updates return nothing.
     */
    public String updateGoodsPrice(JdResponseMessageContentDomain jdResponseMessageContentDomain);

    public void saveGoodsPoolEx(PoolSkubean poolSkubean);

    public boolean saveVopJdSkuIdsEx(PoolSkubean poolSkubean);

    public String updateGoodsPriceEx(JdResponseMessageContentDomain jdResponseMessageContentDomain);

    public void addOrRemoveGoodsEx(JdResponseMessageContentDomain jdResponseMessageContentDomain);

    public void putOrOffGoodsEx(JdResponseMessageContentDomain jdResponseMessageContentDomain);

    public void updateGoodsInfoEx(JdResponseMessageContentDomain jdResponseMessageContentDomain);

    public String updateGoodsPriceDown(JdResponseMessageContentDomain jdResponseMessageContentDomain);

    public void updateGoodsInfoDown(JdResponseMessageContentDomain jdResponseMessageContentDomain);
    public void addOrRemoveGoodslog(JdResponseMessageContentDomain jdResponseMessageContentDomain) ;
}

/*
 * Declares the outbound sync calls to the remote bridge: pushing members, orders, goods and goods
 * prices, a category mapping, a goods-pool whitelist and channel information, plus one call that
 * fetches goods recommendations for a consumer. Each method carries an ApiMethod code and a
 * paramStr naming its parameters; all but the recommendation call return a String, and any of them
 * can throw ApiException.
 */
package com.talvibex.laser.service.adapter.jd.service;

import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.distribution.model.DisDictionary;
import com.talvibex.laser.service.adapter.jd.model.ReturnBean;
import com.talvibex.laser.service.user.model.UmUser;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

import java.util.List;

@ApiService(id = "magpieBridgeService", name = "京东鹊桥相关接口", description = "京东鹊桥相关接口" )
public interface MagpieBridgeService {

    /**
     * Takes both the account record and its profile record in one call, so a caller needs both
     * loaded before syncing a member.
     */
    @ApiMethod(code = "omns.mb.sendInsertUserToMB", name = "增量同步会员到鹊桥", paramStr = "umUser,umUserinfo" , description = "增量同步会员到鹊桥")
    public String sendInsertUserToMB(UmUser umUser, UmUserinfo umUserinfo) throws ApiException;

    /**
     * 同步五种状态订单到鹊桥，已下单，已支付，已配送（已发货），妥投（已收货），已取消
     *
     * @param ocContractDomain 订单
     * @return String
     * @throws ApiException    e
     */
    @ApiMethod(code = "omns.mb.sendInsertOrderToMB", name = "订单同步到鹊桥", paramStr = "ocContractDomain" , description = "同步五种状态订单到鹊桥，已下单，已支付，已配送（已发货），妥投（已收货），已取消")
    public String sendInsertOrderToMB(OcContractDomain ocContractDomain) throws ApiException;

    /**
     * 类目映射 保证商场与鹊桥类目一致
     *
     * @param disDictionaryList e
     * @return String String
     * @throws ApiException e
     */
    @ApiMethod(code = "omns.mb.sendQueryMappingCategory", name = "类目映射", paramStr = "disDictionary" , description = "保证商场与鹊桥类目一致")
    public String sendQueryMappingCategory(List<DisDictionary> disDictionaryList) throws ApiException;

    /**
     * Goods and their prices are pushed by separate methods that take the same
     * RsResourceGoodsDomain, so a caller that changes both must invoke each one.
     */
    @ApiMethod(code = "omns.mb.sendInsertGoodsToMB", name = "同步商品到鹊桥", paramStr = "rsResourceGoodsDomain" , description = "增量同步商品到鹊桥")
    public String sendInsertGoodsToMB(RsResourceGoodsDomain rsResourceGoodsDomain) throws ApiException;

    @ApiMethod(code = "omns.mb.sendInsertGoodsPriceToMB", name = "同步商品价格到鹊桥", paramStr = "rsResourceGoodsDomain" , description = "增量同步商品到鹊桥")
    public String sendInsertGoodsPriceToMB(RsResourceGoodsDomain rsResourceGoodsDomain) throws ApiException;

    /**
     * 创建商品池白名单
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "omns.mb.sendInsertGoodsPoolWhiteListToMB", name = "创建商品池白名单", paramStr = "" , description = "增量同步商品到鹊桥")
    public String sendInsertGoodsPoolWhiteListToMB() throws ApiException;

    /**
     * 推荐全域商品给消费者
     * */
    @ApiMethod(code = "omns.mb.sendqueryGoodsList", name = "消费者推荐全域商品", paramStr = "userCode,userPhone,pageSize,channelCode,tenantCode" , description = "推荐全域商品给消费者")
    public ReturnBean sendQueryGoodsList(String userCode,String userPhone,String pageSize,String channelCode,String tenantCode) throws ApiException;


    /**
     * Takes no arguments, so whatever channel data it sends comes from the implementation rather
     * than from the caller.
     */
    @ApiMethod(code = "omns.mb.sendChannel", name = "同步渠道", paramStr = "" , description = "如果接入方是SAAS模式，或者自己下面有多个租户，为了渠道隔离，需要同步此信息")
    public String sendChannel( ) throws ApiException;

}

package com.talvibex.laser.service.mid.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.mid.domain.OcContractDomain;
import com.talvibex.laser.service.mid.domain.RsClasstreeDomain;
import com.talvibex.laser.service.mid.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.mid.domain.ScShopdeDomain;
import com.talvibex.laser.service.mid.domain.UmAddressDomain;
import com.talvibex.laser.service.mid.domain.UmUser;
import com.talvibex.laser.service.mid.domain.UmUserinfo;
import com.talvibex.laser.service.mid.domain.UpmUpointsDomain;
import com.talvibex.laser.service.mid.domain.UpmUpointsListDomain;
import com.talvibex.laser.service.mid.model.PmUserCouponDomain;

/**
 * 中间适配服务
 */
@ApiService(id = "midAdaptationService", name = "中间适配", description = "中间适配服务")
public interface MidAdaptationService extends BaseService {
    /**
     * 用户同步新增
     */

    @ApiMethod(code = "mid.middle.saveuser", name = "用户同步新增", paramStr = "umUser,umUserinfo", description = "用户同步新增")
    String saveUser(UmUser umUser, UmUserinfo umUserinfo) throws ApiException;

    /**
     * 用户地址同步新增
     */
    @ApiMethod(code = "mid.middle.saveaddress", name = "用户地址同步新增", paramStr = "umAddressDomain", description = "用户地址同步新增")
    String saveaddress(UmAddressDomain umAddressDomain) throws ApiException;

    /**
     * 店铺同步新增
     */
    @ApiMethod(code = "mid.middle.saveShopde", name = "店铺同步新增", paramStr = "scShopdeDomain", description = "店铺同步新增")
    String saveShopde(ScShopdeDomain scShopdeDomain) throws ApiException;

    /**
     * 用户积分同步新增
     */
    @ApiMethod(code = "mid.middle.saveUpoints", name = "用户积分同步新增", paramStr = "upmUpointsDomain", description = "用户积分同步新增")
    public String saveUpoints(UpmUpointsDomain upmUpointsDomain) throws ApiException;

    /**
     * 用户积分同步修改
     */
    @ApiMethod(code = "mid.middle.updateUpoints", name = "用户积分同步修改", paramStr = "upmUpointsDomain", description = "用户积分同步修改")
    public String updateUpoints(UpmUpointsDomain upmUpointsDomain) throws ApiException;

    /**
     * 用户积分流水同步新增
     */
    @ApiMethod(code = "mid.middle.saveUpointsList", name = "用户积分流水同步新增", paramStr = "upmUpointsListDomain", description = "用户积分流水同步新增")
    public String saveUpointsList(UpmUpointsListDomain upmUpointsListDomain) throws ApiException;

    /**
     * 分类同步新增
     */
    @ApiMethod(code = "mid.middle.saveclasstree", name = "分类新增", paramStr = "rsClasstreeDomain", description = "分类新增")
    String saveclasstree(RsClasstreeDomain rsClasstreeDomain) throws ApiException;

    /**
     * 商品同步新增
     */
    @ApiMethod(code = "mid.middle.saveSku", name = "商品新增", paramStr = "rsResourceGoodsDomain", description = "商品新增")
    String saveSku(RsResourceGoodsDomain rsResourceGoodsDomain)throws ApiException;

    /**
     * 订单同步新增
     */
    @ApiMethod(code = "mid.middle.saveContract", name = "订单新增", paramStr = "ocContractDomain", description = "订单新增")
    String saveContract(OcContractDomain ocContractDomain) throws ApiException;

    /**
     *  营销活动同步新增
     */
    @ApiMethod(code = "mid.middle.savePromotion", name = "营销新增", paramStr = "tenantCode,promotionCode", description = "营销新增")
    String savePromotion(String tenantCode, String promotionCode) throws ApiException ;

    /**
     *  用户领取优惠券同步新增
     */
    @ApiMethod(code = "mid.middle.saveUserCoupont", name = "用户领到的优惠券", paramStr = "pmUserCouponDomain", description = "用户领到的优惠券")
    String saveUserCoupont(PmUserCouponDomain pmUserCouponDomain) throws ApiException ;

    /**
     * 订单修改
     *
     * */
    @ApiMethod(code = "mid.middle.updatContract", name = "订单修改", paramStr = "ocContractDomain", description = "订单修改")
    String updatContract(OcContractDomain ocContractDomain) throws ApiException;

}

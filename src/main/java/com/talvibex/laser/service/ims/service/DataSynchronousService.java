/*
 * Declares ESB-exposed sync operations. These cover goods data and SAP parameters keyed by SPU and
 * member code, shopper and store records, and staff. It also declares an operation that generates
 * a member card number. The shopper/store and staff syncs return a Boolean result to the caller.
 */
package com.talvibex.laser.service.ims.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

/**
 * Services registered under the "dataSynchronousService" id.
 */
@ApiService(id="dataSynchronousService" , name="数据同步", description="数据同步")
public interface DataSynchronousService {

    /**
     * @Description: 商品数据同步
     * @param spu
     * @param memberCode
     * @return void
     */
    @ApiMethod(code = "lancy.ims.goodsDataSynchronous", name = "商品数据同步", paramStr = "spu,memberCode", description = "示例商品信息、sap参数同步")
    void goodsDataSynchronous(String spu,String memberCode);


    /**
     * 导购门店信息同步
     */
    @ApiMethod(code = "lancy.ims.shoppersOrStoresSynchronous", name = "导购门店同步", paramStr = "", description = "导购门店同步")
    Boolean shoppersOrStoresSynchronous();


    /**
     * 生成会员卡号
     */
    @ApiMethod(code = "lancy.ims.generateMemberCode", name = "会员卡号", paramStr = "", description = "会员卡号")
    String generateMemberCode();


    /**
     * 员工同步
     */
    @ApiMethod(code = "lancy.ims.staffSynchronous", name = "员工同步", paramStr = "", description = "员工同步")
    Boolean staffSynchronous();
}

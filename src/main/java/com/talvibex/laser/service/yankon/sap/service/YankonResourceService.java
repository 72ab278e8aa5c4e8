/*
 * Declares the goods master-data operations. Six of them take a String named data and return the
 * pms.model HtmlJsonReBean, while loadSynGoods takes nothing and returns nothing.
 */
package com.talvibex.laser.service.yankon.sap.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.yankon.pms.model.HtmlJsonReBean;

/**
 * 商品
 *
 */
@ApiService(id = "yankonResourceService", name = "商品", description = "商品")
public interface YankonResourceService {

    @ApiMethod(code = "yankon.sap.goods", name = "商品物料主数据返回", paramStr = "data", description = "商品物料主数据返回")
    HtmlJsonReBean goods(String data) throws Exception;

    @ApiMethod(code = "yankon.sap.resGoodsStandate", name = "SAP-DMS产品标准交期&ABC分类接口", paramStr = "data", description = "SAP-DMS产品标准交期&ABC分类接口")
    HtmlJsonReBean resGoodsStandate(String data) throws Exception;

    @ApiMethod(code = "yankon.sap.goodsView", name = "商品物料主数据销售视图返回", paramStr = "data", description = "商品物料主数据销售视图返回")
    HtmlJsonReBean goodsView(String data) throws Exception;

    @ApiMethod(code = "yankon.sap.resGoodsStanCost", name = "DMS物料标准成本同步接口", paramStr = "data", description = "DMS物料标准成本同步接口")
    HtmlJsonReBean resGoodsStanCost(String data) throws Exception;

    /**
     * resProSendgoods and resOrderSendApplyBatch sit here although their labels concern delivery
     * notes and shipment requests. The batch one pairs by name with OrderSendApplyBatch in
     * SendgoodsService.
     */
    @ApiMethod(code = "yankon.sap.resProSendgoods", name = "交货单过账数量回传", paramStr = "data", description = "交货单过账数量回传")
    HtmlJsonReBean resProSendgoods(String data) throws Exception;

    @ApiMethod(code = "yankon.sap.resOrderSendApplyBatch", name = "发货申请单批量回传", paramStr = "data", description = "发货申请单批量回传")
    HtmlJsonReBean resOrderSendApplyBatch(String data) throws Exception;

    /**
     * paramStr is empty because the method has no parameters, and unlike every other method in
     * this interface it declares no exception.
     */
    @ApiMethod(code = "yankon.sap.loadSynGoods", name = "加载db", paramStr = "", description = "加载db")
    void loadSynGoods();
}

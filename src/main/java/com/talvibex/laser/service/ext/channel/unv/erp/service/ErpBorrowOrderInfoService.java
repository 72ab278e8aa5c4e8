package com.talvibex.laser.service.ext.channel.unv.erp.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.channel.unv.erp.model.ErpBorrowOrderHeaderInfo;
import com.talvibex.laser.service.ext.channel.unv.erp.model.ErpBorrowOrderLineInfo;

import java.util.Map;

/**
 * 借货单信息
 *
 */
@ApiService(id="erpBorrowOrderInfoService",name="借货单",description="借货单")
public interface ErpBorrowOrderInfoService {
    /**
     * 新增ERP借货单
     */
    @ApiMethod(code = "unverp.erpStorage.addErpBorrowOrderInfo", name = "新增ERP借货单", paramStr = "map", description = "新增ERP借货单")
    public  String addErpBorrowOrderInfo(Map<String, Object> map);

    /**
     * ERP 添加借货单头表信息
     *
     * @param erpBorrowOrderHeaderInfo
     */
    @ApiMethod(code = "unverp.erpBorrow.addErpBorrowOrderHeaderInfo", name = "借货单头表", paramStr = "erpBorrowOrderHeaderInfo", description = "借货单头表")
    public Integer addErpBorrowOrderHeaderInfo(ErpBorrowOrderHeaderInfo erpBorrowOrderHeaderInfo);

    /**
     * ERP 添加借货单行表信息
     *
     * @param erpBorrowOrderLineInfo
     */
    @ApiMethod(code = "unverp.erpBorrow.addErpBorrowOrderLineInfo", name = "借货单行表", paramStr = "erpBorrowOrderLineInfo", description = "借货单行表")
    public Integer addErpBorrowOrderLineInfo(ErpBorrowOrderLineInfo erpBorrowOrderLineInfo);

    /**
     * 定时更新借货单发货数量
     *
     */
    @ApiMethod(code = "unverp.erpBorrow.timeUpdateErpBorrowOrderShippedNum", name = "定时更新借货单发货数量", paramStr = "", description = "定时更新借货单发货数量")
    public String timeUpdateErpBorrowOrderShippedNum();

    /**
     * ERP 借货单根据BOM获得发货数量
     *
     */
    @ApiMethod(code = "unverp.erpBorrow.getErpBorrowOrderShippedNumByBom", name = "通过合同号和BOM获得借货单发货数量", paramStr = "customerPoNumber,skuBom", description = "通过合同号和BOM获得借货单发货数量")
    public Integer getErpBorrowOrderShippedNumByBom(String customerPoNumber, String skuBom);

}

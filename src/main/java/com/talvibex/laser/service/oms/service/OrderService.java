package com.talvibex.laser.service.oms.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.oms.domain.OcContractReDomain;
import com.talvibex.laser.service.oms.domain.OcRefundReDomain;
import com.talvibex.laser.service.oms.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.oms.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.oms.domain.SkuShopDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;

/**
 * @Description: 处理物流数据和订单
 */
@ApiService(id = "orderService", name = "订单", description = "订单数据")
public interface OrderService {

    /**
     * 可售商品清单
     *
     * @param shopCode     店铺编码
     * @param spuCode      SPU
     * @param dwStartTime  开始时间 YYYY-MM-DD hh24:mi:ss
     * @param dwEndTime    结束时间 YYYY-MM-DD hh24:mi:ss
     * @param pageIndex    页码
     * @param pageSize  每页数量
     */
    @ApiMethod(code = "lancy.oms.downloadMarketableGoods", name = "可售商品清单", paramStr = "shopCode,spuCode,dwStartDate,dwEndDate,pageIndex,pageSize",
            description = "OMS从微商城获取当天上架售卖商品列表")
    SupQueryResult<RsResourceGoodsReDomain> downloadMarketableGoods(String shopCode, String spuCode, String dwStartTime, String dwEndTime, Integer pageIndex, Integer pageSize);

    /**
     * 库存同步
     * @param skuCode skuCode
     * @param goodsNum 数量
     */
    @ApiMethod(code = "lancy.oms.syncGoodStockNum", name = "库存同步", paramStr = "skuCode,goodsNum",
    description = "OMS手动或者定时向微商城推送新品/旧品库存数据")
    String sendSgSendgoods(String skuCode, Integer goodsNum);

	/**
	 * 订单下载
	 * @param flag 是否是主数据子订单
	 * @param brandChannelCode 品牌渠道编码
	 * @param startTime 开始时间 YYYY-MM-DD hh24:mi:ss
	 * @param endTime 结束时间 YYYY-MM-DD hh24:mi:ss
	 * @param pageIndex 页码
	 * @param pageSize 容量
	 * @param orderStatus 同步状态
	 * @return 主数据子订单
	 */
    @ApiMethod(code = "lancy.oms.downloadContracts", name = "订单下载", paramStr = "childFlag,brandChannelCode,dwStartTime,dwEndTime,pageIndex,pageSize,orderStatus",
    description = "OMS手动或者定时从微商城抓取正常已付款的订单信息")
    SupQueryResult<OcContractReDomain> downloadContracts(boolean flag,String brandChannelCode,String startTime,String endTime,Integer pageIndex,Integer pageSize,Integer orderStatus);

	/**
	 * 售后申请下载
	 * @param refundType 仅退退货类型
	 * @param startTime 开始时间
	 * @param endTime 结束时间
	 * @param pageIndex 页码
	 * @param pageSize 容量
	 * @param orderStatus 售后状态
	 * @return 售后数据
	 */
    @ApiMethod(code = "lancy.oms.downloadRefundContracts", name = "售后申请下载", paramStr = "refundType,dwStartTime,dwEndTime,pageIndex,pageSize,orderStatus,childFlag,brandChannelCode",
    description = "OMS系统从微商城下载仅退款、退货退款售后申请。")
    SupQueryResult<OcRefundReDomain> downloadRefundContracts(String refundType,String startTime,String endTime,Integer pageIndex,Integer pageSize,Integer orderStatus, boolean flag, String brandChannelCode);

	/**
	 * 退货退款售后单同步OMS
	 * @param refundCode 售后单号
	 * @param contractBillcode 订单单号
	 */
    @ApiMethod(code = "lancy.oms.syncRefundContractsStatus", name = "退货单状态更改", paramStr = "refundCode,contractBillcode",
    description = "退货退款售后单OMS系统已收货，通过此接口通知微商城")
    String syncRefundContractsStatus(String refundCode,String contractBillcode);

	/**
	 * 物流信息同步
	 * @param packageBillno 包裹单
	 */
    @ApiMethod(code = "lancy.oms.syncShippedPackageExpressInfo", name = "物流信息同步", paramStr = "contractBillcode,packageBillno,expressCode,expressName,goodsCode",
    description = "物流信息同步")
    String syncShippedPackageExpressInfo(String contractBillcode,String packageBillno,String expressCode,String expressName,String goodsCode);

	/**
	 * 仅退款订单
	 * @param contractBillcode 主订单
	 */
    @ApiMethod(code = "lancy.oms.backRefundContractsStatus", name = "仅退款订单状态", paramStr = "contractBillcode,refundCode,status",
    description = "仅退款订单状态")
    String backRefundContractsStatus(String contractBillcode,String refundCode,boolean status);


	/**
	 * 可售商品清单修改
	 *
	 * @param shopCode 店铺编码
	 * @param spuCode SPU
	 * @param dwStartDate 开始时间
	 * @param dwEndDate 结束时间
	 * @param pageIndex 页码
	 * @param pageSize 每页数量
	 */
	@ApiMethod(code = "lancy.oms.downloadMarketableGoodsAlter", name = "可售商品清单改", paramStr = "shopCode,spuCode,dwStartDate,dwEndDate,pageIndex,pageSize",
			description = "OMS从微商城获取当天上架售卖商品列表")
	List<SkuShopDomain> downloadMarketableGoodsAlter(String shopCode, String spuCode, String dwStartDate, String dwEndDate, Integer pageIndex, Integer pageSize);


	/**
	 * 订单下载改发货单
	 * @param contractBillcode 主订单
	 */
	@ApiMethod(code = "lancy.oms.downloadContractsChange", name = "订单下载改发货单", paramStr = "childFlag,brandChannelCode,dwStartTime,dwEndTime,pageIndex,pageSize,orderStatus,contractBillcode",
			description = "OMS手动或者定时从微商城抓取正常已付款的订单信息")
	SupQueryResult<SgSendgoodsReDomain> downloadContractsChange(boolean flag,String brandChannelCode,String startTime,String endTime,Integer pageIndex,Integer pageSize,Integer orderStatus,String contractBillcode);

}

package com.talvibex.laser.service.exdate.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.exdate.common.enums.UrlEnums;
import com.talvibex.laser.service.exdate.domain.MpMpriceConfDomain;
import com.talvibex.laser.service.exdate.domain.OcContractDomain;
import com.talvibex.laser.service.exdate.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.exdate.domain.OcContractReDomain;
import com.talvibex.laser.service.exdate.domain.OcPackageDomain;
import com.talvibex.laser.service.exdate.domain.RsSkuReDomain;
import com.talvibex.laser.service.exdate.domain.UmAddressReDomain;
import com.talvibex.laser.service.exdate.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.exdate.domain.WhStoreSku;
import com.talvibex.laser.service.exdate.domain.WhStoreSkuReDomain;
import com.talvibex.laser.service.exdate.domain.WhWarehouseReDomain;
import com.talvibex.laser.service.exdate.facade.http.Httpfacade;
import com.talvibex.laser.service.exdate.facade.request.OcContractRequest;
import com.talvibex.laser.service.exdate.facade.response.OcContractResponse;
import com.talvibex.laser.service.exdate.service.ContractService;
import com.talvibex.laser.service.exdate.utils.FlagSettingUtils;
import com.talvibex.laser.service.exdate.utils.WebUtils;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContractServiceImpl extends BaseServiceImpl implements ContractService {
	private String SYS_CODE = "exdata.ContractServiceImpl";


	@Override
	public String saveContractPreSale(OcContractDomain ocContractDomain, Map<String, Object> paramMap) throws ApiException {
		Map<String, Object> ocMap = new HashMap<>();
		Map<String, Object> ocMapStr = new HashMap<>();
		ocMap.put("contractType", "80");//预售类型
		ocMap.put("contractProperty","1");
		ocMap.put("tenantCode", "2021122100000001");//租户
		ocMap.put("dataState", "2");//状态
		ocMap.put("childFlag", true);
		ocMap.put("order", true);
		ocMap.put("orderStr", "GMT_CREATE ASC");
		ocMapStr.put("map", JsonUtil.buildNormalBinder().toJson(ocMap));
		// Pre-sale contracts of tenant "2021122100000001" in data state 2 are read oldest first;
		// only the first page returned is processed.
		QueryResult<OcContractReDomain> queryResult = getQueryResutl("oc.contract.queryContractPageReDomain", ocMapStr, OcContractReDomain.class);
		logger.error("======预售订单转正式订单开始======",ocMapStr.toString());
		if (queryResult != null && ListUtil.isNotEmpty(queryResult.getList())) {
			for (OcContractReDomain ocContractReDomain : queryResult.getList()) {
				if(ListUtil.isNotEmpty(ocContractReDomain.getGoodsList())){
					// Contracts without goods lines are skipped; each other one is converted on
					// its own.
					getContractGoodsBean(null,ocContractReDomain);
				}
			}
		}
		logger.error("======预售订单转正式订单结束======",ocMapStr.toString());

		return "success";
	}

	/**
	 * 处理直营补货订单接口
	 */
	@Override
	public String saveContractDirectSales(OcContractDomain ocContractDomain, Map<String, Object> paramMap) throws ApiException {
		//直营补货订单获取url链接
		String url = FlagSettingUtils.getUrl("2021122100000001", "aydUrlZYBH", "aydUrlTest");
		Httpfacade httpfacade = new Httpfacade(url);
		OcContractRequest ocContractRequest = new OcContractRequest();
		ocContractRequest.setTopHttpMethod(UrlEnums.zybhOrder.getUrlMethed());
		Integer page = 1;
		Integer size = 10;
		boolean  flag = true;
		// Pages start at 1 with size 10 and advance only after a non-empty page; the loop ends on
		// the first empty page, so a source that never returns an empty list keeps this loop
		// running.
		while (flag){
			ocContractRequest.setPage(String.valueOf(page));
			ocContractRequest.setSize(String.valueOf(size));
			OcContractResponse ocContractResponse  = httpfacade.execute(ocContractRequest);
			// A null response from execute would throw here before the empty check.
			List<OcContractDomain>  ocContractReDomainList = ocContractResponse.getOcContractDomainList();
			//处理数据
			if(ListUtil.isEmpty(ocContractReDomainList)){
				flag = false;
			}else {
				//获取补货数据进行ocContractReDomainList
				for (OcContractDomain contractDomain : ocContractReDomainList) {
					makeAndSaveContractBean(contractDomain);
				}
				page++;
			}
		}

		return "success";
	}

	/**
	 * 直营单补货订单参数补全(保存)
	 */
	public  void  makeAndSaveContractBean(OcContractDomain contractDomain){
		String status = "1";
		boolean statusFlage = false;
		List<OcPackageDomain> packageList = new ArrayList<>();
		OcPackageDomain packageDomain = new OcPackageDomain();
		List<OcContractGoodsDomain> goodsList = new ArrayList<>();
		contractDomain.setContractType("zy00");
		String tenantCode = null;
		WhWarehouseReDomain whWarehouseReDomain = null;
		// The warehouse is looked up under tenant "2022071500000001" first and only then under
		// "2021122100000001"; the tenant of whichever warehouse is found drives every later lookup
		// for this order.
		whWarehouseReDomain = queryWareHouseInfoNew(contractDomain.getWarehouseCode(),"2022071500000001");
		if(null == whWarehouseReDomain){
			whWarehouseReDomain = queryWareHouseInfoNew(contractDomain.getWarehouseCode(),"2021122100000001");
			if(null == whWarehouseReDomain){
				logger.error(SYS_CODE+".saveSap.makeAndSaveContractBean","仓库信息查询为空");
				// With no warehouse the source order is answered with status "1" and nothing is
				// saved.
				replenishOrderConfirm(contractDomain,status);
				return;
			}
		};
		tenantCode = whWarehouseReDomain.getTenantCode();
		contractDomain.setTenantCode(tenantCode);
		contractDomain.setContractProperty("20");
		contractDomain.setContractTypepro("0");
		contractDomain.setContractBlance("0");
		contractDomain.setContractPumode("0");
		//再查用户
		UmUserinfoDomainBean umUserinfoDomainBean = getUmUserinfoByUserinfoOcode(tenantCode,contractDomain.getUserName());
		//再查平台用户
		UmUserinfoDomainBean platCode =  getPlatCode(tenantCode);
		// With no matching user the method returns without saving and without any status
		// write-back, unlike the warehouse and empty-goods cases.
		if(umUserinfoDomainBean==null){
			return;
		}
		contractDomain.setMemberCode(umUserinfoDomainBean.getUserinfoCode());
		contractDomain.setMemberName(umUserinfoDomainBean.getUserinfoCompname());
		contractDomain.setMemberBcode(umUserinfoDomainBean.getUserinfoCode());
		contractDomain.setMemberBname(umUserinfoDomainBean.getUserinfoCompname());
		contractDomain.setMemberMcode(umUserinfoDomainBean.getUserinfoParentCode());
		contractDomain.setMemberMname(umUserinfoDomainBean.getUserinfoParentName());
		// getPlatCode is called before the user null check, and its result is used without a null
		// check.
		contractDomain.setMemberCcode(platCode.getUserinfoCode());//平台编码
		contractDomain.setAreaName(umUserinfoDomainBean.getUserinfoParentName());
		//设置明细表参数
		BigDecimal contractMoney  = BigDecimal.ZERO;
		BigDecimal goodsNum = BigDecimal.ZERO;
		// Each line is kept only if a SKU, a store record and a positive supply are all found; any
		// skip sets statusFlage, which keeps the status from reaching "2".
		for(OcContractGoodsDomain ocContractGoodsDomain : contractDomain.getGoodsList()){
			ocContractGoodsDomain.setTenantCode(tenantCode);
			ocContractGoodsDomain.setContractGoodsGtype("0");
			RsSkuReDomain rsSkuReDomain  = getRsSku(ocContractGoodsDomain.getSkuBarcode(),ocContractGoodsDomain.getSkuNo(),umUserinfoDomainBean.getUserinfoCode());
			if(rsSkuReDomain==null){
				statusFlage = true;
				continue;
			}
			try {
				// A failed property copy is printed and the line carries on with whatever fields
				// it already had.
				BeanUtils.copyAllPropertysNotNull(ocContractGoodsDomain, rsSkuReDomain);
			} catch (Exception e) {
				e.printStackTrace();
			}
			//查询仓库商品库存
			WhStoreSku whStoreSku = getWhStoreSku(ocContractGoodsDomain);
			if(null == whStoreSku){
				logger.error(".makeAndSaveContractBean.whStoreSku.goods==", JsonUtil.buildNormalBinder().toJson(ocContractGoodsDomain));
				statusFlage = true;
				continue;
			}
			if(null == whStoreSku.getGoodsSupplynum() || whStoreSku.getGoodsSupplynum().compareTo(BigDecimal.ZERO) <= 0){
				//如果供应数量为空或小于等于0，继续循环
				logger.error(".getContractGoodsBean.storeSkuByCode====", JsonUtil.buildNormalBinder().toJson(whStoreSku));
				statusFlage = true;
				continue;
			}
			// Supply at or above the requested amount keeps the amount; e.g. supply 5 and request
			// 8 cuts the line to 5 and flags the shortage.
			if(whStoreSku.getGoodsSupplynum().compareTo(ocContractGoodsDomain.getGoodsCamount()) >= 0 ){
				ocContractGoodsDomain.setGoodsCamount(ocContractGoodsDomain.getGoodsCamount());
				ocContractGoodsDomain.setGoodsNum(ocContractGoodsDomain.getGoodsCamount());
				goodsList.add(ocContractGoodsDomain);
			}else {
				//如果供应数量小于合同明细商品数量，则合同明细商品数量修改成供应数量
				ocContractGoodsDomain.setGoodsCamount(whStoreSku.getGoodsSupplynum());
				ocContractGoodsDomain.setGoodsNum(whStoreSku.getGoodsSupplynum());
				goodsList.add(ocContractGoodsDomain);
				statusFlage = true;
			}
			//查询商品配置价格
			MpMpriceConfDomain mpMpriceConfDomain = getGoodsPrice(umUserinfoDomainBean.getAreaCode(), ocContractGoodsDomain.getSkuNo());
			if(null!=mpMpriceConfDomain){
				ocContractGoodsDomain.setPricesetNprice(mpMpriceConfDomain.getMpriceConfPrice());
				ocContractGoodsDomain.setContractGoodsMoney(mpMpriceConfDomain.getMpriceConfPrice());
			}
			// The price comes from the configured price when found, else from pricesetNprice as
			// copied from the SKU; a null price there throws. Line money is price times the
			// possibly reduced amount, e.g. 12.5 x 4 = 50.
			ocContractGoodsDomain.setContractGoodsMoney(ocContractGoodsDomain.getPricesetNprice().multiply(ocContractGoodsDomain.getGoodsCamount()));
			ocContractGoodsDomain.setContractGoodsInmoney(ocContractGoodsDomain.getPricesetNprice().multiply(ocContractGoodsDomain.getGoodsCamount()));
			contractMoney = contractMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
			goodsNum =  goodsNum.add(ocContractGoodsDomain.getGoodsCamount());
		}
		// Status starts at "1" and becomes "2" only when every line was kept with no shortage or
		// skip; "3" needs at least one line dropped; a line shortened to stock but kept leaves it
		// at "1".
		if(contractDomain.getGoodsList().size()==goodsList.size()&&!statusFlage){
			//正常返回
			status = "2";
		}else if(contractDomain.getGoodsList().size()>goodsList.size()&&statusFlage){
			//缺货
			status = "3";
		}
		// Only the kept lines go on the contract and package, and the totals cover only those
		// lines.
		contractDomain.setGoodsList(goodsList);
		contractDomain.setGoodsNum(goodsNum);
		contractDomain.setDataBnum(goodsNum);
		contractDomain.setContractMoney(contractMoney);
		contractDomain.setContractInmoney(contractMoney);
		contractDomain.setDataBmoney(contractMoney);
		//查询用户地址
		UmAddressReDomain umAddressReDomain = getUserAddress(umUserinfoDomainBean);
		if(umAddressReDomain!=null){
			contractDomain.setGoodsReceiptMem(umAddressReDomain.getAddressMember());//收货人名称
			// Parts of the address are joined without separators; a null part is added as the text
			// "null".
			contractDomain.setGoodsReceiptArrdess(umAddressReDomain.getProvinceName()+umAddressReDomain.getCityName()+umAddressReDomain.getAreaName()+umAddressReDomain.getAddressDetail());//收货地址
			contractDomain.setGoodsReceiptPhone(umAddressReDomain.getAddressPhone());//收货手机
		}
		//组装包裹信息
		packageDomain.setMemberCode(contractDomain.getMemberCode());
		packageDomain.setMemberName(contractDomain.getMemberName());
		packageDomain.setMemberBcode(contractDomain.getMemberBcode());
		packageDomain.setMemberBname(contractDomain.getMemberBname());
		packageDomain.setContractGoodsList(contractDomain.getGoodsList());
		packageList.add(packageDomain);
		contractDomain.setPackageList(packageList);
		//设置支付截止时间（当前时间加配置的分钟数）
		String checkTime = FlagSettingUtils.getUrl("2021122100000001", "checkTime", "checkTime");
		if(StringUtils.isNotBlank(checkTime)){
			Date paydate  = null;
			Date nowdate = new Date();
			// checkTime is read as whole minutes added to now; a non-numeric value throws
			// NumberFormatException.
			int paydd = Integer.valueOf(checkTime);
			paydate = DateUtils.addMinutes(nowdate,paydd);
			contractDomain.setContractPaydate(paydate);
		}

		contractDomain.setContractPmode("3");
		//无可用商品时直接回写状态
		if(ListUtil.isEmpty(contractDomain.getGoodsList())){
			replenishOrderConfirm(contractDomain,"1");
			return;
		}
		Map<String, Object> ocMap = new HashMap<>();
		ocMap.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(contractDomain));
		String contractBillcode = internalInvoke("oc.contract.sendsaveContract", ocMap);
		logger.error("直营补货订单新增返回=======",contractBillcode);
		// Status is written back only when the save returns a non-blank bill code; a blank result
		// leaves the source order without a reply.
		if(StringUtils.isNotBlank(contractBillcode)){
			//结果回写直营补货订单接口
			replenishOrderConfirm(contractDomain,status);
		}

	}

	/**
	 * 查询仓库信息
	 */
	private  WhWarehouseReDomain queryWareHouseInfoNew(String warehouseCode,String tenantCode){
		// A blank warehouse code returns null without a query, so the caller goes on to its
		// fallback tenant.
		if(StringUtils.isBlank(warehouseCode)){
			return  null;
		}
		HashMap<String, Object> whMap = new HashMap<>();
		HashMap<String, Object> map = new HashMap<>();
		whMap.put("warehouseCode", warehouseCode);
		whMap.put("tenantCode", tenantCode);
		map.put("map", JsonUtil.buildNormalBinder().toJson(whMap));
		QueryResult<WhWarehouseReDomain> qwh = getQueryResutl("wh.warehouse.queryWarehousePage",
				map, WhWarehouseReDomain.class);
		if (null != qwh && !ListUtil.isEmpty(qwh.getList())) {
			// Only the first match is used when several warehouses share the code.
			return qwh.getList().get(0);
		}
		return null;
	}

	/**
	 * 直营订单补货状态回写接口
	 */
	private void replenishOrderConfirm(OcContractDomain contractDomain, String status) {
		logger.error("直营补货订单状态回写接口=======",contractDomain.getContractObillcode()+"===status==="+status);
		String url = FlagSettingUtils.getUrl("2021122100000001", "aydUrlZYBH", "aydUrlTest");
		Map paramConfMap = new HashMap();
		paramConfMap.put("orderNo", contractDomain.getContractObillcode());
		paramConfMap.put("status", status);
		// The confirm path is added to the same configured base URL used to fetch the orders.
		url += "/web/unauth/siss/replenish/order/confirm";
		String json = "";
		try {
			// Connect and read timeouts are 3000 each; an IOException is printed and json stays
			// empty, so a failed write-back is only visible in the logs.
			json =WebUtils.doPostByJson(url, paramConfMap, 3000, 3000, null);
		} catch (IOException e) {
			e.printStackTrace();
		}
		logger.error("直营补货订单状态回写结果===json====",json);

	}

	/**
	 * The first parameter is never read. Lines already fully sent are skipped, and the rest are
	 * cut to their unsent amount, then to supply if supply is lower.
	 */
	public void getContractGoodsBean(OcContractGoodsDomain ocContractGoodsDomain, OcContractReDomain ocContractReDomain) {

		if (null == ocContractReDomain) {
			logger.error(".getContractGoodsBean.1", "param is null");
			return;
		}

		Map<String, Object> mapStr = new HashMap<>();
		Map<String, Object> mapStr2 = new HashMap<>();
		mapStr.put("tenantCode",ocContractReDomain.getTenantCode());
		List<OcContractGoodsDomain> list = new ArrayList<>();
		// Purchase mode "10" checks stock through the warehouse goods query; any other mode uses
		// the supply figure on the SKU record.
		if(StringUtils.isNotBlank(ocContractReDomain.getContractPumode())&&"10".equals(ocContractReDomain.getContractPumode())) {
			try {
				// An exception on any line ends the loop and drops the remaining lines, but the
				// lines gathered so far are still sent.
				for (OcContractGoodsDomain goods : ocContractReDomain.getGoodsList()) {
					if(null==goods.getContractGoodsSendnum()){
						goods.setContractGoodsSendnum(BigDecimal.ZERO);
					}
					// Sent amount equal to ordered amount means the line is complete; e.g. ordered
					// 10, sent 10 skips it, while sent 4 leaves 6 to ship.
					if (goods.getGoodsCamount().compareTo(goods.getContractGoodsSendnum())==0) {
						continue;
					}
					Map<String, Object> ocMap = new HashMap<>();
					Map<String, Object> ocMapStr = new HashMap<>();
					ocMap.put("contractType", "86");
					ocMap.put("ocContractGoodsDomain", goods);//商品信息
					ocMapStr.put("map", JsonUtil.buildNormalBinder().toJson(ocMap));
					QueryResult<WhStoreSkuReDomain> queryResult = getQueryResutl("wh.whStoreGoodsBase.getContractGoods", ocMapStr, WhStoreSkuReDomain.class);
					logger.error("getContractGoodsBean仓库=====", JsonUtil.buildNormalBinder().toJson(queryResult)+"========="+ocMapStr.toString());
					if (queryResult == null || ListUtil.isEmpty(queryResult.getList())) {
						logger.error(".getContractGoodsBean.queryResult", ocMapStr);
						continue;
					}
					WhStoreSkuReDomain storeSkuByCode = queryResult.getList().get(0);//查询商品对应仓库表
					if (null == storeSkuByCode) {
						logger.error(".getContractGoodsBean.storeSkuByCode", "goods"+JsonUtil.buildNormalBinder().toJson(goods));
						continue;
					}
					if(null == storeSkuByCode.getGoodsSupplynum() || storeSkuByCode.getGoodsSupplynum().compareTo(BigDecimal.ZERO) <= 0){
						//如果供应数量为空或小于等于0，继续循环
						logger.error(".getContractGoodsBean.storeSkuByCode1", "storeSkuByCode"+JsonUtil.buildNormalBinder().toJson(storeSkuByCode));
						continue;
					}
					BigDecimal camount = goods.getGoodsCamount().subtract(goods.getContractGoodsSendnum());//计算之前未发完的商品数
					if(camount.compareTo(BigDecimal.ZERO) <= 0){
						logger.error("getContractGoodsBean.storeSkuByCode1", "camount"+JsonUtil.buildNormalBinder().toJson(camount));
						continue;
					}
					if(storeSkuByCode.getGoodsSupplynum().compareTo(camount) >= 0 ){
						// The ordered amount is overwritten with the remaining amount, so the item
						// object no longer holds the original order quantity.
						goods.setGoodsCamount(camount);
						goods.setGoodsNum(camount);
						list.add(goods);
					}else {
						//如果供应数量小于合同明细商品数量，则合同明细商品数量修改成供应数量
						goods.setGoodsCamount(storeSkuByCode.getGoodsSupplynum());
						goods.setGoodsNum(storeSkuByCode.getGoodsSupplynum());
						list.add(goods);
					}
				}
			}catch(Exception e){
				logger.error("sendsaveContract1",e);
			}
		}else {
			try {
				for (OcContractGoodsDomain goods : ocContractReDomain.getGoodsList()) {
					if(null==goods.getContractGoodsSendnum()){
						goods.setContractGoodsSendnum(BigDecimal.ZERO);
					}
					if (goods.getGoodsCamount().compareTo(goods.getContractGoodsSendnum())==0) {
						continue;
					}
					// mapStr and mapStr2 are reused across items; each pass overwrites skuCode and
					// the serialized map, while tenantCode stays set from before the loop.
					mapStr.put("skuCode", goods.getSkuCode());
					mapStr2.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));
					QueryResult<RsSkuReDomain> queryResult = getQueryResutl("rs.sku.querySkuPage", mapStr2, RsSkuReDomain.class);
					if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
						logger.error(".getContractGoodsBean.querySkuPage", mapStr2);
						continue;
					}
					RsSkuReDomain skuByCode = queryResult.getList().get(0);
					if (null == skuByCode) {
						logger.error(".getContractGoodsBean.skuByCode", "mapStr"+mapStr);
						continue;
					}
					if(null == skuByCode.getGoodsSupplynum() || skuByCode.getGoodsSupplynum().compareTo(BigDecimal.ZERO) <= 0){
						//如果供应数量为空或小于等于0，继续循环
						logger.error(".getContractGoodsBean.skuByCode1", "skuByCode"+JsonUtil.buildNormalBinder().toJson(skuByCode));
						continue;
					}
					BigDecimal camount = goods.getGoodsCamount().subtract(goods.getContractGoodsSendnum());//计算之前未发完的商品数
					if(camount.compareTo(BigDecimal.ZERO) <= 0){
						logger.error("getContractGoodsBean.skuByCode2", "camount"+JsonUtil.buildNormalBinder().toJson(camount));
						continue;
					}
					if(skuByCode.getGoodsSupplynum().compareTo(camount) >= 0 ){
						goods.setGoodsCamount(camount);
						goods.setGoodsNum(camount);
						list.add(goods);
					}else {
						//如果供应数量小于合同明细商品数量，则合同明细商品数量修改成供应数量
						goods.setGoodsCamount(skuByCode.getGoodsSupplynum());
						goods.setGoodsNum(skuByCode.getGoodsSupplynum());
						list.add(goods);
					}
				}
			}catch(Exception e){
				logger.error("sendsaveContract",e);
			}
		}
		//开始生成合同
		sendsaveContract(ocContractReDomain,list);
	}

}

package com.talvibex.laser.service.ext.bus.data.service.impl;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.bus.data.ComConstants;
import com.talvibex.laser.service.ext.bus.data.api.ExOrderService;
import com.talvibex.laser.service.ext.bus.data.domain.dd.DdFalgSetting;
import com.talvibex.laser.service.ext.bus.data.domain.oc.OcContractDomain;
import com.talvibex.laser.service.ext.bus.data.domain.oc.OcContractGoodsDomain;
import com.talvibex.laser.service.ext.bus.data.domain.oc.OcContractReDomain;
import com.talvibex.laser.service.ext.bus.data.domain.oc.OcContractSettlDomain;
import com.talvibex.laser.service.ext.bus.data.domain.oc.OcPackageDomain;
import com.talvibex.laser.service.ext.bus.data.domain.um.UmUserReDomain;
import com.talvibex.laser.service.ext.bus.data.domain.um.UmUserinfoReDomain;
import com.talvibex.laser.service.ext.bus.data.domain.um.UmUserinfoapply;
import com.talvibex.laser.service.ext.bus.data.domain.vd.VdFaccountInfo;
import com.talvibex.laser.service.ext.bus.data.supbase.OrderBaseService;
import com.talvibex.laser.service.ext.bus.data.util.SqlServerUtils;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.springframework.util.CollectionUtils;

public class ExOrderServiceImpl extends OrderBaseService  implements ExOrderService {

	private String SYS_CODE = "busdata.ExOrderServiceImpl";
	private static final SupperLogUtil logger = new SupperLogUtil(ExOrderServiceImpl.class);

	/**
	 * 查询数据字典标识
	 * @param tenantCode 运营中心标识
	 * @param flagSettingCode 标识编码
	 */
	private DdFalgSetting queryDdFlagSetting(String tenantCode,InternalRouter internalRouter,String flagSettingCode) {
		// 查询ddFlag开始
		HashMap<String, Object> ddflagMap = new HashMap<String, Object>() {
			{
				put("flagSettingCode", flagSettingCode);
				put("tenantCode", tenantCode);
			}
		};
		Map<String, Object> ddflagParamMap = new HashMap<String, Object>() {
			{
				put("map", JsonUtil.buildNormalBinder().toJson(ddflagMap));
			}
		};
		logger.error(SYS_CODE + ".sendUpdateCustomer.querDdFlag", "查询ddFlag开始");
		logger.error(SYS_CODE + ".sendUpdateCustomer.ddflagParamMap", JsonUtil.buildNormalBinder().toJson(ddflagParamMap));

		String flagSettingListStr = (String) internalRouter.inInvoke("dd.falgSetting.queryFalgSettingPage",
				ddflagParamMap);
		logger.error(SYS_CODE + ".sendUpdateCustomer.querDdFlag", "查询ddFla结束");

		SupQueryResult supQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(flagSettingListStr, SupQueryResult.class);

		List<DdFalgSetting> flagSettingList =
				JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), DdFalgSetting.class);

		logger.error(SYS_CODE + ".sendUpdateCustomer.flagSettingList", JsonUtil.buildNormalBinder().toJson(flagSettingList));

		logger.error(SYS_CODE + ".sendUpdateCustomer.querDdFlag", "查询ddFlag结束");
		if (flagSettingList == null || flagSettingList.isEmpty()) {
			return null;
		}
		return flagSettingList.get(0);
	}

    @Override
    public String sendLoadU9Order(String erpDataStateStr, int pageSize, String starDateStr, String endDateStr,
                                  String contractBillcodeStr, String tenantCode) {

        QueryResult<DdFalgSetting> qdlist = queryDdFlagSetting(ComConstants.tenantCode,"ContractPartA");

		Map<String,DdFalgSetting> orgchannelMap = new HashMap<>();
		if (null != qdlist && ListUtil.isNotEmpty(qdlist.getList())){
			for (DdFalgSetting ddFalgSetting : qdlist.getList()){
				orgchannelMap.put(ddFalgSetting.getFlagSettingInfo(),ddFalgSetting);
			}
		}

		//查询U9订单
		String sql = "";
		//默认第一页
		int pageIndex = 1;
		List<OcContractDomain> occontractU9List = null;

		try{
			boolean b = true;
			while(b){
				if (StringUtils.isNotBlank(starDateStr) && StringUtils.isNotBlank(erpDataStateStr)) {
					sql = "WITH NumberedRows AS (\n" +
							"                        SELECT\n" +
							"                        *,\n" +
							"                        ROW_NUMBER ( ) OVER ( ORDER BY 下单日期 ASC ) AS RowNum \n" +
							"                        FROM\n" +
							"                        L_LSXSDD_OMS2\n" +
							"                        WHERE 下单日期 >= ?\n" +
							"                        and 下单日期 <= ?\n" +
							"                        and 订单状态 = ?\n" +
							"                        ) SELECT\n" +
							"                        * \n" +
							"                        FROM\n" +
							"                        NumberedRows \n" +
							"                        WHERE\n" +
							"                        RowNum BETWEEN ? \n" +
							"                        AND ?;";
					logger.debug(SYS_CODE + ".sendLoadU9Order.sql",sql);
					occontractU9List = SqlServerUtils.getOcContractForListU91(sql,starDateStr,endDateStr,
							(pageIndex-1)*pageSize,pageIndex*pageSize,erpDataStateStr);
				}else if (StringUtils.isNotBlank(contractBillcodeStr)){
					sql = "SELECT\n" +
							"                        *\n" +
							"                        FROM\n" +
							"                        L_LSXSDD_OMS2\n" +
							"                        WHERE ERP单号 in (";
					String[] split = contractBillcodeStr.split(",");
					for (int i=0;i<split.length;i++){
						// 单引号转义，防止SQL注入
						if (i == split.length-1){
							sql = sql+"'"+split[i].replace("'", "''")+"')";
						}else {
							sql = sql+"'"+split[i].replace("'", "''")+"',";
						}
					}
					logger.debug(SYS_CODE + ".sendLoadU9Order.sql",sql);
					occontractU9List = SqlServerUtils.getOcContractForListU92(sql);
					b = false;
				}

				if (CollectionUtils.isEmpty(occontractU9List)) {
					logger.error(SYS_CODE + ".sendLoadU9Order.occontractU9List.isnull",starDateStr+"=="+endDateStr+"=="+contractBillcodeStr);
					b = false;
					return "success";
				}
				//查询U9订单明细
				sql = "SELECT\n" +
						"                        *\n" +
						"                        FROM\n" +
						"                        L_LSXSDD_OMS\n" +
						"                        WHERE ERP单号 in ('";
				for (int i=0;i<occontractU9List.size();i++){
					String nbbillcode = String.valueOf(occontractU9List.get(i).getContractNbbillcode()).replace("'", "''");
					if (i == occontractU9List.size()-1){
						sql = sql+nbbillcode+"' )";
					}else {
						sql = sql+nbbillcode+"','";
					}
				}
				List<OcContractGoodsDomain> ocContractGoodsDomainList = SqlServerUtils.getOcContractGoodsForList(sql);
				if (org.apache.commons.collections.CollectionUtils.isEmpty(ocContractGoodsDomainList)){
					logger.error(SYS_CODE + ".sendLoadU9Order.ocContractGoodsDomainList.isnull",sql);
					b = false;
					return "success";
				}
				//页码加1
				pageIndex = pageIndex+1;
				String custrelCode = occontractU9List.stream().map(u -> u.getCustrelCode()).distinct().collect(Collectors.joining(","));
				Map<String, Object> map = new HashMap<>();
				map.put("userinfoOcode",custrelCode);
				map.put("tenantCode",ComConstants.tenantCode);

				//根据U9code查询客户详细信息
				QueryResult<UmUserinfoReDomain> umUserinfoReDomainQueryResult = queryUserinfoPage(map);
				if (umUserinfoReDomainQueryResult == null || CollectionUtils.isEmpty(umUserinfoReDomainQueryResult.getList())){
					logger.error(SYS_CODE + ".sendLoadU9Order.umUserinfoReDomainQueryResult.isnull",map);
					b = false;
					return "success";
				}

				//查询店铺历史账户
				Map<String,Object> map1 = new HashMap<>();
				map1.put("merchantCode",umUserinfoReDomainQueryResult.getList().stream().map(u -> u.getUserinfoCode()).collect(Collectors.joining(",")));
				map1.put("fundType","01");
				Map<String, Object> invokeMap1 = new HashMap<>();
				invokeMap1.put("map", JsonUtil.buildNonNullBinder().toJson(map1));
				QueryResult<VdFaccountInfo> quresult1 = getQueryResutl("vd.faccount.queryOuterFaccountInfoPage", invokeMap1,
						VdFaccountInfo.class);

				if (quresult1 == null || CollectionUtils.isEmpty(quresult1.getList())){
					logger.error(SYS_CODE + ".sendLoadU9Order.quresult1.isnull",map1);
					b = false;
					return "success";
				}

				//查询U9客户名称信息
				Map<String,Object> userPageMap = new HashMap<>();
				userPageMap.put("userRelname",occontractU9List.stream().map(u -> u.getContractExtValue10()).collect(Collectors.joining(",")));
				QueryResult<UmUserReDomain> umUserReDomainQueryResult = queryUserPage(userPageMap);

				for (OcContractDomain ocContractDomain : occontractU9List){
					//查询订单
					Map<String, Object> queryOrderPageMap = new HashMap<>();
					queryOrderPageMap.put("contractNbbillcode",ocContractDomain.getContractNbbillcode());
					queryOrderPageMap.put("tenantCode",ComConstants.tenantCode);
					QueryResult<OcContractReDomain> ocContractReDomainQueryResult1 = queryOrderPage(queryOrderPageMap);
					if (ocContractReDomainQueryResult1 != null && org.apache.commons.collections.CollectionUtils.isNotEmpty(ocContractReDomainQueryResult1.getList())){
						continue;
					}
					DdFalgSetting ddFalgSetting = orgchannelMap.get(ocContractDomain.getMschannelCode());
					ocContractDomain.setTenantCode(ComConstants.tenantCode);
					if (null == ddFalgSetting) {
						logger.error("历史订单号"+ocContractDomain.getContractNbbillcode()+"渠道信息没有匹配到");
						continue;
					}

					if (umUserReDomainQueryResult != null && org.apache.commons.collections.CollectionUtils.isNotEmpty(umUserReDomainQueryResult.getList())){
						List<UmUserReDomain> collect = umUserReDomainQueryResult.getList().stream().filter(u -> u.getUserRelname().equals(ocContractDomain.getContractExtValue10())).collect(Collectors.toList());
						if (org.apache.commons.collections.CollectionUtils.isNotEmpty(collect)){
							ocContractDomain.setContractExtValue9(collect.get(0).getUserName());
						}
					}
					ocContractDomain.setContractUserurl("U9");

					//查询代运营渠道code
					Map<String, Object> applyMap = new HashMap<>();
					applyMap.put("tenantCode", ComConstants.tenantCode);
					applyMap.put("userinfoInvite", ocContractDomain.getCustrelCode());
					applyMap.put("userinfoChannelcode", ocContractDomain.getMschannelCode());
					applyMap.put("dataState", "1");
					List<UmUserinfoapply> umUserinfoapplies = queryUserinfoApply(applyMap);
					if (ListUtil.isEmpty(umUserinfoapplies)){
						logger.error("历史订单号.applyMap",JsonUtil.buildNormalBinder().toJson(ocContractDomain));
						continue;
					}
					ocContractDomain.setChannelCode(umUserinfoapplies.get(0).getUserinfoDischannelcode());
					ocContractDomain.setChannelName(umUserinfoapplies.get(0).getUserinfoDischannelname());

					ocContractDomain.setMemberGcode(ddFalgSetting.getFlagSettingInfo());
					ocContractDomain.setMemberGname(ddFalgSetting.getFlagSettingPro());
					//默认会员信息
					ocContractDomain.setMemberCode("20000210463648");
					ocContractDomain.setMemberName("示例公司");
					ocContractDomain.setMemberMcode(ocContractDomain.getMemberCode());
					ocContractDomain.setMemberMname(ocContractDomain.getMemberName());
					//根据erp订单状态判断
					if (("关闭").equals(ocContractDomain.getErpStatus())){
						ocContractDomain.setContractType("I56");
					}else if (("审核").equals(ocContractDomain.getErpStatus())){
						ocContractDomain.setContractType("U56");
					}else {
						logger.error("历史订单号"+ocContractDomain.getContractNbbillcode()+"状态没有匹配到"+JsonUtil.buildNormalBinder().toJson(ocContractDomain));
						continue;
					}

					if (umUserinfoReDomainQueryResult != null && org.apache.commons.collections.CollectionUtils.isNotEmpty(umUserinfoReDomainQueryResult.getList())){
						List<UmUserinfoReDomain> collect = umUserinfoReDomainQueryResult.getList()
								.stream().filter(u -> u.getUserinfoOcode().equals(ocContractDomain.getCustrelCode())).collect(Collectors.toList());
						if (org.apache.commons.collections.CollectionUtils.isNotEmpty(collect)){
							UmUserinfoReDomain umUserinfoReDomain = collect.get(0);
							ocContractDomain.setMemberBcode(umUserinfoReDomain.getUserinfoCode());
							ocContractDomain.setMemberBname(umUserinfoReDomain.getUserinfoCompname());
							//将u9客户名称存入ContractExtValue7
							ocContractDomain.setContractExtValue7(umUserinfoReDomain.getUserinfoCompname());
						}else {
							logger.error("历史订单号"+ocContractDomain.getContractNbbillcode()+"客户没有匹配到"+JsonUtil.buildNormalBinder().toJson(ocContractDomain));
							continue;
						}
					}else {
						logger.error("历史订单号"+ocContractDomain.getContractNbbillcode()+"客户名称暂未查询到"+JsonUtil.buildNormalBinder().toJson(ocContractDomain));
						continue;
					}

					if (quresult1 != null && org.apache.commons.collections.CollectionUtils.isNotEmpty(quresult1.getList())){
						List<VdFaccountInfo> collect = quresult1.getList().stream().filter(u -> u.getMerchantCode().equals(ocContractDomain.getMemberBcode()) && u.getChannelCode().equals(ocContractDomain.getChannelCode())).collect(Collectors.toList());
						if (org.apache.commons.collections.CollectionUtils.isNotEmpty(collect)){
							//设置结算账户
							OcContractSettlDomain ocContractSettlDomain = new OcContractSettlDomain();
							ocContractSettlDomain.setMemberCode("20000210463648");
							ocContractSettlDomain.setMemberName("示例公司");
							ocContractSettlDomain.setMemberBcode(ocContractDomain.getMemberBcode());
							ocContractSettlDomain.setMemberBname(ocContractDomain.getMemberBname());
							ocContractSettlDomain.setMemberCcode("20000210463648");
							ocContractSettlDomain.setContractSettlType("0");
							ocContractSettlDomain.setContractSettlBlance("VD");
							ocContractSettlDomain.setContractPmode("0");
							ocContractSettlDomain.setContractSettlGmoney(ocContractDomain.getContractPaygmoney());
							ocContractSettlDomain.setContractSettlPmoney(ocContractDomain.getContractPaygmoney());
							ocContractSettlDomain.setTenantCode(ocContractDomain.getTenantCode());
							ocContractSettlDomain.setContractSettlOpno1(collect.get(0).getFaccountOuterNo());
							List<OcContractSettlDomain> list = new ArrayList<>();
							list.add(ocContractSettlDomain);
							ocContractDomain.setOcContractSettlList(list);

						}else {
							logger.error("历史订单号"+ocContractDomain.getContractNbbillcode()+"历史账户没有匹配到"+JsonUtil.buildNormalBinder().toJson(ocContractDomain));
							continue;
						}
					}else {
						logger.error("历史订单号"+ocContractDomain.getContractNbbillcode()+"历史账户暂未查询到"+JsonUtil.buildNormalBinder().toJson(ocContractDomain));
						continue;
					}

					List<OcContractGoodsDomain> collect2 = ocContractGoodsDomainList.stream().filter(u -> u.getErpNo().equals(ocContractDomain.getContractNbbillcode())).collect(Collectors.toList());
					if (org.apache.commons.collections.CollectionUtils.isEmpty(collect2)){
						logger.error("历史订单号"+ocContractDomain.getContractNbbillcode()+"为查询详情信息"+JsonUtil.buildNormalBinder().toJson(ocContractDomain));
						continue;
					}
					//默认设置商品类型为00:默认
					for (OcContractGoodsDomain ocContractGoodsDomain : collect2){
						ocContractGoodsDomain.setGoodsType("00");
						if ("14".equals(ocContractDomain.getPricesetCurrency1())){
							ocContractGoodsDomain.setGoodsSpec5("14");
						}else {
							ocContractGoodsDomain.setGoodsSpec5("10");
						}
					}
					//U56类型，根据发货数量设置发货状态
					if ("U56".equals(ocContractDomain.getContractType())){
						//发货明细数量等于销售数量
                        List<OcContractGoodsDomain> collect1 = collect2.stream().filter(u -> u.getGoodsNum().compareTo(u.getContractGoodsSendnum())==0).collect(Collectors.toList());
						if (collect1.size() == collect2.size()){
							ocContractDomain.setContractUserurl("DONE");
						}else {
							//发货明细数量等于0
							collect1 = collect2.stream().filter(u -> u.getContractGoodsSendnum().compareTo(BigDecimal.ZERO)==0).collect(Collectors.toList());
							if (collect1.size() == collect2.size()){
								ocContractDomain.setContractUserurl("UNDO");
							}else {
								ocContractDomain.setContractUserurl("DOING");
							}
						}
                    }

					//设置商品包信息
					List<OcPackageDomain> packageList = new ArrayList<>();
					OcPackageDomain ocPackageDomain = new OcPackageDomain();
					ocPackageDomain.setContractGoodsList(collect2);
					ocPackageDomain.setGoodsInmoney(ocContractDomain.getDataBmoney());
					ocPackageDomain.setGoodsMoney(ocContractDomain.getContractInmoney());
					packageList.add(ocPackageDomain);
					// 将商品包信息放入主单信息中
					ocContractDomain.setPackageList(packageList);

					map = new HashMap<>();
					map.put("contractNbbillcode", ocContractDomain.getContractNbbillcode());
					QueryResult<OcContractReDomain> ocContractReDomainQueryResult =queryOrderReDomainPage(map);
					if (ocContractReDomainQueryResult != null && org.apache.commons.collections.CollectionUtils.isNotEmpty(ocContractReDomainQueryResult.getList())) {
						continue;
					}
					//调用保存订单接口
					sendSaveExOrder(ocContractDomain);
				}
			}
		}catch (Exception e){
			logger.error(SYS_CODE + ".sendLoadU9Order.e",e);
		}

        return "success";
    }
}

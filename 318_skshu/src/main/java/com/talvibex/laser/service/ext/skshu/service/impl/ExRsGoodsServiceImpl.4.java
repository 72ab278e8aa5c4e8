package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.api.ExRsGoodsService;
import com.talvibex.laser.service.ext.skshu.domain.rs.EditSkuDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsResourceGoodsDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsResourceGoodsReDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsSkuDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsSkuReDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsSpecDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsSpecGroupDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsSpecOption;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsSpecOptionDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsSpecValueDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsSpecValueReDomain;
import com.talvibex.laser.service.ext.skshu.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExRsGoodsServiceImpl extends RsGoodsBaseService implements ExRsGoodsService {

	/**
	 * Upserts one SKU keyed by skuEocode and tenantCode; spec values not yet stored for the goods
	 * code are saved first in both branches, then the SKU is updated or created.
	 */
	private void saveOrUpdateSkuList(RsResourceGoodsDomain rsResourceGoodsDomain, RsResourceGoodsReDomain goodsDomain, RsSkuDomain skuDomain) throws Exception {
		//判断sku是否存在
		EditSkuDomain editSkuDomain = new EditSkuDomain();
		Map<String,Object> skuMapStr = new HashMap<String,Object>();
		skuMapStr.put("skuEocode", skuDomain.getSkuEocode());
		skuMapStr.put("tenantCode", skuDomain.getTenantCode());
		RsSkuReDomain rsSkuReDomain=querySkuPage(skuMapStr);
		RsSkuDomain rsSkuDomainNew = new RsSkuDomain();
		if(null != rsSkuReDomain){
			if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSpecValueDomainList())){
				List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<RsSpecValueDomain>();
				Map<String, Object> paramsMap = new HashMap<String, Object>();
				paramsMap.put("specValueBillno", goodsDomain.getGoodsCode());
				paramsMap.put("tenantCode", goodsDomain.getTenantCode());
				// paramsMap is reused across iterations; specValueValue is overwritten each time,
				// so every query differs only in the value.
				for (RsSpecValueDomain rsSpecValueDomain : rsResourceGoodsDomain.getRsSpecValueDomainList()) {
					paramsMap.put("specValueValue", rsSpecValueDomain.getSpecValueValue());
					// startRow 0 and rows 1 reduce the check to an existence test; a value is
					// queued only when no row matches the same goods code, tenant and value.
					paramsMap.put("startRow", 0);
					paramsMap.put("rows", 1);
					QueryResult<RsSpecValueReDomain> rsSpecValueReDomainQueryResult = checkSpecValue(paramsMap);
					if (null == rsSpecValueReDomainQueryResult || !ListUtil.isNotEmpty(rsSpecValueReDomainQueryResult.getList())) {
						rsSpecValueDomain.setSpecValueBillno(goodsDomain.getGoodsCode());
						rsSpecValueDomain.setTenantCode(goodsDomain.getTenantCode());
						rsSpecValueDomain.setSpuCode(goodsDomain.getSpuCode());
						rsSpecValueDomainList.add(rsSpecValueDomain);
					}
				}
				if (ListUtil.isNotEmpty(rsSpecValueDomainList)) {
					saveSpecValueList(rsSpecValueDomainList);
				}
			}
			// Captured before the copies so the transition checks below compare against the stored
			// state, not the merged one.
			Integer oldDataState = rsSkuReDomain.getDataState();
			try {
				// Order matters: the stored SKU is copied first and the incoming skuDomain second,
				// so non-null incoming fields win and null incoming fields keep the stored values.
				BeanUtils.copyAllPropertysNotNull(editSkuDomain, rsSkuReDomain);
				BeanUtils.copyAllPropertysNotNull(rsSkuDomainNew, rsSkuReDomain);
				BeanUtils.copyAllPropertysNotNull(rsSkuDomainNew, skuDomain);
				BeanUtils.copyAllPropertysNotNull(editSkuDomain, skuDomain);
				editSkuDomain.setSkuEdit(false);
			} catch (Exception e) {
				logger.error("SKS.RsGoodsBaseService.saveOrUpdateSkuList3", e);
				throw new ApiException("SKS.RsGoodsBaseService.saveOrUpdateSkuList3", e);
			}
			// Read after the merge, so this is the incoming value when one was sent, otherwise the
			// stored one.
			Integer dataOpbillstate = rsSkuDomainNew.getDataOpbillstate();
			try {
				// Only three (dataOpbillstate, old dataState) pairs act: (1,2) and (1,0) store 0
				// and send a shelve call, (0,2) stores 1 and sends a sold-out call; every other
				// pair, including nulls, updates nothing.
				if (null != dataOpbillstate && dataOpbillstate.intValue() == 1 && null != oldDataState && oldDataState.intValue()==2) {
					rsSkuDomainNew.setDataOpbillstate(0);
					updateRsSkuDomainNew(rsSkuDomainNew);
					// The shelve and sold-out calls get the SKU as it was read before this update,
					// not rsSkuDomainNew.
					sendUpdateShelveBatchSku(rsSkuReDomain);

				}
				if (null != dataOpbillstate && dataOpbillstate.intValue() == 0 && null != oldDataState && oldDataState.intValue()==2) {
					rsSkuDomainNew.setDataOpbillstate(1);
					updateRsSkuDomainNew(rsSkuDomainNew);
					sendUpdateSoldOutBatchSku(rsSkuReDomain);
				}
				if (null != dataOpbillstate && dataOpbillstate.intValue() == 1
						&& null != oldDataState && oldDataState.intValue()==0) {
					rsSkuDomainNew.setDataOpbillstate(0);
					updateRsSkuDomainNew(rsSkuDomainNew);
					sendUpdateShelveBatchSku(rsSkuReDomain);
				}
			} catch (Exception e) {
				// The exception itself is not passed to this log call; only the old state and the
				// stored SKU are logged, and the cause goes into the ApiException.
				logger.error("SKS.RsGoodsBaseService.saveOrUpdateSkuList3.update"+oldDataState, JsonUtil.buildNormalBinder().toJson(rsSkuReDomain));
				throw new ApiException("SKS.RsGoodsBaseService.saveOrUpdateSkuList3.update",  e);
			}
		}else{
			// Still holds the caller's value after the next lines reset it to 0, so the shelve
			// step after saving runs only when the caller sent 1.
			Integer dataOpbillstate = skuDomain.getDataOpbillstate();
			if (null != dataOpbillstate && dataOpbillstate.intValue() == 1) {
				skuDomain.setDataOpbillstate(0);
			}
			if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSpecValueDomainList())){
				List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<RsSpecValueDomain>();
				Map<String, Object> paramsMap = new HashMap<String, Object>();
				paramsMap.put("specValueBillno", goodsDomain.getGoodsCode());
				paramsMap.put("tenantCode", goodsDomain.getTenantCode());
				for (RsSpecValueDomain rsSpecValueDomain : rsResourceGoodsDomain.getRsSpecValueDomainList()) {
					paramsMap.put("specValueValue", rsSpecValueDomain.getSpecValueValue());
					paramsMap.put("startRow", 0);
					paramsMap.put("rows", 1);
					QueryResult<RsSpecValueReDomain> rsSpecValueReDomainQueryResult = checkSpecValue(paramsMap);
					if (null == rsSpecValueReDomainQueryResult || !ListUtil.isNotEmpty(rsSpecValueReDomainQueryResult.getList())) {
						rsSpecValueDomain.setSpecValueBillno(goodsDomain.getGoodsCode());
						rsSpecValueDomain.setTenantCode(goodsDomain.getTenantCode());
						rsSpecValueDomain.setSpuCode(goodsDomain.getSpuCode());
						rsSpecValueDomainList.add(rsSpecValueDomain);
					}
				}
				if (ListUtil.isNotEmpty(rsSpecValueDomainList)) {
					saveSpecValueList(rsSpecValueDomainList);
				}
			}
			try {
				skuDomain.setGoodsCode(goodsDomain.getGoodsCode());
				skuDomain.setSpuCode(goodsDomain.getSpuCode());
				saveRsSkuDomain(skuDomain);
			} catch (Exception e) {
				logger.error("SKS.RsGoodsBaseService.saveOrUpdateSkuList5。updateEsResourceGoodsDomain" + JsonUtil.buildNormalBinder().toJson(goodsDomain), e);
				throw new ApiException("SKS.RsGoodsBaseService.saveOrUpdateSkuList5。updateEsResourceGoodsDomain",  e);
			}
			// After saving, the SKU is re-read, and the shelve call is sent only if its stored
			// dataOpbillstate is 0; a missing row throws, and any other state is only logged.
			if (null != dataOpbillstate && dataOpbillstate.intValue() == 1) {
				Map<String, Object> skuMap = new HashMap<String, Object>();
				skuMap.put("skuEocode", skuDomain.getSkuEocode());
				skuMap.put("tenantCode", skuDomain.getTenantCode());
				RsSkuReDomain rsSkuReDomain1 = querySkuPage(skuMap);
				if (null == rsSkuReDomain1) {
					logger.error("SKS.RsGoodsBaseService.saveOrUpdateSkuList5.rsSkuReDomain", skuMap);
					throw new ApiException("SKS.RsGoodsBaseService.saveOrUpdateSkuList55.rsSkuReDomain");
				}
				// getDataOpbillstate() is unboxed here, so a stored null state throws a
				// NullPointerException instead of reaching the else branch.
				if (null != rsSkuReDomain1 && rsSkuReDomain1.getDataOpbillstate().intValue() == 0){
					try {
						sendUpdateShelveBatchSku(rsSkuReDomain1);
					} catch (Exception e) {
						logger.error("SKS.RsGoodsBaseService.saveOrUpdateSkuList3.sendUpdateShelveBatchSku", JsonUtil.buildNormalBinder().toJson(rsSkuReDomain1));
						throw new ApiException("SKS.RsGoodsBaseService.saveOrUpdateSkuList3.sendUpdateShelveBatchSku", e);
					}
				}else{
					logger.error("SKS.RsGoodsBaseService.saveOrUpdateSkuList3.sendUpdateShelveBatchSku.dataOpbillstate.sku", JsonUtil.buildNormalBinder().toJson(rsSkuReDomain1));
				}
			}
		}
	}

	/**
	 * 查询规格组，新增规格
	 * @param rsResourceGoodsDomain
	 */
	private void makeGoodsSpec(RsResourceGoodsDomain rsResourceGoodsDomain) {
		// With no group under this pntreeCode, one group named "默认" is created and every spec is
		// created under it; with several groups, each spec is processed per group, and the last
		// group's codes remain on the spec value.
		List<RsSpecGroupDomain> list = this.getRsSpecGroupByPntreeCode(rsResourceGoodsDomain.getPntreeCode(), rsResourceGoodsDomain.getTenantCode());
		//规格组不存在
		if(ListUtil.isEmpty(list)){
			//默认组名
			String specGroupCode = saveRsSpecGroup("默认", rsResourceGoodsDomain.getTenantCode());
			//新增规格
			rsResourceGoodsDomain.getRsSpecValueDomainList().stream().forEach(s -> {
				String specCode = saveRsSpec(specGroupCode, s.getSpecName(), rsResourceGoodsDomain.getTenantCode());
				s.setSpecCode(specCode);
				s.setSpecGroupCode(specGroupCode);
				s.setTenantCode(rsResourceGoodsDomain.getTenantCode());
			});
		} else {
			//规格组已存在查询规格组下是否存在规格，不存在就新增
			list.stream().forEach(g -> {
				rsResourceGoodsDomain.getRsSpecValueDomainList().stream().forEach(s -> {
					QueryResult<RsSpecDomain> rsSpecDomainQueryResult = this.querySpecPageSpecGroupCode(g.getSpecGroupCode(), s.getSpecName(), rsResourceGoodsDomain.getTenantCode());
					if(rsSpecDomainQueryResult == null || ListUtil.isEmpty(rsSpecDomainQueryResult.getList())) {
						String specCode = saveRsSpec(g.getSpecGroupCode(), s.getSpecName(), rsResourceGoodsDomain.getTenantCode());
						s.setSpecCode(specCode);
					} else {
						// When several specs match, the first returned spec code is used.
						s.setSpecCode(rsSpecDomainQueryResult.getList().get(0).getSpecCode());
					}
					s.setSpecGroupCode(g.getSpecGroupCode());
					s.setTenantCode(rsResourceGoodsDomain.getTenantCode());
				});
			});
		}
	}


	/**
	 * 查询规格组，新增规格和属性值
	 * @param rsResourceGoodsDomain
	 */
	private void makeSpec(RsResourceGoodsDomain rsResourceGoodsDomain){
		// A null goods domain is a no-op; a failed group save returns after logging, so no specs
		// or options are added.
		if(null == rsResourceGoodsDomain){
			return ;
		}
		String tenantCode = rsResourceGoodsDomain.getTenantCode();
		Map<String, Object> specGroupMap = new HashMap<String, Object>();
		Map<String, Object> specGroupMapStr = new HashMap<String, Object>();
		specGroupMapStr.put("pntreeCode", rsResourceGoodsDomain.getPntreeCode());
		specGroupMapStr.put("tenantCode", tenantCode);
		specGroupMap.put("map",JsonUtil.buildNonDefaultBinder().toJson(specGroupMapStr));
		RsSpecValueDomain rsSpecValueDomain = new RsSpecValueDomain();
		SupQueryResult<RsSpecGroupDomain> supQueryResult = sendReSupObject("rs.spec.querySpecGroupPage",specGroupMap,RsSpecGroupDomain.class);
		if(null != supQueryResult && !ListUtil.isEmpty(supQueryResult.getList())){
			// Only the first returned group is used, even when several match this pntreeCode and
			// tenant.
			RsSpecGroupDomain rsSpecGroup = supQueryResult.getList().get(0);
			rsSpecValueDomain.setSpecGroupCode(rsSpecGroup.getSpecGroupCode());
			makeRsSpecDomain(rsResourceGoodsDomain,rsSpecGroup.getSpecGroupCode());
		}else{
			//新增规格组
			Map<String,Object> mapStr = new HashMap<String,Object>();
			RsSpecGroupDomain rsSpecGroupDomain = new RsSpecGroupDomain();
			rsSpecGroupDomain.setPntreeCode(rsResourceGoodsDomain.getPntreeCode());
			rsSpecGroupDomain.setSpecGroupName(rsResourceGoodsDomain.getPntreeName());
			rsSpecGroupDomain.setTenantCode(tenantCode);
			mapStr.put("rsSpecGroupDomain",JsonUtil.buildNonDefaultBinder().toJson(rsSpecGroupDomain));
			String specGroupCode =  (String) this.getInternalRouter().inInvoke("rs.spec.saveSpecGroup",mapStr);
			if (StringUtils.isBlank(specGroupCode)) {
				logger.error("SKS.RsGoodsBaseService.makeSpec.checkGoods.saveSpecGroup","规格组添加失败！！！rsSpecGroupDomain:"+JsonUtil.buildNormalBinder().toJson(rsSpecGroupDomain));
				return;
			}
			makeRsSpecDomain(rsResourceGoodsDomain,specGroupCode);
		}
	}


	/**
	 * Finds or creates the spec option for specCode and name, then appends one spec value (type
	 * "0") built from it to the goods' spec value list.
	 */
	public void checkrsSpecOption(RsResourceGoodsDomain rsResourceGoodsDomain,String specGroupCode,String specCode,String specOptionName,String tenantCode,String specName){
		Map<String, Object> map2 = new HashMap<String, Object>();
		Map<String, Object> specOpMap = new HashMap<String, Object>();
		map2.put("specCode",specCode);
		map2.put("specOptionName",specOptionName);
		map2.put("tenantCode",tenantCode);
		specOpMap.put("map",JsonUtil.buildNonDefaultBinder().toJson(map2));
		List<RsSpecValueDomain> rsSpecValuenList = new ArrayList<>();
		RsSpecValueDomain rsSpecValue = new RsSpecValueDomain();
		List<RsSpecOption> specOpList = getQueryResutl("rs.spec.querySpecOptionPage", specOpMap, RsSpecOption.class).getList();
		RsSpecOptionDomain rsSpecOptionDomain = new RsSpecOptionDomain();
		// A newly saved option is not re-read: the value is built from the locally filled domain,
		// so specOptionCode is not on it.
		if (ListUtil.isEmpty(specOpList)) {
			rsSpecOptionDomain.setSpecGroupCode(specGroupCode);
			rsSpecOptionDomain.setSpecCode(specCode);
			rsSpecOptionDomain.setSpecOptionName(specOptionName);
			rsSpecOptionDomain.setTenantCode(tenantCode);
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("rsSpecOptionDomain",JsonUtil.buildNonDefaultBinder().toJson(rsSpecOptionDomain));
			try {
				String specOptionCode = internalInvoke("rs.spec.saveSpecOption",map);
				if (StringUtils.isBlank(specOptionCode)) {
					logger.error("SKS.RsGoodsBaseService.checkrsSpecOption.specOptionCode","specCode:"+specCode+",请求参数rsSpecDomain:"+JsonUtil.buildNormalBinder().toJson(rsSpecOptionDomain));
					// Save failures and blank codes return after logging, so no spec value is
					// appended for this option.
					return;
				}
			} catch (Exception e) {
				logger.error("SKS.RsGoodsBaseService.checkrsSpecOption.新增规格属性值失败",",请求参数:"+JsonUtil.buildNormalBinder().toJson(rsSpecOptionDomain),e);
				return;
			}
		} else {
			try {
				// Only the first existing option is copied when the name matches more than one.
				BeanUtils.copyAllPropertys(rsSpecOptionDomain, specOpList.get(0));
			} catch (Exception e) {
				logger.error("SKS.RsGoodsBaseService.checkrsSpecOption.新增规格属性值失败1",",请求参数:"+JsonUtil.buildNormalBinder().toJson(rsSpecOptionDomain),e);
				return;
			}
		}
		try {
			BeanUtils.copyAllPropertys(rsSpecValue, rsSpecOptionDomain);
			rsSpecValue.setSpecValueValue(specOptionName);
			rsSpecValue.setSpecName(specName);
			rsSpecValue.setSpecValueType("0");
			rsSpecValue.setTenantCode(tenantCode);
		} catch (Exception e) {
			logger.error("SKS.RsGoodsBaseService.checkrsSpecOption.新增规格属性值失败2",",请求参数:"+JsonUtil.buildNormalBinder().toJson(rsSpecOptionDomain),e);
			e.printStackTrace();
		}
		rsSpecValuenList.add(rsSpecValue);
		// An empty existing list is replaced by a new one instead of appended to.
		if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSpecValueDomainList())){
			rsResourceGoodsDomain.getRsSpecValueDomainList().addAll(rsSpecValuenList);
		}else{
			rsResourceGoodsDomain.setRsSpecValueDomainList(rsSpecValuenList);
		}
	}
	/**
	 * Sets every spec to specGroupCode, creates missing specs, and adds a spec value per non-null
	 * option; a blank code from a spec save stops the whole loop, so later specs are skipped.
	 */
	public void makeRsSpecDomain(RsResourceGoodsDomain rsResourceGoodsDomain,String specGroupCode){
		if(null == rsResourceGoodsDomain || StringUtils.isEmpty(specGroupCode) ){
			logger.error("SKS.RsGoodsBaseService.makeRsSpecDomain","isnull");
			return ;
		}
		if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSpecDomainList())){
			for (RsSpecDomain rsSpecDomain : rsResourceGoodsDomain.getRsSpecDomainList()){
				rsSpecDomain.setSpecGroupCode(specGroupCode);
				QueryResult<RsSpecDomain> rsSpecDomainQueryResult = this.querySpecPageSpecGroupCode(rsSpecDomain.getSpecGroupCode(),rsSpecDomain.getSpecName(),rsResourceGoodsDomain.getTenantCode());
				if(rsSpecDomainQueryResult == null || ListUtil.isEmpty(rsSpecDomainQueryResult.getList())) {
					String specCode = saveRsSpec(rsSpecDomain.getSpecGroupCode(), rsSpecDomain.getSpecName(), rsResourceGoodsDomain.getTenantCode());
					if (StringUtils.isBlank(specCode)) {
						logger.error("SKS.RsGoodsBaseService.makeRsSpecDomain.checkGoods.saveSpec", "specCode:"+specCode+",请求参数rsSpecDomain:"+JsonUtil.buildNormalBinder().toJson(rsSpecDomain));
						return;
					}
					if(ListUtil.isNotEmpty(rsSpecDomain.getSpecOptionList())){
						for (RsSpecOptionDomain rsSpecOptionDomain : rsSpecDomain.getSpecOptionList()){
							if(null == rsSpecOptionDomain )
								continue;
							checkrsSpecOption(rsResourceGoodsDomain,rsSpecDomain.getSpecGroupCode(),specCode,rsSpecOptionDomain.getSpecOptionName(),rsResourceGoodsDomain.getTenantCode(),rsSpecDomain.getSpecName());
						}
					}
				} else {
					// For an existing spec the code is stored on the spec domain; for a newly
					// saved one it is only passed to the options and never set on rsSpecDomain.
					rsSpecDomain.setSpecCode(rsSpecDomainQueryResult.getList().get(0).getSpecCode());
					if(ListUtil.isNotEmpty(rsSpecDomain.getSpecOptionList())){
						for (RsSpecOptionDomain rsSpecOptionDomain : rsSpecDomain.getSpecOptionList()){
							if(null == rsSpecOptionDomain )
								continue;
							checkrsSpecOption(rsResourceGoodsDomain,rsSpecDomain.getSpecGroupCode(),rsSpecDomain.getSpecCode(),rsSpecOptionDomain.getSpecOptionName(),rsResourceGoodsDomain.getTenantCode(),rsSpecDomain.getSpecName());
						}
					}
				}
			}
		}
	}

	/**
	 * 根据标准类目下的规格组，自动添加sku属性
	 * @param rsSkuDomain
	 */
	private void makeSkuSpec(RsSkuDomain rsSkuDomain) {
		// Unlike makeGoodsSpec, no group is created here; an empty list leaves the SKU's specs
		// untouched, and with several groups the last group's codes win.
		List<RsSpecGroupDomain> list = this.getRsSpecGroupByPntreeCode(rsSkuDomain.getPntreeCode(), rsSkuDomain.getTenantCode());
		//规格组
		list.stream().forEach(g -> {
			//规格
			rsSkuDomain.getSpecList().stream().forEach(s -> {
				QueryResult<RsSpecDomain> rsSpecDomainQueryResult = this.querySpecPageSpecGroupCode(g.getSpecGroupCode(), s.getSpecName(), rsSkuDomain.getTenantCode());
				//已存在的规格
				if(rsSpecDomainQueryResult != null && !ListUtil.isEmpty(rsSpecDomainQueryResult.getList())) {
					s.setSpecCode(rsSpecDomainQueryResult.getList().get(0).getSpecCode());
				} else {
					//不存在的规格新增
					String specCode = saveRsSpec(g.getSpecGroupCode(), s.getSpecName(), rsSkuDomain.getTenantCode());
					s.setSpecCode(specCode);
				}
				s.setSpecGroupCode(g.getSpecGroupCode());
				s.setTenantCode(rsSkuDomain.getTenantCode());
			});
		});
	}

}

/*
 * Adapts records from upstream user, address, shop, points, class tree, SKU, contract, promotion
 * and user coupon objects into Mid* domain objects and stores them through injected Mid*Service
 * collaborators. Most public methods follow one path: log the input, return "error" for a null
 * argument, copy properties onto a fresh target through a private make* helper, hand the target to
 * a store, and turn a blank returned code into "error". The make* helpers never throw; a copy
 * exception is logged and becomes null, and each caller turns that null into "error" or skips the
 * item. Contract and promotion saves also build child lists, some fetched through the remote query
 * helpers. Class tree and SKU saves look the record up first and update or insert.
 */
package com.talvibex.laser.service.mid.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mid.domain.MidAddressDomain;
import com.talvibex.laser.service.mid.domain.MidClasstreeDomain;
import com.talvibex.laser.service.mid.domain.MidContractDomain;
import com.talvibex.laser.service.mid.domain.MidContractGoodsDomain;
import com.talvibex.laser.service.mid.domain.MidContractPmgoodsDomain;
import com.talvibex.laser.service.mid.domain.MidPromotionDiscountlistDomain;
import com.talvibex.laser.service.mid.domain.MidPromotionDomain;
import com.talvibex.laser.service.mid.domain.MidPromotionRangelistDomain;
import com.talvibex.laser.service.mid.domain.MidPromotionTargetlistDomain;
import com.talvibex.laser.service.mid.domain.MidShopdeDomain;
import com.talvibex.laser.service.mid.domain.MidSkuDomain;
import com.talvibex.laser.service.mid.domain.MidUpointsDomain;
import com.talvibex.laser.service.mid.domain.MidUpointsListDomain;
import com.talvibex.laser.service.mid.domain.MidUserCoupontDomain;
import com.talvibex.laser.service.mid.domain.MidUserDomain;
import com.talvibex.laser.service.mid.domain.OcContractDomain;
import com.talvibex.laser.service.mid.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.mid.domain.OcContractPmGoods;
import com.talvibex.laser.service.mid.domain.PmPromotion;
import com.talvibex.laser.service.mid.domain.PmPromotionDiscount;
import com.talvibex.laser.service.mid.domain.PmPromotionDiscountlist;
import com.talvibex.laser.service.mid.domain.PmPromotionRangelist;
import com.talvibex.laser.service.mid.domain.PmPromotionTargetlist;
import com.talvibex.laser.service.mid.domain.RsClasstreeDomain;
import com.talvibex.laser.service.mid.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.mid.domain.RsSkuDomain;
import com.talvibex.laser.service.mid.domain.ScShopdeDomain;
import com.talvibex.laser.service.mid.domain.UmAddressDomain;
import com.talvibex.laser.service.mid.domain.UmUser;
import com.talvibex.laser.service.mid.domain.UmUserinfo;
import com.talvibex.laser.service.mid.domain.UpmUpointsDomain;
import com.talvibex.laser.service.mid.domain.UpmUpointsListDomain;
import com.talvibex.laser.service.mid.model.MidClasstree;
import com.talvibex.laser.service.mid.model.MidSku;
import com.talvibex.laser.service.mid.model.PmUserCouponDomain;
import com.talvibex.laser.service.mid.service.MidAdaptationService;
import com.talvibex.laser.service.mid.service.MidAddressService;
import com.talvibex.laser.service.mid.service.MidClasstreeService;
import com.talvibex.laser.service.mid.service.MidContractService;
import com.talvibex.laser.service.mid.service.MidPromotionService;
import com.talvibex.laser.service.mid.service.MidShopdeService;
import com.talvibex.laser.service.mid.service.MidSkuService;
import com.talvibex.laser.service.mid.service.MidUpointsService;
import com.talvibex.laser.service.mid.service.MidUserService;
import com.talvibex.laser.bus.ext.data.wangdian.utils.DmUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Apart from the SYS_CODE constant, the only fields are the eight service references, so calls
 * share no per-request state and each method builds its own targets. Results come back as the
 * strings "success" or "error" rather than as exceptions.
 */
public class MidAdaptationServiceImpl extends BaseServiceImpl implements MidAdaptationService {
	/**
	 * Prefix for every log key in this class, so log lines can be traced to the method that wrote
	 * them.
	 */
	private static final String SYS_CODE = "mid.MidAdaptationServiceImpl";
	/**
	 * Store for mapped users, used only by saveUser. It is dereferenced without a null check, so
	 * it must be set through its setter before saveUser runs.
	 */
	private MidUserService midUserService;
	/**
	 * Store for mapped addresses, used only by saveaddress, and it must be set before that call.
	 */
	private MidAddressService midAddressService;
	/**
	 * Store for mapped shop records, used only by saveShopde.
	 */
	private MidShopdeService midShopdeService;
	/**
	 * Shared by saveUpoints, updateUpoints and saveUpointsList, so all three fail with a
	 * NullPointerException if it was never set.
	 */
	private MidUpointsService midUpointsService;
	/**
	 * Used by saveclasstree for both the lookup and the update or insert that follows it.
	 */
	private MidClasstreeService midClasstreeService;
	/**
	 * Used by saveSku for the per-SKU lookup, update and insert.
	 */
	private MidSkuService midSkuService;
	/**
	 * Used by saveContract to insert and by updatContract to change state by code.
	 */
	private MidContractService midContractService;
	/**
	 * Serves both savePromotion and saveUserCoupont.
	 */
	private MidPromotionService midPromotionService;

	/**
	 * These bean-style accessors are the only way the service fields get their values.
	 */
	public MidContractService getMidContractService() {
		return midContractService;
	}

	public void setMidContractService(MidContractService midContractService) {
		this.midContractService = midContractService;
	}

	public MidPromotionService getMidPromotionService() {
		return midPromotionService;
	}

	public void setMidPromotionService(MidPromotionService midPromotionService) {
		this.midPromotionService = midPromotionService;
	}

	public MidClasstreeService getMidClasstreeService() {
		return midClasstreeService;
	}

	public void setMidClasstreeService(MidClasstreeService midClasstreeService) {
		this.midClasstreeService = midClasstreeService;
	}

	public MidSkuService getMidSkuService() {
		return midSkuService;
	}

	public void setMidSkuService(MidSkuService midSkuService) {
		this.midSkuService = midSkuService;
	}

	public MidShopdeService getMidShopdeService() {
		return midShopdeService;
	}

	public MidUpointsService getMidUpointsService() {
		return midUpointsService;
	}

	public void setMidUpointsService(MidUpointsService midUpointsService) {
		this.midUpointsService = midUpointsService;
	}

	public void setMidShopdeService(MidShopdeService midShopdeService) {
		this.midShopdeService = midShopdeService;
	}

	public MidAddressService getMidAddressService() {
		return midAddressService;
	}

	public void setMidAddressService(MidAddressService midAddressService) {
		this.midAddressService = midAddressService;
	}

	public MidUserService getMidUserService() {
		return midUserService;
	}

	public void setMidUserService(MidUserService midUserService) {
		this.midUserService = midUserService;
	}

	/**
	 * Only umUser is mapped and stored; the result is "error" for a null user, a failed copy or a
	 * blank code from the store, and "success" otherwise.
	 */
	@Override
	public String saveUser(UmUser umUser, UmUserinfo umUserinfo) throws ApiException {
		logger.error(SYS_CODE+".saveuser", JsonUtil.buildNonDefaultBinder().toJson(umUser));
		if(null==umUser){
			logger.error(SYS_CODE+".saveuser1","is null");
			return "error";
		}
			// A new target per call keeps values from one request from reaching the next.
			MidUserDomain midUserDomain = new MidUserDomain();
			// umUser is known to be non-null here, so a null result can only come from an
			// exception in the property copy.
			MidUserDomain userDoin=makeMidUserDomain(umUser, midUserDomain);
			if (null == userDoin) {
				logger.error(SYS_CODE + ".saveuser2", JsonUtil.buildNonDefaultBinder().toJson(umUser));
				return "error";
			}
		String saveuser = midUserService.saveuser(userDoin);
		// The store reports failure by returning a blank code, which is mapped to "error".
		if (StringUtils.isBlank(saveuser)) {
			logger.error(SYS_CODE + ".saveuser3", JsonUtil.buildNonDefaultBinder().toJson(userDoin));
			return "error";
		}
		return "success";
	}

	/**
	 * Copies only non-null properties from the source, so null fields in the incoming user leave
	 * the target's values as they are.
	 */
	private  MidUserDomain makeMidUserDomain(UmUser umUserDomainBean, MidUserDomain midUserDomain) {

		if (null == umUserDomainBean) {
			return null;
		}
		if (null == midUserDomain) {
			midUserDomain = new MidUserDomain();
		}
		try {

			// Unlike the other mappers, this one skips null source values instead of copying every
			// property.
			BeanUtils.copyAllPropertysNotNull(midUserDomain, umUserDomainBean);
			return midUserDomain;
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeMidUserDomain", e);
			return null;
		}
	}

	/**
	 * Same flow as saveUser, but the mapper copies every property, nulls included.
	 */
	@Override
	public String saveaddress(UmAddressDomain umAddressDomain) throws ApiException {
		logger.error(SYS_CODE+".saveaddress", JsonUtil.buildNonDefaultBinder().toJson(umAddressDomain));
		if(null==umAddressDomain){
			logger.error(SYS_CODE+".saveaddress1","is null");
			return "error";
		}
			// The fresh target means nulls copied from the input replace nothing of value.
			MidAddressDomain midAddressDomain = new MidAddressDomain();
			MidAddressDomain addressDoin=makeMidAddressDomain(umAddressDomain, midAddressDomain);
			if (null == addressDoin) {
				logger.error(SYS_CODE + ".saveaddress2", JsonUtil.buildNonDefaultBinder().toJson(umAddressDomain));
				return "error";
			}
		// The address store signals failure by returning a blank code, which is checked below.
		String saveuser = midAddressService.saveaddress(addressDoin);
		if (StringUtils.isBlank(saveuser)) {
			logger.error(SYS_CODE + ".saveaddress3", JsonUtil.buildNonDefaultBinder().toJson(addressDoin));
			return "error";
		}
		return "success";
	}

	/**
	 * Copies every property, nulls included, onto the target; a copy failure is logged and turned
	 * into null.
	 */
	private  MidAddressDomain makeMidAddressDomain(UmAddressDomain umAddressDomain, MidAddressDomain midAddressDomain) {

		if (null == umAddressDomain) {
			return null;
		}
		if (null == midAddressDomain) {
			midAddressDomain = new MidAddressDomain();
		}
		try {

			BeanUtils.copyAllPropertys(midAddressDomain, umAddressDomain);
			return midAddressDomain;
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeMidAddressDomain", e);
			return null;
		}
	}

	/**
	 * Same flow as saveaddress. It also logs the mapped domain before storing it, so the logs show
	 * both the input and the object handed to the store.
	 */
	@Override
	public String saveShopde(ScShopdeDomain scShopdeDomain) throws ApiException {
		logger.error(SYS_CODE+".saveshopde", JsonUtil.buildNonDefaultBinder().toJson(scShopdeDomain));
		if(null==scShopdeDomain){
			logger.error(SYS_CODE+".saveshopde1","is null");
			return "error";
		}
			MidShopdeDomain midSkuDomain = new MidShopdeDomain();
			// A null here comes only from a copy exception, because the input was checked just
			// above.
			MidShopdeDomain shopdeDoin=makeMidShopdeDomain(scShopdeDomain, midSkuDomain);
			if (null == shopdeDoin) {
				logger.error(SYS_CODE + ".saveshopde2", JsonUtil.buildNonDefaultBinder().toJson(scShopdeDomain));
				return "error";
			}
		logger.error(SYS_CODE + ".saveshopde22", JsonUtil.buildNonDefaultBinder().toJson(shopdeDoin));
		// The returned code is used only to tell success from failure and is not passed back to
		// the caller.
		String saveuser = midShopdeService.saveshopde(shopdeDoin);
		if (StringUtils.isBlank(saveuser)) {
			logger.error(SYS_CODE + ".saveshopde3", JsonUtil.buildNonDefaultBinder().toJson(shopdeDoin));
			return "error";
		}
		return "success";
	}


	/**
	 * Copies every property of the shop input onto the target. If the target is null a new one is
	 * made, and a copy exception is logged and returned as null.
	 */
	private  MidShopdeDomain makeMidShopdeDomain(ScShopdeDomain scShopdeDomain, MidShopdeDomain midShopdeDomain) {

		if (null == scShopdeDomain) {
			return null;
		}
		if (null == midShopdeDomain) {
			midShopdeDomain = new MidShopdeDomain();
		}
		try {

			BeanUtils.copyAllPropertys(midShopdeDomain, scShopdeDomain);
			return midShopdeDomain;
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeMidShopdeDomain", e);
			return null;
		}
	}

	/**
	 * Inserts one points record. For example, a non-null input that copies cleanly but gets a
	 * blank code back from the store is logged under saveUpoints3 and returns "error".
	 */
	@Override
	public String saveUpoints(UpmUpointsDomain upmUpointsDomain) throws ApiException {

		logger.error(SYS_CODE+".saveUpoints", JsonUtil.buildNonDefaultBinder().toJson(upmUpointsDomain));
		if(null==upmUpointsDomain){
			logger.error(SYS_CODE+".saveUpoints1","is null");
			return "error";
		}
			MidUpointsDomain midUpointsDomain = new MidUpointsDomain();
			MidUpointsDomain minupointsDoin=makeMidUpointsDomain(upmUpointsDomain, midUpointsDomain);
			if (null == minupointsDoin) {
				logger.error(SYS_CODE + ".saveUpoints2", JsonUtil.buildNonDefaultBinder().toJson(upmUpointsDomain));
				return "error";
			}
		// Only a blank code counts as failure; any non-blank code means "success".
		String upointsCode = midUpointsService.saveUpoints(minupointsDoin);
		if (StringUtils.isBlank(upointsCode)) {
			logger.error(SYS_CODE + ".saveUpoints3", JsonUtil.buildNonDefaultBinder().toJson(minupointsDoin));
			return "error";
		}
		return "success";
	}

	/**
	 * Uses the same mapper as saveUpoints but calls the update path. The update's outcome is not
	 * inspected, so once mapping succeeds the result is "success" unless the call throws.
	 */
	@Override
	public String updateUpoints(UpmUpointsDomain upmUpointsDomain) throws ApiException {
		logger.error(SYS_CODE+".updateUpoints", JsonUtil.buildNonDefaultBinder().toJson(upmUpointsDomain));
		if(null==upmUpointsDomain){
			logger.error(SYS_CODE+".updateUpoints1","is null");
			return "error";
		}
			MidUpointsDomain midUpointsDomain= new MidUpointsDomain();
			MidUpointsDomain midUpoints=makeMidUpointsDomain(upmUpointsDomain, midUpointsDomain);
			if (null == midUpoints) {
				logger.error(SYS_CODE + ".updateUpoints2", JsonUtil.buildNonDefaultBinder().toJson(upmUpointsDomain));
				return "error";
			}
		// Nothing is returned from this call, so unlike the save methods there is no blank-code
		// check.
		midUpointsService.updateUpoints(midUpoints);;
		return "success";
	}

	/**
	 * Shared by saveUpoints and updateUpoints, so a change to the copy rule affects both insert
	 * and update.
	 */
	private  MidUpointsDomain makeMidUpointsDomain(UpmUpointsDomain upmUpointsDomain,MidUpointsDomain midUpointsDomain) {

		if (null == upmUpointsDomain) {
			return null;
		}
		if (null == midUpointsDomain) {
			midUpointsDomain = new MidUpointsDomain();
		}
		try {

			BeanUtils.copyAllPropertys(midUpointsDomain, upmUpointsDomain);
			return midUpointsDomain;
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeMidUpointsDomain", e);
			return null;
		}
	}
	/**
	 * Same null, map, store and blank-check flow as saveUpoints, applied to a points detail
	 * record.
	 */
	@Override
	public String saveUpointsList(UpmUpointsListDomain upmUpointsListDomain) throws ApiException {
		logger.error(SYS_CODE+".saveUpointsList", JsonUtil.buildNonDefaultBinder().toJson(upmUpointsListDomain));
		if(null==upmUpointsListDomain){
			logger.error(SYS_CODE+".saveUpointsList1","isnull");
			return "error";
		}
		MidUpointsListDomain midUpointsListDomain = new MidUpointsListDomain();
		MidUpointsListDomain minupointsListDoin = makeMidUpointsListDomain(upmUpointsListDomain, midUpointsListDomain);
			if (null == minupointsListDoin) {
				logger.error(SYS_CODE + ".saveUpointsList2", JsonUtil.buildNonDefaultBinder().toJson(upmUpointsListDomain));
				return "error";
			}
		// The detail record goes through the same points service as the header records.
		String upointsListCode = midUpointsService.saveUpointsList(minupointsListDoin);
		if (StringUtils.isBlank(upointsListCode)) {
			logger.error(SYS_CODE + ".saveUpointsList3", JsonUtil.buildNonDefaultBinder().toJson(minupointsListDoin));
			return "error";
		}
		return "success";
	}

	/**
	 * Copies every property of the points detail input, nulls included. A copy exception is logged
	 * and turned into null.
	 */
	private  MidUpointsListDomain makeMidUpointsListDomain(UpmUpointsListDomain upmUpointsListDomain,MidUpointsListDomain midUpointsListDomain) {

		if (null == upmUpointsListDomain) {
			return null;
		}
		if (null == midUpointsListDomain) {
			midUpointsListDomain = new MidUpointsListDomain();
		}
		try {

			BeanUtils.copyAllPropertys(midUpointsListDomain, upmUpointsListDomain);
			return midUpointsListDomain;
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeMidUpointsListDomain", e);
			return null;
		}
	}

	/**
	 * Returns "error" for null input, a failed copy, or a blank code from an insert. The update
	 * path cannot fail with a string result.
	 */
	@Override
	public String saveclasstree(RsClasstreeDomain rsClasstreeDomain) throws ApiException {
		logger.error(SYS_CODE+".saveclasstree", JsonUtil.buildNonDefaultBinder().toJson(rsClasstreeDomain));
		if(null==rsClasstreeDomain){
			logger.error(SYS_CODE+".saveclasstree1","is null ");
			return "error";
		}
			MidClasstreeDomain midClasstreeDomain = new MidClasstreeDomain();
			// The lookup below reads tenant code and classtree number from this mapped copy, so
			// both must survive the property copy.
			MidClasstreeDomain classtreeDoin=makeMidClasstreeDomain(rsClasstreeDomain, midClasstreeDomain);
			if (null == classtreeDoin) {
				logger.error(SYS_CODE + ".saveclasstree2", JsonUtil.buildNonDefaultBinder().toJson(rsClasstreeDomain));
				return "error";
			}
			// Upsert keyed on tenant code plus classtree number: an existing row is updated and
			// only the insert path can return "error".
			MidClasstree midClasstree = midClasstreeService.getclasstreeByCode(classtreeDoin.getTenantCode(), classtreeDoin.getClasstreeNo());
			if (null != midClasstree) {
				// The update result is not checked, so this branch always ends in "success".
				midClasstreeService.updateclasstree(classtreeDoin);;
			}else{
				String classtreeCode = midClasstreeService.saveclasstree(classtreeDoin);
				if (StringUtils.isBlank(classtreeCode)) {
					logger.error(SYS_CODE + ".saveclasstree3", JsonUtil.buildNonDefaultBinder().toJson(classtreeDoin));
					return "error";
				}
			}
		return "success";
	}

	/**
	 * Copies every property of the class tree input onto the target; the result feeds both the
	 * lookup key and the write.
	 */
	private  MidClasstreeDomain makeMidClasstreeDomain(RsClasstreeDomain rsClasstreeDomain,MidClasstreeDomain midClasstreeDomain) {

		if (null == rsClasstreeDomain) {
			return null;
		}
		if (null == midClasstreeDomain) {
			midClasstreeDomain = new MidClasstreeDomain();
		}
		try {
			BeanUtils.copyAllPropertys(midClasstreeDomain, rsClasstreeDomain);
			return midClasstreeDomain;
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeMidClasstreeDomain", e);
			return null;
		}
	}

	/**
	 * Returns "error" only for a null goods record or an empty SKU list; everything after that
	 * ends in "success". For example, with three SKUs where the second insert returns a blank
	 * code, that SKU is logged under savesku3, the third is still processed, and the result is
	 * "success".
	 */
	@Override
	public String saveSku(RsResourceGoodsDomain rsResourceGoodsDomain) throws ApiException {
		logger.error(SYS_CODE+".savesku", JsonUtil.buildNonDefaultBinder().toJson(rsResourceGoodsDomain));
		if(null==rsResourceGoodsDomain){
			logger.error(SYS_CODE+".savesku1","is null");
			return "error";
		}
		MidSkuDomain midSkuDomain = new MidSkuDomain();
		// Only the SKU list of the goods record is stored; no other field of rsResourceGoodsDomain
		// is read.
		List<RsSkuDomain> rsSkuDomainList =rsResourceGoodsDomain.getRsSkuDomainList();
		// An empty or absent SKU list is rejected before any write, so nothing is stored for a
		// goods record without SKUs.
		if(ListUtil.isEmpty(rsSkuDomainList)){
			logger.error(SYS_CODE+".saveskursSkuDomainList","is null");
			return "error";
		}
		for(RsSkuDomain rsSkuDomain:rsSkuDomainList){
			MidSkuDomain skuDoin=makeMidSkuDomain(rsSkuDomain, midSkuDomain);
			// A null from the mapper skips only this SKU; the rest of the list is still processed
			// and the method still reports success.
			if (null == skuDoin) {
				logger.error(SYS_CODE + ".savesku2", JsonUtil.buildNonDefaultBinder().toJson(rsSkuDomain));
				continue;
			}
			// Upsert keyed on tenant code plus SKU code: an existing row is updated, otherwise a
			// new one is inserted.
			MidSku midSku = midSkuService.getskuByCode(skuDoin.getTenantCode(), skuDoin.getSkuCode());
			if (null != midSku) {
				midSkuService.updatesku(skuDoin);;
			}else {
				String savesku = midSkuService.savesku(skuDoin);
				// A failed insert is logged but does not stop the loop or change the overall
				// "success" result.
				if (StringUtils.isBlank(savesku)) {
					logger.error(SYS_CODE + ".savesku3", JsonUtil.buildNonDefaultBinder().toJson(skuDoin));
				}
			}
		}

		return "success";
	}


	/**
	 * Copies every property of one SKU onto the given target; a null SKU or a copy exception
	 * yields null, which the loop in saveSku skips.
	 */
	private  MidSkuDomain makeMidSkuDomain(RsSkuDomain rsSkuDomain, MidSkuDomain midSkuDomain) {

		if (null == rsSkuDomain) {
			return null;
		}
		if (null == midSkuDomain) {
			midSkuDomain = new MidSkuDomain();
		}
		try {

			BeanUtils.copyAllPropertys(midSkuDomain, rsSkuDomain);
			return midSkuDomain;
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeMidSkuDomain", e);
			return null;
		}
	}

	/**
	 * Steps run in order: map the header, map every goods line, fetch and map the promotion goods
	 * remotely, then make one store call. The store is never reached if any step before it returns
	 * "error".
	 */
	@Override
	public String saveContract(OcContractDomain ocContractDomain) throws ApiException {
		logger.error(SYS_CODE+".saveContract", JsonUtil.buildNonDefaultBinder().toJson(ocContractDomain));
		if(null==ocContractDomain){
			logger.error(SYS_CODE+".saveContract1","is null");
			return "error";
		}
		MidContractDomain midContractDomain = new MidContractDomain();
		MidContractDomain midContractDomain1 =makeMidContractDomain(ocContractDomain, midContractDomain);
		if (null == midContractDomain1) {
			logger.error(SYS_CODE + ".saveContract2", JsonUtil.buildNonDefaultBinder().toJson(midContractDomain1));
			return "error";
		}
		// The mapped goods lines are collected here first and attached to the header only after
		// every line has mapped.
		List<MidContractGoodsDomain> midContractGoodsDomainList = new ArrayList<>();
		List<OcContractGoodsDomain> goodsList =  ocContractDomain.getGoodsList();
		if(ListUtil.isNotEmpty(goodsList)){
			for(OcContractGoodsDomain ocContractGoodsDomain : goodsList){
				MidContractGoodsDomain midContractDomain2 = new MidContractGoodsDomain();
				MidContractGoodsDomain midContractGoodsDomain =makeMidContractGoodsDomain(ocContractGoodsDomain, midContractDomain2);
				// Unlike a SKU in saveSku, one failed goods line aborts the whole contract. For
				// example, with two lines where the second copy throws, the result is "error" and
				// nothing is stored.
				if (null == midContractGoodsDomain) {
					logger.error(SYS_CODE + ".saveContract4", JsonUtil.buildNonDefaultBinder().toJson(ocContractGoodsDomain));
					return "error";
				}
				midContractGoodsDomainList.add(midContractGoodsDomain);
			}
		}
		// The goods list is always set, even when empty, so the saved contract never carries the
		// source goods objects directly.
		midContractDomain1.setGoodsList(midContractGoodsDomainList);

		// Starts empty, so a contract with no remote promotion goods is stored with an empty list
		// rather than null.
		List<MidContractPmgoodsDomain> midContractPmgoodsDomainList = new ArrayList<>();
		// A null here leaves the promotion goods list empty; the contract is still saved with no
		// promotion goods.
		List<OcContractPmGoods> ocContractPmGoodsList = getOcContractPmGoodsList(ocContractDomain);
		if(ListUtil.isNotEmpty(ocContractPmGoodsList)){
			for(OcContractPmGoods ocContractPmGoods : ocContractPmGoodsList){
				MidContractPmgoodsDomain midContractGoodsDomain = new MidContractPmgoodsDomain();
				MidContractPmgoodsDomain midContractPmgoodsDomain =makeMidContractPmgoodsDomain(ocContractPmGoods, midContractGoodsDomain);
				midContractPmgoodsDomainList.add(midContractPmgoodsDomain);
			}
		}
		// Set after the property copy so the copied fields cannot overwrite the mapped promotion
		// goods list.
		midContractDomain1.setMidContractPmgoodsDomainList(midContractPmgoodsDomainList);
		// All child lists travel inside this one object, so the store receives the header and its
		// children together.
		String contractCode = midContractService.saveContract(midContractDomain1);
		if (StringUtils.isBlank(contractCode)) {
			logger.error(SYS_CODE + ".saveContract3", JsonUtil.buildNonDefaultBinder().toJson(midContractDomain1));
			return "error";
		}
		return "success";
	}

	/**
	 * Copies the contract header onto the target. Both saveContract and updatContract use it, and
	 * updatContract reads only two keys from the result.
	 */
	private  MidContractDomain makeMidContractDomain(OcContractDomain ocContractDomain,MidContractDomain midContractDomain) {

		if (null == ocContractDomain) {
			return null;
		}
		if (null == midContractDomain) {
			midContractDomain = new MidContractDomain();
		}
		try {

			BeanUtils.copyAllPropertys(midContractDomain, ocContractDomain);
			return midContractDomain;
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeMidContractDomain", e);
			return null;
		}
	}

	/**
	 * Maps one goods line. A null line or a copy exception gives null, which makes saveContract
	 * return "error".
	 */
	private  MidContractGoodsDomain makeMidContractGoodsDomain(OcContractGoodsDomain ocContractDomain,MidContractGoodsDomain midContractGoodsDomain) {

		if (null == ocContractDomain) {
			return null;
		}
		if (null == midContractGoodsDomain) {
			midContractGoodsDomain = new MidContractGoodsDomain();
		}
		try {

			BeanUtils.copyAllPropertys(midContractGoodsDomain, ocContractDomain);
			return midContractGoodsDomain;
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeMidContractGoodsDomain", e);
			return null;
		}
	}

	/**
	 * Looks up the promotion goods for a contract by tenant code and contract bill code through
	 * the remote query API.
	 */
	protected List<OcContractPmGoods> getOcContractPmGoodsList(OcContractDomain ocContractDomain) {
		// The filter holds exactly two keys, the contract's tenant code and bill code, so
		// promotion goods are matched per tenant and contract.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", ocContractDomain.getTenantCode());
		map.put("contractBillcode", ocContractDomain.getContractBillcode());
		Map<String, Object> param = new HashMap<String, Object>();
		// The query API takes its filter as a JSON string under the "map" key, not as separate
		// parameters.
		param.put("map", JsonUtil.buildNormalBinder().toJson(map));

		// No page or size entries are put in param, so only the list inside the single returned
		// result is used.
		QueryResult<OcContractPmGoods> ocContractReDomainQueryResult = sendReSupObject("oc.ContractPmGoods.queryContractPmGoodsPage", param, OcContractPmGoods.class);
		// A missing result and an empty page are both turned into null, so callers must treat null
		// as "no promotion goods".
		if (null == ocContractReDomainQueryResult || ListUtil.isEmpty(ocContractReDomainQueryResult.getList())) {
			logger.error(SYS_CODE + ".queryOrderByJdOrderId.ocContractReDomainQueryResult is null", ocContractReDomainQueryResult);

			return null;
		}
		return ocContractReDomainQueryResult.getList();
	}

	/**
	 * Maps one promotion goods entry, copying every property onto the given target or a new one.
	 */
	private  MidContractPmgoodsDomain makeMidContractPmgoodsDomain(OcContractPmGoods ocContractDomain,MidContractPmgoodsDomain midContractGoodsDomain) {

		if (null == ocContractDomain) {
			return null;
		}
		if (null == midContractGoodsDomain) {
			midContractGoodsDomain = new MidContractPmgoodsDomain();
		}
		try {

			BeanUtils.copyAllPropertys(midContractGoodsDomain, ocContractDomain);
			return midContractGoodsDomain;
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeMidContractPmgoodsDomain", e);
			return null;
		}
	}

	/**
	 * Unlike the other save methods, this one takes codes instead of a domain, so a null result
	 * from the lookup is the first failure case rather than a null argument.
	 */
	@Override
	public String savePromotion(String tenantCode, String promotionCode) throws ApiException {
		logger.error(SYS_CODE+".savePromotion", "promotionCode"+promotionCode + "tenantCode" + tenantCode);

		// The promotion is fetched by code from the remote service rather than passed in, so the
		// stored copy reflects its current remote state.
		PmPromotion pmPromotionDomain =getPromotionByCode(promotionCode, tenantCode);
		// A promotion that cannot be found ends the call before any mapping or store call.
		if(null == pmPromotionDomain){
			logger.error(SYS_CODE+".savePromotion1",  "isnull");
			return "error";
		}
		MidPromotionDomain midPromotionDomain = new MidPromotionDomain();
		// The header copy runs before the child lists are built, and the explicit setters further
		// down then replace the child fields.
		MidPromotionDomain midPromotionDomain1 =makeMidPromotionDomain(pmPromotionDomain, midPromotionDomain);
		if (null == midPromotionDomain1) {
			logger.error(SYS_CODE + ".savePromotion2", JsonUtil.buildNonDefaultBinder().toJson(midPromotionDomain1));
			return "error";
		}

		// The child lists are read from the fetched promotion itself, not from the mapped copy, so
		// the copy's contents do not affect them.
		List<PmPromotionTargetlist> pmPromotionTargetList =pmPromotionDomain.getPmPromotionTargetList();
		List<PmPromotionRangelist> pmPromotionRangeList =pmPromotionDomain.getPmPromotionRangeList();
		List<PmPromotionDiscount> pmPromotionDiscountList = pmPromotionDomain.getPmPromotionDiscountList();
		List<MidPromotionDiscountlistDomain> midPromotionDiscountlistDomainList = new ArrayList<>();

		// only the first discount's detail lines are carried over
		if(ListUtil.isNotEmpty(pmPromotionDiscountList)){
			// Only index 0 is read; detail lines of any further discounts are dropped.
			List<PmPromotionDiscountlist> pmPromotionDiscountlistList=pmPromotionDiscountList.get(0).getPmPromotionDiscountlistList();
			if(ListUtil.isNotEmpty(pmPromotionDiscountlistList)){
				for(PmPromotionDiscountlist pmPromotionDiscountlist : pmPromotionDiscountlistList){
					MidPromotionDiscountlistDomain midPromotionDiscountlistDomain = new MidPromotionDiscountlistDomain();
					MidPromotionDiscountlistDomain midPromotionDiscountlist =makeMidPromotionDiscountlistDomain(pmPromotionDiscountlist,midPromotionDiscountlistDomain);
					midPromotionDiscountlistDomainList.add(midPromotionDiscountlist);
				}
			}


		}

		// Both lists start empty, so a promotion without targets or ranges is stored with empty
		// lists rather than null.
		List<MidPromotionTargetlistDomain> midPromotionTargetlistDomainList = new ArrayList<>();
		List<MidPromotionRangelistDomain> midPromotionRangelistDomainList = new ArrayList<>();
		if(ListUtil.isNotEmpty(pmPromotionTargetList)){
			// Each target entry gets its own new target object before mapping.
			for(PmPromotionTargetlist pmPromotionTargetlistDomain : pmPromotionTargetList){
				MidPromotionTargetlistDomain midPromotionTargetlistDomain = new MidPromotionTargetlistDomain();
				MidPromotionTargetlistDomain midContractGoodsDomain =makeMidPromotionTargetlistDomain(pmPromotionTargetlistDomain, midPromotionTargetlistDomain);
				midPromotionTargetlistDomainList.add(midContractGoodsDomain);
			}
		}

		if(ListUtil.isNotEmpty(pmPromotionRangeList)){
			// Range entries are mapped one to one in source order, in the same way as target
			// entries.
			for(PmPromotionRangelist pmPromotionRangelistDomain : pmPromotionRangeList){
				MidPromotionRangelistDomain midPromotionRangelistDomain = new MidPromotionRangelistDomain();
				MidPromotionRangelistDomain midPromotionRangelistDomain1 =makeMidPromotionRangelistDomain(pmPromotionRangelistDomain, midPromotionRangelistDomain);
				midPromotionRangelistDomainList.add(midPromotionRangelistDomain1);
			}
		}
		// The three child lists are set after the header copy so they replace whatever the bean
		// copy left in those fields.
		midPromotionDomain1.setMidPromotionTargetlistList(midPromotionTargetlistDomainList);
		midPromotionDomain1.setMidPromotionRangelistList(midPromotionRangelistDomainList);
		midPromotionDomain1.setMidPromotionDiscountlistList(midPromotionDiscountlistDomainList);
		// A blank code from the store is the only signal of a failed save; it maps to "error".
		String promotionCode1 = midPromotionService.savePromotion(midPromotionDomain1);
		if (StringUtils.isBlank(promotionCode1)) {
			logger.error(SYS_CODE + ".savePromotion3", JsonUtil.buildNonDefaultBinder().toJson(midPromotionDomain1));
			return "error";
		}
		return "success";
	}

	/**
	 * Stored through the promotion service rather than a separate coupon service. Returns "error"
	 * for null input, a failed copy or a blank code from the store.
	 */
	@Override
	public String saveUserCoupont(PmUserCouponDomain pmUserCouponDomain) throws ApiException {
		logger.error(SYS_CODE+".saveUserCoupont", JsonUtil.buildNonDefaultBinder().toJson(pmUserCouponDomain));
		if(null==pmUserCouponDomain){
			logger.error(SYS_CODE+".saveUserCoupont1","isnull");
			return "error";
		}
		MidUserCoupontDomain midPromotionDomain = new MidUserCoupontDomain();
		MidUserCoupontDomain userDoin=makeMidUserCoupontDomain(pmUserCouponDomain, midPromotionDomain);
		if (null == userDoin) {
			logger.error(SYS_CODE + ".saveUserCoupont2", JsonUtil.buildNonDefaultBinder().toJson(userDoin));
			return "error";
		}

		// Only a blank code maps to "error"; the returned code itself is discarded.
		String usercouponCode = midPromotionService.saveUserCoupont(userDoin);
		if (StringUtils.isBlank(usercouponCode)) {
			logger.error(SYS_CODE + ".saveUserCoupont3", JsonUtil.buildNonDefaultBinder().toJson(userDoin));
			return "error";
		}
		return "success";
	}

	/**
	 * Does not write the contract's fields. It maps the input only to read its tenant code and
	 * bill code, then asks the store to change the state of the contract they identify.
	 */
	@Override
	public String updatContract(OcContractDomain ocContractDomain) throws ApiException {
		logger.error(SYS_CODE+".updatContract", JsonUtil.buildNonDefaultBinder().toJson(ocContractDomain));
		if(null==ocContractDomain){
			logger.error(SYS_CODE+".updatContract1","is null");
			return "error";
		}
		MidContractDomain midContractDomain = new MidContractDomain();
		MidContractDomain midContractDomain1 =makeMidContractDomain(ocContractDomain, midContractDomain);
		if (null == midContractDomain1) {
			logger.error(SYS_CODE + ".updatContract2", JsonUtil.buildNonDefaultBinder().toJson(ocContractDomain));
			return "error";
		}
		// Extra values for the state change are passed in this map; only paymentCreate is set.
		Map<String, Object> map = new HashMap<String, Object>();
		// The payment creation time is stamped here at the moment of the update request.
		map.put("paymentCreate", DmUtil.requestTimestamp());
		// Only the tenant code and contract bill code of the mapped contract are used here; the
		// other copied fields are ignored.
		midContractService.updateContractStateByCode(midContractDomain1.getTenantCode(), midContractDomain1.getContractBillcode(), 2, 1, map);
			return "success";
	}

	/**
	 * Maps a user coupon onto the given target or a new one. A null input or a copy exception
	 * yields null, which saveUserCoupont turns into "error".
	 */
	private  MidUserCoupontDomain makeMidUserCoupontDomain(PmUserCouponDomain ocContractDomain,MidUserCoupontDomain midContractGoodsDomain) {

		if (null == ocContractDomain) {
			return null;
		}
		if (null == midContractGoodsDomain) {
			midContractGoodsDomain = new MidUserCoupontDomain();
		}
		try {

			BeanUtils.copyAllPropertys(midContractGoodsDomain, ocContractDomain);
			return midContractGoodsDomain;
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeMidUserCoupontDomain", e);
			return null;
		}
	}

	/**
	 * Remote lookup of one promotion by promotion code and tenant code; the result may be null
	 * when none is found.
	 */
	protected PmPromotion getPromotionByCode(String promotionCode,
			String tenantCode) {
		// The remote call takes its promotion and tenant codes as separate named parameters,
		// unlike the JSON "map" filter used for contract promotion goods.
		final String apiCode = "pm.PmPromotion.getPromotionByCode";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("promotionCode", promotionCode);
		paramMap.put("tenantCode", tenantCode);
		// The result is cast to PmPromotion, so a null result passes through unchanged and
		// savePromotion treats it as "not found".
		return (PmPromotion) getForObject(apiCode,
				PmPromotion.class, paramMap);
	}

	/**
	 * Copies the promotion header, and whatever the copy puts in the three child list fields is
	 * replaced afterwards in savePromotion.
	 */
	private  MidPromotionDomain makeMidPromotionDomain(PmPromotion pmPromotionDomain,MidPromotionDomain midPromotionDomain) {

		if (null == pmPromotionDomain) {
			return null;
		}
		if (null == midPromotionDomain) {
			midPromotionDomain = new MidPromotionDomain();
		}
		try {

			BeanUtils.copyAllPropertys(midPromotionDomain, pmPromotionDomain);
			return midPromotionDomain;
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeMidPromotionDomain", e);
			return null;
		}
	}

	/**
	 * Maps one discount detail line, called only for the first discount's entries.
	 */
	private  MidPromotionDiscountlistDomain makeMidPromotionDiscountlistDomain(PmPromotionDiscountlist pmPromotionDomain,MidPromotionDiscountlistDomain midPromotionDiscountlistDomain) {

		if (null == pmPromotionDomain) {
			return null;
		}
		if (null == midPromotionDiscountlistDomain) {
			midPromotionDiscountlistDomain = new MidPromotionDiscountlistDomain();
		}
		try {

			BeanUtils.copyAllPropertys(midPromotionDiscountlistDomain, pmPromotionDomain);
			return midPromotionDiscountlistDomain;
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeMidPromotionDiscountlistDomain", e);
			return null;
		}
	}
	/**
	 * Maps one range entry; a null source yields null rather than an empty target.
	 */
	private  MidPromotionRangelistDomain makeMidPromotionRangelistDomain(PmPromotionRangelist pmPromotionDomain,MidPromotionRangelistDomain midPromotionRangelistDomain) {

		if (null == pmPromotionDomain) {
			return null;
		}
		if (null == midPromotionRangelistDomain) {
			midPromotionRangelistDomain = new MidPromotionRangelistDomain();
		}
		try {

			BeanUtils.copyAllPropertys(midPromotionRangelistDomain, pmPromotionDomain);
			return midPromotionRangelistDomain;
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeMidPromotionRangelistDomain", e);
			return null;
		}
	}

	/**
	 * Maps one target entry in the same way as the range mapper, with a new target made when none
	 * is given.
	 */
	private  MidPromotionTargetlistDomain makeMidPromotionTargetlistDomain(PmPromotionTargetlist pmPromotionDomain,MidPromotionTargetlistDomain midPromotionTargetlistDomain) {

		if (null == pmPromotionDomain) {
			return null;
		}
		if (null == midPromotionTargetlistDomain) {
			midPromotionTargetlistDomain = new MidPromotionTargetlistDomain();
		}
		try {

			BeanUtils.copyAllPropertys(midPromotionTargetlistDomain, pmPromotionDomain);
			return midPromotionTargetlistDomain;
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeMidPromotionTargetlistDomain", e);
			return null;
		}
	}

	public static void main(String[] args) {

		PmPromotion pmPromotionDomain = new PmPromotion();
		pmPromotionDomain.setActivationMode(1);
		pmPromotionDomain.setChannelName("22");
		MidPromotionDomain midPromotionDomain =new MidPromotionDomain();

	}


}

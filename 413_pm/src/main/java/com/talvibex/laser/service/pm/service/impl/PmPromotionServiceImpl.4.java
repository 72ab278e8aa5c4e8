package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.PmPromotionConditionDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDisDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDiscountDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionMemDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionProDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionRangelistDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionSupDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionTargetlistDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionTerminalDomain;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionCondition;
import com.talvibex.laser.service.pm.model.PmPromotionDis;
import com.talvibex.laser.service.pm.model.PmPromotionDiscount;
import com.talvibex.laser.service.pm.model.PmPromotionDiscountlist;
import com.talvibex.laser.service.pm.model.PmPromotionMem;
import com.talvibex.laser.service.pm.model.PmPromotionPro;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.model.PmPromotionSavg;
import com.talvibex.laser.service.pm.model.PmPromotionSup;
import com.talvibex.laser.service.pm.model.PmPromotionTargetlist;
import com.talvibex.laser.service.pm.model.PmPromotionTerminal;
import com.talvibex.laser.service.pm.service.PmPromotionConditionService;
import com.talvibex.laser.service.pm.service.PmPromotionDisService;
import com.talvibex.laser.service.pm.service.PmPromotionDiscountService;
import com.talvibex.laser.service.pm.service.PmPromotionDiscountlistService;
import com.talvibex.laser.service.pm.service.PmPromotionMemService;
import com.talvibex.laser.service.pm.service.PmPromotionProService;
import com.talvibex.laser.service.pm.service.PmPromotionRangelistService;
import com.talvibex.laser.service.pm.service.PmPromotionSavgService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmPromotionSupService;
import com.talvibex.laser.service.pm.service.PmPromotionTargetlistService;
import com.talvibex.laser.service.pm.service.PmPromotionTerminalService;
import com.talvibex.laser.service.pm.service.PmRsgiftService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

public class PmPromotionServiceImpl  extends BaseServiceImpl  implements PmPromotionService {

	private PmPromotionTargetlistService pmPromotionTargetlistService;
	private PmPromotionTerminalService pmPromotionTerminalService;
	private PmPromotionRangelistService pmPromotionRangelistService;
	private PmPromotionConditionService pmPromotionConditionService;
	private PmPromotionDiscountService pmPromotionDiscountService;
	private PmPromotionDiscountlistService pmPromotionDiscountlistService;
	private PmPromotionDisService pmPromotionDisService;
	private PmPromotionMemService pmPromotionMemService;
	private PmPromotionSupService pmPromotionSupService;
	private PmPromotionSavgService pmPromotionSavgService;
	private PmPromotionProService pmPromotionProService;
    PmRsgiftService pmRsgiftService;
	
	private static Object clock = new Object();
	/**
	 * Serialises in-list cache updates across threads of this JVM through one static monitor,
	 * before the distributed lock is tried. Every caller in this process waits here, whatever key
	 * it updates.
	 */
	private void updateInListCache(PmPromotionInDomain pmPromotionInDomain, String promotionInListKey){
		synchronized (clock){
			updateInListCache(pmPromotionInDomain, promotionInListKey, 1);
		}
	}

	/**
	 * Rebuilds the cached promotion list for one key, replacing any entry for the same promotion
	 * and tenant with the given one. t counts attempts and starts at 1. Null input or a blank key
	 * leaves the cache untouched.
	 */
	private void updateInListCache(PmPromotionInDomain pmPromotionInDomain, String promotionInListKey,Integer t){
		if (null == pmPromotionInDomain || StringUtils.isBlank(promotionInListKey)){
			return;
		}
		// 分布式锁，获取失败则随机等待后重试，最多100次
		boolean flag =  DisUtil.setnx(promotionInListKey,promotionInListKey,2);
		if(!flag){
			// After the 100th failed attempt the call gives up with an ApiException, so the
			// surrounding work is rolled back rather than left waiting.
			if(t==100){
				throw new ApiException("获取锁失败，数据回滚");
			}
			// A random pause of 100 to 499 ms spreads out competing writers so they do not retry
			// in step. Interruption is turned into an ApiException, and the lock is not retried.
			try {
				Thread.sleep(ThreadLocalRandom.current().nextLong(100,500));
			} catch (InterruptedException e) {
				throw new ApiException("线程错误，数据回滚");
			}
			// Each retry is a recursive call, so the stack grows by at most 100 frames. The return
			// stops this frame from running the update a second time after the retry has done it.
			updateInListCache(pmPromotionInDomain, promotionInListKey,t+1);
			return;
		}
		// Records which cache entry belongs to this key under "cache_pmin_key", before the entry
		// itself is rewritten.
		DisUtil.setMap("cache_pmin_key", promotionInListKey, "pm-promotionin-" + promotionInListKey);
		String listStr = DisUtil.getRemot("pm-promotionin-" + promotionInListKey);
    	List<PmPromotionInDomain> inList = new ArrayList<>();
		if (StringUtils.isNotBlank(listStr)){
			// 解析redis中的活动
			List<PmPromotionInDomain> ainList = JsonUtil.buildNormalBinder().getJsonToList(listStr, PmPromotionInDomain.class);

			// Stored JSON that parses to an empty list is treated the same as having no entry. The
			// new promotion alone becomes the list.
			if(ListUtil.isEmpty(ainList)){
				inList.add(pmPromotionInDomain);
			}else {
				// Identity is promotionCode and tenantCode joined by "-". For example, "P1-T1"
				// matches only the same pair, so saving an edited promotion replaces its old copy
				// instead of adding a duplicate.
				for (PmPromotionInDomain ad :
						ainList) {
					// 排除自己
					if((ad.getPromotionCode() + "-" + ad.getTenantCode()).equals(pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode())){
						continue;
					}else {
						inList.add(ad);
					}
				}

				// The incoming promotion always goes in last, and the sort below then decides its
				// real position.
				inList.add(pmPromotionInDomain);
			}

    	} else {
			inList.add(pmPromotionInDomain);
		}

		// 排优先级
		sortPm(inList);
		// 先塞入商品集
		DisUtil.setMapVer( "pm-promotionin",promotionInListKey, JsonUtil.buildNormalBinder().toJson(inList));
		// 最后塞入索引
		DisUtil.setVer("pm-promotionin-" + promotionInListKey, JsonUtil.buildNormalBinder().toJson(inList));
		// The lock is released only after both writes have finished, so readers never see one
		// write without the other made by a concurrent writer.
		DisUtil.del(promotionInListKey);
	}

	/**
	 * 按优先级升序排序
	 * @param inList
	 */
	private void sortPm(List<PmPromotionInDomain> inList) {
		if(ListUtil.isEmpty(inList)){
			return;
		}
		Collections.sort( inList,new Comparator<PmPromotionInDomain>() {
			@Override
			public int compare(PmPromotionInDomain o1, PmPromotionInDomain o2) {
				if (o1.getPriority() > o2.getPriority()) {
					return 1;
				} else if (o1.getPriority() < o2.getPriority()) {
					return -1;
				} else {
					return o1.getPriority().compareTo(o1.getPriority());
				}
			}
		});

	}

	/**
	 * 保存活动相关表数据
	 * 
	 * @param pmPromotionDomain
	 *            活动
	 * @param promotionCode
	 *            活动编码
	 */
	private void savePromotionReRelatedData(PmPromotionDomain pmPromotionDomain, String promotionCode) {
		// Stamps promotionCode, app, tenant and member fields from the parent onto every child
		// record, then saves each kind in a batch. Ids and codes on the children are cleared first
		// so that each save creates new rows instead of updating old ones. A null domain saves
		// nothing, and a null or empty child list skips that kind only.
		if (null == pmPromotionDomain) {
            return;
        }
        // The code is written onto the domain as well, because the gift record below reads it from
        // pmPromotionDomain rather than from the parameter.
        pmPromotionDomain.setPromotionCode(promotionCode);
        List<PmPromotionTargetlistDomain> targetlistDomainList = pmPromotionDomain.getPmPromotionTargetList();
        if (null != targetlistDomainList && targetlistDomainList.size() > 0) {
            for (PmPromotionTargetlistDomain targetlistDomain : targetlistDomainList) {
                targetlistDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
                targetlistDomain.setTenantCode(pmPromotionDomain.getTenantCode());
                targetlistDomain.setMemberName(pmPromotionDomain.getMemberName());
                targetlistDomain.setMemberCode(pmPromotionDomain.getMemberCode());
                targetlistDomain.setPptlId(null);
                targetlistDomain.setPptlCode(null);
                targetlistDomain.setPromotionCode(promotionCode);
            }
            pmPromotionTargetlistService.savePromotionTargetlistBatch(targetlistDomainList);
        }
        List<PmPromotionRangelistDomain> rangelistDomainList = pmPromotionDomain.getPmPromotionRangeList();
        if (null != rangelistDomainList && rangelistDomainList.size() > 0) {
            for (PmPromotionRangelistDomain rangelistDomain : rangelistDomainList) {
                rangelistDomain.setPprlId(null);
                rangelistDomain.setPprlCode(null);
                rangelistDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
                rangelistDomain.setTenantCode(pmPromotionDomain.getTenantCode());
                rangelistDomain.setMemberName(pmPromotionDomain.getMemberName());
                rangelistDomain.setMemberCode(pmPromotionDomain.getMemberCode());
                rangelistDomain.setPromotionCode(promotionCode);
            }
            pmPromotionRangelistService.savePromotionRangelistBatch(rangelistDomainList);
        }
        List<PmPromotionTerminalDomain> terminalDomainList = pmPromotionDomain.getPmPromotionTerminalList();
        if (null != terminalDomainList && terminalDomainList.size() > 0) {
            for (PmPromotionTerminalDomain terminalDomain : terminalDomainList) {
                terminalDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
                terminalDomain.setTenantCode(pmPromotionDomain.getTenantCode());
                terminalDomain.setMemberName(pmPromotionDomain.getMemberName());
                terminalDomain.setMemberCode(pmPromotionDomain.getMemberCode());
                terminalDomain.setPptId(null);
                terminalDomain.setPptCode(null);
                terminalDomain.setPromotionCode(promotionCode);
            }
            pmPromotionTerminalService.savePromotionTerminalBatch(terminalDomainList);
        }
        List<PmPromotionConditionDomain> conditionDomainList = pmPromotionDomain.getPmPromotionConditionList();
        if (null != conditionDomainList && conditionDomainList.size() > 0) {
            for (PmPromotionConditionDomain conditionDomain : conditionDomainList) {
                conditionDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
                conditionDomain.setTenantCode(pmPromotionDomain.getTenantCode());
                conditionDomain.setMemberName(pmPromotionDomain.getMemberName());
                conditionDomain.setMemberCode(pmPromotionDomain.getMemberCode());
                conditionDomain.setPpcId(null);
                conditionDomain.setPpcCode(null);
                conditionDomain.setPromotionCode(promotionCode);
            }
            pmPromotionConditionService.savePromotionConditionBatch(conditionDomainList);
        }
        List<PmPromotionDiscountDomain> discountDomainList = pmPromotionDomain.getPmPromotionDiscountList();
        if (null != discountDomainList && discountDomainList.size() > 0) {
            for (PmPromotionDiscountDomain discountDomain : discountDomainList) {
                discountDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
                discountDomain.setTenantCode(pmPromotionDomain.getTenantCode());
                discountDomain.setMemberName(pmPromotionDomain.getMemberName());
                discountDomain.setMemberCode(pmPromotionDomain.getMemberCode());
				// Only the id is cleared here. Any ppd code the caller sends is kept on the saved
				// discount.
				discountDomain.setPpdId(null);
                discountDomain.setPromotionCode(promotionCode);
            }
            pmPromotionDiscountService.savePromotionDiscountBatch(discountDomainList);
        }

		List<PmPromotionDisDomain> pmPromotionDisList = pmPromotionDomain.getPmPromotionDisList();
		if (ListUtil.isNotEmpty(pmPromotionDisList)){
			for (PmPromotionDisDomain pmPromotionDisDomain : pmPromotionDisList){
				pmPromotionDisDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
				pmPromotionDisDomain.setTenantCode(pmPromotionDomain.getTenantCode());
				pmPromotionDisDomain.setMemberName(pmPromotionDomain.getMemberName());
				pmPromotionDisDomain.setMemberCode(pmPromotionDomain.getMemberCode());
				pmPromotionDisDomain.setPpdisId(null);
				pmPromotionDisDomain.setPpdisCode(null);
				pmPromotionDisDomain.setPromotionCode(promotionCode);
			}
			pmPromotionDisService.savePromotionDisBatch(pmPromotionDisList);
		}

		List<PmPromotionMemDomain> pmPromotionMemList = pmPromotionDomain.getPmPromotionMemList();
		if (ListUtil.isNotEmpty(pmPromotionMemList)){
			for (PmPromotionMemDomain pmPromotionMemDomain : pmPromotionMemList){
				pmPromotionMemDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
				pmPromotionMemDomain.setTenantCode(pmPromotionDomain.getTenantCode());
				pmPromotionMemDomain.setMemberName(pmPromotionDomain.getMemberName());
				pmPromotionMemDomain.setMemberCode(pmPromotionDomain.getMemberCode());
				pmPromotionMemDomain.setPpmemId(null);
				pmPromotionMemDomain.setPpmemCode(null);
				pmPromotionMemDomain.setPromotionCode(promotionCode);
			}
			pmPromotionMemService.savePromotionMemBatch(pmPromotionMemList);
		}

		List<PmPromotionSupDomain> pmPromotionSupList = pmPromotionDomain.getPmPromotionSupList();
		if (ListUtil.isNotEmpty(pmPromotionSupList)){
			for (PmPromotionSupDomain pmPromotionSupDomain : pmPromotionSupList){
				pmPromotionSupDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
				pmPromotionSupDomain.setTenantCode(pmPromotionDomain.getTenantCode());
				pmPromotionSupDomain.setMemberName(pmPromotionDomain.getMemberName());
				pmPromotionSupDomain.setMemberCode(pmPromotionDomain.getMemberCode());
				pmPromotionSupDomain.setPpsupId(null);
				pmPromotionSupDomain.setPpsupCode(null);
				pmPromotionSupDomain.setPromotionCode(promotionCode);
			}
			pmPromotionSupService.savePromotionSupBatch(pmPromotionSupList);
		}
        List<PmPromotionProDomain> pmPromotionProDomainList = pmPromotionDomain.getPmPromotionProDomainList();
        if (null != pmPromotionProDomainList && pmPromotionProDomainList.size() > 0) {
            for (PmPromotionProDomain pmPromotionProDomain : pmPromotionProDomainList) {
                pmPromotionProDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
                pmPromotionProDomain.setTenantCode(pmPromotionDomain.getTenantCode());
                pmPromotionProDomain.setMemberName(pmPromotionDomain.getMemberName());
                pmPromotionProDomain.setMemberCode(pmPromotionDomain.getMemberCode());
				pmPromotionProDomain.setPromotionProId(null);
                pmPromotionProDomain.setPromotionProCode(null);
                pmPromotionProDomain.setPromotionCode(promotionCode);
            }
            pmPromotionProService.savePromotionProBatch(pmPromotionProDomainList);
        }
        // The gift takes its promotion descriptors from the parent, and its own code and id are
        // cleared so a new gift is saved.
        if(null!=pmPromotionDomain.getPmRsgiftDomain()){
            pmPromotionDomain.getPmRsgiftDomain().setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
            pmPromotionDomain.getPmRsgiftDomain().setPromotionCode(pmPromotionDomain.getPromotionCode());
            pmPromotionDomain.getPmRsgiftDomain().setPbCode(pmPromotionDomain.getPbCode());
            pmPromotionDomain.getPmRsgiftDomain().setPromotionName(pmPromotionDomain.getPromotionName());
            pmPromotionDomain.getPmRsgiftDomain().setPromotionOrgin(pmPromotionDomain.getPromotionOrgin());
            pmPromotionDomain.getPmRsgiftDomain().setPromotionType(pmPromotionDomain.getPromotionType());
            pmPromotionDomain.getPmRsgiftDomain().setRsgiftCode(null);
            pmPromotionDomain.getPmRsgiftDomain().setRsgiftId(null);
            pmRsgiftService.saveRsgift(pmPromotionDomain.getPmRsgiftDomain());
        }
    }
	
	/**
	 * Removes every child table of one promotion within a tenant. Delete these before saving
	 * through savePromotionReRelatedData when replacing data, otherwise the rows are doubled. Savg
	 * and discount-list rows are deleted here, although the save method above writes neither of
	 * them directly.
	 */
	private void delPromotionReRelatedData(String tenantCode, String promotionCode) {
		// 根据活动编码，删除 目标人群，渠道，范围，条件，结果，优惠
		// pmPromotionTargetlistService删除PmPromotionTargetlist根据promotionCode
		pmPromotionTargetlistService.deletePromotionTargetlistByCode(tenantCode, promotionCode);
		// pmPromotionRangelistService删除PmPromotionRangelist根据promotionCode
		pmPromotionRangelistService.deletePromotionRangelistByCode(tenantCode, promotionCode);
		// pmPromotionTerminalService删除PmPromotionTerminal根据promotionCode
		pmPromotionTerminalService.deletePromotionTerminalByCode(tenantCode, promotionCode);
		// pmPromotionConditionService删除PmPromotionCondition根据promotionCode
		pmPromotionConditionService.deletePromotionConditionByCode(tenantCode, promotionCode);
		// pmPromotionDiscountService删除PmPromotionDiscount根据promotionCode
		pmPromotionDiscountService.deletePromotionDiscountByCode(tenantCode, promotionCode);
		// 删除PmPromotionSavglist根据promotionCode
		pmPromotionSavgService.deletePromotionSavglistByCode(tenantCode, promotionCode);
		// 删除PmPromotionDiscountlist根据promotionCode
		pmPromotionDiscountlistService.deletePromotionDiscountlistByCode(tenantCode, promotionCode);
		// 删除PmPromotionDis
		pmPromotionDisService.deletePromotionDisByPromotionCode(tenantCode, promotionCode);
		// 删除会员促销mem
		pmPromotionMemService.deletePromotionMemByPromotionCode(tenantCode, promotionCode);
		// 删除供应商pmPromotionSup
		pmPromotionSupService.deletePromotionSupByPromotionCode(tenantCode, promotionCode);
		// 删除商品
		pmPromotionProService.deletePromotionProByPromotionCode(tenantCode, promotionCode);
	}
	
	/**
	 * 获取相关表数据
	 * 
	 * @param pmPromotion
	 *            对象
	 */
	private void getPromotionReRelatedData(PmPromotion pmPromotion) {
		// Loads every child list of the promotion onto it and changes the object passed in. A null
		// promotion is ignored. A query that returns null, or a null list, leaves that field as it
		// was.
		if (null == pmPromotion) {
			return;
		}
		String tenantCode = pmPromotion.getTenantCode();
		String promotionCode = pmPromotion.getPromotionCode();
		// 查询PmPromotionTargetlist的list集合,需要：活动编码,租户
		Map<String, Object> paramMap = getQueryParamMap("promotionCode,tenantCode", new Object[] { promotionCode, tenantCode });
		QueryResult<PmPromotionTargetlist> targetlistQueryResult = pmPromotionTargetlistService.queryPromotionTargetlistPage(paramMap);
		if (null != targetlistQueryResult && null != targetlistQueryResult.getList()) {
			pmPromotion.setPmPromotionTargetList(targetlistQueryResult.getList());
		}
		// 查询PmPromotionPro的list集合,需要：活动编码,租户
		QueryResult<PmPromotionPro> pmPromotionProQueryResult = pmPromotionProService.queryPromotionProPage(paramMap);
		if (null != pmPromotionProQueryResult && null != pmPromotionProQueryResult.getList()) {
			pmPromotion.setPmPromotionProDomainList(pmPromotionProQueryResult.getList());
		}
		// 查询PmPromotionRange的list集合,需要：活动编码,租户
		QueryResult<PmPromotionRangelist> rangelistQueryResult = pmPromotionRangelistService.queryPromotionRangelistPage(paramMap);
		if (null != rangelistQueryResult && null != rangelistQueryResult.getList()) {
			for (PmPromotionRangelist pmPromotionRangelist : rangelistQueryResult.getList()) {
				// Savg rows belong to one range entry. pprlCode is put into the shared map before
				// each query, so each query uses the current range's code.
				paramMap.put("pprlCode",pmPromotionRangelist.getPprlCode());
				QueryResult<PmPromotionSavg> pmPromotionSavgQueryResult = pmPromotionSavgService.queryPromotionSavgPage(paramMap);
				// The savg list is only set when it is not empty, so a range with no savg rows
				// keeps whatever list it already had.
				if (ListUtil.isNotEmpty(pmPromotionSavgQueryResult.getList())) {
					pmPromotionRangelist.setPmPromotionSavgList(pmPromotionSavgQueryResult.getList());
				}
			}
			pmPromotion.setPmPromotionRangeList(rangelistQueryResult.getList());
		}
		// 查询PmPromotionTerminal的list集合,需要：活动编码,租户
		QueryResult<PmPromotionTerminal> terminalQueryResult = pmPromotionTerminalService.queryPromotionTerminalPage(paramMap);
		if (null != terminalQueryResult && null != terminalQueryResult.getList()) {
			pmPromotion.setPmPromotionTerminalList(terminalQueryResult.getList());
		}
		// 查询PmPromotionCondition的list集合,需要：活动编码,租户
		QueryResult<PmPromotionCondition> conditionQueryResult = pmPromotionConditionService.queryPromotionConditionPage(paramMap);
		if (null != conditionQueryResult && null != conditionQueryResult.getList()) {
			pmPromotion.setPmPromotionConditionList(conditionQueryResult.getList());
		}
		// 查询PmPromotionDiscount的list集合,需要：活动编码,租户
		QueryResult<PmPromotionDiscount> promotionDiscountResult = pmPromotionDiscountService.queryPromotionDiscountPage(paramMap);
		if (null != promotionDiscountResult && null != promotionDiscountResult.getList()) {
			pmPromotion.setPmPromotionDiscountList(promotionDiscountResult.getList());
			// 查询PmPromotionDiscountlist的list集合,需要：活动编码,租户,ppdCode
			QueryResult<PmPromotionDiscountlist> qdiscountlist=null;
			for (PmPromotionDiscount pmPromotionDiscount : promotionDiscountResult.getList()) {
				// Discount-list rows are looked up per discount by ppdCode, in the same way as the
				// range loop above.
				paramMap.put("ppdCode",pmPromotionDiscount.getPpdCode());
				qdiscountlist=pmPromotionDiscountlistService.queryPromotionDiscountlistPage(paramMap);
				if(null!=qdiscountlist){
					// Unlike the savg case, a null list from this query is set as it is.
					pmPromotionDiscount.setPmPromotionDiscountlistList(qdiscountlist.getList());
				}
			}
		}

		// 查询PmPromotionMem的list集合,需要：活动编码,租户
		QueryResult<PmPromotionMem> memQueryResult = pmPromotionMemService.queryPromotionMemPage(paramMap);
		if (null != memQueryResult && null != memQueryResult.getList()) {
			pmPromotion.setPmPromotionMemList(memQueryResult.getList());
		}

		// 查询PmPromotionDis的list集合,需要：活动编码,租户
		QueryResult<PmPromotionDis> disQueryResult = pmPromotionDisService.queryPromotionDisPage(paramMap);
		if (null != disQueryResult && null != disQueryResult.getList()) {
			pmPromotion.setPmPromotionDisList(disQueryResult.getList());
		}

		// 查询PmPromotionSup的list集合,需要：活动编码,租户
		QueryResult<PmPromotionSup> supQueryResult = pmPromotionSupService.queryPromotionSupPage(paramMap);
		if (null != supQueryResult && null != supQueryResult.getList()) {
			pmPromotion.setPmPromotionSupList(supQueryResult.getList());
		}
	}
}

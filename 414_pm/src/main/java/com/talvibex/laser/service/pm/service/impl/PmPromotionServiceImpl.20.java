package com.talvibex.laser.service.pm.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.domain.OrderCallBackBean;
import com.talvibex.laser.service.pm.domain.PmPromotionConditionDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDisDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDiscountDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDiscountlistDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionMemDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionRangelistDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionSupDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionTargetlistDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionTerminalDomain;
import com.talvibex.laser.service.pm.domain.PmUserCouponDomain;
import com.talvibex.laser.service.pm.domain.PmUserUsecouponDomain;
import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionCondition;
import com.talvibex.laser.service.pm.model.PmPromotionDis;
import com.talvibex.laser.service.pm.model.PmPromotionDiscount;
import com.talvibex.laser.service.pm.model.PmPromotionDiscountlist;
import com.talvibex.laser.service.pm.model.PmPromotionMem;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.model.PmPromotionSup;
import com.talvibex.laser.service.pm.model.PmPromotionTargetlist;
import com.talvibex.laser.service.pm.model.PmPromotionTerminal;
import com.talvibex.laser.service.pm.service.PmPromotionConditionService;
import com.talvibex.laser.service.pm.service.PmPromotionDisService;
import com.talvibex.laser.service.pm.service.PmPromotionDiscountService;
import com.talvibex.laser.service.pm.service.PmPromotionInService;
import com.talvibex.laser.service.pm.service.PmPromotionMemService;
import com.talvibex.laser.service.pm.service.PmPromotionRangelistService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmPromotionSupService;
import com.talvibex.laser.service.pm.service.PmPromotionTargetlistService;
import com.talvibex.laser.service.pm.service.PmPromotionTerminalService;
import com.talvibex.laser.service.pm.service.PmUserCouponService;
import com.talvibex.laser.service.pm.service.PmUserUsecouponService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PmPromotionServiceImpl extends PmCacheBaseImpl implements PmPromotionService {

	private PmPromotionTargetlistService  pmPromotionTargetlistService;
	private PmPromotionTerminalService  pmPromotionTerminalService;
	private PmPromotionRangelistService  pmPromotionRangelistService;
	private PmPromotionConditionService  pmPromotionConditionService;
	private PmPromotionDiscountService  pmPromotionDiscountService;
	private PmUserCouponService pmUserCouponService;
    private PmPromotionInService pmPromotionInService;
    private PmPromotionDisService pmPromotionDisService;
    private PmPromotionMemService pmPromotionMemService;
    private PmPromotionSupService pmPromotionSupService;
	private PmUserUsecouponService pmUserUsecouponService;

	public static String NUMS_KEY = "PmPromotion-NUMS-";

	/**
	 *
	 * 更新优惠券发送数量，数量达到上限时更新状态并生成渠道发送数据
	 *
	 * @throws ApiException
	 */
	public List<PmChannelsend> updateSendNumpCH(String tenantCode, String promotionCode, int num) throws ApiException {
		// The model row and the In service are updated first, then the cached copy of the
		// promotion is adjusted; the status change further down only happens when the sent count
		// meets its target.
		updateSendNumPromotionpModel(tenantCode, promotionCode, num );
        pmPromotionInService.updateSendNump(tenantCode, promotionCode, num);
		String cacheKey = promotionCode+"-"+tenantCode;
		PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getMapJson("pm-promotion", cacheKey, PmPromotionInDomain.class);
		if(null!=pmPromotionInDomain){
			if(null==pmPromotionInDomain.getCouponOnceNump()){
				pmPromotionInDomain.setCouponOnceNump(0);
			}
			// The cached count always rises by exactly one regardless of num, and both the map
			// entry and the standalone "pm-promotion-" key are rewritten so readers of either see
			// the same value.
			pmPromotionInDomain.setCouponOnceNump(pmPromotionInDomain.getCouponOnceNump()+1);
			DisUtil.setMapVer("pm-promotion", cacheKey, JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
			DisUtil.setVer("pm-promotion-" + cacheKey,
					JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
		}

		PmPromotion pmPromotion= getPromotionByCode(tenantCode, promotionCode);
		if(null==pmPromotion){
			return null;			
		}
		// A null PromotionOkconf counts as 0; when it is 1 no state change or channel send data is
		// produced.
		if(null==pmPromotion.getPromotionOkconf()){
			pmPromotion.setPromotionOkconf(0);
		}
		if(1==pmPromotion.getPromotionOkconf()){
			return null;	
		}
        if(null==pmPromotion.getCouponOnceNump()){
            pmPromotion.setCouponOnceNump(0);
        }
		// Only when CouponOnceNump equals CouponOnceNumso exactly does the promotion switch to
		// state 1 and produce channel send data; any count below or above that returns null.
		// CouponOnceNumso is unboxed without a null check.
		if(pmPromotion.getCouponOnceNump().intValue()!=pmPromotion.getCouponOnceNumso().intValue()){
			return null;
		}

		// State is written to both the model and the In service before the in-memory copy is
		// marked 1, so the channel send data is built from the new state.
		updateStatePromotionpModel(tenantCode,promotionCode,1,0);
		pmPromotionInService.updateState(tenantCode, promotionCode, 1, 0);
		pmPromotion.setPromotionState(1);
		List<PmPromotion> list=new ArrayList<PmPromotion>();
		list.add(pmPromotion);
		logger.error("send================================================");
		return  buidPmChannelsend(list, "send");

	}

	/**
	 * 平台用券后拷贝券
	 * @param oldPmPromotionInDomain
	 * @return
	 */
	private PmPromotionInDomain saveCopy(PmPromotionInDomain oldPmPromotionInDomain, OrderCallBackBean orderCallBackBean){
		if(null==oldPmPromotionInDomain||null==orderCallBackBean){
			return null;
		}
		PmPromotion pmPromotion=getPromotionByCode(orderCallBackBean.getTenantCode(),orderCallBackBean.getPromotionCode());
		if(null==pmPromotion){
			return null;
		}
		// Id and code are cleared so saving creates a new promotion instead of overwriting the
		// source; the copy keeps a link to its origin through PromotionPcode.
		pmPromotion.setPromotionId(null);
		pmPromotion.setPromotionCode(null);
		pmPromotion.setCouponOnceNums(99999);
		pmPromotion.setCouponOnceNumd(0);
		pmPromotion.setCouponOnceNumso(oldPmPromotionInDomain.getCouponOnceNumso());
		pmPromotion.setCouponOnceNumsod(0);
		pmPromotion.setPromotionPcode(oldPmPromotionInDomain.getPromotionCode());
		Date date= getSysDate();
		pmPromotion.setSendtype(1);
		pmPromotion.setPromotionType("1");
		pmPromotion.setPromotionBegintime(date);
		// A zero or missing CouponOnceOdate keeps the source's end time; otherwise the copy
		// expires that many minutes after now, e.g. 30 gives an end time 30 minutes from its
		// start.
		if(null==oldPmPromotionInDomain.getCouponOnceOdate()|| 0==oldPmPromotionInDomain.getCouponOnceOdate()){
			pmPromotion.setPromotionEndtime(oldPmPromotionInDomain.getPromotionEndtime());
		}else{
			pmPromotion.setPromotionEndtime(DateUtils.addMinutes(date,oldPmPromotionInDomain.getCouponOnceOdate()));
		}

		pmPromotion.setPromotionActcode(orderCallBackBean.getMemberBcode());
		pmPromotion.setPromotionActname(orderCallBackBean.getMemberBname());
		pmPromotion.setPromotionActurl(orderCallBackBean.getPromotionActurl());
		pmPromotion.setDataState(PromotionConstants.DATA_STATE_1);
		setPromotionDefault(pmPromotion);
		// The promotion must be saved before its related data so that getPromotionCode returns the
		// newly assigned code that each child row is stamped with.
		savePromotionModel(pmPromotion);
		savePromotionReRelatedDataModel(pmPromotion);
        return savePromotionIn(pmPromotion);
	}

	/**
	 * 保存用券记录
	 * @param oldPmPromotionInDomain
	 * @return
	 */
	private String saveUserUsecoupon(PmPromotionInDomain oldPmPromotionInDomain, OrderCallBackBean orderCallBackBean){
		if(null==oldPmPromotionInDomain||null==orderCallBackBean){
			return null;
		}
		PmUserUsecouponDomain pmUserUsecouponDomain=new PmUserUsecouponDomain();
		try {
			// A failed property copy is only printed; the record is still saved with the fields
			// set below.
			BeanUtils.copyAllPropertys(pmUserUsecouponDomain,oldPmPromotionInDomain );
		} catch (Exception e) {
			e.printStackTrace();
		}
		pmUserUsecouponDomain.setAppmanageIcode(orderCallBackBean.getPromotionActurl());
		pmUserUsecouponDomain.setMemberBcode(orderCallBackBean.getMemberBcode());
		pmUserUsecouponDomain.setMemberBname(orderCallBackBean.getMemberBname());
		// The coupon batch is taken from the parent promotion code, so usage records group under
		// the batch the coupon was copied from.
		pmUserUsecouponDomain.setCouponBatch(oldPmPromotionInDomain.getPromotionPcode());
		return  pmUserUsecouponService.saveUserUsecoupon(pmUserUsecouponDomain);

	}

	/**
	 * 拷贝券时保存促销的关联数据
	 * @param pmPromotion
	 */
	private void savePromotionReRelatedDataModel(final PmPromotion pmPromotion) {
		// Each related list is copied with its own ids and codes cleared so the batch saves insert
		// new rows tied to the new promotion code; copy failures are ignored and the partly filled
		// object is still saved.
		if(null==pmPromotion){
			return;
		}
		String promotionCode=pmPromotion.getPromotionCode();
		if(ListUtil.isNotEmpty(pmPromotion.getPmPromotionTargetList())){
			List<PmPromotionTargetlistDomain> pmPromotionTargetlistDomainList=new ArrayList<PmPromotionTargetlistDomain>();
			for (PmPromotionTargetlist pmPromotionTargetlist:pmPromotion.getPmPromotionTargetList() ){
				pmPromotionTargetlist.setPromotionCode(promotionCode);
				PmPromotionTargetlistDomain pmPromotionTargetlistDomain=new PmPromotionTargetlistDomain();
				try {
					BeanUtils.copyAllPropertys(pmPromotionTargetlistDomain,pmPromotionTargetlist);
					pmPromotionTargetlistDomain.setPptlId(null);
                    pmPromotionTargetlistDomain.setPptlCode(null);
				}catch (Exception e){}

				pmPromotionTargetlistDomainList.add(pmPromotionTargetlistDomain);
			}
			pmPromotionTargetlistService.savePromotionTargetlistBatch(pmPromotionTargetlistDomainList);

		}

		if(ListUtil.isNotEmpty(pmPromotion.getPmPromotionRangeList())){
			List<PmPromotionRangelistDomain> pmPromotionRangelistDomainList=new ArrayList<PmPromotionRangelistDomain>();
			for (PmPromotionRangelist pmPromotionRangelist:pmPromotion.getPmPromotionRangeList() ){
				pmPromotionRangelist.setPromotionCode(promotionCode);
				PmPromotionRangelistDomain pmPromotionRangelistDomain=new PmPromotionRangelistDomain();
				try {
					BeanUtils.copyAllPropertys(pmPromotionRangelistDomain,pmPromotionRangelist);
					pmPromotionRangelistDomain.setPprlId(null);
                    pmPromotionRangelistDomain.setPprlCode(null);
				}catch (Exception e){}
				pmPromotionRangelistDomainList.add(pmPromotionRangelistDomain);
			}
			pmPromotionRangelistService.savePromotionRangelistBatch(pmPromotionRangelistDomainList);
		}

		if(ListUtil.isNotEmpty(pmPromotion.getPmPromotionTerminalList())){
			List<PmPromotionTerminalDomain> pmPromotionTerminalDomainList=new ArrayList<PmPromotionTerminalDomain>();
			for (PmPromotionTerminal pmPromotionRangelist:pmPromotion.getPmPromotionTerminalList() ){
				pmPromotionRangelist.setPromotionCode(promotionCode);
				PmPromotionTerminalDomain pmPromotionTerminalDomain=new PmPromotionTerminalDomain();
				try {
					BeanUtils.copyAllPropertys(pmPromotionTerminalDomain,pmPromotionRangelist);
					pmPromotionTerminalDomain.setPptId(null);
                    pmPromotionTerminalDomain.setPptCode(null);
				}catch (Exception e){}
				pmPromotionTerminalDomainList.add(pmPromotionTerminalDomain);
			}
			pmPromotionTerminalService.savePromotionTerminalBatch(pmPromotionTerminalDomainList);
		}

		if(ListUtil.isNotEmpty(pmPromotion.getPmPromotionConditionList())){
			List<PmPromotionConditionDomain> pmPromotionTerminalDomainList=new ArrayList<PmPromotionConditionDomain>();
			for (PmPromotionCondition pmPromotionCondition:pmPromotion.getPmPromotionConditionList() ){
				pmPromotionCondition.setPromotionCode(promotionCode);
				PmPromotionConditionDomain pmPromotionTerminalDomain=new PmPromotionConditionDomain();
				try {
					BeanUtils.copyAllPropertys(pmPromotionTerminalDomain,pmPromotionCondition);
					pmPromotionTerminalDomain.setPpcId(null);
                    pmPromotionTerminalDomain.setPpcCode(null);
				}catch (Exception e){}
				pmPromotionTerminalDomainList.add(pmPromotionTerminalDomain);
			}
			pmPromotionConditionService.savePromotionConditionBatch(pmPromotionTerminalDomainList);
		}

		if(ListUtil.isNotEmpty(pmPromotion.getPmPromotionDiscountList())){
			List<PmPromotionDiscountDomain> pmPromotionTerminalDomainList=new ArrayList<PmPromotionDiscountDomain>();
			for (PmPromotionDiscount pmPromotionRangelist:pmPromotion.getPmPromotionDiscountList() ){
				pmPromotionRangelist.setPromotionCode(promotionCode);
				PmPromotionDiscountDomain pmPromotionTerminalDomain=new PmPromotionDiscountDomain();
				try {
					BeanUtils.copyAllPropertys(pmPromotionTerminalDomain,pmPromotionRangelist);
					pmPromotionTerminalDomain.setPpdId(null);
                    pmPromotionTerminalDomain.setPpdCode(null);
				}catch (Exception e){}
				if(ListUtil.isNotEmpty(pmPromotionRangelist.getPmPromotionDiscountlistList())){
					List<PmPromotionDiscountlistDomain> pmPromotionDiscountlistList=new ArrayList<PmPromotionDiscountlistDomain>();
					for (PmPromotionDiscountlist pmPromotionDiscountlist:pmPromotionRangelist.getPmPromotionDiscountlistList() ){
						pmPromotionDiscountlist.setPromotionCode(promotionCode);
                        PmPromotionDiscountlistDomain pmPromotionDiscountlistDomain=new PmPromotionDiscountlistDomain();
						try {
							BeanUtils.copyAllPropertys(pmPromotionDiscountlistDomain,pmPromotionDiscountlist);
                            pmPromotionDiscountlistDomain.setPpdlId(null);
                            pmPromotionDiscountlistDomain.setPpdlCode(null);
                            // The parent discount code is cleared as well, since the nested list
                            // is saved together with its new discount row and must not point at
                            // the source discount.
                            pmPromotionDiscountlistDomain.setPpdCode(null);
						}catch (Exception e){}
						pmPromotionDiscountlistList.add(pmPromotionDiscountlistDomain);
					}
					pmPromotionTerminalDomain.setPmPromotionDiscountlistList(pmPromotionDiscountlistList);
				}

				pmPromotionTerminalDomainList.add(pmPromotionTerminalDomain);
			}
			pmPromotionDiscountService.savePromotionDiscountBatch(pmPromotionTerminalDomainList);
		}

		if(ListUtil.isNotEmpty(pmPromotion.getPmPromotionMemList())){
			List<PmPromotionMemDomain> pmPromotionTerminalDomainList=new ArrayList<PmPromotionMemDomain>();
			for (PmPromotionMem pmPromotionRangelist:pmPromotion.getPmPromotionMemList() ){
				pmPromotionRangelist.setPromotionCode(promotionCode);
				PmPromotionMemDomain pmPromotionTerminalDomain=new PmPromotionMemDomain();
				try {
					BeanUtils.copyAllPropertys(pmPromotionTerminalDomain,pmPromotionRangelist);
					pmPromotionTerminalDomain.setPpmemId(null);
                    pmPromotionTerminalDomain.setPpmemCode(null);
				}catch (Exception e){}
				pmPromotionTerminalDomainList.add(pmPromotionTerminalDomain);
			}
			pmPromotionMemService.savePromotionMemBatch(pmPromotionTerminalDomainList);
		}

		if(ListUtil.isNotEmpty(pmPromotion.getPmPromotionSupList())){
			List<PmPromotionSupDomain> pmPromotionSupDomainList=new ArrayList<PmPromotionSupDomain>();
			for (PmPromotionSup pmPromotionSup:pmPromotion.getPmPromotionSupList() ){
				pmPromotionSup.setPromotionCode(promotionCode);
				PmPromotionSupDomain pmPromotionSupDomain=new PmPromotionSupDomain();
				try {
					BeanUtils.copyAllPropertys(pmPromotionSupDomain,pmPromotionSup);
					pmPromotionSupDomain.setPpsupId(null);
                    pmPromotionSupDomain.setPpsupCode(null);
				}catch (Exception e){}
				pmPromotionSupDomainList.add(pmPromotionSupDomain);
			}
			pmPromotionSupService.savePromotionSupBatch(pmPromotionSupDomainList);
		}

		if(ListUtil.isNotEmpty(pmPromotion.getPmPromotionDisList())){
			List<PmPromotionDisDomain> pmPromotionTerminalDomainList=new ArrayList<PmPromotionDisDomain>();
			for (PmPromotionDis pmPromotionDis:pmPromotion.getPmPromotionDisList() ){
				pmPromotionDis.setPromotionCode(promotionCode);
				PmPromotionDisDomain pmPromotionTerminalDomain=new PmPromotionDisDomain();
				try {
					BeanUtils.copyAllPropertys(pmPromotionTerminalDomain,pmPromotionDis);
					pmPromotionTerminalDomain.setPpdisId(null);
                    pmPromotionTerminalDomain.setPpdisCode(null);
				}catch (Exception e){}
				pmPromotionTerminalDomainList.add(pmPromotionTerminalDomain);
			}
			pmPromotionDisService.savePromotionDisBatch(pmPromotionTerminalDomainList);
		}

	}
	
	/**
	 * 保存用户优惠券
	 * @param orderCallBackBean
	 * @param pmPromotionInDomain
	 * @return
	 */
	private String saveUser(OrderCallBackBean orderCallBackBean, PmPromotionInDomain pmPromotionInDomain){
		if(null==orderCallBackBean||null==pmPromotionInDomain){
			return null;			
		}
		PmUserCouponDomain pmUserCouponDomain=new PmUserCouponDomain();
		try {
			// The order callback is copied second, so its non-copied-over values win over the
			// promotion's where both have the same property.
			BeanUtils.copyAllPropertys(pmUserCouponDomain, pmPromotionInDomain);
			BeanUtils.copyAllPropertys(pmUserCouponDomain, orderCallBackBean);
		} catch (Exception e) {}	
		// The contract bill code is set explicitly as the coupon's order code after the bulk
		// copies.
		pmUserCouponDomain.setUsercouponOcode(orderCallBackBean.getContractBillcode());
		return pmUserCouponService.saveUserCoupon(pmUserCouponDomain);
		
	}
   
   
	@Override
	public void updateSendNum(String tenantCode, String promotionCode, int num) throws ApiException {
		updateSendNumPromotionModel(tenantCode, promotionCode, num );
		pmPromotionInService.updateSendNum(tenantCode, promotionCode, num);
		// No amount is given here, so only the quantity of the sub-batch is adjusted.
		this.updateNumd(tenantCode, promotionCode, num,null);
		
	}

	public boolean updateSendPamtCache(String tenantCode, String promotionCode, BigDecimal num) throws ApiException {
		String cacheKey = promotionCode + "-" + tenantCode;
		boolean flag = true;
		//判断是不是需要走缓存策略控制发送金额
		String remot = DisUtil.getRemot(NUMS_KEY + "pam-" + cacheKey + "-pamtkey");
		if (StringUtils.isBlank(remot)) {
			//不期望的情况
			logger.error("pm.PmPromotionServiceImpl.updateSendPamtCache cache is miss","updateSendPamtCache cache is miss");
			return false;
		}
		//京东券，0的值是需要1处理
		if("JD".equals(promotionCode.substring(0,2)) && "0".equals(remot)){
			remot = "1";
		}
		if (!"1".equals(remot)) {
			return flag;
		}
		// The amount is negated and applied with incr, so the cached remaining budget is
		// decremented atomically; converting through toString keeps the BigDecimal's exact decimal
		// text before it becomes a double.
		double newnum = Double.valueOf(num.multiply(new BigDecimal("-1")).toString());
		double cachenum = DisUtil.incr(NUMS_KEY + "pam-" + cacheKey, newnum);
		// A negative result means the request asked for more than was left; the same amount is
		// added back so the counter returns to its prior value and the caller gets false, leaving
		// nothing reserved.
		if (cachenum < 0) {
			//重新加回去，并返回false
			DisUtil.incr(NUMS_KEY + "pam-" + cacheKey, Double.valueOf(num.toString()));
			flag = false;
		} else {
			flag = true;
		}
		return flag;
	}

	@Override
	public boolean updateSendNumCache(String tenantCode, String promotionCode, int num) throws ApiException {
		String cacheKey = promotionCode + "-" + tenantCode;
		boolean flag = true;
		//判断是不是需要走缓存策略控制发送数量
		String remot = DisUtil.getRemot(NUMS_KEY + cacheKey + "-key");
		if (StringUtils.isBlank(remot)) {
			//不期望的情况
			logger.error("pm.PmPromotionServiceImpl.updateSendNumCache cache is miss","updateSendNumCache cache is miss");
			return false;
		}
		if (!"1".equals(remot)) {
			return flag;
		}
		// Counting down by num with one incr keeps concurrent senders from overdrawing; with 3
		// left, a request for 5 yields -2, is rolled back to 3 and returns false.
		int newnum = num * -1;
        Long cachenum = DisUtil.incr(NUMS_KEY + cacheKey, Long.valueOf(newnum));
        if (cachenum < 0) {
            //重新加回去，并返回false
            DisUtil.incr(NUMS_KEY + cacheKey, Long.valueOf(num));
            flag = false;
        } else {
            flag = true;
        }
		return flag;
	}
	
	/**
	 * 更新子批
	 * @param tenantCode  租户
	 * @param promotionCode   子批编号
	 * @param num
	 */
	private void updateNumd(String tenantCode, String promotionCode, int num, BigDecimal usercouponAmt){
		// Delegates with a final argument of 0.
		this.updateNumd( tenantCode,  promotionCode,  num,  usercouponAmt,  0);
	}

}

/*
 * Service for member coupons: it creates, updates, retires and deletes coupon rows, keeps a cached
 * JSON copy of each active coupon, and sends notices when coupons are issued or about to expire.
 * Writes go through PmUserCouponMapper inside private helpers that either throw ApiException or
 * log and return null or zero. After a successful state change, the public methods refresh or drop
 * the cache entry keyed by coupon code and tenant. Order callbacks, refunds, transfers and
 * scheduled jobs reuse updateUserCouponStateByCode and then adjust promotion counters through the
 * lazily looked-up PmPromotionService. Messages go out on a shared two-thread pool.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.dao.PmUserCouponMapper;
import com.talvibex.laser.service.pm.domain.MnsMnslistDomainBean;
import com.talvibex.laser.service.pm.domain.OrderCallBackBean;
import com.talvibex.laser.service.pm.domain.PmUserCouponDomain;
import com.talvibex.laser.service.pm.domain.PmUserCouponReDomain;
import com.talvibex.laser.service.pm.domain.PmUserCouponsendDomain;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmUserCoupon;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmUserCouponService;
import com.talvibex.laser.service.pm.service.PmUserCouponlistService;
import com.talvibex.laser.service.pm.service.PmUserCouponsendService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 优惠券表
 *
 */
public class PmUserCouponServiceImpl extends BaseServiceImpl implements PmUserCouponService {

    /**
     * Prefix for every log entry and ApiException code raised here, so a code like
     * "pm.PmUserCouponServiceImpl.updateUserCouponModel.num" points at the helper that failed.
     */
    private static final String SYS_CODE = "pm.PmUserCouponServiceImpl";

    /**
     * All database access in this class goes through this mapper, which must be injected through
     * its setter before any method runs.
     */
    private PmUserCouponMapper pmUserCouponMapper;
    /**
     * Used only by saveUserCouponByOrderCallBack, which hands it the batch of send records it
     * builds.
     */
    private PmUserCouponsendService  pmUserCouponsendService;
    /**
     * Injected through the setter pair below; no method shown here calls it.
     */
    PmUserCouponlistService pmUserCouponlistService;

    /**
     * Left null unless set elsewhere; every use goes through getPmPromotionService, which fills it
     * on first access.
     */
    PmPromotionService pmPromotionService;

    public void setPmUserCouponsendService(PmUserCouponsendService pmUserCouponsendService) {
        this.pmUserCouponsendService = pmUserCouponsendService;
    }

    public void setPmUserCouponMapper(PmUserCouponMapper pmUserCouponMapper) {
        this.pmUserCouponMapper = pmUserCouponMapper;
    }

    public PmUserCouponlistService getPmUserCouponlistService() {
        return pmUserCouponlistService;
    }

    public void setPmUserCouponlistService(PmUserCouponlistService pmUserCouponlistService) {
        this.pmUserCouponlistService = pmUserCouponlistService;
    }

    /**
     * Looks the bean up by the name "pmPromotionService" the first time it is needed and keeps it
     * for later calls.
     */
    public PmPromotionService getPmPromotionService() {
        if(null == pmPromotionService){
            this.pmPromotionService = (PmPromotionService)ApplicationContextUtil.getService("pmPromotionService");
        }
        return pmPromotionService;
    }
    /**
     * Takes the timestamp from the database rather than the JVM clock, so creation, modification
     * and expiry comparisons all use one clock. On a mapper error it logs and returns null, and
     * callers then store or query with a null date.
     */
    private Date getSysDate() {
        try {
            return pmUserCouponMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid and a semicolon-terminated message
     * otherwise; callers treat any non-blank result as a failure and use it as the ApiException
     * message.
     */
    private String checkUserCoupon(PmUserCouponDomain pmUserCouponDomain) {
        if (null == pmUserCouponDomain) {
            return "参数为空";
        }
	    String msg="";
	    
	    if(StringUtils.isBlank(pmUserCouponDomain.getTenantCode())){
	   	 msg+="TenantCode为空;";
	    }
	    
	    return msg;
	}


    /**
     * Fills defaults on a new row before insert. Values the caller already set for dataState,
     * gmtCreate, usercouponCode and couponNo are kept. gmtModified is always overwritten.
     */
    private void setUserCouponDefault(PmUserCoupon pmUserCoupon) {
        if (null == pmUserCoupon) {
            return;
        }
        if (null == pmUserCoupon.getDataState()) {
            pmUserCoupon.setDataState(0);
        }
        // One database time is read and used for both timestamps, so a new row gets identical
        // created and modified times.
        Date date = getSysDate();
        if (null == pmUserCoupon.getGmtCreate()) {
            pmUserCoupon.setGmtCreate(date);
        }
        pmUserCoupon.setGmtModified(date);
        // Both codes come from getNo with the tenant code, so each is generated per tenant. They
        // are generated only when blank, which is why saveForwardUserCoupon clears the
        // usercouponCode it copied before saving.
        if(StringUtils.isBlank(pmUserCoupon.getUsercouponCode())){
            pmUserCoupon.setUsercouponCode(getNo(null, "PmUserCoupon", "usercouponCode", pmUserCoupon.getTenantCode()));
        }
        if(StringUtils.isBlank(pmUserCoupon.getCouponNo())){
            pmUserCoupon.setCouponNo(getNo(null, "PmUserCoupon", "couponNo", pmUserCoupon.getTenantCode()));
        }
    }


    /**
     * Returns the mapper's max code, or 0 when the query throws.
     */
    private int getUserCouponMaxCode() {
        int code = 0;

        try {
            return pmUserCouponMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUserCouponMaxCode", e);
        }
        return code;
    }

    /**
     * Used on updates: only gmtModified is refreshed and gmtCreate is left alone.
     */
    private void setUserCouponUpdataDefault(PmUserCoupon pmUserCoupon) {
        if (null == pmUserCoupon) {
            return;
        }
        pmUserCoupon.setGmtModified(getSysDate());
    }

    /**
     * Unlike the read helpers, insert failures are rethrown as ApiException so the caller's save
     * stops before cache and counters are touched.
     */
    private void saveUserCouponModel(PmUserCoupon pmUserCoupon)
            throws ApiException {
        if (null == pmUserCoupon) {
            return;
        }
        try {
            pmUserCouponMapper.insert(pmUserCoupon);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUserCouponModel.ex",e);
        }
    }
    /**
     * A null or empty list returns without a database call; otherwise the whole list is inserted
     * in a single mapper call.
     */
    private void saveUserCouponBatchModel(List<PmUserCoupon> pmUserCouponList)
            throws ApiException {
        if (null == pmUserCouponList || pmUserCouponList.isEmpty()) {
            return;
        }
        try {
            pmUserCouponMapper.insertBatch(pmUserCouponList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUserCouponBatchModel.ex",e);
        }
    }
    /**
     * A null id, a missing row and a mapper error all give null, so callers cannot tell them
     * apart.
     */
    private PmUserCoupon getUserCouponModelById(Integer usercouponId) {
        if (null == usercouponId) {
            return null;
        }
        try {
            return pmUserCouponMapper.selectByPrimaryKey(usercouponId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUserCouponModelById", e);
            return null;
        }
    }

    /**
     * Expects a map with tenantCode and usercouponCode as built by getUserCouponByCode; an empty
     * map returns null without querying.
     */
    private PmUserCoupon getUserCouponModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return pmUserCouponMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUserCouponModelByCode", e);
            return null;
        }
    }

    /**
     * Demands exactly one deleted row: zero rows or several rows both raise the ".num"
     * ApiException.
     */
    private void delUserCouponModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = pmUserCouponMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delUserCouponModelByCode.ex",e);
        }
        // Same rule as for deletion by id: the count must be exactly 1.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delUserCouponModelByCode.num");
        }

    }

    private void deleteUserCouponModel(Integer usercouponId) throws ApiException {
        if (null == usercouponId) {
            return;
        }
        int i = 0;
        try {
            i = pmUserCouponMapper.deleteByPrimaryKey(usercouponId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteUserCouponModel.ex",e);
        }

        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteUserCouponModel.num");
        }
    }

    /**
     * The selective update must also touch exactly one row; a missing id therefore surfaces as the
     * ".num" ApiException.
     */
    private void updateUserCouponModel(PmUserCoupon pmUserCoupon) throws ApiException {
        if (null == pmUserCoupon) {
            return;
        }
        int i = 0;
        try {
            i = pmUserCouponMapper.updateByPrimaryKeySelective(pmUserCoupon);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateUserCouponModel.ex",e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateUserCouponModel.num");
        }
    }

    /**
     * Passes the new state together with oldDataState to the mapper. Any positive row count counts
     * as success and zero raises ".null". A null id or a null new state skips the call silently.
     */
    private void updateStateUserCouponModel(Integer usercouponId,Integer dataState,Integer oldDataState) throws ApiException {
        if (null == usercouponId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("usercouponId", usercouponId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = pmUserCouponMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUserCouponModel.ex",e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUserCouponModel.null");
        }
    }

    /**
     * Keyed by tenant and coupon code. Zero affected rows throws, so a coupon that is missing, or
     * whose state the mapper did not change, stops the calling method before any cache work.
     */
    private void updateStateUserCouponModelByCode(String tenantCode, String usercouponCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(usercouponCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("usercouponCode", usercouponCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = pmUserCouponMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUserCouponModelByCode.ex",e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUserCouponModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given row, or onto a new one when null;
     * updateUserCoupon passes the loaded row so the update starts from stored values. A copy
     * failure is logged and turns into null.
     */
    private PmUserCoupon makeUserCoupon(PmUserCouponDomain pmUserCouponDomain, PmUserCoupon pmUserCoupon) {
        if (null == pmUserCouponDomain) {
            return null;
        }
        if (null == pmUserCoupon) {
            pmUserCoupon = new PmUserCoupon();
        }
        try {
            BeanUtils.copyAllPropertys(pmUserCoupon, pmUserCouponDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUserCoupon", e);
            return null;
        }
        return pmUserCoupon;
    }

    /**
     * Builds the return-domain form of a row by property copy, giving null on a null input or a
     * copy failure.
     */
    private PmUserCouponReDomain makePmUserCouponReDomain(PmUserCoupon pmUserCoupon) {
		if (null == pmUserCoupon) {
			return null;
		}
		PmUserCouponReDomain pmUserCouponReDomain = new PmUserCouponReDomain();
		try {
				BeanUtils.copyAllPropertys(pmUserCouponReDomain, pmUserCoupon);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makePmUserCouponReDomain", e);
			return null;
		}
		return pmUserCouponReDomain;
	}
    /**
     * A mapper error is logged and gives null, and queryUserCouponPage then puts that null list
     * into its result.
     */
    private List<PmUserCoupon> queryUserCouponModelPage(Map<String, Object> parammap) {
        try {
            return pmUserCouponMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryUserCouponModel", e);
            return null;
        }
    }
    /**
     * Returns the rows produced by the mapper's queryCount statement, not a number;
     * queryCouponSoonBeOverdue uses it for its date-window search.
     */
    private List<PmUserCoupon> queryUserCouponModelPageCount(Map<String, Object> parammap) {
        try {
            return pmUserCouponMapper.queryCount(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryUserCouponModel", e);
            return null;
        }
    }
    /**
     * Gives 0 when the count query throws, so a failed count looks like an empty result.
     */
    private int countUserCoupon(Map<String, Object> map) {
        int i = 0;
        try {
            i = pmUserCouponMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countUserCoupon", e);
        }
        return i;
    }

	/**
	 * Validation, then copy, then defaults. A failed validation throws here; a failed copy returns
	 * null, which saveUserCoupon turns into its own exception.
	 */
	private PmUserCoupon createPmUserCoupon(PmUserCouponDomain pmUserCouponDomain) {
        String checkUserCoupon = checkUserCoupon(pmUserCouponDomain);
        if(StringUtils.isNotBlank(checkUserCoupon)){
            throw new ApiException(SYS_CODE+".saveUserCoupon.checkUserCoupon", checkUserCoupon);
        }
        PmUserCoupon pmUserCoupon = makeUserCoupon(pmUserCouponDomain, null);
        setUserCouponDefault(pmUserCoupon);
		return pmUserCoupon;
	}
    /**
     * Issues one coupon. A null domain returns null with no side effects. The order is insert,
     * counters, cache, then async notice, so counters and cache change only after the row exists.
     * Returns the usercouponCode, generated when the caller left it blank.
     */
    @Override
    public String saveUserCoupon(PmUserCouponDomain pmUserCouponDomain)
            throws ApiException {
        if (null == pmUserCouponDomain) {
            return null;
        }
        PmUserCoupon pmUserCoupon = this.createPmUserCoupon(pmUserCouponDomain);
        if(null == pmUserCoupon){
            throw new ApiException(SYS_CODE+".saveUserCoupon.pmUserCoupon");
        }
        saveUserCouponModel(pmUserCoupon);
        //增加此优惠券已经领取的次数
        String num= DisUtil.getRemotMap(pmUserCouponDomain.getPromotionCode()+"-"+pmUserCouponDomain.getTenantCode(), pmUserCouponDomain.getMemberBcode());
        // The per-member counter is stored as text under key promotionCode-tenantCode with field
        // memberBcode; a blank value counts as 0. Example: stored "3" becomes "4", and a member
        // with no entry gets "1". A non-numeric stored value makes Integer.valueOf throw.
        if(StringUtils.isBlank(num)){
            num="0";
        }
        num=String.valueOf(Integer.valueOf(num)+1);
        DisUtil.setMap(pmUserCouponDomain.getPromotionCode()+"-"+pmUserCouponDomain.getTenantCode(), pmUserCouponDomain.getMemberBcode(),num);

        // Only for pbCode "0007" is a second counter kept, in the same key but with field
        // memberBcode-promotionRemark, counted the same way.
        if("0007".equals(pmUserCouponDomain.getPbCode())){
            String skunum= DisUtil.getRemotMap(pmUserCouponDomain.getPromotionCode()+"-"+pmUserCouponDomain.getTenantCode(), pmUserCouponDomain.getMemberBcode()+"-"+pmUserCouponDomain.getPromotionRemark());
            if(StringUtils.isBlank(skunum)){
                skunum="0";
            }
            skunum=String.valueOf(Integer.valueOf(skunum)+1);
            DisUtil.setMap(pmUserCouponDomain.getPromotionCode()+"-"+pmUserCouponDomain.getTenantCode(), pmUserCouponDomain.getMemberBcode()+"-"+pmUserCouponDomain.getPromotionRemark(),skunum);
        }

        // The notice is only queued, so its result or exception never reaches the caller of
        // saveUserCoupon; the issued-coupon notice is sent with type "0003".
        updateCache(pmUserCoupon );
        sendMesReBeanInAsync(pmUserCoupon,"0003");

        return pmUserCoupon.getUsercouponCode();
    }

    /**
     * Static, so all instances share two worker threads; more tasks wait in the pool's queue
     * instead of blocking the caller.
     */
    private static final ExecutorService pool1 = Executors.newFixedThreadPool(2); // 创建2个线程的线程池
    /**
     * Queues sendMns on the shared pool and returns at once. The coupon object is shared with the
     * worker thread, and sendMns writes to it.
     */
    public void sendMesReBeanInAsync(final PmUserCoupon pmUserCoupon,final String type) {
        pool1.execute(new Runnable() {
            @Override
            public void run() {
                sendMns(pmUserCoupon,type);
            }
        });
    }

    /**
     * Builds an internal message bean and sends it twice through "mns.ser.sendMnslist": first with
     * the given type, then as a copy whose type gets an "app_" prefix. Coupons that fail the
     * filter below produce no message at all.
     */
    private void sendMns(PmUserCoupon pmUserCoupon,final String type) {

        // Passes when the coupon's usercouponOrgin is "1" or the type is "E0003". A coupon saved
        // with origin "2" by saveForwardUserCoupon gets type "0003" and so sends nothing, while
        // any coupon from the expiry query goes through.
        if("1".equals(pmUserCoupon.getUsercouponOrgin())|| "E0003".equals(type)){

            MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
            Map<String, Object> map = new HashMap<String, Object>();
            Map<String, String> listReceiver =new HashMap<String, String>() ;
        //发消息提醒
            mnsMnslistDomainBean.setMnslistBustype(type);
            mnsMnslistDomainBean.setMnslistBusname("优惠券发放通知");
            mnsMnslistDomainBean.setMemberCode(pmUserCoupon.getMemberBcode());
            mnsMnslistDomainBean.setMemberName(pmUserCoupon.getMemberName());
            mnsMnslistDomainBean.setDataTenant(pmUserCoupon.getTenantCode());
            mnsMnslistDomainBean.setTenantCode(pmUserCoupon.getTenantCode());

            // The sender fields and the JSON receiver list go into one map, which is serialized
            // into mnslistExp.
            map.put("imsgSuserCode", "sys");
            map.put("imsgSuserName", "sys");
            List<Map<String, String>> receiverList = new ArrayList<Map<String, String>>();

            listReceiver.put("code",pmUserCoupon.getMemberBcode() );
            listReceiver.put("name",pmUserCoupon.getUserName());
            // The amount is cut, not rounded, to two decimals and written back into the coupon
            // object itself: 12.349 becomes 12.34.
            if(null!=pmUserCoupon.getDiscAmount()){
                pmUserCoupon.setDiscAmount(pmUserCoupon.getDiscAmount().setScale(2, BigDecimal.ROUND_DOWN));
            }
            listReceiver.put("promotionCode",pmUserCoupon.getPromotionCode() );
            listReceiver.put("promotionName",pmUserCoupon.getPromotionName() );
            // A null amount stays null in the receiver map; otherwise it is shown with two
            // decimals, for example "5.00".
            listReceiver.put("discAmount",(null==pmUserCoupon.getDiscAmount())?null:pmUserCoupon.getDiscAmount().setScale(2, BigDecimal.ROUND_DOWN).toString() );
            listReceiver.put("couponStart",getDateString(pmUserCoupon.getCouponStart()) );
            listReceiver.put("couponEnd",getDateString(pmUserCoupon.getCouponEnd()) );
            // A coupon with no userNum is reported with count "1".
            listReceiver.put("userNum",(null==pmUserCoupon.getUserNum())?"1":String.valueOf(pmUserCoupon.getUserNum()) );

            receiverList.add(listReceiver);
            map.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(receiverList));

            Map<String, String> paramMap = new HashMap<String, String>();
            // An empty parameter map is still serialized, so the expression always carries a
            // paramMap entry.
            map.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
            mnsMnslistDomainBean.setMnslistExp(JsonUtil.buildNonDefaultBinder().toJson(map));

            Map<String, Object> invokeQueryMap = new HashMap<String, Object>();
            invokeQueryMap.put("mnsMnslistDomainBean", JsonUtil.buildNonNullBinder().toJson(mnsMnslistDomainBean));
            internalInvoke("mns.ser.sendMnslist", invokeQueryMap);

            //app消息
            MnsMnslistDomainBean mnsMnslist = new MnsMnslistDomainBean();
            // The app message copies the first bean and changes only the type, for example "0003"
            // becomes "app_0003". Unlike the first send, errors in this step are caught and
            // logged, so a failed app copy or send does not end the task with an exception.
            try {
                BeanUtils.copyAllPropertys(mnsMnslist, mnsMnslistDomainBean);
                mnsMnslist.setMnslistBustype("app_" + mnsMnslistDomainBean.getMnslistBustype());
                invokeQueryMap = new HashMap<String, Object>();
                invokeQueryMap.put("mnsMnslistDomainBean", JsonUtil.buildNonNullBinder().toJson(mnsMnslist));
                internalInvoke("mns.ser.sendMnslist", invokeQueryMap);
            }catch (Exception e){
                logger.error("pm.PmUserCouponServiceImpl.makeMnslist", e);
            }
        }


    }

    /**
     * Formats as "yyyy-MM-dd HH:mm:ss". A new formatter is built per call because SimpleDateFormat
     * is not thread-safe and this runs on pool threads.
     */
    private String getDateString(Date date){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * Stores the full row as JSON under "PmUserCoupon-" + usercouponCode + "-" + tenantCode, for
     * example "PmUserCoupon-UC1-T1"; delCache builds the same key.
     */
    private void updateCache(PmUserCoupon pmUserCoupon ) {
        if (null == pmUserCoupon) {
            return;
        }
        DisUtil.set("PmUserCoupon-" + pmUserCoupon.getUsercouponCode() + "-" + pmUserCoupon.getTenantCode(),
                JsonUtil.buildNormalBinder().toJson(pmUserCoupon));
    }

    /**
     * Skips the delete when either part is blank, because such a key could not have been written
     * by updateCache for a real coupon.
     */
    private void delCache(String usercouponCode,String tenantCode ) {
        if (StringUtils.isBlank(usercouponCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }

        DisUtil.del("PmUserCoupon-" + usercouponCode + "-" + tenantCode);
    }
    /**
     * Saves the items one by one through saveUserCoupon and returns only the last code. An
     * exception stops the loop, and coupons already saved stay saved. An empty or null list
     * returns null.
     */
    @Override
    public String saveUserCouponBatch(List<PmUserCouponDomain> pmUserCouponDomainList)
            throws ApiException {
        if (null == pmUserCouponDomainList || pmUserCouponDomainList.isEmpty()) {
            return null;
        }
        String code = "";
        for (PmUserCouponDomain pmUserCoupon : pmUserCouponDomainList) {
            code = saveUserCoupon(pmUserCoupon);
        }
        return code;
    }

    /**
     * After the state change, the row is read back by id. The cache is refreshed when the new
     * state is USERCOUPON_DATA_STATE_0 and deleted for any other state, so only coupons in that
     * state stay cached.
     */
    @Override
    public void updateUserCouponState(Integer usercouponId,Integer dataState,Integer oldDataState)
            throws ApiException {
        updateStateUserCouponModel(usercouponId,dataState,oldDataState);
        PmUserCoupon pmUserCoupon = getUserCoupon(usercouponId);
        if(PromotionConstants.USERCOUPON_DATA_STATE_0.intValue() == dataState.intValue()){
            updateCache(pmUserCoupon );
        }else{
            delCache(pmUserCoupon.getUsercouponCode(),pmUserCoupon.getTenantCode());
        }
    }

    /**
     * Blank tenant or coupon codes return without any change. For state USERCOUPON_DATA_STATE_0
     * the row is read again so the cache holds the stored values; for any other state, for example
     * used after an order callback, the cache entry is removed.
     */
    @Override
    public void updateUserCouponStateByCode(String tenantCode,String usercouponCode,Integer dataState,Integer oldDataState)
            throws ApiException {
        if(StringUtils.isBlank(usercouponCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        updateStateUserCouponModelByCode( tenantCode, usercouponCode, dataState, oldDataState);
        if(PromotionConstants.USERCOUPON_DATA_STATE_0.intValue() == dataState.intValue()){
            PmUserCoupon pmUserCoupon =  getUserCouponByCode(tenantCode,usercouponCode);
            updateCache(pmUserCoupon );
        }else{
            delCache(usercouponCode,tenantCode);
        }
    }
    /**
     * Updates the row whose usercouponId is in the domain. A null id or a missing row raises
     * ".updateUserCoupon.null", because the lookup gives null in both cases.
     */
    @Override
    public void updateUserCoupon(PmUserCouponDomain pmUserCouponDomain)
            throws ApiException {
        String checkUserCoupon = checkUserCoupon(pmUserCouponDomain);
        if(StringUtils.isNotBlank(checkUserCoupon)){
            throw new ApiException(SYS_CODE+".updateUserCoupon.checkUserCoupon", checkUserCoupon);
        }
        PmUserCoupon oldPmUserCoupon = getUserCouponModelById(pmUserCouponDomain.getUsercouponId());
        if(null == oldPmUserCoupon){
            throw new ApiException(SYS_CODE+".updateUserCoupon.null", "数据为空");
        }
        // The domain is copied over the loaded row, so the selective update sends the stored
        // values merged with the new ones.
        PmUserCoupon pmUserCoupon = makeUserCoupon(pmUserCouponDomain ,oldPmUserCoupon);
        setUserCouponUpdataDefault(pmUserCoupon);
        updateUserCouponModel(pmUserCoupon);
    }

    @Override
    public PmUserCoupon getUserCoupon(Integer usercouponId) {
        return getUserCouponModelById(usercouponId);
    }

    @Override
    public void deleteUserCoupon(Integer usercouponId)
            throws ApiException {
        deleteUserCouponModel(usercouponId);
    }

    /**
     * An empty map returns an empty result after logging, so callers always get a non-null
     * QueryResult. The list and the record count come from two queries with the same map; a failed
     * count reads as 0 and a failed list query as a null list.
     */
    @Override
    public QueryResult<PmUserCoupon> queryUserCouponPage(Map<String, Object> map) {
        if(MapUtil.isEmpty(map)){
            this.logger.error(SYS_CODE + ".queryUserCouponPage.null", String.valueOf(map));
            return new QueryResult<PmUserCoupon>();
        }
        List<PmUserCoupon> pmUserCouponList = queryUserCouponModelPage(map);
        QueryResult<PmUserCoupon> queryResult = new QueryResult<PmUserCoupon>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countUserCoupon(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(pmUserCouponList);
        return queryResult;
    }

	/**
	 * Returns null when the coupon is missing or the lookup fails.
	 */
	@Override
    public PmUserCoupon getUserCouponByCode(String tenantCode,String usercouponCode) throws ApiException{
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("usercouponCode", usercouponCode);
		return getUserCouponModelByCode(map);
	}


    /**
     * Deletes by tenant and code and needs exactly one row, so an unknown code throws
     * ".delUserCouponModelByCode.num".
     */
    @Override
    public void deleteUserCouponByCode(String tenantCode,String usercouponCode) throws ApiException{
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("usercouponCode", usercouponCode);
        delUserCouponModelByCode(map);
    }

    @Override
    public BigDecimal checkUseCoupon(String tenantCode, String couponNo, String memberBcode) throws ApiException {

        BigDecimal result = BigDecimal.ZERO;
        return result;
    }

    /**
     * Marks each coupon of a paid order as used (state USERCOUPON_DATA_STATE_1, expected old state
     * USERCOUPON_DATA_STATE_0) and adds 1 to the promotion's used count. An exception stops the
     * loop; an empty list gives "ERROR".
     */
    @Override
    public String updateUserCouponByOrderCallBack(List<OrderCallBackBean> orderCallBackBeanList) throws ApiException {
        if (ListUtil.isEmpty(orderCallBackBeanList)) {
            return "ERROR";
        }
        for (OrderCallBackBean orderCallBackBean : orderCallBackBeanList) {
            updateUserCouponStateByCode(orderCallBackBean.getTenantCode(),orderCallBackBean.getUsercouponCode(),
                    PromotionConstants.USERCOUPON_DATA_STATE_1,PromotionConstants.USERCOUPON_DATA_STATE_0);

            //修改已使用数量
            getPmPromotionService().updateUseNumsod(orderCallBackBean.getTenantCode(),orderCallBackBean.getPromotionCode(),1);
        }
        return "SUCCESS";
    }

    @Override
    public void updateUsercouponDataStateJob() {
        //到期未使用修改为2状态
        Map<String, Object> parMap = new HashMap<>();
        // Finds coupons with couponType 1, state 0 and an end date bounded by the database time.
        // Each is moved from USERCOUPON_DATA_STATE_0 to USERCOUPON_DATA_STATE_2, and its
        // promotion's recovery count is raised by 1.
        parMap.put("couponType", 1);
        parMap.put("couponEndQend", getSysDate());
        parMap.put("dataState", 0);

        QueryResult<PmUserCoupon> pmUserCouponQueryResult = queryUserCouponPage(parMap);
        if(null != pmUserCouponQueryResult && ListUtil.isNotEmpty(pmUserCouponQueryResult.getList())){
            for (PmUserCoupon pmUserCoupon : pmUserCouponQueryResult.getList()){
                updateUserCouponStateByCode(pmUserCoupon.getTenantCode(),pmUserCoupon.getUsercouponCode(),
                        PromotionConstants.USERCOUPON_DATA_STATE_2,PromotionConstants.USERCOUPON_DATA_STATE_0);
                //修改已失效数量
                getPmPromotionService().updateRecoverySendNum(pmUserCoupon.getTenantCode(),pmUserCoupon.getPromotionCode(),1);
            }

        }
        // Runs the mapper's bulk state update after the per-coupon loop; its failure is only
        // logged and does not undo the loop's changes.
        updateUsercouponDataState();
        return ;
    }

    /**
     * Loads every row with dataState 0 and writes each into the cache, so the cache can be rebuilt
     * from the database.
     */
    @Override
    public void queryUsercouponCache() {
        //未到期的优惠券都插入缓存
        Map<String, Object> parMap = new HashMap<>();
        parMap.put("dataState", 0);

        QueryResult<PmUserCoupon> pmUserCouponQueryResult = queryUserCouponPage(parMap);
        if(null != pmUserCouponQueryResult && ListUtil.isNotEmpty(pmUserCouponQueryResult.getList())){
            for (PmUserCoupon pmUserCoupon : pmUserCouponQueryResult.getList()){
                updateCache(pmUserCoupon );
            }
        }

        return ;
    }

    /**
     * Expires a single coupon the same way the scheduled job does: state 0 to 2, then one more in
     * the promotion's recovery count. A null coupon does nothing.
     */
    @Override
    public void saveUserCouponTime(PmUserCoupon pmUserCoupon) throws ApiException {
        if (null == pmUserCoupon) {
            return;
        }
        updateUserCouponStateByCode(pmUserCoupon.getTenantCode(),pmUserCoupon.getUsercouponCode(),
                PromotionConstants.USERCOUPON_DATA_STATE_2,PromotionConstants.USERCOUPON_DATA_STATE_0);
        //修改已失效数量
        getPmPromotionService().updateRecoverySendNum(pmUserCoupon.getTenantCode(),pmUserCoupon.getPromotionCode(),1);
    }

    /**
     * Adds dataStateEnd = -1 to the caller's map before counting, so the caller's map is changed;
     * a failed count returns 0.
     */
    @Override
    public int getCount(Map<String, Object> map) {
        map.put("dataStateEnd",-1 );
        int res=countUserCoupon(map);
        return res;
    }

    /**
     * Errors are logged, not thrown, so the scheduled job still finishes.
     */
    private void updateUsercouponDataState(){
        try {
            pmUserCouponMapper.updateUsercouponDataState();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".updateUsercouponDataState", e);
        }
    }

    /**
     * Moves all coupons of one promotion in a single mapper call. Blank codes skip it, and a
     * mapper error is logged and rethrown; the row count is not checked.
     */
    private void updateUserCouponModelStateByPromotin(String tenantCode, String promotionCode, Integer dataState, Integer oldDataState) {

        if(StringUtils.isBlank(promotionCode)|| StringUtils.isBlank(tenantCode)){
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        try {
            pmUserCouponMapper.updateUserCouponStateByPromotin(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".updateUserCouponModelStateByPromotin", e);
            throw new ApiException(SYS_CODE + ".updateUserCouponModelStateByPromotin.ex", e);
        }
    }

    /**
     * Passes literal states 2 and 0 to the helper, so this is an expiry of all coupons of the
     * promotion that are in state 0.
     */
    @Override
    public void updateUserCouponStateByPromotin(String tenantCode, String promotionCode) throws ApiException {
        updateUserCouponModelStateByPromotin(tenantCode,promotionCode,
                2, 0);

    }

    /**
     * Sets couponOnceNump to num for the coupon; zero affected rows throw, see
     * updateSendNumPromotionModel.
     */
    @Override
    public void updateUserCouponNump(String tenantCode, String usercouponCode, int num) throws ApiException {
        updateSendNumPromotionModel( tenantCode, usercouponCode, num);

    }

    /**
     * Transfers a coupon to another member. The old coupon must exist and be in state
     * USERCOUPON_DATA_STATE_0, otherwise it throws. It is then moved to USERCOUPON_DATA_STATE_DEL
     * and a copy is saved for the receiver through saveUserCoupon.
     */
    @Override
    public void saveForwardUserCoupon(PmUserCouponDomain pmUserCouponDomain)throws ApiException {
         if (null == pmUserCouponDomain) {
             throw new ApiException(SYS_CODE + ".saveForwardUserCoupon.null", "pmUserCouponDomain is null");

         }
        PmUserCoupon olduUserCouponByCode = getUserCouponByCode(pmUserCouponDomain.getTenantCode(), pmUserCouponDomain.getUsercouponCode());
        if(null == olduUserCouponByCode){
            throw new ApiException(SYS_CODE + ".saveForwardUserCoupon.userCouponByCode", "优惠卷不存在");
        }

        // The comparison uses != on the two values, which are boxed types.
        if(PromotionConstants.USERCOUPON_DATA_STATE_0 != olduUserCouponByCode.getDataState()){
            throw new ApiException(SYS_CODE + ".saveForwardUserCoupon.userCouponByCode", "只有未使用的优惠卷可以转增");
        }

        // A failed property copy is ignored, so the fields set below are still applied to a
        // possibly partly filled domain.
        PmUserCouponDomain userCouponDomain = new PmUserCouponDomain();
        try {
            BeanUtils.copyAllPropertys(userCouponDomain,olduUserCouponByCode);
        } catch (Exception e) {

        }
        // Clearing id and code makes the insert create a new row and lets setUserCouponDefault
        // generate a new usercouponCode.
        userCouponDomain.setUsercouponId(null);
        userCouponDomain.setUsercouponCode(null);
        userCouponDomain.setUsercouponOrgin("2");
        userCouponDomain.setUserCode(pmUserCouponDomain.getUserCode());
        userCouponDomain.setUserName(pmUserCouponDomain.getUserName());
        userCouponDomain.setMemberBcode(pmUserCouponDomain.getMemberBcode());
        userCouponDomain.setMemberBname(pmUserCouponDomain.getMemberBname());
        // The M fields record the previous holder, the B fields the receiver, and origin "2" marks
        // a transferred coupon.
        userCouponDomain.setMemberMcode(olduUserCouponByCode.getMemberBcode());
        userCouponDomain.setMemberMname(olduUserCouponByCode.getMemberBname());
        // The old coupon is retired before the new one is saved. If the old state has changed in
        // the meantime, the state update throws and no copy is made.
        updateUserCouponStateByCode(olduUserCouponByCode.getTenantCode(),olduUserCouponByCode.getUsercouponCode(),
                PromotionConstants.USERCOUPON_DATA_STATE_DEL,PromotionConstants.USERCOUPON_DATA_STATE_0);
        saveUserCoupon(userCouponDomain);
    }

    /**
     * Turns each order callback into a coupon send record and saves them all in one batch call
     * through the send service; an empty list gives "ERROR".
     */
    @Override
    public String saveUserCouponByOrderCallBack(List<OrderCallBackBean> orderCallBackBeanList) {

        logger.error(SYS_CODE + ".saveUserCouponByOrderCallBack.orderCallBackBeanList");
        if (ListUtil.isEmpty(orderCallBackBeanList)) {
            return "ERROR";
        }
        List<PmUserCouponsendDomain> pmUserCouponsendDomainList = new ArrayList<>();
        for (OrderCallBackBean orderCallBackBean : orderCallBackBeanList) {
            String contractBillcode = orderCallBackBean.getContractBillcode();
            String usercouponCode = orderCallBackBean.getUsercouponCode();
            String memberBcode = orderCallBackBean.getMemberBcode();
            String memberBname = orderCallBackBean.getMemberBname();
            PmUserCouponsendDomain pmUserCouponsendDomain = new PmUserCouponsendDomain();
            try {
                BeanUtils.copyAllPropertys(pmUserCouponsendDomain, orderCallBackBean);
            }catch (Exception e){
                logger.error(SYS_CODE+".copyAllPropertys.e",e);
            }
            // These fields are set after the property copy, so they apply even when the copy
            // failed or copied other values.
            pmUserCouponsendDomain.setDiscType(6);
            pmUserCouponsendDomain.setUserCouponsendType(1);
            pmUserCouponsendDomain.setUserCouponsendDir(0);
            pmUserCouponsendDomain.setUsercouponOrgin("1");
            pmUserCouponsendDomain.setUsercouponCode(usercouponCode);
            pmUserCouponsendDomain.setMemberBcode(memberBcode);
            pmUserCouponsendDomain.setMemberBname(memberBname);
            pmUserCouponsendDomain.setUsercouponOcode(contractBillcode);
            pmUserCouponsendDomainList.add(pmUserCouponsendDomain);
        }
        // The batch is saved only after the loop, so an item that fails in the loop means nothing
        // is saved.
        pmUserCouponsendService.saveuserCouponsendBatch(pmUserCouponsendDomainList);
        return "SUCCESS";
    }

    /**
     * For each refunded order the promotion is loaded first. Refund type 0 leaves the coupon
     * alone; otherwise the coupon goes back from used to USERCOUPON_DATA_STATE_0 and is cached
     * again, and the promotion's cancel count rises by 1.
     */
    @Override
    public String updateUserCouponByOrderRefundBack(List<OrderCallBackBean> orderCallBackBeanList) {
        if (ListUtil.isEmpty(orderCallBackBeanList)) {
            return "ERROR";
        }
        for (OrderCallBackBean orderCallBackBean : orderCallBackBeanList) {
            //查询活动是否支持退款退货
            PmPromotion promotionByCode = getPmPromotionService().getPromotionByCode(orderCallBackBean.getTenantCode(), orderCallBackBean.getPromotionCode());
            if(0 == promotionByCode.getRefundtype()){
                //不支持退款退货不做处理
                continue;
            }
            updateUserCouponStateByCode(orderCallBackBean.getTenantCode(),orderCallBackBean.getUsercouponCode(),
                    PromotionConstants.USERCOUPON_DATA_STATE_0,PromotionConstants.USERCOUPON_DATA_STATE_1);

            //修改已使用数量
            getPmPromotionService().updateCancelNumsod(orderCallBackBean.getTenantCode(),orderCallBackBean.getPromotionCode(),1);
        }
        return "SUCCESS";
    }

    /**
     * Moves the coupon to USERCOUPON_DATA_STATE_DEL. The expected old state comes from
     * PromotionConstants.DATA_STATE_0, not USERCOUPON_DATA_STATE_0, and because the new state is
     * not USERCOUPON_DATA_STATE_0 the cache entry is deleted.
     */
    @Override
    public void updateUserCouponEndStateByCode(String tenantCode, String usercouponCode) throws ApiException {
        updateUserCouponStateByCode(tenantCode,usercouponCode,
                PromotionConstants.USERCOUPON_DATA_STATE_DEL,PromotionConstants.DATA_STATE_0);
        return;
    }


    /**
     * Writes num into couponOnceNump for the coupon; blank codes return without a call.
     */
    public void updateSendNumPromotionModel(String tenantCode, String usercouponCode, int num) {
        if (StringUtils.isBlank(usercouponCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("usercouponCode", usercouponCode);
        map.put("couponOnceNump", num);

        int i = 0;
        try {
            i = pmUserCouponMapper.updateSendNump(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateSendNumPromotionModel.ex", e);
        }
        // Zero rows throws with message "已发放完" followed by the parameter map, so the caller can
        // see which coupon was not updated.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateSendNumPromotionModel.null","已发放完"+map.toString());
        }
    }

    /**
     * 优惠券即将到期查询
     * @param tenantCode
     * @throws ApiException
     */
    @Override
    public void queryCouponSoonBeOverdue(final String tenantCode) throws ApiException {
        logger.error(SYS_CODE + "====================================优惠券即将过期查询====================================");

        // An empty tenant code is logged and the method returns without querying.
        if (StringUtils.isEmpty(tenantCode)) {
            logger.error(SYS_CODE + ".queryCouponSoonBeOverdue", "入参为空！tenantCode："+tenantCode);
            return ;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("dataState", 0);
        // Adds couponEndQstart and couponEndQend from getTimeMap, so only coupons whose end date
        // falls on the next day's window are picked.
        map.putAll(getTimeMap());
        logger.error(SYS_CODE + ".queryCouponSoonBeOverdue", JsonUtil.buildNormalBinder().toJson(map));
        List<PmUserCoupon> pmUserCoupons = queryUserCouponModelPageCount(map);
        if (ListUtil.isNotEmpty(pmUserCoupons)) {
            for (PmUserCoupon pmUserCoupon : pmUserCoupons){
                // Type "E0003" always passes the sendMns filter, so every coupon found is notified
                // whatever its origin.
                sendMesReBeanInAsync(pmUserCoupon,"E0003");

            }
        }

        logger.error(SYS_CODE + ".queryCouponSoonBeOverdue优惠券即将过期查询推送结算", pmUserCoupons.size());
        return ;
    }

    /**
     * Builds the date window used for the expiry notice, as two "yyyy-MM-dd HH:mm:ss" strings
     * based on the JVM clock and default time zone.
     */
    public static Map<String, String> getTimeMap() {
        Date now = new Date();   //当前时间
        //得到时间，格式化一下
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Example: any time on the 10th gives a start of the 11th 00:00:00; adding 11 hours, 59
        // minutes and 59 seconds then gives an end of the 11th 11:59:59.
        Calendar tempStart= Calendar.getInstance();
        tempStart.setTime(now);

        //结算次日
        tempStart.add(Calendar.DAY_OF_YEAR,1);
        // 设置为次日的凌晨
        tempStart.set(Calendar.HOUR_OF_DAY, 0);
        tempStart.set(Calendar.MINUTE, 0);
        tempStart.set(Calendar.SECOND, 0);
        String startTime = time.format(tempStart.getTime());

        //次日11:59:59
        tempStart.add(Calendar.HOUR_OF_DAY,11);
        tempStart.add(Calendar.MINUTE,59);
        tempStart.add(Calendar.SECOND,59);
        String endTime = time.format(tempStart.getTime());

        Map<String, String> timeMap = new HashMap<String, String>();
        timeMap.put("couponEndQstart",startTime);
        timeMap.put("couponEndQend",endTime);
        return timeMap;

    }

    /**
     * Prints the current window as JSON, so the bounds can be checked by hand.
     */
    public static void main(String[] args) {
        System.out.println(JsonUtil.buildNormalBinder().toJson(getTimeMap()));
    }

    // 412-420_pm: the batch form of saveUserCouponTime (418's interface declares it; UpdateUserConDataStateService calls it)
    @Override
    public void updateUserCouponTimeBatch(List<PmUserCoupon> pmUserCouponList) throws ApiException {
        // A null list returns at once. Each coupon is expired in order through saveUserCouponTime,
        // and an exception stops the loop, leaving earlier coupons already expired.
        if (null == pmUserCouponList) {
            return;
        }
        for (PmUserCoupon pmUserCoupon : pmUserCouponList) {
            saveUserCouponTime(pmUserCoupon);
        }
    }
}

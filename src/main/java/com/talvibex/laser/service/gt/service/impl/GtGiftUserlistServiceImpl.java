/*
 * Keeps gift send and receive records in a userlist table, and turns gift purchases or grants into
 * paired gift-user and userlist records. The CRUD helpers wrap GtGiftUserlistMapper. Reads and
 * counts log failures and return null or 0, while writes throw ApiException. Updates and deletes
 * by key must touch exactly one row. The purchase and grant flows go through makeGtGiftUserDomain,
 * which merges the configured gift, the request bean and, when needed, user info from an internal
 * API and a company cache into one GtGiftUserDomain and one GtGiftUserlistDomain. The gift-user
 * batch is saved through GtGiftUserService first, and the userlist batch is saved after it through
 * saveGiftUserlistBatch.
 */
package com.talvibex.laser.service.gt.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.gt.dao.GtGiftUserlistMapper;
import com.talvibex.laser.service.gt.domain.BuyGiftBean;
import com.talvibex.laser.service.gt.domain.GtGiftUserBean;
import com.talvibex.laser.service.gt.domain.GtGiftUserDomain;
import com.talvibex.laser.service.gt.domain.GtGiftUserlistDomain;
import com.talvibex.laser.service.gt.domain.GtGiftUserlistReDomain;
import com.talvibex.laser.service.gt.domain.GtGiftUserrelDomain;
import com.talvibex.laser.service.gt.domain.OcReorderDomain;
import com.talvibex.laser.service.gt.domain.OrgCompany;
import com.talvibex.laser.service.gt.domain.UmUserinfo;
import com.talvibex.laser.service.gt.model.GtGift;
import com.talvibex.laser.service.gt.model.GtGiftRel;
import com.talvibex.laser.service.gt.model.GtGiftUserlist;
import com.talvibex.laser.service.gt.service.GtGiftRelService;
import com.talvibex.laser.service.gt.service.GtGiftService;
import com.talvibex.laser.service.gt.service.GtGiftUserService;
import com.talvibex.laser.service.gt.service.GtGiftUserlistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 礼品收发记录
 *
 */
public class GtGiftUserlistServiceImpl extends BaseServiceImpl implements GtGiftUserlistService {
	/**
	 * Prefix for every log entry and ApiException code raised here, so failures can be traced back
	 * to the method that built the code.
	 */
	private static final String SYS_CODE = "gt.GIFT.GtGiftUserlistServiceImpl";

	
    /**
     * Gives the gift configuration, looked up by tenant code and gift code, that both purchase and
     * grant flows copy their defaults from.
     */
    private GtGiftService gtGiftService;
    public void setGtGiftRelService(GtGiftRelService gtGiftRelService) {
		this.gtGiftRelService = gtGiftRelService;
	}

	public void setGtGiftUserService(GtGiftUserService gtGiftUserService) {
		this.gtGiftUserService = gtGiftUserService;
	}

	public void setGtGiftService(GtGiftService gtGiftService) {
		this.gtGiftService = gtGiftService;
	}

	/**
	 * Saves the GtGiftUserDomain batch built in makeGtGiftUserDomain; its returned code decides
	 * whether the userlist batch is saved at all.
	 */
	private GtGiftUserService gtGiftUserService;
    /**
     * Supplies the gift relation rows that are copied into GtGiftUserrelDomain entries when the
     * userlist type is "1".
     */
    private GtGiftRelService gtGiftRelService;
    
    
    public void setGtGiftUserlistMapper(GtGiftUserlistMapper gtGiftUserlistMapper) {
        this.gtGiftUserlistMapper = gtGiftUserlistMapper;
    }

    private GtGiftUserlistMapper gtGiftUserlistMapper;



	/**
	 * Reads the current time from the database through the mapper, so timestamps follow the
	 * database clock. On any failure it logs and returns null, and the callers then store a null
	 * create or modified time.
	 */
	private Date getSysDate(){
        try{
            Date date = gtGiftUserlistMapper.selectSysDate();
            return date;
        }catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes, otherwise the joined messages, each ended by
     * ';'. Callers treat any non-blank result as a failure. A null domain gives its own message
     * instead of the list.
     */
    private String checkGiftUserlist(GtGiftUserlistDomain gtGiftUserlistDomain) {
        if (null == gtGiftUserlistDomain) {
            return "参数为空";
        }
        String sErr = "";
        if (StringUtils.isBlank(gtGiftUserlistDomain.getTenantCode())) {
            sErr += "TenantCode为空;";
        }
        return sErr;
    }

    /**
     * Fills defaults before an insert. dataState becomes 0 only when unset, and gmtCreate is kept
     * when the caller supplied one. gmtModified is always overwritten, and a blank code gets a
     * fresh UUID string. getSysDate is called separately for each timestamp, so the two values
     * come from two database reads.
     */
    private void setGiftUserlistDefault(GtGiftUserlist gtGiftUserlist) {
        if (null == gtGiftUserlist) {
            return;
        }
        if (null == gtGiftUserlist.getDataState()) {
            gtGiftUserlist.setDataState(0);
        }
        if (null == gtGiftUserlist.getGmtCreate()) {
            gtGiftUserlist.setGmtCreate(this.getSysDate());
        }
        gtGiftUserlist.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(gtGiftUserlist.getGiftUserlistCode())) {
            gtGiftUserlist.setGiftUserlistCode(createUUIDString());
        }
    }

    private int getGiftUserlistMaxCode() {
        int iReturn = 0;
        try {
            iReturn = gtGiftUserlistMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGiftUserlistMaxCode", e);
        }
        return iReturn;
    }

    /**
     * Only the modified time is refreshed on update; the create time and code stay as copied from
     * the loaded row and the domain.
     */
    private void setGiftUserlistUpdataDefault(GtGiftUserlist gtGiftUserlist) {
        if (null == gtGiftUserlist) {
            return;
        }
        gtGiftUserlist.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped without error; any mapper exception is wrapped in ApiException so
     * the caller's transaction sees a failure.
     */
    private void saveGiftUserlistModel(GtGiftUserlist gtGiftUserlist) throws ApiException {
        if (null == gtGiftUserlist) {
            return;
        }
        try {
            gtGiftUserlistMapper.insert(gtGiftUserlist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGiftUserlistModel.ex", e);
        }
    }

    /**
     * Null or empty lists insert nothing. Otherwise all rows go to the mapper in one insertBatch
     * call.
     */
    private void saveGiftUserlistBatchModel(List<GtGiftUserlist> gtGiftUserlistList) throws ApiException{
        if(null==gtGiftUserlistList || gtGiftUserlistList.isEmpty()){
            return ;
        }
        try {
            gtGiftUserlistMapper.insertBatch(gtGiftUserlistList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveGiftUserlistBatchModel.ex",e);
        }
    }

    private GtGiftUserlist getGiftUserlistModelById(Integer giftUserlistId) {
        if (null == giftUserlistId) {
            return null;
        }
        try {
            return gtGiftUserlistMapper.selectByPrimaryKey(giftUserlistId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGiftUserlistModelById", e);
            return null;
        }
    }

    private GtGiftUserlist getGiftUserlistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return gtGiftUserlistMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGiftUserlistModelByCode", e);
            return null;
        }
    }

    /**
     * The map carries tenantCode and giftUserlistCode. The delete must remove exactly one row, so
     * zero rows or several matched rows raise the ".num" ApiException.
     */
    private void delGiftUserlistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int iReturn = 0;
        try {
            iReturn = gtGiftUserlistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delGiftUserlistModelByCode.ex", e);
        }
        if (1 != iReturn) {
            throw new ApiException(SYS_CODE + ".delGiftUserlistModelByCode.num");
        }
    }

    /**
     * A null id is ignored. Otherwise the delete must report exactly one affected row or it
     * throws.
     */
    private void deleteGiftUserlistModel(Integer giftUserlistId) throws ApiException {
        if (null == giftUserlistId) {
            return;
        }
        int iReturn = 0;
        try {
            iReturn = gtGiftUserlistMapper.deleteByPrimaryKey(giftUserlistId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteGiftUserlistModel.ex", e);
        }
        if (1 != iReturn) {
            throw new ApiException(SYS_CODE + ".deleteGiftUserlistModel.num");
        }
    }

    /**
     * updateByPrimaryKeySelective is used, and any row count other than one is treated as failure.
     */
    private void updateGiftUserlistModel(GtGiftUserlist gtGiftUserlist) throws ApiException {
        if (null == gtGiftUserlist) {
            return;
        }
        int iReturn = 0;
        try {
            iReturn = gtGiftUserlistMapper.updateByPrimaryKeySelective(gtGiftUserlist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateGiftUserlistModel.ex", e);
        }
        if (1 != iReturn) {
            throw new ApiException(SYS_CODE + ".updateGiftUserlistModel.num");
        }
    }

    /**
     * The old state is passed to the mapper along with the new one. The call fails with ".null"
     * when no row is reported as updated, and more than one row still counts as success here. A
     * null id or new state returns without touching the database.
     */
    private void updateStateGiftUserlistModel(Integer giftUserlistId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == giftUserlistId || null == dataState) {
            return;
        }
        Map<String,Object> map=new HashMap<String, Object>();
        map.put("giftUserlistId", giftUserlistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int iReturn = 0;
        try {
            iReturn = gtGiftUserlistMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGiftUserlistModel.ex", e);
        }
        if (iReturn <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGiftUserlistModel.null");
        }
    }

    /**
     * Works like the id-based state change, but the row is matched by tenant code and record code.
     * A blank record code makes it a no-op.
     */
    private void updateStateGiftUserlistModelByCode(String tenantCode,String giftUserlistCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(giftUserlistCode) || null == dataState) {
            return;
        }
        Map<String,Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("giftUserlistCode", giftUserlistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int iReturn = 0;
        try {
            iReturn = gtGiftUserlistMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGiftUserlistModelByCode.ex", e);
        }
        if (iReturn <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGiftUserlistModelByCode.null");
        }
    }

    /**
     * Copies domain properties onto the given model, or onto a new one for inserts. On update the
     * loaded row is passed in, so its fields are overwritten by the domain's. It returns null if
     * the copy throws.
     */
    private GtGiftUserlist makeGiftUserlist(GtGiftUserlistDomain gtGiftUserlistDomain, GtGiftUserlist gtGiftUserlist) {
        if (null == gtGiftUserlistDomain) {
            return null;
        }
        if (null == gtGiftUserlist) {
            gtGiftUserlist = new GtGiftUserlist();
        }
        try {
            BeanUtils.copyAllPropertys(gtGiftUserlist, gtGiftUserlistDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeGiftUserlist", e);
            return null;
        }
        return gtGiftUserlist;
    }

    private GtGiftUserlistReDomain makeGtGiftUserlistReDomain(GtGiftUserlist gtGiftUserlist) {
        if (null == gtGiftUserlist) {
            return null;
        }
        GtGiftUserlistReDomain reDomain = new GtGiftUserlistReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, gtGiftUserlist);
            return reDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeGtGiftUserlistReDomain", e);
            return null;
        } 
    }

    /**
     * Runs the paged query with the caller's parameter map and returns null on failure instead of
     * an empty list.
     */
    private List<GtGiftUserlist> queryGiftUserlistModelPage(Map<String, Object> parammap) {
        try {
            return gtGiftUserlistMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryGiftUserlistModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the count query fails, so a failed count reads the same as no records.
     */
    private int countGiftUserlist(Map<String, Object> map) {
        int iReturn = 0;
        try {
            iReturn =  gtGiftUserlistMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countGiftUserlist", e);
        }
        return iReturn;
    }

    /**
     * Validates, converts and defaults one domain without saving it. saveGiftUserlist and the
     * batch path share it, so both apply the same checks and defaults.
     */
    private GtGiftUserlist createGtGiftUserlist(GtGiftUserlistDomain gtGiftUserlistDomain) {
        String sErr = this.checkGiftUserlist(gtGiftUserlistDomain);
        if (StringUtils.isNotBlank(sErr)) {
            throw new ApiException(SYS_CODE + ".saveGiftUserlist.checkGiftUserlist", sErr);
        }
        GtGiftUserlist gtGiftUserlist = this.makeGiftUserlist(gtGiftUserlistDomain, null);
        this.setGiftUserlistDefault(gtGiftUserlist);
        return gtGiftUserlist;
    }

    /**
     * Returns the record code, which is the caller's code or the UUID assigned by
     * setGiftUserlistDefault.
     */
    public String saveGiftUserlist(GtGiftUserlistDomain gtGiftUserlistDomain) throws ApiException {
        GtGiftUserlist gtGiftUserlist = this.createGtGiftUserlist(gtGiftUserlistDomain);
        this.saveGiftUserlistModel(gtGiftUserlist);
        return gtGiftUserlist.getGiftUserlistCode();
    }

    /**
     * Returns null for a null or empty list. Every domain is validated and converted before the
     * single batch insert, so one invalid entry throws before any row is written. The returned
     * code is that of the last element. For example, with codes A, B and C, it returns C.
     */
    public String saveGiftUserlistBatch(List<GtGiftUserlistDomain> gtGiftUserlistDomainList)throws ApiException {
        if (null == gtGiftUserlistDomainList || gtGiftUserlistDomainList.isEmpty()) {
            return null;
        }
        List<GtGiftUserlist> gtGiftUserlistList = new ArrayList<GtGiftUserlist>();
        String sReturnCode = "";
        for(GtGiftUserlistDomain gtGiftUserlistDomain:gtGiftUserlistDomainList){
            GtGiftUserlist gtGiftUserlist =  this.createGtGiftUserlist(gtGiftUserlistDomain);
            sReturnCode = gtGiftUserlist.getGiftUserlistCode();
            gtGiftUserlistList.add(gtGiftUserlist);
        }
        this.saveGiftUserlistBatchModel(gtGiftUserlistList);
        return sReturnCode;
    }

    public void updateGiftUserlistState(Integer giftUserlistId, Integer dataState, Integer oldDataState)throws ApiException {
        this.updateStateGiftUserlistModel(giftUserlistId, dataState, oldDataState);
    }

    public void updateGiftUserlistStateByCode(String tenantCode,String giftUserlistCode, Integer dataState, Integer oldDataState)throws ApiException {
        this.updateStateGiftUserlistModelByCode(tenantCode,giftUserlistCode, dataState, oldDataState);
    }

    /**
     * Validation runs before the lookup. The domain must carry giftUserlistId of an existing row,
     * or ".null" is thrown.
     */
    public void updateGiftUserlist(GtGiftUserlistDomain gtGiftUserlistDomain) throws ApiException {
        String sErr = this.checkGiftUserlist(gtGiftUserlistDomain);
        if (StringUtils.isNotBlank(sErr)) {
            throw new ApiException(SYS_CODE + ".updateGiftUserlist.checkGiftUserlist", sErr);
        }
        GtGiftUserlist oldGtGiftUserlist = this.getGiftUserlistModelById(gtGiftUserlistDomain.getGiftUserlistId());
        if (null == oldGtGiftUserlist) {
            throw new ApiException(SYS_CODE + ".updateGiftUserlist.null", "数据为空");
        }
        GtGiftUserlist gtGiftUserlist= this.makeGiftUserlist(gtGiftUserlistDomain, oldGtGiftUserlist);
        this.setGiftUserlistUpdataDefault(gtGiftUserlist);
        this.updateGiftUserlistModel(gtGiftUserlist);
    }

    public GtGiftUserlist getGiftUserlist(Integer giftUserlistId) {
        return this.getGiftUserlistModelById(giftUserlistId);
    }

    public void deleteGiftUserlist(Integer giftUserlistId) throws ApiException {
        this.deleteGiftUserlistModel(giftUserlistId);
    }

    /**
     * The same map drives both the list and the record count. A failed query gives a null list,
     * and a failed count gives 0.
     */
    public QueryResult<GtGiftUserlist> queryGiftUserlistPage(Map<String, Object> map) {
        List<GtGiftUserlist> list = this.queryGiftUserlistModelPage(map);
        QueryResult<GtGiftUserlist> result = new QueryResult<GtGiftUserlist>();
        PageTools pt= new PageTools();
        pt.setRecordCount(this.countGiftUserlist(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    /**
     * The map always holds both keys, even when their values are null, so the empty-map guard in
     * the helper does not stop the lookup.
     */
    public GtGiftUserlist getGiftUserlistByCode(String tenantCode,String giftUserlistCode) throws ApiException {
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("giftUserlistCode", giftUserlistCode);
        return this.getGiftUserlistModelByCode(map);
    }

    public void deleteGiftUserlistByCode(String tenantCode,String giftUserlistCode) throws ApiException {
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("giftUserlistCode", giftUserlistCode);
        this.delGiftUserlistModelByCode(map);
    }

    
    
    /**
     * Internal API name called with userinfoCode and tenantCode. Its JSON reply is bound to
     * UmUserinfo.
     */
    private String api_userinfo="um.user.getUserinfoByUserCode";
	@Override
	public String saveGiftUserByBuyGift(List<BuyGiftBean> buyGiftBeanList) throws ApiException {
		if(null == buyGiftBeanList || buyGiftBeanList.size()==0){
			return "false";
		}
        List<GtGiftUserBean> gtGiftUserBeanList= new ArrayList<GtGiftUserBean>();
		for (BuyGiftBean buyGiftBean:buyGiftBeanList) {
           Map<String, Object> paramMap = new HashMap<String, Object>();
		 	
		 	
		 	paramMap.put("userinfoCode", buyGiftBean.getUserinfoCode());
		 	paramMap.put("tenantCode", buyGiftBean.getTenantCode());
		 	// The buyer's user info supplies the user type, company name and phone stored on the
		 	// gift-user bean.
		 	String userinfoStr =internalInvoke(api_userinfo, paramMap);
		 	if(StringUtils.isBlank(userinfoStr)){
		 		return "false";
		 	}
		 	UmUserinfo umUserinfo= (UmUserinfo)JsonUtil.buildNormalBinder().getJsonToObject(userinfoStr, UmUserinfo.class);
		 	GtGift gtGift = gtGiftService.getGiftByCode(buyGiftBean.getTenantCode(), buyGiftBean.getGiftCode());
			if(null == gtGift){
		 		return "false";
			}
			GtGiftUserBean gtGiftUserBean = new GtGiftUserBean();
			gtGiftUserBean.setGiftCode(buyGiftBean.getGiftCode());	//礼品编号	
			gtGiftUserBean.setGiftUserType(umUserinfo.getUserinfoType()+"");	//用户信息类型	
			gtGiftUserBean.setGiftUserNum(buyGiftBean.getBuyAmount());	//数量	
			gtGiftUserBean.setMemberBcode(buyGiftBean.getUserinfoCode());//买家用户编码	
			gtGiftUserBean.setMemberBname(umUserinfo.getUserinfoCompname());//买家用户名	
			gtGiftUserBean.setTenantCode(buyGiftBean.getTenantCode());	//租户编码
			gtGiftUserBean.setGiftStart(gtGift.getGiftStart());	//开始时间	
			gtGiftUserBean.setGiftEnd(gtGift.getGiftEnd());	//结束时间	
			gtGiftUserBean.setGiftUrl(gtGift.getGiftUrl());	//礼品页面	
			gtGiftUserBean.setMemberCode(gtGift.getMemberCode());	//供应商用户编码	
			gtGiftUserBean.setMemberName(gtGift.getMemberName());	//供应商用户名	
			// Purchased gifts start with send state 1 and data state 4.
			gtGiftUserBean.setSendState(1);	//发送状态	
			gtGiftUserBean.setDataState(4);	//状态	
			gtGiftUserBean.setGiftUserPhone(umUserinfo.getUserinfoPhone());	//收件人电话	
			gtGiftUserBean.setMemberCcode(gtGift.getMemberCcode());	//会员码	
			gtGiftUserBean.setMemberCname(gtGift.getMemberCname());
			// The gift's price is stored as text. The gift must carry a price, since toString is
			// called on it directly.
			gtGiftUserBean.setAppmanageIcode(gtGift.getPricesetNprice().toString());
			gtGiftUserBean.setDepartCode(gtGift.getClasstreeCode());	//	部门编码
			gtGiftUserBeanList.add(gtGiftUserBean);
		}
		// The built beans go through the same merge and save path as direct grants, so any failure
		// there surfaces as an ApiException rather than "false".
		this.saveGiftUserBeanList(gtGiftUserBeanList);
		return "success";
	}
	
	/**
	 * Builds both domain lists from the beans, then saves gift users before the userlist. Any bean
	 * that cannot be merged, or a blank code from either save, throws the same
	 * ".saveGiftUserBatchModel.ex" ApiException.
	 */
	public void saveGiftUserBeanList(List<GtGiftUserBean> gtGiftUserBeanList) throws ApiException{
		List<GtGiftUserlistDomain> gtGiftUserlistDomainList= new ArrayList<GtGiftUserlistDomain>();
		List<GtGiftUserDomain> gtGiftUserDomainList = new ArrayList<GtGiftUserDomain>();
		for (GtGiftUserBean gtGiftUserBean:gtGiftUserBeanList) {
			boolean boo = this.makeGtGiftUserDomain(gtGiftUserBean, gtGiftUserDomainList, gtGiftUserlistDomainList);
			if(!boo){
				throw new ApiException(SYS_CODE + ".saveGiftUserBatchModel.ex");
			}
		}
		// A blank return from the gift-user batch is taken as a failed save, so the userlist batch
		// is not attempted.
		String code= gtGiftUserService.saveGiftUserBatch(gtGiftUserDomainList);
		if(StringUtils.isBlank(code)){
			throw new ApiException(SYS_CODE + ".saveGiftUserBatchModel.ex");
		}
		code=this.saveGiftUserlistBatch(gtGiftUserlistDomainList);
		if(StringUtils.isBlank(code)){
			throw new ApiException(SYS_CODE + ".saveGiftUserBatchModel.ex");
		}
	}
	@Override
	public OcReorderDomain saveGiftUserAndList(List<GtGiftUserBean> gtGiftUserBeanList) throws ApiException {
		OcReorderDomain ocReorderDomain= new OcReorderDomain();
		ocReorderDomain.setOrderState("3");
		if(ListUtil.isEmpty(gtGiftUserBeanList)){
			return ocReorderDomain;
		}
		List<GtGiftUserlistDomain> gtGiftUserlistDomainList= new ArrayList<GtGiftUserlistDomain>();
		List<GtGiftUserDomain> gtGiftUserDomainList = new ArrayList<GtGiftUserDomain>();
		for (GtGiftUserBean gtGiftUserBean:gtGiftUserBeanList) {
			logger.error(" saveGiftUserAndList=========",gtGiftUserBean.getSendState());
			boolean boo = this.makeGtGiftUserDomain(gtGiftUserBean, gtGiftUserDomainList, gtGiftUserlistDomainList);
			if(!boo){
				ocReorderDomain.setOrderState("3");
				return ocReorderDomain;
			}
		}
		// The gift-user batch is saved first. State "2" after it is only provisional, because the
		// userlist save below sets the final value.
		String code= gtGiftUserService.saveGiftUserBatch(gtGiftUserDomainList);
		if(StringUtils.isBlank(code)){
			ocReorderDomain.setOrderState("3");
			return ocReorderDomain;
		}else{
			ocReorderDomain.setOrderState("2");
			}
		// If this returns blank, the state goes back to "3" even though the gift-user batch above
		// was already saved.
		code=this.saveGiftUserlistBatch(gtGiftUserlistDomainList);
		if(StringUtils.isBlank(code)){
			ocReorderDomain.setOrderState("3");
		}else{
			ocReorderDomain.setOrderState("2");
			}
		
		return ocReorderDomain;
	}
	
	
	/**
	 * Returns true when both domains are filled. Both are appended to the caller's lists before
	 * any check, so a false return leaves partly built entries in those lists. Both callers drop
	 * the lists on false, by throwing or returning early.
	 */
	private boolean makeGtGiftUserDomain(GtGiftUserBean gtGiftUserBean,List<GtGiftUserDomain> gtGiftUserDomainList,List<GtGiftUserlistDomain> gtGiftUserlistDomainList) {
		if(null == gtGiftUserBean){
			return false;
		}
		GtGiftUserDomain gtGiftUserDomain = new GtGiftUserDomain();
		GtGiftUserlistDomain gtGiftUserlistDomain = new GtGiftUserlistDomain();
		gtGiftUserlistDomainList.add(gtGiftUserlistDomain);
		gtGiftUserDomainList.add(gtGiftUserDomain);
		//查找礼品配置中心
		GtGift gtGift = gtGiftService.getGiftByCode(gtGiftUserBean.getTenantCode(), gtGiftUserBean.getGiftCode());
		if(null == gtGift){
			logger.error(SYS_CODE+".makeGtGiftUserDomain.gtGift");
			return false;
		}
		logger.error(" saveGiftUserAndList===1111======",gtGiftUserBean.getSendState());
		try {
			// The gift's properties are copied first and the bean's second, so where both copies
			// set a field, the bean's value is written last.
			BeanUtils.copyAllPropertys(gtGiftUserDomain, gtGift);
			BeanUtils.copyAllPropertys(gtGiftUserlistDomain, gtGift);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeGtGiftUserDomain.e", e);
            return false;
		}
		
		try {
			BeanUtils.copyAllPropertys(gtGiftUserDomain, gtGiftUserBean);
			BeanUtils.copyAllPropertys(gtGiftUserlistDomain, gtGiftUserBean);
			
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeGtGiftUserDomain.e", e);
            return false;
		}
		// Gift-user validity runs from the gift's start time to the bean's end time, whatever the
		// copies above set.
		gtGiftUserDomain.setGiftUrl(gtGift.getGiftUrl());
		gtGiftUserDomain.setGiftUserEnd(gtGiftUserBean.getGiftEnd());
		gtGiftUserDomain.setGiftUserStart(gtGift.getGiftStart());
		// User type "2" gets data state 1; every other type, including blank, gets 4.
		if("2".equals(gtGiftUserBean.getGiftUserType())){
			gtGiftUserDomain.setDataState(1);
		}else {
			//产生礼品 默认发放到用户为待发放
			gtGiftUserDomain.setDataState(4);
		}
		// A blank schedule type is written back onto the gift object as "0", so the branches below
		// treat it as start-at-gift-start.
		if(StringUtils.isBlank(gtGift.getGiftStype())){
			gtGift.setGiftStype("0");
		}
		// The userlist start time depends on the schedule type, and the end time always comes from
		// the bean. "0" uses the gift start. "1" adds giftSnum minutes to now, so "30" gives a
		// start 30 minutes after this call. "2" parses giftSnum as a date-time. "3" uses now. Any
		// other type leaves the copied start time.
		if("0".equals(gtGift.getGiftStype())){
			gtGiftUserlistDomain.setGiftUserEnd(gtGiftUserBean.getGiftEnd());
			gtGiftUserlistDomain.setGiftUserStart(gtGift.getGiftStart());
		}else if("1".equals(gtGift.getGiftStype())){
			Calendar nowTime = Calendar.getInstance();
		    // parseInt throws NumberFormatException when giftSnum is not an integer, and that
		    // exception leaves this method uncaught.
		    nowTime.add(Calendar.MINUTE, Integer.parseInt(gtGift.getGiftSnum())); 
		    gtGiftUserlistDomain.setGiftUserEnd(gtGiftUserBean.getGiftEnd());
		    gtGiftUserlistDomain.setGiftUserStart(nowTime.getTime());
		}else if("2".equals(gtGift.getGiftStype())){
			gtGiftUserlistDomain.setGiftUserEnd(gtGiftUserBean.getGiftEnd());
			try {
				// giftSnum must look like "yyyy-MM-dd HH:mm:ss". On a parse error the trace is
				// printed and the start time copied earlier stays in place.
				gtGiftUserlistDomain.setGiftUserStart(DateUtils.parseDate(gtGift.getGiftSnum(), "yyyy-MM-dd HH:mm:ss"));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}else if("3".equals(gtGift.getGiftStype())){
			gtGiftUserlistDomain.setGiftUserEnd(gtGiftUserBean.getGiftEnd());
			gtGiftUserlistDomain.setGiftUserStart(new Date());
		}
		gtGiftUserlistDomain.setGiftUserlistType(gtGiftUserBean.getGiftUserType());//送礼品用户类型
		gtGiftUserlistDomain.setGiftUserlistName(gtGiftUserBean.getGiftSendName());
		// With no user type on the gift-user domain, the buyer is looked up through the internal
		// API. A blank reply or an unbound result makes the whole merge fail. A found user
		// overwrites the buyer code, name and type on both domains.
		if(StringUtils.isBlank(gtGiftUserDomain.getGiftUserType())){
			Map<String, Object> paramMap = new HashMap<String, Object>();
	    	paramMap.put("userinfoCode", gtGiftUserDomain.getMemberBcode());
		 	paramMap.put("tenantCode", gtGiftUserDomain.getTenantCode());
		 	String userinfoStr =internalInvoke(api_userinfo, paramMap);
		 	if(StringUtils.isBlank(userinfoStr)){
		 		
				return false;
		 	}
		 	UmUserinfo umUserinfo= (UmUserinfo)JsonUtil.buildNormalBinder().getJsonToObject(userinfoStr, UmUserinfo.class);
		 	if(null == umUserinfo){
		 		return false;
		 	}else{
		 		gtGiftUserDomain.setMemberBcode(umUserinfo.getUserinfoCode());
		 		gtGiftUserDomain.setMemberBname(umUserinfo.getUserinfoCompname());
		 		gtGiftUserDomain.setGiftUserType(umUserinfo.getUserinfoType()+"");
		 		gtGiftUserlistDomain.setGiftUserlistType(umUserinfo.getUserinfoType()+"");
		 		gtGiftUserlistDomain.setMemberBcode(umUserinfo.getUserinfoCode());
		 		gtGiftUserlistDomain.setMemberBname(umUserinfo.getUserinfoCompname());
		 	}
		}
		List<GtGiftUserrelDomain> gtGiftUserrelDomainList= new ArrayList<GtGiftUserrelDomain>();
		// Only userlist type "1" copies the gift's relation rows. Each row becomes a
		// GtGiftUserrelDomain whose send code and member fields come from the bean, and whose
		// buyer fields come from the userlist domain. Other types keep an empty relation list.
		if("1".equals(gtGiftUserlistDomain.getGiftUserlistType())) {//新关联客户 发送上级关联表数据
			// Relations are queried by the gift's own code and tenant code, not by the values on
			// the bean.
			QueryResult<GtGiftRel> rsu = gtGiftRelService.queryGiftRelPage(getQueryParamMap("giftCode,tenantCode", new Object[] {gtGift.getGiftCode(),gtGift.getTenantCode() }));
			List<GtGiftRel> gtGiftRelList=rsu.getList();
			if(null != gtGiftRelList && gtGiftRelList.size()>0) {
				for(GtGiftRel gtGiftRel:gtGiftRelList) {
					GtGiftUserrelDomain gtGiftUserrelDomain = new GtGiftUserrelDomain();
					gtGiftUserrelDomainList.add(gtGiftUserrelDomain);
					try {
						BeanUtils.copyAllPropertys(gtGiftUserrelDomain, gtGiftRel);
					} catch (Exception e) {
						logger.error(SYS_CODE + ".makeGtGiftUserDomain.e", e);
			            return false;
					}
					gtGiftUserrelDomain.setGiftSendCode(gtGiftUserBean.getGiftSendCode());
					gtGiftUserrelDomain.setMemberBcode(gtGiftUserlistDomain.getMemberBcode());
					gtGiftUserrelDomain.setMemberBname(gtGiftUserlistDomain.getMemberBname());
					gtGiftUserrelDomain.setMemberCode(gtGiftUserBean.getMemberCode());
					gtGiftUserrelDomain.setMemberName(gtGiftUserBean.getMemberName());
	        	}
			}
        	
        }
		gtGiftUserDomain.setGtGiftUserrelDomainList(gtGiftUserrelDomainList);
		// A blank company code is filled from the cached "OrgCompany-all" map, keyed by buyer code
		// and tenant joined with '-'. For example, buyer U1 in tenant T1 uses key "U1-T1". A cache
		// miss leaves both domains without a company, and the merge still succeeds.
		if(StringUtils.isBlank(gtGiftUserDomain.getCompanyCode())){
			OrgCompany orgCompany=  (OrgCompany) DisUtil.getMapJson("OrgCompany-all", gtGiftUserDomain.getMemberBcode()+"-"+gtGiftUserDomain.getTenantCode(), OrgCompany.class);
			if(null != orgCompany){
				gtGiftUserDomain.setCompanyCode(orgCompany.getCompanyCode());
				gtGiftUserDomain.setCompanyShortname(orgCompany.getCompanyShortname());
				gtGiftUserlistDomain.setCompanyCode(orgCompany.getCompanyCode());
				gtGiftUserlistDomain.setCompanyShortname(orgCompany.getCompanyShortname());
			}
		}
		
		return true;
	}
}

/*
 * Persists gift-send header records through GtGiftSendMapper and their recipient rows through the
 * sendlist service and mapper, and turns a send into gift-user entries. Saving or updating a
 * header validates the tenant code, copies domain properties onto the model, fills defaults and
 * writes it; the recipient rows are then stamped with the header's giftSendCode and tenantCode. A
 * save with sendState 1, or an update that moves verifyState from 1 to 2, calls send. send reads
 * the recipient rows back from the database and hands one user entry per row, plus a group entry
 * when sendState is 0, to the user-list service. Private helpers wrap the mapper calls: reads log
 * the error and return null or 0 on failure, while writes throw ApiException.
 */
package com.talvibex.laser.service.gt.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.gt.dao.GtGiftSendMapper;
import com.talvibex.laser.service.gt.dao.GtGiftSendlistMapper;
import com.talvibex.laser.service.gt.domain.GtGiftSendDomain;
import com.talvibex.laser.service.gt.domain.GtGiftSendReDomain;
import com.talvibex.laser.service.gt.domain.GtGiftSendlistDomain;
import com.talvibex.laser.service.gt.domain.GtGiftUserBean;
import com.talvibex.laser.service.gt.model.GtGiftSend;
import com.talvibex.laser.service.gt.model.GtGiftSendlist;
import com.talvibex.laser.service.gt.service.GtGiftSendService;
import com.talvibex.laser.service.gt.service.GtGiftSendlistService;
import com.talvibex.laser.service.gt.service.GtGiftUserlistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 赠送Service接口实现
 */
public class GtGiftSendServiceImpl extends BaseServiceImpl implements GtGiftSendService {

	/**
	 * Prefix for every logger key and ApiException code raised here; the method name and a suffix
	 * are appended, such as .ex for a mapper exception or .num and .null for an unexpected row
	 * count.
	 */
	private static final String SYS_CODE = "gt.GIFT.GtGiftSendServiceImpl";

    private GtGiftSendMapper gtGiftSendMapper;

    private GtGiftSendlistMapper gtGiftSendlistMapper;

    private GtGiftSendlistService gtGiftSendlistService;

	private GtGiftUserlistService gtGiftUserlistService;
	
    /**
     * Collaborators are set through these setters rather than a constructor, and each method
     * dereferences its mapper or service without a null check, so all four must be wired before
     * use.
     */
    public void setGtGiftSendMapper(GtGiftSendMapper gtGiftSendMapper) {
        this.gtGiftSendMapper = gtGiftSendMapper;
    }
	
    public void setGtGiftSendlistMapper(GtGiftSendlistMapper gtGiftSendlistMapper) {
		this.gtGiftSendlistMapper = gtGiftSendlistMapper;
	}
    
    public void setGtGiftUserlistService(GtGiftUserlistService gtGiftUserlistService) {
		this.gtGiftUserlistService = gtGiftUserlistService;
	}
    
    public void setGtGiftSendlistService(GtGiftSendlistService gtGiftSendlistService) {
		this.gtGiftSendlistService = gtGiftSendlistService;
	}

	private Date getSysDate() {
		try {
	    	 // Database time is used for gmtCreate and gmtModified; a failure is logged and yields
	    	 // null, which setGiftSendDefault then stores as the timestamp.
	    	 return gtGiftSendMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getSysDate", e);
		}
		return null;
    }

	/**
	 * 保存赠送信息校验
	 * @param gtGiftSendDomain 
	 * @return String
	 */
    private String checkGiftSend(GtGiftSendDomain gtGiftSendDomain) {
        // An empty string means valid; each failed check appends a message ending in ";", and
        // callers treat any non-blank result as a rejection. A null domain returns its message at
        // once, so no getter runs on null.
        String errorMsg="";
        if(null == gtGiftSendDomain){
            return "参数为空";
        }
        if(StringUtils.isBlank(gtGiftSendDomain.getTenantCode())){
            errorMsg+="TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * 默认值设置
     * @param gtGiftSend 
     * @return
     */
    private void setGiftSendDefault(GtGiftSend gtGiftSend) {
        if(null == gtGiftSend){
            return;
        }
        // A caller-supplied dataState, creation time or code is kept; only missing ones get
        // defaults, with dataState defaulting to 0.
        if(null == gtGiftSend.getDataState()){
            
            gtGiftSend.setDataState(0);
        }
        if(null == gtGiftSend.getGmtCreate()){
            
            gtGiftSend.setGmtCreate(getSysDate());
        }
        // gmtModified is overwritten on every call, so on insert it comes from a second database
        // time read and can differ slightly from a defaulted gmtCreate.
        gtGiftSend.setGmtModified(getSysDate());
        // A blank code is replaced with createUUIDString's value, and saveGiftSend returns this
        // code to its caller.
        if(StringUtils.isBlank(gtGiftSend.getGiftSendCode())){
            
            gtGiftSend.setGiftSendCode(createUUIDString());
        }
    }

	/**
	 * 获取最大编号
	 * @return 序号
	 */
    private int getGiftSendMaxCode() {
        int code = 0;
        try {
            // Any exception from the mapper call is logged and the method returns 0 instead.
            return gtGiftSendMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getGiftSendMaxCode", e);
        }
        return code;
    }

    /**
     * 默认值设置
     * @param gtGiftSend 
     * @return
     */
    private void setGiftSendUpdataDefault(GtGiftSend gtGiftSend) {
        if(null == gtGiftSend){
            return;
        }
        gtGiftSend.setGmtModified(getSysDate());
    }

    /**
     * 保存赠送信息
     * @param gtGiftSend 
     * @return
     */
    private void saveGiftSendModel(GtGiftSend gtGiftSend) throws ApiException {
        // A null model is silently skipped rather than rejected; a mapper exception is rethrown
        // wrapped in ApiException with the cause kept.
        if (null == gtGiftSend) {
            return;
        }
        try {
        	gtGiftSendMapper.insert(gtGiftSend);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveGiftSendModel.ex", e);
        }
    }

    /**
     * 批量保存赠送信息
     * @param gtGiftSendList 
     * @return
     */
    private void saveGiftSendBatchModel(List<GtGiftSend> gtGiftSendList) throws ApiException {
        // A null or empty list returns without a database call, so insertBatch never receives an
        // empty list.
        if (null == gtGiftSendList || gtGiftSendList.isEmpty()) {
            return;
        }
        try {
        	gtGiftSendMapper.insertBatch(gtGiftSendList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveGiftSendBatchModel.ex", e);
        }
    }

    /**
     * 通过ID获取赠送
     * @param giftSendId 
     * @return GtGiftSend
     */
    private GtGiftSend getGiftSendModelById(Integer giftSendId) {
        // A null id and a lookup failure both return null, the same result as a missing row.
        if(null == giftSendId){
            return null;
        }
        try {
            return gtGiftSendMapper.selectByPrimaryKey(giftSendId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getGiftSendModelById", e);
            return null;
        }
    }

    /**
     * 通过编码获取赠送
     * @param map 
     * @return GtGiftSend
     */
    private GtGiftSend getGiftSendModelByCode(Map<String, Object> map) {
        // The map is checked only for emptiness; getGiftSendByCode always passes two keys, so null
        // values for tenantCode or giftSendCode still reach getByCode.
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return gtGiftSendMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getGiftSendModelByCode", e);
            return null;
        }
    }

    /**
     * 通过编码删除赠送
     * @param map 
     */
    private void delGiftSendModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int num = 0;
        try {
            num = gtGiftSendMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delGiftSendModelByCode.ex", e);
        }
        // Exactly one row must be removed; zero rows (no match) and more than one both raise the
        // .num error.
        if(1!=num){
            throw new ApiException(SYS_CODE+".delGiftSendModelByCode.num");
        }
    }

    /**
     * 删除赠送
     * @param giftSendId 
     */
    private void deleteGiftSendModel(Integer giftSendId) throws ApiException {
        if(null == giftSendId){
            return;
        }
        int num = 0;
        try {
            num = gtGiftSendMapper.deleteByPrimaryKey(giftSendId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteGiftSendModel.ex", e);
        }
        // Same one-row rule as the code-based delete: an id that matches nothing raises .num
        // rather than passing silently.
        if(1!=num){
            throw new ApiException(SYS_CODE+".deleteGiftSendModel.num");
        }
    }

    /**
     * 更新赠送
     * @param gtGiftSend 
     * @return
     */
    private void updateGiftSendModel(GtGiftSend gtGiftSend) throws ApiException {
        if(null == gtGiftSend){
            return;
        }
        int num = 0;
        try {
            num = gtGiftSendMapper.updateByPrimaryKeySelective(gtGiftSend);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateGiftSendModel.ex", e);
        }
        // updateByPrimaryKeySelective must affect exactly one row; any other count raises .num.
        if(1!=num){
            throw new ApiException(SYS_CODE+".updateGiftSendModel.num");
        }
    }

    /**
     * 状态变更赠送
     * @param giftSendId 
     * @param dataState 
     * @param oldDataState 
     */
    private void updateStateGiftSendModel(Integer giftSendId, Integer dataState, Integer oldDataState) throws ApiException {
        if(null == giftSendId || null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("giftSendId", giftSendId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = gtGiftSendMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateGiftSendModel.ex", e);
        }
        // Unlike the delete and update helpers, any positive count passes here; only zero updated
        // rows raises .null.
        if(num <= 0){
            throw new ApiException(SYS_CODE+".updateStateGiftSendModel.null");
        }
    }

    /**
     * 审核状态变更赠送
     * @param giftSendId 
     * @param verifyState 
     * @param oldVerifyState 
     */
    private void updateVerifyStateGiftSendModel(Integer giftSendId, Integer verifyState, Integer oldVerifyState) throws ApiException {
        // A null id or a null target verifyState skips the update without error; oldVerifyState
        // may be null and is still put in the map.
        if(null == giftSendId || null == verifyState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("giftSendId", giftSendId);
        map.put("verifyState", verifyState);
        map.put("oldVerifyState", oldVerifyState);
        int num = 0;
        try {
            num = gtGiftSendMapper.updateVerifyStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateVerifyStateGiftSendModel.ex", e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE+".updateVerifyStateGiftSendModel.null");
        }
    }

    /**
     * 状态变更赠送
     * @param tenantCode 
     * @param giftSendCode 
     * @param dataState 
     * @param oldDataState 
     */
    private void updateStateGiftSendModelByCode(String tenantCode, String giftSendCode, Integer dataState, Integer oldDataState) throws ApiException {
        // Only giftSendCode and dataState are required; tenantCode is not checked and goes into
        // the map as given.
        if(StringUtils.isBlank(giftSendCode) || null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("giftSendCode", giftSendCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = gtGiftSendMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateGiftSendModelByCode.ex", e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE+".updateStateGiftSendModelByCode.null");
        }
    }

    /**
     * 转化为GiftSend
     * @param gtGiftSendDomain 
     * @param gtGiftSend 
     * @return GtGiftSend
     */
    private GtGiftSend makeGiftSend(GtGiftSendDomain gtGiftSendDomain, GtGiftSend gtGiftSend) {
        if (null == gtGiftSendDomain) {
            return null;
        }   
        // With a null target a fresh model is built (insert path). With the stored row passed in
        // (update path), the domain's properties are copied onto that same object, so the caller's
        // object changes too. A copy failure is logged and null is returned.
        if(null == gtGiftSend){
            gtGiftSend = new GtGiftSend();
        }
        try {
            BeanUtils.copyAllPropertys(gtGiftSend, gtGiftSendDomain);
            return gtGiftSend;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeGiftSend", e);
        }
        return null;
    }

    /**
     * 转化为GtGiftSendReDomain
     * @param gtGiftSend 
     * @return GtGiftSendReDomain
     */
    private GtGiftSendReDomain makeGtGiftSendReDomain(GtGiftSend gtGiftSend) {
        // A copy failure is logged and produces null instead of a partly filled result.
        if(null == gtGiftSend){
            return null;
        }
        GtGiftSendReDomain gtGiftSendReDomain = new GtGiftSendReDomain();
        try {
            BeanUtils.copyAllPropertys(gtGiftSendReDomain, gtGiftSend);
            return gtGiftSendReDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeGtGiftSendReDomain", e);
        }
        return null;
    }
    
    /**
     * The same parameter map drives both this query and countGiftSend; a failure yields a null
     * list rather than an empty one.
     */
    private List<GtGiftSend> queryGiftSendModelPage(Map<String, Object> parammap){
        try {
            return gtGiftSendMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryGiftSendModel", e);
            return null;
        }   
    }
    
    /**
     * A failure is logged and reported as a count of 0.
     */
    private int countGiftSend(Map<String, Object> map){
        int count=0;
        try {
            count = gtGiftSendMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countGiftSend", e);
        }
        return count;
    }


	/**
	 * 创建赠送对象
	 * @param gtGiftSendDomain
	 * @return
	 */
	private GtGiftSend createGtGiftSend(GtGiftSendDomain gtGiftSendDomain){
		// Validation runs before any copy or database access, so a domain without a tenant code is
		// rejected before a batch number or code is generated.
		String errorMsg = this.checkGiftSend(gtGiftSendDomain);
		if(StringUtils.isNotBlank(errorMsg)){
			throw new ApiException(SYS_CODE+".saveGiftSend.checkGiftSend",errorMsg);
		}

		GtGiftSend gtGiftSend=this.makeGiftSend(gtGiftSendDomain, null);
		this.setGiftSendDefault(gtGiftSend);

		// The blank check reads the domain, whose batch value makeGiftSend has just copied onto
		// the model; when it is blank, the batch number comes from getNo for the domain's tenant
		// code.
		if(StringUtils.isBlank(gtGiftSendDomain.getGiftSendBatch())){
			String no = this.getNo("0","GtGiftSend","giftSendBatchNo",gtGiftSendDomain.getTenantCode());
			gtGiftSend.setGiftSendBatch(no);
		}
        return gtGiftSend;
	}

    @Override
    public String saveGiftSend(GtGiftSendDomain gtGiftSendDomain) throws ApiException {

		// The header row is inserted first, so its giftSendCode (defaulted if blank) exists before
		// the recipient rows are linked to it.
		GtGiftSend gtGiftSend = this.createGtGiftSend(gtGiftSendDomain);
        this.saveGiftSendModel(gtGiftSend);

		String sendCode = gtGiftSend.getGiftSendCode();
        // Each recipient domain from the caller is modified in place with the header's code and
        // tenant, so any values the caller set for those fields are overwritten before the batch
        // save.
        List<GtGiftSendlistDomain> gtGiftSendlistDomainList = gtGiftSendDomain.getGtGiftSendlistDomain();
        if(null != gtGiftSendlistDomainList && gtGiftSendlistDomainList.size()>0){
            for (GtGiftSendlistDomain gtGiftSendlistReDomain : gtGiftSendlistDomainList) {
                gtGiftSendlistReDomain.setGiftSendCode(sendCode);
                gtGiftSendlistReDomain.setTenantCode(gtGiftSend.getTenantCode());
            }
            gtGiftSendlistService.saveGiftSendlistBatch(gtGiftSendlistDomainList);
        }

		//生成赠送
		if(Integer.valueOf(1).equals(gtGiftSend.getSendState())){
			this.send(gtGiftSend);
		}
		return sendCode;
    }

    @Override
    public String saveGiftSendBatch(List<GtGiftSendDomain> gtGiftSendDomainList) throws ApiException {
        // Unlike saveGiftSend, this path inserts headers only: recipient lists on the domains are
        // not saved and send is never called. A null or empty list returns null.
        if (null != gtGiftSendDomainList && !gtGiftSendDomainList.isEmpty()) {
        	List<GtGiftSend> gtGiftSendList = new ArrayList<>();

			String code = "";
        	for (GtGiftSendDomain gtGiftSendDomain : gtGiftSendDomainList) {
            	GtGiftSend gtGiftSend = this.createGtGiftSend(gtGiftSendDomain);
				// Only the last header's code survives the loop, so for three domains the returned
				// code is the third one's.
				code = gtGiftSend.getGiftSendCode();
                gtGiftSendList.add(gtGiftSend);
            }
            // All headers are built and validated before the single batch insert, so a validation
            // failure on any domain stops the method before anything is written.
            this.saveGiftSendBatchModel(gtGiftSendList);

			return code;
        }
		return null;
    }

    @Override
    public void updateGiftSendState(Integer giftSendId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateGiftSendModel(giftSendId, dataState, oldDataState);
    }

	@Override
	public void updateGiftSendVerifyState(Integer giftSendId, Integer verifyState, Integer oldVerifyState) throws ApiException {
		this.updateVerifyStateGiftSendModel(giftSendId, verifyState, oldVerifyState);
	}

    @Override
    public void updateGiftSendStateByCode(String tenantCode, String giftSendCode, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateGiftSendModelByCode(tenantCode, giftSendCode, dataState, oldDataState);
    }

    @Override
    public void updateGiftSend(GtGiftSendDomain gtGiftSendDomain) throws ApiException {
        String errorMsg = this.checkGiftSend(gtGiftSendDomain);
		if(StringUtils.isNotBlank(errorMsg)){
			throw new ApiException(SYS_CODE+".updateGiftSend.checkGiftSend",errorMsg);
		}
        // The row is fetched by giftSendId; a null id, a missing row and a lookup failure all end
        // in the .null error.
        GtGiftSend oldGtGiftSend = this.getGiftSendModelById(gtGiftSendDomain.getGiftSendId());
        if(null == oldGtGiftSend){
            throw new ApiException(SYS_CODE+".updateGiftSend.null","数据为空");
        }

		// verifyState is captured before makeGiftSend, because that call copies the domain onto
		// this same stored object and would overwrite the old value used in the send check below.
		Integer oldVerifyState = oldGtGiftSend.getVerifyState();
        GtGiftSend gtGiftSend = this.makeGiftSend(gtGiftSendDomain, oldGtGiftSend);
        // Only gmtModified is refreshed here; gmtCreate, dataState and the code keep whatever the
        // merge left.
        this.setGiftSendUpdataDefault(gtGiftSend);
        this.updateGiftSendModel(gtGiftSend);

		String sendCode = gtGiftSend.getGiftSendCode();
		// With editFlag "1" the recipient list is replaced: every stored row for this code and
		// tenant is deleted, then the supplied rows are inserted, so a null or empty list leaves
		// the send with no recipients. Any other editFlag leaves the stored rows untouched.
		if(StringUtils.isNotBlank(gtGiftSendDomain.getEditFlag()) && "1".equals(gtGiftSendDomain.getEditFlag())){
			gtGiftSendlistMapper.delByGiftSendCode(this.getQueryParamMap("giftSendCode,tenantCode", new Object[]{sendCode,gtGiftSend.getTenantCode()}));
			List<GtGiftSendlistDomain> gtGiftSendlistDomainList = gtGiftSendDomain.getGtGiftSendlistDomain();
			if(null != gtGiftSendlistDomainList && gtGiftSendlistDomainList.size()>0){
				for (GtGiftSendlistDomain gtGiftSendlistReDomain : gtGiftSendlistDomainList) {
					gtGiftSendlistReDomain.setGiftSendCode(sendCode);
					gtGiftSendlistReDomain.setTenantCode(gtGiftSend.getTenantCode());
				}
				gtGiftSendlistService.saveGiftSendlistBatch(gtGiftSendlistDomainList);
			}
		}

		// Reaching verifyState 2 from an old verifyState of 1 is the only path by which an update
		// triggers send. A null verifyState on either the stored row or the merged object does
		// not trigger send.
		if(Integer.valueOf(1).equals(oldVerifyState)&&Integer.valueOf(2).equals(gtGiftSend.getVerifyState())){
			this.send(gtGiftSend);
		}

    }

	/**
	 * 赠送
	 * @param gtGiftSend
	 */
	private void send(GtGiftSend gtGiftSend) {
		// 生成赠送用户数据
		if(null==gtGiftSend){
			return;
		}
		// One map filters recipient rows by code and tenant, and the bean list collects every user
		// entry so they are saved in one call at the end.
		Map<String, Object> sendListMap = new HashMap<String, Object>();
		List<GtGiftUserBean> gtGiftUserBeanList = new ArrayList<GtGiftUserBean>();

		//团体赠送
		if(Integer.valueOf(0).equals(gtGiftSend.getSendState())){
			GtGiftUserBean gtGiftUserBean = new GtGiftUserBean();
			// A copy failure is only logged; the explicit setters below still fill the fields the
			// user entry needs.
			try {
				BeanUtils.copyAllPropertys(gtGiftUserBean,gtGiftSend);
			} catch (Exception e) {
				this.logger.error(SYS_CODE+".makeGtGiftUserDomain.e", e);
			}
			gtGiftUserBean.setGiftUserType("2"); //用户类型 1-个人；2-团体
			gtGiftUserBean.setMemberBcode(gtGiftSend.getCompanyCode());
			gtGiftUserBean.setMemberBname(gtGiftSend.getCompanyShortname());
			gtGiftUserBean.setGiftUserNum(gtGiftSend.getGiftSendAllnum());
			gtGiftUserBean.setSendState(gtGiftSend.getSendState());
			gtGiftUserBean.setGiftSendCode(gtGiftSend.getGiftSendCode());
			gtGiftUserBean.setGiftSendName(gtGiftSend.getGiftSendName());
			gtGiftUserBean.setGiftStart(gtGiftSend.getGiftCardSdate());  //有效时间-开始时间
			gtGiftUserBean.setGiftEnd(gtGiftSend.getGiftCardEnddate());  //有效时间-截止时间
			gtGiftUserBean.setDataState(1);

			gtGiftUserBeanList.add(gtGiftUserBean);
		}
		sendListMap.put("giftSendCode", gtGiftSend.getGiftSendCode());
		sendListMap.put("tenantCode", gtGiftSend.getTenantCode());
		// Recipients are read from the database, not from the domain, so only rows already stored
		// for this code and tenant become individual entries.
		List<GtGiftSendlist> gtGiftSendlistDomainList = gtGiftSendlistMapper.query(sendListMap);
		if(null != gtGiftSendlistDomainList && gtGiftSendlistDomainList.size()>0){
			for (GtGiftSendlist gtGiftSendlist : gtGiftSendlistDomainList) {
				GtGiftUserBean gtGiftUserBean = new GtGiftUserBean();
				try {
					BeanUtils.copyAllPropertys(gtGiftUserBean,gtGiftSend);
				} catch (Exception e) {
					this.logger.error(SYS_CODE+".makeGtGiftUserDomain.e", e);
				}
				// Each recipient row yields one personal entry (type "1") with dataState 4, using
				// the employee as the member and the row's giftNum as the quantity, with validity
				// dates from the header. For example, a send with sendState 0 and two recipient
				// rows gives three entries.
				gtGiftUserBean.setGiftUserType("1"); //用户类型 1-个人；2-团体
				gtGiftUserBean.setMemberBcode(gtGiftSendlist.getEmployeeCode());
				gtGiftUserBean.setMemberBname(gtGiftSendlist.getEmployeeName());
				gtGiftUserBean.setEmployeeCode(gtGiftSendlist.getEmployeeCode());
				gtGiftUserBean.setEmployeeName(gtGiftSendlist.getEmployeeName());
				gtGiftUserBean.setGiftUserPhone(gtGiftSendlist.getGiftSendlistPhone());
				gtGiftUserBean.setGiftStart(gtGiftSend.getGiftCardSdate());
				gtGiftUserBean.setGiftEnd(gtGiftSend.getGiftCardEnddate());
				gtGiftUserBean.setGiftUserNum(gtGiftSendlist.getGiftNum());
				gtGiftUserBean.setDataState(4);

				gtGiftUserBeanList.add(gtGiftUserBean);
			}
		}
		// The list is passed even when empty, for example when sendState is not 0 and no recipient
		// rows are stored.
		gtGiftUserlistService.saveGiftUserAndList(gtGiftUserBeanList);
	}

	@Override
    public GtGiftSend getGiftSend(Integer giftSendId) {
        return this.getGiftSendModelById(giftSendId);
    }

    @Override
    public void deleteGiftSend(Integer giftSendId) throws ApiException {
        this.deleteGiftSendModel(giftSendId);
    }

	@Override
    public QueryResult<GtGiftSend> queryGiftSendPage(Map<String, Object> map) {
        // The list and the count are computed independently from the same map, and only the record
        // count is filled in on the PageTools.
        List<GtGiftSend> gtGiftSendList = queryGiftSendModelPage(map);
        QueryResult<GtGiftSend> queryResult = new QueryResult<GtGiftSend>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countGiftSend(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(gtGiftSendList);
        return queryResult;
    }

    @Override
    public GtGiftSend getGiftSendByCode(String tenantCode, String giftSendCode) throws ApiException {
        // Both keys are always put, so the map is never empty and the lookup runs even when either
        // argument is null.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("giftSendCode", giftSendCode);
        return this.getGiftSendModelByCode(map);
    }

    @Override
    public void deleteGiftSendByCode(String tenantCode, String giftSendCode) throws ApiException {
        // Deletion goes through delGiftSendModelByCode, so anything other than exactly one
        // matching row raises an error.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("giftSendCode", giftSendCode);
        this.delGiftSendModelByCode(map);
    }

	

}

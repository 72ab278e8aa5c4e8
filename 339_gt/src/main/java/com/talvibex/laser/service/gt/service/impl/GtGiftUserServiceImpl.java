/*
 * Keeps gift-receiving records (GtGiftUser rows) in step with gifts, points and payments. Domain
 * objects are checked, copied into models with BeanUtils, given defaults and written through
 * GtGiftUserMapper; new records of type "1" whose sendState is 0 then get a text message through
 * an asynchronous mns call. The receive and back-off callbacks add to or subtract from the used
 * count and amount on a record and on its first matching rel row, work out a new dataState, queue
 * a message on a two-thread pool, and write the record back. autoGiftUserDataState runs a bulk
 * state update and then, for each valid record and according to the gift's giftOver, sets the
 * state, transfers money or clears points through internalInvoke services. The mapper and service
 * fields are filled only by the setters, so these must be called before any other method.
 */
package com.talvibex.laser.service.gt.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.gt.dao.GtGiftUserMapper;
import com.talvibex.laser.service.gt.domain.BuyGiftBean;
import com.talvibex.laser.service.gt.domain.GtGiftUserBean;
import com.talvibex.laser.service.gt.domain.GtGiftUserDomain;
import com.talvibex.laser.service.gt.domain.GtGiftUserReDomain;
import com.talvibex.laser.service.gt.domain.GtGiftUserrelDomain;
import com.talvibex.laser.service.gt.domain.MnsMnslistDomainBean;
import com.talvibex.laser.service.gt.domain.ReceiveGiftUserDomain;
import com.talvibex.laser.service.gt.domain.TaTransferaDomain;
import com.talvibex.laser.service.gt.domain.TaTransferaListDomain;
import com.talvibex.laser.service.gt.domain.UmUserinfo;
import com.talvibex.laser.service.gt.domain.UpmUpointsClearDomain;
import com.talvibex.laser.service.gt.domain.VdFaccountInfo;
import com.talvibex.laser.service.gt.model.GtGift;
import com.talvibex.laser.service.gt.model.GtGiftUser;
import com.talvibex.laser.service.gt.model.GtGiftUserrel;
import com.talvibex.laser.service.gt.service.GtGiftService;
import com.talvibex.laser.service.gt.service.GtGiftUserService;
import com.talvibex.laser.service.gt.service.GtGiftUserrelService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 礼包接受明细
 */
public class GtGiftUserServiceImpl extends BaseServiceImpl implements GtGiftUserService {

    /**
     * Prefix for every log key and ApiException code raised here, so a failure can be traced back
     * to the method that appends its own suffix.
     */
    private static final String SYS_CODE = "gt.GIFT.GtGiftUserServiceImpl";
    
    /**
     * Injected through setGtGiftUserMapper; it stays null until then, and every database method
     * below uses it.
     */
    private  GtGiftUserMapper gtGiftUserMapper;
    
    private  GtGiftService gtGiftService;
    
    private GtGiftUserrelService gtGiftUserrelService;

	public void setGtGiftUserrelService(GtGiftUserrelService gtGiftUserrelService) {
		this.gtGiftUserrelService = gtGiftUserrelService;
	}

	public void setGtGiftService(GtGiftService gtGiftService) {
		this.gtGiftService = gtGiftService;
	}

	public void setGtGiftUserMapper(GtGiftUserMapper gtGiftUserMapper) {
        this.gtGiftUserMapper = gtGiftUserMapper;
    }
    
    /**
     * Uses the database clock rather than the JVM clock. If the mapper throws, the error is logged
     * and null is returned, so any timestamp set from this can end up null.
     */
    private Date getSysDate() {
        try {
            return this.gtGiftUserMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
        }
        return null;
    }

    /**
     * Gathers every missing field into one string instead of stopping at the first, so the caller
     * sees all problems at once. For example, a blank MemberBcode and a blank TenantCode give
     * "MemberBcode为空;TenantCode为空;". An empty result means the domain passed the check; a null
     * domain gets its own message.
     */
    private String checkGiftUser(GtGiftUserDomain gtGiftUserDomain) {
        if (null == gtGiftUserDomain) {
            return "参数为空";
        }
        
        String errorMsg = "";
        if(StringUtils.isBlank(gtGiftUserDomain.getMemberBcode())){
            errorMsg += "MemberBcode为空;";
        }
        if(StringUtils.isBlank(gtGiftUserDomain.getMemberBname())){
            errorMsg += "MemberBname为空;";
        }
        if(StringUtils.isBlank(gtGiftUserDomain.getTenantCode())) {
        	errorMsg += "TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * Fills only the gaps: dataState becomes 4 and gmtCreate is set only when they are null, and a
     * UUID code is set only when the code is blank. gmtModified is always overwritten. The two
     * dates come from two separate database reads, so they can differ slightly.
     */
    private void setGiftUserDefault(GtGiftUser gtGiftUser) {
        if (null == gtGiftUser) {
            return;
        }
        if (null == gtGiftUser.getDataState()) {
            gtGiftUser.setDataState(4);
        }
		if (null == gtGiftUser.getGmtCreate()) {
			gtGiftUser.setGmtCreate(getSysDate());
		}
		gtGiftUser.setGmtModified(getSysDate());
		if (StringUtils.isBlank(gtGiftUser.getGiftUserCode())){
			gtGiftUser.setGiftUserCode(this.createUUIDString()); 
		}
    }

    /**
     * Returns the mapper's maximum code, or 0 after logging when the mapper throws.
     */
    private int getGiftUserMaxCode() {
        int maxCode = 0;
        try {
            return this.gtGiftUserMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getGiftUserMaxCode", e);
        }
        return maxCode;
    }
    /**
     * An update changes only the modified time; creation time, code and state are left as they
     * came from the domain copy.
     */
    private void setGiftUserUpdataDefault(GtGiftUser gtGiftUser) {
        if (null == gtGiftUser){
            return;
        }
		gtGiftUser.setGmtModified(getSysDate());
    }

    /**
     * Any mapper error is rethrown as an ApiException, so a failed insert is never silent. A null
     * model is a no-op.
     */
    private void saveGiftUserModel(GtGiftUser gtGiftUser) throws ApiException {
        if (null == gtGiftUser) {
            return;
        }
        try{
            this.gtGiftUserMapper.insert(gtGiftUser);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveGiftUserModel.ex",e);
        }
    }
    
    /**
     * A null or empty list is a no-op; otherwise every model is inserted in one mapper call, and
     * any error is rethrown as an ApiException.
     */
    private void saveGiftUserBatchModel(List<GtGiftUser> gtGiftUserList) throws ApiException {
        if (null == gtGiftUserList || gtGiftUserList.isEmpty()) {
            return;
        }
        try{
            this.gtGiftUserMapper.insertBatch(gtGiftUserList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveGiftUserBatchModel.ex",e);
        }
    }

    /**
     * Errors are logged and turned into null, so to the caller "no such id" and "query failed"
     * look the same.
     */
    private GtGiftUser getGiftUserModelById(Integer giftUserId) {
        if (null == giftUserId) {
            return null;
        }
        try {
            return this.gtGiftUserMapper.selectByPrimaryKey(giftUserId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getGiftUserModelById", e);
            return null;
        }
    }

    /**
     * Same null-on-error contract as the id lookup. The map must carry the lookup keys; a null or
     * empty map returns null without querying.
     */
    private GtGiftUser getGiftUserModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.gtGiftUserMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getGiftUserModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must go: zero or several deleted rows raise ".num". ApiException is thrown
     * here without a throws clause, so it is an unchecked exception.
     */
    private void delGiftUserModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = this.gtGiftUserMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delGiftUserModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE+".delGiftUserModelByCode.num");
        }
    }

    /**
     * Deletes by primary key and applies the same one-row rule as the delete by code.
     */
    private void deleteGiftUserModel(Integer giftUserId) throws ApiException {
        if (null == giftUserId) {
            return;
        }
        int rows = 0;
        try {
            rows = this.gtGiftUserMapper.deleteByPrimaryKey(giftUserId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteGiftUserModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE+".deleteGiftUserModel.num");
        }
    }

    /**
     * The update must touch exactly one row, otherwise ".num" is raised, so a stale or missing id
     * fails loudly.
     */
    private void updateGiftUserModel(GtGiftUser gtGiftUser) throws ApiException {
        if (null == gtGiftUser){
            return;
        }
        int rows = 0;
        try {
            rows = this.gtGiftUserMapper.updateByPrimaryKeySelective(gtGiftUser);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateGiftUserModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE+".updateGiftUserModel.num");
        }
    }

    /**
     * Passes the new and the previous state to the mapper together; a null oldDataState is still
     * put into the map. Unlike the other updates, more than one changed row is accepted; only zero
     * rows fails.
     */
    private void updateStateGiftUserModel(Integer giftUserId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == giftUserId || null == dataState) {
        	return;
        }
        Map<String,Object> paramMap = new HashMap<String,Object>();
        paramMap.put("giftUserId", giftUserId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
		int rows = 0;
        try {
            rows = this.gtGiftUserMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateGiftUserModel.ex", e);
        }
        // Zero rows raises ".null"; more than one row is allowed here.
        if (rows <= 0) {
            throw new ApiException(SYS_CODE+".updateStateGiftUserModel.null");
        }
    }

    /**
     * Only the code and the new state are required. The tenant code is sent even when blank, and
     * the same rows-greater-than-zero rule applies.
     */
    private void updateStateGiftUserModelByCode(String tenantCode, String giftUserCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(giftUserCode) || null == dataState) {
        	return;
        }
        Map<String,Object> paramMap = new HashMap<String,Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("giftUserCode", giftUserCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
		int rows = 0;
        try {
            rows = this.gtGiftUserMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateGiftUserModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE+".updateStateGiftUserModelByCode.null");
        }
    }

    /**
     * When an existing model is passed in, as in updateGiftUser, the domain's values are copied
     * onto it; otherwise a fresh model is filled. If the copy fails, the error is logged and null
     * is returned.
     */
    private GtGiftUser makeGiftUser(GtGiftUserDomain gtGiftUserDomain, GtGiftUser gtGiftUser) {
        if (null == gtGiftUserDomain) {
            return null;
        }
        if(null == gtGiftUser){
            gtGiftUser = new GtGiftUser();
        }
        try {
            BeanUtils.copyAllPropertys(gtGiftUser, gtGiftUserDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeGiftUser", e);
            return null;
        }
        return gtGiftUser;
    }

    /**
     * Copies a model into the outward-facing domain type; a null model or a failed copy gives
     * null.
     */
    private GtGiftUserReDomain makeGtGiftUserReDomain(GtGiftUser gtGiftUser) {
        if (null == gtGiftUser) {
            return null;
        }
        GtGiftUserReDomain reDomain = new GtGiftUserReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, gtGiftUser);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeGtGiftUserReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Passes the caller's map straight to the mapper, so paging and filter keys are whatever the
     * caller set. Returns null on error.
     */
    private List<GtGiftUser> queryGiftUserModelPage(Map<String, Object> parammap) {
        try {
            return this.gtGiftUserMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryGiftUserModel", e);
            return null;
        }
    }

    /**
     * Uses the same map as the page query so the total matches the filter; returns 0 on error.
     */
    private int countGiftUser(Map<String, Object> parammap) {
        int count = 0;
        try {
            return this.gtGiftUserMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countGiftUser", e);
        }
        return count;
    }
    
    /**
     * Validates, copies into a new model and applies defaults, but does not write. A validation
     * failure throws an ApiException carrying the joined message from checkGiftUser.
     */
    private GtGiftUser createGtGiftUser(GtGiftUserDomain gtGiftUserDomain) {
    	String checkGiftUser = checkGiftUser(gtGiftUserDomain);
        if (StringUtils.isNotBlank(checkGiftUser)) {
            throw new ApiException(SYS_CODE+".saveGiftUser.checkGiftUser", checkGiftUser);
        }
        GtGiftUser gtGiftUser = makeGiftUser(gtGiftUserDomain, null);
        if (null == gtGiftUser.getDataState()) {
            gtGiftUser.setDataState(4);
        }
        // 设置默认值
        setGiftUserDefault(gtGiftUser);
        return gtGiftUser;
    }
    

    /**
     * Inserts first and only then messages, because sendGiftUserMsg reads the record back by code
     * and would find nothing before the insert.
     */
    @Override
    public String saveGiftUser(GtGiftUserDomain gtGiftUserDomain) throws ApiException {
    	GtGiftUser gtGiftUser = createGtGiftUser(gtGiftUserDomain);
        // 数据新增
        saveGiftUserModel(gtGiftUser);
        // Whether a message actually goes out is decided in sendMns by giftUserType and sendState.
        sendGiftUserMsg(gtGiftUser.getGiftUserCode(),gtGiftUser.getTenantCode());
        return gtGiftUser.getGiftUserCode();
    }
    
    /**
     * For each domain, builds the model and at once saves that domain's rel rows under the new
     * code through the rel service, so the rel rows are written before the single batch insert of
     * the gift users. Returns the code of the last item, or null for an empty list.
     */
    @Override
    public String saveGiftUserBatch(List<GtGiftUserDomain> gtGiftUserDomainList) throws ApiException {
        if (null == gtGiftUserDomainList || gtGiftUserDomainList.isEmpty() ) {
            return null;
        }
        List<GtGiftUser> gtGiftUserList = new ArrayList<>();
        GtGiftUser gtGiftUser = null;
        String code="";
        for (GtGiftUserDomain gtGiftUserDomain : gtGiftUserDomainList) {
        	gtGiftUser = createGtGiftUser(gtGiftUserDomain);
        	code=gtGiftUser.getGiftUserCode();
        	gtGiftUserList.add(gtGiftUser);
        	// The caller's rel domains are changed in place: each one gets the parent's new code
        	// and tenant code.
        	List<GtGiftUserrelDomain> gtGiftUserrelDomainList=gtGiftUserDomain.getGtGiftUserrelDomainList();
        	if(null!=gtGiftUserrelDomainList&&gtGiftUserrelDomainList.size()>0) {
        		for(GtGiftUserrelDomain gtGiftUserrelDomain:gtGiftUserrelDomainList) {
        			gtGiftUserrelDomain.setGiftUserCode(code);
        			gtGiftUserrelDomain.setTenantCode(gtGiftUser.getTenantCode());
        		}
        		gtGiftUserrelService.saveGiftUserrelBatch(gtGiftUserrelDomainList);
        	}
		}
        // 批量保存数据
        saveGiftUserBatchModel(gtGiftUserList);
        // Here messages are built from the in-memory models rather than rows read back, so the
        // values are the ones just inserted.
        for(GtGiftUser gtGiftUser2 : gtGiftUserList){
            sendMns(gtGiftUser2);
        }
        return code;
    }
    
    /**
     * 发送消息
     * @param giftUserCode
     * @param tenantCode
     */
    @Override
    public void sendGiftUserMsg(String giftUserCode, String tenantCode){
        if((StringUtils.isBlank(giftUserCode) || StringUtils.isBlank(tenantCode))){
            return;
        }
        GtGiftUser gtGiftUser = getGiftUserByCode(tenantCode,giftUserCode);
        if(null == gtGiftUser){
            return;
        }
        sendMns(gtGiftUser);
    }
    
    /**
     * Sends the welcome text for a newly created record. It goes through only when type is "1",
     * sendState is 0, the user record exists and has a phone number; otherwise it returns quietly.
     * The actual send is asynchronous.
     */
    public void sendMns(GtGiftUser gtGiftUser){
        if(null == gtGiftUser){
            return;
        }
        // String.valueOf turns a null sendState into "null", so a record with no sendState is
        // skipped, the same as a non-zero one.
        if(!"1".equals(gtGiftUser.getGiftUserType()) || !"0".equals(String.valueOf(gtGiftUser.getSendState()))){
            return;
        }
        Map<String, Object> paramMap1 = new HashMap<>();
        paramMap1.put("userinfoCode", gtGiftUser.getMemberBcode());
        paramMap1.put("tenantCode", gtGiftUser.getTenantCode());
        // Looks up the receiving member by memberBcode within the tenant to get the phone number
        // and company name for the text.
        UmUserinfo umUserinfo = (UmUserinfo) readObj("um.user.getUserinfoByUserCode", paramMap1, "object", new Object[]{UmUserinfo.class});
        if(null == umUserinfo){
            return;
        }
        String phone = umUserinfo.getUserinfoPhone();
        if(StringUtils.isBlank(phone)){
            return;
        }
        // ConcurrentHashMap rejects null values, so every value put here must be non-null;
        // tenantCode is the only one read from the record.
        Map<String, Object> mnsMap = new ConcurrentHashMap<>();
        mnsMap.put("mnslistSubject", "");
        mnsMap.put("mnslistSource", "0");
        mnsMap.put("mnslistBusType", "g1");
        List<Map<String,String>> receiverList = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("telphone", phone);
        map.put("name",umUserinfo.getUserinfoCompname());
        receiverList.add(map);
        Map<String, String> contentMap = new HashMap<>();
        contentMap.put("memberName", gtGiftUser.getCompanyShortname());
        contentMap.put("giftName", gtGiftUser.getGiftName());
        contentMap.put("name",umUserinfo.getUserinfoCompname());
        // The receiver list and the template values are packed into one nested JSON string by
        // getMnslistExp.
        mnsMap.put("mnslistExp", getMnslistExp(contentMap,receiverList));
        mnsMap.put("tenantCode", gtGiftUser.getTenantCode());
        Map<String, Object> paramMap = new HashMap<>();
        // The whole message map travels as one JSON string under a single key, which is the form
        // the mns service is called with.
        paramMap.put("mnsMnslistDomainBean", JsonUtil.buildNormalBinder().toJson(mnsMap));
        inAsyncInvoke("mns.mns.sendMnslist", paramMap);
    }
    
    /**
     * Builds the message extension JSON. The sender, the receiver list and the template parameters
     * are each serialized to a JSON string first and then stored as string values, so the result
     * is JSON that contains JSON strings. The sender is always "sys" and the theme is empty.
     */
    private String getMnslistExp(Map<String, String> contentMap, List<Map<String,String>> receiverList){
        Map<String, String> expMap = new HashMap<>();
        Map<String, String> paramMap = new HashMap<>();
        paramMap.putAll(contentMap);
        Map<String, String> mapSender = new HashMap<>();
        mapSender.put("code", "sys");
        mapSender.put("name", "sys");
        // Each part is serialized separately with the non-default binder before being stored in
        // the outer map.
        expMap.put("sender", JsonUtil.buildNonDefaultBinder().toJson(mapSender));
        expMap.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(receiverList));
        expMap.put("theme", "");
        expMap.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        return JsonUtil.buildNonDefaultBinder().toJson(expMap);
    }

    @Override
    public void updateGiftUserState(Integer giftUserId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateGiftUserModel(giftUserId, dataState, oldDataState);
    }

    @Override
    public void updateGiftUserStateByCode(String tenantCode, String giftUserCode, Integer dataState, Integer oldDataState) throws ApiException {
    	updateStateGiftUserModelByCode(tenantCode, giftUserCode, dataState, oldDataState);
    }

    /**
     * Applies the same field check as creation, then overlays the domain onto the stored row found
     * by id and writes it back. A missing id or row raises "数据为空", and the write must hit exactly
     * one row.
     */
    @Override
	public void updateGiftUser(GtGiftUserDomain gtGiftUserDomain) throws ApiException {
        String checkGiftUser = checkGiftUser(gtGiftUserDomain);
        if (StringUtils.isNotBlank(checkGiftUser)) {
            throw new ApiException(SYS_CODE+".updateGiftUser.checkGiftUser", checkGiftUser);
        }
        // A null giftUserId makes the lookup return null, which ends in the "数据为空" error below.
        GtGiftUser oldGtGiftUser = getGiftUserModelById(gtGiftUserDomain.getGiftUserId());
        if (null == oldGtGiftUser) {
            throw new ApiException(SYS_CODE + ".updateGiftUser.null", "数据为空");
        }
        // The stored row is changed in place, so fields the domain leaves out keep whatever the
        // copy leaves in them.
        GtGiftUser gtGiftUser = makeGiftUser(gtGiftUserDomain, oldGtGiftUser);
        setGiftUserUpdataDefault(gtGiftUser);
        updateGiftUserModel(gtGiftUser);
    }

    @Override
    public GtGiftUser getGiftUser(Integer giftUserId) {
        return getGiftUserModelById(giftUserId);
    }

    @Override
    public void deleteGiftUser(Integer giftUserId) throws ApiException {
        deleteGiftUserModel(giftUserId);
    }

    /**
     * Runs the list query and the count with the same map. PageTools gets only the record count. A
     * failed list query gives a null list, and a failed count gives 0.
     */
    @Override
    public QueryResult<GtGiftUser> queryGiftUserPage(Map<String, Object> map) {
    	List<GtGiftUser> list = queryGiftUserModelPage(map);
    	QueryResult<GtGiftUser> result = new QueryResult<GtGiftUser>();
        PageTools pageTools=new PageTools();
        // The count ignores paging keys only if the mapper does; the map is passed unchanged.
        pageTools.setRecordCount(countGiftUser(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }
    
    /**
     * Recomputes a numeric status for every record of one fixed tenant and saves it through
     * updateGiftUser. The code reads companyCode as that status, memberCcode and memberCname as
     * start and end times in "yyyy-MM-dd HH:mm:ss", and appmanageIcode as a remaining quantity.
     * Each row runs in its own try, so one bad row is logged and the loop goes on.
     */
    @Override
	public void updateScontractDataState() {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("order", true);
        param.put("fuzzy", true);
        param.put("tenantCode", "2020063000000001");

        QueryResult<GtGiftUser> gtGiftUserReDomainSupQueryResult = queryGiftUserPage(param);

        // Nothing is done when the query returns no rows.
        if (null == gtGiftUserReDomainSupQueryResult || ListUtil.isEmpty(gtGiftUserReDomainSupQueryResult.getList()))
       {
    	   return;
        } else {
            logger.error("-------------------------查询结果不为空,有数据 条数-------------------" + gtGiftUserReDomainSupQueryResult.getRows().size());
            logger.error("-------------------------查询结果不为空,有数据-------------------" + JsonUtil.buildNormalBinder().toJson(gtGiftUserReDomainSupQueryResult.getList()));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            for (GtGiftUser gtGiftUserDomain : gtGiftUserReDomainSupQueryResult.getList()) {
                try {
                    Integer dataState = -1;
                    // A null or empty companyCode leaves the status at -1 unless a branch below
                    // replaces it.
                    if (null == gtGiftUserDomain.getCompanyCode() || "".equals(gtGiftUserDomain.getCompanyCode()))
                        ;
                    else
                        dataState = Integer.valueOf(gtGiftUserDomain.getCompanyCode());

                    // Rows without both a start and an end time are skipped and not updated at
                    // all.
                    if (null == gtGiftUserDomain.getMemberCcode() || null == gtGiftUserDomain.getMemberCname())
                    	;else {
						Date start = null;
						Date end = null;
						start = sdf.parse(gtGiftUserDomain.getMemberCcode());
						end = sdf.parse(gtGiftUserDomain.getMemberCname());
						long endDate = end.getTime();
						long startDate = start.getTime();
						long nowDate = new Date().getTime();
						// A status of 5 is never recomputed. Otherwise: a start in the future
						// gives 0; inside the window, 2 stays 2, and a remainder of 0 gives 4
						// while any other remainder gives 1; after the end, a remainder above 0
						// gives 3 and 0 or less gives 4. A blank remainder leaves the status as it
						// was. Example: status "1", now inside the window, remainder "0" gives 4;
						// remainder "7" gives 1.
						if (dataState != 5) {
							if (startDate > nowDate) {
								dataState = 0;
							} else if (nowDate >= startDate && nowDate <= endDate) {
								if (dataState == 2) {
									dataState = 2;
								} else {
									if (gtGiftUserDomain.getAppmanageIcode() != null
											&& !"".equals(gtGiftUserDomain.getAppmanageIcode())) {

										// The remainder is parsed as a double, so "0" and "0.0"
										// both count as zero.
										if (Double.valueOf(gtGiftUserDomain.getAppmanageIcode()) == 0) {
											dataState = 4;
										} else {
											dataState = 1;
										}
									}
								}
							} else {
								if (gtGiftUserDomain.getAppmanageIcode() != null
										&& !"".equals(gtGiftUserDomain.getAppmanageIcode())) {
									if (Double.valueOf(gtGiftUserDomain.getAppmanageIcode()) > 0) {
										dataState = 3;
									} else {
										dataState = 4;
									}
								}
							}
						}
						gtGiftUserDomain.setCompanyCode(dataState.toString());
						// The model is copied into a domain because updateGiftUser takes a domain.
						// That call runs checkGiftUser, so a row with a blank MemberBcode,
						// MemberBname or TenantCode throws, and the catch below logs it.
						GtGiftUserDomain gtGiftUserDomain1 = new GtGiftUserDomain();
						BeanUtils.copyAllPropertys(gtGiftUserDomain1, gtGiftUserDomain);
						logger.error("------------gtGiftUserDomain1---------------" + JsonUtil.buildNormalBinder().toJson(gtGiftUserDomain1));
						updateGiftUser(gtGiftUserDomain1);
					}
                } catch (Exception e) {
                    // The row's id is logged so the failing record can be found; processing moves
                    // on to the next row.
                    e.printStackTrace();
                    logger.error("--------数据有问题---------" + gtGiftUserDomain.getGiftUserId());
                }
            }
        		}
    }

    
    
    
    /**
     * Returns null when the record is missing or the read fails; the map keys are the ones the
     * mapper's getByCode reads.
     */
    @Override
	public GtGiftUser getGiftUserByCode(String tenantCode, String giftUserCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("giftUserCode", giftUserCode);
        return getGiftUserModelByCode(map);
    }

    /**
     * Same lookup, but synchronized on this service object, so only callers in this JVM that share
     * the same instance are serialized.
     */
    public synchronized GtGiftUser getGiftUserByCodeLock(String tenantCode, String giftUserCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("giftUserCode", giftUserCode);
        return getGiftUserModelByCode(map);
    }
    
    /**
     * Deletes by tenant and code and, through delGiftUserModelByCode, requires exactly one deleted
     * row.
     */
    @Override
	public void deleteGiftUserByCode(String tenantCode, String giftUserCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("giftUserCode", giftUserCode);
        delGiftUserModelByCode(map);
    }
    
    /**
     * A parameterless bulk state update; any mapper error is logged and never stops the caller.
     */
    private void updateGiftUserState(){
        try{
            this.gtGiftUserMapper.updateGiftUserState();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".updateGiftUserState", e);
        }
    }
    
    /**
     * Updates validity for the record named in the map; errors are logged only.
     */
    private void updateGiftUserValid(Map<String,Object> map){
        try{
            this.gtGiftUserMapper.updateGiftUserValidState(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".updateGiftUserValid", e);
        }
    }
    
    /**
     * Changes the state only for gifts whose giftOver is "0", "1" or "2". Mapper errors are
     * logged, not thrown.
     */
    private void updateGiftUserValidDataState(GtGiftUser gtGiftUser,GtGift gtGift){
    	if(null == gtGiftUser || null == gtGift || !("0".equals(gtGift.getGiftOver())||"1".equals(gtGift.getGiftOver())||"2".equals(gtGift.getGiftOver()))){
    		return;
    	}
    	String tenantCode = gtGiftUser.getTenantCode();
    	Map<String,Object> map = new HashMap<String,Object>();
    	map.put("giftUserCode", gtGiftUser.getGiftUserCode());
    	map.put("tenantCode", tenantCode);
    	// giftOver "0" moves the record to state 6, and "1" or "2" move it to 5; both pass
    	// oldDataState 0 to the mapper.
    	if("0".equals(gtGift.getGiftOver())){
    		map.put("dataState", 6);
    		map.put("oldDataState", 0);
    	}
    	if("2".equals(gtGift.getGiftOver())||"1".equals(gtGift.getGiftOver())){
    		map.put("dataState", 5);
    		map.put("oldDataState", 0);
    	}
    	try{
    		this.gtGiftUserMapper.updateGiftUserValidDataStat(map);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".updateGiftUserValidDataState", e);
    	}
	}
    
    /**
     * Returns null after logging when the mapper throws; the caller checks for an empty result
     * before looping.
     */
    private List<GtGiftUser> queryVaildGiftUser(){
    	try {
			return this.gtGiftUserMapper.queryVaildGiftUser();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryVaildGiftUser", e);
		}
    	return null;
    }
	
    /**
     * Service name for the user-info lookup, the same string sendMns passes to readObj.
     */
    private String api_userinfo = "um.user.getUserinfoByUserCode";
    
    /**
     * For each purchase, fetches the buyer's user info and the gift, builds a one-item
     * GtGiftUserBean list and hands it to the gt.gtgiftuserlist.saveGiftUserAndList service.
     * Returns "false" at the first purchase whose user info or gift is missing; purchases handled
     * before that have already been sent on. The result of the save call is ignored, so "success"
     * means only that every call was made.
     */
    @Override
	public String saveGiftUserByBuyGift(List<BuyGiftBean> buyGiftBeanList) throws ApiException {
    	logger.error("saveGiftUserByBuyGift************buyGiftBeanList",JsonUtil.buildNormalBinder().toJson(buyGiftBeanList));
   	 if (null == buyGiftBeanList || buyGiftBeanList.size()==0) {
   		 return "false";
   	 }
   	 for(BuyGiftBean buyGiftBean:buyGiftBeanList) {
   	 	Map<String, Object> paramMap = new HashMap<>();
   	 	paramMap.put("userinfoCode", buyGiftBean.getUserinfoCode());
   	 	paramMap.put("tenantCode", buyGiftBean.getTenantCode());
   	 	// The reply is raw JSON and is parsed into UmUserinfo below; a blank reply stops the whole
   	 	// batch.
   	 	String userinfoStr = internalInvoke(api_userinfo, paramMap);
       	 if(StringUtils.isBlank(userinfoStr)) {
       		 return "false";
       	 }
       	 UmUserinfo umUserinfo=(UmUserinfo) JsonUtil.buildNormalBinder().getJsonToObject(userinfoStr, UmUserinfo.class);
       	logger.error("saveGiftUserByBuyGift************umUserinfo",JsonUtil.buildNormalBinder().toJson(umUserinfo));
       	 GtGift gtGift = gtGiftService.getGiftByCode(buyGiftBean.getTenantCode(), buyGiftBean.getGiftCode());
       	 logger.error("saveGiftUserByBuyGift************gtGift",JsonUtil.buildNormalBinder().toJson(gtGift));
       	 if(null==gtGift) {
       		return "false";
       	 }
       	List<GtGiftUserBean> gtGiftUserBeanList = new ArrayList<>();
       	GtGiftUserBean gtGiftUserBean = new GtGiftUserBean();
    	gtGiftUserBean.setGiftCode(buyGiftBean.getGiftCode());
    	// Concatenating with "" turns the user type into text, so a null type becomes "null".
    	gtGiftUserBean.setGiftUserType(umUserinfo.getUserinfoType()+"");
    	gtGiftUserBean.setGiftUserNum(buyGiftBean.getBuyAmount());
    	gtGiftUserBean.setMemberBcode(buyGiftBean.getUserinfoCode());
    	gtGiftUserBean.setMemberBname(umUserinfo.getUserinfoCompname());
    	gtGiftUserBean.setTenantCode(buyGiftBean.getTenantCode());
    	gtGiftUserBean.setGiftStart(gtGift.getGiftStart());
    	gtGiftUserBean.setGiftEnd(gtGift.getGiftEnd());
    	gtGiftUserBean.setGiftUrl(gtGift.getGiftUrl());
    	gtGiftUserBean.setMemberCode(gtGift.getMemberCode());
    	gtGiftUserBean.setMemberName(gtGift.getMemberName());
    	// sendMns sends only when sendState is 0, so records made from purchases never trigger the
    	// welcome text.
    	gtGiftUserBean.setSendState(1);//不发送
    	gtGiftUserBean.setDataState(4);
		gtGiftUserBean.setGiftUserPhone(umUserinfo.getUserinfoPhone());
		gtGiftUserBeanList.add(gtGiftUserBean);
		logger.error("saveGiftUserByBuyGift************gtGiftUserBeanList",JsonUtil.buildNormalBinder().toJson(gtGiftUserBeanList));
 	 	Map<String, Object> paramMap1 = new HashMap<>();
   	 	paramMap1.put("gtGiftUserBeanList", JsonUtil.buildNormalBinder().toJson(gtGiftUserBeanList));
		logger.error("saveGiftUserByBuyGift************paramMap1",paramMap1);
   		// Writes go through the gift-user list service rather than this class's own insert
   		// methods.
   		internalInvoke("gt.gtgiftuserlist.saveGiftUserAndList", paramMap1);
   	 }
		logger.error("saveGiftUserByBuyGift************sucess");
   	 return "success";
	}

	/**
	 * Order matters: first a bulk state update, then for each valid record a validity update, a
	 * gift lookup, a state change by giftOver, a money transfer when giftOver is "1", and a points
	 * clear when giftOver is "3" and giftChange is "0". A failure on one record is logged and the
	 * loop moves on. At the end, records still marked 7 get their points clear retried.
	 */
	@Override
	public void autoGiftUserDataState() {
		try{
            this.updateGiftUserState();
        }catch(Exception e){
            this.logger.error(".updateGiftUserState", e);
        }
		// A null or empty result ends the run before the retry pass.
		List<GtGiftUser> gtGiftUserList = queryVaildGiftUser();
		if(ListUtil.isEmpty(gtGiftUserList)){
			return;
		}
		GtGift gtGift = null;
		for(GtGiftUser gtGiftUser:gtGiftUserList){
			try{
                // The validity update runs even when the gift lookup below finds nothing.
                this.updateGiftUserValid(getQueryParamMap("giftUserCode,tenantCode", new Object[]{gtGiftUser.getGiftUserCode(),gtGiftUser.getTenantCode()}));
                gtGift = gtGiftService.getGiftByCode(gtGiftUser.getTenantCode(),gtGiftUser.getGiftCode());
                // Without a gift or a giftOver value, none of the three gift-driven steps can
                // choose a branch, so the record is skipped.
                if(null == gtGift || StringUtils.isBlank(gtGift.getGiftOver())){
                    continue;
                }
                this.updateGiftUserValidDataState(gtGiftUser, gtGift);
                this.sendTransfer(gtGiftUser,gtGift);
                this.updateUpmBack(gtGiftUser,gtGift);
            }catch(Exception e){
                this.logger.error(".updateGiftUserValid", e);
            }
		}
		// This call is not wrapped in a try, so the ApiException it can raise propagates out of
		// autoGiftUserDataState.
		updateGiftUserupmBack();
	}
	
	/**
	 * Finds every record in state 7 with validState 1, oldest first, and retries its points clear
	 * through updateUpmBack. Paging takes 100 rows at a time and stops after an empty or short
	 * page. For example, 250 rows are read at startRow 0, 100 and 200, and the third page of 50
	 * ends the loop; exactly 200 rows need a third, empty read. Any error is rethrown as an
	 * ApiException.
	 */
	private void updateGiftUserupmBack(){
	      try {
			Map<String, Object> map = new HashMap<>();
			map.put("dataState", 7);
			map.put("validState", 1);
			map.put("orderStr", "GMT_CREATE asc");
			QueryResult<GtGiftUser> result = null;
			int startRow = 0;
			int page = 100;
			boolean flag = true;
			GtGift gtGift = null;
			List<GtGiftUser> backList = new ArrayList<>();
			// All pages are read before any update, so the updates made below cannot change which
			// rows later pages return.
			do {
				map.put("startRow", startRow);
				map.put("rows", page);
				result = queryGiftUserPage(map);

				if (null == result || null == result.getPageTools() || null == result.getRows()
						|| result.getRows().isEmpty()) {
					flag = false;
				} else {
					// A page shorter than 100 rows must be the last one, so there is no further
					// query.
					if (result.getRows().size() != page) {
						flag = false;
					}

					backList.addAll(result.getRows());
					startRow += page;
				}
			} while (flag);
			// The gift is looked up again for each record, because updateUpmBack acts only when
			// giftOver is "3" and giftChange is "0".
			for (GtGiftUser gtGiftUser : backList) {
				gtGift = gtGiftService.getGiftByCode(gtGiftUser.getTenantCode(), gtGiftUser.getGiftCode());
				updateUpmBack(gtGiftUser,gtGift);
			}
	 
		} catch (Exception e) {
			// The ".loadSendDb.e" code wraps every failure in this method, including those from
			// the points service.
			throw new ApiException(SYS_CODE + ".loadSendDb.e", e);
		}
	}
	
	/**
	 * Acts only when giftOver is "3" and giftChange is "0". The record's current state goes to the
	 * mapper as oldDataState; a points clear that answers "success" sets state 3, and any other
	 * answer or a blank answer sets 7, which updateGiftUserupmBack selects for a retry. Mapper
	 * errors are not caught here.
	 */
	private void updateUpmBack(GtGiftUser gtGiftUser,GtGift gtGift){
		if(null == gtGiftUser || null == gtGift || !"3".equals(gtGift.getGiftOver())||!"0".equals(gtGift.getGiftChange())){
			return;
		}
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("giftUserCode", gtGiftUser.getGiftUserCode());
        map.put("tenantCode", gtGiftUser.getTenantCode());
        map.put("oldDataState", gtGiftUser.getDataState());
        // The answer is compared as text; only the exact string "success" counts.
        String s = sendUpointsClear(gtGiftUser);
        if(StringUtils.isBlank(s)||!s.equals("success")){
            map.put("dataState", 7);
		}else{
            map.put("dataState", 3);
		}
		// Exceptions from this mapper call reach the caller: autoGiftUserDataState logs them per
		// record, and updateGiftUserupmBack wraps them.
		this.gtGiftUserMapper.updateGiftUserValidDataStat(map);

	}
	
	/**
	 * Returns unused points to the member. The amount is giftCnum × giftUserNum − giftUserCamt,
	 * with a null giftUserCamt taken as zero; for example, giftCnum 10, giftUserNum 3 and
	 * giftUserCamt 12 give 18. giftCnum and giftUserNum must be non-null here. The record's code
	 * goes along as the operation code.
	 */
	private String sendUpointsClear(GtGiftUser gtGiftUser) {
		BigDecimal userAmt=BigDecimal.ZERO;
		if(null!=gtGiftUser.getGiftUserCamt()) {
			userAmt=gtGiftUser.getGiftUserCamt();
		}
		BigDecimal userNum=gtGiftUser.getGiftUserNum();
		// BigDecimal keeps this exact; the result can be negative if more was used than was
		// granted.
		BigDecimal amt = gtGiftUser.getGiftCnum().multiply(userNum).subtract(userAmt);
		UpmUpointsClearDomain upmUpointsClearDomain=new UpmUpointsClearDomain();
		upmUpointsClearDomain.setUpointsClearNum(amt);
		upmUpointsClearDomain.setPointsRuleApi("giftUserUpmBack");
		upmUpointsClearDomain.setUpointsClearDirection("10");
		upmUpointsClearDomain.setUpointsType("1");
		upmUpointsClearDomain.setMemberCode(gtGiftUser.getMemberBcode());
		upmUpointsClearDomain.setMemberName(gtGiftUser.getMemberBname());
		upmUpointsClearDomain.setTenantCode(gtGiftUser.getTenantCode());
		upmUpointsClearDomain.setUpointsClearOpcode(gtGiftUser.getGiftUserCode());
		// This replaces the "1" set a few lines above, so the domain is serialized with
		// upointsType "0".
		upmUpointsClearDomain.setUpointsType("0");
		Map<String,Object> pmap=new HashMap<String,Object>();
		pmap.put("upmUpointsClearDomain", JsonUtil.buildNormalBinder().toJson(upmUpointsClearDomain));
		// The raw service reply is returned unchanged; updateUpmBack checks it for "success".
		return internalInvoke("upm.upointsClearBase.sendUpointsClear", pmap);


	}

	/**
	 * Transfers funds only when giftOver is "1". The first character of a member code picks the
	 * account type: "2" gives 201, anything else 101. A gift with a zero giftOnum returns before
	 * any transfer. The transfer money is giftUserNum × giftOnum, for example 3 × 50 = 150, while
	 * the detail line carries the same total.
	 */
	private void sendTransfer(GtGiftUser gtGiftUser,GtGift gtGift){
		if(null == gtGiftUser || null == gtGift || !"1".equals(gtGift.getGiftOver())){
			return;
		}
		String saveTransfera = "ta.taTransfera.saveTransfera";
    	String queryOuterFaccount = "vd.faccount.queryOuterFaccount";
    	TaTransferaDomain taTransferaDomain = new TaTransferaDomain();
    	List<TaTransferaListDomain> taTransferaListDomainList = new ArrayList<>();
    	TaTransferaListDomain taTransferaListDomain = new TaTransferaListDomain();
    	// The first character of memberCode chooses the payer's account type, so memberCode must
    	// be at least one character long.
    	String type = gtGiftUser.getMemberCode().substring(0, 1);
    	String faccountType = "101";
    	if("2".equals(type)){
    		faccountType = "201";
    	}
    	Map<String,Object> paramMap1 = new HashMap<String,Object>();
    	paramMap1.put("merchantCode", gtGiftUser.getMemberCode());
    	paramMap1.put("faccountType", faccountType);
    	paramMap1.put("tenantCode", gtGiftUser.getTenantCode());
    	// The payer account comes from memberCode, and the first account in the reply is used. A
    	// blank or empty reply ends the method before any transfer.
    	String result = internalInvoke(queryOuterFaccount, paramMap1);
    	String outerNo = "";
    	boolean payerFound = false;
    	if(!StringUtils.isBlank(result)){
    		List<VdFaccountInfo> vdFaccountInfoList = (List<VdFaccountInfo>) JsonUtil.buildNonDefaultBinder().getJsonToList(result, VdFaccountInfo.class);
    		if(null != vdFaccountInfoList && vdFaccountInfoList.size() > 0){
	    		outerNo = vdFaccountInfoList.get(0).getFaccountOuterNo();
		    	// A null giftOnum is set to zero on the shared gift object, which then ends the
		    	// method through the zero check.
		    	if(null==gtGift.getGiftOnum()){
					gtGift.setGiftOnum(new BigDecimal("0"));
				}
				if (BigDecimal.ZERO.compareTo(gtGift.getGiftOnum())==0){
	    			return;
				}
	    		if(null == gtGiftUser.getGiftUserNum()){
	    			gtGiftUser.setGiftUserNum(new BigDecimal("1"));
				}
				taTransferaDomain.setTransferaCategory(gtGiftUser.getMemberCode().substring(0, 1));
	    		taTransferaDomain.setTenantCode(gtGiftUser.getTenantCode());
	    		taTransferaDomain.setTransferaOpcode(gtGiftUser.getGiftUserCode());
	    		taTransferaDomain.setTransferaType("07");
	    		taTransferaDomain.setTransferaMode("1");
	    		taTransferaDomain.setFaccountId(outerNo);
	    		taTransferaDomain.setTransferaMoney(gtGiftUser.getGiftUserNum().multiply(gtGift.getGiftOnum()));
	    		taTransferaDomain.setUserinfoCode(gtGiftUser.getMemberCode());
	    		taTransferaDomain.setUserinfoName(gtGiftUser.getMemberName());
	    		taTransferaDomain.setFchannelPmodeCode("web");
	    		taTransferaDomain.setFundType("01");
	    		payerFound = true;
    		}
    	}
    	// Without a payer account nothing is built or sent, and the receiver is never looked up.
    	if(!payerFound){
    		return;
    	}
    	// The receiver's type now comes from memberBcode, and the same letter is stored as the
    	// detail line's category.
    	type = gtGiftUser.getMemberBcode().substring(0, 1);
    	faccountType = "101";
    	if("2".equals(type)){
    		faccountType = "201";
    	}
    	Map<String,Object> paramMap = new HashMap<String,Object>();
    	paramMap.put("merchantCode", gtGiftUser.getMemberBcode());
    	paramMap.put("faccountType", faccountType);
    	paramMap.put("tenantCode", gtGiftUser.getTenantCode());
    	result = internalInvoke(queryOuterFaccount, paramMap);
    	outerNo = "";
    	// A blank reply leaves the block skipped and nothing sent; an empty list returns at once.
    	if(!StringUtils.isBlank(result)){
    		List<VdFaccountInfo> vdFaccountInfoList = (List<VdFaccountInfo>) JsonUtil.buildNonDefaultBinder().getJsonToList(result, VdFaccountInfo.class);
    		if(null == vdFaccountInfoList || vdFaccountInfoList.size() <= 0){
    			return;
    		}
    		outerNo = vdFaccountInfoList.get(0).getFaccountOuterNo();
    		// The detail line keeps memberCode as its user while memberBcode and the receiver's
    		// account number go into the Ucode, Uname and Uno fields.
    		taTransferaListDomain.setUserinfoCode(gtGiftUser.getMemberCode());
    		taTransferaListDomain.setTransferaListCategory(type);
    		taTransferaListDomain.setUserinfoName(gtGiftUser.getMemberName());
    		taTransferaListDomain.setTransferaListUcode(gtGiftUser.getMemberBcode());
    		taTransferaListDomain.setTransferaListUname(gtGiftUser.getMemberBname());
    		taTransferaListDomain.setTransferaListUno(outerNo);
    		taTransferaListDomain.setTransferaListFtype("01");
    		taTransferaListDomain.setTransferaListMoney(gtGiftUser.getGiftUserNum().multiply(gtGift.getGiftOnum()));
    		taTransferaListDomainList.add(taTransferaListDomain);
    		taTransferaDomain.setTaTransferaListDomainList(taTransferaListDomainList);
    		Map<String,Object> paramMap2 = new HashMap<String,Object>();
    		paramMap2.put("taTransferaDomain", JsonUtil.buildNormalBinder().toJson(taTransferaDomain));
    		// The transfer service's reply is not checked.
    		internalInvoke(saveTransfera, paramMap2);
    	}
		
	}
	

	/**
	 * Direction "0" adds the received count and amount to the stored totals.
	 */
	@Override
	public String updateGiftUserCallBack(List<ReceiveGiftUserDomain> receiveGiftUserDomainList) throws ApiException {
		return updateGiftUser(receiveGiftUserDomainList,"0");
	}
	
	/**
	 * Uses the locking variant, which replaces the stored totals with the received values instead
	 * of adding to them.
	 */
	@Override
	public String updateGiftUserCallBackLock(List<ReceiveGiftUserDomain> receiveGiftUserDomainList) throws ApiException {
		return updateGiftUserLock(receiveGiftUserDomainList,"0");
	}
	
	/**
	 * Direction "-1" subtracts the received count and amount, using the same logic as the
	 * callback.
	 */
	@Override
	public String updateGiftUserBackOff(List<ReceiveGiftUserDomain> receiveGiftUserDomainList) throws ApiException {
		return updateGiftUser(receiveGiftUserDomainList,"-1");
	}

	/**
	 * Takes a snapshot before any change so sendOrderDomain can compare the old and new counts. If
	 * the copy fails, the same instance is returned, and old and new then show the same values.
	 */
	private GtGiftUser copyGiftUser(GtGiftUser gtGiftUser) {
		GtGiftUser copy = new GtGiftUser();
		try {
			BeanUtils.copyAllPropertys(copy, gtGiftUser);
		} catch (Exception e) {
			logger.error(SYS_CODE+".copyGiftUser", e);
			return gtGiftUser;
		}
		return copy;
	}
	
	
	
	/**
	 * For each item: load the record, snapshot it, adjust the first rel row that matches sku,
	 * tenant, code and memberBcode, adjust the record's count and amount by direction, work out
	 * dataState, queue a message and write the whole row. Any negative total returns "error" at
	 * once; items handled earlier stay written. Items whose record is missing are skipped.
	 */
	private String updateGiftUser(List<ReceiveGiftUserDomain> receiveGiftUserDomainList,String direction) {
		logger.info("gt.GIFT.GtGiftUserServiceImpl.updateGiftUserCallBack", JsonUtil.buildNormalBinder().toJson(receiveGiftUserDomainList));
		if(null==receiveGiftUserDomainList||receiveGiftUserDomainList.size()==0) {
			return "error";
		}
		for(ReceiveGiftUserDomain receiveGiftUserDomain:receiveGiftUserDomainList) {
			String giftUserCode=receiveGiftUserDomain.getGiftUserCode();
			String tenantCode=receiveGiftUserDomain.getTenantCode();
			// A missing record is skipped silently, not reported.
			GtGiftUser gtGiftUser = getGiftUserByCode(tenantCode, giftUserCode);
			if(null==gtGiftUser) {
				continue;
			}
			// oldgtGiftUser is a copy of gtGiftUser, so it keeps the values read before the
			// changes made below.
			GtGiftUser oldgtGiftUser=copyGiftUser(gtGiftUser);
			Map<String, Object> map = new HashMap<String,Object>();
			map.put("skuCode", receiveGiftUserDomain.getSkuCode());
			map.put("tenantCode", tenantCode);
			map.put("giftUserCode", receiveGiftUserDomain.getGiftUserCode());
			map.put("memberBcode", receiveGiftUserDomain.getMemeberBcode());
			// Only the first matching rel row is adjusted; any further matches are left as they
			// are.
			QueryResult<GtGiftUserrel> gtGiftUserrelQueryResult=gtGiftUserrelService.queryGiftUserrelPage(map);
			List<GtGiftUserrel> gtGiftUserrelList = gtGiftUserrelQueryResult.getList();
			if(null !=gtGiftUserrelList&&gtGiftUserrelList.size()>0) {
				GtGiftUserrel gtGiftUserrel=gtGiftUserrelList.get(0);
				GtGiftUserrelDomain gtGiftUserrelDomain=new GtGiftUserrelDomain();
				try {
					BeanUtils.copyAllPropertys(gtGiftUserrelDomain, gtGiftUserrel);
				} catch (Exception e) {
					logger.error("gt.GIFT.GtGiftUserServiceImpl.updateGiftUserCallBack.e", e);
				}
				if(null==gtGiftUserrelDomain.getGiftUserrelNum()) {
					gtGiftUserrelDomain.setGiftUserrelNum(BigDecimal.ZERO);
				}
				if(null==gtGiftUserrelDomain.getGiftUserrelAmt()) {
					gtGiftUserrelDomain.setGiftUserrelAmt(BigDecimal.ZERO);
				}
				gtGiftUserrelDomain.setGiftUserCode(receiveGiftUserDomain.getGiftUserCode());
				if(null==gtGiftUserrelDomain.getGiftUserrelNum()) {
					gtGiftUserrelDomain.setGiftUserrelNum(BigDecimal.ZERO);
				}
				if(null==gtGiftUserrelDomain.getGiftUserrelAmt()) {
					gtGiftUserrelDomain.setGiftUserrelAmt(BigDecimal.ZERO);
				}
				// Any direction other than "0" or "-1" leaves the rel totals unchanged.
				if(direction.equals("0")) {
					gtGiftUserrelDomain.setGiftUserrelNum(gtGiftUserrelDomain.getGiftUserrelNum().add(receiveGiftUserDomain.getGiftUserCnum()));
					gtGiftUserrelDomain.setGiftUserrelAmt(gtGiftUserrelDomain.getGiftUserrelAmt().add(receiveGiftUserDomain.getGiftUserCamt()));
				}else if(direction.equals("-1")){
					gtGiftUserrelDomain.setGiftUserrelNum(gtGiftUserrelDomain.getGiftUserrelNum().subtract(receiveGiftUserDomain.getGiftUserCnum()));
					gtGiftUserrelDomain.setGiftUserrelAmt(gtGiftUserrelDomain.getGiftUserrelAmt().subtract(receiveGiftUserDomain.getGiftUserCamt()));
				}
				// The rel row is checked before it is saved, so a negative rel total stops the run
				// without writing that rel row.
				if(gtGiftUserrelDomain.getGiftUserrelNum().compareTo(BigDecimal.ZERO)<0||gtGiftUserrelDomain.getGiftUserrelAmt().compareTo(BigDecimal.ZERO)<0) {
					return "error";
				}
				// The rel row is saved through the rel service before the record's own totals are
				// checked below.
				gtGiftUserrelService.updateGiftUserrel(gtGiftUserrelDomain);
			}
			if(null==gtGiftUser.getGiftUserCamt()) {
				gtGiftUser.setGiftUserCamt(BigDecimal.ZERO);
			}
			if(null==gtGiftUser.getGiftUserCnum()) {
				gtGiftUser.setGiftUserCnum(BigDecimal.ZERO);
			}
			if(direction.equals("0")) {
				gtGiftUser.setGiftUserCamt(gtGiftUser.getGiftUserCamt().add(receiveGiftUserDomain.getGiftUserCamt()));
				gtGiftUser.setGiftUserCnum(gtGiftUser.getGiftUserCnum().add(receiveGiftUserDomain.getGiftUserCnum()));
			}else if(direction.equals("-1")){
				gtGiftUser.setGiftUserCamt(gtGiftUser.getGiftUserCamt().subtract(receiveGiftUserDomain.getGiftUserCamt()));
				gtGiftUser.setGiftUserCnum(gtGiftUser.getGiftUserCnum().subtract(receiveGiftUserDomain.getGiftUserCnum()));
			}
			// By this point the rel row for this item has already been written.
			if(gtGiftUser.getGiftUserCamt().compareTo(BigDecimal.ZERO) < 0||gtGiftUser.getGiftUserCnum().compareTo(BigDecimal.ZERO) < 0) {
				return "error";
			}
			// For giftCtype "1", the state compares the used count with giftCnum × giftUserNum:
			// zero gives 0, at least the total gives 1, anything between gives 2. Example:
			// giftCnum 5 and giftUserNum 2 give 10; a count of 4 gives 2, and 10 or 12 gives 1.
			if("1".equals(gtGiftUser.getGiftCtype())) {
				BigDecimal userrelNum = gtGiftUser.getGiftUserNum();
				if(null==userrelNum) {
					userrelNum = BigDecimal.ZERO;
				}
				BigDecimal giftCnum = gtGiftUser.getGiftCnum();
				if(null==giftCnum) {
					giftCnum = BigDecimal.ZERO;
				}
				BigDecimal allNum=giftCnum.multiply(userrelNum);
				if(null==allNum) {
					allNum=BigDecimal.ZERO;
				}
				if(gtGiftUser.getGiftUserCnum().compareTo(BigDecimal.ZERO)==0) {
					gtGiftUser.setDataState(0);
				}else if(gtGiftUser.getGiftUserCnum().compareTo(allNum)>=0) {
					gtGiftUser.setDataState(1);
				}else {
					gtGiftUser.setDataState(2);
				}
				// When the tenant's flag in the DisUtil map is "yes" and giftChange is "0", the
				// state is worked out again against the used amount instead of the count, and that
				// result wins.
				String giftChangeCheck= DisUtil.getMap("DdFalgSetting-key", gtGiftUser.getTenantCode()+"-cyy-giftChangeCheck");
				if("yes".equals(giftChangeCheck)&&"0".equals(gtGiftUser.getGiftChange())) {
					 userrelNum = gtGiftUser.getGiftUserNum();
					if(null==userrelNum) {
						userrelNum = BigDecimal.ZERO;
					}
					 giftCnum = gtGiftUser.getGiftCnum();
					if(null==giftCnum) {
						giftCnum = BigDecimal.ZERO;
					}
					 allNum=giftCnum.multiply(userrelNum);
					if(null==allNum) {
						allNum=BigDecimal.ZERO;
					}
					if(gtGiftUser.getGiftUserCamt().compareTo(BigDecimal.ZERO)==0) {
						gtGiftUser.setDataState(0);
					}else if(gtGiftUser.getGiftUserCamt().compareTo(allNum)>=0) {
						gtGiftUser.setDataState(1);
					}else {
						gtGiftUser.setDataState(2);
					}
				}
			}else {
				// Other gift types become 1 when receiving. When backing off, giftChange "0"
				// compares the amount and any other giftChange compares the count, against the
				// same total and with the same 0, 1 and 2 rule.
				gtGiftUser.setDataState(1);
				if(direction.equals("-1")) {
					BigDecimal userrelNum = gtGiftUser.getGiftUserNum();
					if(null==userrelNum) {
						userrelNum = BigDecimal.ZERO;
					}
					BigDecimal giftCnum = gtGiftUser.getGiftCnum();
					if(null==giftCnum) {
						giftCnum = BigDecimal.ZERO;
					}
					BigDecimal allNum=giftCnum.multiply(userrelNum);
					if(null==allNum) {
						allNum=BigDecimal.ZERO;
					}
					if("0".equals(gtGiftUser.getGiftChange())) {
						if(gtGiftUser.getGiftUserCamt().compareTo(BigDecimal.ZERO)==0) {
							gtGiftUser.setDataState(0);
						}else if(gtGiftUser.getGiftUserCamt().compareTo(allNum)>=0) {
							gtGiftUser.setDataState(1);
						}else {
							gtGiftUser.setDataState(2);
						}
					}else {
						if(gtGiftUser.getGiftUserCnum().compareTo(BigDecimal.ZERO)==0) {
							gtGiftUser.setDataState(0);
						}else if(gtGiftUser.getGiftUserCnum().compareTo(allNum)>=0) {
							gtGiftUser.setDataState(1);
						}else {
							gtGiftUser.setDataState(2);
						}
					}
				}
			}
			// validState 1 overrides everything above and forces state 3.
			if(null!=gtGiftUser.getValidState()&&1==gtGiftUser.getValidState()) {
				gtGiftUser.setDataState(3);
			}
			// The message is queued before the write and runs on the pool with these objects, so
			// it may be sent before or after the row is saved.
			sendNMS(gtGiftUser,oldgtGiftUser);
			// A full update by primary key writes every field of the changed model, including the
			// recomputed state.
			gtGiftUserMapper.updateByPrimaryKey(gtGiftUser);
		}
		return "success";
	}

	/**
	 * Locking variant of the callback. It refuses a receive when both contract bill codes are
	 * equal and the record is already in state 1. It replaces the totals with the received values,
	 * writes them with updateByPrimaryKeyLock, reads the row back, then works out the state from
	 * the stored values and writes again. contractBillcode, the received totals and the stored
	 * dataState must be non-null.
	 */
	private String updateGiftUserLock(List<ReceiveGiftUserDomain> receiveGiftUserDomainList,String direction) {
		logger.info("gt.GIFT.GtGiftUserServiceImpl.updateGiftUserCallBack.param", JsonUtil.buildNormalBinder().toJson(receiveGiftUserDomainList));
		if(null==receiveGiftUserDomainList||receiveGiftUserDomainList.size()==0) {
			return "error";
		}
		// size and i mark the last position in the list, which decides the state of gift types
		// other than "1".
		int size = receiveGiftUserDomainList.size();
		int i=0;
		for(ReceiveGiftUserDomain receiveGiftUserDomain:receiveGiftUserDomainList) {
			i++;
			String giftUserCode=receiveGiftUserDomain.getGiftUserCode();
			String tenantCode=receiveGiftUserDomain.getTenantCode();
			GtGiftUser gtGiftUser = getGiftUserByCode(tenantCode, giftUserCode);
			if(null==gtGiftUser) {
				continue;
			}
			// Returning "error" here stops the whole list; items handled earlier are already
			// written.
			if(receiveGiftUserDomain.getContractBillcode().equals(receiveGiftUserDomain.getContractBbillcode())&&"0".equals(direction)&&gtGiftUser.getDataState().intValue()==1) {
				logger.error("gt.GIFT.GtGiftUserServiceImpl.updateGiftUserCallBack.oc", JsonUtil.buildNormalBinder().toJson(gtGiftUser));
				return "error";
			}
			// The snapshot is taken before the totals are replaced, so the message can see what
			// the count was before.
			GtGiftUser oldgtGiftUser=copyGiftUser(gtGiftUser);
			Map<String, Object> map = new HashMap<String,Object>();
			map.put("skuCode", receiveGiftUserDomain.getSkuCode());
			map.put("tenantCode", tenantCode);
			map.put("giftUserCode", receiveGiftUserDomain.getGiftUserCode());
			map.put("memberBcode", receiveGiftUserDomain.getMemeberBcode());
			QueryResult<GtGiftUserrel> gtGiftUserrelQueryResult=gtGiftUserrelService.queryGiftUserrelPage(map);
			List<GtGiftUserrel> gtGiftUserrelList = gtGiftUserrelQueryResult.getList();
			if(null !=gtGiftUserrelList&&gtGiftUserrelList.size()>0) {
				GtGiftUserrel gtGiftUserrel=gtGiftUserrelList.get(0);
				GtGiftUserrelDomain gtGiftUserrelDomain=new GtGiftUserrelDomain();
				try {
					BeanUtils.copyAllPropertys(gtGiftUserrelDomain, gtGiftUserrel);
				} catch (Exception e) {
					logger.error("gt.GIFT.GtGiftUserServiceImpl.updateGiftUserCallBack.e", e);
				}
				if(null==gtGiftUserrelDomain.getGiftUserrelNum()) {
					gtGiftUserrelDomain.setGiftUserrelNum(BigDecimal.ZERO);
				}
				if(null==gtGiftUserrelDomain.getGiftUserrelAmt()) {
					gtGiftUserrelDomain.setGiftUserrelAmt(BigDecimal.ZERO);
				}
				gtGiftUserrelDomain.setGiftUserCode(receiveGiftUserDomain.getGiftUserCode());
				if(null==gtGiftUserrelDomain.getGiftUserrelNum()) {
					gtGiftUserrelDomain.setGiftUserrelNum(BigDecimal.ZERO);
				}
				if(null==gtGiftUserrelDomain.getGiftUserrelAmt()) {
					gtGiftUserrelDomain.setGiftUserrelAmt(BigDecimal.ZERO);
				}
				if(direction.equals("0")) {
					gtGiftUserrelDomain.setGiftUserrelNum(gtGiftUserrelDomain.getGiftUserrelNum().add(receiveGiftUserDomain.getGiftUserCnum()));
					gtGiftUserrelDomain.setGiftUserrelAmt(gtGiftUserrelDomain.getGiftUserrelAmt().add(receiveGiftUserDomain.getGiftUserCamt()));
				}else if(direction.equals("-1")){
					gtGiftUserrelDomain.setGiftUserrelNum(gtGiftUserrelDomain.getGiftUserrelNum().subtract(receiveGiftUserDomain.getGiftUserCnum()));
					gtGiftUserrelDomain.setGiftUserrelAmt(gtGiftUserrelDomain.getGiftUserrelAmt().subtract(receiveGiftUserDomain.getGiftUserCamt()));
				}
				if(gtGiftUserrelDomain.getGiftUserrelNum().compareTo(BigDecimal.ZERO)<0||gtGiftUserrelDomain.getGiftUserrelAmt().compareTo(BigDecimal.ZERO)<0) {
					logger.error("gt.GIFT.GtGiftUserServiceImpl.updateGiftUserCallBack.gtGiftUserrelDomain", JsonUtil.buildNormalBinder().toJson(gtGiftUserrelDomain));
					return "error";
				}
				gtGiftUserrelService.updateGiftUserrel(gtGiftUserrelDomain);
			}
			if(null==gtGiftUser.getGiftUserCamt()) {
				gtGiftUser.setGiftUserCamt(BigDecimal.ZERO);
			}
			if(null==gtGiftUser.getGiftUserCnum()) {
				gtGiftUser.setGiftUserCnum(BigDecimal.ZERO);
			}
			// Both directions assign the received values, so the caller must send the new absolute
			// totals, not a difference.
			if(direction.equals("0")) {
				gtGiftUser.setGiftUserCamt(receiveGiftUserDomain.getGiftUserCamt());
				gtGiftUser.setGiftUserCnum(receiveGiftUserDomain.getGiftUserCnum());
			}else if(direction.equals("-1")){
				gtGiftUser.setGiftUserCamt(receiveGiftUserDomain.getGiftUserCamt());
				gtGiftUser.setGiftUserCnum(receiveGiftUserDomain.getGiftUserCnum());
			}
			// Only a negative total is rejected; the received values must be non-null for this
			// comparison.
			if(gtGiftUser.getGiftUserCamt().compareTo(BigDecimal.ZERO) < 0||gtGiftUser.getGiftUserCnum().compareTo(BigDecimal.ZERO) < 0) {
				return "error";
			}
				// State 3 is written by the locked update, but the state worked out after the
				// read-back can replace it in the second write.
				if(null!=gtGiftUser.getValidState()&&1==gtGiftUser.getValidState()) {
					gtGiftUser.setDataState(3);
				}
				// The queued task keeps this model; the variable is pointed at a freshly read row
				// just below, so the message shows the state before the recompute.
				sendNMS(gtGiftUser,oldgtGiftUser);
				// This first write stores the replaced totals and any forced state 3 under the
				// mapper's locking update.
				gtGiftUserMapper.updateByPrimaryKeyLock(gtGiftUser);
				// The row is read back so the state is worked out from what was actually stored.
				gtGiftUser=getGiftUserByCode(tenantCode, giftUserCode);
				if(null==gtGiftUser) {
					continue;
				}

				// With giftCtype "1", reaching the total gives 1; below it, a record already in
				// state 1 stays 1 and any other becomes 2, so the state never drops from 1 by
				// count. Unlike the callback, a zero count does not give 0.
				if("1".equals(gtGiftUser.getGiftCtype())) {
					BigDecimal userrelNum = gtGiftUser.getGiftUserNum();
					if(null==userrelNum) {
						userrelNum = BigDecimal.ZERO;
					}
					BigDecimal giftCnum = gtGiftUser.getGiftCnum();
					if(null==giftCnum) {
						giftCnum = BigDecimal.ZERO;
					}
					BigDecimal allNum=giftCnum.multiply(userrelNum);
					if(null==allNum) {
						allNum=BigDecimal.ZERO;
					}
					// With giftCnum 5 and giftUserNum 2 the total is 10; a stored count of 6 gives
					// 2 unless the record is already 1.
					if(gtGiftUser.getGiftUserCnum().compareTo(allNum)>=0) {
						gtGiftUser.setDataState(1);
					}else if(1!=gtGiftUser.getDataState().intValue()) {
						gtGiftUser.setDataState(2);
					}else {
						gtGiftUser.setDataState(1);
					}
					// With the tenant flag "yes" and giftChange "0", the amount decides instead,
					// and this path can move a state 1 record back to 2.
					String giftChangeCheck= DisUtil.getMap("DdFalgSetting-key", gtGiftUser.getTenantCode()+"-cyy-giftChangeCheck");
					if("yes".equals(giftChangeCheck)&&"0".equals(gtGiftUser.getGiftChange())) {
						userrelNum = gtGiftUser.getGiftUserNum();
						if(null==userrelNum) {
							userrelNum = BigDecimal.ZERO;
						}
						giftCnum = gtGiftUser.getGiftCnum();
						if(null==giftCnum) {
							giftCnum = BigDecimal.ZERO;
						}
						allNum=giftCnum.multiply(userrelNum);
						if(null==allNum) {
							allNum=BigDecimal.ZERO;
						}
						if(gtGiftUser.getGiftUserCamt().compareTo(allNum)>=0) {
							gtGiftUser.setDataState(1);
						}else {
							gtGiftUser.setDataState(2);
						}
					}
				}else {
					// For other gift types only the last item in the list sets state 1. i counts
					// skipped items too, so this follows list position, not the number of records
					// processed.
					if(i==size)
						gtGiftUser.setDataState(1);
				}
				logger.error("gt.GIFT.GtGiftUserServiceImpl.updateGiftUserCallBack", size+"——"+i+"——"+gtGiftUser.getDataState());
				// The second write is a plain full update of the re-read row with its new state.
				gtGiftUserMapper.updateByPrimaryKey(gtGiftUser);
		}
		return "success";
	}
	/**
	 * A static pool of two threads shared by every instance of this class, so messages from all
	 * callers queue behind each other and run after the callback returns.
	 */
	private static final ExecutorService pool = Executors.newFixedThreadPool(2);
	/**
	 * Nothing is queued when either model is null; the task keeps references to both objects, not
	 * copies.
	 */
	private void sendNMS(GtGiftUser gtGiftUser,GtGiftUser oldGtGiftUser) {
		if(null==pool||null==gtGiftUser||null==oldGtGiftUser) {
			return;
		}
		// Because the send runs on a pool thread, its exceptions and replies never reach the
		// callback's caller.
		pool.execute(new Runnable() {
			@Override
			public void run() {
				sendOrderDomain(gtGiftUser,oldGtGiftUser);
			}
		});		
	}

	/**
	 * Sends a status message whose business type is "gt", then the state, then an optional suffix.
	 * For giftCtype "1", the suffix is "60" when the count crosses 60% of giftCnum × giftUserNum
	 * and "100" when it crosses the full total; the later check wins. Example: total 10, old count
	 * 5, new count 7 gives "60", so state 2 yields "gt260"; old 5 and new 10 yields "gt1100".
	 */
	private void sendOrderDomain(GtGiftUser gtGiftUser,GtGiftUser oldGtGiftUser) throws ApiException {
		logger.error("gt.GIFT.GtGiftUserServiceImpl.sendOrderDomain", JsonUtil.buildNormalBinder().toJson(gtGiftUser));
		logger.error("gt.GIFT.GtGiftUserServiceImpl.sendOrderDomain.oldGtGiftUser", JsonUtil.buildNormalBinder().toJson(oldGtGiftUser));
		MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
		String type="";
		// Only giftCtype "1" can add a suffix; other types send "gt" and the state alone.
		if("1".equals(gtGiftUser.getGiftCtype())) {
			BigDecimal userrelNum = gtGiftUser.getGiftUserNum();
			if(null==userrelNum) {
				userrelNum = BigDecimal.ZERO;
			}
			BigDecimal giftCnum = gtGiftUser.getGiftCnum();
			if(null==giftCnum) {
				giftCnum = BigDecimal.ZERO;
			}
			BigDecimal allNum=giftCnum.multiply(userrelNum);
			// new BigDecimal(0.6) takes the exact binary value of the double, just below 0.6, so a
			// count of exactly 60% counts as reaching the mark.
			BigDecimal multiply60 = allNum.multiply(new BigDecimal(0.6));
			// A crossing needs the new count at or above the mark and the old count strictly below
			// it, so repeated callbacks above the mark add no suffix.
			if(multiply60.compareTo(gtGiftUser.getGiftUserCnum())<1&&multiply60.compareTo(oldGtGiftUser.getGiftUserCnum())==1) {
				type="60";
			}
			if(allNum.compareTo(gtGiftUser.getGiftUserCnum())<1&&allNum.compareTo(oldGtGiftUser.getGiftUserCnum())==1) {
				type="100";
			}
		}
		// The state is read from the model at the time the task runs, not when it was queued.
		mnsMnslistDomainBean.setMnslistBustype("gt"+gtGiftUser.getDataState()+type);
		mnsMnslistDomainBean.setMnslistBusname("礼包发送消息");
		mnsMnslistDomainBean.setMemberCode(gtGiftUser.getMemberBcode());
		mnsMnslistDomainBean.setDataTenant(gtGiftUser.getTenantCode());
		mnsMnslistDomainBean.setTenantCode(gtGiftUser.getTenantCode());
		// The extension carries a fixed "sys" sender, the receiver list as a JSON string and an
		// empty parameter map as a JSON string.
		Map<String, String> map = new HashMap<>();
		map.put("imsgSuserCode", "sys");
		map.put("imsgSuserName", "sys");
		List<Map<String, String>> receiverList = new ArrayList<>();

		Map<String, String> listReceiver = new HashMap<>();
		listReceiver.put("code", gtGiftUser.getMemberBcode());
		listReceiver.put("name", gtGiftUser.getMemberBname());
		// The whole record, serialized with the non-empty binder, travels inside the receiver
		// entry so the consumer can read any field.
		listReceiver.put("gtGiftUser", JsonUtil.buildNonEmptyBinder().toJson(gtGiftUser));
		receiverList.add(listReceiver);
		map.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(receiverList));

		Map<String, String> paramMap = new HashMap<>();
		map.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
		mnsMnslistDomainBean.setMnslistExp(JsonUtil.buildNonDefaultBinder().toJson(map));
		logger.error("gt.GIFT.GtGiftUserServiceImpl.sendOrderDomain.mnsMnslistDomainBean", JsonUtil.buildNormalBinder().toJson(mnsMnslistDomainBean));
		Map<String,Object> paramsend=new HashMap<String,Object>();
		paramsend.put("mnsMnslistDomainBean", JsonUtil.buildNormalBinder().toJson(mnsMnslistDomainBean));
		// The reply is only logged; a failed send changes nothing in the stored record.
		String s = internalInvoke("mns.ser.sendMnslist", paramsend);
		logger.error("gt.GIFT.GtGiftUserServiceImpl.sendOrderDomain.s", JsonUtil.buildNormalBinder().toJson(s));
	}


}

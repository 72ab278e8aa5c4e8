/*
 * Stores and maintains account-opening control records through VdFaccountOuterCtrlMapper, and uses
 * those records to open accounts and notify a callback. Add, update, fetch, delete and paged query
 * go straight to the mapper. Mapper failures either become ApiException or are logged and turned
 * into null or 0. The intended call order is saveFaccountOuterCtrl, then saveSendOpenFaccount,
 * then saveSendCall. These three move a record's dataState from 0 to 1 to 2 by conditional updates
 * keyed on the control number and tenant code. saveSendOpenFaccount finds account definitions,
 * builds accounts with their subsets, and opens them through the inner or outer account service
 * chosen from a DIS cache map; the result is saved on the record as JSON.
 */
package com.talvibex.laser.service.virtualdepositor.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.virtualdepositor.dao.VdFaccountOuterCtrlMapper;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountDefReDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountDefSubsetReDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountOuterCtrlDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountSubsetDomain;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountOuterCtrl;
import com.talvibex.laser.service.virtualdepositor.service.VdFaccountDefService;
import com.talvibex.laser.service.virtualdepositor.service.VdFaccountInnerService;
import com.talvibex.laser.service.virtualdepositor.service.VdFaccountOuterCtrlService;
import com.talvibex.laser.service.virtualdepositor.service.VdFaccountOuterService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no state of its own beyond the four collaborators injected by setters. All four must be
 * set before any public method runs, because every path dereferences them without null checks.
 */
public class VdFaccountOuterCtrlServiceImpl extends BaseServiceImpl implements VdFaccountOuterCtrlService {
	
    /**
     * Prefix for every ApiException code and log message here, e.g.
     * "vd.VdFaccountOuterCtrlServiceImpl.saveFaccountOuterCtrlModel.ex" for a failed insert.
     */
    public static final String SYS_CODE = "vd.VdFaccountOuterCtrlServiceImpl";

    private VdFaccountOuterCtrlMapper vdFaccountOuterCtrlMapper;
    private VdFaccountDefService vdFaccountDefService;
    /**
     * Used by saveMqFaccount whenever the resolved service id is anything other than
     * "vdFaccountInnerService".
     */
    private VdFaccountOuterService vdFaccountOuterService;
	/**
	 * Used by saveMqFaccount only when the resolved service id equals "vdFaccountInnerService"
	 * exactly.
	 */
	private VdFaccountInnerService vdFaccountInnerService;

	public void setVdFaccountOuterService(VdFaccountOuterService vdFaccountOuterService) {
		this.vdFaccountOuterService = vdFaccountOuterService;
	}
	public void setVdFaccountInnerService(VdFaccountInnerService vdFaccountInnerService) {
		this.vdFaccountInnerService = vdFaccountInnerService;
	}
	public VdFaccountDefService getVdFaccountDefService() {
		return vdFaccountDefService;
	}
	public void setVdFaccountDefService(VdFaccountDefService vdFaccountDefService) {
		this.vdFaccountDefService = vdFaccountDefService;
	}
	public VdFaccountOuterCtrlMapper getVdFaccountOuterCtrlMapper() {
		return vdFaccountOuterCtrlMapper;
	}
	public void setVdFaccountOuterCtrlMapper(VdFaccountOuterCtrlMapper vdFaccountOuterCtrlMapper) {
		this.vdFaccountOuterCtrlMapper = vdFaccountOuterCtrlMapper;
	}

	//获取当前时间
    private Date getSysDate() {
        // The time comes from the database through the mapper, so gmtCreate and gmtModified follow
        // the database clock. On failure the error is logged and null is returned, which leaves
        // those timestamps null.
        try{
            return vdFaccountOuterCtrlMapper.selectSysDate();
        }catch (Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    // 检查参数
    private String checkFaccountOuterCtrl( VdFaccountOuterCtrlDomain vdFaccountOuterCtrlDomain) {
        // Returns a message instead of throwing, so each caller can raise its own ApiException
        // code carrying this text; a non-blank result means invalid.
        if (null == vdFaccountOuterCtrlDomain) {
            return "参数为空";
        }
        String msg = "";
        // At least one of batch code or channel code must be present, because saveSendOpenFaccount
        // looks up account definitions by one or the other.
        if(StringUtils.isBlank(vdFaccountOuterCtrlDomain.getFaccountDefBatchcode()) && StringUtils.isBlank(vdFaccountOuterCtrlDomain.getFchannelCode())){
        	msg=msg+"渠道编码或批号;";
        }

        return msg;
    }

    // 设置默认参数
    private void setFaccountOuterCtrlDefault(VdFaccountOuterCtrl vdFaccountOuterCtrl) {
        if (null == vdFaccountOuterCtrl) {
            return;
        }
        // New records start at dataState 0; saveSendOpenFaccount later passes 0 as oldDataState
        // when it moves the record to 1.
        if(null == vdFaccountOuterCtrl.getDataState()){
            vdFaccountOuterCtrl.setDataState(0);
        }
        if (null == vdFaccountOuterCtrl.getGmtCreate()) {
            vdFaccountOuterCtrl.setGmtCreate(this.getSysDate());
        }
        if (null == vdFaccountOuterCtrl.getFaccountOuterCtrlState()) {
        	vdFaccountOuterCtrl.setFaccountOuterCtrlState(0);
        }
        // Unlike gmtCreate, which keeps a caller-supplied value, the modification time is always
        // overwritten.
        vdFaccountOuterCtrl.setGmtModified(this.getSysDate());
        // A generated UUID number, together with tenantCode, is the key the later state updates
        // use to find this record.
        if(StringUtils.isBlank(vdFaccountOuterCtrl.getFaccountOuterCtrlNo())){
            vdFaccountOuterCtrl.setFaccountOuterCtrlNo(createUUIDString());
        }
    }

    //获取最大编码
    private int getMaxCode() {
    	int code = 0;
        try{
            // On any mapper failure this yields 0 instead of throwing.
            return vdFaccountOuterCtrlMapper.getMaxCode();
        }catch (Exception e){
            logger.error(SYS_CODE+".getMaxCode", e);
            return code;
        }
    }

    // 设置修改信息
    private void setFaccountOuterCtrlUpdataDefault(VdFaccountOuterCtrl vdFaccountOuterCtrl) {
        if (null == vdFaccountOuterCtrl) {
            return;
        }
       // Only the modification time is set here; all other fields come from the domain copied onto
       // the existing row.
       vdFaccountOuterCtrl.setGmtModified(this.getSysDate());
    }

    private void saveFaccountOuterCtrlModel(VdFaccountOuterCtrl vdFaccountOuterCtrl)
            throws ApiException {
        if (null == vdFaccountOuterCtrl) {
            return;
        }
        try{
            // An insert failure becomes ApiException; a null model is skipped without error.
            vdFaccountOuterCtrlMapper.insert(vdFaccountOuterCtrl);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saveFaccountOuterCtrlModel.ex",e);
        }
    }

    private VdFaccountOuterCtrl getFaccountOuterCtrlModelById(Integer faccountOuterCtrlId) {
        if(null == faccountOuterCtrlId){
            return null;
        }
        try{
            // Returns null both when no row exists and when the mapper fails, so callers cannot
            // tell the two apart.
            return vdFaccountOuterCtrlMapper.selectByPrimaryKey(faccountOuterCtrlId);
        }catch (Exception e){
            logger.error(SYS_CODE+".getFaccountOuterCtrlModelById", e);
            return null;
        }
    }

    public VdFaccountOuterCtrl getFaccountOuterCtrlModelByCode(Map<String, Object> map) {
        // A null or empty map returns null without querying, so no lookup runs without criteria.
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return vdFaccountOuterCtrlMapper.getByCode(map);
        }catch (Exception e){
            logger.error(SYS_CODE+".getFaccountOuterCtrlModelByCode", e);
            return null;
        }
    }

    public void delFaccountOuterCtrlModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int num=0;
        try{
            num = vdFaccountOuterCtrlMapper.delByCode(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".delFaccountOuterCtrlModelByCode.ex",e);
        }
        // Exactly one row must be deleted. Zero rows, or a map that matched several, throws the
        // ".num" code after the delete call has run.
        if(1!=num){
            throw new ApiException(SYS_CODE+".delFaccountOuterCtrlModelByCode.num");
        }
    }

    private void deleteFaccountOuterCtrlModel(Integer faccountOuterCtrlId)
            throws ApiException {
        if (null == faccountOuterCtrlId) {
            return;
        }
        int num=0;
        try{
            num = vdFaccountOuterCtrlMapper.deleteByPrimaryKey(faccountOuterCtrlId);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".deleteFaccountOuterCtrlModel.ex",e);
        }
        // Same exactly-one-row rule as the delete by code, applied to the primary key.
        if(1!=num){
            throw new ApiException(SYS_CODE+".deleteFaccountOuterCtrlModel.num");
        }
    }

    private void updateFaccountOuterCtrlModel(VdFaccountOuterCtrl vdFaccountOuterCtrl)
            throws ApiException {
        if (null == vdFaccountOuterCtrl) {
            return;
        }
        try{
            // Unlike the delete methods, the number of affected rows is not checked here.
            vdFaccountOuterCtrlMapper.updateByPrimaryKeySelective(vdFaccountOuterCtrl);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateFaccountOuterCtrlModel.ex",e);
        }

    }

    /**
     * oldDataState is passed through even when null, while a null id or new state makes the call a
     * no-op.
     */
    private void updateStateFaccountOuterCtrlModel(  Integer faccountOuterCtrlId , Integer dataState,Integer oldDataState)
            throws ApiException {
        if (null == faccountOuterCtrlId  || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("faccountOuterCtrlId", faccountOuterCtrlId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try{
            num = vdFaccountOuterCtrlMapper.updateStateByPrimaryKey(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStateFaccountOuterCtrlModel.ex",e);
        }
        // Zero affected rows becomes an ApiException, so an update that changes nothing is
        // reported as a failure rather than ignored.
        if(0 >=num){
            throw new ApiException(SYS_CODE+".updateStateFaccountOuterCtrlModel.null");
        }
    }

    /**
     * Writes the call text, dataState and faccountOuterCtrlState together for the record found by
     * control number and tenant.
     */
    private void updateStateFaccountOuterCtrlCallModel( String faccountOuterCtrlCalltxt ,String faccountOuterCtrlNo,String tenantCode , Integer dataState,Integer faccountOuterCtrlState,Integer oldDataState)
            throws ApiException {
        // A blank number or tenant, or a null dataState, returns without updating or throwing.
        if (StringUtils.isBlank(faccountOuterCtrlNo) || StringUtils.isBlank(tenantCode)  || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("faccountOuterCtrlCalltxt", faccountOuterCtrlCalltxt);
        map.put("faccountOuterCtrlNo", faccountOuterCtrlNo);
        map.put("tenantCode", tenantCode);
        map.put("dataState", dataState);
        map.put("faccountOuterCtrlState", faccountOuterCtrlState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try{
            num = vdFaccountOuterCtrlMapper.updateCallByCode(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStateFaccountOuterCtrlCallModel.ex",e);
        }
        if(0 >=num){
            // The parameter map is added to the exception to show which number and tenant found no
            // row.
            throw new ApiException(SYS_CODE+".updateStateFaccountOuterCtrlCallModel.null",map.toString());
        }
    }


    /**
     * Same conditional update without call text; saveSendCall uses it to move a record from 1 to
     * 2.
     */
    private void updateStateFaccountOuterCtrlCallStateModel( String faccountOuterCtrlNo,String tenantCode , Integer dataState,Integer oldDataState)
            throws ApiException {
        if (StringUtils.isBlank(faccountOuterCtrlNo) || StringUtils.isBlank(tenantCode)  || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("faccountOuterCtrlNo", faccountOuterCtrlNo);
        map.put("tenantCode", tenantCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try{
            num = vdFaccountOuterCtrlMapper.updateCallStateByCode(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStateFaccountOuterCtrlCallStateModel.ex",e);
        }
        if(0 >=num){
            throw new ApiException(SYS_CODE+".updateStateFaccountOuterCtrlCallStateModel.null",map.toString());
        }
    }

    /**
     * Copies the domain onto the given model, or onto a new one when none is given. A copy failure
     * is only logged, and the model is returned as far as it was filled.
     */
    private VdFaccountOuterCtrl makeFaccountOuterCtrl(VdFaccountOuterCtrlDomain vdFaccountOuterCtrlDomain, VdFaccountOuterCtrl vdFaccountOuterCtrl) {
        if (null == vdFaccountOuterCtrlDomain) {
            return null;
        }
        if(null == vdFaccountOuterCtrl){
            vdFaccountOuterCtrl = new VdFaccountOuterCtrl();
        }
        try {
            BeanUtils.copyAllPropertys(vdFaccountOuterCtrl, vdFaccountOuterCtrlDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeFaccountOuterCtrl", e);
        }
        return vdFaccountOuterCtrl;
    }

    private List<VdFaccountOuterCtrl> queryFaccountOuterCtrlModelPage(Map<String, Object> parammap) {
        try {
            // Returns null on mapper failure; queryFaccountOuterCtrlPage passes that null into its
            // result list.
            return vdFaccountOuterCtrlMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryFaccountOuterCtrlModel", e);
            return null;
        }
    }

    // 查询数量
    private int countFaccountOuterCtrl(Map<String, Object> map) {
        int count = 0;
        try {
            // A failed count is logged and reported as 0.
            count = vdFaccountOuterCtrlMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countFaccountOuterCtrl", e);
        }
        return count;
    }

    // 添加
	@Override
	public VdFaccountOuterCtrl saveFaccountOuterCtrl( VdFaccountOuterCtrlDomain vdFaccountOuterCtrlDomain)
			throws ApiException {
        // Validates first, then copies, fills defaults and inserts. The returned model carries the
        // generated number, the state 0 and the database timestamps.
        String msg = checkFaccountOuterCtrl(vdFaccountOuterCtrlDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".saveFaccountOuterCtrl.checkFaccountOuterCtrl",msg);
		}
        VdFaccountOuterCtrl vdFaccountOuterCtrl = makeFaccountOuterCtrl(vdFaccountOuterCtrlDomain,null);
        this.setFaccountOuterCtrlDefault(vdFaccountOuterCtrl);
		saveFaccountOuterCtrlModel(vdFaccountOuterCtrl);
		return vdFaccountOuterCtrl;
	}

	// 处理消息
	@Override
	public VdFaccountOuterCtrl saveSendOpenFaccount(VdFaccountOuterCtrl vdFaccountOuterCtrl) {
		if(null == vdFaccountOuterCtrl){
			return null;
		}
		List<VdFaccountDefReDomain> defList =null;
		String faccountDefBatchcode = vdFaccountOuterCtrl.getFaccountDefBatchcode();
		String merchantCode = vdFaccountOuterCtrl.getMerchantCode();
		String merchantName = vdFaccountOuterCtrl.getMerchantName();
		String fchannelCode = vdFaccountOuterCtrl.getFchannelCode();
		String fchannelClassifyCode = vdFaccountOuterCtrl.getFchannelClassifyCode();
		String tenantCode = vdFaccountOuterCtrl.getTenantCode();
		String faccountTitileCode = vdFaccountOuterCtrl.getFaccountTitileCode();
		
    	// Without a batch code, definitions are looked up by channel code, channel classify code
    	// and tenant.
    	if(StringUtils.isBlank(faccountDefBatchcode)){
    		defList = vdFaccountDefService.queryFaccountDefByFchannelCode( fchannelCode, fchannelClassifyCode, tenantCode);
    	}else{
    		// With a batch code, the lookup first uses the caller's tenant. If that finds nothing
    		// it retries with the fixed tenant code "00000000", so shared definitions can serve
    		// any tenant.
    		Map<String, Object> map = new HashMap<>();
			map.put("faccountDefBatchcode", faccountDefBatchcode);
			map.put("tenantCode", tenantCode);
			QueryResult<VdFaccountDefReDomain> qlist = vdFaccountDefService.queryFaccountDefPage(map);
			if(null== qlist || qlist.getList() ==null || qlist.getList().isEmpty()){
				map.put("tenantCode", "00000000");
				qlist = vdFaccountDefService.queryFaccountDefPage(map);
			}
			if(null != qlist){
				defList=qlist.getList();
			}
    	}
		if(null==defList || defList.isEmpty()){
			// The message names the classify code, which may still be blank at this point.
			throw new ApiException(SYS_CODE + ".saveOpenFaccount.defList", fchannelClassifyCode+" is null");
		}		
		if(StringUtils.isBlank(fchannelClassifyCode)){
			// A blank classify code is taken from the first definition, so definitions found by
			// batch code alone can still select a service id.
			fchannelClassifyCode=defList.get(0).getFchannelClassifyCode();
		}
		
		// 获取消息的serviceid
		String vdFaccountAbstractServiceId = getFaccountServiceId(fchannelClassifyCode,tenantCode);
		if(StringUtils.isBlank(vdFaccountAbstractServiceId)){
			// Retrying with the first definition's tenant covers definitions found under a
			// different tenant. With classify C1, tenant T1 and definitions from T2, the keys
			// tried in order are C1-T1, C1-00000000, C1-T2, C1-00000000.
			vdFaccountAbstractServiceId = getFaccountServiceId(fchannelClassifyCode, defList.get(0).getTenantCode());
		}
		if(StringUtils.isBlank(vdFaccountAbstractServiceId)){
			throw new ApiException(SYS_CODE + ".saveOpenFaccount.serviceid", fchannelClassifyCode+" is null");
		}
		// The accounts are opened by the chosen service before the record is updated. The JSON of
		// what that service returned becomes the call text.
		String jsonStr = saveMqFaccount(vdFaccountAbstractServiceId,tenantCode,makeFaccountList( tenantCode,merchantCode, merchantName,faccountTitileCode,defList));
		
		// 修改
		updateStateFaccountOuterCtrlCallModel( jsonStr,vdFaccountOuterCtrl.getFaccountOuterCtrlNo(),tenantCode,1,1, 0);
		// The in-memory copy gets the call text and control state, but its dataState is left as it
		// was.
		vdFaccountOuterCtrl.setFaccountOuterCtrlCalltxt(jsonStr);
		vdFaccountOuterCtrl.setFaccountOuterCtrlState(1);
		return vdFaccountOuterCtrl;
	}
	// 发送消息
	@Override
	public void saveSendCall(VdFaccountOuterCtrl vdFaccountOuterCtrl){
		// Records without a callback URL are left untouched: no state change and no call.
		if(null == vdFaccountOuterCtrl || StringUtils.isBlank(vdFaccountOuterCtrl.getFaccountOuterCtrlCallurl())){
			return;
		}
		Map<String, Object> map = new HashMap<>();
		// The callback payload carries the opening result JSON, the record's faccountOuterCtrlExno
		// and the tenant.
		map.put("faccountCall", vdFaccountOuterCtrl.getFaccountOuterCtrlCalltxt());
		map.put("faccountExno", vdFaccountOuterCtrl.getFaccountOuterCtrlExno());
		map.put("tenantCode", vdFaccountOuterCtrl.getTenantCode());
		// The record moves to dataState 2, with oldDataState 1, before the call. A zero-row update
		// throws, so the callback is not invoked.
		updateStateFaccountOuterCtrlCallStateModel( vdFaccountOuterCtrl.getFaccountOuterCtrlNo(),vdFaccountOuterCtrl.getTenantCode(),2,1);
		getInternalRouter().inInvoke(vdFaccountOuterCtrl.getFaccountOuterCtrlCallurl(), "1.0", "0", map);
		
	}
	
	/**
	 * Builds one account per definition, in definition order, for the given tenant and merchant.
	 */
	private List<VdFaccountDomain> makeFaccountList(String tenantCode , String merchantCode,String merchantName, String faccountTitileCode, List<VdFaccountDefReDomain> defList) {
		if(null == defList || defList.isEmpty()){
			return null;
		}
		List<VdFaccountDomain> vdFaccountDomainList = new ArrayList<>();
		VdFaccountDomain vdFaccountDomain = null;
		if(null == faccountTitileCode){
			// A null title code becomes "" because String.replace throws NullPointerException on a
			// null replacement.
			faccountTitileCode="";
		}
		for(VdFaccountDefReDomain vdFaccountDefReDomain:defList){
			vdFaccountDomain = new VdFaccountDomain();
			vdFaccountDomain.setFaccountName(vdFaccountDefReDomain.getFaccountDefName());
			vdFaccountDomain.setTenantCode(tenantCode);
			vdFaccountDomain.setMerchantCode(merchantCode);
			vdFaccountDomain.setMerchantName(merchantName);
			vdFaccountDomain.setCurrencyCode(vdFaccountDefReDomain.getCurrencyCode());
			vdFaccountDomain.setFaccountLevel(vdFaccountDefReDomain.getFaccountLevel());
			vdFaccountDomain.setFaccountAttribute(vdFaccountDefReDomain.getFaccountAttribute());
			vdFaccountDomain.setFundType(vdFaccountDefReDomain.getFundType());
			if(StringUtils.isNotBlank(vdFaccountDefReDomain.getFaccountTitileCode())){
				// The definition's title code acts as a template, e.g. "2201{titileCode}" with
				// title code "88" gives "220188". A blank template uses the title code itself.
				vdFaccountDomain.setFaccountTitileCode(vdFaccountDefReDomain.getFaccountTitileCode().replace("{titileCode}", faccountTitileCode));
			}else{
				vdFaccountDomain.setFaccountTitileCode(faccountTitileCode);
			}
			vdFaccountDomain.setFaccountType(vdFaccountDefReDomain.getFaccountType());
			vdFaccountDomain.setFaccountDirection(vdFaccountDefReDomain.getFaccountDirection());
			// Each definition must have subsets; one without them throws from
			// makeFaccountSubsetList and aborts the whole list.
			vdFaccountDomain.setSubsetList(makeFaccountSubsetList(vdFaccountDefReDomain,tenantCode));
			vdFaccountDomainList.add(vdFaccountDomain);
		}
		return vdFaccountDomainList;
	}
	
	/**
	 * Copies each subset's currency, title code, direction and fund type without any template
	 * substitution, and sets the caller's tenant.
	 */
	private List<VdFaccountSubsetDomain> makeFaccountSubsetList(VdFaccountDefReDomain vdFaccountDefReDomain,String tenantCode) {
		if(null == vdFaccountDefReDomain || null == vdFaccountDefReDomain.getDefSubList()|| vdFaccountDefReDomain.getDefSubList().isEmpty()){
			throw new ApiException(SYS_CODE + ".makeFaccountSubsetList.null", "null");
		}	
		List<VdFaccountSubsetDomain> vdFaccountSubsetDomainList = new ArrayList<>();
		VdFaccountSubsetDomain vdFaccountSubsetDomain = null;
		for(VdFaccountDefSubsetReDomain vdFaccountDefSubsetReDomain:vdFaccountDefReDomain.getDefSubList()){
			vdFaccountSubsetDomain = new VdFaccountSubsetDomain();
			vdFaccountSubsetDomain.setTenantCode(tenantCode);
			vdFaccountSubsetDomain.setCurrencyCode(vdFaccountDefSubsetReDomain.getCurrencyCode());
			vdFaccountSubsetDomain.setFaccountTitileCode(vdFaccountDefSubsetReDomain.getFaccountTitileCode());
			vdFaccountSubsetDomain.setFaccountDirection(vdFaccountDefSubsetReDomain.getFaccountDirection());
			vdFaccountSubsetDomain.setFundType(vdFaccountDefSubsetReDomain.getFundType());
			vdFaccountSubsetDomainList.add(vdFaccountSubsetDomain);
		}
		
		return vdFaccountSubsetDomainList;		
	}
	
	// 获取开账户serviceid
	private String getFaccountServiceId(String fchannelClassifyCode ,String tenantCode) {
		 
		// The DIS map key is "classify-tenant", e.g. "C1-T1". On a blank result the same classify
		// code is tried with "00000000".
		String serviecid = DisUtil.getMap("FaccountType_serviceid", fchannelClassifyCode+"-"+tenantCode);
		if(StringUtils.isBlank(serviecid)){ //用默认的
			serviecid = DisUtil.getMap("FaccountType_serviceid", fchannelClassifyCode+"-"+"00000000");
		}
		return serviecid;
	}
	// 发消息
	private String saveMqFaccount(String vdFaccountAbstractServiceId, String tenantCode,
			List<VdFaccountDomain> vdFaccountDomainList) {
		if(null== vdFaccountDomainList || vdFaccountDomainList.isEmpty()){
			// An empty account list throws before any service is called.
			throw new ApiException(SYS_CODE + ".saveMqFaccount.pnull", " null");
		}	
		List<VdFaccountDomain> reVdFaccountDomainList = null;
		// Only an exact match selects the inner service; any other id, including an unknown one,
		// goes to the outer service.
		if("vdFaccountInnerService".equals(vdFaccountAbstractServiceId)){
			reVdFaccountDomainList =vdFaccountInnerService.saveOpenFaccount(vdFaccountDomainList);
		}else{
			reVdFaccountDomainList =vdFaccountOuterService.saveOpenFaccount(vdFaccountDomainList);
		}
		
		// The returned list is serialised as JSON and stored by the caller as the record's call
		// text.
		return JsonUtil.buildNormalBinder().toJson(reVdFaccountDomainList);
	}

	@Override
	public void updateFaccountOuterCtrlState( Integer faccountOuterCtrlId ,  Integer dataState,Integer oldDataState)
			throws ApiException {
        // A null id or dataState makes this a no-op; otherwise a zero-row update throws.
        updateStateFaccountOuterCtrlModel(faccountOuterCtrlId, dataState, oldDataState);
	}

	@Override
	public void updateFaccountOuterCtrl( VdFaccountOuterCtrlDomain vdFaccountOuterCtrlDomain) throws ApiException {
        // A null domain yields the "参数为空" message and throws here, so the id lookup below never
        // sees a null domain.
        String msg = checkFaccountOuterCtrl(vdFaccountOuterCtrlDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".updateFaccountOuterCtrl.checkFaccountOuterCtrl",msg);
		}
		// A missing row and a mapper failure both end in the "数据为空" ApiException.
		VdFaccountOuterCtrl oldVdFaccountOuterCtrl =getFaccountOuterCtrlModelById(vdFaccountOuterCtrlDomain.getFaccountOuterCtrlId());
        if(null == oldVdFaccountOuterCtrl ){
            throw new ApiException(SYS_CODE+".updateFaccountOuterCtrl.null","数据为空");
        }
        // Fields are copied onto the loaded row, so it is this merged model that goes to the
        // selective update.
        VdFaccountOuterCtrl vdFaccountOuterCtrl = makeFaccountOuterCtrl(vdFaccountOuterCtrlDomain, oldVdFaccountOuterCtrl);
        setFaccountOuterCtrlUpdataDefault(vdFaccountOuterCtrl);
        this.updateFaccountOuterCtrlModel(vdFaccountOuterCtrl);
	}

	@Override
	public VdFaccountOuterCtrl getFaccountOuterCtrl(Integer faccountOuterCtrlId) {
        // Returns null for a null id, a missing row or a mapper failure.
        return  this.getFaccountOuterCtrlModelById(faccountOuterCtrlId);
	}

	@Override
	public void deleteFaccountOuterCtrl(Integer faccountOuterCtrlId) throws ApiException {
        // A null id is a no-op; otherwise exactly one row must be deleted.
        this.deleteFaccountOuterCtrlModel(faccountOuterCtrlId);
    }

	@Override
	public QueryResult<VdFaccountOuterCtrl> queryFaccountOuterCtrlPage(Map<String, Object> map) {
        // The list and the count run as separate queries with the same map, and only the record
        // count is set on PageTools. A failed query gives a null list, and a failed count gives 0.
        List<VdFaccountOuterCtrl>  vdFaccountOuterCtrlList= this.queryFaccountOuterCtrlModelPage(map);
        QueryResult<VdFaccountOuterCtrl> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countFaccountOuterCtrl(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(vdFaccountOuterCtrlList);
        return queryResult;
   }

}

/*
 * Manages prepaid card batches: a header row in the card table plus, through the injected list
 * service, one list entry per individual card. Saving fills defaults, inserts the header, then
 * either stamps caller-supplied list entries with header fields or generates card numbers and
 * numeric passwords before saving them in one batch call. Updates, state changes and deletes go
 * through private helpers that wrap mapper failures in ApiException and usually demand an exact
 * row count. Both the mapper and the list service must be injected through the setters before any
 * public method is called.
 */
package com.talvibex.laser.service.cd.service.impl;

import com.talvibex.laser.service.cd.dao.CdCardpMapper;
import com.talvibex.laser.service.cd.domain.CdCardpDomain;
import com.talvibex.laser.service.cd.domain.CdCardpReDomain;
import com.talvibex.laser.service.cd.domain.CdCardplistDomain;
import com.talvibex.laser.service.cd.model.CdCardp;
import com.talvibex.laser.service.cd.service.CdCardpCardService;
import com.talvibex.laser.service.cd.service.CdCardplistService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/*
 * 充值卡
 *
 */
public class CdCardpServiceImpl extends BaseServiceImpl implements CdCardpCardService {
	/**
	 * Prefix for every log key and ApiException code raised here, so a code such as
	 * ".updateCardpModel.num" can be traced back to its helper.
	 */
	private static final String SYS_CODE = "cd.CARDP.CdCardpServiceImpl";

	/**
	 * One static generator shared by all instances; SecureRandom is safe for concurrent use, so
	 * card numbers and passwords can be generated from parallel calls.
	 */
	private static final SecureRandom SECURE_RANDOM = new SecureRandom();

	/**
	 * Builds a string by picking length characters independently and uniformly from source, so a
	 * 5-character pick from the 32-character RANDOM_MIXFX has 32^5 outcomes before any later case
	 * change.
	 */
	private static String randomString(int length, String source) {
		StringBuilder sb = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			sb.append(source.charAt(SECURE_RANDOM.nextInt(source.length())));
		}
		return sb.toString();
	}

	private CdCardpMapper cdCardpMapper;
	private CdCardplistService cdCardplistService;
	public void setCdCardpMapper(CdCardpMapper cdCardpMapper) {
		this.cdCardpMapper = cdCardpMapper;
	}
	
	
	
	public void setCdCardplistService(CdCardplistService cdCardplistService) {
		this.cdCardplistService = cdCardplistService;
	}
	/**
	 * Takes the timestamp from the database, not the JVM clock, so header dates follow the
	 * database server; on failure it logs and returns null, which setCardpDefault then stores as
	 * the date.
	 */
	private Date getSysDate() {
		try {
			return this.cdCardpMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}
	
	/**
	 * 校验充值卡参数
	 * @param cdCardpDomain
	 * @return errorstr
	 */
	private String checkCardp(CdCardpDomain cdCardpDomain){
		if (null == cdCardpDomain){
			return "参数为空";
		}
		String error="";
        if(StringUtils.isBlank(cdCardpDomain.getTenantCode())){
        	error+="TenantCode为空;";
        }
		return error;
		
	}
	
	/**
	 * 设置充值卡默认属性
	 * @param cdCardp
	 */
	private void setCardpDefault(CdCardp cdCardp){
	  if(null == cdCardp){
		  return;
	  }
	  
	  if(null == cdCardp.getDataState()){
	     cdCardp.setDataState(0);
	  }
	  if(null == cdCardp.getGmtCreate()){
		  cdCardp.setGmtCreate(this.getSysDate());
       }
	  cdCardp.setGmtModified(this.getSysDate());
	  if(StringUtils.isBlank(cdCardp.getCardpCode())){
		  cdCardp.setCardpCode(createUUIDString());
	  }
	  if(StringUtils.isBlank(cdCardp.getCardpBatch())){
		  // Runs only when no batch was supplied; saveCardpBatch still reaches this call and then
		  // replaces the result with its shared batch number.
		  String cardpBatchNo = getNo("0","CdCardp","cardpBatchNo",cdCardp.getTenantCode());
		  cdCardp.setCardpBatch(cardpBatchNo);
	  }
	  
	}
	 
    /**
     * 获取充值卡表最大code，暂无使用
     * @return
     */
	@SuppressWarnings("unused")
	private int getCardpMaxCode(){
		int code = 0;
		try {
			return this.cdCardpMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getCardpMaxCode", e);
			return code;
		}
	}
	/**
	 * 设置修改属性
	 * @param cdCardp
	 */
	private void setCardpUpdataDefault(CdCardp cdCardp){
	  if(null == cdCardp){
		  return;
	  }
	  cdCardp.setGmtModified(this.getSysDate());
	}
	/**
	 * 保存充值卡
	 * @param cdCardp
	 * @throws ApiException
	 */
	private void saveCardpModel(CdCardp cdCardp)  throws ApiException{
	  if(null == cdCardp){
		  return;
	  }
	  try{
		  this.cdCardpMapper.insert(cdCardp);
	  }catch(Exception e){
		  throw new ApiException(SYS_CODE+".saveCardpModel.ex",e);
	  }
	  
	}
	/**
	 * 保存充值卡集合
	 * @param cdCardpList
	 * @throws ApiException
	 */
	private void saveCardpBatchModel(List<CdCardp> cdCardpList) throws ApiException{
	  if(null == cdCardpList || cdCardpList.isEmpty()){
		  return;
	  }
	  try{
		  this.cdCardpMapper.insertBatch(cdCardpList);
	  }catch(Exception e){
		  throw new ApiException(SYS_CODE+".saveCardpBatchModel.ex",e);
	  }
	}
	/**
     * 通过cardpId获取充值卡对象
     * @param cardpId
     * @return
     */
	private CdCardp getCardpModelById(Integer cardpId) {
		if(null == cardpId){
			return null;
		}
		  try{
		  	return this.cdCardpMapper.selectByPrimaryKey(cardpId);
		  }catch(Exception e){
			throw new ApiException(SYS_CODE + ".getCardpModelById.ex", e);
		  }
	}
	/**
     * 通过cardpCode获取充值卡对象
     * @param map
     * @return
     */
	private CdCardp getCardpModelByCode(Map<String,Object> map) {
		if(null == map||map.isEmpty()){
			return null;
		}
		  try{
		  	return this.cdCardpMapper.getByCode(map);
		  }catch(Exception e){
			this.logger.error(SYS_CODE + ".getCardpModelByCode", e);
			return null;
		  }
	}
	
	
	
	private void delCardpModelByCode(Map<String,Object> map) {
		if(null == map||map.isEmpty()){
			return ;
		}
		int num = 0;
		  try{
		  	num = this.cdCardpMapper.delByCode(map);
		  }catch(Exception e){
			throw new ApiException(SYS_CODE + ".delCardpModelByCode.ex", e);
		  }
		  // Exactly one deleted row is required; zero matches or several matched rows both raise
		  // the ".num" exception.
		  if(1 != num){
			  throw new ApiException(SYS_CODE + ".delCardpModelByCode.num");
		  }
	}
	/**
     * 删除充值卡
     * @param cardpId(必填,主键)
     * @throws ApiException
     */
	private void deleteCardpModel(Integer cardpId) throws ApiException{
		if(null == cardpId){
			return;
		}
		int num = 0;
		  try{
		  	num = this.cdCardpMapper.deleteByPrimaryKey(cardpId);
		  }catch(Exception e){
			throw new ApiException(SYS_CODE + ".deleteCardpModel.ex", e);
		  }
		  // Zero or more than one affected row both raise the ".num" exception, so a missing id is
		  // reported as an error.
		  if(1 != num){
			  throw new ApiException(SYS_CODE + ".deleteCardpModel.num");
		  }
	}
	/**
     * 修改充值卡
     * @param cdCardp
     * @throws ApiException
     */
	private void updateCardpModel(CdCardp cdCardp) throws ApiException {
		if(null == cdCardp){
			return;
		}
		int num = 0;
		  try{
		  	num = this.cdCardpMapper.updateByPrimaryKeySelective(cdCardp);
		  }catch(Exception e){
			throw new ApiException(SYS_CODE + ".updateCardpModel.ex", e);
		  }
		  // A selective update by primary key must touch exactly one row, which needs cardpId set
		  // on the merged row.
		  if(1 != num){
			  throw new ApiException(SYS_CODE + ".updateCardpModel.num");
		  }
	}
	/**
     * 充值卡状态更新
     * @param cardpId
     * @param dataState
     * @throws ApiException
     */
	private void updateStateCardpModel(Integer cardpId, Integer dataState,Integer oldDataState) throws ApiException {
		if(null == cardpId){
			return;
		}
		if(null == dataState){
			return;
		}
		Map<String,Object> map=new HashMap<String,Object>();
		map.put("cardpId", cardpId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int num = 0;
		  try{
		  	num = this.cdCardpMapper.updateStateByPrimaryKey(map);
		  }catch(Exception e){
			throw new ApiException(SYS_CODE + ".updateStateCardpModel.ex", e);
		  }
		  // Any positive count passes, and zero raises ".null", which happens when no row matches
		  // the criteria built from the map.
		  if(num <= 0){
			  throw new ApiException(SYS_CODE + ".updateStateCardpModel.null");
		  }
		
	}
	
	/**
     * 充值卡状态更新
     * @param tenantCode(租户)
     * @param cardpCode(编码)
     * @param dataState(状态)
     * @throws ApiException
     */
	private void updateStateCardpModelByCode(String tenantCode, String cardpCode, Integer dataState,Integer oldDataState,Map<String,Object> expmap) throws ApiException {
		if(StringUtils.isBlank(cardpCode)){
			return;
		}
		if(null == dataState){
			return;
		}
		Map<String,Object> map=new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("cardpCode", cardpCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// Extra entries are merged after the fixed keys, so an expmap key such as "dataState" or
		// "tenantCode" replaces the value taken from the arguments.
		if(null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
		int num = 0;
		  try{
		  	num = this.cdCardpMapper.updateStateByCode(map);
		  }catch(Exception e){
			throw new ApiException(SYS_CODE + ".updateStateCardpModelByCode.ex", e);
		  }
		  if(num <= 0){
			  throw new ApiException(SYS_CODE + ".updateStateCardpModelByCode.null");
		  }
		
	}
	/**
     * 参数转化成充值卡对象
     * @param cdCardpDomain
     * @return
     */
	private CdCardp makeCardp(CdCardpDomain cdCardpDomain, CdCardp cdCardp) {
		if (null == cdCardpDomain) {
			return null;
		}
		if (null == cdCardp) {
			cdCardp = new CdCardp();
		}
			try {
				BeanUtils.copyAllPropertys(cdCardp, cdCardpDomain);
			} catch (Exception e) {
				this.logger.error(SYS_CODE + ".makeCardp", e);
				return null;
			}
			return cdCardp;
		}
	
	/**
     * 转化成充值卡数据返回类
     * @param cdCardp
     * @return
     */
	private CdCardpReDomain makeCdCardpReDomain(CdCardp cdCardp) {
		if (null == cdCardp) {
			return null;
		}
		CdCardpReDomain cdCardpReDomain = new CdCardpReDomain();
		try {
			BeanUtils.copyAllPropertys(cdCardpReDomain, cdCardp);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeCdCardpReDomain", e);
			return null;
		}
		return cdCardpReDomain;
	}
	
	/**
     * 充值卡信息查询
     * @param parammap
     * @return
     */
	private List<CdCardp> queryCardpModelPage(Map<String, Object> parammap) {
		try {
			return this.cdCardpMapper.query(parammap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".queryCardpModel.ex", e);
		}
	}
	/**
     * 充值卡数量
     * @param map
     * @return
     */
	private int countCardp(Map<String, Object> map) {
		// If the count query fails, an ApiException is raised to the caller.
		int i = 0;
		try {
			i = this.cdCardpMapper.count(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".countCardp.ex", e);
		}
		return i;
	}
	
	/**
     * 构造返回充值卡对象
     * @param cdCardpDomain
     * @return
     */
	@SuppressWarnings("unchecked")
	private CdCardp createCdCardp(CdCardpDomain cdCardpDomain){
		String error = this.checkCardp(cdCardpDomain);
		if (StringUtils.isNotBlank(error)){
		  throw new ApiException(SYS_CODE+".saveCardp.checkCardp",error);
		}
		CdCardp cdCardp = makeCardp(cdCardpDomain, null);
		this.setCardpDefault(cdCardp);
		List<CdCardplistDomain> cdCardplistDomainList =cdCardpDomain.getCdCardplistDomainList();
		if (ListUtil.isNotEmpty(cdCardplistDomainList)) {
			cdCardp.setCardpCnum(new BigDecimal(cdCardplistDomainList.size()));
		}
		
		return cdCardp;
	}
	/**
     * 保存充值卡
     * @param cdCardpDomain
     * @return
     * @throws ApiException
     */
	@SuppressWarnings("unchecked")
	@Override
	public String saveCardp(CdCardpDomain cdCardpDomain)  throws ApiException {
		// Control runs in this order: build the header, insert it, prepare list entries,
		// batch-save them, and return the generated or supplied cardpCode.
		CdCardp cdCardp=this.createCdCardp(cdCardpDomain);
		// This throws NullPointerException when cardpCnum is null, which happens when the domain
		// supplies no count and no card list, because createCdCardp only sets the count from a
		// non-empty list. It runs before the header row is inserted.
		int cardnum= cdCardp.getCardpCnum().intValue();
		this.saveCardpModel(cdCardp);
		String cardpCode=cdCardp.getCardpCode();
		List<CdCardplistDomain> cdCardplistDomainList =cdCardpDomain.getCdCardplistDomainList();
		if (ListUtil.isNotEmpty(cdCardplistDomainList)) {
			// Each supplied entry is stamped with the header's identity fields, while start and
			// end keep the entry's own values and fall back to the domain's only when null.
			for(CdCardplistDomain cdCardplistDomain:cdCardplistDomainList){
				cdCardplistDomain.setCardpCode(cdCardp.getCardpCode());
				cdCardplistDomain.setAppmanageIcode(cdCardp.getAppmanageIcode());
				cdCardplistDomain.setCardpBatch(cdCardp.getCardpBatch());
				cdCardplistDomain.setCardpChange(cdCardp.getCardpChange());
				cdCardplistDomain.setCardpEnd(cdCardplistDomain.getCardpEnd()==null?cdCardpDomain.getCardpEnd():cdCardplistDomain.getCardpEnd());
				cdCardplistDomain.setCardpName(cdCardp.getCardpName());
				cdCardplistDomain.setCardpOptype(cdCardp.getCardpOptype());
				cdCardplistDomain.setCardpStart(cdCardplistDomain.getCardpStart()==null?cdCardpDomain.getCardpStart():cdCardplistDomain.getCardpStart());
				cdCardplistDomain.setTenantCode(cdCardp.getTenantCode());
				cdCardplistDomain.setMemberCode(cdCardp.getMemberCode());
				cdCardplistDomain.setMemberName(cdCardp.getMemberName());
				cdCardplistDomain.setGiftNo(cdCardp.getGiftNo());
				cdCardplistDomain.setCardpChange("0");
				
			}
		}else {
			// With no supplied entries, cardnum cards are generated; a cardnum of 0 or less skips
			// the loop and leaves the list empty.
			cdCardplistDomainList = new ArrayList<CdCardplistDomain>();
			//当需要系统自动生成卡时
			Set<String> set=new HashSet<String>();
			// The set discards duplicate candidates, so the loop runs until cardnum distinct
			// numbers exist, each a millisecond timestamp followed by 5 random characters.
			while (set.size()<cardnum) {
				// Upper-casing folds the lower-case letters onto their upper-case twins, so the 32
				// source characters yield 18 distinct symbols, each letter twice as likely as each
				// digit.
				String cardpNumber = new Date().getTime()+randomString(5, RANDOM_MIXFX).toUpperCase();;
				set.add(cardpNumber);
			}
			// HashSet iteration order is unspecified, so entries are not saved in generation
			// order.
			for (String cardpNumber:set) {
				CdCardplistDomain cdCardplistDomain = new CdCardplistDomain();
				// Six decimal digits give 10^6 possible values; the same value is stored as both
				// cardpPass and cardpRak.
				String cardpPass=randomString(6, "0123456789");
				cdCardplistDomain.setCardpCode(cardpCode);
				cdCardplistDomain.setCardpRak(cardpPass);
				cdCardplistDomain.setCardpPass(cardpPass);
				cdCardplistDomain.setCardpNumber(cardpNumber);
				cdCardplistDomain.setAppmanageIcode(cdCardp.getAppmanageIcode());
				cdCardplistDomain.setCardpBatch(cdCardp.getCardpBatch());
				cdCardplistDomain.setCardpChange(cdCardp.getCardpChange());
				// The entry is new, so its start and end are always null here and the domain's
				// values are taken.
				cdCardplistDomain.setCardpEnd(cdCardplistDomain.getCardpEnd()==null?cdCardpDomain.getCardpEnd():cdCardplistDomain.getCardpEnd());
				cdCardplistDomain.setCardpName(cdCardp.getCardpName());
				cdCardplistDomain.setCardpOpcode(cdCardp.getCardpOpcode());
				cdCardplistDomain.setCardpOptype(cdCardp.getCardpOptype());
				cdCardplistDomain.setCardpStart(cdCardplistDomain.getCardpStart()==null?cdCardpDomain.getCardpStart():cdCardplistDomain.getCardpStart());
				cdCardplistDomain.setTenantCode(cdCardp.getTenantCode());
				cdCardplistDomain.setMemberCode(cdCardp.getMemberCode());
				cdCardplistDomain.setMemberName(cdCardp.getMemberName());
				cdCardplistDomain.setGiftNo(cdCardp.getGiftNo());
				cdCardplistDomain.setCardpChange("0");
				cdCardplistDomain.setCardpRak(cardpPass);
				cdCardplistDomainList.add(cdCardplistDomain);
			}
			
		}
		// Skips the list service call when generation produced nothing, such as when cardnum is 0.
		if(cdCardplistDomainList.size()>0) {
			this.cdCardplistService.saveCardplistBatch(cdCardplistDomainList);
 		}
		
		return cardpCode;
	}
	
	/**
     * 批量保存充值卡
     * @param cdCardpDomainList
     * @return
     * @throws ApiException
     */
	@Override
	public String saveCardpBatch(List<CdCardpDomain> cdCardpDomainList)  throws ApiException {
		// Returns null for a null or empty list, so callers must handle a missing code.
		if(null == cdCardpDomainList || cdCardpDomainList.isEmpty()){
		  return null;
		}
		List<CdCardp> cdCardpList = new ArrayList<CdCardp>();
		String code="";
		// One batch number is drawn using the first domain's tenant and stamped on every header in
		// this call.
		String cardpBatchNo = getNo("0","CdCardp","cardpBatchNo",cdCardpDomainList.get(0).getTenantCode());
		for(CdCardpDomain cdCardpDomain : cdCardpDomainList){
			CdCardp cdCardp = this.createCdCardp(cdCardpDomain);
			cdCardp.setCardpBatch(cardpBatchNo);
			// Only the last header's code survives the loop, so for three domains the third code
			// is returned.
			code=cdCardp.getCardpCode();
			cdCardpList.add(cdCardp);
		}
		// Headers are inserted in one mapper call; list entries carried by the domains are not
		// saved here, only their count reaches cardpCnum.
		this.saveCardpBatchModel(cdCardpList);
		return code;
	}
	/**
     * 修改充值卡状态
     * @param cardpId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
	@Override
	public void updateCardpState(Integer cardpId, Integer dataState,Integer oldDataState)  throws ApiException {
		this.updateStateCardpModel(cardpId, dataState, oldDataState);
		
	}
	
	/**
     * 修改充值卡状态
     * @param tenantCode(租户)
     * @param cardpCode(编码)
     * @param dataState(状态)
     * @param oldDataState
     * @throws ApiException
     */
	@Override
	public void updateCardpStateByCode(String tenantCode, String cardpCode, Integer dataState,Integer oldDataState)
			throws ApiException {
		// Passes no extra map, so only the four fixed keys reach the mapper.
		this.updateStateCardpModelByCode(tenantCode, cardpCode, dataState, oldDataState,null);
		
	}
	
	/**
	 * Same as updateCardpStateByCode, except the caller's map adds to or overrides the fixed
	 * mapper keys.
	 */
	@Override
	public void updateCardpStateByCodeMap(String tenantCode, String cardpCode, Integer dataState,Integer oldDataState,Map<String,Object> map)
			throws ApiException {
		this.updateStateCardpModelByCode(tenantCode, cardpCode, dataState, oldDataState,map);
		
	}
	/**
     * 修改充值卡信息
     * @param cdCardpDomain
     * @throws ApiException
     */
	@SuppressWarnings("unchecked")
	@Override
	public void updateCardp(CdCardpDomain cdCardpDomain)  throws ApiException {
		String error = this.checkCardp(cdCardpDomain);
		if (StringUtils.isNotBlank(error)){
		  throw new ApiException(SYS_CODE+".updateCardp.checkCardp",error);
		}
		// cardpId must identify an existing row; a null id yields null here and so the "数据为空"
		// error.
		CdCardp oldCdCardp = this.getCardpModelById(cdCardpDomain.getCardpId());
		if(null == oldCdCardp){
		  throw new ApiException(SYS_CODE+".updateCardp.null","数据为空");
		}
		CdCardp cdCardp = this.makeCardp(cdCardpDomain, oldCdCardp);
		this.setCardpUpdataDefault(cdCardp);
		this.updateCardpModel(cdCardp);
		cdCardpDomain.getCdCardplistDomainList();
	    List<CdCardplistDomain> cdCardplistDomainList =cdCardpDomain.getCdCardplistDomainList();
	    // An empty or null list leaves existing list entries in place; a non-empty one replaces
	    // them all, deleting by tenant and code before saving.
	    if (ListUtil.isNotEmpty(cdCardplistDomainList)) {
	    	cdCardplistService.deleteCardplistByCardpCode(cdCardp.getTenantCode(), cdCardp.getCardpCode());
	    	for(CdCardplistDomain cdCardplistDomain:cdCardplistDomainList){
				cdCardplistDomain.setAppmanageIcode(cdCardp.getAppmanageIcode());
				cdCardplistDomain.setCardpCode(cdCardp.getCardpCode());
				cdCardplistDomain.setCardpBatch(cdCardp.getCardpBatch());
				cdCardplistDomain.setCardpChange(cdCardp.getCardpChange());
				// Unlike saveCardp, start and end come from the merged header unconditionally, so
				// per-entry dates in the request are replaced.
				cdCardplistDomain.setCardpEnd(cdCardp.getCardpEnd());
				cdCardplistDomain.setCardpName(cdCardp.getCardpName());
				cdCardplistDomain.setCardpOpcode(cdCardp.getCardpOpcode());
				cdCardplistDomain.setCardpOptype(cdCardp.getCardpOptype());
				cdCardplistDomain.setCardpStart(cdCardp.getCardpStart());
				cdCardplistDomain.setTenantCode(cdCardp.getTenantCode());
				cdCardplistDomain.setMemberCode(cdCardp.getMemberCode());
				cdCardplistDomain.setMemberName(cdCardp.getMemberName());
				cdCardplistDomain.setGiftNo(cdCardp.getGiftNo());
				cdCardplistDomain.setCardpChange("0");
			}
	    	cdCardplistService.saveCardplistBatch(cdCardplistDomainList);
	    }
		
	}
	/**
     * 查询充值卡详情
     * @param cardpId
     */
	@Override
	public CdCardp getCardp(Integer cardpId) {
		 // Delegates to the id lookup, so a null id returns null and a mapper failure raises
		 // ApiException.
		 return this.getCardpModelById(cardpId);
	}
	/**
     * 删除充值卡
     * @param cardpId
     * @throws ApiException
     */
	@Override
	public void deleteCardp(Integer cardpId)  throws ApiException {
		this.deleteCardpModel(cardpId);

	}
	/**
     * 充值卡信息分页查询
     * @param map
     */
	@Override
	public QueryResult<CdCardp> queryCardpPage(Map<String, Object> map) {
		// The page list and the total count are two separate queries over the same map; only the
		// record count is set on PageTools.
		List<CdCardp> cdCardpList = this.queryCardpModelPage(map);
		QueryResult<CdCardp> queryResult = new QueryResult<CdCardp>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countCardp(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(cdCardpList);
		return queryResult;
	}
	/**
     * 通过租户和充值卡编码获取充值卡
     * @param tenantCode(租户)
     * @param cardpCode(编码)
     */
	@Override
	public CdCardp getCardpByCode(String tenantCode, String cardpCode) throws ApiException {
		Map<String,Object> map=new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("cardpCode", cardpCode);
		return this.getCardpModelByCode(map);
	}
	
	
	/**
	 * Both keys are put even when null, so the map is never empty and the delete always reaches
	 * the mapper, which must affect exactly one row.
	 */
	@Override
	public void deleteCardpByCode(String tenantCode, String cardpCode) throws ApiException {
		Map<String,Object> map=new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("cardpCode", cardpCode);
		this.delCardpModelByCode(map);
	}



	/**
	 * Runs the header state update before the list state update; mapper exceptions propagate
	 * unwrapped, and a failure in the second leaves the first already executed.
	 */
	@Override
	public void updateCardpStateJob() throws ApiException {
		this.cdCardpMapper.updateCardpState();
		this.cdCardpMapper.updateCardpListState();
		
	}

	/**
	 * Same two-step order as updateCardpStateJob, using the mapper statements named for not
	 * updating the cancel state.
	 */
	@Override
	public void updateCardpStateJobNotUpdateCancelState()
			throws ApiException {
		this.logger.error("cd.CARDP.CdCardpServiceImplupdateCardpStateJobNotUpdateCancelState","cd.cdcardp.updateCardpStateJobNotUpdateCancelState");
		this.cdCardpMapper.updateCardpStateNotUpdateCancelState();
		this.cdCardpMapper.updateCardpListStateNotUpdateCancelState();
		
	}

	/**
	 * Character pool for generated card-number suffixes; its 14 lower-case letters mirror its 14
	 * upper-case letters, and it also holds 4 digits.
	 */
	public static final String RANDOM_MIXFX = "3459ACDEFHJKLPRSXYacdefhjklprsxy";



}

/*
 * Stores and manages security-code records for one tenant through a MyBatis-style mapper, and
 * pulls new records from a remote HTTP service. The public methods check input, build or update a
 * ZtSecurity model from a domain object, and then call the private wrappers around
 * ztSecurityMapper. Read failures are logged and turn into null or 0, while write failures become
 * ApiException. The pull method pages through the remote feed by row number and saves each row
 * through savesecurity. The row number it reaches is stored in each record's memo, and that value
 * is the starting point for the next pull.
 */
package com.talvibex.laser.service.ext.chint.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.chint.dao.ZtSecurityMapper;
import com.talvibex.laser.service.ext.chint.domain.zt.ZtSecurityDomain;
import com.talvibex.laser.service.ext.chint.domain.zt.ZtSecurityReDomain;
import com.talvibex.laser.service.ext.chint.model.ZtSecurity;
import com.talvibex.laser.service.ext.chint.service.ZtSecurityService;
import com.talvibex.laser.service.ext.chint.supbase.BusBaseService;
import com.talvibex.laser.service.ext.chint.util.OKHttpClientUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZtSecurityServiceImpl extends BusBaseService  implements ZtSecurityService{
	/**
	 * Prefix for every log key and ApiException code in this class, so a message can be traced
	 * back to the method that raised it.
	 */
	private static final String SYS_CODE="chint.ZtSecurityServiceImpl";

    /**
     * Assigned through the setter below and used by every data method, so it must be set before
     * any call.
     */
    private ZtSecurityMapper ztSecurityMapper;
    public void setZtSecurityMapper(ZtSecurityMapper ztSecurityMapper) {
        this.ztSecurityMapper = ztSecurityMapper;
    }
    /**
     * Takes the timestamp from the database so created and modified times follow the database
     * clock. It returns null if the query fails, and callers then store null timestamps.
     */
    private Date getSysDate(){
    	try{
    		return ztSecurityMapper.selectSysDate();
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }
    /**
   	 * 检查
   	 * @param ztSecurityDomain
   	 * @return
   	 */
   	private String checksecurity(ZtSecurityDomain ztSecurityDomain) {
   		if (null == ztSecurityDomain) {
   			return "参数为空";
   		}
   		// An empty string means the domain is valid, and callers test it with isNotBlank. Each
   		// failed check appends its own message followed by ";".
   		String msg = "";
		if(StringUtils.isBlank(ztSecurityDomain.getTenantCode())){
			msg+="TenantCode为空;";
		}
   		return msg;
   	}
   	
   	/**
   	 * 设置默认数据
   	 * @param ztSecurity
   	 */
   	private void setsecurityDefault(ZtSecurity ztSecurity) {
   		if (null == ztSecurity) {
   			return;
   		}
   		// A new record defaults to state 0 unless the caller set a state.
   		if(null == ztSecurity.getDataState()){
   		    ztSecurity.setDataState(0);
   	    }
   		Date date = getSysDate();
   		// gmtCreate is filled only when it is missing, but gmtModified is always overwritten with
   		// the same timestamp.
   		if (null==ztSecurity.getGmtCreate()) {
   			ztSecurity.setGmtCreate(date);
   		}
   		ztSecurity.setGmtModified(date);
   		if(StringUtils.isBlank(ztSecurity.getSecurityCode())){
   			// A code is generated only when none was supplied. The inherited getNo is given the
   			// tenant code, so numbering can differ per tenant.
   			ztSecurity.setSecurityCode(getNo(null, "ZtSecurity", "ztSecurity", ztSecurity.getTenantCode()));
	    }
   	}
   	
   	/**
   	 * 获取编号最大值
   	 * @return
   	 */
   	private int getsecurityMaxCode() {
   		int code = 0;
   		try{
   			// Returns the mapper's maximum code. If the query throws, the error is logged and 0 is
   			// returned.
   			return ztSecurityMapper.getMaxCode();
   		}catch(Exception e){
   			logger.error(SYS_CODE+".getsecurityMaxCode", e);
   		}
   		return code;
   	}
   	
   	/**
   	 * 设置修改时的默认参数
   	 * @param ztSecurity
   	 */
   	private void setsecurityUpdataDefault(ZtSecurity ztSecurity) {
   		if (null == ztSecurity) {
   			return;
   		}
   		ztSecurity.setGmtModified(getSysDate());
   	}
   	
   	/**
   	 * 保存实体
   	 * @param ztSecurity
   	 * @throws ApiException
   	 */
   	private void savesecurityModel(ZtSecurity ztSecurity) throws ApiException {
   		if (null == ztSecurity) {
   			return;
   		}
   		try{
   			// Insert failures are wrapped in ApiException so a save never fails silently.
   			ztSecurityMapper.insert(ztSecurity);
   		}catch(Exception e){
   			throw new ApiException(SYS_CODE+".savesecurityModel.ex", e);
   		}
   	}
   	
   	/**
   	 * 保存批量
   	 * @param ztSecurityList
   	 * @throws ApiException
   	 */
   	private void savesecurityBatchModel(List<ZtSecurity> ztSecurityList) throws ApiException {
   		// A null or empty list skips the mapper, so insertBatch is never called with no rows.
   		if (null == ztSecurityList || ztSecurityList.isEmpty()) {
   			return;
   		}
   		try{
   			ztSecurityMapper.insertBatch(ztSecurityList);
   		}catch(Exception e){
   			throw new ApiException(SYS_CODE+".savesecurityBatchModel.ex", e);
   		}
   	}
   	
   	/**
   	 * 根据ID获取实体
   	 * @param securityId
   	 */
   	private ZtSecurity getsecurityModelById(Integer securityId) {
   		if(null == securityId){
   			return null;
   		}
   		try{
   			// Any mapper exception is logged and returned as null, so callers cannot tell a
   			// missing row from a database error.
   			return ztSecurityMapper.selectByPrimaryKey(securityId);
   		}catch(Exception e){
   			logger.error(SYS_CODE+".getsecurityModelById", e);
   			return null;
   		}
   	}
   	
   	/**
   	 * 根据code获取实体
   	 * @param map
   	 */
   	private ZtSecurity getsecurityModelByCode(Map<String, Object> map) {
   	    if (null == map || map.isEmpty()) {
   	        return null;
   	    }
   	    try {
   	        // The map holds tenantCode and securityCode, which are built by getsecurityByCode.
   	        return ztSecurityMapper.getByCode(map);
   	    } catch (Exception e) {
   	        logger.error(SYS_CODE + ".getsecurityModelByCode", e);
   	        return null;
   	    }
   	}

   	/**
   	 * 根据code删除实体
   	 * @param map
   	 */
   	private void delsecurityModelByCode(Map<String, Object> map) {
   	    if (null == map || map.isEmpty()) {
   	        return;
   	    }
   	    int i = 0;
	   	try {
	   	     i = ztSecurityMapper.delByCode(map);
	   	 } catch (Exception e) {
	   	     throw new ApiException(SYS_CODE + ".delsecurityModelByCode.ex", e);
	   	}
	   	// Exactly one deleted row is required. Zero rows, meaning not found, or several rows both
	   	// raise the ".num" error.
	   	if (1 != i) {
	   	     throw new ApiException(SYS_CODE + ".delsecurityModelByCode.num");
	   	}
   	}

   	/**
   	 * 根据ID删除实体
   	 * @param securityId
   	 */
   	private void deletesecurityModel(Integer securityId) throws ApiException {
   		if(null == securityId){
   			return;
   		}
   		int i=0;
   		try{
   			i= ztSecurityMapper.deleteByPrimaryKey(securityId);
   		}catch(Exception e){
   			throw new ApiException(SYS_CODE+".deletesecurityModel.ex", e);
   		}
   		// The update counts as successful only when exactly one row was affected.
   		if(1!=i){
   			throw new ApiException(SYS_CODE+".deletesecurityModel.num");
   		}
   	}
   	
   	/**
   	 * 更新信息
   	 * @param ztSecurity
   	 * @throws ApiException
   	 */
   	private void updatesecurityModel(ZtSecurity ztSecurity) throws ApiException {
   		if (null == ztSecurity) {
   			return;
   		}
   		int i=0;
   		try{
   			i= ztSecurityMapper.updateByPrimaryKey(ztSecurity);
   		}catch(Exception e){
   			throw new ApiException(SYS_CODE+".updatesecurityModel.ex", e);
   		}
   		if(1!=i){
   			throw new ApiException(SYS_CODE+".updatesecurityModel.num");
   		}
   	}
   	
   	/**
   	 * 更新状态
   	 * @param securityId
   	 * @param dataState
   	 * @param oldDataState
   	 * @param expmap
   	 * @throws ApiException
   	 */
   	private void updateStatesecurityModel(Integer securityId,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
   	     if(null == securityId || null == dataState){
   			return;
   		}
   		// The mapper receives securityId, dataState and oldDataState. oldDataState may be null.
   		Map<String, Object> map = new HashMap<String, Object>();
   		map.put("securityId", securityId);
   		map.put("dataState", dataState);
   		map.put("oldDataState", oldDataState);
   		if(null != expmap && !expmap.isEmpty()){
   			// putAll runs after the fixed keys, so an expmap entry with the same name replaces
   			// securityId, dataState or oldDataState.
   			map.putAll(expmap);
   	    }
   	   int i=0;
   	   try{
   		   i=ztSecurityMapper.updateStateByPrimaryKey(map);
   	   }catch(Exception e){
   	   	 throw new ApiException(SYS_CODE+".updateStatesecurityModel.ex", e);
   	   }
   	   // Unlike the update and delete by key, this accepts any positive count and rejects only
   	   // zero, for example when the row's current state does not match oldDataState.
   	   if(i<=0){
   	   	throw new ApiException(SYS_CODE+".updateStatesecurityModel.null");
   	   }
   	}
   	
   	/**
   	 * 根据编码更新状态
   	 * @param tenantCode
   	 * @param securityCode
   	 * @param dataState
   	 * @param oldDataState
   	 * @param expmap
   	 * @throws ApiException
   	 */
   	private void updateStatesecurityModelByCode(String tenantCode, String securityCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
   	     if(StringUtils.isBlank(securityCode) || null == dataState ){
   			 return;
   		 }
   		 Map<String, Object> map = new HashMap<String, Object>();
   		 // tenantCode is not checked here and may be null. Only the public wrapper rejects a blank
   		 // tenant.
   		 map.put("tenantCode", tenantCode);
   		 map.put("securityCode", securityCode);
   		 map.put("dataState", dataState);
   		 map.put("oldDataState", oldDataState);
   		 if(null != expmap && !expmap.isEmpty()){
   			 map.putAll(expmap);
   	     }
   	     int i=0;
   	     try{
   	 		i=ztSecurityMapper.updateStateByCode(map);
   	 	}catch(Exception e){
   	 		throw new ApiException(SYS_CODE+".updateStatesecurityModelByCode.ex", e);
   	 	}
   	     if(i<=0){
   	 		throw new ApiException(SYS_CODE+".updateStatesecurityModelByCode.null");
   	     }
   	}
   	/**
   	 * 组合新增或修改的数据
   	 * @param ztSecurityDomain
   	 * @param ztSecurity
   	 * @return
   	 */
   	private ZtSecurity makesecurity(ZtSecurityDomain ztSecurityDomain, ZtSecurity ztSecurity) {
   		if (null == ztSecurityDomain) {
   			return null;
   		}
   		if(null == ztSecurity){
   			ztSecurity = new ZtSecurity();
   		}
   		try {
   			 // A null target means a new model is created. Otherwise the domain's properties are
   			 // written onto the loaded record, so fields the domain supplies overwrite the stored
   			 // values.
   			 BeanUtils.copyAllPropertys(ztSecurity, ztSecurityDomain);
   		} catch (Exception e) {
   			logger.error(SYS_CODE+".makesecurity", e);
   			// A failed copy returns null rather than throwing.
   			return null;
   		}
    	return ztSecurity;
   	}
   	/**
   	 * 模型转换domian
   	 * @param ztSecurity
   	 * @return
   	 */
   	private ZtSecurityReDomain makeZtSecurityReDomain(ZtSecurity ztSecurity) {
   	    if (null == ztSecurity) {
   	        return null;
   	    }
   	    ZtSecurityReDomain ztSecurityReDomain = new ZtSecurityReDomain();;
   	    try {
   	         // Builds the return domain from the model. A failed copy is logged and gives null.
   	         BeanUtils.copyAllPropertys(ztSecurityReDomain, ztSecurity );
   	    } catch (Exception e) {
   	        logger.error(SYS_CODE + ".makeZtSecurityReDomain", e);
   	        return null;
   	    }
   	    return ztSecurityReDomain;
   	}
   	/**
   	 * 查询模型
   	 * @param parammap
   	 * @return
   	 */
   	private List<ZtSecurity> querysecurityModelPage(Map<String, Object> parammap) {
   		try{
   			// The same parameter map is passed to both query and count, so paging and filter keys
   			// must suit both statements.
   			return ztSecurityMapper.query(parammap);
   		}catch(Exception e){
   			logger.error(SYS_CODE+".querysecurityModel", e);
   		}
   		return null;
   	}
   	
   	/**
   	 * 获取总数
   	 * @param map
   	 * @return
   	 */
   	private int countsecurity(Map<String, Object> map) {
   		int count = 0;
   		try{
   			count = ztSecurityMapper.count(map);
   		}catch(Exception e){
   			logger.error(SYS_CODE+".countsecurity", e);
   		}
   		return count;
   	}
   	
   	
   	/**
   	 * Order matters: validation first, then the copy into a new model, then defaults. The defaults
   	 * include the generated securityCode that save methods return.
   	 */
   	private ZtSecurity createZtSecurity(ZtSecurityDomain ztSecurityDomain) {
   		String msg = checksecurity(ztSecurityDomain);
   		if(StringUtils.isNotBlank(msg)){
   			throw new ApiException(SYS_CODE+".savesecurity.checksecurity", msg);
   		}
   		ZtSecurity ztSecurity = makesecurity(ztSecurityDomain, null);
   		setsecurityDefault(ztSecurity);
   		return ztSecurity;
   	}
   	
   	
   	
   @Override
   public String savesecurity(ZtSecurityDomain ztSecurityDomain) throws ApiException {		
   	ZtSecurity ztSecurity = createZtSecurity(ztSecurityDomain);
   	savesecurityModel(ztSecurity);
   	// Returns the code from setsecurityDefault, either the caller's code or a generated one.
   	return ztSecurity.getSecurityCode();      
   }
   
	 
	@Override
	public String savesecurityBatch(List<ZtSecurityDomain> ztSecurityDomainList) throws ApiException {
		if (null != ztSecurityDomainList && !ztSecurityDomainList.isEmpty()){
			List<ZtSecurity> ztSecurityList = new ArrayList<ZtSecurity>();
			String code = "";
			ZtSecurity ztSecurity = null;
			// Every element is validated and given defaults before anything is written. One
			// invalid element throws, and then no row in the batch is inserted.
			for(ZtSecurityDomain ztSecurityDomain:ztSecurityDomainList){
				ztSecurity = createZtSecurity(ztSecurityDomain);
				code = ztSecurity.getSecurityCode();
				ztSecurityList.add(ztSecurity);
			} 
			savesecurityBatchModel(ztSecurityList);
			// Only the code of the last element is returned.
			return code;
		}
		return null;
	}


    @Override
    public void updatesecurityState(Integer securityId, Integer dataState, Integer oldDataState,
    		Map<String, Object> map) throws ApiException {
    	if(null==securityId){
    		return ;
    	}
		updateStatesecurityModel(securityId, dataState, oldDataState, map);

    }

	@Override
	public void updatesecurityStateByCode(String tenantCode, String securityCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException {
	    // Both codes must be non-blank here, although the private helper checks only securityCode.
	    if(StringUtils.isBlank(securityCode) || StringUtils.isBlank(tenantCode)){
			return;
	    }
	    updateStatesecurityModelByCode(tenantCode, securityCode, dataState, oldDataState, map);

	}
 
	@Override
	public void updatesecurity(ZtSecurityDomain ztSecurityDomain) throws ApiException {
		String msg = checksecurity(ztSecurityDomain);
	    if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".updatesecurity.checksecurity", msg);
		}
	    // The record must already exist, looked up by the domain's securityId. A missing record or
	    // a failed lookup both give the "数据为空" error.
	    ZtSecurity oldZtSecurity = getsecurityModelById(ztSecurityDomain.getSecurityId());
	    if(null == oldZtSecurity){
	    	throw new ApiException(SYS_CODE+".updatesecurity.null", "数据为空");
	    }
		// The stored gmtCreate and other fields survive unless the domain supplies them. Only
		// gmtModified is refreshed afterwards.
		ZtSecurity ztSecurity = makesecurity(ztSecurityDomain, oldZtSecurity);
	    setsecurityUpdataDefault(ztSecurity);
		updatesecurityModel(ztSecurity);  
		
	}

	@Override
	public ZtSecurity getsecurity(Integer securityId) {
	    if(null == securityId){
	    	return null;
	    }
    	return getsecurityModelById(securityId);
	}

	@Override
    public void deletesecurity(Integer securityId) throws ApiException {
		if(null == securityId){
			return ;
	    }
		deletesecurityModel(securityId);
	}

	@Override
	public QueryResult<ZtSecurity> querysecurityPage(Map<String, Object> map) {
		// The list is null if the query fails, and the count is 0 if counting fails. Only the
		// record count is set on PageTools.
		List<ZtSecurity> ztSecurityList = querysecurityModelPage(map);
		QueryResult<ZtSecurity> queryResult = new QueryResult<ZtSecurity>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countsecurity(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(ztSecurityList);
		return queryResult;
	}
	@Override
	public ZtSecurity getsecurityByCode(String tenantCode, String securityCode) throws ApiException {
	    if(StringUtils.isBlank(securityCode) || StringUtils.isBlank(tenantCode)){
			return null;
	    }
	    // Tenant and security code together identify one record.
	    Map<String, Object> map = new HashMap<String, Object>();
	    map.put("tenantCode", tenantCode);
	    map.put("securityCode", securityCode);
	    return getsecurityModelByCode(map);
	}
	 
	@Override
    public void deletesecurityByCode(String tenantCode, String securityCode) throws ApiException {
		if(StringUtils.isBlank(securityCode) || StringUtils.isBlank(tenantCode)){
			return;
	    }
		Map<String, Object> map = new HashMap<String, Object>();
	    map.put("tenantCode", tenantCode);
		map.put("securityCode", securityCode);
		delsecurityModelByCode(map);
	}
	@Override
	public String savePullingSecurity(String tenantCode, String code, String page,
			String size) throws ApiException {

		
		// code, page and size are placed in this map but only appear in log messages. The request
		// itself uses the URL and RecNo.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("code",code);
		map.put("page",page);
		map.put("size",size);
		map.put("tenantCode", tenantCode);
		

		
		// The endpoint comes from the inherited getUrl, keyed by tenant. With no configured
		// endpoint the method returns "error" without contacting the service.
		String url =getUrl((String) map.get("tenantCode"), "security", "security") ;
		if(StringUtils.isBlank(url)){
			logger.error(SYS_CODE+".savePullingSecurity.url", "地址为空");
			return "error";
		}
		
		ZtSecurity ztSecurity = null;
		try {
			// Loads the most recent stored record. Its memo holds the row number reached by the
			// last pull, so a new pull resumes there.
			ztSecurity = ztSecurityMapper.queryDescOne(null);
		} catch (Exception e) {
			logger.error(SYS_CODE+".savePullingSecurity", e);
		}
		//无历史记录时使用默认起始行号
		if(ztSecurity == null){
			ztSecurity = new ZtSecurity();
			// With no stored record, or a failed lookup, the pull starts from this fixed default
			// row number.
			ztSecurity.setMemo("78332050");
		}
		
		String data = null;
		String RecNo = ztSecurity.getMemo();
		
		boolean flag = true;
		
		
		// Each pass posts to url+RecNo and saves one page of rows. The loop ends when the reply is
		// blank or empty, when the list is empty, when a page has exactly one row, or when any
		// exception occurs.
		while(flag){
			try {
				
				data = OKHttpClientUtil.sendPost(url+RecNo,null);
				
				if(StringUtils.isBlank(data)){
					flag = false;
					logger.error(SYS_CODE+".savePullingSecurity.flag.1"+url,"flag"+flag+"==="+map);
				}
				
				// The reply is read as a JSON object. Rows are taken only when it carries
				// "maxcode".
				Map<String, Object> returnResultsMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(data, String.class, Object.class);
				List<Map<String, Object>> jsonToList = null;
				
				if(MapUtil.isEmpty(returnResultsMap)){
					flag = false;
					logger.error(SYS_CODE+".savePullingSecurity.flag"+url,"flag"+flag+"==="+map);
				}else if(null != returnResultsMap.get("maxcode")){
					// "Fwzl" is serialized back to JSON and parsed again as a list of maps, so
					// each row can be read by field name.
					jsonToList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNonNullBinder().toJson(returnResultsMap.get("Fwzl")), Map.class);
					
					if(ListUtil.isEmpty(jsonToList)){
						flag = false;
						logger.error(SYS_CODE+".savePullingBill.flag.1"+url,"flag"+flag+"==="+map);
					}
					
					for(Map<String, Object> paramsMap : jsonToList) {
						
						ZtSecurityReDomain ztSecurityReDomain = new ZtSecurityReDomain();
						//货品条码
						ztSecurityReDomain.setGoodsBarcode(((String) paramsMap.get("GoodsBarCode")));
						//电缆额定电压
						ztSecurityReDomain.setCableRatedVoltage((String) paramsMap.get("CableRatedVoltage"));
						//电缆颜色
						ztSecurityReDomain.setColour((String) paramsMap.get("Colour"));
						// 电缆条码
						ztSecurityReDomain.setCablesn((String) paramsMap.get("CableSN"));
						//规格型号
						ztSecurityReDomain.setGoodsSpec((String) paramsMap.get("GoodsSpec"));
						//电缆长度
						ztSecurityReDomain.setCableLength((String) paramsMap.get("CableLength"));
						//发货地址
						ztSecurityReDomain.setCustaddr((String) paramsMap.get("custaddr"));
						//客户名称
						ztSecurityReDomain.setMemberBname((String) paramsMap.get("custname"));
						//生产法人
						if(paramsMap.get("GoodsBarCode").toString().substring(1, 2).equals("1")){
							// The second character of GoodsBarCode selects the company name: "1",
							// "2" and "5" map to the three plants. Any other character leaves both
							// company fields unset.
							ztSecurityReDomain.setCompanyPname("Example Plant A");
							ztSecurityReDomain.setCompanyName("Example Plant A");
						}else if(paramsMap.get("GoodsBarCode").toString().substring(1, 2).equals("2")){
							ztSecurityReDomain.setCompanyPname("Example Plant B");
							ztSecurityReDomain.setCompanyName("Example Plant B");
						}else if(paramsMap.get("GoodsBarCode").toString().substring(1, 2).equals("5")){
							ztSecurityReDomain.setCompanyPname("Example Plant C");
							ztSecurityReDomain.setCompanyName("Example Plant C");
						}

						//生产日期
						ztSecurityReDomain.setGmtCreate(getDate((String) paramsMap.get("GoodsPDate")));
						
						// fhdh is parsed with the same date pattern as the production date, so a
						// value that does not parse is stored as null.
						ztSecurityReDomain.setFhdh(getDate((String) paramsMap.get("fhdh")));
						
						
						//记录接口最后一条数据行号
						ztSecurityReDomain.setMemo((String) returnResultsMap.get("maxcode"));
						
			
			
			            //租户唯一标记
						ztSecurityReDomain.setTenantCode(tenantCode);
						// Each row is saved on its own as it is read. A save that throws ends the
						// loop, and rows saved earlier in the same page stay saved.
						savesecurity(ztSecurityReDomain);
					}
				}
				//判断是否有后续数据
				RecNo = (String) returnResultsMap.get("maxcode");
				if(jsonToList.size()==1){
					flag = false;
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Any failure stops paging, but the method still returns "Success" below.
				flag = false;
				logger.error(SYS_CODE+".savePullingSecurity.flag.2"+url,"flag"+flag+"==="+map);
			}
		}
		return "Success";
	}
	
	/**
	 * Parses "yyyy-MM-dd HH:mm:ss" strings. A new SimpleDateFormat is built on each call because
	 * that class is not thread-safe.
	 */
	public static Date getDate(String time) {
		SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date =null;
		// Blank input gives null without parsing.
		if(StringUtils.isBlank(time))
			return date;
		try {
			// Text that does not match the pattern is ignored and null is returned.
			date = dateformat.parse(time);
		} catch (Exception e) {
		}
		return date;
	}
	
	/**
	 * Standalone check of one remote call from the default row number. It parses the reply the
	 * same way as savePullingSecurity but saves nothing.
	 */
	public static void main(String[] args) {
		String data = OKHttpClientUtil.sendPost("http://fw.example/ccemdacd/getResultFwZlList?RecNo=78332050",null);
		Map<String, Object> returnResultsMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(data, String.class, Object.class);
		
		List<Map<String, Object>> jsonToList = null;
		if(MapUtil.isEmpty(returnResultsMap)){
		}else if(null != returnResultsMap.get("maxcode")){
			jsonToList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNonNullBinder().toJson(returnResultsMap.get("Fwzl")), Map.class);
			if(ListUtil.isEmpty(jsonToList)){
				// Prints the raw reply when "maxcode" is present but the row list is empty.
				System.out.println(data);
			}
			
			for(Map<String, Object> paramsMap : jsonToList) {
				
			}
		}
	}

	
}

/*
 * Manages resource spec relation records by wrapping an injected mapper with create, batch create,
 * update, state change, delete, lookup and paged query operations. Public save and update methods
 * run the same pipeline: checkSpecRelation validates the domain, makeSpecRelation copies it onto a
 * model, a defaults step fills timestamps and codes, and a private model method calls the mapper.
 * Write and delete failures are wrapped in ApiException, while most read failures are logged and
 * turned into null or zero. Timestamps come from the database clock through the mapper, not from
 * the JVM.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsSpecRelationMapper;
import com.talvibex.laser.service.resources.domain.RsSpecDomain;
import com.talvibex.laser.service.resources.domain.RsSpecRelationDomain;
import com.talvibex.laser.service.resources.model.RsSpecRelation;
import com.talvibex.laser.service.resources.service.RsSpecRelationService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资源规格关系服务实现
 */
public class RsSpecRelationServiceImpl extends BaseServiceImpl   implements RsSpecRelationService {
	/**
	 * Prefix for every log entry and ApiException code raised here, followed by the method name
	 * and a suffix such as .ex, .num or .null.
	 */
	public static final String SYS_CODE = "rs.RsSpecRelationServiceImpl";
	
    /**
     * Set through the setter below; it has no default, and every database call here goes through
     * it.
     */
    private RsSpecRelationMapper rsSpecRelationMapper;

    public void setRsSpecRelationMapper(RsSpecRelationMapper rsSpecRelationMapper) {
        this.rsSpecRelationMapper = rsSpecRelationMapper;
    }
    
    /**
     * Asks the database for the current time; on any exception it logs and returns null, so
     * callers may then store a null gmtCreate or gmtModified.
     */
    private Date getSysDate() {
    	try{
    		return this.rsSpecRelationMapper.selectSysDate();
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
	}
    
    /**
     * 检验数据
     * @param rsSpecRelationDomain 要检验的数据
     * @return
     */
	private String checkSpecRelation(RsSpecRelationDomain rsSpecRelationDomain) {
		String msg = "";
		if (null == rsSpecRelationDomain) {
			return "参数为空";
		}
		return msg;
	}

	/**
	 * 设置默认值
	 * @param rsSpecRelation 要设置默认值的对象
	 */
	private void setSpecRelationDefault(RsSpecRelation rsSpecRelation) {
		if (null == rsSpecRelation) {
			return;
		}
		if(null == rsSpecRelation.getDataState()){
			rsSpecRelation.setDataState(0);
		}
		if (null == rsSpecRelation.getGmtCreate()) {
			rsSpecRelation.setGmtCreate(this.getSysDate());
		}
		rsSpecRelation.setGmtModified(this.getSysDate());
		if(StringUtils.isBlank(rsSpecRelation.getSpecRelationCode())){
			rsSpecRelation.setSpecRelationCode(createUUIDString());
		}
	}
	 /**
	  * Returns the mapper's max code, or 0 when the query throws, so a failed query looks the same
	  * as an empty table.
	  */
	 private int getSpecRelationMaxCode() {
			int code = 0;
			try{
				code = this.rsSpecRelationMapper.getMaxCode();
			}catch(Exception e){
				logger.error(SYS_CODE+".getSpecRelationMaxCode", e);
			}
			return code;
		}
	  
	/**
	 * 设置修改的默认值
	 * @param rsSpecRelation 要修改的对象
	 */
	private void setSpecRelationUpdataDefault(RsSpecRelation rsSpecRelation) {
		if (null == rsSpecRelation) {
			return;
		}
		rsSpecRelation.setGmtModified(this.getSysDate());
	}
	
    /**
     * 写入资源规格关系信息
     * @param rsSpecRelation
     */
	private void saveSpecRelationModel(RsSpecRelation rsSpecRelation) throws ApiException {
		if (null == rsSpecRelation) {
			return;
		}
		try{
			this.rsSpecRelationMapper.insert(rsSpecRelation);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveSpecRelationModel.ex", e);
		}
	}
	
	/**
	 * 写入资源规格关系信息
	 * @param rsSpecRelationList
	 */
	private void saveSpecRelationModel(List<RsSpecRelation> rsSpecRelationList) throws ApiException {
		if (null == rsSpecRelationList || rsSpecRelationList.isEmpty()) {
			return;
		}
		try{
			this.rsSpecRelationMapper.insertBatch(rsSpecRelationList);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveSpecRelationModel.ex", e);
		}
	}
	
	/**
	 * 根据主键获取资源规格关系信息
	 * @param specRelationId 主键
	 * @return
	 */
	private RsSpecRelation getSpecRelationModelById(Integer specRelationId) {
		if(null == specRelationId){
			return null;	
		}
		try{
			return this.rsSpecRelationMapper.selectByPrimaryKey(specRelationId);
		}catch(Exception e){
			logger.error(SYS_CODE+".getSpecRelationModelById", e);
			return null;
		}
	}

	/**
	 * A null or empty map returns null; the map is passed to getByCode unchanged, so its keys must
	 * match what the mapper expects.
	 */
	public RsSpecRelation getSpecRelationModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return null;	
		}
		try{
			return this.rsSpecRelationMapper.getByCode(map);
		}catch(Exception e){
			logger.error(SYS_CODE+".getSpecRelationModelByCode", e);
			return null;
		}
	}

	/**
	 * The delete must report exactly one affected row; zero or several rows throw the .num error
	 * after the delete has run.
	 */
	public void delSpecRelationModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return ;	
		}
		int count = 0;
		try{
			count = this.rsSpecRelationMapper.delByCode(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".delSpecRelationModelByCode.ex", e);
		}
		if(1 != count){
			throw new ApiException(SYS_CODE+".delSpecRelationModelByCode.num");
		}
	}
	
	/**
	 * 根据主键删除资源规格关系信息
	 * @param specRelationId
	 */
	private void deleteSpecRelationModel(Integer specRelationId) throws ApiException {
		if (null == specRelationId) {
		    return ;
		}
		int count = 0;
		try{
			count = this.rsSpecRelationMapper.deleteByPrimaryKey(specRelationId);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".deleteSpecRelationModel.ex", e);
		}
		if(1 != count){
			throw new ApiException(SYS_CODE+".deleteSpecRelationModel.num");
		}
	}
	
	/**
	 * 根据主键修改资源规格关系信息
	 * @param rsSpecRelation 要修改的对象
	 */
	private void updateSpecRelationModel(RsSpecRelation rsSpecRelation) throws ApiException {
		if (null == rsSpecRelation) {
			return;
		}
		try{
			this.rsSpecRelationMapper.updateByPrimaryKeySelective(rsSpecRelation);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateSpecRelationModel.ex", e);
		}
	}
	
	/**
	 * 根据主键更新状态
	 * @param specRelationId 主键
	 * @param dataState 状态
	 * @throws ApiException
	 */
	private void updateStateSpecRelationModel(Integer specRelationId, Integer dataState,Integer oldDataState) throws ApiException {
		if(null != specRelationId && null != dataState){
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("specRelationId", specRelationId);
			map.put("dataState", dataState);
			map.put("oldDataState", oldDataState);
			int count = 0;
			try {
				count = this.rsSpecRelationMapper.updateStateByPrimaryKey(map);
			} catch(Exception e){
				throw new ApiException(SYS_CODE+".updateStateSpecRelationModel.ex", e);
			}
			if(count <= 0){
				throw new ApiException(SYS_CODE+".updateStateSpecRelationModel.null");
			}
		}
	}
	
	/**
	 * 组装数据
	 * @param rsSpecRelationDomain 用户的数据
	 * @param rsSpecRelation 要修的数据
	 * @return 需要保存的数据
	 */
	private RsSpecRelation makeSpecRelation(RsSpecRelationDomain rsSpecRelationDomain, RsSpecRelation rsSpecRelation){
		if(null == rsSpecRelationDomain){
			return null;
		}
		if (null == rsSpecRelation) {
			rsSpecRelation = new RsSpecRelation();
		}
		try{
			BeanUtils.copyAllPropertys(rsSpecRelation, rsSpecRelationDomain);
			return rsSpecRelation;
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".makeSpecRelation.ex", e);
		}
	}
	
	
	/**
	 * 分页查询资源规格关系信息
	 * @param map 参数
	 * @return 资源规格关系信息列表
	 */
	private List<RsSpecRelation> querySpecRelationModelPage(Map<String, Object> map) {
	
		try{
			return this.rsSpecRelationMapper.query(map);
		} catch(Exception e){
			throw new ApiException(SYS_CODE+".querySpecRelationModel.ex", e);
		}
	}
	
	/**
	 * 查询符合条件的资源规格关系信息总数
	 * @param map
	 * @return 资源规格关系信息 总数
	 */

	private int countSpecRelation(Map<String, Object> map) {
		int count = 0;
		try{
			count = this.rsSpecRelationMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".countSpecRelation", e);
		}
		return count;
	}
	
	/**
	 * 保存
	 * 
	 */
	@Override
	public void saveSpecRelation(RsSpecRelationDomain rsSpecRelationDomain) throws ApiException {
		String checkSpecRelation = this.checkSpecRelation(rsSpecRelationDomain);
		if(StringUtils.isNotBlank(checkSpecRelation)){
			throw new ApiException(SYS_CODE+".saveSpecRelation.checkSpecRelation", checkSpecRelation);
		}
		// If makeSpecRelation fails it throws, so the save ends without writing a row.
		RsSpecRelation rsSpecRelation = this.makeSpecRelation(rsSpecRelationDomain, null);
		this.setSpecRelationDefault(rsSpecRelation);
		this.saveSpecRelationModel(rsSpecRelation);
	}
	
	
	/**
	 * 保存
	 * 
	 */
	@Override
	public void saveSpecRelationList(List<RsSpecRelationDomain> rsSpecRelationList) throws ApiException {
		if(rsSpecRelationList == null || rsSpecRelationList.isEmpty()){
			throw new ApiException(SYS_CODE+".saveSpecRelation.null", "参数为空");
		}
		List<RsSpecRelation> dbrsSpecRelationList = new ArrayList<RsSpecRelation>();
		for(RsSpecRelationDomain rsSpecRelationDomain : rsSpecRelationList){
			String checkSpecRelation = this.checkSpecRelation(rsSpecRelationDomain);
			if(StringUtils.isNotBlank(checkSpecRelation)){
				throw new ApiException(SYS_CODE+".saveSpecRelation.checkSpecRelation", checkSpecRelation);
			}
			// A failure in makeSpecRelation throws before anything is written, and the whole
			// list goes to insertBatch in one call.
			RsSpecRelation rsSpecRelation = this.makeSpecRelation(rsSpecRelationDomain, null);
			this.setSpecRelationDefault(rsSpecRelation);
			dbrsSpecRelationList.add(rsSpecRelation);
		}
		this.saveSpecRelationModel(dbrsSpecRelationList);
	}
	
	@Override
	public void updateSpecRelationState(Integer specRelationId, Integer dataState,Integer oldDataState) throws ApiException {
		this.updateStateSpecRelationModel(specRelationId, dataState, oldDataState);
	}
	
	@Override
	public void updateSpecRelation(RsSpecRelationDomain rsSpecRelationDomain) throws ApiException {
		String checkSpecRelation = this.checkSpecRelation(rsSpecRelationDomain);
		if(StringUtils.isNotBlank(checkSpecRelation)){
			throw new ApiException(SYS_CODE+".updateSpecRelation.checkSpecRelation", checkSpecRelation);
		}
		RsSpecRelation rsSpecRelation_ = this.getSpecRelationModelById(rsSpecRelationDomain.getSpecRelationId());
		if(null == rsSpecRelation_){
			throw new ApiException(SYS_CODE+".updateSpecRelation.null", "数据为空");
		}
		// The domain's properties are copied onto the row just loaded, so the row's key and other
		// values come from the loaded record unless the domain overrides them. A failed copy
		// throws, and no update is made.
		RsSpecRelation rsSpecRelation = this.makeSpecRelation(rsSpecRelationDomain, rsSpecRelation_);
		// Runs after the copy, so any gmtModified supplied in the domain is replaced by the
		// database time.
		this.setSpecRelationUpdataDefault(rsSpecRelation);
		this.updateSpecRelationModel(rsSpecRelation);
	}
	
    @Override
    public RsSpecRelation getSpecRelation(Integer specRelationId) {
        return this.getSpecRelationModelById(specRelationId);
    }

    @Override
    public void deleteSpecRelation(Integer specRelationId) throws ApiException {
    	this.deleteSpecRelationModel(specRelationId);
    }

	@Override
	public QueryResult<RsSpecRelation> querySpecRelationPage(Map<String, Object> map) {
		List<RsSpecRelation> list = this.querySpecRelationModelPage(map);
    	QueryResult<RsSpecRelation> qr = new QueryResult<RsSpecRelation>();
    	PageTools pageTools = new PageTools();
    	pageTools.setRecordCount(this.countSpecRelation(map));
        qr.setPageTools(pageTools);
        qr.setList(list);
        return qr;
	}

	@Override
	public RsSpecRelation getSpecRelationByCode(Map<String, Object> map) {
		
		return this.getSpecRelationModelByCode(map);
	}

	@Override
	public void delSpecRelationByCode(Map<String, Object> map) throws ApiException {
		this.delSpecRelationModelByCode(map);
	}

	/**
	 * Produces a fresh list by writing the query result to JSON and reading it back as
	 * RsSpecDomain objects. It returns null, not an empty list, when nothing matches or the query
	 * fails.
	 */
	@Override
	public List<RsSpecDomain> querySpecRelation(Map<String, Object> map) throws ApiException {
    	List<RsSpecDomain>		rsSpecDomainS = querySpecByRelation(map);
		if(rsSpecDomainS != null && !rsSpecDomainS.isEmpty()) {
			String json = JsonUtil.buildNormalBinder().toJson(rsSpecDomainS);
			List<RsSpecDomain> specList = JsonUtil.buildNormalBinder().getJsonToList(json, RsSpecDomain.class);
			return specList;
		}
		return null;
	}

	/**
	 * Errors are logged under the ".querySpecMap" code and null is returned, which
	 * querySpecRelation passes on as null.
	 */
	private List<RsSpecDomain> querySpecByRelation(Map<String, Object> params){
		try {
			return this.rsSpecRelationMapper.querySpecByRelation(params);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".querySpecMap", e);
			return null;
		}
	}	
}

/*
 * Manages data-parameter headers (AmDataparam) and their parameter rows (AmDataparamList), each
 * stored through its own mapper. Public methods validate input, fill defaults or timestamps, then
 * hand off to private helpers that wrap one mapper call each. Write failures become an
 * ApiException whose code is SYS_CODE plus a suffix, while read failures are logged and turned
 * into null or 0. Both mappers must be injected through the setters before any call. Rows can be
 * read as a flat list, a page with a count, a map keyed by DataparamCode, or a tree that
 * queryChild builds by following each row's child code.
 */
package com.talvibex.laser.service.esb.appmanage.service.impl;

import com.talvibex.laser.service.esb.appmanage.dao.AmDataparamListMapper;
import com.talvibex.laser.service.esb.appmanage.dao.AmDataparamMapper;
import com.talvibex.laser.service.esb.appmanage.domain.AmDataparamDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmDataparamListDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmDataparamListReDomain;
import com.talvibex.laser.service.esb.appmanage.model.AmDataparam;
import com.talvibex.laser.service.esb.appmanage.model.AmDataparamList;
import com.talvibex.laser.service.esb.appmanage.service.DataparamService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.transformer.Dataparam;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Apart from the two injected mappers the class keeps no state, and every database step goes
 * through one of them.
 */
public class DataparamServiceImpl  extends BaseServiceImpl  implements DataparamService {
	/**
	 * Prefix for every ApiException code and log key in this class, e.g. SYS_CODE +
	 * ".saveDataparamMode.ex".
	 */
	public static final String SYS_CODE = "am.ESB.APPMANAGE.DataparamServiceImpl";


	private AmDataparamMapper amDataparamMapper;
	private AmDataparamListMapper amDataparamListMapper;
	
	

	public AmDataparamMapper getAmDataparamMapper() {
		return amDataparamMapper;
	}
	public void setAmDataparamMapper(AmDataparamMapper amDataparamMapper) {
		this.amDataparamMapper = amDataparamMapper;
	}
	public AmDataparamListMapper getAmDataparamListMapper() {
		return amDataparamListMapper;
	}
	public void setAmDataparamListMapper(AmDataparamListMapper amDataparamListMapper) {
		this.amDataparamListMapper = amDataparamListMapper;
	}
	/**
	 * Returns an empty string when the header is valid; otherwise each blank required field adds
	 * its own message ending in ';', so two blank fields produce both messages in one string,
	 * which callers treat as a failure because it is non-blank.
	 */
	private String check(AmDataparam amDataparam){
		if(null ==amDataparam){
			return "参数为空";
		}
		String msg="";
		if(StringUtils.isBlank(amDataparam.getAppmanageIcode())){
			msg+="AppmanageIcode为空;";
		}
		if(StringUtils.isBlank(amDataparam.getDataparamName())){
			msg+="DataparamName为空;";
		}
		return msg;
	}
	/**
	 * Fills only fields that are still null, so a caller-supplied dataState or gmtCreate is kept;
	 * dataState defaults to 0 and gmtCreate comes from getSysDate, which can itself be null.
	 */
	private void setDefault(AmDataparam amDataparam){
		if(null ==amDataparam){
			return;
		}
		if(null ==amDataparam.getDataState()){
			amDataparam.setDataState(0);
		}
		if(null ==amDataparam.getGmtCreate()){
			amDataparam.setGmtCreate(getSysDate());
		}
	}
	/**
	 * A null record is skipped without error; any mapper exception is replaced by an ApiException
	 * that does not carry the original exception as its cause.
	 */
	private void saveDataparamMode(AmDataparam amDataparam)throws ApiException{
		if(null==amDataparam){
			return ;
		}
		try{
			amDataparamMapper.insert(amDataparam);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveDataparamMode.ex");
		}
	}
	/**
	 * Takes the current time from the database through the mapper; if that query fails it logs and
	 * returns null, and the callers store that null unchanged.
	 */
	private Date getSysDate(){
		try{
			return amDataparamMapper.selectSysDate();
		}catch(Exception e){
			this.logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
	}
	private String check(AmDataparamList amDataparamList){
		if(null ==amDataparamList){
			return "参数为空";
		}
		String msg="";
		if(StringUtils.isBlank(amDataparamList.getDataparamCode())){
			msg+="DataparamCode为空;";
		}
		if(StringUtils.isBlank(amDataparamList.getParamType())){
			msg+="ParamType为空;";
		}
		return msg;
	}
	private void setDefault(AmDataparamList amDataparamList){
		if(null ==amDataparamList){
			return;
		}
		if(null ==amDataparamList.getDataState()){
			amDataparamList.setDataState(0);
		}
		if(null ==amDataparamList.getGmtCreate()){
			amDataparamList.setGmtCreate(getSysDate());
		}
	}
	private void saveDataparamListMode(AmDataparamList amDataparamList)throws ApiException{
		if(null==amDataparamList){
			return ;
		}
		try{
			amDataparamListMapper.insert(amDataparamList);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveDataparamListMode.ex");
		}
	}
	/**
	 * Sends the new state and the expected old state together in one map; a null id or null new
	 * state returns without touching the database, while a null oldDataState is still passed on.
	 */
	private void updateStateDataparamMode(Integer dataparamId,Integer dataState,Integer oldDataState)throws ApiException{
		if(null ==dataparamId || null ==dataState){
			return ;
		}
		Map<String,Object> map=new HashMap<String,Object>();
		map.put("dataparamId", dataparamId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i=0;
		try{
			i=amDataparamMapper.updateStateByPrimaryKey(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateStateDataparamMode.ex");
		}
		// Zero affected rows is treated as failure, so an unknown id, or a row the mapper's
		// condition does not match, is reported with the ".null" code.
		if(i<=0){
			throw new ApiException(SYS_CODE+".updateStateDataparamMode.null");
		}
	}
	/**
	 * Same contract as updateStateDataparamMode, applied to a parameter row keyed by
	 * dataparamListId.
	 */
	private void updateStateDataparamListMode(Integer dataparamListId,Integer dataState,Integer oldDataState)throws ApiException{
		if(null ==dataparamListId || null ==dataState){
			return ;
		}
		Map<String,Object> map=new HashMap<String,Object>();
		map.put("dataparamListId", dataparamListId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i=0;
		try{
			i=amDataparamListMapper.updateStateByPrimaryKey(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateStateDataparamListMode.ex");
		}
		if(i<=0){
			throw new ApiException(SYS_CODE+".updateStateDataparamListMode.null");
		}
	}
	/**
	 * Returns null, not an empty list, when the query throws, so callers must handle null as well
	 * as empty.
	 */
	private List<AmDataparam> queryDataparamMode(Map<String,Object> parammap){
		try {
			return amDataparamMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryDataparam", e);
			return null;
		}
	}
	private List<AmDataparamList> queryDataparamListMode(Map<String,Object> parammap){
		try {
			return amDataparamListMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryDataparamList", e);
			return null;
		}
	}
	/**
	 * A failed count is logged and reported as 0, which looks the same as an empty result.
	 */
	private int countDataparam(Map<String,Object> map) {
		int i = 0;
		try{
			i=amDataparamMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countDataparam", e);
		}
		return i;
	}
	@Override
	public void saveDataparam(AmDataparam amDataparam) throws ApiException {
		// Validation runs before defaults are applied, so a missing AppmanageIcode or
		// DataparamName is rejected with the combined message instead of being inserted.
		String msg=check(amDataparam);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".saveDataparam.null", msg);
		}
		setDefault(amDataparam);
		saveDataparamMode(amDataparam);
	}
	@Override
	public void updateDataparamState(Integer dataparamId,Integer dataState,Integer oldDataState) throws ApiException {
		updateStateDataparamMode(dataparamId, dataState, oldDataState);
	}
	@Override
	public QueryResult<AmDataparam> queryDataparamPage(
			Map<String, Object> map) {
		// The same filter map drives both the list query and the count; if the query fails the
		// list is null while the count can still be non-zero.
		List<AmDataparam> amDataparamiList=queryDataparamMode(map);
		QueryResult<AmDataparam> queryResult = new QueryResult<AmDataparam>();
		// Only the record count is set on PageTools here.
		PageTools pageTools=new PageTools();
		pageTools.setRecordCount(countDataparam(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(amDataparamiList);
		return queryResult;
	}
	@Override
	public void saveDataparamList(AmDataparamList amDataparamList)
			throws ApiException {
		// Row inserts require DataparamCode and ParamType; dataState and gmtCreate are then
		// defaulted exactly as for headers.
		String msg=check(amDataparamList);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".saveDataparamList.null", msg);
		}
		setDefault(amDataparamList);
		saveDataparamListMode(amDataparamList);
	}
	@Override
	public void updateDataparamListState(Integer dataparamListId,
			Integer dataState, Integer oldDataState) throws ApiException {
		updateStateDataparamListMode(dataparamListId, dataState, oldDataState);
	}
	@Override
	public List<AmDataparamList> queryDataparamList(
			Map<String, Object> map) {
		return queryDataparamListMode(map);
	}
	@Override
	public List<AmDataparamListReDomain> queryDataparamListByCode(
			String dataparamCode, String tenantCode) {
		// A fresh visited-code map per top-level call means cycle detection covers one tree build
		// and nothing is remembered between calls.
		Map<String,String> map=new HashMap<String,String>();
		return queryChild(dataparamCode, tenantCode,map);
	}
	// codemap holds the codes already visited so that self-referencing params do not recurse forever
	private List<AmDataparamListReDomain> queryChild(
			String dataparamCode, String tenantCode,Map<String,String> codemap) {
		if(StringUtils.isBlank(dataparamCode) ){
			return null;
		}
		// A code already in codemap ends this branch with null, so a cycle A to B to A stops at
		// the second A and B's node gets a null child list.
		if(StringUtils.isNotBlank(codemap.get(dataparamCode)) ){
			return null;
		}
		// The code is recorded before querying, and the map is shared across siblings, so a code
		// referenced by two rows is expanded only under the first one reached; the second gets
		// null.
		codemap.put(dataparamCode, dataparamCode);
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("dataparamCode", dataparamCode);
		map.put("tenantCode", tenantCode);
		// Rows are filtered by both the code and the caller's tenant code.
		List<AmDataparamList> dataparamList=queryDataparamListMode(map);
		if(null!=dataparamList && !dataparamList.isEmpty()){
			logger.error("=========",map.toString());
			List<AmDataparamListReDomain> dataparamReList=new ArrayList<AmDataparamListReDomain>();
			String code="";
			for(AmDataparamList amDataparamList:dataparamList){
				// Passing null makes makeDataparamReList create a new node, which receives a copy
				// of the row's properties.
				AmDataparamListReDomain amDataparamListReDomain= makeDataparamReList(null, amDataparamList);
				dataparamReList.add(amDataparamListReDomain);
				code=StringUtils.isNotBlank(amDataparamList.getParamListtype())?amDataparamList.getParamListtype():amDataparamList.getParamClassname();
				// Recursion runs only for rows whose getParamPtype() is 1, whose ParamClassname
				// differs from their own DataparamCode, and whose child code is non-blank. The
				// child code is ParamListtype when it is set, otherwise ParamClassname. A null
				// getParamPtype() is not expanded.
				if(null!=amDataparamList.getParamPtype()&&1==amDataparamList.getParamPtype()&&!amDataparamList.getDataparamCode().equals(amDataparamList.getParamClassname())&&!StringUtils.isBlank(code)){
					// The child lookup uses the row's own tenant code, not the tenantCode passed
					// into this call.
					amDataparamListReDomain.setDataparamList(queryChild(code, amDataparamList.getTenantCode(),codemap));
				}
			}
			return dataparamReList;
		}
		// Null rather than an empty list is returned when the query yields nothing or fails.
		return null;
	}
	@Override
	public Map<String, List<Dataparam>> queryDataparamToMap(
			String dataparamCode) {
		// A blank code is logged and answered with null before any query is issued.
		if(StringUtils.isBlank(dataparamCode)){
			error(SYS_CODE + ".queryDataparamToMap.dataparamCode", dataparamCode);
			return null;
		}
		Map<String, Object> parammap=new HashMap<String, Object>();
		// Only rows with dataState 1 are read.
		parammap.put("dataState", 1);
		parammap.put("dataparamCode", dataparamCode);
		List<AmDataparamList> amDataparamListList=queryDataparamListMode(parammap);
		if(ListUtil.isEmpty(amDataparamListList)){
			return null;
		}
		info(SYS_CODE+".queryDataparamToMap.amDataparamListList", "amDataparamListList:["+amDataparamListList.size()+"]"+parammap.toString());
		Map<String, List<Dataparam>> map = new HashMap<String, List<Dataparam>>();
		for(AmDataparamList amDataparamList:amDataparamListList){
			// Each row is converted to a Dataparam and given to MapUtil.put under its
			// DataparamCode, building the String-to-list map.
			MapUtil.put(map, amDataparamList.getDataparamCode(), make(amDataparamList));
		}
		return map;
	}
	@Override
	public Map<String, List<Dataparam>> queryDataparamToMap() {
		Map<String, Object> parammap=new HashMap<String, Object>();
		parammap.put("dataState", 1);
		List<AmDataparamList> amDataparamListList=queryDataparamListMode(parammap);
		if(ListUtil.isEmpty(amDataparamListList)){
			return null;
		}
		Map<String, List<Dataparam>> map = new HashMap<String, List<Dataparam>>();
		for(AmDataparamList amDataparamList:amDataparamListList){
			MapUtil.put(map, amDataparamList.getDataparamCode(), make(amDataparamList));
		}
		return map;
	}
	/**
	 * If the property copy fails the error is logged and the partly filled Dataparam is still
	 * returned.
	 */
	private Dataparam make(AmDataparamList amDataparamList){
		if(null ==amDataparamList){
			return null;
		}
		Dataparam dataparam=new Dataparam();
		try {
			BeanUtils.copyAllPropertys(dataparam, amDataparamList);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".make", e);
		}
		return dataparam;
	}
	@Override
	public void updateDataparam(AmDataparamDomain amDataparamDomain)
			throws ApiException {
		// Update validation only requires DataparamCode, unlike insert validation, which requires
		// AppmanageIcode and DataparamName.
		String msg = checkDataparam(amDataparamDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".updateDataparam.checkDataparam",msg);
		}
		// The stored row is loaded first; an unknown or null id yields null here and the update is
		// refused with the ".null" code.
		AmDataparam oldAmDataparam=getDataparamModelById(amDataparamDomain.getDataparamId());
		if(null==oldAmDataparam){
			throw new ApiException(SYS_CODE+".updateDataparam.null","数据为空");
		}
		// Domain properties are copied onto the loaded row, so the object written back starts from
		// the current database values.
		AmDataparam amDataparam=makeDataparam(amDataparamDomain,oldAmDataparam);
		setDataparamUpdataDefault(amDataparam);
		updateDataparamModel(amDataparam);
		
	}
	/**
	 * updateByPrimaryKeySelective is called without checking the affected-row count, so only an
	 * exception is treated as failure.
	 */
	private void updateDataparamModel(AmDataparam amDataparam) throws ApiException{
		if(null == amDataparam){
			return;
		}
		try {
			amDataparamMapper.updateByPrimaryKeySelective(amDataparam);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateDataparamModel.ex");
		}
	}
	private void setDataparamUpdataDefault(AmDataparam amDataparam){
		if(null ==amDataparam){
			return;
		}
		amDataparam.setGmtModified(getSysDate());
	}
	/**
	 * If no target is given a new AmDataparam is created; a copy failure is logged and the target
	 * is returned as it stands.
	 */
	private AmDataparam makeDataparam(AmDataparamDomain amDataparamDomain,
			AmDataparam amDataparam) {
		if(null ==amDataparamDomain){
			return null;
		}
		if(null ==amDataparam){
			amDataparam=new AmDataparam();
		}
		try{
			BeanUtils.copyAllPropertys(amDataparam, amDataparamDomain);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".makeDataparam", e);
		}
		return amDataparam;
	}
	private String checkDataparam(AmDataparamDomain amDataparamDomain) {
		if(null ==amDataparamDomain){
			return "参数为空";
		}
		String msg="";
		if(StringUtils.isBlank(amDataparamDomain.getDataparamCode())){
			msg+="DataparamCode为空;";
		}
		return msg;
	}
	@Override
	public AmDataparam getDataparam(Integer dataparamId) {
		return getDataparamModelById(dataparamId);
	}
	/**
	 * Both a null id and a failed select give null, so callers cannot tell a missing row from a
	 * database error.
	 */
	private AmDataparam  getDataparamModelById(Integer dataparamId){
		if(null == dataparamId){
			return null;
		}
		try {
			return amDataparamMapper.selectByPrimaryKey(dataparamId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getDataparamModelById", e);
			return null;
		}
	}
	@Override
	public void deleteDataparam(Integer dataparamId) throws ApiException {
		deleteDataparamModel(dataparamId);
	}
	/**
	 * Exactly one deleted row is required: zero rows (or more than one) throws the ".num" code,
	 * while a null id returns silently.
	 */
	private void deleteDataparamModel(Integer dataparamId) throws ApiException{
		if(null == dataparamId){
			return;
		}
		int i=0;
		try {
			i=amDataparamMapper.deleteByPrimaryKey(dataparamId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteDataparamModel.ex");
		}
		if(1!=i){
			throw new ApiException(SYS_CODE+".deleteDataparamModel.num");
		}
	}
	@Override
	public void updateDataparamList(
			AmDataparamListDomain amDataparamListDomain) throws ApiException {
		// Row updates require DataparamCode and ParamName, whereas row inserts require
		// DataparamCode and ParamType.
		String msg = checkDataparamList(amDataparamListDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".updateDataparamList.checkDataparamList",msg);
		}
		// As with headers, the existing row must load first, otherwise the update fails with the
		// ".null" code.
		AmDataparamList oldAmDataparamList=getDataparamListModelById(amDataparamListDomain.getDataparamListId());
		if(null==oldAmDataparamList){
			throw new ApiException(SYS_CODE+".updateDataparamList.null","数据为空");
		}
		AmDataparamList amDataparamList=makeDataparamList(amDataparamListDomain,oldAmDataparamList);
		// gmtModified is set from the database clock after the copy, so a value sent in the domain
		// object is replaced.
		setDataparamListUpdataDefault(amDataparamList);
		updateDataparamListModel(amDataparamList);
	}
	private void updateDataparamListModel(AmDataparamList amDataparamList) throws ApiException{
		if(null == amDataparamList){
			return;
		}
		try {
			amDataparamListMapper.updateByPrimaryKeySelective(amDataparamList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateDataparamListModel.ex");
		}
	}
	private void setDataparamListUpdataDefault(AmDataparamList amDataparamList){
		if(null ==amDataparamList){
			return;
		}
		amDataparamList.setGmtModified(getSysDate());
	}
	private AmDataparamList makeDataparamList(
			AmDataparamListDomain amDataparamListDomainBean,
			AmDataparamList amDataparamList) {
		if(null ==amDataparamListDomainBean){
			return null;
		}
		if(null ==amDataparamList){
			amDataparamList=new AmDataparamList();
		}
		try{
			BeanUtils.copyAllPropertys(amDataparamList, amDataparamListDomainBean);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".makeDataparamList", e);
		}
		return amDataparamList;
	}
	/**
	 * Builds a tree node by copying a row's properties; a null row yields null and a copy failure
	 * is logged, leaving the node partly filled.
	 */
	private AmDataparamListReDomain  makeDataparamReList(AmDataparamListReDomain amDataparamListReDomain,AmDataparamList amDataparamList){
		if(null ==amDataparamList){
			return null;
		}
		if(null ==amDataparamListReDomain){
			amDataparamListReDomain=new AmDataparamListReDomain();
		}
		try{
			BeanUtils.copyAllPropertys(amDataparamListReDomain, amDataparamList);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".makeDataparamReList", e);
		}
		return amDataparamListReDomain;
	}
	private String checkDataparamList(
			AmDataparamListDomain amDataparamListDomainBean) {
		if(null ==amDataparamListDomainBean){
			return "参数为空";
		}
		String msg="";
		if(StringUtils.isBlank(amDataparamListDomainBean.getDataparamCode())){
			msg+="DataparamCode为空;";
		}
		if(StringUtils.isBlank(amDataparamListDomainBean.getParamName())){
			msg+="ParamName为空;";
		}
		return msg;
	}
	@Override
	public AmDataparamList getDataparamList(Integer dataparamListId) {
		return getDataparamListModelById(dataparamListId);
	}
	/**
	 * Null id and select failure both give null, which updateDataparamList reports as missing
	 * data.
	 */
	private AmDataparamList  getDataparamListModelById(Integer dataparamListId){
		if(null == dataparamListId){
			return null;
		}
		try {
			return amDataparamListMapper.selectByPrimaryKey(dataparamListId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getDataparamListModelById", e);
			return null;
		}
	}
	@Override
	public void deleteDataparamList(Integer dataparamListId)
			throws ApiException {
		deleteDataparamListModel(dataparamListId);
	}
	/**
	 * Same single-row rule as deleteDataparamModel, applied to parameter rows.
	 */
	private void deleteDataparamListModel(Integer dataparamListId) throws ApiException{
		if(null == dataparamListId){
			return;
		}
		int i=0;
		try {
			i=amDataparamListMapper.deleteByPrimaryKey(dataparamListId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteDataparamListModel.ex");
		}
		if(1!=i){
			throw new ApiException(SYS_CODE+".deleteDataparamListModel.num");
		}
	}
	@Override
	public QueryResult<AmDataparamList> queryDataparamListPage(
			Map<String, Object> map) {
		// Uses the same filter map for the page list and the count, so paging keys in the map
		// reach both mapper calls.
		List<AmDataparamList> amDataparamListList=queryDataparamListModelPage(map);
		QueryResult<AmDataparamList> queryResult = new QueryResult<AmDataparamList>();
		PageTools pageTools=new PageTools();
		pageTools.setRecordCount(countDataparamList(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(amDataparamListList);
		return queryResult;
	}
	/**
	 * Issues the same mapper query as queryDataparamListMode; only the log key differs.
	 */
	private List<AmDataparamList>  queryDataparamListModelPage(Map<String,Object> parammap){
		try {
			return amDataparamListMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryDataparamListModel", e);
			return null;
		}
	}
	/**
	 * A failed count is logged and returned as 0, so the page shows zero records.
	 */
	private int countDataparamList(Map<String,Object> map) {
		int i = 0;
		try{
			i=amDataparamListMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countDataparamList", e);
		}
		return i;
	}
}

/*
 * Manages three row kinds through their mappers: summary rows per activity and member (LtLtuser),
 * participation rows (LtLtuserList) and winning rows (LtLtuserGoods), and it reads LtLtInfoUser
 * rows for access checks. Each kind follows one pipeline. A check method builds an error string, a
 * make method bean-copies domain fields onto a model, and a default method fills state, timestamps
 * and code. A model method then calls the mapper and either raises ApiException or logs and
 * returns null. Every saved participation row then creates or updates its summary row. updatePrize
 * chains the activity lookup, access and count checks, a recorded participation, the draw, a goods
 * adjustment and a saved winning row.
 */
package com.talvibex.laser.service.lt.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.lt.Award;
import com.talvibex.laser.service.lt.DrawLotteryUtil;
import com.talvibex.laser.service.lt.dao.LtLtInfoUserMapper;
import com.talvibex.laser.service.lt.dao.LtLtuserGoodsMapper;
import com.talvibex.laser.service.lt.dao.LtLtuserListMapper;
import com.talvibex.laser.service.lt.dao.LtLtuserMapper;
import com.talvibex.laser.service.lt.domain.LtLtinfoGoodsReDomain;
import com.talvibex.laser.service.lt.domain.LtLtinfoReDomain;
import com.talvibex.laser.service.lt.domain.LtLtuserDomain;
import com.talvibex.laser.service.lt.domain.LtLtuserGoodsDomain;
import com.talvibex.laser.service.lt.domain.LtLtuserGoodsReDomain;
import com.talvibex.laser.service.lt.domain.LtLtuserListDomain;
import com.talvibex.laser.service.lt.domain.LtLtuserListReDomain;
import com.talvibex.laser.service.lt.domain.LtLtuserReDomain;
import com.talvibex.laser.service.lt.model.LtLtInfoUser;
import com.talvibex.laser.service.lt.model.LtLtinfoGoods;
import com.talvibex.laser.service.lt.model.LtLtuser;
import com.talvibex.laser.service.lt.model.LtLtuserGoods;
import com.talvibex.laser.service.lt.model.LtLtuserList;
import com.talvibex.laser.service.lt.service.LtLtinfoService;
import com.talvibex.laser.service.lt.service.LtLtuserService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  活动用户服务实现
 */
public class LtLtuserServiceImpl  extends BaseServiceImpl  implements LtLtuserService  {
    /**
     * Prefix for every log key and ApiException code in this class. A suffix of .ex marks a
     * wrapped mapper exception, .num a row count other than one, and .null a state update that
     * matched no row.
     */
    private static final String SYS_CODE = "lt.LtLtuserServiceImpl";

    // 活动服务接口
    private LtLtinfoService ltLtinfoService;

    /**
     * Setter injection for the activity service. saveLtuserByOrder, updatePrize and
     * saveOrUpdateLtGoogs call it, so if it is never set those calls fail with
     * NullPointerException while the mapper-only methods still work.
     */
    public void setLtLtinfoService(LtLtinfoService ltLtinfoService) {
        this.ltLtinfoService = ltLtinfoService;
    }

    /**
     * Mapper for summary rows. It also supplies selectSysDate, the clock behind the timestamps of
     * all three row kinds.
     */
    private LtLtuserMapper ltLtuserMapper;
    

    public void setLtLtuserMapper(LtLtuserMapper ltLtuserMapper) {
        this.ltLtuserMapper = ltLtuserMapper;
    }
    /**
     * Mapper for participation rows. checkUserCount also calls it directly, outside the model
     * helpers, so exceptions from that call are not caught there.
     */
    private LtLtuserListMapper ltLtuserListMapper;
    

    public void setLtLtuserListMapper(LtLtuserListMapper ltLtuserListMapper) {
        this.ltLtuserListMapper = ltLtuserListMapper;
    }
    /**
     * Mapper for winning rows. saveLtuserGoods writes them, and updateLtuserGoodsEx and
     * updateGoodsUser move their state.
     */
    private LtLtuserGoodsMapper ltLtuserGoodsMapper;
    

    public void setLtLtuserGoodsMapper(LtLtuserGoodsMapper ltLtuserGoodsMapper) {
        this.ltLtuserGoodsMapper = ltLtuserGoodsMapper;
    }
    /**
     * Mapper read only by checkUserAuthority, and only when an activity's ltinfoUser flag is 1.
     */
    private LtLtInfoUserMapper ltLtInfoUserMapper;

    public void setLtLtInfoUserMapper(LtLtInfoUserMapper ltLtInfoUserMapper) {
        this.ltLtInfoUserMapper = ltLtInfoUserMapper;
    }

    /**
     * Returns null when the database time cannot be read. The timestamp fields may then be left
     * null.
     */
    private Date getSysDate() {
        try {
            // The time comes from the database rather than from new Date(), so create and modified
            // stamps follow the database clock. checkUserCount later compares these stamps with
            // the server's own date.
            return ltLtuserMapper.selectSysDate();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }
    
    
    
    /**
	 * 描述：检查对象有效性
	 * 
	 * @param ltLtuserDomain
	 * @return
	 */
    private String checkLtuser(LtLtuserDomain ltLtuserDomain) {
        // A null domain yields a non-blank message, so createLtLtuser and updateLtuser throw
        // instead of copying from null.
        if (null == ltLtuserDomain) {
            return "参数为空";
        }
        // Messages are appended rather than returned early, so one call reports every missing
        // field. With both codes blank the result is LtinfoCode为空;TenantCode为空; and an empty
        // string means the domain passed.
        String info = "";
        if (StringUtils.isBlank(ltLtuserDomain.getLtinfoCode())){
            info += "LtinfoCode为空;";
        }
        if (StringUtils.isBlank(ltLtuserDomain.getTenantCode())){
            info += "TenantCode为空;";
        }
        return info;            
    }

    /**
	 * 描述：数据对象中的非页面传入数据处理,系统级公共字段
	 * 
	 * @param ltLtuser
	 */
    private void setLtuserDefault(LtLtuser ltLtuser) {
        if (null == ltLtuser) {
            return;
        }
        // Only null fields are filled, so a dataState, create time, count or code sent by the
        // caller survives into the insert.
        if (null == ltLtuser.getDataState()) {
            ltLtuser.setDataState(0);
        }
        if (null == ltLtuser.getGmtCreate()) {
            ltLtuser.setGmtCreate(getSysDate());
        }
        // The modified time is refreshed on every call, while the create time is kept when it is
        // already set.
        ltLtuser.setGmtModified(getSysDate());
        // Both counts start at 0 when absent. On the saveLtuser path ltuserNum is then forced to
        // 1, so there only ltuserSunnum keeps a caller value or this default.
        if (null == ltLtuser.getLtuserNum()) {
            ltLtuser.setLtuserNum(0);
        }
        if (null == ltLtuser.getLtuserSunnum()) {
            ltLtuser.setLtuserSunnum(0);
        }
        // A blank code gets a generated UUID, so every saved row has a code that the by-code
        // lookups can use.
        if (StringUtils.isBlank(ltLtuser.getLtuserCode())){
        	ltLtuser.setLtuserCode(createUUIDString());	
        }
    }
    /**
     * Any exception from getMaxCode is logged and answered with 0, so the caller cannot tell that
     * answer from a real 0.
     */
    private int getLtuserMaxCode() {
        int maxCode = 0;
        try {
            return ltLtuserMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getLtuserMaxCode", e);
            return maxCode;
        }
    }
	
	
    /**
	 * 描述：编辑数据对象中的非页面传入数据处理
	 * 
	 * @param ltLtuser
	 */
    private void setLtuserUpdataDefault(LtLtuser ltLtuser) {
        // Only the modified time is touched on update. The create time and code come from the
        // stored row that the domain was copied onto.
        if (null == ltLtuser) {
            return;
        }
        ltLtuser.setGmtModified(getSysDate());
    }
	
	

    /**
	 * 保存活动用户信息
	 * @param ltLtuser
	 * @throws ApiException
	 */
    private void saveLtuserModel(LtLtuser ltLtuser) throws ApiException {
        if (null == ltLtuser) {
            return;
        }
        try{
            // Any insert failure is rethrown as ApiException with the cause kept, so the public
            // save fails instead of returning a code.
            ltLtuserMapper.insert(ltLtuser);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveLtuserModel.ex",e);
        }
        return ;
    }
	

    /**
	 * 批量保存活动用户信息
	 * @param ltLtuserList
	 * @throws ApiException
	 */
    private void saveLtuserBatchModel(List<LtLtuser> ltLtuserList) throws ApiException {
        // A null or empty list returns before the mapper, so insertBatch never receives an empty
        // list.
        if (null == ltLtuserList || ltLtuserList.isEmpty()) {
            return;
        }
        try{
            // The whole list goes to the mapper in one insertBatch call.
            ltLtuserMapper.insertBatch(ltLtuserList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveLtuserBatchModel.ex",e);
        }
        return ;
    }

 	
	/**
	 * 通过活动用户ID查询活动用户信息
	 * @param ltuserId
	 * @return LtLtuser
	 */
    private LtLtuser getLtuserModelById(Integer ltuserId) {
        // A null id, a missing row and a mapper exception all give null. updateLtuser turns that
        // null into the 数据为空 error.
        if (null == ltuserId) {
            return null;
        }
        LtLtuser ltLtuser = null;
        try {
            ltLtuser = ltLtuserMapper.selectByPrimaryKey(ltuserId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getLtuserModelById", e);
            return null;
        }
        return ltLtuser;
    }
    
    /**
	 * 通过活动用户code查询活动用户信息
	 * @param map
	 * @return LtLtuser
	 */
    private LtLtuser getLtuserModelByCode(Map<String, Object> map) {
        // The guard only stops a map with no keys. getLtuserByCode always puts two keys, so the
        // mapper is still called when both codes are null.
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return ltLtuserMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getLtuserModelByCode", e);
            return null;
        }
    }
    
    /**
     * saveOrUpdateLtuser calls this with ltinfoCode, memberBcode and tenantCode. A null result
     * means either that no row exists or that the query threw, and in both cases that caller
     * inserts a new summary row.
     */
    private LtLtuser getModelByInfoCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return ltLtuserMapper.getByInfoCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getModelByInfoCode", e);
            return null;
        }
    }
    
    /**
     * The update must change exactly one row. Zero rows or several rows throw, which aborts the
     * caller after its participation row has been inserted.
     */
    private void updateModelSunnumByCode(Map<String, Object> paramMap){
    	  // An empty map returns without touching the database. saveOrUpdateLtuser always fills
    	  // five keys, so its calls always reach the mapper.
    	  if (null == paramMap || paramMap.isEmpty()) {
              return ;
          } 
          // The full parameter map is logged as JSON at error level before every update, whether
          // or not the update then succeeds.
          logger.error(SYS_CODE + ".updateModelSunnumByCodeLtGoogs.map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
          int count = 0;
          try {
              count =  ltLtuserMapper.updateSunnumByCode(paramMap);
          } catch (Exception e) {
              throw new ApiException(SYS_CODE + ".updateModelSunnumByCode.ex",e);
          }
          if(1!=count){
              throw new ApiException(SYS_CODE + ".updateModelSunnumByCode.num");
          }
          return ;
    }
     
    /**
	 * 通过活动用户code删除活动用户信息
	 * @param map
	 */
    private void delLtuserModelByCode(Map<String, Object> map){
    	// A delete by code must hit exactly one row. Zero rows, such as a code already deleted,
    	// throw the .num error.
    	if (null == map || map.isEmpty()) {
            return ;
        }
        int count = 0;
        try {
        	count =  ltLtuserMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delLtuserModelByCode.ex",e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE + ".delLtuserModelByCode.num");
        }
        return ;
    }
    
    


    /**
	 * 通过活动用户ID删除活动用户信息
	 * @param ltuserId
	 * @throws ApiException
	 */
    private void deleteLtuserModel(Integer ltuserId) throws ApiException {
        // A null id returns silently, so deleteLtuser(null) completes without deleting anything.
        if (null == ltuserId) {
            return;
        }
        int count = 0;
        try{
            count = ltLtuserMapper.deleteByPrimaryKey(ltuserId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".deleteLtuserModel.ex",e);
        }
        // The row-count check runs after the delete statement, so the statement has already been
        // sent when .num is thrown.
        if(1!=count){
            throw new ApiException(SYS_CODE + ".deleteLtuserModel.num");
        }
        return ;
    }
    
    /**
	 * 根据活动用户计算Model并且更新活动用户保存的数据
	 * @param ltLtuser
	 * @throws ApiException
	 */
    private void updateLtuserModel(LtLtuser ltLtuser) throws ApiException {
        if (null == ltLtuser) {
            return;
        }
        
        int count = 0;
        try{
            // updateLtuser passes the stored row after copying the domain onto it. Exactly one row
            // must change.
            count = ltLtuserMapper.updateByPrimaryKey(ltLtuser);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateLtuserModel.ex",e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE + ".updateLtuserModel.num");
        }
        return ;
    }

	
	  /**
	 * 通过活动用户ID，更新活动用户的状态信息
	 * @param ltuserId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
    private void updateStateLtuserModel(Integer ltuserId,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null id or a null target state is a silent no-op, not an error. A null oldDataState is
        // still put into the map.
        if (null == ltuserId || null == dataState ) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String,Object>();
        paramMap.put("ltuserId", ltuserId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != map && !map.isEmpty()) {
            // The extra map is merged last, so a caller key such as dataState replaces the
            // parameter. For example, map {dataState: 3} with dataState 1 sends 3.
            paramMap.putAll(map);
        }
        int count = 0;
        try{
            count = ltLtuserMapper.updateStateByPrimaryKey(paramMap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateStateLtuserModel.ex",e);
        }
        // Status updates accept any positive row count. Deletes and full updates require exactly
        // one.
        if(count<=0){
            throw new ApiException(SYS_CODE + ".updateStateLtuserModel.null");
        }
        return ;
    }
    
	  /**
	 * 通过活动用户code，更新活动用户的状态信息
	 * @param ltuserCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
    private void updateStateLtuserModelByCode(String tenantCode,String ltuserCode,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Only the code and the target state are checked. A blank tenantCode goes to the mapper
        // unchanged.
        if (StringUtils.isBlank(ltuserCode) || null == dataState ) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String,Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("ltuserCode", ltuserCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != map && !map.isEmpty()) {
            paramMap.putAll(map);
        }
        int count = 0;
        try{
            count = ltLtuserMapper.updateStateByCode(paramMap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateStateLtuserModelByCode.ex",e);
        }
        if(count<=0){
            throw new ApiException(SYS_CODE + ".updateStateLtuserModelByCode.null");
        }
        return ;
    }

    
    /**
	 * 描述：根据活动用户数据生成对象
	 * 
	 * @param ltLtuserDomain
	 * @param ltLtuser
	 * @return
	 */
    private LtLtuser makeLtuser(LtLtuserDomain ltLtuserDomain,
            LtLtuser ltLtuser) {
        // With a model given, the domain is copied onto that existing object, and with null onto a
        // fresh one. A copy failure is logged and returns null, and setLtuserDefault then skips
        // the null.
        if (null == ltLtuserDomain) {
            return null;
        }
        if (null == ltLtuser) {
            ltLtuser = new LtLtuser();
        }
        try{
            // copyAllPropertys takes the target first and the source second, and every copy in
            // this class follows that order.
            BeanUtils.copyAllPropertys(ltLtuser, ltLtuserDomain);
            return ltLtuser;
        }catch(Exception e){
            logger.error(SYS_CODE + ".makeLtuser", e);
            return null;
        }
    }
    
    
    
    /**
     * Builds the response type by copying the model into a new LtLtuserReDomain. A failure is
     * logged and returns null.
     */
    private LtLtuserReDomain makeLtLtuserReDomain(LtLtuser ltLtuser) {
        if (null == ltLtuser) {
            return null;
        }
        LtLtuserReDomain ltLtuserReDomain = new LtLtuserReDomain();
        try{
            BeanUtils.copyAllPropertys(ltLtuserReDomain, ltLtuser);
            return ltLtuserReDomain;
        }catch(Exception e){
            logger.error(SYS_CODE + ".makeLtLtuserReDomain", e);
            return null;
        }
    }
	

	/**
	 * 通过查询条件查询活动用户数据列表
	 * @param map
	 * @return List<LtLtuser>
	 */
	private List<LtLtuser> queryLtuserModelPage(Map<String, Object> map) {
		try {
			// A mapper exception gives null rather than an empty list, and queryLtuserPage passes
			// that null on as the page's list.
			return ltLtuserMapper.query(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryLtuserModel", e);
			return null;
		}
	}

	/**
	 * 通过查询条件查询活动用户数据列表总数
	 * @param map
	 * @return int
	 */
	private int countLtuser(Map<String, Object> map) {
		// Starts at 0, so a failed count reports no records instead of throwing.
		int count = 0;
		try {
			count = ltLtuserMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countLtuser", e);
		}
		return count;
	}
    
    
    /**
	 * 描述：构建活动用户对象，校验和保存的时候都可以重用
	 * 
	 * @param ltLtuserDomain
	 * @return
	 */
    private LtLtuser createLtLtuser(LtLtuserDomain ltLtuserDomain) {
        // The error code names saveLtuser even when saveLtuserBatch or saveOrUpdateLtuser is the
        // caller.
        String errorInfo = checkLtuser(ltLtuserDomain);

        if (StringUtils.isNotBlank(errorInfo)) {
            throw new ApiException(SYS_CODE + ".saveLtuser.checkLtuser", errorInfo);
        }
        // Validation runs before the copy, so an invalid domain never reaches the mapper.
        LtLtuser ltLtuser = makeLtuser(ltLtuserDomain, null);
        setLtuserDefault(ltLtuser);
        return ltLtuser;
    }
     
     
    /**
	 * 描述：检查对象有效性
	 * 
	 * @param ltLtuserListDomain
	 * @return
	 */
    private String checkLtuserList(LtLtuserListDomain ltLtuserListDomain) {
        // Unlike the summary check, this one requires memberBcode and tenantCode but not
        // ltinfoCode.
        if (null == ltLtuserListDomain) {
            return "参数为空";
        }
        String info = "";
        if (StringUtils.isBlank(ltLtuserListDomain.getMemberBcode())){
            info += "MemberBcode为空;";
        }
        if (StringUtils.isBlank(ltLtuserListDomain.getTenantCode())){
            info += "TenantCode为空;";
        }
        return info;            
    }

    /**
	 * 描述：数据对象中的非页面传入数据处理,系统级公共字段
	 * 
	 * @param ltLtuserList
	 */
    private void setLtuserListDefault(LtLtuserList ltLtuserList) {
        if (null == ltLtuserList) {
            return;
        }
        // No count defaults are set here. ltuserListNum stays as the caller sent it, and
        // saveOrUpdateLtuser later copies that value into the summary update.
        if (null == ltLtuserList.getDataState()) {
            ltLtuserList.setDataState(0);
        }
        if (null == ltLtuserList.getGmtCreate()) {
            ltLtuserList.setGmtCreate(getSysDate());
        }
        ltLtuserList.setGmtModified(getSysDate());
        if (StringUtils.isBlank(ltLtuserList.getLtuserListCode())){
        	ltLtuserList.setLtuserListCode(createUUIDString());	
        }
    }
    private int getLtuserListMaxCode() {
        int maxCode = 0;
        try {
            // Same fallback as getLtuserMaxCode: an exception is logged and 0 is returned.
            return ltLtuserListMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getLtuserListMaxCode", e);
            return maxCode;
        }
    }
	
	
    /**
	 * 描述：编辑数据对象中的非页面传入数据处理
	 * 
	 * @param ltLtuserList
	 */
    private void setLtuserListUpdataDefault(LtLtuserList ltLtuserList) {
        if (null == ltLtuserList) {
            return;
        }
        // As with summary rows, only the modified time changes on update.
        ltLtuserList.setGmtModified(getSysDate());
    }
	
	

    /**
	 * 保存参与用户信息
	 * @param ltLtuserList
	 * @throws ApiException
	 */
    private void saveLtuserListModel(LtLtuserList ltLtuserList) throws ApiException {
        if (null == ltLtuserList) {
            return;
        }
        try{
            // An insert failure becomes ApiException, so saveLtuserList never reaches the summary
            // update.
            ltLtuserListMapper.insert(ltLtuserList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveLtuserListModel.ex",e);
        }
        return ;
    }
	

    /**
	 * 批量保存参与用户信息
	 * @param ltLtuserListList
	 * @throws ApiException
	 */
    private void saveLtuserListBatchModel(List<LtLtuserList> ltLtuserListList) throws ApiException {
        if (null == ltLtuserListList || ltLtuserListList.isEmpty()) {
            return;
        }
        try{
            // One insertBatch call carries the whole list. saveLtuserListBatch runs it before any
            // summary row is touched.
            ltLtuserListMapper.insertBatch(ltLtuserListList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveLtuserListBatchModel.ex",e);
        }
        return ;
    }

 	
	/**
	 * 通过参与用户ID查询参与用户信息
	 * @param ltuserListId
	 * @return LtLtuserList
	 */
    private LtLtuserList getLtuserListModelById(Integer ltuserListId) {
        if (null == ltuserListId) {
            return null;
        }
        LtLtuserList ltLtuserList = null;
        try {
            // A null id, a missing row and a mapper exception all return null here.
            ltLtuserList = ltLtuserListMapper.selectByPrimaryKey(ltuserListId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getLtuserListModelById", e);
            return null;
        }
        return ltLtuserList;
    }
    
    /**
	 * 通过参与用户code查询参与用户信息
	 * @param map
	 * @return LtLtuserList
	 */
    private LtLtuserList getLtuserListModelByCode(Map<String, Object> map) {
        // getLtuserListByCode always puts two keys, so this guard never stops its calls.
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return ltLtuserListMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getLtuserListModelByCode", e);
            return null;
        }
    }
    
    

    /**
	 * 通过参与用户code删除参与用户信息
	 * @param map
	 */
    private void delLtuserListModelByCode(Map<String, Object> map){
    	if (null == map || map.isEmpty()) {
            return ;
        }
        int count = 0;
        try {
        	// Exactly one deleted row is required. Anything else throws, including the zero rows
        	// of a code already removed.
        	count =  ltLtuserListMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delLtuserListModelByCode.ex",e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE + ".delLtuserListModelByCode.num");
        }
        return ;
    }
    
    


    /**
	 * 通过参与用户ID删除参与用户信息
	 * @param ltuserListId
	 * @throws ApiException
	 */
    private void deleteLtuserListModel(Integer ltuserListId) throws ApiException {
        if (null == ltuserListId) {
            return;
        }
        int count = 0;
        try{
            count = ltLtuserListMapper.deleteByPrimaryKey(ltuserListId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".deleteLtuserListModel.ex",e);
        }
        if(1!=count){
            // A null id was already skipped above, so reaching this check means a real id matched
            // zero rows or more than one.
            throw new ApiException(SYS_CODE + ".deleteLtuserListModel.num");
        }
        return ;
    }
    
    /**
	 * 根据参与用户计算Model并且更新参与用户保存的数据
	 * @param ltLtuserList
	 * @throws ApiException
	 */
    private void updateLtuserListModel(LtLtuserList ltLtuserList) throws ApiException {
        if (null == ltLtuserList) {
            return;
        }
        
        int count = 0;
        try{
            // updateLtuserList passes the stored row with the domain copied onto it, and exactly
            // one row must change.
            count = ltLtuserListMapper.updateByPrimaryKey(ltLtuserList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateLtuserListModel.ex",e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE + ".updateLtuserListModel.num");
        }
        return ;
    }

	
	  /**
	 * 通过参与用户ID，更新参与用户的状态信息
	 * @param ltuserListId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
    private void updateStateLtuserListModel(Integer ltuserListId,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == ltuserListId || null == dataState ) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String,Object>();
        paramMap.put("ltuserListId", ltuserListId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != map && !map.isEmpty()) {
            // Extra entries are merged after the fixed keys and can replace them.
            paramMap.putAll(map);
        }
        int count = 0;
        try{
            count = ltLtuserListMapper.updateStateByPrimaryKey(paramMap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateStateLtuserListModel.ex",e);
        }
        if(count<=0){
            throw new ApiException(SYS_CODE + ".updateStateLtuserListModel.null");
        }
        return ;
    }
    
	  /**
	 * 通过参与用户code，更新参与用户的状态信息
	 * @param ltuserListCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
    private void updateStateLtuserListModelByCode(String tenantCode,String ltuserListCode,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A blank code or a null state is a silent no-op. The tenant code is not checked.
        if (StringUtils.isBlank(ltuserListCode) || null == dataState ) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String,Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("ltuserListCode", ltuserListCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != map && !map.isEmpty()) {
            paramMap.putAll(map);
        }
        int count = 0;
        try{
            count = ltLtuserListMapper.updateStateByCode(paramMap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateStateLtuserListModelByCode.ex",e);
        }
        if(count<=0){
            throw new ApiException(SYS_CODE + ".updateStateLtuserListModelByCode.null");
        }
        return ;
    }

    
    /**
	 * 描述：根据参与用户数据生成对象
	 * 
	 * @param ltLtuserListDomain
	 * @param ltLtuserList
	 * @return
	 */
    private LtLtuserList makeLtuserList(LtLtuserListDomain ltLtuserListDomain,
            LtLtuserList ltLtuserList) {
        if (null == ltLtuserListDomain) {
            return null;
        }
        if (null == ltLtuserList) {
            ltLtuserList = new LtLtuserList();
        }
        try{
            // The domain is copied onto the given row for updates or onto a new row for inserts. A
            // copy failure gives null.
            BeanUtils.copyAllPropertys(ltLtuserList, ltLtuserListDomain);
            return ltLtuserList;
        }catch(Exception e){
            logger.error(SYS_CODE + ".makeLtuserList", e);
            return null;
        }
    }
    
    
    
    private LtLtuserListReDomain makeLtLtuserListReDomain(LtLtuserList ltLtuserList) {
        if (null == ltLtuserList) {
            return null;
        }
        LtLtuserListReDomain ltLtuserListReDomain = new LtLtuserListReDomain();
        try{
            // Copies the model into a new LtLtuserListReDomain, logging and returning null on
            // failure.
            BeanUtils.copyAllPropertys(ltLtuserListReDomain, ltLtuserList);
            return ltLtuserListReDomain;
        }catch(Exception e){
            logger.error(SYS_CODE + ".makeLtLtuserListReDomain", e);
            return null;
        }
    }
	

	/**
	 * 通过查询条件查询参与用户数据列表
	 * @param map
	 * @return List<LtLtuserList>
	 */
	private List<LtLtuserList> queryLtuserListModelPage(Map<String, Object> map) {
		try {
			// Returns null on failure, and queryLtuserListPage then carries that null as its list.
			return ltLtuserListMapper.query(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryLtuserListModel", e);
			return null;
		}
	}

	/**
	 * 通过查询条件查询参与用户数据列表总数
	 * @param map
	 * @return int
	 */
	private int countLtuserList(Map<String, Object> map) {
		int count = 0;
		try {
			// A failed count is logged and reported as 0.
			count = ltLtuserListMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countLtuserList", e);
		}
		return count;
	}
    
    
    /**
	 * 描述：构建参与用户对象，校验和保存的时候都可以重用
	 * 
	 * @param ltLtuserListDomain
	 * @return
	 */
    private LtLtuserList createLtLtuserList(LtLtuserListDomain ltLtuserListDomain) {
        String errorInfo = checkLtuserList(ltLtuserListDomain);

        if (StringUtils.isNotBlank(errorInfo)) {
            // The thrown code names saveLtuserList for both the single and the batch save.
            throw new ApiException(SYS_CODE + ".saveLtuserList.checkLtuserList", errorInfo);
        }
        LtLtuserList ltLtuserList = makeLtuserList(ltLtuserListDomain, null);
        setLtuserListDefault(ltLtuserList);
        return ltLtuserList;
    }
    /**
	 * 描述：检查对象有效性
	 * 
	 * @param ltLtuserGoodsDomain
	 * @return
	 */
    private String checkLtuserGoods(LtLtuserGoodsDomain ltLtuserGoodsDomain) {
        // Requires memberBcode and tenantCode. Other fields, including the goods code, are not
        // checked.
        if (null == ltLtuserGoodsDomain) {
            return "参数为空";
        }
        String info = "";
        if (StringUtils.isBlank(ltLtuserGoodsDomain.getMemberBcode())){
            info += "MemberBcode为空;";
        }
        if (StringUtils.isBlank(ltLtuserGoodsDomain.getTenantCode())){
            info += "TenantCode为空;";
        }
        return info;            
    }

    /**
	 * 描述：数据对象中的非页面传入数据处理,系统级公共字段
	 * 
	 * @param ltLtuserGoods
	 */
    private void setLtuserGoodsDefault(LtLtuserGoods ltLtuserGoods) {
        if (null == ltLtuserGoods) {
            return;
        }
        // A new winning row starts in dataState 0, the state updateLtuserGoodsEx moves to 1,
        // unless a state was already copied in.
        if (null == ltLtuserGoods.getDataState()) {
            ltLtuserGoods.setDataState(0);
        }
        if (null == ltLtuserGoods.getGmtCreate()) {
            ltLtuserGoods.setGmtCreate(getSysDate());
        }
        ltLtuserGoods.setGmtModified(getSysDate());
        if (StringUtils.isBlank(ltLtuserGoods.getLtuserGoodsCode())){
        	ltLtuserGoods.setLtuserGoodsCode(createUUIDString());	
        }
    }
    private int getLtuserGoodsMaxCode() {
        int maxCode = 0;
        try {
            // Same fallback as the other max-code helpers: an exception is logged and 0 is
            // returned.
            return ltLtuserGoodsMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getLtuserGoodsMaxCode", e);
            return maxCode;
        }
    }
	
	
    /**
	 * 描述：编辑数据对象中的非页面传入数据处理
	 * 
	 * @param ltLtuserGoods
	 */
    private void setLtuserGoodsUpdataDefault(LtLtuserGoods ltLtuserGoods) {
        if (null == ltLtuserGoods) {
            return;
        }
        // Only the modified time changes on update. The goods code and create time stay as stored.
        ltLtuserGoods.setGmtModified(getSysDate());
    }
	
	

    /**
	 * 保存用户中奖信息
	 * @param ltLtuserGoods
	 * @throws ApiException
	 */
    private void saveLtuserGoodsModel(LtLtuserGoods ltLtuserGoods) throws ApiException {
        if (null == ltLtuserGoods) {
            return;
        }
        try{
            // An insert failure is rethrown. updatePrize then ends with that exception after its
            // participation and goods adjustment have already been sent.
            ltLtuserGoodsMapper.insert(ltLtuserGoods);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveLtuserGoodsModel.ex",e);
        }
        return ;
    }
	

    /**
	 * 批量保存用户中奖信息
	 * @param ltLtuserGoodsList
	 * @throws ApiException
	 */
    private void saveLtuserGoodsBatchModel(List<LtLtuserGoods> ltLtuserGoodsList) throws ApiException {
        if (null == ltLtuserGoodsList || ltLtuserGoodsList.isEmpty()) {
            return;
        }
        try{
            // The whole list goes to the mapper in one insertBatch call.
            ltLtuserGoodsMapper.insertBatch(ltLtuserGoodsList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveLtuserGoodsBatchModel.ex",e);
        }
        return ;
    }

 	
	/**
	 * 通过用户中奖ID查询用户中奖信息
	 * @param ltuserGoodsId
	 * @return LtLtuserGoods
	 */
    private LtLtuserGoods getLtuserGoodsModelById(Integer ltuserGoodsId) {
        if (null == ltuserGoodsId) {
            return null;
        }
        LtLtuserGoods ltLtuserGoods = null;
        try {
            // A null id, a missing row and a mapper exception all return null.
            ltLtuserGoods = ltLtuserGoodsMapper.selectByPrimaryKey(ltuserGoodsId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getLtuserGoodsModelById", e);
            return null;
        }
        return ltLtuserGoods;
    }
    
    /**
	 * 通过用户中奖code查询用户中奖信息
	 * @param map
	 * @return LtLtuserGoods
	 */
    private LtLtuserGoods getLtuserGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            // getLtuserGoodsByCode always puts two keys, so the mapper is reached even with null
            // codes.
            return ltLtuserGoodsMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getLtuserGoodsModelByCode", e);
            return null;
        }
    }
    
    

    /**
	 * 通过用户中奖code删除用户中奖信息
	 * @param map
	 */
    private void delLtuserGoodsModelByCode(Map<String, Object> map){
    	if (null == map || map.isEmpty()) {
            return ;
        }
        int count = 0;
        try {
        	// Exactly one deleted row is required, otherwise ApiException.
        	count =  ltLtuserGoodsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delLtuserGoodsModelByCode.ex",e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE + ".delLtuserGoodsModelByCode.num");
        }
        return ;
    }
    
    


    /**
	 * 通过用户中奖ID删除用户中奖信息
	 * @param ltuserGoodsId
	 * @throws ApiException
	 */
    private void deleteLtuserGoodsModel(Integer ltuserGoodsId) throws ApiException {
        if (null == ltuserGoodsId) {
            return;
        }
        int count = 0;
        try{
            count = ltLtuserGoodsMapper.deleteByPrimaryKey(ltuserGoodsId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".deleteLtuserGoodsModel.ex",e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE + ".deleteLtuserGoodsModel.num");
        }
        return ;
    }
    
    /**
	 * 根据用户中奖计算Model并且更新用户中奖保存的数据
	 * @param ltLtuserGoods
	 * @throws ApiException
	 */
    private void updateLtuserGoodsModel(LtLtuserGoods ltLtuserGoods) throws ApiException {
        if (null == ltLtuserGoods) {
            return;
        }
        
        int count = 0;
        try{
            // updateLtuserGoods passes the stored row with the domain copied onto it, and exactly
            // one row must change.
            count = ltLtuserGoodsMapper.updateByPrimaryKey(ltLtuserGoods);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateLtuserGoodsModel.ex",e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE + ".updateLtuserGoodsModel.num");
        }
        return ;
    }

	
	  /**
	 * 通过用户中奖ID，更新用户中奖的状态信息
	 * @param ltuserGoodsId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
    private void updateStateLtuserGoodsModel(Integer ltuserGoodsId,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == ltuserGoodsId || null == dataState ) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String,Object>();
        paramMap.put("ltuserGoodsId", ltuserGoodsId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != map && !map.isEmpty()) {
            // Extra entries are merged after the fixed keys and can replace them.
            paramMap.putAll(map);
        }
        int count = 0;
        try{
            count = ltLtuserGoodsMapper.updateStateByPrimaryKey(paramMap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateStateLtuserGoodsModel.ex",e);
        }
        if(count<=0){
            throw new ApiException(SYS_CODE + ".updateStateLtuserGoodsModel.null");
        }
        return ;
    }
    
	  /**
	 * 通过用户中奖code，更新用户中奖的状态信息
	 * @param ltuserGoodsCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
    private void updateStateLtuserGoodsModelByCode(String tenantCode,String ltuserGoodsCode,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A blank code or a null state is a silent no-op. updateLtuserGoodsEx and updateGoodsUser
        // both come through here with fixed state pairs.
        if (StringUtils.isBlank(ltuserGoodsCode) || null == dataState ) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String,Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("ltuserGoodsCode", ltuserGoodsCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != map && !map.isEmpty()) {
            paramMap.putAll(map);
        }
        int count = 0;
        try{
            count = ltLtuserGoodsMapper.updateStateByCode(paramMap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateStateLtuserGoodsModelByCode.ex",e);
        }
        if(count<=0){
            throw new ApiException(SYS_CODE + ".updateStateLtuserGoodsModelByCode.null");
        }
        return ;
    }

    
    /**
	 * 描述：根据用户中奖数据生成对象
	 * 
	 * @param ltLtuserGoodsDomain
	 * @param ltLtuserGoods
	 * @return
	 */
    private LtLtuserGoods makeLtuserGoods(LtLtuserGoodsDomain ltLtuserGoodsDomain,
            LtLtuserGoods ltLtuserGoods) {
        if (null == ltLtuserGoodsDomain) {
            return null;
        }
        if (null == ltLtuserGoods) {
            ltLtuserGoods = new LtLtuserGoods();
        }
        try{
            // The domain is copied onto the given row or a new one. A copy failure gives null.
            BeanUtils.copyAllPropertys(ltLtuserGoods, ltLtuserGoodsDomain);
            return ltLtuserGoods;
        }catch(Exception e){
            logger.error(SYS_CODE + ".makeLtuserGoods", e);
            return null;
        }
    }
    
    
    
    private LtLtuserGoodsReDomain makeLtLtuserGoodsReDomain(LtLtuserGoods ltLtuserGoods) {
        if (null == ltLtuserGoods) {
            return null;
        }
        LtLtuserGoodsReDomain ltLtuserGoodsReDomain = new LtLtuserGoodsReDomain();
        try{
            // Copies the model into a new LtLtuserGoodsReDomain, logging and returning null on
            // failure.
            BeanUtils.copyAllPropertys(ltLtuserGoodsReDomain, ltLtuserGoods);
            return ltLtuserGoodsReDomain;
        }catch(Exception e){
            logger.error(SYS_CODE + ".makeLtLtuserGoodsReDomain", e);
            return null;
        }
    }
	

	/**
	 * 通过查询条件查询用户中奖数据列表
	 * @param map
	 * @return List<LtLtuserGoods>
	 */
	private List<LtLtuserGoods> queryLtuserGoodsModelPage(Map<String, Object> map) {
		try {
			// Returns null on failure instead of an empty list.
			return ltLtuserGoodsMapper.query(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryLtuserGoodsModel", e);
			return null;
		}
	}

	/**
	 * 通过查询条件查询用户中奖数据列表总数
	 * @param map
	 * @return int
	 */
	private int countLtuserGoods(Map<String, Object> map) {
		int count = 0;
		try {
			// A failed count is logged and reported as 0.
			count = ltLtuserGoodsMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countLtuserGoods", e);
		}
		return count;
	}
    
    
    /**
	 * 描述：构建用户中奖对象，校验和保存的时候都可以重用
	 * 
	 * @param ltLtuserGoodsDomain
	 * @return
	 */
    private LtLtuserGoods createLtLtuserGoods(LtLtuserGoodsDomain ltLtuserGoodsDomain) {
        String errorInfo = checkLtuserGoods(ltLtuserGoodsDomain);

        if (StringUtils.isNotBlank(errorInfo)) {
            // The thrown code names saveLtuserGoods for single saves, batch saves and the save
            // inside updatePrize alike.
            throw new ApiException(SYS_CODE + ".saveLtuserGoods.checkLtuserGoods", errorInfo);
        }
        LtLtuserGoods ltLtuserGoods = makeLtuserGoods(ltLtuserGoodsDomain, null);
        setLtuserGoodsDefault(ltLtuserGoods);
        return ltLtuserGoods;
    }
    
    
   /**
	 * 新增活动用户
	 * 
	 * @param ltLtuserDomain
	 *
	 * @return String 返回类型
	 */
	public String saveLtuser(LtLtuserDomain ltLtuserDomain) throws ApiException {
		// Returns the row's code, which is generated when the domain had none. A failed check
		// throws before any insert.
		LtLtuser ltLtuser = createLtLtuser(ltLtuserDomain);
		// 总次数变1
		ltLtuser.setLtuserNum(1);
        saveLtuserModel(ltLtuser);
        return ltLtuser.getLtuserCode();
    }

    /**
     * 订单,改变用户活动订单数量
     *
     * @param ltLtuserDomain
     * @return
     */
    public String saveLtuserByOrder(LtLtuserDomain ltLtuserDomain) throws ApiException {
        // A null domain or a failed copy returns the string error, while a missing activity
        // throws, so callers must handle both outcomes.
        if (null == ltLtuserDomain) {
            return "error";
        }
        LtLtuserListDomain ltLtuserListDomain = new LtLtuserListDomain();
        try {
            // The summary domain is copied first to bring over the tenant, activity and member
            // fields. The activity's own fields are then set over it.
            BeanUtils.copyAllPropertys(ltLtuserListDomain, ltLtuserDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".saveLtuserByOrder", e);
            return "error";
        }
        LtLtinfoReDomain ltLtinfoReDomain = ltLtinfoService.getLtinfoByCode(ltLtuserDomain.getTenantCode(), ltLtuserDomain.getLtinfoCode());
        // The activity is looked up by the domain's tenant and activity code, and a null result
        // throws.
        if (null == ltLtinfoReDomain) {
        	throw new ApiException(SYS_CODE + ".saveLtuserByOrder.ltLtuserListDomain");
        }
        ltLtuserListDomain.setLtinfoMoney(ltLtinfoReDomain.getLtinfoMoney());
        ltLtuserListDomain.setLtinfoMtype(ltLtinfoReDomain.getLtinfoMtype());
        ltLtuserListDomain.setLtinfoName(ltLtinfoReDomain.getLtinfoName());
        ltLtuserListDomain.setLtinfoType(ltLtinfoReDomain.getLtinfoType());
        ltLtuserListDomain.setMemberCode(ltLtinfoReDomain.getMemberCode());
        ltLtuserListDomain.setMemberName(ltLtinfoReDomain.getMemberName());
        // Dc 0 sends the count to ltuserSunnum when a summary row already exists, as
        // saveOrUpdateLtuser shows.
        ltLtuserListDomain.setLtuserListDc("0");
        // The record count is the domain's ltuserNum. For example, ltuserNum 5 saves a
        // participation of 5.
        ltLtuserListDomain.setLtuserListNum(ltLtuserDomain.getLtuserNum());
        saveLtuserList(ltLtuserListDomain);
        // success is returned only after both the participation insert and the summary update have
        // finished without an exception.
        return "success";
    }
    
   /**
	 * 批量新增活动用户
	 * 
	 * @param ltLtuserDomainList
	 *
	 * @return String 返回类型
	 */
    public String saveLtuserBatch(List<LtLtuserDomain> ltLtuserDomainList) throws ApiException {
        // A null or empty list returns null rather than a code.
        if(null == ltLtuserDomainList || ltLtuserDomainList.isEmpty()){
            return null;
        }
        List<LtLtuser> ltLtuserList = new ArrayList<LtLtuser>();
        String ltLtuserCode = "";
        for(LtLtuserDomain ltLtuserDomain:ltLtuserDomainList){
            // Every element is validated and defaulted before the insert, so one invalid element
            // throws and nothing in the batch is written.
            LtLtuser ltLtuser = createLtLtuser(ltLtuserDomain);
            // Unlike saveLtuser, ltuserNum is not forced to 1 here, so it keeps the domain value
            // or the default 0. Only the last element's code is kept.
            ltLtuserCode =ltLtuser.getLtuserCode();
            ltLtuserList.add(ltLtuser);
        }
        saveLtuserBatchModel(ltLtuserList);
        return ltLtuserCode;
    }
   /**
	 * 通过活动用户ID，更新活动用户的状态信息
	 * @param ltuserId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 *
	 * @return void 返回类型
	 */
    public void updateLtuserState(Integer ltuserId,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Thin wrapper. A null id or state does nothing, and an update that matches zero rows
        // throws.
        updateStateLtuserModel(ltuserId, dataState, oldDataState, map);
    }
    
    
   /**
	 * 通过活动用户code，更新活动用户的状态信息
	 * @param ltuserCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 *
	 * @return void 返回类型
	 */
    public void updateLtuserStateByCode(String tenantCode,String ltuserCode,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Thin wrapper keyed by tenant and code, with the same no-op and zero-row rules.
        updateStateLtuserModelByCode(tenantCode, ltuserCode, dataState, oldDataState, map);
    }
    
    

    /**
	 * 更新活动用户信息
	 * 
	 * @param ltLtuserDomain
	 * 
	 * @return void 返回类型
	 * 
	 * @exception
	 */
    public void updateLtuser(LtLtuserDomain ltLtuserDomain) throws ApiException {
        // Validates the same codes as a new save, then requires the row to exist by ltuserId
        // before overwriting it.
        String errorInfo = checkLtuser(ltLtuserDomain);

        if (StringUtils.isNotBlank(errorInfo)) {
            throw new ApiException(SYS_CODE + ".updateLtuser.checkLtuser", errorInfo);
        }
        // A null ltuserId gives a null row and the same 数据为空 error as a missing row.
        LtLtuser oldLtLtuser = getLtuserModelById(ltLtuserDomain.getLtuserId());
        if (null == oldLtLtuser) {
            throw new ApiException(SYS_CODE + ".updateLtuser.null", "数据为空");
        }
        // The domain is copied onto the loaded row, so the update writes the stored row with the
        // domain's properties laid over it.
        LtLtuser ltLtuser = makeLtuser(ltLtuserDomain, oldLtLtuser);
        setLtuserUpdataDefault(ltLtuser);
        updateLtuserModel(ltLtuser);
    }



    /**
	 * 通过活动用户ID获取活动用户信息
	 * 
	 * @param ltuserId
	 * @return
	 */
    public LtLtuser getLtuser(Integer ltuserId) {
        // Returns null alike for a null id, a missing row or a mapper failure.
        return getLtuserModelById(ltuserId);
    }

    public void deleteLtuser(Integer ltuserId) throws ApiException {
        // Requires exactly one deleted row. A null id returns without error.
        deleteLtuserModel(ltuserId);
    }



    /**
	 * 分页查询活动用户
	 * 
	 * @param map
	 * @return
	 */
    public QueryResult<LtLtuser> queryLtuserPage(Map<String, Object> map) {
        // The list and the count run as separate queries with the same map. A failed list query
        // gives a null list, and a failed count gives 0.
        List<LtLtuser> listltLtuser = queryLtuserModelPage(map);
        QueryResult<LtLtuser> result = new QueryResult<LtLtuser>();
        PageTools pageTools = new PageTools();
        // Only recordCount is filled on PageTools here.
        pageTools.setRecordCount(countLtuser(map));
        result.setPageTools(pageTools);
        result.setList(listltLtuser);
        return result;
    }
    
   /**
	 * 通过活动用户编号获取活动用户信息
	 * 
	 * @param tenantCode
	 * @param ltuserCode
	 *
	 * @return LtLtuser 返回类型
	 */
    public LtLtuser getLtuserByCode(String tenantCode,String ltuserCode) throws ApiException {
    	// The codes are not checked for blank, and a null or unknown code gives null.
    	Map<String, Object> paramMap = new HashMap<String,Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("ltuserCode", ltuserCode);
        return getLtuserModelByCode(paramMap);
    }

    /**
	 * 通过活动用户编号删除活动用户信息
	 * 
	 * @param tenantCode
	 * @param ltuserCode
	 * @throws ApiException
	 */
    public void deleteLtuserByCode(String tenantCode,String ltuserCode) throws ApiException {
    	Map<String, Object> paramMap = new HashMap<String,Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("ltuserCode", ltuserCode);
    	// Exactly one row must match, otherwise ApiException.
    	delLtuserModelByCode(paramMap);
    }




   /**
	 * 新增参与用户
	 * 
	 * @param ltLtuserListDomain
	 *
	 * @return String 返回类型
	 */
    public String saveLtuserList(LtLtuserListDomain ltLtuserListDomain) throws ApiException {
        // The participation row is validated and inserted first. The summary row is then created
        // or updated from the saved model, including its generated code and defaults.
        LtLtuserList ltLtuserList = createLtLtuserList(ltLtuserListDomain);
        saveLtuserListModel(ltLtuserList);
        //处理总表
        saveOrUpdateLtuser(ltLtuserList);
        // Returns the participation row's code, not the summary row's code.
        return ltLtuserList.getLtuserListCode();
    }
    /**
     * Keeps the summary row for each activity, member and tenant in step with the participation
     * rows. The first record creates the summary row; later records add their count through
     * updateSunnumByCode.
     */
    private void saveOrUpdateLtuser(LtLtuserList ltLtuserList) {
        if (null == ltLtuserList) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The summary row is found by the activity code, member code and tenant taken from the
        // participation row.
        paramMap.put("ltinfoCode", ltLtuserList.getLtinfoCode());
        paramMap.put("memberBcode", ltLtuserList.getMemberBcode());
        paramMap.put("tenantCode", ltLtuserList.getTenantCode());
        LtLtuser ltLtuser = getModelByInfoCode(paramMap);
        if (null == ltLtuser) {
            //保存
            saveLtuser(makeLtLtuser(ltLtuserList));
        } else {
            //修改
            paramMap.put("ltuserCode", ltLtuser.getLtuserCode());
            // tenantCode is overwritten here with the summary row's own tenant, which the update
            // then matches on.
            paramMap.put("tenantCode", ltLtuser.getTenantCode());
            //剩余:属性为'0'时，改变sunnum
            if ("0".equals(ltLtuserList.getLtuserListDc())) {
                // Example: a Dc 0 record of 5 sends ltuserSunnum 5, while a Dc 1 record of 1 from
                // updateLtuserByOrder sends ltuserNum 1. Only one of the two keys is set per call.
                paramMap.put("ltuserSunnum", ltLtuserList.getLtuserListNum());
            } else {
                paramMap.put("ltuserNum", ltLtuserList.getLtuserListNum());
            }
            updateModelSunnumByCode(paramMap);
        }
    }

    /**
     * The bean copy is wrapped so that a copy failure is swallowed. The caller then gets a domain
     * object with only ltuserSunnum set, and createLtLtuser rejects it if the required codes are
     * missing.
     */
    private LtLtuserDomain makeLtLtuser(LtLtuserList ltLtuserList) {
        // saveOrUpdateLtuser checks for null before calling, so this guard only matters for other
        // callers.
        if (null == ltLtuserList) {
            return null;
        }
        LtLtuserDomain ltLtuserDomain = new LtLtuserDomain();
        try {
            // The copy gives the summary domain the tenant, activity code and member fields of the
            // participation row.
            BeanUtils.copyAllPropertys(ltLtuserDomain, ltLtuserList);
        } catch (Exception e) {
        }
        // A newly created summary row starts with this record's count as its remaining count.
        ltLtuserDomain.setLtuserSunnum(ltLtuserList.getLtuserListNum());
        // Example: a first Dc 0 record of 5 creates a summary with ltuserNum 1, forced by
        // saveLtuser, and ltuserSunnum 5. A first Dc 1 record of 1 gives 1 and 1.
        return ltLtuserDomain;
    }
    
	
    
   /**
	 * 批量新增参与用户
	 * 
	 * @param ltLtuserListDomainList
	 *
	 * @return String 返回类型
	 */
    public String saveLtuserListBatch(List<LtLtuserListDomain> ltLtuserListDomainList) throws ApiException {
        // A null or empty list returns null.
        if(null == ltLtuserListDomainList || ltLtuserListDomainList.isEmpty()){
            return null;
        }
        List<LtLtuserList> ltLtuserListList = new ArrayList<LtLtuserList>();
        String ltLtuserListCode = "";
        for(LtLtuserListDomain ltLtuserListDomain:ltLtuserListDomainList){
            // Each element is validated before the batch insert, so an invalid one throws with
            // nothing written.
            LtLtuserList ltLtuserList = createLtLtuserList(ltLtuserListDomain);
            ltLtuserListCode =ltLtuserList.getLtuserListCode();
            ltLtuserListList.add(ltLtuserList);
        }
        // All rows are inserted first, then the summary rows are updated one by one. A failure
        // partway through can leave summary rows updated for only part of the batch.
        saveLtuserListBatchModel(ltLtuserListList);
        // Summary rows are handled in list order, each with its own lookup, so a later record can
        // find a summary row that an earlier one created.
        for(LtLtuserList ltLtuserListDo:ltLtuserListList){
            //处理总表
            saveOrUpdateLtuser(ltLtuserListDo);
        }
        // Returns the code of the last participation row only.
        return ltLtuserListCode;
    }
   /**
	 * 通过参与用户ID，更新参与用户的状态信息
	 * @param ltuserListId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 *
	 * @return void 返回类型
	 */
    public void updateLtuserListState(Integer ltuserListId,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Thin wrapper. A null id or state does nothing, and zero matched rows throw.
        updateStateLtuserListModel(ltuserListId, dataState, oldDataState, map);
    }
    
    
   /**
	 * 通过参与用户code，更新参与用户的状态信息
	 * @param ltuserListCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 *
	 * @return void 返回类型
	 */
    public void updateLtuserListStateByCode(String tenantCode,String ltuserListCode,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Thin wrapper keyed by tenant and code, with the same rules.
        updateStateLtuserListModelByCode(tenantCode, ltuserListCode, dataState, oldDataState, map);
    }
    
    

    /**
	 * 更新参与用户信息
	 * 
	 * @param ltLtuserListDomain
	 * 
	 * @return void 返回类型
	 * 
	 * @exception
	 */
    public void updateLtuserList(LtLtuserListDomain ltLtuserListDomain) throws ApiException {
        // Same validation as a new participation, and the row must exist by ltuserListId.
        String errorInfo = checkLtuserList(ltLtuserListDomain);

        if (StringUtils.isNotBlank(errorInfo)) {
            throw new ApiException(SYS_CODE + ".updateLtuserList.checkLtuserList", errorInfo);
        }
        LtLtuserList oldLtLtuserList = getLtuserListModelById(ltLtuserListDomain.getLtuserListId());
        if (null == oldLtLtuserList) {
            throw new ApiException(SYS_CODE + ".updateLtuserList.null", "数据为空");
        }
        // This update does not touch the summary row, so its counts stay as they were when the
        // participation was first saved.
        LtLtuserList ltLtuserList = makeLtuserList(ltLtuserListDomain, oldLtLtuserList);
        setLtuserListUpdataDefault(ltLtuserList);
        updateLtuserListModel(ltLtuserList);
    }



    /**
	 * 通过参与用户ID获取参与用户信息
	 * 
	 * @param ltuserListId
	 * @return
	 */
    public LtLtuserList getLtuserList(Integer ltuserListId) {
        // Returns null alike for a null id, a missing row or a mapper failure.
        return getLtuserListModelById(ltuserListId);
    }

    /**
     * Deleting a participation row leaves the counts on its summary row unchanged.
     */
    public void deleteLtuserList(Integer ltuserListId) throws ApiException {
        deleteLtuserListModel(ltuserListId);
    }



    /**
	 * 分页查询参与用户
	 * 
	 * @param map
	 * @return
	 */
    public QueryResult<LtLtuserList> queryLtuserListPage(Map<String, Object> map) {
        List<LtLtuserList> listltLtuserList = queryLtuserListModelPage(map);
        QueryResult<LtLtuserList> result = new QueryResult<LtLtuserList>();
        PageTools pageTools = new PageTools();
        // Only recordCount is filled on PageTools, and a failed list query leaves the list null.
        pageTools.setRecordCount(countLtuserList(map));
        result.setPageTools(pageTools);
        result.setList(listltLtuserList);
        return result;
    }
    
   /**
	 * 通过参与用户编号获取参与用户信息
	 * 
	 * @param tenantCode
	 * @param ltuserListCode
	 *
	 * @return LtLtuserList 返回类型
	 */
    public LtLtuserList getLtuserListByCode(String tenantCode,String ltuserListCode) throws ApiException {
    	Map<String, Object> paramMap = new HashMap<String,Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("ltuserListCode", ltuserListCode);
        // The codes are not checked for blank, and a null or unknown code gives null.
        return getLtuserListModelByCode(paramMap);
    }

    /**
	 * 通过参与用户编号删除参与用户信息
	 * 
	 * @param tenantCode
	 * @param ltuserListCode
	 * @throws ApiException
	 */
    public void deleteLtuserListByCode(String tenantCode,String ltuserListCode) throws ApiException {
    	Map<String, Object> paramMap = new HashMap<String,Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("ltuserListCode", ltuserListCode);
    	// Exactly one row must match. The summary row's counts are not adjusted.
    	delLtuserListModelByCode(paramMap);
    }




   /**
	 * 新增用户中奖
	 * 
	 * @param ltLtuserGoodsDomain
	 *
	 * @return String 返回类型
	 */
    public String saveLtuserGoods(LtLtuserGoodsDomain ltLtuserGoodsDomain) throws ApiException {
        // Validation requires memberBcode and tenantCode. The saved row starts in dataState 0
        // unless the domain carried a state.
        LtLtuserGoods ltLtuserGoods = createLtLtuserGoods(ltLtuserGoodsDomain);
        saveLtuserGoodsModel(ltLtuserGoods);
        return ltLtuserGoods.getLtuserGoodsCode();
    }
   /**
	 * 批量新增用户中奖
	 * 
	 * @param ltLtuserGoodsDomainList
	 *
	 * @return String 返回类型
	 */
    public String saveLtuserGoodsBatch(List<LtLtuserGoodsDomain> ltLtuserGoodsDomainList) throws ApiException {
        // A null or empty list returns null.
        if(null == ltLtuserGoodsDomainList || ltLtuserGoodsDomainList.isEmpty()){
            return null;
        }
        List<LtLtuserGoods> ltLtuserGoodsList = new ArrayList<LtLtuserGoods>();
        String ltLtuserGoodsCode = "";
        for(LtLtuserGoodsDomain ltLtuserGoodsDomain:ltLtuserGoodsDomainList){
            // Every element is validated before the insert, so one invalid element throws with
            // nothing written.
            LtLtuserGoods ltLtuserGoods = createLtLtuserGoods(ltLtuserGoodsDomain);
            ltLtuserGoodsCode =ltLtuserGoods.getLtuserGoodsCode();
            ltLtuserGoodsList.add(ltLtuserGoods);
        }
        saveLtuserGoodsBatchModel(ltLtuserGoodsList);
        // Returns the code of the last winning row only.
        return ltLtuserGoodsCode;
    }
   /**
	 * 通过用户中奖ID，更新用户中奖的状态信息
	 * @param ltuserGoodsId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 *
	 * @return void 返回类型
	 */
    public void updateLtuserGoodsState(Integer ltuserGoodsId,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Thin wrapper. A null id or state does nothing, and zero matched rows throw.
        updateStateLtuserGoodsModel(ltuserGoodsId, dataState, oldDataState, map);
    }
    
    
   /**
	 * 通过用户中奖code，更新用户中奖的状态信息
	 * @param ltuserGoodsCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 *
	 * @return void 返回类型
	 */
    public void updateLtuserGoodsStateByCode(String tenantCode,String ltuserGoodsCode,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Thin wrapper keyed by tenant and code, used by updateGoodsUser for the 1 to 2 move.
        updateStateLtuserGoodsModelByCode(tenantCode, ltuserGoodsCode, dataState, oldDataState, map);
    }

   /**
	 * 通过用户中奖code，将用户中奖状态由0改为1
	 */
    public String updateLtuserGoodsEx(String tenantCode,String ltuserGoodsCode) throws ApiException {
    	 // The status only moves from 0 to 1. The state update throws when no row is in state 0.
    	 updateStateLtuserGoodsModelByCode(tenantCode, ltuserGoodsCode, 1, 0, null);
    	 // success is only reached when the 0 to 1 update matched a row. Otherwise ApiException
    	 // has already been thrown.
    	 return "success";
    }
    

    /**
	 * 更新用户中奖信息
	 * 
	 * @param ltLtuserGoodsDomain
	 * 
	 * @return void 返回类型
	 * 
	 * @exception
	 */
    public void updateLtuserGoods(LtLtuserGoodsDomain ltLtuserGoodsDomain) throws ApiException {
        // Same validation as a new winning row, and the row must exist by ltuserGoodsId.
        String errorInfo = checkLtuserGoods(ltLtuserGoodsDomain);

        if (StringUtils.isNotBlank(errorInfo)) {
            throw new ApiException(SYS_CODE + ".updateLtuserGoods.checkLtuserGoods", errorInfo);
        }
        LtLtuserGoods oldLtLtuserGoods = getLtuserGoodsModelById(ltLtuserGoodsDomain.getLtuserGoodsId());
        if (null == oldLtLtuserGoods) {
            throw new ApiException(SYS_CODE + ".updateLtuserGoods.null", "数据为空");
        }
        // The domain is copied onto the loaded row before the update. The row's dataState changes
        // only if the domain carries one.
        LtLtuserGoods ltLtuserGoods = makeLtuserGoods(ltLtuserGoodsDomain, oldLtLtuserGoods);
        setLtuserGoodsUpdataDefault(ltLtuserGoods);
        updateLtuserGoodsModel(ltLtuserGoods);
    }



    /**
	 * 通过用户中奖ID获取用户中奖信息
	 * 
	 * @param ltuserGoodsId
	 * @return
	 */
    public LtLtuserGoods getLtuserGoods(Integer ltuserGoodsId) {
        // Returns null alike for a null id, a missing row or a mapper failure.
        return getLtuserGoodsModelById(ltuserGoodsId);
    }

    public void deleteLtuserGoods(Integer ltuserGoodsId) throws ApiException {
        // Requires exactly one deleted row. A null id returns without error.
        deleteLtuserGoodsModel(ltuserGoodsId);
    }



    /**
	 * 分页查询用户中奖
	 * 
	 * @param map
	 * @return
	 */
    public QueryResult<LtLtuserGoods> queryLtuserGoodsPage(Map<String, Object> map) {
        List<LtLtuserGoods> listltLtuserGoods = queryLtuserGoodsModelPage(map);
        QueryResult<LtLtuserGoods> result = new QueryResult<LtLtuserGoods>();
        PageTools pageTools = new PageTools();
        // Only recordCount is filled on PageTools, and a failed list query leaves the list null.
        pageTools.setRecordCount(countLtuserGoods(map));
        result.setPageTools(pageTools);
        result.setList(listltLtuserGoods);
        return result;
    }
    
   /**
	 * 通过用户中奖编号获取用户中奖信息
	 * 
	 * @param tenantCode
	 * @param ltuserGoodsCode
	 *
	 * @return LtLtuserGoods 返回类型
	 */
    public LtLtuserGoods getLtuserGoodsByCode(String tenantCode,String ltuserGoodsCode) throws ApiException {
    	Map<String, Object> paramMap = new HashMap<String,Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("ltuserGoodsCode", ltuserGoodsCode);
        // The codes are not checked for blank, and a null or unknown code gives null.
        return getLtuserGoodsModelByCode(paramMap);
    }

    /**
	 * 通过用户中奖编号删除用户中奖信息
	 * 
	 * @param tenantCode
	 * @param ltuserGoodsCode
	 * @throws ApiException
	 */
    public void deleteLtuserGoodsByCode(String tenantCode,String ltuserGoodsCode) throws ApiException {
    	Map<String, Object> paramMap = new HashMap<String,Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("ltuserGoodsCode", ltuserGoodsCode);
    	// Exactly one row must match, otherwise ApiException.
    	delLtuserGoodsModelByCode(paramMap);
    }
    /**
	 * 更新用户中奖  用户领取奖品
	 * 
	 * @param tenantCode
	 * @param ltuserGoodsCode
	 * @throws ApiException
	 */
    public String updateGoodsUser(String tenantCode,String ltuserGoodsCode) throws ApiException {
    	// Claiming a prize moves the status from 1 to 2. The update throws when the row is not in
    	// state 1.
    	updateLtuserGoodsStateByCode(tenantCode, ltuserGoodsCode, 2, 1, null);
    	// Reached only when a row moved from state 1 to 2.
    	return "success";
    }

	/**
	 * Records one draw as a participation row with Dc "1" and a count of 1, which raises the total
	 * count on the summary row.
	 */
	public String updateLtuserByOrder(LtLtinfoReDomain ltLtinfoReDomain, String memberBcode, String memberBname) {
		// A null activity returns error without writing. Otherwise saveLtuserList's insert and
		// summary update run, and their exceptions propagate.
		if (null == ltLtinfoReDomain) {
			return "error";
		}
		LtLtuserListDomain ltLtuserListDomain = new LtLtuserListDomain();
		// The activity code and tenant come from the activity itself, so the summary row is found
		// under the activity's tenant.
		ltLtuserListDomain.setLtinfoCode(ltLtinfoReDomain.getLtinfoCode());
		ltLtuserListDomain.setTenantCode(ltLtinfoReDomain.getTenantCode());
		ltLtuserListDomain.setLtinfoMoney(ltLtinfoReDomain.getLtinfoMoney());
		ltLtuserListDomain.setLtinfoMtype(ltLtinfoReDomain.getLtinfoMtype());
		ltLtuserListDomain.setLtinfoName(ltLtinfoReDomain.getLtinfoName());
		ltLtuserListDomain.setLtinfoType(ltLtinfoReDomain.getLtinfoType());
		ltLtuserListDomain.setMemberCode(ltLtinfoReDomain.getMemberCode());
		ltLtuserListDomain.setMemberName(ltLtinfoReDomain.getMemberName());
		// memberBcode is the key that the summary lookup and checkUserCount use to find this
		// member's records.
		ltLtuserListDomain.setMemberBcode(memberBcode);
		ltLtuserListDomain.setMemberBname(memberBname);
		ltLtuserListDomain.setLtuserListDc("1");
		ltLtuserListDomain.setLtuserListNum(1);
		saveLtuserList(ltLtuserListDomain);
		return "success";
	}

	/**
	 * Copies activity goods into a LtLtinfoGoodsReDomain, logging and returning null on failure.
	 */
	private LtLtinfoGoodsReDomain makeLtLtinfoGoodsReDomain(LtLtinfoGoods ltLtinfoGoods) {
		if (null == ltLtinfoGoods) {
			return null;
		}
		LtLtinfoGoodsReDomain ltLtinfoGoodsReDomain = new LtLtinfoGoodsReDomain();
		try {
			BeanUtils.copyAllPropertys(ltLtinfoGoodsReDomain, ltLtinfoGoods);
			return ltLtinfoGoodsReDomain;
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeLtLtinfoGoodsReDomain", e);
			return null;
		}
	}

    /**
     * Always passes a quantity of 1 to the activity service, for one unit of the drawn goods.
     */
    public void saveOrUpdateLtGoogs(LtLtinfoGoods ltLtinfoGoods) {
        if (null == ltLtinfoGoods) {
        	return ;
        }
        Map<String,Object> paramMap = new HashMap<String,Object>();
        // The map carries only the fixed quantity of 1, the goods code and the tenant. No other
        // fields of the goods object are sent.
        paramMap.put("ltinfoGoodsNum", 1);
        paramMap.put("ltinfoGoodsCode", ltLtinfoGoods.getLtinfoGoodsCode());
        paramMap.put("tenantCode", ltLtinfoGoods.getTenantCode());
        logger.info(SYS_CODE + "saveOrUpdateLtGoogs.map",JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        // The activity service receives these keys here, before updatePrize saves the winning row.
        ltLtinfoService.updateModelSunnumByCodeLtGoogs(paramMap);
	}


	/**
	 * Returns -2 when the member is not allowed, -3 when a count limit is reached and -1 when no
	 * prize is drawn. It returns error when there are no goods or a step fails, and otherwise the
	 * winning goods code. A missing or inactive activity throws.
	 */
	@Override
	public String updatePrize(String tenantCode, String ltinfoCode, String memberBcode, String memberBname,
			String channelCode) {
		LtLtinfoReDomain ltLtinfoReDomain = ltLtinfoService.getLtinfoByCode(tenantCode, ltinfoCode);
		if(null==ltLtinfoReDomain){
			throw new ApiException(SYS_CODE + ".updatePrize.ltLtuserListDomain");
		}
		// Only an activity whose dataState is 1 can be drawn. Any other state throws the same code
		// as a missing activity.
		if(ltLtinfoReDomain.getDataState()!=1){
			throw new ApiException(SYS_CODE + ".updatePrize.ltLtuserListDomain");
		}
		//1 查看能否获奖   查活动总人次
        if(!checkUserAuthority(ltLtinfoReDomain, memberBcode)){
        	return "-2";
        }
        // The count check runs before this draw is recorded, so it sees only earlier participation
        // rows. With a limit of 3, a member with 2 records still draws.
        if (!checkUserCount(ltLtinfoReDomain, memberBcode)) {
            return "-3";
        }
		//2 增加一次活动拉取
        updateLtuserByOrder(ltLtinfoReDomain,memberBcode,memberBname);
		//3 抽奖逻辑
		//3.1 获取奖品免费率
		String awardCount = DrawLotteryUtil.TotalAwardRate((ltLtinfoReDomain.getLtinfoPronum()/100.0));
		// TotalAwardRate gets ltinfoPronum as a fraction, so 30 becomes 0.3. A result of 2 returns
		// -1 after the participation is saved, so a losing draw still counts toward the limits.
		if("2".equals(awardCount)){
			return "-1";
		}
		
		//3.3 中奖   算出是哪个奖品  不中奖不增加奖品量
		List<LtLtinfoGoods> listGoods = ltLtinfoReDomain.getLtLtinfoGoodsList();
		// An activity without goods returns error, also after the participation was recorded.
		if(ListUtil.isEmpty(listGoods)){
			return "error";
		}
		// The map leads the chosen Award id back to its goods. If two goods share a code, the map
		// keeps the later one while both stay in the draw.
		Map<String, LtLtinfoGoods> goodsMap = new HashMap<String,LtLtinfoGoods>();
        List<Award> awards = new ArrayList<Award>();
		for (int i = 0; i < listGoods.size(); i++) {
			LtLtinfoGoods ltltinGoods = listGoods.get(i);
			goodsMap.put(ltltinGoods.getLtinfoGoodsCode(), ltltinGoods);
			BigDecimal ltinfoGoodsNum = ltltinGoods.getLtinfoGoodsNum();
			// ltinfoGoodsVnum is also a percentage. Integer 15 becomes 0.15f, and dividing by
			// 100.0f keeps it from being truncated by integer division.
			float LtinfoGoodsVnum = ltltinGoods.getLtinfoGoodsVnum()/100.0f;
			String ltinfoGoodsCode = ltltinGoods.getLtinfoGoodsCode();
			// A null stock quantity is passed as 0. Only its int part reaches Award.
			if (null == ltinfoGoodsNum) {
				ltinfoGoodsNum = BigDecimal.ZERO;
			}
            //奖品code,奖品free免费率,ltinfo_goods_num数量
            awards.add(new Award(ltinfoGoodsCode, LtinfoGoodsVnum,
                    ltinfoGoodsNum.intValue()));
		}
		// A null result from Award.lottery returns -1 before any goods change.
		Award award = Award.lottery(awards);
		if(null==award){
			return "-1";
		}
        // The result of the single Award.lottery call is reused here, so the null check above
        // covers it.
        String ltinfoGoodsCode = award.id;
		// Looking up the chosen code gives back the activity goods whose details fill the winning
		// row.
		LtLtinfoGoods ltltinGoods = goodsMap.get(ltinfoGoodsCode);
		// The chosen code is logged at error level.
		logger.error(SYS_CODE + ".updatePrize.ltinfoGoodsCode", ltinfoGoodsCode);
		//4 如果中奖  更改奖品数量
		saveOrUpdateLtGoogs(ltltinGoods);
		//5 增加奖品用户表
		if(null==ltltinGoods){
			// Returns error when the chosen code has no goods in the map. In that case
			// saveOrUpdateLtGoogs returned early on the null and made no change.
			return "error";
		}
		LtLtuserGoodsDomain ltLtuserGoods = new LtLtuserGoodsDomain();
		try {
			// Copies the activity goods' properties into the winning domain, so the domain carries
			// the goods details.
			BeanUtils.copyAllPropertys(ltLtuserGoods, ltltinGoods);
		} catch (Exception e) {
			// A copy failure returns error after the goods adjustment has been sent.
			return "error";
		}
		// The tenant, goods code and member are set after the bean copy, so these values override
		// whatever was copied from the activity goods.
		ltLtuserGoods.setTenantCode(tenantCode);
		ltLtuserGoods.setLtinfoGoodsCode(ltinfoGoodsCode);
		ltLtuserGoods.setMemberBcode(memberBcode);
		ltLtuserGoods.setMemberBname(memberBname);
		// saveLtuserGoods validates memberBcode and tenantCode, so a blank member code throws here
		// after the earlier writes.
		saveLtuserGoods(ltLtuserGoods);
		// The winning goods code is returned as the result.
		return ltinfoGoodsCode;
	}


	@Override
	public boolean checkUserAuthority(LtLtinfoReDomain ltLtinfoReDomain, String userInfoCode) {
		// Only when ltinfoUser is 1 must the member have a matching LtLtInfoUser row. Any other
		// value lets every member through.
		if (1 == ltLtinfoReDomain.getLtinfoUser()) {
			Map<String, Object> params = new HashMap<String,Object>();
			// fuzzy false is sent with the activity code, the member code under ltinfoUserOp and
			// the tenant.
			params.put("fuzzy", false);
			params.put("ltinfoCode", ltLtinfoReDomain.getLtinfoCode());
			params.put("ltinfoUserOp", userInfoCode);
			params.put("tenantCode", ltLtinfoReDomain.getTenantCode());
			List<LtLtInfoUser> ltLtInfoUserList = ltLtInfoUserMapper.query(params);
			// No matching row means the member is refused, and updatePrize returns -2.
			if (ListUtil.isEmpty(ltLtInfoUserList)) {
				return false;
			}
		}
		return true;
	}


    @Override
    public boolean checkUserCount(LtLtinfoReDomain ltLtinfoReDomain, String userInfoCode) {
        // Reads every participation row for this activity, member and tenant. The parameters do
        // not filter on Dc, so rows from saveLtuserByOrder count along with draws.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("fuzzy", false);
        params.put("ltinfoCode", ltLtinfoReDomain.getLtinfoCode());
        params.put("memberBcode", userInfoCode);
        params.put("tenantCode", ltLtinfoReDomain.getTenantCode());
        // The parameter map is logged at error level.
        logger.error(SYS_CODE + ".checkUserCount.params", params);
        List<LtLtuserList> ltLtuserLists = ltLtuserListMapper.query(params);
        // A member with no rows passes at once, before either limit is read.
        if (ListUtil.isEmpty(ltLtuserLists)) {
            return true;
        }
        // Example: with ltinfoAllnum 3 and three existing participation records, 3 >= 3, so the
        // member is refused.
        if (null != ltLtinfoReDomain.getLtinfoAllnum() && 0 != ltLtinfoReDomain.getLtinfoAllnum()
                && ListUtil.isNotEmpty(ltLtuserLists) && ltLtuserLists.size() >= ltLtinfoReDomain.getLtinfoAllnum()) {
            return false;
        }
        //过滤当天时间
        List<LtLtuserList> ltLtuserListsDay = new ArrayList<LtLtuserList>();
        for (LtLtuserList ltLtuserList : ltLtuserLists) {
            // Only records whose modified date falls on today's calendar day count toward the
            // daily limit. The date is taken from the server clock in the default time zone.
            String nowDate = DateUtil.getDateString(new Date(), "yyyy-MM-dd");
            // A row's modified time is used, so a participation changed today by updateLtuserList
            // counts for today even if it was created earlier.
            String compareDate = DateUtil.getDateString(ltLtuserList.getGmtModified(), "yyyy-MM-dd");
            if (nowDate.equals(compareDate)) {
                ltLtuserListsDay.add(ltLtuserList);
            }
        }
        // Example: with ltinfoDnum 1 and one record today, the member is refused until the next
        // day.
        if (null != ltLtinfoReDomain.getLtinfoDnum() && 0 != ltLtinfoReDomain.getLtinfoDnum()
                && ListUtil.isNotEmpty(ltLtuserListsDay) && ltLtuserListsDay.size() >= ltLtinfoReDomain.getLtinfoDnum()) {
            return false;
        }
        // The draw is allowed when both limits pass or are null or 0.
        return true;
    }


}

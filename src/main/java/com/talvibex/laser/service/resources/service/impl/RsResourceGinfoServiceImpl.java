/*
 * Manages resource information (ginfo) records and their group-buy member rows on top of
 * RsResourceGinfoMapper, RsResourceGoodsService and RsResourceGinfolistService, all three injected
 * through setters and needed before the methods that use them run. Public create and update
 * methods check the domain object, copy it into a model, fill defaults and hand it to private
 * wrappers around single mapper calls; read wrappers log failures and return null or 0, while
 * write wrappers raise ApiException. updateGinfolistAndGinfoAnum adds or removes member rows and
 * moves the joined count, and checkGinfoIsSuccess moves a record to state 5 and notifies the
 * contract service once the quota is met exactly. validateGinfoDate moves records from state 1 to
 * 2 when their validity window opens, and from 2 to 4 when it closes.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.dao.RsResourceGinfoMapper;
import com.talvibex.laser.service.resources.domain.RsResourceGinfoDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGinfolistDomain;
import com.talvibex.laser.service.resources.model.RsResourceGinfo;
import com.talvibex.laser.service.resources.model.RsResourceGinfolist;
import com.talvibex.laser.service.resources.service.RsResourceGinfoService;
import com.talvibex.laser.service.resources.service.RsResourceGinfolistService;
import com.talvibex.laser.service.resources.service.RsResourceGoodsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资源信息(RsResourceGinfo)服务实现类
 *
 */
public class RsResourceGinfoServiceImpl extends BaseServiceImpl implements RsResourceGinfoService {
    /**
     * Prefix for most log keys and ApiException codes in this class, followed by the method name
     * and a cause tag such as .ex, .num or .null.
     */
    public static final String SYS_CODE = "rs.RESOURCE_GOODS.RsResourceGinfoServiceImpl";

    private RsResourceGinfoMapper rsResourceGinfoMapper;

    /**
     * Used only by saveResourceGinfo, to batch-save the goods list carried by the domain.
     */
    private RsResourceGoodsService rsResourceGoodsService;

    public void setRsResourceGoodsService(RsResourceGoodsService rsResourceGoodsService) {
        this.rsResourceGoodsService = rsResourceGoodsService;
    }

    public void setRsResourceGinfoMapper(RsResourceGinfoMapper rsResourceGinfoMapper) {
        this.rsResourceGinfoMapper = rsResourceGinfoMapper;
    }

    /**
     * Reads and writes member rows; used by validateGinfoDate, updateGinfolistAndGinfoAnum and
     * checkGinfoIsSuccess.
     */
    private RsResourceGinfolistService rsResourceGinfolistService;

    public void setRsResourceGinfolistService(RsResourceGinfolistService rsResourceGinfolistService) {
        this.rsResourceGinfolistService = rsResourceGinfolistService;
    }

    /**
     * Takes the time from the database through the mapper, not from the JVM clock. A failure is
     * logged and yields null; validateGinfoDate then skips the record, and the default setters
     * would store null timestamps.
     */
    private Date getSysDate(){
        try{
            return rsResourceGinfoMapper.selectSysDate();
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * 检验传入参数是否合法
     * @param rsResourceGinfoDomain
     */
    private String checkResourceGinfo(RsResourceGinfoDomain rsResourceGinfoDomain) {
        // An empty string means valid, and callers treat any non-blank result as the error
        // message. Only a null domain is rejected here.
        String msg = "";
        if (null == rsResourceGinfoDomain) {
            return "参数为空";
        }

        return msg ;
    }

    /**
     * 处理传入的服务参数
     * @param rsResourceGinfo
     */
    private void setResourceGinfoDefault(RsResourceGinfo rsResourceGinfo){
        // Defaults for a new row: dataState 0 and gmtCreate only when absent, gmtModified always,
        // and a ginfoCode from createUUIDString when blank. That code is the value
        // saveResourceGinfo returns.
        if(null == rsResourceGinfo){
            return;
        }
        if(null == rsResourceGinfo.getDataState()){
            rsResourceGinfo.setDataState( 0 );
        }
        if(null == rsResourceGinfo.getGmtCreate()){
            rsResourceGinfo.setGmtCreate( getSysDate() );
        }
        rsResourceGinfo.setGmtModified(getSysDate());
        if (StringUtils.isBlank(rsResourceGinfo.getGinfoCode())){
            rsResourceGinfo.setGinfoCode( createUUIDString() );
        }
    }

    /**
     * 获取最大编码
     * @return
     */
    private int getResourceGinfoMaxCode(){
        // Falls back to 0 when the mapper call throws.
        int code = 0;
        try {
            return rsResourceGinfoMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getResourceGinfoMaxCode", e);
        }
        return code;
    }

    /**
     * 设置该服务的更新默认值
     * @param rsResourceGinfo
     */
    private void setResourceGinfoUpdataDefault(RsResourceGinfo rsResourceGinfo){
        // Only gmtModified is refreshed on update; create time, state and code keep their merged
        // values.
        if(null == rsResourceGinfo){
            return;
        }
        rsResourceGinfo.setGmtModified(getSysDate());
    }

    /**
     * 保存资源信息信息
     * @param rsResourceGinfo
     * @throws ApiException
     */
    private void saveResourceGinfoModel(RsResourceGinfo rsResourceGinfo)throws ApiException {
        // A null model is skipped silently. An insert failure is wrapped as ApiException with the
        // .ex tag, so the caller sees it.
        if (null == rsResourceGinfo) {
            return;
        }
        try{
            rsResourceGinfoMapper.insert(rsResourceGinfo);
        }
        catch (Exception e){
            throw new ApiException(SYS_CODE + ".saveResourceGinfoModel.ex", e);
        }
        return;
    }

    /**
     * 根据Id获取资源信息
     * @param ginfoId
     * @return
     */
    private RsResourceGinfo getResourceGinfoModelById(Integer ginfoId) {
        // A null id returns null without a query, and a mapper error also gives null.
        // updateResourceGinfo reports both cases as missing data.
        if(null == ginfoId) {
            return null;
        }
        RsResourceGinfo rsResourceGinfo = null;
        try{
            rsResourceGinfo = rsResourceGinfoMapper.selectByPrimaryKey(ginfoId);
        }
        catch(Exception e){
            logger.error(SYS_CODE+".getResourceGinfoModelById", e);
            return null;
        }
        return rsResourceGinfo;
    }

    public RsResourceGinfo getResourceGinfoModelByCode(Map<String, Object> map) {
        // Passes the map straight to getByCode; the callers here supply ginfoCode and tenantCode.
        // A null or empty map returns null without a query.
        if (null == map || map.isEmpty()){
            return null;
        }
        RsResourceGinfo rsResourceGinfo = null;
        try{
            rsResourceGinfo = rsResourceGinfoMapper.getByCode(map);
        }
        catch(Exception e){
            logger.error(SYS_CODE+".getResourceGinfoModelByCode", e);
            return null;
        }
        return rsResourceGinfo;
    }

    public void delResourceGinfoModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()){
            return ;
        }
        int rsResourceGinfo = 0;
        try{
            rsResourceGinfo = rsResourceGinfoMapper.delByCode(map);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".delResourceGinfoModelByCode.ex",e);
        }
        // Exactly one row must be removed. Zero or several rows raise the .num code after the
        // delete has already run.
        if(1 != rsResourceGinfo){
            throw new ApiException(SYS_CODE+".delResourceGinfoModelByCode.num");
        }
    }

    /**
     * 根据Id删除资源信息
     * @param ginfoId
     */
    private void deleteResourceGinfoModel(Integer ginfoId)throws ApiException{
        if (null == ginfoId) {
            return;
        }
        int rsResourceGinfo = 0;
        try{
            rsResourceGinfo = rsResourceGinfoMapper.deleteByPrimaryKey(ginfoId);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteResourceGinfoModel.ex",e);
        }
        // Same rule as the delete by code: any count other than one raises .num after the mapper
        // call.
        if(1 != rsResourceGinfo){
            throw new ApiException(SYS_CODE+".deleteResourceGinfoModel.num");
        }
    }

    /**
     * 更新
     * @param rsResourceGinfo
     */
    private void updateResourceGinfoModel(RsResourceGinfo rsResourceGinfo)throws ApiException{
        if (null == rsResourceGinfo) {
            return;
        }
        try{
            // Unlike deletes and state changes, the affected-row count is not checked here.
            rsResourceGinfoMapper.updateByPrimaryKeySelective(rsResourceGinfo);
        }
        catch (Exception e){
            throw new ApiException(SYS_CODE+".updateResourceGinfoModel.ex",e);
        }
    }

    /**
     * 根据Id更新数据状态信息
     * @param ginfoId
     * @param dataState
     * @param oldDataState
     */
    private void updateStateResourceGinfoModel(Integer ginfoId, Integer dataState,Integer oldDataState)throws ApiException{
        // A null id or new state returns quietly. oldDataState may be null and is still put into
        // the map for the mapper.
        if(null == ginfoId || null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ginfoId", ginfoId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int count = 0;
        try{
            count =  rsResourceGinfoMapper.updateStateByPrimaryKey(map);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateResourceGinfoModel.ex",e);
        }
        // A count of zero raises .null; the callers in validateGinfoDate and checkGinfoIsSuccess
        // then abort at that point.
        if (count <= 0){
            throw new ApiException(SYS_CODE+".updateStateResourceGinfoModel.null");
        }
    }

    /**
     * 封装资源信息对象
     * @param rsResourceGinfoDomain
     * @param rsResourceGinfo
     * @return
     */
    private RsResourceGinfo makeResourceGinfo(RsResourceGinfoDomain rsResourceGinfoDomain,RsResourceGinfo rsResourceGinfo) {
        if (null == rsResourceGinfoDomain) {
            return null;
        }
        // With no existing model a new one is built (save path); with a loaded row the domain is
        // merged onto it (update path).
        if(null == rsResourceGinfo){
            rsResourceGinfo = new RsResourceGinfo();
        }
        try {
            // Target comes first and the domain second, so the domain's properties are written
            // onto the model.
            BeanUtils.copyAllPropertysNotNull(rsResourceGinfo, rsResourceGinfoDomain);
        }
        catch (Exception e){
            logger.error(SYS_CODE+".makeResourceGinfo", e);
            // A copy failure is logged and yields null instead of throwing.
            return null;
        }

        return rsResourceGinfo;
    }

    /**
     * 分页查询
     * @param parammap
     * @return
     */
    private List<RsResourceGinfo> queryResourceGinfoModelPage(Map<String, Object> parammap) {
        List<RsResourceGinfo> rsResourceGinfoList = null;
        try {
            // The map goes to the mapper unchanged, null included. Errors are logged and give
            // null.
            rsResourceGinfoList = rsResourceGinfoMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryResourceGinfoModel", e);
            return null;
        }
        return rsResourceGinfoList;
    }

    /**
     * 带查询条件的资源信息查询
     * @param map
     * @return
     */
    private int countResourceGinfo(Map<String, Object> map) {
        int countResourceGinfo = 0;
        try {
            // Returns 0 when the count query throws, so the page total reads as empty.
            countResourceGinfo = rsResourceGinfoMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countResourceGinfo", e);
        }
        return countResourceGinfo;
    }

    /**
     * 保存资源信息信息
     * @param rsResourceGinfoDomain
     * @return
     * @throws ApiException
     */
    @Override
    public String saveResourceGinfo(RsResourceGinfoDomain rsResourceGinfoDomain) throws ApiException {
        // Order matters: validate, build, apply defaults, insert, and only then batch-save the
        // goods. A failed insert throws before any goods are written.
        String msg = checkResourceGinfo(rsResourceGinfoDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE + ".saveResourceGinfo.checkResourceGinfo", msg);
        }
        RsResourceGinfo rsResourceGinfo = makeResourceGinfo(rsResourceGinfoDomain,null);
        //初始化参数
        setResourceGinfoDefault(rsResourceGinfo);
        saveResourceGinfoModel(rsResourceGinfo);//保存数据
        if(ListUtil.isNotEmpty(rsResourceGinfoDomain.getGoodsList())){
            // The goods list is passed on as it came in; no ginfo code is set on it here.
            rsResourceGoodsService.saveResourceGoodsBatch(rsResourceGinfoDomain.getGoodsList());
        }
        return rsResourceGinfo.getGinfoCode();
    }

    /**
     * 根据Id修改数据状态资源信息
     * @param ginfoId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @Override
    public void updateResourceGinfoState(Integer ginfoId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateResourceGinfoModel(ginfoId, dataState, oldDataState);
    }

    /**
     * 更新资源信息
     * @param rsResourceGinfoDomain
     * @throws ApiException
     */
    @Override
    public void updateResourceGinfo(RsResourceGinfoDomain rsResourceGinfoDomain) throws ApiException {
        String msg = checkResourceGinfo(rsResourceGinfoDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE+".updateResourceGinfo.checkResourceGinfo",msg);
        }
        // A null ginfoId also reaches this lookup and ends in the same "数据为空" error.
        RsResourceGinfo oldRsResourceGinfo = getResourceGinfoModelById(rsResourceGinfoDomain.getGinfoId());
        if(null == oldRsResourceGinfo){
            throw new ApiException(SYS_CODE+".updateResourceGinfo.null", "数据为空");
        }
        // Merging onto the stored row keeps stored values for whatever the domain copy leaves
        // untouched.
        RsResourceGinfo rsResourceGinfo = makeResourceGinfo(rsResourceGinfoDomain,oldRsResourceGinfo);
        setResourceGinfoUpdataDefault(rsResourceGinfo);
        updateResourceGinfoModel(rsResourceGinfo);
    }

    /**
     * 据Id获取资源信息
     * @param ginfoId
     * @return
     */
    @Override
    public RsResourceGinfo getResourceGinfo(Integer ginfoId) {
        return getResourceGinfoModelById(ginfoId);
    }

    /**
     * 根据Id删除资源信息
     * @param ginfoId
     */
    @Override
    public void deleteResourceGinfo(Integer ginfoId) throws ApiException {
        deleteResourceGinfoModel(ginfoId);
    }


    /**
     * 查询资源信息信
     * @param map
     * @return
     */
    @Override
    public QueryResult<RsResourceGinfo> queryResourceGinfoPage(Map<String, Object> map) {
        // The list and the total are two separate queries over the same map. If the list query
        // fails the list is null while the count may still be set; only the record count is set on
        // PageTools.
        List<RsResourceGinfo> rsResourceGinfoList = queryResourceGinfoModelPage(map);
        QueryResult<RsResourceGinfo> queryResult = new QueryResult<RsResourceGinfo>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countResourceGinfo(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsResourceGinfoList);
        return queryResult;
    }


	/**
	 * Delegates to the code lookup; a null, empty or failing map gives null.
	 */
	@Override
	public RsResourceGinfo getResourceGinfoByCode(   Map<String, Object> paramMap) {
		return getResourceGinfoModelByCode(paramMap);
	}

	/**
	 * Delegate; the exactly-one-row rule and its ApiException come from
	 * delResourceGinfoModelByCode.
	 */
	@Override
	public void delResourceGinfoByCode(   Map<String, Object> paramMap) throws ApiException {
		delResourceGinfoModelByCode(paramMap);
	}

	@Override
	public QueryResult<RsResourceGinfo> queryResourceGinfoByDateStatePage(Map<String, Object> paramMap) {
		// Same shape as queryResourceGinfoPage, but a failing list query throws ApiException,
		// while a failing count only logs and gives 0.
		List<RsResourceGinfo> rsGoodsinfoList = queryResourceGinfoByDateStateList(paramMap);
		QueryResult<RsResourceGinfo> queryResult = new QueryResult<RsResourceGinfo>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countByDataState(paramMap));
		queryResult.setPageTools(pageTools);
		queryResult.setList(rsGoodsinfoList);
		return queryResult;
	}

	/**
	 * 分页查询
	 * @param parammap
	 * @return
	 */
	private List<RsResourceGinfo> queryResourceGinfoByDateStateList(Map<String, Object> parammap) {
		try {
			// A null map returns null from inside the try, before the mapper is called.
			if (parammap == null){
				return null;
			}
			return rsResourceGinfoMapper.queryByDataState(parammap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".queryResourceGinfoByDateStateList.ex", e);
		}
	}

	@Override
	public List<Map<String, Object>> getResourceGinfoCountByDateState(Map<String, Object> paramMap) {
		return countGroupByDataState(paramMap);
	}

	private List<Map<String, Object>> countGroupByDataState(Map<String, Object> paramMap) {
		try {
			// Each returned map is one grouped row from the mapper; null is returned on error.
			return rsResourceGinfoMapper.countGroupByDataState(paramMap) ;
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countResourceGinfo", e);
		}
		return null;
	}

	private int countByDataState(Map<String, Object> paramMap) {
		int countGoodsinfo = 0;
		try {
			countGoodsinfo = rsResourceGinfoMapper.countByDataState(paramMap) ;
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countResourceGinfo", e);
		}
		return countGoodsinfo;
	}

	@Override
	public void updateGinfoAnum(String ginfoCode, String tenantCode) {
		// A null code or tenant skips the update. The mapper's count is ignored and failures are
		// only logged, so nothing reaches the caller.
		if(ginfoCode==null||tenantCode==null){
			return;
		}
		Map<String, Object> param = new HashMap<>();
		param.put("ginfoCode",ginfoCode);
		param.put("tenantCode",tenantCode);
		updateGinfoAnumByCode(param);
	}

	/**
	 * This and the two wrappers below return the affected count, or 0 after logging an exception.
	 * Callers in this class ignore that value.
	 */
	private int updateGinfoAnumByCode(Map<String,Object> param) {
		int i=0;
		try {
			i=rsResourceGinfoMapper.updateGinfoAnum(param);
		}catch (Exception e){
			this.logger.error("rs.RESOURCE_GOODS.RsResourceGinfoServiceImpl.updateGinfoAnumByID", e);
		}
		return i;
	}
	private int updateGinfoAnumByCodeByGinfoMnum(Map<String,Object> param) {
		int i=0;
		try {
			i=rsResourceGinfoMapper.updateGinfoAnumByMnum(param);
		}catch (Exception e){
			this.logger.error("rs.RESOURCE_GOODS.RsResourceGinfoServiceImpl.updateGinfoAnumByID", e);
		}
		return i;
	}
	private int updateGinfoAnumSubByCode(Map<String,Object> param) {
		int i=0;
		try {
			i=rsResourceGinfoMapper.updateGinfoAnumSub(param);
		}catch (Exception e){
			this.logger.error("rs.RESOURCE_GOODS.RsResourceGinfoServiceImpl.updateGinfoAnumByID", e);
		}
		return i;
	}

	/**
	 * 定时根据有效期改变资源信息状态
	 */
	@Override
	public void validateGinfoDate() {
		// Phase one reads every record in state 1 through getQueryMapParam with the key
		// "dataState".
		List<RsResourceGinfo> ginfoList = queryResourceGinfoModelPage(getQueryMapParam("dataState",1));
		if(!ListUtil.isEmpty(ginfoList)){
			for (RsResourceGinfo rsResourceGinfo : ginfoList){
				//判断有效期，开始时间 <= 当前时间 <= 结束时间  改变状态
				Date nowDate = getSysDate();
				Date vaildSdate = rsResourceGinfo.getGinfoSdate();
				Date vaildEdate = rsResourceGinfo.getGinfoEdate();
				// Records in state 1 move to state 2 when the system date lies within the validity
				// window, bounds included. A record with a null start or end date, or a null system
				// date, is skipped.
				if(nowDate == null || vaildSdate == null || vaildEdate == null){
					continue;
				}
				if((vaildSdate.getTime() <= nowDate.getTime()) && (nowDate.getTime() <= vaildEdate.getTime())){
					// The record's own state is passed as the old state. A zero-row update throws
					// out of validateGinfoDate and leaves the remaining records for a later run.
					updateStateResourceGinfoModel(rsResourceGinfo.getGinfoId(), ResourcesConstants.GINFO_DATA_STATE_2, rsResourceGinfo.getDataState());
				}
			}
		}
		// A fresh query runs after phase one, so records just moved to 2 are read again. A record
		// whose end date equals the system time in both phases can go from 1 to 2 and then to 4 in
		// one run.
		List<RsResourceGinfo> ginfoList1 = queryResourceGinfoModelPage(getQueryMapParam("dataState",2));
		if(ListUtil.isEmpty(ginfoList1)){
			return;
		}
		for (RsResourceGinfo rsResourceGinfo : ginfoList1){
			//判断有效期，结束时间 <= 当前时间  改变状态
			Date nowDate = getSysDate();
			Date vaildEdate = rsResourceGinfo.getGinfoEdate();
			// Only expired records go on. For example, end 18:00 and now 18:00 proceed, while now
			// 17:59 is skipped.
			if(nowDate == null || vaildEdate == null || !(nowDate.getTime() >= vaildEdate.getTime())){
				continue;
			}
			//有效期已过并且为拼团，查询累计订单量
			if("5".equals(rsResourceGinfo.getGinfoType())){
				// Keys are given as one comma-separated string with values in the same order. The
				// size of the returned list is used as the count of joined members in state "1".
				QueryResult<RsResourceGinfolist> result = rsResourceGinfolistService.queryResourceGinfolistPage
						(getQueryMapParam("ginfoCode,tenantCode,ginfolistState", rsResourceGinfo.getGinfoCode(), rsResourceGinfo.getTenantCode(), "1"));
				//累计订单量大于等于配额，则不处理
				if(result!=null&&!ListUtil.isEmpty(result.getList())&&(result.getList().size()>=rsResourceGinfo.getGinfoMnum())){
					// For example, a quota of 5 with 5 joined members stays in state 2. A quota of
					// 0 with any joined members also stays, while an empty list always falls
					// through to state 4.
					continue;
				}
				//累计订单量小于配额，则拼团失败，改变资源信息状态，去oc修改合同状态
				updateStateResourceGinfoModel(rsResourceGinfo.getGinfoId(), ResourcesConstants.GINFO_DATA_STATE_4, rsResourceGinfo.getDataState());
				// Member rows are reset and the contract service told only when members exist.
				// Each member's failure is logged and the loop goes on, so the "fail" notice is
				// sent once even after partial resets.
				if(ListUtil.isNotEmpty(result.getList())){
					for(RsResourceGinfolist ginfoLister :result.getList()){
						RsResourceGinfolistDomain resourceGinfolistDomain = new RsResourceGinfolistDomain();
						try{
							BeanUtils.copyAllPropertysNotNull(resourceGinfolistDomain,ginfoLister);
							resourceGinfolistDomain.setGinfolistState("0");
							rsResourceGinfolistService.updateResourceGinfolist(resourceGinfolistDomain);
						}catch (Exception e){
							logger.error(SYS_CODE+".validateGinfoDate", e);
						}
					}
					Map<String,Object> param = new HashMap<>();
					param.put("contractNbillcode", rsResourceGinfo.getGinfoCode());
					param.put("tenantCode", rsResourceGinfo.getTenantCode());
					param.put("type", "fail");
					//拼团失败，去oc修改合同状态
					internalInvoke("oc.contract.updateContractStateForGroupbuy",param);
				}
			}else{//团购的则改变资源信息状态
				// Any type other than "5" goes to state 4 on expiry, with no member lookup.
				updateStateResourceGinfoModel(rsResourceGinfo.getGinfoId(), ResourcesConstants.GINFO_DATA_STATE_4, rsResourceGinfo.getDataState());
			}
		}
	}

	/**
	 * 查询勾兑商品关联资源信息
	 * @param paramMap
	 * @return
	 */
	@Override
	public List<RsResourceGinfo> queryResourceGinfoAndGoods(Map<String, Object> paramMap) {
		// An empty map (as MapUtil.isEmpty judges it) is logged and gives null, the same result as
		// a query failure.
		if(MapUtil.isEmpty(paramMap)){
			logger.error(SYS_CODE + ".queryResourceGinfoAndGoods", "参数为空");
			return null;
		}
		try {
			return rsResourceGinfoMapper.queryResourceGinfoAndGoods(paramMap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryResourceGinfoAndGoods", e);
		}
		return null;
	}

	/**
	 * 保存资源成员时并且修改数量
	 * 状态为1时按商品数量逐个保存成员并累加人数，状态为0时更新该成员记录并减少人数
	 * @param ginfolist
	 */
	@Override
	public void updateGinfolistAndGinfoAnum(RsResourceGinfolistDomain ginfolist)  {
		// All four fields must be non-empty, otherwise the else branch raises "参数为空!".
		if(ginfolist != null
				&& !StringUtils.isEmpty(ginfolist.getGinfoCode())
				&& !StringUtils.isEmpty(ginfolist.getTenantCode())
				&& !StringUtils.isEmpty(ginfolist.getGinfolistState())
				&& !StringUtils.isEmpty(ginfolist.getMemberCode())) {
		// Every exception in this block, including the ApiExceptions thrown inside it, is wrapped
		// again at the catch under the same code, so callers find the specific message in the
		// cause.
		try {
			RsResourceGinfo ginfo = getResourceGinfoModelByCode(getQueryMapParam("ginfoCode,tenantCode" ,ginfolist.getGinfoCode(),ginfolist.getTenantCode()));
			if (ginfo == null){
				throw new ApiException("rs.RESOURCE_GOODS.RsResourceGinfoServiceImplsaveResourceGinfolistAndUpdateGinfoAnum","ginfo为空!");
			}
			// A state "1" join with goodsNum N saves N member rows and raises the count N times. A
			// null goodsNum does nothing.
			if("1".equals(ginfolist.getGinfolistState())&& ginfolist.getGoodsNum() != null){
				for(int i=0;i<ginfolist.getGoodsNum();i++){
					//满员状态
					if ((ginfo.getGinfoMnum() != 0) && (ginfo.getGinfoMnum() < ginfo.getGinfoAnum() + 1)){
						// A quota of 0 means no limit. Otherwise, with quota 3: a joined count of
						// 2 passes (3 < 3 is false), and a count of 3 throws before the fourth row
						// is saved.
						throw new ApiException("rs.RESOURCE_GOODS.RsResourceGinfoServiceImplsaveResourceGinfolistAndUpdateGinfoAnum","人数已满!");
					}
					RsResourceGinfolistDomain newginfolist = new RsResourceGinfolistDomain();
					// A fresh copy per unit, so each save gets its own object built from the same
					// input.
					BeanUtils.copyAllPropertys(newginfolist,ginfolist);
					rsResourceGinfolistService.saveResourceGinfolist(newginfolist);
					// 团购人数为0类型的资源信息直接人数加一，否则按配额更新人数并判断是否成团
					if (ginfo.getGinfoMnum() == 0){
						// Unlimited records only get the plain increment; no success check
						// follows.
						updateGinfoAnum(ginfolist.getGinfoCode(),ginfolist.getTenantCode());
					}else{
						// The increment takes the quota into account, then the success check runs
						// with the ginfo read before this increment. That check counts member rows
						// itself, and it throws when the record is not in state 2, after the
						// member row was already saved.
						updateGinfoAnumByCodeByGinfoMnum(getQueryMapParam("ginfoCode,tenantCode",ginfolist.getGinfoCode(),ginfolist.getTenantCode()));
						//判断是否成功
						checkGinfoIsSuccess(ginfo);
					}
					// Reload so the next unit's full check sees the new joined count.
					ginfo = getResourceGinfoModelByCode(getQueryMapParam("ginfoCode,tenantCode" ,ginfolist.getGinfoCode(),ginfolist.getTenantCode()));
				}
			}
			// Leaving copies every joined row of this member over the incoming domain, sets its
			// state back to 0, and lowers the count once per row found.
			if("0".equals(ginfolist.getGinfolistState())){
				QueryResult<RsResourceGinfolist> res = rsResourceGinfolistService.queryResourceGinfolistPage(getQueryMapParam("ginfoCode,tenantCode,memberCode,ginfolistState", ginfolist.getGinfoCode(), ginfolist.getTenantCode(),ginfolist.getMemberCode(), "1"));
				if(res != null && ListUtil.isNotEmpty(res.getList())){
					for (RsResourceGinfolist resourceGinfolist:res.getList()){
						// The caller's domain object is overwritten on each pass, so after return
						// it holds the last row's values with state 0.
						BeanUtils.copyAllPropertys(ginfolist,resourceGinfolist);
						ginfolist.setGinfolistState("0");
						rsResourceGinfolistService.updateResourceGinfolist(ginfolist);
						// One decrement per row found; for example, two joined rows lower the
						// count by 2.
						updateGinfoAnumSubByCode(getQueryMapParam("ginfoCode,tenantCode",ginfolist.getGinfoCode(),ginfolist.getTenantCode()));
					}
				}
			}
		}catch (Exception e){
			throw new ApiException("rs.RESOURCE_GOODS.RsResourceGinfoServiceImplsaveResourceGinfolistAndUpdateGinfoAnum",e);
		}
		}else{
			throw new ApiException("rs.RESOURCE_GOODS.RsResourceGinfoServiceImplsaveResourceGinfolistAndUpdateGinfoAnum","参数为空!");
		}
	}

	/**
	 * 更新资源管理表并判断是否拼团成功
	 * @param ginfo
	 */
	private void checkGinfoIsSuccess(RsResourceGinfo ginfo) {
		if (ginfo == null){
			// Same code as the join path's errors, so they read alike after wrapping.
			throw new ApiException("rs.RESOURCE_GOODS.RsResourceGinfoServiceImplsaveResourceGinfolistAndUpdateGinfoAnum","ginfo为空!");
		}
		//修改的数据非进行中，则不走后面环节
		if(!ResourcesConstants.GINFO_DATA_STATE_2.equals(ginfo.getDataState())){
			// Only records in GINFO_DATA_STATE_2 can succeed; any other state raises "团购已结束!".
			throw new ApiException("rs.RESOURCE_GOODS.RsResourceGinfoServiceImplsaveResourceGinfolistAndUpdateGinfoAnum","团购已结束!");
		}
		//判断团人数是否达到标，达到则通知oc改变订单状态，改变本状态
		QueryResult<RsResourceGinfolist> result = rsResourceGinfolistService.queryResourceGinfolistPage(getQueryMapParam("ginfoCode,tenantCode,ginfolistState", ginfo.getGinfoCode(), ginfo.getTenantCode(), "1"));
		// The member query filters by ginfolistState 1, so members set to state 0 do not count
		// toward the total.
		if (result != null  && ListUtil.isNotEmpty(result.getList())) {
			// Exact equality: with a quota of 3 this fires on the third active member, and a count
			// above the quota does not fire it.
			if (result.getList().size() == ginfo.getGinfoMnum()){
				//去oc修改合同状态
				Map<String,Object> param = new HashMap<>();
				param.put("contractNbillcode", ginfo.getGinfoCode());
				param.put("tenantCode", ginfo.getTenantCode());
				param.put("type", "success");
				// The contract service is told before the local state change. If that change then
				// throws, the notice has already been sent.
				internalInvoke("oc.contract.updateContractStateForGroupbuy",param);

				// Moves the record to GINFO_DATA_STATE_5, passing the state read before this join
				// as the old state.
				updateStateResourceGinfoModel(ginfo.getGinfoId(), ResourcesConstants.GINFO_DATA_STATE_5, ginfo.getDataState());
			}
		}
	}

}

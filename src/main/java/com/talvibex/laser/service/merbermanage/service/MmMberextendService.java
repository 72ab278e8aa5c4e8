/*
 * Declares the customer-extension operations published on the service bus. Besides the usual
 * create, modify, state change, fetch and delete by id, paged query, and fetch or delete by a code
 * inside a map, it adds the calls below. getMerberAndExtend returns a paged result joining member
 * and extension rows. saveBatchMberextend is a batch create. queryMberextendList is an unpaged
 * list. listMberextendResourceByCode and saveMberextendResource list and store resource rows for
 * an extension. updateMberextend returns a Boolean, unlike the void updates in the sibling
 * services.
 */
package com.talvibex.laser.service.merbermanage.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.merbermanage.domain.MmMberextendDomain;
import com.talvibex.laser.service.merbermanage.domain.MmMberextendReDomain;
import com.talvibex.laser.service.merbermanage.model.MmMberextend;
import com.talvibex.laser.service.merbermanage.model.MmMberextendResource;
import com.talvibex.laser.service.merbermanage.model.MmMerberAndExtend;

import java.util.List;
import java.util.Map;

/**
 * Registered as mmMberextendService. Only the id-based writes and saveBatchMberextend declare
 * ApiException. saveMberextendResource takes its whole payload as a generic map and returns
 * nothing, so a caller learns nothing back from it.
 */
@ApiService(id = "mmMberextendService", name = "客户信息扩展", description = "客户信息扩展")
public interface MmMberextendService extends BaseService {

	
	/**
 	* 客户信息扩展新增
 	* @param mmMberextendDomain
	 */
	@ApiMethod(code = "mm.merber.saveMberextend", name = "客户信息扩展新增", paramStr = "mmMberextendDomain", description = "")
	public void saveMberextend(MmMberextendDomain mmMberextendDomain) throws ApiException;

	/**
 	* 客户信息扩展状态更新ID
 	* @param mbextendId,dataState,oldDataState
	 */
	@ApiMethod(code = "mm.merber.updateMberextendState", name = "客户信息扩展状态更新", paramStr = "mbextendId,dataState,oldDataState", description = "")
	public void updateMberextendState(Integer mbextendId,Integer dataState,Integer oldDataState) throws ApiException;

	/**
 	* 客户信息扩展修改
 	* @param mmMberextendDomain
	 */
	@ApiMethod(code = "mm.merber.updateMberextend", name = "客户信息扩展修改", paramStr = "mmMberextendDomain", description = "")
	public Boolean updateMberextend(MmMberextendDomain mmMberextendDomain) throws ApiException;

	/**
 	* 客户信息扩展获取
 	* @param mbextendId
	 */
	@ApiMethod(code = "mm.merber.getMberextend", name = "根据ID获取客户信息扩展", paramStr = "mbextendId", description = "")
	public MmMberextend getMberextend(Integer mbextendId);

    /**
  	* 客户信息扩展删除
  	* @param mbextendId
 	 */
	@ApiMethod(code = "mm.merber.deleteMberextend", name = "根据ID删除客户信息扩展", paramStr = "mbextendId", description = "")
	public void deleteMberextend(Integer mbextendId) throws ApiException;

	/**
  	 * 客户信息扩展分页查询
   	 * @param map
   	 * @return
  	 */
	@ApiMethod(code = "mm.merber.queryMberextendPage", name = "客户信息扩展分页查询", paramStr = "map", description = "客户信息扩展分页查询")
	public QueryResult<MmMberextend> queryMberextendPage(Map<String, Object> map);

	/**
  	 * 客户信息扩展通过code获取对象
   	 * @param map
   	 * @return
  	 */
	@ApiMethod(code = "mm.merber.getMberextendByCode", name = "根据code获取客户信息扩展", paramStr = "map", description = "根据code获取客户信息扩展")
	public MmMberextend getMberextendByCode(Map<String, Object> map);

	/**
  	 * 客户信息扩展通过code删除客户信息扩展
   	 * @param map
  	 */
	@ApiMethod(code = "mm.merber.delMberextendByCode", name = "根据code删除客户信息扩展", paramStr = "map", description = "根据code删除客户信息扩展")
	public void delMberextendByCode(Map<String, Object> map);
	
	/**
  	 * 分类和地区模糊查询或者会员code查询
   	 * @param map
   	 * @return
  	 */
	@ApiMethod(code = "mm.merber.getMerberAndExtend", name = "分类和地区模糊查询或者会员code查询", paramStr = "map", description = "")
	public QueryResult<MmMerberAndExtend> getMerberAndExtend(Map<String, Object> map);
	
	/**
	 * Its paramStr is list, matching the single parameter name. It takes MmMberextendReDomain
	 * items rather than the MmMberextendDomain used by the single-record save. It returns one map
	 * of string keys to string values per entry.
	 */
	@ApiMethod(code = "mm.merber.saveBatchMberextend", name = "客户信息扩展批量新增", paramStr = "list", description = "客户信息扩展批量新增")
	public List<Map<String, String>> saveBatchMberextend(List<MmMberextendReDomain> list) throws ApiException;
	
	/**
  	 * 客户信息扩展列表查询
   	 * @param map
   	 * @return
  	 */
	@ApiMethod(code = "mm.merber.queryMberextendList", name = "客户信息扩展列表查询", paramStr = "map", description = "客户信息扩展列表查询")
	public List<MmMberextend> queryMberextendList(Map<String, Object> map);
	
	/**
  	 * 客户信息-资源扩展列表查询
   	 * @param map
   	 * @return
  	 */
	@ApiMethod(code = "mm.merber.listMberextendResourceByCode", name = "客户信息-资源扩展列表查询", paramStr = "map", description = "客户信息-资源扩展列表查询")
	public List<MmMberextendResource> listMberextendResourceByCode(Map<String, Object> map);
	
	/**
  	 * 客户信息-资源扩展信息保持
   	 * @param map
  	 */
	@ApiMethod(code = "mm.merber.saveMberextendResource", name = "客户信息-资源扩展信息保持", paramStr = "map", description = "客户信息-资源扩展信息保持")
	public void saveMberextendResource(Map<String, Object> map);

}

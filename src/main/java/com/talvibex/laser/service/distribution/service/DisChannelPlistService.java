package com.talvibex.laser.service.distribution.service;

import com.talvibex.laser.service.distribution.domain.DisChannelPlistDomain;
import com.talvibex.laser.service.distribution.model.DisChannelPlist;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 全渠道父级信息接口
 * 
 */
@ApiService(id = "disChannelPlistService", name = "全渠道父级信息", description = "全渠道父级信息服务")
public interface DisChannelPlistService extends BaseService {


    /**
	 * 增加全渠道父级信息
	 * 
	 * @param disChannelPlistDomain
	 * @return
	 * @throws ApiException
	 */
    @ApiMethod(code = "dis.disChannelPlist.saveChannelPlist", name = "全渠道父级信息新增", paramStr = "disChannelPlistDomain", description = "全渠道父级信息新增")
    String saveChannelPlist(DisChannelPlistDomain disChannelPlistDomain) throws ApiException;

    /**
	 * 批量增加全渠道父级信息
	 * 
	 * @param disChannelPlistDomainList
	 * @return
	 * @throws ApiException
	 */
    @ApiMethod(code = "dis.disChannelPlist.saveChannelPlistBatch", name = "全渠道父级信息批量新增", paramStr = "disChannelPlistDomainList", description = "全渠道父级信息批量新增")
    String saveChannelPlistBatch(List<DisChannelPlistDomain> disChannelPlistDomainList) throws ApiException;

    /**
	 * 根据id 全渠道父级信息状态更新
	 * 
	 * @param channelPlistId
	 * @throws ApiException
	 */
    @ApiMethod(code = "dis.disChannelPlist.updateChannelPlistState", name = "全渠道父级信息状态更新ID", paramStr = "channelPlistId,dataState,oldDataState,map", description = "全渠道父级信息状态更新ID")
    void updateChannelPlistState(Integer channelPlistId, Integer dataState, Integer oldDataState, Map<String, Object> updateMap) throws ApiException;

	/**
	 * 根据code 全渠道父级信息状态更新
	 * 
	 * @param tenantCode
	 * @param channelPlistCode
	 * @throws ApiException
	 */
    @ApiMethod(code = "dis.disChannelPlist.updateChannelPlistStateByCode", name = "全渠道父级信息状态更新CODE", paramStr = "tenantCode,channelPlistCode,dataState,oldDataState,map", description = "全渠道父级信息状态更新CODE")
    void updateChannelPlistStateByCode(String tenantCode, String channelPlistCode, Integer dataState, Integer oldDataState, Map<String, Object> updateMap) throws ApiException;

	/** 
	 * 全渠道父级信息修改 
	 * 
	 * @param disChannelPlistDomain
	 */
    @ApiMethod(code = "dis.disChannelPlist.updateChannelPlist", name = "全渠道父级信息修改", paramStr = "disChannelPlistDomain", description = "全渠道父级信息修改")
    void updateChannelPlist(DisChannelPlistDomain disChannelPlistDomain) throws ApiException;

	/**
	 * 查询全渠道父级信息
	 * 
	 * @param channelPlistId
	 * @return
	 */
	@ApiMethod(code = "dis.disChannelPlist.getChannelPlist", name = "根据ID获取全渠道父级信息", paramStr = "channelPlistId", description = "根据ID获取全渠道父级信息")
	DisChannelPlist getChannelPlist(Integer channelPlistId);

	/**
	 * 根据id 删除全渠道父级信息
	 * 
	 * @param channelPlistId
	 */
	@ApiMethod(code = "dis.disChannelPlist.deleteChannelPlist", name = "根据ID删除全渠道父级信息", paramStr = "channelPlistId", description = "根据ID删除全渠道父级信息")
    void deleteChannelPlist(Integer channelPlistId) throws ApiException;

	/**
	 * 查询全渠道父级信息 带分页
	 * 
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "dis.disChannelPlist.queryChannelPlistPage", name = "全渠道父级信息分页查询", paramStr = "map", description = "全渠道父级信息分页查询")
    QueryResult<DisChannelPlist> queryChannelPlistPage(Map<String, Object> map);

	/**
	 * 根据code 全渠道父级信息获取的最新对象
	 * 
	 * @param tenantCode
	 * @param channelPlistCode
	 * @return
	 * @throws ApiException
	 */
    @ApiMethod(code = "dis.disChannelPlist.getChannelPlistByCode", name = "根据code获取全渠道父级信息", paramStr = "tenantCode,channelPlistCode", description = "根据code获取全渠道父级信息")
    DisChannelPlist getChannelPlistByCode(String tenantCode, String channelPlistCode) throws ApiException;

	/**
	 * 根据code 删除全渠道父级信息
	 * 
	 * @param tenantCode
	 * @param channelPlistCode
	 * @throws ApiException
	 */
    @ApiMethod(code = "dis.disChannelPlist.deleteChannelPlistByCode", name = "根据code删除全渠道父级信息", paramStr = "tenantCode,channelPlistCode", description = "根据code删除全渠道父级信息")
    void deleteChannelPlistByCode(String tenantCode, String channelPlistCode) throws ApiException;

}

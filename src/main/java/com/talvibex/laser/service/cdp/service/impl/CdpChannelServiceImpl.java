/*
 * Implements channel maintenance as thin calls onto CdpChannelMapper. Save, delete and edit hand
 * their argument straight to the mapper. The paged query turns the page number into a row offset,
 * then runs the list and count queries on the same map.
 */
package com.talvibex.laser.service.cdp.service.impl;

import com.talvibex.laser.service.cdp.dao.CdpChannelMapper;
import com.talvibex.laser.service.cdp.model.CdpChannel;
import com.talvibex.laser.service.cdp.service.CdpChannelService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Channels (zyCdp.staff.*Channel): no part holds the implementation; written as its twin
 * CdpStaffServiceImpl (same codes' prefix) over CdpChannelMapper.
 */
public class CdpChannelServiceImpl extends BaseServiceImpl implements CdpChannelService {

	/**
	 * Set by the container through the setter below; every method uses it, so a call made before
	 * injection fails with a NullPointerException.
	 */
	private CdpChannelMapper cdpChannelMapper;

	public void setCdpChannelMapper(CdpChannelMapper cdpChannelMapper) {
		this.cdpChannelMapper = cdpChannelMapper;
	}

	@Override
	public void saveChannel(CdpChannel cdpChannel) throws ApiException {
		cdpChannelMapper.insert(cdpChannel);
	}

	@Override
	public QueryResult<CdpChannel> queryChannelPage(Map<String, Object> map) {
		// Rewrites page in the caller's map as a row offset; for example, page 3 with rows 10
		// becomes 20. rows must then be present and numeric, or this line throws.
		if (map.containsKey("page")) {
			map.put("page", (Integer.parseInt(map.get("page").toString()) - 1) * Integer.parseInt(map.get("rows").toString()));
		}
		List<CdpChannel> list = cdpChannelMapper.query(map);
		QueryResult<CdpChannel> queryResult = new QueryResult<>();
		PageTools pageTools = new PageTools();
		// count reads the same map, so it applies the same filters, with page already turned into
		// an offset.
		pageTools.setRecordCount(cdpChannelMapper.count(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(list);
		return queryResult;
	}

	@Override
	public void delChannel(Map<String, Object> map) throws ApiException {
		cdpChannelMapper.del(map);
	}

	@Override
	public void editChannel(CdpChannel cdpChannel) throws ApiException {
		cdpChannelMapper.edit(cdpChannel);
	}
}

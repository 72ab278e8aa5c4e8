/*
 * Records tracking events through the mapper: one path parses a JSON event from a request map and
 * enriches it by type, and a batch path builds type 5 events from order and item rows. Both look
 * up cpj by SPU before inserting.
 */
package com.talvibex.laser.service.da.service.impl;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.service.da.dao.BuryingPointsMapper;
import com.talvibex.laser.service.da.domain.BuryingPoints;
import com.talvibex.laser.service.da.service.BuryingPointsService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;

public class BuryingPointsServiceImpl extends BaseServiceImpl implements BuryingPointsService {

	@Autowired
	private BuryingPointsMapper buryingPointsMapper;

	@Override
	public void saveBuryingPoints(Map<String, Object> paramMap) throws ParseException {
		logger.info("ihjihihbjibui", paramMap.get("buryingPoints").toString());
		// The "buryingPoints" value must be a JSON string; a missing key already throws
		// NullPointerException in the toString call above.
		BuryingPoints buryingPoints = JSON.parseObject((String) paramMap.get("buryingPoints"),
				BuryingPoints.class);
		logger.info("aaaaaaa", buryingPoints.toString());

		// Only types 2 to 5 get cpj from the SPU lookup.
		if (2 == buryingPoints.getType() || 3 == buryingPoints.getType() || 4 == buryingPoints.getType() || 5 == buryingPoints.getType()) {
			buryingPoints.setCpj(buryingPointsMapper.cpjBySpu(buryingPoints.getSPU()));
		}
		if (2==buryingPoints.getType()) {
			// Time spent since creation, in seconds
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// Formatting now and parsing it back drops milliseconds, so if createTime is 90
			// seconds earlier, inTime becomes "90". A createTime not matching the pattern throws
			// ParseException to the caller.
			String date = sdf.format(System.currentTimeMillis());
			long end = sdf.parse(date).getTime();
			long strongs = sdf.parse(buryingPoints.getCreateTime()).getTime();
			long l = (end-strongs)/1000;
			buryingPoints.setInTime(String.valueOf(l));
		}
		buryingPointsMapper.saveBuryingPoints(buryingPoints);
	}

	@Override
	public void saveBuryingPointsTypes5()  {
		// Each row's "ddh" selects its item rows; user and channel come from the outer row, goods
		// fields and time from the inner one.
		List<Map> dds = buryingPointsMapper.ddTable();
		for (Map m : dds) {
			List<Map> spu = buryingPointsMapper.spTable((String) m.get("ddh"));
			for (Map mm:spu) {
				BuryingPoints buryingPoints = new BuryingPoints();
				buryingPoints.setCreateTime((String) mm.get("times"));
				// The random UUID loses its hyphens, leaving 32 characters.
				buryingPoints.setId(UUID.randomUUID().toString().replace("-",""));
				buryingPoints.setChannelCode((String)m.get("channelCode"));
				buryingPoints.setGoodsName((String)mm.get("goodsName"));
				buryingPoints.setGoodsType((String)mm.get("goodsType"));
				buryingPoints.setGoodsTypeName((String)mm.get("goodsTypeName"));
				buryingPoints.setSPU((String)mm.get("SPU"));
				buryingPoints.setType(5);
				buryingPoints.setUserinfoCode((String)m.get("userinfoCode"));
				buryingPoints.setUserName((String)m.get("userName"));
				saveBuryingPoints1(buryingPoints);
			}
		}


	}

	/**
	 * Always sets cpj before inserting, but never computes inTime.
	 */
	public void saveBuryingPoints1(BuryingPoints buryingPoints) {
		buryingPoints.setCpj(buryingPointsMapper.cpjBySpu(buryingPoints.getSPU()));
		buryingPointsMapper.saveBuryingPoints(buryingPoints);
	}
}

/*
 * Runs lottery activities. Activities, with their areas, prizes and member links, are saved from
 * JSON and read back with extra details filled in. Picture records are kept alongside them.
 * LtFunStart performs one draw by checking, in a fixed order, the activity state, the remaining
 * attempts from UserTimes, the prize stock and the member's points from AllUpointsByUser, then
 * picks a prize by weight and records the win. datastateOnTime and datastateOnTime1 move
 * activities between states by comparing formatted time strings with the current time. All reads
 * and writes go through the single injected mapper, and inputs and results are string-keyed maps.
 */
package com.talvibex.laser.service.da.service.impl;

import com.talvibex.laser.service.da.dao.ltFunLtinfoMapper;
import com.talvibex.laser.service.cdp.domain.UmUserinfoByOcodeDomain;
import com.talvibex.laser.service.da.domain.lt.ltFunAreaDomain;
import com.talvibex.laser.service.da.domain.lt.ltFunLtinfoDomain;
import com.talvibex.laser.service.da.domain.lt.ltFunLtinfoReDomain;
import com.talvibex.laser.service.da.domain.lt.ltFunPicturesDomain;
import com.talvibex.laser.service.da.domain.lt.ltFunPrizesDomain;
import com.talvibex.laser.service.da.domain.lt.ltFunUserPrizesDomain;
import com.talvibex.laser.service.da.domain.lt.ltFunUsersDomain;
import com.talvibex.laser.service.da.service.ltFunService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;

public class ltFunServiceImpl extends BaseServiceImpl implements ltFunService {

	/**
	 * Mapper used by every method here for all queries and writes.
	 */
	@Autowired
	ltFunLtinfoMapper ltFunLtinfoMapper;

	@Override
	public void newLtInfo(Map<String, Object> map) {
		// The activity arrives as a JSON string under the key ltFunLtinfoDomain, not as an object,
		// so a missing key gives a null string to the JSON binder.
		String ltFunLtinfoDomains = (String) map.get("ltFunLtinfoDomain");
		// json转换为活动对象
		ltFunLtinfoDomain ltFunLtinfoDomain1 = (ltFunLtinfoDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(ltFunLtinfoDomains, ltFunLtinfoDomain.class);
		List<ltFunAreaDomain> ltFunAreaDomains = ltFunLtinfoDomain1.getLtFunAreaDomains();
		List<ltFunPrizesDomain> ltFunPrizesDomains = ltFunLtinfoDomain1.getLtFunPrizesDomains();
		List<ltFunUsersDomain> ltFunUsersDomains = ltFunLtinfoDomain1.getLtFunUsersDomains();
		// Area, prize and user child rows are inserted first and the activity row last. Each list
		// may be null, in which case it is skipped, and each element is inserted as it came from
		// the JSON.
		if (null != ltFunAreaDomains) {
			for (ltFunAreaDomain areas : ltFunAreaDomains) {
				ltFunLtinfoMapper.newLtArea(areas);
			}
		}
		if (null != ltFunPrizesDomains) {
			for (ltFunPrizesDomain prizes : ltFunPrizesDomains) {
				ltFunLtinfoMapper.newLtPrize(prizes);
			}
		}

		if (null != ltFunUsersDomains) {
			for (ltFunUsersDomain users : ltFunUsersDomains) {
				ltFunLtinfoMapper.newLtUser(users);
			}
		}
		ltFunLtinfoMapper.newLtInfo(ltFunLtinfoDomain1);
	}

	@Override
	public void LtFunUpdate(Map<String, Object> map) {
		String ltFunLtinfoDomains = (String) map.get("ltFunLtinfoDomain");
		// json转换为活动对象
		ltFunLtinfoDomain ltFunLtinfoDomain1 = (ltFunLtinfoDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(ltFunLtinfoDomains, ltFunLtinfoDomain.class);
		List<ltFunAreaDomain> ltFunAreaDomains = ltFunLtinfoDomain1.getLtFunAreaDomains();
		List<ltFunPrizesDomain> ltFunPrizesDomains = ltFunLtinfoDomain1.getLtFunPrizesDomains();
		List<ltFunUsersDomain> ltFunUsersDomains = ltFunLtinfoDomain1.getLtFunUsersDomains();
		// The activity id taken from the payload selects the stored child rows handled by the
		// three up* calls below.
		String id = ltFunLtinfoDomain1.getId();

		// These calls run before the child lists are inserted again, so they only touch rows
		// stored for the activity before this update; the new rows are written after them.
		ltFunLtinfoMapper.uparea(id);
		ltFunLtinfoMapper.upprizes(id);
		ltFunLtinfoMapper.upusers(id);

		if (null != ltFunAreaDomains) {
			for (ltFunAreaDomain areas : ltFunAreaDomains) {
				ltFunLtinfoMapper.newLtArea(areas);
			}
		}
		if (null != ltFunPrizesDomains) {
			for (ltFunPrizesDomain prizes : ltFunPrizesDomains) {
				ltFunLtinfoMapper.newLtPrize(prizes);
			}
		}

		if (null != ltFunUsersDomains) {
			for (ltFunUsersDomain users : ltFunUsersDomains) {
				ltFunLtinfoMapper.newLtUser(users);
			}
		}
		// The activity row itself is updated last, after all child rows are written.
		ltFunLtinfoMapper.upLtInfo(ltFunLtinfoDomain1);
	}

	@Override
	public Map<String, Object> LtInfoList(Map<String, Object> map) {
		Map<String, Object> map1 = new HashMap<>();
		// A null map is replaced by an empty one, so the unfiltered list branch runs with no
		// paging or filter keys.
		if(null==map){
			map = new HashMap<>();
		}
		logger.info("map11111", map.toString());
		int num = 0;
		List<ltFunLtinfoDomain> ltFunLtinfoDomains = new ArrayList<>();
		Object userinfoCode1 = map.get("userinfoCode");
		String channelCode2 = (String) map.get("channelCode2");
		String channelCode = (String) map.get("channelCode");

		
		logger.info("userinfoCode1==", userinfoCode1);
		// With a userinfoCode, the list is narrowed to activities linked to that user and to
		// activities linked to the user's md code. No count query runs, so total stays 0 even when
		// data is returned.
		if (null != userinfoCode1) {
			String userinfoCode = (String) userinfoCode1;
			String mdCode = ltFunLtinfoMapper.mdCode(channelCode, userinfoCode);
			// 先查关联活动表id
			List<String> ids = ltFunLtinfoMapper.ltIdByUserinfoCode(userinfoCode);
			// 再查关联地区表id
			List<String> idss = ltFunLtinfoMapper.ltIdByUserinfoCode1(mdCode);
			logger.info("ids==", ids.size());
			logger.info("idss==", idss.size());
			// ids and idss are added to the query map only when non-empty, so an empty result does
			// not turn into an empty filter list.
			if (null != ids && !ids.isEmpty()) {
				map.put("ids", ids);
			}
			if (null != idss && !idss.isEmpty()) {
				map.put("idss", idss);
			}
			ltFunLtinfoDomains = ltFunLtinfoMapper.LtInfoList1(map);
			logger.info("ltFunLtinfoDomains==", ltFunLtinfoDomains.size());
		} else {
			// 查分页列表和总数
			ltFunLtinfoDomains = ltFunLtinfoMapper.LtInfoList(map);
			num = ltFunLtinfoMapper.LtInfoListNum(map);
		}

		// When there is no count and no rows, data is null. Otherwise every activity is enriched
		// one by one with extra mapper queries.
		if (num <= 0 && ltFunLtinfoDomains.size() <= 0) {
			map1.put("total", num);
			map1.put("data", null);
		} else {
			for (ltFunLtinfoDomain ltinfos : ltFunLtinfoDomains) {
				// Areas are loaded only for activities with mdType 1. Prizes are loaded for every
				// activity.
				if(ltinfos.getMdType() ==1 ) {
					// 有地区再查关联地区
					List<ltFunAreaDomain> ltFunAreaDomains = ltFunLtinfoMapper.areaList(ltinfos.getId());
					if (null != ltFunAreaDomains) {
						ltinfos.setLtFunAreaDomains(ltFunAreaDomains);
					}
				}

				// 关联奖品表
				List<ltFunPrizesDomain> ltFunPrizesDomains = ltFunLtinfoMapper.prizesList(ltinfos.getId());
				if (null != ltFunPrizesDomains) {
					ltinfos.setLtFunPrizesDomains(ltFunPrizesDomains);
				}
				// 根据会员类型再查活动会员卡关联表 再根据userinfocode查名称/md/
				if (ltinfos.getHyType() == 1 || ltinfos.getHyType() == 2) {
					List<ltFunUsersDomain> ltFunUsersDomains = ltFunLtinfoMapper.usersList(ltinfos.getId());
					if (null != ltFunUsersDomains) {
						//内部和外部，查名称/手机号/md
						for (ltFunUsersDomain s : ltFunUsersDomains) {
							//先根据会员卡号查userincode
							UmUserinfoByOcodeDomain umUserinfoByOcodeDomain = ltFunLtinfoMapper.queryUserinfoByOcode(s.getHykh());
							if (null != umUserinfoByOcodeDomain) {
								//根据userincode查名称
								s.setHyName(ltFunLtinfoMapper.queryUserinfoByOcode3(channelCode, umUserinfoByOcodeDomain.getUserinfoCode()));
								//手机号
								s.setPhone(umUserinfoByOcodeDomain.getUserinfoPhone());
								//根据userincode查阶位
								if(null==userinfoCode1){
									s.setLevel(ltFunLtinfoMapper.queryUserinfoByOcode1(channelCode2, umUserinfoByOcodeDomain.getUserinfoCode()));
								}

								//根据userincode查md
								s.setMd(ltFunLtinfoMapper.queryUserinfoByOcode2(channelCode, umUserinfoByOcodeDomain.getUserinfoCode()));
							}

						}
						ltinfos.setLtFunUsersDomains(ltFunUsersDomains);
					}
				}
			}
			map1.put("total", num);
			map1.put("data", ltFunLtinfoDomains);
		}
		return map1;
	}

	@Override
	public void LtInfoState(Map<String, Object> map) {
		// Requires an id string in the map; LtFunStart and datastateOnTime1 call the same mapper
		// method when prizes run out.
		ltFunLtinfoMapper.LtInfoState((String) map.get("id"));
	}

	@Override
	public void NewLtfiles(Map<String, Object> map) {
		logger.info("1111");
		// Writes the generated id and createTime into the caller's map, so the caller sees both
		// after the call. The id is a random UUID with its dashes removed, which gives 32 hex
		// characters.
		map.put("id", UUID.randomUUID().toString().replace("-", ""));
		logger.info("2222");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String format = sdf.format(System.currentTimeMillis());
		logger.info("3333");
		map.put("createTime", format);
		ltFunLtinfoMapper.NewLtfiles(map);
		logger.info("44444");
	}

	@Override
	public Map<String, Object> LtfilesList(Map<String, Object> map) {
		Map<String, Object> map1 = new HashMap<>();
		// 查分页列表
		List<ltFunPicturesDomain> ltFunPicturesDomains = ltFunLtinfoMapper.LtfilesList(map);
		// 查总数
		int num = ltFunLtinfoMapper.LtfilesListNum(map);
		map1.put("data", ltFunPicturesDomains);
		// The count goes under the key num, not total as in the other list methods.
		map1.put("num", num);
		return map1;
	}

	@Override
	public void LtfilesDel(Map<String, Object> map) {
		ltFunLtinfoMapper.LtfilesDel((String) map.get("id"));
	}

	@Override
	public void LtfilesUp(Map<String, Object> map) {
		ltFunLtinfoMapper.LtfilesUp(map);
	}

	@Override
	public void LtFunExamine(Map<String, Object> map) {
		Map<String, Object> map1 = new HashMap<>();

		String id = (String) map.get("id");
		String channelCode = (String) map.get("channelCode");

		map1.put("id", id);

		// The type value must be an Integer in the map; the cast unboxes it. Type 0 restores the
		// activity and type 1 disables it. Any other value changes nothing.
		int type1 = (int) map.get("type");

		if (type1 == 0) {
			// 再查是否开始
			// 再查活动
			HashMap<Object, Object> map2 = new HashMap<>();

			// Reuses the paged list query with one row at offset 0 to fetch this activity. The
			// activity must exist, because get(0) fails on an empty list.
			map2.put("startRow", 0);
			map2.put("rows", 1);
			map2.put("id", id);
			map2.put("id", id);
			map2.put("channelCode", channelCode);

			List<ltFunLtinfoDomain> ltFunLtinfoDomains = ltFunLtinfoMapper.LtInfoList(map2);
			ltFunLtinfoDomain ltFunLtinfoDomain1 = ltFunLtinfoDomains.get(0);
			String startTime = ltFunLtinfoDomain1.getStartTime();
			// 获取现在的时间

			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String format = sdf.format(System.currentTimeMillis());
			// 比较时间是否开始了
			if (format.compareTo(startTime) < 0) {
				// 没到时间
				map1.put("dataState", 1);
			} else {
				// 到了时间
				map1.put("dataState", 2);
			}

			// 恢复
			ltFunLtinfoMapper.LtFunExamine(map1);
		}
		if (type1 == 1) {
			// 禁用
			map1.put("dataState", 4);

			ltFunLtinfoMapper.LtFunExamine(map1);
		}
	}

	@Override
	public Map<String, Object> AllUpointsByUser(Map<String, Object> map) {
		Map<String, Object> map1 = new HashMap<>();
		String memberCode = (String) map.get("memberCode");
		// The mapper returns the point total as a string. A null means no record and yields zero,
		// and a non-numeric string makes the BigDecimal constructor throw.
		String s = ltFunLtinfoMapper.AllUpointsByUser(memberCode);
		BigDecimal i = new BigDecimal(0);
		if (null != s) {
			i = new BigDecimal(s);
			// Rounds to a whole number, half up: "12.5" becomes 13 and "12.4" becomes 12.
			i= i.setScale(0, RoundingMode.HALF_UP);
			map1.put("Upoints", i);
			return map1;
		}
		map1.put("Upoints", BigDecimal.ZERO);
		return map1;
	}
	
	@Override
	public Map<String, Object> LtFunStart(Map<String, Object> map) {

		logger.info("开始调用");

		Map<String, Object> map1 = new HashMap<>();
		// zt is the result code. It stays 1 on a normal draw, 0 when the activity is not running
		// or has no prizes left, 3 when no attempts remain and 2 when points are too low.
		map1.put("zt", 1);

		String id = (String) map.get("id");

		ltFunLtinfoDomain ltFunLtinfoDomain1 = ltFunLtinfoMapper.funInfoOne(id);
		// 1、先查活动状态，是否开始
		if (2 != ltFunLtinfoDomain1.getDataState()) {
			logger.info("活动结束了");
			map1.put("zt", 0);
			return map1;
		}
		// 2、会员/设备可抽奖次数
		Map<String, Object> mappp = new HashMap<String, Object>();
		mappp.put("memberCode", map.get("memberCode"));
		mappp.put("id", map.get("id"));

		Map<String, Object> map4 = UserTimes(mappp);
		// UserTimes must have put a date entry, which happens only for limitType "0", "1" or "2".
		// Otherwise the unboxing cast receives null.
		boolean data = (boolean) map4.get("date");
		if (!data) {
			logger.info("次数没了");
			map1.put("zt", 3);
			return map1;
		}
		
		String memberCode = (String) map.get("memberCode");
		String channelCode = (String) map.get("channelCode");
		// 3、查奖品剩余总数
		int i = ltFunLtinfoMapper.allPrizesNumber(id);
		// 4、查数量为活动开始状态规则为随机单个没有奖品
		String s1 = ltFunLtinfoMapper.datastate3(id);

		// The activity is closed with LtInfoState only when the total stock is 0 and datastate3
		// finds nothing.
		if (i == 0 && null == s1) {
			logger.info("奖品没了");
			ltFunLtinfoMapper.LtInfoState(id);
			map1.put("zt", 0);
			return map1;
		}

		// 5、活动消耗额度
		int consumeNum = ltFunLtinfoDomain1.getConsumeNum();
		// 剩余积分
		logger.info("11");
		Map<String, Object> maps = new HashMap<String, Object>();
		maps.put("memberCode", memberCode);
		Map<String, Object> map2 = AllUpointsByUser(maps);
		logger.info("22");
		BigDecimal upoints = (BigDecimal) map2.get("Upoints");
		logger.info("33");
		// 此次抽奖扣除后的剩余积分
		BigDecimal syjf = upoints.subtract(new BigDecimal(consumeNum));
		logger.info("444");
		if (upoints.compareTo(new BigDecimal(consumeNum)) < 0) {
			logger.info("积分不够");
			map1.put("zt", 2);
			return map1;
		}

		// 6、生成map key-id value-权重
		map1.put("consumeNum", consumeNum);
		List<ltFunPrizesDomain> ltFunPrizesDomains = ltFunLtinfoMapper.prizesList(id);
		logger.info("ltFunPrizesDomains-==", ltFunPrizesDomains.toString());

		HashMap<String, Integer> map1s = new HashMap<>();

		for (ltFunPrizesDomain lt : ltFunPrizesDomains) {
			// Prizes with no stock are left out, except type 3 prizes, which stay in the pool
			// whatever their count.
			if (lt.getPrizeRnum() <= 0&&lt.getPrizeType() != 3) {
				continue;
			}
			logger.info("放入-==", lt.getName());
			// The weight is the probability times 100, rounded to 4 significant digits, then
			// truncated to an integer. For example, 0.125 becomes 12.50 and then 12. 0.0049
			// becomes 0.49 and then weight 0.
			BigDecimal prizeProbability = lt.getPrizeProbability();
			BigDecimal num = new BigDecimal(100);
			MathContext mc = new MathContext(4);
			BigDecimal mulNum = prizeProbability.multiply(num, mc);
			BigDecimal mulNum2 = mulNum.setScale(0, RoundingMode.DOWN);

			map1s.put(lt.getId(), mulNum2.intValue());
		}
		// If every prize was filtered out, the activity is closed and zt is 0.
		if (map1s.isEmpty()) {
			logger.info("奖品没了2");
			ltFunLtinfoMapper.LtInfoState(id);
			map1.put("zt", 0);
			return map1;
		}
		// The id to weight map is passed to RandomUtil.buildWeightMeta, and the id its random()
		// call returns is taken as the drawn prize.
		WeightMeta<String> md = RandomUtil.buildWeightMeta(map1s);
		String prizeId = md.random();
		logger.info("抽中了", prizeId);
		// 7、返回这个奖品.根据id查name/picture/code
		ltFunPrizesDomain ltFunPrizesDomain1 = ltFunLtinfoMapper.syPrizes(prizeId);
		
		// 8、判断如果是谢谢惠顾
		if (ltFunPrizesDomain1.getPrizeType() == 3) {
			logger.info("进入谢谢惠顾", prizeId);
			map1.put("prize", prizeId);
			map1.put("prizeType", 3);
			map1.put("prizeCode", null);
			ltFunUserPrizesDomain ltFunUserPrizesDomain1 = new ltFunUserPrizesDomain();
			String id2 = UUID.randomUUID().toString().replace("-", "");
			ltFunUserPrizesDomain1.setId(id2);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String format = sdf.format(System.currentTimeMillis());
			ltFunUserPrizesDomain1.setCreateTime(format);
			ltFunUserPrizesDomain1.setLtId(id);
			ltFunUserPrizesDomain1.setName(ltFunPrizesDomain1.getName());
			ltFunUserPrizesDomain1.setPrizeCode(ltFunPrizesDomain1.getPrizeCode());
			ltFunUserPrizesDomain1.setPrizeType(ltFunPrizesDomain1.getPrizeType());
			ltFunUserPrizesDomain1.setUserInfoCode(memberCode);
			ltFunUserPrizesDomain1.setXhjf(new BigDecimal(consumeNum));
			ltFunUserPrizesDomain1.setSyjf(syjf);
			ltFunUserPrizesDomain1.setIsUse(6);
			ltFunUserPrizesDomain1.setChannelCode(channelCode);
			ltFunUserPrizesDomain1.setPicture(ltFunPrizesDomain1.getPictureId());
			// prizeId in the result is the new win record's id, while prize holds the drawn
			// prize's id.
			map1.put("prizeId", id2);
			
			logger.info("结束谢谢惠顾", ltFunUserPrizesDomain1.toString());
			ltFunLtinfoMapper.newUserPrizes(ltFunUserPrizesDomain1);
			// 9、不是谢谢惠顾，判断是否有无并发，有则进入递归
		} else {
			logger.info("不是谢谢惠顾", prizeId);
			// If the re-read stock is 0 or less, the draw is repeated by calling LtFunStart again
			// with the same input map. This redoes every check, so an activity that ran out in the
			// meantime ends with zt 0, and the nested call's result is returned as is.
			if (ltFunPrizesDomain1.getPrizeRnum() <= 0) {
				logger.info("出现并发，进入递归", prizeId);
				Map<String, Object> map3 = LtFunStart(map);
				return map3;
			} else {
				logger.info("奖品还有无并发", prizeId);
				// 10、没并发进行奖品扣减
				// 数量减1
				ltFunLtinfoMapper.syPrizes1(ltFunPrizesDomain1.getPrizeRnum() - 1, prizeId);
				logger.info("奖品扣减", prizeId);
				// 11、奖品如果是商品
				if (0 == ltFunPrizesDomain1.getPrizeType()) {
					logger.info("进入商品", prizeId);
					ltFunUserPrizesDomain ltFunUserPrizesDomain1 = new ltFunUserPrizesDomain();
					String id2 = UUID.randomUUID().toString().replace("-", "");
					ltFunUserPrizesDomain1.setId(id2);
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					String format = sdf.format(System.currentTimeMillis());
					ltFunUserPrizesDomain1.setCreateTime(format);
					ltFunUserPrizesDomain1.setLtId(id);
					ltFunUserPrizesDomain1.setName(ltFunPrizesDomain1.getName());
					ltFunUserPrizesDomain1.setPrizeCode(ltFunPrizesDomain1.getPrizeCode());
					ltFunUserPrizesDomain1.setPrizeType(ltFunPrizesDomain1.getPrizeType());
					ltFunUserPrizesDomain1.setUserInfoCode(memberCode);
					ltFunUserPrizesDomain1.setXhjf(new BigDecimal(consumeNum));
					
					ltFunUserPrizesDomain1.setSyjf(syjf);
					ltFunUserPrizesDomain1.setIsUse(0);
					ltFunUserPrizesDomain1.setPicture(ltFunPrizesDomain1.getPictureId());
					ltFunUserPrizesDomain1.setChannelCode(channelCode);
					// 把小时加到这个时间上time，时间有效期
					int time = ltFunLtinfoDomain1.getTime();
					Date dt = new Date();
					Calendar rightNow = Calendar.getInstance();
					rightNow.setTime(dt);
					// The expiry is now plus the activity's time in hours. For example, time 48
					// drawn at 10:00 expires at 10:00 two days later, formatted with the same
					// pattern.
					rightNow.add(Calendar.HOUR, time);
					Date dt1 = rightNow.getTime();
					ltFunUserPrizesDomain1.setTime(sdf.format(dt1));
					logger.info("结束商品", prizeId);
					// 存入数据
					ltFunLtinfoMapper.newUserPrizes(ltFunUserPrizesDomain1);
					// 返回给前端
					map1.put("prize", prizeId);
					map1.put("prizeType", 0);
					map1.put("prizeCode", ltFunPrizesDomain1.getPrizeCode());
					map1.put("prizeId", id2);
					// 12、奖品如果是优惠券
				} else if (1 == ltFunPrizesDomain1.getPrizeType()) {
					logger.info("进入优惠券", prizeId);
					ltFunUserPrizesDomain ltFunUserPrizesDomain1 = new ltFunUserPrizesDomain();
					String id2 = UUID.randomUUID().toString().replace("-", "");
					ltFunUserPrizesDomain1.setId(id2);
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					String format = sdf.format(System.currentTimeMillis());
					ltFunUserPrizesDomain1.setCreateTime(format);
					ltFunUserPrizesDomain1.setLtId(id);

					ltFunUserPrizesDomain1.setName(ltFunPrizesDomain1.getName());
					ltFunUserPrizesDomain1.setPrizeCode(ltFunPrizesDomain1.getPrizeCode());
					ltFunUserPrizesDomain1.setPrizeType(ltFunPrizesDomain1.getPrizeType());
					ltFunUserPrizesDomain1.setUserInfoCode(memberCode);
					ltFunUserPrizesDomain1.setXhjf(new BigDecimal(consumeNum));
					
					ltFunUserPrizesDomain1.setSyjf(syjf);
					ltFunUserPrizesDomain1.setIsUse(6);
					ltFunUserPrizesDomain1.setPicture(ltFunPrizesDomain1.getPictureId());
					ltFunUserPrizesDomain1.setChannelCode(channelCode);
					ltFunLtinfoMapper.newUserPrizes(ltFunUserPrizesDomain1);
					map1.put("prize", prizeId);
					map1.put("prizeType", 1);
					logger.info("结束优惠券", prizeId);
					// 抽到优惠券返回一个优惠码，根据prizecode
					String promotionCode = ltFunLtinfoMapper.getPromotionCode( ltFunPrizesDomain1.getPrizeCode());
					map1.put("prizeCode", promotionCode);
					map1.put("prizeId", id2);
					// 13、奖品如果是积分
				} else if (2 == ltFunPrizesDomain1.getPrizeType()) {
					logger.info("进入积分", prizeId);
					ltFunUserPrizesDomain ltFunUserPrizesDomain1 = new ltFunUserPrizesDomain();
					String id2 = UUID.randomUUID().toString().replace("-", "");
					ltFunUserPrizesDomain1.setId(id2);
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					String format = sdf.format(System.currentTimeMillis());
					ltFunUserPrizesDomain1.setCreateTime(format);
					ltFunUserPrizesDomain1.setLtId(id);

					ltFunUserPrizesDomain1.setName(ltFunPrizesDomain1.getName());
					ltFunUserPrizesDomain1.setPrizeCode(ltFunPrizesDomain1.getPrizeCode());
					ltFunUserPrizesDomain1.setPrizeType(ltFunPrizesDomain1.getPrizeType());
					ltFunUserPrizesDomain1.setUserInfoCode(memberCode);
					ltFunUserPrizesDomain1.setXhjf(new BigDecimal(consumeNum));
					// For a points prize, prizeCode must be numeric; it is the number of points
					// won. The stored balance adds it back, so a balance of 50 with prizeCode 20
					// is recorded as 70.
					BigDecimal zjjf = new BigDecimal(ltFunPrizesDomain1.getPrizeCode());
					BigDecimal syjf1 = syjf.add(zjjf);
					ltFunUserPrizesDomain1.setSyjf(syjf1);
					ltFunUserPrizesDomain1.setIsUse(6);
					ltFunUserPrizesDomain1.setChannelCode(channelCode);
					ltFunUserPrizesDomain1.setPicture(ltFunPrizesDomain1.getPictureId());
					logger.info("结束积分", prizeId);
					ltFunLtinfoMapper.newUserPrizes(ltFunUserPrizesDomain1);
					// 返回给前端
					map1.put("prize", prizeId);
					map1.put("prizeType", 2);
					map1.put("prizeCode", ltFunPrizesDomain1.getPrizeCode());
					map1.put("prizeId", id2);
				}
			}
		}
		
		// Reached only after a win record has been stored, or when the prize type is none of 0 to
		// 3.
		return map1;
	}

	@Override
	public Map<String, Object> UserTimes(Map<String, Object> map) {
		Map<String, Object> map1 = new HashMap<>();
		String memberCode = (String) map.get("memberCode");

		String id = (String) map.get("id");
		// 根据活动id查限制类型

		ltFunLtinfoDomain ltFunLtinfoDomain1 = ltFunLtinfoMapper.funInfoOne(id);
		// 等于0无限制
		if ("0".equals(ltFunLtinfoDomain1.getLimitType())) {
			map1.put("date", true);
			map1.put("times", null);
		}
		// 等于1按次数
		if ("1".equals(ltFunLtinfoDomain1.getLimitType())) {
			// 先查使用次数
			int i = ltFunLtinfoMapper.useTimes(memberCode, id);
			int limit = ltFunLtinfoDomain1.getLimit();
			// Attempts left is the limit minus the count of draws already made. For example, limit
			// 3 with 3 used gives 0, so date is false. The value can go negative if more draws
			// exist than the limit.
			int times = limit - i;
			if (times <= 0) {
				map1.put("date", false);
				map1.put("times", times);
			} else {
				map1.put("date", true);
				map1.put("times", times);
			}

		}
		// 等于2按每天次数
		if ("2".equals(ltFunLtinfoDomain1.getLimitType())) {
			// 先查今天使用了多少次
			Calendar cal = Calendar.getInstance();
			cal.setTime(new Date());
			Date date1 = cal.getTime();
			cal.add(Calendar.DATE, 1);
			Date date2 = cal.getTime();
			// The pattern has the time part written as literal text, so for any day d the window
			// runs from d 00:00:00 to d+1 00:00:00.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
			String startTime = sdf.format(date1);
			String endTime = sdf.format(date2);
			int i = ltFunLtinfoMapper.useTimesToday(memberCode, id, startTime, endTime);
			int limit = ltFunLtinfoDomain1.getLimit();
			int times = limit - i;
			if (times <= 0) {
				map1.put("date", false);
				map1.put("times", times);
			} else {
				map1.put("date", true);
				map1.put("times", times);
			}
		}
		return map1;
	}

	@Override
	public Map<String, Object> prizesList(Map<String, Object> map) {
		// 先查我的奖品

		// 再查活动名字

		List<ltFunUserPrizesDomain> ltFunUserPrizesDomains = ltFunLtinfoMapper
				.prizeList(map.get("userinfoCode").toString(), map.get("channelCode").toString());
		// Both userinfoCode and channelCode are required, because toString is called on them. Each
		// win record then gets its activity name through one query per record.
		for (ltFunUserPrizesDomain lt : ltFunUserPrizesDomains) {
			lt.setLtName(ltFunLtinfoMapper.funInfoOneName(lt.getLtId()));
		}
		Map<String, Object> map1 = new HashMap<>();
		map1.put("data", ltFunUserPrizesDomains);

		return map1;
	}
	// 奖品统计列表
	@Override
	public Map<String, Object> prizeTjList(Map<String, Object> map) {
		List<ltFunLtinfoReDomain> ltFunLtinfoReDomains = ltFunLtinfoMapper.prizeTjList(map);
		String channelCode =(String)map.get("channelCode");
		int num = ltFunLtinfoMapper.prizeTjListNum(map);
		if(null!=ltFunLtinfoReDomains && ltFunLtinfoReDomains.size()>0) {
			for (ltFunLtinfoReDomain s : ltFunLtinfoReDomains) {
				//先根据userinfocode查会员信息
				UmUserinfoByOcodeDomain umUserinfoByOcodeDomain = ltFunLtinfoMapper.queryUserinfoByOcodee(s.getUserinfoCode());
				if(null!=umUserinfoByOcodeDomain) {
					s.setHyName(ltFunLtinfoMapper.queryUserinfoByOcode3(channelCode, umUserinfoByOcodeDomain.getUserinfoCode()));
					s.setHykh(umUserinfoByOcodeDomain.getUserinfoOcode());
					s.setHyPhone(umUserinfoByOcodeDomain.getUserinfoPhone());

					// 根据userincode查md
					s.setMd(ltFunLtinfoMapper.queryUserinfoByOcode2(channelCode, umUserinfoByOcodeDomain.getUserinfoCode()));

					// 根据md查区域
					String mdCode = ltFunLtinfoMapper.mdCode(channelCode, umUserinfoByOcodeDomain.getUserinfoCode());
					if (null != mdCode) {
						// The region is found in two steps: qy1 maps the md code to an
						// intermediate value, then qy2 returns a map whose qyName becomes the
						// region. A missing map or qyName leaves the region unset.
						Map<String, Object> map1 = ltFunLtinfoMapper.qy2(ltFunLtinfoMapper.qy1(mdCode));
						if (null != map1 && null != map1.get("qyName")) {
							s.setQy(map1.get("qyName").toString());
						}
					}
				}
			}
		}
		Map<String, Object> map1 = new HashMap<>();
		map1.put("data", ltFunLtinfoReDomains);
		map1.put("total", num);
		return map1;
	}

	@Override
	public void pmInsert(Map<String, Object> map) {
		// 根据会员code查优惠券码，更新到中奖记录
		logger.info("进入优惠券处理");
		// The member's latest coupon number from lastPm is written onto the win record with the
		// given id. Both memberCode and id are required.
		String couponNo = ltFunLtinfoMapper.lastPm(map.get("memberCode").toString());
		logger.info("couponNo===", couponNo);
		ltFunLtinfoMapper.yhqUp(couponNo, map.get("id").toString());
	}

	@Override
	public void datastateOnTime() {
		logger.info("刷新活动状态");
		List<ltFunLtinfoDomain> ltFunLtinfoDomains = ltFunLtinfoMapper.LtInfoListAll();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Every activity is checked against the same instant, formatted once, and comparisons are
		// done as text in the fixed-width format.
		String format = sdf.format(System.currentTimeMillis());
		logger.info("刷新活动状态1", ltFunLtinfoDomains.size());
		logger.info("刷新活动状态2", format);
		// 关闭活动
		for (ltFunLtinfoDomain lt1 : ltFunLtinfoDomains) {
			String endTime = lt1.getEndTime();
			logger.info("刷新活动状态3", endTime);
			// Activities whose endTime is now or earlier are set to state 3 (closed).
			if (format.compareTo(endTime) > 0 || format.compareTo(endTime) == 0 ) {
				Map<String, Object> map = new HashMap<>();
				map.put("dataState", 3);
				map.put("id", lt1.getId());
				logger.info("活动关闭");
				ltFunLtinfoMapper.LtFunExamine(map);
			}

		}
		// 打开活动
		List<ltFunLtinfoDomain> ltFunLtinfoDomains1 = ltFunLtinfoMapper.LtInfoListAll1();
		for (ltFunLtinfoDomain lt1 : ltFunLtinfoDomains1) {
			String createTime = lt1.getStartTime();
			// Activities from the second list whose startTime is now or earlier are set to state 2
			// (started). This runs after the closing pass, so an activity found by both queries is
			// opened last.
			if (format.compareTo(createTime) > 0|| format.compareTo(createTime) == 0) {
				Map<String, Object> map = new HashMap<>();
				map.put("dataState", 2);
				map.put("id", lt1.getId());
				logger.info("活动打开");
				ltFunLtinfoMapper.LtFunExamine(map);
			}

		}
	}

	@Override
	public void datastateOnTime1() {
		// 查奖品结束的活动，关闭活动
		List<ltFunLtinfoDomain> ltFunLtinfoDomains2 = ltFunLtinfoMapper.LtInfoListAll2();
		for (ltFunLtinfoDomain lt1 : ltFunLtinfoDomains2) {
			// 查奖品数量为0的
			int i = ltFunLtinfoMapper.allPrizesNumber(lt1.getId());

			// 查数量为活动开始状态规则为随机单个没有奖品
			String s1 = ltFunLtinfoMapper.datastate3(lt1.getId());

			// Uses the same stock rule as LtFunStart: the activity is closed only when the total
			// is 0 and datastate3 returns null.
			if (i == 0 && null == s1) {
				logger.info("奖品没了定时结束");
				// 关闭活动
				ltFunLtinfoMapper.LtInfoState(lt1.getId());

			}
		}

		// 定时刷新奖品时间
		ltFunLtinfoMapper.prizeTimeUp();
	}

	@Override
	public Map<String, Object> shopIfExist(Map<String, Object> map) {
		Map<String, Object> map1 = new HashMap<>();
		// A null map gives result 0. Otherwise both id and code are required, and result 1 means
		// at least one matching activity was counted.
		if(null == map){
			map1.put("result", 0);
			return map1;
		}
		int exist = ltFunLtinfoMapper.isExist(map.get("id").toString(), map.get("code").toString());
		// 有符合的活动返回1
		if (exist > 0) {
			map1.put("result", 1);
			return map1;
		}

		map1.put("result", 0);
		return map1;
	}

	@Override
	public void shopInsert(Map<String, Object> map) {
		// Requires both ddh and id in the map; toString is called on each.
		ltFunLtinfoMapper.inserShop(map.get("ddh").toString(),map.get("id").toString());
	}

}

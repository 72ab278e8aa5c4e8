/*
 * Declares the MyBatis statements for the temporary promotion distribution rows and for the
 * SubgiftCoupon, Subgift and RevokeSubgift steps. It also declares lookups of channel codes, names
 * and codes by brand.
 */
package com.talvibex.laser.service.cdp.dao.pm;

import com.talvibex.laser.service.cdp.model.pm.PmCdpPromotionDisTemp;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import org.apache.ibatis.annotations.Param;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface PmCdpPromotionDisTempMapper extends BaseSupportDao {

	List<PmCdpPromotionDisTemp> query(Map<String, Object> map);
	/**
	 * Returns the count of rows deleted for the promotion code in the map, boxed as an Integer.
	 */
	Integer delByPromotionCode(Map<String, Object> map);
	/**
	 * Inserts the whole list in one call.
	 */
	void insertBatch(List<PmCdpPromotionDisTemp> list);
	/**
	 * Returns an untyped Map, so callers cast each value they read.
	 */
	Map SubgiftCoupon(Map<String, Object> map);
	void SubgiftCoupon1(@Param("userPhone") Object userPhone, @Param("userinfoCode") String userinfoCode, @Param("userName") String userName, @Param("id") String id);
	String SubgiftCoupon2(String id);
	Map SubgiftCoupon3(String userinfoCode);
	List<String> SubgiftCoupon4(Object userPhone);
	String SubgiftCoupon5(String id);
	String SubgiftCoupon6(String id);
	String SubgiftCoupon7(String id);
	void SubgiftCoupon11(@Param("userinfoCode") Object userinfoCode, @Param("userName") Object userName, @Param("id") String id);
	void SubgiftCoupon12(@Param("userinfoCode") Object userinfoCode, @Param("userName") Object userName, @Param("id") String id);
	/**
	 * Takes two member codes, userinfoCode and userinfoCode1, as separate named parameters.
	 */
	void Subgift(@Param("userinfoCode") String userinfoCode, @Param("userinfoCode1") String userinfoCode1, @Param("userName") String userName, @Param("id") String id);
	void RevokeSubgift(@Param("userinfoCode") String userinfoCode, @Param("userName") String userName, @Param("id") String id);
	void RevokeSubgiftt(@Param("userinfoCode") String userinfoCode, @Param("userName") String userName, @Param("id") String id);
	List<String> channelcodeByPromotion(String promotionCode);
	String nameByUserinfoCode(String userinfoCode);
	/**
	 * Returns a Map of String to String for one brand code.
	 */
	Map<String, String> pCodeBybrandcode(String brandCode);
}

/*
 * Resolves a flow configuration record (OcCflowReDomain) for a business handling type by probing
 * the "ocProtCflow" map in the DisUtil cache with progressively shorter keys. Each key starts with
 * the handling type code, optionally prefixed with NEW-, appends whichever of interface code,
 * channel and goods class are non-blank, and ends with a tenant part. Every key is tried first
 * with the caller's tenant and then with the suffix 00000000 before a shorter key is tried. The
 * first hit wins, and subclasses call the protected method and get null when nothing matches.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.domain.OcCflowReDomain;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.StringUtils;

/**
 * Holds the shared flow lookup and the SYS_CODE prefix used in its error log.
 */
public class  OcContractSupperServiceImpl extends BaseServiceImpl {

	/**
	 * Prefix of the error log key written when no flow matches, giving SYS_CODE +
	 * ".getOcCflowReDomain.noflow".
	 */
	public static final String SYS_CODE = "oc.CONTRACT.OcContractSupperServiceImpl";

    /**
     * 获取流程配置
     * @param proappCode ：接口编号
     * @param dicPaypdCode ：被控业务处理类型
     * @param newCreateFlag ：是否用新增动作
     * @param channelCode ：渠道编号
     * @param goodsClass：商品类型
     * @param tenantCode ：租户
     */
	protected OcCflowReDomain getOcCflowReDomain(String dicPaypdCode, String proappCode, String channelCode
    		,String goodsClass,String tenantCode, Boolean newCreateFlag) {
        // Both the handling type and the tenant are part of every key, so without either no lookup
        // is attempted and null is returned. A blank proappCode, channelCode or goodsClass only
        // narrows which keys are tried.
        if (StringUtils.isBlank(dicPaypdCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }

        // The null check keeps a null Boolean from failing on unboxing, so null counts as false.
        // For example, PAY with the flag set becomes NEW-PAY, which keeps new-create flows under
        // keys separate from the plain ones.
        if (newCreateFlag != null && newCreateFlag) {
            dicPaypdCode = "NEW-" + dicPaypdCode;
        }
        OcCflowReDomain ocCflowReDomain = null;
        // The branches choose a key chain from which optional parts are non-blank, and only the
        // first matching branch runs. When proappCode is blank, goodsClass is tried only if
        // channelCode is also blank.
        if (StringUtils.isNotBlank(proappCode) && StringUtils.isNotBlank(channelCode)&& StringUtils.isNotBlank(goodsClass)) {
        	String key = dicPaypdCode + "-" + proappCode + "-" + channelCode+ "-" + goodsClass;
            // For example, PAY, P1, C1 and G1 with tenant T1 tries PAY-P1-C1-G1-T1 here, then
            // PAY-P1-C1-G1-00000000 below.
            ocCflowReDomain = (OcCflowReDomain) DisUtil.getMapJson("ocProtCflow", key+ "-" + tenantCode, OcCflowReDomain.class);

            if (null == ocCflowReDomain) {
                ocCflowReDomain = (OcCflowReDomain) DisUtil.getMapJson("ocProtCflow", key + "-" + "00000000", OcCflowReDomain.class);
            }

            // Each following block runs only while nothing is found. The parts are dropped in a
            // fixed order: first the goods class, then the channel, leaving the interface code
            // alone, then the channel alone, and finally the goods class alone.
            if (null == ocCflowReDomain) {
                key = dicPaypdCode + "-" + proappCode + "-" + channelCode;
                ocCflowReDomain = (OcCflowReDomain) DisUtil.getMapJson("ocProtCflow", key+ "-" + tenantCode, OcCflowReDomain.class);

                if (null == ocCflowReDomain) {
                    ocCflowReDomain = (OcCflowReDomain) DisUtil.getMapJson("ocProtCflow", key + "-" + "00000000", OcCflowReDomain.class);
                }
            }

            if (null == ocCflowReDomain) {
                key = dicPaypdCode + "-" + proappCode;
                ocCflowReDomain = (OcCflowReDomain) DisUtil.getMapJson("ocProtCflow", key+ "-" + tenantCode, OcCflowReDomain.class);

                if (null == ocCflowReDomain) {
                    ocCflowReDomain = (OcCflowReDomain) DisUtil.getMapJson("ocProtCflow", key + "-" + "00000000", OcCflowReDomain.class);
                }
            }

            if (null == ocCflowReDomain) {
                key = dicPaypdCode + "-" + channelCode;
                ocCflowReDomain = (OcCflowReDomain) DisUtil.getMapJson("ocProtCflow", key+ "-" + tenantCode, OcCflowReDomain.class);

                if (null == ocCflowReDomain) {
                    ocCflowReDomain = (OcCflowReDomain) DisUtil.getMapJson("ocProtCflow", key + "-" + "00000000", OcCflowReDomain.class);
                }
            }
            
            if (null == ocCflowReDomain) {
                key = dicPaypdCode + "-" + goodsClass;
                ocCflowReDomain = (OcCflowReDomain) DisUtil.getMapJson("ocProtCflow", key+ "-" + tenantCode, OcCflowReDomain.class);

                if (null == ocCflowReDomain) {
                    ocCflowReDomain = (OcCflowReDomain) DisUtil.getMapJson("ocProtCflow", key + "-" + "00000000", OcCflowReDomain.class);
                }
            }
        }else if (StringUtils.isNotBlank(proappCode) && StringUtils.isNotBlank(channelCode)) {
            // Without a goods class, the same fallback chain runs minus the goods-class steps.
            String key = dicPaypdCode + "-" + proappCode + "-" + channelCode;
            ocCflowReDomain = (OcCflowReDomain) DisUtil.getMapJson("ocProtCflow", key+ "-" + tenantCode, OcCflowReDomain.class);

            if (null == ocCflowReDomain) {
                ocCflowReDomain = (OcCflowReDomain) DisUtil.getMapJson("ocProtCflow", key + "-" + "00000000", OcCflowReDomain.class);
            }

            if (null == ocCflowReDomain) {
                key = dicPaypdCode + "-" + proappCode;
                ocCflowReDomain = (OcCflowReDomain) DisUtil.getMapJson("ocProtCflow", key+ "-" + tenantCode, OcCflowReDomain.class);

                if (null == ocCflowReDomain) {
                    ocCflowReDomain = (OcCflowReDomain) DisUtil.getMapJson("ocProtCflow", key + "-" + "00000000", OcCflowReDomain.class);
                }
            }

            if (null == ocCflowReDomain) {
                key = dicPaypdCode + "-" + channelCode;
                ocCflowReDomain = (OcCflowReDomain) DisUtil.getMapJson("ocProtCflow", key+ "-" + tenantCode, OcCflowReDomain.class);

                if (null == ocCflowReDomain) {
                    ocCflowReDomain = (OcCflowReDomain) DisUtil.getMapJson("ocProtCflow", key + "-" + "00000000", OcCflowReDomain.class);
                }
            }
        }else if (StringUtils.isNotBlank(proappCode)) {
            // With only one optional part present, a single key pair is tried before the general
            // fallback.
            String key = dicPaypdCode + "-" + proappCode;
            ocCflowReDomain = (OcCflowReDomain) DisUtil.getMapJson("ocProtCflow", key+ "-" + tenantCode, OcCflowReDomain.class);

            if (null == ocCflowReDomain) {
                ocCflowReDomain = (OcCflowReDomain) DisUtil.getMapJson("ocProtCflow", key + "-" + "00000000", OcCflowReDomain.class);
            }
        } else if (StringUtils.isNotBlank(channelCode)) {
            String key = dicPaypdCode + "-" + channelCode;
            ocCflowReDomain = (OcCflowReDomain) DisUtil.getMapJson("ocProtCflow", key+ "-" + tenantCode, OcCflowReDomain.class);

            if (null == ocCflowReDomain) {
                ocCflowReDomain = (OcCflowReDomain) DisUtil.getMapJson("ocProtCflow", key + "-" + "00000000", OcCflowReDomain.class);
            }
        }else if (StringUtils.isNotBlank(goodsClass)) {
            String key = dicPaypdCode + "-" + goodsClass;
            ocCflowReDomain = (OcCflowReDomain) DisUtil.getMapJson("ocProtCflow", key+ "-" + tenantCode, OcCflowReDomain.class);

            if (null == ocCflowReDomain) {
                ocCflowReDomain = (OcCflowReDomain) DisUtil.getMapJson("ocProtCflow", key + "-" + "00000000", OcCflowReDomain.class);
            }
        }

        // This is the last resort for every branch, including when all optional parts are blank:
        // the key is just the handling type plus tenant, for example PAY-T1 and then PAY-00000000.
        if (null == ocCflowReDomain) {
            ocCflowReDomain = (OcCflowReDomain) DisUtil.getMapJson("ocProtCflow", dicPaypdCode + "-" + tenantCode, OcCflowReDomain.class);

            if (null == ocCflowReDomain) {
                ocCflowReDomain = (OcCflowReDomain) DisUtil.getMapJson("ocProtCflow", dicPaypdCode + "-" + "00000000", OcCflowReDomain.class);
            }

            if (null == ocCflowReDomain) {
                // Logged only after every candidate key missed. The method still returns null, so
                // callers must handle a missing flow.
                logger.error(SYS_CODE + ".getOcCflowReDomain.noflow", "【" + dicPaypdCode + "】:【" + tenantCode + "】无流程配置");
            }
        }

        return ocCflowReDomain;
    }

}

/*
 * Synchronizes component records in the resource service from an external equipment-material
 * lookup. updateMaterialAndEquipment queries stored devices of type 1 and asks
 * queryMaterialAndEquipmentInfo for the bill of materials of each device model. For every material
 * it either saves a new type-2 record or updates the record already stored under the same part
 * code, and extracted fills the fields in both cases. Resource calls go through sendReSupObject
 * and internalInvoke from BusBaseService, each taking a JSON-encoded map parameter.
 * getddflagsetting reads tenant-scoped on/off switches from a shared cache hash, and
 * getEquipmentMaterialReDomain assembles a fixed sample response.
 */
package com.talvibex.laser.service.ext.bus.app.service.impl;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.bus.app.client.SapClient;
import com.talvibex.laser.service.resources.model.RsDeviceInfo;
import com.talvibex.laser.service.ext.bus.app.domain.rs.RsDeviceInfoDomain;
import com.talvibex.laser.service.ext.bus.app.domain.sis.EquipmentDomain;
import com.talvibex.laser.service.ext.bus.app.domain.sis.EquipmentMaterialReDomain;
import com.talvibex.laser.service.ext.bus.app.domain.sis.MaterialDomain;
import com.talvibex.laser.service.ext.bus.app.facade.http.RestTempfacade;
import com.talvibex.laser.service.ext.bus.app.service.BusSisService;
import com.talvibex.laser.service.ext.bus.app.supbase.BusBaseService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class BusSisServiceImpl extends BusBaseService implements BusSisService {

    private String SANY_CODE = "sany.BusSisServiceImpl";

    private static final SupperLogUtil logger = new SupperLogUtil(BusSisServiceImpl.class);

    private String ddcode = "sany.sis";

    public static final String dd_mockFlag = "crmFlag";

    /**
     * Tenant whose setting is consulted when the caller's own tenant has none stored.
     */
    public static final String DEFAULT_TENANT = "591197526966321228";

    /**
     * Name of the cache hash that holds all switch values; the fields inside it are
     * tenant-type-code strings.
     */
    public static final String DdFalgSettingKey = "DdFalgSetting-key";

    public static String URL = "http://poweb.partner.example:8000/RESTAdapter/public/047/equipmentOSBO";

    /**
     * Tenant code stamped on every record that extracted fills, whatever the parent device's
     * tenant is.
     */
    private static final String TENANTCODE = "591197526966321228";

    @Autowired
    RestTempfacade restTempfacade;//发送通用REST服务

    /**
     * 判断数据字典是否有开关设置
     *
     * @param tenantCode      租户码
     * @param flagSettingType 标识设置类型
     * @param flagSettingCode 标识码
     * @return 返回true影子开启，返回false影子关闭，返回null有异常情况
     */
    private Boolean getddflagsetting(String tenantCode, String flagSettingType, String flagSettingCode) {
        // Any blank argument gives null, which callers have to tell apart from a real false.
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        // For tenant T, type crmFlag and code crmFlag the field is T-crmFlag-crmFlag.
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        String value = SupDisUtil.getMap(DdFalgSettingKey, field);
        // A missing tenant-specific value falls back to the same type and code under
        // DEFAULT_TENANT.
        if (StringUtils.isEmpty(value)) {
            field = DEFAULT_TENANT.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
            value = SupDisUtil.getMap(DdFalgSettingKey, field);
        }
        // With no value under either field the switch counts as on. Only the exact lowercase
        // string true also gives true, and every other stored value, including TRUE, gives false.
        if (StringUtils.isEmpty(value)) {
            return true;
        }
        if ("true".equals(value)) {
            return true;
        }
        return false;
    }

    /**
     * Posts {"equipmentCode": code} with the unauthenticated doPostJson call and parses the reply
     * with fastjson. A blank code returns null before any request is made. Transport failures are
     * rethrown as ApiException, which also aborts a running updateMaterialAndEquipment loop.
     */
    @Override
    public EquipmentMaterialReDomain queryMaterialAndEquipmentInfo(String equipmentCode) throws Exception {

        getEquipmentMaterialReDomain();
        logger.info("======ec===1====>", equipmentCode);
        if (StringUtils.isBlank(equipmentCode)) {
            return null;
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("equipmentCode", equipmentCode);
        JsonUtil jsonUtil = JsonUtil.buildNormalBinder();
        String result = null;
        try {
            logger.info("======ec=======>", equipmentCode);
            result = SapClient.doPostJson(URL, jsonUtil.toJson(param));
        } catch (Exception e) {
            logger.error("sany.queryMaterialAndEquipmentInfo.Exception", e);
            throw new ApiException(e);
        }
        logger.info("sany.queryMaterialAndEquipmentInfo.result", JsonUtil.buildNormalBinder().toJson(result));
        return JSON.parseObject(result, EquipmentMaterialReDomain.class);
    }

    /**
     * Builds a response shaped like a real reply: code 0, the message mock data, and one equipment
     * entry holding one material, with the creation, update and delivery dates set to the current
     * time.
     */
    private EquipmentMaterialReDomain getEquipmentMaterialReDomain() {
        EquipmentMaterialReDomain mockResp = new EquipmentMaterialReDomain();
        EquipmentDomain equipmentDomain = new EquipmentDomain();
        MaterialDomain materialDomain = new MaterialDomain();
        List<MaterialDomain> list = new ArrayList<>();
        list.add(materialDomain);
        materialDomain.setId("1210001492087013377");
        materialDomain.setParentPartCode("60320153");
        materialDomain.setParentPartName("排气管6WG1X");
        materialDomain.setPartCode("60320028");
        materialDomain.setPartName("废气再循环冷却器116127-0224");
        materialDomain.setEnPartName("Cooler; egr");
        materialDomain.setComponentsNum(1);
        materialDomain.setBelongLevel(7);
        materialDomain.setCreateTime(new Date());
        materialDomain.setUpdateTime(new Date());
        equipmentDomain.setEquCode("SR285CBK12728");
        equipmentDomain.setDeliveryDate(new Date());
        equipmentDomain.setMatnr("13564694");
        equipmentDomain.setProductModel("SR285RC10旋挖钻机主体SR285RC10.0");
        equipmentDomain.setMaterials(list);
        List<EquipmentDomain> equipmentDomains = new ArrayList<>();
        equipmentDomains.add(equipmentDomain);
        mockResp.setCode(0);
        mockResp.setMessage("mock data");
        mockResp.setData(equipmentDomains);
        return mockResp;
    }

    /**
     * Runs as a whole-catalogue sync with no arguments and returns early when the type-1 query
     * yields nothing. An exception from queryMaterialAndEquipmentInfo propagates and leaves the
     * remaining devices unprocessed.
     */
    @Override
    public void updateMaterialAndEquipment() throws Exception {
        String queryDeviceInfoPage = "rs.rsDeviceInfo.queryDeviceInfoPage";
        String saveDeviceInfo = "rs.rsDeviceInfo.saveDeviceInfo";
        String updateDeviceInfo = "rs.rsDeviceInfo.updateDeviceInfo";
        Map<String, Object> paramMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        map.put("deviceType", 1);
        // The resource service receives its filter as a JSON string under the key map, here
        // {"deviceType":1}.
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<RsDeviceInfo> queryResult = this.sendReSupObject(queryDeviceInfoPage,paramMap, RsDeviceInfo.class);
        if(queryResult==null||ListUtil.isEmpty(queryResult.getList())){
            return;
        }
        List<RsDeviceInfo> list = queryResult.getList();
        for(RsDeviceInfo rsDeviceInfo:list){
            String deviceModel = rsDeviceInfo.getDeviceModel();
            // The stored device model is passed as the equipment code of the external lookup.
            EquipmentMaterialReDomain equipmentInfo = queryMaterialAndEquipmentInfo(deviceModel);
            // A null reply, or a reply with code 3, skips this device without touching its
            // components.
            if(equipmentInfo==null || Objects.equals(3,equipmentInfo.getCode())){
                continue;
            }
            List<EquipmentDomain> equipmentDomain = equipmentInfo.getData();
            if(ListUtil.isEmpty(equipmentDomain)){
                continue;
            }
            // Only the first equipment entry is used; a null material list is skipped.
            List<MaterialDomain> materials = equipmentDomain.get(0).getMaterials();
            if(materials==null){
                continue;
            }
            for(MaterialDomain  material:materials){
                Map<String, Object> paramMap0 = new HashMap<>();
                Map<String, Object> map0 = new HashMap<>();
                // The lookup key is the part code placed in deviceModel, the same value extracted
                // writes, so a part saved on one run is looked up under the same key on the next.
                map0.put("deviceModel",material.getPartCode());
                paramMap0.put("map", JsonUtil.buildNormalBinder().toJson(map0));
                QueryResult<RsDeviceInfo> materialPage = this.sendReSupObject(queryDeviceInfoPage, paramMap0, RsDeviceInfo.class);
                RsDeviceInfoDomain rsDeviceInfoDomain = new RsDeviceInfoDomain();
                if(materialPage==null|| ListUtil.isEmpty(materialPage.getList())){
                    extracted(rsDeviceInfo, equipmentDomain.get(0), material, rsDeviceInfoDomain);
                    Map<String, Object> paramMap2 = new HashMap<>();
                    paramMap2.put("rsDeviceInfoDomain", JsonUtil.buildNormalBinder().toJson(rsDeviceInfoDomain));
                    this.internalInvoke(saveDeviceInfo,paramMap2);
                }else{
                    // Only the first matching record is updated; any other records with the same
                    // part code are left as they are.
                    RsDeviceInfo deviceInfo = materialPage.getList().get(0);
                    // Copying the stored record first carries its same-named properties into the
                    // update, and extracted then overwrites only the mapped fields.
                    BeanUtils.copyProperties(deviceInfo,rsDeviceInfoDomain);
                    extracted(rsDeviceInfo, equipmentDomain.get(0), material, rsDeviceInfoDomain);
                    Map<String, Object> paramMap3 = new HashMap<>();
                    paramMap3.put("rsDeviceInfoDomain", JsonUtil.buildNormalBinder().toJson(rsDeviceInfoDomain));
                    this.internalInvoke(updateDeviceInfo,paramMap3);
                }
            }
        }
    }

    /**
     * Fills the fields shared by the save and update branches, so both produce the same mapping.
     * The parent link is the stored device's deviceCode, not its model, while the part code
     * becomes the component's deviceModel so the per-material lookup can find it again.
     */
    private void extracted(RsDeviceInfo rsDeviceInfo, EquipmentDomain equipmentDomain, MaterialDomain material, RsDeviceInfoDomain rsDeviceInfoDomain) {
        rsDeviceInfoDomain.setDeviceType(2);
        rsDeviceInfoDomain.setDevicePcode(rsDeviceInfo.getDeviceCode());
        rsDeviceInfoDomain.setDeviceName(material.getPartName());
        rsDeviceInfoDomain.setDevicePname(material.getParentPartName());
        rsDeviceInfoDomain.setDeviceLevel(material.getBelongLevel());
        rsDeviceInfoDomain.setDeviceNum(material.getComponentsNum());
        rsDeviceInfoDomain.setDeviceMatnr(equipmentDomain.getMatnr());
        rsDeviceInfoDomain.setDeviceModel(material.getPartCode());
        rsDeviceInfoDomain.setTenantCode(TENANTCODE);
    }
}

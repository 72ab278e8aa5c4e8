/*
 * Records a new invoke rejection for a monitored point and updates the two reject caches.
 * storeAndUpdateCache first looks for an equal reject through the fact-to-id index and returns if
 * it finds one. Otherwise makeReject builds it, the service saves it to obtain its id, and the id
 * is indexed under the api key token and one token per fact field. Both maps are then written to
 * DisUtil and MonitorCache. rejectFds, built once in the static block, fixes which fields count as
 * facts.
 */
package com.talvibex.laser.service.monitor.repository;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.monitor.IvkReject;
import com.talvibex.laser.service.esb.core.monitor.IvkRejectFact;
import com.talvibex.laser.service.esb.core.monitor.MonitorCache;
import com.talvibex.laser.service.monitor.domain.AmmMIvkRejectDomain;
import com.talvibex.laser.service.monitor.enums.FactorType;
import com.talvibex.laser.service.monitor.model.AmmMIvkReject;
import com.talvibex.laser.service.monitor.service.AmmMIvkRejectService;
import com.talvibex.laser.service.monitor.support.Point;
import com.talvibex.laser.service.monitor.support.ProcessorContext;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.TokenUtil;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ObjectUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;

public class RejectRepositoryImpl implements RejectRepository {

    private static final Logger logger = LoggerFactory.getLogger(EventRepositoryImpl.class);

    private AmmMIvkRejectService ammMIvkRejectService;

    /**
     * Field name that is indexed separately and kept out of rejectFds.
     */
    private static final String API_KEY = "apiKey";

    /**
     * IvkReject fields whose names also exist on IvkRejectFact, minus apiKey, in IvkRejectFact
     * declaration order; matching treats these as the fact fields.
     */
    private static final List<Field> rejectFds = new LinkedList<Field>();

    /**
     * The same shared fields by name, apiKey included; makeReject uses it to set the factor value.
     */
    private static final Map<String, Field> rejectFdMap = new HashMap<String, Field>();

    static {
        Map<String, Field> map = new HashMap<String, Field>();
        for (Field field : IvkReject.class.getDeclaredFields()) {
            map.put(field.getName(), field);
        }
        for (Field field : IvkRejectFact.class.getDeclaredFields()) {
            Field fd = map.get(field.getName());
            if (fd != null) {
                // Made accessible once here so the later reflective get and set calls work on
                // private fields.
                fd.setAccessible(true);
                rejectFdMap.put(field.getName(), fd);
                if (!API_KEY.equals(field.getName())) {
                    rejectFds.add(fd);
                }
            }
        }

    }

    @Override
    public void storeAndUpdateCache(Point point, ProcessorContext context) throws Exception {

        logger.info("[RejectRepository]store:" + context.getResult());

        // Codes that FactorType does not know are ignored and nothing is stored.
        FactorType type = FactorType.getEnum(point.getFactorType());
        if (type == null) {
            return;
        }
        String apiKey = TokenUtil.genToken(point.getApiCode(), point.getApiVersion());

        // The defaults let the first reject build fresh maps; these same maps are published at the
        // end, so they replace an empty cache.
        Map<String, Map<String, List<Integer>>> apiFact2IdMap = ObjectUtils.defaultIfNull(
                MonitorCache.getFact2IvkRejectIdsMap(), new HashMap<String, Map<String, List<Integer>>>());
        Map<String, List<Integer>> fact2IdMap = MapUtil.getSubMap(apiFact2IdMap, apiKey);
        Map<Integer, IvkReject> ivkMap = ObjectUtils.defaultIfNull(MonitorCache.getIvkRejectMap(),
                new HashMap<Integer, IvkReject>());

        IvkReject existRej = null;
        boolean isAll = FactorType.ALL == type;
        if (isAll) {
            // For ALL, an equal reject has every fact field null, so the null token of any one
            // field yields the candidates; the first field is used.
            existRej = findExistIvkReject(fact2IdMap, rejectFds.get(0).getName(), null, false);
        } else {
            // For a single factor, candidates are those indexed under that field with this factor
            // number, and only the other fact fields must be null.
            existRej = findExistIvkReject(fact2IdMap, type.getFactPropName(), point.getFactorNo(), true);
        }
        // An equal reject already exists, so nothing is saved and the caches are left unchanged.
        if (existRej != null) {
            return;
        }
        existRej = makeReject(point, type, apiKey);
        // The id comes from the saved row, so the reject must be saved before it can be put in the
        // maps.
        AmmMIvkReject mIvkReject = ammMIvkRejectService.saveMIvkReject(makeDomain(existRej));
        existRej.setIvkRejectId(mIvkReject.getIvkRejectId());
        ivkMap.put(existRej.getIvkRejectId(), existRej);

        // Every reject is also indexed under its api key token.
        MapUtil.getList(fact2IdMap, TokenUtil.genToken(API_KEY, apiKey)).add(existRej.getIvkRejectId());
        if (isAll) {
            // A reject for ALL is listed under each fact field's null token.
            for (Field field : rejectFds) {
                MapUtil.getList(fact2IdMap, TokenUtil.genToken(field.getName(), null)).add(existRej.getIvkRejectId());
            }
        } else {
            // Example: with fact fields userCode and merchantId and a USER point with factor
            // number u1, the id goes under token(userCode, u1) and token(merchantId, null).
            for (Field field : rejectFds) {
                String value = field.getName().equals(type.getFactPropName()) ? point.getFactorNo() : null;
                List<Integer> list = MapUtil.getList(fact2IdMap, TokenUtil.genToken(field.getName(), value));
                list.add(existRej.getIvkRejectId());
            }
        }

        // The distributed copy is written before the local cache; both are given the same map
        // objects that were changed above.
        DisUtil.setJsonVer("factInvokeReject", apiFact2IdMap);
        MonitorCache.setFact2IvkRejectIdsMap(apiFact2IdMap);

        DisUtil.setJsonVer("invokeReject", ivkMap);
        MonitorCache.setIvkRejectMap(ivkMap);
    }

    /**
     * Scans candidate ids under token(propName, propValue) and returns the first cached reject
     * whose fact fields are all null, skipping propName when ignoreCurrentPropValue is true; ids
     * absent from the reject map are skipped.
     */
    private IvkReject findExistIvkReject(Map<String, List<Integer>> fact2IdMap, String propName, String propValue,
            boolean ignoreCurrentPropValue) throws IllegalArgumentException, IllegalAccessException {

        IvkReject existRej = null;
        Map<Integer, IvkReject> ivkMap = MonitorCache.getIvkRejectMap();
        List<Integer> ids = MapUtil.getList(fact2IdMap, TokenUtil.genToken(propName, propValue));
        for (Integer id : ids) {
            IvkReject rej = ivkMap.get(id);
            if (rej == null) {
                continue;
            }
            // i counts the fields that passed, and a non-null field breaks early with i below
            // rejectFds.size(). Example: with three fact fields and only the second set, i stops
            // at 1, so this reject does not match.
            int i = 0;
            for (Field field : rejectFds) {
                if (ignoreCurrentPropValue && field.getName().equals(propName)) {
                    i++;
                    continue;
                }
                if (field.get(rej) != null) {
                    break;
                }
                i++;
            }
            if (i >= rejectFds.size()) {
                existRej = rej;
                break;
            }
        }

        return existRej;
    }

    /**
     * Builds the unsaved reject with apiKey always set, plus the factor field set to the factor
     * number when IvkReject declares it; ALL leaves every fact field null.
     */
    private IvkReject makeReject(Point point, FactorType type, String apiKey) throws IllegalArgumentException,
            IllegalAccessException {

        IvkReject existRej = new IvkReject();
        existRej.setApiKey(apiKey);
        if (FactorType.ALL != type) {
            Field field = rejectFdMap.get(type.getFactPropName());
            if (field != null) {
                field.set(existRej, point.getFactorNo());
            }
        }
        return existRej;
    }

    /**
     * Spring BeanUtils copies same-named readable properties from the reject onto the domain; a
     * copy failure returns null instead of throwing.
     */
    private AmmMIvkRejectDomain makeDomain(IvkReject ivkReject) {

        AmmMIvkRejectDomain mIvkReject = new AmmMIvkRejectDomain();
        try {
            BeanUtils.copyProperties(ivkReject, mIvkReject);
        } catch (Exception e) {
            return null;
        }
        return mIvkReject;
    }

    public void setAmmMIvkRejectService(AmmMIvkRejectService ammMIvkRejectService) {
        this.ammMIvkRejectService = ammMIvkRejectService;
    }
}

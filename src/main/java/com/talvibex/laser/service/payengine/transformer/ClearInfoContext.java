/*
 * Carries the state of one clearing run between steps: the start type, the clearing infos, the
 * flow process list, the payment and its order, the node relations, the reorder, a map of
 * conditions and a flag for whether the process needs updating. It only stores values, with no
 * checks or copying of the lists it is given.
 */
package com.talvibex.laser.service.payengine.transformer;

import com.talvibex.laser.service.payengine.domain.PeCflowNodeReDomain;
import com.talvibex.laser.service.payengine.domain.PeCflowPprocessDomain;
import com.talvibex.laser.service.payengine.domain.PePaymentDomain;
import com.talvibex.laser.service.payengine.domain.PePaymentOrderDomain;
import com.talvibex.laser.service.payengine.domain.PeProtClearinfoDomain;
import com.talvibex.laser.service.payengine.domain.PeReorderDomain;
import java.util.List;
import java.util.Map;

public class ClearInfoContext {
    /**
     * Defaults to false and is not set by either constructor, only by setNeedUpdateProcess.
     */
    private boolean needUpdateProcess;
    private List<PeCflowNodeReDomain> nodeReList;
    private List<PeProtClearinfoDomain> infoList;
    private List<PeCflowPprocessDomain> peCflowPprocessDomainList;
    private PePaymentOrderDomain pePaymentOrderDomain;
    private String startType;
    private PePaymentDomain pePaymentDomain;
    /**
     * Not set by either constructor, so it stays null until setConMap is called.
     */
    private Map<String,Object> conMap;
    private PeReorderDomain peReorderDomain;

    public ClearInfoContext() {
    }

    /**
     * Sets every field except needUpdateProcess, which stays false, and conMap, which stays null;
     * the arguments come in a different order from the field declarations, so take care when
     * adding one.
     */
    public ClearInfoContext(String startType, List<PeProtClearinfoDomain> infoList,
            List<PeCflowPprocessDomain> peCflowPprocessDomainList, PePaymentDomain pePaymentDomain,
            PePaymentOrderDomain pePaymentOrderDomain, List<PeCflowNodeReDomain> nodeReList,
            PeReorderDomain peReorderDomain) {
        this.startType = startType;
        this.infoList = infoList;
        this.peCflowPprocessDomainList = peCflowPprocessDomainList;
        this.pePaymentDomain = pePaymentDomain;
        this.pePaymentOrderDomain = pePaymentOrderDomain;
        this.nodeReList = nodeReList;
        this.peReorderDomain = peReorderDomain;
    }

    public boolean isNeedUpdateProcess() {
        return needUpdateProcess;
    }

    /**
     * Returns the same field as isNeedUpdateProcess, so callers using either accessor name read
     * the same value.
     */
    public boolean getNeedUpdateProcess() {
        return needUpdateProcess;
    }

    public void setNeedUpdateProcess(boolean needUpdateProcess) {
        this.needUpdateProcess = needUpdateProcess;
    }

    public List<PeCflowNodeReDomain> getNodeReList() {
        return nodeReList;
    }

    public void setNodeReList(List<PeCflowNodeReDomain> nodeReList) {
        this.nodeReList = nodeReList;
    }

    public List<PeProtClearinfoDomain> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<PeProtClearinfoDomain> infoList) {
        this.infoList = infoList;
    }

    public List<PeCflowPprocessDomain> getPeCflowPprocessDomainList() {
        return peCflowPprocessDomainList;
    }

    public void setPeCflowPprocessDomainList(List<PeCflowPprocessDomain> peCflowPprocessDomainList) {
        this.peCflowPprocessDomainList = peCflowPprocessDomainList;
    }

    public PePaymentOrderDomain getPePaymentOrderDomain() {
        return pePaymentOrderDomain;
    }

    public void setPePaymentOrderDomain(PePaymentOrderDomain pePaymentOrderDomain) {
        this.pePaymentOrderDomain = pePaymentOrderDomain;
    }

    public String getStartType() {
        return startType;
    }

    public void setStartType(String startType) {
        this.startType = startType;
    }

    public PePaymentDomain getPePaymentDomain() {
        return pePaymentDomain;
    }

    public void setPePaymentDomain(PePaymentDomain pePaymentDomain) {
        this.pePaymentDomain = pePaymentDomain;
    }

    public Map<String,Object> getConMap() {
        return conMap;
    }

    public void setConMap(Map<String,Object> conMap) {
        this.conMap = conMap;
    }

    public PeReorderDomain getPeReorderDomain() {
        return peReorderDomain;
    }

    public void setPeReorderDomain(PeReorderDomain peReorderDomain) {
        this.peReorderDomain = peReorderDomain;
    }
}

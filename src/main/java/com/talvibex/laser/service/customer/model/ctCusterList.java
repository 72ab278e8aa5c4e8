/*
 * Groups one CtCustrel object with five sets of values. Each set starts as an empty HashSet, so
 * callers can add to it straight away through its getter, and equal elements collapse into one
 * entry. The getters hand out the live sets, while a setter replaces a set outright. Passing null
 * to a setter makes later adds through that set's getter throw. toString prints all five sets and
 * the CtCustrel object, showing "null" for any that are unset.
 */
package com.talvibex.laser.service.customer.model;

import java.util.HashSet;
import java.util.Set;

public class ctCusterList {

private Set<Object> CustrelTypes=new HashSet<Object>();
private Set<Object> CustrelLevels=new HashSet<Object>();
private Set<Object> CustrelCertNos=new HashSet<Object>();
private Set<Object> CustrelCert1Nos=new HashSet<Object>();
private Set<Object> CustrelCert2Nos=new HashSet<Object>();
/**
 * The field shares its name with its type. Inside this class the bare name in an expression refers
 * to the field, as in the setter and in toString.
 */
private CtCustrel CtCustrel;
public CtCustrel getCtCustrel() {
	return CtCustrel;
}
public void setCtCustrel(CtCustrel ctCustrel) {
	CtCustrel = ctCustrel;
}
public Set<Object> getCustrelTypes() {
	return CustrelTypes;
}
public void setCustrelTypes(Set<Object> custrelTypes) {
	CustrelTypes = custrelTypes;
}
public Set<Object> getCustrelLevels() {
	return CustrelLevels;
}
public void setCustrelLevels(Set<Object> custrelLevels) {
	CustrelLevels = custrelLevels;
}
public Set<Object> getCustrelCertNos() {
	return CustrelCertNos;
}
public void setCustrelCertNos(Set<Object> custrelCertNos) {
	CustrelCertNos = custrelCertNos;
}
public Set<Object> getCustrelCert1Nos() {
	return CustrelCert1Nos;
}
public void setCustrelCert1Nos(Set<Object> custrelCert1Nos) {
	CustrelCert1Nos = custrelCert1Nos;
}
public Set<Object> getCustrelCert2Nos() {
	return CustrelCert2Nos;
}
public void setCustrelCert2Nos(Set<Object> custrelCert2Nos) {
	CustrelCert2Nos = custrelCert2Nos;
}
@Override
public String toString() {
	return "ctCusterList [CustrelTypes=" + CustrelTypes + ", CustrelLevels="
			+ CustrelLevels + ", CustrelCertNos=" + CustrelCertNos
			+ ", CustrelCert1Nos=" + CustrelCert1Nos + ", CustrelCert2Nos="
			+ CustrelCert2Nos + ", CtCustrel=" + CtCustrel + "]";
}



}

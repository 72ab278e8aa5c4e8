/*
 * Holds one field's value as an Integer under the index given to the base class.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.domain;

public class IntegerDomain extends ISOMsgDomain {
    private Integer integer;

    public IntegerDomain(int index) {
        super(index);
    }

    @Override
    public Object getDomainValue() {
        return integer;
    }

    @Override
    public void setDomainValue(Object value) {
        // Only Integer values are taken; others and null are ignored, whereas setValue accepts
        // null.
        if (value instanceof Integer) {
            this.integer = (Integer) value;
        }
    }
    public Integer getValue() {
		return integer;
	}

	public void setValue(Integer value) {
		this.integer = value;
	}

	@Override
	public String toString() {
		return "IntegerDomain [asc2Array=" + String.valueOf(integer)
				+ "]";
	}

 
}

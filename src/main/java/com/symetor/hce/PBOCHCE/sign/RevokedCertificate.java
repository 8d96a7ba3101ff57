/*
 * Holds one revoked entry: its serial number, revocation time and a raw list of extensions, with
 * getters and setters that do no checks.
 */
package com.symetor.hce.PBOCHCE.sign;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;

public class RevokedCertificate {

	private BigInteger revokedSerialNumber;	
    private Date revokedTime;
    private ArrayList extensions;

    /**
     * Starts with an empty list so getExtensions is non-null until a setter passes null.
     */
    public RevokedCertificate() {
        this.extensions = new ArrayList();
    }

	public BigInteger getRevokedSerialNumber() {
		return revokedSerialNumber;
	}

	public void setRevokedSerialNumber(BigInteger revokedSerialNumber) {
		this.revokedSerialNumber = revokedSerialNumber;
	}

	public Date getRevokedTime() {
		return revokedTime;
	}

	public void setRevokedTime(Date revokedTime) {
		this.revokedTime = revokedTime;
	}

	public ArrayList getExtensions() {
		return extensions;
	}

	public void setExtensions(ArrayList extensions) {
		this.extensions = extensions;
	}
    
    
}

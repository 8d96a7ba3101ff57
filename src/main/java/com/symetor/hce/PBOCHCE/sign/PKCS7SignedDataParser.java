/*
 * Extracts the signed content, certificates and first signer's details from a DER-encoded PKCS#7
 * signed-data blob into a PKCS7SignedData. parse walks a fixed path of nested DER segments to the
 * body fields, then dispatches on each field's tag; parseSignerInfo fills in issuer, serial,
 * algorithm OIDs and signature. Unknown tags are skipped; repeated tags overwrite earlier values,
 * while certificates accumulate.
 */
package com.symetor.hce.PBOCHCE.sign;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

public class PKCS7SignedDataParser {

	public static PKCS7SignedData parse(byte[] p7Data, String provider)  throws NoSuchProviderException, CertificateException {
		
		PKCS7SignedData p7sd = new PKCS7SignedData();
		DERSegment dataSeg = new DERSegment(p7Data);
		// Fixed descent: element 1 of the outer sequence, two levels further in, then the fields
		// from index 2 on; input nested differently will not match this path.
		dataSeg = dataSeg.getInnerDERSegment().getDERSegment(1).getInnerDERSegment().getInnerDERSegment().subDERSegment(2);
		
		while(dataSeg.hasMoreDERSegment()){
			DERSegment item = dataSeg.nextDERSegment();
			// Masking keeps the low eight bits, so a tag returned as a signed byte, such as 0xA0,
			// still matches its case.
			switch(item.getType()&0xFF){
				case 0x30:
					p7sd.setContent(item.getInnerDERSegment().getDERSegment(1).getInnerDERSegment().getInnerData());
					break;
				case 0xA0:
					item = item.getInnerDERSegment();
					CertificateFactory cf = null;
					if(provider == null)cf = CertificateFactory.getInstance("X.509");
					else cf = CertificateFactory.getInstance(provider.equals("INFOSEC")?"X.509FX":"X.509",provider);
					while(item.hasMoreDERSegment()){
						DERSegment cert = item.nextDERSegment();
						// Each inner element is re-encoded whole and parsed as one certificate,
						// added in order.
						p7sd.addCert( cf.generateCertificate(
						new ByteArrayInputStream(cert.getEncoded())));
					}
					break;
				case 0x31:
					// Only the first entry of the signer set is read.
					item = item.getInnerDERSegment()
					.getDERSegment(0);
					parseSignerInfo(p7sd,item);
					break;
			}
		}
		
		return p7sd;
	}
	
	private static void parseSignerInfo(PKCS7SignedData p7sd ,DERSegment signerInfo){
		DERSegment fields = signerInfo.getInnerDERSegment().subDERSegment(1);
		DERSegment item;
		// index counts only SEQUENCE fields, so tagged items between them do not shift cases; e.g.
		// SEQ, SEQ, A0, SEQ, 04 give issuer and serial, digest algorithm, encryption algorithm,
		// then signature.
		int index = 0;
		while(fields.hasMoreDERSegment()){					
			item = fields.nextDERSegment();
			switch(item.getType()&0xFF){
				case 0x30:
					switch(index){
						case 0:
							item = item.getInnerDERSegment();
							
							DERSegment issuer = item.nextDERSegment();
							
							p7sd.setSignCertIssuerSubjectDer(issuer.getEncoded());
							DERSegment num = item.nextDERSegment();
							// BigInteger reads the content bytes as big-endian two's complement,
							// so a leading 0x00 keeps a high-bit serial positive.
							p7sd.setSignCertSN(new BigInteger(num.getInnerData()));
							break;						
						case 1:
							p7sd.setDigestAlgOid(DERUtil.ASN12OID(item.getInnerDERSegment().getDERSegment(0).getInnerData()));
							break;
						case 2:
							p7sd.setDigestEncryptionAlgOid(DERUtil.ASN12OID(item.getInnerDERSegment().getDERSegment(0).getInnerData()));
							break;
							
					}
					index++;
					break;
				case 0x04:
					p7sd.setSignature(item.getInnerData());
					break;			
			}
			
		}
		
	}
}

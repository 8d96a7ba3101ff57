package app.security.crypto.cert;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.util.Date;
import java.util.Locale;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.TBSCertificate;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;

/**
 * Builds an X.509 v3 certificate (DER) for a public key, signed with the issuer's private key; with no
 * issuer name the certificate is self-signed (issuer = subject). The structure is built with
 * BouncyCastle's ASN.1 classes and signed with the JDK's {@link Signature}.
 */
public class CertificateGenerator {

    /** Validity starts a day back (clock skew) and lasts ten years. */
    private static final long DAY_MS = 24L * 60 * 60 * 1000;
    /**
     * Ten 365-day years, which is 3650 days with no leap days.
     */
    private static final long VALIDITY_MS = 10L * 365 * DAY_MS;

    private final String signatureAlgorithm;
    private final X500Principal subject;
    private final PublicKey publicKey;
    private final X500Principal issuer;
    private final PrivateKey issuerKey;

    public CertificateGenerator(String signatureAlgorithm, X500Principal subject, PublicKey publicKey,
                                X500Principal issuer, PrivateKey issuerKey) {
        this.signatureAlgorithm = signatureAlgorithm;
        this.subject = subject;
        this.publicKey = publicKey;
        // A null issuer makes the certificate self-signed. issuerKey must then be the private key
        // matching publicKey.
        this.issuer = issuer != null ? issuer : subject;
        this.issuerKey = issuerKey;
    }

    public byte[] generateEncoded()
            throws NoSuchAlgorithmException, InvalidKeyException, SignatureException, NoSuchProviderException {
        // The RSA signature identifiers carry NULL parameters. The same identifier goes both
        // inside the TBS part and after it.
        AlgorithmIdentifier sigAlgId = new AlgorithmIdentifier(oidOf(signatureAlgorithm), DERNull.INSTANCE);
        long now = System.currentTimeMillis();
        V3TBSCertificateGenerator tbsGen = new V3TBSCertificateGenerator();
        // new BigInteger(64, rnd) is already nonnegative and below 2^64, so the serial is at most
        // eight bytes.
        tbsGen.setSerialNumber(new ASN1Integer(new BigInteger(64, new SecureRandom()).abs()));
        tbsGen.setSignature(sigAlgId);
        tbsGen.setIssuer(X500Name.getInstance(issuer.getEncoded()));
        tbsGen.setSubject(X500Name.getInstance(subject.getEncoded()));
        // Starting a day back keeps the certificate valid on a device whose clock runs behind.
        tbsGen.setStartDate(new Time(new Date(now - DAY_MS)));
        tbsGen.setEndDate(new Time(new Date(now + VALIDITY_MS)));
        tbsGen.setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(publicKey.getEncoded()));
        TBSCertificate tbs = tbsGen.generateTBSCertificate();
        try {
            Signature signature = Signature.getInstance(signatureAlgorithm);
            signature.initSign(issuerKey);
            // The signature covers exactly the DER bytes of the TBS part that is embedded below.
            signature.update(tbs.getEncoded(ASN1Encoding.DER));
            ASN1EncodableVector cert = new ASN1EncodableVector();
            cert.add(tbs);
            cert.add(sigAlgId);
            // Certificate ::= SEQUENCE { tbsCertificate, signatureAlgorithm, signatureValue }, in
            // this order.
            cert.add(new DERBitString(signature.sign()));
            return new DERSequence(cert).getEncoded(ASN1Encoding.DER);
        } catch (IOException e) {
            throw new SignatureException("Cannot encode certificate", e);
        }
    }

    private static ASN1ObjectIdentifier oidOf(String algorithm) throws NoSuchAlgorithmException {
        // Locale.ROOT keeps uppercasing independent of the device locale; in Turkish, "i" would
        // not become "I".
        switch (algorithm.toUpperCase(Locale.ROOT)) {
            case "SHA1WITHRSA":
                return PKCSObjectIdentifiers.sha1WithRSAEncryption;
            case "SHA256WITHRSA":
                return PKCSObjectIdentifiers.sha256WithRSAEncryption;
            case "SHA384WITHRSA":
                return PKCSObjectIdentifiers.sha384WithRSAEncryption;
            case "SHA512WITHRSA":
                return PKCSObjectIdentifiers.sha512WithRSAEncryption;
            // Only RSA algorithms are mapped, so an EC or DSA name fails here before anything is
            // signed.
            default:
                throw new NoSuchAlgorithmException("Unsupported signature algorithm: " + algorithm);
        }
    }
}

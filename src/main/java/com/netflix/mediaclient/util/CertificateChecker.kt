/*
 * Decides whether a package's signing certificates come from the expected issuer. Each APK-content
 * signer is parsed as X.509 and its issuer name is logged. The first signer whose lowercased
 * issuer name contains the substring tested below makes the method return true.
 */
package com.netflix.mediaclient.util

import android.content.pm.PackageInfo
import android.content.pm.Signature
import com.netflix.mediaclient.Log
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

class CertificateChecker: GameConfigurationChecker.SignatureVerifier {
    @JvmField
    val certificateFactory: CertificateFactory = CertificateFactory.getInstance("X.509")

    @Throws(CertificateException::class)
    override fun isNetflixSigned(packageInfo: PackageInfo): Boolean {
        // signingInfo is only filled in when the PackageInfo was fetched with
        // GET_SIGNING_CERTIFICATES; without it the method returns false.
        val signatures: Array<Signature> = packageInfo.signingInfo?.apkContentsSigners ?: return false

        for (signature in signatures) {
            val certBytes: ByteArray = signature.toByteArray()
            val cert: Certificate = certificateFactory.generateCertificate(certBytes.inputStream())
            val x509: X509Certificate = cert as X509Certificate
            val issuerDN: String = x509.issuerDN.name
            Log.debug("nf_GameConfigurationChecks", "Certificate Issuer Name: $issuerDN")

            if (issuerDN.lowercase().contains("netflix")) {
                return true
            }
        }
        return false
    }
}

/*
 * Runs four manifest and signature checks once, when the single shared instance is constructed,
 * and caches the results in public fields. The property initializers run in declaration order
 * after application and signatureChecker are set, so each check can use both; later changes to the
 * package are not seen. checkConfiguration reads the cached flags and either resumes at once or
 * shows a dialog. That dialog's OK button goes through acknowledge, which marks the dialog as
 * shown and then resumes.
 */
package com.netflix.mediaclient.util

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.storage.cp.NgpContentProvider
import java.security.cert.CertificateException

/**
 * Checks the game's SSO setup (permission, content provider) and its signing certificate,
 * and warns once about a broken SSO configuration before continuing.
 */
class GameConfigurationChecker(
    private val application: Application,
    private val signatureChecker: SignatureVerifier
) {
    companion object {
        private var instance: GameConfigurationChecker? = null

        private fun defaultSignatureChecker(): SignatureVerifier = CertificateChecker()

        fun getInstance(
            context: Context,
            signatureChecker: SignatureVerifier = defaultSignatureChecker()
        ): GameConfigurationChecker {
            // Only the first call's context and signatureChecker are used; later calls return the
            // existing instance and ignore both arguments.
            return instance ?: synchronized(this) {
                instance ?: GameConfigurationChecker(
                    context.applicationContext as Application,
                    signatureChecker,
                ).also { instance = it }
            }
        }

        /**
         * dialogShown is set before onContinue runs, so a checkConfiguration call made from inside
         * onContinue already takes the resume-only path.
         */
        private fun acknowledge(logger: GameConfigurationChecker, onContinue: () -> Unit) {
            logger.dialogShown = true
            onContinue()
        }
    }

    interface SignatureVerifier {
        @Throws(CertificateException::class)
        fun isNetflixSigned(packageInfo: PackageInfo): Boolean
    }

    /**
     * Set only through acknowledge, so until the dialog's button is pressed, each
     * checkConfiguration call with the same failing flags shows the dialog again.
     */
    private var dialogShown = false

    private fun verifySignature(): Boolean {
        return try {
            val appInfo = application.packageManager.getPackageInfo(
                application.packageName,
                PackageManager.GET_SIGNING_CERTIFICATES
            )
            signatureChecker.isNetflixSigned(appInfo)
        } catch (e: Exception) {
            Log.error(
                "nf_GameConfigurationChecks",
                e,
                "Failed to verify Netflix signature."
            )
            false
        }
    }

    @JvmField
    var permissionDeclared = isPermissionDeclared()

    @JvmField
    var permissionRequested = requestsPermission()

    @JvmField
    var providerConfigured = isProviderConfigured()

    @JvmField
    var signatureValid = verifySignature()

    private fun isProviderConfigured(): Boolean {
        return try {
            val provider = this.application.packageManager.getProviderInfo(
                ComponentName(
                    application.packageName,
                    NgpContentProvider::class.java.name,
                ),
                PackageManager.GET_META_DATA,
            )
            // All five conditions must hold; if the provider is missing entirely, getProviderInfo
            // throws NameNotFoundException, which is handled below as false.
            provider.enabled &&
                    provider.exported &&
                    provider.grantUriPermissions &&
                    provider.readPermission == "com.netflix.nfgsdk.permission.ngpstore" &&
                    provider.writePermission == "com.netflix.nfgsdk.permission.ngpstore"
        } catch (e: Exception) {
            Log.error(
                "nf_GameConfigurationChecks",
                e,
                "SSO content provider misconfigured."
            )
            false
        }
    }

    fun checkConfiguration(activity: NetflixActivity, onContinue: () -> Unit) {
        // Only Netflix-signed builds with an incomplete SSO setup get the warning, and only once.
        if (signatureValid && (!permissionDeclared || !permissionRequested || !providerConfigured) && !dialogShown) {
            val criticalIssues = mutableListOf<String>()
            criticalIssues.add("❌ SSO Configuration is missing or incorrect. SSO will not work as expected.")

            // On this path onContinue is not called until the dialog's button callback runs; the
            // message always holds exactly one issue line.
            activity.displayServiceAgentDialog(
                "Game configuration issues",
                "This game is not acceptable for publication.\n" + criticalIssues.joinToString("\n"),
                activity.getString(R.string.label_ok),
                { acknowledge(this, onContinue) },
                false
            )
        } else {
            onContinue()
        }
    }

    private fun requestsPermission(): Boolean {
        return try {
            val packageInfo = this.application.packageManager.getPackageInfo(
                this.application.packageName,
                PackageManager.GET_PERMISSIONS
            )
            // requestedPermissions is null when the manifest requests no permissions, and the
            // elvis maps that to false.
            packageInfo.requestedPermissions?.contains("com.netflix.nfgsdk.permission.ngpstore")
                ?: false
        } catch (e: Exception) {
            Log.error(
                "nf_GameConfigurationChecks",
                e,
                "SSO permission not requested."
            )
            false
        }
    }

    private fun isPermissionDeclared(): Boolean {
        return try {
            // getPermissionInfo throws NameNotFoundException when no installed package defines the
            // permission. If it is found, its base protection level is masked with
            // PROTECTION_SIGNATURE (2): signature (2) gives 2 and true, while normal (0) or
            // dangerous (1) gives 0 and false.
            val permissionInfo = this.application.packageManager.getPermissionInfo(
                "com.netflix.nfgsdk.permission.ngpstore",
                PackageManager.GET_META_DATA
            )
            ((permissionInfo.protection.and(PermissionInfo.PROTECTION_SIGNATURE)) != 0)
        } catch (e: Exception) {
            Log.error(
                "nf_GameConfigurationChecks",
                e,
                "SSO permission not declared."
            )
            false
        }
    }
}

/*
 * Gathers shared SimpleStatus instances as interface constants, one per StatusCode a caller may
 * report, so code can hand back the same object instead of building its own. All fields are
 * implicitly public static final and are created in declaration order when the interface is first
 * initialized. Three of them come from static helper methods that also construct an extra status.
 * The block at the end adds upper-case names that either reuse an earlier instance or, for TIMEOUT
 * and its two variants, create new ones.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * Shared status instances for common status codes.
 */
public interface CommonStatus {
    /**
     * Interface fields cannot be reassigned, and these objects are shared by every caller, so code
     * needing a different status must pick another constant rather than replace this one.
     */
    SimpleStatus ok = new SimpleStatus(StatusCode.OK);
    SimpleStatus unknown = new SimpleStatus(StatusCode.UNKNOWN);
    SimpleStatus networkError = new SimpleStatus(StatusCode.NETWORK_ERROR);
    SimpleStatus serverError = new SimpleStatus(StatusCode.SERVER_ERROR);
    SimpleStatus noConnectivity = new SimpleStatus(StatusCode.NO_CONNECTIVITY);
    SimpleStatus initServiceTimeout = new SimpleStatus(StatusCode.INIT_SERVICE_TIMEOUT);
    /**
     * A field initializer may call a static method declared further down; only simple-name reads
     * of fields declared later are forbidden, and the aliases at the end depend on that rule.
     */
    SimpleStatus mslFailedToCreateClientOnAppboot = initMslFailedToCreateClientOnAppboot();

    // Also builds a websocket timeout status, which is not kept.
    static SimpleStatus initMslFailedToCreateClientOnAppboot() {
        new SimpleStatus(StatusCode.INIT_SERVICE_TIMEOUT_WEBSOCKET);
        return new SimpleStatus(StatusCode.MSL_FAILED_TO_CREATE_CLIENT_ON_APPBOOT);
    }

    /**
     * Plain fields like this one each build exactly one SimpleStatus from the named code, with no
     * extra objects.
     */
    SimpleStatus mslFailedToCreateClient = new SimpleStatus(StatusCode.MSL_FAILED_TO_CREATE_CLIENT);
    SimpleStatus mslAppbootRetryMaxReached = new SimpleStatus(StatusCode.MSL_APPBOOT_RETRY_MAX_REACHED);
    SimpleStatus drmFailureGoogleCdmProvisioningDenied = new SimpleStatus(StatusCode.DRM_FAILURE_GOOGLE_CDM_PROVISIONING_DENIED);
    SimpleStatus drmFailureGoogleDeclinedProvisioning = new SimpleStatus(StatusCode.DRM_FAILURE_GOOGLE_DECLINED_PROVISIONING);
    SimpleStatus drmFailureCdmFailedToProvideProvisionResponse = new SimpleStatus(StatusCode.DRM_FAILURE_CDM_FAILED_TO_PROVIDE_PROVISION_RESPONSE);
    SimpleStatus drmFailureCdmProvisioningEmpty = new SimpleStatus(StatusCode.DRM_FAILURE_CDM_PROVISIONING_EMPTY);
    SimpleStatus drmFailureCdmProvisioning = new SimpleStatus(StatusCode.DRM_FAILURE_CDM_PROVISIONING);
    SimpleStatus drmFailureCdmGenericError = new SimpleStatus(StatusCode.DRM_FAILURE_CDM_GENERIC_ERROR);
    SimpleStatus mslLegacyCrypto = new SimpleStatus(StatusCode.MSL_LEGACY_CRYPTO);
    SimpleStatus widevinePluginInBadState = new SimpleStatus(StatusCode.WIDEVINE_PLUGIN_IN_BAD_STATE);
    SimpleStatus mslDrmUnsupportedScheme = new SimpleStatus(StatusCode.MSL_DRM_UNSUPPORTED_SCHEME);
    SimpleStatus mslCryptoUnsupportedScheme = new SimpleStatus(StatusCode.MSL_CRYPTO_UNSUPPORTED_SCHEME);
    SimpleStatus mslEsnGenericError = new SimpleStatus(StatusCode.MSL_ESN_GENERIC_ERROR);
    SimpleStatus drmFailureMediadrmGetKeyRequest = new SimpleStatus(StatusCode.DRM_FAILURE_MEDIADRM_GET_KEY_REQUEST);
    /**
     * Unlike its neighbors, this field name does not follow its code
     * DRM_FAILURE_MEDIADRM_PROVIDE_KEY_RESPONSE, so search by the code to find it.
     */
    SimpleStatus mediaDrmProvideKeyResponseStatus = new SimpleStatus(StatusCode.DRM_FAILURE_MEDIADRM_PROVIDE_KEY_RESPONSE);
    SimpleStatus drmFailureMediadrmKeysRestoreFailed = new SimpleStatus(StatusCode.DRM_FAILURE_MEDIADRM_KEYS_RESTORE_FAILED);
    SimpleStatus mslBlacklistedDeviceFatal = new SimpleStatus(StatusCode.MSL_BLACKLISTED_DEVICE_FATAL);
    SimpleStatus mslBadChallenge = new SimpleStatus(StatusCode.MSL_BAD_CHALLENGE);
    SimpleStatus mslMasterTokenNull = new SimpleStatus(StatusCode.MSL_MASTER_TOKEN_NULL);
    SimpleStatus mslHmacNonceError = new SimpleStatus(StatusCode.MSL_HMAC_NONCE_ERROR);
    SimpleStatus widevineL1AllZerosSignatureChallenge = new SimpleStatus(StatusCode.WIDEVINE_L1_ALL_ZEROS_SIGNATURE_CHALLENGE);
    SimpleStatus drmFailureMediadrmStateException = new SimpleStatus(StatusCode.DRM_FAILURE_MEDIADRM_STATE_EXCEPTION);
    SimpleStatus internalError = new SimpleStatus(StatusCode.INTERNAL_ERROR);
    /**
     * primaryProfileNotFound and CLOSE_MENU share StatusCode.PRIMARY_PROFILE_NOT_FOUND but are two
     * objects, so primaryProfileNotFound == CLOSE_MENU is false and only a StatusCode comparison
     * treats them alike.
     */
    SimpleStatus primaryProfileNotFound = new SimpleStatus(StatusCode.PRIMARY_PROFILE_NOT_FOUND);
    /** The menu has no signed-in profile to show, and closes. */
    SimpleStatus CLOSE_MENU = new SimpleStatus(StatusCode.PRIMARY_PROFILE_NOT_FOUND);
    SimpleStatus esnMigrationNoConnectivity = new SimpleStatus(StatusCode.ESN_MIGRATION_NO_CONNECTIVITY);
    SimpleStatus profileAccessPinIncorrect = new SimpleStatus(StatusCode.PROFILE_ACCESS_PIN_INCORRECT);
    SimpleStatus unexpectedInternalFailure = new SimpleStatus(StatusCode.UNEXPECTED_INTERNAL_FAILURE);
    SimpleStatus mslSwitchProfileFailed = new SimpleStatus(StatusCode.MSL_SWITCH_PROFILE_FAILED);
    SimpleStatus mslLogoutFailed = new SimpleStatus(StatusCode.MSL_LOGOUT_FAILED);
    SimpleStatus mslLogoutUseragentNotInitialized = new SimpleStatus(StatusCode.MSL_LOGOUT_USERAGENT_NOT_INITIALIZED);
    SimpleStatus switchProfileUnknownId = new SimpleStatus(StatusCode.SWITCH_PROFILE_UNKNOWN_ID);
    SimpleStatus switchProfileMissingUcid = new SimpleStatus(StatusCode.SWITCH_PROFILE_MISSING_UCID);
    SimpleStatus switchProfileOfflineIdsMissing = new SimpleStatus(StatusCode.SWITCH_PROFILE_OFFLINE_IDS_MISSING);
    SimpleStatus switchProfileOfflineUseridTokenMissing = new SimpleStatus(StatusCode.SWITCH_PROFILE_OFFLINE_USERID_TOKEN_MISSING);
    SimpleStatus ngpPlatformNotCreated = new SimpleStatus(StatusCode.NGP_PLATFORM_NOT_CREATED);
    SimpleStatus userSigninThrottled = new SimpleStatus(StatusCode.USER_SIGNIN_THROTTLED);
    SimpleStatus userSigninFailureDefault = new SimpleStatus(StatusCode.USER_SIGNIN_FAILURE_DEFAULT);
    SimpleStatus userSigninFailureInactiveSubscription = new SimpleStatus(StatusCode.USER_SIGNIN_FAILURE_INACTIVE_SUBSCRIPTION);
    SimpleStatus userSigninFailureIncorrectPassword = new SimpleStatus(StatusCode.USER_SIGNIN_FAILURE_INCORRECT_PASSWORD);
    SimpleStatus userSigninFailureIncorrectUserLoginId = new SimpleStatus(StatusCode.USER_SIGNIN_FAILURE_INCORRECT_USER_LOGIN_ID);
    SimpleStatus userSigninFailureSignupRequired = new SimpleStatus(StatusCode.USER_SIGNIN_FAILURE_SIGNUP_REQUIRED);
    SimpleStatus userSigninFailureIneligible = new SimpleStatus(StatusCode.USER_SIGNIN_FAILURE_INELIGIBLE);
    SimpleStatus ngpLoginIncorrectPhoneNumber = new SimpleStatus(StatusCode.NGP_LOGIN_INCORRECT_PHONE_NUMBER);
    SimpleStatus ngpLoginUnknownError = new SimpleStatus(StatusCode.NGP_LOGIN_UNKNOWN_ERROR);
    SimpleStatus ngpLoginMissingFieldsError = new SimpleStatus(StatusCode.NGP_LOGIN_MISSING_FIELDS_ERROR);
    SimpleStatus oauth2LoginFailure = new SimpleStatus(StatusCode.OAUTH2_LOGIN_FAILURE);
    SimpleStatus ngpOfflineTokenExpired = new SimpleStatus(StatusCode.NGP_OFFLINE_TOKEN_EXPIRED);
    SimpleStatus ngpAccessAppUpdateRequired = new SimpleStatus(StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED);
    SimpleStatus createSsoTokenFailure = new SimpleStatus(StatusCode.CREATE_SSO_TOKEN_FAILURE);
    SimpleStatus renewSsoTokenFailure = new SimpleStatus(StatusCode.RENEW_SSO_TOKEN_FAILURE);
    SimpleStatus signinNoSsoToken = new SimpleStatus(StatusCode.SIGNIN_NO_SSO_TOKEN);
    SimpleStatus consumeSsoTokenFailure = new SimpleStatus(StatusCode.CONSUME_SSO_TOKEN_FAILURE);
    SimpleStatus ngpLoginConfigResponseMissingData = new SimpleStatus(StatusCode.NGP_LOGIN_CONFIG_RESPONSE_MISSING_DATA);
    /**
     * Takes the second status its helper builds; changing what the helper returns changes this
     * constant for every caller.
     */
    SimpleStatus ngpSignupInitResponseMissingData = initNgpSignupInitResponseMissingData();

    // Also builds a missing-recaptcha-data status, which is not kept.
    static SimpleStatus initNgpSignupInitResponseMissingData() {
        new SimpleStatus(StatusCode.NGP_LOGIN_CONFIG_RESPONSE_MISSING_RECAPTCHA_DATA);
        return new SimpleStatus(StatusCode.NGP_SIGNUP_INIT_RESPONSE_MISSING_DATA);
    }

    SimpleStatus ngpAccountUpgradeResponseMissingData = new SimpleStatus(StatusCode.NGP_ACCOUNT_UPGRADE_RESPONSE_MISSING_DATA);
    SimpleStatus ngpRegistrationSubmitResponseMissingData = new SimpleStatus(StatusCode.NGP_REGISTRATION_SUBMIT_RESPONSE_MISSING_DATA);
    /**
     * Its helper runs when this line is reached, after every field above it already exists.
     */
    SimpleStatus ngpCreateGuestAccountFailure = initNgpCreateGuestAccountFailure();

    // Also builds a guest-to-registered-guest status, which is not kept.
    static SimpleStatus initNgpCreateGuestAccountFailure() {
        new SimpleStatus(StatusCode.NGP_SIGNUP_GUEST_2_REGISTERED_GUEST_MISSING_DATA);
        return new SimpleStatus(StatusCode.NGP_CREATE_GUEST_ACCOUNT_FAILURE);
    }

    SimpleStatus ngpCreateGuestAccountAutoProfileSelectionFail = new SimpleStatus(StatusCode.NGP_CREATE_GUEST_ACCOUNT_AUTO_PROFILE_SELECTION_FAIL);
    SimpleStatus ngpCreateGuestAccountAutoHandleSetFail = new SimpleStatus(StatusCode.NGP_CREATE_GUEST_ACCOUNT_AUTO_HANDLE_SET_FAIL);
    SimpleStatus ngpCreateGuestAccountMslTokenSetFail = new SimpleStatus(StatusCode.NGP_CREATE_GUEST_ACCOUNT_MSL_TOKEN_SET_FAIL);
    SimpleStatus ngpCreateGuestAccountResponseMissingData = new SimpleStatus(StatusCode.NGP_CREATE_GUEST_ACCOUNT_RESPONSE_MISSING_DATA);
    SimpleStatus ngpSignupNavigateBackResponseMissingData = new SimpleStatus(StatusCode.NGP_SIGNUP_NAVIGATE_BACK_RESPONSE_MISSING_DATA);
    SimpleStatus ngpSignupRegisteredGuest2MemberMissingData = new SimpleStatus(StatusCode.NGP_SIGNUP_REGISTERED_GUEST_2_MEMBER_MISSING_DATA);
    SimpleStatus ngpSignupAccountContinueResponseMissingData = new SimpleStatus(StatusCode.NGP_SIGNUP_ACCOUNT_CONTINUE_RESPONSE_MISSING_DATA);
    SimpleStatus ngpSignupAccountConfirmResponseMissingData = new SimpleStatus(StatusCode.NGP_SIGNUP_ACCOUNT_CONFIRM_RESPONSE_MISSING_DATA);
    SimpleStatus pushFailedToRegisterToken = new SimpleStatus(StatusCode.PUSH_FAILED_TO_REGISTER_TOKEN);
    SimpleStatus pushFailedToRevokeToken = new SimpleStatus(StatusCode.PUSH_FAILED_TO_REVOKE_TOKEN);
    SimpleStatus errorAccountPasswordNotSet = new SimpleStatus(StatusCode.ERROR_ACCOUNT_PASSWORD_NOT_SET);
    SimpleStatus accountAlreadyExists = new SimpleStatus(StatusCode.ACCOUNT_ALREADY_EXISTS);
    SimpleStatus ngpAccessGameSunset = new SimpleStatus(StatusCode.NGP_ACCESS_GAME_SUNSET);
    SimpleStatus initFailure = new SimpleStatus(StatusCode.INIT_FAILURE);

    /**
     * Aliases point at the same object, so OK == ok and INTERNAL_ERROR == internalError both hold;
     * they must stay below the fields they copy, or the forward reference fails to compile.
     */
    SimpleStatus OK = ok;
    SimpleStatus INTERNAL_ERROR = internalError;
    /**
     * A new instance with no lower-case counterpart in this interface.
     */
    SimpleStatus INVALID_REQUEST = new SimpleStatus(StatusCode.INVALID_REQUEST);
    /**
     * TIMEOUT, LOGIN_TIMEOUT and SELECT_PROFILE_TIMEOUT each hold StatusCode.TIMEOUT in a separate
     * object. TIMEOUT == LOGIN_TIMEOUT is therefore false, so identity tells which timeout was
     * returned even though the code is the same.
     */
    SimpleStatus TIMEOUT = new SimpleStatus(StatusCode.TIMEOUT);
    SimpleStatus LOGIN_TIMEOUT = new SimpleStatus(StatusCode.TIMEOUT);
    SimpleStatus SELECT_PROFILE_TIMEOUT = new SimpleStatus(StatusCode.TIMEOUT);
    /** The device authentication's statuses (DeviceAuthAgent), by the names it gives them. */
    SimpleStatus MSL_CRYPTO_UNSUPPORTED_SCHEME = mslCryptoUnsupportedScheme;
    SimpleStatus DRM_STATE_EXCEPTION = drmFailureMediadrmStateException;
    /**
     * Aliased names can differ from the field they reuse: ESN_CREATION_FAILED is
     * mslEsnGenericError, WIDEVINE_NOT_SUPPORTED is mslLegacyCrypto, and WIDEVINE_IDS_LOAD_FAILED
     * is drmFailureCdmGenericError, so searching for one name misses uses of the other.
     */
    SimpleStatus ESN_CREATION_FAILED = mslEsnGenericError;
    SimpleStatus WIDEVINE_UNSUPPORTED_SCHEME = mslDrmUnsupportedScheme;
    SimpleStatus WIDEVINE_NOT_SUPPORTED = mslLegacyCrypto;
    /**
     * WIDEVINE_PLUGIN_BAD_STATE and WIDEVINE_UNSUPPORTED_SCHEME are likewise the
     * widevinePluginInBadState and mslDrmUnsupportedScheme objects themselves, not copies.
     */
    SimpleStatus WIDEVINE_PLUGIN_BAD_STATE = widevinePluginInBadState;
    SimpleStatus WIDEVINE_IDS_LOAD_FAILED = drmFailureCdmGenericError;
    SimpleStatus ESN_MIGRATION_NO_CONNECTIVITY = esnMigrationNoConnectivity;
}

/*
 * Builds an AccountTransferViewModel with a fresh SdkAuthRepository for any requested class that
 * the view model can be assigned to, itself or a supertype; other classes throw
 * IllegalArgumentException.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.netflix.mediaclient.ui.auth.SdkAuthRepository

class AccountTransferViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(AccountTransferViewModel::class.java)) {
            return AccountTransferViewModel(SdkAuthRepository()) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

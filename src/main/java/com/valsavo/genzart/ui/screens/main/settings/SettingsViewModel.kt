/*
 * Opens the policy and terms pages outside the app. Each handler reads its URL from the
 * preferences datastore service inside viewModelScope. It then passes the URL to one shared helper
 * that sends an ACTION_VIEW intent through the caller's Context.
 */
package com.valsavo.genzart.ui.screens.main.settings

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valsavo.genzart.service.AppPreferencesDatastoreService

import javax.inject.Inject

import kotlinx.coroutines.launch

class SettingsViewModel @Inject constructor(private val dataStore: AppPreferencesDatastoreService) : ViewModel() {

    fun onPolicyLink(context: Context) {
        viewModelScope.launch {
            val link = dataStore.getPolicyUrl()
            openLink(context, link)
        }
    }

    fun onTermsLink(context: Context) {
        viewModelScope.launch {
            val link = dataStore.getTermsUrl()
            openLink(context, link)
        }
    }


    /**
     * This runs inside the launched coroutine, after the URL lookup returns. The Context passed by
     * the caller is used to start the activity.
     */
    private fun openLink(context: Context, link: String){
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        context.startActivity(intent)
    }
}

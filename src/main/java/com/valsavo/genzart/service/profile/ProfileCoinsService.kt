/*
 * Records coin transactions for a user profile and holds a shared on/off flag for coin use.
 * addHistoryPoint saves on a background IO scope and returns at once. A failure there is printed
 * and never reaches the caller. The flag starts false and changes only through enableUsingCoin and
 * disableUsingCoin.
 */
package com.valsavo.genzart.service.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valsavo.genzart.model.profile.ProfileCoinHistoryPoint
import com.valsavo.genzart.repository.firebase.profile.ProfileCoinsFirebaseRepository
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfileCoinsService @Inject constructor(
    private val datastore: AppPreferencesDatastoreService,
    private val repository: ProfileCoinsFirebaseRepository,
) {
    enum class Type(val title: String) {
        REGISTER("register"),
        SPENT("spent"),
        EARNED("earned")
    }

    /**
     * Saves launched here run off the caller's thread, so callers cannot await or observe their
     * completion.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    private val _usingCoinState = MutableLiveData(false)
    val usingCoinState: LiveData<Boolean> = _usingCoinState

    fun addHistoryPoint(
        userId: String? = null,
        amount: Int = 1,
        type: Type,
        message: String = "",
    ) {
        scope.launch {
            try {
                // An explicit userId takes precedence over the stored one; if both are null, error
                // throws and the point is dropped by the catch.
                val userIdProfile = userId ?: datastore.getUserId() ?: error("User id is missing")
                val result = ProfileCoinHistoryPoint(
                    actionType = type.title,
                    actionTypeString = message,
                    amount = amount,
                )
                repository.save(userIdProfile, result)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun disableUsingCoin() {
        // postValue allows calls from any thread, but observers see the change later on the main
        // thread, and quick successive posts may deliver only the last value.
        _usingCoinState.postValue(false)
    }

    fun enableUsingCoin() {
        _usingCoinState.postValue(true)
    }

}

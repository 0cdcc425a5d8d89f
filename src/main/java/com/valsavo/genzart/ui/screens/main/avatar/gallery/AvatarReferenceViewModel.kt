/*
 * Supplies the avatar reference gallery with window insets and a paged list of reference images
 * for the current profile. onStart collects the profile session and posts each non-null profile id
 * into _userId. flatMapLatest then swaps in a new pager from AvatarReferenceImageService and
 * cancels the one before it. cachedIn keeps the loaded pages alive for the ViewModel's lifetime.
 */
package com.valsavo.genzart.ui.screens.main.avatar.gallery

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.valsavo.genzart.base.extensions.postValue
import com.valsavo.genzart.model.reference.ReferenceImageUi
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.service.avatar.AvatarReferenceImageService
import com.valsavo.genzart.service.profile.ProfileSessionService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

@HiltViewModel
class AvatarReferenceViewModel @Inject constructor(
    insetsService: WindowInsetsService,
    private val referenceImageService: AvatarReferenceImageService,
    private val profileSessionService: ProfileSessionService,
) : ViewModel() {

    /**
     * The first pager is built from this initial value, before any profile id arrives.
     * MutableStateFlow ignores an equal value, so posting the same id twice does not rebuild the
     * pager.
     */
    private val _userId = MutableStateFlow("")

    val insets = insetsService.insets

    val referenceAvatarImages: Flow<PagingData<ReferenceImageUi>> = _userId
        .flatMapLatest {
            referenceImageService.getImagesPager(it)
        }
        .cachedIn(viewModelScope)

    fun onStart() {
        // Each call starts another collector, which runs until viewModelScope is cancelled.
        viewModelScope.launch {
            // A null profile or a null id is skipped, which leaves the previous user id and its
            // pager in place.
            profileSessionService.collect { profile ->
                profile?.id?.let { _userId.postValue(it) }
            }
        }
    }

}

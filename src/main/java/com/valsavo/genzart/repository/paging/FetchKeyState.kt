/*
 * Outcome of choosing a key: either a Boolean key to load with, or the end of pagination.
 */
package com.valsavo.genzart.repository.paging

sealed class FetchKeyState {
    data class Success(val value: Boolean) : FetchKeyState()
    object EndPagination : FetchKeyState()
}

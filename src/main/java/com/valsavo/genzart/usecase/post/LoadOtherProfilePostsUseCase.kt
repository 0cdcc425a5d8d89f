/*
 * Its suspend load takes a user id and a page, and performs no work.
 */
package com.valsavo.genzart.usecase.post

class LoadOtherProfilePostsUseCase {

    suspend fun load(userId: String, page: Int) {

    }

}

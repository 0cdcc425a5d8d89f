/*
 * String-accepting callback whose invoke ignores the avatar id and does nothing.
 */
package com.valsavo.genzart.ui.screens.main.avatar.story.result

internal object ResultStoryAvatarsAction : (String) -> Unit {
  override fun invoke(avatarId: String) {
  }

}

/*
 * Defines the contract for event logging and the fixed set of names those events are reported
 * under. A caller passes an Android Context, one name string and an optional map of extra values
 * to one of two methods: one for a screen being shown, one for a control being pressed. The name
 * strings are compile-time constants in the companion object, so call sites refer to them through
 * the interface type instead of typing the text again. The interface holds no state and sets no
 * call order; any ordering, filtering or buffering belongs to the class that implements it.
 */
package com.valsavo.genzart.util.logging

import android.content.Context

/**
 * This helper is responsible for managing event logging in the app.
 */
interface EventLoggingHelper {

    /**
     * Records that a screen was shown; the constants whose values end in _View fit this method.
     * The params default of null means no extra data. Because the map's values are typed Any?, a
     * single entry may also be null, so an implementation has to accept null values. In Kotlin a
     * default declared on an interface method carries over to every override, and overrides may
     * not declare their own, so this null default holds for every implementation.
     */
    fun logScreenView(context: Context, screenName: String, params: Map<String, Any?>? = null)
    /**
     * Records a press on a control, with the same params rules as logScreenView. The constants
     * whose values end in _Button, and the few ending in _Tab, name controls rather than screens.
     */
    fun logButtonClick(context: Context, buttonName: String, params: Map<String, Any?>? = null)

    /**
     * Each const val is inlined into the calling code when that code is compiled, so a changed
     * value only reaches a caller after the caller is recompiled. Values use words joined by
     * underscores, usually starting with a screen name and ending in View, Button or Tab. Two
     * constants that share one value would be logged as the same event, so values must stay
     * distinct.
     */
    companion object {

        // A single screen name with no buttons of its own in this list.
        const val loadingView = "Loading_View"

        const val signInView = "Sign_In_View"
        const val welcomeView = "Welcome_View"

        // The only control listed for the welcome screen; its value begins with the same Welcome
        // prefix as welcomeView.
        const val welcomeContinue = "Welcome_Continue_Button"


        // The screen name and its buttons share the Image_Generator prefix, so all events for this
        // screen can be found by that prefix.
        const val imageGeneratorView = "Image_Generator_View"
        const val imageGeneratorAddReference = "Image_Generator_Add_Reference_Button"
        const val imageGeneratorRemoveReference = "Image_Generator_Remove_Reference_Button"
        const val imageGeneratorCreate = "Image_Generator_Create_Button"
        const val imageGeneratorClear = "Image_Generator_Clear_Button"

        // The screen name here starts with Generator_Result, while its buttons start with
        // Image_Generator_Result, so a search on one prefix finds only part of this group.
        const val generatorResultView = "Generator_Result_View"
        const val imageGeneratorResultEdit = "Image_Generator_Result_Edit_Button"
        const val imageGeneratorResultUpscale = "Image_Generator_Result_Upscale_Button"
        const val imageGeneratorResultDownload = "Image_Generator_Result_Download_Button"
        const val imageGeneratorResultShare = "Image_Generator_Result_Share_Button"
        const val imageGeneratorResultClose = "Image_Generator_Result_Close_Button"
        const val imageGeneratorResultAddMusic = "Image_Generator_Result_Add_Music_Button"

        const val addMusicView = "Add_Music_View"
        const val addMusicGenerate = "Add_Music_Generate_Button"
        const val addMusicClear = "Add_Music_Clear_Button"

        const val addMusicResultView = "Add_Music_Result_View"

        // The three screen names use Realtime_Generation, while the buttons below use
        // Realtime_Generator, so these screen and button events do not share one prefix.
        const val realtimeGenerationView = "Realtime_Generation_View"
        const val realtimeGenerationSettingsView = "Realtime_Generation_Settings_View"
        const val realtimeGenerationResultView = "Realtime_Generation_Result_View"

        const val realtimeGeneratorNext = "Realtime_Generator_Next_Button"
        const val realtimeGeneratorClose = "Realtime_Generator_Close_Button"
        const val realtimeGeneratorSettings = "Realtime_Generator_Settings_Button"
        const val realtimeGeneratorSettingsStart = "Realtime_Generator_Settings_Start_Button"
        const val realtimeGeneratorResultDownload = "Realtime_Generator_Result_Download_Button"
        const val realtimeGeneratorResultShare = "Realtime_Generator_Result_Share_Button"
        const val realtimeGeneratorResultClose = "Realtime_Generator_Result_Close_Button"

        // The same action words appear again under the Post_Cell prefix below; the prefixes keep
        // presses on this screen counted apart from presses on a cell.
        const val imagePostView = "Image_Post_View"
        const val imagePostBuy = "Image_Post_Buy_Button"
        const val imagePostUpscale = "Image_Post_Upscale_Button"
        const val imagePostDownload = "Image_Post_Download_Button"
        const val imagePostLike = "Image_Post_Like_Button"
        const val imagePostMute = "Image_Post_Mute_Button"
        const val imagePostShare = "Image_Post_Share_Button"

        // This value carries no screen prefix, so an event logged with it does not say which
        // screen the press came from unless the caller adds that in params.
        const val playerPlay = "Player_Play_Button"

        const val productView = "Product_View"
        // The identifier has no View suffix, but the value ends in _View, so it is a screen name.
        const val productPreview = "Product_Preview_View"

        const val takeAvatarPhotoView = "Take_Avatar_Photo_View"
        const val takeAvatarPhotoTakePhoto = "Take_Avatar_Photo_Take_Photo_Button"
        const val takeAvatarPhotoLibrary = "Take_Avatar_Photo_Library_Button"

        const val generateAvatarView = "Generate_Avatar_View"
        // These two values end in _Tab and name tabs on the avatar screen, not buttons.
        const val generateAvatarStory = "Generate_Avatar_Story_Tab"
        const val generateAvatarPortrait = "Generate_Avatar_Portrait_Tab"
        const val generateAvatarClear = "Generate_Avatar_Clear_Button"
        const val generateAvatarGenerate = "Generate_Avatar_Create_Button"

        const val postCellBuy = "Post_Cell_Buy_Button"
        const val postCellUpscale = "Post_Cell_Upscale_Button"
        const val postCellUser = "Post_Cell_User_Button"
        const val postCellEdit = "Post_Cell_Edit_Button"
        const val postCellLike = "Post_Cell_Like_Button"
        const val postCellMute = "Post_Cell_Mute_Button"
        const val postCellShare = "Post_Cell_Share_Button"
        const val postCellFlag = "Post_Cell_Flag_Button"

        const val discoverView = "Discover_View"

        // This purchase screen and the one below have the same four controls; only the prefix
        // tells the two screens apart.
        const val purchaseWithReviewsView = "Purchase_With_Reviews_View"
        const val purchaseWithReviewsSubscribe = "Purchase_With_Reviews_Subscribe_Button"
        const val purchaseWithReviewsClose = "Purchase_With_Reviews_Close_Button"
        const val purchaseWithReviewsPrivacy = "Purchase_With_Reviews_Privacy_Button"
        const val purchaseWithReviewsToS = "Purchase_With_Reviews_ToS_Button"

        const val purchaseView = "Purchase_View"
        const val purchaseSubscribe = "Purchase_Subscribe_Button"
        const val purchaseClose = "Purchase_Close_Button"
        const val purchasePrivacy = "Purchase_Privacy_Button"
        const val purchaseToS = "Purchase_ToS_Button"

        const val otherProfileView = "Other_Profile_View"
        const val otherProfileBack = "Other_Profile_Back_Button"
        const val otherProfileFlag = "Other_Profile_Flag_Button"
        const val otherProfileFollow = "Other_Profile_Follow_Button"
        const val otherProfileUnfollow = "Other_Profile_Unfollow_Button"
        const val otherProfileFollowers = "Other_Profile_Followers_Button"
        const val otherProfileFollowings = "Other_Profile_Followings_Button"

        // A screen name only; no button constants carry this prefix.
        const val stripePurchaseWebView = "Stripe_Purchase_Web_View"

        // The Followers screen logs follow and unfollow as separate constants, and its two tabs as
        // _Tab values.
        const val followersView = "Followers_View"
        const val followersBack = "Followers_Back_Button"
        const val followersFollow = "Followers_Follow_Button"
        const val followersUnfollow = "Followers_Unfollow_Button"
        const val followersFollowersTab = "Followers_Followers_Tab"
        const val followersFollowingsTab = "Followers_Followings_Tab"

        const val avatarView = "Avatar_View"

        // Story cells have the same action set as post cells (user, like, mute, share, flag), each
        // under its own prefix.
        const val storyCellUser = "Story_Cell_User_Button"
        const val storyCellLike = "Story_Cell_Like_Button"
        const val storyCellMute = "Story_Cell_Mute_Button"
        const val storyCellShare = "Story_Cell_Share_Button"
        const val storyCellFlag = "Story_Cell_Flag_Button"

        const val newCoinsPopupView = "New_Coins_Popup_View"

        const val avatarStoryCellUser = "Avatar_Story_Cell_Remove_Button"
        const val avatarStoryCellLike = "Avatar_Story_Cell_Like_Button"
        const val avatarStoryCellMute = "Avatar_Story_Cell_Mute_Button"
        const val avatarStoryCellShare = "Avatar_Story_Cell_Share_Button"
        const val avatarStoryCellFlag = "Avatar_Story_Cell_Flag_Button"

        const val avatarPortraitCellUser = "Avatar_Portrait_Cell_Remove_Button"
        const val avatarPortraitCellLike = "Avatar_Portrait_Cell_Like_Button"
        const val avatarPortraitCellMute = "Avatar_Portrait_Cell_Mute_Button"
        const val avatarPortraitCellShare = "Avatar_Portrait_Cell_Share_Button"
        const val avatarPortraitCellFlag = "Avatar_Portrait_Cell_Flag_Button"

        // The invite screen and the invite-or-subscribe screen below both carry Privacy and ToS
        // buttons, each under its own prefix.
        const val inviteFriendView = "Invite_Friend_View"
        const val inviteFriend = "Invite_Friend_Button"
        const val inviteInvite = "Invite_Invite_Button"
        const val inviteClose = "Invite_Close_Button"
        const val invitePrivacy = "Invite_Privacy_Button"
        const val inviteToS = "Invite_ToS_Button"

        const val inviteOrSubscribeView = "Invite_Or_Subscribe_View"
        const val inviteOrSubscribeInvite = "Invite_Or_Subscribe_Invite_Button"
        const val inviteOrSubscribeSubscribe = "Invite_Or_Subscribe_Subscribe_Button"
        const val inviteOrSubscribeClose = "Invite_Or_Subscribe_Close_Button"
        const val inviteOrSubscribePrivacy = "Invite_Or_Subscribe_Privacy_Button"
        const val inviteOrSubscribeToS = "Invite_Or_Subscribe_ToS_Button"

        // Screen name for image selection; cropping has its own screen and choose button just
        // after.
        const val selectImageView ="Select_Image_View"
        const val cropImageView = "Crop_Image_View"
        const val cropImageChoose = "Crop_Image_Choose_Button"

        const val selectReferenceImageView = "Select_Reference_Image_View"

        // The values here are longer than their identifiers, so search by the value when tracing
        // this event.
        const val selectReferenceImageEditReference = "Select_Reference_Image_Edit_Reference_Image_Button"
        const val selectReferenceImageGenerateAvatar = "Select_Reference_Image_Generate_Avatar_Button"
        const val selectReferenceImageGenerateWithReference = "Select_Reference_Image_Generate_With_Reference_Button"

        // Mask selection records changes to selected and unselected items as two separate
        // constants.
        const val selectMaskView = "Select_Mask_View"
        const val selectMaskChangeSelected = "Select_Mask_Change_Selected_Button"
        const val selectMaskChangeUnselected = "Select_Mask_Change_Unselected_Button"
        const val selectMaskRemove = "Select_Mask_Remove_Button"
        const val selectMaskNext = "Select_Mask_Next_Button"

        const val selectEditObjectView = "Select_Edit_Object_View"
        const val selectEditObjectContinue = "Select_Edit_Object_Continue_Button"

        const val editImagePromptView = "Edit_Image_Prompt_View"
        const val editImagePromptContinue = "Edit_Image_Prompt_Continue_Button"

        const val editImageResultView = "Edit_Image_Result_View"
        const val editImageResultContinue = "Edit_Image_Result_Continue_Button"

        // Start and stop of recording are separate constants, so each press in one recording can
        // be logged on its own.
        const val voiceStoryGenerationView = "Voice_Story_Generation_View"
        const val voiceStoryGenerationStartRecord = "Voice_Story_Generation_Start_Record_Button"
        const val voiceStoryGenerationStopRecord = "Voice_Story_Generation_Stop_Record_Button"
        const val voiceStoryGenerationClose = "Voice_Story_Generation_Close_Button"
        const val voiceStoryGenerationCancel = "Voice_Story_Generation_Cancel_Button"
        const val voiceStoryGenerationSend = "Voice_Story_Generation_Send_Button"

        // The three profile groups here (avatar story, avatar portrait and post cells) each log
        // Like, Remove and Publish under their own prefix.
        const val profileAvatarStoryCellLike = "Profile_Avatar_Story_Cell_Like_Button"
        const val profileAvatarStoryCellRemove = "Profile_Avatar_Story_Cell_Remove_Button"
        const val profileAvatarStoryCellPublish = "Profile_Avatar_Story_Cell_Publish_Button"

        const val profileAvatarPortraitCellLike = "Profile_Avatar_Portrait_Cell_Like_Button"
        const val profileAvatarPortraitCellRemove = "Profile_Avatar_Portrait_Cell_Remove_Button"
        const val profileAvatarPortraitCellPublish = "Profile_Avatar_Portrait_Cell_Publish_Button"

        const val profilePostCellLike = "Profile_Post_Cell_Like_Button"
        const val profilePostCellRemove = "Profile_Post_Cell_Remove_Button"
        const val profilePostCellPublish = "Profile_Post_Cell_Publish_Button"
        // The identifier has no View suffix, but the value ends in _View, so it is a screen name.
        const val profileOptions = "Profile_Options_View"
        const val profileView = "Profile_View"

        // A button whose screen-name constant is productPreview, declared further up.
        const val productPreviewDeliveryInformation = "Product_Preview_Delivery_Information_Button"

        // Each of these ordering steps pairs one screen name with one button in the order's flow.
        const val selectProductPreviewWithArt = "Select_Product_Preview_With_Art_Button"
        const val selectProductView = "Select_Product_View"

        const val orderDetailsContinue = "Order_Details_Continue_Button"
        const val orderDetailsView = "Order_Details_View"

        const val shippingAddressOrder = "Shipping_Address_Order_Button"
        const val shippingAddressView = "Shipping_Address_View"

        // Share and Share_To_Instagram are distinct values, so a share to Instagram and a general
        // share are counted as separate events.
        const val avatarPortraitGenerationResultView = "Avatar_Portrait_Generation_Result_View"
        const val avatarPortraitGenerationResultShare = "Avatar_Portrait_Generation_Result_Share_Button"
        const val avatarPortraitGenerationResultDownload = "Avatar_Portrait_Generation_Result_Download_Button"
        const val avatarPortraitGenerationResultClose = "Avatar_Portrait_Generation_Result_Close_Button"
        const val avatarPortraitGenerationResultShareToInstagram = "Avatar_Portrait_Generation_Result_Share_To_Instagram_Button"

        // Each post group here and below has eight actions; the portrait and story groups differ
        // only in prefix.
        const val avatarPortraitPostLike = "Avatar_Portrait_Post_Like_Button"
        const val avatarPortraitPostMute = "Avatar_Portrait_Post_Mute_Button"
        const val avatarPortraitPostDownload = "Avatar_Portrait_Post_Download_Button"
        const val avatarPortraitPostShare = "Avatar_Portrait_Post_Share_Button"
        const val avatarPortraitPostShareToInstagram = "Avatar_Portrait_Post_Share_To_Instagram_Button"
        const val avatarPortraitPostPublish = "Avatar_Portrait_Post_Publish_Button"
        const val avatarPortraitPostDelete = "Avatar_Portrait_Post_Delete_Button"
        const val avatarPortraitPostFlag = "Avatar_Portrait_Post_Flag_Button"


        // Mirrors the portrait result group above, with the Avatar_Story prefix.
        const val avatarStoryGenerationResultView = "Avatar_Story_Generation_Result_View"
        const val avatarStoryGenerationResultShare = "Avatar_Story_Generation_Result_Share_Button"
        const val avatarStoryGenerationResultDownload = "Avatar_Story_Generation_Result_Download_Button"
        const val avatarStoryGenerationResultClose = "Avatar_Story_Generation_Result_Close_Button"
        const val avatarStoryGenerationResultShareToInstagram = "Avatar_Story_Generation_Result_Share_To_Instagram_Button"

        // Same eight actions as the portrait post group, with Avatar_Story_Post as prefix.
        const val avatarStoryPostLike = "Avatar_Story_Post_Like_Button"
        const val avatarStoryPostMute = "Avatar_Story_Post_Mute_Button"
        const val avatarStoryPostDownload = "Avatar_Story_Post_Download_Button"
        const val avatarStoryPostShare = "Avatar_Story_Post_Share_Button"
        const val avatarStoryPostShareToInstagram = "Avatar_Story_Post_Share_To_Instagram_Button"
        const val avatarStoryPostPublish = "Avatar_Story_Post_Publish_Button"
        const val avatarStoryPostDelete = "Avatar_Story_Post_Delete_Button"
        const val avatarStoryPostFlag = "Avatar_Story_Post_Flag_Button"
    }
}

/*
 * Declares the Dagger component tree that Hilt uses for dependency injection across the app: a
 * root component plus subcomponents for the activity-retained, activity, fragment, view,
 * view-with-fragment, view-model and service lifetimes. Each nested class's scope annotation ties
 * scoped bindings to one instance per component. Its module list and its implemented interfaces
 * decide what it can supply and which screens it can inject. The builder modules at the end wire
 * parent to child, and Hilt's component managers reach each child builder through entry points on
 * the parent, so components are built root first, then retained, activity, fragment and view.
 */
package com.valsavo.genzart.app;

import com.valsavo.genzart.di.ApiModule;
import com.valsavo.genzart.di.AppModule;
import com.valsavo.genzart.di.EventLogging;
import com.valsavo.genzart.di.FirebaseModule;
import com.valsavo.genzart.di.GoogleModule;
import com.valsavo.genzart.di.ImageModule;
import com.valsavo.genzart.di.MapperModule;
import com.valsavo.genzart.di.NetworkModule;
import com.valsavo.genzart.di.PagerModule;
import com.valsavo.genzart.di.RepositoryModule;
import com.valsavo.genzart.di.RoomModule;
import com.valsavo.genzart.di.ServiceModule;
import com.valsavo.genzart.di.SubscriptionModule;
import com.valsavo.genzart.di.UseCaseModule;
import com.valsavo.genzart.ui.screens.main.MainActivity_GeneratedInjector;
import com.valsavo.genzart.ui.screens.main.MainViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.main.avatar.AvatarCreationFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.main.avatar.AvatarCreationViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.main.avatar.gallery.AvatarReferenceFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.main.avatar.gallery.AvatarReferenceViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.main.avatar.imagecrop.AvatarCropFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.main.avatar.imagecrop.AvatarCropViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.main.avatar.portrait.generation.AvatarPortraitGenerationFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.main.avatar.portrait.generation.AvatarPortraitGenerationViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.main.avatar.portrait.result.AvatarPortraitResultFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.main.avatar.portrait.result.AvatarPortraitResultViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.main.avatar.selfie.TakeSelfieFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.main.avatar.selfie.TakeSelfieViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.main.avatar.story.generation.AvatarStoryGenerationFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.main.avatar.story.generation.AvatarStoryGenerationViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.main.avatar.story.result.AvatarStoryResultFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.main.avatar.story.result.AvatarStoryResultViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.main.coins.NewCoinsViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.main.generation.image.audio.create.CreateAudioFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.main.generation.image.audio.create.CreateAudioViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.main.generation.image.audio.generation.GenerationAudioFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.main.generation.image.audio.generation.GenerationAudioViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.main.generation.image.create.CreateFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.main.generation.image.create.CreateScreenViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.main.generation.image.generation.GenerationFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.main.generation.image.generation.ImageGenerationViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.main.generation.image.reference.ReferenceImageFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.main.generation.image.reference.ReferenceImageViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.main.generation.image.result.ResultFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.main.generation.image.result.ResultViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.main.generation.story.audio.RealtimeAudioGenerationViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.main.generation.story.audio.RecordingSpeechForStoryFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.main.generation.story.audio.generation.VoiceStoryGenerationFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.main.generation.story.audio.generation.VoiceStoryGenerationViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.main.generation.story.style.RealtimeImageStyleSelectionFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.main.generation.story.style.RealtimeImageStyleSelectionViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.main.generation.story.text.RealtimePhotoGenerationFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.main.generation.story.text.RealtimePhotoGenerationViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.main.generation.story.text.audio.create.CreateAudioForRealtimeImageFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.main.generation.story.text.audio.create.CreateAudioForRealtimeImageViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.main.generation.story.text.audio.generation.GenerationAudioForRealtimeImageFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.main.generation.story.text.result.RealtimeImageResultFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.main.generation.story.text.result.RealtimeImageResultViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.main.generation.story.text.settings.RealtimeSettingsDialogFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.main.home.HomeFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.main.home.HomeViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.main.modify.draft.DraftModifyFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.main.modify.draft.DraftModifyViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.main.modify.filter.FilterModifyFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.main.modify.filter.FilterModifyViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.main.modify.generation.inpainting.InpaintingModifyFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.main.modify.generation.inpainting.InpaintingModifyViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.main.modify.generation.segmentation.SegmentationModifyFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.main.modify.generation.segmentation.SegmentationModifyViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.main.modify.mask.MasksModifyFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.main.modify.mask.MasksModifyViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.main.modify.result.ResultModifyFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.main.modify.result.ResultModifyViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.main.paywall.coins.CoinsFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.main.paywall.coins.CoinsViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.main.paywall.stripe.StripeSubscriptionFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.main.paywall.stripe.StripeSubscriptionViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.main.paywall.subscription.SubscriptionFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.main.paywall.subscription.SubscriptionViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.main.profile.details.PostDetailsFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.main.profile.details.PostDetailsViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.main.profile.details.avatar.AvatarDetailsFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.main.profile.details.avatar.AvatarDetailsViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.main.profile.followers.FollowersFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.main.profile.followers.FollowersViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.main.profile.other.OtherProfileFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.main.profile.other.OtherProfileViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.main.profile.profile.ProfileFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.main.profile.profile.ProfileViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.main.profile.profile.album.AlbumViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.main.profile.profile.auth.LoginTypeBottomSheetDialogFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.main.profile.profile.auth.LoginTypeViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.main.profile.profile.edit.EditProfileFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.main.profile.profile.edit.EditProfileViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.main.profile.profile.liked.LikesViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.main.profile.settings.SettingsBottomSheetDialogFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.main.profile.settings.SettingsViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.main.profile.username.crop.ProfileImageCropFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.main.profile.username.crop.ProfileImageCropViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.main.shop.ShopOrderViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.main.shop.payment.PaymentFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.main.shop.payment.PaymentViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.main.shop.preview.ShopPreviewFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.main.shop.preview.ShopPreviewViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.main.shop.settings.ShopSettingsFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.main.shop.settings.ShopSettingsViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.main.shop.shipping.ShippingFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.main.shop.shipping.ShippingViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.main.upscale.UpscaleProgressFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.main.upscale.UpscaleViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.splash.SplashActivityViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.splash.SplashActivity_GeneratedInjector;
import com.valsavo.genzart.ui.screens.splash.auth.AuthFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.splash.auth.AuthViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.splash.splash.SplashFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.splash.splash.SplashViewModel_HiltModules;
import com.valsavo.genzart.ui.screens.splash.welcome.WelcomeFragment_GeneratedInjector;
import com.valsavo.genzart.ui.screens.splash.welcome.WelcomeViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import javax.inject.Singleton;

/**
 * Serves only as a namespace for the nested component and module types, which Hilt and Dagger
 * refer to by their qualified names.
 */
public final class GanZArt_HiltComponents {
  /**
   * The private constructor keeps the holder from being created. Only its nested types are ever
   * used.
   */
  private GanZArt_HiltComponents() {
  }

  @Subcomponent(
      modules = {
          AlbumViewModel_HiltModules.KeyModule.class,
          AuthViewModel_HiltModules.KeyModule.class,
          AvatarCreationViewModel_HiltModules.KeyModule.class,
          AvatarCropViewModel_HiltModules.KeyModule.class,
          AvatarDetailsViewModel_HiltModules.KeyModule.class,
          AvatarPortraitGenerationViewModel_HiltModules.KeyModule.class,
          AvatarPortraitResultViewModel_HiltModules.KeyModule.class,
          AvatarReferenceViewModel_HiltModules.KeyModule.class,
          AvatarStoryGenerationViewModel_HiltModules.KeyModule.class,
          AvatarStoryResultViewModel_HiltModules.KeyModule.class,
          CoinsViewModel_HiltModules.KeyModule.class,
          CreateAudioForRealtimeImageViewModel_HiltModules.KeyModule.class,
          CreateAudioViewModel_HiltModules.KeyModule.class,
          CreateScreenViewModel_HiltModules.KeyModule.class,
          DraftModifyViewModel_HiltModules.KeyModule.class,
          EditProfileViewModel_HiltModules.KeyModule.class,
          FilterModifyViewModel_HiltModules.KeyModule.class,
          FollowersViewModel_HiltModules.KeyModule.class,
          GenerationAudioViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          ImageGenerationViewModel_HiltModules.KeyModule.class,
          InpaintingModifyViewModel_HiltModules.KeyModule.class,
          LikesViewModel_HiltModules.KeyModule.class,
          LoginTypeViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MasksModifyViewModel_HiltModules.KeyModule.class,
          NewCoinsViewModel_HiltModules.KeyModule.class,
          OtherProfileViewModel_HiltModules.KeyModule.class,
          PaymentViewModel_HiltModules.KeyModule.class,
          PostDetailsViewModel_HiltModules.KeyModule.class,
          ProfileImageCropViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          RealtimeAudioGenerationViewModel_HiltModules.KeyModule.class,
          RealtimeImageResultViewModel_HiltModules.KeyModule.class,
          RealtimeImageStyleSelectionViewModel_HiltModules.KeyModule.class,
          RealtimePhotoGenerationViewModel_HiltModules.KeyModule.class,
          ReferenceImageViewModel_HiltModules.KeyModule.class,
          ResultModifyViewModel_HiltModules.KeyModule.class,
          ResultViewModel_HiltModules.KeyModule.class,
          SegmentationModifyViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          ShippingViewModel_HiltModules.KeyModule.class,
          ShopOrderViewModel_HiltModules.KeyModule.class,
          ShopPreviewViewModel_HiltModules.KeyModule.class,
          ShopSettingsViewModel_HiltModules.KeyModule.class,
          SplashActivityViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          StripeSubscriptionViewModel_HiltModules.KeyModule.class,
          SubscriptionViewModel_HiltModules.KeyModule.class,
          TakeSelfieViewModel_HiltModules.KeyModule.class,
          UpscaleViewModel_HiltModules.KeyModule.class,
          VoiceStoryGenerationViewModel_HiltModules.KeyModule.class,
          WelcomeViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements GeneratedComponent,
      ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    // Dagger implements this builder. SingletonC hands it out as ActivityRetainedComponentBuilder
    // through ActivityRetainedCBuilderModule, and Hilt calls it once per retained activity scope
    // before any ActivityC or ViewModelC can exist.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements GeneratedComponent, MainActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector, ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint {
    // Bound as ActivityComponentBuilder in ActivityCBuilderModule. Because ActivityRetainedC
    // installs that module and implements ActivityComponentBuilderEntryPoint, an activity's
    // component can be built only from its retained parent.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * One FragmentC exists per fragment instance, and it sees every binding from ActivityC,
   * ActivityRetainedC and SingletonC. Each injector interface implemented here adds one
   * member-injection method, so a fragment can be injected only if its injector appears in this
   * list. For example, injecting the home fragment goes from FragmentComponentManager to the
   * FragmentComponentBuilderEntryPoint on the parent ActivityC. That yields FragmentC.Builder
   * through the binding in FragmentCBuilderModule, builds FragmentC, and calls the method from
   * HomeFragment_GeneratedInjector. FragmentEntryPoint lets fragment-owned view models go through
   * the same key and ViewModelC path as the activity's.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements GeneratedComponent, AvatarCreationFragment_GeneratedInjector,
      AvatarReferenceFragment_GeneratedInjector, AvatarCropFragment_GeneratedInjector,
      AvatarPortraitGenerationFragment_GeneratedInjector,
      AvatarPortraitResultFragment_GeneratedInjector, TakeSelfieFragment_GeneratedInjector,
      AvatarStoryGenerationFragment_GeneratedInjector,
      AvatarStoryResultFragment_GeneratedInjector, CreateAudioFragment_GeneratedInjector,
      GenerationAudioFragment_GeneratedInjector, CreateFragment_GeneratedInjector,
      GenerationFragment_GeneratedInjector, ReferenceImageFragment_GeneratedInjector,
      ResultFragment_GeneratedInjector, RecordingSpeechForStoryFragment_GeneratedInjector,
      VoiceStoryGenerationFragment_GeneratedInjector,
      RealtimeImageStyleSelectionFragment_GeneratedInjector,
      RealtimePhotoGenerationFragment_GeneratedInjector,
      RealtimeImageResultFragment_GeneratedInjector,
      CreateAudioForRealtimeImageFragment_GeneratedInjector,
      GenerationAudioForRealtimeImageFragment_GeneratedInjector,
      RealtimeSettingsDialogFragment_GeneratedInjector, HomeFragment_GeneratedInjector,
      DraftModifyFragment_GeneratedInjector, FilterModifyFragment_GeneratedInjector,
      InpaintingModifyFragment_GeneratedInjector, SegmentationModifyFragment_GeneratedInjector,
      MasksModifyFragment_GeneratedInjector, ResultModifyFragment_GeneratedInjector,
      CoinsFragment_GeneratedInjector, StripeSubscriptionFragment_GeneratedInjector,
      SubscriptionFragment_GeneratedInjector, PostDetailsFragment_GeneratedInjector,
      AvatarDetailsFragment_GeneratedInjector, FollowersFragment_GeneratedInjector,
      OtherProfileFragment_GeneratedInjector, ProfileFragment_GeneratedInjector,
      LoginTypeBottomSheetDialogFragment_GeneratedInjector,
      EditProfileFragment_GeneratedInjector, SettingsBottomSheetDialogFragment_GeneratedInjector,
      ProfileImageCropFragment_GeneratedInjector, PaymentFragment_GeneratedInjector,
      ShopPreviewFragment_GeneratedInjector, ShopSettingsFragment_GeneratedInjector,
      ShippingFragment_GeneratedInjector, UpscaleProgressFragment_GeneratedInjector,
      AuthFragment_GeneratedInjector, SplashFragment_GeneratedInjector,
      WelcomeFragment_GeneratedInjector, FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint {
    // Bound as FragmentComponentBuilder in FragmentCBuilderModule, which ActivityC installs, so a
    // fragment component always has an activity component as its parent.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements GeneratedComponent, ViewComponent {
    /**
     * ActivityC installs ViewCBuilderModule and exposes this builder through
     * ViewComponentBuilderEntryPoint, which is how Hilt's view component manager creates a ViewC
     * for a view hosted by an activity.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements GeneratedComponent, ViewWithFragmentComponent {
    /**
     * Bound as ViewWithFragmentComponentBuilder in ViewWithFragmentCBuilderModule. FragmentC
     * installs that module and implements ViewWithFragmentComponentBuilderEntryPoint, so this
     * builder can be obtained only from a fragment's component.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AlbumViewModel_HiltModules.BindsModule.class,
          AuthViewModel_HiltModules.BindsModule.class,
          AvatarCreationViewModel_HiltModules.BindsModule.class,
          AvatarCropViewModel_HiltModules.BindsModule.class,
          AvatarDetailsViewModel_HiltModules.BindsModule.class,
          AvatarPortraitGenerationViewModel_HiltModules.BindsModule.class,
          AvatarPortraitResultViewModel_HiltModules.BindsModule.class,
          AvatarReferenceViewModel_HiltModules.BindsModule.class,
          AvatarStoryGenerationViewModel_HiltModules.BindsModule.class,
          AvatarStoryResultViewModel_HiltModules.BindsModule.class,
          CoinsViewModel_HiltModules.BindsModule.class,
          CreateAudioForRealtimeImageViewModel_HiltModules.BindsModule.class,
          CreateAudioViewModel_HiltModules.BindsModule.class,
          CreateScreenViewModel_HiltModules.BindsModule.class,
          DraftModifyViewModel_HiltModules.BindsModule.class,
          EditProfileViewModel_HiltModules.BindsModule.class,
          FilterModifyViewModel_HiltModules.BindsModule.class,
          FollowersViewModel_HiltModules.BindsModule.class,
          GenerationAudioViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          ImageGenerationViewModel_HiltModules.BindsModule.class,
          InpaintingModifyViewModel_HiltModules.BindsModule.class,
          LikesViewModel_HiltModules.BindsModule.class,
          LoginTypeViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MasksModifyViewModel_HiltModules.BindsModule.class,
          NewCoinsViewModel_HiltModules.BindsModule.class,
          OtherProfileViewModel_HiltModules.BindsModule.class,
          PaymentViewModel_HiltModules.BindsModule.class,
          PostDetailsViewModel_HiltModules.BindsModule.class,
          ProfileImageCropViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          RealtimeAudioGenerationViewModel_HiltModules.BindsModule.class,
          RealtimeImageResultViewModel_HiltModules.BindsModule.class,
          RealtimeImageStyleSelectionViewModel_HiltModules.BindsModule.class,
          RealtimePhotoGenerationViewModel_HiltModules.BindsModule.class,
          ReferenceImageViewModel_HiltModules.BindsModule.class,
          ResultModifyViewModel_HiltModules.BindsModule.class,
          ResultViewModel_HiltModules.BindsModule.class,
          SegmentationModifyViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          ShippingViewModel_HiltModules.BindsModule.class,
          ShopOrderViewModel_HiltModules.BindsModule.class,
          ShopPreviewViewModel_HiltModules.BindsModule.class,
          ShopSettingsViewModel_HiltModules.BindsModule.class,
          SplashActivityViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          StripeSubscriptionViewModel_HiltModules.BindsModule.class,
          SubscriptionViewModel_HiltModules.BindsModule.class,
          TakeSelfieViewModel_HiltModules.BindsModule.class,
          UpscaleViewModel_HiltModules.BindsModule.class,
          VoiceStoryGenerationViewModel_HiltModules.BindsModule.class,
          WelcomeViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements GeneratedComponent, ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    // Bound as ViewModelComponentBuilder in ViewModelCBuilderModule, which ActivityRetainedC
    // installs. Hilt's view-model factory calls it once per view model it builds.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements GeneratedComponent, ServiceComponent {
    /**
     * SingletonC hands this builder out through ServiceCBuilderModule and
     * ServiceComponentBuilderEntryPoint, which is the route Hilt's service component manager uses
     * to create a ServiceC.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApiModule.class,
          AppModule.class,
          ApplicationContextModule.class,
          EventLogging.class,
          FirebaseModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          GoogleModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ImageModule.class,
          MapperModule.class,
          NetworkModule.class,
          PagerModule.class,
          RepositoryModule.class,
          RoomModule.class,
          ServiceModule.class,
          SubscriptionModule.class,
          UseCaseModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements GeneratedComponent, GanZArt_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent {
  }

  /**
   * Installed by FragmentC, this declaration makes ViewWithFragmentC a child of the fragment
   * component. Dagger can then give ViewWithFragmentC.Builder to anything resolved inside
   * FragmentC.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Exposes the concrete builder under Hilt's generic ViewWithFragmentComponentBuilder type, so
     * the view component manager can ask for it without knowing the concrete class.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, this makes FragmentC the fragment-level child of the activity
   * component. Moving it to another component would change which bindings fragments inherit.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  abstract interface FragmentCBuilderModule {
    /**
     * FragmentComponentManager asks for FragmentComponentBuilder, and this binding lets Dagger
     * answer with FragmentC.Builder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, this places ViewC under the activity component, so views hosted by an
   * activity see activity-scoped bindings but no fragment-scoped ones.
   */
  @dagger.Module(subcomponents = ViewC.class)
  abstract interface ViewCBuilderModule {
    /**
     * Maps ViewC.Builder to ViewComponentBuilder, the type returned through
     * ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC rather than ActivityC, so view models are built from the
   * retained component and never see activity or fragment bindings that would not outlive a
   * configuration change.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  abstract interface ViewModelCBuilderModule {
    /**
     * Lets Hilt's view-model factory request ViewModelComponentBuilder and receive
     * ViewModelC.Builder.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, this makes ActivityC its child, so activity components can use
   * retained-scoped instances that persist across recreation.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  abstract interface ActivityCBuilderModule {
    /**
     * ActivityComponentManager obtains ActivityComponentBuilder through the retained component's
     * entry point. This binding resolves that request to ActivityC.Builder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed by SingletonC, this places ActivityRetainedC directly under the root. Singleton
   * bindings are therefore shared by every retained component.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * The root's ActivityRetainedComponentBuilderEntryPoint returns
     * ActivityRetainedComponentBuilder, and this binding resolves it to ActivityRetainedC.Builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by SingletonC, this makes ServiceC a direct child of the root, so services skip the
   * retained, activity and fragment levels.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  abstract interface ServiceCBuilderModule {
    /**
     * Maps ServiceC.Builder to ServiceComponentBuilder, the type Hilt's service component manager
     * obtains through the root's ServiceComponentBuilderEntryPoint.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}

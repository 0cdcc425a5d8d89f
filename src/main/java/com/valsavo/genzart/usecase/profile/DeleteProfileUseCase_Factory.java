/*
 * Assembles DeleteProfileUseCase from nine providers: the post, avatar, follower and profile
 * Firebase repositories, a LogOutUseCase, the PostDao, the post service, the preferences datastore
 * service and Firebase Storage. The providers are stored at construction. get() resolves all nine
 * in one pass in the constructor's parameter order, and newInstance() builds the use case. Because
 * the log-out dependency is itself a use case, resolving it can cascade into building that use
 * case's own dependencies.
 */
package com.valsavo.genzart.usecase.profile;

import com.valsavo.genzart.repository.firebase.AvatarFirebaseRepository;
import com.valsavo.genzart.repository.firebase.FollowersFirebaseRepository;
import com.valsavo.genzart.repository.firebase.PostFirebaseRepository;
import com.valsavo.genzart.repository.firebase.profile.ProfileFirebaseRepository;
import com.valsavo.genzart.repository.room.dao.PostDao;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.post.PostService;
import com.google.firebase.storage.FirebaseStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteProfileUseCase_Factory implements Factory<DeleteProfileUseCase> {
  private final Provider<PostFirebaseRepository> postFirebaseRepositoryProvider;

  private final Provider<AvatarFirebaseRepository> avatarFirebaseRepositoryProvider;

  private final Provider<FollowersFirebaseRepository> followersFirebaseRepositoryProvider;

  private final Provider<ProfileFirebaseRepository> profileFirebaseRepositoryProvider;

  /**
   * Supplies a whole use case rather than a service. If this provider is a LogOutUseCase_Factory,
   * every get() here also constructs a new LogOutUseCase with its six dependencies.
   */
  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  /**
   * Comes from the room.dao package, unlike the four Firebase repositories above.
   */
  private final Provider<PostDao> postDaoProvider;

  private final Provider<PostService> postServiceProvider;

  private final Provider<AppPreferencesDatastoreService> appPreferencesDatastoreServiceProvider;

  private final Provider<FirebaseStorage> firebaseStorageProvider;

  /**
   * All nine parameters have distinct types, so a misordered argument list fails to compile.
   * Adding a dependency means changing this constructor, create(), get() and newInstance()
   * together.
   */
  public DeleteProfileUseCase_Factory(
      Provider<PostFirebaseRepository> postFirebaseRepositoryProvider,
      Provider<AvatarFirebaseRepository> avatarFirebaseRepositoryProvider,
      Provider<FollowersFirebaseRepository> followersFirebaseRepositoryProvider,
      Provider<ProfileFirebaseRepository> profileFirebaseRepositoryProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider, Provider<PostDao> postDaoProvider,
      Provider<PostService> postServiceProvider,
      Provider<AppPreferencesDatastoreService> appPreferencesDatastoreServiceProvider,
      Provider<FirebaseStorage> firebaseStorageProvider) {
    this.postFirebaseRepositoryProvider = postFirebaseRepositoryProvider;
    this.avatarFirebaseRepositoryProvider = avatarFirebaseRepositoryProvider;
    this.followersFirebaseRepositoryProvider = followersFirebaseRepositoryProvider;
    this.profileFirebaseRepositoryProvider = profileFirebaseRepositoryProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
    this.postDaoProvider = postDaoProvider;
    this.postServiceProvider = postServiceProvider;
    this.appPreferencesDatastoreServiceProvider = appPreferencesDatastoreServiceProvider;
    this.firebaseStorageProvider = firebaseStorageProvider;
  }

  @Override
  public DeleteProfileUseCase get() {
    // The nine provider calls run left to right. If any provider throws, the later ones are not
    // called and no use case is returned.
    return newInstance(postFirebaseRepositoryProvider.get(), avatarFirebaseRepositoryProvider.get(), followersFirebaseRepositoryProvider.get(), profileFirebaseRepositoryProvider.get(), logOutUseCaseProvider.get(), postDaoProvider.get(), postServiceProvider.get(), appPreferencesDatastoreServiceProvider.get(), firebaseStorageProvider.get());
  }

  public static DeleteProfileUseCase_Factory create(
      Provider<PostFirebaseRepository> postFirebaseRepositoryProvider,
      Provider<AvatarFirebaseRepository> avatarFirebaseRepositoryProvider,
      Provider<FollowersFirebaseRepository> followersFirebaseRepositoryProvider,
      Provider<ProfileFirebaseRepository> profileFirebaseRepositoryProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider, Provider<PostDao> postDaoProvider,
      Provider<PostService> postServiceProvider,
      Provider<AppPreferencesDatastoreService> appPreferencesDatastoreServiceProvider,
      Provider<FirebaseStorage> firebaseStorageProvider) {
    // Passes the providers through in the same order the constructor declares them.
    return new DeleteProfileUseCase_Factory(postFirebaseRepositoryProvider, avatarFirebaseRepositoryProvider, followersFirebaseRepositoryProvider, profileFirebaseRepositoryProvider, logOutUseCaseProvider, postDaoProvider, postServiceProvider, appPreferencesDatastoreServiceProvider, firebaseStorageProvider);
  }

  public static DeleteProfileUseCase newInstance(PostFirebaseRepository postFirebaseRepository,
      AvatarFirebaseRepository avatarFirebaseRepository,
      FollowersFirebaseRepository followersFirebaseRepository,
      ProfileFirebaseRepository profileFirebaseRepository, LogOutUseCase logOutUseCase,
      PostDao postDao, PostService postService,
      AppPreferencesDatastoreService appPreferencesDatastoreService,
      FirebaseStorage firebaseStorage) {
    // Argument order here must mirror the DeleteProfileUseCase constructor exactly.
    return new DeleteProfileUseCase(postFirebaseRepository, avatarFirebaseRepository, followersFirebaseRepository, profileFirebaseRepository, logOutUseCase, postDao, postService, appPreferencesDatastoreService, firebaseStorage);
  }
}

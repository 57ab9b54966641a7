/*
 * Wires the data layer into Hilt's application-wide graph by binding each domain repository
 * interface to its implementation, so callers depend only on the interface. Each repository is
 * built from the Retrofit-backed MiLadyService, a mapper, and local storage: some get individual
 * Room DAOs, others the whole AppDatabase, and a few get PreferenceStorage. The DAOs are pulled
 * from the AppDatabase that RoomModule provides through AppDatabase.getInstance, so every DAO and
 * every database-holding repository works against one Room database. Dagger decides construction
 * order from the parameter types, so providers can be listed in any order.
 */
package com.jalvovel.milady.di

import com.jalvovel.milady.data.dao.FavoriteDao
import com.jalvovel.milady.data.dao.LectureLessonDao
import com.jalvovel.milady.data.dao.PostCategoryDao
import com.jalvovel.milady.data.dao.PostDao
import com.jalvovel.milady.data.dao.QuestionAnswerDao
import com.jalvovel.milady.data.dao.ServiceDirectoryDao
import com.jalvovel.milady.data.dao.TrainingDao
import com.jalvovel.milady.data.dao.UserDao
import com.jalvovel.milady.data.network.api.MiLadyService
import com.jalvovel.milady.data.network.mapper.AuthMapper
import com.jalvovel.milady.data.network.mapper.LectureMapper
import com.jalvovel.milady.data.network.mapper.LessonMapper
import com.jalvovel.milady.data.network.mapper.MediaMapper
import com.jalvovel.milady.data.network.mapper.NotificationMapper
import com.jalvovel.milady.data.network.mapper.PostMapper
import com.jalvovel.milady.data.network.mapper.ProviderMapper
import com.jalvovel.milady.data.network.mapper.QuestionSetMapper
import com.jalvovel.milady.data.network.mapper.ReferenceDataMapper
import com.jalvovel.milady.data.network.mapper.ServiceDirectoryMapper
import com.jalvovel.milady.data.network.mapper.UserMapper
import com.jalvovel.milady.data.preference.PreferenceStorage
import com.jalvovel.milady.data.repository.AuthRepositoryImpl
import com.jalvovel.milady.data.repository.LectureRepositoryImpl
import com.jalvovel.milady.data.repository.LessonRepositoryImpl
import com.jalvovel.milady.data.repository.MediaRepositoryImpl
import com.jalvovel.milady.data.repository.NotificationRepositoryImpl
import com.jalvovel.milady.data.repository.PostRepositoryImpl
import com.jalvovel.milady.data.repository.ProviderRepositoryImpl
import com.jalvovel.milady.data.repository.QuestionSetRepositoryImpl
import com.jalvovel.milady.data.repository.ReferenceDataRepositoryImpl
import com.jalvovel.milady.data.repository.ServiceDirectoryRepositoryImpl
import com.jalvovel.milady.data.repository.TrainingRepositoryImpl
import com.jalvovel.milady.data.repository.UserRepositoryImpl
import com.jalvovel.milady.data.room.db.AppDatabase
import com.jalvovel.milady.domain.feature.auth.repository.AuthRepository
import com.jalvovel.milady.domain.feature.lecture.repository.LectureRepository
import com.jalvovel.milady.domain.feature.lesson.repository.LessonRepository
import com.jalvovel.milady.domain.feature.media.repository.MediaRepository
import com.jalvovel.milady.domain.feature.notification.repository.NotificationRepository
import com.jalvovel.milady.domain.feature.post.repository.PostRepository
import com.jalvovel.milady.domain.feature.provider.repository.ProviderRepository
import com.jalvovel.milady.domain.feature.questionset.repository.QuestionSetRepository
import com.jalvovel.milady.domain.feature.ref.repository.ReferenceDataRepository
import com.jalvovel.milady.domain.feature.servicedirectory.repository.ServiceDirectoryRepository
import com.jalvovel.milady.domain.feature.training.repository.TrainingRepository
import com.jalvovel.milady.domain.feature.user.respository.UserRepository

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DataModule {

    /**
     * The arguments go to AuthRepositoryImpl in a different order than they arrive here
     * (preference storage before mapper), so keep the call matched to that constructor when adding
     * parameters.
     */
    @Singleton
    @Provides
    fun providesAuthRepository(
        api: MiLadyService,
        authMapper: AuthMapper,
        preferenceStorage: PreferenceStorage,
        favoriteDao: FavoriteDao,
    ): AuthRepository {
        // The favoriteDao argument comes from provideFavoriteDao below. So the auth repository and
        // the user repository both reach the favorites table of the same singleton database.
        return AuthRepositoryImpl(api,preferenceStorage, authMapper, favoriteDao)
    }

    /**
     * Posts and their categories are kept in two separate DAOs, both taken from the one
     * AppDatabase. The post repository needs both passed in.
     */
    @Singleton
    @Provides
    fun providesPostRepository(
        api: MiLadyService,
        postMapper: PostMapper,
        postDao: PostDao,
        postCategoryDao: PostCategoryDao
    ): PostRepository{
        // The arguments are passed in the same order as this function's parameters, unlike the
        // auth provider above.
        return PostRepositoryImpl(api, postMapper,postDao, postCategoryDao)
    }

    /**
     * The user repository is built with PostMapper as well as UserMapper. It gets the same
     * FavoriteDao binding as the auth repository.
     */
    @Singleton
    @Provides
    fun providesUserRepository(
        api: MiLadyService,
        postMapper: PostMapper,
        userMapper: UserMapper,
        favoriteDao: FavoriteDao
    ): UserRepository {
        return UserRepositoryImpl(api,postMapper, userMapper, favoriteDao)
    }

    /**
     * Media, provider, question set, lecture, lesson, service directory, training and reference
     * data repositories get the whole database rather than single DAOs, so they can reach any DAO
     * declared on AppDatabase.
     */
    @Singleton
    @Provides
    fun providesMediaRepository(
        api: MiLadyService,
        db: AppDatabase,
        mediaMapper: MediaMapper
    ): MediaRepository{
        return MediaRepositoryImpl(api, db, mediaMapper)
    }

    @Singleton
    @Provides
    fun providesProviderRepository(
        api: MiLadyService,
        db: AppDatabase,
        providerMapper: ProviderMapper
    ): ProviderRepository{
        // Returns the ProviderRepository singleton, built from the network service, the whole
        // database and ProviderMapper.
        return ProviderRepositoryImpl(api, db, providerMapper)
    }

    @Singleton
    @Provides
    fun providesQuestionSetRepository(
        api: MiLadyService,
        db: AppDatabase,
        questionSetMapper: QuestionSetMapper
    ): QuestionSetRepository{
        return QuestionSetRepositoryImpl(api, db, questionSetMapper)
    }

    @Singleton
    @Provides
    fun provideLectureRepository(
        api: MiLadyService,
        db: AppDatabase,
        lectureMapper: LectureMapper
    ): LectureRepository{
        return LectureRepositoryImpl(api, db, lectureMapper)
    }

    @Singleton
    @Provides
    fun provideLessonRepository(
        api: MiLadyService,
        db: AppDatabase,
        lessonMapper: LessonMapper
    ): LessonRepository{
        return LessonRepositoryImpl(api, db, lessonMapper)
    }

    /**
     * This is one of only two database-backed repositories that also take PreferenceStorage; the
     * reference data repository is the other. Its function name says ServiceProvider, but the
     * binding it creates is ServiceDirectoryRepository.
     */
    @Singleton
    @Provides
    fun provideServiceProviderRepository(
        api: MiLadyService,
        db: AppDatabase,
        prefStorage: PreferenceStorage,
        serviceDirectoryMapper: ServiceDirectoryMapper
    ): ServiceDirectoryRepository{
        // The argument order is api, db, prefStorage, mapper. This matches the reference data
        // constructor below, so keep the two in step when either one changes.
        return ServiceDirectoryRepositoryImpl(api, db, prefStorage, serviceDirectoryMapper)
    }

    /**
     * Takes ProviderMapper, the same mapper type the provider repository receives.
     */
    @Singleton
    @Provides
    fun provideTrainingRepository(
        api: MiLadyService,
        db: AppDatabase,
        providerMapper: ProviderMapper
    ): TrainingRepository{
        return TrainingRepositoryImpl(api, db, providerMapper)
    }

    /**
     * DAO providers are unscoped: Dagger calls the database getter each time one is injected.
     * Scoping them is not needed for sharing data, since every getter runs against the same
     * singleton database.
     */
    @Provides
    fun providePostDao(appDatabase: AppDatabase): PostDao {
        return appDatabase.postDao()
    }

    @Provides
    fun provideUserDao(appDatabase: AppDatabase): UserDao {
        return appDatabase.userDao()
    }

    @Provides
    fun providePostCategoryDao(appDatabase: AppDatabase): PostCategoryDao {
        return appDatabase.postCategoryDao()
    }

    @Provides
    fun provideFavoriteDao(appDatabase: AppDatabase): FavoriteDao{
        return appDatabase.favoriteDao()
    }

    @Provides
    fun provideServiceDirectoryDao(appDatabase: AppDatabase): ServiceDirectoryDao {
        return appDatabase.serviceDirectoryDao()
    }

    @Provides
    fun providesReferenceDataRepository(
        api: MiLadyService,
        db: AppDatabase,
        prefStorage: PreferenceStorage,
        refDataMapper: ReferenceDataMapper
    ): ReferenceDataRepository {
        return ReferenceDataRepositoryImpl(api, db, prefStorage, refDataMapper)
    }

    /**
     * The lecture lesson, question answer and training DAOs are exposed here for direct injection.
     * The repositories above that hold the whole database can also get them through AppDatabase.
     */
    @Provides
    fun provideLectureLessonDao(appDatabase: AppDatabase): LectureLessonDao {
        return appDatabase.lectureLessonDao()
    }

    @Provides
    fun provideQuestionAnswerDao(appDatabase: AppDatabase): QuestionAnswerDao {
        return appDatabase.questionAnswerDao()
    }

    @Provides
    fun provideTrainingDao(appDatabase: AppDatabase): TrainingDao {
        return appDatabase.trainingDao()
    }

    /**
     * Also unscoped, so each injection creates a new NotificationRepositoryImpl.
     */
    @Provides
    fun providesNotificationRepository(
        api: MiLadyService,
        preferenceStorage: PreferenceStorage,
        notificationMapper: NotificationMapper
    ): NotificationRepository{
        // This is the only repository in this module that gets neither a DAO nor the database. It
        // is built from the network service, preference storage and its mapper alone.
        return NotificationRepositoryImpl(api, preferenceStorage, notificationMapper)
    }
}

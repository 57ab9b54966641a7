/*
 * Builds UserRepositoryImpl objects for Dagger from the API service, a post mapper, a user mapper
 * and a favourites DAO; unlike the sibling repositories here, it takes no database or preference
 * storage. create keeps the providers. get resolves them on each request and passes them to
 * newInstance, which runs the constructor.
 */
package com.jalvovel.milady.data.repository;

import com.jalvovel.milady.data.dao.FavoriteDao;
import com.jalvovel.milady.data.network.api.MiLadyService;
import com.jalvovel.milady.data.network.mapper.PostMapper;
import com.jalvovel.milady.data.network.mapper.UserMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<MiLadyService> apiProvider;

  private final Provider<PostMapper> postMapperProvider;

  private final Provider<UserMapper> userMapperProvider;

  private final Provider<FavoriteDao> favoriteDaoProvider;

  public UserRepositoryImpl_Factory(Provider<MiLadyService> apiProvider,
      Provider<PostMapper> postMapperProvider, Provider<UserMapper> userMapperProvider,
      Provider<FavoriteDao> favoriteDaoProvider) {
    this.apiProvider = apiProvider;
    this.postMapperProvider = postMapperProvider;
    this.userMapperProvider = userMapperProvider;
    this.favoriteDaoProvider = favoriteDaoProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // Resolves all four providers in argument order on every call, so each call returns a new
    // repository.
    return newInstance(apiProvider.get(), postMapperProvider.get(), userMapperProvider.get(), favoriteDaoProvider.get());
  }

  public static UserRepositoryImpl_Factory create(Provider<MiLadyService> apiProvider,
      Provider<PostMapper> postMapperProvider, Provider<UserMapper> userMapperProvider,
      Provider<FavoriteDao> favoriteDaoProvider) {
    return new UserRepositoryImpl_Factory(apiProvider, postMapperProvider, userMapperProvider, favoriteDaoProvider);
  }

  public static UserRepositoryImpl newInstance(MiLadyService api, PostMapper postMapper,
      UserMapper userMapper, FavoriteDao favoriteDao) {
    // Parameter order must stay in step with the constructor: service, post mapper, user mapper,
    // then favourites DAO.
    return new UserRepositoryImpl(api, postMapper, userMapper, favoriteDao);
  }
}

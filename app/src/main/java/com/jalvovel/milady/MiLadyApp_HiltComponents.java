/*
 * Defines the Dagger component tree Hilt uses to inject this app, with each child component linked
 * to its parent only by a builder module listed in the parent's modules. SingletonC is the root
 * and parents ActivityRetainedC and ServiceC. ActivityRetainedC parents ActivityC and ViewModelC,
 * ActivityC parents FragmentC and ViewC, and FragmentC parents ViewWithFragmentC. Bindings flow
 * downward only: a child sees every binding of its ancestors, but a parent never sees a child's.
 * Each scope annotation ties cached instances to one component's lifetime, so components must be
 * created root first, each from a live parent. All app-level modules sit at the root, which puts
 * their bindings within reach of every lower component.
 */
package com.jalvovel.milady;

import com.jalvovel.milady.di.AppModule;
import com.jalvovel.milady.di.DataModule;
import com.jalvovel.milady.di.NetworkModule;
import com.jalvovel.milady.di.NetworkServiceModule;
import com.jalvovel.milady.di.RoomModule;
import com.jalvovel.milady.di.ViewModelModule;
import com.jalvovel.milady.entry.initial.InitialActivity_GeneratedInjector;
import com.jalvovel.milady.entry.main.MainActivity_GeneratedInjector;
import com.jalvovel.milady.entry.main.MainViewModel_HiltModules;
import com.jalvovel.milady.feature.authentication.forgotpassword.ForgotPasswordFragment_GeneratedInjector;
import com.jalvovel.milady.feature.authentication.forgotpassword.ForgotPasswordViewModel_HiltModules;
import com.jalvovel.milady.feature.authentication.login.LoginFragment_GeneratedInjector;
import com.jalvovel.milady.feature.authentication.login.LoginViewModel_HiltModules;
import com.jalvovel.milady.feature.authentication.otp.OTPViewModel_HiltModules;
import com.jalvovel.milady.feature.authentication.otp.OtpFragment_GeneratedInjector;
import com.jalvovel.milady.feature.authentication.register.RegisterFragment_GeneratedInjector;
import com.jalvovel.milady.feature.authentication.register.RegisterViewModel_HiltModules;
import com.jalvovel.milady.feature.authentication.resetpassword.ResetPasswordFragment_GeneratedInjector;
import com.jalvovel.milady.feature.authentication.resetpassword.ResetPasswordViewModel_HiltModules;
import com.jalvovel.milady.feature.authentication.verification.UserVerificationFragment_GeneratedInjector;
import com.jalvovel.milady.feature.authentication.verification.UserVerificationViewModel_HiltModules;
import com.jalvovel.milady.feature.content.DecisionMakingFragment_GeneratedInjector;
import com.jalvovel.milady.feature.content.Post.PostFragment_GeneratedInjector;
import com.jalvovel.milady.feature.content.Post.PostListViewModel_HiltModules;
import com.jalvovel.milady.feature.content.PostCategory.PostCategoryFragment_GeneratedInjector;
import com.jalvovel.milady.feature.content.PostCategory.PostCategoryViewModel_HiltModules;
import com.jalvovel.milady.feature.favorite.FavoriteFragment_GeneratedInjector;
import com.jalvovel.milady.feature.language.LanguageActivity_GeneratedInjector;
import com.jalvovel.milady.feature.library.LibraryFragment_GeneratedInjector;
import com.jalvovel.milady.feature.library.LibraryViewModel_HiltModules;
import com.jalvovel.milady.feature.library.tools.ReinjectionCheckListFragment_GeneratedInjector;
import com.jalvovel.milady.feature.notification.NotificationViewModel_HiltModules;
import com.jalvovel.milady.feature.onboarding.OnBoardingFragment_GeneratedInjector;
import com.jalvovel.milady.feature.onboarding.OnBoardingViewModel_HiltModules;
import com.jalvovel.milady.feature.search.SearchFragment_GeneratedInjector;
import com.jalvovel.milady.feature.serviceDirectory.ServiceDirectoryViewModel_HiltModules;
import com.jalvovel.milady.feature.setting.SettingFragment_GeneratedInjector;
import com.jalvovel.milady.feature.splash.SplashFragment_GeneratedInjector;
import com.jalvovel.milady.feature.training.TrainingHomeFragment_GeneratedInjector;
import com.jalvovel.milady.feature.training.ViewModel.CertificateViewModel_HiltModules;
import com.jalvovel.milady.feature.training.ViewModel.LectureViewModel_HiltModules;
import com.jalvovel.milady.feature.training.ViewModel.LessonViewModel_HiltModules;
import com.jalvovel.milady.feature.training.ViewModel.PostTestViewModel_HiltModules;
import com.jalvovel.milady.feature.training.ViewModel.PreTestViewModel_HiltModules;
import com.jalvovel.milady.feature.training.ViewModel.ProgressViewModel_HiltModules;
import com.jalvovel.milady.feature.training.ViewModel.TrainingViewModel_HiltModules;
import com.jalvovel.milady.feature.user.UserViewModel_HiltModules;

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
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * The components are nested static types of one holder class, so the builder modules can point at
 * them as MiLadyApp_HiltComponents.X.class. The same prefix appears in each type name Dagger
 * derives from them. Renaming a nested type means updating every module and entry point that names
 * it.
 */
public final class MiLadyApp_HiltComponents {
  /**
   * Holder for the component types only; it is never instantiated.
   */
  private MiLadyApp_HiltComponents() {}

  /**
   * Each builder module below installs one subcomponent on whichever component lists it. It also
   * binds that subcomponent's Builder to the matching Hilt builder interface, so the component
   * managers can start a child without knowing its concrete class. Listing a builder module on a
   * different parent changes which bindings the child can see.
   */
  @dagger.Module(
      subcomponents = MiLadyApp_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * This binding is an alias and constructs nothing. Wherever a ServiceComponentBuilder is
     * requested, Dagger hands over the Builder it creates for ServiceC. SingletonC exposes that
     * builder to ServiceComponentManager through ServiceComponentBuilderEntryPoint.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * SingletonC lists this module, and that choice alone makes ActivityRetainedC a direct child of
   * the root. As a result, retained objects see every app-level binding but not activity or
   * fragment ones.
   */
  @dagger.Module(
      subcomponents = MiLadyApp_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint on
     * SingletonC reaches this alias. That entry point is how a retained component gets started
     * from the application's graph.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * ActivityRetainedC lists this module, not ActivityC, so ViewModelC is a sibling of ActivityC
   * rather than its child. A ViewModel can therefore receive singleton and retained bindings but
   * never anything bound in ActivityC or FragmentC, such as an activity-scoped object. It can
   * outlive an activity, so holding one would be wrong.
   */
  @dagger.Module(
      subcomponents = MiLadyApp_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Dagger returns ViewModelC's Builder for any ViewModelComponentBuilder request inside
     * ActivityRetainedC. The Hilt ViewModel factory, reached through the activity and fragment
     * entry points, uses that builder to create each ViewModel's own component.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * ActivityRetainedC lists this module, so each ActivityC is created under one retained
   * component. Several activity instances across configuration changes can share that one retained
   * parent.
   */
  @dagger.Module(
      subcomponents = MiLadyApp_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * ActivityComponentManager finds this alias through the ActivityComponentBuilderEntryPoint
     * that ActivityRetainedC implements. For that reason an activity component can only be started
     * once its retained parent exists.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * ActivityC lists this module, making ViewC a child of the activity component. A view built with
   * an activity context therefore gets activity-level bindings and nothing fragment-level.
   */
  @dagger.Module(
      subcomponents = MiLadyApp_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * ViewComponentManager reaches this alias through the ViewComponentBuilderEntryPoint on
     * ActivityC. A view's component is started from its host activity's component.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * ActivityC lists this module, so every FragmentC hangs under the component of the activity that
   * hosts the fragment. Fragments in the same activity share activity-scoped instances but get
   * separate fragment-scoped ones.
   */
  @dagger.Module(
      subcomponents = MiLadyApp_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * FragmentComponentManager obtains this alias via the FragmentComponentBuilderEntryPoint on
     * ActivityC. A fragment cannot get its component until its activity's component has been
     * built.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * FragmentC lists this module, so ViewWithFragmentC sits one level below the fragment. That
   * placement is why such views can see fragment bindings.
   */
  @dagger.Module(
      subcomponents = MiLadyApp_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * The ViewWithFragmentComponentBuilderEntryPoint that FragmentC implements exposes this alias
     * to ViewComponentManager. The view component is then started from the enclosing fragment's
     * component.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Child of SingletonC with no modules of its own and no service injector. It offers only
   * inherited bindings, and no service is injected through it.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * The Builder adds no methods of its own and inherits everything from ServiceComponentBuilder.
     * That is why the alias in ServiceCBuilderModule can hand it out under the Hilt type.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Lives as long as an activity across configuration changes, as a child of SingletonC. Each
   * KeyModule here only declares which ViewModel classes the Hilt factory may build. The instances
   * come from the matching BindsModule in ViewModelC, so a ViewModel added to one list must also
   * be added to the other.
   */
  @Subcomponent(
      modules = {
          CertificateViewModel_HiltModules.KeyModule.class,
          ForgotPasswordViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          LectureViewModel_HiltModules.KeyModule.class,
          LessonViewModel_HiltModules.KeyModule.class,
          LibraryViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          NotificationViewModel_HiltModules.KeyModule.class,
          OTPViewModel_HiltModules.KeyModule.class,
          OnBoardingViewModel_HiltModules.KeyModule.class,
          PostCategoryViewModel_HiltModules.KeyModule.class,
          PostListViewModel_HiltModules.KeyModule.class,
          PostTestViewModel_HiltModules.KeyModule.class,
          PreTestViewModel_HiltModules.KeyModule.class,
          ProgressViewModel_HiltModules.KeyModule.class,
          RegisterViewModel_HiltModules.KeyModule.class,
          ResetPasswordViewModel_HiltModules.KeyModule.class,
          ServiceDirectoryViewModel_HiltModules.KeyModule.class,
          TrainingViewModel_HiltModules.KeyModule.class,
          UserVerificationViewModel_HiltModules.KeyModule.class,
          UserViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // The Hilt managers start each subcomponent through this builder, one per retained activity.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * A fresh child of ActivityRetainedC for each ViewModel instance. Each BindsModule puts one
   * ViewModel provider into the map that HiltViewModelFactory reads. A ViewModel whose key is
   * declared but whose BindsModule is absent here cannot be created.
   */
  @Subcomponent(
      modules = {
          CertificateViewModel_HiltModules.BindsModule.class,
          ForgotPasswordViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LectureViewModel_HiltModules.BindsModule.class,
          LessonViewModel_HiltModules.BindsModule.class,
          LibraryViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          NotificationViewModel_HiltModules.BindsModule.class,
          OTPViewModel_HiltModules.BindsModule.class,
          OnBoardingViewModel_HiltModules.BindsModule.class,
          PostCategoryViewModel_HiltModules.BindsModule.class,
          PostListViewModel_HiltModules.BindsModule.class,
          PostTestViewModel_HiltModules.BindsModule.class,
          PreTestViewModel_HiltModules.BindsModule.class,
          ProgressViewModel_HiltModules.BindsModule.class,
          RegisterViewModel_HiltModules.BindsModule.class,
          ResetPasswordViewModel_HiltModules.BindsModule.class,
          ServiceDirectoryViewModel_HiltModules.BindsModule.class,
          TrainingViewModel_HiltModules.BindsModule.class,
          UserVerificationViewModel_HiltModules.BindsModule.class,
          UserViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // HiltViewModelFactory calls this builder each time a listed ViewModel is requested.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC. Only InitialActivity, MainActivity and LanguageActivity have
   * inject methods here. Any other activity that expects field injection gets no injection from
   * this component. The two wrapper modules and entry points let the activity's default ViewModel
   * factory be the Hilt one.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements InitialActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      LanguageActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // The Builder declares nothing beyond ActivityComponentBuilder, so the component managers
    // drive it only through the Hilt interface. The activity passed to it is available to
    // ActivityC and to the FragmentC and ViewC components below it.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Child of ActivityC, so fragments see activity, retained and singleton bindings. Only the
   * listed fragments can be injected. A fragment missing from this list gets no injection from
   * this component, even inside an injected activity.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements ForgotPasswordFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      OtpFragment_GeneratedInjector,
      RegisterFragment_GeneratedInjector,
      ResetPasswordFragment_GeneratedInjector,
      UserVerificationFragment_GeneratedInjector,
      DecisionMakingFragment_GeneratedInjector,
      PostFragment_GeneratedInjector,
      PostCategoryFragment_GeneratedInjector,
      FavoriteFragment_GeneratedInjector,
      LibraryFragment_GeneratedInjector,
      ReinjectionCheckListFragment_GeneratedInjector,
      OnBoardingFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      SettingFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector,
      TrainingHomeFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // A new FragmentC is built through this builder for each fragment instance. Objects marked
    // @FragmentScoped are cached only for that one fragment and are not shared with sibling
    // fragments.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC, for views created with an activity context. It holds only inherited
   * bindings.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of FragmentC, for views created with a fragment context. It can see fragment bindings,
   * which ViewC cannot.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          DataModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          NetworkModule.class,
          NetworkServiceModule.class,
          RoomModule.class,
          ViewModelModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MiLadyApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}

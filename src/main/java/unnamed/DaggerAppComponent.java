/*
 * Builds and wires the app's dependency graph in Dagger's generated style. A root component, made
 * through AppComponentBuilder, holds memoized providers for app-wide objects: FirebaseAuth, the
 * Context, SharedPreferences, Storage, OkHttpClient, ServerApi and Firestore. It also holds
 * providers that hand out a fresh builder for each injectable activity, service and receiver.
 * inject(BaseApplication) gives the application dispatching injectors that look up a component's
 * class in a class-keyed map, seed the matching builder with that instance and let the resulting
 * injector set its fields. MainActivity and IntroActivity get nested subcomponents whose maps add
 * their fragments. The application must be bound before build.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.auth.FirebaseAuth;
import com.belrarix.removebg.data.local.AppDatabase;
import com.belrarix.removebg.data.models.MyAccount;
import com.belrarix.removebg.receivers.RebootReceiver;
import com.belrarix.removebg.receivers.RebootReceiverBindings;
import com.belrarix.removebg.receivers.ToastReceiver;
import com.belrarix.removebg.receivers.ToastReceiverBindings;
import com.belrarix.removebg.screens.editor.BackgroundAdapter;
import com.belrarix.removebg.screens.editor.EditorActivity;
import com.belrarix.removebg.screens.editor.EditorActivityMembersInjector;
import com.belrarix.removebg.screens.gms.GMSActivity;
import com.belrarix.removebg.screens.intro.FirstIntroPageBindings;
import com.belrarix.removebg.screens.intro.IntroActivity;
import com.belrarix.removebg.screens.intro.IntroActivityMembersInjector;
import com.belrarix.removebg.screens.intro.IntroModule;
import com.belrarix.removebg.screens.intro.IntroModuleFragmentManagerFactory;
import com.belrarix.removebg.screens.intro.SecondIntroPageBindings;
import com.belrarix.removebg.screens.login.LoginActivity;
import com.belrarix.removebg.screens.main.AccountSetter;
import com.belrarix.removebg.screens.main.BalanceFragmentHolder;
import com.belrarix.removebg.screens.main.HistoryFragmentHolder;
import com.belrarix.removebg.screens.main.HomeFragmentHolder;
import com.belrarix.removebg.screens.main.MainActivity;
import com.belrarix.removebg.screens.main.PreviewFragmentHolder;
import com.belrarix.removebg.screens.main.ProcessingFragmentHolder;
import com.belrarix.removebg.screens.main.ResultFragmentHolder;
import com.belrarix.removebg.screens.preview.PreviewActivity;
import com.belrarix.removebg.screens.preview.PreviewActivityMembersInjector;
import com.belrarix.removebg.services.BaseServiceInjector;
import com.belrarix.removebg.services.MainService;
import com.belrarix.removebg.services.MainServiceMembersInjector;
import com.belrarix.removebg.services.MainServiceSubcomponent;
import com.belrarix.removebg.services.PaymentService;
import com.belrarix.removebg.services.PaymentServiceMembersInjector;
import com.belrarix.removebg.services.PaymentServiceSubcomponent;
import com.belrarix.removebg.services.PictureService;
import com.belrarix.removebg.services.PictureServiceMembersInjector;
import com.belrarix.removebg.services.PictureServiceSubcomponent;

import java.util.Map;

import com.google.common.collect.ImmutableMap;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerAppComponent implements ApplicationComponent {
  /**
   * Kept past the constructor only for getAppDatabase, which hands it to provideAppDatabase on
   * each call; the other modules are used once in initialize and then dropped.
   */
  private final AppModule appModule;

  /**
   * This and the builder providers after it return a new builder on every get(), because a builder
   * stores the instance passed to seedInstance and must not be shared between two injections
   * running at once.
   */
  private Provider<IntroActivityComponent.Builder.BuilderImpl> introActivityProvider;

  private Provider<LoginActivityComponent.Builder.BuilderImpl> loginActivityProvider;

  private Provider<MainActivityComponent.Builder.BuilderImpl> mainActivityProvider;

  private Provider<PreviewActivityComponent.Builder.BuilderImpl> previewActivityProvider;

  private Provider<EditorActivityComponent.Builder.BuilderImpl> editorActivityProvider;

  private Provider<RebootReceiverBindings.RebootReceiverSubcomponent.RebootReceiverSubcomponentBuilder> rebootReceiverProvider;

  private Provider<ToastReceiverBindings.ToastReceiverSubcomponent.ToastReceiverSubcomponentBuilder> toastReceiverProvider;

  private Provider<MainServiceSubcomponent.Builder.BuilderBase> mainServiceProvider;

  private Provider<PaymentServiceSubcomponent.Builder.BuilderBase> paymentServiceProvider;

  private Provider<PictureServiceSubcomponent.Builder.BuilderBase> pictureServiceProvider;

  /**
   * Typed as the plain AndroidInjector.Builder for GMSActivity rather than a dedicated
   * subcomponent builder, and it is entered only in the root map, not in the MainActivity or
   * IntroActivity maps.
   */
  private Provider<AndroidInjector.Builder<GMSActivity>> gmsActivityProvider;

  /**
   * This and the providers below are assigned in initialize. All but appInstanceProvider are
   * wrapped in DoubleCheck, so each yields one object, created lazily on first get() and reused
   * for the life of this component.
   */
  private Provider<FirebaseAuth> firebaseAuthProvider;

  private Provider<BaseApplication> appInstanceProvider;

  private Provider<Context> contextProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Filled by ApiServiceProvider; the setters below pass this one Storage object under different
   * names, as storage, helper or apiService, depending on the class being injected.
   */
  private Provider<Storage> storageProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<ServerApi> serverApiProvider;

  private Provider<FirebaseFirestore> firestoreProvider;

  /**
   * Private; reached only from AppComponentBuilder.build, which has already replaced missing
   * modules with defaults and checked that an application was bound, so every argument here is
   * non-null.
   */
  private DaggerAppComponent(AppModule appModuleParam, ApplicationModule applicationModuleParam,
      NetworkModule networkModuleParam, BaseApplication appInstanceParam) {
    this.appModule = appModuleParam;
    initialize(appModuleParam, applicationModuleParam, networkModuleParam, appInstanceParam);

  }

  /**
   * Callers set the application on the returned builder and then call build; calling build without
   * an application throws.
   */
  public static ApplicationComponent.Builder builder() {
    return new AppComponentBuilder();
  }

  // Injector factories keyed by the class they inject.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
    // The map is rebuilt on every call, and its ten entries match the size hint of 10. The raw
    // Provider casts are unchecked, so nothing at compile time stops a key from being paired with
    // a builder for a different class. The same ten entries are repeated in the MainActivity and
    // IntroActivity maps, and all three must be kept in step.
    // GMSActivity is an eleventh entry, here only: activities are injected from this map, while
    // the MainActivity and IntroActivity maps serve their fragments.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(11).put(IntroActivity.class, (Provider) introActivityProvider).put(LoginActivity.class, (Provider) loginActivityProvider).put(MainActivity.class, (Provider) mainActivityProvider).put(PreviewActivity.class, (Provider) previewActivityProvider).put(EditorActivity.class, (Provider) editorActivityProvider).put(RebootReceiver.class, (Provider) rebootReceiverProvider).put(ToastReceiver.class, (Provider) toastReceiverProvider).put(MainService.class, (Provider) mainServiceProvider).put(PaymentService.class, (Provider) paymentServiceProvider).put(PictureService.class, (Provider) pictureServiceProvider).put(GMSActivity.class, (Provider) gmsActivityProvider).build();
  }

  /**
   * Each of these six getters builds a new DispatchingAndroidInjector over a freshly built map and
   * an empty string-keyed map, so activities, receivers, services, content providers and both
   * fragment kinds all resolve through the same eleven entries. For a PaymentService, the injector
   * finds PaymentService.class, calls paymentServiceProvider.get() for a new
   * PaymentServiceSubcomponentBuilder, seeds and builds it into a PaymentServiceInjector, then
   * calls inject. A class with no entry makes the dispatching injector throw.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
  }

  private DispatchingAndroidInjector<BroadcastReceiver> getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
  }

  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
  }

  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
  }

  private DispatchingAndroidInjector<ContentProvider> getDispatchingAndroidInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
  }

  private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfSupportFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
  }

  /**
   * This is not wrapped in DoubleCheck. Every caller goes through provideAppDatabase again,
   * each time with the context from contextProvider.
   */
  private AppDatabase getAppDatabase() {
    return AppDatabaseProvider.provideAppDatabase(appModule, contextProvider.get());
  }

  /**
   * Called once from the constructor. It assigns the builder providers first, since they read no
   * other field at creation, then the application instance, the Context built from it, and the
   * objects built from the Context, so each provider passed as an argument already exists when it
   * is passed.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam,
      final ApplicationModule applicationModuleParam, final NetworkModule networkModuleParam,
      final BaseApplication appInstanceParam) {
    // Each anonymous provider captures this component, since the builders are inner classes; the
    // injector a builder produces reads this component's shared providers when it runs.
    this.introActivityProvider = new Provider<IntroActivityComponent.Builder.BuilderImpl>() {
      @Override
      public IntroActivityComponent.Builder.BuilderImpl get() {
        return new IntroActivitySubcomponentBuilder();
      }
    };
    this.loginActivityProvider = new Provider<LoginActivityComponent.Builder.BuilderImpl>() {
      @Override
      public LoginActivityComponent.Builder.BuilderImpl get() {
        return new LoginActivityBuilder();
      }
    };
    this.mainActivityProvider = new Provider<MainActivityComponent.Builder.BuilderImpl>() {
      @Override
      public MainActivityComponent.Builder.BuilderImpl get() {
        return new MainActivitySubcomponentBuilder();
      }
    };
    this.previewActivityProvider = new Provider<PreviewActivityComponent.Builder.BuilderImpl>() {
      @Override
      public PreviewActivityComponent.Builder.BuilderImpl get() {
        return new PreviewActivityBuilder();
      }
    };
    this.editorActivityProvider = new Provider<EditorActivityComponent.Builder.BuilderImpl>() {
      @Override
      public EditorActivityComponent.Builder.BuilderImpl get() {
        return new EditorActivityBuilder();
      }
    };
    this.rebootReceiverProvider = new Provider<RebootReceiverBindings.RebootReceiverSubcomponent.RebootReceiverSubcomponentBuilder>() {
      @Override
      public RebootReceiverBindings.RebootReceiverSubcomponent.RebootReceiverSubcomponentBuilder get() {
        return new RebootReceiverSubcomponentBuilder();
      }
    };
    this.toastReceiverProvider = new Provider<ToastReceiverBindings.ToastReceiverSubcomponent.ToastReceiverSubcomponentBuilder>() {
      @Override
      public ToastReceiverBindings.ToastReceiverSubcomponent.ToastReceiverSubcomponentBuilder get() {
        return new ToastReceiverSubcomponentBuilder();
      }
    };
    this.mainServiceProvider = new Provider<MainServiceSubcomponent.Builder.BuilderBase>() {
      @Override
      public MainServiceSubcomponent.Builder.BuilderBase get() {
        return new MainServiceSubcomponentBuilder();
      }
    };
    this.paymentServiceProvider = new Provider<PaymentServiceSubcomponent.Builder.BuilderBase>() {
      @Override
      public PaymentServiceSubcomponent.Builder.BuilderBase get() {
        return new PaymentServiceSubcomponentBuilder();
      }
    };
    this.pictureServiceProvider = new Provider<PictureServiceSubcomponent.Builder.BuilderBase>() {
      @Override
      public PictureServiceSubcomponent.Builder.BuilderBase get() {
        return new PictureServiceSubcomponentBuilder();
      }
    };
    this.gmsActivityProvider = new Provider<AndroidInjector.Builder<GMSActivity>>() {
      @Override
      public AndroidInjector.Builder<GMSActivity> get() {
        return new GMSActivityBuilder();
      }
    };
    // The FirebaseAuth factory takes no module or provider, so its position in this sequence does
    // not matter; DoubleCheck delays creation until the first get().
    this.firebaseAuthProvider = DoubleCheck.provider(FirebaseModule_ProvideAuthFactory.create());
    // Wrapped as-is rather than memoized, since the application is already a single object
    // supplied by the builder.
    this.appInstanceProvider = InstanceFactory.create(appInstanceParam);
    // Built from ApplicationModule and the application instance, so appInstanceProvider must be
    // assigned on the line before.
    this.contextProvider = DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(applicationModuleParam, appInstanceProvider));
    // The shared-preferences, Storage and OkHttpClient providers all take contextProvider, so
    // they must stay after it.
    this.sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesProvider.create(appModuleParam, contextProvider));
    this.storageProvider = DoubleCheck.provider(ApiServiceProvider.create(appModuleParam, contextProvider));
    this.okHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, contextProvider));
    // ServerApi is built from the OkHttpClient provider, so this line must follow
    // okHttpClientProvider.
    this.serverApiProvider = DoubleCheck.provider(NetworkModule_ProvideServerApiFactory.create(networkModuleParam, okHttpClientProvider));
    // Like FirebaseAuth, Firestore comes from a factory with no inputs, so it could sit anywhere
    // in this method.
    this.firestoreProvider = DoubleCheck.provider(FirebaseModule_ProvideFirestoreFactory.create());
  }

  /**
   * The application passes itself in; each call builds new dispatching injectors and maps, and
   * nothing else in this component changes.
   */
  @Override
  public void inject(BaseApplication application) {
    injectApplication(application);
  }

  private BaseApplication injectApplication(BaseApplication instance) {
    // Sets the five framework injectors first; each receives the same eleven-entry lookup through
    // its own getter.
    DaggerApplication_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, getDispatchingAndroidInjectorOfContentProvider());
    // Records in the DaggerApplication base class that its injector fields have been set, which it
    // consults before injecting again.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // This setter comes from the support package's members injector, because the support-fragment
    // field belongs to the support DaggerApplication subclass, not the framework one.
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfSupportFragment());
    return instance;
  }

  /**
   * Built per PictureService by its builder. The constructor keeps nothing, so the fields are set
   * only on the object passed to inject.
   */
  private final class PictureServiceInjector implements PictureServiceSubcomponent.Builder {
    private PictureServiceInjector(PictureService pictureServiceParam) {
    }

    @Override
    public void inject(PictureService service) {
      injectPictureService(service);
    }

    /**
     * Sets the three fields every service here shares through BaseServiceInjector, then the
     * service's own Storage. The values come from DoubleCheck providers, so every service receives
     * the same FirebaseAuth, SharedPreferences, ServerApi and Storage objects.
     */
    private PictureService injectPictureService(PictureService instance) {
      BaseServiceInjector.setAuth(instance, firebaseAuthProvider.get());
      BaseServiceInjector.setPreferences(instance, sharedPreferencesProvider.get());
      BaseServiceInjector.setServerApi(instance, serverApiProvider.get());
      PictureServiceMembersInjector.setStorage(instance, storageProvider.get());
      return instance;
    }
  }

  /**
   * Expects seedInstance with the service, then build. seedInstance rejects null, and build throws
   * if nothing was seeded; otherwise it returns a new PictureServiceInjector.
   */
  private final class PictureServiceSubcomponentBuilder extends PictureServiceSubcomponent.Builder.BuilderBase {
    private PictureService pictureService;

    @Override
    public AndroidInjector build() {
      return createSubcomponent();
    }

    @Override
    public void seedInstance(PictureService pictureServiceParam) {
      this.pictureService = Preconditions.checkNotNull(pictureServiceParam);
    }

    public PictureServiceSubcomponent.Builder createSubcomponent() {
      Preconditions.checkBuilderRequirement(pictureService, PictureService.class);
      return new PictureServiceInjector(pictureService);
    }
  }

  /**
   * Built per PaymentService; it is the only service injector in this component that reaches the
   * database and Firestore.
   */
  private final class PaymentServiceInjector implements PaymentServiceSubcomponent.Builder {
    private PaymentServiceInjector(PaymentService paymentServiceParam) {
    }

    @Override
    public void inject(PaymentService service) {
      injectPaymentService(service);
    }

    /**
     * Gets the shared FirebaseAuth, SharedPreferences and ServerApi like the other services, but
     * no Storage.
     */
    private PaymentService injectPaymentService(PaymentService instance) {
      BaseServiceInjector.setAuth(instance, firebaseAuthProvider.get());
      BaseServiceInjector.setPreferences(instance, sharedPreferencesProvider.get());
      BaseServiceInjector.setServerApi(instance, serverApiProvider.get());
      // Goes through getAppDatabase, so each PaymentService injection calls provideAppDatabase
      // again with the Context.
      PaymentServiceMembersInjector.setAppDatabase(instance, getAppDatabase());
      PaymentServiceMembersInjector.setFirestore(instance, firestoreProvider.get());
      return instance;
    }
  }

  /**
   * Same seed-then-build contract as the PictureService builder, producing a
   * PaymentServiceInjector.
   */
  private final class PaymentServiceSubcomponentBuilder extends PaymentServiceSubcomponent.Builder.BuilderBase {
    private PaymentService paymentService;

    @Override
    public AndroidInjector build() {
      return createSubcomponent();
    }

    @Override
    public void seedInstance(PaymentService paymentServiceParam) {
      this.paymentService = Preconditions.checkNotNull(paymentServiceParam);
    }

    public PaymentServiceSubcomponent.Builder createSubcomponent() {
      Preconditions.checkBuilderRequirement(paymentService, PaymentService.class);
      return new PaymentServiceInjector(paymentService);
    }
  }

  /**
   * Built per MainService. It sets the same four values as PictureServiceInjector, in the same
   * order.
   */
  private final class MainServiceInjector implements MainServiceSubcomponent.Builder {
    private MainServiceInjector(MainService mainServiceParam) {
    }

    @Override
    public void inject(MainService service) {
      injectMainService(service);
    }

    private MainService injectMainService(MainService instance) {
      BaseServiceInjector.setAuth(instance, firebaseAuthProvider.get());
      BaseServiceInjector.setPreferences(instance, sharedPreferencesProvider.get());
      BaseServiceInjector.setServerApi(instance, serverApiProvider.get());
      MainServiceMembersInjector.setStorage(instance, storageProvider.get());
      return instance;
    }
  }

  /**
   * Seed-then-build builder for MainService; build throws if seedInstance was never called.
   */
  private final class MainServiceSubcomponentBuilder extends MainServiceSubcomponent.Builder.BuilderBase {
    private MainService mainService;

    @Override
    public AndroidInjector build() {
      return createSubcomponent();
    }

    @Override
    public void seedInstance(MainService mainServiceParam) {
      this.mainService = Preconditions.checkNotNull(mainServiceParam);
    }

    public MainServiceSubcomponent.Builder createSubcomponent() {
      Preconditions.checkBuilderRequirement(mainService, MainService.class);
      return new MainServiceInjector(mainService);
    }
  }

  /**
   * inject sets no fields on the ToastReceiver. The map entry still gives the receiver a factory,
   * so the dispatching injector finds one for it.
   */
  private final class ToastReceiverInjector implements ToastReceiverBindings.ToastReceiverSubcomponent {
    private ToastReceiverInjector(ToastReceiver toastReceiverParam) {
    }

    @Override
    public void inject(ToastReceiver receiver) {
    }
  }

  private final class ToastReceiverSubcomponentBuilder extends ToastReceiverBindings.ToastReceiverSubcomponent.ToastReceiverSubcomponentBuilder {
    private ToastReceiver toastReceiver;

    @Override
    public AndroidInjector build() {
      return createSubcomponent();
    }

    @Override
    public void seedInstance(ToastReceiver toastReceiverParam) {
      this.toastReceiver = Preconditions.checkNotNull(toastReceiverParam);
    }

    public ToastReceiverBindings.ToastReceiverSubcomponent createSubcomponent() {
      Preconditions.checkBuilderRequirement(toastReceiver, ToastReceiver.class);
      return new ToastReceiverInjector(toastReceiver);
    }
  }

  /**
   * Like the toast receiver, inject sets nothing. The entry exists so RebootReceiver has a factory
   * in the root map.
   */
  private final class RebootReceiverInjector implements RebootReceiverBindings.RebootReceiverSubcomponent {
    private RebootReceiverInjector(RebootReceiver rebootReceiverParam) {
    }

    @Override
    public void inject(RebootReceiver receiver) {
    }
  }

  /**
   * Seed-then-build builder for RebootReceiver; seedInstance rejects null.
   */
  private final class RebootReceiverSubcomponentBuilder extends RebootReceiverBindings.RebootReceiverSubcomponent.RebootReceiverSubcomponentBuilder {
    private RebootReceiver rebootReceiver;

    @Override
    public AndroidInjector build() {
      return createSubcomponent();
    }

    @Override
    public void seedInstance(RebootReceiver rebootReceiverParam) {
      this.rebootReceiver = Preconditions.checkNotNull(rebootReceiverParam);
    }

    public RebootReceiverBindings.RebootReceiverSubcomponent createSubcomponent() {
      Preconditions.checkBuilderRequirement(rebootReceiver, RebootReceiver.class);
      return new RebootReceiverInjector(rebootReceiver);
    }
  }

  /**
   * Built per EditorActivity; it sets fields only on the object passed to inject.
   */
  private final class EditorActivityInjector implements EditorActivityComponent.Builder {
    private EditorActivityInjector(EditorActivity editorActivityParam) {
    }

    /**
     * Builds a new BackgroundAdapter over the shared SharedPreferences on each call, so every
     * EditorActivity injection gets its own adapter.
     */
    private BackgroundAdapter getBackgroundAdapter() {
      return new BackgroundAdapter(sharedPreferencesProvider.get());
    }

    @Override
    public void inject(EditorActivity activity) {
      injectEditorActivity(activity);
    }

    /**
     * Sets the DaggerAppCompatActivity injector fields first, then the BaseActivity auth and
     * preferences, then the editor's adapter and Storage, which is passed as the helper. Both
     * fragment injectors come from the root getters, so fragments in this activity resolve only
     * through the eleven root entries.
     */
    private EditorActivity injectEditorActivity(EditorActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfSupportFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivityMembersInjector.setAuth(instance, firebaseAuthProvider.get());
      BaseActivityMembersInjector.setPreferences(instance, sharedPreferencesProvider.get());
      EditorActivityMembersInjector.injectAdapter(instance, getBackgroundAdapter());
      EditorActivityMembersInjector.injectHelper(instance, storageProvider.get());
      return instance;
    }
  }

  /**
   * Seed-then-build builder for EditorActivity; build throws if no activity was seeded.
   */
  private final class EditorActivityBuilder extends EditorActivityComponent.Builder.BuilderImpl {
    private EditorActivity editorActivity;

    @Override
    public AndroidInjector build() {
      return createSubcomponent();
    }

    @Override
    public void seedInstance(EditorActivity editorActivityParam) {
      this.editorActivity = Preconditions.checkNotNull(editorActivityParam);
    }

    public EditorActivityComponent.Builder createSubcomponent() {
      Preconditions.checkBuilderRequirement(editorActivity, EditorActivity.class);
      return new EditorActivityInjector(editorActivity);
    }
  }

  /**
   * Built per PreviewActivity; it keeps no reference to the seeded activity.
   */
  private final class PreviewActivityInjector implements PreviewActivityComponent.Builder {
    private PreviewActivityInjector(PreviewActivity previewActivityParam) {
    }

    /**
     * Makes a new MyAccount over the shared SharedPreferences on every call; the object is not
     * cached anywhere in this component.
     */
    private MyAccount getAccount() {
      return new MyAccount(sharedPreferencesProvider.get());
    }

    @Override
    public void inject(PreviewActivity activity) {
      injectPreviewActivity(activity);
    }

    /**
     * Same activity-level fields as the editor, then a fresh MyAccount and the shared Storage. The
     * fragment injectors again come from the root map.
     */
    private PreviewActivity injectPreviewActivity(PreviewActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfSupportFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivityMembersInjector.setAuth(instance, firebaseAuthProvider.get());
      BaseActivityMembersInjector.setPreferences(instance, sharedPreferencesProvider.get());
      PreviewActivityMembersInjector.setAccount(instance, getAccount());
      PreviewActivityMembersInjector.setStorage(instance, storageProvider.get());
      return instance;
    }
  }

  /**
   * Seed-then-build builder for PreviewActivity, producing a PreviewActivityInjector.
   */
  private final class PreviewActivityBuilder extends PreviewActivityComponent.Builder.BuilderImpl {
    private PreviewActivity previewActivity;

    @Override
    public AndroidInjector build() {
      return createSubcomponent();
    }

    @Override
    public void seedInstance(PreviewActivity previewActivityParam) {
      this.previewActivity = Preconditions.checkNotNull(previewActivityParam);
    }

    public PreviewActivityComponent.Builder createSubcomponent() {
      Preconditions.checkBuilderRequirement(previewActivity, PreviewActivity.class);
      return new PreviewActivityInjector(previewActivity);
    }
  }

  /**
   * Graph for one MainActivity. It adds six fragment builders on top of the application bindings.
   * Its injector getters shadow the outer ones, so everything injected inside it uses
   * the 16-entry map.
   */
  private final class MainActivitySubcomponent implements MainActivityComponent.Builder {
    /**
     * The map below pairs this provider with AccountView, and the next five, in order, with
     * FoldersFragment, FolderFragment, HistoryFragment, BalanceFragment and MainFragment.
     */
    private Provider<HomeFragmentHolder.HomeFragmentFactory.HomeFragmentFactoryBase> accountViewBuilderProvider;

    private Provider<HistoryFragmentHolder.HistoryFragmentFactory.HistoryFragmentFactoryBase> dialogFragmentBuilderProvider;

    private Provider<ProcessingFragmentHolder.ProcessingFragmentFactory.ProcessingFragmentFactoryBase> settingsFragmentBuilderProvider;

    private Provider<PreviewFragmentHolder.PreviewFragmentFactory.PreviewFragmentFactoryBase> viewModelBuilderProvider;

    private Provider<BalanceFragmentHolder.BalanceFragmentFactory.BalanceFragmentFactoryBase> mainFragmentBuilderSecondProvider;

    private Provider<ResultFragmentHolder.ResultFragmentFactory.ResultFragmentFactoryBase> mainFragmentBuilderProvider;

    /**
     * One subcomponent is made per MainActivity build, so these six builder providers live as long
     * as that one activity's graph.
     */
    private MainActivitySubcomponent(MainActivity mainActivity) {
      initialize(mainActivity);

    }

    // The application-wide injector factories plus those of this activity's fragments.
    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Ten root entries plus six fragment entries give sixteen, matching the size hint;
      // GMSActivity has no entry here. For a BalanceFragment, the lookup returns
      // mainFragmentBuilderSecondProvider, whose get() yields a new MainFragmentBuilderSecond.
      // Seeding and building it gives a MainFragmentInjectorSecond, which then fills the
      // fragment's fields.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(16).put(IntroActivity.class, (Provider) introActivityProvider).put(LoginActivity.class, (Provider) loginActivityProvider).put(MainActivity.class, (Provider) mainActivityProvider).put(PreviewActivity.class, (Provider) previewActivityProvider).put(EditorActivity.class, (Provider) editorActivityProvider).put(RebootReceiver.class, (Provider) rebootReceiverProvider).put(ToastReceiver.class, (Provider) toastReceiverProvider).put(MainService.class, (Provider) mainServiceProvider).put(PaymentService.class, (Provider) paymentServiceProvider).put(PictureService.class, (Provider) pictureServiceProvider).put(AccountView.class, (Provider) accountViewBuilderProvider).put(FoldersFragment.class, (Provider) dialogFragmentBuilderProvider).put(FolderFragment.class, (Provider) settingsFragmentBuilderProvider).put(HistoryFragment.class, (Provider) viewModelBuilderProvider).put(BalanceFragment.class, (Provider) mainFragmentBuilderSecondProvider).put(MainFragment.class, (Provider) mainFragmentBuilderProvider).build();
    }

    /**
     * These two getters shadow the root ones of the same name, so code in this class and its inner
     * classes reaches these.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfSupportFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    /**
     * A new MyAccount per call, so MainActivity and each BalanceFragment hold separate objects
     * over the same SharedPreferences.
     */
    private MyAccount getAccount() {
      return new MyAccount(sharedPreferencesProvider.get());
    }

    /**
     * Runs from the constructor. The builders these providers create are inner classes of this
     * subcomponent, which is why the fragment injectors they yield use the sixteen-entry map.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainActivity mainActivity) {
      this.accountViewBuilderProvider = new Provider<HomeFragmentHolder.HomeFragmentFactory.HomeFragmentFactoryBase>() {
        @Override
        public HomeFragmentHolder.HomeFragmentFactory.HomeFragmentFactoryBase get() {
          return new AccountViewBuilder();
        }
      };
      this.dialogFragmentBuilderProvider = new Provider<HistoryFragmentHolder.HistoryFragmentFactory.HistoryFragmentFactoryBase>() {
        @Override
        public HistoryFragmentHolder.HistoryFragmentFactory.HistoryFragmentFactoryBase get() {
          return new DialogFragmentBuilder();
        }
      };
      this.settingsFragmentBuilderProvider = new Provider<ProcessingFragmentHolder.ProcessingFragmentFactory.ProcessingFragmentFactoryBase>() {
        @Override
        public ProcessingFragmentHolder.ProcessingFragmentFactory.ProcessingFragmentFactoryBase get() {
          return new SettingsFragmentBuilder();
        }
      };
      this.viewModelBuilderProvider = new Provider<PreviewFragmentHolder.PreviewFragmentFactory.PreviewFragmentFactoryBase>() {
        @Override
        public PreviewFragmentHolder.PreviewFragmentFactory.PreviewFragmentFactoryBase get() {
          return new ViewModelBuilder();
        }
      };
      this.mainFragmentBuilderSecondProvider = new Provider<BalanceFragmentHolder.BalanceFragmentFactory.BalanceFragmentFactoryBase>() {
        @Override
        public BalanceFragmentHolder.BalanceFragmentFactory.BalanceFragmentFactoryBase get() {
          return new MainFragmentBuilderSecond();
        }
      };
      this.mainFragmentBuilderProvider = new Provider<ResultFragmentHolder.ResultFragmentFactory.ResultFragmentFactoryBase>() {
        @Override
        public ResultFragmentHolder.ResultFragmentFactory.ResultFragmentFactoryBase get() {
          return new MainFragmentBuilder();
        }
      };
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Same framework and BaseActivity fields as the other activities, but the fragment injectors
     * come from this subcomponent's map. The account goes through AccountSetter.applyAccount
     * rather than a members injector.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfSupportFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivityMembersInjector.setAuth(instance, firebaseAuthProvider.get());
      BaseActivityMembersInjector.setPreferences(instance, sharedPreferencesProvider.get());
      AccountSetter.applyAccount(instance, getAccount());
      return instance;
    }

    /**
     * Built per MainFragment; it sets a child-fragment injector, then the ServerApi and Storage
     * from the root component.
     */
    private final class MainFragmentInjector implements ResultFragmentHolder.ResultFragmentFactory {
      private MainFragmentInjector(MainFragment mainFragmentParam) {
      }

      @Override
      public void inject(MainFragment fragment) {
        injectFragment(fragment);
      }

      private MainFragment injectFragment(MainFragment instance) {
        // The support-fragment injector getter resolves to MainActivitySubcomponent, the nearest
        // enclosing class that declares it. A child fragment of MainFragment can therefore be any
        // fragment this activity maps.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfSupportFragment());
        MainFragmentMembersInjector.setServerApi(instance, serverApiProvider.get());
        MainFragmentMembersInjector.setApiService(instance, storageProvider.get());
        return instance;
      }
    }

    /**
     * Seed-then-build builder for MainFragment; build throws if no fragment was seeded.
     */
    private final class MainFragmentBuilder extends ResultFragmentHolder.ResultFragmentFactory.ResultFragmentFactoryBase {
      private MainFragment mainFragment;

      @Override
      public AndroidInjector build() {
        return createSubcomponent();
      }

      @Override
      public void seedInstance(MainFragment mainFragmentParam) {
        this.mainFragment = Preconditions.checkNotNull(mainFragmentParam);
      }

      public ResultFragmentHolder.ResultFragmentFactory createSubcomponent() {
        Preconditions.checkBuilderRequirement(mainFragment, MainFragment.class);
        return new MainFragmentInjector(mainFragment);
      }
    }

    /**
     * Built per BalanceFragment; it is the only fragment injector here that hands out a MyAccount.
     */
    private final class MainFragmentInjectorSecond implements BalanceFragmentHolder.BalanceFragmentFactory {
      private MainFragmentInjectorSecond(BalanceFragment mainFragmentParam) {
      }

      @Override
      public void inject(BalanceFragment fragment) {
        injectFragment(fragment);
      }

      private BalanceFragment injectFragment(BalanceFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfSupportFragment());
        // The account comes from getAccount, so each BalanceFragment gets a fresh MyAccount rather
        // than the one given to MainActivity.
        FragmentMembersInjector.setAccount(instance, getAccount());
        FragmentMembersInjector.setServerApi(instance, serverApiProvider.get());
        FragmentMembersInjector.setApiService(instance, storageProvider.get());
        return instance;
      }
    }

    /**
     * Seed-then-build builder for BalanceFragment, returning a MainFragmentInjectorSecond.
     */
    private final class MainFragmentBuilderSecond extends BalanceFragmentHolder.BalanceFragmentFactory.BalanceFragmentFactoryBase {
      private BalanceFragment mainFragment;

      @Override
      public AndroidInjector build() {
        return createSubcomponent();
      }

      @Override
      public void seedInstance(BalanceFragment mainFragmentParam) {
        this.mainFragment = Preconditions.checkNotNull(mainFragmentParam);
      }

      public BalanceFragmentHolder.BalanceFragmentFactory createSubcomponent() {
        Preconditions.checkBuilderRequirement(mainFragment, BalanceFragment.class);
        return new MainFragmentInjectorSecond(mainFragment);
      }
    }

    /**
     * Built per HistoryFragment; it sets the child injector, the shared Storage and a presenter.
     */
    private final class ViewModelInjector implements PreviewFragmentHolder.PreviewFragmentFactory {
      private ViewModelInjector(HistoryFragment historyFragmentParam) {
      }

      @Override
      public void inject(HistoryFragment fragment) {
        injectFragment(fragment);
      }

      private HistoryFragment injectFragment(HistoryFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfSupportFragment());
        HistoryFragmentMembersInjector.setApiService(instance, storageProvider.get());
        // A new HistoryAdapter per injection, made with its no-argument constructor and passed as
        // the presenter.
        HistoryFragmentMembersInjector.setPresenter(instance, new HistoryAdapter());
        return instance;
      }
    }

    /**
     * Seed-then-build builder for HistoryFragment, returning a ViewModelInjector.
     */
    private final class ViewModelBuilder extends PreviewFragmentHolder.PreviewFragmentFactory.PreviewFragmentFactoryBase {
      private HistoryFragment historyFragment;

      @Override
      public AndroidInjector build() {
        return createSubcomponent();
      }

      @Override
      public void seedInstance(HistoryFragment historyFragmentParam) {
        this.historyFragment = Preconditions.checkNotNull(historyFragmentParam);
      }

      public PreviewFragmentHolder.PreviewFragmentFactory createSubcomponent() {
        Preconditions.checkBuilderRequirement(historyFragment, HistoryFragment.class);
        return new ViewModelInjector(historyFragment);
      }
    }

    /**
     * Built per FolderFragment; it sets the child injector, a presenter and the shared Storage.
     */
    private final class SettingsFragmentInjector implements ProcessingFragmentHolder.ProcessingFragmentFactory {
      private SettingsFragmentInjector(FolderFragment folderFragmentParam) {
      }

      @Override
      public void inject(FolderFragment fragment) {
        injectFragment(fragment);
      }

      private FolderFragment injectFragment(FolderFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfSupportFragment());
        // FolderFragment receives its own new HistoryAdapter, the same type HistoryFragment gets
        // but never the same instance.
        FolderFragmentMembersInjector.setPresenter(instance, new HistoryAdapter());
        FolderFragmentMembersInjector.setApiService(instance, storageProvider.get());
        return instance;
      }
    }

    /**
     * Seed-then-build builder for FolderFragment, returning a SettingsFragmentInjector.
     */
    private final class SettingsFragmentBuilder extends ProcessingFragmentHolder.ProcessingFragmentFactory.ProcessingFragmentFactoryBase {
      private FolderFragment folderFragment;

      @Override
      public AndroidInjector build() {
        return createSubcomponent();
      }

      @Override
      public void seedInstance(FolderFragment folderFragmentParam) {
        this.folderFragment = Preconditions.checkNotNull(folderFragmentParam);
      }

      public ProcessingFragmentHolder.ProcessingFragmentFactory createSubcomponent() {
        Preconditions.checkBuilderRequirement(folderFragment, FolderFragment.class);
        return new SettingsFragmentInjector(folderFragment);
      }
    }

    /**
     * Built per FoldersFragment; it sets the child injector, an adapter and the shared Storage.
     */
    private final class DialogFragmentInjector implements HistoryFragmentHolder.HistoryFragmentFactory {
      private DialogFragmentInjector(FoldersFragment foldersFragmentParam) {
      }

      @Override
      public void inject(FoldersFragment fragment) {
        injectFragment(fragment);
      }

      private FoldersFragment injectFragment(FoldersFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfSupportFragment());
        // A new FolderAdapter per injection, made with its no-argument constructor.
        AdapterMembersInjector.setAdapter(instance, new FolderAdapter());
        AdapterMembersInjector.setApiService(instance, storageProvider.get());
        return instance;
      }
    }

    /**
     * Seed-then-build builder for FoldersFragment, returning a DialogFragmentInjector.
     */
    private final class DialogFragmentBuilder extends HistoryFragmentHolder.HistoryFragmentFactory.HistoryFragmentFactoryBase {
      private FoldersFragment foldersFragment;

      @Override
      public AndroidInjector build() {
        return createSubcomponent();
      }

      @Override
      public void seedInstance(FoldersFragment foldersFragmentParam) {
        this.foldersFragment = Preconditions.checkNotNull(foldersFragmentParam);
      }

      public HistoryFragmentHolder.HistoryFragmentFactory createSubcomponent() {
        Preconditions.checkBuilderRequirement(foldersFragment, FoldersFragment.class);
        return new DialogFragmentInjector(foldersFragment);
      }
    }

    /**
     * Built per AccountView; it is the only fragment injector here that reads the Context
     * provider.
     */
    private final class AccountViewInjector implements HomeFragmentHolder.HomeFragmentFactory {
      private AccountViewInjector(AccountView accountViewParam) {
      }

      /**
       * Makes a new AccountViewModel over the memoized Context on every call.
       */
      private AccountViewModel getViewModel() {
        return new AccountViewModel(contextProvider.get());
      }

      @Override
      public void inject(AccountView view) {
        injectFragment(view);
      }

      /**
       * Sets the child injector, then FirebaseAuth and SharedPreferences directly on AccountView,
       * then its own new view model.
       */
      private AccountView injectFragment(AccountView instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfSupportFragment());
        AccountViewMembersInjector.setAuth(instance, firebaseAuthProvider.get());
        AccountViewMembersInjector.setPreferences(instance, sharedPreferencesProvider.get());
        AccountViewMembersInjector.setViewModel(instance, getViewModel());
        return instance;
      }
    }

    /**
     * Seed-then-build builder for AccountView, returning an AccountViewInjector.
     */
    private final class AccountViewBuilder extends HomeFragmentHolder.HomeFragmentFactory.HomeFragmentFactoryBase {
      private AccountView accountView;

      @Override
      public AndroidInjector build() {
        return createSubcomponent();
      }

      @Override
      public void seedInstance(AccountView accountViewParam) {
        this.accountView = Preconditions.checkNotNull(accountViewParam);
      }

      public HomeFragmentHolder.HomeFragmentFactory createSubcomponent() {
        Preconditions.checkBuilderRequirement(accountView, AccountView.class);
        return new AccountViewInjector(accountView);
      }
    }
  }

  /**
   * Seed-then-build builder for MainActivity.
   */
  private final class MainActivitySubcomponentBuilder extends MainActivityComponent.Builder.BuilderImpl {
    private MainActivity mainActivity;

    @Override
    public AndroidInjector build() {
      return createSubcomponent();
    }

    @Override
    public void seedInstance(MainActivity mainActivityParam) {
      this.mainActivity = Preconditions.checkNotNull(mainActivityParam);
    }

    /**
     * Each build creates a whole new MainActivitySubcomponent, so two MainActivity instances never
     * share fragment builder providers.
     */
    public MainActivityComponent.Builder createSubcomponent() {
      Preconditions.checkBuilderRequirement(mainActivity, MainActivity.class);
      return new MainActivitySubcomponent(mainActivity);
    }
  }

  /**
   * Built per LoginActivity; it gets only the activity-level fields.
   */
  private final class LoginActivityInjector implements LoginActivityComponent.Builder {
    private LoginActivityInjector(LoginActivity loginActivityParam) {
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * Sets the injector fields and the BaseActivity auth and preferences; fragments inside resolve
     * through the root map.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfSupportFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivityMembersInjector.setAuth(instance, firebaseAuthProvider.get());
      BaseActivityMembersInjector.setPreferences(instance, sharedPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Injector for GMSActivity, the Play services screen. Like LoginActivity, it gets only the shared
   * activity members.
   */
  private final class GMSActivityBuilder extends AndroidInjector.Builder<GMSActivity> {
    /**
     * Checked only for presence in build; the injector that build returns works on whatever
     * activity is passed to it.
     */
    private GMSActivity gmsActivity;

    @Override
    public void seedInstance(GMSActivity gmsActivityParam) {
      this.gmsActivity = Preconditions.checkNotNull(gmsActivityParam);
    }

    /**
     * The AndroidInjector.Builder base calls seedInstance and then build from its create method,
     * which is how the dispatching injector reaches this class.
     */
    @Override
    public AndroidInjector<GMSActivity> build() {
      Preconditions.checkBuilderRequirement(gmsActivity, GMSActivity.class);
      // The lambda calls the root component's getters, so fragments inside GMSActivity resolve
      // through the root map, and a new map and injector are built on each call.
      return instance -> {
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfSupportFragment());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        BaseActivityMembersInjector.setAuth(instance, firebaseAuthProvider.get());
        BaseActivityMembersInjector.setPreferences(instance, sharedPreferencesProvider.get());
      };
    }
  }

  /**
   * Seed-then-build builder for LoginActivity, returning a LoginActivityInjector.
   */
  private final class LoginActivityBuilder extends LoginActivityComponent.Builder.BuilderImpl {
    private LoginActivity loginActivity;

    @Override
    public AndroidInjector build() {
      return createSubcomponent();
    }

    @Override
    public void seedInstance(LoginActivity loginActivityParam) {
      this.loginActivity = Preconditions.checkNotNull(loginActivityParam);
    }

    public LoginActivityComponent.Builder createSubcomponent() {
      Preconditions.checkBuilderRequirement(loginActivity, LoginActivity.class);
      return new LoginActivityInjector(loginActivity);
    }
  }

  /**
   * Graph for one IntroActivity. It adds two intro page builders and a FragmentManager derived
   * from the activity through IntroModule. Its injector getters shadow the root ones, so the
   * activity and its pages use the twelve-entry map.
   */
  private final class IntroActivitySubcomponent implements IntroActivityComponent.Builder {
    private Provider<FirstIntroPageBindings.FirstIntroPageSubcomponent.FirstIntroPageSubcomponentBuilder> introFragmentBuilderProvider;

    private Provider<SecondIntroPageBindings.SecondIntroPageSubcomponent.SecondIntroPageSubcomponentBuilder> slideFragmentBuilderProvider;

    /**
     * Wraps the seeded IntroActivity so the FragmentManager factory can read it.
     */
    private Provider<IntroActivity> activityProvider;

    /**
     * Memoized per subcomponent, so every FragmentsAdapter made for one IntroActivity shares one
     * FragmentManager.
     */
    private Provider<androidx.fragment.app.FragmentManager> fragmentManagerProvider;

    private IntroActivitySubcomponent(IntroModule introModuleParam, IntroActivity introActivity) {
      initialize(introModuleParam, introActivity);

    }

    // The application-wide injector factories plus those of the intro pages.
    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Ten root entries plus IntroFirstFragment and IntroSecondFragment make twelve, matching the
      // size hint; GMSActivity is not included.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(12).put(IntroActivity.class, (Provider) introActivityProvider).put(LoginActivity.class, (Provider) loginActivityProvider).put(MainActivity.class, (Provider) mainActivityProvider).put(PreviewActivity.class, (Provider) previewActivityProvider).put(EditorActivity.class, (Provider) editorActivityProvider).put(RebootReceiver.class, (Provider) rebootReceiverProvider).put(ToastReceiver.class, (Provider) toastReceiverProvider).put(MainService.class, (Provider) mainServiceProvider).put(PaymentService.class, (Provider) paymentServiceProvider).put(PictureService.class, (Provider) pictureServiceProvider).put(IntroFirstFragment.class, (Provider) introFragmentBuilderProvider).put(IntroSecondFragment.class, (Provider) slideFragmentBuilderProvider).build();
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfSupportFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    /**
     * Builds a new adapter on each call over the memoized FragmentManager.
     */
    private FragmentsAdapter getFragmentsAdapter() {
      return new FragmentsAdapter(fragmentManagerProvider.get());
    }

    /**
     * activityProvider must be assigned before fragmentManagerProvider, which is built from it;
     * the two page builder providers read nothing and can come first.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final IntroModule introModuleParam, final IntroActivity introActivity) {
      this.introFragmentBuilderProvider = new Provider<FirstIntroPageBindings.FirstIntroPageSubcomponent.FirstIntroPageSubcomponentBuilder>() {
        @Override
        public FirstIntroPageBindings.FirstIntroPageSubcomponent.FirstIntroPageSubcomponentBuilder get() {
          return new IntroFragmentBuilder();
        }
      };
      this.slideFragmentBuilderProvider = new Provider<SecondIntroPageBindings.SecondIntroPageSubcomponent.SecondIntroPageSubcomponentBuilder>() {
        @Override
        public SecondIntroPageBindings.SecondIntroPageSubcomponent.SecondIntroPageSubcomponentBuilder get() {
          return new SlideFragmentBuilder();
        }
      };
      this.activityProvider = InstanceFactory.create(introActivity);
      this.fragmentManagerProvider = DoubleCheck.provider(IntroModuleFragmentManagerFactory.create(introModuleParam, activityProvider));
    }

    @Override
    public void inject(IntroActivity activity) {
      injectIntroActivity(activity);
    }

    /**
     * Sets the same activity-level fields as the other activities, with fragment injectors from
     * the twelve-entry map, then a new FragmentsAdapter.
     */
    private IntroActivity injectIntroActivity(IntroActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfSupportFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivityMembersInjector.setAuth(instance, firebaseAuthProvider.get());
      BaseActivityMembersInjector.setPreferences(instance, sharedPreferencesProvider.get());
      IntroActivityMembersInjector.injectAdapter(instance, getFragmentsAdapter());
      return instance;
    }

    /**
     * Built per IntroSecondFragment; it sets the child injector and, through
     * ViewHolderMembersInjector, the shared SharedPreferences.
     */
    private final class SlideFragmentInjector implements SecondIntroPageBindings.SecondIntroPageSubcomponent {
      private SlideFragmentInjector(IntroSecondFragment introSecondFragmentParam) {
      }

      @Override
      public void inject(IntroSecondFragment fragment) {
        injectFragment(fragment);
      }

      private IntroSecondFragment injectFragment(IntroSecondFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfSupportFragment());
        ViewHolderMembersInjector.setPreferences(instance, sharedPreferencesProvider.get());
        return instance;
      }
    }

    /**
     * Seed-then-build builder for IntroSecondFragment, returning a SlideFragmentInjector.
     */
    private final class SlideFragmentBuilder extends SecondIntroPageBindings.SecondIntroPageSubcomponent.SecondIntroPageSubcomponentBuilder {
      private IntroSecondFragment introSecondFragment;

      @Override
      public AndroidInjector build() {
        return createSubcomponent();
      }

      @Override
      public void seedInstance(IntroSecondFragment introSecondFragmentParam) {
        this.introSecondFragment = Preconditions.checkNotNull(introSecondFragmentParam);
      }

      public SecondIntroPageBindings.SecondIntroPageSubcomponent createSubcomponent() {
        Preconditions.checkBuilderRequirement(introSecondFragment, IntroSecondFragment.class);
        return new SlideFragmentInjector(introSecondFragment);
      }
    }

    /**
     * Built per IntroFirstFragment; it sets only the child-fragment injector, which also uses this
     * subcomponent's map.
     */
    private final class IntroFragmentInjector implements FirstIntroPageBindings.FirstIntroPageSubcomponent {
      private IntroFragmentInjector(IntroFirstFragment introFirstFragmentParam) {
      }

      @Override
      public void inject(IntroFirstFragment fragment) {
        injectFragment(fragment);
      }

      private IntroFirstFragment injectFragment(IntroFirstFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfSupportFragment());
        return instance;
      }
    }

    /**
     * Seed-then-build builder for IntroFirstFragment, returning an IntroFragmentInjector.
     */
    private final class IntroFragmentBuilder extends FirstIntroPageBindings.FirstIntroPageSubcomponent.FirstIntroPageSubcomponentBuilder {
      private IntroFirstFragment introFirstFragment;

      @Override
      public AndroidInjector build() {
        return createSubcomponent();
      }

      @Override
      public void seedInstance(IntroFirstFragment introFirstFragmentParam) {
        this.introFirstFragment = Preconditions.checkNotNull(introFirstFragmentParam);
      }

      public FirstIntroPageBindings.FirstIntroPageSubcomponent createSubcomponent() {
        Preconditions.checkBuilderRequirement(introFirstFragment, IntroFirstFragment.class);
        return new IntroFragmentInjector(introFirstFragment);
      }
    }
  }

  /**
   * introModule has no setter in this class, so the first createSubcomponent call creates a
   * default IntroModule, and later calls on the same builder reuse it.
   */
  private final class IntroActivitySubcomponentBuilder extends IntroActivityComponent.Builder.BuilderImpl {
    private IntroModule introModule;

    private IntroActivity introActivity;

    @Override
    public AndroidInjector build() {
      return createSubcomponent();
    }

    @Override
    public void seedInstance(IntroActivity introActivityParam) {
      this.introActivity = Preconditions.checkNotNull(introActivityParam);
    }

    public IntroActivityComponent.Builder createSubcomponent() {
      if (this.introModule == null) {
        this.introModule = new IntroModule();
      }
      // Throws if seedInstance was never called; a null activity was already rejected by
      // seedInstance.
      Preconditions.checkBuilderRequirement(introActivity, IntroActivity.class);
      return new IntroActivitySubcomponent(introModule, introActivity);
    }
  }

  /**
   * Collects the application and the three modules. Only the application can be set, through
   * setApplication or bindApplication; the two store the same non-null value and differ only in
   * their return type.
   */
  private static final class AppComponentBuilder implements ApplicationComponent.Builder {
    private AppModule appModule;

    private ApplicationModule applicationModule;

    private NetworkModule networkModule;

    private BaseApplication appInstance;

    @Override
    public ApplicationComponent.Builder setApplication(BaseApplication application) {
      bindApplication(application);
      return this;
    }

    public AppComponentBuilder bindApplication(BaseApplication applicationParam) {
      this.appInstance = Preconditions.checkNotNull(applicationParam);
      return this;
    }

    @Override
    public ApplicationComponent build() {
      // The modules have no setters here, so build always creates them with their no-argument
      // constructors on its first call.
      if (appModule == null) {
        appModule = new AppModule();
      }
      if (applicationModule == null) {
        applicationModule = new ApplicationModule();
      }
      if (networkModule == null) {
        networkModule = new NetworkModule();
      }
      // Throws IllegalStateException if no application was bound; a null application was already
      // rejected by bindApplication.
      Preconditions.checkBuilderRequirement(appInstance, BaseApplication.class);
      return new DaggerAppComponent(appModule, applicationModule, networkModule, appInstance);
    }
  }
}

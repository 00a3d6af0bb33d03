/*
 * Injects every activity and fragment through one reflective injector rather than a component per
 * screen. The dagger DispatchingAndroidInjector is built over ScreenMap, which returns the same
 * factory for any Activity or Fragment class name. That factory's injector calls inject(), which
 * fills the base-class slots (fragment injector, view model, dependencies, preferences) and then
 * runs injectFields. Values come from provide(), which serves the providers this object was built
 * with, looks for a <Name>Factory class, and otherwise falls back to a no-argument constructor.
 * provide() and findFactory() call each other to supply constructor arguments.
 */
package application.di;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.galtavex.box.module.main.MainActivity;
import com.galtavex.box.module.main.MainPrefsHelper;
import com.peldevia.common.base.BaseActivity;
import com.peldevia.common.base.BaseActivityInjector;
import com.peldevia.common.base.arch.ActivityViewModelBinder;
import com.peldevia.common.base.arch.BaseMvvmActivity;
import com.peldevia.common.base.arch.BaseMvvmFragment;
import com.peldevia.common.base.arch.BaseViewModel;
import com.peldevia.common.base.arch.FragmentViewModelBinder;
import com.peldevia.common.inte.CommonComponent;
import com.peldevia.common.inte.RepositoryManager;

import dagger.Lazy;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Injects every activity and fragment the program shows, without a line per screen:
 * <ul>
 * <li>the view model is made from the type argument the screen gives BaseMvvmActivity /
 * BaseMvvmFragment, through the view model's own {@code <Name>Factory} when it has one;</li>
 * <li>fields typed as the shared service source (sharedDependencies, dependencies, …) get the
 * common component;</li>
 * <li>activities get the fragment injector, fragments the injector for their child fragments;</li>
 * <li>{@code @Inject} fields are filled by type, {@code Lazy<X>} / {@code Provider<X>} included;
 * a screen X is made through its {@code <X>Factory} when one exists.</li>
 * </ul>
 */
final class ScreenInjector {

  private final CommonComponent commonComponent;
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<Map<String, String>> headersProvider;
  /**
   * The one dispatching injector for activities, fragments and child fragments.
   */
  private final DispatchingAndroidInjector<Object> injector;

  ScreenInjector(CommonComponent commonComponent,
      Provider<SharedPreferences> preferencesProvider,
      Provider<Map<String, String>> headersProvider) {
    this.commonComponent = commonComponent;
    this.preferencesProvider = preferencesProvider;
    this.headersProvider = headersProvider;
    // There are no class-keyed entries, so every lookup goes to ScreenMap by class name.
    this.injector = DispatchingAndroidInjector_Factory.newInstance(
        Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap(), new ScreenMap());
  }

  @SuppressWarnings("unchecked")
  <T> DispatchingAndroidInjector<T> dispatchingInjector() {
    // The cast changes only the static type; the same instance is returned for every T.
    return (DispatchingAndroidInjector<T>) (DispatchingAndroidInjector<?>) injector;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  void inject(Object instance) {
    // The Activity and Fragment branches exclude each other; any other object only gets field
    // injection.
    if (instance instanceof Activity) {
      if (instance instanceof BaseActivity) {
        BaseActivityInjector.setFragmentInjector((BaseActivity) instance,
            this.<Fragment>dispatchingInjector());
      }
      if (instance instanceof BaseMvvmActivity) {
        BaseMvvmActivity activity = (BaseMvvmActivity) instance;
        // The view model is built before any field is set, from the screen's second type argument
        // to BaseMvvmActivity.
        ActivityViewModelBinder.setViewModel(activity,
            createViewModel(instance.getClass(), BaseMvvmActivity.class));
        ActivityViewModelBinder.setDependencies(activity, commonComponent);
      }
      if (instance instanceof MainActivity) {
        MainPrefsHelper.setPreferences((MainActivity) instance, preferencesProvider.get());
      }
    } else if (instance instanceof Fragment) {
      if (instance instanceof DaggerFragment) {
        // A fragment's child injector is this same injector, so nested fragments take the same
        // path.
        DaggerFragment_MembersInjector.injectAndroidInjector((DaggerFragment) instance, injector);
      }
      if (instance instanceof BaseMvvmFragment) {
        FragmentViewModelBinder.setViewModel((BaseMvvmFragment) instance,
            createViewModel(instance.getClass(), BaseMvvmFragment.class));
      }
    }
    // Runs after the base-class setters, for every object passed in.
    injectFields(instance);
  }

  /**
   * Fills the shared-service fields and the {@code @Inject} fields the screen's own classes
   * declare; the fields of the dagger-android base classes are set above.
   */
  private void injectFields(Object instance) {
    // Walks from the concrete class up to Object. Classes whose name starts with "dagger." or
    // "android" are skipped, and that prefix covers androidx too, so only the fields of other
    // classes are set here.
    for (Class<?> c = instance.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
      if (c.getName().startsWith("dagger.") || c.getName().startsWith("android")) {
        continue;
      }
      for (Field field : c.getDeclaredFields()) {
        // DispatchingAndroidInjector fields are left to the setters in inject().
        if (Modifier.isStatic(field.getModifiers())
            || DispatchingAndroidInjector.class == field.getType()) {
          continue;
        }
        Object value;
        if (field.isAnnotationPresent(Inject.class)) {
          value = provide(field.getGenericType());
        } else if (RepositoryManager.class.isAssignableFrom(field.getType())
            && field.getType().isAssignableFrom(CommonComponent.class)) {
          // An un-annotated field gets the common component only when its type is a
          // RepositoryManager that CommonComponent can be assigned to; every other un-annotated
          // field is left as it is.
          value = commonComponent;
        } else {
          continue;
        }
        try {
          // setAccessible allows private fields; the value replaces whatever the field held
          // before.
          field.setAccessible(true);
          field.set(instance, value);
        } catch (IllegalAccessException e) {
          throw new IllegalStateException("Cannot inject " + field, e);
        }
      }
    }
  }

  /**
   * The value for an {@code @Inject} field or a factory's provider of the given type.
   */
  private Object provide(final Type type) {
    Class<?> raw = rawClass(type);
    if (raw == Lazy.class || raw == Provider.class) {
      // Lazy and Provider must be parameterized; their first type argument is what gets provided.
      final Type target = ((ParameterizedType) type).getActualTypeArguments()[0];
      Provider<Object> provider = new Provider<Object>() {
        @Override
        public Object get() {
          return provide(target);
        }
      };
      // A Lazy<Foo> field gets a DoubleCheck lazy whose first get() runs provide(Foo) and caches
      // the result; a Provider<Foo> runs provide(Foo) on every get().
      return raw == Lazy.class ? DoubleCheck.lazy(provider) : provider;
    }
    // Whatever its type argument, a DispatchingAndroidInjector request gets the shared injector.
    if (raw == DispatchingAndroidInjector.class) {
      return injector;
    }
    if (raw == SharedPreferences.class) {
      return preferencesProvider.get();
    }
    // The one Map<String, String> the app provides: the request headers.
    if (raw == Map.class) {
      return headersProvider.get();
    }
    // Same type rule as for un-annotated fields in injectFields.
    if (RepositoryManager.class.isAssignableFrom(raw)
        && raw.isAssignableFrom(CommonComponent.class)) {
      return commonComponent;
    }
    // Anything else is made new on each request, through its factory or its constructor, unless
    // the factory returns a shared object.
    Provider<?> factory = findFactory(raw);
    if (factory != null) {
      return factory.get();
    }
    return newInstance(raw);
  }

  /**
   * The existing {@code <Name>Factory} of a class: its getInstance() when it has one, else made
   * with a provider for each constructor argument.
   */
  private Provider<?> findFactory(Class<?> target) {
    Class<?> factoryClass;
    try {
      // For com.x.Foo this loads com.x.FooFactory with Foo's class loader and initializes it; when
      // no such class exists there is no factory.
      factoryClass = Class.forName(target.getName() + "Factory", true, target.getClassLoader());
    } catch (ClassNotFoundException e) {
      return null;
    }
    // A class with that name that is not a Provider is ignored, and the caller falls back to the
    // constructor.
    if (!Provider.class.isAssignableFrom(factoryClass)) {
      return null;
    }
    try {
      try {
        // A static getInstance() takes precedence, so it is invoked with a null target.
        return (Provider<?>) factoryClass.getMethod("getInstance").invoke(null);
      } catch (NoSuchMethodException e) {
        // Otherwise the first public constructor is used, each argument supplied by provide(),
        // which may look up further factories.
        Constructor<?> constructor = factoryClass.getConstructors()[0];
        Type[] parameterTypes = constructor.getGenericParameterTypes();
        Object[] args = new Object[parameterTypes.length];
        for (int i = 0; i < args.length; i++) {
          args[i] = provide(parameterTypes[i]);
        }
        return (Provider<?>) constructor.newInstance(args);
      }
    } catch (ReflectiveOperationException e) {
      // Any reflective failure, including an exception thrown inside getInstance or the
      // constructor, becomes an IllegalStateException naming the factory class.
      throw new IllegalStateException("Cannot make " + factoryClass.getName(), e);
    }
  }

  private BaseViewModel createViewModel(Class<?> screen, Class<?> base) {
    // Index 1 is the base class's second type argument, e.g. V in Screen extends
    // BaseMvvmActivity<B, V>.
    Class<?> viewModelClass = typeArgument(screen, base, 1);
    Provider<?> factory = findFactory(viewModelClass);
    return (BaseViewModel) (factory != null ? factory.get() : newInstance(viewModelClass));
  }

  private static Object newInstance(Class<?> c) {
    try {
      // Finds only a no-argument constructor; setAccessible allows a private one.
      Constructor<?> constructor = c.getDeclaredConstructor();
      constructor.setAccessible(true);
      return constructor.newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot make " + c.getName(), e);
    }
  }

  /**
   * The class given as type argument {@code index} of {@code base} somewhere above
   * {@code screen}, following type variables through the classes in between.
   */
  static Class<?> typeArgument(Class<?> screen, Class<?> base, int index) {
    // Maps the type variables of the superclass just reached to the types the classes below gave
    // for them.
    Map<TypeVariable<?>, Type> bound = new HashMap<>();
    for (Class<?> c = screen; c != null && c != Object.class; c = c.getSuperclass()) {
      Type superType = c.getGenericSuperclass();
      // A superclass with no type arguments leaves bound as it is.
      if (!(superType instanceof ParameterizedType)) {
        continue;
      }
      ParameterizedType parameterized = (ParameterizedType) superType;
      Class<?> superClass = (Class<?>) parameterized.getRawType();
      TypeVariable<?>[] variables = superClass.getTypeParameters();
      Type[] arguments = parameterized.getActualTypeArguments();
      Map<TypeVariable<?>, Type> next = new HashMap<>();
      for (int i = 0; i < variables.length; i++) {
        Type argument = arguments[i];
        // For example, Screen extends Mid<FooVm> binds Mid's V to FooVm. Then Mid<V> extends
        // BaseMvvmActivity<B, V> binds the base's second variable to bound.get(V), which is FooVm,
        // and the loop returns FooVm.
        next.put(variables[i], bound.containsKey(argument) ? bound.get(argument) : argument);
      }
      bound = next;
      if (superClass == base) {
        return rawClass(bound.get(variables[index]));
      }
    }
    // Reached when base is not among the generic superclasses of screen.
    throw new IllegalStateException(screen.getName() + " gives " + base.getSimpleName()
        + " no view model type");
  }

  private static Class<?> rawClass(Type type) {
    if (type instanceof Class) {
      return (Class<?>) type;
    }
    if (type instanceof ParameterizedType) {
      return (Class<?>) ((ParameterizedType) type).getRawType();
    }
    if (type instanceof TypeVariable) {
      // A type variable that was never bound becomes its first bound, e.g. V extends BaseViewModel
      // gives BaseViewModel.
      return rawClass(((TypeVariable<?>) type).getBounds()[0]);
    }
    // Wildcards and generic arrays have no case above and end here.
    throw new IllegalStateException("No class for " + type);
  }

  /**
   * Answers every activity and fragment class name with the injector factory above; other names
   * have none.
   */
  private final class ScreenMap extends AbstractMap<String, Provider<AndroidInjector.Factory<?>>> {
    /**
     * One shared provider. Each get() builds a new factory whose injector ignores the create()
     * argument and injects the object passed to inject().
     */
    private final Provider<AndroidInjector.Factory<?>> factoryProvider =
        new Provider<AndroidInjector.Factory<?>>() {
          @Override
          public AndroidInjector.Factory<?> get() {
            return new AndroidInjector.Factory<Object>() {
              @Override
              public AndroidInjector<Object> create(Object instance) {
                return new AndroidInjector<Object>() {
                  @Override
                  public void inject(Object target) {
                    ScreenInjector.this.inject(target);
                  }
                };
              }
            };
          }
        };

    @Override
    public Provider<AndroidInjector.Factory<?>> get(Object key) {
      // Keys are class names; any other key has no factory.
      if (!(key instanceof String)) {
        return null;
      }
      Class<?> c;
      try {
        // Loads the class without initializing it, using ScreenInjector's class loader; an unknown
        // name has no factory.
        c = Class.forName((String) key, false, ScreenInjector.class.getClassLoader());
      } catch (ClassNotFoundException e) {
        return null;
      }
      return Activity.class.isAssignableFrom(c) || Fragment.class.isAssignableFrom(c)
          ? factoryProvider : null;
    }

    @Override
    public boolean containsKey(Object key) {
      // Answers by lookup, since the map lists no entries.
      return get(key) != null;
    }

    @Override
    public Set<Entry<String, Provider<AndroidInjector.Factory<?>>>> entrySet() {
      // Empty, so size, iteration and equality see an empty map; only get and containsKey report
      // screens.
      return Collections.emptySet();
    }
  }
}

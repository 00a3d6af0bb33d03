package com.peldevia.common.inte;

/**
 * The application-wide component. Besides createService it answers to the other names callers
 * use for the same look-up.
 */
public interface AppComponent extends RepositoryManager {
    default <T> T create(Class<T> serviceClass) {
        return createService(serviceClass);
    }

    default <T> T createApi(Class<T> serviceClass) {
        return createService(serviceClass);
    }

    default <T> T getService(Class<T> serviceClass) {
        return createService(serviceClass);
    }
}

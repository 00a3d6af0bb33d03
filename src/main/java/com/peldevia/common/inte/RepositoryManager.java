package com.peldevia.common.inte;

/**
 * Hands out the app's network service interfaces (Retrofit services). Besides createService it
 * answers to the other names callers use for the same look-up.
 */
public interface RepositoryManager {
    <T> T createService(Class<T> serviceClass);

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

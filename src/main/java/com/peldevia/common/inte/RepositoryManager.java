package com.peldevia.common.inte;

/**
 * Hands out the app's network service interfaces (Retrofit services).
 */
public interface RepositoryManager {
    <T> T createService(Class<T> serviceClass);
}

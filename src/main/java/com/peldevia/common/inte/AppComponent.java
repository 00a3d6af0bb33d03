package com.peldevia.common.inte;

/**
 * The application-wide component, the app's source of network services.
 */
public interface AppComponent extends RepositoryManager {
}

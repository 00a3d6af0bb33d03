package com.peldevia.common.inte;

/**
 * The component the application builds: it serves as the app component and as every shared
 * service source injected into pages.
 */
public interface CommonComponent extends AppComponent, CommonService, SharedDependencies, SharedDependency {
}

package com.peldevia.common.inte;

/**
 * The shared service source handed to fragments (their sharedDependency).
 */
public interface SharedDependency extends RepositoryManager {
}

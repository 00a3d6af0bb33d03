package com.peldevia.common.inte;

/**
 * The shared service source handed to fragments (their sharedDependencies).
 */
public interface SharedDependencies extends RepositoryManager {
}

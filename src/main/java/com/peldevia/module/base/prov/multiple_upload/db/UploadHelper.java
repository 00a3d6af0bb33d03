/*
 * Declares UploadHelper as a final class that cannot be subclassed.
 */
package com.peldevia.module.base.prov.multiple_upload.db;

public final class UploadHelper {

}

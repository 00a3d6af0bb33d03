/*
 * Gives one shared Room database named upload_database per process and exposes its UploadDao.
 */
package com.peldevia.module.base.prov.multiple_upload.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class UploadDatabase extends RoomDatabase {

    private static volatile UploadDatabase INSTANCE;


    public static UploadDatabase getInstance(Context context) {
        // Double-checked locking on the volatile field builds the database only once, even when
        // several threads call at the same time. Using the application context keeps the database
        // from holding on to a shorter-lived context.
        if (INSTANCE == null) {
            synchronized (UploadDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                                    UploadDatabase.class, "upload_database")
                            .build();
                }
            }
        }
        return INSTANCE;
    }


    public abstract UploadDao getUploadDao();


}

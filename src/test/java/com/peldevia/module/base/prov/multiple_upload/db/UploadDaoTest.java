/*
 * Checks, on an in-memory Room database, that deleting a task's files leaves the task readable
 * with an empty file list, and that deleting the task makes the lookup return null.
 */
package com.peldevia.module.base.prov.multiple_upload.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.room.Room;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The stored upload tasks and their files. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UploadDaoTest {

    @Test
    public void deletingATasksFilesKeepsTheTaskAndDeletingTheTaskRemovesIt() {
        // An in-memory database starts empty for each test. Main-thread queries are allowed
        // because the DAO is called straight from the test thread.
        UploadDao dao = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), UploadDatabase.class)
                .allowMainThreadQueries().build().getUploadDao();
        UploadTaskParams task = new UploadTaskParams();
        task.uploadTaskInfo = new UploadTaskInfo("t1", "photos", null);
        task.updateFiles = Collections.singletonList(new UploadFileInfo("t1", "/sdcard/a.jpg", "post"));
        // The task and its one file share the id t1, which the later deletes and lookups use.
        dao.insertTask(task);

        dao.deleteFilesByTaskId("t1");
        UploadTaskParams left = dao.getTaskWithFiles("t1");
        assertEquals("photos", left.uploadTaskInfo.taskName);
        assertTrue(left.updateFiles.isEmpty());

        dao.deleteTaskById("t1");
        assertNull(dao.getTaskWithFiles("t1"));
    }
}

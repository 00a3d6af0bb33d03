/*
 * Declares the storage operations for upload tasks and their files, keyed by taskId. The two
 * default methods combine the single-table calls. insertTask writes the task row before its file
 * list, and deleteTask removes the files before the task row.
 */
package com.peldevia.module.base.prov.multiple_upload.db;

import java.util.List;

public interface UploadDao {

    // 查询任务及其文件列表
    UploadTaskParams getTaskWithFiles(String taskId);

    // 插入任务信息
    void insertFile(UploadTaskInfo record);

    // 插入文件列表
    void insertFiles(List<UploadFileInfo> records);

    // 删除任务
    void deleteTaskById(String taskId);

    // 删除任务关联的文件
    void deleteFilesByTaskId(String taskId);

    // 更新文件状态
    void updateFileStatus(String taskId, String filePath, int status, String result);

    // 综合操作：插入任务和文件
    default void insertTask(UploadTaskParams task) {
        insertFile(task.uploadTaskInfo);
        insertFiles(task.updateFiles);
    }

    // 综合操作：删除任务
    default void deleteTask(String taskId) {
        deleteFilesByTaskId(taskId);
        deleteTaskById(taskId);
    }

}

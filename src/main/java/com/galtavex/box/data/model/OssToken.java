package com.galtavex.box.data.model;

/**
 * Answer of MainApi.getOssToken. No code reads a member of it yet.
 */
public class OssToken {
}

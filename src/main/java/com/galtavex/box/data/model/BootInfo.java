package com.galtavex.box.data.model;

/**
 * Start-up information held in UserSession.bootInfo. No code reads a member of it yet.
 */
public class BootInfo {
}

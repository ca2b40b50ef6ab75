package com.lanvirio.app.hjl.h.model;

/**
 * Placeholder for a project progress entry; the code only declares it.
 */
public class ProjectProgressBean {
}

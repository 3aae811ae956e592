package com.ixvera.hengjiang.service;

/**
 * The same foreground service run in its own process (":remote" in the manifest), so the app keeps
 * a foreground service when the main process is killed.
 */
public class RemoteForegroundService extends LocalForegroundService {
}

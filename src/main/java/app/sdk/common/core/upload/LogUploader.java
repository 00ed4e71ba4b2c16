package app.sdk.common.core.upload;

// Sends a log report; true when it was accepted, so the reported file may be deleted.
public interface LogUploader {

    boolean logCollect(String content);
}

package app.core.work.status;

// A creation record's status: the server answers 1 for a finished creation; 2 marks one that failed.
public final class WorkStatus {
    public static final int success = 1;
    public static final int failed = 2;
}

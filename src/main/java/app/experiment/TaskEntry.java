package app.experiment;

// A task AppManager keeps by name.
public final class TaskEntry {
}

/*
 * Empty type; HistoryViewModel.refresh posts a new instance on the default EventBus.
 */
package app.ai.result;

public final class CopyDialog {
}

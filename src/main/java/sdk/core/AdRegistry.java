package sdk.core;

// The config's listener for the update prompts: told when a notification shows and when a dialog is clicked or cancelled.
public interface AdRegistry {

    void display();

    void reportClick();

    void reportCancel();
}

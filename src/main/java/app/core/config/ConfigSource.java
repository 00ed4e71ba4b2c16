package app.core.config;

// The app's own address and key of the cloud service, used where the bundled asset names none.
public interface ConfigSource {
    String getPrimary();

    // Appended to the address.
    String getSuffix();

    // The key, Base64.
    String getSecondary();
}

package app.image3;

/**
 * The host's provider handed to SdkConfigHelper.init; the SDK keeps it for getPhoto().
 */
public interface Photo {
}

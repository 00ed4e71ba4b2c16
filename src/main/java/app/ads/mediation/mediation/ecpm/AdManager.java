package app.ads.mediation.mediation.ecpm;

// The ad type the GroMore helpers in Photo switch on; the first commit names only the reward video one.
public enum AdManager {
    isReady
}

package ads.api.model;

// Why an ad load failed: the code an AdSlot carries into the load-failure event.
public enum CopyDialog {
    DISABLED(1), CANCELLED(2), ACTIVITY_NULL(3), REWARD_VIDEO(4);

    public final int value;

    CopyDialog(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}

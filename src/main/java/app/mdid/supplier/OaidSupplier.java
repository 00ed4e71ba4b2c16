package app.mdid.supplier;

// Supplies the device ids (OAID, VAID, AAID, UUID) that the device-id library asks for.
public interface OaidSupplier {
    String getOaid();

    String getVaid();

    String getAaid();

    String getUuid();
}

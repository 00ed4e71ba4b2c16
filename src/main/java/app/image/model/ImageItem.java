package app.image.model;

import java.util.List;

/**
 * One picture of the emoji catalogue: its sub-items, subtitle and the item it stands for.
 */
public interface ImageItem {
    List<ImageItem> getItems();

    String getSubtitle();

    ImageItem getBase();
}

package app.camerax.app.video;

import java.util.Objects;

/** A LUT choice of the video editor: its shown name and the LUT value handed to the filter. */
public final class FilterOption {
    public final String name;
    public final int value;

    public FilterOption(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FilterOption && ((FilterOption) o).value == value && Objects.equals(((FilterOption) o).name, name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, value);
    }
}

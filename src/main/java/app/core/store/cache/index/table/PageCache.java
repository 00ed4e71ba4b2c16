package app.core.store.cache.index.table;

import app.core.store.index.cache.IntIndex;
import app.core.store.index.cache.IntStore;

/**
 * Pairs each IntIndex with the IntStore of the same number (index14 with laneFourteen). Each
 * containsN looks in indexN first and only falls back to laneN when indexN has no slot for the
 * value.
 */
public class PageCache extends ActivityHolder {

    public final IntIndex index1 = new IntIndex();
    public final IntIndex index2 = new IntIndex();
    public final IntIndex index3 = new IntIndex();
    public final IntIndex index4 = new IntIndex();
    public final IntIndex index5 = new IntIndex();
    public final IntIndex index6 = new IntIndex();
    public final IntIndex index7 = new IntIndex();
    public final IntIndex index8 = new IntIndex();
    public final IntIndex index9 = new IntIndex();
    public final IntIndex index10 = new IntIndex();
    public final IntIndex index11 = new IntIndex();
    public final IntIndex index12 = new IntIndex();
    public final IntIndex index13 = new IntIndex();
    public final IntIndex index14 = new IntIndex();

    public final IntStore lane1 = new IntStore();
    public final IntStore lane2 = new IntStore();
    public final IntStore lane3 = new IntStore();
    public final IntStore lane4 = new IntStore();
    public final IntStore lane5 = new IntStore();
    public final IntStore lane6 = new IntStore();
    public final IntStore lane7 = new IntStore();
    public final IntStore lane8 = new IntStore();
    public final IntStore lane9 = new IntStore();
    public final IntStore lane10 = new IntStore();
    public final IntStore lane11 = new IntStore();
    public final IntStore lane12 = new IntStore();
    public final IntStore lane13 = new IntStore();
    public final IntStore laneFourteen = new IntStore();

    /**
     * Writes index2, the table that contains2 reads.
     */
    public void putSorted(int raw, int hashed) { index2.put(raw, hashed); }

    public void putIndex5(int raw, int hashed) { index5.put(raw, hashed); }

    public void putIndex7(int raw, int hashed) {
        index7.put(raw, hashed);
    }

    // Mapped value if present; otherwise -1 when the value is marked in the lane, else the value itself.
    @Override
    public int contains10(int value) {
        // The index is checked before the lane, so a value that is both mapped and marked returns
        // its mapped value, not -1.
        int idx = index10.findSlot(value);
        if (idx < 0) {
            // Negative values never reach the lane and come back unchanged when unmapped. The
            // remove methods skip negatives for the same reason.
            return value >= 0 && lane10.contains(value) ? -1 : value;
        }
        return index10.valueAt(idx);
    }

    @Override
    public int contains11(int value) {
        int idx = index11.findSlot(value);
        if (idx < 0) {
            return value >= 0 && lane11.contains(value) ? -1 : value;
        }
        return index11.valueAt(idx);
    }

    @Override
    public int contains12(int value) {
        int idx = index12.findSlot(value);
        if (idx < 0) {
            return value >= 0 && lane12.contains(value) ? -1 : value;
        }
        return index12.valueAt(idx);
    }

    public void putIndex13(int raw, int hashed) { index13.put(raw, hashed); }

    @Override
    public int contains6(int value) {
        int idx = index6.findSlot(value);
        if (idx < 0) {
            return value >= 0 && lane6.contains(value) ? -1 : value;
        }
        return index6.valueAt(idx);
    }

    @Override
    public int contains13(int value) {
        int idx = index13.findSlot(value);
        if (idx < 0) {
            return value >= 0 && lane13.contains(value) ? -1 : value;
        }
        return index13.valueAt(idx);
    }

    public void putIndex1(int raw, int hashed) {
        index1.put(raw, hashed);
    }

    public void putIndex8(int raw, int hashed) {
        index8.put(raw, hashed);
    }

    public void putIndex9(int raw, int hashed) { index9.put(raw, hashed); }

    public void putIndex12(int raw, int hashed) {
        index12.put(raw, hashed);
    }

    @Override
    public int contains1(int value) {
        int idx = index1.findSlot(value);
        if (idx < 0) {
            return value >= 0 && lane1.contains(value) ? -1 : value;
        }
        return index1.valueAt(idx);
    }

    @Override
    public int contains3(int value) {
        int idx = index3.findSlot(value);
        if (idx < 0) {
            return value >= 0 && lane3.contains(value) ? -1 : value;
        }
        return index3.valueAt(idx);
    }

    /**
     * Clears the mark in lane10. Afterwards an unmapped value makes contains10 return the value
     * instead of -1.
     */
    public void removeSlot(int value) {
        // Negative values are never looked up in a lane, so there is nothing to clear for them.
        if (value < 0) {
            return;
        }
        lane10.remove(value,true);
    }

    /**
     * Clears the mark in lane13, which contains13 consults.
     */
    public void removeMiddle(int value) {
        if (value < 0) {
            return;
        }
        lane13.remove(value,true);
    }



    /**
     * Writes index14, the table that contains14 reads.
     */
    public void putIndex1114(int raw, int hashed) { index14.put(raw, hashed); }

    @Override
    public int contains14(int value) {
        int idx = index14.findSlot(value);
        if (idx < 0) {
            // laneFourteen is the fallback lane for index14.
            return value >= 0 && laneFourteen.contains(value) ? -1 : value;
        }
        return index14.valueAt(idx);
    }

    public void putIndex6(int raw, int hashed) { index6.put(raw, hashed); }

    public void removeLaneFourteen(int value) {
        if (value < 0) {
            return;
        }
        laneFourteen.remove(value,true);
    }

    public void removeLane12(int value) {
        if (value < 0) {
            return;
        }
        lane12.remove(value,true);
    }

    /**
     * Clears the mark in lane3, which contains3 consults.
     */
    public void removeSorted(int value) {
        if (value < 0) {
            return;
        }
        lane3.remove(value,true);
    }

    @Override
    public int contains8(int value) {
        int idx = index8.findSlot(value);
        if (idx < 0) {
            return value >= 0 && lane8.contains(value) ? -1 : value;
        }
        return index8.valueAt(idx);
    }

    public void putIndex3(int raw, int hashed) {
        index3.put(raw, hashed);
    }

    /**
     * Touches only lane8. The other lanes and all indexes keep their entries.
     */
    public void removeAll(int value) {
        if (value < 0) {
            return;
        }
        lane8.remove(value,true);
    }



    public void removeLane6(int value) {
        if (value < 0) {
            return;
        }
        lane6.remove(value,true);
    }

    public void removeLane1(int value) {
        if (value < 0) {
            return;
        }
        lane1.remove(value,true);
    }

    public void removeLane2(int value) { if (value < 0) return; lane2.remove(value,true); }

    @Override
    public int contains7(int value) {
        int idx = index7.findSlot(value);
        if (idx < 0) {
            return value >= 0 && lane7.contains(value) ? -1 : value;
        }
        return index7.valueAt(idx);
    }

    @Override
    public int contains5(int value) {
        int idx = index5.findSlot(value);
        if (idx < 0) {
            return value >= 0 && lane5.contains(value) ? -1 : value;
        }
        return index5.valueAt(idx);
    }

    /**
     * Writes index11, the table that contains11 reads.
     */
    public void putElement(int raw, int hashed) { index11.put(raw, hashed); }

    public void removeLane4(int value) {
        if (value < 0) {
            return;
        }
        lane4.remove(value,true);
    }

    public void removeLane5(int value) {
        if (value < 0) {
            return;
        }
        lane5.remove(value,true);
    }


    /**
     * Writes index4, the table that contains4 reads.
     */
    public void putElementData(int raw, int hashed) { index4.put(raw, hashed); }

    /**
     * Despite the name, this writes index10, the table that contains10 reads.
     */
    public void putIndex11(int raw, int hashed) { index10.put(raw, hashed); }


    @Override
    public int contains4(int value) {
        int idx = index4.findSlot(value);
        if (idx < 0) {
            return value >= 0 && lane4.contains(value) ? -1 : value;
        }
        return index4.valueAt(idx);
    }

    @Override
    public int contains2(int value) {
        int idx = index2.findSlot(value);
        if (idx < 0) {
            return value >= 0 && lane2.contains(value) ? -1 : value;
        }
        return index2.valueAt(idx);
    }

    @Override
    public int contains9(int value) {
        int idx = index9.findSlot(value);
        if (idx < 0) {
            return value >= 0 && lane9.contains(value) ? -1 : value;
        }
        return index9.valueAt(idx);
    }

    /**
     * Clears the mark in lane11, so it changes contains11 results, not contains10. lane10 is
     * cleared by removeSlot.
     */
    public void removeLane10(int value) {
        if (value < 0) {
            return;
        }
        lane11.remove(value,true);
    }

    /**
     * Clears the mark in lane7, which contains7 consults. lane3 is cleared by removeSorted.
     */
    public void removeLane3(int value) {
        if (value < 0) {
            return;
        }
        lane7.remove(value,true);
    }

    public void removeLane9(int value) {
        if (value < 0) {
            return;
        }
        lane9.remove(value,true);
    }

}

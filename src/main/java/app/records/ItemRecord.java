/*
 * Builds ItemRecord tables in a FlatBuffers buffer through static helpers on FlatBufferBuilder,
 * and the class has no accessors for reading them back. createItemRecord opens a 29-slot table,
 * fills every slot once through the addX helpers and closes it, returning the table's offset. The
 * helpers can also be called directly between startTable and endItemRecord. The createXVector
 * methods write int vectors. Their offsets, like those of any strings or child tables, must exist
 * before the table is started, because the builder refuses to build another object while a table
 * is open. Most fields go through addOffset and five through addByte.
 */
package app.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

@SuppressWarnings("unused")
public final class ItemRecord extends Table {

    /**
     * Writes the given values as a vector and returns its offset.
     * Elements are added last to first, as the buffer is built back to front.
     */
    public static int createIdsVector(FlatBufferBuilder builder, int[] value) {
        // Element size 4 and alignment 4: the builder reserves length × 4 bytes and pads so the
        // vector starts aligned. An empty array yields a vector that holds only its zero length.
        builder.startVector(4, value.length, 4);
        for (int index = value.length - 1; index >= 0; index--) {
            // addOffset turns each absolute offset into one relative to the element's own
            // position, so every element must be the offset of an object already written to this
            // builder.
            builder.addOffset(value[index]);
        }
        return builder.endVector();
    }

    public static void addWidth(FlatBufferBuilder builder, int value) {
        // Writes slot 5. With default 0, a value of 0 is skipped entirely and a reader treats the
        // field as absent. Any other value is stored relative to the field's position and must be
        // the offset of an object already in the buffer. The other int adders in this class follow
        // the same rule with their own slot numbers.
        builder.addOffset(5, value, 0);
    }

    public static void addTag(FlatBufferBuilder builder, int value) {
        builder.addOffset(28, value, 0);
    }

    public static void addCode(FlatBufferBuilder builder, int value) {
        builder.addOffset(1, value, 0);
    }

    public static void addCount(FlatBufferBuilder builder, int value) {
        builder.addOffset(20, value, 0);
    }

    public static void addLimit(FlatBufferBuilder builder, int value) {
        builder.addOffset(26, value, 0);
    }

    public static void addOrder(FlatBufferBuilder builder, int value) {
        builder.addOffset(3, value, 0);
    }

    public static void addSize(FlatBufferBuilder builder, int value) {
        builder.addOffset(6, value, 0);
    }

    public static void addKind(FlatBufferBuilder builder, int value) {
        builder.addOffset(2, value, 0);
    }

    public static void addFlag(FlatBufferBuilder builder, byte value) {
        // Slot 17 holds a single byte. A value of 0 equals the default and is not written unless
        // the builder forces defaults.
        builder.addByte(17, value, 0);
    }

    public static void addId(FlatBufferBuilder builder, int value) {
        builder.addOffset(0, value, 0);
    }

    public static void addRatio(FlatBufferBuilder builder, int value) {
        builder.addOffset(21, value, 0);
    }

    public static void addStep(FlatBufferBuilder builder, int value) {
        builder.addOffset(24, value, 0);
    }

    public static void addScore(FlatBufferBuilder builder, int value) {
        builder.addOffset(19, value, 0);
    }

    public static void addActive(FlatBufferBuilder builder, byte value) {
        builder.addByte(15, value, 0);
    }

    public static int createItemRecord(FlatBufferBuilder builder,
            int itemId,
            int code,
            int kind,
            int order,
            int start,
            int width,
            int size,
            int window,
            int group,
            int parent,
            int children,
            int scale,
            int depth,
            int level,
            byte enabled,
            byte active,
            byte visible,
            byte flag,
            int weight,
            int score,
            int count,
            int ratio,
            int priority,
            byte mode,
            int step,
            int title,
            int limit,
            int label,
            int tag) {
        // Reserves field slots 0 to 28. Every addX call must come after this and before
        // endItemRecord.
        builder.startTable(29);
        // The 24 four-byte offset fields come first and the five byte fields last, so each group
        // packs by width and alignment padding stays small.
        ItemRecord.addTag(builder, tag);
        ItemRecord.addLabel(builder, label);
        ItemRecord.addLimit(builder, limit);
        ItemRecord.addTitle(builder, title);
        ItemRecord.addStep(builder, step);
        ItemRecord.addPriority(builder, priority);
        ItemRecord.addRatio(builder, ratio);
        ItemRecord.addCount(builder, count);
        ItemRecord.addScore(builder, score);
        ItemRecord.addWeight(builder, weight);
        ItemRecord.addLevel(builder, level);
        ItemRecord.addDepth(builder, depth);
        ItemRecord.addScale(builder, scale);
        ItemRecord.addChildren(builder, children);
        ItemRecord.addParent(builder, parent);
        ItemRecord.addGroup(builder, group);
        ItemRecord.addWindow(builder, window);
        ItemRecord.addSize(builder, size);
        ItemRecord.addWidth(builder, width);
        ItemRecord.addStart(builder, start);
        ItemRecord.addOrder(builder, order);
        ItemRecord.addKind(builder, kind);
        ItemRecord.addCode(builder, code);
        ItemRecord.addId(builder, itemId);
        ItemRecord.addMode(builder, mode);
        ItemRecord.addFlag(builder, flag);
        ItemRecord.addVisible(builder, visible);
        ItemRecord.addActive(builder, active);
        ItemRecord.addEnabled(builder, enabled);
        // endTable writes a vtable listing only the slots actually stored, so zero-valued
        // arguments leave no trace. It returns the finished table's offset.
        return ItemRecord.endItemRecord(builder);
    }

    public static void addGroup(FlatBufferBuilder builder, int value) {
        builder.addOffset(8, value, 0);
    }

    public static void addLabel(FlatBufferBuilder builder, int value) {
        builder.addOffset(27, value, 0);
    }

    /**
     * Must pair with a preceding startTable(29) on the same builder. The returned offset is how
     * other tables or vectors refer to this record.
     */
    public static int endItemRecord(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    /**
     * Writes the given values as a vector and returns its offset.
     * Elements are added last to first, as the buffer is built back to front.
     */
    public static int createTagsVector(FlatBufferBuilder builder, int[] value) {
        builder.startVector(4, value.length, 4);
        for (int index = value.length - 1; index >= 0; index--) {
            // addInt stores each int as given, unlike createIdsVector, so these values are plain
            // numbers rather than offsets. For {7, 9} the 9 is written first and readers see 7
            // then 9.
            builder.addInt(value[index]);
        }
        return builder.endVector();
    }

    public static void addVisible(FlatBufferBuilder builder, byte value) {
        builder.addByte(16, value, 0);
    }

    public static void addMode(FlatBufferBuilder builder, byte value) {
        builder.addByte(23, value, 0);
    }

    public static void addEnabled(FlatBufferBuilder builder, byte value) {
        builder.addByte(14, value, 0);
    }

    public static void addChildren(FlatBufferBuilder builder, int value) {
        builder.addOffset(10, value, 0);
    }

    public static void addWindow(FlatBufferBuilder builder, int value) {
        builder.addOffset(7, value, 0);
    }

    /**
     * Writes the given values as a vector and returns its offset.
     * Elements are added last to first, as the buffer is built back to front.
     */
    public static int createLabelsVector(FlatBufferBuilder builder, int[] value) {
        builder.startVector(4, value.length, 4);
        for (int index = value.length - 1; index >= 0; index--) {
            // Same layout as createTagsVector: raw ints, element size and alignment 4, filled from
            // the last element back.
            builder.addInt(value[index]);
        }
        return builder.endVector();
    }

    public static void addTitle(FlatBufferBuilder builder, int value) {
        builder.addOffset(25, value, 0);
    }

    public static void addLevel(FlatBufferBuilder builder, int value) {
        builder.addOffset(13, value, 0);
    }

    public static void addParent(FlatBufferBuilder builder, int value) {
        builder.addOffset(9, value, 0);
    }

    public static void addPriority(FlatBufferBuilder builder, int value) {
        builder.addOffset(22, value, 0);
    }

    public static void addScale(FlatBufferBuilder builder, int value) {
        builder.addOffset(11, value, 0);
    }

    public static void addWeight(FlatBufferBuilder builder, int value) {
        builder.addOffset(18, value, 0);
    }

    public static void addStart(FlatBufferBuilder builder, int value) {
        builder.addOffset(4, value, 0);
    }

    public static void addDepth(FlatBufferBuilder builder, int value) {
        builder.addOffset(12, value, 0);
    }
}
